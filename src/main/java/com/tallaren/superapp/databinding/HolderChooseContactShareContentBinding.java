/*
 * Binds a share-target row layout that holds a title, an action text, a single thread avatar and
 * three fixed-size groups of avatar images, exposing each as a typed field. inflate builds the
 * view and calls bind. bind searches below the root for 24 children by ID in a fixed order and
 * takes the root itself as layoutRoot. Only when every search succeeds does it call the private
 * constructor, which stores the references. If any search fails, bind names the first missing ID
 * and throws, so no partly filled binding is ever returned.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tallaren.superapp.v5.widget.ripple.RoundRectView;

/**
 * Has 25 public final fields. Each is assigned exactly once from bind's results, and none can be
 * null after construction.
 */
public final class HolderChooseContactShareContentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView buttonAction;

  @NonNull
  public final TextView contactAvatarText;

  /**
   * The nine AppCompatImageView fields come in sets of two, three and four, and bind requires all
   * nine to exist at the same time. A layout that drops any of them cannot be bound, even if a
   * caller uses only one set.
   */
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
  public final RelativeLayout layoutRoot;

  @NonNull
  public final FrameLayout layoutThreadAvatar;

  @NonNull
  public final RelativeLayout layoutTitle;

  /**
   * The three LinearLayout groups and their inner llQuadruple1, llQuadruple2 and llTriple2 are
   * each found independently from the root. This class records no parent–child link between them;
   * that nesting lives only in the layout file.
   */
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

  @NonNull
  public final RelativeLayout rlAvatar;

  /**
   * Declared as RoundRectView, unlike rlAvatar, which is a plain RelativeLayout. The view with
   * this ID must be a RoundRectView or a subclass, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final RoundRectView rlAvatarGroup;

  @NonNull
  public final RoundedImageView threadAvatar;

  @NonNull
  public final TextView tvMoreAvatar;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances exist only through bind, which has already checked that every argument
   * was found. The constructor only stores the references and performs no checks of its own.
   */
  private HolderChooseContactShareContentBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView buttonAction, @NonNull TextView contactAvatarText,
      @NonNull AppCompatImageView ivDouble1, @NonNull AppCompatImageView ivDouble2,
      @NonNull AppCompatImageView ivQuadruple1, @NonNull AppCompatImageView ivQuadruple2,
      @NonNull AppCompatImageView ivQuadruple3, @NonNull AppCompatImageView ivQuadruple4,
      @NonNull AppCompatImageView ivTriple1, @NonNull AppCompatImageView ivTriple2,
      @NonNull AppCompatImageView ivTriple3, @NonNull RelativeLayout layoutRoot,
      @NonNull FrameLayout layoutThreadAvatar, @NonNull RelativeLayout layoutTitle,
      @NonNull LinearLayout llAvatarDouble, @NonNull LinearLayout llAvatarQuadruple,
      @NonNull LinearLayout llAvatarTriple, @NonNull LinearLayout llQuadruple1,
      @NonNull LinearLayout llQuadruple2, @NonNull LinearLayout llTriple2,
      @NonNull RelativeLayout rlAvatar, @NonNull RoundRectView rlAvatarGroup,
      @NonNull RoundedImageView threadAvatar, @NonNull TextView tvMoreAvatar,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.buttonAction = buttonAction;
    this.contactAvatarText = contactAvatarText;
    this.ivDouble1 = ivDouble1;
    this.ivDouble2 = ivDouble2;
    this.ivQuadruple1 = ivQuadruple1;
    this.ivQuadruple2 = ivQuadruple2;
    this.ivQuadruple3 = ivQuadruple3;
    this.ivQuadruple4 = ivQuadruple4;
    this.ivTriple1 = ivTriple1;
    this.ivTriple2 = ivTriple2;
    this.ivTriple3 = ivTriple3;
    this.layoutRoot = layoutRoot;
    this.layoutThreadAvatar = layoutThreadAvatar;
    this.layoutTitle = layoutTitle;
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
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderChooseContactShareContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderChooseContactShareContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to resolve the root's layout parameters. Attaching is left to the
    // addView below, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(AppResources.layout.holder_choose_contact_share_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderChooseContactShareContentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to report its ID.
    int id;
    missingId: {
      // Searches run top to bottom and the first failure stops them. For example, if both
      // button_action and tv_title are absent, the break happens here with id holding
      // button_action, and only that name appears in the message.
      id = AppResources.id.button_action;
      TextView buttonAction = ViewBindings.findChildViewById(rootView, id);
      if (buttonAction == null) {
        break missingId;
      }

      id = AppResources.id.contact_avatar_text;
      TextView contactAvatarText = ViewBindings.findChildViewById(rootView, id);
      if (contactAvatarText == null) {
        break missingId;
      }

      id = AppResources.id.ivDouble1;
      AppCompatImageView ivDouble1 = ViewBindings.findChildViewById(rootView, id);
      if (ivDouble1 == null) {
        break missingId;
      }

      id = AppResources.id.ivDouble2;
      AppCompatImageView ivDouble2 = ViewBindings.findChildViewById(rootView, id);
      if (ivDouble2 == null) {
        break missingId;
      }

      id = AppResources.id.ivQuadruple1;
      AppCompatImageView ivQuadruple1 = ViewBindings.findChildViewById(rootView, id);
      if (ivQuadruple1 == null) {
        break missingId;
      }

      id = AppResources.id.ivQuadruple2;
      AppCompatImageView ivQuadruple2 = ViewBindings.findChildViewById(rootView, id);
      if (ivQuadruple2 == null) {
        break missingId;
      }

      id = AppResources.id.ivQuadruple3;
      AppCompatImageView ivQuadruple3 = ViewBindings.findChildViewById(rootView, id);
      if (ivQuadruple3 == null) {
        break missingId;
      }

      id = AppResources.id.ivQuadruple4;
      AppCompatImageView ivQuadruple4 = ViewBindings.findChildViewById(rootView, id);
      if (ivQuadruple4 == null) {
        break missingId;
      }

      id = AppResources.id.ivTriple1;
      AppCompatImageView ivTriple1 = ViewBindings.findChildViewById(rootView, id);
      if (ivTriple1 == null) {
        break missingId;
      }

      id = AppResources.id.ivTriple2;
      AppCompatImageView ivTriple2 = ViewBindings.findChildViewById(rootView, id);
      if (ivTriple2 == null) {
        break missingId;
      }

      id = AppResources.id.ivTriple3;
      AppCompatImageView ivTriple3 = ViewBindings.findChildViewById(rootView, id);
      if (ivTriple3 == null) {
        break missingId;
      }

      // No lookup happens here, so id keeps the ivTriple3 value until layout_thread_avatar is
      // assigned. Removing this step would not change which ID a later failure reports.
      RelativeLayout layoutRoot = (RelativeLayout) rootView;

      id = AppResources.id.layout_thread_avatar;
      FrameLayout layoutThreadAvatar = ViewBindings.findChildViewById(rootView, id);
      if (layoutThreadAvatar == null) {
        break missingId;
      }

      id = AppResources.id.layout_title;
      RelativeLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = AppResources.id.llAvatarDouble;
      LinearLayout llAvatarDouble = ViewBindings.findChildViewById(rootView, id);
      if (llAvatarDouble == null) {
        break missingId;
      }

      id = AppResources.id.llAvatarQuadruple;
      LinearLayout llAvatarQuadruple = ViewBindings.findChildViewById(rootView, id);
      if (llAvatarQuadruple == null) {
        break missingId;
      }

      id = AppResources.id.llAvatarTriple;
      LinearLayout llAvatarTriple = ViewBindings.findChildViewById(rootView, id);
      if (llAvatarTriple == null) {
        break missingId;
      }

      id = AppResources.id.llQuadruple1;
      LinearLayout llQuadruple1 = ViewBindings.findChildViewById(rootView, id);
      if (llQuadruple1 == null) {
        break missingId;
      }

      id = AppResources.id.llQuadruple2;
      LinearLayout llQuadruple2 = ViewBindings.findChildViewById(rootView, id);
      if (llQuadruple2 == null) {
        break missingId;
      }

      id = AppResources.id.llTriple2;
      LinearLayout llTriple2 = ViewBindings.findChildViewById(rootView, id);
      if (llTriple2 == null) {
        break missingId;
      }

      id = AppResources.id.rlAvatar;
      RelativeLayout rlAvatar = ViewBindings.findChildViewById(rootView, id);
      if (rlAvatar == null) {
        break missingId;
      }

      id = AppResources.id.rlAvatarGroup;
      RoundRectView rlAvatarGroup = ViewBindings.findChildViewById(rootView, id);
      if (rlAvatarGroup == null) {
        break missingId;
      }

      id = AppResources.id.thread_avatar;
      RoundedImageView threadAvatar = ViewBindings.findChildViewById(rootView, id);
      if (threadAvatar == null) {
        break missingId;
      }

      id = AppResources.id.tvMoreAvatar;
      TextView tvMoreAvatar = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreAvatar == null) {
        break missingId;
      }

      id = AppResources.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Many arguments share a type: nine AppCompatImageView, five LinearLayout, three
      // RelativeLayout besides the root, and four TextView. Swapping two of the same type here
      // still compiles but binds the wrong views, so keep this order identical to the
      // constructor's parameters.
      return new HolderChooseContactShareContentBinding((RelativeLayout) rootView, buttonAction,
          contactAvatarText, ivDouble1, ivDouble2, ivQuadruple1, ivQuadruple2, ivQuadruple3,
          ivQuadruple4, ivTriple1, ivTriple2, ivTriple3, layoutRoot, layoutThreadAvatar,
          layoutTitle, llAvatarDouble, llAvatarQuadruple, llAvatarTriple, llQuadruple1,
          llQuadruple2, llTriple2, rlAvatar, rlAvatarGroup, threadAvatar, tvMoreAvatar, tvTitle);
    }
    // getResourceName turns the numeric ID left in id into its package:type/entry form, so the
    // exception names the view that is missing rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
