/*
 * Holds typed references to the history-invite layout's root and seven named child views, so
 * callers reach them without repeated lookups. Both inflate overloads build the view tree and pass
 * it to bind, and a caller with an already inflated view can call bind directly. bind returns a
 * binding only when every child id is found, and otherwise throws naming the first id that was not
 * found.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;

public final class FragmentHistoryInviteBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot; bind casts the supplied root view to
   * LinearLayout before storing it here.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout btnMonthEnd;

  @NonNull
  public final ConstraintLayout btnMonthStart;

  @NonNull
  public final AppCompatImageView imageView2;

  @NonNull
  public final AppCompatImageView imageView3;

  @NonNull
  public final RecyclerView rcvListAccepted;

  @NonNull
  public final AppCompatTextView tvMonthEnd;

  @NonNull
  public final AppCompatTextView tvMonthStart;

  /**
   * Only bind calls this constructor, and only after all seven lookups returned a view, so no
   * field is null.
   */
  private FragmentHistoryInviteBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout btnMonthEnd, @NonNull ConstraintLayout btnMonthStart,
      @NonNull AppCompatImageView imageView2, @NonNull AppCompatImageView imageView3,
      @NonNull RecyclerView rcvListAccepted, @NonNull AppCompatTextView tvMonthEnd,
      @NonNull AppCompatTextView tvMonthStart) {
    this.rootView = rootView;
    this.btnMonthEnd = btnMonthEnd;
    this.btnMonthStart = btnMonthStart;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.rcvListAccepted = rcvListAccepted;
    this.tvMonthEnd = tvMonthEnd;
    this.tvMonthStart = tvMonthStart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHistoryInviteBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHistoryInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params, and attaching is
    // done by hand below, so passing true with a null parent throws a NullPointerException at
    // addView.
    View root = inflater.inflate(AppResources.layout.fragment_history_invite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHistoryInviteBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a failed lookup breaks out of the block it still
    // holds the id that failed.
    int id;
    missingId: {
      id = AppResources.id.btn_month_end;
      // findChildViewById searches below rootView and returns null when no view has the id, and
      // the first null jumps to the error path.
      ConstraintLayout btnMonthEnd = ViewBindings.findChildViewById(rootView, id);
      if (btnMonthEnd == null) {
        break missingId;
      }

      id = AppResources.id.btn_month_start;
      ConstraintLayout btnMonthStart = ViewBindings.findChildViewById(rootView, id);
      if (btnMonthStart == null) {
        break missingId;
      }

      id = AppResources.id.imageView2;
      AppCompatImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = AppResources.id.imageView3;
      AppCompatImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = AppResources.id.rcv_list_accepted;
      RecyclerView rcvListAccepted = ViewBindings.findChildViewById(rootView, id);
      if (rcvListAccepted == null) {
        break missingId;
      }

      id = AppResources.id.tv_month_end;
      AppCompatTextView tvMonthEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthEnd == null) {
        break missingId;
      }

      id = AppResources.id.tv_month_start;
      AppCompatTextView tvMonthStart = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthStart == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, even though every
      // child was found.
      return new FragmentHistoryInviteBinding((LinearLayout) rootView, btnMonthEnd, btnMonthStart,
          imageView2, imageView3, rcvListAccepted, tvMonthEnd, tvMonthStart);
    }
    // getResourceName turns the numeric id into a name of the form package:id/tv_month_start,
    // which makes the exception message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
