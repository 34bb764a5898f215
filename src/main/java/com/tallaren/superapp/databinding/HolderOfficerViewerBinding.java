/*
 * Binds the holder_officer_viewer layout, which pairs an avatar area (a text view, a rounded image
 * and their frame) with a character badge and a content area of three EllipsisTextView lines.
 * Callers get an instance from inflate, which builds the views and forwards to bind, or from bind
 * directly on a view they already hold. bind resolves the nine views in a fixed order and throws
 * on the first missing one. The fields are final and set once, so a binding always refers to the
 * same views. getRoot returns the top RelativeLayout.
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
import com.tallaren.superapp.ui.EllipsisTextView;
import com.makeramen.roundedimageview.RoundedImageView;

public final class HolderOfficerViewerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView contactAvatarText;

  @NonNull
  public final RoundedImageView itemContactViewAvatarCircle;

  @NonNull
  public final FrameLayout itemContactViewAvatarFrame;

  @NonNull
  public final RelativeLayout itemContactViewCharecterLayout;

  @NonNull
  public final TextView itemContactViewCharecterText;

  @NonNull
  public final RelativeLayout itemContactViewContentLayout;

  @NonNull
  public final EllipsisTextView itemContactViewNameText;

  @NonNull
  public final EllipsisTextView itemContactViewStatusText;

  @NonNull
  public final EllipsisTextView itemDescription;

  private HolderOfficerViewerBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView contactAvatarText, @NonNull RoundedImageView itemContactViewAvatarCircle,
      @NonNull FrameLayout itemContactViewAvatarFrame,
      @NonNull RelativeLayout itemContactViewCharecterLayout,
      @NonNull TextView itemContactViewCharecterText,
      @NonNull RelativeLayout itemContactViewContentLayout,
      @NonNull EllipsisTextView itemContactViewNameText,
      @NonNull EllipsisTextView itemContactViewStatusText,
      @NonNull EllipsisTextView itemDescription) {
    // Only bind calls this private constructor, and only after every lookup has returned a
    // non-null view, which is what the @NonNull markers on the fields rely on.
    this.rootView = rootView;
    this.contactAvatarText = contactAvatarText;
    this.itemContactViewAvatarCircle = itemContactViewAvatarCircle;
    this.itemContactViewAvatarFrame = itemContactViewAvatarFrame;
    this.itemContactViewCharecterLayout = itemContactViewCharecterLayout;
    this.itemContactViewCharecterText = itemContactViewCharecterText;
    this.itemContactViewContentLayout = itemContactViewContentLayout;
    this.itemContactViewNameText = itemContactViewNameText;
    this.itemContactViewStatusText = itemContactViewStatusText;
    this.itemDescription = itemDescription;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderOfficerViewerBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent: the views get no container layout params and are not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderOfficerViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is this layout's root. The parent is used
    // only to create fitting layout params.
    View root = inflater.inflate(R.layout.holder_officer_viewer, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderOfficerViewerBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its id into id and then breaks out on null, so after the block id names the
    // first missing view. With nine lookups, a layout lacking both item_description and
    // contact_avatar_text reports only contact_avatar_text, because it is checked first.
    missingId: {
      // findChildViewById looks through rootView's descendants, so the views need not be direct
      // children of the root.
      id = R.id.contact_avatar_text;
      TextView contactAvatarText = ViewBindings.findChildViewById(rootView, id);
      if (contactAvatarText == null) {
        break missingId;
      }

      id = R.id.item_contact_view_avatar_circle;
      RoundedImageView itemContactViewAvatarCircle = ViewBindings.findChildViewById(rootView, id);
      if (itemContactViewAvatarCircle == null) {
        break missingId;
      }

      id = R.id.item_contact_view_avatar_frame;
      FrameLayout itemContactViewAvatarFrame = ViewBindings.findChildViewById(rootView, id);
      if (itemContactViewAvatarFrame == null) {
        break missingId;
      }

      id = R.id.item_contact_view_charecter_layout;
      RelativeLayout itemContactViewCharecterLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemContactViewCharecterLayout == null) {
        break missingId;
      }

      id = R.id.item_contact_view_charecter_text;
      TextView itemContactViewCharecterText = ViewBindings.findChildViewById(rootView, id);
      if (itemContactViewCharecterText == null) {
        break missingId;
      }

      id = R.id.item_contact_view_content_layout;
      RelativeLayout itemContactViewContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemContactViewContentLayout == null) {
        break missingId;
      }

      id = R.id.item_contact_view_name_text;
      EllipsisTextView itemContactViewNameText = ViewBindings.findChildViewById(rootView, id);
      if (itemContactViewNameText == null) {
        break missingId;
      }

      id = R.id.item_contact_view_status_text;
      EllipsisTextView itemContactViewStatusText = ViewBindings.findChildViewById(rootView, id);
      if (itemContactViewStatusText == null) {
        break missingId;
      }

      id = R.id.item_description;
      EllipsisTextView itemDescription = ViewBindings.findChildViewById(rootView, id);
      if (itemDescription == null) {
        break missingId;
      }

      // All nine lookups succeeded. The cast still needs the inflated root to be a RelativeLayout,
      // or it throws ClassCastException.
      return new HolderOfficerViewerBinding((RelativeLayout) rootView, contactAvatarText,
          itemContactViewAvatarCircle, itemContactViewAvatarFrame, itemContactViewCharecterLayout,
          itemContactViewCharecterText, itemContactViewContentLayout, itemContactViewNameText,
          itemContactViewStatusText, itemDescription);
    }
    // The resource name, not the integer, goes into the message, so the failure shows which layout
    // id is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
