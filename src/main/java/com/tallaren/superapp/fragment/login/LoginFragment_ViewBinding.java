/*
 * Binds the OTP step of login to its fragment: the phone-number text, the pin entry, the resend
 * prompts, the error text and the continue button. Clicks on the continue button and on the
 * step-one row both go to the fragment's onViewClicked through debounced listeners. Every view is
 * required, so the constructor throws on the first missing or mistyped id. unbind clears the
 * fragment's fields, then detaches both listeners, and throws if called again.
 */
package com.tallaren.superapp.fragment.login;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallaren.superapp.R;
import com.tallaren.superapp.ui.view.PinEntryEditText;

public class LoginFragment_ViewBinding implements Unbinder {
  private LoginFragment target;

  private View llStep1View;

  private View btnContinueView;

  public LoginFragment_ViewBinding(final LoginFragment target, View source) {
    this.target = target;

    View view;
    target.tvPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tvPhoneNumber, "field 'tvPhoneNumber'", TextView.class);
    // Cast to the app's own pin-entry view, so this id must hold that class or the constructor
    // throws.
    target.etOtp = Utils.findRequiredViewAsType(source, R.id.etOtp, "field 'etOtp'", PinEntryEditText.class);
    target.tvNotReceivedOtp = Utils.findRequiredViewAsType(source, R.id.tvNotReceivedOtp, "field 'tvNotReceivedOtp'", TextView.class);
    target.tvResendOtp = Utils.findRequiredViewAsType(source, R.id.tvResendOtp, "field 'tvResendOtp'", TextView.class);
    target.tvError = Utils.findRequiredViewAsType(source, R.id.tv_error, "field 'tvError'", AppCompatTextView.class);
    // The continue button is found once and then cast, since it is needed both as a fragment field
    // and as a click source.
    view = Utils.findRequiredView(source, R.id.btnContinue, "field 'btnContinue' and method 'onViewClicked'");
    target.btnContinue = Utils.castView(view, R.id.btnContinue, "field 'btnContinue'", AppCompatTextView.class);
    btnContinueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The step-one row has no fragment field, so llStep1View is what lets unbind remove its
    // listener.
    view = Utils.findRequiredView(source, R.id.ll_step1, "method 'onViewClicked'");
    llStep1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    LoginFragment target = this.target;
    // The check relies on target being nulled right after it, which turns a repeated unbind into
    // an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPhoneNumber = null;
    target.etOtp = null;
    target.tvNotReceivedOtp = null;
    target.tvResendOtp = null;
    target.tvError = null;
    target.btnContinue = null;

    // Detaching both listeners releases the anonymous classes that capture the fragment.
    btnContinueView.setOnClickListener(null);
    btnContinueView = null;
    llStep1View.setOnClickListener(null);
    llStep1View = null;
  }
}
