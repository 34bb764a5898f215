/*
 * Shows one sticker collection's name, count, icon and preview image, and lets the user download
 * it, update it, or delete it. onAttach caches the activity, resources, application and
 * StickerManager, and onCreate then loads the collection by the id in the arguments and decides
 * whether an update is pending. onCreateView binds the views and wires the button. A download runs
 * as a StickerDownloadTask on the thread pool and reports back through the DownloadListener
 * callbacks, which drive a progress dialog. A delete goes through a confirm dialog that calls back
 * onIconClickListener with menu id 150. The handler field is non-null only between onResume and
 * onPause, and the callbacks check it before touching the UI.
 */
package com.lordenix.kakoak.fragment.sticker;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.lordenix.kakoak.api.StickerManager;
import com.lordenix.kakoak.activity.StickerActivity;
import com.lordenix.kakoak.app.ApplicationController;
import com.lordenix.kakoak.callback.AppManager;
import com.lordenix.kakoak.database.model.StickerCollection;
import com.lordenix.kakoak.helper.DialogHelper;
import com.lordenix.kakoak.helper.ServerConfig;
import com.lordenix.kakoak.helper.image.ImageLoader;
import com.lordenix.kakoak.songsearch.StickerDownloadTask;
import com.lordenix.kakoak.ui.ProgressLoading;
import com.lordenix.kakoak.util.Logger;
import com.tallaren.superapp.R;

public class PreviewStickerFragment extends Fragment implements StickerDownloadTask.DownloadListener, AppManager.IconClickListener {
    private static final String LOG_TAG = PreviewStickerFragment.class.getSimpleName();

    private StickerCollection sticker;
    private ProgressDialog progressDialog;
    private Resources resources;
    private StickerManager manager;
    private ApplicationController application;
    private StickerActivity activity;
    private Handler handler;
    private StickerDownloadTask downloadTask;
    /**
     * True when the collection is already downloaded but the server has a newer version. It turns
     * the button into "Update", sends the click to a new download instead of the delete dialog,
     * and is passed to the download task.
     */
    private boolean updateSticker;

    private TextView nameView;
    private TextView amountView;
    private ImageView avatarView;
    private ImageView moreButton;
    private Button downloadButton;
    private ImageView previewView;
    private RelativeLayout infoLayout;
    private ProgressLoading loadingView;
    private LinearLayout retryLayout;
    private TextView messageView;
    private Button retryButton;

    /**
     * Set when the progress dialog is cancelled or dismissed, and reset when a new dialog is
     * shown. onDownloadComplete drops any result that arrives while it is set.
     */
    private boolean cancelled = false;

    private long collectionId;
    private Toolbar toolbar;

    /**
     * Assigned in onResume and passed to the confirm dialog, so the dialog's answer comes back to
     * onIconClickListener on this fragment.
     */
    private AppManager.IconClickListener callback;

    /**
     * Puts the collection id and the update flag into the arguments. onCreate can still switch the
     * flag on if the stored timestamps show a newer server version.
     */
    public static PreviewStickerFragment newInstance(int id, boolean updateSticker) {
        PreviewStickerFragment fragment = new PreviewStickerFragment();

        Bundle bundle = new Bundle();
        bundle.putInt("sticker_collection_id", id);
        bundle.putBoolean("update_sticker", updateSticker);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            updateSticker = getArguments().getBoolean("update_sticker", false);
            collectionId = getArguments().getInt("sticker_collection_id");
            // onAttach runs before onCreate, so manager is already set here. If no collection
            // matches the id, sticker stays null and the later steps skip filling in the info
            // layout and wiring the button.
            sticker = manager.getStickerCollection(collectionId);
            // Opening the preview clears the collection's "new" mark and writes it back through
            // the manager.
            if (sticker != null && sticker.isNew()){
                sticker.setIsNew(false);
                manager.updateCollection(sticker);
            }
            if (sticker != null && sticker.isDownloaded()) {
                // Example: lastLocalUpdate 100 and lastServerUpdate 200 make updateSticker true,
                // even if newInstance was given false.
                if (sticker.getLastLocalUpdate() < sticker.getLastServerUpdate()) {
                    updateSticker = true;
                }
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_preview_sticker, container, false);
        bindViews(rootView);
        setupClickListeners();
        return rootView;
    }

    @Override
    public void onResume() {
        // Created on resume and cleared on pause, so download callbacks that arrive while the
        // fragment is in the background skip all dialog and view updates.
        handler = new Handler();
        callback = this;
        super.onResume();
    }

    @Override
    public void onPause() {
        handler = null;
        super.onPause();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putLong("sticker_collection_id", collectionId);
        super.onSaveInstanceState(outState);
    }

