/*
 * Connects the item_video_channel layout to typed fields for images, a card, several texts and the
 * root. inflate builds the tree and hands it to bind. bind fills the fields in a fixed order and
 * throws NullPointerException naming the first id it cannot find. rootItem is not searched for but
 * taken from the view given to bind, so it is the same object as getRoot.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.ui.textview.TextDrawableView;

public final class ItemVideoChannelBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * Bound as a TextView, as its lookup cast shows, so only TextView methods are available on it.
   */
  public final TextView ivApproved;

  public final ImageView ivImage;

  /**
   * Held as a CardView; the lookup casts to that class, and any other class for this id fails
   * bind.
   */
  public final CardView ivLiveStream;

  public final AppCompatImageView ivMore;

  public final AppCompatImageView ivPaid;

  /**
   * This is the root itself, so hiding or sizing it affects the entire item.
   */
  public final LinearLayout rootItem;

  public final TextView tvChannel;

  public final TextDrawableView tvDatePublish;

  public final TextView tvDuration;

  public final TextView tvLive;

  public final TextView tvNumberSeen;

  public final TextView tvTitle;

  private ItemVideoChannelBinding(LinearLayout rootView, TextView ivApproved,
      ImageView ivImage, CardView ivLiveStream,
      AppCompatImageView ivMore, AppCompatImageView ivPaid,
      LinearLayout rootItem, TextView tvChannel,
      TextDrawableView tvDatePublish, TextView tvDuration, TextView tvLive,
      TextView tvNumberSeen, TextView tvTitle) {
    this.rootView = rootView;
    this.ivApproved = ivApproved;
    this.ivImage = ivImage;
    this.ivLiveStream = ivLiveStream;
    this.ivMore = ivMore;
    this.ivPaid = ivPaid;
    this.rootItem = rootItem;
    this.tvChannel = tvChannel;
    this.tvDatePublish = tvDatePublish;
    this.tvDuration = tvDuration;
    this.tvLive = tvLive;
    this.tvNumberSeen = tvNumberSeen;
    this.tvTitle = tvTitle;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemVideoChannelBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemVideoChannelBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attach is left to the addView call below. The parent only informs the root's layout params,
    // and a true flag with no parent throws NullPointerException.
    View root = inflater.inflate(AppResources.layout.item_video_channel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemVideoChannelBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = AppResources.id.iv_approved;
      TextView ivApproved = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (ivApproved == null) {
        break missingId;
      }

      id = AppResources.id.ivImage;
      ImageView ivImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = AppResources.id.iv_live_stream;
      CardView ivLiveStream = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (ivLiveStream == null) {
        break missingId;
      }

      id = AppResources.id.iv_more;
      AppCompatImageView ivMore = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = AppResources.id.iv_paid;
      AppCompatImageView ivPaid = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPaid == null) {
        break missingId;
      }

      // This comes from the root, not from a child search, which only looks below the root. It
      // therefore never triggers the missing-id exit.
      LinearLayout rootItem = (LinearLayout) rootView;

      id = AppResources.id.tvChannel;
      TextView tvChannel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvChannel == null) {
        break missingId;
      }

      id = AppResources.id.tv_date_publish;
      // TextDrawableView is the app's own text view class; a child with this id of another class
      // throws ClassCastException here.
      TextDrawableView tvDatePublish = (TextDrawableView) ViewBindings.findChildViewById(rootView, id);
      if (tvDatePublish == null) {
        break missingId;
      }

      id = AppResources.id.tv_duration;
      TextView tvDuration = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = AppResources.id.tvLive;
      TextView tvLive = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLive == null) {
        break missingId;
      }

      id = AppResources.id.tvNumberSeen;
      TextView tvNumberSeen = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNumberSeen == null) {
        break missingId;
      }

      id = AppResources.id.tvTitle;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView appears twice, first as the root and again as rootItem.
      return new ItemVideoChannelBinding((LinearLayout) rootView, ivApproved, ivImage, ivLiveStream,
          ivMore, ivPaid, rootItem, tvChannel, tvDatePublish, tvDuration, tvLive, tvNumberSeen,
          tvTitle);
    }
    // For example, if iv_more is present but iv_paid and tvLive are absent, the message names
    // iv_paid, because that check comes first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
