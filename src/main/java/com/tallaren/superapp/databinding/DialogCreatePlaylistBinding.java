/*
 * Binds the dialog_create_playlist layout, which has a ConstraintLayout root, to five typed
 * children: a name field, a close image, a SwitchButton, a RoundTextView and a title text. Either
 * inflate method builds the view tree and passes its root to bind, which resolves each child by id
 * and fails fast if any is absent. A successful bind returns an object whose public final fields
 * point at those views, with getRoot giving the container.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.ui.roundview.RoundTextView;
import com.tallaren.superapp.v5.widget.SwitchButton;

public final class DialogCreatePlaylistBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText edtName;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final SwitchButton sbPublic;

  @NonNull
  public final RoundTextView tvConfirm;

  @NonNull
  public final AppCompatTextView tvTitle;

  private DialogCreatePlaylistBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText edtName, @NonNull AppCompatImageView ivClose,
      @NonNull SwitchButton sbPublic, @NonNull RoundTextView tvConfirm,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.edtName = edtName;
    this.ivClose = ivClose;
    this.sbPublic = sbPublic;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCreatePlaylistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCreatePlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout parameters here; attaching is done separately, so bind is
    // always given the layout's root and not the parent. A true attachToParent with a null parent
    // fails at addView.
    View root = inflater.inflate(AppResources.layout.dialog_create_playlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCreatePlaylistBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order edt_name, iv_close, sb_public, tv_confirm, tvTitle, and id is set
    // before each one. A miss breaks out with id still naming the failed lookup. If sb_public is
    // absent, for example, the exception reports that entry and the remaining two lookups never
    // run.
    missingId: {
      id = AppResources.id.edt_name;
      AppCompatEditText edtName = ViewBindings.findChildViewById(rootView, id);
      if (edtName == null) {
        break missingId;
      }

      id = AppResources.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = AppResources.id.sb_public;
      SwitchButton sbPublic = ViewBindings.findChildViewById(rootView, id);
      if (sbPublic == null) {
        break missingId;
      }

      id = AppResources.id.tv_confirm;
      RoundTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = AppResources.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new DialogCreatePlaylistBinding((ConstraintLayout) rootView, edtName, ivClose,
          sbPublic, tvConfirm, tvTitle);
    }
    // The message uses the resource name rather than the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
