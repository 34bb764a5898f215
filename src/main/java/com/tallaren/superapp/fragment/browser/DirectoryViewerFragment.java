/*
 * Lists image directories in a two-column grid inside ImageBrowserActivity and forwards a picked
 * directory, with its album count, to that activity. The adapter is built in onCreateView, and if
 * it then reports no items a no-media image is shown instead. The toolbar title is looked up from
 * the activity's toolbar and set again on each resume.
 */
package com.tallaren.superapp.fragment.browser;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.activity.ImageBrowserActivity;
import com.tallaren.superapp.adapter.image.ImageDirectoryAdapter;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.helper.images.ImageDirectory;
import com.tallaren.superapp.listeners.IImageBrowser;
import com.tallaren.superapp.util.Log;

public class DirectoryViewerFragment extends Fragment implements IImageBrowser.SelectImageDirectoryListener {

	private static String TAG = "DirectoryViewerFragment";
	private RecyclerView mRecyclerView;
	private ImageBrowserActivity mImageBrowserActivity;
	private ImageDirectoryAdapter mAdapter;
	private ApplicationController mApp;
	private TextView mTvwTitle;
	private ImageView imgNoMedia;

	public DirectoryViewerFragment() {
	}

	@Override
	public void onAttach(Activity activity) {
		// Kept for the adapter, for the application lookup in onCreateView and for forwarding
		// selections; the cast throws if the host is another activity.
		this.mImageBrowserActivity = (com.tallaren.superapp.activity.ImageBrowserActivity) activity;
		super.onAttach(activity);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Log.d(TAG, "onCreate DirectoryViewerFragment");
	}

	@Override
	public void onResume() {
		// mTvwTitle is found in onCreateView, which runs before the first onResume.
		setTitleActionBar();
		super.onResume();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(AppResources.layout.fragment_directory_viewer, container, false);
		mApp = (ApplicationController) mImageBrowserActivity.getApplication();
		findComponentViews(v);
		// Must follow findComponentViews because it needs both the adapter and the no-media view;
		// the check runs only once, when the view is created.
		checkImageStatus();
		return v;
	}

	private void checkImageStatus() {
		if (mAdapter.getItemCount() == 0) {
			imgNoMedia.setVisibility(View.VISIBLE);
		} else {
			imgNoMedia.setVisibility(View.GONE);
		}
	}

	private void setTitleActionBar() {
		mTvwTitle.setText(getString(AppResources.string.browser_title));
	}

	private void findComponentViews(View v) {
		mRecyclerView = (RecyclerView) v.findViewById(AppResources.id.recyclerview_directory);
		// Two columns of directory tiles, using the application as the layout manager's context.
		RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(mApp, 2);
		mRecyclerView.setLayoutManager(mLayoutManager);
		mAdapter = new ImageDirectoryAdapter(mImageBrowserActivity, this);
		mRecyclerView.setAdapter(mAdapter);

		imgNoMedia = (ImageView) v.findViewById(AppResources.id.imgNoMedia);
		mTvwTitle = (TextView) mImageBrowserActivity.getToolBarView().findViewById(AppResources.id.ab_title);
	}

	@Override
	public void onSelectImageDirectory(ImageDirectory imageDirectory, int albumCount) {
		// The directory and count are passed on unchanged; nothing happens if no activity is
		// attached.
		if (mImageBrowserActivity != null) {
			mImageBrowserActivity.onSelectImageDirectory(imageDirectory, albumCount);
		}
	}
}
