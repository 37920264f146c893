/*
 * Main screen of a downloader. The Download button checks the link and opens a format dialog, and
 * download(activity, format) does the work for the chosen format. It fetches the link over HTTP
 * into the cache on a worker thread, then either copies the file into the public Downloads folder
 * as .mp4 or runs a conversion to .gif through the shared ShellRunner. Results come back on the UI
 * thread, where saved spends one of the downloads kept in SharedPreferences and failed shows the
 * reason. With no downloads left, a dialog offers a rewarded ad instead.
 */
package com.valtavan.gifdownloadertw;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import app.resources.LayoutIds;
import b.c.b.a.a.u.RewardedAdCallback;
import b.c.b.a.a.u.RewardedAdStandIn;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import shell.DefaultContextProvider;
import shell.OutputCallback;
import shell.ShellRunner;

public final class MainActivity extends AppCompatActivity {
    /**
     * Downloads left; a rewarded ad sets it back to 5.
     */
    public int downloads;
    public Storage storage;
    public EditText link;
    /**
     * Set by FormatPicker when the format dialog is shown, and null until then; download dismisses
     * it so the next dialog replaces it.
     */
    public AlertDialog formatDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        storage = new Storage(this);
        // Defaults to 5 on first run; it is read once here and afterwards only written, so the
        // field is the live count.
        downloads = storage.getInt("downloads", 5);
        link = findViewById(R.id.link);
        findViewById(R.id.download).setOnClickListener(new FormatPicker(this));
        // One ShellRunner serves the whole process and outlives this activity, so it is created
        // only when no earlier activity or test has set it, and it gets the application context
        // rather than the activity.
        if (ShellRunner.sharedInstance == null) {
            ShellRunner.sharedInstance = new ShellRunner(new DefaultContextProvider(getApplicationContext()));
        }
        // The tutorial is shown on the first launch only.
        if (storage.getInt("tutorial_shown", 0) == 0) {
            // The flag is stored before the tutorial starts, so a rotation, which runs onCreate
            // again, does not show the tutorial twice.
            storage.putInt("tutorial_shown", 1);
            storage.save();
            startActivity(new Intent(this, TutorialActivity.class));
        }
    }

    /**
     * Called on the UI thread, since it reads the EditText and shows dialogs. The picker is closed
     * first, then the allowance is checked, and only then is a network thread started, so with no
     * downloads left nothing is fetched. The count is not lowered here; only saved does that, so a
     * failed download costs nothing.
     */
    static void download(final MainActivity activity, final String format) {
        if (activity.formatDialog != null) {
            activity.formatDialog.dismiss();
        }
        if (activity.downloads <= 0) {
            new AlertDialog.Builder(activity)
                    .setTitle(R.string.no_downloads_left)
                    .setMessage(R.string.watch_ad_offer)
                    .setPositiveButton(R.string.watch_ad, new RewardDialogListener(activity))
                    .setNegativeButton(android.R.string.cancel, CancelDialogListener.CANCEL_LISTENER)
                    .show();
            return;
        }
        // Read here, because views must not be touched from the worker thread; the trimmed text is
        // captured as a final local for it.
        final String address = activity.link.getText().toString().trim();
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Every download reuses the same cache file name, so each one overwrites the
                    // previous temporary copy.
                    final File fetched = new File(activity.getCacheDir(), "download");
                    HttpURLConnection connection = (HttpURLConnection) new URL(address).openConnection();
                    // Any status other than 200 becomes an IOException whose message is "HTTP "
                    // plus the code, e.g. "HTTP 404", which the catch below shows as the reason.
                    if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                        throw new IOException("HTTP " + connection.getResponseCode());
                    }
                    copy(connection.getInputStream(), fetched);
                    File folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
                    // The result of mkdirs is ignored; if the folder is missing, FileOutputStream
                    // in copy throws an IOException and the failure path reports it.
                    folder.mkdirs();
                    String name = "download_" + System.currentTimeMillis();
                    // Any format other than exactly "video", null included, takes the GIF path.
                    if ("video".equals(format)) {
                        final File saved = new File(folder, name + ".mp4");
                        // The video is saved as a byte-for-byte copy of the cached file, and the
                        // cache copy stays behind until the next download.
                        copy(new FileInputStream(fetched), saved);
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                activity.saved(saved);
                            }
                        });
                    } else {
                        final File saved = new File(folder, name + ".gif");
                        // convert is posted to the UI thread rather than called here, so the shell
                        // run and its callbacks, which show dialogs, start from the main thread.
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                activity.convert(fetched, saved);
                            }
                        });
                    }
                } catch (final IOException e) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            activity.failed(String.valueOf(e.getMessage()));
                        }
                    });
                }
            }
        }).start();
    }

    /**
     * try-with-resources closes both the given stream and the file, even on failure, so the caller
     * hands over ownership of in.
     */
    private static void copy(InputStream in, File file) throws IOException {
        try (InputStream input = in; OutputStream output = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = input.read(buffer)) != -1; ) {
                output.write(buffer, 0, n);
            }
        }
    }

    /**
     * ffmpeg picks the output format from the .gif extension of saved, and -y overwrites an
     * existing file. A stdout report leads to the saved dialog; a stderr report leads to failed
     * with that text.
     */
    private void convert(File fetched, final File saved) {
        String[] arguments = {"-y", "-i", fetched.getAbsolutePath(), saved.getAbsolutePath()};
        ShellRunner.sharedInstance.exec(arguments, new OutputCallback() {
            @Override
            public void onStdout(String output) {
                saved(saved);
            }

            @Override
            public void onStderr(String output) {
                failed(output);
            }
        });
    }

    /**
     * The only place the allowance is spent: each successful save lowers the field and persists
     * it, e.g. 5 becomes 4, then shows the saved path.
     */
    private void saved(File file) {
        downloads--;
        storage.putInt("downloads", downloads);
        storage.save();
        new AlertDialog.Builder(this)
                .setTitle(R.string.download_done)
                .setMessage(getString(R.string.saved_to, file.getAbsolutePath()))
                .setPositiveButton(android.R.string.ok, CloseDialogListener.DISMISS_LISTENER)
                .show();
    }

    /**
     * Shows the reason verbatim and leaves the count unchanged.
     */
    private void failed(String reason) {
        new AlertDialog.Builder(this)
                .setTitle(R.string.download_failed)
                .setMessage(reason)
                .setPositiveButton(android.R.string.ok, DialogDismissListener.DISMISS_PLAIN)
                .show();
    }

    /**
     * The Download button: asks for the format of a link that was given.
     */
    public static final class FormatPicker implements View.OnClickListener {
        public final MainActivity activity;

        public FormatPicker(MainActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View view) {
            // A blank link shows a toast and no dialog, so formatDialog keeps its previous value.
            if (activity.link.getText().toString().trim().isEmpty()) {
                Toast.makeText(activity, R.string.empty_link, Toast.LENGTH_SHORT).show();
                return;
            }
            View dialog = activity.getLayoutInflater().inflate(LayoutIds.custom_dialog, null);
            // The GIF and video buttons get FormatClickListener with 0 and 1. The shown dialog is
            // kept in formatDialog so that download can dismiss it.
            dialog.findViewById(R.id.gif).setOnClickListener(new FormatClickListener(0, this));
            dialog.findViewById(R.id.video).setOnClickListener(new FormatClickListener(1, this));
            activity.formatDialog = new AlertDialog.Builder(activity).setView(dialog).show();
        }
    }

    /**
     * Accepting the ad offer shows a rewarded ad; its reward reaches je, which refills the
     * allowance on the activity.
     */
    public static final class RewardDialogListener extends RewardedAdCallback implements DialogInterface.OnClickListener {
        public final MainActivity activity;

        public RewardDialogListener(MainActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            // Accepting the offer hands this listener, as the ad callback, to
            // RewardedAdStandIn.show.
            RewardedAdStandIn.show(this);
        }
    }

    /**
     * The app's storage.
     */
    public static final class Storage {
        /**
         * Wraps the private "storage" preferences file. A single editor is created and reused, so
         * putInt only stages a value and nothing becomes visible or stored until save applies it;
         * getInt reads the preferences themselves.
         */
        private final SharedPreferences preferences;
        private final SharedPreferences.Editor editor;

        Storage(Context context) {
            preferences = context.getSharedPreferences("storage", Context.MODE_PRIVATE);
            editor = preferences.edit();
        }

        public int getInt(String key, int defaultValue) {
            return preferences.getInt(key, defaultValue);
        }

        public void putInt(String key, int value) {
            editor.putInt(key, value);
        }

        public void save() {
            editor.apply();
        }
    }
}
