/*
 * Binds the bottom_sheet_more_tab_video layout, a LinearLayout root with seven LinearLayout
 * children and one AppCompatTextView, to public final fields. The inflate overloads build the tree
 * and call bind. bind resolves the eight ids in a fixed order and throws a NullPointerException
 * naming the first absent one. Only bind calls the private constructor, and it does so after all
 * eight views are found, so any returned binding has every field set.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.R;

public final class BottomSheetMoreTabVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llCancel;

  @NonNull
  public final LinearLayout llFollowingChannel;

  @NonNull
  public final LinearLayout llLibrary;

  @NonNull
  public final LinearLayout llMyChannel;

  @NonNull
  public final LinearLayout llTurnOnOffAuto;

  @NonNull
  public final LinearLayout llUploadVideo;

  @NonNull
  public final LinearLayout llVipPremium;

  /**
   * The one child not typed as LinearLayout, so a tv_channel_name view of another class throws
   * ClassCastException in bind rather than breaking out.
   */
  @NonNull
  public final AppCompatTextView tvChannelName;

  /**
   * Assigns without checks; bind guarantees non-null arguments.
   */
  private BottomSheetMoreTabVideoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llCancel, @NonNull LinearLayout llFollowingChannel,
      @NonNull LinearLayout llLibrary, @NonNull LinearLayout llMyChannel,
      @NonNull LinearLayout llTurnOnOffAuto, @NonNull LinearLayout llUploadVideo,
      @NonNull LinearLayout llVipPremium, @NonNull AppCompatTextView tvChannelName) {
    this.rootView = rootView;
    this.llCancel = llCancel;
    this.llFollowingChannel = llFollowingChannel;
    this.llLibrary = llLibrary;
    this.llMyChannel = llMyChannel;
    this.llTurnOnOffAuto = llTurnOnOffAuto;
    this.llUploadVideo = llUploadVideo;
    this.llVipPremium = llVipPremium;
    this.tvChannelName = tvChannelName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetMoreTabVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root comes back detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetMoreTabVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so a parent only shapes the layout params; attachToParent true
    // with a null parent throws at addView.
    View root = inflater.inflate(R.layout.bottom_sheet_more_tab_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetMoreTabVideoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each of the eight lookups first stores its id, so a failed one leaves id naming the missing
    // view when the break exits the block.
    missingId: {
      id = R.id.ll_cancel;
      LinearLayout llCancel = ViewBindings.findChildViewById(rootView, id);
      if (llCancel == null) {
        break missingId;
      }

      id = R.id.ll_following_channel;
      LinearLayout llFollowingChannel = ViewBindings.findChildViewById(rootView, id);
      if (llFollowingChannel == null) {
        break missingId;
      }

      id = R.id.ll_library;
      LinearLayout llLibrary = ViewBindings.findChildViewById(rootView, id);
      if (llLibrary == null) {
        break missingId;
      }

      id = R.id.ll_my_channel;
      LinearLayout llMyChannel = ViewBindings.findChildViewById(rootView, id);
      if (llMyChannel == null) {
        break missingId;
      }

      id = R.id.ll_turn_on_off_auto;
      LinearLayout llTurnOnOffAuto = ViewBindings.findChildViewById(rootView, id);
      if (llTurnOnOffAuto == null) {
        break missingId;
      }

      id = R.id.ll_upload_video;
      LinearLayout llUploadVideo = ViewBindings.findChildViewById(rootView, id);
      if (llUploadVideo == null) {
        break missingId;
      }

      id = R.id.ll_vip_premium;
      LinearLayout llVipPremium = ViewBindings.findChildViewById(rootView, id);
      if (llVipPremium == null) {
        break missingId;
      }

      id = R.id.tv_channel_name;
      AppCompatTextView tvChannelName = ViewBindings.findChildViewById(rootView, id);
      if (tvChannelName == null) {
        break missingId;
      }

      // The root cast runs only once all eight children are found; a root that is not a
      // LinearLayout throws ClassCastException.
      return new BottomSheetMoreTabVideoBinding((LinearLayout) rootView, llCancel,
          llFollowingChannel, llLibrary, llMyChannel, llTurnOnOffAuto, llUploadVideo, llVipPremium,
          tvChannelName);
    }
    // For example, with ll_my_channel missing, the first three lookups pass, id holds
    // R.id.ll_my_channel, and getResourceName yields its package:type/entry name. The four later
    // lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
