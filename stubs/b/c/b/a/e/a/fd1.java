// Stand-in for a piece of the ads SDK, which no registry serves: only what this app's code uses.
package b.c.b.a.e.a;

import java.util.ArrayList;
import java.util.List;

/** A lazy string list over an array list, which can be written. */
public final class fd1 extends ArrayList<String> implements ed1 {
    public fd1(int capacity) {
        super(capacity);
    }

    @Override
    public List<String> c() {
        return new ze1(this);
    }
}
