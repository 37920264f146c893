// Stand-in for a piece of the ads SDK, which no registry serves: only what this app's code uses.
package b.c.b.a.e.a;

import android.os.IBinder;

/** A reward item in another process, reached through its binder. */
public final class wd implements ud {
    private final IBinder remote;

    public wd(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
