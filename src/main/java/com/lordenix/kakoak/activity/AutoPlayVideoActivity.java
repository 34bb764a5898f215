/*
 * Plays a feed's videos in a list fragment and overlays a full-screen video fragment when the
 * configuration turns landscape, removing it in portrait. Fragment callbacks force landscape or
 * portrait and set autoRotating. An orientation listener, enabled from onResume to onPause, then
 * hands rotation back to the sensor once the device is physically turned to match. Back in full
 * screen drops the overlay and forces portrait instead of leaving. The shared AutoPlayController
 * follows the lifecycle: resume, pause, release.
 */
package com.lordenix.kakoak.activity;

import android.annotation.SuppressLint;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.provider.Settings;
import android.view.OrientationEventListener;
import android.widget.FrameLayout;

import com.lordenix.kakoak.api.DiscoveryManager;
import com.lordenix.kakoak.app.ApplicationController;
import com.lordenix.kakoak.database.model.onmedia.FeedModelOnMedia;
import com.lordenix.kakoak.fragment.onmedia.AutoPlayFullVideoFragment;
import com.lordenix.kakoak.fragment.onmedia.AutoPlayListVideoFragment;
import com.lordenix.kakoak.ui.autoplay.AutoPlayController;
import com.lordenix.kakoak.util.Logger;
import com.tallaren.superapp.R;

