// Stand-in for the AppIntro library's AppIntro2, which no registry serves for androidx:
// only the members that TutorialActivity calls, with no layouts or art of the library.
package com.github.paolorotolo.appintro;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Shows the added slides one at a time, with Next, and Done on the last one. */
public class AppIntro2 extends AppCompatActivity {
    private final List<Fragment> slides = new ArrayList<>();
    /** Permissions to ask for, by the slide number (from 1) that asks for them. */
    private final Map<Integer, String[]> permissions = new HashMap<>();
    private boolean fade;
    private int current = -1;
    private FrameLayout frame;
    private Button next;
    private Button done;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        frame = new FrameLayout(this);
        frame.setId(View.generateViewId());
        root.addView(frame, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        next = new Button(this);
        next.setText("Next");
        // Next only moves forward, one slide per press; the library's AppIntro2 also lets the user
        // swipe between slides in either direction, which this stub has no way to do.
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                show(current + 1);
            }
        });
        root.addView(next);
        done = new Button(this);
        done.setText("Done");
        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onDonePressed(slides.get(current));
            }
        });
        root.addView(done);
        setContentView(root);
    }

    /** The first slide is shown once the subclass's onCreate has added them all. */
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        show(0);
    }

    public void addSlide(Fragment slide) {
        slides.add(slide);
    }

    private void show(int index) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (fade) {
            transaction.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out);
        }
        transaction.replace(frame.getId(), slides.get(index)).commit();
        boolean last = index == slides.size() - 1;
        next.setVisibility(last ? View.GONE : View.VISIBLE);
        done.setVisibility(last ? View.VISIBLE : View.GONE);
        if (permissions.containsKey(index + 1)) {
            requestPermissions(permissions.get(index + 1), index + 1);
        }
        current = index;
    }

    public void showStatusBar(boolean show) {
        if (show) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    /** This stand-in has no skip button: every slide must be paged through. */
    public void showSkipButton(boolean show) {
    }

    public void setFadeAnimation() {
        fade = true;
    }

    public void askForPermissions(String[] permissions, int slideNumber) {
        this.permissions.put(slideNumber, permissions);
    }

    /** Called when Done is pressed on the last slide. */
    public void onDonePressed(Fragment currentFragment) {
    }
}
