/*
 * Dialog button handler that dismisses its dialog on any button; CANCEL_LISTENER is a shared
 * instance, so callers need not allocate one.
 */
package com.valtavan.gifdownloadertw;

import android.content.DialogInterface;

public final class CancelDialogListener implements DialogInterface.OnClickListener {
    public CancelDialogListener() {}

    public static final CancelDialogListener CANCEL_LISTENER = new CancelDialogListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
