/*
 * Binds the view_intro layout: a LinearLayout root with an image view, a RelativeLayout and two
 * text views, each of them required. inflate produces the root, and bind looks up the four
 * children in declaration order. The first absent child ends the lookup with a
 * NullPointerException naming its id; otherwise the fields stay fixed for the life of the
 * instance.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;

public final class ViewIntroBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final RelativeLayout layoutImageIntro;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  private ViewIntroBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView image,
      @NonNull RelativeLayout layoutImageIntro, @NonNull TextView tvContent,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.image = image;
    this.layoutImageIntro = layoutImageIntro;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewIntroBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root has no layout params from a container and is returned
    // unattached, so the caller adds it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build layout params; addView below attaches the
    // root, so attachToParent true with a null parent throws on that call.
    View root = inflater.inflate(AppResources.layout.view_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewIntroBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = AppResources.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = AppResources.id.layout_image_intro;
      RelativeLayout layoutImageIntro = ViewBindings.findChildViewById(rootView, id);
      if (layoutImageIntro == null) {
        break missingId;
      }

      id = AppResources.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = AppResources.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast needs the layout root to be a LinearLayout; any other type gives a
      // ClassCastException instead of the missing-view error.
      return new ViewIntroBinding((LinearLayout) rootView, image, layoutImageIntro, tvContent,
          tvTitle);
    }
    // If image and layout_image_intro are present but tvContent is missing, id stays at tvContent,
    // so the message ends in package:id/tvContent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
