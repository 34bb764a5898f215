/*
 * Binds the password-change form's three inputs, message labels and eye icons to the fragment. It
 * routes clicks on three views (the continue button, the terms text and the first-step row) to the
 * fragment's single onViewClicked method. That method receives the clicked view and must tell the
 * three apart. Views that carry a listener are also kept in this binding's own fields, because the
 * fragment holds only btnContinue and unbind needs all three to detach their listeners.
 */
package com.tallaren.superapp.newui2023.fragement;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallaren.superapp.R;

public class InputUpdatePasswordFragment_ViewBinding implements Unbinder {
  private InputUpdatePasswordFragment target;

  /**
   * Kept so unbind can remove the click listener; termTvView and llStep1View exist for the same
   * reason.
   */
  private View btnContinueView;

  private View termTvView;

  private View llStep1View;

  public InputUpdatePasswordFragment_ViewBinding(final InputUpdatePasswordFragment target,
      View source) {
    this.target = target;

    View view;
    target.edOldPassword = Utils.findRequiredViewAsType(source, R.id.ed_old_password, "field 'edOldPassword'", AppCompatEditText.class);
    target.edPassword = Utils.findRequiredViewAsType(source, R.id.ed_password, "field 'edPassword'", AppCompatEditText.class);
    target.edConfirm = Utils.findRequiredViewAsType(source, R.id.ed_confirm, "field 'edConfirm'", AppCompatEditText.class);
    // The continue button is looked up once as a plain View and then cast, so the same instance
    // serves as both the fragment's field and the click source. castView throws if the view is not
    // an AppCompatTextView.
    view = Utils.findRequiredView(source, R.id.btnContinue, "field 'btnContinue' and method 'onViewClicked'");
    target.btnContinue = Utils.castView(view, R.id.btnContinue, "field 'btnContinue'", AppCompatTextView.class);
    btnContinueView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a quick double tap does not reach
    // onViewClicked twice.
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
    target.ic_eye_old = Utils.findRequiredViewAsType(source, R.id.ic_eye_old, "field 'ic_eye_old'", AppCompatImageView.class);
    view = Utils.findRequiredView(source, R.id.termTv, "method 'onViewClicked'");
    termTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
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
    InputUpdatePasswordFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edOldPassword = null;
    target.edPassword = null;
    target.edConfirm = null;
    target.btnContinue = null;
    target.tvMessPassword = null;
    target.tvMessConfirm = null;
    target.iv_eye = null;
    target.iv_eye_confirm = null;
    target.ic_eye_old = null;

    // Listeners are removed before the references are dropped, so the views no longer hold
    // callbacks into the fragment after unbind.
    btnContinueView.setOnClickListener(null);
    btnContinueView = null;
    termTvView.setOnClickListener(null);
    termTvView = null;
    llStep1View.setOnClickListener(null);
    llStep1View = null;
  }
}
