/*
 * Shows one image in the same full-screen pager layout used for thread previews, taken from a
 * local file when it exists and otherwise from a link, with a fixed 1/1 counter. The factory
 * stores the title, file path and link in the arguments. onCreateView inflates the layout, finds
 * the views, reads the arguments, sets the title and the pager, and then wires the back button and
 * the fade animations. Download and share are always hidden, and back is the only click handled.
 * Tapping the photo toggles the action bar, whose visibility the animation listeners set.
 */
package com.lordenix.kakoak.fragment.message;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.lordenix.kakoak.activity.BaseSlidingFragmentActivity;
import com.lordenix.kakoak.activity.PreviewImageActivity;
import com.lordenix.kakoak.adapter.ImagePagerAdapter;
import com.lordenix.kakoak.app.ApplicationController;
import com.lordenix.kakoak.util.Logger;
import com.tallaren.superapp.R;

import java.io.File;
import java.util.ArrayList;

public class PreviewSingleImageFragment extends Fragment implements View.OnClickListener {
    private final static String TAG = PreviewSingleImageFragment.class.getSimpleName();
    /**
     * Set only in onAttach when the host is a BaseSlidingFragmentActivity; the other methods rely
     * on it being set.
     */
    private PreviewImageActivity activity;
    private ApplicationController application;
    private View actionBarView, backButton, downloadButton, shareButton;
    private ViewPager viewPager;
    private TextView titleView, counterView;
    /**
     * True while a tap has hidden the action bar; it is flipped at once, so the next tap takes the
     * opposite branch.
     */
    private boolean hidden = false;
    private Animation showAnimation, hideAnimation;
    private ArrayList<String> imagePaths;
    private String title, filePath, linkImage;
    private ImagePagerAdapter imageAdapter;
    private View rootView;
    private Resources resources;

    /**
     * The keys must match the ones loadArguments reads. linkImage is what gets shown when filePath
     * is empty or names a missing file.
     */
    public static PreviewSingleImageFragment newInstance(String title, String filePath, String linkImage) {
        PreviewSingleImageFragment previewImageFragment = new PreviewSingleImageFragment();
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("file_path", filePath);
        bundle.putString("link_image", linkImage);
        previewImageFragment.setArguments(bundle);
        return previewImageFragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof BaseSlidingFragmentActivity) {
            activity = (PreviewImageActivity) context;
            application = (ApplicationController) activity.getApplication();
            resources = activity.getResources();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // initViews runs first because loadArguments writes to titleView and the pager, and
        // setListeners uses the animations that initViews loads.
        rootView = inflater.inflate(R.layout.activity_preview_image, container, false);
        activity.setStatusBarBackground(true);
        initViews(rootView);
        loadArguments(savedInstanceState);
        setListeners();
        return rootView;
    }

    private void initViews(View view) {
        actionBarView = view.findViewById(R.id.ab_preview_image);
        titleView = (TextView) view.findViewById(R.id.ab_preview_image_title);
        counterView = (TextView) view.findViewById(R.id.ab_preview_image_counter);
        viewPager = (ViewPager) view.findViewById(R.id.preview_image_view_pager);
        backButton = view.findViewById(R.id.ab_preview_image_back_btn);
        downloadButton = view.findViewById(R.id.ab_download_btn);
        shareButton = view.findViewById(R.id.img_ab_share);
        downloadButton.setVisibility(View.GONE);
        shareButton.setVisibility(View.GONE);

        showAnimation = AnimationUtils.loadAnimation(application, R.anim.fade_in);
        hideAnimation = AnimationUtils.loadAnimation(application, R.anim.fade_out);
        view.findViewById(R.id.layout_preview_image).setBackgroundColor(ContextCompat.getColor(application, com.brirodor.R.color.black));
    }

    /**
     * The arguments take precedence over savedInstanceState. Either way, imagePaths ends up with
     * exactly one entry.
     */
    private void loadArguments(Bundle savedInstanceState) {
        if (getArguments() != null) {
            title = getArguments().getString("title");
            filePath = getArguments().getString("file_path");
            linkImage = getArguments().getString("link_image");
        } else if (savedInstanceState != null) {
            title = savedInstanceState.getString("title");
            filePath = savedInstanceState.getString("file_path");
            linkImage = savedInstanceState.getString("link_image");
        }
        imagePaths = new ArrayList<>();
        //neu filePath ton tai thi add vao imagePaths
        if (!TextUtils.isEmpty(filePath) && new File(filePath).exists()) {
            imagePaths.add(filePath);
        } else {
            //con ko thi add link image
            imagePaths.add(linkImage);
        }
        titleView.setText(title);
        showImages();
    }

    private void updateCounter() {
        // The list always holds one image, so the counter is fixed at "1/1 " plus the image label.
        String count = 1 + "/" + 1 + " " + getResources().getString(R.string.message_image);
        counterView.setText(count);
    }

    /**
     * With one entry the pager always opens at page 0. An existing adapter is refreshed with the
     * list rather than replaced.
     */
    private void showImages() {
        updateCounter();
        if (imageAdapter == null) {
            imageAdapter = new ImagePagerAdapter(application, imagePaths);
            // Tap toggling is enabled whenever a file path was given, even when that file was
            // missing and the link is shown instead.
            imageAdapter.setPhotoTapEnabled(filePath != null && !TextUtils.isEmpty(filePath));
            viewPager.setAdapter(imageAdapter);
            viewPager.setCurrentItem(0);
        } else {
            imageAdapter.setImagePaths(imagePaths);
            imageAdapter.notifyDataSetChanged();
            viewPager.setCurrentItem(0);
        }
        imageAdapter.setOnPhotoTapListener(new ImagePagerAdapter.OnPhotoTapListener() {
            @Override
            public void onPhotoTap() {
                if (hidden) showControls();
                else hideControls(true);
            }
        });

    }

    /**
     * Sets hidden at once. With animation, the bar becomes GONE only when the fade-out listener
     * fires at its end.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public void hideControls(boolean isAnim) {
        Logger.d(TAG, "hide");
        hidden = true;
        if (isAnim) {
            actionBarView.clearAnimation();
            actionBarView.startAnimation(hideAnimation);
        } else actionBarView.setVisibility(View.GONE);
    }

    /**
     * The bar becomes VISIBLE at the start of the fade-in through its listener.
     */
    public void showControls() {
        Logger.d(TAG, "show");
        hidden = false;
        actionBarView.clearAnimation();
        actionBarView.startAnimation(showAnimation);
    }

    /**
     * Only the back button gets a click listener, since download and share stay hidden.
     */
    private void setListeners() {
        backButton.setOnClickListener(this);
        setAnimationListeners();
    }

    /**
     * The bar turns VISIBLE when the fade-in starts and GONE when the fade-out ends; without these
     * listeners the animations would not change its state.
     */
    private void setAnimationListeners() {
        showAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                actionBarView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        hideAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                actionBarView.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * No other view here is registered with this listener, so other ids only fall through.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ab_preview_image_back_btn:
                activity.onBackPressed();
                break;
            default:
                break;
        }
    }
}
