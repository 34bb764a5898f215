/*
 * Binds the views of a CalloutGlobalFragment layout onto the fragment's fields, wires up click
 * handling, and later undoes both. The constructor looks up each required view by id inside the
 * source view and casts it to the field's type. For three buttons it also registers a debounced
 * listener that forwards each click to the fragment's onViewClicked. Those three views are kept in
 * this binding so that unbind can still detach their listeners after the fragment's fields are
 * cleared. unbind may run only once, because it nulls the target reference first and a second call
 * then throws.
 */
package com.lordenix.kakoak.fragment.avno;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lordenix.kakoak.ui.imageview.AspectImageView;
import com.lordenix.kakoak.ui.imageview.CircleImageView;
import com.lordenix.kakoak.ui.roundview.RoundTextView;
import com.tallaren.superapp.R;

public class CalloutGlobalFragment_ViewBinding implements Unbinder {
  /**
   * The fragment that receives the views. unbind sets it to null, and that null is how a repeated
   * unbind is detected.
   */
  private CalloutGlobalFragment target;

  /**
   * Kept only so that unbind can remove the listener from this view after the fragment's own
   * tvActive field has been nulled.
   */
  private View viewTvActive;

  private View viewTvTopUp;

  private View viewTvTransferMoney;

  public CalloutGlobalFragment_ViewBinding(final CalloutGlobalFragment target, View source) {
    this.target = target;

    // Reused for each of the three clickable views: the view is found once, cast into the fragment
    // field, remembered in this binding and given a listener.
    View view;
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'ivAvatar'", CircleImageView.class);
    target.tvAvatarName = Utils.findRequiredViewAsType(source, R.id.tvAvatarName, "field 'tvAvatarName'", TextView.class);
    target.frameAvatar = Utils.findRequiredViewAsType(source, R.id.frameAvatar, "field 'frameAvatar'", FrameLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvNumberAVNO = Utils.findRequiredViewAsType(source, R.id.tvNumberAVNO, "field 'tvNumberAVNO'", TextView.class);
    target.llInfoUser = Utils.findRequiredViewAsType(source, R.id.llInfoUser, "field 'llInfoUser'", LinearLayout.class);
    // The description string is the text used in the error when the required view is absent, so it
    // names both the field and the click method.
    view = Utils.findRequiredView(source, R.id.tvActive, "field 'tvActive' and method 'onViewClicked'");
    target.tvActive = Utils.castView(view, R.id.tvActive, "field 'tvActive'", RoundTextView.class);
    viewTvActive = view;
    // All three listeners call the same onViewClicked, so the fragment has to tell the buttons
    // apart from the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvAccountBalance = Utils.findRequiredViewAsType(source, R.id.tvAccountBalance, "field 'tvAccountBalance'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvTopUp, "field 'tvTopUp' and method 'onViewClicked'");
    target.tvTopUp = Utils.castView(view, R.id.tvTopUp, "field 'tvTopUp'", RoundTextView.class);
    viewTvTopUp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvTransferMoney, "field 'tvTransferMoney' and method 'onViewClicked'");
    target.tvTransferMoney = Utils.castView(view, R.id.tvTransferMoney, "field 'tvTransferMoney'", RoundTextView.class);
    viewTvTransferMoney = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rvInfoPackage = Utils.findRequiredViewAsType(source, R.id.rvInfoPackage, "field 'rvInfoPackage'", RecyclerView.class);
    target.viewParent = Utils.findRequiredViewAsType(source, R.id.view_parent, "field 'viewParent'", NestedScrollView.class);
    target.llInfoBalance = Utils.findRequiredViewAsType(source, R.id.llInfoBalance, "field 'llInfoBalance'", LinearLayout.class);
    target.ivBgCallOut = Utils.findRequiredViewAsType(source, R.id.ivBgCallOut, "field 'ivBgCallOut'", AspectImageView.class);
    target.ivBgAVNO = Utils.findRequiredViewAsType(source, R.id.ivBgAVNO, "field 'ivBgAVNO'", AspectImageView.class);
    target.rlBalanceTopUp = Utils.findRequiredViewAsType(source, R.id.rlBalanceTopUp, "field 'rlBalanceTopUp'", RelativeLayout.class);
    // dividerCenter is typed as a plain View, so it is found without a cast.
    target.dividerCenter = Utils.findRequiredView(source, R.id.divider_center, "field 'dividerCenter'");
  }

  @Override
  public void unbind() {
    CalloutGlobalFragment target = this.target;
    // Throwing here, rather than returning quietly, reports a second unbind as an error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAvatar = null;
    target.tvAvatarName = null;
    target.frameAvatar = null;
    target.tvName = null;
    target.tvNumberAVNO = null;
    target.llInfoUser = null;
    target.tvActive = null;
    target.tvAccountBalance = null;
    target.tvTopUp = null;
    target.tvTransferMoney = null;
    target.rvInfoPackage = null;
    target.viewParent = null;
    target.llInfoBalance = null;
    target.ivBgCallOut = null;
    target.ivBgAVNO = null;
    target.rlBalanceTopUp = null;
    target.dividerCenter = null;

    // Listeners are removed through the saved views because the matching fragment fields were
    // cleared just above.
    viewTvActive.setOnClickListener(null);
    viewTvActive = null;
    viewTvTopUp.setOnClickListener(null);
    viewTvTopUp = null;
    viewTvTransferMoney.setOnClickListener(null);
    viewTvTransferMoney = null;
  }
}
