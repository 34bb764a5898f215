/*
 * Lets the user crop, and optionally rotate, an image passed in by path, then returns the result
 * to the calling activity. onCreate reads the launch extras, picks one of two CropViews
 * (full-screen or normal), loads the image into it and wires the buttons. Save crops from the
 * visible view and then either hands the bitmap back inline in the result intent or writes it as
 * JPEG to the output URI in a background job. Cancel just finishes with RESULT_CANCELED.
 */
package com.tallaren.superapp.activity;

import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.helper.FileHelper;
import com.tallaren.superapp.ui.CropImageNew.CropView;
import com.tallaren.superapp.ui.CropImageNew.MonitoredActivity;
import com.tallaren.superapp.ui.CropImageNew.Utils;
import com.tallaren.superapp.util.Log;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;

public class CropImageActivity extends MonitoredActivity {
	private static final String TAG = "CropImageActivity";
	private CropView mCropView;
	private CropView mCropBackGround;
	private Button mBtnSave;
	private ImageView mImgRotateLeft;
	private Button mBtnCancel;
	private ContentResolver mContentResolver;
	private String mImageOutputPath;
	/**
	 * Stays null unless the launch intent carried extras; in that case saveOutput only logs and
	 * finishes without setting a result.
	 */
	private Uri mSaveUri = null;
	private ApplicationController mApp;

	private final Bitmap.CompressFormat mOutputFormat = Bitmap.CompressFormat.JPEG;
	/**
	 * Holds the crop result between onSaveClicked and the background save that compresses and then
	 * recycles it.
	 */
	private Bitmap croppedImage;
	/**
	 * Created on the thread that builds the activity and passed to the background job so its work
	 * can be posted back to that thread.
	 */
	private final Handler mHandler = new Handler();
	private String filePath ="";
	private boolean isOval=false;
	/**
	 * Selects which of the two CropViews is active; loading, rotating and cropping all branch on
	 * it.
	 */
	private boolean isPhotoFullScreen=false;

	private Uri getImageUri(String path) {
		File file = new File(path);
		return FileHelper.fromFile(mApp, file);
	}

	private void onSaveClicked() {
		if (isPhotoFullScreen){
			croppedImage = mCropBackGround.crop();
		}else {
			croppedImage = mCropView.crop();
		}

		if (croppedImage == null) {
			showToast(AppResources.string.e601_error_but_undefined);
			return;
		}
		Bundle myExtras = getIntent().getExtras();
		// Inline return is used when the caller supplied a "data" parcelable or set "return-data"
		// to true; the bitmap goes into the result intent and no file is written.
		if (myExtras != null
				&& (myExtras.getParcelable("data") != null || myExtras
						.getBoolean("return-data"))) {
			Bundle extras = new Bundle();
			extras.putParcelable("data", croppedImage);
			setResult(RESULT_OK, (new Intent()).setAction("inline-data")
					.putExtras(extras));
			finish();
		} else {
			// Otherwise the bitmap is compressed off the main thread while a "saving image"
			// message is shown.
			Utils.startBackgroundJob(this, null, getString(AppResources.string.saving_image),
					() -> saveOutput(croppedImage), mHandler);
		}
	}
	private void saveOutput(Bitmap croppedImage) {
		if (mSaveUri != null) {
			OutputStream outputStream = null;
			try {
				outputStream = mContentResolver.openOutputStream(mSaveUri);
				if (outputStream != null) {
					// JPEG at quality 90.
					croppedImage.compress(mOutputFormat, 90, outputStream);
				}
			} catch (IOException ex) {
				Log.e(TAG, "Cannot open file: " + mSaveUri, ex);
				// On an open failure, the result is cancelled and the method returns before the
				// bitmap is recycled.
				setResult(RESULT_CANCELED);
				finish();
				return;
			} finally {
				Utils.closeSilently(outputStream);
			}
			Bundle extras = new Bundle();
			// The result intent's action is the save URI string; callers read the output path and
			// the orientation extras.
			Intent intent = new Intent(mSaveUri.toString());
			intent.putExtras(extras);
			intent.putExtra("image-output-path", mImageOutputPath);
			intent.putExtra("orientation_in_degrees", Utils.getOrientationInDegree(this));
			setResult(RESULT_OK, intent);
		} else {
			Log.e(TAG, "not defined image url");
		}
		// Must come after compress, because a recycled bitmap can no longer be drawn or written.
		croppedImage.recycle();
		finish();
	}

