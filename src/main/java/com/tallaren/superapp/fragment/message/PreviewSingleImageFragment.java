/*
 * Shows a single image full-screen, reusing the thread preview layout and PreviewImageAdapter with
 * a one-entry list. initData reads the title, file path and link from the arguments, or from saved
 * state when there are none. It shows the local file when it exists and the link otherwise, then
 * drawDetail binds that entry to the pager at index 0. Download and share are hidden, so the back
 * button is the only toolbar action. Tapping the image fades the action bar in or out, tracked by
 * isHideStatus.
 */
package com.tallaren.superapp.fragment.message;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.activity.BaseSlidingFragmentActivity;
import com.tallaren.superapp.activity.PreviewImageActivity;
import com.tallaren.superapp.adapter.PreviewImageAdapter;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.util.Log;

import java.io.File;
import java.util.ArrayList;

public class PreviewSingleImageFragment extends Fragment implements View.OnClickListener {
    private static final String TAG = PreviewSingleImageFragment.class.getSimpleName();
    private Resources mRes;
    private Animation animFadeIn, animFadeOut;
    private View mViewActionBar;
    private ViewPager mViewPager;
    private ApplicationController mApp;
    private TextView mTvwThreadName, mTvwThreadCounter;
    private View mBtnDownload, mBackBtn, btnShare;
    private boolean isHideStatus = false;
    private PreviewImageActivity mActivity;
    private PreviewImageAdapter mPreviewImageAdapter;
    private ArrayList<String> mListImage;
    /**
     * filePath and linkImage are the two possible sources for the one image; title fills the
     * action bar title.
     */
    private String filePath, linkImage, title;
    private View rootView;

    public static PreviewSingleImageFragment newInstance(String title, String filePath, String linkImage) {
        PreviewSingleImageFragment f = new PreviewSingleImageFragment();
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("file_path", filePath);
        args.putString("link_image", linkImage);
        f.setArguments(args);
        return f;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The activity, application and resources are cached for onCreateView and the click
        // handler.
        if (context instanceof BaseSlidingFragmentActivity) {
            mActivity = (PreviewImageActivity) context;
            mApp = (ApplicationController) mActivity.getApplication();
            mRes = mActivity.getResources();
        }
    }

    private void setComponentViews(View rootView) {
        mViewActionBar = rootView.findViewById(AppResources.id.ab_preview_image);
        mTvwThreadName = (TextView) rootView.findViewById(AppResources.id.ab_preview_image_title);
        mTvwThreadCounter = (TextView) rootView.findViewById(AppResources.id.ab_preview_image_counter);
        mViewPager = (ViewPager) rootView.findViewById(AppResources.id.preview_image_view_pager);
        mBackBtn = (rootView.findViewById(AppResources.id.ab_preview_image_back_btn));
        mBtnDownload = (rootView.findViewById(AppResources.id.ab_download_btn));
        btnShare = rootView.findViewById(AppResources.id.img_ab_share);
        // Both actions are always hidden here, unlike the thread preview, which shows them unless
        // the preview is private encrypted.
        mBtnDownload.setVisibility(View.GONE);
        btnShare.setVisibility(View.GONE);
        animFadeIn = AnimationUtils.loadAnimation(mApp, AppResources.anim.fade_in);
        animFadeOut = AnimationUtils.loadAnimation(mApp, AppResources.anim.fade_out);
        rootView.findViewById(AppResources.id.layout_preview_image).
                setBackgroundColor(ContextCompat.getColor(mApp, AppResources.color.black));
    }

    private void setListener() {
        mBackBtn.setOnClickListener(this);
        setAnimationListener();
    }

    /**
     * The pager always shows index 0 of a one-entry list. Local loading is turned on whenever
     * filePath is non-empty, and the tap listener is reattached on each call.
     */
    private void drawDetail() {
        drawCounter();

        if (mPreviewImageAdapter == null) {
            mPreviewImageAdapter = new PreviewImageAdapter(mApp, mListImage);
            mPreviewImageAdapter.setLoadLocal(!TextUtils.isEmpty(filePath));
            mViewPager.setAdapter(mPreviewImageAdapter);
            mViewPager.setCurrentItem(0);
        } else {
            mPreviewImageAdapter.setListImage(mListImage);
            mPreviewImageAdapter.notifyDataSetChanged();
            mViewPager.setCurrentItem(0);
        }

        mPreviewImageAdapter.setImageClickListener(new PreviewImageAdapter.ImageClickListener() {
            @Override
            public void onClickImage() {
                if (isHideStatus) {
                    showStatusBarPreviewImage();
                } else {
                    hideStatusBar(true);
                }
            }
        });

    }

    /**
     * The counter is fixed at "1/1 " plus the localized word for image, since there is only ever
     * one page.
     */
    private void drawCounter() {
        StringBuilder counter = new StringBuilder();
        counter.append("1").append("/").append("1").append(" ")
                .append(getResources().getString(AppResources.string.message_image));
        mTvwThreadCounter.setText(counter.toString());
    }

    private void initData(Bundle savedInstanceState) {
        if (getArguments() != null) {
            title = getArguments().getString("title");
            filePath = getArguments().getString("file_path");
            linkImage = getArguments().getString("link_image");
        } else if (savedInstanceState != null) {
            title = savedInstanceState.getString("title");
            filePath = savedInstanceState.getString("file_path");
            linkImage = savedInstanceState.getString("link_image");
        }

        // The list always gets exactly one entry: the file path when it is non-empty and the file
        // exists, otherwise linkImage, even if that is null.
        mListImage = new ArrayList<>();
        if (!TextUtils.isEmpty(filePath) && new File(filePath).exists()) {
            mListImage.add(filePath);
        } else {
            mListImage.add(linkImage);
        }

        mTvwThreadName.setText(title);
        drawDetail();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Views are bound before initData because it sets the title and fills the pager;
        // setListener needs the animations loaded in setComponentViews.
        rootView = inflater.inflate(AppResources.layout.activity_preview_image, container, false);
        mActivity.changeStatusBar(true);
        setComponentViews(rootView);
        initData(savedInstanceState);
        setListener();
        return rootView;
    }

    public void showStatusBarPreviewImage() {
        Log.i(TAG, "show");
        isHideStatus = false;
        // Cancels a running fade before starting the fade-in, whose start listener makes the bar
        // visible.
        mViewActionBar.clearAnimation();
        mViewActionBar.startAnimation(animFadeIn);
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public void hideStatusBar(boolean withAmination) {
        Log.i(TAG, "hide");
        isHideStatus = true;
        if (withAmination) {
            mViewActionBar.clearAnimation();
            mViewActionBar.startAnimation(animFadeOut);
        } else {
            mViewActionBar.setVisibility(View.GONE);
        }
    }

    private void setAnimationListener() {
        animFadeIn.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                mViewActionBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        animFadeOut.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mViewActionBar.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * Only the back button has a listener here, so no other ids are checked.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == AppResources.id.ab_preview_image_back_btn) {
            mActivity.onBackPressed();
        }
    }
}
