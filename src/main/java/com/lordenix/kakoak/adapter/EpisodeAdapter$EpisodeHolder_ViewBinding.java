/*
 * Connects an EpisodeHolder to its inflated view. It looks up tv_episode, stores it as tvEpisode,
 * and sends debounced clicks on it to onViewClicked. unbind undoes this once by clearing the field
 * and the listener, and it throws if called again.
 */
package com.lordenix.kakoak.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallaren.superapp.R;

public class EpisodeAdapter$EpisodeHolder_ViewBinding implements Unbinder {
  private EpisodeAdapter.EpisodeHolder target;

  private View clickView;

  public EpisodeAdapter$EpisodeHolder_ViewBinding(EpisodeAdapter.EpisodeHolder target,
      View source) {
    this.target = target;

    View view;
    // The same view is both the bound field and the click source, so one lookup fills both, and
    // clickView keeps it so unbind can remove the listener.
    view = Utils.findRequiredView(source, R.id.tv_episode, "field 'tvEpisode' and method 'onViewClicked'");
    target.tvEpisode = Utils.castView(view, R.id.tv_episode, "field 'tvEpisode'", TextView.class);
    clickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    EpisodeAdapter.EpisodeHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvEpisode = null;

    clickView.setOnClickListener(null);
    clickView = null;
  }
}
