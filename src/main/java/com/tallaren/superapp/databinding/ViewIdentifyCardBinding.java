/*
 * Binds the view_identify_card layout, a LinearLayout root holding ten required children: a text
 * view, two LinearLayout holders, four image views, a LinearLayout container and two
 * ProgressLoading views. It also exposes the root a second time as viewIdentifyCard. The inflate
 * overloads create the root and pass it to bind, which checks the children in declaration order
 * and stops at the first missing one. A successful bind returns an instance whose fields are
 * final, so its references stay fixed; a failed one throws with the resource name of the missing
 * id.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.ui.ProgressLoading;

public final class ViewIdentifyCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView editIdentifyCard;

  @NonNull
  public final LinearLayout holderNotUploadBack;

  @NonNull
  public final LinearLayout holderNotUploadFront;

  @NonNull
  public final AppCompatImageView imgBackCard;

  @NonNull
  public final AppCompatImageView imgDeleteBack;

  @NonNull
  public final AppCompatImageView imgDeleteFront;

  @NonNull
  public final AppCompatImageView imgFrontCard;

  @NonNull
  public final LinearLayout llImgIDCard;

  @NonNull
  public final ProgressLoading progressUploadBack;

  @NonNull
  public final ProgressLoading progressUploadFront;

  /**
   * Refers to the same LinearLayout as rootView, so this field and getRoot return the same view.
   */
  @NonNull
  public final LinearLayout viewIdentifyCard;

  private ViewIdentifyCardBinding(@NonNull LinearLayout rootView,
      @NonNull TextView editIdentifyCard, @NonNull LinearLayout holderNotUploadBack,
      @NonNull LinearLayout holderNotUploadFront, @NonNull AppCompatImageView imgBackCard,
      @NonNull AppCompatImageView imgDeleteBack, @NonNull AppCompatImageView imgDeleteFront,
      @NonNull AppCompatImageView imgFrontCard, @NonNull LinearLayout llImgIDCard,
      @NonNull ProgressLoading progressUploadBack, @NonNull ProgressLoading progressUploadFront,
      @NonNull LinearLayout viewIdentifyCard) {
    this.rootView = rootView;
    this.editIdentifyCard = editIdentifyCard;
    this.holderNotUploadBack = holderNotUploadBack;
    this.holderNotUploadFront = holderNotUploadFront;
    this.imgBackCard = imgBackCard;
    this.imgDeleteBack = imgDeleteBack;
    this.imgDeleteFront = imgDeleteFront;
    this.imgFrontCard = imgFrontCard;
    this.llImgIDCard = llImgIDCard;
    this.progressUploadBack = progressUploadBack;
    this.progressUploadFront = progressUploadFront;
    this.viewIdentifyCard = viewIdentifyCard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewIdentifyCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is returned unattached;
    // the caller adds it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewIdentifyCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build layout params; addView below attaches the
    // root, so attachToParent true with a null parent throws on that call.
    View root = inflater.inflate(AppResources.layout.view_identify_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewIdentifyCardBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = AppResources.id.edit_identify_card;
      // findChildViewById is generic, so the declared type decides the cast; a view of another
      // class under edit_identify_card fails here with ClassCastException rather than the
      // missing-view error.
      TextView editIdentifyCard = ViewBindings.findChildViewById(rootView, id);
      if (editIdentifyCard == null) {
        break missingId;
      }

      id = AppResources.id.holder_not_upload_back;
      LinearLayout holderNotUploadBack = ViewBindings.findChildViewById(rootView, id);
      if (holderNotUploadBack == null) {
        break missingId;
      }

      id = AppResources.id.holder_not_upload_front;
      LinearLayout holderNotUploadFront = ViewBindings.findChildViewById(rootView, id);
      if (holderNotUploadFront == null) {
        break missingId;
      }

      id = AppResources.id.img_back_card;
      AppCompatImageView imgBackCard = ViewBindings.findChildViewById(rootView, id);
      if (imgBackCard == null) {
        break missingId;
      }

      id = AppResources.id.img_delete_back;
      AppCompatImageView imgDeleteBack = ViewBindings.findChildViewById(rootView, id);
      if (imgDeleteBack == null) {
        break missingId;
      }

      id = AppResources.id.img_delete_front;
      AppCompatImageView imgDeleteFront = ViewBindings.findChildViewById(rootView, id);
      if (imgDeleteFront == null) {
        break missingId;
      }

      id = AppResources.id.img_front_card;
      AppCompatImageView imgFrontCard = ViewBindings.findChildViewById(rootView, id);
      if (imgFrontCard == null) {
        break missingId;
      }

      // The order of these checks decides which id the error names: if both llImgIDCard and
      // progress_upload_back are absent, the break at llImgIDCard fires first and the later check
      // is never reached.
      id = AppResources.id.llImgIDCard;
      LinearLayout llImgIDCard = ViewBindings.findChildViewById(rootView, id);
      if (llImgIDCard == null) {
        break missingId;
      }

      id = AppResources.id.progress_upload_back;
      ProgressLoading progressUploadBack = ViewBindings.findChildViewById(rootView, id);
      if (progressUploadBack == null) {
        break missingId;
      }

      id = AppResources.id.progress_upload_front;
      ProgressLoading progressUploadFront = ViewBindings.findChildViewById(rootView, id);
      if (progressUploadFront == null) {
        break missingId;
      }

      // Set only after every child lookup has succeeded; the root needs no lookup because it is
      // the view bind received.
      LinearLayout viewIdentifyCard = (LinearLayout) rootView;

      return new ViewIdentifyCardBinding((LinearLayout) rootView, editIdentifyCard,
          holderNotUploadBack, holderNotUploadFront, imgBackCard, imgDeleteBack, imgDeleteFront,
          imgFrontCard, llImgIDCard, progressUploadBack, progressUploadFront, viewIdentifyCard);
    }
    // id still holds the last value set before the break, e.g. progress_upload_front when only
    // that view is missing, which gives package:id/progress_upload_front in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
