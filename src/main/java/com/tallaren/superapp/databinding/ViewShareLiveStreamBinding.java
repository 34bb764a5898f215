/*
 * Binds the live-stream share layout to typed fields. The inflate overloads build the view tree
 * from the view_share_live_stream layout and hand its root to bind. bind looks up each required
 * child by id, casts it to its expected widget type and passes them all to the private
 * constructor. Lookups run in a fixed order and stop at the first missing child, which is reported
 * as a NullPointerException naming that resource id. The finished object holds only final
 * references, so its fields show the tree as it was at bind time and are not refreshed if views
 * are later added or removed.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;
import de.hdodenhof.circleimageview.CircleImageView;
import com.tallaren.superapp.ui.roundview.RoundRelativeLayout;
import com.tallaren.superapp.ui.roundview.RoundTextView;
import com.tallaren.superapp.ui.view.tab_video.SubscribeChannelLayout;

public final class ViewShareLiveStreamBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; it is the same object as the public rootView
   * field, since bind passes the cast root for both.
   */
  @NonNull
  private final RelativeLayout rootLayout;

  /**
   * Each public field from here on is the descendant bind found under the matching id, cast to the
   * declared type; none can be null, because bind throws before constructing when a lookup fails.
   */
  @NonNull
  public final SubscribeChannelLayout btnSubscribeChannel;

  @NonNull
  public final CircleImageView ivChannel;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivComment;

  @NonNull
  public final AppCompatImageView ivFullScreen;

  @NonNull
  public final AppCompatImageView ivHear;

  @NonNull
  public final AppCompatImageView ivQuality;

  @NonNull
  public final AppCompatImageView ivShare;

  @NonNull
  public final AppCompatImageView ivSwitchComment;

  @NonNull
  public final LinearLayout layoutActionVideo;

  @NonNull
  public final NestedScrollView layoutDesc;

  @NonNull
  public final LinearLayout llControllerComment;

  @NonNull
  public final LinearLayout llControllerHear;

  @NonNull
  public final LinearLayout llControllerShare;

  @NonNull
  public final RelativeLayout llLikeShareCmt;

  @NonNull
  public final FrameLayout llSubscription;

  @NonNull
  public final RelativeLayout reChannelInfo;

  @NonNull
  public final RoundRelativeLayout rootChannelInfo;

  /**
   * Not a child lookup: bind fills this from the root view itself, so it refers to the same view
   * as rootLayout rather than to a separate nested view.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView tvChannelName;

  @NonNull
  public final TextView tvDesVideo;

  @NonNull
  public final RoundTextView tvLiveTime;

  @NonNull
  public final TextView tvNumberComment;

  @NonNull
  public final TextView tvNumberHear;

  @NonNull
  public final TextView tvNumberShare;

  @NonNull
  public final TextView tvNumberSubscriptionsChannel;

  @NonNull
  public final RoundTextView tvShareLandscape;

  @NonNull
  public final RoundTextView tvSharePortrait;

  @NonNull
  public final TextView tvSubscriptionsChannel;

  @NonNull
  public final TextView tvTitleVideo;

  @NonNull
  public final RoundTextView tvTotalConnect;

  /**
   * Private so that instances come only from bind, which has already checked each argument for
   * null; the constructor itself does no checks and only stores references.
   */
  private ViewShareLiveStreamBinding(@NonNull RelativeLayout rootLayout,
      @NonNull SubscribeChannelLayout btnSubscribeChannel, @NonNull CircleImageView ivChannel,
      @NonNull AppCompatImageView ivClose, @NonNull AppCompatImageView ivComment,
      @NonNull AppCompatImageView ivFullScreen, @NonNull AppCompatImageView ivHear,
      @NonNull AppCompatImageView ivQuality, @NonNull AppCompatImageView ivShare,
      @NonNull AppCompatImageView ivSwitchComment, @NonNull LinearLayout layoutActionVideo,
      @NonNull NestedScrollView layoutDesc, @NonNull LinearLayout llControllerComment,
      @NonNull LinearLayout llControllerHear, @NonNull LinearLayout llControllerShare,
      @NonNull RelativeLayout llLikeShareCmt, @NonNull FrameLayout llSubscription,
      @NonNull RelativeLayout reChannelInfo, @NonNull RoundRelativeLayout rootChannelInfo,
      @NonNull RelativeLayout rootView, @NonNull TextView tvChannelName,
      @NonNull TextView tvDesVideo, @NonNull RoundTextView tvLiveTime,
      @NonNull TextView tvNumberComment, @NonNull TextView tvNumberHear,
      @NonNull TextView tvNumberShare, @NonNull TextView tvNumberSubscriptionsChannel,
      @NonNull RoundTextView tvShareLandscape, @NonNull RoundTextView tvSharePortrait,
      @NonNull TextView tvSubscriptionsChannel, @NonNull TextView tvTitleVideo,
      @NonNull RoundTextView tvTotalConnect) {
    this.rootLayout = rootLayout;
    this.btnSubscribeChannel = btnSubscribeChannel;
    this.ivChannel = ivChannel;
    this.ivClose = ivClose;
    this.ivComment = ivComment;
    this.ivFullScreen = ivFullScreen;
    this.ivHear = ivHear;
    this.ivQuality = ivQuality;
    this.ivShare = ivShare;
    this.ivSwitchComment = ivSwitchComment;
    this.layoutActionVideo = layoutActionVideo;
    this.layoutDesc = layoutDesc;
    this.llControllerComment = llControllerComment;
    this.llControllerHear = llControllerHear;
    this.llControllerShare = llControllerShare;
    this.llLikeShareCmt = llLikeShareCmt;
    this.llSubscription = llSubscription;
    this.reChannelInfo = reChannelInfo;
    this.rootChannelInfo = rootChannelInfo;
    this.rootView = rootView;
    this.tvChannelName = tvChannelName;
    this.tvDesVideo = tvDesVideo;
    this.tvLiveTime = tvLiveTime;
    this.tvNumberComment = tvNumberComment;
    this.tvNumberHear = tvNumberHear;
    this.tvNumberShare = tvNumberShare;
    this.tvNumberSubscriptionsChannel = tvNumberSubscriptionsChannel;
    this.tvShareLandscape = tvShareLandscape;
    this.tvSharePortrait = tvSharePortrait;
    this.tvSubscriptionsChannel = tvSubscriptionsChannel;
    this.tvTitleVideo = tvTitleVideo;
    this.tvTotalConnect = tvTotalConnect;
  }

  /**
   * Returns the tree's root, the view a caller adds to a hierarchy or sets as content after
   * inflating without a parent.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  /**
   * Inflates with no parent and no attach, so the root gets no layout params from a parent until
   * the caller adds it somewhere.
   */
  @NonNull
  public static ViewShareLiveStreamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the root is added to it with
   * parent.addView.
   */
  @NonNull
  public static ViewShareLiveStreamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params suited to that parent, while false
    // leaves attaching to the addView below, which runs only when asked.
    View root = inflater.inflate(AppResources.layout.view_share_live_stream, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional attach, so if a required child is missing, the exception is
    // thrown with the root already added to parent.
    return bind(root);
  }

  /**
   * Requires rootView to be a RelativeLayout holding each listed id on a view of the expected
   * type; a view of the wrong type fails with ClassCastException at its cast, not with the
   * missing-view message.
   */
  @NonNull
  public static ViewShareLiveStreamBinding bind(@NonNull View rootView) {
    // holds the id of the last looked-up child, reported when it is missing
    int id;
    // Labeled block: any failed lookup breaks out to the throw after it and skips the constructor,
    // so reaching the return means all lookups succeeded.
    missingId: {
      // Each step stores the id before looking it up, so after a break id still names the view
      // that was missing. Example: if the layout had no ivClose view, the first two lookups
      // succeed, id is set to ivClose, the lookup returns null, and the message names ivClose's
      // resource.
      id = AppResources.id.btn_subscribe_channel;
      // findChildViewById searches the descendants of rootView for the id and returns null when
      // none matches.
      SubscribeChannelLayout btnSubscribeChannel = (SubscribeChannelLayout) ViewBindings.findChildViewById(rootView, id);
      // A null result is the only failure this block checks for; the break leaves the later locals
      // unassigned and unused.
      if (btnSubscribeChannel == null) {
        break missingId;
      }

      id = AppResources.id.ivChannel;
      CircleImageView ivChannel = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivChannel == null) {
        break missingId;
      }

      id = AppResources.id.ivClose;
      AppCompatImageView ivClose = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = AppResources.id.ivComment;
      AppCompatImageView ivComment = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivComment == null) {
        break missingId;
      }

      id = AppResources.id.ivFullScreen;
      AppCompatImageView ivFullScreen = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivFullScreen == null) {
        break missingId;
      }

      id = AppResources.id.ivHear;
      AppCompatImageView ivHear = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivHear == null) {
        break missingId;
      }

      id = AppResources.id.ivQuality;
      AppCompatImageView ivQuality = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivQuality == null) {
        break missingId;
      }

      id = AppResources.id.ivShare;
      AppCompatImageView ivShare = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = AppResources.id.ivSwitchComment;
      AppCompatImageView ivSwitchComment = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSwitchComment == null) {
        break missingId;
      }

      id = AppResources.id.layout_action_video;
      LinearLayout layoutActionVideo = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutActionVideo == null) {
        break missingId;
      }

      id = AppResources.id.layout_desc;
      NestedScrollView layoutDesc = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (layoutDesc == null) {
        break missingId;
      }

      id = AppResources.id.llControllerComment;
      LinearLayout llControllerComment = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llControllerComment == null) {
        break missingId;
      }

      id = AppResources.id.llControllerHear;
      LinearLayout llControllerHear = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llControllerHear == null) {
        break missingId;
      }

      id = AppResources.id.llControllerShare;
      LinearLayout llControllerShare = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llControllerShare == null) {
        break missingId;
      }

      id = AppResources.id.llLikeShareCmt;
      RelativeLayout llLikeShareCmt = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (llLikeShareCmt == null) {
        break missingId;
      }

      id = AppResources.id.ll_subscription;
      FrameLayout llSubscription = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (llSubscription == null) {
        break missingId;
      }

      id = AppResources.id.reChannelInfo;
      RelativeLayout reChannelInfo = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (reChannelInfo == null) {
        break missingId;
      }

      id = AppResources.id.root_channel_info;
      RoundRelativeLayout rootChannelInfo = (RoundRelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rootChannelInfo == null) {
        break missingId;
      }

      // The root itself is cast here instead of being looked up, so id does not change, and a root
      // that is not a RelativeLayout raises ClassCastException rather than the missing-view error.
      RelativeLayout rootView1 = (RelativeLayout) rootView;

      // Lookups resume after the root cast, and id again tracks each child being checked.
      id = AppResources.id.tvChannelName;
      TextView tvChannelName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvChannelName == null) {
        break missingId;
      }

      id = AppResources.id.tvDesVideo;
      TextView tvDesVideo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDesVideo == null) {
        break missingId;
      }

      id = AppResources.id.tvLiveTime;
      RoundTextView tvLiveTime = (RoundTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLiveTime == null) {
        break missingId;
      }

      id = AppResources.id.tvNumberComment;
      TextView tvNumberComment = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNumberComment == null) {
        break missingId;
      }

      id = AppResources.id.tvNumberHear;
      TextView tvNumberHear = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNumberHear == null) {
        break missingId;
      }

      id = AppResources.id.tvNumberShare;
      TextView tvNumberShare = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNumberShare == null) {
        break missingId;
      }

      id = AppResources.id.tvNumberSubscriptionsChannel;
      TextView tvNumberSubscriptionsChannel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNumberSubscriptionsChannel == null) {
        break missingId;
      }

      id = AppResources.id.tvShareLandscape;
      RoundTextView tvShareLandscape = (RoundTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvShareLandscape == null) {
        break missingId;
      }

      id = AppResources.id.tvSharePortrait;
      RoundTextView tvSharePortrait = (RoundTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSharePortrait == null) {
        break missingId;
      }

      id = AppResources.id.tvSubscriptionsChannel;
      TextView tvSubscriptionsChannel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSubscriptionsChannel == null) {
        break missingId;
      }

      id = AppResources.id.tvTitleVideo;
      TextView tvTitleVideo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitleVideo == null) {
        break missingId;
      }

      // Last lookup: if tvTotalConnect is missing, every earlier view was found and id names this
      // one in the message.
      id = AppResources.id.tvTotalConnect;
      RoundTextView tvTotalConnect = (RoundTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTotalConnect == null) {
        break missingId;
      }

      // Reached only when all lookups returned views; the root is cast again for rootLayout and
      // passed a second time as rootView1.
      return new ViewShareLiveStreamBinding((RelativeLayout) rootView, btnSubscribeChannel, ivChannel,
          ivClose, ivComment, ivFullScreen, ivHear, ivQuality, ivShare, ivSwitchComment,
          layoutActionVideo, layoutDesc, llControllerComment, llControllerHear, llControllerShare,
          llLikeShareCmt, llSubscription, reChannelInfo, rootChannelInfo, rootView1, tvChannelName,
          tvDesVideo, tvLiveTime, tvNumberComment, tvNumberHear, tvNumberShare,
          tvNumberSubscriptionsChannel, tvShareLandscape, tvSharePortrait, tvSubscriptionsChannel,
          tvTitleVideo, tvTotalConnect);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message; only
    // the first missing view is reported, even if later ones are also missing.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
