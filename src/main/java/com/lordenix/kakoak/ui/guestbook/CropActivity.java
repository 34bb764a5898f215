/*
 * Lets the user crop an image file to an oval or a rectangle, saves the crop as a PNG at a
 * caller-supplied output path, and returns that path with the crop's size. onCreate sets up the
 * crop view, then the toolbar with its buttons disabled, then starts an asynchronous load of the
 * input file. A successful load enables the buttons. Tapping the action text starts an
 * asynchronous crop, and its completion either runs CropTask or cancels. CropTask shows a waiting
 * dialog, writes the file off the main thread, then sets RESULT_OK and closes the screen through
 * onBackPressed.
 */
package com.lordenix.kakoak.ui.guestbook;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lordenix.kakoak.activity.BaseSlidingFragmentActivity;
import com.lordenix.kakoak.app.ApplicationController;
import com.lordenix.kakoak.helper.FileProviderHelper;
import com.lordenix.kakoak.helper.image.AvatarPaths;
import com.lordenix.kakoak.util.Logger;
import com.tallaren.superapp.R;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.File;

public class CropActivity extends BaseSlidingFragmentActivity implements View.OnClickListener,
		CropImageView.OnSetImageUriCompleteListener, CropImageView.OnCropImageCompleteListener {

	private static final String TAG = "CropActivity";
	// Resources
	private Resources resources;
	// Cropper
	private CropImageView cropView;
	// App
	private ApplicationController app;
	// Controls
	private ImageView backButton, circleButton, recButton;
	private TextView actionText;

	// File Path
	private String filePath;
	/**
	 * Destination path read from the intent or saved state; CropTask writes the PNG here and puts
	 * the same path back in the result intent.
	 */
	private String outputPath;

	/**
	 * Drives only the button tint in updateButtons; the crop view keeps its own shape, and
	 * CropTask reads that shape from it.
	 */
	private boolean isCircleShape = false;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_guest_book_crop);
		app = (ApplicationController) getApplicationContext();
		// Must be assigned before onInviteRequested, which reads a dimension from it.
		resources = app.getResources();

		// init ui
		onInviteRequested();
		// Order matters: onInviteRequested assigns cropView, which loadImage uses, and
		// onToggleScreen assigns the toolbar views before updateButtons touches them.
		onToggleScreen();
		loadImage(savedInstanceState);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		// These keys are the ones loadImage reads first, so a recreated activity reloads the same
		// input and keeps the same output path.
		outState.putString("file_path", filePath);
		outState.putString("file_output_path", outputPath);
		super.onSaveInstanceState(outState);
	}

	@Override
	protected void onDestroy() {
		// Clears the listeners so a load or crop that finishes after destruction does not call
		// back into this activity.
		if (cropView != null) {
			cropView.setOnSetImageUriCompleteListener(null);
			cropView.setOnCropImageCompleteListener(null);
		}
		super.onDestroy();
	}

	@Override
	public void onSetImageUriComplete(CropImageView view, Uri uri, Exception error) {
		Logger.info(TAG, "onSetImageUriComplete: " + error);
		// Buttons are enabled only after a successful load; on an error they stay disabled, so a
		// crop can never start without an image.
		if (error == null) {
			updateButtons(true);
		}
	}

	@Override
	public void onCropImageComplete(CropImageView view, CropImageView.CropResult result) {
		playVideo(result);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ab_back_btn:
			onBackPressed();
			break;
		case R.id.ab_crop_action_text:
			// Runs asynchronously; the result arrives in onCropImageComplete, which passes it to
			// playVideo.
			cropView.getCroppedImageAsync();
			break;
		case R.id.ab_crop_circle:
			setCropShape(true);
			break;
		case R.id.ab_crop_rec:
			setCropShape(false);
			break;

		default:
			break;
		}
	}

	private void onToggleScreen() {
		LayoutInflater inflater = (LayoutInflater) getApplicationContext().getSystemService(
				Context.LAYOUT_INFLATER_SERVICE);
		View toolBar = findViewById(R.id.tool_bar);
		setToolBar(toolBar);
		setCustomViewToolBar(inflater.inflate(R.layout.ab_guest_book_crop, null));
		backButton = (ImageView) toolBar.findViewById(R.id.ab_back_btn);
		circleButton = (ImageView) toolBar.findViewById(R.id.ab_crop_circle);
		recButton = (ImageView) toolBar.findViewById(R.id.ab_crop_rec);
		actionText = (TextView) toolBar.findViewById(R.id.ab_crop_action_text);

		backButton.setOnClickListener(this);
		actionText.setOnClickListener(this);
		circleButton.setOnClickListener(this);
		recButton.setOnClickListener(this);

		// Starts disabled; onSetImageUriComplete enables the buttons once the image has loaded.
		updateButtons(false);
	}

	private void updateButtons(boolean isEnable) {
		actionText.setEnabled(isEnable);

		recButton.setEnabled(isEnable);
		circleButton.setEnabled(isEnable);

		// The chosen shape's button is tinted bg_kakoak and the other undo_disable; while
		// disabled, both use undo_disable.
		if (isEnable) {
			if (isCircleShape) {
				recButton.setColorFilter(ContextCompat.getColor(this, R.color.undo_disable));
				circleButton.setColorFilter(ContextCompat.getColor(this, R.color.bg_kakoak));
			} else {
				recButton.setColorFilter(ContextCompat.getColor(this, R.color.bg_kakoak));
				circleButton.setColorFilter(ContextCompat.getColor(this, R.color.undo_disable));
			}
		} else {
			recButton.setColorFilter(ContextCompat.getColor(this, R.color.undo_disable));
			circleButton.setColorFilter(ContextCompat.getColor(this, R.color.undo_disable));
		}
	}

	private void setCropShape(boolean isCircleShape) {
		this.isCircleShape = isCircleShape;
		if (isCircleShape) {
			// An oval locked to 1:1 gives a circle; the rectangle also starts at 1:1 but may be
			// resized freely.
			cropView.setCropShape(CropImageView.CropShape.OVAL);
			cropView.setAspectRatio(1, 1);
			cropView.setFixedAspectRatio(true);
		} else {
			cropView.setCropShape(CropImageView.CropShape.RECTANGLE);
			cropView.setAspectRatio(1, 1);
			cropView.setFixedAspectRatio(false);
		}

		updateButtons(true);
	}

	private void loadImage(Bundle savedInstanceState) {
		// Saved state takes priority over the launching intent, so a recreated activity keeps its
		// paths.
		if (savedInstanceState != null) {
			filePath = savedInstanceState.getString("file_path");
			outputPath = savedInstanceState.getString("file_output_path");
		} else if (getIntent() != null) {
			filePath = getIntent().getStringExtra("file_path");
			outputPath = getIntent().getStringExtra("file_output_path");
		}
		Uri imageUrl = FileProviderHelper.getUriForFile(app, new File(filePath));
		// Loads asynchronously; completion is reported to onSetImageUriComplete.
		cropView.setImageUriAsync(imageUrl);
	}

	private void onInviteRequested() {
		cropView = (CropImageView) findViewById(R.id.guest_book_crop_view);
		cropView.setOnSetImageUriCompleteListener(this);
		cropView.setOnCropImageCompleteListener(this);
		// The crop window cannot be shrunk below this dimension in either direction.
		int minResultSize = resources.getDimensionPixelSize(R.dimen.margin_more_content_30);
		cropView.setMinCropResultSize(minResultSize, minResultSize);
		cropView.setMaxZoom(3);
	}

	private void playVideo(CropImageView.CropResult result) {
		// When d() is null the save proceeds; the shape is read from cropView at this moment, so
		// the last shape button tapped applies.
		if (result.d() == null) {
			new CropTask(result, cropView.getCropShape()).execute();
		} else {
			Logger.error(TAG, "Failed to crop image", result.d());
			// Failure returns RESULT_CANCELED with an empty intent and closes the screen.
			setResult(Activity.RESULT_CANCELED, new Intent());
			onBackPressed();
		}
	}

	private class CropTask extends AsyncTask<Void, Void, Void> {

		private CropImageView.CropResult result;

		private CropImageView.CropShape cropShape;

		/**
		 * Set in doInBackground and read in onPostExecute, which AsyncTask runs on the main thread
		 * after the background step finishes.
		 */
		private int width;
		private int height;

		public CropTask(CropImageView.CropResult result, CropImageView.CropShape cropShape) {
			this.result = result;
			this.cropShape = cropShape;
		}

		@Override
		protected void onPreExecute() {
			showDialogWithMessageRes(null, R.string.waiting);
			super.onPreExecute();
		}

		@Override
		protected Void doInBackground(Void... params) {
			// The size is taken from result.b() before the oval branch, so the reported width and
			// height match the cropped rectangle.
			width = result.b().getWidth();
			height = result.b().getHeight();
			Bitmap bitmap;
			if (cropShape == CropImageView.CropShape.OVAL) {
				bitmap = CropImage.a(result.b());
			} else {
				bitmap = result.b();
			}
			// init runs before saveBitmap on every save.
			AvatarPaths.init(app);
			AvatarPaths.saveBitmap(bitmap, outputPath, Bitmap.CompressFormat.PNG);
			// Recycles whichever bitmap was saved: the output of CropImage.a for an oval,
			// otherwise result.b() itself.
			if (bitmap != null) {
				bitmap.recycle();
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);

			dismissLoadingDialog();

			Intent data = new Intent();
			// Keys the caller reads back: the output path and the size captured in doInBackground.
			data.putExtra("file_output_path", outputPath);
			data.putExtra("file_width", width);
			data.putExtra("file_height", height);

			setResult(Activity.RESULT_OK, data);
			onBackPressed();
		}
	}

}
