/*
 * Binds the holder_channel_follow layout: a LinearLayout root holding a RecyclerView and two
 * AppCompatTextViews. inflate delegates to bind, which finds the three children by ID in a fixed
 * order. It builds the binding only when all are present; otherwise it throws NullPointerException
 * naming the first missing ID.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;

public final class HolderChannelFollowBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * Only the RecyclerView reference is held; this class sets neither an adapter nor a layout
   * manager on it.
   */
  public final RecyclerView rcvListChannel;

  public final AppCompatTextView tvSeeAll;

  public final AppCompatTextView tvTitle;

  private HolderChannelFollowBinding(LinearLayout rootView,
      RecyclerView rcvListChannel, AppCompatTextView tvSeeAll,
      AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.rcvListChannel = rcvListChannel;
    this.tvSeeAll = tvSeeAll;
    this.tvTitle = tvTitle;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static HolderChannelFollowBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches the view; addView runs only when attachToParent is true, and then
   * parent must be non-null.
   */
  public static HolderChannelFollowBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.layout.holder_channel_follow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static HolderChannelFollowBinding bind(View rootView) {
    // Looks up every required child; the first one missing is reported by its resource name.
    int id;
    // The lookup order is rcv_list_channel, tv_see_all, tv_title; if both text views are missing,
    // the reported ID is tv_see_all.
    missingId: {
      id = AppResources.id.rcv_list_channel;
      RecyclerView rcvListChannel = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rcvListChannel == null) {
        break missingId;
      }

      id = AppResources.id.tv_see_all;
      AppCompatTextView tvSeeAll = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSeeAll == null) {
        break missingId;
      }

      id = AppResources.id.tv_title;
      AppCompatTextView tvTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new HolderChannelFollowBinding((LinearLayout) rootView, rcvListChannel, tvSeeAll,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
