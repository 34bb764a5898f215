/*
 * Connects SecurityFragment's view fields to an inflated layout. It sends clicks on the back
 * arrow, the scan button and the three tabs to onViewClicked, which tells them apart by view id.
 * Each required lookup throws when the layout lacks the id or the view has another class. The five
 * clickable views are also kept here so that unbind can remove their listeners after it clears the
 * fragment's fields.
 */
package com.lordenix.kakoak.module.security.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lordenix.kakoak.base.widget.LoadingView;
import com.lordenix.kakoak.ui.view.HeaderFrameLayout;
import com.tallaren.superapp.R;

public class SecurityFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which marks the bindings as cleared.
   */
  private SecurityFragment target;

  /**
   * Held so that unbind can still remove the listener after the fragment's ivBack field has been
   * nulled.
   */
  private View ivBackView;

  private View btnScanView;

  /**
   * The tabs have no field in the fragment, so these references are the only way to reach them and
   * detach their listeners.
   */
  private View tabSecurityCenterView;

  private View tabSpamView;

  private View tabFirewallView;

  public SecurityFragment_ViewBinding(final SecurityFragment target, View source) {
    this.target = target;

    target.headerController = Utils.findRequiredViewAsType(source, R.id.headerController, "field 'headerController'", LinearLayout.class);
    target.headerTop = Utils.findRequiredViewAsType(source, R.id.headerTop, "field 'headerTop'", HeaderFrameLayout.class);
    target.bgHeader = Utils.findRequiredView(source, R.id.bgHeader, "field 'bgHeader'");
    View view;
    // The view is looked up once as a plain View for the listener, then cast with castView for the
    // typed field. A view of the wrong class fails with the field named in the message.
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a double tap on back or scan
    // runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.statusBarHeight = Utils.findRequiredView(source, R.id.statusBarHeight, "field 'statusBarHeight'");
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle2'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tvDesc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.button_scan, "field 'btnScan' and method 'onViewClicked'");
    target.btnScan = Utils.castView(view, R.id.button_scan, "field 'btnScan'", TextView.class);
    btnScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, com.facebook.core.R.id.icon, "field 'ivIcon'", ImageView.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'loadingView'", LoadingView.class);
    target.loadingVulnerability = Utils.findRequiredView(source, R.id.loading_vulnerability, "field 'loadingVulnerability'");
    // Bound for its click only: the message names just the method because no field receives this
    // view.
    view = Utils.findRequiredView(source, R.id.tab_security_center, "method 'onViewClicked'");
    tabSecurityCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_spam, "method 'onViewClicked'");
    tabSpamView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_firewall, "method 'onViewClicked'");
    tabFirewallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  /**
   * A second call throws, since target is already null by then.
   */
  @Override
  public void unbind() {
    SecurityFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerController = null;
    target.headerTop = null;
    target.bgHeader = null;
    target.ivBack = null;
    target.statusBarHeight = null;
    target.tvTitle = null;
    target.tvTitle2 = null;
    target.tvDesc = null;
    target.btnScan = null;
    target.recyclerView = null;
    target.ivIcon = null;
    target.loadingView = null;
    target.loadingVulnerability = null;

    // Removing the listeners releases the anonymous classes that capture the fragment, so the
    // views no longer reference it.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    btnScanView.setOnClickListener(null);
    btnScanView = null;
    tabSecurityCenterView.setOnClickListener(null);
    tabSecurityCenterView = null;
    tabSpamView.setOnClickListener(null);
    tabSpamView = null;
    tabFirewallView.setOnClickListener(null);
    tabFirewallView = null;
  }
}
