/*
 * Binds the views of a layout to fields of VideoChannelFragment and connects two click handlers,
 * then clears all of it in unbind. The constructor looks up each view by id under source and casts
 * it to the field's type; ButterKnife's Utils throws if an id is missing or the type is wrong, and
 * the quoted description names the field in that error. The upload and retry views are also kept
 * here so unbind can detach their listeners. unbind may run only once, and a second call throws.
 */
package com.lordenix.kakoak.ui.tabvideo.channelDetail.video;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lordenix.kakoak.ui.ProgressLoading;
import com.lordenix.kakoak.ui.roundview.RoundTextView;
import com.tallaren.superapp.R;

public class VideoChannelFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind, where it is set to null; that null is how a repeated unbind
   * is detected.
   */
  private VideoChannelFragment target;

  /**
   * Kept separately from the fragment's fields because unbind nulls those fields before it removes
   * these listeners.
   */
  private View btnUploadView;
  private View emptyRetryButtonView;

  public VideoChannelFragment_ViewBinding(final VideoChannelFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.emptyProgress = Utils.findRequiredViewAsType(source, R.id.empty_progress, "field 'emptyProgress'", ProgressLoading.class);
    target.tvEmptyTitle = Utils.findRequiredViewAsType(source, R.id.tvEmptyTitle, "field 'tvEmptyTitle'", TextView.class);
    target.tvEmptyDes = Utils.findRequiredViewAsType(source, R.id.tvEmptyDes, "field 'tvEmptyDes'", TextView.class);
    target.icEmpty = Utils.findRequiredViewAsType(source, R.id.icEmpty, "field 'icEmpty'", ImageView.class);
    // Looked up as a plain View first because the same view gets both the field and a click
    // listener, so the error text names the handler method as well.
    view = Utils.findRequiredView(source, R.id.btnUpload, "field 'btnUpload' and method 'onBtnUploadClicked'");
    target.btnUpload = Utils.castView(view, R.id.btnUpload, "field 'btnUpload'", RoundTextView.class);
    btnUploadView = view;
    // The debouncing listener drops a click that arrives while an earlier one is still being
    // handled, so a quick double tap calls onBtnUploadClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBtnUploadClicked();
      }
    });
    target.emptyRetryText1 = Utils.findRequiredViewAsType(source, R.id.empty_retry_text1, "field 'emptyRetryText1'", TextView.class);
    target.emptyRetryText2 = Utils.findRequiredViewAsType(source, R.id.empty_retry_text2, "field 'emptyRetryText2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.empty_retry_button, "field 'emptyRetryButton' and method 'onEmptyRetryButtonClicked'");
    target.emptyRetryButton = Utils.castView(view, R.id.empty_retry_button, "field 'emptyRetryButton'", ImageView.class);
    emptyRetryButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onEmptyRetryButtonClicked();
      }
    });
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyLayout'", LinearLayout.class);
    target.frameEmpty = Utils.findRequiredViewAsType(source, R.id.frame_empty, "field 'frameEmpty'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The field is copied and then nulled before any other work, so a second call fails the null
    // check.
    VideoChannelFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.emptyProgress = null;
    target.tvEmptyTitle = null;
    target.tvEmptyDes = null;
    target.icEmpty = null;
    target.btnUpload = null;
    target.emptyRetryText1 = null;
    target.emptyRetryText2 = null;
    target.emptyRetryButton = null;
    target.emptyLayout = null;
    target.frameEmpty = null;

    // Removing the listeners breaks the views' hold on the anonymous listeners, which capture the
    // fragment.
    btnUploadView.setOnClickListener(null);
    btnUploadView = null;
    emptyRetryButtonView.setOnClickListener(null);
    emptyRetryButtonView = null;
  }
}
