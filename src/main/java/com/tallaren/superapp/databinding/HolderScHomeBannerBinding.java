/*
 * Gives typed access to a banner view whose root is an AspectRatioView containing a play icon, an
 * image and a name text. Inflating goes through inflate, which passes the new view to bind; bind
 * finds the three child views by id and builds the binding only if all are found, otherwise it
 * throws naming the first missing id.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.base.widget.AspectRatioView;

public final class HolderScHomeBannerBinding implements ViewBinding {
  @NonNull
  private final AspectRatioView rootView;

  @NonNull
  public final AppCompatImageView iconPlay;

  @NonNull
  public final AppCompatImageView imvImage;

  @NonNull
  public final TextView tvName;

  private HolderScHomeBannerBinding(@NonNull AspectRatioView rootView,
      @NonNull AppCompatImageView iconPlay, @NonNull AppCompatImageView imvImage,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.iconPlay = iconPlay;
    this.imvImage = imvImage;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public AspectRatioView getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderScHomeBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderScHomeBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is not asked to attach, so the returned view is the banner root; parent, if
    // given, only provides LayoutParams.
    View root = inflater.inflate(AppResources.layout.holder_sc_home_banner, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderScHomeBannerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups go icon_play, imvImage, tvName, so if imvImage and tvName are both missing only
    // imvImage is reported.
    missingId: {
      id = AppResources.id.icon_play;
      AppCompatImageView iconPlay = ViewBindings.findChildViewById(rootView, id);
      if (iconPlay == null) {
        break missingId;
      }

      id = AppResources.id.imvImage;
      AppCompatImageView imvImage = ViewBindings.findChildViewById(rootView, id);
      if (imvImage == null) {
        break missingId;
      }

      id = AppResources.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Throws ClassCastException if the view given to bind is not an AspectRatioView.
      return new HolderScHomeBannerBinding((AspectRatioView) rootView, iconPlay, imvImage, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
