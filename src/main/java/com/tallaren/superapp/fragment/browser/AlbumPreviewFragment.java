/*
 * Shows an album of profile images as a three-column grid, with the name from the arguments as the
 * title in the host activity's toolbar. When the passed number equals the account's own number,
 * the list is read from the image-profile business in onCreate and again on every resume.
 * Otherwise the list passed in the arguments is used. An upload listener is registered in onResume
 * and removed in onPause, so upload results update the grid only while the fragment is resumed. If
 * the list is null or empty when drawn, the host activity is finished.
 */
package com.tallaren.superapp.fragment.browser;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.activity.AlbumViewActivity;
import com.tallaren.superapp.adapter.AlbumProfileAdapter;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.database.model.ImageProfile;
import com.tallaren.superapp.helper.EventOnMediaHelper;
import com.tallaren.superapp.helper.ListenerHelper;
import com.tallaren.superapp.listeners.UploadImageListener;
import com.tallaren.superapp.ui.recyclerview.RecyclerClickListener;
import com.tallaren.superapp.util.Log;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

public class AlbumPreviewFragment extends Fragment {
	private static final String TAG = "AlbumPreviewFragment";
	private ApplicationController mApplication;
	private AlbumViewActivity mParentActivity;
	private View mRootView;
	private RecyclerView mRecyclerView;
	private AlbumProfileAdapter mAdapter;
	private EventOnMediaHelper eventOnMediaHelper;
	private String mName;
	/**
	 * Starts as "" so it is non-null before onCreate; after that it holds whatever the "msisdn"
	 * argument held.
	 */
	private String phoneNumber = "";
	/**
	 * The images shown; activity results, resumes and upload completions replace the whole list
	 * rather than editing it in place.
	 */
	private ArrayList<ImageProfile> mListImage;
	/**
	 * Created in onResume and cleared in onDetach; the upload callback posts its reload only while
	 * this is non-null.
	 */
	private Handler mHandler;
	private UploadImageListener mUploadImageListener;
	TextView mTitle;

	/**
	 * onCreate reads back the keys written here; for the account's own number the passed list is
	 * ignored in favour of the business list.
	 */
	public static AlbumPreviewFragment newInstance(String name, String phone, ArrayList<ImageProfile> listImage) {
		AlbumPreviewFragment fragment = new AlbumPreviewFragment();
		Bundle bundle = new Bundle();
		bundle.putString("name", name);
		bundle.putString("msisdn", phone);
		bundle.putSerializable("list_image", listImage);
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		Log.d(TAG, "Flag 1" + resultCode);
		// Only a successful result for request code 1 is handled: the returned "data" extra
		// replaces the list, and the grid is refreshed, or drawn if no adapter exists yet.
		if (resultCode == Activity.RESULT_OK) {
			Log.d(TAG, "Flag 2");
			if (requestCode == 1) {
				Log.d(TAG, "Flag 3");
				ArrayList<ImageProfile> list = (ArrayList<ImageProfile>) data.getSerializableExtra("data");
				mListImage = list;
				if (mAdapter == null) {
					drawAlbum();
				} else {
					mAdapter.setListImage(list);
					mAdapter.notifyDataSetChanged();
				}
			}
		}
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// The cast throws if the host is not an AlbumViewActivity; onCreate needs mApplication
		// from here, which works because onAttach runs before onCreate.
		mParentActivity = (AlbumViewActivity) getActivity();
		eventOnMediaHelper = new EventOnMediaHelper(mParentActivity);
		mApplication = (ApplicationController) mParentActivity.getApplication();
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		Log.d(TAG, "onConfigurationChanged");
		// Redraws the title and the grid; an empty list at this point finishes the activity.
		drawAlbum();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getArguments() != null) {
			mName = getArguments().getString("name");
			phoneNumber = getArguments().getString("msisdn");
			// Own album: the argument list is ignored and the business list is used, the same
			// source that later resumes and uploads reload from.
			if (phoneNumber != null && phoneNumber.equals(mApplication.getReengAccountBusiness().getJidNumber())) {
				mListImage = mApplication.getImageProfileBusiness().getImageProfileList();
			} else {
				mListImage = (ArrayList<ImageProfile>) getArguments().getSerializable("list_image");
			}
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// findView must run before drawAlbum because drawAlbum uses mAdapter, and setToolBar must
		// too because drawAlbum writes to mTitle; setListener only creates the listener that
		// onResume registers.
		mRootView = inflater.inflate(AppResources.layout.fragment_recycle_view, container, false);
		findView();
		setToolBar();
		setListener();
		drawAlbum();
		return mRootView;
	}

	@Override
	public void onDetach() {
		super.onDetach();
		mHandler = null;
	}

	@Override
	public void onPause() {
		super.onPause();
		Log.d(TAG, "onPause");
		// Paired with the registration in onResume so upload callbacks stop once the fragment
		// leaves the foreground.
		ListenerHelper.getInstance().removeUploadImageListener(mUploadImageListener);
	}

	@Override
	public void onResume() {
		super.onResume();
		if (mHandler == null) {
			mHandler = new Handler();
		}
		ListenerHelper.getInstance().addUploadImageListener(mUploadImageListener);
		// own album: reload the list from the profile business
		if (phoneNumber.equals(mApplication.getReengAccountBusiness().getJidNumber())) {
			mListImage = mApplication.getImageProfileBusiness().getImageProfileList();
			if (mAdapter == null) {
				drawAlbum();
			} else {
				mAdapter.setListImage(mListImage);
				mAdapter.notifyDataSetChanged();
			}
		}
	}

