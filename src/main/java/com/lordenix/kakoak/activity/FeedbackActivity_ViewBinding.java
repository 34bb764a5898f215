/*
 * Binds the feedback screen's views for ButterKnife: it finds the back icon, text input, photo
 * grid, send label and screenshot counter, and routes back and send taps to onIvBackClicked and
 * onBtnSendFeedbackClicked. unbind nulls those fields and detaches both click listeners.
 */
package com.lordenix.kakoak.activity;

import android.support.design.widget.TextInputEditText;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallaren.superapp.R;

public class FeedbackActivity_ViewBinding implements Unbinder {
  private FeedbackActivity target;

  private View backView;

  private View sendView;

  public FeedbackActivity_ViewBinding(
      final FeedbackActivity target,
      View source
  ) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.icBackToolbar, "field 'ivBack' and method 'onIvBackClicked'");
    target.ivBack = Utils.castView(view, R.id.icBackToolbar, "field 'ivBack'", AppCompatImageView.class);
    backView = view;
    // DebouncingOnClickListener ignores taps that arrive right after another, so a quick double
    // tap triggers a single call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onIvBackClicked();
      }
    });
    target.etContent = Utils.findRequiredViewAsType(source, R.id.edtInputFeedback, "field 'etContent'", TextInputEditText.class);
    target.recPhoto = Utils.findRequiredViewAsType(source, R.id.recyclerViewImageFeedback, "field 'recPhoto'", RecyclerView.class);
    // The tapped views are kept in backView and sendView so that unbind can remove their
    // listeners.
    view = Utils.findRequiredView(source, R.id.tvSend, "field 'tvSend'");
    target.tvSend = Utils.castView(view, R.id.tvSend, "field 'tvSend'", AppCompatTextView.class);
    sendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnSendFeedbackClicked();
      }
    });
    target.tvSendImageFeedback = Utils.findRequiredViewAsType(source, R.id.tvSendImageFeedback, "field 'tvSendImageFeedback'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    FeedbackActivity target = this.target;
    // Calling unbind twice throws here; FeedbackActivity.onDestroy calls it once, after removing
    // its pending posts from recPhoto.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.etContent = null;
    target.recPhoto = null;
    target.tvSend = null;
    target.tvSendImageFeedback = null;

    // Listeners are cleared after the fields are nulled, using the saved view references, since
    // the target no longer holds them.
    backView.setOnClickListener(null);
    backView = null;
    sendView.setOnClickListener(null);
    sendView = null;
  }
}
