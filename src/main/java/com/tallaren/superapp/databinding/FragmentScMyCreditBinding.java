/*
 * Binds the fragment_sc_my_credit layout, whose root is a RelativeLayout, to seven typed child
 * views. inflate creates the tree from the layout resource and hands the root to bind. bind checks
 * each id in constructor order and throws a NullPointerException naming the first one it cannot
 * find.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;

public final class FragmentScMyCreditBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnSubmit;

  /**
   * The two radio buttons and rgBalance are looked up separately by id, so the binding holds them
   * as three independent references. bind does not check that the buttons sit inside the group.
   */
  @NonNull
  public final RadioButton rdBasic;

  @NonNull
  public final RadioButton rdPromotion;

  @NonNull
  public final RadioGroup rgBalance;

  @NonNull
  public final Spinner spAmount;

  @NonNull
  public final TextView tvSelectAmountTitle;

  @NonNull
  public final TextView tvTitleBalance;

  private FragmentScMyCreditBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnSubmit,
      @NonNull RadioButton rdBasic, @NonNull RadioButton rdPromotion, @NonNull RadioGroup rgBalance,
      @NonNull Spinner spAmount, @NonNull TextView tvSelectAmountTitle,
      @NonNull TextView tvTitleBalance) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.rdBasic = rdBasic;
    this.rdPromotion = rdPromotion;
    this.rgBalance = rgBalance;
    this.spAmount = spAmount;
    this.tvSelectAmountTitle = tvSelectAmountTitle;
    this.tvTitleBalance = tvTitleBalance;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScMyCreditBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so nothing is attached and no parent shapes the root's layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScMyCreditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if non-null, only guides the layout parameters; the inflater is always told not to
    // attach.
    View root = inflater.inflate(AppResources.layout.fragment_sc_my_credit, parent, false);
    if (attachToParent) {
      // The root is attached before bind runs, so a failing lookup still leaves it inside parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works for any inflated view whose tree contains all seven ids.
   */
  @NonNull
  public static FragmentScMyCreditBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each assignment to id comes before its lookup, so a break leaves id on the missing view.
      // For example, with btnSubmit, rdBasic and rdPromotion found but rgBalance absent, the
      // message names rgBalance and spAmount is never searched for.
      id = AppResources.id.btnSubmit;
      TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = AppResources.id.rdBasic;
      RadioButton rdBasic = ViewBindings.findChildViewById(rootView, id);
      if (rdBasic == null) {
        break missingId;
      }

      id = AppResources.id.rdPromotion;
      RadioButton rdPromotion = ViewBindings.findChildViewById(rootView, id);
      if (rdPromotion == null) {
        break missingId;
      }

      id = AppResources.id.rgBalance;
      RadioGroup rgBalance = ViewBindings.findChildViewById(rootView, id);
      if (rgBalance == null) {
        break missingId;
      }

      id = AppResources.id.spAmount;
      Spinner spAmount = ViewBindings.findChildViewById(rootView, id);
      if (spAmount == null) {
        break missingId;
      }

      id = AppResources.id.tvSelectAmountTitle;
      TextView tvSelectAmountTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectAmountTitle == null) {
        break missingId;
      }

      id = AppResources.id.tvTitleBalance;
      TextView tvTitleBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleBalance == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed; a root of any other class
      // throws ClassCastException.
      return new FragmentScMyCreditBinding((RelativeLayout) rootView, btnSubmit, rdBasic,
          rdPromotion, rgBalance, spAmount, tvSelectAmountTitle, tvTitleBalance);
    }
    // The resource name replaces the bare integer in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
