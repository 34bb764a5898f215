/*
 * Binds ChangeNumberActivity's continue button: the constructor finds the required view in source,
 * casts it into target.btnContinue and attaches a debounced click listener that calls
 * target.onViewClicked. unbind undoes this once, clearing the field and the listener; a second
 * call throws IllegalStateException.
 */
package com.tallaren.superapp.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallaren.superapp.R;
import com.tallaren.superapp.ui.roundview.RoundTextView;

public class ChangeNumberActivity_ViewBinding implements Unbinder {
  private ChangeNumberActivity target;

  /**
   * Kept so unbind can still detach the listener after the target's field has been cleared.
   */
  private View viewBtnContinue;

  public ChangeNumberActivity_ViewBinding(final ChangeNumberActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btnContinue, "field 'btnContinue' and method 'onViewClicked'");
    target.btnContinue = Utils.castView(view, R.id.btnContinue, "field 'btnContinue'", RoundTextView.class);
    viewBtnContinue = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ChangeNumberActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnContinue = null;

    viewBtnContinue.setOnClickListener(null);
    viewBtnContinue = null;
  }
}
