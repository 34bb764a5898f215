/*
 * Connects each annotated field of OMFeedMovieViewHolder to its view in the item layout, and
 * clears those references again. The constructor looks up every id under the given source view.
 * ButterKnife's required lookups throw when an id is absent, and the typed variant also checks the
 * view's class, so a layout missing any of these ids fails at bind time rather than later. unbind
 * drops the holder reference first and then nulls each field; after that, a second call throws.
 */
package com.lordenix.kakoak.holder.onmedia.feeds;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordenix.kakoak.ui.imageview.CircleImageView;
import com.lordenix.kakoak.ui.roundview.RoundTextView;
import com.tallaren.superapp.R;

public class OMFeedMovieViewHolder_ViewBinding implements Unbinder {
  private OMFeedMovieViewHolder target;

  /**
   * Field names do not always match ids: llLikeShareComment is filled from R.id.llController.
   */
  public OMFeedMovieViewHolder_ViewBinding(OMFeedMovieViewHolder target, View source) {
    this.target = target;

    target.ivBackground = Utils.findRequiredViewAsType(source, R.id.iv_background, "field 'ivBackground'", ImageView.class);
    // dark and btnOpenKeeng use the untyped lookup, which matches their plain View field type, so
    // any view class is accepted for them.
    target.dark = Utils.findRequiredView(source, R.id.dark, "field 'dark'");
    target.ivIconBanner = Utils.findRequiredViewAsType(source, R.id.iv_icon_banner, "field 'ivIconBanner'", ImageView.class);
    target.tvContentBanner = Utils.findRequiredViewAsType(source, R.id.tv_content_banner, "field 'tvContentBanner'", TextView.class);
    target.btnBanner = Utils.findRequiredViewAsType(source, R.id.btn_banner, "field 'btnBanner'", RoundTextView.class);
    target.frameBanner = Utils.findRequiredViewAsType(source, R.id.frame_banner, "field 'frameBanner'", LinearLayout.class);
    target.ivIconBannerConform = Utils.findRequiredViewAsType(source, R.id.iv_icon_banner_conform, "field 'ivIconBannerConform'", ImageView.class);
    target.tvContentBannerConform = Utils.findRequiredViewAsType(source, R.id.tv_content_banner_conform, "field 'tvContentBannerConform'", TextView.class);
    target.tvBtnBannerConform = Utils.findRequiredViewAsType(source, R.id.tv_btn_banner_conform, "field 'tvBtnBannerConform'", RoundTextView.class);
    target.frameBannerConform = Utils.findRequiredViewAsType(source, R.id.frame_banner_conform, "field 'frameBannerConform'", LinearLayout.class);
    target.rootFrameBanner = Utils.findRequiredViewAsType(source, R.id.root_frame_banner, "field 'rootFrameBanner'", RelativeLayout.class);
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    target.ivPoster = Utils.findRequiredViewAsType(source, R.id.iv_poster, "field 'ivPoster'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvCategory = Utils.findRequiredViewAsType(source, R.id.tvCategory, "field 'tvCategory'", TextView.class);
    target.ivHear = Utils.findRequiredViewAsType(source, R.id.ivHear, "field 'ivHear'", ImageView.class);
    target.tvNumberHear = Utils.findRequiredViewAsType(source, R.id.tvNumberHear, "field 'tvNumberHear'", TextView.class);
    target.llControllerHear = Utils.findRequiredViewAsType(source, R.id.llControllerHear, "field 'llControllerHear'", LinearLayout.class);
    target.ivComment = Utils.findRequiredViewAsType(source, R.id.ivComment, "field 'ivComment'", ImageView.class);
    target.tvNumberComment = Utils.findRequiredViewAsType(source, R.id.tvNumberComment, "field 'tvNumberComment'", TextView.class);
    target.llControllerComment = Utils.findRequiredViewAsType(source, R.id.llControllerComment, "field 'llControllerComment'", LinearLayout.class);
    target.ivShare = Utils.findRequiredViewAsType(source, R.id.ivShare, "field 'ivShare'", ImageView.class);
    target.tvNumberShare = Utils.findRequiredViewAsType(source, R.id.tvNumberShare, "field 'tvNumberShare'", TextView.class);
    target.llControllerShare = Utils.findRequiredViewAsType(source, R.id.llControllerShare, "field 'llControllerShare'", LinearLayout.class);
    target.ivChannel = Utils.findRequiredViewAsType(source, R.id.ivChannel, "field 'ivChannel'", CircleImageView.class);
    target.tvChannel = Utils.findRequiredViewAsType(source, R.id.tvChannel, "field 'tvChannel'", TextView.class);
    target.itemVideoRoot = Utils.findRequiredViewAsType(source, R.id.itemVideoRoot, "field 'itemVideoRoot'", LinearLayout.class);
    target.llControllerChannel = Utils.findRequiredViewAsType(source, R.id.llControllerChannel, "field 'llControllerChannel'", RelativeLayout.class);
    target.llLikeShareComment = Utils.findRequiredViewAsType(source, R.id.llController, "field 'llLikeShareComment'", LinearLayout.class);
    target.btnOpenKeeng = Utils.findRequiredView(source, R.id.button_open_keeng, "field 'btnOpenKeeng'");
  }

  @Override
  public void unbind() {
    OMFeedMovieViewHolder target = this.target;
    // Guards against a double unbind: target is cleared before the fields, so a repeated call
    // finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments, updateOpenKeengButton and bannerListener in the holder find null
    // views and return early.
    target.ivBackground = null;
    target.dark = null;
    target.ivIconBanner = null;
    target.tvContentBanner = null;
    target.btnBanner = null;
    target.frameBanner = null;
    target.ivIconBannerConform = null;
    target.tvContentBannerConform = null;
    target.tvBtnBannerConform = null;
    target.frameBannerConform = null;
    target.rootFrameBanner = null;
    target.ivCover = null;
    target.ivPoster = null;
    target.tvTitle = null;
    target.tvCategory = null;
    target.ivHear = null;
    target.tvNumberHear = null;
    target.llControllerHear = null;
    target.ivComment = null;
    target.tvNumberComment = null;
    target.llControllerComment = null;
    target.ivShare = null;
    target.tvNumberShare = null;
    target.llControllerShare = null;
    target.ivChannel = null;
    target.tvChannel = null;
    target.itemVideoRoot = null;
    target.llControllerChannel = null;
    target.llLikeShareComment = null;
    target.btnOpenKeeng = null;
  }
}
