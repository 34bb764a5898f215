/*
 * Lists sticker collections from either the store (fragment type other than 1) or the user's own
 * set (type 1), and handles deleting and downloading collections. onCreateView binds the views,
 * reads the collections and downloaded ids from StickerManager, and then shows the list, asks the
 * manager to request store collections, or shows an empty message. Tapping an item opens the
 * activity's preview for that collection. The adapter is given this fragment, and startDownload
 * and showDeleteConfirm are public entry points. Downloads report through the DownloadListener
 * callbacks, and a confirmed delete arrives in onIconClickListener with id 150, which re-reads the
 * manager's data and pushes it into the adapter. The handler is set only between onResume and
 * onPause and gates the download UI callbacks.
 */
package com.lordenix.kakoak.fragment.sticker;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.lordenix.kakoak.activity.StickerActivity;
import com.lordenix.kakoak.adapter.StickerCollectionAdapter;
import com.lordenix.kakoak.api.StickerManager;
import com.lordenix.kakoak.app.ApplicationController;
import com.lordenix.kakoak.callback.AppManager;
import com.lordenix.kakoak.database.model.StickerCollection;
import com.lordenix.kakoak.helper.DialogHelper;
import com.lordenix.kakoak.songsearch.StickerDownloadTask;
import com.lordenix.kakoak.ui.ProgressLoading;
import com.lordenix.kakoak.util.Logger;
import com.tallaren.superapp.R;

import java.util.ArrayList;
import java.util.List;

public class StickerStoreFragment extends Fragment implements StickerDownloadTask.DownloadListener, AppManager.IconClickListener {
    private static final String LOG_TAG = StickerStoreFragment.class.getSimpleName();

    /**
     * Ids from manager.getDownloadedIds. They are handed to the adapter when it is created and
     * read again after each delete.
     */
    private ArrayList<Integer> downloadedIds;
    private StickerManager manager;
    private StickerActivity activity;
    private StickerCollectionAdapter mAdapter;
    private ApplicationController application;
    private StickerDownloadTask downloadTask;
    private Toolbar toolbar;
    private ImageView moreButton;

    private TextView messageView;
    private ListView mList;
    private ProgressDialog progressDialog;
    private List<StickerCollection> collections;
    private Handler handler;
    private boolean cancelled = false;
    private LinearLayout retryLayout;
    private Button retryButton;
    private ProgressLoading loadingView;

    /**
     * Stays -1 only if there are no arguments. Otherwise onCreate reads it with a default of 0.
     * The value 1 selects the user's collections, and any other value selects the store.
     */
    private int fragmentType = -1;
    private TextView titleView;

    private AppManager.IconClickListener callback;


