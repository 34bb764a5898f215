/*
 * Shows the images of one message thread in a three-column grid and opens a preview when one is
 * tapped. onAttach stores the activity, application, resources and MessageBusiness, then
 * onCreateView runs getData, setToolBar and findComponentViews in that order, because the title
 * and the adapter both use what getData loads. getData builds mListImage from the thread's image
 * messages, using the local path when the file exists and otherwise the image domain plus the
 * direct link, adds in-memory images for thread type 3, then reverses the list. A tap passes the
 * thread id and the tapped entry to the activity's preview.
 */
package com.tallaren.superapp.fragment.message;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.activity.BaseSlidingFragmentActivity;
import com.tallaren.superapp.activity.PreviewImageActivity;
import com.tallaren.superapp.adapter.AlbumProfileAdapter;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.business.MessageBusiness;
import com.tallaren.superapp.database.constant.ReengMessageConstant;
import com.tallaren.superapp.database.model.ReengMessage;
import com.tallaren.superapp.database.model.ThreadMessage;
import com.tallaren.superapp.fragment.BaseRecyclerViewFragment;
import com.tallaren.superapp.helper.UrlConfigHelper;
import com.tallaren.superapp.ui.EllipsisTextView;
import com.tallaren.superapp.ui.recyclerview.RecyclerClickListener;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

public class GridImageThreadFragment extends BaseRecyclerViewFragment {

    private static final String TAG = "GridImageThreadFragment";
    private PreviewImageActivity mActivity;
    private ApplicationController mApp;
    private Resources mRes;

    private RecyclerView mRecyclerView;
    private AlbumProfileAdapter mAdapter;
    private ThreadMessage mCurrentThread;
    private MessageBusiness mMessageBusiness;
    private ArrayList<ReengMessage> mListMessageImage;
    /**
     * Each entry is either a local file path or a full image URL, in grid order.
     */
    private ArrayList<String> mListImage;
    private int threadId;
    /**
     * Created in onCreateView; showStatusBar also creates it if it is still null.
     */
    private Handler mHandler;

    private void findComponentViews(View rootView, LayoutInflater inflater, ViewGroup container) {
        mRecyclerView = (RecyclerView) rootView.findViewById(AppResources.id.recycler_view);
        createView(inflater, mRecyclerView, null);
        // Fixed at three columns.
        int number_column = 3;
        GridLayoutManager mGridLayoutManager = new GridLayoutManager(mApp, number_column);
        mRecyclerView.setLayoutManager(mGridLayoutManager);
        mAdapter = new AlbumProfileAdapter(mApp, false);
        mAdapter.setListImageString(mListImage);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setRecyclerClickListener(new RecyclerClickListener() {
            @Override
            public void onClick(View v, int position, Object obj) {
                // The tapped position indexes mListImage, so it relies on the grid showing that
                // list in the same order.
                mActivity.displayPreviewImageThreadFragment(threadId,
                        mListImage.get(position), true);
            }

            @Override
            public void onLongClick(View v, int position, Object obj) {

            }
        });
        // mListImage is still null when getData found no thread and returned early, so null is
        // treated like an empty list.
        if (mListImage == null || mListImage.isEmpty()) {
            showEmptyNote(mRes.getString(AppResources.string.shared_image_empty));
        } else {
            mPrbLoading.setVisibility(View.GONE);
        }
    }

