/*
 * Binds SavingActivity's views through ButterKnife. The constructor assigns the title TextView and
 * gives the back button a listener that calls onBackClick. unbind reverses both steps.
 */
package com.lordenix.kakoak.module.saving.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallaren.superapp.R;

public class SavingActivity_ViewBinding implements Unbinder {
  private SavingActivity target;

  private View backButtonView;

  public SavingActivity_ViewBinding(final SavingActivity target, View source) {
    this.target = target;

    // Throws if the layout lacks this id or the view is not a TextView; the quoted text names the
    // field in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.button_back, "method 'onBackClick'");
    // Kept so that unbind can remove the click listener later.
    backButtonView = view;
    // The debouncing listener ignores repeated clicks that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
  }

  @Override
  public void unbind() {
    SavingActivity target = this.target;
    // target is nulled before the views, so a second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;

    backButtonView.setOnClickListener(null);
    backButtonView = null;
  }
}
