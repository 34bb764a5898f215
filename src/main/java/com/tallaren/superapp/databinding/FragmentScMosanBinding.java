/*
 * Binds the fragment_sc_mosan layout, whose root is a LinearLayout, to typed fields. inflate turns
 * the layout resource into views and passes the root to bind, which finds eleven child views by id
 * in constructor order. It builds the binding only when none of them is missing, and otherwise
 * ends with a NullPointerException naming the missing id. Here btnBack is a plain ImageView and
 * btnSubmit is a TextView, so callers get only the methods of those classes on them.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;

public final class FragmentScMosanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final EditText edtFrom;

  @NonNull
  public final EditText edtTo;

  @NonNull
  public final RelativeLayout layoutBack;

  @NonNull
  public final TextView tv30Day;

  @NonNull
  public final TextView tv7Day;

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleText;

  @NonNull
  public final TextView tvWeek;

  /**
   * The arguments arrive already null-checked by bind and are stored as given.
   */
  private FragmentScMosanBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnBack,
      @NonNull TextView btnSubmit, @NonNull EditText edtFrom, @NonNull EditText edtTo,
      @NonNull RelativeLayout layoutBack, @NonNull TextView tv30Day, @NonNull TextView tv7Day,
      @NonNull TextView tvMonth, @NonNull TextView tvTitle, @NonNull TextView tvTitleText,
      @NonNull TextView tvWeek) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnSubmit = btnSubmit;
    this.edtFrom = edtFrom;
    this.edtTo = edtTo;
    this.layoutBack = layoutBack;
    this.tv30Day = tv30Day;
    this.tv7Day = tv7Day;
    this.tvMonth = tvMonth;
    this.tvTitle = tvTitle;
    this.tvTitleText = tvTitleText;
    this.tvWeek = tvWeek;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScMosanBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no parent-derived layout parameters and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScMosanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater call itself never attaches the root. parent only supplies layout parameters,
    // and the attaching happens in the if below.
    View root = inflater.inflate(AppResources.layout.fragment_sc_mosan, parent, false);
    // The root is added before bind runs, so it remains in parent even if a lookup fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose tree holds all eleven ids. Each found view is kept in a local until the
   * constructor call, so nothing is stored if a later lookup fails.
   */
  @NonNull
  public static FragmentScMosanBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // After any break, id holds the last id assigned. For example, if btnBack and btnSubmit are
      // found but edtFrom is not, the message names edtFrom and the eight later lookups are
      // skipped.
      id = AppResources.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = AppResources.id.btnSubmit;
      TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = AppResources.id.edtFrom;
      EditText edtFrom = ViewBindings.findChildViewById(rootView, id);
      if (edtFrom == null) {
        break missingId;
      }

      id = AppResources.id.edtTo;
      EditText edtTo = ViewBindings.findChildViewById(rootView, id);
      if (edtTo == null) {
        break missingId;
      }

      id = AppResources.id.layout_back;
      RelativeLayout layoutBack = ViewBindings.findChildViewById(rootView, id);
      if (layoutBack == null) {
        break missingId;
      }

      id = AppResources.id.tv30Day;
      TextView tv30Day = ViewBindings.findChildViewById(rootView, id);
      if (tv30Day == null) {
        break missingId;
      }

      id = AppResources.id.tv7Day;
      TextView tv7Day = ViewBindings.findChildViewById(rootView, id);
      if (tv7Day == null) {
        break missingId;
      }

      id = AppResources.id.tvMonth;
      TextView tvMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvMonth == null) {
        break missingId;
      }

      id = AppResources.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = AppResources.id.tvTitleText;
      TextView tvTitleText = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleText == null) {
        break missingId;
      }

      id = AppResources.id.tvWeek;
      TextView tvWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvWeek == null) {
        break missingId;
      }

      // Casts the root to LinearLayout; a layout whose root has another class throws
      // ClassCastException here, even though every child was found.
      return new FragmentScMosanBinding((LinearLayout) rootView, btnBack, btnSubmit, edtFrom, edtTo,
          layoutBack, tv30Day, tv7Day, tvMonth, tvTitle, tvTitleText, tvWeek);
    }
    // getResourceName gives the package-qualified name of the id, which makes the message
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
