/*
 * Connects SecurityActivity to its layout. The constructor looks up tv_title, line and button_back
 * in source, stores the first two on the activity, and wires button_back's clicks to onBackClick.
 * unbind reverses this and may run only once, since a second call finds target null and throws.
 */
package com.lordenix.kakoak.module.security.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallaren.superapp.R;

public class SecurityActivity_ViewBinding implements Unbinder {
  private SecurityActivity target;

  /**
   * Kept only so unbind can detach the click listener.
   */
  private View backButtonView;

  public SecurityActivity_ViewBinding(final SecurityActivity target, View source) {
    this.target = target;

    View view;
    // The findRequired lookups throw an exception naming the field when the id is absent from the
    // layout, so a layout missing one of these ids fails at bind time.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    view = Utils.findRequiredView(source, R.id.button_back, "method 'onBackClick'");
    backButtonView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before the first is handled, so a
    // double tap calls onBackClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
  }

  @Override
  public void unbind() {
    SecurityActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind fail at the check above.
    this.target = null;

    target.tvTitle = null;
    target.line = null;

    backButtonView.setOnClickListener(null);
    backButtonView = null;
  }
}
