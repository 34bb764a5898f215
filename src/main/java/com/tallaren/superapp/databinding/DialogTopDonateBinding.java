/*
 * Binds the dialog_top_donate layout, giving callers typed access to a back image, a send button,
 * a RecyclerView list and a plain View. Instances come only from inflate or bind; inflate always
 * passes its result to bind, which resolves the four ids in field order and either returns a fully
 * populated binding or throws. Fields are final and are set once in the private constructor.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.R;

public final class DialogTopDonateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnBack;

  @NonNull
  public final Button btnSendStars;

  @NonNull
  public final RecyclerView rcvListSenders;

  /**
   * Typed as plain View, so the lookup for R.id.view accepts any widget class the layout places
   * under that id.
   */
  @NonNull
  public final View view;

  private DialogTopDonateBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnBack, @NonNull Button btnSendStars,
      @NonNull RecyclerView rcvListSenders, @NonNull View view) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnSendStars = btnSendStars;
    this.rcvListSenders = rcvListSenders;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTopDonateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTopDonateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned object is the inflated root itself, which bind needs
    // in order to cast it to ConstraintLayout.
    View root = inflater.inflate(R.layout.dialog_top_donate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTopDonateBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so the error can name the missing one.
    int id;
    missingId: {
      id = R.id.btn_back;
      AppCompatImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_send_stars;
      Button btnSendStars = ViewBindings.findChildViewById(rootView, id);
      if (btnSendStars == null) {
        break missingId;
      }

      id = R.id.rcv_list_senders;
      RecyclerView rcvListSenders = ViewBindings.findChildViewById(rootView, id);
      if (rcvListSenders == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new DialogTopDonateBinding((ConstraintLayout) rootView, btnBack, btnSendStars,
          rcvListSenders, view);
    }
    // This line is reached only through a break, and id still holds the lookup that returned null.
    // For example, if btn_send_stars is absent, btn_back was found first and the message names
    // btn_send_stars.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
