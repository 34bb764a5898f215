/*
 * Shows images in a three-column grid for ImageBrowserActivity, reusing the directory viewer
 * layout and its no-media image. Taps arrive from the adapter through onSelectImage, which
 * forwards them to a listener set from outside with setSelectImageListener. It then refreshes the
 * grid and the empty-state image.
 */
package com.tallaren.superapp.fragment.browser;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.activity.ImageBrowserActivity;
import com.tallaren.superapp.adapter.feedback.FeedbackItemDecoration;
import com.tallaren.superapp.adapter.image.ImageViewerDirectoryAdapter;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.helper.images.ImageDirectory;
import com.tallaren.superapp.helper.images.ImageInfo;
import com.tallaren.superapp.listeners.IImageBrowser;
import com.tallaren.superapp.util.Log;

public class ImageViewerFragment extends Fragment implements IImageBrowser.SelectImageListener{

	private static String TAG = "ImageViewerFragment";
	private ImageBrowserActivity mImageBrowserActivity;
	private ImageViewerDirectoryAdapter mAdapter;
	private ApplicationController mApp;
	private RecyclerView mRecyclerView;
	private ImageView imgNoMedia;
	/**
	 * Optional receiver of selections; it stays null until setSelectImageListener is called, and
	 * until then selections are not forwarded.
	 */
	private IImageBrowser.SelectImageListener mSelectImageListener;

	public ImageViewerFragment() {
	}

	@Override
	public void onAttach(Activity activity) {
		mImageBrowserActivity = (ImageBrowserActivity) activity;
		super.onAttach(activity);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Log.d(TAG, "onCreate ImageViewerFragment");
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(AppResources.layout.fragment_directory_viewer, container, false);
		// The application context is cast to ApplicationController and used as the grid's context.
		mApp = (ApplicationController) mImageBrowserActivity.getApplicationContext();
		findComponentViews(v);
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

	private void findComponentViews(View v) {
		mRecyclerView = (RecyclerView) v.findViewById(AppResources.id.recyclerview_directory);
		RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(mApp, 3);
		mRecyclerView.setLayoutManager(mLayoutManager);
		// The decoration is built with 10, false and 3, and the 3 matches the grid's span count.
		mRecyclerView.addItemDecoration(new FeedbackItemDecoration(10, false, 3));
		mAdapter = new ImageViewerDirectoryAdapter(mImageBrowserActivity, this);
		mRecyclerView.setAdapter(mAdapter);

		imgNoMedia = (ImageView) v.findViewById(AppResources.id.imgNoMedia);
	}

	@Override
	public void onSelectImage(ImageDirectory imageDirectory, ImageInfo imageInfo, int albumPosition) {
		if (mSelectImageListener != null) {
			// The directory the adapter passed is dropped; the activity's current directory is
			// sent in its place, with the same image and position.
			mSelectImageListener.onSelectImage(mImageBrowserActivity.getCurrentImageDirectory(), imageInfo, albumPosition);
		}
		if (mAdapter != null) {
			// The whole grid is refreshed after each tap, then the no-media image is set again
			// from the new item count.
			mAdapter.notifyDataSetChanged();
		}
		checkImageStatus();
	}

	public void setSelectImageListener(IImageBrowser.SelectImageListener listener){
		this.mSelectImageListener = listener;
	}
}
