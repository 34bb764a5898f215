/*
 * Shows a list of sticker collections and lets the user preview, delete or download them,
 * depending on the type passed to newInstance. When type is 1 the fragment lists collections
 * already downloaded; for any other type it lists collections not yet downloaded. When type is 0
 * and that list is empty, it asks StickerBusiness to fetch collections from the server. A download
 * runs in a DownloadStickerAsynctask that reports back through the DownloadStickerCallBack
 * methods: onPreExecute opens a progress dialog, onProgressUpdate moves its bar, and onPostExecute
 * closes it and refreshes the list. Those callbacks act only while mHandler is non-null, which is
 * between onResume and onPause.
 */
package com.tallaren.superapp.fragment.sticker;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.tallaren.superapp.R;
import com.tallaren.superapp.activity.StickerActivity;
import com.tallaren.superapp.adapter.StickerStoreAdapter;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.business.StickerBusiness;
import com.tallaren.superapp.database.model.StickerCollection;
import com.tallaren.superapp.helper.PopupHelper;
import com.tallaren.superapp.listeners.ClickListener;
import com.tallaren.superapp.task.DownloadStickerAsynctask;
import com.tallaren.superapp.ui.ProgressLoading;
import com.tallaren.superapp.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own IconListener, so the delete confirmation popup calls back into
 * onIconClickListener with click type 150.
 */
