// Stand-in for a piece of the ads SDK, which no registry serves: only what this app's code uses.
package b.c.b.a.e.a;

import android.os.IInterface;

/** A rewarded ad's callback. */
public interface zd extends IInterface {
    /** The ad opened. */
    void onRewardedAdOpened();

    /** The ad closed. */
    void onRewardedAdClosed();

    /** The user earned the reward. */
    void onUserEarnedReward(ud rewardItem);

    /** The ad failed to show, with its error code. */
    void onRewardedAdFailedToShow(int errorCode);
}
