/*
 * Binds one video card in a feed list (thumbnail, title, like, comment and share counts,
 * watch-later state, live badge and channel) and forwards user taps to an OnVideoListener.
 * bindData(objects, position) caches the Video and its Channel in mVideo and mChannel, and the
 * bind helpers and every click handler then read mVideo. The payload overload refreshes only the
 * counters and the watch-later icon. Counts are shortened on a short-lived executor thread and
 * posted back through a Handler, with the TextViews held by weak reference. Likes are toggled
 * locally with an immediate count change before the listener is told, and anonymous users get a
 * login dialog instead.
 */
package com.tallaren.superapp.ui.tabvideo.holder;

import android.app.Activity;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tallaren.superapp.R_2;
import com.tallaren.superapp.activity.BaseSlidingFragmentActivity;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.common.utils.ScreenManager;
import com.tallaren.superapp.common.utils.image.ImageManager;
import com.tallaren.superapp.model.tab_video.Channel;
import com.tallaren.superapp.model.tab_video.Video;
import com.tallaren.superapp.ui.tabvideo.BaseAdapterV2;
import com.tallaren.superapp.util.Utilities;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class VideoHolder extends BaseAdapterV2.ViewHolder {
    ImageView ivVideo;
    ImageView ivPlay;
    ImageView ivWatchLater;
    TextView tvTitle;
    RelativeLayout frameVideo;

    ImageView ivLike;
    TextView tvNumberLike;

    ImageView ivComment;
    TextView tvNumberComment;

    ImageView ivShare;
    TextView tvNumberShare;

    TextView tvChannel;
    ImageView ivChannel;
    LinearLayout rootItemVideo;
    View ivLiveStream;

    /**
     * The constructor's Activity is cast to this type, so the constructor throws
     * ClassCastException if the activity is not a BaseSlidingFragmentActivity.
     */
    private BaseSlidingFragmentActivity mActivity;
    private Video mVideo;
    private Channel mChannel;
    /**
     * Null until setOnVideoListener is called; every tap handler checks for null and then does
     * nothing.
     */
    private OnVideoListener mOnVideoListener;

    public VideoHolder(Activity activity, LayoutInflater inflater, ViewGroup parent) {
        super(inflater.inflate(R_2.layout.item_video, parent, false));

        View view = inflater.inflate(R_2.layout.item_video, parent, false);

        ivVideo = view.findViewById(R_2.id.iv_video);
        ivPlay = view.findViewById(R_2.id.iv_play);
        ivWatchLater = view.findViewById(R_2.id.iv_watch_later);
        tvTitle = view.findViewById(R_2.id.tvTitle);
        frameVideo = view.findViewById(R_2.id.frame_video);

        ivLike = view.findViewById(R_2.id.iv_like);
        tvNumberLike = view.findViewById(R_2.id.tv_number_like);

        ivComment = view.findViewById(R_2.id.iv_comment);
        tvNumberComment = view.findViewById(R_2.id.tv_number_comment);

        ivShare = view.findViewById(R_2.id.iv_share);
        tvNumberShare = view.findViewById(R_2.id.tv_number_share);

        tvChannel = view.findViewById(R_2.id.tv_channel);
        ivChannel = view.findViewById(R_2.id.iv_channel);
        rootItemVideo = view.findViewById(R_2.id.root_item_video);
        ivLiveStream = view.findViewById(R_2.id.iv_live_stream);

        this.mActivity = (BaseSlidingFragmentActivity) activity;
        // Sizes the thumbnail to full screen width at 16:9, e.g. a 1080 px width gives 1080 * 9 /
        // 16 = 607 px height after integer division.
        ViewGroup.LayoutParams layoutParams = ivVideo.getLayoutParams();
        layoutParams.width = ScreenManager.getWidth(activity);
        layoutParams.height = ScreenManager.getWidth(activity) * 9 / 16;
        ivVideo.setLayoutParams(layoutParams);
        // The play overlay is hidden here, and nothing in this class shows it again.
        ivPlay.setVisibility(View.GONE);
        setListener();

    }
    /**
     * Formats the number off the main thread with Utilities.shortenLongNumber, then posts the text
     * through the handler, which must belong to the thread that owns the view.
     */
    private void asyncSetNumber(final TextView textView, final Handler handler,final long numberView, Executor service) {
        // The weak reference stops a queued task from keeping the view alive; both the worker and
        // the posted runnable re-check it and quit if it has been cleared.
        final WeakReference<TextView> textViewRef = new WeakReference<>(textView);
        service.execute(new Runnable() {
            public void run() {
                final TextView textView = textViewRef.get();
                if (textView == null) return;
                if (textView.getContext() == null) return;
                final String numberStr = Utilities.shortenLongNumber(numberView);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        TextView textView = textViewRef.get();
                        if (textView == null) return;
                        textView.setText(numberStr);
                    }
                });
            }
        });
    }
    /**
     * Uses the mChannel cached at bind time; with no channel, the previous name and avatar stay on
     * screen.
     */
    private void bindChannel() {
        if (mChannel != null) {
            tvChannel.setText(mChannel.getName());
            ImageManager.showImageCircleV2(mChannel.getUrlImage(), ivChannel);
        }
    }

    private void bindComment() {
        if (mVideo != null) {
            // Each call creates its own pool and shuts it down right after submitting; shutdown
            // still lets the one queued task run.
            ExecutorService executorService = Executors.newFixedThreadPool(5);
            asyncSetNumber(tvNumberComment, new Handler(), mVideo.getTotalComment(), executorService);
            executorService.shutdown();
        }
    }

    private void bindLike() {
        if (mVideo != null) {
            ivLike.setImageResource(mVideo.isLike() ? R_2.drawable.ic_video_item_video_hear_press : R_2.drawable.ic_video_item_video_hear);
            ExecutorService executorService = Executors.newFixedThreadPool(5);
            asyncSetNumber(tvNumberLike, new Handler(), mVideo.getTotalLike(), executorService);
            executorService.shutdown();
        }
    }

    private void bindShare() {
        if (mVideo != null) {
            ExecutorService executorService = Executors.newFixedThreadPool(5);
            asyncSetNumber(tvNumberShare, new Handler(), mVideo.getTotalShare(), executorService);
            executorService.shutdown();
        }
    }

    /**
     * Full bind: counters, watch-later icon, title, thumbnail and live badge. ivLiveStream is
     * null-checked, so a layout without that view is tolerated.
     */
    private void bindVideo() {
        if (mVideo != null) {
            bindLike();
            bindShare();
            bindComment();
            bindWatchLate();
            tvTitle.setText(mVideo.getTitle());
            ImageManager.showImageNormalV2(mVideo.getImagePath(), mVideo.getImage_path_small(), ivVideo);
            if (ivLiveStream != null) {
                ivLiveStream.setVisibility(mVideo.isLive() ? View.VISIBLE : View.GONE);
            }
        }
    }

    private void bindWatchLate() {
        if (mVideo != null) {
            ivWatchLater.setImageResource(mVideo.isWatchLater() ? R_2.drawable.ic_tab_video_watch_later_press : R_2.drawable.ic_tab_video_watch_later);
        }
    }

    private void comment() {
        if (mVideo == null) return;
        if (mOnVideoListener != null) {
            mOnVideoListener.onComment(mVideo);
        }
    }

    private void like() {
        // An anonymous session sees the login dialog, and the like state is left unchanged.
        if (ApplicationController.self().getReengAccountBusiness().isAnonymousLogin()) {
            mActivity.showDialogLogin();
        } else {
            if (mVideo == null) return;
            // Toggles first, then adjusts the count from the new state: liking at 10 gives 11,
            // unliking at 11 gives 10. bindLike redraws before the listener is notified.
            mVideo.setLike(!mVideo.isLike());
            mVideo.setTotalLike(mVideo.isLike() ? mVideo.getTotalLike() + 1 : mVideo.getTotalLike() - 1);
            bindLike();
            if (mOnVideoListener != null) {
                mOnVideoListener.onLike(mVideo);
            }
        }
    }

    private void openChannel() {
        if (mVideo == null) return;
        // Reads the channel from mVideo rather than the cached mChannel; a video without a channel
        // does nothing.
        Channel channel = mVideo.getChannel();
        if (channel == null) return;
        if (mOnVideoListener != null) {
            mOnVideoListener.onOpenChannel(channel);
        }
    }

    private void setListener() {

        ivWatchLater.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set the toggle is skipped, so the icon never changes unheard.
                // The listener sees the new state before the icon redraws.
                if (mVideo == null || mOnVideoListener == null) return;
                mVideo.setWatchLater(!mVideo.isWatchLater());
                mOnVideoListener.onWatchLate(mVideo);
                bindWatchLate();
            }
        });
        ivLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                like();
            }
        });
        // The count text is a second tap target for the same like toggle.
        tvNumberLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                like();
            }
        });
        ivComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                comment();
            }
        });
        tvNumberComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                comment();
            }
        });

        ivShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share();
            }
        });
        tvNumberShare.setOnClickListener(v -> share());
        tvChannel.setOnClickListener(view -> openChannel());
        ivChannel.setOnClickListener(view -> openChannel());
        // A tap elsewhere on the card forwards the whole video through onClick.
        rootItemVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mVideo == null) return;
                if (mOnVideoListener != null) {
                    mOnVideoListener.onClick(mVideo);
                }
            }
        });
    }

    private void share() {
        if (mVideo == null) return;
        if (mOnVideoListener != null) {
            mOnVideoListener.onShare(mVideo);
        }
    }

    @Override
    public void bindData(ArrayList<Object> objects, int position, List<Object> payloads) {
        super.bindData(objects, position, payloads);
        bindLike();
        bindShare();
        bindComment();
        bindWatchLate();
    }

    public void setOnVideoListener(OnVideoListener onVideoListener) {
        this.mOnVideoListener = onVideoListener;
    }

    @Override
    public void bindData(ArrayList<Object> objects, int position) {
        super.bindData(objects, position);

        // A non-Video item keeps mVideo and mChannel from the previous bind, so clicks then still
        // act on the earlier video.
        Object item = objects.get(position);
        if (item instanceof Video) {
            mVideo = ((Video) item);
            mChannel = mVideo.getChannel();
            bindVideo();
            bindChannel();
        }
    }

    /**
     * Callbacks fire from click handlers after any local state change, such as the like toggle or
     * the watch-later flip.
     */
    public interface OnVideoListener {
        void onClick(Video video);

        void onComment(Video video);

        void onLike(Video video);

        void onOpenChannel(Channel channel);

        void onShare(Video video);

        void onWatchLate(Video video);
    }
}
