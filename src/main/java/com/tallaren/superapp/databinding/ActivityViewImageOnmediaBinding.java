/*
 * Binds the image viewer layout R.layout.activity_view_image_onmedia: inflate creates the tree,
 * and bind resolves eighteen child views by id plus the root, which must be an
 * ElasticDragDismissRelativeLayout. The held views are six image views, four layouts, seven text
 * views and a PreviewPager, each kept in a final field for callers. bind throws a
 * NullPointerException naming the first absent id, so a returned binding never holds a null view.
 * The same inflate, bind and throw path is used by every layout binding in this package.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.R;
import com.tallaren.superapp.ui.DragDismiss.ElasticDragDismissRelativeLayout;
import com.tallaren.superapp.ui.PreviewPager;

/**
 * Holds the root twice, once as rootView behind getRoot and once as the public dragDissmissLayout
 * field, so code can reach the drag-dismiss layout directly without casting getRoot.
 */
public final class ActivityViewImageOnmediaBinding implements ViewBinding {
  @NonNull
  private final ElasticDragDismissRelativeLayout rootView;

  /**
   * Refers to the same object as rootView: bind casts the root and passes it for both, so it is
   * not a separate child view.
   */
  @NonNull
  public final ElasticDragDismissRelativeLayout dragDissmissLayout;

  @NonNull
  public final AppCompatImageView imgAbBack;

  @NonNull
  public final AppCompatImageView imgAbDownload;

  @NonNull
  public final AppCompatImageView imgAbOverflow;

  @NonNull
  public final AppCompatImageView imgCommentFeed;

  @NonNull
  public final AppCompatImageView imgLikeFeed;

  @NonNull
  public final AppCompatImageView imgShareFeed;

  @NonNull
  public final LinearLayout layoutAbViewImg;

  @NonNull
  public final RelativeLayout layoutLikeCmtShare;

  @NonNull
  public final LinearLayout layoutShare;

  @NonNull
  public final LinearLayout layoutViewImageLikeShare;

  @NonNull
  public final TextView tvwAbNumberImage;

  @NonNull
  public final TextView tvwAbTime;

  @NonNull
  public final TextView tvwAbTitle;

  @NonNull
  public final TextView tvwNumberComment;

  @NonNull
  public final TextView tvwNumberLike;

  @NonNull
  public final TextView tvwNumberShare;

  @NonNull
  public final TextView tvwTitleLike;

  @NonNull
  public final PreviewPager viewpagerPreviewImage;

  /**
   * The constructor is private; bind calls it only after all eighteen lookups have returned
   * non-null views.
   */
  private ActivityViewImageOnmediaBinding(
      @NonNull ElasticDragDismissRelativeLayout rootView,
      @NonNull ElasticDragDismissRelativeLayout dragDissmissLayout,
      @NonNull AppCompatImageView imgAbBack, @NonNull AppCompatImageView imgAbDownload,
      @NonNull AppCompatImageView imgAbOverflow, @NonNull AppCompatImageView imgCommentFeed,
      @NonNull AppCompatImageView imgLikeFeed, @NonNull AppCompatImageView imgShareFeed,
      @NonNull LinearLayout layoutAbViewImg, @NonNull RelativeLayout layoutLikeCmtShare,
      @NonNull LinearLayout layoutShare, @NonNull LinearLayout layoutViewImageLikeShare,
      @NonNull TextView tvwAbNumberImage, @NonNull TextView tvwAbTime, @NonNull TextView tvwAbTitle,
      @NonNull TextView tvwNumberComment, @NonNull TextView tvwNumberLike,
      @NonNull TextView tvwNumberShare, @NonNull TextView tvwTitleLike,
      @NonNull PreviewPager viewpagerPreviewImage) {
    this.rootView = rootView;
    this.dragDissmissLayout = dragDissmissLayout;
    this.imgAbBack = imgAbBack;
    this.imgAbDownload = imgAbDownload;
    this.imgAbOverflow = imgAbOverflow;
    this.imgCommentFeed = imgCommentFeed;
    this.imgLikeFeed = imgLikeFeed;
    this.imgShareFeed = imgShareFeed;
    this.layoutAbViewImg = layoutAbViewImg;
    this.layoutLikeCmtShare = layoutLikeCmtShare;
    this.layoutShare = layoutShare;
    this.layoutViewImageLikeShare = layoutViewImageLikeShare;
    this.tvwAbNumberImage = tvwAbNumberImage;
    this.tvwAbTime = tvwAbTime;
    this.tvwAbTitle = tvwAbTitle;
    this.tvwNumberComment = tvwNumberComment;
    this.tvwNumberLike = tvwNumberLike;
    this.tvwNumberShare = tvwNumberShare;
    this.tvwTitleLike = tvwTitleLike;
    this.viewpagerPreviewImage = viewpagerPreviewImage;
  }

