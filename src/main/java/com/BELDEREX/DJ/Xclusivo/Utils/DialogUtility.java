/*
 * Creates a Dialog with the app's dialog style and wait layout, fills in the message text and
 * shows it at once.
 */
package com.BELDEREX.DJ.Xclusivo.Utils;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.torroza.djxclusivo.R;

public class DialogUtility {

    /**
     * Shows a wait dialog with a spinner and the message, and returns it already showing. The
     * caller dismisses it.
     */
    public static Dialog getWaitDialog(Context context, String message, boolean cancelable) {
        Dialog dialog = new Dialog(context, R.style.Dialog);
        dialog.setContentView(R.layout.dialog_wait);
        TextView text = (TextView) dialog.findViewById(R.id.textTextView);
        text.setText(message);
        // With cancelable false, the back key does not close the dialog, so only the caller's
        // dismiss() removes it.
        dialog.setCancelable(cancelable);
        dialog.show();
        return dialog;
    }
}
