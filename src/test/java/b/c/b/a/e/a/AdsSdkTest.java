/*
 * Robolectric tests of classes in this package, checked only through their results: a binder's
 * routing of transaction codes, two providers built from suppliers, and jd1's handling of a list
 * field reached through a raw Unsafe offset.
 */
package b.c.b.a.e.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;

import java.lang.reflect.Field;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import sun.misc.Unsafe;

@RunWith(RobolectricTestRunner.class)
public class AdsSdkTest {

    @Test
    public void jeRoutesTransactionsByCode() throws Exception {
        final int[] failedWith = {0};
        je binder = new je(new b.c.b.a.a.u.RewardedAdCallback() {
            @Override
            public void onRewardedAdFailedToShow(int errorCode) {
                failedWith[0] = errorCode;
            }
        });
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        // An unhandled code must make transact return false. Binder.transact rewinds data to
        // position 0 before dispatch, so the 3 written afterwards is read for code 4 and must
        // reach onRewardedAdFailedToShow.
        assertFalse(binder.transact(99, data, reply, 0));
        data.writeInt(3);
        assertTrue(binder.transact(4, data, reply, 0));
        assertEquals(3, failedWith[0]);
    }

    @Test
    public void jd0BuildsANewKd0FromTheCurrentValuesOnEveryGet() {
        final pd0[] first = {new pd0()};
        wd0 second = new wd0();
        // get is called twice, with the first supplier's value replaced in between. The asserts
        // require a new kd0 each time and compare the second one's fields with the currently
        // supplied objects.
        jd0 provider = new jd0(() -> first[0], () -> second);
        kd0 one = (kd0) provider.get();
        first[0] = new pd0();
        kd0 two = (kd0) provider.get();
        assertNotSame(one, two);
        assertSame(first[0], two.a);
        assertSame(second, two.b);
    }

    @Test
    public void je0ReturnsTheConfigBoundToItsExecutor() {
        le0 config = new le0();
        Executor executor = Runnable::run;
        // The result must equal a set with one entry pairing the supplied config with the supplied
        // executor; Runnable::run is a same-thread executor.
        Set set = (Set) new je0(new ce0(), () -> config, () -> executor).get();
        assertEquals(Collections.singleton(new AbstractMap.SimpleImmutableEntry<>(config, executor)), set);
    }

    /**
     * A holder whose items field the test reaches only through its Unsafe offset, since jd1 takes
     * offsets.
     */
    static final class Message {
        List<String> items;
    }

    @Test
    public void jd1MakesListsReadOnlyWritableAndMerges() throws Exception {
        // Unsafe is fetched reflectively from its private theUnsafe field, because getUnsafe
        // rejects application callers; only objectFieldOffset is used.
        Field theUnsafe = Unsafe.class.getDeclaredField("theUnsafe");
        theUnsafe.setAccessible(true);
        long offset = ((Unsafe) theUnsafe.get(null)).objectFieldOffset(Message.class.getDeclaredField("items"));
        jd1 schema = new jd1(null);
        Message message = new Message();

        message.items = new ArrayList<>(Arrays.asList("a", "b"));
        // The first call must swap the list for an instance of jd1.c, and the second must leave
        // that same object, so repeating the call changes nothing.
        schema.b(message, offset);
        List<String> readOnly = message.items;
        assertTrue(jd1.c.isInstance(readOnly));
        schema.b(message, offset);
        assertSame(readOnly, message.items);

        // The list returned by jd1.a must write through to message.items, so adding c gives a, b,
        // c.
        List<String> writable = jd1.a(message, offset, 10);
        writable.add("c");
        assertEquals(Arrays.asList("a", "b", "c"), message.items);

        Message other = new Message();
        other.items = new ArrayList<>(Arrays.asList("d"));
        // Merging other appends d after a, b, c. Merging into an empty list must instead adopt
        // other's list object itself, not a copy.
        schema.a(message, other, offset);
        assertEquals(Arrays.asList("a", "b", "c", "d"), message.items);

        Message empty = new Message();
        empty.items = new ArrayList<>();
        schema.a(empty, other, offset);
        assertSame(other.items, empty.items);
    }
}
