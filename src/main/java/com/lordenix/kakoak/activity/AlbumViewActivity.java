/*
 * Shows an album preview fragment beneath a custom toolbar. The album name, msisdn and image list
 * come from saved state on recreation, or else from the launch intent, and are saved again under
 * the same keys. In onCreate, restoreState must run before onInviteRequested, because the fragment
 * is built from those three fields. Toolbar setup needs only the inflated layout, so it comes
 * first.
 */
package com.lordenix.kakoak.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.lordenix.kakoak.database.model.AlbumImage;
import com.lordenix.kakoak.fragment.browser.AlbumPreviewFragment;
import com.lordenix.kakoak.util.Logger;
import com.tallaren.superapp.R;

import java.util.ArrayList;

public class AlbumViewActivity extends BaseSlidingFragmentActivity {
	private static final String logTag = AlbumViewActivity.class.getSimpleName();
	/**
	 * The "" default does not last: restoreState always overwrites msisdn, possibly with null when
	 * the key or extra is absent.
	 */
	private String albumName, msisdn = "";
	private ArrayList<AlbumImage> imageList;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		Logger.debug(logTag, " onCreate ... ");
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_detail);
		setStatusBarBackground(true);
		onToggleScreen();
		restoreState(savedInstanceState);
		onInviteRequested();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putString("name", albumName);
		outState.putString("msisdn", msisdn);
		// putSerializable stores the whole ArrayList, so each AlbumImage element must also be
		// Serializable for saving to succeed.
		outState.putSerializable("list_image", imageList);
	}

	private void restoreState(Bundle savedInstanceState) {
		if (savedInstanceState != null) {
			albumName = savedInstanceState.getString("name");
			msisdn = savedInstanceState.getString("msisdn");
			imageList = (ArrayList<AlbumImage>) savedInstanceState.getSerializable("list_image");
		} else {
			albumName = getIntent().getStringExtra("name");
			msisdn = getIntent().getStringExtra("msisdn");
			imageList = (ArrayList<AlbumImage>) getIntent().getSerializableExtra("list_image");
		}
	}

	private void onToggleScreen() {
		// The layout is inflated with a null parent, so the view passed to setCustomViewToolBar is
		// not attached to any container when it is created.
		LayoutInflater inflater = (LayoutInflater) getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View toolBar = findViewById(R.id.tool_bar);
		setToolBar(toolBar);
		setCustomViewToolBar(inflater.inflate(R.layout.ab_detail, null));
		((ImageView) toolBar.findViewById(R.id.ab_more_btn)).setVisibility(View.GONE);
		((ImageView) toolBar.findViewById(R.id.ab_back_btn)).setOnClickListener(this::onBackClicked);
	}

	private void onBackClicked(View v) {
		onBackPressed();
	}

	private void onInviteRequested() {
		// The fourth argument is true here, whereas the other activities pass false.
		replaceFragment(AlbumPreviewFragment.newInstance(albumName, msisdn, imageList), R.id.fragment_container, false, true);
	}
}