    private void showCollection(StickerCollection collection) {
        nameView.setText(collection.getCollectionName());

        // Counts above 1 use the plural string, and 1 or 0 use the singular one. For example, 3
        // gives "3 " plus stickers_text, and 1 gives "1 " plus stickers_text_single.
        String stickers = collection.getNumberSticker() > 1 ?
                collection.getNumberSticker() +" "+resources.getString(R.string.stickers_text) : collection.getNumberSticker()+" "+resources.getString(R.string.stickers_text_single);
        amountView.setText(stickers);


        // The icon path is relative and gets the configured server base URL put in front of it.
        String fullAvatarLink = ServerConfig.getInstance(application).getBaseUrl() + collection.getCollectionIconPath();
        Logger.debug(LOG_TAG, "fullAvatarLink " + fullAvatarLink);
        ImageLoader.getInstance(application).loadImage(avatarView, fullAvatarLink);

        //sticker da ton tai va da co update
        if (updateSticker) {
            // Replaces the Delete look that updateDownloadButton applied in bindViews. This holds
            // because onCreateView calls bindViews before setupClickListeners.
            downloadButton.setText(resources.getString(R.string.update));
            downloadButton.setBackgroundResource(R.drawable.selector_rec_w_border_purple);
            downloadButton.setTextColor(ContextCompat.getColor(activity, R.color.bg_kakoak));
        }
    }

    @TargetApi(11)
    private void setupClickListeners() {
        // The info and the download listener are set only when a collection was found. Otherwise
        // the button has no action.
        if (sticker != null) {
            showCollection(sticker);

            //download stick
            downloadButton.setOnClickListener(v -> {
                onDownloadClick(v);
            });
        }

        retryButton.setOnClickListener(view -> {

        });
    }

