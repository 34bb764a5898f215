/*
 * Collects a written feedback message and up to five screenshots, then submits them through
 * FileApi. Picked image paths come back from ImageBrowserActivity in onActivityResult and are kept
 * in photos. On send, each photo is uploaded, its returned code is stored in uploadPhotos, and a
 * shared counter tracks finished uploads. When that counter reaches the number of uploads started,
 * a delayed UploadRunnable calls feedback(), which shows a success dialog, schedules the screen to
 * close and sends the text with the collected codes. Small static helper classes hold a
 * back-reference to the activity, and onDestroy clears those references and removes their pending
 * runnables.
 */
package com.tallaren.superapp.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.adapter.feedback.FeedbackImageAdapter;
import com.tallaren.superapp.adapter.feedback.FeedbackItemDecoration;
import com.tallaren.superapp.adapter.feedback.ImageSelectedFeedbackViewHolder;
import com.tallaren.superapp.common.api.ApiCallbackProgressV2;
import com.tallaren.superapp.common.api.FileApi;
import com.tallaren.superapp.common.api.FileApiImpl;
import com.tallaren.superapp.ui.tabvideo.BaseActivity;
import com.tallaren.superapp.ui.tabvideo.BaseAdapterV2;
import com.tallaren.superapp.util.Utilities;
import com.tallaren.superapp.v5.dialog.DialogConfirm;
import com.tallaren.superapp.v5.home.base.BaseDialogFragment;
import com.tallaren.superapp.v5.home.base.DialogListenerDefaults;

import io.reactivex.functions.Consumer;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds the selection and upload state that the send flow shares. The static accessors below let
 * the nested helpers and anonymous callbacks read and change that state through an activity
 * instance.
 */
public class FeedbackActivity extends BaseActivity {
    private static final String TAG = "FeedbackActivity";

    /**
     * Upper bound on selected screenshots. It sizes the placeholder run in feeds and the picker's
     * max_images extra.
     */
    private static final int MAX_PHOTOS = 5;

    TextInputEditText etContent;
    RecyclerView recPhoto;
    AppCompatTextView tvSend;
    AppCompatImageView ivBack;
    AppCompatTextView tvSendImageFeedback;

    /**
     * Adapter position of the last add-image tap, written by the add-image subscription in
     * initView.
     */
    private int currentpositionSelect;
    private FinishRunnable mFinishRunnable;
    private PositiveListener mPositiveListener;
    private UploadRunnable mUploadRunnable;
    /**
     * Grid model built as selected paths, then Integer placeholders up to MAX_PHOTOS, then a
     * trailing -1; this is the shape PhotoAdapter.getItemViewType reads.
     */
    private ArrayList<Object> feeds;
    private FeedbackImageAdapter imageAdapter;
    private OnPhotoListener onPhotoListener;
    /**
     * Selected image paths in pick order; onActivityResult keeps each path only once.
     */
    private ArrayList<String> photos;
    /**
     * Maps each uploaded path to the "code" field from its upload response; feedback() looks codes
     * up here by path.
     */
    private Map<String, String> uploadPhotos;
    private FileApi mFileApi;
    /**
     * True from a valid send tap until feedback() runs.
     */
    private boolean isSend = false;
    /**
     * Number of uploads started by the send tap; the finish counter is compared against it.
     */
    private int countImageUpload;
    /**
     * Counts finished uploads, failures included, since both onComplete and onError increment it.
     */
    private int countUploadImageSuccess;

    /**
     * Reads the typed text at send time and submits it together with the current photos list.
     */
    private void feedback() {
        String content = etContent.getText().toString();
        feedback(content, photos);
    }

