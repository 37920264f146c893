// Stand-in for a piece of the ads SDK, which no registry serves: only what this app's code uses.
package b.c.b.a.e.a;

import java.lang.reflect.Field;

import sun.misc.Unsafe;

/** Reads and writes object fields at field offsets. */
public final class af1 {
    private static final Unsafe UNSAFE;

    static {
        try {
            Field field = Unsafe.class.getDeclaredField("theUnsafe");
            field.setAccessible(true);
            UNSAFE = (Unsafe) field.get(null);
        } catch (ReflectiveOperationException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    public static Object f(Object object, long offset) {
        return UNSAFE.getObject(object, offset);
    }

    public static void a(Object object, long offset, Object value) {
        UNSAFE.putObject(object, offset, value);
    }
}
