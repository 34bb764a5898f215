/*
 * Finds the popup's close icon, title, looping pager, page indicator, content container and two
 * buttons in a source view, stores them in PopupIntro's fields, and sends clicks on the close icon
 * and both buttons to its single onViewClicked(View). The constructor binds everything at once.
 * unbind may then run once, clearing the fields and detaching the three listeners.
 */
package com.tallaren.superapp.ui.popup;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.asksira.loopingviewpager.LoopingViewPager;
import com.rd.PageIndicatorView;
import com.tallaren.superapp.R;
import com.tallaren.superapp.ui.roundview.RoundRelativeLayout;
import com.tallaren.superapp.ui.roundview.RoundTextView;

public class PopupIntro_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null and checks that to refuse a second call.
   */
  private PopupIntro target;

  /**
   * Kept here, as are the two fields below, so unbind can still reach each click view after the
   * target's own fields are nulled.
   */
  private View ivCloseView;

  private View btnDeeplinkView;

  private View btnDeeplinkNextView;

  public PopupIntro_ViewBinding(PopupIntro target, View source) {
    this.target = target;

    View view;
    // Throws with a message naming this field and method if source has no view with this id, so a
    // layout without it stops binding here instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.ivClose, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.ivClose, "field 'ivClose'", ImageView.class);
    ivCloseView = view;
    // The listener captures the constructor parameter target, not the field, so it keeps the popup
    // reachable until unbind removes it. All three views share onViewClicked, which has to tell
    // them apart by v's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.vpContent = Utils.findRequiredViewAsType(source, R.id.vpContent, "field 'vpContent'", LoopingViewPager.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", PageIndicatorView.class);
    target.rlContent = Utils.findRequiredViewAsType(source, R.id.rlContent, "field 'rlContent'", RoundRelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btnDeeplink, "field 'btnDeeplink' and method 'onViewClicked'");
    target.btnDeeplink = Utils.castView(view, R.id.btnDeeplink, "field 'btnDeeplink'", RoundTextView.class);
    btnDeeplinkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnDeeplinkNext, "field 'btnDeeplinkNext' and method 'onViewClicked'");
    target.btnDeeplinkNext = Utils.castView(view, R.id.btnDeeplinkNext, "field 'btnDeeplinkNext'", RoundTextView.class);
    btnDeeplinkNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    PopupIntro target = this.target;
    // A second unbind throws here, before anything is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClose = null;
    target.tvTitle = null;
    target.vpContent = null;
    target.indicator = null;
    target.rlContent = null;
    target.btnDeeplink = null;
    target.btnDeeplinkNext = null;

    // Detaching each listener drops the only path from these views back to the captured popup.
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    btnDeeplinkView.setOnClickListener(null);
    btnDeeplinkView = null;
    btnDeeplinkNextView.setOnClickListener(null);
    btnDeeplinkNextView = null;
  }
}
