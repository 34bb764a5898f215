/*
 * Lets the user crop an image file and writes the result as a PNG to a caller-given output path,
 * returning that path and the crop size. onCreate reads both paths from saved state or the intent
 * and loads the image asynchronously into the crop view. The action bar buttons stay disabled
 * until the load callback reports success. The shape buttons switch between oval and rectangle,
 * and the crop button requests an async crop whose callback starts a background save that then
 * sets RESULT_OK and closes. Both paths are kept across recreation through onSaveInstanceState.
 */
package com.tallaren.superapp.ui.guestbook;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.activity.BaseSlidingFragmentActivity;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.helper.FileHelper;
import com.tallaren.superapp.helper.images.ImageHelper;
import com.tallaren.superapp.util.Log;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.File;

public class CropActivity extends BaseSlidingFragmentActivity implements
        CropImageView.OnCropImageCompleteListener, CropImageView.OnSetImageUriCompleteListener,
        View.OnClickListener {

    private static final String TAG = CropActivity.class.getSimpleName();
    /**
     * Each of FILE_PATH and FILE_OUTPUT_PATH is the key for both the intent extra and the
     * saved-state entry, and FILE_OUTPUT_PATH is also the key in the result intent.
     */
    public static final String FILE_PATH = "file_path";
    public static final String FILE_OUTPUT_PATH = "file_output_path";
    public static final String FILE_OUTPUT_WIDTH = "file_width";
    public static final String FILE_OUTPUT_HEIGHT = "file_height";

    private Resources mRes;
    private CropImageView mCropView;
    private String filePath;
    private String outPutPath;
    private ApplicationController mApplication;
    private ImageView mAbBack;
    private ImageView mAbCircle;
    private ImageView mAbRec;
    private TextView mAbCrop;
    /**
     * Records the last chosen shape and decides which shape button is tinted as selected; false
     * means rectangle.
     */
    private boolean isCropCircle = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AppResources.layout.activity_guest_book_crop);
        mApplication = (ApplicationController) getApplicationContext();
        mRes = mApplication.getResources();
        // Views and toolbar buttons must exist before getData starts loading, because the load
        // callback enables those buttons.
        findComponentViews();
        initActionBar();
        getData(savedInstanceState);
    }

    private void findComponentViews() {
        mCropView = (CropImageView) findViewById(AppResources.id.guest_book_crop_view);
        // Both listeners are set before any load or crop starts, so every completion comes back to
        // this activity.
        mCropView.setOnSetImageUriCompleteListener(this);
        mCropView.setOnCropImageCompleteListener(this);
        int size = mRes.getDimensionPixelSize(AppResources.dimen.margin_more_content_30);
        mCropView.u(size, size);
        mCropView.setMaxZoom(3);
    }

    private void getData(Bundle savedInstanceState){
        // On recreation the saved paths take precedence over the intent extras.
        if (savedInstanceState != null){
            filePath = savedInstanceState.getString(FILE_PATH);
            outPutPath = savedInstanceState.getString(FILE_OUTPUT_PATH);
        } else {
            if (getIntent() != null){
                filePath = getIntent().getStringExtra(FILE_PATH);
                outPutPath = getIntent().getStringExtra(FILE_OUTPUT_PATH);
            }
        }
        Uri uri = FileHelper.fromFile(mApplication, new File(filePath));
        setImageUri(uri);
    }

    private void setImageUri(Uri uri) {
        mCropView.setImageUriAsync(uri);
    }

    private void handleCropResult(CropImageView.CropResult crop) {
        // The current crop shape is passed along so the background task knows whether to apply the
        // oval step. On error the caller gets RESULT_CANCELED and the screen closes.
        if (crop.getError() == null) {
            new SaveImageAsyncTask(crop, mCropView.getCropShape()).execute();;
        } else {
            Log.e(TAG, "Failed to crop image", crop.getError());
            setResult(RESULT_CANCELED, new Intent());
            onBackPressed();
        }
    }
    
    private void initActionBar() {
        LayoutInflater inflater = (LayoutInflater) getApplicationContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = findViewById(AppResources.id.tool_bar);
        setToolBar(v);
        View view = inflater.inflate(AppResources.layout.ab_guest_book_crop, null);
        setCustomViewToolBar(view);
        // The buttons are looked up under the toolbar view v, not the inflated view, so they are
        // found only once the custom view sits inside the toolbar.
        mAbBack = (ImageView) v.findViewById(AppResources.id.ab_back_btn);
        mAbCircle = (ImageView) v.findViewById(AppResources.id.ab_crop_circle);
        mAbRec = (ImageView) v.findViewById(AppResources.id.ab_crop_rec);
        mAbCrop = (TextView) v.findViewById(AppResources.id.ab_crop_action_text);
        mAbBack.setOnClickListener(this);
        mAbCrop.setOnClickListener(this);
        mAbCircle.setOnClickListener(this);
        mAbRec.setOnClickListener(this);
        // Disabled until onSetImageUriComplete reports a successful load, so no crop can be
        // requested on an empty view.
        setEnableOrDisableActionBar(false);
    }
    
    /**
     * When enabled, the selected shape gets bg_kakoak and the other undo_disable; for example
     * isCropCircle true highlights the circle button. When disabled, both are tinted undo_disable.
     */
    private void setEnableOrDisableActionBar(boolean enable){
        mAbCrop.setEnabled(enable);
        mAbRec.setEnabled(enable);
        mAbCircle.setEnabled(enable);
        if (enable){
            if (isCropCircle){
                mAbRec.setColorFilter(ContextCompat.getColor(this, AppResources.color.undo_disable));
                mAbCircle.setColorFilter(ContextCompat.getColor(this, AppResources.color.bg_kakoak));
            } else {
                mAbRec.setColorFilter(ContextCompat.getColor(this, AppResources.color.bg_kakoak));
                mAbCircle.setColorFilter(ContextCompat.getColor(this, AppResources.color.undo_disable));
            }
        } else {
            mAbRec.setColorFilter(ContextCompat.getColor(this, AppResources.color.undo_disable));
            mAbCircle.setColorFilter(ContextCompat.getColor(this, AppResources.color.undo_disable));
        }
    }
    
    private void setOptionCircle(boolean isCircle){
        this.isCropCircle = isCircle;
        if(isCircle){
            // The oval uses a fixed aspect ratio so the selection stays round; the rectangle frees
            // it so any proportions can be chosen.
            mCropView.setCropShape(CropImageView.CropShape.OVAL);
            mCropView.p(1, 1);
            mCropView.setFixedAspectRatio(true);
        } else {
            mCropView.setCropShape(CropImageView.CropShape.RECTANGLE);
            mCropView.p(1, 1);
            mCropView.setFixedAspectRatio(false);
        }
        // Repaints the tints for the new shape and keeps the crop button enabled.
        setEnableOrDisableActionBar(true);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == AppResources.id.ab_back_btn){
            onBackPressed();
        } else if (v.getId() == AppResources.id.ab_crop_action_text){
            // The cropped result arrives later in onCropImageComplete, which passes it to
            // handleCropResult.
            mCropView.getCroppedImageAsync();
        } else if (v.getId() == AppResources.id.ab_crop_circle){
            setOptionCircle(true);;
        } else if (v.getId() == AppResources.id.ab_crop_rec){
            setOptionCircle(false);;
        }
    }

    @Override
    public void onCropImageComplete(CropImageView view, CropImageView.CropResult result) {
        handleCropResult(result);
    }

    @Override
    public void onSetImageUriComplete(CropImageView view, Uri uri, Exception error) {
        // error is null on success, so the log shows null then.
        Log.d(TAG, "onSetImageUriComplete: " + error);
        // If loading failed, the buttons stay disabled and the user can only go back.
        if (error == null){
            setEnableOrDisableActionBar(true);
        }
    }

    /**
     * On Destroy activity clear binded views.
     */
    @Override
    protected void onDestroy() {
        // Listeners are cleared so an async load or crop that is still running does not call back
        // into a destroyed activity.
        if (mCropView != null) {
            mCropView.setOnSetImageUriCompleteListener(null);
            mCropView.setOnCropImageCompleteListener(null);
        }
        super.onDestroy();
    }
    
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // getData reads these paths back when the activity is recreated.
        outState.putString(FILE_PATH, filePath);
        outState.putString(FILE_OUTPUT_PATH, outPutPath);
        super.onSaveInstanceState(outState);
    }

    /**
     * Saves the crop off the main thread while a loading dialog is shown. width and height are
     * written in the background and read in onPostExecute.
     */
    private class SaveImageAsyncTask extends AsyncTask<Void, Void, Void>{
        private CropImageView.CropResult result;
        private CropImageView.CropShape cropShape;
        private int width;
        private int height;

        public SaveImageAsyncTask(CropImageView.CropResult result, CropImageView.CropShape cropShape) {
            super();
            this.result = result;
            this.cropShape = cropShape;
        }

        @Override
        protected void onPreExecute() {
            showLoadingDialog(null, AppResources.string.waiting);
            super.onPreExecute();
        }
        
        @Override
        protected Void doInBackground(Void... params) {
            // The size is taken from the result's bitmap before any oval step, so the reported
            // width and height are those of the cropped region.
            width = result.a().getWidth();
            height = result.a().getHeight();
            Bitmap output = null;
            // For an oval crop the bitmap goes through a further CropImage step. Otherwise the
            // result's bitmap is saved unchanged.
            if (cropShape == CropImageView.CropShape.OVAL) {
                output = CropImage.n(result.a());
            } else {
                output = result.a();
            }
            // PNG is lossless, so the saved file is not recompressed with quality loss.
            ImageHelper.getInstance(mApplication).saveBitmapToPath(output, outPutPath,
                    Bitmap.CompressFormat.PNG);
            // Recycling frees the bitmap's memory right after saving. In the rectangle case this
            // is the crop result's own bitmap, so it must not be used afterwards.
            if (output != null){
                output.recycle();
            }
            return null;
        }
        
        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            hideLoadingDialog();
            // The caller gets the output path and the size recorded before the save.
            Intent resultData = new Intent();
            resultData.putExtra(FILE_OUTPUT_PATH, outPutPath);
            resultData.putExtra(FILE_OUTPUT_WIDTH, width);
            resultData.putExtra(FILE_OUTPUT_HEIGHT, height);
            
            setResult(RESULT_OK, resultData);
            // Closing here delivers the result just set to the caller.
            onBackPressed();
        }
    }
}
