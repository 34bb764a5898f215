/*
 * Binds the activity_speed_network layout, a ConstraintLayout root holding a header, a ping row,
 * two ArcProgress views and several text views. Both inflate overloads inflate the layout and call
 * bind. bind resolves eleven children by id in a fixed order and returns a binding only when all
 * are found. Otherwise it throws a NullPointerException that names the first missing id.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.ui.roundview.RoundTextView;
import com.tallaren.superapp.v5.widget.ArcProgress;

public final class ActivitySpeedNetworkBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the root to ConstraintLayout, so a different root type fails
   * there.
   */
  private final ConstraintLayout rootView;

  public final AppCompatImageView ivBack;

  /**
   * A separate ConstraintLayout found under the root by id, not the root itself.
   */
  public final ConstraintLayout layoutHeader;

  public final LinearLayout layoutPing;

  /**
   * This field and progressUpload share one type, so the casts cannot tell them apart; each is
   * bound only through its own id.
   */
  public final ArcProgress progressDownload;

  public final ArcProgress progressUpload;

  public final AppCompatTextView tvDownload;

  public final AppCompatTextView tvJitter;

  public final AppCompatTextView tvPing;

  /**
   * The only text field typed as RoundTextView. A view under tv_start that is not a RoundTextView
   * or subclass makes bind throw ClassCastException.
   */
  public final RoundTextView tvStart;

  public final AppCompatTextView tvTitle;

  public final AppCompatTextView tvUpload;

  private ActivitySpeedNetworkBinding(ConstraintLayout rootView,
      AppCompatImageView ivBack, ConstraintLayout layoutHeader,
      LinearLayout layoutPing, ArcProgress progressDownload,
      ArcProgress progressUpload, AppCompatTextView tvDownload,
      AppCompatTextView tvJitter, AppCompatTextView tvPing,
      RoundTextView tvStart, AppCompatTextView tvTitle,
      AppCompatTextView tvUpload) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.layoutHeader = layoutHeader;
    this.layoutPing = layoutPing;
    this.progressDownload = progressDownload;
    this.progressUpload = progressUpload;
    this.tvDownload = tvDownload;
    this.tvJitter = tvJitter;
    this.tvPing = tvPing;
    this.tvStart = tvStart;
    this.tvTitle = tvTitle;
    this.tvUpload = tvUpload;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivitySpeedNetworkBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivitySpeedNetworkBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params to the root, and attaching is done explicitly below. A null
    // parent with attachToParent true fails in addView.
    View root = inflater.inflate(AppResources.layout.activity_speed_network, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivitySpeedNetworkBinding bind(View rootView) {
    // A missing child view breaks out with its id, which names it in the exception below.
    int id;
    missingId: {
      // Lookups start with iv_back and end with tv_upload. If tv_ping and tv_upload were both
      // missing, the message would name tv_ping, because the search stops at the first null.
      id = AppResources.id.iv_back;
      AppCompatImageView ivBack = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = AppResources.id.layout_header;
      ConstraintLayout layoutHeader = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = AppResources.id.layout_ping;
      LinearLayout layoutPing = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutPing == null) {
        break missingId;
      }

      id = AppResources.id.progress_download;
      // A null result means progress_download is absent and goes to the exception, while a view of
      // another type fails the cast with a ClassCastException.
      ArcProgress progressDownload = (ArcProgress) ViewBindings.findChildViewById(rootView, id);
      if (progressDownload == null) {
        break missingId;
      }

      id = AppResources.id.progress_upload;
      ArcProgress progressUpload = (ArcProgress) ViewBindings.findChildViewById(rootView, id);
      if (progressUpload == null) {
        break missingId;
      }

      id = AppResources.id.tv_download;
      AppCompatTextView tvDownload = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDownload == null) {
        break missingId;
      }

      id = AppResources.id.tv_jitter;
      AppCompatTextView tvJitter = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvJitter == null) {
        break missingId;
      }

      id = AppResources.id.tv_ping;
      AppCompatTextView tvPing = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPing == null) {
        break missingId;
      }

      id = AppResources.id.tv_start;
      RoundTextView tvStart = (RoundTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      id = AppResources.id.tv_title;
      AppCompatTextView tvTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = AppResources.id.tv_upload;
      AppCompatTextView tvUpload = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUpload == null) {
        break missingId;
      }

      // All eleven lookups returned non-null views, so every public field is set.
      return new ActivitySpeedNetworkBinding((ConstraintLayout) rootView, ivBack, layoutHeader,
          layoutPing, progressDownload, progressUpload, tvDownload, tvJitter, tvPing, tvStart,
          tvTitle, tvUpload);
    }
    // id holds the failed lookup, and getResourceName gives its package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
