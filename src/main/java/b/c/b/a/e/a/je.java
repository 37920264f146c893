/*
 * Receives rewarded-ad callback transactions through Binder and passes each one on to a
 * RewardedAdCallback. The opened, closed and failed-to-show events go straight to that callback.
 * An earned reward is handled here instead: the callback is cast to
 * MainActivity.RewardDialogListener, its activity's download count is set to 5 both in storage and
 * in memory, and a congratulations dialog is shown. Every handler does nothing when the callback
 * is null.
 */
package b.c.b.a.e.a;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import androidx.appcompat.app.AlertDialog;

import b.c.b.a.a.u.RewardedAdCallback;

import com.valtavan.gifdownloadertw.DialogDismissListener;
import com.valtavan.gifdownloadertw.MainActivity;
import com.valtavan.gifdownloadertw.R;

public final class je extends yi1 implements zd {
    public final RewardedAdCallback callback;

    public je(RewardedAdCallback callback) {
        super("com.google.android.gms.ads.internal.rewarded.client.IRewardedAdCallback");
        this.callback = callback;
    }

    // Dispatches an incoming binder transaction to the callback method for its code
    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
        // Codes 1 to 4 go to onRewardedAdOpened, onRewardedAdClosed, onUserEarnedReward and
        // onRewardedAdFailedToShow. Any other code returns false without writing a reply.
        if (code != 1) {
            if (code != 2) {
                // Stays null when the parcel carries a null binder.
                ud rewardItem = null;
                if (code != 3) {
                    if (code != 4) {
                        return false;
                    }
                    onRewardedAdFailedToShow(data.readInt());
                } else {
                    IBinder readStrongBinder = data.readStrongBinder();
                    if (readStrongBinder != null) {
                        // An object from the same process is used directly; a remote binder is
                        // wrapped in a wd proxy.
                        IInterface queryLocalInterface = readStrongBinder.queryLocalInterface("com.google.android.gms.ads.internal.rewarded.client.IRewardItem");
                        rewardItem = queryLocalInterface instanceof ud ? (ud) queryLocalInterface : new wd(readStrongBinder);
                    }
                    onUserEarnedReward(rewardItem);
                }
            } else {
                onRewardedAdClosed();
            }
        } else {
            onRewardedAdOpened();
        }
        // A handled code marks the reply as successful before returning true.
        reply.writeNoException();
        return true;
    }

    @Override
    public final void onUserEarnedReward(ud rewardItem) {
        if (callback != null) {
            // The callback must be a MainActivity.RewardDialogListener or this cast throws. The
            // reward item is never read, so the count becomes 5 whatever the reward holds.
            MainActivity.RewardDialogListener rewardDialogListener = (MainActivity.RewardDialogListener) callback;
            rewardDialogListener.activity.storage.putInt("downloads", 5);
            // Saves after the put so the new count is persisted along with the in-memory field set
            // below.
            rewardDialogListener.activity.storage.save();
            MainActivity mainActivity = rewardDialogListener.activity;
            mainActivity.downloads = 5;
            AlertDialog.Builder builder = new AlertDialog.Builder(mainActivity);
            builder.setTitle(mainActivity.getString(R.string.dialog_congratulations));
            builder.setMessage(mainActivity.getString(R.string.earned_alert));
            // With cancel disabled, the dialog closes only through its OK button, which uses
            // DialogDismissListener.DISMISS_ALT.
            builder.setCancelable(false);
            builder.setPositiveButton(mainActivity.getString(android.R.string.ok), DialogDismissListener.DISMISS_ALT);
            builder.show();
        }
    }

    @Override
    public final void onRewardedAdOpened() {
        if (callback != null) {
            callback.onRewardedAdOpened();
        }
    }

    @Override
    public final void onRewardedAdFailedToShow(int errorCode) {
        if (callback != null) {
            callback.onRewardedAdFailedToShow(errorCode);
        }
    }

    @Override
    public final void onRewardedAdClosed() {
        if (callback != null) {
            callback.onRewardedAdClosed();
        }
    }
}