    /**
     * Requires the views bound in onCreate. Creates the collections and helper objects, wires the
     * three-column grid and subscribes to the adapter's add and remove events.
     */
    private void initView() {
        tvSend.setPaintFlags(tvSend.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        tvSend.setText(AppResources.string.send);
        feeds = new ArrayList<>();
        photos = new ArrayList<>();
        uploadPhotos = new HashMap<>();
        onPhotoListener = new OnPhotoListener();
        onPhotoListener.setFeedbackActivity(this);
        mFinishRunnable = new FinishRunnable();
        mFinishRunnable.setFeedbackActivity(this);
        mUploadRunnable = new UploadRunnable();
        mUploadRunnable.setFeedbackActivity(this);
        mPositiveListener = new PositiveListener();
        mPositiveListener.setFeedbackActivity(this);
        GridLayoutManager manager = new GridLayoutManager(this.getApplicationContext(), 3);

        recPhoto.setLayoutManager(manager);
        recPhoto.addItemDecoration(new FeedbackItemDecoration(10, false, 3));
        imageAdapter = new FeedbackImageAdapter(this);
        recPhoto.setNestedScrollingEnabled(false);
        recPhoto.setAdapter(imageAdapter);

        // feeds is still empty here, so this yields [0, 1, 2, 3, 4, -1]: five placeholders
        // followed by the -1 marker.
        int index = feeds.size();
        for (int i = index; i < MAX_PHOTOS; i++) {
            feeds.add(i);
        }
        feeds.add(-1);
        // The add-image observable emits the tapped position as an Integer, which is stored before
        // the picker opens.
        imageAdapter.getAddImageObservable().subscribe(new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                FeedbackActivity.setCurrentPositionSelect(FeedbackActivity.this, (Integer) o);
                FeedbackActivity.launchPhotoPicker(FeedbackActivity.this);
            }
        });

