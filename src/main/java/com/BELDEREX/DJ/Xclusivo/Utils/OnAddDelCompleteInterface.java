/*
 * Callback interface that delivers one boolean result when an operation finishes.
 */
package com.BELDEREX.DJ.Xclusivo.Utils;

public interface OnAddDelCompleteInterface {
    void OnLoadComplete(boolean bool);
}
