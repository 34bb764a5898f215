/*
 * Wraps the views of the bottom_sheet_video_detail layout in one object, so callers reach the
 * avatar, close button, like, view and time rows and the text views through typed final fields
 * instead of repeated lookups. Callers get an instance from inflate, which creates the view tree
 * and then calls bind, or from bind directly on a tree they already hold. bind checks fifteen
 * child IDs in a fixed order and builds the object only once every one is found. The root itself
 * fills the bottomSheet field, so no lookup is made for it.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.R;
import de.hdodenhof.circleimageview.CircleImageView;
import com.tallaren.superapp.ui.view.LinkTextView;

public final class BottomSheetVideoDetailBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; it is the same object as bottomSheet.
   */
  private final RelativeLayout rootView;

  public final CircleImageView avatarC;

  /**
   * Holds the root view again under the layout's own name; bind casts it rather than looking it
   * up.
   */
  public final RelativeLayout bottomSheet;

  public final AppCompatImageView imvClose;

  public final LinearLayout llControllerLike;

  public final LinearLayout llControllerNumberView;

  public final LinearLayout llControllerTime;

  public final AppCompatTextView nameChannelC;

  public final LinearLayout reChannelInfoC;

  /**
   * Declared with the app's LinkTextView type, so the layout must use that class for this ID or
   * the cast in bind throws ClassCastException.
   */
  public final LinkTextView tvDescriptionC;

  public final AppCompatTextView tvLike;

  public final AppCompatTextView tvNumberLike;

  public final AppCompatTextView tvNumberView;

  public final AppCompatTextView tvTimeMD;

  public final AppCompatTextView tvTimeYear;

  public final AppCompatTextView tvTitleComment;

  public final AppCompatTextView tvView;

  /**
   * Private, so instances come only from bind, after every field has been checked to be non-null.
   */
  private BottomSheetVideoDetailBinding(RelativeLayout rootView,
      CircleImageView avatarC, RelativeLayout bottomSheet,
      AppCompatImageView imvClose, LinearLayout llControllerLike,
      LinearLayout llControllerNumberView, LinearLayout llControllerTime,
      AppCompatTextView nameChannelC, LinearLayout reChannelInfoC,
      LinkTextView tvDescriptionC, AppCompatTextView tvLike,
      AppCompatTextView tvNumberLike, AppCompatTextView tvNumberView,
      AppCompatTextView tvTimeMD, AppCompatTextView tvTimeYear,
      AppCompatTextView tvTitleComment, AppCompatTextView tvView) {
    this.rootView = rootView;
    this.avatarC = avatarC;
    this.bottomSheet = bottomSheet;
    this.imvClose = imvClose;
    this.llControllerLike = llControllerLike;
    this.llControllerNumberView = llControllerNumberView;
    this.llControllerTime = llControllerTime;
    this.nameChannelC = nameChannelC;
    this.reChannelInfoC = reChannelInfoC;
    this.tvDescriptionC = tvDescriptionC;
    this.tvLike = tvLike;
    this.tvNumberLike = tvNumberLike;
    this.tvNumberView = tvNumberView;
    this.tvTimeMD = tvTimeMD;
    this.tvTimeYear = tvTimeYear;
    this.tvTitleComment = tvTitleComment;
    this.tvView = tvView;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static BottomSheetVideoDetailBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static BottomSheetVideoDetailBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the view by hand lets the inflater use the
    // parent for layout parameters while still returning the layout's own root, which bind needs;
    // with attachToRoot true the inflater would return the parent instead. When attachToParent is
    // true, parent must not be null.
    View root = inflater.inflate(R.layout.bottom_sheet_video_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BottomSheetVideoDetailBinding bind(View rootView) {
    int id;
    // The labeled block lets each failed lookup jump straight to the error code below. id always
    // holds the ID last tried, so the exception names the first missing view; for example, if
    // avatar_c is found but imv_close is absent, the break leaves id as R.id.imv_close and the
    // remaining lookups are skipped.
    missingId: {
      id = R.id.avatar_c;
      CircleImageView avatarC = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (avatarC == null) {
        break missingId;
      }

      // No lookup is needed because bottomSheet is the root; a root that is not a RelativeLayout
      // makes this cast throw ClassCastException before any later lookup runs.
      RelativeLayout bottomSheet = (RelativeLayout) rootView;

      id = R.id.imv_close;
      AppCompatImageView imvClose = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imvClose == null) {
        break missingId;
      }

      id = R.id.llControllerLike;
      LinearLayout llControllerLike = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llControllerLike == null) {
        break missingId;
      }

      id = R.id.llControllerNumberView;
      LinearLayout llControllerNumberView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llControllerNumberView == null) {
        break missingId;
      }

      id = R.id.llControllerTime;
      LinearLayout llControllerTime = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llControllerTime == null) {
        break missingId;
      }

      id = R.id.name_channel_c;
      AppCompatTextView nameChannelC = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (nameChannelC == null) {
        break missingId;
      }

      id = R.id.reChannelInfoC;
      LinearLayout reChannelInfoC = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (reChannelInfoC == null) {
        break missingId;
      }

      id = R.id.tv_description_c;
      LinkTextView tvDescriptionC = (LinkTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDescriptionC == null) {
        break missingId;
      }

      id = R.id.tvLike;
      AppCompatTextView tvLike = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLike == null) {
        break missingId;
      }

      id = R.id.tvNumberLike;
      AppCompatTextView tvNumberLike = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNumberLike == null) {
        break missingId;
      }

      id = R.id.tvNumberView;
      AppCompatTextView tvNumberView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNumberView == null) {
        break missingId;
      }

      id = R.id.tvTimeMD;
      AppCompatTextView tvTimeMD = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTimeMD == null) {
        break missingId;
      }

      id = R.id.tvTimeYear;
      AppCompatTextView tvTimeYear = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTimeYear == null) {
        break missingId;
      }

      id = R.id.tv_title_comment;
      AppCompatTextView tvTitleComment = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitleComment == null) {
        break missingId;
      }

      id = R.id.tvView;
      AppCompatTextView tvView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvView == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as bottomSheet, so both fields refer
      // to the same view.
      return new BottomSheetVideoDetailBinding((RelativeLayout) rootView, avatarC, bottomSheet,
          imvClose, llControllerLike, llControllerNumberView, llControllerTime, nameChannelC,
          reChannelInfoC, tvDescriptionC, tvLike, tvNumberLike, tvNumberView, tvTimeMD, tvTimeYear,
          tvTitleComment, tvView);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its full resource
    // name, so the NullPointerException message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
