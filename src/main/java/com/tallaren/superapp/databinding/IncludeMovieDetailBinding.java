/*
 * Binds the views of the include_movie_detail layout to typed public fields, among them several
 * custom view classes from the app and from the CircleImageView and RoundedImageView libraries.
 * inflate builds the layout and passes its root to bind, which looks up 36 children by id in a
 * fixed order and throws on the first one that is absent. Only after all lookups succeed is the
 * root cast to LinearLayout and everything handed to the private constructor, so a returned
 * binding has no null field. getRoot returns that root so it can be added to the view tree.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.R;
import de.hdodenhof.circleimageview.CircleImageView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tallaren.superapp.ui.textview.TextDrawableView;
import com.tallaren.superapp.ui.view.LinkTextView;
import com.tallaren.superapp.ui.view.tab_video.SubscribeChannelLayout;

public final class IncludeMovieDetailBinding implements ViewBinding {
  /**
   * Unlike the other fields, this is not looked up by id; it is the very view passed to bind,
   * exposed through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field below is final and is filled once by the constructor from a lookup in bind
   * that must succeed, so code holding a binding can read the fields without null checks.
   */
  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final CircleImageView avatarWhite;

  /**
   * An app layout class; the view under btn_subscribe_channel must be this class or a subclass, or
   * the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final SubscribeChannelLayout btnSubscribeChannel;

  @NonNull
  public final RoundedImageView ivChannel;

  @NonNull
  public final AppCompatImageView ivDislike;

  @NonNull
  public final AppCompatImageView ivExtra;

  @NonNull
  public final AppCompatImageView ivHear;

  @NonNull
  public final AppCompatImageView ivSave;

  @NonNull
  public final AppCompatImageView ivShare;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llControllerComment;

  @NonNull
  public final LinearLayout llControllerDislike;

  @NonNull
  public final LinearLayout llControllerHear;

  @NonNull
  public final LinearLayout llControllerSave;

  @NonNull
  public final LinearLayout llControllerShare;

  /**
   * Typed as FrameLayout. Changing the view class under ll_subscription in the layout means
   * changing this field, the constructor parameter and the local in bind together.
   */
  @NonNull
  public final FrameLayout llSubscription;

  @NonNull
  public final RelativeLayout reChannelInfo;

  @NonNull
  public final RelativeLayout rootChannelInfo;

  @NonNull
  public final LinearLayout rootComment;

  @NonNull
  public final ConstraintLayout toolbarFunction;

  @NonNull
  public final AppCompatTextView tvAvatar;

  @NonNull
  public final AppCompatTextView tvChannelName;

  /**
   * LinkTextView and TextDrawableView are app view classes, so the layout must declare those
   * classes, or subclasses of them, for these ids.
   */
  @NonNull
  public final LinkTextView tvDescription;

  @NonNull
  public final TextDrawableView tvImdb;

  @NonNull
  public final AppCompatTextView tvNumberComment;

  @NonNull
  public final AppCompatTextView tvNumberDislike;

  @NonNull
  public final AppCompatTextView tvNumberHear;

  @NonNull
  public final AppCompatTextView tvNumberSeen;

  @NonNull
  public final AppCompatTextView tvNumberShare;

  @NonNull
  public final AppCompatTextView tvNumberSubscriptionsChannel;

  @NonNull
  public final TextDrawableView tvNumberVideos;

  @NonNull
  public final TextDrawableView tvPublish;

  @NonNull
  public final AppCompatTextView tvSaveStatus;

  @NonNull
  public final TextDrawableView tvSubscriptionsChannel;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Typed as plain View, so any view class under vLine is accepted.
   */
  @NonNull
  public final View vLine;

  /**
   * Takes the 36 children in the same order as the fields. Many neighbouring parameters share a
   * type and can be swapped without a compile error, so the argument list in bind must stay
   * aligned with this one.
   */
  private IncludeMovieDetailBinding(@NonNull LinearLayout rootView, @NonNull CircleImageView avatar,
      @NonNull CircleImageView avatarWhite, @NonNull SubscribeChannelLayout btnSubscribeChannel,
      @NonNull RoundedImageView ivChannel, @NonNull AppCompatImageView ivDislike,
      @NonNull AppCompatImageView ivExtra, @NonNull AppCompatImageView ivHear,
      @NonNull AppCompatImageView ivSave, @NonNull AppCompatImageView ivShare,
      @NonNull LinearLayout llContent, @NonNull LinearLayout llControllerComment,
      @NonNull LinearLayout llControllerDislike, @NonNull LinearLayout llControllerHear,
      @NonNull LinearLayout llControllerSave, @NonNull LinearLayout llControllerShare,
      @NonNull FrameLayout llSubscription, @NonNull RelativeLayout reChannelInfo,
      @NonNull RelativeLayout rootChannelInfo, @NonNull LinearLayout rootComment,
      @NonNull ConstraintLayout toolbarFunction, @NonNull AppCompatTextView tvAvatar,
      @NonNull AppCompatTextView tvChannelName, @NonNull LinkTextView tvDescription,
      @NonNull TextDrawableView tvImdb, @NonNull AppCompatTextView tvNumberComment,
      @NonNull AppCompatTextView tvNumberDislike, @NonNull AppCompatTextView tvNumberHear,
      @NonNull AppCompatTextView tvNumberSeen, @NonNull AppCompatTextView tvNumberShare,
      @NonNull AppCompatTextView tvNumberSubscriptionsChannel,
      @NonNull TextDrawableView tvNumberVideos, @NonNull TextDrawableView tvPublish,
      @NonNull AppCompatTextView tvSaveStatus, @NonNull TextDrawableView tvSubscriptionsChannel,
      @NonNull AppCompatTextView tvTitle, @NonNull View vLine) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.avatarWhite = avatarWhite;
    this.btnSubscribeChannel = btnSubscribeChannel;
    this.ivChannel = ivChannel;
    this.ivDislike = ivDislike;
    this.ivExtra = ivExtra;
    this.ivHear = ivHear;
    this.ivSave = ivSave;
    this.ivShare = ivShare;
    this.llContent = llContent;
    this.llControllerComment = llControllerComment;
    this.llControllerDislike = llControllerDislike;
    this.llControllerHear = llControllerHear;
    this.llControllerSave = llControllerSave;
    this.llControllerShare = llControllerShare;
    this.llSubscription = llSubscription;
    this.reChannelInfo = reChannelInfo;
    this.rootChannelInfo = rootChannelInfo;
    this.rootComment = rootComment;
    this.toolbarFunction = toolbarFunction;
    this.tvAvatar = tvAvatar;
    this.tvChannelName = tvChannelName;
    this.tvDescription = tvDescription;
    this.tvImdb = tvImdb;
    this.tvNumberComment = tvNumberComment;
    this.tvNumberDislike = tvNumberDislike;
    this.tvNumberHear = tvNumberHear;
    this.tvNumberSeen = tvNumberSeen;
    this.tvNumberShare = tvNumberShare;
    this.tvNumberSubscriptionsChannel = tvNumberSubscriptionsChannel;
    this.tvNumberVideos = tvNumberVideos;
    this.tvPublish = tvPublish;
    this.tvSaveStatus = tvSaveStatus;
    this.tvSubscriptionsChannel = tvSubscriptionsChannel;
    this.tvTitle = tvTitle;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same view bind received, narrowed to LinearLayout.
    return rootView;
  }

  @NonNull
  public static IncludeMovieDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no container layout params until a caller
    // attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeMovieDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so root is the layout's own root rather than
    // parent, while parent still supplies the layout params. When attachToParent is true, parent
    // must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.include_movie_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeMovieDetailBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends in the exception below.
    int id;
    missingId: {
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself, and returns null when nothing carries the id. If rootView is not a ViewGroup,
      // every lookup returns null, so the first one, avatar, is reported as missing.
      id = R.id.avatar;
      // The generic return type is inferred from this variable, so a view of another class under
      // the id throws ClassCastException on assignment before the null check runs.
      CircleImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.avatar_white;
      CircleImageView avatarWhite = ViewBindings.findChildViewById(rootView, id);
      if (avatarWhite == null) {
        break missingId;
      }

      id = R.id.btn_subscribe_channel;
      SubscribeChannelLayout btnSubscribeChannel = ViewBindings.findChildViewById(rootView, id);
      if (btnSubscribeChannel == null) {
        break missingId;
      }

      id = R.id.ivChannel;
      RoundedImageView ivChannel = ViewBindings.findChildViewById(rootView, id);
      if (ivChannel == null) {
        break missingId;
      }

      id = R.id.ivDislike;
      AppCompatImageView ivDislike = ViewBindings.findChildViewById(rootView, id);
      if (ivDislike == null) {
        break missingId;
      }

      id = R.id.iv_extra;
      AppCompatImageView ivExtra = ViewBindings.findChildViewById(rootView, id);
      if (ivExtra == null) {
        break missingId;
      }

      id = R.id.ivHear;
      AppCompatImageView ivHear = ViewBindings.findChildViewById(rootView, id);
      if (ivHear == null) {
        break missingId;
      }

      id = R.id.ivSave;
      AppCompatImageView ivSave = ViewBindings.findChildViewById(rootView, id);
      if (ivSave == null) {
        break missingId;
      }

      id = R.id.ivShare;
      AppCompatImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      // Ids mix snake_case and camelCase, while the fields are all camelCase, for example
      // ll_content bound to llContent. The R.id constant must match the id in the layout exactly.
      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      // If two descendants share one of these ids, the one reached first through rootView's
      // children is the one bound.
      id = R.id.llControllerComment;
      LinearLayout llControllerComment = ViewBindings.findChildViewById(rootView, id);
      if (llControllerComment == null) {
        break missingId;
      }

      id = R.id.llControllerDislike;
      LinearLayout llControllerDislike = ViewBindings.findChildViewById(rootView, id);
      if (llControllerDislike == null) {
        break missingId;
      }

      id = R.id.llControllerHear;
      LinearLayout llControllerHear = ViewBindings.findChildViewById(rootView, id);
      if (llControllerHear == null) {
        break missingId;
      }

      id = R.id.llControllerSave;
      LinearLayout llControllerSave = ViewBindings.findChildViewById(rootView, id);
      if (llControllerSave == null) {
        break missingId;
      }

      id = R.id.llControllerShare;
      LinearLayout llControllerShare = ViewBindings.findChildViewById(rootView, id);
      if (llControllerShare == null) {
        break missingId;
      }

      id = R.id.ll_subscription;
      FrameLayout llSubscription = ViewBindings.findChildViewById(rootView, id);
      if (llSubscription == null) {
        break missingId;
      }

      id = R.id.reChannelInfo;
      RelativeLayout reChannelInfo = ViewBindings.findChildViewById(rootView, id);
      if (reChannelInfo == null) {
        break missingId;
      }

      // root_channel_info and reChannelInfo are separate ids, each required on its own; both must
      // be RelativeLayouts.
      id = R.id.root_channel_info;
      RelativeLayout rootChannelInfo = ViewBindings.findChildViewById(rootView, id);
      if (rootChannelInfo == null) {
        break missingId;
      }

      id = R.id.root_comment;
      LinearLayout rootComment = ViewBindings.findChildViewById(rootView, id);
      if (rootComment == null) {
        break missingId;
      }

      id = R.id.toolbar_function;
      ConstraintLayout toolbarFunction = ViewBindings.findChildViewById(rootView, id);
      if (toolbarFunction == null) {
        break missingId;
      }

      id = R.id.tvAvatar;
      AppCompatTextView tvAvatar = ViewBindings.findChildViewById(rootView, id);
      if (tvAvatar == null) {
        break missingId;
      }

      id = R.id.tvChannelName;
      AppCompatTextView tvChannelName = ViewBindings.findChildViewById(rootView, id);
      if (tvChannelName == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      LinkTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      // tv_imdb is bound to the field tvImdb and must be a TextDrawableView.
      id = R.id.tv_imdb;
      TextDrawableView tvImdb = ViewBindings.findChildViewById(rootView, id);
      if (tvImdb == null) {
        break missingId;
      }

      id = R.id.tvNumberComment;
      AppCompatTextView tvNumberComment = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberComment == null) {
        break missingId;
      }

      id = R.id.tvNumberDislike;
      AppCompatTextView tvNumberDislike = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberDislike == null) {
        break missingId;
      }

      id = R.id.tvNumberHear;
      AppCompatTextView tvNumberHear = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberHear == null) {
        break missingId;
      }

      id = R.id.tvNumberSeen;
      AppCompatTextView tvNumberSeen = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberSeen == null) {
        break missingId;
      }

      id = R.id.tvNumberShare;
      AppCompatTextView tvNumberShare = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberShare == null) {
        break missingId;
      }

      id = R.id.tvNumberSubscriptionsChannel;
      AppCompatTextView tvNumberSubscriptionsChannel = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberSubscriptionsChannel == null) {
        break missingId;
      }

      id = R.id.tvNumberVideos;
      TextDrawableView tvNumberVideos = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberVideos == null) {
        break missingId;
      }

      id = R.id.tvPublish;
      TextDrawableView tvPublish = ViewBindings.findChildViewById(rootView, id);
      if (tvPublish == null) {
        break missingId;
      }

      id = R.id.tvSaveStatus;
      AppCompatTextView tvSaveStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveStatus == null) {
        break missingId;
      }

      id = R.id.tvSubscriptionsChannel;
      TextDrawableView tvSubscriptionsChannel = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscriptionsChannel == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // This is the last lookup. Because the order is fixed, a layout missing several views
      // reports only the earliest one; for example, with both tvTitle and vLine absent, tvTitle is
      // reported.
      id = R.id.vLine;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups, so a root that is not a LinearLayout but
      // has every child fails with ClassCastException rather than with the missing-view exception.
      return new IncludeMovieDetailBinding((LinearLayout) rootView, avatar, avatarWhite,
          btnSubscribeChannel, ivChannel, ivDislike, ivExtra, ivHear, ivSave, ivShare, llContent,
          llControllerComment, llControllerDislike, llControllerHear, llControllerSave,
          llControllerShare, llSubscription, reChannelInfo, rootChannelInfo, rootComment,
          toolbarFunction, tvAvatar, tvChannelName, tvDescription, tvImdb, tvNumberComment,
          tvNumberDislike, tvNumberHear, tvNumberSeen, tvNumberShare, tvNumberSubscriptionsChannel,
          tvNumberVideos, tvPublish, tvSaveStatus, tvSubscriptionsChannel, tvTitle, vLine);
    }
    // id holds the last value assigned before the break, which is the missing view. For example,
    // an absent tv_imdb gives a message ending in id/tv_imdb.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
