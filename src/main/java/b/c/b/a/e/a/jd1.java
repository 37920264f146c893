/*
 * Manages list fields stored at raw offsets inside message objects, reading and writing them
 * through af1.f and af1.a. b freezes the list at an offset: it may replace it with an ed1's c
 * result or an unmodifiable view, or clear the mutable flag of a db1-backed list. The
 * three-argument a makes sure the offset holds a writable list, and stores a copy when the current
 * one can't be changed. The merge method uses that writable list to append the other message's
 * list.
 */
package b.c.b.a.e.a;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class jd1 extends hd1 {
    /**
     * Runtime class of Collections.unmodifiableList over an empty list, used to recognise lists
     * already wrapped that way.
     */
    public static final Class<?> c = Collections.unmodifiableList(Collections.emptyList()).getClass();

    public jd1(gd1 marker) {
        // The marker argument is ignored.
        super(null);
    }

    @Override
    public final void b(Object message, long offset) {
        List list = (List) af1.f(message, offset);
        List list1;
        if (list instanceof ed1) {
            list1 = ((ed1) list).c();
        } else {
            // A list that is already wrapped is left in place without wrapping it again.
            if (c.isAssignableFrom(list.getClass())) {
                return;
            }
            if ((list instanceof fe1) && (list instanceof uc1)) {
                db1 protoList = (db1) list;
                // These lists are not wrapped; clearing mutable changes them in place.
                if (protoList.mutable) {
                    protoList.mutable = false;
                    return;
                }
                return;
            }
            list1 = Collections.unmodifiableList(list);
        }
        af1.a(message, offset, list1);
    }

    @Override
    public final <E> void a(Object message, Object other, long offset) {
        List list = (List) af1.f(other, offset);
        // The other list's size is passed as extra capacity so the copy has room for the appended
        // elements.
        List mutableListAt = a(message, offset, list.size());
        int size = mutableListAt.size();
        int size2 = list.size();
        if (size > 0 && size2 > 0) {
            mutableListAt.addAll(list);
        }
        // When the writable list is empty, the other message's list object itself is stored. For
        // example, merging [x, y] into an empty field stores that same [x, y] list, shared by both
        // messages.
        if (size > 0) {
            list = mutableListAt;
        }
        af1.a(message, offset, list);
    }

    @Override
    public final <L> List<L> a(Object message, long offset) {
        // Uses a default extra capacity of 10.
        return a(message, offset, 10);
    }

    // Returns a mutable list at the offset, storing a larger mutable copy there when the current one can't be modified
    public static <L> List<L> a(Object message, long offset, int extraCapacity) {
        List arrayList;
        List list = (List) af1.f(message, offset);
        // An empty list is replaced by a new empty list of the matching kind with capacity
        // extraCapacity.
        if (list.isEmpty()) {
            if (list instanceof ed1) {
                arrayList = new fd1(extraCapacity);
            } else if ((list instanceof fe1) && (list instanceof uc1)) {
                arrayList = ((uc1) list).b(extraCapacity);
            } else {
                arrayList = new ArrayList(extraCapacity);
            }
        } else {
            if (c.isAssignableFrom(list.getClass())) {
                ArrayList arrayList2 = new ArrayList(list.size() + extraCapacity);
                arrayList2.addAll(list);
                arrayList = arrayList2;
            } else if (list instanceof ze1) {
                fd1 lazyList = new fd1(list.size() + extraCapacity);
                // Appends at the current end, which is index 0 for the fresh list.
                lazyList.addAll(lazyList.size(), list);
                arrayList = lazyList;
            } else if ((list instanceof fe1) && (list instanceof uc1)) {
                uc1 protobufList = (uc1) list;
                // A list that is still mutable is returned as is and nothing is stored.
                if (((db1) protobufList).mutable) {
                    return list;
                }
                arrayList = protobufList.b(list.size() + extraCapacity);
            } else {
                // Any other list type is treated as writable, so it is returned without storing
                // anything.
                return list;
            }
        }
        af1.a(message, offset, arrayList);
        return arrayList;
    }
}
