/*
 * Generic callback for Facebook operations: a typed result plus a request code, or a cancel.
 */
package com.BELDEREX.fb_sdk;

public interface OnOperationFinishFB <Resp> {
    public void onComplete(Resp resp, int requestCode);
    public void onCancel();
}
