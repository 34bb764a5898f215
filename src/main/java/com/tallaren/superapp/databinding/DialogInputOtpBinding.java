/*
 * Binds the views of the dialog_input_otp layout to typed fields, so callers can reach them
 * without repeated findViewById calls. Either inflate overload builds the layout and hands its
 * root to bind. bind looks up fifteen children by ID, casts the root to RelativeLayout and passes
 * everything to the private constructor. bind can also be called directly on a view inflated
 * elsewhere. A successful bind yields a holder whose fields are all non-null and final, while any
 * absent child stops binding with a NullPointerException that names that child's resource.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;

/**
 * Instances exist only through bind, because the constructor is private; that is what guarantees
 * every field below was actually found.
 */
public final class DialogInputOtpBinding implements ViewBinding {
  /**
   * Exposed through getRoot; it is the same object that was passed to bind, cast to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnDone;

  @NonNull
  public final EditText edtOtp;

  @NonNull
  public final RelativeLayout layoutInputOtp;

  /**
   * tvCode1 to tvCode6 are six separate TextViews, each located by its own ID in ascending order,
   * so bind reports the lowest-numbered one that is missing.
   */
  @NonNull
  public final TextView tvCode1;

  @NonNull
  public final TextView tvCode2;

  @NonNull
  public final TextView tvCode3;

  @NonNull
  public final TextView tvCode4;

  @NonNull
  public final TextView tvCode5;

  @NonNull
  public final TextView tvCode6;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvResend;

  @NonNull
  public final TextView tvResult;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewLine;

  /**
   * Stores the references without checking them, since bind has already rejected every null before
   * calling this.
   */
  private DialogInputOtpBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnCancel,
      @NonNull TextView btnDone, @NonNull EditText edtOtp,
      @NonNull RelativeLayout layoutInputOtp, @NonNull TextView tvCode1, @NonNull TextView tvCode2,
      @NonNull TextView tvCode3, @NonNull TextView tvCode4, @NonNull TextView tvCode5,
      @NonNull TextView tvCode6, @NonNull TextView tvContent, @NonNull TextView tvResend,
      @NonNull TextView tvResult, @NonNull TextView tvTitle, @NonNull View viewLine) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnDone = btnDone;
    this.edtOtp = edtOtp;
    this.layoutInputOtp = layoutInputOtp;
    this.tvCode1 = tvCode1;
    this.tvCode2 = tvCode2;
    this.tvCode3 = tvCode3;
    this.tvCode4 = tvCode4;
    this.tvCode5 = tvCode5;
    this.tvCode6 = tvCode6;
    this.tvContent = tvContent;
    this.tvResend = tvResend;
    this.tvResult = tvResult;
    this.tvTitle = tvTitle;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no LayoutParams from a container until the caller
   * adds it somewhere.
   */
  @NonNull
  public static DialogInputOtpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInputOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching LayoutParams. Attaching here
    // with true would make inflate return the parent instead of the dialog root, and bind would
    // then search and cast the wrong view.
    View root = inflater.inflate(AppResources.layout.dialog_input_otp, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Children are searched only beneath rootView, never rootView itself, and the final cast
   * requires rootView to be a RelativeLayout or it throws ClassCastException.
   */
  @NonNull
  public static DialogInputOtpBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Breaking out of this labeled block skips the return and falls through to the error path,
    // with id still holding the ID that was just tried.
    missingId: {
      id = AppResources.id.btnCancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = AppResources.id.btnDone;
      TextView btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = AppResources.id.edt_otp;
      EditText edtOtp = ViewBindings.findChildViewById(rootView, id);
      if (edtOtp == null) {
        break missingId;
      }

      id = AppResources.id.layout_input_otp;
      RelativeLayout layoutInputOtp = ViewBindings.findChildViewById(rootView, id);
      if (layoutInputOtp == null) {
        break missingId;
      }

      id = AppResources.id.tv_code_1;
      TextView tvCode1 = ViewBindings.findChildViewById(rootView, id);
      if (tvCode1 == null) {
        break missingId;
      }

      id = AppResources.id.tv_code_2;
      TextView tvCode2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCode2 == null) {
        break missingId;
      }

      id = AppResources.id.tv_code_3;
      TextView tvCode3 = ViewBindings.findChildViewById(rootView, id);
      if (tvCode3 == null) {
        break missingId;
      }

      id = AppResources.id.tv_code_4;
      TextView tvCode4 = ViewBindings.findChildViewById(rootView, id);
      if (tvCode4 == null) {
        break missingId;
      }

      id = AppResources.id.tv_code_5;
      TextView tvCode5 = ViewBindings.findChildViewById(rootView, id);
      if (tvCode5 == null) {
        break missingId;
      }

      id = AppResources.id.tv_code_6;
      TextView tvCode6 = ViewBindings.findChildViewById(rootView, id);
      if (tvCode6 == null) {
        break missingId;
      }

      id = AppResources.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = AppResources.id.tv_resend;
      TextView tvResend = ViewBindings.findChildViewById(rootView, id);
      if (tvResend == null) {
        break missingId;
      }

      id = AppResources.id.tv_result;
      TextView tvResult = ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      id = AppResources.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = AppResources.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded; the cast happens here, after the
      // searches, so a root of the wrong type is detected only once every child was found.
      return new DialogInputOtpBinding((RelativeLayout) rootView, btnCancel, btnDone, edtOtp,
          layoutInputOtp, tvCode1, tvCode2, tvCode3, tvCode4, tvCode5, tvCode6, tvContent, tvResend,
          tvResult, tvTitle, viewLine);
    }
    // getResourceName turns the integer ID into its package:type/entry form; for example, a
    // missing result TextView gives a message ending in id/tv_result rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