  @Override
  @NonNull
  public ElasticDragDismissRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityViewImageOnmediaBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityViewImageOnmediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent but false lets the inflater size the root from parent's layout params while
    // returning the root itself; addView then attaches it only on request. attachToParent true
    // needs a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.activity_view_image_onmedia, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityViewImageOnmediaBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup sets id first, so leaving this labeled block by break keeps id at the view that
    // was missing, and the code after the block reports exactly that one.
    missingId: {
      // The root is taken from rootView directly, not by id, and the cast runs before any lookup,
      // so a root of another type fails here with ClassCastException before any missing child is
      // reported.
      ElasticDragDismissRelativeLayout dragDissmissLayout = (ElasticDragDismissRelativeLayout) rootView;

      // Lookups run in this fixed order and stop at the first null; for example, if
      // img_ab_download and tvw_ab_time are both absent, only img_ab_download is named in the
      // exception.
      id = R.id.img_ab_back;
      AppCompatImageView imgAbBack = ViewBindings.findChildViewById(rootView, id);
      if (imgAbBack == null) {
        break missingId;
      }

      id = R.id.img_ab_download;
      AppCompatImageView imgAbDownload = ViewBindings.findChildViewById(rootView, id);
      if (imgAbDownload == null) {
        break missingId;
      }

      id = R.id.img_ab_overflow;
      AppCompatImageView imgAbOverflow = ViewBindings.findChildViewById(rootView, id);
      if (imgAbOverflow == null) {
        break missingId;
      }

      id = R.id.img_comment_feed;
      AppCompatImageView imgCommentFeed = ViewBindings.findChildViewById(rootView, id);
      if (imgCommentFeed == null) {
        break missingId;
      }

      id = R.id.img_like_feed;
      AppCompatImageView imgLikeFeed = ViewBindings.findChildViewById(rootView, id);
      if (imgLikeFeed == null) {
        break missingId;
      }

      id = R.id.img_share_feed;
      AppCompatImageView imgShareFeed = ViewBindings.findChildViewById(rootView, id);
      if (imgShareFeed == null) {
        break missingId;
      }

      id = R.id.layout_ab_view_img;
      LinearLayout layoutAbViewImg = ViewBindings.findChildViewById(rootView, id);
      if (layoutAbViewImg == null) {
        break missingId;
      }

      id = R.id.layout_like_cmt_share;
      RelativeLayout layoutLikeCmtShare = ViewBindings.findChildViewById(rootView, id);
      if (layoutLikeCmtShare == null) {
        break missingId;
      }

      id = R.id.layout_share;
      LinearLayout layoutShare = ViewBindings.findChildViewById(rootView, id);
      if (layoutShare == null) {
        break missingId;
      }

      id = R.id.layout_view_image_like_share;
      LinearLayout layoutViewImageLikeShare = ViewBindings.findChildViewById(rootView, id);
      if (layoutViewImageLikeShare == null) {
        break missingId;
      }

      id = R.id.tvw_ab_number_image;
      TextView tvwAbNumberImage = ViewBindings.findChildViewById(rootView, id);
      if (tvwAbNumberImage == null) {
        break missingId;
      }

      id = R.id.tvw_ab_time;
      TextView tvwAbTime = ViewBindings.findChildViewById(rootView, id);
      if (tvwAbTime == null) {
        break missingId;
      }

      id = R.id.tvw_ab_title;
      TextView tvwAbTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvwAbTitle == null) {
        break missingId;
      }

      id = R.id.tvw_number_comment;
      TextView tvwNumberComment = ViewBindings.findChildViewById(rootView, id);
      if (tvwNumberComment == null) {
        break missingId;
      }

      id = R.id.tvw_number_like;
      TextView tvwNumberLike = ViewBindings.findChildViewById(rootView, id);
      if (tvwNumberLike == null) {
        break missingId;
      }

      id = R.id.tvw_number_share;
      TextView tvwNumberShare = ViewBindings.findChildViewById(rootView, id);
      if (tvwNumberShare == null) {
        break missingId;
      }

      id = R.id.tvw_title_like;
      TextView tvwTitleLike = ViewBindings.findChildViewById(rootView, id);
      if (tvwTitleLike == null) {
        break missingId;
      }

      // This is the last check; reaching the constructor call means all eighteen children were
      // found.
      id = R.id.viewpager_preview_image;
      PreviewPager viewpagerPreviewImage = ViewBindings.findChildViewById(rootView, id);
      if (viewpagerPreviewImage == null) {
        break missingId;
      }

      // The first two arguments are the same root object, which fills both rootView and
      // dragDissmissLayout.
      return new ActivityViewImageOnmediaBinding((ElasticDragDismissRelativeLayout) rootView,
          dragDissmissLayout, imgAbBack, imgAbDownload, imgAbOverflow, imgCommentFeed, imgLikeFeed,
          imgShareFeed, layoutAbViewImg, layoutLikeCmtShare, layoutShare, layoutViewImageLikeShare,
          tvwAbNumberImage, tvwAbTime, tvwAbTitle, tvwNumberComment, tvwNumberLike, tvwNumberShare,
          tvwTitleLike, viewpagerPreviewImage);
    }
    // getResourceName turns the int id into its package-qualified resource name, so a missing
    // pager gives a message ending in id/viewpager_preview_image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
