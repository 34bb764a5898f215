/*
 * Hosts the security screens in a single activity. onCreate reads an int TYPE from the launching
 * intent and copies it into the extras. It then hands both to goNextTab, which maps the id to a
 * new fragment and passes it to replaceFragment. replaceFragment posts transactionFragment onto
 * the UI thread. currentTabId and mFragment record the screen most recently chosen. The title and
 * line views are looked up in onCreate, and setTitle and showLine do nothing while those views are
 * still null.
 */
package com.tallaren.superapp.module.security.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.activity.BaseSlidingFragmentActivity;
import com.tallaren.superapp.base.utils.Log;
import com.tallaren.superapp.module.security.fragment.SecurityCenterFragment;
import com.tallaren.superapp.module.security.fragment.SecurityDetailFragment;
import com.tallaren.superapp.module.security.fragment.SecurityPagerFragment;
import com.tallaren.superapp.module.security.fragment.VulnerabilityFragment;

public class SecurityActivity extends BaseSlidingFragmentActivity {
	/**
	 * Uses the runtime class name, so subclasses log under their own name.
	 */
	protected final String	TAG = getClass().getSimpleName();
	protected int			currentTabId;
	protected Fragment		mFragment;
	TextView				tvTitle;
	View					line;

	public void goNextTab(int idTab, final Bundle bundle) {
		// Ids 230 and 231 both open the pager screen, and 233 and 234 both open the detail screen.
		switch (idTab) {
			case 230:
				mFragment = SecurityPagerFragment.newInstance();
				break;
			case 228:
				mFragment = VulnerabilityFragment.newInstance();
				break;
			case 231:
				mFragment = SecurityPagerFragment.newInstance();
				break;
			case 233:
			case 234:
				mFragment = SecurityDetailFragment.newInstance();
				break;
			case 229:
				mFragment = SecurityCenterFragment.newInstance();
				break;
			default:
				// An unknown id clears mFragment, so nothing is shown and currentTabId keeps its
				// old value.
				mFragment = null;
				break;
		}
		// add fragment detail
		if (mFragment != null) {
			currentTabId = idTab;
			try {
				// The bundle is applied only while the fragment is not yet added. If arguments
				// already exist, the bundle is merged into them rather than replacing them.
				// setArguments can throw IllegalStateException once the fragment's state is saved,
				// and the catches below log that failure and still go on to replace.
				if (!mFragment.isAdded() && bundle != null) {
					if (mFragment.getArguments() == null) {
						mFragment.setArguments(bundle);
					} else {
						mFragment.getArguments().putAll(bundle);
					}
				}
			} catch (IllegalStateException e) {
				Log.e(TAG, e);
			} catch (RuntimeException e) {
				Log.e(TAG, e);
			} catch (Exception e) {
				Log.e(TAG, e);
			}
			// currentTabId is handed to transactionFragment, which passes it as a string along
			// with the fragment.
			replaceFragment(currentTabId, mFragment);
		}
	}

	public void onBackClick() {
		finish();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(AppResources.layout.activity_security);
		tvTitle = (TextView) findViewById(AppResources.id.tv_title);
		line = findViewById(AppResources.id.line);
		// A missing TYPE yields 0, which matches no case in goNextTab, so the activity shows no
		// fragment.
		int type = getIntent().getIntExtra("TYPE", 0);
		Bundle bundle = getIntent().getExtras();
		if (bundle == null) {
			bundle = new Bundle();
		}
		// Putting TYPE again makes sure the fragment receives it even when the intent had no
		// extras and a fresh bundle was made.
		bundle.putInt("TYPE", type);
		goNextTab(type, bundle);
	}

	public void replaceFragment(final int tabId, final Fragment frag) {
		// Posting to the UI thread lets goNextTab be called from other threads.
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				transactionFragment(tabId, frag);
			}
		});
	}

	@Override
	public void setTitle(int resId) {
		if (tvTitle != null) {
			tvTitle.setText(resId);
		}
	}

	public void showLine(boolean show) {
		if (line != null) {
			// INVISIBLE hides the divider but keeps its space in the layout.
			line.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
		}
	}

	/**
	 * Failures from the fragment manager chain are logged and swallowed, so callers get no signal
	 * that the fragment was not shown.
	 */
	public void transactionFragment(int tabId, Fragment frag) {
		try {
			getSupportFragmentManager().l().n()
					.t(AppResources.anim.activity_right_to_left_enter, AppResources.anim.activity_right_to_left_exit)
					.c(AppResources.id.tabContent, frag, String.valueOf(tabId)).j();
		} catch (RuntimeException e) {
			Log.e(TAG, e);
		} catch (Exception e) {
			Log.e(TAG, e);
		}
	}

	public void setTitle(String title) {
		if (tvTitle != null) {
			tvTitle.setText(title);
		}
	}

}
