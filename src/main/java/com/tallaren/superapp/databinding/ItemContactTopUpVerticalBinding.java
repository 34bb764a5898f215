/*
 * Binds the item_contact_top_up_vertical layout, a RelativeLayout holding a circular user image
 * and name, phone and hiddenName text views. bind finds those four children by id, then reuses the
 * root itself as userItemLayout. It builds the binding only if every lookup succeeded; otherwise
 * it throws a NullPointerException carrying the first missing id's resource name.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;
import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemContactTopUpVerticalBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView hiddenName;

  @NonNull
  public final CircleImageView imgUserTopUpVertical;

  @NonNull
  public final TextView txtNameUserTopUpVertical;

  @NonNull
  public final TextView txtPhoneUserTopUpVertical;

  /**
   * This is the same view as rootView; the root is reached by cast, not by id.
   */
  @NonNull
  public final RelativeLayout userItemLayout;

  private ItemContactTopUpVerticalBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView hiddenName, @NonNull CircleImageView imgUserTopUpVertical,
      @NonNull TextView txtNameUserTopUpVertical, @NonNull TextView txtPhoneUserTopUpVertical,
      @NonNull RelativeLayout userItemLayout) {
    this.rootView = rootView;
    this.hiddenName = hiddenName;
    this.imgUserTopUpVertical = imgUserTopUpVertical;
    this.txtNameUserTopUpVertical = txtNameUserTopUpVertical;
    this.txtPhoneUserTopUpVertical = txtPhoneUserTopUpVertical;
    this.userItemLayout = userItemLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContactTopUpVerticalBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching; the caller places the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContactTopUpVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the item root instead of the parent, so bind
    // receives the view it expects.
    View root = inflater.inflate(AppResources.layout.item_contact_top_up_vertical, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and a null parent then throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContactTopUpVerticalBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = AppResources.id.hiddenName;
      // This resource id is named hiddenName as written, so a failure here yields a message ending
      // with ":id/hiddenName".
      TextView hiddenName = ViewBindings.findChildViewById(rootView, id);
      if (hiddenName == null) {
        break missingId;
      }

      id = AppResources.id.img_user_top_up_vertical;
      CircleImageView imgUserTopUpVertical = ViewBindings.findChildViewById(rootView, id);
      if (imgUserTopUpVertical == null) {
        break missingId;
      }

      id = AppResources.id.txt_name_user_top_up_vertical;
      TextView txtNameUserTopUpVertical = ViewBindings.findChildViewById(rootView, id);
      if (txtNameUserTopUpVertical == null) {
        break missingId;
      }

      id = AppResources.id.txt_phone_user_top_up_vertical;
      TextView txtPhoneUserTopUpVertical = ViewBindings.findChildViewById(rootView, id);
      if (txtPhoneUserTopUpVertical == null) {
        break missingId;
      }

      // The root is cast after the four lookups, so a missing child is reported before a wrong
      // root type; this line leaves id unchanged.
      RelativeLayout userItemLayout = (RelativeLayout) rootView;

      return new ItemContactTopUpVerticalBinding((RelativeLayout) rootView, hiddenName, imgUserTopUpVertical, txtNameUserTopUpVertical,
          txtPhoneUserTopUpVertical, userItemLayout);
    }
    // Runs only after a break; id is the last value assigned, which is the lookup that returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
