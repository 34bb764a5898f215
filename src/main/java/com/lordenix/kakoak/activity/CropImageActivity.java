/*
 * Lets the user crop the image at the "image-path" extra, in either a full-screen crop view sized
 * to the screen ratio or a regular one with an optional oval mask. Rotate reloads the current
 * bitmap turned by -90 degrees, and Discard returns RESULT_CANCELED. Save crops the bitmap and
 * then either returns it inline in the result intent, when the caller supplied a "data" parcelable
 * or set "return-data", or runs a background job that writes it as JPEG at quality 90 to the
 * output URI and returns that path with an orientation value. The cropped bitmap is held in a
 * field between cropAndSave and the background save.
 */
package com.lordenix.kakoak.activity;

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

import com.lordenix.kakoak.app.ApplicationController;
import com.lordenix.kakoak.helper.FileProviderHelper;
import com.lordenix.kakoak.ui.CropImageNew.CropView;
import com.lordenix.kakoak.ui.CropImageNew.ImageUtils;
import com.lordenix.kakoak.ui.CropImageNew.MonitoredActivity;
import com.lordenix.kakoak.util.Logger;
import com.tallaren.superapp.R;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;

public class CropImageActivity extends MonitoredActivity {

    private static final String TAG = "CropImageActivity";

    private final Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;

    private Button saveButton;
    private Button discardButton;
    private ImageView rotateLeftButton;
    private CropView cropView, fullScreenCropView;

    private String imagePath = "";
    private String outputPath;
    /**
     * Built in onCreate from the output path; it stays null without extras, and saveBitmap writes
     * only when it is set.
     */
    private Uri outputUri = null;
    private boolean maskOval = false;
    private boolean fullScreen = false;
    private ContentResolver contentResolver;
    /**
     * Set by cropAndSave and read by onSaveComplete after the background job runs.
     */
    private Bitmap croppedBitmap;
    /**
     * Created when the activity object is constructed on the main thread, and handed to the
     * background job.
     */
    private final Handler handler = new Handler();
    private ApplicationController application;


    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        setContentView(R.layout.activity_crop_image);

        fullScreenCropView = findViewById(R.id.crop_view_full_screen);
        cropView = findViewById(R.id.crop_view);
        saveButton = findViewById(R.id.save);
        discardButton = findViewById(R.id.discard);
        rotateLeftButton = findViewById(R.id.rotateLeft);
        RelativeLayout layoutPreviewCover = findViewById(R.id.layout_preview_cover);

