/*
 * Binds the item_contact layout, a ConstraintLayout holding an invite button, a circular avatar
 * image and name and phone-number text views. inflate creates the tree and passes its root to
 * bind. bind resolves the four children by id, reuses the root itself as contactLayout, and throws
 * a NullPointerException naming the first id it does not find.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;
import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemContactBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnInvite;

  @NonNull
  public final CircleImageView imgAvatar;

  /**
   * Refers to the same view as rootView; bind assigns both from the one root.
   */
  @NonNull
  public final ConstraintLayout contactLayout;

  @NonNull
  public final AppCompatTextView name;

  @NonNull
  public final AppCompatTextView phoneNumber;

  private ItemContactBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnInvite, @NonNull CircleImageView imgAvatar,
      @NonNull ConstraintLayout contactLayout, @NonNull AppCompatTextView name,
      @NonNull AppCompatTextView phoneNumber) {
    this.rootView = rootView;
    this.btnInvite = btnInvite;
    this.imgAvatar = imgAvatar;
    this.contactLayout = contactLayout;
    this.name = name;
    this.phoneNumber = phoneNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root layout params for that parent
    // while still returning the root itself, which is what bind needs.
    View root = inflater.inflate(AppResources.layout.item_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContactBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = AppResources.id.btn_invite;
      AppCompatButton btnInvite = ViewBindings.findChildViewById(rootView, id);
      if (btnInvite == null) {
        break missingId;
      }

      id = AppResources.id.img_avatar;
      CircleImageView imgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
        break missingId;
      }

      // findChildViewById does not test the root itself, so the root is cast instead; this line
      // leaves id unchanged.
      ConstraintLayout contactLayout = (ConstraintLayout) rootView;

      id = AppResources.id.name;
      AppCompatTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = AppResources.id.phone_number;
      AppCompatTextView phoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumber == null) {
        break missingId;
      }

      return new ItemContactBinding((ConstraintLayout) rootView, btnInvite, imgAvatar, contactLayout, name,
          phoneNumber);
    }
    // Example: with btn_invite and img_avatar present but no view with id name, id holds name when
    // the block breaks. The message then ends with ":id/name", and phone_number is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
