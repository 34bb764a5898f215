/*
 * Binds the waiting fragment's two text views and its RoundTextView, and wires that
 * RoundTextView's clicks to onViewClicked(). unbind clears the three fields, detaches the click
 * listener and throws if called a second time.
 */
package com.lordenix.kakoak.fragment.viettelIQ;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lordenix.kakoak.ui.roundview.RoundTextView;
import com.tallaren.superapp.R;

public class FlashViettelIQFragment_ViewBinding implements Unbinder {
  private FlashViettelIQFragment target;

  /**
   * Kept apart from the fragment's field, so unbind can still detach the listener after that field
   * is cleared.
   */
  private View howToPlayerView;

  public FlashViettelIQFragment_ViewBinding(final FlashViettelIQFragment target, View source) {
    this.target = target;

    View view;
    target.tvTitleCountDown = Utils.findRequiredViewAsType(source, R.id.tv_title_count_down, "field 'tvTitleCountDown'", TextView.class);
    target.tvTimeCountDown = Utils.findRequiredViewAsType(source, R.id.tv_time_count_down, "field 'tvTimeCountDown'", TextView.class);
    // The view is found untyped first and cast separately, because the same view serves both the
    // field and the click binding.
    view = Utils.findRequiredView(source, R.id.tv_how_to_player, "field 'tvHowToPlayer' and method 'onViewClicked'");
    target.tvHowToPlayer = Utils.castView(view, R.id.tv_how_to_player, "field 'tvHowToPlayer'", RoundTextView.class);
    howToPlayerView = view;
    // ButterKnife's debouncing listener drops clicks that arrive in quick succession, so a double
    // tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    FlashViettelIQFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleCountDown = null;
    target.tvTimeCountDown = null;
    target.tvHowToPlayer = null;

    // Detaching the listener drops its reference to the fragment through the captured target.
    howToPlayerView.setOnClickListener(null);
    howToPlayerView = null;
  }
}