    public static StickerStoreFragment newInstance(int fragmentType) {
        StickerStoreFragment fragment = new StickerStoreFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("fragment_type", fragmentType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        this.activity = (StickerActivity) activity;
        application = (ApplicationController) this.activity.getApplication();
        manager = application.getRoomManager();
        super.onAttach(activity);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onResume() {
        super.onResume();
        handler = new Handler();
        callback = this;

        // Runs after onCreateView, so moreButton is bound. This undoes the hiding done by
        // PreviewStickerFragment when returning to the store list.
        if (fragmentType == 0){
            moreButton.setVisibility(View.VISIBLE);
        } else {
            moreButton.setVisibility(View.GONE);
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(getArguments() != null){
            fragmentType = getArguments().getInt("fragment_type", 0);
            Logger.debug(LOG_TAG, "onCreate" + fragmentType);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        handler = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Logger.debug(LOG_TAG, "oncreateView" + fragmentType);
        View rootView = inflater.inflate(R.layout.fragment_sticker_store, container, false);
        bindViews(rootView);
        setupListeners();

        // Collections and downloaded ids are read again from the manager every time the view is
        // created.
        downloadedIds = manager.getDownloadedIds();
        collections = null;
        if (fragmentType == 1) {
            collections = manager.getUserCollections();
            moreButton.setVisibility(View.GONE);
        } else {
            collections = manager.getStoreCollections();
            moreButton.setVisibility(View.VISIBLE);
        }

        // For the store, an empty or null list triggers manager.requestCollections(true), and the
        // list view stays hidden here. For the user type, the empty message is shown instead.
        if (collections == null || collections.isEmpty()) {
            if (fragmentType == 0){
                manager.requestCollections(true);
            } else {
                messageView.setText(activity.getResources().getString(R.string.list_empty));
                messageView.setVisibility(View.VISIBLE);
            }
        } else {
            loadingView.setVisibility(View.INVISIBLE);
            // The adapter is created only when there are collections to show, and it receives this
            // fragment and the downloaded ids.
            mAdapter = new StickerCollectionAdapter(activity, collections, this, downloadedIds);
            mList.setAdapter(mAdapter);
            mList.setVisibility(View.VISIBLE);
        }
        return rootView;
    }

    /**
     * Re-queries the same source as onCreateView, chosen by fragmentType, and toggles the empty
     * message. It does not touch the adapter, so callers push the new list into it themselves.
     */
    private void refreshCollections() {
        if (fragmentType == 1) {
            collections = manager.getUserCollections();
        } else {
            collections = manager.getStoreCollections();
        }

        if (collections.isEmpty()) {
            messageView.setText(activity.getResources().getString(R.string.list_empty));
            messageView.setVisibility(View.VISIBLE);
        } else {
            messageView.setVisibility(View.GONE);
        }
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }


    private void setupListeners() {
        mList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Logger.debug(LOG_TAG, " mList.setOnItemClickListener");
                view.setSelected(true);
                // Reads the stored collection by the tapped item's server id and writes it back
                // through the manager before asking the activity to open its preview.
                StickerCollection collection = manager.getStickerCollection(collections.get(position).getServerId());
                manager.updateCollection(collection);
                activity.showPreview(collections.get(position).getServerId(), false, true);
            }
        });

        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
    }

    private void bindViews(View rootView) {
        loadingView = rootView.findViewById(R.id.sticker_loading_progressbar);
        loadingView.setVisibility(View.GONE);

        mList = (ListView) rootView.findViewById(R.id.all_sticker_store);
        mList.setVisibility(View.GONE);
        // Placeholder list that onCreateView replaces with the manager's data.
        collections = new ArrayList<>();

        retryLayout = (LinearLayout) rootView.findViewById(R.id.layout_retry);
        messageView = (TextView) rootView.findViewById(R.id.text_message);
        messageView.setVisibility(View.GONE);
        retryButton = (Button) rootView.findViewById(R.id.btn_retry);
        retryButton.setVisibility(View.GONE);

        toolbar = activity.getToolBar();
        moreButton = toolbar.findViewById(R.id.ab_more_btn);
        titleView = toolbar.findViewById(R.id.ab_title);
        // The toolbar title follows the same type rule as the collection source: 1 gives the user
        // title, and any other value gives the store title.
        if (fragmentType == 1) {
            titleView.setText(activity.getResources().getString(R.string.title_user_sticker));
        } else {
            titleView.setText(activity.getResources().getString(R.string.sticker_store));
        }
    }

    /**
     * Uses menu id 150, which onIconClickListener checks, and passes the collection as the entry
     * so that it comes back to that method.
     */
    public void showDeleteConfirm(StickerCollection object) {
        String confirmMessage = String.format(activity.getString(R.string.confirm_delete_sticker_collection),
                object.getCollectionName());
        DialogHelper.getInstance().showConfirmDialog(activity, "", confirmMessage,
                activity.getString(R.string.ok),
                activity.getString(R.string.cancel),
                callback, object, 150);
    }

    /**
     * Cancels any running task so that only one download reports back. The flag passed in becomes
     * the task's third constructor argument, the same place where PreviewStickerFragment passes
     * updateSticker.
     */
    public void startDownload(StickerCollection object, boolean downloaded) {
        if (downloadTask != null) {
            downloadTask.cancel(true);
            downloadTask = null;
        }

        downloadTask = new StickerDownloadTask(application, object, downloaded, this);
        downloadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Builds a new 0 to 100 horizontal progress dialog for each download. Cancelling or dismissing
     * it cancels the task and sets cancelled.
     */
    public void showProgressDialog(String message) {
        progressDialog = new ProgressDialog(activity);
        progressDialog.setTitle(activity.getString(R.string.loading));
        progressDialog.setMessage(message);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        Drawable drawable = ContextCompat.getDrawable(activity, R.drawable.bg_voice_send_progress_bar);
        progressDialog.setProgressDrawable(drawable);
        progressDialog.setProgress(0);
        progressDialog.setMax(100);
        progressDialog.setCancelable(true);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setButton(DialogInterface.BUTTON_NEGATIVE, activity.getString(R.string.cancel),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int button) {
                        progressDialog.dismiss();
                        if (downloadTask != null) {
                            downloadTask.cancel(true);
                            downloadTask = null;
                        }

                        cancelled = true;
                    }
                });

        progressDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (downloadTask != null) {
                    downloadTask.cancel(true);
                    downloadTask = null;
                }

                cancelled = true;
            }
        });

        // Reset just before showing, so the cancelled state of an earlier dialog does not carry
        // over to this download.
        cancelled = false;
        progressDialog.show();
    }

    @Override
    public void onProgressUpdate(int progress) {
        Logger.info(LOG_TAG, "onPregressUpdate: " + progress);
        if (handler == null) {
            return;
        } else {
            // A negative progress value puts the dialog into indeterminate mode. Otherwise the
            // value is shown against the maximum of 100.
            if (progress < 0) {
                progressDialog.setIndeterminate(true);
            } else {
                progressDialog.setIndeterminate(false);
                progressDialog.setProgress(progress);
            }
        }
    }

    @Override
    public void onIconClickListener(View view, Object entry, int menuId) {
        if (menuId == 150) {
            // The entry is the collection that showDeleteConfirm passed to the confirm dialog.
            StickerCollection object = (StickerCollection) entry;
            //xoa khoi database
            manager.deleteCollection(object);

            // After the delete, both the downloaded ids and the collections are read again and
            // pushed into the adapter before it is told to redraw.
            downloadedIds = manager.getDownloadedIds();
            refreshCollections();
            mAdapter.setCollections(collections);
            mAdapter.setDownloadedIds(downloadedIds);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDownloadStart(StickerCollection collection) {
        showProgressDialog(collection.getCollectionName());
    }

    @Override
    public void onDownloadComplete(Boolean onOff, StickerCollection collection) {
        if (handler == null) {
            return;
        } else {
            // On success, the collection is marked downloaded and the collection list is refreshed
            // into the adapter. The downloaded ids are not read again on this path.
            if (onOff) {
                progressDialog.dismiss();
                collection.setDownloaded(true);
                activity.showToastAsync(activity.getString(R.string.sticker_download_done), 1);

                refreshCollections();
                mAdapter.setCollections(collections);
                mAdapter.notifyDataSetChanged();
            } else {
                progressDialog.dismiss();
                collection.setDownloaded(false);
                //check sd card
                String sdCardState = Environment.getExternalStorageState();
                // The failure toast depends on storage state. Mounted external storage gives the
                // download-failed message, and any other state gives prepare_photo_fail.
                if (Environment.MEDIA_MOUNTED.equals(sdCardState)) {
                    activity.showToastAsync(activity.getString(R.string.sticker_download_fail), 1);
                    return;
                } else {
                    activity.showToastAsync(activity.getString(R.string.prepare_photo_fail), 1);
                    return;
                }
            }
        }
    }
}
