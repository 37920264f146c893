// Stand-in for a piece of the ads SDK, which no registry serves: only what this app's code uses.
package b.c.b.a.a.u;

/** The callback of a rewarded ad; each event does nothing unless overridden. */
public abstract class b_2 {
    /** The ad closed. */
    public void a() {
    }

    /** The ad opened. */
    public void b() {
    }

    /** The ad failed to show, with its error code. */
    public void a(int errorCode) {
    }
}
