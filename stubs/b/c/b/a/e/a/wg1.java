// Stand-in for a piece of the ads SDK, which no registry serves: only what this app's code uses.
package b.c.b.a.e.a;

/** A factory: a provider that builds its value. */
public interface wg1<T> extends gh1<T> {
}