        application = (ApplicationController) getApplication();
        contentResolver = getContentResolver();

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            imagePath = extras.getString("image-path");
            Logger.debug(TAG, "file path: "+ imagePath);
            outputPath = extras.getString("image-output-path");
            outputUri = toUri(outputPath);
            maskOval = extras.getBoolean("MASK_OVAL", false);
            fullScreen = extras.getBoolean("PHOTO_FULL_SCREEN", false);
        }
        if (fullScreen) {
            fullScreenCropView.setVisibility(View.VISIBLE);
            cropView.setVisibility(View.GONE);
            layoutPreviewCover.setVisibility(View.GONE);
            // The cast to float keeps the division from truncating: a 1080 by 1920 screen gives
            // 0.5625, where integer division would give 0.
            float aspectRadio = (float)application.getScreenShortSide() / application.getScreenLongSide();
            fullScreenCropView.setViewportRatio(aspectRadio);
            File file = new File(imagePath);
            if (file.exists()) {
                fullScreenCropView.getLoader().load(imagePath);
            } else {
                fullScreenCropView.getLoader().load("file://" + imagePath);
            }
        } else {
            cropView.setIsOval(maskOval);
            File file = new File(imagePath);
            if (file.exists()) {
                cropView.getLoader().load(imagePath);
            } else {
                cropView.getLoader().load("file://" + imagePath);
            }
            fullScreenCropView.setVisibility(View.GONE);
            cropView.setVisibility(View.VISIBLE);
            layoutPreviewCover.setVisibility(View.GONE);

        }
        bindButtons();
    }

    private void bindButtons() {
        discardButton.setOnClickListener(this::onDiscardClick);
        saveButton.setOnClickListener(this::onSaveClick);
        rotateLeftButton.setOnClickListener(this::onRotateClick);
    }

    private void onDiscardClick(View v) {
        setResult(RESULT_CANCELED);
        finish();
    }

    private void onSaveClick(View v) {
        // Any exception while cropping or saving is logged and the activity finishes without
        // setting a result, so the caller receives the default RESULT_CANCELED.
        try {
            cropAndSave();
        } catch (Exception e) {
            Logger.error(TAG, "Exception", e);
            finish();
        }
    }

    private void onRotateClick(View v) {
        Logger.debug(TAG, "xoay nao");
        if (fullScreen) {
            // Each tap turns the current bitmap by -90 degrees and reloads it into the same view,
            // so taps add up; four taps bring it back to the start.
            Bitmap result = ImageUtils.rotate(fullScreenCropView.getImageBitmap(), -90);
            fullScreenCropView.getLoader().load(result);
        } else {
            Bitmap result = ImageUtils.rotate(cropView.getImageBitmap(), -90);
            cropView.getLoader().load(result);
        }
    }

    private void cropAndSave() {
        if (fullScreen) {
            croppedBitmap = fullScreenCropView.crop();
        } else {
            croppedBitmap = cropView.crop();
        }
        // A null crop leaves the screen open with an error toast so the user can try again.
        if (croppedBitmap == null) {
            showToastResAsync(R.string.e601_error_but_undefined);
            return;
        }
        Bundle extras = getIntent().getExtras();
        // Inline return is chosen when the caller put a "data" parcelable or set "return-data";
        // nothing is written to disk then.
        if (extras != null && (extras.getParcelable("data") != null || extras.getBoolean("return-data"))) {
            Bundle newExtras = new Bundle();
            newExtras.putParcelable("data", croppedBitmap);
            setResult(RESULT_OK, (new Intent()).setAction("inline-data").putExtras(newExtras));
            finish();
        } else {
            // The save runs as onSaveComplete inside the background job, with the saving message
            // shown and the main-thread handler passed along.
            ImageUtils.startBackgroundJob(this, null, getString(R.string.saving_image),
                    this::onSaveComplete, handler);
        }
    }

    private void onSaveComplete() {
        saveBitmap(croppedBitmap);
    }

    private void saveBitmap(Bitmap bitmap) {
        if (outputUri != null) {
            OutputStream outputStream = null;
            try {
                outputStream = contentResolver.openOutputStream(outputUri);
                if (outputStream != null) {
                    // Compression happens only when the resolver returned a stream.
                    bitmap.compress(compressFormat, 90, outputStream);
                }
            } catch (IOException ex) {
                Logger.error(TAG, "Cannot open file: " + outputUri, ex);
                // If the output cannot be opened, the activity cancels and returns before
                // recycling, and the finally block still closes the stream.
                setResult(RESULT_CANCELED);
                finish();
                return;
            } finally {
                ImageUtils.closeSilently(outputStream);
            }

            Bundle extras = new Bundle();
            // The result intent uses the output URI string as its action and carries the output
            // path and the orientation value as extras.
            Intent intent = new Intent(outputUri.toString());
            intent.putExtras(extras);
            intent.putExtra("image-output-path", outputPath);
            intent.putExtra("orientation_in_degrees", ImageUtils.getOrientationInDegrees(this));

            setResult(RESULT_OK, intent);
        } else {
            Logger.error(TAG, "not defined image url");
        }
        // Recycled only after compression is done with it; without an output URI the activity
        // finishes without setting a result, which the caller sees as RESULT_CANCELED.
        bitmap.recycle();
        finish();
    }

    private Uri toUri(String uriAsString) {
        // Turns the output file path into a URI through FileProviderHelper, which saveBitmap opens
        // through the ContentResolver.
        return FileProviderHelper.getUriForFile(application, new File(uriAsString));
    }
}
