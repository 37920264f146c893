// Stand-in for a piece of the ads SDK, which no registry serves: only what this app's code uses.
package b.c.b.a.e.a;

/** A configuration that ce0 binds to an executor. */
public class le0 {
}
