package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import c0.a_2;
import c0.b_2;

import com.tallaren.superapp.R;
import com.tallaren.superapp.ui.imageview.CircleImageView;
import com.tallaren.superapp.ui.view.LinkTextView;

/**
 * Holds the views of the video detail bottom sheet. It is built only through bind, which checks
 * every required child before the constructor runs, so no public field is ever null.
 */
public final class BottomSheetVideoDetailBinding implements a_2 {
  private final RelativeLayout rootView;

  public final CircleImageView avatarC;

  public final RelativeLayout bottomSheet;

  public final AppCompatImageView imvClose;

  public final LinearLayout llControllerLike;

  public final LinearLayout llControllerNumberView;

  public final LinearLayout llControllerTime;

  public final AppCompatTextView nameChannelC;

  public final LinearLayout reChannelInfoC;

  public final LinkTextView tvDescriptionC;

  public final AppCompatTextView tvLike;

  public final AppCompatTextView tvNumberLike;

  public final AppCompatTextView tvNumberView;

  public final AppCompatTextView tvTimeMD;

  public final AppCompatTextView tvTimeYear;

  public final AppCompatTextView tvTitleComment;

  public final AppCompatTextView tvView;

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
    // With no parent, the inflater drops the root's own layout params from the XML, and the root
    // is not attached anywhere.
    return inflate(inflater, null, false);
  }

  public static BottomSheetVideoDetailBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets the inflater size the root from the parent's
    // layout params without adding it. The add happens below only when asked. With attachToParent
    // true, parent must be non-null.
    View root = inflater.inflate(R.layout.bottom_sheet_video_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BottomSheetVideoDetailBinding bind(View rootView) {
    int id;
    // Each lookup stores its ID in id before it runs, so breaking out leaves id naming the first
    // missing view. Checks stop at that view and run in field order.
    missingId: {
      id = R.id.avatar_c;
      CircleImageView avatarC = (CircleImageView) b_2.a(rootView, id);
      if (avatarC == null) {
        break missingId;
      }

      // The root itself is the bottom sheet, so it needs no lookup and cannot be missing. A root
      // that is not a RelativeLayout fails this cast with ClassCastException.
      RelativeLayout bottomSheet = (RelativeLayout) rootView;

      id = R.id.imv_close;
      AppCompatImageView imvClose = (AppCompatImageView) b_2.a(rootView, id);
      if (imvClose == null) {
        break missingId;
      }

      id = R.id.llControllerLike;
      LinearLayout llControllerLike = (LinearLayout) b_2.a(rootView, id);
      if (llControllerLike == null) {
        break missingId;
      }

      id = R.id.llControllerNumberView;
      LinearLayout llControllerNumberView = (LinearLayout) b_2.a(rootView, id);
      if (llControllerNumberView == null) {
        break missingId;
      }

      id = R.id.llControllerTime;
      LinearLayout llControllerTime = (LinearLayout) b_2.a(rootView, id);
      if (llControllerTime == null) {
        break missingId;
      }

      id = R.id.name_channel_c;
      AppCompatTextView nameChannelC = (AppCompatTextView) b_2.a(rootView, id);
      if (nameChannelC == null) {
        break missingId;
      }

      id = R.id.reChannelInfoC;
      LinearLayout reChannelInfoC = (LinearLayout) b_2.a(rootView, id);
      if (reChannelInfoC == null) {
        break missingId;
      }

      id = R.id.tv_description_c;
      LinkTextView tvDescriptionC = (LinkTextView) b_2.a(rootView, id);
      if (tvDescriptionC == null) {
        break missingId;
      }

      id = R.id.tvLike;
      AppCompatTextView tvLike = (AppCompatTextView) b_2.a(rootView, id);
      if (tvLike == null) {
        break missingId;
      }

      id = R.id.tvNumberLike;
      AppCompatTextView tvNumberLike = (AppCompatTextView) b_2.a(rootView, id);
      if (tvNumberLike == null) {
        break missingId;
      }

      id = R.id.tvNumberView;
      AppCompatTextView tvNumberView = (AppCompatTextView) b_2.a(rootView, id);
      if (tvNumberView == null) {
        break missingId;
      }

      id = R.id.tvTimeMD;
      AppCompatTextView tvTimeMD = (AppCompatTextView) b_2.a(rootView, id);
      if (tvTimeMD == null) {
        break missingId;
      }

      id = R.id.tvTimeYear;
      AppCompatTextView tvTimeYear = (AppCompatTextView) b_2.a(rootView, id);
      if (tvTimeYear == null) {
        break missingId;
      }

      id = R.id.tv_title_comment;
      AppCompatTextView tvTitleComment = (AppCompatTextView) b_2.a(rootView, id);
      if (tvTitleComment == null) {
        break missingId;
      }

      id = R.id.tvView;
      AppCompatTextView tvView = (AppCompatTextView) b_2.a(rootView, id);
      if (tvView == null) {
        break missingId;
      }

      return new BottomSheetVideoDetailBinding((RelativeLayout) rootView, avatarC, bottomSheet,
          imvClose, llControllerLike, llControllerNumberView, llControllerTime, nameChannelC,
          reChannelInfoC, tvDescriptionC, tvLike, tvNumberLike, tvNumberView, tvTimeMD, tvTimeYear,
          tvTitleComment, tvView);
    }
    // Reached only through a break. The resource name turns the bare integer into a readable ID
    // for the message. A missing view is reported as NullPointerException rather than returned as
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
