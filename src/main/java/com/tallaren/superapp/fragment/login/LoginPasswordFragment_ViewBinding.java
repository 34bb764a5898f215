/*
 * Binds the password-login form to its fragment: the input field, the error text, the input row,
 * the eye icon, the continue button and the forgot-password text. Three views send debounced
 * clicks to one handler, onViewClicked: continue, forgot-password and the step-one row. Each
 * lookup is required and typed, so a missing id or a different widget class throws from the
 * constructor. unbind runs once, clearing the fragment's fields before removing the listeners
 * through this class's own view fields.
 */
package com.tallaren.superapp.fragment.login;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallaren.superapp.R;

public class LoginPasswordFragment_ViewBinding implements Unbinder {
  private LoginPasswordFragment target;

  private View btnContinueView;

  private View tvForgetView;

  private View llStep1View;

  public LoginPasswordFragment_ViewBinding(final LoginPasswordFragment target, View source) {
    this.target = target;

    View view;
    target.etNumber = Utils.findRequiredViewAsType(source, R.id.etNumber, "field 'etNumber'", AppCompatEditText.class);
    // The description names both the field and the method because this one view is bound as a
    // field and also wired for clicks.
    view = Utils.findRequiredView(source, R.id.btnContinue, "field 'btnContinue' and method 'onViewClicked'");
    target.btnContinue = Utils.castView(view, R.id.btnContinue, "field 'btnContinue'", AppCompatTextView.class);
    btnContinueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvError = Utils.findRequiredViewAsType(source, R.id.tv_error, "field 'tvError'", AppCompatTextView.class);
    target.llInputNumber = Utils.findRequiredViewAsType(source, R.id.llInputNumber, "field 'llInputNumber'", LinearLayout.class);
    target.iv_eye = Utils.findRequiredViewAsType(source, R.id.iv_eye, "field 'iv_eye'", AppCompatImageView.class);
    // The forgot-password text is a field and a click source, so it is found, cast, and kept in
    // tvForgetView for unbind.
    view = Utils.findRequiredView(source, R.id.tv_forget, "field 'tvForget' and method 'onViewClicked'");
    target.tvForget = Utils.castView(view, R.id.tv_forget, "field 'tvForget'", AppCompatTextView.class);
    tvForgetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The step-one row is click-only with no fragment field; onViewClicked must tell it from
    // continue and forgot-password by id.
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
    LoginPasswordFragment target = this.target;
    // target is nulled right after this check, so calling unbind twice throws instead of repeating
    // the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etNumber = null;
    target.btnContinue = null;
    target.tvError = null;
    target.llInputNumber = null;
    target.iv_eye = null;
    target.tvForget = null;

    // The three click views are detached in the order they were bound, using fields that stay
    // valid after the fragment's own fields are nulled.
    btnContinueView.setOnClickListener(null);
    btnContinueView = null;
    tvForgetView.setOnClickListener(null);
    tvForgetView = null;
    llStep1View.setOnClickListener(null);
    llStep1View = null;
  }
}
