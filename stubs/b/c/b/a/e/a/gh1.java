// Stand-in for a piece of the ads SDK, which no registry serves: only what this app's code uses.
package b.c.b.a.e.a;

/** A provider of a value. */
public interface gh1<T> {
    T get();
}