public class StickerStoreFragment extends Fragment implements ClickListener.IconListener,
        DownloadStickerAsynctask.DownloadStickerCallBack {
    private static final String TAG = StickerStoreFragment.class.getSimpleName();
    private StickerActivity mActivity;
    private ApplicationController mApplication;
    private ArrayList<Integer> mListNewStickerId;
    private List<StickerCollection> mListSticker;
    private StickerStoreAdapter mAdapter;
    private StickerBusiness mStickerBusiness;
    private ListView mList;
    private ProgressLoading mProgress;
    private ClickListener.IconListener mIconListener;
    private LinearLayout mLayoutRetry;
    private Button mBtnRetry;
    private ImageView mBtnMore;
    private TextView mTvwMessage;
    private TextView mEmptyTv;
    private ProgressDialog barProgressDialog;
    private DownloadStickerAsynctask downloadStickerAsynctask;
    /**
     * Set to true whenever the progress dialog is dismissed or its cancel button is pressed, and
     * reset to false each time launchBarDialog shows a new dialog.
     */
    private boolean isDownloadCancel = false;
    /**
     * Never used to post work; it only marks whether the fragment is resumed, and the download
     * callbacks test it for null before touching the dialog.
     */
    private Handler mHandler;
    private Toolbar mToolBar;
    private TextView mTitleTextView;
    /**
     * Stays -1 if the fragment is built without arguments; onCreate sets it from "fragment_type",
     * with 0 as the fallback when the key is missing.
     */
    private int type = -1;

    /**
     * Hides the progress bar, list, message and retry button until onCreateView decides what to
     * show. The toolbar comes from the host StickerActivity, so mActivity must already be set by
     * onAttach.
     */
    private void findComponentViews(View v) {
        mProgress = (ProgressLoading) v.findViewById(R.id.sticker_loading_progressbar);
        mProgress.setVisibility(View.GONE);
        mList = (ListView) v.findViewById(R.id.all_sticker_store);
        mList.setVisibility(View.GONE);
        mListSticker = new ArrayList<>();
        mLayoutRetry = (LinearLayout) v.findViewById(R.id.layout_retry);
        mTvwMessage = (TextView) v.findViewById(R.id.text_message);
        mTvwMessage.setVisibility(View.GONE);
        mBtnRetry = (Button) v.findViewById(R.id.btn_retry);
        mBtnRetry.setVisibility(View.GONE);
        mToolBar = mActivity.getToolBarView();
        mBtnMore = mToolBar.findViewById(R.id.ab_more_btn);
        mTitleTextView = mToolBar.findViewById(R.id.ab_title);
        // Only type 1 gets the user sticker title; every other value, including -1, gets the store
        // title.
        mTitleTextView.setText(mActivity.getResources().getString(type == 1 ? R.string.title_user_sticker : R.string.sticker_store));
    }

    /**
     * The type is passed through the argument bundle rather than a field so that onCreate can read
     * it back when the fragment is recreated.
     */
    public static StickerStoreFragment newInstance(int type) {
        StickerStoreFragment fragment = new StickerStoreFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("fragment_type", type);
        fragment.setArguments(bundle);
        return fragment;
    }


    /**
     * cap nhat ListSticker
     */

    private void refreshStickerList() {
        // Replaces mListSticker with a new list from StickerBusiness, so callers must then hand
        // mListSticker to the adapter again for the change to appear.
        if (type == 1) {
            mListSticker = mStickerBusiness.getAllDowloadedSticker();
        } else {
            mListSticker = mStickerBusiness.getAllNotDowloadSticker();
        }
        if (mListSticker.isEmpty()) {
            mTvwMessage.setText(mActivity.getResources().getString(R.string.list_empty));
            mTvwMessage.setVisibility(View.VISIBLE);
        } else {
            mTvwMessage.setVisibility(View.GONE);
        }

    }

    private void setViewListeners() {
        mList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Log.i(TAG, " mList.setOnItemClickListener");
                view.setSelected(true);
                // Fetches the store's copy of the tapped collection by its server id and saves it
                // locally before opening the preview for that same id.
                StickerCollection stickerCollection = mStickerBusiness.getStickerCollectionFromStoreById(mListSticker.get(position).getServerId());
                mStickerBusiness.insertOrUpdate(stickerCollection);
                mActivity.goToPreviewSticker(mListSticker.get(position).getServerId(), false, true);
            }
        });

        // The listener body is empty, so tapping retry currently does nothing.
        mBtnRetry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    /**
     * show popup confirm delete sticker collection
     *
     * @param collection
     */
    public void showDialogConfirmDelete(StickerCollection collection) {
        String content = mActivity.getString(R.string.confirm_delete_sticker_collection);
        content = String.format(content, collection.getCollectionName());
        // The value 150 is the click type that onIconClickListener checks before deleting; the
        // collection is passed along as the entry.
        PopupHelper.getInstance().showDialogConfirm(mActivity, "", content,
                mActivity.getString(R.string.ok),
                mActivity.getString(R.string.cancel),
                mIconListener, collection,
                150);
    }

    public void downloadStickerCollection(StickerCollection collection, boolean isFromGallery) {
        // Only one download runs at a time: a task already running is cancelled and dropped before
        // the new one starts.
        if (downloadStickerAsynctask != null) {
            downloadStickerAsynctask.cancel(true);
            downloadStickerAsynctask = null;
        }
        downloadStickerAsynctask = new DownloadStickerAsynctask(mApplication, collection, isFromGallery, this);
        // Runs on the thread pool executor instead of the default serial executor, so the download
        // does not wait behind other AsyncTasks.
        downloadStickerAsynctask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onAttach(Activity activity) {
        // The cast fails with a ClassCastException unless the host activity is a StickerActivity.
        // The activity, application and business object are stored before super.onAttach so every
        // later lifecycle method can use them.
        mActivity = (StickerActivity) activity;
        mApplication = (ApplicationController) mActivity.getApplication();
        mStickerBusiness = mApplication.getStickerBusiness();
        super.onAttach(activity);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            type = getArguments().getInt("fragment_type", 0);
            Log.i(TAG, "onCreate" + type);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.i(TAG, "oncreateView" + type);
        View v = inflater.inflate(R.layout.fragment_sticker_store, container, false);
        findComponentViews(v);
        setViewListeners();
        mListNewStickerId = mStickerBusiness.getStickersNew();
        // If the list is still empty after loading and type is 0, the adapter is not created here
        // and the list stays hidden while the server fetch runs.
        mListSticker = null;
        if (type == 1) {
            mListSticker = mStickerBusiness.getAllDowloadedSticker();
            mBtnMore.setVisibility(View.GONE);
        } else {
            mListSticker = mStickerBusiness.getAllNotDowloadSticker();
            mBtnMore.setVisibility(View.VISIBLE);
        }
        // For type 1, and also for -1, an empty result only shows the empty message and makes no
        // server request.
        if (mListSticker == null || mListSticker.isEmpty()) {
            if (type == 0) {
                mStickerBusiness.getStickerCollectionFromServer(true);
            } else {
                mTvwMessage.setText(mActivity.getResources().getString(R.string.list_empty));
                mTvwMessage.setVisibility(View.VISIBLE);
            }
        } else {
            mProgress.setVisibility(View.INVISIBLE);
            // The adapter gets this fragment as its icon listener and the ids from getStickersNew,
            // which it receives alongside the list.
            mAdapter = new StickerStoreAdapter(mActivity, mListSticker, this, mListNewStickerId);
            mList.setAdapter(mAdapter);
            mList.setVisibility(View.VISIBLE);
        }
        return v;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onIconClickListener(View view, Object entry, int clickType) {
        // Only click type 150, the delete confirmation, is handled; any other type is ignored.
        if (clickType == 150) {
            mStickerBusiness.deleteStickerCollection((StickerCollection) entry);
            // New ids and the list are both reloaded after deleting, then pushed to the adapter
            // before notifyDataSetChanged, so the deleted collection drops out of view.
            mListNewStickerId = mStickerBusiness.getStickersNew();
            refreshStickerList();
            mAdapter.setListSticker(mListSticker);
            mAdapter.setListNewSticker(mListNewStickerId);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Clearing the handler makes the download callbacks skip all UI work while the fragment is
        // paused.
        mHandler = null;
    }

    @Override
    public void onPostExecute(Boolean result, StickerCollection stickerCollection) {
        // If the fragment is paused, the result is ignored and the progress dialog is left as it
        // is.
        if (mHandler == null) {
            return;
        }
        if (result) {
            // Assumes onPreExecute already created barProgressDialog. Dismissing it also runs the
            // dismiss listener set in launchBarDialog, which clears downloadStickerAsynctask and
            // sets isDownloadCancel.
            barProgressDialog.dismiss();
            stickerCollection.setDownloaded(true);
            mActivity.showToast(mActivity.getString(R.string.sticker_download_done), Toast.LENGTH_LONG);
            refreshStickerList();
            mAdapter.setListSticker(mListSticker);
            mAdapter.notifyDataSetChanged();
        } else {
            barProgressDialog.dismiss();
            stickerCollection.setDownloaded(false);
            // A failed download while external storage is not mounted gets a different message
            // from other failures.
            if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
                mActivity.showToast(mActivity.getString(R.string.prepare_photo_fail), Toast.LENGTH_LONG);
            } else {
                mActivity.showToast(mActivity.getString(R.string.sticker_download_fail), Toast.LENGTH_LONG);
            }

        }
    }

    /**
     * xu ly luc bat dau tai
     *
     * @param collection
     */
    @Override
    public void onPreExecute(StickerCollection collection) {
        // The dialog is created here, before any progress arrives, because onProgressUpdate and
        // onPostExecute both use barProgressDialog.
        launchBarDialog(collection.getCollectionName());
    }


    @Override
    public void onProgressUpdate(int progress) {
        Log.d(TAG, "onPregressUpdate: " + progress);
        if (mHandler != null) {
            // A negative progress value switches the bar to indeterminate; values from 0 upward
            // are shown against the maximum of 100 set in launchBarDialog, so 40 draws the bar 40
            // percent full.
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
        super.onResume();
        mHandler = new Handler();
        // Re-registers this fragment as the listener for the delete popup each time it resumes.
        mIconListener = this;
        if (type == 0) {
            mBtnMore.setVisibility(View.VISIBLE);
        } else {
            mBtnMore.setVisibility(View.GONE);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    public void launchBarDialog(String collectionName) {
        // Builds a new dialog for each download, so barProgressDialog always refers to the dialog
        // of the most recent one.
        barProgressDialog = new ProgressDialog(mActivity);
        barProgressDialog.setTitle(mActivity.getString(R.string.loading));
        barProgressDialog.setMessage(collectionName);
        barProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        Drawable progressDrawable = ContextCompat.getDrawable(mActivity, R.drawable.bg_voice_send_progress_bar);
        barProgressDialog.setProgressDrawable(progressDrawable);
        barProgressDialog.setProgress(0);
        barProgressDialog.setMax(100);
        // Back can close the dialog but a touch outside cannot; closing it either way runs the
        // dismiss listener, which cancels the download.
        barProgressDialog.setCancelable(true);
        barProgressDialog.setCanceledOnTouchOutside(false);
        barProgressDialog.setButton(DialogInterface.BUTTON_NEGATIVE,
                mActivity.getString(R.string.cancel),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Dismissing first already runs the dismiss listener, so the cancel and
                        // flag steps that follow repeat work that listener has done.
                        barProgressDialog.dismiss();
                        if (downloadStickerAsynctask != null) {
                            downloadStickerAsynctask.cancel(true);
                            downloadStickerAsynctask = null;
                        }
                        isDownloadCancel = true;
                    }
                });
        barProgressDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (downloadStickerAsynctask != null) {
                    downloadStickerAsynctask.cancel(true);
                    downloadStickerAsynctask = null;
                }
                isDownloadCancel = true;

            }
        });
        // Cleared just before show so that a new download starts out marked as not cancelled.
        isDownloadCancel = false;
        barProgressDialog.show();
    }

}
