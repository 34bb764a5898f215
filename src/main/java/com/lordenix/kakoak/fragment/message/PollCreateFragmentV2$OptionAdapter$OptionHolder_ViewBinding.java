/*
 * Binds an option row of the poll-creation list to its holder. The constructor stores the row's
 * name TextView in the holder's tvOptionName and sends debounced clicks on the close icon to
 * onViewClicked. unbind reverses both by nulling the holder's field and removing the listener, and
 * it throws if called again after the target was cleared.
 */
package com.lordenix.kakoak.fragment.message;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallaren.superapp.R;

public class PollCreateFragmentV2$OptionAdapter$OptionHolder_ViewBinding implements Unbinder {
  private PollCreateFragmentV2.OptionAdapter.OptionHolder target;

  private View viewIvClose;

  public PollCreateFragmentV2$OptionAdapter$OptionHolder_ViewBinding(
      final PollCreateFragmentV2.OptionAdapter.OptionHolder target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails at bind time if the row layout lacks this id or the view is not
    // a TextView, so bind code never sees a missing name view.
    target.tvOptionName = Utils.findRequiredViewAsType(source, R.id.tv_option_name, "field 'tvOptionName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    viewIvClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    PollCreateFragmentV2.OptionAdapter.OptionHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOptionName = null;

    viewIvClose.setOnClickListener(null);
    viewIvClose = null;
  }
}
