/*
 * Binds the views of a PollDetailFragmentV2 layout into the fragment's fields and routes three of
 * them to its click handlers. The constructor looks up each required view by id under the given
 * source view and casts it to the field's type, using ButterKnife's Utils helpers. Three views
 * (close, add and retry) also get a click listener that forwards to a fragment method, and those
 * views are kept in fields of this object. unbind() clears every fragment field, removes the three
 * listeners and may run only once.
 */
package com.lordenix.kakoak.fragment.message;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lordenix.kakoak.ui.ProgressLoading;
import com.tallaren.superapp.R;

public class PollDetailFragmentV2_ViewBinding implements Unbinder {

  /**
   * Fragment whose fields are filled in here; unbind() sets this back to null, and that null is
   * how a second unbind is detected.
   */
  private PollDetailFragmentV2 target;
  /**
   * Views kept only so unbind() can remove the click listeners attached in the constructor.
   */
  private View ivCloseView;
  private View tvAddView;
  private View emptyRetryButtonView;

  public PollDetailFragmentV2_ViewBinding(final PollDetailFragmentV2 target, View source) {
    this.target = target;

    // Reused for each view that needs both a typed field and a click listener.
    View view;
    target.ivPoll = Utils.findRequiredViewAsType(source, R.id.iv_poll, "field 'ivPoll'",
        ImageView.class);
    target.tvPollOwner = Utils.findRequiredViewAsType(source, R.id.tv_poll_owner, "field 'tvPollOwner'",
        TextView.class);
    target.tvPollStatus = Utils.findRequiredViewAsType(source, R.id.tv_poll_status, "field 'tvPollStatus'",
        TextView.class);
    target.tvPollName = Utils.findRequiredViewAsType(source, R.id.tv_poll_name, "field 'tvPollName'",
        TextView.class);
    target.recPoll = Utils.findRequiredViewAsType(source, R.id.rec_poll, "field 'recPoll'",
        RecyclerView.class);
    target.llAnonymous = Utils.findRequiredViewAsType(source, R.id.ll_anonymous, "field 'llAnonymous'",
        LinearLayout.class);
    target.tvExpire = Utils.findRequiredViewAsType(source, R.id.tv_expire, "field 'tvExpire'",
        TextView.class);
    target.llExpire = Utils.findRequiredViewAsType(source, R.id.ll_expire, "field 'llExpire'",
        LinearLayout.class);
    // The untyped view is fetched first because it is needed both for the cast into the field and
    // for attaching the listener.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onIvCloseClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'",
        ImageView.class);
    ivCloseView = view;
    // ButterKnife's debouncing listener ignores clicks that arrive again before the previous click
    // has been handled, so a quick double tap calls onIvCloseClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onIvCloseClicked();
      }
    });
    target.etAdd = Utils.findRequiredViewAsType(source, R.id.et_add, "field 'etAdd'",
        EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'onTvAddClicked'");
    target.tvAdd = Utils.castView(view, R.id.tv_add, "field 'tvAdd'",
        TextView.class);
    tvAddView = view;
    // Same pattern as the close button: the typed field, the stored view and a debounced forward
    // to onTvAddClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTvAddClicked();
      }
    });
    target.llAddVote = Utils.findRequiredViewAsType(source, R.id.ll_add_vote, "field 'llAddVote'",
        LinearLayout.class);
    target.progressLoading = Utils.findRequiredViewAsType(source, R.id.progress_loading, "field 'progressLoading'",
        ProgressLoading.class);
    target.emptyProgress = Utils.findRequiredViewAsType(source, R.id.empty_progress, "field 'emptyProgress'",
        ProgressLoading.class);
    target.emptyText = Utils.findRequiredViewAsType(source, R.id.empty_text, "field 'emptyText'",
        TextView.class);
    target.emptyRetryText1 = Utils.findRequiredViewAsType(source, R.id.empty_retry_text1, "field 'emptyRetryText1'",
        TextView.class);
    target.emptyRetryText2 = Utils.findRequiredViewAsType(source, R.id.empty_retry_text2, "field 'emptyRetryText2'",
        TextView.class);
    view = Utils.findRequiredView(source, R.id.empty_retry_button, "field 'emptyRetryButton' and method 'onEmptyRetryButtonClicked'");
    target.emptyRetryButton = Utils.castView(view, R.id.empty_retry_button, "field 'emptyRetryButton'",
        ImageView.class);
    emptyRetryButtonView = view;
    // Retry in the empty state forwards to onEmptyRetryButtonClicked through a debounced listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onEmptyRetryButtonClicked();
      }
    });
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyLayout'",
        LinearLayout.class);
    target.frameEmpty = Utils.findRequiredViewAsType(source, R.id.frame_empty, "field 'frameEmpty'",
        LinearLayout.class);
    target.frameContent = Utils.findRequiredViewAsType(source, R.id.frame_content, "field 'frameContent'",
        NestedScrollView.class);
    target.ivMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'ivMore'",
        ImageView.class);
  }

  @Override
  public void unbind() {
    PollDetailFragmentV2 target = this.target;
    // Guards against a second unbind; the fragment reference is read into a local before the field
    // is nulled, so the code below can still clear its fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPoll = null;
    target.tvPollOwner = null;
    target.tvPollStatus = null;
    target.tvPollName = null;
    target.recPoll = null;
    target.llAnonymous = null;
    target.tvExpire = null;
    target.llExpire = null;
    target.ivClose = null;
    target.etAdd = null;
    target.tvAdd = null;
    target.llAddVote = null;
    target.progressLoading = null;
    target.emptyProgress = null;
    target.emptyText = null;
    target.emptyRetryText1 = null;
    target.emptyRetryText2 = null;
    target.emptyRetryButton = null;
    target.emptyLayout = null;
    target.frameEmpty = null;
    target.frameContent = null;
    target.ivMore = null;

    // Listeners are detached through the stored views rather than the fragment fields, because the
    // fragment fields were just set to null.
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    tvAddView.setOnClickListener(null);
    tvAddView = null;
    emptyRetryButtonView.setOnClickListener(null);
    emptyRetryButtonView = null;
  }
}
