/*
 * Binds the item_avatar_group layout, whose top view is a RelativeLayout, to nineteen typed public
 * fields: image views, LinearLayout containers, a RoundRectView, a CircleImageView and a TextView.
 * inflate delegates to bind, which performs eighteen ID lookups in field order and takes the root
 * itself as rlAvatar. Every looked-up view is required. The first one missing ends the lookups and
 * makes bind throw a NullPointerException naming that ID, so no binding is built with a null
 * field.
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
import de.hdodenhof.circleimageview.CircleImageView;
import com.tallaren.superapp.v5.widget.ripple.RoundRectView;

public final class ItemAvatarGroupBinding implements ViewBinding {
  /**
   * Same object as rlAvatar, because bind passes the root view for both.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivDouble1;

  @NonNull
  public final AppCompatImageView ivDouble2;

  @NonNull
  public final AppCompatImageView ivQuadruple1;

  @NonNull
  public final AppCompatImageView ivQuadruple2;

  @NonNull
  public final AppCompatImageView ivQuadruple3;

  @NonNull
  public final AppCompatImageView ivQuadruple4;

  @NonNull
  public final AppCompatImageView ivTriple1;

  @NonNull
  public final AppCompatImageView ivTriple2;

  @NonNull
  public final AppCompatImageView ivTriple3;

  @NonNull
  public final LinearLayout llAvatarDouble;

  @NonNull
  public final LinearLayout llAvatarQuadruple;

  @NonNull
  public final LinearLayout llAvatarTriple;

  @NonNull
  public final LinearLayout llQuadruple1;

  @NonNull
  public final LinearLayout llQuadruple2;

  @NonNull
  public final LinearLayout llTriple2;

  /**
   * Not looked up by ID; bind fills it with the root view itself.
   */
  @NonNull
  public final RelativeLayout rlAvatar;

  @NonNull
  public final RoundRectView rlAvatarGroup;

  @NonNull
  public final CircleImageView threadAvatar;

  @NonNull
  public final TextView tvMoreAvatar;

  /**
   * Parameters run in field order, and the call in bind must keep that order. Swapping two
   * arguments of the same type, such as two AppCompatImageView values, still compiles but wires
   * the wrong views to the fields.
   */
  private ItemAvatarGroupBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivDouble1, @NonNull AppCompatImageView ivDouble2,
      @NonNull AppCompatImageView ivQuadruple1, @NonNull AppCompatImageView ivQuadruple2,
      @NonNull AppCompatImageView ivQuadruple3, @NonNull AppCompatImageView ivQuadruple4,
      @NonNull AppCompatImageView ivTriple1, @NonNull AppCompatImageView ivTriple2,
      @NonNull AppCompatImageView ivTriple3, @NonNull LinearLayout llAvatarDouble,
      @NonNull LinearLayout llAvatarQuadruple, @NonNull LinearLayout llAvatarTriple,
      @NonNull LinearLayout llQuadruple1, @NonNull LinearLayout llQuadruple2,
      @NonNull LinearLayout llTriple2, @NonNull RelativeLayout rlAvatar,
      @NonNull RoundRectView rlAvatarGroup, @NonNull CircleImageView threadAvatar,
      @NonNull TextView tvMoreAvatar) {
    this.rootView = rootView;
    this.ivDouble1 = ivDouble1;
    this.ivDouble2 = ivDouble2;
    this.ivQuadruple1 = ivQuadruple1;
    this.ivQuadruple2 = ivQuadruple2;
    this.ivQuadruple3 = ivQuadruple3;
    this.ivQuadruple4 = ivQuadruple4;
    this.ivTriple1 = ivTriple1;
    this.ivTriple2 = ivTriple2;
    this.ivTriple3 = ivTriple3;
    this.llAvatarDouble = llAvatarDouble;
    this.llAvatarQuadruple = llAvatarQuadruple;
    this.llAvatarTriple = llAvatarTriple;
    this.llQuadruple1 = llQuadruple1;
    this.llQuadruple2 = llQuadruple2;
    this.llTriple2 = llTriple2;
    this.rlAvatar = rlAvatar;
    this.rlAvatarGroup = rlAvatarGroup;
    this.threadAvatar = threadAvatar;
    this.tvMoreAvatar = tvMoreAvatar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAvatarGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false give a root without a container's layout params, left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAvatarGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind gets the layout's top view; attaching, when requested, is
    // done by hand below and needs a non-null parent.
    View root = inflater.inflate(AppResources.layout.item_avatar_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAvatarGroupBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after break missingId, it names the view that was not found.
    int id;
    missingId: {
      // Example: if ivTriple2 is absent, the seven lookups before it succeed, id is left holding
      // ivTriple2, the block is exited, and the ten lookups after it never run.
      id = AppResources.id.ivDouble1;
      // findChildViewById searches the views below the root; the cast throws ClassCastException if
      // the view with this ID is not an AppCompatImageView.
      AppCompatImageView ivDouble1 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivDouble1 == null) {
        break missingId;
      }

      id = AppResources.id.ivDouble2;
      AppCompatImageView ivDouble2 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivDouble2 == null) {
        break missingId;
      }

      id = AppResources.id.ivQuadruple1;
      AppCompatImageView ivQuadruple1 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivQuadruple1 == null) {
        break missingId;
      }

      id = AppResources.id.ivQuadruple2;
      AppCompatImageView ivQuadruple2 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivQuadruple2 == null) {
        break missingId;
      }

      id = AppResources.id.ivQuadruple3;
      AppCompatImageView ivQuadruple3 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivQuadruple3 == null) {
        break missingId;
      }

      id = AppResources.id.ivQuadruple4;
      AppCompatImageView ivQuadruple4 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivQuadruple4 == null) {
        break missingId;
      }

      id = AppResources.id.ivTriple1;
      AppCompatImageView ivTriple1 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTriple1 == null) {
        break missingId;
      }

      id = AppResources.id.ivTriple2;
      AppCompatImageView ivTriple2 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTriple2 == null) {
        break missingId;
      }

      id = AppResources.id.ivTriple3;
      AppCompatImageView ivTriple3 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTriple3 == null) {
        break missingId;
      }

      id = AppResources.id.llAvatarDouble;
      LinearLayout llAvatarDouble = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llAvatarDouble == null) {
        break missingId;
      }

      id = AppResources.id.llAvatarQuadruple;
      LinearLayout llAvatarQuadruple = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llAvatarQuadruple == null) {
        break missingId;
      }

      id = AppResources.id.llAvatarTriple;
      LinearLayout llAvatarTriple = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llAvatarTriple == null) {
        break missingId;
      }

      id = AppResources.id.llQuadruple1;
      LinearLayout llQuadruple1 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llQuadruple1 == null) {
        break missingId;
      }

      id = AppResources.id.llQuadruple2;
      LinearLayout llQuadruple2 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llQuadruple2 == null) {
        break missingId;
      }

      id = AppResources.id.llTriple2;
      LinearLayout llTriple2 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llTriple2 == null) {
        break missingId;
      }

      // Comes from the root rather than a lookup, so it cannot come back null and leaves id
      // unchanged; the cast fails only if the top view is not a RelativeLayout.
      RelativeLayout rlAvatar = (RelativeLayout) rootView;

      id = AppResources.id.rlAvatarGroup;
      // The cast requires the view under rlAvatarGroup to be a RoundRectView or a subclass.
      RoundRectView rlAvatarGroup = (RoundRectView) ViewBindings.findChildViewById(rootView, id);
      if (rlAvatarGroup == null) {
        break missingId;
      }

      // Looked up under thread_avatar, unlike the camel-case IDs around it, so renaming the field
      // does not change which view is found.
      id = AppResources.id.thread_avatar;
      CircleImageView threadAvatar = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (threadAvatar == null) {
        break missingId;
      }

      id = AppResources.id.tvMoreAvatar;
      TextView tvMoreAvatar = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMoreAvatar == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups returned views, so no field is left null.
      return new ItemAvatarGroupBinding((RelativeLayout) rootView, ivDouble1, ivDouble2,
          ivQuadruple1, ivQuadruple2, ivQuadruple3, ivQuadruple4, ivTriple1, ivTriple2, ivTriple3,
          llAvatarDouble, llAvatarQuadruple, llAvatarTriple, llQuadruple1, llQuadruple2, llTriple2,
          rlAvatar, rlAvatarGroup, threadAvatar, tvMoreAvatar);
    }
    // Converts the stored ID into its package:type/name form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
