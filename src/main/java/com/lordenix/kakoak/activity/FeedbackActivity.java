/*
 * Screen where the user types feedback text, picks screenshots through ImageBrowserActivity and
 * sends both. Pressing send uploads each selected image through FeedbackApi, and each completion
 * or error raises finishedUploads. When that count reaches expectedUploads, a delayed
 * SubmitRunnable checks UploadManager for uploads still in progress, then sends the text with the
 * server codes collected in uploadedCodes. Small static helpers (two runnables, a dialog callback
 * and an adapter bridge) hold the activity and are cut loose in onDestroy, so late callbacks do
 * nothing. The nested PhotoAdapter maps a mixed list of paths, placeholder indices and a -1 marker
 * onto three cell kinds.
 */
package com.lordenix.kakoak.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.TextInputEditText;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;
import butterknife.Unbinder;

import com.lordenix.kakoak.adapter.feedback.GridSpacingDecoration;
import com.lordenix.kakoak.adapter.feedback.ImageSelectAdapter;
import com.lordenix.kakoak.common.api.ApiCallback;
import com.lordenix.kakoak.common.api.FeedbackApi;
import com.lordenix.kakoak.common.api.FeedbackApiImpl;
import com.lordenix.kakoak.ui.dialog.DialogCallback2;
import com.lordenix.kakoak.ui.tabvideo.BaseActivity;
import com.lordenix.kakoak.ui.tabvideo.BaseRecyclerAdapter;
import com.lordenix.kakoak.util.ListUtils;
import com.lordenix.kakoak.v5.dialog.DialogConfirm;
import com.lordenix.kakoak.v5.home.base.BaseDialogFragment;
import com.lordenix.upload.UploadLayout;
import com.lordenix.upload.UploadManager;
import com.lordenix.upload.UploadTask;
import com.tallaren.superapp.R;

