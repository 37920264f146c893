/*
 * Three-slide intro screen built with the AppIntro library. Each slide gets an upper-cased title,
 * a description, an image and the primary colour. Storage write permission is requested during the
 * walkthrough, and pressing Done closes the screen.
 */
package com.valtavan.gifdownloadertw;

import android.Manifest;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.github.paolorotolo.appintro.AppIntro2;
import com.github.paolorotolo.appintro.AppIntroFragment;

public final class TutorialActivity extends AppIntro2 {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        String title = getString(R.string.tutorial_step1);
        // toUpperCase() with no argument uses the device's default locale.
        title = title.toUpperCase();
        addSlide(AppIntroFragment.newInstance(title, getString(R.string.tutorial_step1_desc), R.drawable.tutorial, ContextCompat.getColor(this, R.color.colorPrimary)));
        title = getString(R.string.tutorial_step2);
        title = title.toUpperCase();
        addSlide(AppIntroFragment.newInstance(title, getString(R.string.tutorial_step2_desc), R.drawable.tutorial2, ContextCompat.getColor(this, R.color.colorPrimary)));
        title = getString(R.string.tutorial_step3);
        title = title.toUpperCase();
        addSlide(AppIntroFragment.newInstance(title, getString(R.string.tutorial_step3_desc), R.drawable.tutorial3, ContextCompat.getColor(this, R.color.colorPrimary)));
        showStatusBar(true);
        showSkipButton(false);
        setFadeAnimation();
        // AppIntro ties the request to slide 3, the last slide added above.
        askForPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 3);
    }

    @Override
    public void onDonePressed(Fragment currentFragment) {
        super.onDonePressed(currentFragment);
        // finish() ends the activity, so Back will not return to the tutorial.
        finish();
    }
}
