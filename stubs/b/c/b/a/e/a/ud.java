// Stand-in for a piece of the ads SDK, which no registry serves: only what this app's code uses.
package b.c.b.a.e.a;

import android.os.IInterface;

/** A rewarded ad's reward item. */
public interface ud extends IInterface {
}
