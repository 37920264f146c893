/*
 * Robolectric tests of the tutorial's slides and of MainActivity opening the tutorial only once.
 * Views are found by their visible text, so the tests follow what a user sees rather than view
 * ids.
 */
package com.valtavan.gifdownloadertw;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TutorialActivityTest {

    /**
     * findViewsWithText matches substrings regardless of case, so exact text and isShown are
     * checked to pick only the visible view; null when there is none.
     */
    private static View shown(Activity activity, String text) {
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        for (View view : found) {
            if (view.isShown() && ((TextView) view).getText().toString().equals(text)) {
                return view;
            }
        }
        return null;
    }

    @Test
    public void pagesThroughTheSlidesAsksForStorageAndCloses() {
        TutorialActivity tutorial = Robolectric.buildActivity(TutorialActivity.class).setup().get();
        assertNotNull(shown(tutorial, "COPY A LINK"));
        assertNull(shown(tutorial, "Done"));

        // Two Next presses must reach the CHOOSE A FORMAT slide, and after the looper idles,
        // WRITE_EXTERNAL_STORAGE must be the last permission requested.
        shown(tutorial, "Next").performClick();
        shown(tutorial, "Next").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(shown(tutorial, "CHOOSE A FORMAT"));
        assertArrayEquals(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                shadowOf(tutorial).getLastRequestedPermission().requestedPermissions);

        // Done is not shown on the first slide; pressing it here must finish the activity.
        shown(tutorial, "Done").performClick();
        assertTrue(tutorial.isFinishing());
    }

    @Test
    public void showsTheTutorialOnTheFirstLaunchOnly() {
        // Both launches share the test's preferences, so the flag written by the first launch
        // makes the second start nothing.
        MainActivity first = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(TutorialActivity.class.getName(),
                shadowOf(first).getNextStartedActivity().getComponent().getClassName());
        MainActivity second = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertNull(shadowOf(second).getNextStartedActivity());
    }
}
