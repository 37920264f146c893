// Stand-in for a piece of the ads SDK, which no registry serves: only what this app's code uses.
package b.c.b.a.e.a;

import java.util.AbstractList;

/** The protobuf list base. */
public abstract class db1<E> extends AbstractList<E> {
    /** True while the list can be written. */
    public boolean mutable = true;
}
