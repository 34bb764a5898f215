/*
 * Binds ListDataPackagesActivity to its list screen: the recycler view, the empty-state views and
 * the title are looked up by id. The retry image and the back button get debounced listeners that
 * call onRestryClick and onBackClick. unbind nulls each field, detaches both listeners and throws
 * if it runs twice.
 */
package com.tallaren.superapp.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallaren.superapp.R;

public class ListDataPackagesActivity_ViewBinding implements Unbinder {
  private ListDataPackagesActivity target;

  /**
   * Kept only so unbind can remove the listeners, which reach the activity through target.
   */
  private View viewEmptyRetryButton;

  private View viewButtonBack;

  public ListDataPackagesActivity_ViewBinding(final ListDataPackagesActivity target,
      View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // progressEmpty and viewEmpty take no cast and stay plain View, so any view type under those
    // ids is accepted.
    target.progressEmpty = Utils.findRequiredView(source, R.id.empty_progress, "field 'progressEmpty'");
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.empty_text, "field 'tvEmpty'", TextView.class);
    target.tvEmptyRetry1 = Utils.findRequiredViewAsType(source, R.id.empty_retry_text1, "field 'tvEmptyRetry1'", TextView.class);
    target.tvEmptyRetry2 = Utils.findRequiredViewAsType(source, R.id.empty_retry_text2, "field 'tvEmptyRetry2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.empty_retry_button, "field 'btnEmptyRetry' and method 'onRestryClick'");
    target.btnEmptyRetry = Utils.castView(view, R.id.empty_retry_button, "field 'btnEmptyRetry'", ImageView.class);
    viewEmptyRetryButton = view;
    // The anonymous listener captures target directly, which is why the constructor parameter is
    // final.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRestryClick();
      }
    });
    target.viewEmpty = Utils.findRequiredView(source, R.id.empty_layout, "field 'viewEmpty'");
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The back button is bound only for its click, so no target field holds it and unbind just
    // detaches its listener.
    view = Utils.findRequiredView(source, R.id.button_back, "method 'onBackClick'");
    viewButtonBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
  }

  @Override
  public void unbind() {
    ListDataPackagesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the reference first means a second unbind hits the check above.
    this.target = null;

    target.recyclerView = null;
    target.progressEmpty = null;
    target.tvEmpty = null;
    target.tvEmptyRetry1 = null;
    target.tvEmptyRetry2 = null;
    target.btnEmptyRetry = null;
    target.viewEmpty = null;
    target.tvTitle = null;

    viewEmptyRetryButton.setOnClickListener(null);
    viewEmptyRetryButton = null;
    viewButtonBack.setOnClickListener(null);
    viewButtonBack = null;
  }
}
