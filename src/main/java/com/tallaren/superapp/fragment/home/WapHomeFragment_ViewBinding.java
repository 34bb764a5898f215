/*
 * Connects WapHomeFragment to its layout. The web view, refresh layout, header and toolbar views,
 * content containers and the three navigation buttons are found by id, checked against their
 * expected types and stored in the fragment's fields. The back icon and the two floating buttons
 * all forward clicks to the same onViewClicked, which receives the clicked view so the fragment
 * can tell them apart. unbind, called once, nulls every field and removes the three listeners; a
 * second call throws.
 */
package com.tallaren.superapp.fragment.home;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallaren.superapp.R;
import com.tallaren.superapp.ui.SwipyRefresh.SwipyRefreshLayout;
import com.tallaren.superapp.ui.view.HeaderFrameLayout;

public class WapHomeFragment_ViewBinding implements Unbinder {
  private WapHomeFragment target;

  /**
   * Only the three clickable views are kept, because only they have listeners that need removing.
   */
  private View viewIvBack, viewFabBack, viewFabForward;

  public WapHomeFragment_ViewBinding(final WapHomeFragment target, View source) {
    this.target = target;

    View view;
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    target.webviewSwipyLayout = Utils.findRequiredViewAsType(source, R.id.webview_swipy_layout, "field 'webviewSwipyLayout'", SwipyRefreshLayout.class);
    target.layoutProgress = Utils.findRequiredViewAsType(source, R.id.layout_progress, "field 'layoutProgress'", RelativeLayout.class);
    target.rlParent = Utils.findRequiredViewAsType(source, R.id.rlParent, "field 'rlParent'", RelativeLayout.class);
    // Fields bound with findRequiredView and no type stay plain View; typed lookups throw
    // IllegalStateException if the view has a different class.
    target.bgHeader = Utils.findRequiredView(source, R.id.bg_header, "field 'bgHeader'");
    target.headerTop = Utils.findRequiredViewAsType(source, R.id.headerTop, "field 'headerTop'", HeaderFrameLayout.class);
    target.statusBarHeight = Utils.findRequiredView(source, R.id.statusBarHeight, "field 'statusBarHeight'");
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // The listener is debounced, so a burst of taps on the back icon triggers a single
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passing v instead of a fixed id lets one handler serve ivBack, fabBack and fabForward.
        target.onViewClicked(v);
      }
    });
    target.homeAbTitle = Utils.findRequiredViewAsType(source, R.id.home_ab_title, "field 'homeAbTitle'", TextView.class);
    target.headerController = Utils.findRequiredViewAsType(source, R.id.headerController, "field 'headerController'", LinearLayout.class);
    target.viewDivider = Utils.findRequiredView(source, R.id.viewDivider, "field 'viewDivider'");
    target.radius = Utils.findRequiredView(source, R.id.radius, "field 'radius'");
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.ivLogo, "field 'ivLogo'", ImageView.class);
    target.rlContentView = Utils.findRequiredViewAsType(source, R.id.rlContentView, "field 'rlContentView'", RelativeLayout.class);
    target.customViewContainer = Utils.findRequiredViewAsType(source, R.id.custom_view_container, "field 'customViewContainer'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.fabBack, "field 'fabBack' and method 'onViewClicked'");
    target.fabBack = Utils.castView(view, R.id.fabBack, "field 'fabBack'", ImageView.class);
    viewFabBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fabForward, "field 'fabForward' and method 'onViewClicked'");
    target.fabForward = Utils.castView(view, R.id.fabForward, "field 'fabForward'", ImageView.class);
    viewFabForward = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    WapHomeFragment target = this.target;
    // Because this.target is cleared first, any later call throws instead of nulling the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;
    target.webview = null;
    target.webviewSwipyLayout = null;
    target.layoutProgress = null;
    target.rlParent = null;
    target.bgHeader = null;
    target.headerTop = null;
    target.statusBarHeight = null;
    target.ivBack = null;
    target.homeAbTitle = null;
    target.headerController = null;
    target.viewDivider = null;
    target.radius = null;
    target.ivLogo = null;
    target.rlContentView = null;
    target.customViewContainer = null;
    target.fabBack = null;
    target.fabForward = null;

    // The listener objects hold the target through the final constructor parameter, so they are
    // detached along with the fields.
    this.viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    this.viewFabBack.setOnClickListener(null);
    viewFabBack = null;
    this.viewFabForward.setOnClickListener(null);
    viewFabForward = null;
  }
}
