/*
 * Runs one external command as an AsyncTask. onPreExecute reports the start on the main thread.
 * doInBackground starts the process, optionally with a replacement environment, drains stdout and
 * stderr on two threads while waiting up to the timeout, and wraps the outcome in a CommandResult;
 * each output line is also published as progress. onPostExecute passes the result to an
 * OutputCallback listener as stdout or stderr according to its success flag, then always calls
 * onFinish.
 */
package shell;

import android.os.AsyncTask;
import android.util.Log;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Runs one process off the main thread and reports it to the listener on the main thread.
 */
public
class AsyncShellTask extends AsyncTask<Void, String, CommandResult> implements ShellJob {

    private static final String TAG = "AsyncShellTask";

    private final String[] command;
    private final Map<String, String> environment;
    /**
     * How long doInBackground waits before destroying the process and returning
     * CommandResult.failure().
     */
    private final long timeoutMillis;
    private final ShellListener listener;

    public AsyncShellTask(String[] command, Map<String, String> environment, long timeoutMillis,
                          ShellListener listener) {
        this.command = command;
        this.environment = environment;
        this.timeoutMillis = timeoutMillis;
        this.listener = listener;
    }

    @Override
    protected void onPreExecute() {
        listener.onStart();
    }

    @Override
    protected CommandResult doInBackground(Void... params) {
        if (ShellConfig.debug) {
            Log.d(TAG, "exec " + Arrays.toString(command));
        }
        try {
            ProcessBuilder builder = new ProcessBuilder(command);
            // null keeps the app's own environment
            if (environment != null) {
                // Cleared first, so only the given variables reach the process, not the inherited
                // ones.
                builder.environment().clear();
                builder.environment().putAll(environment);
            }
            final Process process = builder.start();
            // Both streams are drained while the process runs, so that neither pipe fills up.
            final StringBuilder stdout = new StringBuilder();
            final StringBuilder stderr = new StringBuilder();
            Thread outReader = drain(process.getInputStream(), stdout);
            Thread errReader = drain(process.getErrorStream(), stderr);
            // A false result means the process is still running. It is destroyed, and the reader
            // threads are not joined.
            if (!process.waitFor(timeoutMillis, TimeUnit.MILLISECONDS)) {
                process.destroy();
                return CommandResult.failure();
            }
            // Joining after the process exits guarantees that both builders hold all the output
            // before they are read; without it, trailing lines could be lost.
            outReader.join();
            errReader.join();
            // The finished process, its streams replaced by what was read from them.
            return CommandResult.ofProcess(new Process() {
                public OutputStream getOutputStream() { return process.getOutputStream(); }
                // Each call builds a new stream from the collected text, so the output can be read
                // more than once; every line ends in '\n' whatever the process wrote.
                public InputStream getInputStream() { return read(stdout); }
                public InputStream getErrorStream() { return read(stderr); }
                public int waitFor() throws InterruptedException { return process.waitFor(); }
                public int exitValue() { return process.exitValue(); }
                public void destroy() { process.destroy(); }
            });
        } catch (Exception e) {
            // Any exception, such as a missing binary at start or an interrupted wait, is logged
            // and turned into a failure result.
            Log.e(TAG, "exec failed", e);
            return CommandResult.failure();
        }
    }

    /**
     * Reads line by line as UTF-8, appending each line with '\n' and publishing it. Each reader
     * writes only its own builder, and the joins in doInBackground make those writes visible
     * before use.
     */
    private Thread drain(final InputStream stream, final StringBuilder text) {
        Thread reader = new Thread(new Runnable() {
            @Override
            public void run() {
                try (BufferedReader lines = new BufferedReader(new InputStreamReader(stream, StandardCharsets.UTF_8))) {
                    for (String line; (line = lines.readLine()) != null; ) {
                        text.append(line).append('\n');
                        // AsyncTask delivers each published line to onProgressUpdate on the main
                        // thread, with lines from the two streams mixed in order of arrival.
                        publishProgress(line);
                    }
                } catch (Exception ignored) {
                    // the process was destroyed
                }
            }
        });
        reader.start();
        return reader;
    }

    private static InputStream read(StringBuilder text) {
        return new ByteArrayInputStream(text.toString().getBytes(StandardCharsets.UTF_8));
    }

    @Override
    protected void onProgressUpdate(String... lines) {
        // Only OutputCallback listeners get per-line messages; a plain ShellListener hears just
        // start and finish.
        if (listener instanceof OutputCallback) {
            ((OutputCallback) listener).onMessage(lines[0]);
        }
    }

    @Override
    protected void onPostExecute(CommandResult result) {
        if (ShellConfig.debug) {
            Log.d(TAG, "output " + result.output);
        }
        if (listener instanceof OutputCallback) {
            // The success flag alone picks the branch; the same output text goes to either one.
            if (result.success) {
                ((OutputCallback) listener).onStdout(result.output);
            } else {
                ((OutputCallback) listener).onStderr(result.output);
            }
        }
        // Runs after the result callback, so an OutputCallback hears start, one result, then
        // finish; ShellRunnerTest checks this order.
        listener.onFinish();
    }
}
