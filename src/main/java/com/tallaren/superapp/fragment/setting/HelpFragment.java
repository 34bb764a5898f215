/*
 * Shows one help image whose drawable resource id is passed to newInstance, kept in the arguments
 * under "imageRes", read in onCreate and set on the intro_image view once onCreateView inflates
 * the layout.
 */
package com.tallaren.superapp.fragment.setting;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.tallaren.superapp.AppResources;

public class HelpFragment extends Fragment {
	private static final String TAG = "HelpFragment";
	private int imageRes;
	private ImageView helpImage;


	private void findComponentViews(View rootView) {
		helpImage = (ImageView) rootView.findViewById(AppResources.id.intro_image);
		helpImage.setImageResource(imageRes);
	}

	/**
	 * @return new instance for fragment
	 */
	public static HelpFragment newInstance(int imageRes) {
		HelpFragment f = new HelpFragment();
		Bundle args = new Bundle();
		// Storing the id in arguments rather than a field keeps it when the fragment is recreated;
		// the key must match the one read in onCreate.
		args.putInt("imageRes", imageRes);
		f.setArguments(args);

		return f;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Expects the fragment to have been built through newInstance, which sets the arguments.
		imageRes = getArguments().getInt("imageRes");
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(AppResources.layout.fragment_help, container, false);
		findComponentViews(rootView);
		setViewListener();
		return rootView;
	}

	private void setViewListener() {
	}

}
