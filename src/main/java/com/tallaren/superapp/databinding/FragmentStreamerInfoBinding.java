/*
 * Gives typed access to a streamer info layout under a RelativeLayout root: two buttons, several
 * text fields, an avatar inside a card, a sender list, a scroll view and grouping layouts. An
 * instance comes from inflate, which builds the tree and may attach it, or from bind on a tree the
 * caller already has. bind performs fifteen lookups in field order and reuses the root view as the
 * root field. It either returns a binding with every field filled or throws, naming the first id
 * it could not find.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.R;

public final class FragmentStreamerInfoBinding implements ViewBinding {
  /**
   * The view bind was called with; getRoot returns it, and the public root field points at the
   * same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnSeeMore;

  @NonNull
  public final AppCompatButton btnSendStars;

  @NonNull
  public final TextView followNumber;

  @NonNull
  public final RelativeLayout layoutTopDonate;

  /**
   * A LinearLayout in this layout, whereas the line field of FragmentSubscribeChannelBinding is a
   * plain View, so code shared between the two cannot rely on one type.
   */
  @NonNull
  public final LinearLayout line;

  @NonNull
  public final TextView livestreamDescription;

  /**
   * Only the list view is bound; no adapter or layout manager is set here, so the caller has to
   * provide them before it shows anything.
   */
  @NonNull
  public final RecyclerView rcvListSenders;

  /**
   * Not searched for by id; bind assigns the root view itself, cast to RelativeLayout.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final AppCompatImageView streamerAvatar;

  @NonNull
  public final CardView streamerAvatarLayout;

  @NonNull
  public final RelativeLayout streamerInfo;

  @NonNull
  public final TextView streamerName;

  @NonNull
  public final TextView tvSeeMore;

  @NonNull
  public final TextView tvSubscriptionsChannel;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, after every lookup has succeeded, so no argument arrives null.
   */
  private FragmentStreamerInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnSeeMore, @NonNull AppCompatButton btnSendStars,
      @NonNull TextView followNumber, @NonNull RelativeLayout layoutTopDonate,
      @NonNull LinearLayout line, @NonNull TextView livestreamDescription,
      @NonNull RecyclerView rcvListSenders, @NonNull RelativeLayout root,
      @NonNull ScrollView scrollView, @NonNull AppCompatImageView streamerAvatar,
      @NonNull CardView streamerAvatarLayout, @NonNull RelativeLayout streamerInfo,
      @NonNull TextView streamerName, @NonNull TextView tvSeeMore,
      @NonNull TextView tvSubscriptionsChannel, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnSeeMore = btnSeeMore;
    this.btnSendStars = btnSendStars;
    this.followNumber = followNumber;
    this.layoutTopDonate = layoutTopDonate;
    this.line = line;
    this.livestreamDescription = livestreamDescription;
    this.rcvListSenders = rcvListSenders;
    this.root = root;
    this.scrollView = scrollView;
    this.streamerAvatar = streamerAvatar;
    this.streamerAvatarLayout = streamerAvatarLayout;
    this.streamerInfo = streamerInfo;
    this.streamerName = streamerName;
    this.tvSeeMore = tvSeeMore;
    this.tvSubscriptionsChannel = tvSubscriptionsChannel;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStreamerInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStreamerInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; parent only supplies layout parameters here. A true
    // attachToParent adds the root by hand below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_streamer_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStreamerInfoBinding bind(@NonNull View rootView) {
    // Set before each search so that, after a break, it names the view that was missing.
    int id;
    missingId: {
      id = R.id.btn_see_more;
      // Returns null when no view below rootView has the id, which triggers the break; a view of a
      // different class under the id instead fails the cast with ClassCastException.
      AppCompatButton btnSeeMore = ViewBindings.findChildViewById(rootView, id);
      if (btnSeeMore == null) {
        break missingId;
      }

      id = R.id.btn_send_stars;
      AppCompatButton btnSendStars = ViewBindings.findChildViewById(rootView, id);
      if (btnSendStars == null) {
        break missingId;
      }

      id = R.id.follow_number;
      TextView followNumber = ViewBindings.findChildViewById(rootView, id);
      if (followNumber == null) {
        break missingId;
      }

      id = R.id.layout_top_donate;
      RelativeLayout layoutTopDonate = ViewBindings.findChildViewById(rootView, id);
      if (layoutTopDonate == null) {
        break missingId;
      }

      id = R.id.line;
      LinearLayout line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.livestream_description;
      TextView livestreamDescription = ViewBindings.findChildViewById(rootView, id);
      if (livestreamDescription == null) {
        break missingId;
      }

      id = R.id.rcv_list_senders;
      RecyclerView rcvListSenders = ViewBindings.findChildViewById(rootView, id);
      if (rcvListSenders == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout makes this cast throw ClassCastException before the
      // remaining lookups run.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.streamer_avatar;
      AppCompatImageView streamerAvatar = ViewBindings.findChildViewById(rootView, id);
      if (streamerAvatar == null) {
        break missingId;
      }

      id = R.id.streamer_avatar_layout;
      CardView streamerAvatarLayout = ViewBindings.findChildViewById(rootView, id);
      if (streamerAvatarLayout == null) {
        break missingId;
      }

      id = R.id.streamer_info;
      RelativeLayout streamerInfo = ViewBindings.findChildViewById(rootView, id);
      if (streamerInfo == null) {
        break missingId;
      }

      id = R.id.streamer_name;
      TextView streamerName = ViewBindings.findChildViewById(rootView, id);
      if (streamerName == null) {
        break missingId;
      }

      id = R.id.tv_see_more;
      TextView tvSeeMore = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeMore == null) {
        break missingId;
      }

      id = R.id.tv_subscriptions_channel;
      TextView tvSubscriptionsChannel = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscriptionsChannel == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new FragmentStreamerInfoBinding((RelativeLayout) rootView, btnSeeMore, btnSendStars,
          followNumber, layoutTopDonate, line, livestreamDescription, rcvListSenders, root,
          scrollView, streamerAvatar, streamerAvatarLayout, streamerInfo, streamerName, tvSeeMore,
          tvSubscriptionsChannel, tvTitle);
    }
    // getResourceName gives the full name, such as com.tallaren.superapp:id/tv_title, and the
    // exception reports only that first missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
