// Stand-in for a piece of the ads SDK, which no registry serves: only what this app's code uses.
package b.c.b.a.e.a;

import java.util.List;

/** A protobuf list. */
public interface uc1<E> extends List<E> {
    /** A writable copy with room for capacity items. */
    uc1<E> b(int capacity);
}
