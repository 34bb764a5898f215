/*
 * Holds typed references to the views of the story player layout so callers can reach them without
 * doing their own lookups. Either inflate overload turns the layout resource into a view tree and
 * passes its root to bind. bind finds nineteen views by id, treats the root itself as a
 * ConstraintLayout and hands everything to the private constructor. Construction is all or
 * nothing: the first id that cannot be found ends bind with an exception, so a returned instance
 * never holds a null view.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.R;
import com.tallaren.superapp.ui.photoview.PhotoView;

import storyview.ui.StoryPlayerProgressView;

public final class FragmentStoryPlayerBinding implements ViewBinding {
  /**
   * The top-level view handed to bind and returned by getRoot; the public root field holds this
   * same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView appCompatImageView3;

  @NonNull
  public final AppCompatImageView appCompatImageView4;

  @NonNull
  public final LinearLayoutCompat bottomLayout;

  @NonNull
  public final AppCompatImageView btnFinish;

  @NonNull
  public final AppCompatImageView btnMore;

  @NonNull
  public final AppCompatImageView btnMute;

  @NonNull
  public final AppCompatImageView btnPause;

  @NonNull
  public final ProgressBar contentLoadingIndicator;

  @NonNull
  public final ConstraintLayout loutBtnShowResponder;

  @NonNull
  public final LinearLayoutCompat loutBtnShowViewer;

  @NonNull
  public final StoryPlayerProgressView progressBarView;

  /**
   * Not found by id like the other fields: bind fills it with the root view itself, so it equals
   * getRoot().
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatTextView storyContent;

  @NonNull
  public final PhotoView storyImage;

  @NonNull
  public final AppCompatTextView storyResponder;

  @NonNull
  public final AppCompatTextView storyTime;

  @NonNull
  public final AppCompatTextView storyUserName;

  @NonNull
  public final PlayerView storyVideo;

  @NonNull
  public final RelativeLayout topLayout;

  @NonNull
  public final AppCompatTextView tvStoryViewCount;

  /**
   * Private so that instances come only from bind, which has already checked every argument; the
   * constructor just stores references and validates nothing.
   */
  private FragmentStoryPlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView appCompatImageView3,
      @NonNull AppCompatImageView appCompatImageView4,
      @NonNull LinearLayoutCompat bottomLayout, @NonNull AppCompatImageView btnFinish,
      @NonNull AppCompatImageView btnMore, @NonNull AppCompatImageView btnMute,
      @NonNull AppCompatImageView btnPause, @NonNull ProgressBar contentLoadingIndicator,
      @NonNull ConstraintLayout loutBtnShowResponder,
      @NonNull LinearLayoutCompat loutBtnShowViewer,
      @NonNull StoryPlayerProgressView progressBarView, @NonNull ConstraintLayout root,
      @NonNull AppCompatTextView storyContent, @NonNull PhotoView storyImage,
      @NonNull AppCompatTextView storyResponder, @NonNull AppCompatTextView storyTime,
      @NonNull AppCompatTextView storyUserName, @NonNull PlayerView storyVideo,
      @NonNull RelativeLayout topLayout, @NonNull AppCompatTextView tvStoryViewCount) {
    this.rootView = rootView;
    this.appCompatImageView3 = appCompatImageView3;
    this.appCompatImageView4 = appCompatImageView4;
    this.bottomLayout = bottomLayout;
    this.btnFinish = btnFinish;
    this.btnMore = btnMore;
    this.btnMute = btnMute;
    this.btnPause = btnPause;
    this.contentLoadingIndicator = contentLoadingIndicator;
    this.loutBtnShowResponder = loutBtnShowResponder;
    this.loutBtnShowViewer = loutBtnShowViewer;
    this.progressBarView = progressBarView;
    this.root = root;
    this.storyContent = storyContent;
    this.storyImage = storyImage;
    this.storyResponder = storyResponder;
    this.storyTime = storyTime;
    this.storyUserName = storyUserName;
    this.storyVideo = storyVideo;
    this.topLayout = topLayout;
    this.tvStoryViewCount = tvStoryViewCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStoryPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's own layout attributes are not resolved against any container,
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStoryPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, whatever attachToParent says; passing parent
    // still lets the root's layout parameters be built for that container.
    View root = inflater.inflate(R.layout.fragment_story_player, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so a caller asking to attach must also pass a
      // non-null parent. The view is added before bind runs, so bind sees the same tree in both
      // cases.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStoryPlayerBinding bind(@NonNull View rootView) {
    // Set before each search, so after a break it names exactly the view that was not found.
    int id;
    // Labeled block used as an early exit: each break missingId skips the return and lands on the
    // error path below, while a successful run leaves through the return at the end of the block.
    missingId: {
      id = R.id.appCompatImageView3;
      // findChildViewById searches the views under rootView and gives null when no view has the
      // id. The result is cast to the declared type, so a view of another class under the same id
      // fails with ClassCastException instead.
      AppCompatImageView appCompatImageView3 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageView3 == null) {
        break missingId;
      }

      id = R.id.appCompatImageView4;
      AppCompatImageView appCompatImageView4 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageView4 == null) {
        break missingId;
      }

      id = R.id.bottom_layout;
      LinearLayoutCompat bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.btn_finish;
      AppCompatImageView btnFinish = ViewBindings.findChildViewById(rootView, id);
      if (btnFinish == null) {
        break missingId;
      }

      id = R.id.btn_more;
      AppCompatImageView btnMore = ViewBindings.findChildViewById(rootView, id);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.btn_mute;
      AppCompatImageView btnMute = ViewBindings.findChildViewById(rootView, id);
      if (btnMute == null) {
        break missingId;
      }

      id = R.id.btn_pause;
      AppCompatImageView btnPause = ViewBindings.findChildViewById(rootView, id);
      if (btnPause == null) {
        break missingId;
      }

      id = R.id.content_loading_indicator;
      ProgressBar contentLoadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (contentLoadingIndicator == null) {
        break missingId;
      }

      id = R.id.lout_btn_show_responder;
      ConstraintLayout loutBtnShowResponder = ViewBindings.findChildViewById(rootView, id);
      if (loutBtnShowResponder == null) {
        break missingId;
      }

      id = R.id.lout_btn_show_viewer;
      LinearLayoutCompat loutBtnShowViewer = ViewBindings.findChildViewById(rootView, id);
      if (loutBtnShowViewer == null) {
        break missingId;
      }

      id = R.id.progressBarView;
      StoryPlayerProgressView progressBarView = ViewBindings.findChildViewById(rootView, id);
      if (progressBarView == null) {
        break missingId;
      }

      // The root is not searched for; it is rootView cast to ConstraintLayout, which throws
      // ClassCastException if bind is given a root of another class.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.story_content;
      AppCompatTextView storyContent = ViewBindings.findChildViewById(rootView, id);
      if (storyContent == null) {
        break missingId;
      }

      id = R.id.storyImage;
      PhotoView storyImage = ViewBindings.findChildViewById(rootView, id);
      if (storyImage == null) {
        break missingId;
      }

      id = R.id.story_responder;
      AppCompatTextView storyResponder = ViewBindings.findChildViewById(rootView, id);
      if (storyResponder == null) {
        break missingId;
      }

      id = R.id.storyTime;
      AppCompatTextView storyTime = ViewBindings.findChildViewById(rootView, id);
      if (storyTime == null) {
        break missingId;
      }

      id = R.id.storyUserName;
      AppCompatTextView storyUserName = ViewBindings.findChildViewById(rootView, id);
      if (storyUserName == null) {
        break missingId;
      }

      id = R.id.storyVideo;
      PlayerView storyVideo = ViewBindings.findChildViewById(rootView, id);
      if (storyVideo == null) {
        break missingId;
      }

      id = R.id.top_layout;
      RelativeLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.tv_story_view_count;
      AppCompatTextView tvStoryViewCount = ViewBindings.findChildViewById(rootView, id);
      if (tvStoryViewCount == null) {
        break missingId;
      }

      // Reached only after all nineteen lookups have succeeded; rootView is cast again for the
      // private field, so rootView and root are one object.
      return new FragmentStoryPlayerBinding((ConstraintLayout) rootView, appCompatImageView3,
          appCompatImageView4, bottomLayout, btnFinish, btnMore, btnMute, btnPause,
          contentLoadingIndicator, loutBtnShowResponder, loutBtnShowViewer, progressBarView, root,
          storyContent, storyImage, storyResponder, storyTime, storyUserName, storyVideo,
          topLayout, tvStoryViewCount);
    }
    // Turns the numeric id into its full resource name, for example
    // com.tallaren.superapp:id/btn_mute, so the message names the layout entry instead of a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is reported; the lookups after it never run, so adding one absent
    // view to the layout can expose the next one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
