/*
 * Shows a preview of one sticker collection, looked up in the sticker store by an id passed in the
 * fragment arguments, and lets the user download, update or delete it. The steps depend on call
 * order. onAttach caches the activity, resources and StickerBusiness. onCreate uses that business
 * object to load the collection. onCreateView then binds the views and the click handlers that
 * need the collection. A download runs in DownloadStickerAsynctask, whose callbacks drive a
 * progress dialog. A delete goes through a confirmation dialog that calls back into
 * onIconClickListener with type 150. mHandler is non-null only between onResume and onPause, and
 * the callbacks use it as a foreground flag.
 */
package com.tallaren.superapp.fragment.sticker;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.tallaren.superapp.R;
import com.tallaren.superapp.activity.StickerActivity;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.business.StickerBusiness;
import com.tallaren.superapp.database.model.StickerCollection;
import com.tallaren.superapp.helper.ConfigLocalized;
import com.tallaren.superapp.helper.PopupHelper;
import com.tallaren.superapp.helper.images.ImageLoaderManager;
import com.tallaren.superapp.listeners.ClickListener;
import com.tallaren.superapp.task.DownloadStickerAsynctask;
import com.tallaren.superapp.ui.ProgressLoading;
import com.tallaren.superapp.util.Log;

public class PreviewStickerFragment extends Fragment implements ClickListener.IconListener, DownloadStickerAsynctask.DownloadStickerCallBack {
    private static final String TAG = "PreviewStickerFragment";
    private static final int READ_SIZE = 32 * 1024;
    /**
     * Set in onAttach by casting the host activity, so the fragment can only be attached to a
     * StickerActivity; any other host throws ClassCastException.
     */
    private StickerActivity mActivity;
    private ApplicationController mApplicationController;
    private Resources mRes;
    private Toolbar mToolBar;
    private ImageView mBtnMore;
    /**
     * Read from the arguments as an int and widened to long for the store lookup.
     */
    private long mCollectionId;
    /**
     * Nothing is ever posted to this handler. Its nullness only tells the download callbacks
     * whether the fragment is resumed.
     */
    private Handler mHandler;

    private StickerCollection mStickerCollection;
    private StickerBusiness mStickerBusiness;
    /**
     * Set to this fragment in onResume and handed to the delete confirmation dialog, which reports
     * back through onIconClickListener.
     */
    private ClickListener.IconListener mIconListener;

    private TextView mTvwCollectionName;
    private TextView mTvwCollectionAmount;
    private ImageView mImgCollectionAvatar;
    private ImageView mImgCollectionPreview;
    /**
     * Comes from the arguments, is forced true in onCreate when the server copy is newer, and is
     * cleared after a successful download. While true, the button shows Update and a click
     * downloads instead of offering delete.
     */
    private boolean isUpdateSticker;
    private Button mBtnCollectionDownload;
    private RelativeLayout layoutCollectionInfo;

    private ProgressLoading progressBar;
    private LinearLayout mLayoutRetry;
    private TextView mTvwMessage;
    private Button mBtnRetry;

