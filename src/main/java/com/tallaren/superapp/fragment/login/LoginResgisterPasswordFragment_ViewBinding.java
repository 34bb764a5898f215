/*
 * Binds the register-password form to its fragment: a number field, the password and confirm
 * fields, their message texts, two eye icons and the continue button. The continue button, the
 * terms text and the step-one row each send debounced clicks to the fragment's single
 * onViewClicked. Every lookup is required, so a layout missing any id, or holding the wrong widget
 * class, makes the constructor throw. unbind may be called once: it nulls the fragment's eight
 * fields, then removes the three listeners through the views this class kept.
 */
package com.tallaren.superapp.fragment.login;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallaren.superapp.R;

public class LoginResgisterPasswordFragment_ViewBinding implements Unbinder {
  private LoginResgisterPasswordFragment target;

  private View btnContinueView;

  private View termTvView;

  private View llStep1View;

  public LoginResgisterPasswordFragment_ViewBinding(
      final LoginResgisterPasswordFragment target, View source) {
    this.target = target;

    View view;
    target.etNumber = Utils.findRequiredViewAsType(source, R.id.etNumber, "field 'etNumber'", AppCompatEditText.class);
    target.edPassword = Utils.findRequiredViewAsType(source, R.id.ed_password, "field 'edPassword'", AppCompatEditText.class);
    target.edConfirm = Utils.findRequiredViewAsType(source, R.id.ed_confirm, "field 'edConfirm'", AppCompatEditText.class);
    // Found once and then cast, because the continue button is both a fragment field and a click
    // source.
    view = Utils.findRequiredView(source, R.id.btnContinue, "field 'btnContinue' and method 'onViewClicked'");
    target.btnContinue = Utils.castView(view, R.id.btnContinue, "field 'btnContinue'", AppCompatTextView.class);
    btnContinueView = view;
    // Debouncing makes a fast double tap deliver one click, so the fragment's continue handling
    // runs once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvMessPassword = Utils.findRequiredViewAsType(source, R.id.tv_mess_password, "field 'tvMessPassword'", TextView.class);
    target.tvMessConfirm = Utils.findRequiredViewAsType(source, R.id.tv_mess_confirm, "field 'tvMessConfirm'", TextView.class);
    target.iv_eye = Utils.findRequiredViewAsType(source, R.id.iv_eye, "field 'iv_eye'", AppCompatImageView.class);
    target.iv_eye_confirm = Utils.findRequiredViewAsType(source, R.id.iv_eye_confirm, "field 'iv_eye_confirm'", AppCompatImageView.class);
    // The terms text is bound for clicks only, with no fragment field, so termTvView is its only
    // reference.
    view = Utils.findRequiredView(source, R.id.termTv, "method 'onViewClicked'");
    termTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This row also goes to onViewClicked, which has to branch on the view's id to act differently
    // per source.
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
    LoginResgisterPasswordFragment target = this.target;
    // A null target means bindings were already cleared; the exception stops the listener removal
    // from running on nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etNumber = null;
    target.edPassword = null;
    target.edConfirm = null;
    target.btnContinue = null;
    target.tvMessPassword = null;
    target.tvMessConfirm = null;
    target.iv_eye = null;
    target.iv_eye_confirm = null;

    // Listeners are removed after the fragment's fields are cleared, using this class's fields,
    // since two of these views were never stored on the fragment.
    btnContinueView.setOnClickListener(null);
    btnContinueView = null;
    termTvView.setOnClickListener(null);
    termTvView = null;
    llStep1View.setOnClickListener(null);
    llStep1View = null;
  }
}
