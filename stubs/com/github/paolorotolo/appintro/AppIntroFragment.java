// Stand-in for the AppIntro library's AppIntroFragment, which no registry serves for androidx:
// a slide built in code, with no layouts or art of the library.
package com.github.paolorotolo.appintro;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

/** One slide: its title, image and description on its background colour. */
public class AppIntroFragment extends Fragment {

    public static AppIntroFragment newInstance(CharSequence title, CharSequence description,
                                               int imageDrawable, int bgColor) {
        Bundle args = new Bundle();
        args.putCharSequence("title", title);
        args.putCharSequence("description", description);
        args.putInt("image", imageDrawable);
        args.putInt("color", bgColor);
        AppIntroFragment slide = new AppIntroFragment();
        slide.setArguments(args);
        return slide;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = getArguments();
        LinearLayout view = new LinearLayout(getContext());
        view.setOrientation(LinearLayout.VERTICAL);
        view.setGravity(Gravity.CENTER);
        view.setBackgroundColor(args.getInt("color"));
        view.addView(text(args.getCharSequence("title"), 24));
        ImageView image = new ImageView(getContext());
        image.setImageResource(args.getInt("image"));
        view.addView(image);
        view.addView(text(args.getCharSequence("description"), 16));
        return view;
    }

    private TextView text(CharSequence words, int size) {
        TextView text = new TextView(getContext());
        text.setText(words);
        text.setTextSize(size);
        text.setTextColor(0xFFFFFFFF);
        text.setGravity(Gravity.CENTER);
        return text;
    }
}
