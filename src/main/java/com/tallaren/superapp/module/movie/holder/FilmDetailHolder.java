/*
 * Binds a film's detail panel (title, expandable description, like and save icons, counts, publish
 * time and IMDb text) and handles taps on comment, like, share and description links. bindVideo
 * stores the video as currentVideo and passes it to bindVideoAction, which shortens each count on
 * a background pool. Each result comes back through onNumberCompleted on the thread that made the
 * call. onNumberCompleted writes a result only when its view and id still match currentVideo, so
 * late results for a video bound earlier are dropped. A like tap changes currentVideo in place,
 * broadcasts the change and binds the actions again.
 */
package com.tallaren.superapp.module.movie.holder;

import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.activity.BaseSlidingFragmentActivity;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.base.utils.DateTimeUtils;
import com.tallaren.superapp.helper.DeepLinkHelper;
import com.tallaren.superapp.model.tab_video.Video;
import com.tallaren.superapp.ui.view.LinkTextView;
import com.tallaren.superapp.util.Utilities;

import java.lang.ref.WeakReference;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class FilmDetailHolder implements NumberCallback,
    LinkTextView.OnReadMoreListener, LinkTextView.OnLinkListener {

  TextView tvTitle;
  FrameLayout frVideo;
  FrameLayout frController;
  AppCompatImageView ivHear;
  TextView tvNumberHear;
  TextView tvPublish;
  TextView tvNumberComment;
  TextView tvNumberSeen;
  TextView tvNumberShare;
  AppCompatImageView ivSave;
  RecyclerView recyclerFilmInfo;
  com.tallaren.superapp.ui.view.LinkTextView tvDescription;
  TextView tvIMDb;
  private Video currentVideo;
  private OnItemVideoClickedListener onItemVideoClickedListener;
  private BaseSlidingFragmentActivity activity;

  /**
   * The description view must already exist when this runs, because its read-more and link
   * listeners are attached here.
   */
  public FilmDetailHolder(BaseSlidingFragmentActivity activity, View v) {
    tvDescription.setOnReadMoreListener(this);
    tvDescription.setOnLinkListener(this);
    this.activity = activity;
  }

  /**
   * The Handler is created on the calling thread, so this must run on a thread with a Looper,
   * normally the main thread. Only the formatting runs on bgExecutor. Weak references let the view
   * and the callback be collected while work is pending; if either is gone at either step, the
   * result is thrown away.
   */
  private static void numberToShorten(TextView textView, String id, long numberView,
      Executor bgExecutor, NumberCallback callback) {
    Handler handler = new Handler();
    WeakReference<TextView> textViewWeakReference = new WeakReference<>(textView);
    WeakReference<NumberCallback> numberCallbackWeakReference = new WeakReference<>(callback);
    bgExecutor.execute(new Runnable() {
      @Override public void run() {
        final TextView view = textViewWeakReference.get();
        final NumberCallback numberCallback = numberCallbackWeakReference.get();
        if (view == null || numberCallback == null) {
          return;
        }
        final String numberStr = Utilities.shortenLongNumber(numberView);
        handler.post(new Runnable() {
          @Override public void run() {
            TextView view = textViewWeakReference.get();
            NumberCallback numberCallback = numberCallbackWeakReference.get();
            if (view == null || numberCallback == null) {
              return;
            }
            // The id travels with the result so the callback can reject it if another video has
            // been bound in the meantime.
            numberCallback.onNumberCompleted(view, id, numberStr);
          }
        });
      }
    });
  }

  public void bindVideo(Video media) {
    // A missing video, an empty id or a missing description view binds nothing, and currentVideo
    // keeps its previous value.
    if (media == null || Utilities.isEmpty(media.getId()) || tvDescription == null) {
      return;
    }
    currentVideo = media;
    // The film info list is shown when there is no description; a collapsed description hides the
    // list until onReadMore expands it.
    if (TextUtils.isEmpty(media.getDescription())) {
      tvDescription.setVisibility(View.GONE);
      recyclerFilmInfo.setVisibility(View.VISIBLE);
    } else {
      tvDescription.setVisibility(View.VISIBLE);
      tvDescription.setColorReadMore(AppResources.color.v5_text_2);
      tvDescription.asyncSetText(media.getDescription(), media.isCollapse());
      recyclerFilmInfo.setVisibility(media.isCollapse() ? View.GONE : View.VISIBLE);
    }


    tvTitle.setText(media.getTitle());
    bindVideoAction(currentVideo);
  }

  public void bindVideoAction(Video media) {
    if (media == null) return;
    if (ivHear != null) {
      ivHear.setImageResource(media.isLike() ? AppResources.drawable.ic_v5_heart_active
          : AppResources.drawable.ic_v5_heart_normal);
    }
    if (ivSave != null) {
      ivSave.setImageResource(
          media.isSave() ? AppResources.drawable.ic_del_option : AppResources.drawable.ic_add_option);
    }
    // Each call creates a new pool of five threads. The four tasks are queued first, and shutdown
    // at the end rejects new work but lets those tasks finish, after which the pool ends.
    ExecutorService bgExecutor = Executors.newFixedThreadPool(5);
    numberToShorten(tvNumberHear, media.getId(), media.getTotalLike(), bgExecutor, this);
    numberToShorten(tvNumberComment, media.getId(), media.getTotalComment(), bgExecutor, this);
    numberToShorten(tvNumberSeen, media.getId(), media.getTotalView(), bgExecutor, this);
    // The publish time goes through the same path only to be routed back; onNumberCompleted
    // ignores numberStr for tvPublish and formats the time itself.
    numberToShorten(tvPublish, media.getId(), media.getPublishTime(), bgExecutor, this);
    if (TextUtils.isEmpty(media.getImdb())) {
      tvIMDb.setVisibility(View.GONE);
    } else {
      tvIMDb.setVisibility(View.VISIBLE);
      tvIMDb.setText(media.getImdb());
    }
    bgExecutor.shutdown();
  }

  public FrameLayout getControllerFrame() {
    return frController;
  }

  public ViewGroup getFrameVideo() {
    return frVideo;
  }

  public void hideSaveVideo() {
    ivSave.setVisibility(View.GONE);
  }

  /**
   * A tap on the description expands it as if read-more had been pressed.
   */
  public void onDescriptionClicked() {
    onReadMore();
  }

  @Override public void onLink(String url, int type) {
    // type 4: in-app schema link, type 3: web link
    if (type == 4) {
      DeepLinkHelper.getInstance().openSchemaLink(activity, url);
    } else if (type == 3) {
      Utilities.openLink(activity, url);
    }
  }

  public void onLlControllerCommentClicked() {
    if (currentVideo == null) return;
    // The comment screen opens first, then the optional listener is told.
    ApplicationController.self()
        .getApplicationComponent()
        .providesUtils()
        .openCommentVideo(activity, currentVideo);
    if (onItemVideoClickedListener != null) onItemVideoClickedListener.onBtnCommentClicked(
        currentVideo);
  }

  public void onLlControllerHearClicked() {
    // Anonymous users get the login dialog, and the like state stays unchanged.
    if (ApplicationController.self().getReengAccountBusiness().isAnonymousLogin()) {
      activity.showDialogLogin();
    } else {
      if (currentVideo == null) return;
      // The flag is flipped first and the total then moves one step in the new direction: a liked
      // video with 10 likes becomes unliked with 9. Other listeners are notified, and
      // bindVideoAction redraws the heart and all counts.
      currentVideo.setLike(!currentVideo.isLike());
      currentVideo.setTotalLike(
          currentVideo.isLike() ? currentVideo.getTotalLike() + 1 : currentVideo.getTotalLike() - 1);
      ApplicationController.self()
          .getApplicationComponent()
          .providerListenerUtils()
          .notifyVideoLikeChangedData(currentVideo);
      bindVideoAction(currentVideo);
    }
  }

  public void onLlControllerShareClicked() {
    if (onItemVideoClickedListener != null && currentVideo != null) {
      onItemVideoClickedListener.onBtnShareClicked(currentVideo);
    }
  }

  @Override public void onNumberCompleted(TextView view, String id, String numberStr) {
    // Results are dropped when no video is bound or the id is empty.
    if (currentVideo == null || Utilities.isEmpty(id)) {
      return;
    }
    // Each branch matches the view by identity and the id against the current video, so a result
    // computed for an earlier video is discarded.
    if (tvNumberHear == view && Utilities.equals(id, currentVideo.getId())) {
      tvNumberHear.setText(numberStr);
    } else if (tvNumberComment == view && Utilities.equals(id, currentVideo.getId())) {
      tvNumberComment.setText(numberStr);
    } else if (tvNumberShare == view && Utilities.equals(id, currentVideo.getId())) {
    } else if (tvNumberSeen == view && Utilities.equals(id, currentVideo.getId())) {
      // A view total of zero or less hides the label. A total of exactly 1 uses the singular
      // string and any higher total the plural, each filled with the shortened number.
      if (currentVideo.getTotalView() <= 0) {
        tvNumberSeen.setVisibility(View.GONE);
      } else {
        tvNumberSeen.setVisibility(View.VISIBLE);
        tvNumberSeen.setText(String.format(currentVideo.getTotalView() <= 1
                ? ApplicationController.self().getString(AppResources.string.view)
                : ApplicationController.self().getString(AppResources.string.video_views),
            numberStr));
      }
    } else if (tvPublish == view && Utilities.equals(id, currentVideo.getId())) {
      // The label is built by DateTimeUtils from the stored publish time, not from numberStr; a
      // time of zero or less hides it.
      if (currentVideo.getPublishTime() > 0) {
        if (tvPublish != null) {
          tvPublish.setVisibility(View.VISIBLE);
          tvPublish.setText(
              DateTimeUtils.calculateTime(activity.getResources(), currentVideo.getPublishTime()));
        }
      } else {
        if (tvPublish != null) tvPublish.setVisibility(View.GONE);
      }
    }
  }

  @Override public void onReadMore() {
    if (tvDescription == null || currentVideo == null) return;
    // The expanded state is stored on the video itself, so binding the same object again keeps it
    // expanded; the info list is shown with it.
    currentVideo.setCollapse(false);
    tvDescription.asyncSetText(currentVideo.getDescription(), currentVideo.isCollapse());
    if (recyclerFilmInfo != null) {
      recyclerFilmInfo.setVisibility(View.VISIBLE);
    }
  }

  /**
   * This listener is optional; the comment and share callbacks are skipped while it is null.
   */
  public void setOnItemVideoClickedListener(OnItemVideoClickedListener listener) {
    this.onItemVideoClickedListener = listener;
  }

  public interface OnItemVideoClickedListener {

    void onBtnCommentClicked(Video mVideo);

    void onBtnShareClicked(Video mVideo);
  }
}
