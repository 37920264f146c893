/*
 * Click handler for the download format choice: mode 0 downloads as GIF and mode 1 as video, both
 * through MainActivity.download with the picker's activity.
 */
package com.valtavan.gifdownloadertw;

import android.view.View;

public final class FormatClickListener implements View.OnClickListener {
    public final int mode;
    /**
     * Must be a MainActivity.FormatPicker, or the cast in onClick fails.
     */
    public final Object owner;

    public FormatClickListener(int mode, Object owner) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                MainActivity.download(((MainActivity.FormatPicker) owner).activity, "gif");
                return;
            }
            case 1: {
                MainActivity.download(((MainActivity.FormatPicker) owner).activity, "video");
                return;
            }
            default: {
                throw null;
            }
        }
    }
}