	private void setViewListener(){
		/**
		 * on Cancel
		 */
		mBtnCancel.setOnClickListener(view -> {
			setResult(RESULT_CANCELED);
			finish();
		});

		/**
		 * on Save
		 */
		mBtnSave.setOnClickListener(view -> {
			// Any exception while saving is logged and the activity closes without setting a
			// result, so the caller sees the default RESULT_CANCELED.
			try {
				onSaveClicked();
			} catch (Exception e) {
				Log.e(TAG, "Exception", e);
				finish();
			}
		});

		mImgRotateLeft.setOnClickListener(view -> {
			Log.i(TAG, "xoay nao");
			if (isPhotoFullScreen){
				// Rotates by -90 degrees and reloads the rotated bitmap into the same view, so
				// taps accumulate: four taps bring the image back to its start.
				Bitmap b = Utils.rotateImage(mCropBackGround.getImageBitmap(), -90);
				mCropBackGround.extensions().load(b);
			}else {
				Bitmap b = Utils.rotateImage(mCropView.getImageBitmap(), -90);
				mCropView.extensions().load(b);
			}

		});
	}

	@Override
	public void onCreate(Bundle icicle) {
		super.onCreate(icicle);

		setContentView(AppResources.layout.activity_crop_image);

		// Both views are inflated, but only one is made visible below.
		mCropBackGround    = (CropView) findViewById(AppResources.id.crop_view_full_screen);
		mCropView          = (CropView) findViewById(AppResources.id.crop_view);
		mBtnSave           = (Button)     findViewById(AppResources.id.save);
		mBtnCancel         = (Button)     findViewById(AppResources.id.discard);
		mImgRotateLeft     = (ImageView)  findViewById(AppResources.id.rotateLeft);
		RelativeLayout mRlHack = (RelativeLayout) findViewById(AppResources.id.layout_preview_cover);

		mApp = (ApplicationController) getApplication();
		mContentResolver = getContentResolver();
		Bundle myExtras = getIntent().getExtras();
		if (myExtras != null) {
			filePath = myExtras.getString("image-path");

			Log.i(TAG, "file path: " + filePath);

			mImageOutputPath = myExtras.getString("image-output-path");
			mSaveUri = getImageUri(mImageOutputPath);
			isOval = myExtras.getBoolean("MASK_OVAL", false);
			isPhotoFullScreen = myExtras.getBoolean("PHOTO_FULL_SCREEN", false);
		}

		if (isPhotoFullScreen){
			mCropBackGround.setVisibility(View.VISIBLE);
			mCropView.setVisibility(View.GONE);
			mRlHack.setVisibility(View.GONE);
			// The viewport matches the screen's aspect ratio, e.g. 1080/1920 = 0.5625.
			mCropBackGround.setViewportRatio((float) mApp.getWidthPixels() / mApp.getHeightPixels());
			if (new File(filePath).exists()) {
                mCropBackGround.extensions().load(filePath);
            } else {
                mCropBackGround.extensions().load("file://" + filePath);
            }
		}else {
			// The oval mask applies only to the normal crop view.
			mCropView.setIsOval(isOval);
			if (new File(filePath).exists()) {
                mCropView.extensions().load(filePath);
            } else {
                mCropView.extensions().load("file://" + filePath);
            }

			mCropBackGround.setVisibility(View.GONE);
			mCropView.setVisibility(View.VISIBLE);
			mRlHack.setVisibility(View.GONE);
		}

		// Called last because the listeners use the views and the flags set above.
		setViewListener();
	}
}
