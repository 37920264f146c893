// Stand-in for a piece of the ads SDK, which no registry serves: only what this app's code uses.
package b.c.b.a.a.u;

/** The callback of a rewarded ad; each event does nothing unless overridden. */
public abstract class RewardedAdCallback {
    /** The ad closed. */
    public void onRewardedAdClosed() {
    }

    /** The ad opened. */
    public void onRewardedAdOpened() {
    }

    /** The ad failed to show, with its error code. */
    public void onRewardedAdFailedToShow(int errorCode) {
    }
}
