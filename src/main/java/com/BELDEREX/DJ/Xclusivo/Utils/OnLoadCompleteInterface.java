/*
 * Callback for MyImageLoader: a decoded non-null bitmap, or an error with no details.
 */
package com.BELDEREX.DJ.Xclusivo.Utils;

import android.graphics.Bitmap;

public interface OnLoadCompleteInterface {
    void OnLoadComplete(Bitmap bitmap);
    void OnLoadError();
}
