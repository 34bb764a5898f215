/*
 * Binds the one-time-code screen's phone label, PIN entry, resend and error texts and continue
 * button to the fragment. Continue clicks are sent to the fragment's onViewClicked. Only the
 * continue button gets a listener; the resend text is bound as a field only. Unbind nulls every
 * field, detaches the listener and throws if called a second time.
 */
package com.tallaren.superapp.newui2023.fragement;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallaren.superapp.R;
import com.tallaren.superapp.ui.view.PinEntryEditText;

public class OTPUpdatePasswordFragment_ViewBinding implements Unbinder {
  private OTPUpdatePasswordFragment target;

  private View btnContinueView;

  public OTPUpdatePasswordFragment_ViewBinding(final OTPUpdatePasswordFragment target,
      View source) {
    this.target = target;

    View view;
    target.tvPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tvPhoneNumber, "field 'tvPhoneNumber'", TextView.class);
    // etOtp must be a PinEntryEditText in the layout, or the typed lookup throws with the field
    // name in its message.
    target.etOtp = Utils.findRequiredViewAsType(source, R.id.etOtp, "field 'etOtp'", PinEntryEditText.class);
    target.tvNotReceivedOtp = Utils.findRequiredViewAsType(source, R.id.tvNotReceivedOtp, "field 'tvNotReceivedOtp'", TextView.class);
    target.tvResendOtp = Utils.findRequiredViewAsType(source, R.id.tvResendOtp, "field 'tvResendOtp'", TextView.class);
    target.tvError = Utils.findRequiredViewAsType(source, R.id.tv_error, "field 'tvError'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.btnContinue, "field 'btnContinue' and method 'onViewClicked'");
    target.btnContinue = Utils.castView(view, R.id.btnContinue, "field 'btnContinue'", AppCompatTextView.class);
    btnContinueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    OTPUpdatePasswordFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPhoneNumber = null;
    target.etOtp = null;
    target.tvNotReceivedOtp = null;
    target.tvResendOtp = null;
    target.tvError = null;
    target.btnContinue = null;

    // btnContinueView is the same view as target.btnContinue. It is kept here because the target
    // field was already nulled just above.
    btnContinueView.setOnClickListener(null);
    btnContinueView = null;
  }
}
