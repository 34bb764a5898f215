/*
 * Builds a typed holder for the fragment_sc_umoney_mobile layout, whose ScrollView root holds
 * twelve required views. These are three input fields, an image, a container, six amount text
 * views and a top-up text view. inflate inflates the layout, attaches it to the parent only on
 * request and delegates to bind. bind looks up every view by id in the same order as the fields.
 * It returns an instance only when all twelve are present and otherwise throws with the name of
 * the first id that was missing. The instance only holds these references, and reading or changing
 * the views is up to the caller.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.R;

public final class FragmentScUmoneyMobileBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AutoCompleteTextView edtAmount;

  @NonNull
  public final EditText edtDes;

  @NonNull
  public final EditText edtSdt;

  @NonNull
  public final ImageView ivContact;

  @NonNull
  public final LinearLayout llFrame;

  @NonNull
  public final TextView tvAmount1;

  @NonNull
  public final TextView tvAmount2;

  @NonNull
  public final TextView tvAmount3;

  @NonNull
  public final TextView tvAmount4;

  @NonNull
  public final TextView tvAmount5;

  @NonNull
  public final TextView tvAmount6;

  @NonNull
  public final TextView tvTopUp;

  /**
   * Private and reached only from bind, so every argument has already passed its null check.
   */
  private FragmentScUmoneyMobileBinding(@NonNull ScrollView rootView,
      @NonNull AutoCompleteTextView edtAmount, @NonNull EditText edtDes, @NonNull EditText edtSdt,
      @NonNull ImageView ivContact, @NonNull LinearLayout llFrame, @NonNull TextView tvAmount1,
      @NonNull TextView tvAmount2, @NonNull TextView tvAmount3, @NonNull TextView tvAmount4,
      @NonNull TextView tvAmount5, @NonNull TextView tvAmount6, @NonNull TextView tvTopUp) {
    this.rootView = rootView;
    this.edtAmount = edtAmount;
    this.edtDes = edtDes;
    this.edtSdt = edtSdt;
    this.ivContact = ivContact;
    this.llFrame = llFrame;
    this.tvAmount1 = tvAmount1;
    this.tvAmount2 = tvAmount2;
    this.tvAmount3 = tvAmount3;
    this.tvAmount4 = tvAmount4;
    this.tvAmount5 = tvAmount5;
    this.tvAmount6 = tvAmount6;
    this.tvTopUp = tvTopUp;
  }

  /**
   * Returns the ScrollView root that bind cast from its argument.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScUmoneyMobileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScUmoneyMobileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false gives the root that parent's layout params,
    // while addView decides the attachment. A true attachToParent with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.fragment_sc_umoney_mobile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScUmoneyMobileBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      // edtAmount is typed as AutoCompleteTextView, so the view with this id in the layout must be
      // of that class. findChildViewById returns whatever type the assignment asks for, and a
      // mismatch throws ClassCastException on this line.
      id = R.id.edt_amount;
      AutoCompleteTextView edtAmount = ViewBindings.findChildViewById(rootView, id);
      if (edtAmount == null) {
        break missingId;
      }

      id = R.id.edt_des;
      EditText edtDes = ViewBindings.findChildViewById(rootView, id);
      if (edtDes == null) {
        break missingId;
      }

      id = R.id.edt_sdt;
      EditText edtSdt = ViewBindings.findChildViewById(rootView, id);
      if (edtSdt == null) {
        break missingId;
      }

      id = R.id.iv_contact;
      ImageView ivContact = ViewBindings.findChildViewById(rootView, id);
      if (ivContact == null) {
        break missingId;
      }

      id = R.id.ll_frame;
      LinearLayout llFrame = ViewBindings.findChildViewById(rootView, id);
      if (llFrame == null) {
        break missingId;
      }

      // The six amount views are looked up one by one, so if tv_amount_1 to tv_amount_3 exist but
      // tv_amount_4 does not, the block exits at tv_amount_4 and tv_amount_5, tv_amount_6 and
      // tv_top_up are never searched.
      id = R.id.tv_amount_1;
      TextView tvAmount1 = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount1 == null) {
        break missingId;
      }

      id = R.id.tv_amount_2;
      TextView tvAmount2 = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount2 == null) {
        break missingId;
      }

      id = R.id.tv_amount_3;
      TextView tvAmount3 = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount3 == null) {
        break missingId;
      }

      id = R.id.tv_amount_4;
      TextView tvAmount4 = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount4 == null) {
        break missingId;
      }

      id = R.id.tv_amount_5;
      TextView tvAmount5 = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount5 == null) {
        break missingId;
      }

      id = R.id.tv_amount_6;
      TextView tvAmount6 = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount6 == null) {
        break missingId;
      }

      id = R.id.tv_top_up;
      TextView tvTopUp = ViewBindings.findChildViewById(rootView, id);
      if (tvTopUp == null) {
        break missingId;
      }

      // The given view must be a ScrollView, or this cast throws ClassCastException.
      return new FragmentScUmoneyMobileBinding((ScrollView) rootView, edtAmount, edtDes, edtSdt,
          ivContact, llFrame, tvAmount1, tvAmount2, tvAmount3, tvAmount4, tvAmount5, tvAmount6,
          tvTopUp);
    }
    // id holds the last id assigned before the break, which names the first missing view in lookup
    // order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
