/*
 * Binds the forgot-password form to its fragment: both password fields, their message texts, the
 * two eye icons and the continue button. Three click sources feed one handler, onViewClicked: the
 * continue button, the terms text and the step-one row. Each lookup is required, and castView also
 * checks the view's class, so a missing id or a wrong widget type throws from the constructor.
 * unbind is allowed once; it clears the fragment's fields and then removes the three listeners
 * held here.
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

public class LoginForgotPasswordFragment_ViewBinding implements Unbinder {
  private LoginForgotPasswordFragment target;

  private View btnContinueView;

  private View termTvView;

  private View llStep1View;

  public LoginForgotPasswordFragment_ViewBinding(final LoginForgotPasswordFragment target,
      View source) {
    this.target = target;

    View view;
    target.edPassword = Utils.findRequiredViewAsType(source, R.id.ed_password, "field 'edPassword'", AppCompatEditText.class);
    target.edConfirm = Utils.findRequiredViewAsType(source, R.id.ed_confirm, "field 'edConfirm'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.btnContinue, "field 'btnContinue' and method 'onViewClicked'");
    target.btnContinue = Utils.castView(view, R.id.btnContinue, "field 'btnContinue'", AppCompatTextView.class);
    btnContinueView = view;
    // The debounced listener drops a click that arrives before it has re-enabled itself on the
    // next main-thread pass, so a quick double tap on continue reaches onViewClicked once.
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
    // The terms text is bound only for clicks, with no fragment field, so termTvView is its sole
    // reference for unbind.
    view = Utils.findRequiredView(source, R.id.termTv, "method 'onViewClicked'");
    termTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Like the terms text, the step-one row reaches the fragment only through onViewClicked, which
    // must branch on the view's id.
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
    LoginForgotPasswordFragment target = this.target;
    // Nulling target first means any later unbind call throws here rather than touching
    // already-cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edPassword = null;
    target.edConfirm = null;
    target.btnContinue = null;
    target.tvMessPassword = null;
    target.tvMessConfirm = null;
    target.iv_eye = null;
    target.iv_eye_confirm = null;

    // Each click view is detached through this class's own field, because the fragment fields were
    // nulled just above and two of these views never had one.
    btnContinueView.setOnClickListener(null);
    btnContinueView = null;
    termTvView.setOnClickListener(null);
    termTvView = null;
    llStep1View.setOnClickListener(null);
    llStep1View = null;
  }
}
