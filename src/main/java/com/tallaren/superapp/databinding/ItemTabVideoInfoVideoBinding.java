/*
 * Binds the views of the item_tab_video_info_video layout to typed public fields, so callers can
 * reach them without calling findViewById. An instance comes either from inflate, which builds the
 * layout and passes it to bind, or from bind on a view that is already inflated. bind looks up
 * each required child by id in a fixed order and builds the object only when every lookup
 * succeeds. Otherwise it throws, naming the first id it could not find. All fields are final and
 * are set once by the private constructor, so a binding always reflects the one view tree it was
 * made from.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tallaren.superapp.ui.textview.TextDrawableView;

public final class ItemTabVideoInfoVideoBinding implements ViewBinding {
  /**
   * The view given to bind, cast to LinearLayout; getRoot returns it, and itemVideoRoot holds the
   * same object.
   */
  private final LinearLayout rootView;

  public final FrameLayout flContentVideo;

  /**
   * Not found by id: bind assigns the root itself here, so this field and getRoot() are the same
   * view.
   */
  public final LinearLayout itemVideoRoot;

  public final RoundedImageView ivChannel;

  public final AppCompatImageView ivComment;

  public final AppCompatImageView ivHear;

  public final AppCompatImageView ivMore;

  public final AppCompatImageView ivPlay;

  public final AppCompatImageView ivShare;

  public final AppCompatImageView ivThumbnail;

  public final RoundedImageView ivVideo;

  public final AppCompatImageView ivWatchLater;

  public final LinearLayout llController;

  public final LinearLayout llControllerChannel;

  public final LinearLayout llControllerComment;

  public final LinearLayout llControllerHear;

  public final LinearLayout llControllerShare;

  public final TextView tvChannel;

  public final TextView tvDuration;

  public final TextView tvNumberComment;

  public final TextView tvNumberHear;

  public final TextView tvNumberShare;

  public final TextDrawableView tvTime;

  public final TextView tvTitle;

  public final TextDrawableView tvView;

  /**
   * Private, so instances come only from bind, which passes a non-null value for every argument.
   */
  private ItemTabVideoInfoVideoBinding(LinearLayout rootView, FrameLayout flContentVideo,
      LinearLayout itemVideoRoot, RoundedImageView ivChannel, AppCompatImageView ivComment,
      AppCompatImageView ivHear, AppCompatImageView ivMore, AppCompatImageView ivPlay,
      AppCompatImageView ivShare, AppCompatImageView ivThumbnail, RoundedImageView ivVideo,
      AppCompatImageView ivWatchLater, LinearLayout llController, LinearLayout llControllerChannel,
      LinearLayout llControllerComment, LinearLayout llControllerHear,
      LinearLayout llControllerShare, TextView tvChannel, TextView tvDuration,
      TextView tvNumberComment, TextView tvNumberHear, TextView tvNumberShare, TextDrawableView tvTime,
      TextView tvTitle, TextDrawableView tvView) {
    this.rootView = rootView;
    this.flContentVideo = flContentVideo;
    this.itemVideoRoot = itemVideoRoot;
    this.ivChannel = ivChannel;
    this.ivComment = ivComment;
    this.ivHear = ivHear;
    this.ivMore = ivMore;
    this.ivPlay = ivPlay;
    this.ivShare = ivShare;
    this.ivThumbnail = ivThumbnail;
    this.ivVideo = ivVideo;
    this.ivWatchLater = ivWatchLater;
    this.llController = llController;
    this.llControllerChannel = llControllerChannel;
    this.llControllerComment = llControllerComment;
    this.llControllerHear = llControllerHear;
    this.llControllerShare = llControllerShare;
    this.tvChannel = tvChannel;
    this.tvDuration = tvDuration;
    this.tvNumberComment = tvNumberComment;
    this.tvNumberHear = tvNumberHear;
    this.tvNumberShare = tvNumberShare;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvView = tvView;
  }

  @Override
  public LinearLayout getRoot() {
    // Narrows the View return type of ViewBinding to LinearLayout through a covariant return, so
    // callers need no cast.
    return rootView;
  }

  public static ItemTabVideoInfoVideoBinding inflate(LayoutInflater inflater) {
    // With no parent, the inflater has no parent to build LayoutParams from, so the layout
    // attributes of the root are not turned into params.
    return inflate(inflater, null, false);
  }

  public static ItemTabVideoInfoVideoBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed with attachToParent false, so the inflater builds the root's
    // LayoutParams from the parent's type while the attach happens in the explicit addView below.
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    View root = inflater.inflate(AppResources.layout.item_tab_video_info_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a required view is missing, the exception comes after the
    // root has already been added to parent.
    return bind(root);
  }

  public static ItemTabVideoInfoVideoBinding bind(View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    // Every lookup follows one pattern: set id, look up the view, break on null. id therefore
    // still holds the failed lookup's id, and no later lookup runs. Example: if iv_more and
    // tvTitle were both absent, the checks pass fl_content_video through ivHear, break at iv_more,
    // and only iv_more is reported.
    missingId: {
      id = AppResources.id.fl_content_video;
      // findChildViewById searches the descendants of rootView and skips rootView itself, so it
      // cannot match the root's own id.
      FrameLayout flContentVideo = ViewBindings.findChildViewById(rootView, id);
      if (flContentVideo == null) {
        break missingId;
      }

      // Reached only after fl_content_video is found; a root that is not a LinearLayout fails here
      // with ClassCastException rather than with the missing-view message.
      LinearLayout itemVideoRoot = (LinearLayout) rootView;

      id = AppResources.id.ivChannel;
      RoundedImageView ivChannel = ViewBindings.findChildViewById(rootView, id);
      if (ivChannel == null) {
        break missingId;
      }

      id = AppResources.id.ivComment;
      AppCompatImageView ivComment = ViewBindings.findChildViewById(rootView, id);
      if (ivComment == null) {
        break missingId;
      }

      id = AppResources.id.ivHear;
      AppCompatImageView ivHear = ViewBindings.findChildViewById(rootView, id);
      if (ivHear == null) {
        break missingId;
      }

      id = AppResources.id.iv_more;
      AppCompatImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = AppResources.id.ivPlay;
      AppCompatImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = AppResources.id.ivShare;
      AppCompatImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = AppResources.id.ivThumbnail;
      AppCompatImageView ivThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (ivThumbnail == null) {
        break missingId;
      }

      id = AppResources.id.ivVideo;
      RoundedImageView ivVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivVideo == null) {
        break missingId;
      }

      id = AppResources.id.ivWatchLater;
      AppCompatImageView ivWatchLater = ViewBindings.findChildViewById(rootView, id);
      if (ivWatchLater == null) {
        break missingId;
      }

      id = AppResources.id.llController;
      LinearLayout llController = ViewBindings.findChildViewById(rootView, id);
      if (llController == null) {
        break missingId;
      }

      id = AppResources.id.llControllerChannel;
      LinearLayout llControllerChannel = ViewBindings.findChildViewById(rootView, id);
      if (llControllerChannel == null) {
        break missingId;
      }

      id = AppResources.id.llControllerComment;
      LinearLayout llControllerComment = ViewBindings.findChildViewById(rootView, id);
      if (llControllerComment == null) {
        break missingId;
      }

      id = AppResources.id.llControllerHear;
      LinearLayout llControllerHear = ViewBindings.findChildViewById(rootView, id);
      if (llControllerHear == null) {
        break missingId;
      }

      id = AppResources.id.llControllerShare;
      LinearLayout llControllerShare = ViewBindings.findChildViewById(rootView, id);
      if (llControllerShare == null) {
        break missingId;
      }

      id = AppResources.id.tvChannel;
      TextView tvChannel = ViewBindings.findChildViewById(rootView, id);
      if (tvChannel == null) {
        break missingId;
      }

      id = AppResources.id.tvDuration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = AppResources.id.tvNumberComment;
      TextView tvNumberComment = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberComment == null) {
        break missingId;
      }

      id = AppResources.id.tvNumberHear;
      TextView tvNumberHear = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberHear == null) {
        break missingId;
      }

      id = AppResources.id.tvNumberShare;
      TextView tvNumberShare = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberShare == null) {
        break missingId;
      }

      id = AppResources.id.tvTime;
      // findChildViewById is generic, so the cast to TextDrawableView happens at this assignment;
      // a view of another class under this id throws ClassCastException instead of being reported
      // as missing.
      TextDrawableView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = AppResources.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = AppResources.id.tvView;
      TextDrawableView tvView = ViewBindings.findChildViewById(rootView, id);
      if (tvView == null) {
        break missingId;
      }

      // Reached only when all 23 lookups returned non-null, so the object never holds a null view.
      return new ItemTabVideoInfoVideoBinding((LinearLayout) rootView, flContentVideo, itemVideoRoot,
          ivChannel, ivComment, ivHear, ivMore, ivPlay, ivShare, ivThumbnail, ivVideo,
          ivWatchLater, llController, llControllerChannel, llControllerComment, llControllerHear,
          llControllerShare, tvChannel, tvDuration, tvNumberComment, tvNumberHear, tvNumberShare,
          tvTime, tvTitle, tvView);
    }
    // Reached only through a break; getResourceName turns the failed id into its
    // "package:type/entry" form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers of bind and inflate are not forced to catch
    // it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
