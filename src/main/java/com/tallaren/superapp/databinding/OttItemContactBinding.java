/*
 * Gives typed access to the contact list item layout, whose root is a CardView. inflate creates
 * the view and hands it to bind, which finds five required children by id in a fixed order and
 * builds the binding only when all of them are found. The first missing child stops bind with a
 * NullPointerException naming it, so no instance ever holds a null view. layoutRoot is a child
 * LinearLayoutCompat found by id, separate from the CardView that getRoot returns.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;
import de.hdodenhof.circleimageview.CircleImageView;

public final class OttItemContactBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CircleImageView ivSelectContact;

  @NonNull
  public final CircleImageView ivUserAvatar;

  @NonNull
  public final LinearLayoutCompat layoutRoot;

  @NonNull
  public final AppCompatTextView tvContactName;

  @NonNull
  public final TextView tvNameShort;

  private OttItemContactBinding(@NonNull CardView rootView,
      @NonNull CircleImageView ivSelectContact, @NonNull CircleImageView ivUserAvatar,
      @NonNull LinearLayoutCompat layoutRoot, @NonNull AppCompatTextView tvContactName,
      @NonNull TextView tvNameShort) {
    this.rootView = rootView;
    this.ivSelectContact = ivSelectContact;
    this.ivUserAvatar = ivUserAvatar;
    this.layoutRoot = layoutRoot;
    this.tvContactName = tvContactName;
    this.tvNameShort = tvNameShort;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static OttItemContactBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OttItemContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the item root, which bind needs. Passing
    // attachToParent true with a null parent makes addView throw.
    View root = inflater.inflate(AppResources.layout.ott_item_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OttItemContactBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so the exception below reports exactly the first view
    // found missing, and later lookups are not attempted.
    missingId: {
      id = AppResources.id.iv_select_contact;
      CircleImageView ivSelectContact = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSelectContact == null) {
        break missingId;
      }

      id = AppResources.id.iv_user_avatar;
      CircleImageView ivUserAvatar = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivUserAvatar == null) {
        break missingId;
      }

      id = AppResources.id.layout_root;
      LinearLayoutCompat layoutRoot = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (layoutRoot == null) {
        break missingId;
      }

      id = AppResources.id.tv_contact_name;
      AppCompatTextView tvContactName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvContactName == null) {
        break missingId;
      }

      id = AppResources.id.tv_name_short;
      // The cast is to plain TextView, so a subclass in the layout still passes, but an unrelated
      // view type throws ClassCastException.
      TextView tvNameShort = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNameShort == null) {
        break missingId;
      }

      // rootView must be a CardView or the cast throws.
      return new OttItemContactBinding((CardView) rootView, ivSelectContact, ivUserAvatar,
          layoutRoot, tvContactName, tvNameShort);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
