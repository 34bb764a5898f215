/*
 * Binds a LinearLayout row holding an AppCompatImageView and two TextViews, giving callers typed
 * access to them. inflate loads the row and hands it to bind, which searches for the three
 * children in the order imvImage, tvDate, tvFeeAll and throws on the first absent one.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;

public final class ItemScPostageDetailInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView imvImage;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvFeeAll;

  /**
   * Only bind calls this, after confirming each of the three children exists.
   */
  private ItemScPostageDetailInfoBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView imvImage, @NonNull TextView tvDate, @NonNull TextView tvFeeAll) {
    this.rootView = rootView;
    this.imvImage = imvImage;
    this.tvDate = tvDate;
    this.tvFeeAll = tvFeeAll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScPostageDetailInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScPostageDetailInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; the attachToParent flag is honoured by the addView that
    // follows, which requires a non-null parent.
    View root = inflater.inflate(AppResources.layout.item_sc_postage_detail_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScPostageDetailInfoBinding bind(@NonNull View rootView) {
    int id;
    // A single labeled block replaces three separate error paths; every failed lookup breaks to
    // the same throw.
    missingId: {
      id = AppResources.id.imvImage;
      AppCompatImageView imvImage = ViewBindings.findChildViewById(rootView, id);
      if (imvImage == null) {
        break missingId;
      }

      id = AppResources.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = AppResources.id.tvFeeAll;
      TextView tvFeeAll = ViewBindings.findChildViewById(rootView, id);
      if (tvFeeAll == null) {
        break missingId;
      }

      return new ItemScPostageDetailInfoBinding((LinearLayout) rootView, imvImage, tvDate,
          tvFeeAll);
    }
    // The thrown NullPointerException carries the resource name, for example the entry for
    // tvFeeAll when only that child is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
