/*
 * Drives the detail panel under a playing video: title, expandable description, like and save
 * icons, and the like, comment, view and publish counters. setVideo must come first, since it
 * stores the Video that every later callback compares against; it then calls updateActions, which
 * sets the icons and hands each counter to loadCount. loadCount formats the number on a pool
 * thread and posts the result back through a Handler to onCountLoaded. That method writes the text
 * only if the target view and the video id still match the current video. Link taps are routed by
 * link type, and the comment and share taps are forwarded to the listener.
 */
package com.lordenix.kakoak.module.movie.holder;

import android.os.Handler;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lordenix.kakoak.activity.BaseSlidingFragmentActivity;
import com.lordenix.kakoak.app.ApplicationController;
import com.lordenix.kakoak.base.utils.TimeFormatter;
import com.lordenix.kakoak.helper.DeepLinkRouter;
import com.lordenix.kakoak.model.tab_video.Video;
import com.lordenix.kakoak.ui.view.LinkTextView;
import com.lordenix.kakoak.util.ListUtils;
import com.tallaren.superapp.R;

import java.lang.ref.WeakReference;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class FilmDetailHolder implements FilmStatsListener, LinkTextView.OnLinkListener, LinkTextView.OnReadMoreListener {

  @BindView(R.id.frVideo)
  FrameLayout frVideo;
  @BindView(R.id.frController)
  FrameLayout frController;
  @BindView(R.id.tvTitle)
  TextView tvTitle;
  @BindView(R.id.tvNumberSeen)
  TextView tvNumberSeen;
  @BindView(R.id.tvPublish)
  TextView tvPublish;
  @BindView(R.id.tvDescription)
  LinkTextView tvDescription;
  @BindView(R.id.ivHear)
  AppCompatImageView ivHear;
  @BindView(R.id.tvNumberHear)
  TextView tvNumberHear;
  @BindView(R.id.tvNumberComment)
  TextView tvNumberComment;
  @BindView(R.id.tvNumberShare)
  TextView tvNumberShare;
  @BindView(R.id.ivSave)
  AppCompatImageView ivSave;
  @BindView(R.id.rec_film_info)
  RecyclerView recyclerFilmInfo;
  @BindView(R.id.tv_imdb)
  TextView tvIMDb;

  /**
   * This stays null until setVideo accepts a video, and onCountLoaded, onReadMore and the like,
   * comment and share handlers return early while it is null.
   */
  private Video video;
  private BaseSlidingFragmentActivity activity;
  private FilmDetailListener listener;

  public FilmDetailHolder(BaseSlidingFragmentActivity activity, View view) {
    // This must run before the next two lines, because it assigns tvDescription, and the binding
    // throws if that view is missing.
    ButterKnife.bind(this, view);
    tvDescription.setOnReadMoreListener(this);
    tvDescription.setOnLinkListener(this);
    this.activity = activity;
  }

  public void setListener(FilmDetailListener listener) {
    this.listener = listener;
  }

  public ViewGroup getVideoContainer() {
    return frVideo;
  }

  @Override
  public void onCountLoaded(TextView tv, String videoId, String text) {
    // Results that arrive before any video is set, or that carry an empty id, are dropped.
    if (video == null || ListUtils.isEmpty(videoId)) {
      return;
    }
    // The id check drops counts that land after setVideo has moved to another video, so a slow
    // result for an earlier video cannot overwrite the current one.
    if (tvNumberHear == tv && ListUtils.isEqual(videoId, video.getId())) {
      tvNumberHear.setText(text);
    } else if (tvNumberComment == tv && ListUtils.isEqual(videoId, video.getId())) {
      tvNumberComment.setText(text);
    } else if (tvNumberShare == tv && ListUtils.isEqual(videoId, video.getId())) {
      // the share count is not displayed
    } else if (tvNumberSeen == tv && ListUtils.isEqual(videoId, video.getId())) {
      // The choice uses the video's raw total rather than the formatted text: 0 or less hides the
      // view, exactly 1 picks the singular string, and anything above picks the plural; both
      // strings are format patterns that receive text.
      if (video.getTotalView() <= 0) {
        tvNumberSeen.setVisibility(View.GONE);
      } else {
        tvNumberSeen.setVisibility(View.VISIBLE);
        String numberView;
        if (video.getTotalView() <= 1) {
          numberView = ApplicationController.getInstance().getString(R.string.view);
        } else {
          numberView = ApplicationController.getInstance().getString(R.string.video_views);
        }
        tvNumberSeen.setText(String.format(numberView, text));
      }
    } else if (tvPublish == tv && ListUtils.isEqual(videoId, video.getId())) {
      // The formatted text is ignored here; the label comes from the video's own publish time, so
      // the trip through loadCount only defers this update to the handler's thread.
      if (video.getPublishTime() > 0) {
        if (tvPublish != null) {
          tvPublish.setVisibility(View.VISIBLE);
          tvPublish.setText(TimeFormatter.formatTime(activity.getResources(), video.getPublishTime()));
        }
      } else {
        if (tvPublish != null) {
          tvPublish.setVisibility(View.GONE);
        }
      }
    }
  }

  @Override
  public void onLinkClicked(String url, int type) {
    // Links of type 4 go to the deep-link router and type 3 to ListUtils; other types are ignored.
    if (type == 4) {
      DeepLinkRouter.getInstance().openUrl(activity, url);
    } else if (type == 3) {
      ListUtils.handleLinkClick(activity, url);
    }
  }

  @Override
  public void onReadMore() {
    if (tvDescription == null || video == null) {
      return;
    }
    // Clearing the flag on the Video itself keeps the description expanded if the same object is
    // passed to setVideo again, and the info list is shown along with it.
    video.setCollapse(false);
    tvDescription.setReadMoreText(video.getDescription(), video.isCollapse());
    if (recyclerFilmInfo != null) {
      recyclerFilmInfo.setVisibility(View.VISIBLE);
    }
  }

  public FrameLayout getControllerContainer() {
    return frController;
  }

  public void setVideo(Video video) {
    // Rejected input leaves the previous video current and the views untouched.
    if (video == null || ListUtils.isEmpty(video.getId()) || tvDescription == null) {
      return;
    }
    this.video = video;
    if (TextUtils.isEmpty(video.getDescription())) {
      tvDescription.setVisibility(View.GONE);
      // With no description there is nothing to expand, so the info list shows at once.
      recyclerFilmInfo.setVisibility(View.VISIBLE);
    } else {
      tvDescription.setVisibility(View.VISIBLE);
      tvDescription.setColorReadMore(R.color.v5_text_2);
      tvDescription.setReadMoreText(video.getDescription(), video.isCollapse());
      // The info list tracks the collapse state: hidden while the description is collapsed and
      // shown once it is expanded.
      recyclerFilmInfo.setVisibility(video.isCollapse() ? View.GONE : View.VISIBLE);
    }

    tvTitle.setText(video.getTitle());
    updateActions(video);
  }

  public void updateActions(Video video) {
    if (video == null) {
      return;
    }
    if (ivHear != null) {
      ivHear.setImageResource(video.isLike() ? R.drawable.ic_v5_heart_active : R.drawable.ic_v5_heart_normal);
    }
    if (ivSave != null) {
      ivSave.setImageResource(video.isSave() ? R.drawable.ic_del_option : R.drawable.ic_add_option);
    }
    // A new pool is built on every call. shutdown at the end refuses new work but still lets the
    // four tasks queued below finish.
    ExecutorService executor = Executors.newFixedThreadPool(5);
    loadCount(tvNumberHear, video.getId(), video.getTotalLike(), executor, this);
    loadCount(tvNumberComment, video.getId(), video.getTotalComment(), executor, this);
    loadCount(tvNumberSeen, video.getId(), video.getTotalView(), executor, this);
    loadCount(tvPublish, video.getId(), video.getPublishTime(), executor, this);
    if (TextUtils.isEmpty(video.getImdb())) {
      tvIMDb.setVisibility(View.GONE);
    } else {
      tvIMDb.setVisibility(View.VISIBLE);
      tvIMDb.setText(video.getImdb());
    }
    executor.shutdown();
  }

  public void hideSaveButton() {
    ivSave.setVisibility(View.GONE);
  }

  @OnClick(R.id.llControllerHear)
  public void onLlControllerHearClicked() {
    // Anonymous users get the login popup, and the like state is left unchanged.
    if (ApplicationController.getInstance().getAccountManager().isAnonymousLogin()) {
      activity.showLoginPopup();
      return;
    }
    if (this.video == null) {
      return;
    }
    // This is an optimistic update: the flag and total change locally before updateLike is sent,
    // and updateActions then redraws from those values. For example, a not-liked video with 10
    // likes becomes liked with 11.
    video.setLike(!video.isLike());
    video.setTotalLike(video.isLike() ? video.getTotalLike() + 1 : video.getTotalLike() - 1);
    ApplicationController.getInstance().getAppComponent().getVideoApi().updateLike(video);
    updateActions(video);
  }

  @OnClick(R.id.llControllerComment)
  public void onLlControllerCommentClicked() {
    if (video == null) {
      return;
    }
    ApplicationController.getInstance().getAppComponent().getCommentHelper().openComment(activity, video);
    if (listener != null) {
      listener.onCommentClicked(video);
    }
  }

  @OnClick(R.id.llControllerShare)
  public void onLlControllerShareClicked() {
    // Share needs both a listener and a video, whereas comment opens the comment screen even with
    // no listener set.
    if (listener == null || video == null) {
      return;
    }
    listener.onShareClicked(video);
  }

  @OnClick(R.id.tvDescription)
  public void onDescriptionClicked() {
    onReadMore();
  }

  // Formats the count off the main thread, then delivers it on the handler's thread if the view and listener still exist.
  private static void loadCount(final TextView tv, final String videoId, final long num, Executor executor, final FilmStatsListener holder) {
    // new Handler() attaches to the calling thread's Looper, so results come back on the thread
    // that called updateActions. That thread must have a Looper, or this line throws.
    final Handler handler = new Handler();
    // Weak references stop a queued task from keeping the view or holder reachable. They are
    // checked again after the post because either can be collected while the task waits.
    final WeakReference<TextView> tvWeakReference = new WeakReference<>(tv);
    final WeakReference<FilmStatsListener> filmStatsListenerWeakReference = new WeakReference<>(holder);
    executor.execute(new Runnable() {
      @Override
      public void run() {
        TextView _tv = tvWeakReference.get();
        FilmStatsListener _listener = filmStatsListenerWeakReference.get();
        if (_tv == null || _listener == null) {
          return;
        }
        final String text = ListUtils.formatNumber(num);
        handler.post(new Runnable() {
          @Override
          public void run() {
            TextView _tv = tvWeakReference.get();
            FilmStatsListener _listener = filmStatsListenerWeakReference.get();
            if (_tv == null || _listener == null) {
              return;
            }
            _listener.onCountLoaded(_tv, videoId, text);
          }
        });
      }
    });
  }

  /**
   * It receives the current video on comment and share taps. For comments, the holder has already
   * opened the comment screen before calling it.
   */
  public interface FilmDetailListener {
    void onCommentClicked(Video video);

    void onShareClicked(Video video);
  }
}
