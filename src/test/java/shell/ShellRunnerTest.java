/*
 * Robolectric tests of ShellRunner running the host's ffmpeg, which is linked into the app's files
 * directory. Each run records the listener's events and must see exactly start, one stdout or
 * stderr report, and finish, in that order.
 */
package shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ShellRunnerTest {
    private ShellRunner runner;
    private final List<String> events = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Files.createSymbolicLink(new File(context.getFilesDir(), "ffmpeg").toPath(), new File("/usr/bin/ffmpeg").toPath());
        runner = new ShellRunner(new DefaultContextProvider(context));
    }

    /** Runs ffmpeg with the arguments and returns what the listener heard, in order. */
    private List<String> run(String... arguments) throws InterruptedException {
        // onMessage is not overridden, so per-line progress adds nothing to events.
        runner.exec(arguments, new OutputCallback() {
            public void onStart() { events.add("start"); }
            public void onStdout(String output) { events.add("stdout " + output); }
            public void onStderr(String output) { events.add("stderr " + output); }
            public void onFinish() { events.add("finish"); }
        });
        // Waits up to 500 times 20 ms, about 10 seconds, idling the main looper so the task's
        // main-thread callbacks are delivered.
        for (int i = 0; i < 500 && !events.contains("finish"); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals(3, events.size());
        assertEquals("start", events.get(0));
        assertEquals("finish", events.get(2));
        return events;
    }

    @Test
    public void reportsTheOutputOfASucceedingRun() throws Exception {
        // The -version banner, starting "ffmpeg version", must arrive through onStdout.
        assertTrue(run("-version").get(1).startsWith("stdout ffmpeg version"));
    }

    @Test
    public void reportsTheErrorOfAFailingRun() throws Exception {
        // An unknown option must produce a report through onStderr that contains ffmpeg's
        // "Unrecognized option" message.
        assertTrue(run("-no-such-option").get(1).contains("Unrecognized option"));
    }

    @Test(expected = IllegalArgumentException.class)
    public void refusesAnEmptyCommand() {
        // A zero-length command must be rejected with IllegalArgumentException.
        runner.exec(new String[0], new OutputCallback());
    }
}