    /**
     * Arguments are checked before saved state; threadId stays 0 when neither holds it.
     */
    private void getData(Bundle savedInstanceState) {
        if (getArguments() != null) {
            threadId = getArguments().getInt("thread_message_id");
        } else if (savedInstanceState != null) {
            threadId = savedInstanceState.getInt("thread_message_id");
        }
        // A missing thread shows an error toast and finishes the activity; setToolBar then skips
        // the title and findComponentViews shows the empty note.
        mCurrentThread = mMessageBusiness.getThreadById(threadId);
        if (mCurrentThread == null) {
            mActivity.showToast(AppResources.string.e601_error_but_undefined);
            mActivity.finish();
            return;
        }
        mListMessageImage = mMessageBusiness.getImageMessageOfThread(String.valueOf(threadId), false);
        mListImage = new ArrayList<>();
        // Per message: an existing local file adds its path; otherwise a non-empty direct link
        // adds the domain plus that link, as domain + "a.jpg" for link "a.jpg"; with neither, the
        // message is skipped.
        for (ReengMessage ms : mListMessageImage) {
            File file = new File(ms.getFilePath());
            if (file.exists()) {
                mListImage.add(ms.getFilePath());
            } else {
                if (!TextUtils.isEmpty(ms.getDirectLinkMedia())) {
                    mListImage.add(UrlConfigHelper.getInstance(mApp).getDomainImage() + ms.getDirectLinkMedia());
                }
            }
        }
        // thread type 3 keeps image messages only in memory, so they are added from there
        if (mCurrentThread.getThreadType() == 3 &&
                mCurrentThread.getAllMessages() != null) {
            // Only image messages with a file path are taken, and one is skipped when that path is
            // already in the list. Each is inserted at index 0, so with database images [A, B] and
            // memory images X then Y the list becomes [Y, X, A, B] before the reverse.
            for (ReengMessage ms : mCurrentThread.getAllMessages()) {
                if (ms.getMessageType() == ReengMessageConstant.MessageType.image) {
                    if (ms.getFilePath() != null) {
                        if (!mListImage.contains(ms.getFilePath())) {
                            File file = new File(ms.getFilePath());
                            if (file.exists()) {
                                mListImage.add(0, ms.getFilePath());
                            } else {
                                if (!TextUtils.isEmpty(ms.getDirectLinkMedia())) {
                                    mListImage.add(0, UrlConfigHelper.getInstance(mApp).getDomainImage() +
                                            ms.getDirectLinkMedia());
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reverses the whole list: [Y, X, A, B] becomes [B, A, X, Y], putting in-memory images
        // last in their original order.
        Collections.reverse(mListImage);
    }

    public static GridImageThreadFragment newInstance(int threadId) {
        GridImageThreadFragment fragment = new GridImageThreadFragment();
        Bundle args = new Bundle();
        args.putInt("thread_message_id", threadId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof BaseSlidingFragmentActivity) {
            // The fields are set only when the context is a BaseSlidingFragmentActivity, and the
            // cast then requires it to be a PreviewImageActivity.
            mActivity = (PreviewImageActivity) context;
            mApp = (ApplicationController) mActivity.getApplication();
            mRes = mActivity.getResources();
            mMessageBusiness = mApp.getMessageBusiness();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(AppResources.layout.fragment_recycle_view, container, false);
        getData(savedInstanceState);
        setToolBar(inflater);
        findComponentViews(rootView, inflater, container);
        mHandler = new Handler();
        return rootView;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void setToolBar(LayoutInflater inflater) {
        // The lookups below search the toolbar view obtained before ab_detail is installed as its
        // custom view; the title is set only when a thread was found, and the more button is
        // hidden.
        View mViewToolbar = mActivity.getToolBarView();
        mActivity.setCustomViewToolBar(inflater.inflate(AppResources.layout.ab_detail, null));
        ImageView abBackBtn = (ImageView) mViewToolbar.findViewById(AppResources.id.ab_back_btn);
        EllipsisTextView mAbTitle = (EllipsisTextView) mViewToolbar.findViewById(AppResources.id.ab_title);
        if (mCurrentThread != null) {
            mAbTitle.setText(mCurrentThread.getThreadName());
        }
        abBackBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mActivity.onBackPressed();

            }
        });
        ImageView mAbAddFriendBtn = (ImageView) mViewToolbar.findViewById(AppResources.id.ab_more_btn);
        mAbAddFriendBtn.setVisibility(View.GONE);
    }

    /**
     * Posts to mHandler so the changes run on its looper: it clears the system UI visibility
     * flags, shows the toolbar and clears the full-screen layout flags.
     */
    private void showStatusBar() {
        if (mHandler == null) mHandler = new Handler();
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mActivity.getWindow().getDecorView()
                        .setSystemUiVisibility(0);
                mActivity.getToolBarView().setVisibility(View.VISIBLE);
                mActivity.getWindow().clearFlags(
                        WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
                mActivity.getWindow().clearFlags(
                        WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            }
        });
    }
}
