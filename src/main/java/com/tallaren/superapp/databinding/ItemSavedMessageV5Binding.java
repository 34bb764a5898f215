/*
 * Binds the inflated item_saved_message_v5 layout, whose root is a ConstraintLayout, to typed
 * fields for its remove button, avatar image and text views. inflate creates the tree and defers
 * to bind, which looks up six children by id in a fixed order and throws a NullPointerException
 * naming the first one absent, so any binding returned has every field set. viewRoot is the root
 * itself, the same view getRoot returns.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tallaren.superapp.ui.roundview.RoundTextView;

public final class ItemSavedMessageV5Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundTextView btnRemove;

  @NonNull
  public final RoundedImageView imgAvatar;

  @NonNull
  public final AppCompatTextView tvAvatar;

  @NonNull
  public final AppCompatTextView tvFirst;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvSecond;

  @NonNull
  public final ConstraintLayout viewRoot;

  private ItemSavedMessageV5Binding(@NonNull ConstraintLayout rootView,
      @NonNull RoundTextView btnRemove, @NonNull RoundedImageView imgAvatar,
      @NonNull AppCompatTextView tvAvatar, @NonNull AppCompatTextView tvFirst,
      @NonNull AppCompatTextView tvName, @NonNull AppCompatTextView tvSecond,
      @NonNull ConstraintLayout viewRoot) {
    this.rootView = rootView;
    this.btnRemove = btnRemove;
    this.imgAvatar = imgAvatar;
    this.tvAvatar = tvAvatar;
    this.tvFirst = tvFirst;
    this.tvName = tvName;
    this.tvSecond = tvSecond;
    this.viewRoot = viewRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSavedMessageV5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSavedMessageV5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params for the parent while leaving
    // attachment to addView; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(AppResources.layout.item_saved_message_v5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSavedMessageV5Binding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Lookups go btnRemove, imgAvatar, tvAvatar, tvFirst, tvName, tvSecond, and a failure breaks
    // out with id still set; for example, a layout lacking both tvFirst and tvSecond reports
    // tvFirst.
    missingId: {
      id = AppResources.id.btnRemove;
      // The generic lookup's result is cast on assignment, so a view under this id that is not a
      // RoundTextView throws ClassCastException rather than the missing-view message.
      RoundTextView btnRemove = ViewBindings.findChildViewById(rootView, id);
      if (btnRemove == null) {
        break missingId;
      }

      id = AppResources.id.imgAvatar;
      RoundedImageView imgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = AppResources.id.tvAvatar;
      AppCompatTextView tvAvatar = ViewBindings.findChildViewById(rootView, id);
      if (tvAvatar == null) {
        break missingId;
      }

      id = AppResources.id.tvFirst;
      AppCompatTextView tvFirst = ViewBindings.findChildViewById(rootView, id);
      if (tvFirst == null) {
        break missingId;
      }

      id = AppResources.id.tvName;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = AppResources.id.tvSecond;
      AppCompatTextView tvSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvSecond == null) {
        break missingId;
      }

      // Assigned last and without a lookup because it is the root; after this point the only
      // possible failure is a ClassCastException for a root that is not a ConstraintLayout.
      ConstraintLayout viewRoot = (ConstraintLayout) rootView;

      return new ItemSavedMessageV5Binding((ConstraintLayout) rootView, btnRemove, imgAvatar,
          tvAvatar, tvFirst, tvName, tvSecond, viewRoot);
    }
    // Only reached via break, so id names the missing view; getResourceName gives its
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
