/*
 * Shows one image whose drawable resource id is passed in the fragment arguments under "imageRes";
 * onCreate reads the id and onCreateView puts it on the intro image view.
 */
package com.lordenix.kakoak.fragment.setting;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.tallaren.superapp.R;

public class HelpFragment extends Fragment {

    private final static String TAG = "HelpFragment";

    private ImageView introImage;
    private int imageRes;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments must be set before onCreate runs, otherwise getArguments() returns null; if
        // the "imageRes" key is absent, getInt returns 0.
        imageRes = getArguments().getInt("imageRes");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_help,container, false);
        setupViews(view);
        initEmpty();
        return view;
    }

    private void setupViews(View view) {
        introImage = (ImageView) view.findViewById(R.id.intro_image);
        introImage.setImageResource(imageRes);
    }

    private void initEmpty() { }
}
