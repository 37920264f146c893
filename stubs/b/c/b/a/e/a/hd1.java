// Stand-in for a piece of the ads SDK, which no registry serves: only what this app's code uses.
package b.c.b.a.e.a;

import java.util.List;

/** The schema of a message's list fields, each at a field offset. */
public abstract class hd1 {
    public hd1(gd1 marker) {
    }

    /** Makes the list at the offset read-only. */
    public abstract void b(Object message, long offset);

    /** Merges other's list at the offset into message's. */
    public abstract <E> void a(Object message, Object other, long offset);

    /** A list at the offset that can be written. */
    public abstract <L> List<L> a(Object message, long offset);
}
