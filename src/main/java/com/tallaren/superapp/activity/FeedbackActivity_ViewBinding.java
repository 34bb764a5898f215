/*
 * Connects FeedbackActivity fields to views in source. The back icon and the send text get
 * debounced click listeners that call onIvBackClicked and onBtnSendFeedbackClicked, while the
 * input field, photo list and tvSendImageFeedback are only looked up and cast. unbind clears every
 * field and both listeners, and throws if the bindings were already cleared.
 */
package com.tallaren.superapp.activity;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.tallaren.superapp.R;

public class FeedbackActivity_ViewBinding implements Unbinder {
  private FeedbackActivity target;

  /**
   * The click-bound views are held here, not read back from target, because unbind nulls the
   * target fields before it removes the listeners.
   */
  private View viewIcBackToolbar;

  private View viewTvSend;

  public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
    this.target = target;

    View view;
    // Field ivBack is bound to the id icBackToolbar; a missing or wrongly typed view makes the
    // lookup throw, with the quoted description in the message.
    view = Utils.findRequiredView(source, R.id.icBackToolbar, "field 'ivBack' and method 'onIvBackClicked'");
    target.ivBack = Utils.castView(view, R.id.icBackToolbar, "field 'ivBack'", AppCompatImageView.class);
    viewIcBackToolbar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIvBackClicked();
      }
    });
    target.etContent = Utils.findRequiredViewAsType(source, R.id.edtInputFeedback, "field 'etContent'", TextInputEditText.class);
    target.recPhoto = Utils.findRequiredViewAsType(source, R.id.recyclerViewImageFeedback, "field 'recPhoto'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tvSend, "field 'tvSend'");
    target.tvSend = Utils.castView(view, R.id.tvSend, "field 'tvSend'", AppCompatTextView.class);
    viewTvSend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnSendFeedbackClicked();
      }
    });
    target.tvSendImageFeedback = Utils.findRequiredViewAsType(source, R.id.tvSendImageFeedback, "field 'tvSendImageFeedback'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    FeedbackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any repeated unbind fail at the check above instead of reaching
    // views that were already released.
    this.target = null;

    target.ivBack = null;
    target.etContent = null;
    target.recPhoto = null;
    target.tvSend = null;
    target.tvSendImageFeedback = null;

    viewIcBackToolbar.setOnClickListener(null);
    viewIcBackToolbar = null;
    viewTvSend.setOnClickListener(null);
    viewTvSend = null;
  }
}
