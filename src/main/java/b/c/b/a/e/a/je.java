package b.c.b.a.e.a;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import androidx.appcompat.app.AlertDialog;

import com.valtavan.gifdownloadertw.DialogDismissListener;
import com.valtavan.gifdownloadertw.MainActivity;
import com.valtavan.gifdownloadertw.R;

public final class je extends yi1 implements zd {
    public final b.c.b.a.a.u.b_2 b_4;

    public je(b.c.b.a.a.u.b_2 callback) {
        super("com.google.android.gms.ads.internal.rewarded.client.IRewardedAdCallback");
        this.b_4 = callback;
    }

    // Dispatches an incoming binder transaction to the callback method for its code
    @Override
    public final boolean a(int code, Parcel data, Parcel reply, int flags) {
        // Codes 1 to 4 go to V0, v0, a(ud) and a(int). Any other code returns false without
        // writing a reply.
        if (code != 1) {
            if (code != 2) {
                ud rewardItem = null;
                if (code != 3) {
                    if (code != 4) {
                        return false;
                    }
                    a(data.readInt());
                } else {
                    IBinder readStrongBinder = data.readStrongBinder();
                    // A null binder passes null on. A local object already implementing ud is used
                    // directly, and any other binder is wrapped in wd.
                    if (readStrongBinder != null) {
                        IInterface queryLocalInterface = readStrongBinder.queryLocalInterface("com.google.android.gms.ads.internal.rewarded.client.IRewardItem");
                        rewardItem = queryLocalInterface instanceof ud ? (ud) queryLocalInterface : new wd(readStrongBinder);
                    }
                    a(rewardItem);
                }
            } else {
                v0();
            }
        } else {
            V0();
        }
        reply.writeNoException();
        return true;
    }

    @Override
    public final void a(ud rewardItem) {
        b.c.b.a.a.u.b_2 callback = this.b_4;
        // With no callback, every handler here does nothing.
        if (callback != null) {
            // This cast fails for any callback that is not MainActivity.RewardDialogListener.
            MainActivity.RewardDialogListener rewardDialogListener = (MainActivity.RewardDialogListener) callback;
            // The value 5 is written and saved to storage, then also set on the activity's field
            // so the two agree.
            MainActivity.getStorage(rewardDialogListener.this$0).putInt("downloads", 5);
            MainActivity.getStorage(rewardDialogListener.this$0).save();
            MainActivity mainActivity = rewardDialogListener.this$0;
            mainActivity.downloads = 5;
            AlertDialog.Builder builder = new AlertDialog.Builder(mainActivity);
            String string = rewardDialogListener.this$0.getString(R.string.dialog_congratulations);
            builder.setTitle(string);
            builder.setMessage(rewardDialogListener.this$0.getString(R.string.earned_alert));
            builder.setCancelable(false);
            builder.setPositiveButton(rewardDialogListener.this$0.getString(android.R.string.ok), DialogDismissListener.DISMISS_ALT);
            builder.show();
        }
    }

    @Override
    public final void V0() {
        b.c.b.a.a.u.b_2 callback = this.b_4;
        if (callback != null) {
            callback.b();
        }
    }

    @Override
    public final void a(int i) {
        b.c.b.a.a.u.b_2 callback = this.b_4;
        if (callback != null) {
            callback.a(i);
        }
    }

    @Override
    public final void v0() {
        b.c.b.a.a.u.b_2 callback = this.b_4;
        if (callback != null) {
            callback.a();
        }
    }
}
