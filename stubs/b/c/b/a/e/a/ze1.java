// Stand-in for a piece of the ads SDK, which no registry serves: only what this app's code uses.
package b.c.b.a.e.a;

import java.util.AbstractList;
import java.util.List;

/** A read-only view of a lazy string list. */
public final class ze1 extends AbstractList<String> implements ed1 {
    private final ed1 list;

    public ze1(ed1 list) {
        this.list = list;
    }

    @Override
    public String get(int index) {
        return list.get(index);
    }

    @Override
    public int size() {
        return list.size();
    }

    @Override
    public List<String> c() {
        return this;
    }
}
