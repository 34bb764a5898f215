/*
 * Binds the holder_social_friend layout. bind resolves ten descendant views in a fixed order and
 * wraps them with the ConstraintLayout root. Callers reach it through inflate, which inflates and
 * optionally attaches before calling bind, or by calling bind on a tree they already have. A
 * missing view stops the lookups at that point and throws a NullPointerException with its resource
 * name, so a returned binding has every field set.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.ui.EllipsisTextView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tallaren.superapp.ui.roundview.RoundTextView;

public final class HolderSocialFriendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The public fields are final and set only by the constructor. Because bind checks each lookup
   * first, none of them is null.
   */
  @NonNull
  public final RoundTextView btnAccept;

  @NonNull
  public final RoundTextView btnCancel;

  @NonNull
  public final AppCompatTextView contactAvatarText;

  @NonNull
  public final AppCompatImageView imgProfileSex;

  @NonNull
  public final RoundedImageView itemContactViewAvatarCircle;

  @NonNull
  public final FrameLayout itemContactViewAvatarFrame;

  @NonNull
  public final AppCompatTextView itemContactViewNameText;

  @NonNull
  public final EllipsisTextView itemContactViewStatusText;

  @NonNull
  public final RelativeLayout llUserInfo;

  @NonNull
  public final TextView tvwProfileAge;

  /**
   * Reachable only from bind. Arguments must follow field order.
   */
  private HolderSocialFriendBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundTextView btnAccept, @NonNull RoundTextView btnCancel,
      @NonNull AppCompatTextView contactAvatarText, @NonNull AppCompatImageView imgProfileSex,
      @NonNull RoundedImageView itemContactViewAvatarCircle,
      @NonNull FrameLayout itemContactViewAvatarFrame,
      @NonNull AppCompatTextView itemContactViewNameText,
      @NonNull EllipsisTextView itemContactViewStatusText, @NonNull RelativeLayout llUserInfo,
      @NonNull TextView tvwProfileAge) {
    this.rootView = rootView;
    this.btnAccept = btnAccept;
    this.btnCancel = btnCancel;
    this.contactAvatarText = contactAvatarText;
    this.imgProfileSex = imgProfileSex;
    this.itemContactViewAvatarCircle = itemContactViewAvatarCircle;
    this.itemContactViewAvatarFrame = itemContactViewAvatarFrame;
    this.itemContactViewNameText = itemContactViewNameText;
    this.itemContactViewStatusText = itemContactViewStatusText;
    this.llUserInfo = llUserInfo;
    this.tvwProfileAge = tvwProfileAge;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderSocialFriendBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching: the root gets no container LayoutParams, and the caller places
    // getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderSocialFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so attaching is a separate step.
    View root = inflater.inflate(AppResources.layout.holder_social_friend, parent, false);
    if (attachToParent) {
      // addView is called on parent, so attachToParent true requires a non-null parent. The view
      // is attached before bind and stays attached if bind throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderSocialFriendBinding bind(@NonNull View rootView) {
    // id always holds the view looked up last, so the error names the missing one.
    int id;
    missingId: {
      // Lookups run in the order below, and the first one that fails is the one reported.
      id = AppResources.id.btnAccept;
      // findChildViewById searches below rootView. A view of another type under this id throws
      // ClassCastException on assignment rather than returning null.
      RoundTextView btnAccept = ViewBindings.findChildViewById(rootView, id);
      if (btnAccept == null) {
        break missingId;
      }

      id = AppResources.id.btnCancel;
      RoundTextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = AppResources.id.contact_avatar_text;
      AppCompatTextView contactAvatarText = ViewBindings.findChildViewById(rootView, id);
      if (contactAvatarText == null) {
        break missingId;
      }

      id = AppResources.id.img_profile_sex;
      AppCompatImageView imgProfileSex = ViewBindings.findChildViewById(rootView, id);
      if (imgProfileSex == null) {
        break missingId;
      }

      id = AppResources.id.item_contact_view_avatar_circle;
      RoundedImageView itemContactViewAvatarCircle = ViewBindings.findChildViewById(rootView, id);
      if (itemContactViewAvatarCircle == null) {
        break missingId;
      }

      id = AppResources.id.item_contact_view_avatar_frame;
      FrameLayout itemContactViewAvatarFrame = ViewBindings.findChildViewById(rootView, id);
      if (itemContactViewAvatarFrame == null) {
        break missingId;
      }

      id = AppResources.id.item_contact_view_name_text;
      AppCompatTextView itemContactViewNameText = ViewBindings.findChildViewById(rootView, id);
      if (itemContactViewNameText == null) {
        break missingId;
      }

      // Example: if item_contact_view_status_text is missing, the seven lookups before it succeed
      // and id holds this id. llUserInfo and tvw_profile_age are then skipped, and the message
      // names item_contact_view_status_text.
      id = AppResources.id.item_contact_view_status_text;
      EllipsisTextView itemContactViewStatusText = ViewBindings.findChildViewById(rootView, id);
      if (itemContactViewStatusText == null) {
        break missingId;
      }

      id = AppResources.id.llUserInfo;
      RelativeLayout llUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (llUserInfo == null) {
        break missingId;
      }

      id = AppResources.id.tvw_profile_age;
      TextView tvwProfileAge = ViewBindings.findChildViewById(rootView, id);
      if (tvwProfileAge == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout. A different root type fails this cast after all ten
      // lookups pass.
      return new HolderSocialFriendBinding((ConstraintLayout) rootView, btnAccept, btnCancel,
          contactAvatarText, imgProfileSex, itemContactViewAvatarCircle, itemContactViewAvatarFrame,
          itemContactViewNameText, itemContactViewStatusText, llUserInfo, tvwProfileAge);
    }
    // Reached only by a break, so id names the first missing view in lookup order, converted by
    // getResourceName to package:type/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