    private void onDownloadClick(View v) {
        Logger.debug(LOG_TAG, "mSticker: " + sticker);
        // A downloaded collection with no pending update makes the button mean delete. The confirm
        // dialog carries menu id 150, which onIconClickListener checks for.
        if (sticker.isDownloaded() && !updateSticker) {
            String confirmMessage = String.format(resources.getString(R.string.confirm_delete_sticker_collection),
                    sticker.getCollectionName());
            DialogHelper.getInstance().showConfirmDialog(activity, "", confirmMessage,
                    resources.getString(R.string.ok),
                    resources.getString(R.string.cancel),
                    callback, sticker, 150);
        } else {
            // A previous task is cancelled first, so only one download reports to this listener at
            // a time.
            if (downloadTask != null) {
                downloadTask.cancel(true);
                downloadTask = null;
            }

            downloadTask = new StickerDownloadTask(application, sticker, updateSticker, this);
            // Running on the thread pool executor keeps this task from waiting behind other
            // AsyncTasks on the default serial executor.
            downloadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
    }

    private void bindViews(View rootView) {
        nameView = rootView.findViewById(R.id.more_sticker_name);
        amountView = rootView.findViewById(R.id.more_sticker_amount);
        avatarView = rootView.findViewById(R.id.more_sticker_avatar);
        previewView = rootView.findViewById(R.id.img_preview);
        downloadButton = rootView.findViewById(R.id.more_sticker_download_button);
        infoLayout = rootView.findViewById(R.id.layout_collection_info);
        loadingView = rootView.findViewById(R.id.progress_loading);
        retryLayout = rootView.findViewById(R.id.layout_retry);
        retryLayout.setVisibility(View.GONE);
        messageView = rootView.findViewById(R.id.text_message);
        retryButton = rootView.findViewById(R.id.btn_retry);
        previewView.setVisibility(View.GONE);

        // The more button belongs to the host activity's shared toolbar. It is hidden for this
        // screen, and StickerStoreFragment shows it again on resume for the store type.
        toolbar = activity.getToolBar();
        moreButton = toolbar.findViewById(R.id.ab_more_btn);
        moreButton.setVisibility(View.GONE);

        if (sticker != null) {
            loadingView.setVisibility(View.GONE);
            infoLayout.setVisibility(View.VISIBLE);

            updateDownloadButton(sticker);

            // A preview path that is empty, or is the literal text "null", counts as having no
            // preview, so the preview image stays hidden.
            if (!TextUtils.isEmpty(sticker.getCollectionPreviewPath()) && !"null".equals(sticker.getCollectionPreviewPath())) {
                String previewLink = ServerConfig.getInstance(activity).getBaseUrl() + sticker.getCollectionPreviewPath();
                Logger.debug(LOG_TAG, "preview " + previewLink);
                // The loading view sits over the preview until one of the Glide listener methods
                // below hides it.
                loadingView.setVisibility(View.VISIBLE);
                previewView.setVisibility(View.VISIBLE);

                Glide.with(activity)
                        .load(previewLink)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                loadingView.setVisibility(View.GONE);
                                // Returning false lets Glide carry on with its normal handling of
                                // the failure or the loaded image on the target.
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable drawable, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                loadingView.setVisibility(View.GONE);
                                return false;
                            }
                        })
                        .into(previewView);
            }
        }
    }

    @Override
    public void onAttach(Activity activity) {
        // The host must be a StickerActivity, or this cast throws. Resources, application and
        // manager are cached here for onCreate and the view code.
        this.activity = (StickerActivity) activity;
        resources = this.activity.getResources();
        application = (ApplicationController) this.activity.getApplication();
        manager = application.getRoomManager();
        super.onAttach(activity);
    }

    /**
     * Builds a fresh horizontal dialog with a range of 0 to 100 for each download. Both the Cancel
     * button and any dismissal cancel the running task and set cancelled.
     */
    public void showProgressDialog(String message) {
        progressDialog = new ProgressDialog(activity);
        progressDialog.setTitle(resources.getString(R.string.loading));
        progressDialog.setMessage(message);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        Drawable drawable = ContextCompat.getDrawable(activity, R.drawable.bg_voice_send_progress_bar);
        progressDialog.setProgressDrawable(drawable);
        progressDialog.setProgress(0);
        progressDialog.setMax(100);
        progressDialog.setCancelable(true);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setButton(DialogInterface.BUTTON_NEGATIVE, resources.getString(R.string.cancel), (dialog, which) -> {
            cancelDownload(dialog, which);
        });

        progressDialog.setOnDismissListener(dialog -> {
            onProgressDismiss(dialog);
        });

        // Cleared just before showing, so the result of the new download is accepted until the
        // dialog goes away.
        cancelled = false;
        progressDialog.show();
    }

    private void cancelDownload(DialogInterface dialog, int button) {
        progressDialog.dismiss();
        if (downloadTask != null) {
            downloadTask.cancel(true);
            downloadTask = null;
        }

        cancelled = true;
    }

    private void onProgressDismiss(DialogInterface dialog) {
        if (downloadTask != null) {
            downloadTask.cancel(true);
            downloadTask = null;
        }

        cancelled = true;
    }


    @Override
    public void onIconClickListener(View view, Object entry, int menuId) {
        // 150 is the menu id that onDownloadClick passes to the confirm dialog. Other ids are
        // ignored.
        if (menuId == 150) {
            manager.deleteCollection(sticker);
            // After the delete, a non-zero collection state closes the screen through the
            // activity's back handling. A zero state keeps the screen open and resets the button
            // to the download look.
            if (sticker.getCollectionState() != 0) {
                activity.onBackPressed();
            } else {
                updateDownloadButton(sticker);
            }
        }
    }

    /**
     * Downloaded collections get the red Delete style, and others get the purple free-download
     * style. The Update style is applied only in showCollection.
     */
    private void updateDownloadButton(StickerCollection collection) {
        if (collection.isDownloaded()) {
            downloadButton.setBackgroundResource(R.drawable.selector_rec_w_border_red);
            downloadButton.setText(activity.getString(R.string.delete));
            downloadButton.setTextColor(ContextCompat.getColor(activity, R.color.bg_button_red));
        } else {
            downloadButton.setBackgroundResource(R.drawable.selector_rec_w_border_purple);
            downloadButton.setText(activity.getString(R.string.free_download));
            downloadButton.setTextColor(ContextCompat.getColor(activity, R.color.bg_kakoak));
        }
    }

    @Override
    public void onDownloadStart(StickerCollection collection) {
        // The dialog title uses this fragment's collection name, not that of the collection passed
        // in.
        showProgressDialog(sticker.getCollectionName());
    }

    @Override
    public void onDownloadComplete(Boolean onOff, StickerCollection collection) {
        if (cancelled) {
            return;
        }

        if (handler == null) {
            return;
        } else {
            // On success, the in-memory collection is marked downloaded and updateSticker is
            // cleared. The button then shows Delete, and the next click opens the delete confirm.
            if (onOff) {
                progressDialog.dismiss();
                sticker.setDownloaded(true);
                updateSticker = false;
                activity.showToastAsync(resources.getString(R.string.sticker_download_done), 1);
                updateDownloadButton(sticker);
            } else {
                progressDialog.dismiss();

                sticker.setDownloaded(false);
                updateDownloadButton(sticker);
                //check sd card
                String sdCardState = Environment.getExternalStorageState();
                if (Environment.MEDIA_MOUNTED.equals(sdCardState)) {
                    activity.showToastAsync(resources.getString(R.string.sticker_download_fail), 1);

                    return;
                } else {
                    activity.showToastAsync(resources.getString(R.string.prepare_photo_fail), 1);

                    return;
                }
            }
        }
    }

    @Override
    public void onProgressUpdate(int progress) {
        if (handler == null) {
            return;
        } else {
            // A negative progress value switches the dialog to indeterminate mode. Values from 0
            // up set the bar against the maximum of 100.
            if (progress < 0) {
                progressDialog.setIndeterminate(true);
            } else {
                progressDialog.setIndeterminate(false);
                progressDialog.setProgress(progress);
            }
        }
    }
}