    /**
     * Needs mActivity for the toolbar and mStickerCollection from onCreate. If the collection is
     * null, the info layout and progress bar keep their layout defaults and no button style is
     * applied.
     */
    private void findComponentViews(View rootView) {
        mTvwCollectionName = (TextView) rootView.findViewById(R.id.more_sticker_name);
        mTvwCollectionAmount = (TextView) rootView.findViewById(R.id.more_sticker_amount);
        mImgCollectionAvatar = (ImageView) rootView.findViewById(R.id.more_sticker_avatar);
        mImgCollectionPreview = (ImageView) rootView.findViewById(R.id.img_preview);
        mBtnCollectionDownload = (Button) rootView.findViewById(R.id.more_sticker_download_button);
        layoutCollectionInfo = (RelativeLayout) rootView.findViewById(R.id.layout_collection_info);

        progressBar = rootView.findViewById(R.id.progress_loading);
        mLayoutRetry = rootView.findViewById(R.id.layout_retry);
        mLayoutRetry.setVisibility(View.GONE);
        mTvwMessage = rootView.findViewById(R.id.text_message);
        mBtnRetry = rootView.findViewById(R.id.btn_retry);

        mImgCollectionPreview.setVisibility(View.GONE);
        mToolBar = mActivity.getToolBarView();
        mBtnMore = (ImageView) mToolBar.findViewById(R.id.ab_more_btn);
        mBtnMore.setVisibility(View.GONE);
        if (mStickerCollection != null) {
            progressBar.setVisibility(View.GONE);
            layoutCollectionInfo.setVisibility(View.VISIBLE);
            setButtonByColection(mStickerCollection);
            // The preview is skipped when its path is empty or is the literal text "null".
            // Otherwise the path is appended to the API domain constant.
            if (!TextUtils.isEmpty(mStickerCollection.getCollectionPreviewPath())
                    && !"null".equals(mStickerCollection.getCollectionPreviewPath())) {
                String preview = ConfigLocalized.DOMAIN_KAKOAK_API + mStickerCollection.getCollectionPreviewPath();
                Log.i(TAG, "preview " + preview);
                // The progress bar is shown again for the image request and hidden in both
                // listener callbacks. Returning false lets Glide go on with its normal handling of
                // the result or failure.
                progressBar.setVisibility(View.VISIBLE);
                mImgCollectionPreview.setVisibility(View.VISIBLE);
                Glide.with(mActivity)
                        .load(preview)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                progressBar.setVisibility(View.GONE);
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(@NonNull Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                progressBar.setVisibility(View.GONE);
                                return false;
                            }
                        })
                        .into(mImgCollectionPreview);
            }
        }
    }

    /**
     * The two keys written here are the ones onCreate reads back.
     */
    public static PreviewStickerFragment newInstance(int collectionId, boolean isUpdate) {
        PreviewStickerFragment previewStickerFragment = new PreviewStickerFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("sticker_collection_id", collectionId);
        bundle.putBoolean("update_sticker", isUpdate);
        previewStickerFragment.setArguments(bundle);
        return previewStickerFragment;
    }

    /**
     * A downloaded collection gets a red Delete button; anything else gets a purple Free download
     * button. Update mode is not considered here, so setViewCollection overrides the button
     * afterwards.
     */
    private void setButtonByColection(StickerCollection collection) {
        if (collection.isDownloaded()) {
            mBtnCollectionDownload.setBackgroundResource(R.drawable.selector_rec_w_border_red);
            mBtnCollectionDownload.setText(mActivity.getString(R.string.delete));
            mBtnCollectionDownload.setTextColor(ContextCompat.getColor(mActivity, R.color.bg_button_red));
        } else {
            mBtnCollectionDownload.setBackgroundResource(R.drawable.selector_rec_w_border_purple);
            mBtnCollectionDownload.setText(mActivity.getString(R.string.free_download));
            mBtnCollectionDownload.setTextColor(ContextCompat.getColor(mActivity, R.color.bg_kakoak));
        }
    }

    private void setViewCollection(final StickerCollection collection) {
        mTvwCollectionName.setText(collection.getCollectionName());
        String amount;
        // Only counts above 1 use the plural string, so 0 and 1 both take the singular form. For
        // example, 3 gives "3 " plus stickers_text and 1 gives "1 " plus stickers_text_single.
        if (collection.getNumberSticker() > 1)
            amount = collection.getNumberSticker() + " " + mRes.getString(R.string.stickers_text);
        else
            amount = collection.getNumberSticker() + " " + mRes.getString(R.string.stickers_text_single);
        mTvwCollectionAmount.setText(amount);
        String fullAvatarLink = ConfigLocalized.DOMAIN_KAKOAK_API + collection.getCollectionIconPath();
        Log.i(TAG, "fullAvatarLink " + fullAvatarLink);
        ImageLoaderManager.getInstance(mApplicationController).displayStickerNetwork(mImgCollectionAvatar, fullAvatarLink);
        // This runs after setButtonByColection has styled the button in findComponentViews, so
        // update mode wins over the Delete label.
        if (isUpdateSticker) {
            mBtnCollectionDownload.setText(mRes.getString(R.string.update));
            mBtnCollectionDownload.setBackgroundResource(R.drawable.selector_rec_w_border_purple);
            mBtnCollectionDownload.setTextColor(ContextCompat.getColor(mActivity, R.color.bg_kakoak));
        }
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    private void setViewListeners() {
        // The click lambda captures this local, so it always acts on the collection bound when the
        // listeners were set.
        final StickerCollection previewCollection = mStickerCollection;
        if (previewCollection != null) {
            setViewCollection(previewCollection);
            mBtnCollectionDownload.setOnClickListener(v -> {
                Log.i(TAG, "mSticker: " + previewCollection);
                // A click offers delete only for a downloaded collection outside update mode. The
                // request code 150 passed to the dialog is the type that onIconClickListener
                // checks.
                if (previewCollection.isDownloaded() && !isUpdateSticker) {
                    String content = String.format(mRes.getString(R.string.confirm_delete_sticker_collection), previewCollection.getCollectionName());
                    PopupHelper.getInstance().showDialogConfirm(mActivity, "", content,
                            mRes.getString(R.string.ok), mRes.getString(R.string.cancel),
                            mIconListener, previewCollection, 150);
                } else {
                    // Any earlier download task is cancelled and dropped before a new one starts,
                    // so the fragment holds at most one task. THREAD_POOL_EXECUTOR lets it run
                    // alongside other AsyncTasks instead of waiting on the default serial
                    // executor.
                    if (downloadStickerAsynctask != null) {
                        downloadStickerAsynctask.cancel(true);
                        downloadStickerAsynctask = null;
                    }
                    downloadStickerAsynctask = new DownloadStickerAsynctask(mApplicationController, previewCollection, isUpdateSticker, PreviewStickerFragment.this);
                    downloadStickerAsynctask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                }

            });

        }

        mBtnRetry.setOnClickListener(v -> {
        });
    }

    private ProgressDialog barProgressDialog;
    /**
     * Set when the user cancels or the dialog is dismissed, and reset in launchBarDialog. While
     * true, onPostExecute ignores the result.
     */
    private boolean isDownloadCancel = false;
    private DownloadStickerAsynctask downloadStickerAsynctask;
    public static final int progress_bar_type = 0;

    /**
     * Builds a new horizontal 0 to 100 dialog for each download. The cancel button and the dismiss
     * listener both cancel the task and set isDownloadCancel. The dismiss listener also fires when
     * onPostExecute closes the dialog itself, by which time the task has already finished.
     */
    public void launchBarDialog(final String collectionName) {
        barProgressDialog = new ProgressDialog(mActivity);
        barProgressDialog.setTitle(mRes.getString(R.string.loading));
        barProgressDialog.setMessage(collectionName);
        barProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        Drawable progressDrawable = ContextCompat.getDrawable(mActivity, R.drawable.bg_voice_send_progress_bar);
        barProgressDialog.setProgressDrawable(progressDrawable);
        barProgressDialog.setProgress(0);
        barProgressDialog.setMax(100);
        // The back key can close the dialog, which goes through the dismiss listener; a touch
        // outside cannot.
        barProgressDialog.setCancelable(true);
        barProgressDialog.setCanceledOnTouchOutside(false);
        barProgressDialog.setButton(ProgressDialog.BUTTON_NEGATIVE, mRes.getString(R.string.cancel),
                (dialog, which) -> {
                    barProgressDialog.dismiss();
                    if (downloadStickerAsynctask != null) {
                        downloadStickerAsynctask.cancel(true);
                        downloadStickerAsynctask = null;
                    }
                    isDownloadCancel = true;
                });
        barProgressDialog.setOnDismissListener(dialog -> {
            if (downloadStickerAsynctask != null) {
                downloadStickerAsynctask.cancel(true);
                downloadStickerAsynctask = null;
            }
            isDownloadCancel = true;
        });
        // Reset just before showing, so a result from this new download is not swallowed by a
        // cancel from an earlier dialog.
        isDownloadCancel = false;
        barProgressDialog.show();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onAttach(Activity activity) {
        // Runs before onCreate, which depends on mStickerBusiness being set here.
        mActivity = (StickerActivity) activity;
        mRes = mActivity.getResources();
        mApplicationController = (ApplicationController) mActivity.getApplication();
        mStickerBusiness = mApplicationController.getStickerBusiness();
        super.onAttach(activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            isUpdateSticker = getArguments().getBoolean("update_sticker", false);
            mCollectionId = getArguments().getInt("sticker_collection_id");
            // The collection may be null if the id is not in the store. Every later use in this
            // method checks for that.
            mStickerCollection = mStickerBusiness.getStickerCollectionFromStoreById(mCollectionId);
            // Opening the preview clears the collection's new flag and saves it back to the store.
            if (mStickerCollection != null && mStickerCollection.isNew()) {
                mStickerCollection.setIsNew(false);
                mStickerBusiness.insertOrUpdate(mStickerCollection);
            }
            // Forces update mode for a downloaded collection whose local update time is older than
            // the server's. For example, local 100 and server 200 turn on update mode even when
            // the argument was false.
            if (mStickerCollection != null && mStickerCollection.isDownloaded()
                    && (mStickerCollection.getLastLocalUpdate() < mStickerCollection.getLastServerUpdate())) {
                isUpdateSticker = true;
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_preview_sticker, container, false);
        findComponentViews(rootView);
        setViewListeners();
        return rootView;
    }

    /**
     * Only type 150, the delete confirmation, is handled. After deletion, a non-zero collection
     * state closes the screen through onBackPressed; otherwise the button is restyled in place.
     */
    @Override
    public void onIconClickListener(View view, Object data, int type) {
        if (type == 150) {
            mStickerBusiness.deleteStickerCollection(mStickerCollection);
            if (mStickerCollection.getCollectionState() != 0) {
                mActivity.onBackPressed();
            } else {
                setButtonByColection(mStickerCollection);
            }
        }
    }

    @Override
    public void onPause() {
        // With the handler gone, progress and result callbacks that arrive while the fragment is
        // paused are dropped.
        mHandler = null;
        super.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Stores the collection id as a long under the same key the arguments use.
        outState.putLong("sticker_collection_id", mCollectionId);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onPostExecute(Boolean isSuccess, StickerCollection collection) {
        // A result is ignored after a cancel or dismiss, and also while the fragment is not
        // resumed.
        if (isDownloadCancel) return;
        if (mHandler != null) {
            if (isSuccess) {
                barProgressDialog.dismiss();
                // Success marks the collection downloaded and leaves update mode, so the restyled
                // button offers Delete.
                mStickerCollection.setDownloaded(true);
                isUpdateSticker = false;
                mActivity.showToast(mRes.getString(R.string.sticker_download_done),
                        Toast.LENGTH_LONG);
                setButtonByColection(mStickerCollection);
            } else {
                barProgressDialog.dismiss();
                mStickerCollection.setDownloaded(false);
                setButtonByColection(mStickerCollection);
                // On failure the toast depends on the external storage state: one message when
                // storage is not mounted, the generic download failure otherwise.
                if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
                    mActivity.showToast(mRes.getString(R.string.prepare_photo_fail),
                            Toast.LENGTH_LONG);
                } else
                    mActivity.showToast(mRes.getString(R.string.sticker_download_fail),
                            Toast.LENGTH_LONG);
            }
        }
    }

    @Override
    public void onPreExecute(StickerCollection collection) {
        // The dialog title uses the fragment's own collection name, not the collection passed to
        // the callback.
        launchBarDialog(mStickerCollection.getCollectionName());
    }

    @Override
    public void onProgressUpdate(int progress) {
        if (mHandler != null) {
            // A negative value switches the dialog to indeterminate mode. Otherwise the value is
            // shown against the maximum of 100, so 40 fills 40 percent.
            if (progress < 0) {
                barProgressDialog.setIndeterminate(true);
            } else {
                barProgressDialog.setIndeterminate(false);
                barProgressDialog.setProgress(progress);
            }
        }
    }

    @Override
    public void onResume() {
        // A fresh handler marks the fragment as resumed for the download callbacks.
        mHandler = new Handler();
        mIconListener = this;
        super.onResume();
    }
}
