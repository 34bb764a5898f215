/*
 * Shows the user's saved or watch-later video list, chosen by a type string passed in the
 * arguments bundle. onCreate reads the type and builds the adapter. The view-stub callback then
 * binds the views, sets the empty-state text and the list, and only then asks the presenter for
 * videos. The presenter answers through showVideo, which fills the adapter, updates the count and
 * toggles the empty-state panel. Item taps, long presses and the options menu route back here and
 * end in presenter calls or Utils screens; the stored video field carries the long-pressed item
 * over to the removal confirmation.
 */
package com.tallaren.superapp.ui.tabvideo.fragment.videoLibrary;

import com.ogaclejapan.smarttablayout.utils.v4.Bundler;

import android.os.Bundle;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.common.utils.ShareUtils;
import com.tallaren.superapp.common.utils.Utils;
import com.tallaren.superapp.database.constant.VideoConstant;
import com.tallaren.superapp.listeners.OnClickMoreItemListener;
import com.tallaren.superapp.model.tab_video.Video;
import com.tallaren.superapp.ui.SwipyRefresh.SwipyRefreshLayout;
import com.tallaren.superapp.ui.tabvideo.fragment.BaseViewStubFragment;
import com.tallaren.superapp.ui.tabvideo.fragment.videoLibrary.adapter.VideoLibraryAdapter;
import com.tallaren.superapp.ui.view.load_more.HeaderAndFooterRecyclerViewAdapter;
import com.tallaren.superapp.ui.view.load_more.RecyclerViewUtils;
import com.tallaren.superapp.ui.view.load_more.widget.LoadingFooter;

import java.util.ArrayList;

import javax.inject.Inject;

public class VideoLibraryFragment extends BaseViewStubFragment implements VideoLibraryView, VideoLibraryAdapter.OnItemVideoClickListener, Utils.OnConfigRemoveVideoListener, OnClickMoreItemListener {
    @Inject
    VideoLibraryPresenter videoLibraryPresenter;
    @Inject
    Utils utils;
    RecyclerView recyclerViewVideo;
    TextView tvCount;
    SwipyRefreshLayout swipyRefreshLayoutVideo;
    TextView tvAddFavorite;
    TextView tvNoDataInfoTitle;
    View rootNotifyNoData;
    TextView tvNoDataInfo;
    ImageView ivSave;
    TextView tvSave;
    private VideoLibraryAdapter videoLibraryAdapter;
    private Video video;
    private String type = "";
    private boolean viewInit = false;

    /**
     * The "TYPE" key written here is the one onCreate reads back.
     */
    public static Bundle arguments(String type) {
        return new Bundler()
                .putString("TYPE", type)
                .get();
    }

    private void initVideoCount(int count) {
        // Zero hides the counter, one uses the singular string and two or more use the plural one;
        // for example, 3 gives the total_videos text formatted with 3.
        if (count < 1) {
            tvCount.setVisibility(View.GONE);
        } else {
            tvCount.setVisibility(View.VISIBLE);
            if (count == 1) {
                tvCount.setText(getString(AppResources.string.total_video, count));
            } else {
                tvCount.setText(getString(AppResources.string.total_videos, count));
            }
        }
    }

    private void initView() {
        initViewDataEmpty();
        initViewContent();
        swipyRefreshLayoutVideo.setEnabled(false);
        // showVideo drops results until this flag is set, so a presenter answer that arrives
        // before the views are bound is ignored.
        viewInit = true;
    }

    private void initViewContent() {
        LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(activity, AppResources.anim.layout_animation_fall_down);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(activity);
        mLayoutManager.setInitialPrefetchItemCount(5);
        recyclerViewVideo.setLayoutManager(mLayoutManager);
        // Wrapping the adapter in HeaderAndFooterRecyclerViewAdapter is what lets the loading
        // footer be attached below.
        recyclerViewVideo.setAdapter(new HeaderAndFooterRecyclerViewAdapter(videoLibraryAdapter));
        recyclerViewVideo.setHasFixedSize(true);
        recyclerViewVideo.setLayoutAnimation(controller);
        RecyclerViewUtils.setFooterView(recyclerViewVideo, new LoadingFooter(activity));

    }

    private void initViewDataEmpty() {
        // Watch-later gets its own empty texts and icons; every other type, including an empty
        // one, falls through to the saved texts.
        if (VideoConstant.Type.LATER.VALUE.equals(type)) {
            tvNoDataInfoTitle.setText(AppResources.string.video_library_watch_later_empty_title);
            tvNoDataInfo.setText(AppResources.string.video_library_watch_later_empty);
            ivSave.setImageResource(AppResources.drawable.ic_movie_later_option);
            tvSave.setText(getString(AppResources.string.watchLater));
            tvAddFavorite.setCompoundDrawablesWithIntrinsicBounds(0, 0, AppResources.drawable.ic_movie_later_option, 0);
            return;
        }
        tvNoDataInfoTitle.setText(AppResources.string.video_library_saved_empty_title);
        tvNoDataInfo.setText(AppResources.string.video_library_saved_empty);
        ivSave.setImageResource(AppResources.drawable.ic_v5_add_menu);
        tvSave.setText(AppResources.string.save);
        tvAddFavorite.setCompoundDrawablesWithIntrinsicBounds(0, 0, AppResources.drawable.ic_v5_add_menu, 0);
    }

