/*
 * Holds typed references to the views of the holder_tag_lordenix layout, whose RelativeLayout root
 * doubles as layoutLikeShare. Both inflate overloads inflate the layout without attaching it,
 * optionally add it to the parent, and then call bind. bind checks four ids in order and jumps to
 * a single error path that names the first one missing; otherwise it passes the found views and
 * the root to the private constructor.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.R;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binding for holder_tag_lordenix. Four children are looked up by id, and a fifth field is the root
 * itself.
 */
public final class HolderTagLordenixBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView imgOnmediaAvatar;

  @NonNull
  public final FrameLayout layoutAvatar;

  /**
   * Because this is the root, changes made through it, such as visibility or padding, apply to the
   * whole holder and not to a single child.
   */
  @NonNull
  public final RelativeLayout layoutLikeShare;

  @NonNull
  public final TextView tvwOnmediaAvatar;

  @NonNull
  public final TextView tvwOnmediaUser;

  /**
   * Private and unchecked: bind is the only caller, and it guarantees every argument is non-null.
   */
  private HolderTagLordenixBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView imgOnmediaAvatar, @NonNull FrameLayout layoutAvatar,
      @NonNull RelativeLayout layoutLikeShare, @NonNull TextView tvwOnmediaAvatar,
      @NonNull TextView tvwOnmediaUser) {
    this.rootView = rootView;
    this.imgOnmediaAvatar = imgOnmediaAvatar;
    this.layoutAvatar = layoutAvatar;
    this.layoutLikeShare = layoutLikeShare;
    this.tvwOnmediaAvatar = tvwOnmediaAvatar;
    this.tvwOnmediaUser = tvwOnmediaUser;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderTagLordenixBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderTagLordenixBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflation keeps the returned view the layout root that bind expects;
    // when a parent is given, it only supplies the root's LayoutParams.
    View root = inflater.inflate(R.layout.holder_tag_lordenix, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true fails here, so callers that attach must
      // pass a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderTagLordenixBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.img_onmedia_avatar;
      CircleImageView imgOnmediaAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgOnmediaAvatar == null) {
        break missingId;
      }

      id = R.id.layout_avatar;
      FrameLayout layoutAvatar = ViewBindings.findChildViewById(rootView, id);
      if (layoutAvatar == null) {
        break missingId;
      }

      // This cast sits between lookups and leaves id at layout_avatar; it fails with
      // ClassCastException, not the missing-view error, when the root is not a RelativeLayout.
      RelativeLayout layoutLikeShare = (RelativeLayout) rootView;

      id = R.id.tvw_onmedia_avatar;
      TextView tvwOnmediaAvatar = ViewBindings.findChildViewById(rootView, id);
      if (tvwOnmediaAvatar == null) {
        break missingId;
      }

      id = R.id.tvw_onmedia_user;
      TextView tvwOnmediaUser = ViewBindings.findChildViewById(rootView, id);
      if (tvwOnmediaUser == null) {
        break missingId;
      }

      return new HolderTagLordenixBinding((RelativeLayout) rootView, imgOnmediaAvatar, layoutAvatar,
          layoutLikeShare, tvwOnmediaAvatar, tvwOnmediaUser);
    }
    // Reached only through a break, so id is the lookup that returned null; for example, it is
    // tvw_onmedia_user when only that last view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
