/*
 * Keeps direct references to nine views from the activity_livestream_get_coin layout, six of them
 * numbered AppCompatButtons, plus its RelativeLayout root. inflate inflates the layout and hands
 * the root to bind. bind looks up every ID in a fixed order and builds the object only if all are
 * present; otherwise it throws, naming the first missing ID.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.R;

public final class ActivityLivestreamGetCoinBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A plain Button, unlike the numbered AppCompatButton fields; the assignment in bind throws
   * ClassCastException if the view under btn_get_coin is not a Button or a subclass.
   */
  @NonNull
  public final Button btnGetCoin;

  /**
   * Each numbered field pairs with the btn_get_coin_N ID of the same number in bind, e.g.
   * btnGetCoin10 with R.id.btn_get_coin_10.
   */
  @NonNull
  public final AppCompatButton btnGetCoin1;

  @NonNull
  public final AppCompatButton btnGetCoin10;

  @NonNull
  public final AppCompatButton btnGetCoin20;

  @NonNull
  public final AppCompatButton btnGetCoin30;

  @NonNull
  public final AppCompatButton btnGetCoin40;

  @NonNull
  public final AppCompatButton btnGetCoin50;

  @NonNull
  public final EditText etAmount;

  @NonNull
  public final LinearLayout getCoinLayout;

  /**
   * Private; only bind calls it, after checking that each view is non-null.
   */
  private ActivityLivestreamGetCoinBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnGetCoin, @NonNull AppCompatButton btnGetCoin1,
      @NonNull AppCompatButton btnGetCoin10, @NonNull AppCompatButton btnGetCoin20,
      @NonNull AppCompatButton btnGetCoin30, @NonNull AppCompatButton btnGetCoin40,
      @NonNull AppCompatButton btnGetCoin50, @NonNull EditText etAmount,
      @NonNull LinearLayout getCoinLayout) {
    this.rootView = rootView;
    this.btnGetCoin = btnGetCoin;
    this.btnGetCoin1 = btnGetCoin1;
    this.btnGetCoin10 = btnGetCoin10;
    this.btnGetCoin20 = btnGetCoin20;
    this.btnGetCoin30 = btnGetCoin30;
    this.btnGetCoin40 = btnGetCoin40;
    this.btnGetCoin50 = btnGetCoin50;
    this.etAmount = etAmount;
    this.getCoinLayout = getCoinLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and no attachment, so the root comes back
   * detached and without parent LayoutParams.
   */
  @NonNull
  public static ActivityLivestreamGetCoinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLivestreamGetCoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching yields LayoutParams for parent's type. addView
    // then attaches when asked, and in that case it needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_livestream_get_coin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLivestreamGetCoinBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, keeping its ID for the error.
    int id;
    missingId: {
      // IDs are checked in field order; if both btn_get_coin_20 and et_amount are absent, the
      // error names btn_get_coin_20.
      id = R.id.btn_get_coin;
      Button btnGetCoin = ViewBindings.findChildViewById(rootView, id);
      if (btnGetCoin == null) {
        break missingId;
      }

      id = R.id.btn_get_coin_1;
      AppCompatButton btnGetCoin1 = ViewBindings.findChildViewById(rootView, id);
      if (btnGetCoin1 == null) {
        break missingId;
      }

      id = R.id.btn_get_coin_10;
      AppCompatButton btnGetCoin10 = ViewBindings.findChildViewById(rootView, id);
      if (btnGetCoin10 == null) {
        break missingId;
      }

      id = R.id.btn_get_coin_20;
      AppCompatButton btnGetCoin20 = ViewBindings.findChildViewById(rootView, id);
      if (btnGetCoin20 == null) {
        break missingId;
      }

      id = R.id.btn_get_coin_30;
      AppCompatButton btnGetCoin30 = ViewBindings.findChildViewById(rootView, id);
      if (btnGetCoin30 == null) {
        break missingId;
      }

      id = R.id.btn_get_coin_40;
      AppCompatButton btnGetCoin40 = ViewBindings.findChildViewById(rootView, id);
      if (btnGetCoin40 == null) {
        break missingId;
      }

      id = R.id.btn_get_coin_50;
      AppCompatButton btnGetCoin50 = ViewBindings.findChildViewById(rootView, id);
      if (btnGetCoin50 == null) {
        break missingId;
      }

      id = R.id.et_amount;
      EditText etAmount = ViewBindings.findChildViewById(rootView, id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.get_coin_layout;
      LinearLayout getCoinLayout = ViewBindings.findChildViewById(rootView, id);
      if (getCoinLayout == null) {
        break missingId;
      }

      // Runs only after all nine lookups succeed; the cast throws ClassCastException if the root
      // is not a RelativeLayout.
      return new ActivityLivestreamGetCoinBinding((RelativeLayout) rootView, btnGetCoin, btnGetCoin1,
          btnGetCoin10, btnGetCoin20, btnGetCoin30, btnGetCoin40, btnGetCoin50, etAmount,
          getCoinLayout);
    }
    // id is the first missing ID; getResourceName renders it as package:type/entry text for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
