/*
 * Dialog button handler whose mode picks a branch at click time; modes 0 and 1 both just dismiss
 * the dialog, and the two shared instances cover exactly those modes.
 */
package com.valtavan.gifdownloadertw;

import android.content.DialogInterface;

public final class DialogDismissListener implements DialogInterface.OnClickListener {
    /**
     * Fixed at construction; onClick handles only 0 and 1.
     */
    public final int mode;

    public DialogDismissListener(int mode) {
        this.mode = mode;
    }

    public static final DialogDismissListener DISMISS_PLAIN = new DialogDismissListener(0);
    public static final DialogDismissListener DISMISS_ALT = new DialogDismissListener(1);

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (mode) {
            case 0: {
                dialog.dismiss();
                return;
            }
            case 1: {
                dialog.dismiss();
                return;
            }
            default: {
                throw null;
            }
        }
    }
}
