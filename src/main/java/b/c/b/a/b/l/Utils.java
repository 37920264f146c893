/*
 * Static helpers: reading a whole stream as UTF-8 text, locating the ffmpeg binary in the app's
 * private files directory, and a null check that returns its argument so it can wrap an
 * expression.
 */
package b.c.b.a.b.l;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public final class Utils {

    /**
     * Reads the stream to its end as UTF-8 text; what could not be read is left out.
     */
    public static String readText(InputStream stream) {
        ByteArrayOutputStream text = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        try {
            // Loops until read returns -1, writing each chunk with its real length n, since a read
            // need not fill all 8192 bytes; the caller keeps the stream and must close it.
            for (int n; (n = stream.read(buffer)) != -1; ) {
                text.write(buffer, 0, n);
            }
        } catch (IOException ignored) {
            // keep what was read
        }
        // Decoding once at the end keeps multi-byte characters that straddle two reads intact.
        return new String(text.toByteArray(), StandardCharsets.UTF_8);
    }

    /**
     * The app's ffmpeg binary.
     */
    public static File ffmpegBinary(Context context) {
        return new File(context.getFilesDir(), "ffmpeg");
    }

    /**
     * Returns the value, or throws NullPointerException with the message when it is null.
     */
    public static <T> T checkNotNull(T value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }
}
