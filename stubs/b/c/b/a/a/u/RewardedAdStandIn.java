// Stand-in for the ad service's rewarded ad, which is not rebuilt here: no ad is loaded or shown.
// It plays what a served ad sends to its callback binder: opened, reward earned, closed.
package b.c.b.a.a.u;

import android.os.Parcel;
import android.os.RemoteException;

import b.c.b.a.e.a.je;

public final class RewardedAdStandIn {
    private static final int OPENED = 1;
    private static final int CLOSED = 2;
    private static final int REWARD_EARNED = 3;

    /**
     * Fires all three events during this call, before it returns; a served ad reports them over
     * time as the user watches.
     */
    public static void show(RewardedAdCallback callback) {
        je binder = new je(callback);
        for (int code : new int[]{OPENED, REWARD_EARNED, CLOSED}) {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            if (code == REWARD_EARNED) {
                data.writeStrongBinder(null); // no reward item
            }
            try {
                binder.transact(code, data, reply, 0);
            } catch (RemoteException e) {
                throw new IllegalStateException(e);
            } finally {
                data.recycle();
                reply.recycle();
            }
        }
    }
}
