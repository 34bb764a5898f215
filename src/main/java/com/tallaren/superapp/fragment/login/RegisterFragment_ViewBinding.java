/*
 * Binds the register screen's views to its fragment: the number field, the country-code row with
 * flag and name, the error text, the scan and password options with their icons and labels, and
 * the layout containers. Only the terms text and the continue button get click handlers, both
 * debounced and both calling the fragment's onViewClicked. Every lookup is required, so a missing
 * id or a widget of another class throws from the constructor, with earlier fields already set.
 * unbind clears all sixteen fragment fields, then detaches the two listeners, and throws if run
 * again.
 */
package com.tallaren.superapp.fragment.login;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallaren.superapp.R;

public class RegisterFragment_ViewBinding implements Unbinder {
  private RegisterFragment target;

  private View termTvView;

  private View btnContinueView;

  public RegisterFragment_ViewBinding(final RegisterFragment target, View source) {
    this.target = target;

    View view;
    target.etNumber = Utils.findRequiredViewAsType(source, R.id.etNumber, "field 'etNumber'", AppCompatEditText.class);
    // The terms text is both a field and a click source, so the view is found once, kept in
    // termTvView and then cast for the fragment field.
    view = Utils.findRequiredView(source, R.id.termTv, "field 'termTv' and method 'onViewClicked'");
    target.termTv = Utils.castView(view, R.id.termTv, "field 'termTv'", AppCompatTextView.class);
    termTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnContinue, "field 'btnContinue' and method 'onViewClicked'");
    target.btnContinue = Utils.castView(view, R.id.btnContinue, "field 'btnContinue'", AppCompatTextView.class);
    btnContinueView = view;
    // Both click sources call one handler, so the fragment tells terms from continue by the id of
    // the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views from here on are bound as fields only; no click handler is set on them here.
    target.llCountryCode = Utils.findRequiredViewAsType(source, R.id.llCountryCode, "field 'llCountryCode'", LinearLayout.class);
    target.ivFlCountry = Utils.findRequiredViewAsType(source, R.id.ivFlCountry, "field 'ivFlCountry'", ImageView.class);
    target.tvCountry = Utils.findRequiredViewAsType(source, R.id.tvCountry, "field 'tvCountry'", TextView.class);
    target.errorTv = Utils.findRequiredViewAsType(source, R.id.errorTv, "field 'errorTv'", AppCompatTextView.class);
    // The password and scan icons get no listener here, so any clicks on them are not wired by
    // this class.
    target.btnPassword = Utils.findRequiredViewAsType(source, R.id.btn_password, "field 'btnPassword'", AppCompatImageView.class);
    target.btnScan = Utils.findRequiredViewAsType(source, R.id.btn_scan, "field 'btnScan'", AppCompatImageView.class);
    target.tvScan = Utils.findRequiredViewAsType(source, R.id.tv_scan, "field 'tvScan'", AppCompatTextView.class);
    target.tvPassword = Utils.findRequiredViewAsType(source, R.id.tv_password, "field 'tvPassword'", AppCompatTextView.class);
    target.ctl = Utils.findRequiredViewAsType(source, R.id.ctl, "field 'ctl'", ConstraintLayout.class);
    // Here the input row must be a ConstraintLayout, while the password-login screen binds an
    // input row as a LinearLayout, so each layout must match its own binding.
    target.llInputNumber = Utils.findRequiredViewAsType(source, R.id.llInputNumber, "field 'llInputNumber'", ConstraintLayout.class);
    target.llScan = Utils.findRequiredViewAsType(source, R.id.ll_scan, "field 'llScan'", LinearLayout.class);
    target.llPassword = Utils.findRequiredViewAsType(source, R.id.ll_password, "field 'llPassword'", LinearLayout.class);
    target.tvLoginWith = Utils.findRequiredViewAsType(source, R.id.tv_login_with, "field 'tvLoginWith'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    RegisterFragment target = this.target;
    // Nulling target after this check turns any repeated unbind into an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etNumber = null;
    target.termTv = null;
    target.btnContinue = null;
    target.llCountryCode = null;
    target.ivFlCountry = null;
    target.tvCountry = null;
    target.errorTv = null;
    target.btnPassword = null;
    target.btnScan = null;
    target.tvScan = null;
    target.tvPassword = null;
    target.ctl = null;
    target.llInputNumber = null;
    target.llScan = null;
    target.llPassword = null;
    target.tvLoginWith = null;

    // The listeners capture the fragment, so removing them stops these views from keeping the
    // fragment reachable after unbind.
    termTvView.setOnClickListener(null);
    termTvView = null;
    btnContinueView.setOnClickListener(null);
    btnContinueView = null;
  }
}
