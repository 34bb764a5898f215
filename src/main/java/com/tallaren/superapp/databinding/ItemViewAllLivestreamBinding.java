package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Trợ giúp truy cập và gán các khung nhìn có trong bố cục {@code item_view_all_livestream.xml}.
 */
public final class ItemViewAllLivestreamBinding implements ViewBinding {
  /**
   * Gốc của viewbinding này có chế độ xem rễ.
   */
  private final ConstraintLayout rootView;

  /**
   * Mã định danh cục bộ của chế độ xem: {@code imv_live_stream_thumb}.
   */
  public final AppCompatImageView imvLiveStreamThumb;

  /**
   * Mã định danh cục bộ của chế độ xem: {@code iv_avatar}.
   */
  public final CircleImageView ivAvatar;

  /**
   * Mã định danh cục bộ của chế độ xem: {@code layout_title}.
   */
  public final RelativeLayout layoutTitle;

  /**
   * Mã định danh cục bộ của chế độ xem: {@code layout_view_number}.
   */
  public final LinearLayout layoutViewNumber;

  /**
   * Mã định danh cục bộ của chế độ xem: {@code live}.
   */
  public final CardView live;

  /**
   * Mã định danh cục bộ của chế độ xem: {@code tv_datetime}.
   */
  public final TextView tvDatetime;

  /**
   * Mã định danh cục bộ của chế độ xem: {@code tvLive}.
   */
  public final TextView tvLive;

  /**
   * Mã định danh cục bộ của chế độ xem: {@code tv_title}.
   */
  public final TextView tvTitle;

  /**
   * Mã định danh cục bộ của chế độ xem: {@code tv_view_number}.
   */
  public final TextView tvViewNumber;

  /**
   * Private; only bind() constructs this, after confirming all nine views exist, so no field is
   * null.
   */
  private ItemViewAllLivestreamBinding(ConstraintLayout rootView,
      AppCompatImageView imvLiveStreamThumb, CircleImageView ivAvatar,
      RelativeLayout layoutTitle, LinearLayout layoutViewNumber,
      CardView live, TextView tvDatetime, TextView tvLive,
      TextView tvTitle, TextView tvViewNumber) {
    this.rootView = rootView;
    this.imvLiveStreamThumb = imvLiveStreamThumb;
    this.ivAvatar = ivAvatar;
    this.layoutTitle = layoutTitle;
    this.layoutViewNumber = layoutViewNumber;
    this.live = live;
    this.tvDatetime = tvDatetime;
    this.tvLive = tvLive;
    this.tvTitle = tvTitle;
    this.tvViewNumber = tvViewNumber;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root gets no LayoutParams from a container at inflate time.
   */
  public static ItemViewAllLivestreamBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemViewAllLivestreamBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the item root is returned; attaching is done by addView
    // below and needs a non-null parent.
    View root = inflater.inflate(AppResources.layout.item_view_all_livestream, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * All views are required. The search stops at the first missing one in the order below, and the
   * root must be a ConstraintLayout for the final cast.
   */
  public static ItemViewAllLivestreamBinding bind(View rootView) {
    int id;
    missingId: {
      id = AppResources.id.imv_live_stream_thumb;
      AppCompatImageView imvLiveStreamThumb = ViewBindings.findChildViewById(rootView, id);
      if (imvLiveStreamThumb == null) {
        break missingId;
      }

      id = AppResources.id.iv_avatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = AppResources.id.layout_title;
      RelativeLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = AppResources.id.layout_view_number;
      LinearLayout layoutViewNumber = ViewBindings.findChildViewById(rootView, id);
      if (layoutViewNumber == null) {
        break missingId;
      }

      // The CardView `live` and the TextView `tvLive` are separate IDs, and both must be present.
      id = AppResources.id.live;
      CardView live = ViewBindings.findChildViewById(rootView, id);
      if (live == null) {
        break missingId;
      }

      id = AppResources.id.tv_datetime;
      TextView tvDatetime = ViewBindings.findChildViewById(rootView, id);
      if (tvDatetime == null) {
        break missingId;
      }

      id = AppResources.id.tvLive;
      TextView tvLive = ViewBindings.findChildViewById(rootView, id);
      if (tvLive == null) {
        break missingId;
      }

      // tv_title is the same resource ID used in the news item layout. The lookup is limited to
      // this root, so the two layouts do not interfere.
      id = AppResources.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = AppResources.id.tv_view_number;
      TextView tvViewNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvViewNumber == null) {
        break missingId;
      }

      return new ItemViewAllLivestreamBinding((ConstraintLayout) rootView, imvLiveStreamThumb,
          ivAvatar, layoutTitle, layoutViewNumber, live, tvDatetime, tvLive, tvTitle, tvViewNumber);
    }
    // The resource name of the last assigned id identifies exactly which required view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
