/*
 * A launcher with no assertions. Under Robolectric it links the system ffmpeg into the app's files
 * directory, starts MainActivity, and prints the title, the text of every TextView, the hint of
 * every input field and the short name of the activity started next. It fails only if linking or
 * launching throws, e.g. when the link already exists.
 */
package com.valtavan.gifdownloadertw;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The host's part of starting the app (README): links Debian's ffmpeg where the app keeps its
 * binary, launches MainActivity and prints what its screen shows. Run it with
 * {@code mvn -B test -Dtest=StartApp}.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        File ffmpeg = new File(RuntimeEnvironment.getApplication().getFilesDir(), "ffmpeg");
        Files.createSymbolicLink(ffmpeg.toPath(), new File("/usr/bin/ffmpeg").toPath());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        System.out.println("== " + activity.getTitle() + " ==");
        print(activity.getWindow().getDecorView());
        // On a fresh install onCreate starts the tutorial, so this prints its name. If no activity
        // was started, getNextStartedActivity returns null and this line throws.
        System.out.println("Started next: " + org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity().getComponent().getShortClassName());
    }

    /**
     * A depth-first walk. EditText is tested before TextView because it is a subclass, so fields
     * print their hint rather than their text; other leaf views print nothing.
     */
    private static void print(View view) {
        if (view instanceof EditText) {
            System.out.println("[field: " + ((EditText) view).getHint() + "]");
        } else if (view instanceof TextView) {
            System.out.println("[" + ((TextView) view).getText() + "]");
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
