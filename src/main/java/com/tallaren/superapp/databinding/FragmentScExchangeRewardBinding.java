/*
 * Gives typed access to the fifteen views of the fragment_sc_exchange_reward layout, among them
 * two edit fields for points and value, a seek bar, a list, a loading view, a submit text and
 * several labels. inflate creates the layout and passes its root to bind, which resolves every id
 * in alphabetical order of field name and returns a binding only when all fifteen exist. A missing
 * view stops bind at that id and raises NullPointerException carrying its resource name, so
 * nothing partially bound is ever returned.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.R;
import com.tallaren.superapp.module.selfcare.widget.LoadingViewSC;

public final class FragmentScExchangeRewardBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot as a RelativeLayout, the type bind casts the root to.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView btnBack;

  /**
   * btnSubmit is typed TextView; a layout view of another type under this id fails the assignment
   * in bind with a cast error.
   */
  @NonNull
  public final TextView btnSubmit;

  /**
   * edtPoints and edtValue share the EditText type, as do the six TextViews, so swapping two of
   * them in the constructor call would still compile yet bind the wrong views.
   */
  @NonNull
  public final EditText edtPoints;

  @NonNull
  public final EditText edtValue;

  @NonNull
  public final RelativeLayout layoutBack;

  @NonNull
  public final RelativeLayout layoutExchange;

  @NonNull
  public final LinearLayout layoutPoint;

  @NonNull
  public final LoadingViewSC loadingView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView tvCurrentPoint;

  @NonNull
  public final TextView tvExchangePackageTitle;

  @NonNull
  public final TextView tvExchangePoint;

  @NonNull
  public final TextView tvGuide;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, which makes sure every field is non-null.
   */
  private FragmentScExchangeRewardBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView btnBack, @NonNull TextView btnSubmit, @NonNull EditText edtPoints,
      @NonNull EditText edtValue, @NonNull RelativeLayout layoutBack,
      @NonNull RelativeLayout layoutExchange, @NonNull LinearLayout layoutPoint,
      @NonNull LoadingViewSC loadingView, @NonNull RecyclerView recyclerView,
      @NonNull SeekBar seekBar, @NonNull TextView tvCurrentPoint,
      @NonNull TextView tvExchangePackageTitle, @NonNull TextView tvExchangePoint,
      @NonNull TextView tvGuide, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnSubmit = btnSubmit;
    this.edtPoints = edtPoints;
    this.edtValue = edtValue;
    this.layoutBack = layoutBack;
    this.layoutExchange = layoutExchange;
    this.layoutPoint = layoutPoint;
    this.loadingView = loadingView;
    this.recyclerView = recyclerView;
    this.seekBar = seekBar;
    this.tvCurrentPoint = tvCurrentPoint;
    this.tvExchangePackageTitle = tvExchangePackageTitle;
    this.tvExchangePoint = tvExchangePoint;
    this.tvGuide = tvGuide;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScExchangeRewardBinding inflate(@NonNull LayoutInflater inflater) {
    // This shortcut creates the root without layout params from a container and leaves it
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScExchangeRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The last argument is always false; attaching, when asked for, is done by addView below, so
    // attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.fragment_sc_exchange_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScExchangeRewardBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which is reported below.
    int id;
    // With fifteen lookups, the first absent one decides the outcome: if seekBar and tvGuide were
    // both missing, only seekBar is reported, and the later ids are never looked up.
    missingId: {
      id = R.id.btnBack;
      AppCompatImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.edtPoints;
      EditText edtPoints = ViewBindings.findChildViewById(rootView, id);
      if (edtPoints == null) {
        break missingId;
      }

      id = R.id.edtValue;
      EditText edtValue = ViewBindings.findChildViewById(rootView, id);
      if (edtValue == null) {
        break missingId;
      }

      id = R.id.layout_back;
      RelativeLayout layoutBack = ViewBindings.findChildViewById(rootView, id);
      if (layoutBack == null) {
        break missingId;
      }

      id = R.id.layout_exchange;
      RelativeLayout layoutExchange = ViewBindings.findChildViewById(rootView, id);
      if (layoutExchange == null) {
        break missingId;
      }

      id = R.id.layout_point;
      LinearLayout layoutPoint = ViewBindings.findChildViewById(rootView, id);
      if (layoutPoint == null) {
        break missingId;
      }

      id = R.id.loading_view;
      LoadingViewSC loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.seekBar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.tvCurrentPoint;
      TextView tvCurrentPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentPoint == null) {
        break missingId;
      }

      id = R.id.tvExchangePackageTitle;
      TextView tvExchangePackageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvExchangePackageTitle == null) {
        break missingId;
      }

      id = R.id.tvExchangePoint;
      TextView tvExchangePoint = ViewBindings.findChildViewById(rootView, id);
      if (tvExchangePoint == null) {
        break missingId;
      }

      id = R.id.tvGuide;
      TextView tvGuide = ViewBindings.findChildViewById(rootView, id);
      if (tvGuide == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Sixteen arguments, root first, in the same order as the constructor's parameters; the root
      // cast requires a RelativeLayout root.
      return new FragmentScExchangeRewardBinding((RelativeLayout) rootView, btnBack, btnSubmit,
          edtPoints, edtValue, layoutBack, layoutExchange, layoutPoint, loadingView, recyclerView,
          seekBar, tvCurrentPoint, tvExchangePackageTitle, tvExchangePoint, tvGuide, tvTitle);
    }
    // For a missing edtValue, id holds R.id.edtValue and the message ends with its entry name,
    // id/edtValue.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
