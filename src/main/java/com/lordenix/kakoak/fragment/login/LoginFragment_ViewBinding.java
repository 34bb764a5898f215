/*
 * Binds LoginFragment's annotated fields to views found by id in source, and sends debounced
 * clicks on the back icon to the fragment's onViewClicked. unbind sets every bound field to null,
 * detaches that click listener and throws if called a second time. It must therefore be paired
 * with exactly one construction per inflated view.
 */
package com.lordenix.kakoak.fragment.login;

import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lordenix.kakoak.ui.view.PinEntryEditText;
import com.tallaren.superapp.R;

public class LoginFragment_ViewBinding implements Unbinder {
  private LoginFragment target;

  /**
   * Kept only so unbind can remove the back icon's listener.
   */
  private View ivBackView;

  public LoginFragment_ViewBinding(final LoginFragment target, View source) {
    this.target = target;

    View view;
    // A missing id makes this lookup throw instead of returning null, naming the field and method
    // in the error.
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener drops rapid repeat taps, so a quick double tap reaches onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The other five views are bound without listeners, each cast to its field's type.
    target.tvPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tvPhoneNumber, "field 'tvPhoneNumber'", TextView.class);
    target.etOtp = Utils.findRequiredViewAsType(source, R.id.etOtp, "field 'etOtp'", PinEntryEditText.class);
    target.tvNotReceivedOtp = Utils.findRequiredViewAsType(source, R.id.tvNotReceivedOtp, "field 'tvNotReceivedOtp'", TextView.class);
    target.tvResendOtp = Utils.findRequiredViewAsType(source, R.id.tvResendOtp, "field 'tvResendOtp'", TextView.class);
    target.tvError = Utils.findRequiredViewAsType(source, R.id.tv_error, "field 'tvError'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    LoginFragment target = this.target;
    // Setting target to null first makes a repeated unbind fail fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvPhoneNumber = null;
    target.etOtp = null;
    target.tvNotReceivedOtp = null;
    target.tvResendOtp = null;
    target.tvError = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
