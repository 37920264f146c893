/*
 * Starts the ffmpeg binary as a background job. exec rejects an empty argument list and puts the
 * binary's absolute path in front of the arguments. It hands them, with the current timeout and
 * listener, to an AsyncShellTask that serves as the returned job handle.
 */
package shell;

import android.content.pm.ApplicationInfo;
import android.os.AsyncTask;

import b.c.b.a.b.l.Utils;

/**
 * <p>
 * Shell runner
 */
public class ShellRunner implements ShellApi {

    public static ShellRunner sharedInstance;

    public final ContextProvider context;
    /**
     * Read on each exec call, so a change affects only jobs started afterwards.
     */
    public long timeoutMillis = Long.MAX_VALUE;

    public ShellRunner(ContextProvider context) {
        // The context must be a DefaultContextProvider, since both this constructor and
        // prependBinaryPath cast it.
        this.context = context;
        // debug output follows the app's debuggable flag
        ShellConfig.debug = (((DefaultContextProvider) this.context).context.getApplicationContext()
                .getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public ShellJob exec(String[] command, ShellListener listener) {

        if (command.length == 0) {
            throw new IllegalArgumentException("shell command cannot be empty");
        }

        command = prependBinaryPath(command);

        AsyncShellTask shellTask = new AsyncShellTask(command, null, timeoutMillis, listener);
        // The thread pool lets jobs run side by side instead of queueing on AsyncTask's serial
        // executor.
        shellTask.executeOnExecutor(
                AsyncTask.THREAD_POOL_EXECUTOR);
        return shellTask;
    }

    private String[] prependBinaryPath(String[] command) {
        String exc = Utils.ffmpegBinary(((DefaultContextProvider) context).context).getAbsolutePath();
        String[] prefix = {exc};
        // concat
        String[] joined = new String[prefix.length + command.length];
        System.arraycopy(prefix, 0, joined, 0, prefix.length);
        System.arraycopy(command, 0, joined, prefix.length, command.length);
        return joined;
    }


}