public class AutoPlayVideoActivity extends BaseSlidingFragmentActivity implements AutoPlayFullVideoFragment.FullScreenListener,
		AutoPlayListVideoFragment.ListFragmentListener {

	private static final String logTag = AutoPlayVideoActivity.class.getSimpleName();

	private FeedModelOnMedia feedModel;
	private AutoPlayFullVideoFragment fullVideoFragment;
	private DiscoveryManager settingsStore;
	private FrameLayout fragmentContainer;

	private ApplicationController appController2;
	private OrientationEventListener orientationListener;
	/**
	 * Records which orientation was last forced; each forcing method sets one flag and clears the
	 * other, and onFragmentAction clears it once the device matches.
	 */
	private boolean landscapeRequested = false;
	private boolean portraitRequested = false;
	/**
	 * onOrientationChanged forwards angles to onFragmentAction only while this is true.
	 */
	private boolean autoRotating = false;
	/**
	 * True from onSaveInstanceState until the next onResume. While it is true, configuration
	 * changes add or remove no fragment.
	 */
	private boolean savingState = false;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_auto_play);
		appController2 = (ApplicationController) getApplicationContext();
		settingsStore = appController2.getProfileManager();
		fragmentContainer = findViewById(R.id.fragment_container);

		// Must run before showListFragment, which builds the list from feedModel.
		restoreFeedData(savedInstanceState);
		showListFragment();
		// Created but not enabled here; onResume enables it and onPause disables it again.
		orientationListener = new OrientationEventListener(this, SensorManager.SENSOR_DELAY_NORMAL) {

			@Override
			public void onOrientationChanged(int orientation) {
				if (autoRotating) onFragmentAction(orientation);
			}
		};

	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		Logger.info(logTag, "onConfigurationChanged: " + newConfig.orientation + " - " + savingState);
		if (savingState) return;
		if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
			showFullVideoFragment();
		} else {
			hideFullVideoFragment();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		AutoPlayController.getInstance(appController2).resume();
		fragmentContainer.setKeepScreenOn(true);
		savingState = false;
		enableOrientationSensor();
	}

	@Override
	protected void onPause() {
		super.onPause();
		AutoPlayController.getInstance(appController2).pause();
		fragmentContainer.setKeepScreenOn(false);
		disableOrientationSensor();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		outState.putSerializable("feeds_data", feedModel);
		savingState = true;
		super.onSaveInstanceState(outState);
	}

	@Override
	public void onBackPressed() {
		Logger.info(logTag, "onBackPressed: " + landscapeRequested);
		// Only when landscape was forced and not yet handed back to the sensor does back try to
		// close full screen first.
		if (landscapeRequested) {
			if (onSelectFromGallery()) {
				Logger.info(logTag, "onBackPressed remove fullScreen");
				return;
			}
		}
		super.onBackPressed();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		AutoPlayController.getInstance(appController2).release();
		showStatusBar();
	}

	@Override
	@SuppressLint("SourceLockedOrientationActivity")
	public void onToggleScreen() {
		portraitRequested = true;
		landscapeRequested = false;
		autoRotating = true;
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
	}

	@Override
	@SuppressLint("SourceLockedOrientationActivity")
	public void onInviteRequested() {
		landscapeRequested = true;
		portraitRequested = false;
		autoRotating = true;
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
	}

	@Override
	public boolean onCaptureImage() {
		return onSelectFromGallery();
	}

	@SuppressLint("SourceLockedOrientationActivity")
	private boolean onSelectFromGallery() {
		// Returns false when no full-screen fragment exists. onBackPressed then falls through to
		// the default back behaviour, and onCaptureImage reports false.
		if (fullVideoFragment != null) {
			Logger.info(logTag, "removeFullVideoFragment[]");
			removeFragment(fullVideoFragment);
			fullVideoFragment = null;
			showStatusBar();
			portraitRequested = true;
			landscapeRequested = false;
			autoRotating = true;
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
			return true;
		}
		return false;
	}

	private void showListFragment() {
		replaceFragment(AutoPlayListVideoFragment.newInstance(feedModel), R.id.fragment_container, false, false);
	}

	private void showFullVideoFragment() {
		Logger.info(logTag, "displayFullVideoFragment[]");
		// The null check stops repeated landscape changes from adding a second full-screen
		// fragment.
		if (fullVideoFragment == null) {
			fullVideoFragment = AutoPlayFullVideoFragment.newInstance();
			addFragmentWithTag(fullVideoFragment, R.id.fragment_container, "fullVideoFragment");
			hideStatusBar();
		}
	}

	private void hideFullVideoFragment() {
		Logger.info(logTag, "removeFullVideoFragment[]");
		if (fullVideoFragment != null) {
			removeFragment(fullVideoFragment);
			fullVideoFragment = null;
		}
		// The status bar is shown even when there was nothing to remove.
		showStatusBar();
	}

	private void restoreFeedData(Bundle savedInstanceState) {
		if (savedInstanceState != null) {
			feedModel = (FeedModelOnMedia) savedInstanceState.getSerializable("feeds_data");
		} else if (getIntent() != null) {
			String feedString = getIntent().getStringExtra("data");
			// A serialized feed in the intent wins; the "data" string is parsed only when that
			// extra is missing.
			feedModel = (FeedModelOnMedia) getIntent().getSerializableExtra("feeds_data");
			if (feedModel == null) {
				feedModel = settingsStore.parseFeed(feedString);
			}
		} else {
			feedModel = null;
		}
	}

	private void enableOrientationSensor() {
		if (orientationListener.canDetectOrientation()) {
			Logger.info(logTag, "RotateSensor DetectOrientation: true");
			orientationListener.enable();
		} else {
			Logger.info(logTag, "RotateSensor DetectOrientation: false");
		}
	}

	private void disableOrientationSensor() {
		orientationListener.disable();
	}

	// Hands orientation back to the sensor once the device is physically turned to the forced orientation.
	private void onFragmentAction(int changeOrt) {
		// With system auto-rotate off, the forced orientation stays and the flags stay set, so
		// this check repeats on every sensor event.
		if (isAutoRotateDisabled()) return;
		if (landscapeRequested) {
			// Bounds are exclusive: 90 or 270 hands back landscape, but 80 or 100 does not. The
			// listener reports -1 when the device lies flat, which misses every range here.
			if ((changeOrt > 80 && changeOrt < 100) || (changeOrt > 260 && changeOrt < 280)) {
				Logger.info(logTag, "rotate LANDSCAPE");
				setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
				autoRotating = false;
				landscapeRequested = false;
			}
		} else if (portraitRequested) {
			// Portrait matches 0–9 or 351–360, for example 5 or 355, but not 10 or 350.
			if ((changeOrt >= 0 && changeOrt < 10) || (changeOrt > 350 && changeOrt <= 360)) {
				Logger.info(logTag, "rotate PORTRAIT");
				setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
				autoRotating = false;
				portraitRequested = false;
			}
		} else autoRotating = false;
	}

	private boolean isAutoRotateDisabled() {
		// A missing setting reads as 0 and counts as auto-rotate disabled.
		return Settings.System.getInt(getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0) == 0;
	}
}
