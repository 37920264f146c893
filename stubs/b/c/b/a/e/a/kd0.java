// Stand-in for a piece of the ads SDK, which no registry serves: only what this app's code uses.
package b.c.b.a.e.a;

/** Holds one pd0 and one wd0. */
public final class kd0 {
    public final pd0 a;
    public final wd0 b;

    public kd0(pd0 first, wd0 second) {
        this.a = first;
        this.b = second;
    }
}
