/*
 * Connects the add-option row of the poll-creation list to its holder. The constructor finds the
 * row's root view and sends debounced clicks to the holder's onViewClicked. unbind removes that
 * listener and drops both references.
 */
package com.lordenix.kakoak.fragment.message;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallaren.superapp.R;

public class PollCreateFragmentV2$OptionAdapter$AddOptionHolder_ViewBinding implements Unbinder {
  private PollCreateFragmentV2.OptionAdapter.AddOptionHolder target;

  private View viewRootItem;

  public PollCreateFragmentV2$OptionAdapter$AddOptionHolder_ViewBinding(
      final PollCreateFragmentV2.OptionAdapter.AddOptionHolder target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.root_item_poll_create, "method 'onViewClicked'");
    viewRootItem = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    PollCreateFragmentV2.OptionAdapter.AddOptionHolder target = this.target;
    // Unbinding works only once. A second call finds target already null and throws instead of
    // touching the cleared view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    viewRootItem.setOnClickListener(null);
    viewRootItem = null;
  }
}
