/*
 * Connects SecurityDetailFragment's view fields to the views in an inflated layout and sends
 * clicks on the three footer action buttons to its onClickView method. The constructor looks up
 * every view by id and throws when a required one is missing. unbind reverses that work. The
 * footer buttons are also kept in this object so that unbind can detach their listeners after it
 * has cleared the fragment's own fields.
 */
package com.lordenix.kakoak.module.security.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallaren.superapp.R;

public class SecurityDetailFragment_ViewBinding implements Unbinder {
  /**
   * Fragment that receives the views. It is null after unbind, and that is how a second unbind is
   * detected.
   */
  private SecurityDetailFragment target;

  /**
   * Kept apart from target.btnActionFooter01 so its listener can still be removed in unbind after
   * the target's field has been nulled.
   */
  private View footerButton01;

  private View footerButton02;

  private View footerButton03;

  /**
   * Every lookup uses findRequiredView or findRequiredViewAsType. A layout that lacks one of these
   * ids, or holds a view of the wrong class, therefore fails here instead of leaving a null field.
   * The string argument names the field in that error.
   */
  public SecurityDetailFragment_ViewBinding(final SecurityDetailFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.noDataView = Utils.findRequiredView(source, R.id.layout_no_data, "field 'noDataView'");
    target.iconNoData = Utils.findRequiredViewAsType(source, R.id.icon_no_data, "field 'iconNoData'", ImageView.class);
    target.tvTitleNoData = Utils.findRequiredViewAsType(source, R.id.tv_title_no_data, "field 'tvTitleNoData'", TextView.class);
    target.tvDescNoData = Utils.findRequiredViewAsType(source, R.id.tv_description_no_data, "field 'tvDescNoData'", TextView.class);
    target.viewActionFooter = Utils.findRequiredView(source, R.id.layout_action_footer, "field 'viewActionFooter'");
    // Reused for each footer button: the view is stored in the target field, kept in this object
    // and given the click listener.
    View view;
    view = Utils.findRequiredView(source, R.id.button_action_footer_01, "field 'btnActionFooter01' and method 'onClickView'");
    target.btnActionFooter01 = view;
    footerButton01 = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a double tap reaches
    // onClickView once. The listener captures target, which is why unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickView(clicked);
      }
    });
    target.ivIconActionFooter01 = Utils.findRequiredViewAsType(source, R.id.icon_action_footer_01, "field 'ivIconActionFooter01'", ImageView.class);
    target.tvTitleActionFooter01 = Utils.findRequiredViewAsType(source, R.id.tv_title_action_footer_01, "field 'tvTitleActionFooter01'", TextView.class);
    view = Utils.findRequiredView(source, R.id.button_action_footer_02, "field 'btnActionFooter02' and method 'onClickView'");
    target.btnActionFooter02 = view;
    footerButton02 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickView(clicked);
      }
    });
    target.ivIconActionFooter02 = Utils.findRequiredViewAsType(source, R.id.icon_action_footer_02, "field 'ivIconActionFooter02'", ImageView.class);
    target.tvTitleActionFooter02 = Utils.findRequiredViewAsType(source, R.id.tv_title_action_footer_02, "field 'tvTitleActionFooter02'", TextView.class);
    view = Utils.findRequiredView(source, R.id.button_action_footer_03, "field 'btnActionFooter03' and method 'onClickView'");
    target.btnActionFooter03 = view;
    footerButton03 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickView(clicked);
      }
    });
    target.ivIconActionFooter03 = Utils.findRequiredViewAsType(source, R.id.icon_action_footer_03, "field 'ivIconActionFooter03'", ImageView.class);
    target.tvTitleActionFooter03 = Utils.findRequiredViewAsType(source, R.id.tv_title_action_footer_03, "field 'tvTitleActionFooter03'", TextView.class);
  }

  /**
   * Must be called at most once, because a second call throws once target is null. Clearing the
   * fields stops the fragment from holding views of a destroyed layout.
   */
  @Override
  public void unbind() {
    SecurityDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.noDataView = null;
    target.iconNoData = null;
    target.tvTitleNoData = null;
    target.tvDescNoData = null;
    target.viewActionFooter = null;
    target.btnActionFooter01 = null;
    target.ivIconActionFooter01 = null;
    target.tvTitleActionFooter01 = null;
    target.btnActionFooter02 = null;
    target.ivIconActionFooter02 = null;
    target.tvTitleActionFooter02 = null;
    target.btnActionFooter03 = null;
    target.ivIconActionFooter03 = null;
    target.tvTitleActionFooter03 = null;

    // Detaching the listeners drops each view's reference to its anonymous listener, and through
    // that listener to the fragment.
    footerButton01.setOnClickListener(null);
    footerButton01 = null;
    footerButton02.setOnClickListener(null);
    footerButton02 = null;
    footerButton03.setOnClickListener(null);
    footerButton03 = null;
  }
}