import io.reactivex.functions.Consumer;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class FeedbackActivity extends BaseActivity {
    @BindView(R.id.icBackToolbar)
    AppCompatImageView ivBack;

    @BindView(R.id.edtInputFeedback)
    TextInputEditText etContent;

    @BindView(R.id.recyclerViewImageFeedback)
    RecyclerView recPhoto;

    @BindView(R.id.tvSend)
    AppCompatTextView tvSend;

    @BindView(R.id.tvSendImageFeedback)
    AppCompatTextView tvSendImageFeedback;

    /**
     * Maps each image path to the "code" field of its upload response; a code is stored only while
     * that path is still selected.
     */
    private Map<String, String> uploadedCodes;
    /**
     * Grid model rebuilt on every selection change: the selected paths, then Integer placeholders
     * up to five entries, then a -1 marker. With two paths it is [p1, p2, 2, 3, 4, -1].
     */
    private ArrayList<Object> photoItems;
    /**
     * Paths the user picked, in picking order; a path picked again moves to the end instead of
     * appearing twice.
     */
    private ArrayList<String> selectedImagePaths;
    private FeedbackApi feedbackApi;
    /**
     * Counts upload callbacks received, whether completions or errors, and is compared with
     * expectedUploads to decide when to submit.
     */
    private int finishedUploads;
    /**
     * Number of uploads started by the send press; it is set before the upload loop.
     */
    private int expectedUploads;
    /**
     * Position emitted by the grid's add-click stream, recorded just before the picker opens.
     */
    private int clickedPosition;
    private Unbinder unbinder;

    private ImageSelectAdapter imageAdapter;
    private PhotoActionBridge adapterCallback;
    private DialogCloseCallback dialogCallback;
    private SubmitRunnable submitRunnable;
    private FinishRunnable finishRunnable;

    /**
     * True from a valid send press until submitFeedback runs.
     */
    private boolean sending = false;

    /**
     * Opens the screen from a sliding-fragment host with a plain explicit intent that carries no
     * extras.
     */
    public static void start(BaseSlidingFragmentActivity activity) {
        Intent intent = new Intent(activity, FeedbackActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // On API 23+ the light-status-bar flag darkens the status icons so they stay visible on
        // the white bar.
        if (Build.VERSION.SDK_INT >= 23) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            getWindow().setStatusBarColor(ContextCompat.getColor(this, com.brirodor.R.color.white));
        } else {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            // On API 21-22 the bar-background flag is added before setStatusBarColor so the color
            // is drawn; below 21 only the visibility flag above is applied.
            if (Build.VERSION.SDK_INT >= 21) {
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                getWindow().setStatusBarColor(ContextCompat.getColor(this, com.brirodor.R.color.white));
            }
        }

        setContentView(R.layout.activity_feedback_v5);
        unbinder = ButterKnife.bind(this);

        feedbackApi = new FeedbackApiImpl();

        // This runs after ButterKnife.bind because it configures the bound views and creates the
        // helper objects that onDestroy later detaches.
        onCaptureImage();
    }

    @Override
    protected void onPause() {
        // Hides the keyboard opened for etContent before the screen leaves the foreground;
        // getSystemService can return null, hence the check.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(etContent.getWindowToken(), 0);
        }

        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Clearing each helper's activity turns any late run or callback into a no-op instead of
        // touching a destroyed screen.
        if (dialogCallback != null) {
            dialogCallback.setActivity(null);
        }

        // Pending submit and 15 s finish posts are removed from recPhoto's queue here; this must
        // come before unbind, which sets recPhoto to null.
        if (submitRunnable != null) {
            submitRunnable.setActivity(null);
            recPhoto.removeCallbacks(submitRunnable);
        }

        if (finishRunnable != null) {
            finishRunnable.setActivity(null);
            recPhoto.removeCallbacks(finishRunnable);
        }

        if (adapterCallback != null) {
            adapterCallback.setActivity(null);
        }

        if (imageAdapter != null) {
            imageAdapter.release();
            imageAdapter = null;
        }

        // Unbinding comes last: it nulls the bound views and removes the toolbar and send click
        // listeners.
        if (unbinder != null) {
            unbinder.unbind();
        }

        super.onDestroy();
    }

    @OnClick(R.id.icBackToolbar)
    public void onIvBackClicked() {
        finish();
    }

    @OnClick(R.id.tvSend)
    @Optional
    public void onBtnSendFeedbackClicked() {

        // Whitespace-only text counts as empty because trim() leaves length 0; the user gets a
        // notice dialog, and nothing is uploaded or sent.
        if (etContent.getText() == null || etContent.getText().toString().trim().length() <= 0) {
            new DialogConfirm.DialogConfirmBuilder(1)
                    .setTitle(getString(R.string.notification))
                    .setMessage(getString(R.string.feedback_title_notify_not_content))
                    .setButtonText(R.string.close)
                    .build()
                    .show(getSupportFragmentManager(), "");
            return;
        }
        sending = true;
        // With screenshots, every path is uploaded and the submit waits until each upload has
        // reported back; with none, the submit is scheduled directly.
        if (selectedImagePaths != null && selectedImagePaths.size() > 0) {
            showDialogWithMessageRes("", R.string.loading);

            // expectedUploads must be set before the loop, since every callback compares
            // finishedUploads against it.
            expectedUploads = selectedImagePaths.size();
            for (String path : selectedImagePaths) {
                uploadImage(this, path, -1);
            }
        } else {
            onToggleScreen();
        }
    }

    /**
     * Removing before posting keeps at most one pending submit, so repeated triggers within 300 ms
     * still submit once.
     */
    private void onToggleScreen() {
        recPhoto.removeCallbacks(submitRunnable);
        recPhoto.postDelayed(submitRunnable, 300);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result with data from picker request 1016 is handled; cancelling the
        // picker leaves the selection unchanged.
        if (data != null && resultCode == RESULT_OK) {
            if (requestCode == 1016) {
                ArrayList<String> result = data.getStringArrayListExtra("data");
                if (ListUtils.isNotEmpty(result)) {
                    // removeAll followed by addAll drops duplicates and moves re-picked paths to
                    // the end: selected [a, b] plus result [b, c] becomes [a, b, c].
                    selectedImagePaths.removeAll(result);
                    selectedImagePaths.addAll(result);

                    tvSendImageFeedback.setText(getString(R.string.feedback_send_us_your_screenshots) + " " + this.selectedImagePaths.size() + "/5");
                    photoItems.clear();
                    photoItems.addAll(selectedImagePaths);

                    // Pads the list with Integer indices up to five entries, then appends the -1
                    // marker that the adapter maps to the empty cell.
                    for (int i = photoItems.size(); i < 5; i++) {
                        photoItems.add(i);
                    }
                    photoItems.add(-1);

                    // Only the newly returned paths are handed to the adapter, not the rebuilt
                    // photoItems list.
                    imageAdapter.addImages((List) result);
                }
            }
        }
    }

    /**
     * One-time setup run from onCreate: it underlines the send label, creates the selection
     * collections and helper objects, and wires the image grid with its add and remove click
     * streams.
     */
    private void onCaptureImage() {
        // init
        tvSend.setPaintFlags(tvSend.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        tvSend.setText(R.string.send);
        photoItems = new ArrayList<>();
        selectedImagePaths = new ArrayList<>();
        uploadedCodes = new HashMap<>();

        adapterCallback = new PhotoActionBridge();
        adapterCallback.setActivity(this);
        finishRunnable = new FinishRunnable();
        finishRunnable.setActivity(this);
        submitRunnable = new SubmitRunnable();
        submitRunnable.setActivity(this);

        dialogCallback = new DialogCloseCallback();
        dialogCallback.setActivity(this);

        // Three-column grid for the screenshot cells.
        GridLayoutManager layoutManager = new GridLayoutManager(getApplicationContext(), 3);
        recPhoto.setLayoutManager(layoutManager);
        recPhoto.a(new GridSpacingDecoration(10, false, 3));
        imageAdapter = new ImageSelectAdapter(this);

        recPhoto.setNestedScrollingEnabled(false);
        recPhoto.setAdapter(imageAdapter);

        // With no selection yet, the model starts as [0, 1, 2, 3, 4, -1].
        for (int i = photoItems.size(); i < 5; i++) {
            photoItems.add(i);
        }
        photoItems.add(-1);

        imageAdapter.addClicks().b(new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                // The add-click stream emits the clicked position; the cast requires the value to
                // be an Integer.
                clickedPosition = (int) o;
                openImagePicker();
            }
        });

        imageAdapter.removeClicks().b(new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                // Remove clicks emit an image path, which is dropped from the selection through
                // onProfileClick.
                removePhoto((String) o);
            }

            public void removePhoto(String path) throws Exception {
                onProfileClick(path);
            }
        });

        // Shows the starting counter with 0 of 5 selected.
        tvSendImageFeedback.setText(getString(R.string.feedback_send_us_your_screenshots) + " " + this.selectedImagePaths.size() + "/5");
    }

    /**
     * Runs from SubmitRunnable after the uploads have reported back. If any selected path still
     * has an UploadManager task in PROGRESS, this run sends nothing; otherwise the text goes out
     * with the selected paths, or with an empty list when nothing is selected.
     */
    private void onSelectFromGallery() {
        boolean isUploading = false;

        if (ListUtils.isNotEmpty(selectedImagePaths)) {
            for (String img : selectedImagePaths) {
                UploadTask selectedTask = UploadManager.getInstance().getTask(img);
                if (selectedTask != null && selectedTask.getStatus() == UploadTask.UploadStatus.PROGRESS) {
                    isUploading = true;
                    break;
                }
            }

            if (!isUploading) {
                submitFeedback(etContent.getText().toString(), selectedImagePaths);
            }
        } else {
            submitFeedback(etContent.getText().toString(), new ArrayList<String>());
        }
    }

    private void submitFeedback(String content, ArrayList<String> images) {
        // Clears the sending flag and the loading dialog before showing the success dialog, whose
        // option closes the screen.
        sending = false;
        dismissLoadingDialog();

        DialogConfirm dialogConfirmSuccess = new DialogConfirm.DialogConfirmBuilder(1)
                .setTitle(getString(R.string.feedback_title_notify))
                .setMessage(getString(R.string.feedback_title_notify_send_feedback_success))
                .setButtonText(R.string.ok)
                .build();
        dialogConfirmSuccess.setListener(new BaseDialogFragment.DialogActionListener() {
            @Override
            public void onOptionSelected(int action) {
                finish();
            }

            @Override
            public void onLeftClicked() {
            }
        });
        dialogConfirmSuccess.show(getSupportFragmentManager(), "");

        // If the dialog goes unanswered, finishRunnable closes the screen 15 seconds later;
        // removing first prevents a second pending copy.
        recPhoto.removeCallbacks(finishRunnable);
        recPhoto.postDelayed(finishRunnable, 15000L);

        // Each path is looked up in uploadedCodes, and a path without a stored code adds null to
        // the list.
        ArrayList<String> imgCodes = new ArrayList<>();
        if (ListUtils.isNotEmpty(images)) {
            for (String path : images) {
                imgCodes.add(uploadedCodes.get(path));
            }
        }
        feedbackApi.sendFeedback(content, imgCodes);
    }

    private void openImagePicker() {
        // Asks the picker only for the remaining slots: with 2 selected, max_images is 3.
        int maxChoose = 5 - selectedImagePaths.size();
        Intent intent = new Intent(getApplicationContext(), ImageBrowserActivity.class);
        intent.putExtra("param_action", "action.SIMPLE_PICK");
        intent.putExtra("path_root", "/");
        intent.putExtra("accept_text", getResources().getString(R.string.action_done));
        intent.putExtra("show_take_and_gallery", 0);
        intent.putExtra("crop_size", 0);
        intent.putExtra("max_images", maxChoose);
        // Intent extras are keyed by name, so this second param_action replaces the earlier
        // SIMPLE_PICK value.
        intent.putExtra("param_action", "action.MULTIPLE_PICK");
        startActivityForResult(intent, 1016);
    }

    /**
     * Removes a path from the selection, refreshes the n/5 counter and rebuilds photoItems with
     * the same padding and -1 marker; a path that is not in the list leaves the selection
     * unchanged.
     */
    private void onProfileClick(String filePath) {
        selectedImagePaths.remove(filePath);
        tvSendImageFeedback.setText(getString(R.string.feedback_send_us_your_screenshots) + " " + selectedImagePaths.size() + "/5");

        photoItems.clear();

        photoItems.addAll(selectedImagePaths);

        for (int i = photoItems.size(); i < 5; i++) {
            photoItems.add(i);
        }
        photoItems.add(-1);
    }


    /**
     * Static, with a WeakReference, so the pending API callback does not keep the activity alive;
     * each callback re-reads the reference and returns if the activity is gone.
     */
    private static void uploadImage(FeedbackActivity activity, final String filePath, int uploadType) {
        final WeakReference<FeedbackActivity> activityRef = new WeakReference<>(activity);
        // Hands the path to UploadManager; onSelectFromGallery later looks up this path's task,
        // and onComplete removes it.
        UploadManager.getInstance().upload(filePath, null);

        FeedbackActivity act = activityRef.get();
        if (act == null) return;

        act.feedbackApi.uploadPhoto(filePath, new ApiCallback<String>() {
            @Override
            public void onProgress(float percent) {

            }

            @Override
            public void onSuccess(String message, String data) throws JSONException {
                // The response body must parse as JSON; if parsing fails, a JSONException leaves
                // onSuccess before any code is stored.
                JSONObject object = new JSONObject(data);
                FeedbackActivity current = activityRef.get();
                if (current == null) return;
                // A path removed while its upload was running gets no code stored.
                if (current.selectedImagePaths.contains(filePath)) {
                    current.uploadedCodes.put(filePath, object.optString("code"));
                }
            }

            @Override
            public void onError(String errorCode) {
                FeedbackActivity current = activityRef.get();
                if (current == null) return;
                // Errors count as finished, so the submit still fires once the other uploads are
                // done. onToggleScreen only posts the submit 300 ms later, so the failed path is
                // removed below before the submit runs.
                current.finishedUploads++;

                if (current.finishedUploads == current.expectedUploads) {
                    current.onToggleScreen();
                }

                current.onProfileClick(filePath);
                current.showToastResAsync(R.string.e500_internal_server_error);
            }

            @Override
            public void onComplete() {
                // The UploadManager task is removed before the activity check, so it is released
                // even after the screen is gone.
                UploadManager.getInstance().remove(filePath);
                FeedbackActivity current = activityRef.get();
                if (current == null) return;
                // With two images, the second onComplete brings finishedUploads to 2, equal to
                // expectedUploads, and schedules the submit.
                current.finishedUploads++;

                if (current.finishedUploads == current.expectedUploads) {
                    current.onToggleScreen();
                }
            }
        });
    }

    /**
     * RecyclerView adapter over a mixed item list; items, activity and inflater are inherited from
     * BaseRecyclerAdapter, and holders carry the adapter's listener only while attached.
     */
    public static class PhotoAdapter extends BaseRecyclerAdapter {

        PhotoAdapter.PhotoActionListener listener;

        public PhotoAdapter.ClickableHolder createHolder(ViewGroup parent, int viewType) {
            // View types come from getItemViewType: -1 gives the empty cell, 0 the add cell, and 1
            // (a String path) the photo cell.
            switch (viewType) {
                case -1:
                    return new EmptyHolder(activity, inflater, parent);

                case 0:
                    return new AddHolder(activity, inflater, parent);

                default:
                    return new PhotoHolder(activity, inflater, parent);

            }
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindHolder((ClickableHolder) holder, position);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createHolder(parent, viewType);
        }

        @Override
        public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
            attachHolder((ClickableHolder) holder);
        }

        @Override
        public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
            detachHolder((ClickableHolder) holder);
        }

        /**
         * Paths map to 1, items equal to -1 map to -1, and Integer placeholders map to 0. For [p1,
         * 1, 2, 3, 4, -1], positions 0 to 5 give 1, 0, 0, 0, 0, -1.
         */
        @Override
        public int getItemViewType(int position) {
            Object item = items.get(position);
            if (item instanceof String)
                return 1;
            else if (ListUtils.isEqual(item, -1))
                return -1;
            else return 0;
        }

        public void bindHolder(PhotoAdapter.ClickableHolder holder, int pos) {
            holder.bind(items, pos);
        }

        /**
         * The listener is dropped on detach, so an off-screen holder cannot trigger an add or a
         * remove.
         */
        public void detachHolder(PhotoAdapter.ClickableHolder holder) {
            super.onViewDetachedFromWindow(holder);
            holder.setListener(null);
        }

        protected PhotoAdapter() {
            super((Activity) null);
        }

        public void attachHolder(PhotoAdapter.ClickableHolder holder) {
            super.onViewAttachedToWindow(holder);
            holder.setListener(listener);
        }

        /**
         * Base for the three cell kinds; it holds the listener that attachHolder sets and
         * detachHolder clears.
         */
        public static class ClickableHolder extends BaseRecyclerAdapter.BaseViewHolder {

            PhotoActionListener listener;

            ClickableHolder(View itemView) {
                super(itemView);
            }

            void setListener(PhotoActionListener listener) {
                this.listener = listener;
            }
        }

        /**
         * Cell actions: an add request, or removal of the photo whose path is passed.
         */
        interface PhotoActionListener {
            void onAddClick();

            void onRemoveClick(String filePath);
        }

        /**
         * Photo cell: it shows its path in an UploadLayout and reports that path when the close
         * icon is tapped.
         */
        public static class PhotoHolder extends ClickableHolder implements View.OnClickListener {
            @BindView(R.id.upload_layout)
            UploadLayout uploadLayout;
            @BindView(R.id.iv_close)
            ImageView ivClose;

            private String imagePath;

            PhotoHolder(Activity activity, LayoutInflater inflater, ViewGroup container) {
                super(inflater.inflate(R.layout.item_feedback_photo, container, false));
                ivClose.setOnClickListener(this);
            }

            @Override
            public void bind(ArrayList<Object> list, int pos) {
                super.bind(list, pos);

                Object item = list.get(pos);
                // A non-String item leaves imagePath as set by the last String bind.
                if (item instanceof String) {
                    this.imagePath = (String) item;
                    uploadLayout.setFilePath(imagePath);
                }
            }

            @Override
            public void onClick(View v) {
                // The click is ignored when there is no listener or when ListUtils.hasText rejects
                // imagePath.
                if (listener != null && ListUtils.hasText(imagePath)) {
                    listener.onRemoveClick(imagePath);
                }
            }
        }

        /**
         * Cell for a free slot; tapping anywhere on it asks for the picker.
         */
        private static class AddHolder extends ClickableHolder implements View.OnClickListener {

            AddHolder(Activity activity, LayoutInflater inflater, ViewGroup container) {
                super(inflater.inflate(R.layout.item_feedback_non, container, false));
                itemView.setOnClickListener(this);
            }

            @Override
            public void onClick(View v) {
                if (listener != null) listener.onAddClick();
            }
        }

        /**
         * Cell for the -1 marker; it also reports an add click.
         */
        private static class EmptyHolder extends ClickableHolder implements View.OnClickListener {
            EmptyHolder(Activity activity, LayoutInflater inflater, ViewGroup container) {
                super(inflater.inflate(R.layout.item_feedback_empty, container, false));
                itemView.setOnClickListener(this);
            }

            @Override
            public void onClick(View v) {
                if (listener != null) listener.onAddClick();
            }
        }
    }

    /**
     * A static nested class holds an explicit activity field instead of an implicit outer
     * reference, so onDestroy can cut the link with setActivity(null).
     */
    private static class PhotoActionBridge implements PhotoAdapter.PhotoActionListener {

        private FeedbackActivity activity;

        void setActivity(FeedbackActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onAddClick() {
            if (activity != null) activity.openImagePicker();
        }

        @Override
        public void onRemoveClick(String filePath) {
            if (activity != null) activity.onProfileClick(filePath);
        }
    }

    /**
     * Posted on recPhoto by onToggleScreen, so the in-progress check and the submit run on the UI
     * thread.
     */
    private static class SubmitRunnable implements Runnable {

        private FeedbackActivity activity;

        void setActivity(FeedbackActivity activity) {
            this.activity = activity;
        }

        @Override
        public void run() {
            if (activity != null)
                activity.onSelectFromGallery();
        }
    }

    /**
     * Posted by submitFeedback to close the screen after 15 seconds.
     */
    private static class FinishRunnable implements Runnable {

        private FeedbackActivity activity;

        void setActivity(FeedbackActivity activity) {
            this.activity = activity;
        }

        @Override
        public void run() {
            if (activity != null) activity.finish();
        }
    }

    /**
     * Dialog callback whose positive action cancels the pending 15 s finish and closes the screen
     * at once.
     */
    private static class DialogCloseCallback implements DialogCallback2<Object> {

        private FeedbackActivity activity;

        void setActivity(FeedbackActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onPositive(Object object) {
            if (activity != null) {
                // Removing the timer first keeps finish from being triggered a second time.
                activity.recPhoto.removeCallbacks(activity.finishRunnable);
                activity.finish();
            }
        }
    }
}