        // The remove observable emits the path to drop from the selection.
        imageAdapter.getRemoveObservable().subscribe(new Consumer<String>() {
            @Override
            public void accept(String path) throws Exception {
                FeedbackActivity.removePhotoFrom(FeedbackActivity.this, path);
            }
        });
        // On first display this shows the screenshots label followed by 0/5.
        tvSendImageFeedback.setText(getString(AppResources.string.feedback_send_us_your_screenshots) + " " + photos.size() + "/5");
    }

    /**
     * Removing a path that is not in photos leaves the list unchanged, but the counter text and
     * feeds are still rebuilt.
     */
    private void onDeletePhoto(String remove) {
        photos.remove(remove);
        tvSendImageFeedback.setText(getString(AppResources.string.feedback_send_us_your_screenshots) + " " + photos.size() + "/5");
        // Rebuild example: with photos [a, b], feeds becomes [a, b, 2, 3, 4, -1]. The placeholders
        // start at the photo count, so at least MAX_PHOTOS entries come before the -1.
        feeds.clear();
        feeds.addAll(photos);
        int index = feeds.size();
        for (int i = index; i < MAX_PHOTOS; i++) {
            feeds.add(i);
        }
        feeds.add(-1);
    }

    /**
     * Opens the image browser with request code 1016, which onActivityResult matches.
     */
    private void onGetPhoto() {
        Intent i = new Intent(getApplicationContext(), ImageBrowserActivity.class);
        i.putExtra("param_action", "action.SIMPLE_PICK");
        i.putExtra("path_root", "/");
        i.putExtra("accept_text", getResources().getString(AppResources.string.action_done));
        i.putExtra("show_take_and_gallery", 0);
        i.putExtra("crop_size", 0);
        // Limits the picker to the free slots; for example, 2 selected photos give max_images 3.
        i.putExtra("max_images", MAX_PHOTOS - photos.size());
        // Intent extras are keyed, so this second param_action replaces the SIMPLE_PICK value and
        // the picker receives MULTIPLE_PICK.
        i.putExtra("param_action", "action.MULTIPLE_PICK");
        startActivityForResult(i, 1016);
    }

    /**
     * Entry point for opening this screen from another activity.
     */
    public static void start(BaseSlidingFragmentActivity activity) {
        Intent intent = new Intent(activity, FeedbackActivity.class);
        activity.startActivity(intent);
    }

    /**
     * Removing before posting keeps a single pending send. A second call within 300 ms restarts
     * the delay instead of queueing feedback() twice.
     */
    private void startFeedbackUpload() {
        recPhoto.removeCallbacks(mUploadRunnable);
        recPhoto.postDelayed(mUploadRunnable, 300L);
    }

    /**
     * Looks up the holder currently laid out at position. Positions that are off screen or not an
     * ImageSelectedFeedbackViewHolder are skipped, so progress is drawn only on visible image
     * cells.
     */
    private void updateProgress(int progress, int position) {
        if (recPhoto == null) {
            return;
        }
        if (recPhoto.findViewHolderForAdapterPosition(position) != null && recPhoto.findViewHolderForAdapterPosition(position) instanceof ImageSelectedFeedbackViewHolder) {
            ((ImageSelectedFeedbackViewHolder) recPhoto.findViewHolderForAdapterPosition(position)).uploadProgress(progress);
        }

    }

    /**
     * Starts one upload. Each callback reaches the activity only through the weak reference and
     * returns early once it has been cleared.
     */
    private static void uploadPhoto(FeedbackActivity activity, String pathImage, int position) {
        WeakReference weakReference = new WeakReference<>(activity);
        FeedbackActivity mFeedbackActivity = (FeedbackActivity) weakReference.get();
        if (mFeedbackActivity == null) {
            return;
        }
        mFeedbackActivity.mFileApi.upload(pathImage, new ApiCallbackProgressV2<String>() {
            @Override
            public void onSuccess(String resApi, String objectData) throws JSONException {
                // A response body that is not JSON throws JSONException here, before the map is
                // touched.
                JSONObject object = new JSONObject(objectData);
                FeedbackActivity feedbackActivity = (FeedbackActivity) weakReference.get();
                if (feedbackActivity == null) {
                    return;
                }
                // A path removed from the selection while its upload ran is not recorded. A
                // response with no "code" field stores an empty string, because optString defaults
                // to "".
                if (FeedbackActivity.getPhotos(feedbackActivity).contains(pathImage)) {
                    FeedbackActivity.getUploadPhotos(feedbackActivity).put(pathImage, object.optString("code"));
                }
            }

            @Override
            public void onComplete() {
                FeedbackActivity feedbackActivity = (FeedbackActivity) weakReference.get();
                if (feedbackActivity == null) {
                    return;
                }
                // Successes and failures share one counter. The send is triggered by the call that
                // makes it equal to countImageUpload, for example the third finish out of three
                // uploads.
                FeedbackActivity.setCountUploadImageSuccess(feedbackActivity, FeedbackActivity.getCountUploadImageSuccess(feedbackActivity) + 1);
                if (FeedbackActivity.getCountUploadImageSuccess(feedbackActivity) == FeedbackActivity.getCountImageUpload(feedbackActivity)) {
                    triggerFeedbackUpload(feedbackActivity);
                }
            }

            @Override
            public void onError(String message) {
                FeedbackActivity feedbackActivity = (FeedbackActivity) weakReference.get();
                if (feedbackActivity == null) {
                    return;
                }
                // A failure counts as finished, so one bad upload does not block the send of the
                // others.
                FeedbackActivity.setCountUploadImageSuccess(feedbackActivity, FeedbackActivity.getCountUploadImageSuccess(feedbackActivity) + 1);
                if (FeedbackActivity.getCountUploadImageSuccess(feedbackActivity) == FeedbackActivity.getCountImageUpload(feedbackActivity)) {
                    triggerFeedbackUpload(feedbackActivity);
                }
                // Drops the failed path from the selection and feeds, then reports a server error
                // to the user.
                removePhotoFrom(feedbackActivity, pathImage);
                feedbackActivity.showToast(AppResources.string.e500_internal_server_error);
            }

            @Override
            public void onProgress(float progress) {
            }
        });
    }


    /**
     * Static bridges like this one let the anonymous upload callback and the nested helper classes
     * reach private members of a given activity instance.
     */
    static void triggerFeedbackUpload(FeedbackActivity feedbackActivity) {
        feedbackActivity.startFeedbackUpload();
    }

    static void launchPhotoPicker(FeedbackActivity feedbackActivity) {
        feedbackActivity.onGetPhoto();
    }

    static void removePhotoFrom(FeedbackActivity feedbackActivity, String remove) {
        feedbackActivity.onDeletePhoto(remove);
    }

    static void triggerFeedback(FeedbackActivity feedbackActivity) {
        feedbackActivity.feedback();
    }

    static void setCurrentPositionSelect(FeedbackActivity feedbackActivity, int positionSelect) {
        feedbackActivity.currentpositionSelect = positionSelect;
    }

    /**
     * Returns the live list rather than a copy, so callers see and change the activity's selection
     * directly.
     */
    static ArrayList getPhotos(FeedbackActivity feedbackActivity) {
        return feedbackActivity.photos;
    }

    /**
     * Also the live map; upload callbacks write codes into it through this accessor.
     */
    static Map getUploadPhotos(FeedbackActivity activity) {
        return activity.uploadPhotos;
    }

    static FinishRunnable getFinishRunnable(FeedbackActivity activity) {
        return activity.mFinishRunnable;
    }

    static void setCountUploadImageSuccess(FeedbackActivity feedbackActivity, int newValue) {
        feedbackActivity.countUploadImageSuccess = newValue;
    }

    static int getCountUploadImageSuccess(FeedbackActivity feedbackActivity) {
        return feedbackActivity.countUploadImageSuccess;
    }

    static int getCountImageUpload(FeedbackActivity feedbackActivity) {
        return feedbackActivity.countImageUpload;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result that carries data for request 1016 is handled; a cancelled pick
        // leaves the selection unchanged.
        if (data != null && resultCode == Activity.RESULT_OK) {
            if (requestCode == 1016) {
                ArrayList<String> paths = data.getStringArrayListExtra("data");
                if (Utilities.notEmpty(paths)) {
                    // removeAll followed by addAll keeps each path once and moves re-picked paths
                    // to the end; for example, photos [a, b] with paths [b, c] becomes [a, b, c].
                    photos.removeAll(paths);
                    photos.addAll(paths);
                    tvSendImageFeedback.setText(getString(AppResources.string.feedback_send_us_your_screenshots) + " " + photos.size() + "/5");
                    feeds.clear();
                    feeds.addAll(photos);
                    int index = feeds.size();
                    for (int i = index; i < MAX_PHOTOS; i++) {
                        feeds.add(i);
                    }
                    feeds.add(-1);
                    // The adapter receives only the newly picked paths, not the rebuilt feeds
                    // list.
                    imageAdapter.addItems(paths);
                }
            }
        }
    }

    /**
     * Blank or whitespace-only text shows a notice dialog and sends nothing. Otherwise, each photo
     * is uploaded first, or, with no photos, the send is scheduled directly.
     */
    public void onBtnSendFeedbackClicked() {
        if (etContent.getText() == null
                || etContent.getText().toString().trim().length() <= 0) {
            // chua nhap noi dung phan hoi
            final DialogConfirm dialogConfirm = new DialogConfirm.Builder(1)
                    .setTitle(getString(AppResources.string.notification))
                    .setMessage(getString(AppResources.string.feedback_title_notify_not_content))
                    .setTitleRightButton(AppResources.string.close)
                    .create();
            dialogConfirm.show(getSupportFragmentManager(), "");

        } else {
            isSend = true;
            if (photos != null && photos.size() > 0) {
                showLoadingDialog("", AppResources.string.loading);
                // Set before any upload starts, so the finish counter has its target from the
                // first callback.
                countImageUpload = photos.size();
                for (String photo : photos) {
                    FeedbackActivity.uploadPhoto(this, photo, -1);
                }
            } else {
                // With no photos, the send still goes through the 300 ms delayed runnable.
                startFeedbackUpload();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Makes the status bar transparent and lays the content out behind it.
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        setContentView(AppResources.layout.activity_feedback_v5);
        // Views must be bound and mFileApi created before initView and any send, since both use
        // them.
        ivBack = findViewById(AppResources.id.icBackToolbar);
        etContent = findViewById(AppResources.id.edtInputFeedback);
        recPhoto = findViewById(AppResources.id.recyclerViewImageFeedback);
        tvSend = findViewById(AppResources.id.tvSend);
        tvSendImageFeedback = findViewById(AppResources.id.tvSendImageFeedback);
        mFileApi = new FileApiImpl();
        initView();
        ivBack.setOnClickListener(v -> {
            finish();
        });
        tvSend.setOnClickListener(v -> {
            onBtnSendFeedbackClicked();
        });
    }

    /**
     * Detaching each helper turns any later callback or run into a no-op. Removing the posted
     * runnables stops a pending send or auto-close from running on a destroyed screen.
     */
    @Override
    protected void onDestroy() {
        if (mPositiveListener != null) {
            mPositiveListener.setFeedbackActivity(null);
        }
        if (mUploadRunnable != null) {
            mUploadRunnable.setFeedbackActivity(null);
            recPhoto.removeCallbacks(mUploadRunnable);
        }
        if (mFinishRunnable != null) {
            mFinishRunnable.setFeedbackActivity(null);
            recPhoto.removeCallbacks(mFinishRunnable);
        }
        if (onPhotoListener != null) {
            onPhotoListener.setFeedbackActivity(null);
        }
        if (imageAdapter != null) {
            imageAdapter.removeObservable();
            imageAdapter = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        // Hides the keyboard from the input field whenever the screen is paused.
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(etContent.getWindowToken(), 0);
        }

        super.onPause();
    }

    /**
     * photosCode holds image paths, not codes; each path is mapped through uploadPhotos below. The
     * method clears isSend, hides the loading dialog and shows a success dialog whose right button
     * closes the screen.
     */
    private void feedback(String content, ArrayList<String> photosCode) {
        isSend = false;
        hideLoadingDialog();
        DialogConfirm dialogConfirm = new DialogConfirm.Builder(1)
                .setTitle(getString(AppResources.string.feedback_title_notify))
                .setMessage(getString(AppResources.string.feedback_title_notify_send_feedback_success))
                .setTitleRightButton(AppResources.string.ok)
                .create();
        dialogConfirm.setSelectListener(new BaseDialogFragment.DialogListener() {
            @Override
            public void dialogLeftClick() {

            }

            @Override
            public void dialogRightClick(int which) {
                FeedbackActivity.this.finish();
            }

            @Override
            public void onDismiss() {
                DialogListenerDefaults.handleDismiss(this);
            }

            @Override
            public void onClickClose() {
                DialogListenerDefaults.handleClickClose(this);
            }

            @Override
            public void onResend() {
                DialogListenerDefaults.handleResend(this);
            }
        });
        dialogConfirm.show(getSupportFragmentManager(), "");
        // Restarting the 15 s timer keeps one pending auto-close. The screen closes on the
        // dialog's button or when the timer fires, whichever comes first.
        recPhoto.removeCallbacks(mFinishRunnable);
        recPhoto.postDelayed(mFinishRunnable, 15000L);
        ArrayList<String> listCode = new ArrayList<>();
        if (Utilities.notEmpty(photosCode)) {
            for (String pathImage : photosCode) {
                // A path with no entry in uploadPhotos contributes null to listCode.
                listCode.add(uploadPhotos.get(pathImage));
            }
        }
        // The request is issued after the success dialog is already showing.
        mFileApi.feedback(content, listCode);

    }

    /**
     * Posted by startFeedbackUpload; runs the final submit only while an activity is still
     * attached.
     */
    private static class UploadRunnable implements Runnable {
        private FeedbackActivity feedbackActivity;

        @Override
        public void run() {
            if (feedbackActivity != null) {
                triggerFeedback(feedbackActivity);
            }
        }

        void setFeedbackActivity(FeedbackActivity activity) {
            feedbackActivity = activity;
        }
    }

    /**
     * Cancels the pending auto-close before finishing, so FinishRunnable does not fire afterwards.
     */
    private static class PositiveListener implements com.tallaren.superapp.ui.dialog.PositiveListener<Object> {
        private FeedbackActivity feedbackActivity;

        @Override
        public void onPositive(Object data) {
            if (feedbackActivity != null) {
                feedbackActivity.recPhoto.removeCallbacks(getFinishRunnable(feedbackActivity));
                feedbackActivity.finish();
            }
        }

        void setFeedbackActivity(FeedbackActivity activity) {
            feedbackActivity = activity;
        }
    }

    /**
     * Auto-close task that feedback() posts with a 15 s delay.
     */
    private static class FinishRunnable implements Runnable {
        private FeedbackActivity feedbackActivity;

        void setFeedbackActivity(FeedbackActivity activity) {
            feedbackActivity = activity;
        }

        @Override
        public void run() {
            if (feedbackActivity != null) {
                feedbackActivity.finish();
            }
        }
    }

    /**
     * Forwards PhotoAdapter delete and add taps to the activity while one is attached.
     */
    private static class OnPhotoListener implements PhotoAdapter.OnPhotoListener {
        private FeedbackActivity feedbackActivity;

        @Override
        public void onDeletePhoto(String url) {
            if (feedbackActivity != null) {
                removePhotoFrom(feedbackActivity, url);
            }
        }

        @Override
        public void onGetPhoto() {
            if (feedbackActivity != null) {
                launchPhotoPicker(feedbackActivity);
            }
        }

        void setFeedbackActivity(FeedbackActivity activity) {
            feedbackActivity = activity;
        }
    }

    /**
     * Grid adapter whose items follow the layout of feeds. Path strings become removable photo
     * cells, the -1 marker becomes an add cell, and any other value becomes a placeholder cell
     * that also opens the picker.
     */
    public static class PhotoAdapter extends BaseAdapterV2<Object, LinearLayoutManager, PhotoAdapter.ViewHolder> {
        private static final int NON = 0;
        private static final int EMPTY = -1;

        private static final int PHOTO = 1;
        OnPhotoListener mOnPhotoListener;

        PhotoAdapter(Activity activity) {
            super(activity);
        }

        /**
         * Example for [a, 1, 2, 3, 4, -1]: position 0 is PHOTO, positions 1 to 4 are NON, and
         * position 5 is EMPTY.
         */
        @Override
        public int getItemViewType(int position) {
            Object item = items.get(position);
            if (item instanceof String) {
                return PHOTO;
            } else if (Utilities.equals(item, Integer.valueOf(-1))) {
                return EMPTY;
            } else {
                return NON;
            }
        }

        void setOnPhotoListener(OnPhotoListener onPhotoListener) {
            mOnPhotoListener = onPhotoListener;
        }

        @Override
        public void onBindViewHolder(@NonNull PhotoAdapter.ViewHolder holder, int position) {
            holder.bindData(items, position);
        }

        @Override
        public PhotoAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Unknown view types fall through to PhotoHolder.
            switch (viewType) {
                case EMPTY: {
                    return new EmptyHolder(activity, layoutInflater, parent);
                }
                case NON: {
                    return new NonHolder(activity, layoutInflater, parent);
                }
                default:
                case PHOTO: {
                    return new PhotoHolder(activity, layoutInflater, parent);
                }
            }
        }

        /**
         * The listener is set on attach and cleared on detach, so only holders on screen forward
         * clicks.
         */
        @Override
        public void onViewAttachedToWindow(@NonNull PhotoAdapter.ViewHolder holder) {
            super.onViewAttachedToWindow(holder);
            holder.setOnPhotoListener(mOnPhotoListener);
        }

        @Override
        public void onViewDetachedFromWindow(@NonNull PhotoAdapter.ViewHolder holder) {
            super.onViewDetachedFromWindow(holder);
            holder.setOnPhotoListener(null);
        }

        interface OnPhotoListener {
            void onDeletePhoto(String photo);

            void onGetPhoto();
        }

        /**
         * Placeholder cell; a tap anywhere on it asks for the picker.
         */
        private static class NonHolder extends PhotoAdapter.ViewHolder implements View.OnClickListener {
            NonHolder(Activity activity, LayoutInflater layoutInflater, ViewGroup parent) {
                super(layoutInflater.inflate(AppResources.layout.item_feedback_non, parent, false));
                itemView.setOnClickListener(this);
            }

            @Override
            public void onClick(View v) {
                if (mOnPhotoListener != null) {
                    mOnPhotoListener.onGetPhoto();
                }
            }
        }

        /**
         * Cell for the -1 marker; a tap anywhere on it also asks for the picker.
         */
        private static class EmptyHolder extends PhotoAdapter.ViewHolder implements View.OnClickListener {
            EmptyHolder(Activity activity, LayoutInflater layoutInflater, ViewGroup parent) {
                super(layoutInflater.inflate(AppResources.layout.item_feedback_empty, parent, false));
                itemView.setOnClickListener(this);
            }

            @Override
            public void onClick(View v) {
                if (mOnPhotoListener != null) {
                    mOnPhotoListener.onGetPhoto();
                }
            }
        }

        /**
         * Only the close icon reacts to taps; it reports the bound path for deletion.
         */
        public static class PhotoHolder extends PhotoAdapter.ViewHolder implements View.OnClickListener {
            ImageView ivClose;
            private String photo;

            PhotoHolder(Activity activity, LayoutInflater layoutInflater, ViewGroup parent) {
                super(layoutInflater.inflate(AppResources.layout.item_feedback_photo, parent, false));
                ivClose = itemView.findViewById(AppResources.id.iv_close);
                ivClose.setOnClickListener(this);
            }

            @Override
            public void bindData(ArrayList<Object> items, int position) {
                // photo keeps its previous value when the item at this position is not a String.
                super.bindData(items, position);
                Object item = items.get(position);
                if (item instanceof String) {
                    photo = (String) item;
                }
            }

            @Override
            public void onClick(View v) {
                // Skips empty paths and detached holders, which have no listener.
                if (mOnPhotoListener != null && Utilities.notEmpty(photo)) {
                    mOnPhotoListener.onDeletePhoto(photo);
                }
            }
        }

        /**
         * Base holder carrying the listener that the adapter sets on attach and clears on detach.
         */
        public static class ViewHolder extends BaseAdapterV2.ViewHolder {
            OnPhotoListener mOnPhotoListener;

            ViewHolder(View itemView) {
                super(itemView);
            }

            void setOnPhotoListener(OnPhotoListener onPhotoListener) {
                mOnPhotoListener = onPhotoListener;
            }
        }
    }
}
