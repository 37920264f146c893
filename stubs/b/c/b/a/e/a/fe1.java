// Stand-in for a piece of the ads SDK, which no registry serves: only what this app's code uses.
package b.c.b.a.e.a;

/** Marks the SDK's own protobuf lists. */
public interface fe1 {
}
