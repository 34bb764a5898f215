/*
 * Binds the ScrollView root of fragment_sc_account_charge to eight required children: two EditText
 * fields and six TextView widgets. The inflate methods inflate the layout and hand its root to
 * bind. bind resolves each child by ID in a fixed order and constructs the binding only when every
 * lookup succeeds. A failed lookup ends bind with a NullPointerException naming the missing ID, so
 * a partly filled instance is never returned.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.R;

public final class FragmentScAccountChargeBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Typed as TextView, so only TextView methods are reachable through this field.
   */
  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final EditText edtFrom;

  @NonNull
  public final EditText edtTo;

  @NonNull
  public final TextView tv30Day;

  @NonNull
  public final TextView tv7Day;

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWeek;

  private FragmentScAccountChargeBinding(@NonNull ScrollView rootView, @NonNull TextView btnSubmit,
      @NonNull EditText edtFrom, @NonNull EditText edtTo, @NonNull TextView tv30Day,
      @NonNull TextView tv7Day, @NonNull TextView tvMonth, @NonNull TextView tvTitle,
      @NonNull TextView tvWeek) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.edtFrom = edtFrom;
    this.edtTo = edtTo;
    this.tv30Day = tv30Day;
    this.tv7Day = tv7Day;
    this.tvMonth = tvMonth;
    this.tvTitle = tvTitle;
    this.tvWeek = tvWeek;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScAccountChargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScAccountChargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, and parent only supplies layout parameters. addView below
    // attaches the root when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_sc_account_charge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScAccountChargeBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.btnSubmit;
      TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.edtFrom;
      EditText edtFrom = ViewBindings.findChildViewById(rootView, id);
      if (edtFrom == null) {
        break missingId;
      }

      id = R.id.edtTo;
      EditText edtTo = ViewBindings.findChildViewById(rootView, id);
      if (edtTo == null) {
        break missingId;
      }

      // Field names match the IDs exactly here, for example R.id.tv30Day fills tv30Day.
      id = R.id.tv30Day;
      TextView tv30Day = ViewBindings.findChildViewById(rootView, id);
      if (tv30Day == null) {
        break missingId;
      }

      id = R.id.tv7Day;
      TextView tv7Day = ViewBindings.findChildViewById(rootView, id);
      if (tv7Day == null) {
        break missingId;
      }

      id = R.id.tvMonth;
      TextView tvMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvMonth == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvWeek;
      TextView tvWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvWeek == null) {
        break missingId;
      }

      // A root other than a ScrollView fails at this cast with ClassCastException once all eight
      // children are found.
      return new FragmentScAccountChargeBinding((ScrollView) rootView, btnSubmit, edtFrom, edtTo,
          tv30Day, tv7Day, tvMonth, tvTitle, tvWeek);
    }
    // With btnSubmit and edtFrom found but edtTo absent, the break leaves id at R.id.edtTo and the
    // message names that resource, whatever else is missing later.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
