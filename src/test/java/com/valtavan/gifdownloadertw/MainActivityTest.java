/*
 * End-to-end Robolectric tests of MainActivity against a real local HTTP server and the host's
 * ffmpeg. setUp makes a short clip with ffmpeg, serves it at /clip.mp4 with 404 elsewhere while
 * counting every request, resets the shared ShellRunner, starts the activity and links ffmpeg into
 * its files directory. The download helper drives the UI as a user would and waits for the next
 * dialog; saved checks that the reported path is in the public Downloads folder.
 */
package com.valtavan.gifdownloadertw;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Environment;
import android.os.Looper;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import shell.ShellRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private HttpServer server;
    /**
     * Counts requests that reach the server, so the tests can show that a refused download made
     * none.
     */
    private final AtomicInteger fetches = new AtomicInteger();
    private byte[] clip;
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        File made = File.createTempFile("clip", ".mp4");
        // lavfi's testsrc generates 1 second of 64x48 video at 5 frames per second, so no fixture
        // file is needed; -v error keeps ffmpeg quiet, and the exit code must be 0.
        Process ffmpeg = new ProcessBuilder("ffmpeg", "-y", "-v", "error", "-f", "lavfi", "-i",
                "testsrc=duration=1:size=64x48:rate=5", made.getPath()).inheritIO().start();
        assertEquals(0, ffmpeg.waitFor());
        clip = Files.readAllBytes(made.toPath());
        // Port 0 lets the system choose a free port, which url reads back.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            fetches.incrementAndGet();
            boolean found = exchange.getRequestURI().getPath().equals("/clip.mp4");
            // A length of -1 sends the 404 with no body; the body stream is still closed to end
            // the exchange.
            exchange.sendResponseHeaders(found ? 200 : 404, found ? clip.length : -1);
            try (OutputStream body = exchange.getResponseBody()) {
                if (found) {
                    body.write(clip);
                }
            }
        });
        server.start();
        // Cleared before the activity starts, so onCreate builds a runner for this test's
        // application rather than reusing one from an earlier test.
        ShellRunner.sharedInstance = null;
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Points filesDir/ffmpeg, the path Utils.ffmpegBinary builds, at /usr/bin/ffmpeg;
        // createSymbolicLink throws if the link already exists.
        Files.createSymbolicLink(new File(activity.getFilesDir(), "ffmpeg").toPath(), new File("/usr/bin/ffmpeg").toPath());
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private String url(String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    /** Enters the link, presses Download, picks the format and returns the dialog that follows. */
    private Dialog download(String path, int format) throws InterruptedException {
        activity.link.setText(url(path));
        activity.findViewById(R.id.download).performClick();
        Dialog picker = activity.formatDialog;
        picker.findViewById(format).performClick();
        // Polls up to 1500 times, 20 ms apart (about 30 seconds), idling the main looper so that
        // runOnUiThread posts and task callbacks run, until a dialog other than the picker
        // appears.
        for (int i = 0; i < 1500 && ShadowDialog.getLatestDialog() == picker; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        Dialog shown = ShadowDialog.getLatestDialog();
        // If nothing new was shown in time, the picker is still the latest dialog and this
        // assertion fails.
        assertNotSame(picker, shown);
        assertTrue(shown.isShowing());
        return shown;
    }

    static String message(Dialog dialog) {
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    private File saved(Dialog dialog) {
        // Cuts the path out of a message of the form "Saved to <path>".
        File file = new File(message(dialog).replace("Saved to ", ""));
        assertEquals(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), file.getParentFile());
        return file;
    }

    @Test
    public void downloadsAsVideoAndAsGif() throws Exception {
        // The video must match the served bytes exactly and use one download, taking the count
        // from 5 to 4.
        File video = saved(download("/clip.mp4", R.id.video));
        assertTrue(video.getName().endsWith(".mp4"));
        assertArrayEquals(clip, Files.readAllBytes(video.toPath()));
        assertEquals(4, activity.downloads);

        File gif = saved(download("/clip.mp4", R.id.gif));
        assertTrue(gif.getName().endsWith(".gif"));
        // The converted file must start with the GIF signature. The second success brings the
        // count to 3 in both the field and storage, which shows that save was applied.
        assertEquals("GIF8", new String(Files.readAllBytes(gif.toPath()), 0, 4, "US-ASCII"));
        assertEquals(3, activity.downloads);
        assertEquals(3, activity.storage.getInt("downloads", -1));
    }

    @Test
    public void downloadsNothingWithoutALinkOnAnErrorOrWithNoAllowanceLeft() throws Exception {
        activity.findViewById(R.id.download).performClick();
        assertEquals(activity.getString(R.string.empty_link), ShadowToast.getTextOfLatestToast());
        assertEquals(null, activity.formatDialog);

        // The 404 is shown as "HTTP 404" and costs no download; the server saw exactly this one
        // request.
        Dialog error = download("/missing.mp4", R.id.video);
        assertEquals("HTTP 404", message(error));
        assertEquals(5, activity.downloads);
        assertEquals(1, fetches.get());

        // Setting the field empties the allowance directly. The offer dialog then appears without
        // another request, since fetches stays at 1.
        activity.downloads = 0;
        Dialog offer = download("/clip.mp4", R.id.video);
        assertEquals(activity.getString(R.string.watch_ad_offer), message(offer));
        assertEquals(1, fetches.get());
    }

    @Test
    public void watchingTheAdRefillsTheAllowance() throws Exception {
        activity.downloads = 0;
        Dialog offer = download("/clip.mp4", R.id.video);
        ((androidx.appcompat.app.AlertDialog) offer).getButton(Dialog.BUTTON_POSITIVE).performClick();
        // RewardedAdStandIn plays the ad events during the click; one idle then lets the refill
        // and its earned_alert dialog take effect.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(5, activity.downloads);
        assertEquals(5, activity.storage.getInt("downloads", -1));
        Dialog congratulations = ShadowDialog.getLatestDialog();
        assertTrue(congratulations.isShowing());
        assertEquals(activity.getString(R.string.earned_alert), message(congratulations));

        // Downloads work again afterwards and spend one, taking the count from 5 to 4.
        saved(download("/clip.mp4", R.id.video));
        assertEquals(4, activity.downloads);
    }
}