	private void drawAlbum() {
		//set title
		mTitle.setText(mName);
		// A missing or empty list leaves nothing to show, so the host activity is closed instead
		// of showing an empty grid.
		if (mListImage != null && !mListImage.isEmpty()) {
			mAdapter.setListImage(mListImage);
			mAdapter.notifyDataSetChanged();
		} else {
			mParentActivity.finish();
		}
	}


	private void findView() {
		mRecyclerView = (RecyclerView) mRootView.findViewById(AppResources.id.recycler_view);
		GridLayoutManager mLayoutManager = new GridLayoutManager(mApplication, 3);
		mRecyclerView.setLayoutManager(mLayoutManager);
		// Tells the adapter whether the album belongs to the account's own number; because equals
		// is called on the account number, a null phoneNumber gives false here.
		boolean me = mApplication.getReengAccountBusiness().getJidNumber().equals(phoneNumber);
		mAdapter = new AlbumProfileAdapter(mListImage, (ApplicationController) mParentActivity.getApplication(), me);
		mRecyclerView.setAdapter(mAdapter);
		mAdapter.setRecyclerClickListener(new RecyclerClickListener() {

			@Override
			public void onClick(View view, int position, Object object) {
				showImageDetail(position);
			}

			@Override
			public void onLongClick(View view, int position, Object object) {
			}
		});
	}

	private void setListener() {
		mUploadImageListener = new UploadImageListener() {
			@Override
			public void onUploadEnd(int errorCode, ArrayList<ImageProfile> listUpload, String extraContent) {
				Log.i(TAG, "type= " + errorCode + ". onUploadEnd");
				// Code 3 is success: the toast string is formatted with the number of uploaded
				// images, so two uploads put 2 into it; a null or empty list shows a fixed success
				// string instead.
				switch (errorCode) {
					case 3:
						if (listUpload != null && !listUpload.isEmpty()) {
							int size = listUpload.size();
							if (size > 1) {
								mParentActivity.showToast(String.format(getString(AppResources.string.upload_image_profile_success), size), Toast.LENGTH_LONG);
							} else {
								mParentActivity.showToast(String.format(getString(AppResources.string.upload_image_profile_success), size), Toast.LENGTH_LONG);
							}
						} else {
							mParentActivity.showToast(AppResources.string.upload_image_profile_success3);
						}
						// Only the own album reloads, posted through the handler; once the
						// fragment is detached the handler is null and the reload is skipped.
						if (phoneNumber.equals(mApplication.getReengAccountBusiness().getJidNumber())) {
							if (mHandler != null) {
								mHandler.post(new Runnable() {
									@Override
									public void run() {
										mListImage = mApplication.getImageProfileBusiness().getImageProfileList();
										if (mAdapter == null) {
											drawAlbum();
										} else {
											mAdapter.setListImage(mListImage);
											mAdapter.notifyDataSetChanged();
										}
									}
								});
							}
						}
						break;
					// Code 2 carries a message: its characters are turned back into bytes as
					// ISO-8859-1 and re-read as UTF-8, so "Ã©" becomes "é". If this throws, for
					// example on a null message, data keeps the original, and a null or empty
					// result falls back to the failure toast.
					case 2:
						String data = extraContent;
						try {
							data = new String(extraContent.getBytes("ISO-8859-1"), "UTF-8");
						} catch (UnsupportedEncodingException e) {
							Log.e(TAG, "onUploadExceeded UnsupportedEncodingException", e);
						} catch (Exception e) {
							Log.e(TAG, "onUploadExceeded Exception", e);
						}
						if (!TextUtils.isEmpty(data)) {
							mParentActivity.showToast(data, Toast.LENGTH_LONG);
						} else {
							mParentActivity.showToast(AppResources.string.upload_image_profile_fail);
						}
						break;
					// Any other code is treated as a failure.
					default:
						mParentActivity.showToast(AppResources.string.upload_image_profile_fail);
						break;
				}
			}

			@Override
			public void onUploadFail(ImageProfile image) {
				Log.i(TAG, "onUploadFail");
			}

			@Override
			public void onUploadSuccess(ImageProfile image) {
				Log.i(TAG, "onUploadSuccess");
			}

			@Override
			public void onStartUpload() {

			}
		};
	}


	private void setToolBar() {
		View view = mParentActivity.getToolBarView();
		// The title view belongs to the activity's toolbar, not this fragment's layout, so it is
		// looked up through getToolBarView.
		mTitle = (TextView) view.findViewById(AppResources.id.ab_title);
		mTitle.setVisibility(View.VISIBLE);
		mTitle.setText(mName);
	}

	private void showImageDetail(int position) {
		// For the own album only the tapped position is passed and the list is null; for another
		// person's album the local list goes along with it.
		if (mListImage == null || mListImage.isEmpty()) return;
		if (phoneNumber.equals(mApplication.getReengAccountBusiness().getJidNumber())) {
			eventOnMediaHelper.showImageDetail(mName, phoneNumber, null, position, "profile_album", -1);
		} else {
			eventOnMediaHelper.showImageDetail(mName, phoneNumber, mListImage, position, "profile_album", -1);
		}
	}
}
