// Stand-in for a piece of the ads SDK, which no registry serves: only what this app's code uses.
package b.c.b.a.e.a;

import java.util.List;

/** A lazy string list. */
public interface ed1 extends List<String> {
    /** Its read-only view. */
    List<String> c();
}
