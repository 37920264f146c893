/*
 * Dialog button handler that closes its dialog whichever button was pressed; DISMISS_LISTENER is
 * one shared instance reused across dialogs.
 */
package com.valtavan.gifdownloadertw;

import android.content.DialogInterface;

public final class CloseDialogListener implements DialogInterface.OnClickListener {
    public CloseDialogListener() {}

    public static final CloseDialogListener DISMISS_LISTENER = new CloseDialogListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
