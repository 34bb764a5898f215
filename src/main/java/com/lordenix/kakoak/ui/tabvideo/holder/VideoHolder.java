/*
 * Shows one video card in a feed: a thumbnail, a title, a live badge, the channel name and avatar,
 * and like, share and comment counts with a watch-later toggle. bind takes the Video at the given
 * position and its channel, then fills every view. bindWithPayloads refreshes only the counts, the
 * like icon and the watch-later icon. Counts are formatted off the main thread and posted back
 * through a Handler. Each icon and its count label share one helper, which checks the bound video
 * before forwarding to the VideoActionListener. Like and watch-later also change the video and
 * redraw their views first.
 */
package com.lordenix.kakoak.ui.tabvideo.holder;

import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lordenix.kakoak.activity.BaseSlidingFragmentActivity;
import com.lordenix.kakoak.app.ApplicationController;
import com.lordenix.kakoak.common.device.image.ImageLoader;
import com.lordenix.kakoak.model.tab_video.Channel;
import com.lordenix.kakoak.model.tab_video.Video;
import com.lordenix.kakoak.ui.tabvideo.BaseRecyclerAdapter;
import com.lordenix.kakoak.util.ListUtils;
import com.tallaren.superapp.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class VideoHolder extends BaseRecyclerAdapter.BaseViewHolder {
    protected VideoHolder() {
        super(null);
    }

    @BindView(R.id.iv_watch_later)
    ImageView ivWatchLater;
    @BindView(R.id.iv_video)
    ImageView ivVideo;
    @BindView(R.id.iv_play)
    ImageView ivPlay;
    @BindView(R.id.iv_channel)
    ImageView ivChannel;
    @BindView(R.id.iv_comment)
    ImageView ivComment;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.iv_like)
    ImageView ivLike;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tv_channel)
    TextView tvChannel;
    @BindView(R.id.tv_number_like)
    TextView tvNumberLike;
    @BindView(R.id.tv_number_share)
    TextView tvNumberShare;
    @BindView(R.id.tv_number_comment)
    TextView tvNumberComment;
    @BindView(R.id.frame_video)
    RelativeLayout frameVideo;
    @BindView(R.id.iv_live_stream)
    View ivLiveStream;

    @BindView(R.id.root_item_video)
    LinearLayout rootItemVideo;
    private VideoActionListener listener;
    private Video video;
    private Channel channel;
    private BaseSlidingFragmentActivity activity;

    /**
     * Partial refresh for payload updates. The title, image and channel stay as they were, and the
     * calls act on the video from the last full bind.
     */
    @Override
    public void bindWithPayloads(ArrayList<Object> objects, int position, List<Object> payloads) {
        super.bindWithPayloads(objects, position, payloads);
        bindLikeCount();
        bindShareCount();
        bindCommentCount();
        bindWatchLater();
    }

    @Override
    public void bind(ArrayList<Object> objects, int position) {
        super.bind(objects, position);
        Object data = objects.get(position);
        if (data instanceof Video) {
            this.video = (Video) data;
            channel = video.getChannel();
            bindVideo();
            bindChannel();
        }
    }

    private void bindVideo() {
        if (video != null) {
            bindLikeCount();
            bindShareCount();
            bindCommentCount();
            bindWatchLater();

            tvTitle.setText(video.getTitle());
            // Passes both the full and the small image path to the loader.
            ImageLoader.load(video.getImagePath(), video.getImage_path_small(), ivVideo);
            // The badge view is null-checked and is shown only for live videos.
            if (ivLiveStream != null)
                ivLiveStream.setVisibility(video.isLive() ? View.VISIBLE : View.GONE);
        }
    }

    private void bindWatchLater() {
        if (video != null)
            ivWatchLater.setImageResource(video.isWatchLater() ? R.drawable.ic_tab_video_watch_later_press : R.drawable.ic_tab_video_watch_later);
    }

    private void bindShareCount() {
        if (video != null) {
            // Each call creates its own pool and shuts it down at once. Shutdown still lets the
            // one submitted task run; it only refuses new tasks.
            ExecutorService executorService = Executors.newFixedThreadPool(5);
            setCountAsync(tvNumberShare, new Handler(), video.getTotalShare(), executorService);
            executorService.shutdown();
        }
    }

    private void bindCommentCount() {
        if (video != null) {
            ExecutorService executorService = Executors.newFixedThreadPool(5);
            setCountAsync(tvNumberComment, new Handler(), video.getTotalComment(), executorService);
            executorService.shutdown();
        }
    }

    private void bindLikeCount() {
        if (video != null) {
            ivLike.setImageResource(video.isLike() ? R.drawable.ic_video_item_video_hear_press : R.drawable.ic_video_item_video_hear);
            ExecutorService executorService = Executors.newFixedThreadPool(5);
            setCountAsync(tvNumberLike, new Handler(), video.getTotalLike(), executorService);
            executorService.shutdown();
        }
    }

    private void bindChannel() {
        if (channel != null) {
            tvChannel.setText(channel.getName());
            ImageLoader.loadAvatar(channel.getUrlImage(), ivChannel);
        }
    }

    /**
     * Formats the count on an executor thread and posts the text back through handler. The callers
     * pass a new Handler(), which is tied to the calling thread's looper, so the text is set on
     * the thread that called bind. The weak reference is checked on both threads, so a discarded
     * view is neither kept alive nor updated.
     */
    private void setCountAsync(TextView textView, final Handler handler, final long count, Executor executor) {
        final WeakReference<TextView> textViewWeakReference = new WeakReference<>(textView);
        executor.execute(() -> {
            TextView weakView = textViewWeakReference.get();
            if (weakView == null) return;
            if (weakView.getContext() == null) return;
            String strCount = ListUtils.formatCount(count);
            handler.post(() -> {
                TextView weakTextView = textViewWeakReference.get();
                if (weakTextView == null) return;
                weakTextView.setText(strCount);
            });
        });
    }

    @OnClick(R.id.iv_watch_later)
    public void onIvWatchLaterClicked() {
        if (video != null
                && listener != null) {
            // The flag is flipped only when a listener exists. The change is then reported and the
            // icon redrawn.
            video.setWatchLater(!video.isWatchLater());
            listener.onWatchLaterClick(video);
            bindWatchLater();
        }
    }

    @OnClick(R.id.iv_like)
    public void onIvLikeClicked() {
        toggleLike();
    }

    @OnClick(R.id.tv_number_like)
    public void onTvNumberLikeClicked() {
        toggleLike();
    }

    @OnClick(R.id.iv_comment)
    public void onIvCommentClicked() {
        openComments();
    }

    @OnClick(R.id.tv_number_comment)
    public void onTvNumberCommentClicked() {
        openComments();
    }

    @OnClick(R.id.iv_share)
    public void onIvShareClicked() {
        shareVideo();
    }

    @OnClick(R.id.tv_number_share)
    public void onTvNumberShareClicked() {
        shareVideo();
    }

    @OnClick(R.id.tv_channel)
    public void onTvChannelClicked() {
        openChannel();
    }

    @OnClick(R.id.iv_channel)
    public void onIvChannelClicked() {
        openChannel();
    }

    @OnClick(R.id.root_item_video)
    public void onRootItemVideoClicked() {
        if (video == null) return;
        if (listener != null)
            listener.onVideoClick(video);
    }

    /**
     * Login is checked before the video, so a logged-out user gets the login popup even on a
     * holder with no bound video.
     */
    private void toggleLike() {
        if (ApplicationController.getInstance().getAccountManager().needLogin()) {
            activity.showLoginPopup();
            return;
        }
        if (video == null) return;
        video.setLike(!video.isLike());
        // The total follows the new state: a video at 10 likes that becomes liked shows 11, and
        // unliking it returns to 10. The views are redrawn before the listener is told.
        video.setTotalLike(video.isLike() ? video.getTotalLike() + 1 : video.getTotalLike() - 1);
        bindLikeCount();
        if (listener != null)
            listener.onLikeClick(video);
    }

    private void shareVideo() {
        if (video == null) return;
        if (listener != null)
            listener.onShareClick(video);
    }

    private void openComments() {
        if (video == null) return;
        if (listener != null)
            listener.onCommentClick(video);
    }

    /**
     * Reads the channel from the video at click time, not from the channel field cached by bind.
     */
    private void openChannel() {
        if (video == null) return;
        Channel channel = video.getChannel();
        if (channel == null) return;
        if (listener != null)
            listener.onChannelClick(channel);
    }

    /**
     * Callbacks for card actions. Like and watch-later calls arrive after the Video has already
     * been changed.
     */
    public interface VideoActionListener {
        void onChannelClick(Channel channel);

        void onVideoClick(Video video);

        void onLikeClick(Video video);

        void onShareClick(Video video);

        void onCommentClick(Video video);

        void onWatchLaterClick(Video video);
    }
}
