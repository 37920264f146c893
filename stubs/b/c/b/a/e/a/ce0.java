// Stand-in for a piece of the ads SDK, which no registry serves: only what this app's code uses.
package b.c.b.a.e.a;

import java.util.AbstractMap;
import java.util.Collections;
import java.util.Set;
import java.util.concurrent.Executor;

/** The module that provides the config's listeners. */
public final class ce0 {
    /** The set holding the config bound to the executor it runs on. */
    public static Set a(le0 config, Executor executor) {
        return Collections.singleton(new AbstractMap.SimpleImmutableEntry<>(config, executor));
    }
}
