/*
 * Wraps a layout in a holder with typed fields. Fourteen children are stored directly as views.
 * Five included sub-layouts are each wrapped in their own binding class and stored as nested
 * holders. inflate loads the tree and attaches it if asked. bind then walks the children in a
 * fixed order and builds each nested binding as soon as its include root is found. If any lookup
 * returns null, bind stops there and throws, naming that id, so later lookups and nested binds
 * never run.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.R;
import com.tallaren.superapp.ui.ProgressLoading;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tallaren.superapp.ui.tokenautocomplete.TagsCompletionView;

public final class FragmentOnmediaWriteStatusBinding implements ViewBinding {
  /**
   * Private, so callers reach it only through getRoot. No public field points to the same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The custom input view is only located here, like any other child. This class does no tokenizer
   * or adapter setup on it.
   */
  @NonNull
  public final TagsCompletionView edtWriteStatus;

  @NonNull
  public final AppCompatImageView imgClearItem;

  @NonNull
  public final RoundedImageView imgOnmediaAvatar;

  @NonNull
  public final AppCompatImageView ivImageShareSocial;

  @NonNull
  public final ProgressLoading progressLoadItem;

  @NonNull
  public final RecyclerView recyclerViewListImg;

  @NonNull
  public final TextView tvwMyName;

  @NonNull
  public final TextView tvwOnmediaAvatar;

  @NonNull
  public final LinearLayout viewAttachImage;

  @NonNull
  public final LinearLayout viewAttachLink;

  @NonNull
  public final FrameLayout viewAvatar;

  /**
   * Typed as the included layout's binding, not as a View. Callers go through that nested holder
   * to reach what is inside the include.
   */
  @NonNull
  public final IncludeWriteStatusAudioBinding viewFeedAudio;

  @NonNull
  public final IncludeWriteStatusChannelBinding viewFeedChannel;

  @NonNull
  public final IncludeWriteStatusMovieBinding viewFeedMovie;

  @NonNull
  public final IncludeWriteStatusNewsBinding viewFeedNews;

  @NonNull
  public final IncludeWriteStatusVideoBinding viewFeedVideo;

  @NonNull
  public final ScrollView viewInflate;

  @NonNull
  public final LinearLayout viewItemStatus;

  @NonNull
  public final RelativeLayout viewMyInfo;

  /**
   * Private. bind is the only caller, and it reaches this only after every direct lookup returned
   * a view and all five nested bindings were built.
   */
  private FragmentOnmediaWriteStatusBinding(@NonNull RelativeLayout rootView,
      @NonNull TagsCompletionView edtWriteStatus, @NonNull AppCompatImageView imgClearItem,
      @NonNull RoundedImageView imgOnmediaAvatar, @NonNull AppCompatImageView ivImageShareSocial,
      @NonNull ProgressLoading progressLoadItem, @NonNull RecyclerView recyclerViewListImg,
      @NonNull TextView tvwMyName, @NonNull TextView tvwOnmediaAvatar,
      @NonNull LinearLayout viewAttachImage, @NonNull LinearLayout viewAttachLink,
      @NonNull FrameLayout viewAvatar, @NonNull IncludeWriteStatusAudioBinding viewFeedAudio,
      @NonNull IncludeWriteStatusChannelBinding viewFeedChannel,
      @NonNull IncludeWriteStatusMovieBinding viewFeedMovie,
      @NonNull IncludeWriteStatusNewsBinding viewFeedNews,
      @NonNull IncludeWriteStatusVideoBinding viewFeedVideo, @NonNull ScrollView viewInflate,
      @NonNull LinearLayout viewItemStatus, @NonNull RelativeLayout viewMyInfo) {
    this.rootView = rootView;
    this.edtWriteStatus = edtWriteStatus;
    this.imgClearItem = imgClearItem;
    this.imgOnmediaAvatar = imgOnmediaAvatar;
    this.ivImageShareSocial = ivImageShareSocial;
    this.progressLoadItem = progressLoadItem;
    this.recyclerViewListImg = recyclerViewListImg;
    this.tvwMyName = tvwMyName;
    this.tvwOnmediaAvatar = tvwOnmediaAvatar;
    this.viewAttachImage = viewAttachImage;
    this.viewAttachLink = viewAttachLink;
    this.viewAvatar = viewAvatar;
    this.viewFeedAudio = viewFeedAudio;
    this.viewFeedChannel = viewFeedChannel;
    this.viewFeedMovie = viewFeedMovie;
    this.viewFeedNews = viewFeedNews;
    this.viewFeedVideo = viewFeedVideo;
    this.viewInflate = viewInflate;
    this.viewItemStatus = viewItemStatus;
    this.viewMyInfo = viewMyInfo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnmediaWriteStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnmediaWriteStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so inflate returns this layout's own root and not the parent. A
    // non-null parent still supplies layout parameters for it.
    View root = inflater.inflate(R.layout.fragment_onmedia_write_status, parent, false);
    // Attaches by hand afterwards. Passing true with a null parent fails at addView, so true must
    // come with a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnmediaWriteStatusBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      // id is set before each lookup so that, after a break, it names the first child not found.
      // For example, if both edt_write_status and view_my_info are absent, only edt_write_status
      // is reported.
      id = R.id.edt_write_status;
      TagsCompletionView edtWriteStatus = ViewBindings.findChildViewById(rootView, id);
      if (edtWriteStatus == null) {
        break missingId;
      }

      id = R.id.img_clear_item;
      AppCompatImageView imgClearItem = ViewBindings.findChildViewById(rootView, id);
      if (imgClearItem == null) {
        break missingId;
      }

      id = R.id.img_onmedia_avatar;
      RoundedImageView imgOnmediaAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgOnmediaAvatar == null) {
        break missingId;
      }

      id = R.id.iv_image_share_social;
      AppCompatImageView ivImageShareSocial = ViewBindings.findChildViewById(rootView, id);
      if (ivImageShareSocial == null) {
        break missingId;
      }

      id = R.id.progress_load_item;
      ProgressLoading progressLoadItem = ViewBindings.findChildViewById(rootView, id);
      if (progressLoadItem == null) {
        break missingId;
      }

      id = R.id.recycler_view_list_img;
      RecyclerView recyclerViewListImg = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewListImg == null) {
        break missingId;
      }

      id = R.id.tvw_my_name;
      TextView tvwMyName = ViewBindings.findChildViewById(rootView, id);
      if (tvwMyName == null) {
        break missingId;
      }

      id = R.id.tvw_onmedia_avatar;
      TextView tvwOnmediaAvatar = ViewBindings.findChildViewById(rootView, id);
      if (tvwOnmediaAvatar == null) {
        break missingId;
      }

      id = R.id.view_attach_image;
      LinearLayout viewAttachImage = ViewBindings.findChildViewById(rootView, id);
      if (viewAttachImage == null) {
        break missingId;
      }

      id = R.id.view_attach_link;
      LinearLayout viewAttachLink = ViewBindings.findChildViewById(rootView, id);
      if (viewAttachLink == null) {
        break missingId;
      }

      id = R.id.view_avatar;
      FrameLayout viewAvatar = ViewBindings.findChildViewById(rootView, id);
      if (viewAvatar == null) {
        break missingId;
      }

      // The five includes are handled in order: audio, channel, movie, news, video. If an include
      // root is missing, bind breaks out before that include's nested bind is tried.
      id = R.id.view_feed_audio;
      // For an include, only its presence is checked here, so the lookup is typed as a plain View.
      // The nested binding reads what is inside.
      View viewFeedAudio = ViewBindings.findChildViewById(rootView, id);
      if (viewFeedAudio == null) {
        break missingId;
      }
      // The nested bind runs at once, before later siblings are looked up. Any exception it throws
      // passes straight out of this method, and the outer missing-view message is not built.
      IncludeWriteStatusAudioBinding binding_viewFeedAudio = IncludeWriteStatusAudioBinding.bind(viewFeedAudio);

      id = R.id.view_feed_channel;
      View viewFeedChannel = ViewBindings.findChildViewById(rootView, id);
      if (viewFeedChannel == null) {
        break missingId;
      }
      // Same find-then-bind step as the audio include. A failure here leaves the movie, news and
      // video includes untouched.
      IncludeWriteStatusChannelBinding binding_viewFeedChannel = IncludeWriteStatusChannelBinding.bind(viewFeedChannel);

      id = R.id.view_feed_movie;
      View viewFeedMovie = ViewBindings.findChildViewById(rootView, id);
      if (viewFeedMovie == null) {
        break missingId;
      }
      IncludeWriteStatusMovieBinding binding_viewFeedMovie = IncludeWriteStatusMovieBinding.bind(viewFeedMovie);

      id = R.id.view_feed_news;
      View viewFeedNews = ViewBindings.findChildViewById(rootView, id);
      if (viewFeedNews == null) {
        break missingId;
      }
      IncludeWriteStatusNewsBinding binding_viewFeedNews = IncludeWriteStatusNewsBinding.bind(viewFeedNews);

      id = R.id.view_feed_video;
      View viewFeedVideo = ViewBindings.findChildViewById(rootView, id);
      if (viewFeedVideo == null) {
        break missingId;
      }
      // Last of the nested binds. After this, only plain views remain to be looked up.
      IncludeWriteStatusVideoBinding binding_viewFeedVideo = IncludeWriteStatusVideoBinding.bind(viewFeedVideo);

      // A missing view_inflate is reported only if all five includes were found and bound first,
      // because lookups run strictly in order.
      id = R.id.view_inflate;
      ScrollView viewInflate = ViewBindings.findChildViewById(rootView, id);
      if (viewInflate == null) {
        break missingId;
      }

      id = R.id.view_item_status;
      LinearLayout viewItemStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewItemStatus == null) {
        break missingId;
      }

      id = R.id.view_my_info;
      RelativeLayout viewMyInfo = ViewBindings.findChildViewById(rootView, id);
      if (viewMyInfo == null) {
        break missingId;
      }

      // The nested bindings, not the include root views, go into the constructor. The root is cast
      // only here, after every lookup succeeded, so a root of the wrong type throws
      // ClassCastException and not the missing-view message.
      return new FragmentOnmediaWriteStatusBinding((RelativeLayout) rootView, edtWriteStatus,
          imgClearItem, imgOnmediaAvatar, ivImageShareSocial, progressLoadItem, recyclerViewListImg,
          tvwMyName, tvwOnmediaAvatar, viewAttachImage, viewAttachLink, viewAvatar, binding_viewFeedAudio,
          binding_viewFeedChannel, binding_viewFeedMovie, binding_viewFeedNews, binding_viewFeedVideo,
          viewInflate, viewItemStatus, viewMyInfo);
    }
    // The id left over from the break is turned into its package:type/entry name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
