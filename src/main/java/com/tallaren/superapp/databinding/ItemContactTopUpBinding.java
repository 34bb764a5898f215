/*
 * Binds the item_contact_top_up layout, a CardView root holding a circular user image and three
 * text views: a phone text, a user text and one with id hidden. bind reuses the root as
 * cardViewTopUpUser, resolves the other four by id, and throws a NullPointerException naming the
 * first id it does not find. inflate only creates the tree and calls bind.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;
import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemContactTopUpBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardViewTopUpUser;

  /**
   * Required like the other views: bind fails if no descendant carries the hidden id, whatever
   * that view's visibility is.
   */
  @NonNull
  public final TextView hidden;

  @NonNull
  public final CircleImageView imgUserTopUp;

  @NonNull
  public final TextView tvPhoneTopUp;

  @NonNull
  public final TextView tvUserTopUp;

  private ItemContactTopUpBinding(@NonNull CardView rootView, @NonNull CardView cardViewTopUpUser,
      @NonNull TextView hidden, @NonNull CircleImageView imgUserTopUp,
      @NonNull TextView tvPhoneTopUp, @NonNull TextView tvUserTopUp) {
    this.rootView = rootView;
    this.cardViewTopUpUser = cardViewTopUpUser;
    this.hidden = hidden;
    this.imgUserTopUp = imgUserTopUp;
    this.tvPhoneTopUp = tvPhoneTopUp;
    this.tvUserTopUp = tvUserTopUp;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContactTopUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContactTopUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attachToRoot false keeps the returned view as the
    // CardView root that bind casts.
    View root = inflater.inflate(AppResources.layout.item_contact_top_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContactTopUpBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      // The root is cast first, before any id is set, so a root that is not a CardView throws
      // ClassCastException here rather than the missing-view error.
      CardView cardViewTopUpUser = (CardView) rootView;

      id = AppResources.id.hidden;
      TextView hidden = ViewBindings.findChildViewById(rootView, id);
      if (hidden == null) {
        break missingId;
      }

      id = AppResources.id.img_user_top_up;
      CircleImageView imgUserTopUp = ViewBindings.findChildViewById(rootView, id);
      if (imgUserTopUp == null) {
        break missingId;
      }

      id = AppResources.id.tv_phone_top_up;
      TextView tvPhoneTopUp = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneTopUp == null) {
        break missingId;
      }

      id = AppResources.id.tv_user_top_up;
      TextView tvUserTopUp = ViewBindings.findChildViewById(rootView, id);
      if (tvUserTopUp == null) {
        break missingId;
      }

      // rootView is passed twice, once as the private root and once as cardViewTopUpUser, so both
      // fields name one view.
      return new ItemContactTopUpBinding((CardView) rootView, cardViewTopUpUser, hidden, imgUserTopUp, tvPhoneTopUp,
          tvUserTopUp);
    }
    // Example: if tv_phone_top_up is missing, id still holds it after the break and the message
    // ends with ":id/tv_phone_top_up".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
