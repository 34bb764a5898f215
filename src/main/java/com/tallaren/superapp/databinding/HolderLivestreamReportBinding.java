/*
 * Binds the holder_livestream_report layout, a RelativeLayout root holding an image view under the
 * ID radio and a text view under tv_report. inflate creates the tree and forwards it to bind, and
 * bind can also wrap a tree inflated elsewhere. bind returns a binding only when both children are
 * present and otherwise throws, naming the first ID it could not find.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;

public final class HolderLivestreamReportBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView radio;

  @NonNull
  public final TextView tvReport;

  private HolderLivestreamReportBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView radio, @NonNull TextView tvReport) {
    this.rootView = rootView;
    this.radio = radio;
    this.tvReport = tvReport;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderLivestreamReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderLivestreamReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand after inflation; a null parent combined with attachToParent true
    // throws at addView.
    View root = inflater.inflate(AppResources.layout.holder_livestream_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderLivestreamReportBinding bind(@NonNull View rootView) {
    // Each missing view breaks out to report the ID that was not found.
    int id;
    // radio is looked up before tv_report, so when both are missing the message names radio; id
    // always holds the ID of the lookup that failed.
    missingId: {
      id = AppResources.id.radio;
      AppCompatImageView radio = ViewBindings.findChildViewById(rootView, id);
      if (radio == null) {
        break missingId;
      }

      id = AppResources.id.tv_report;
      TextView tvReport = ViewBindings.findChildViewById(rootView, id);
      if (tvReport == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or the cast throws ClassCastException after both
      // lookups succeed.
      return new HolderLivestreamReportBinding((RelativeLayout) rootView, radio, tvReport);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