    public static VideoLibraryFragment newInstance(String type) {
        VideoLibraryFragment videoLibraryFragment = new VideoLibraryFragment();
        videoLibraryFragment.setArguments(arguments(type));
        return videoLibraryFragment;
    }

    @Override
    protected int getViewStubLayoutResource() {
        return AppResources.layout.fragment_video_library;
    }

    @Override
    public void onClickMoreItem(Object object, int menuId) {
        // Ignores clicks once the activity is gone or finishing, or when no item came with the
        // menu.
        if (activity == null || activity.isFinishing() || object == null)
            return;
        // Anonymous users get the login dialog for every menu id except 654, and nothing else
        // runs.
        if (menuId != 654 && ApplicationController.self().getReengAccountBusiness().isAnonymousLogin()) {
            activity.showDialogLogin();
            return;
        }
        switch (menuId) {
            // 192 opens the share menu; 658 and 672 both remove the item, and only when it is a
            // Video; other ids do nothing.
            case 192:
                ShareUtils.openShareMenu(activity, object);
                break;
            case 658:
            case 672:
                if (object instanceof Video) {
                    videoLibraryPresenter.removerVideo((Video) object);
                }
                break;
        }
    }

    @Override
    public void onConfigRemoveVideo() {
        // Uses the video stored by onItemLongClicked, so the confirmation must follow a long
        // press.
        videoLibraryPresenter.removerVideo(video);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityComponent.inject(this);
        if (getArguments() != null) {
            // A bundle without the key yields null here, which the presenter's null checks on type
            // allow for.
            type = getArguments().getString("TYPE");
        }
        videoLibraryAdapter = new VideoLibraryAdapter(activity);
        // The adapter reports taps, long presses and more-button presses to this fragment.
        videoLibraryAdapter.setListener(this);
    }

    @Override
    protected void onCreateViewAfterViewStubInflated(View rootView, Bundle savedInstanceState) {
        // When the inherited runnable flag is false, nothing is bound, viewInit stays false and no
        // videos are requested.
        if (!runnable) return;
        recyclerViewVideo = rootView.findViewById(AppResources.id.recyclerViewVideo);
        tvCount = rootView.findViewById(AppResources.id.tv_count);
        swipyRefreshLayoutVideo = rootView.findViewById(AppResources.id.swipyRefreshLayoutVideo);
        rootNotifyNoData = rootView.findViewById(AppResources.id.rootNotifyNoData);
        tvNoDataInfo = rootView.findViewById(AppResources.id.tvNoDataInfo);
        tvAddFavorite = rootView.findViewById(AppResources.id.tvAddFavorite);
        tvNoDataInfoTitle = rootView.findViewById(AppResources.id.tvNoDataInfoTitle);
        ivSave = rootView.findViewById(AppResources.id.ivSave);
        tvSave = rootView.findViewById(AppResources.id.tvSave);
        initView();
        // Requested after initView so that the answer finds bound views and viewInit set.
        videoLibraryPresenter.getVideoByType(type);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter registered itself for change notifications when it was built; this
        // unregisters it when the fragment is destroyed.
        videoLibraryPresenter.removerListener();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onItemClicked(Video video) {
        // Clears the description on the shared Video object itself before opening the detail
        // screen.
        video.setDescription("");
        utils.openVideoDetail(activity, video);
    }

    @Override
    public void onItemLongClicked(Video video) {
        this.video = video;
        utils.openConfigRemove(this.activity, this);
    }

    @Override
    public void onMoreClicked(Video video) {
        // Passes this fragment as the menu listener, so the chosen option comes back to
        // onClickMoreItem with the item.
        utils.showOptionLibraryVideoItem(activity, video, this.type, this);
    }

    @Override
    public void showVideo(ArrayList<Video> videos) {
        if (viewInit && videoLibraryAdapter != null && recyclerViewVideo != null && rootNotifyNoData != null) {
            videoLibraryAdapter.setData(videos);
            recyclerViewVideo.scheduleLayoutAnimation();
            initVideoCount(videos.size());
            // An empty list shows the no-data panel; otherwise the panel is made invisible rather
            // than gone, so it keeps its layout space.
            if (videos.isEmpty()) {
                rootNotifyNoData.setVisibility(View.VISIBLE);
            } else {
                rootNotifyNoData.setVisibility(View.INVISIBLE);
            }
        }
    }
}
