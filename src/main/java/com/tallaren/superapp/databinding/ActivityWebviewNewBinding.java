/*
 * Gives typed access to the web content screen. It covers a WebView, a SwipyRefreshLayout, toolbar
 * and close buttons, sponsor and payment views, and three included layouts that are exposed as
 * their own binding objects. bind looks up each id in a fixed order and throws on the first absent
 * one. For an include, it hands the found view to that layout's own bind. The constructor runs
 * only after every step succeeds, and both inflate overloads end in bind.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.R;
import com.tallaren.superapp.ui.SwipyRefresh.SwipyRefreshLayout;

public final class ActivityWebviewNewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView buttonBack;

  @NonNull
  public final AppCompatImageView buttonClose;

  @NonNull
  public final TextView buttonClosePayment;

  @NonNull
  public final AppCompatImageView buttonCloseTopLeft;

  @NonNull
  public final AppCompatImageView buttonCloseTopRight;

  @NonNull
  public final AppCompatImageView buttonOption;

  @NonNull
  public final Button buttonSponsor;

  /**
   * Same binding type as layoutTopAds but a separate instance, bound to a different view, so
   * changes through one do not touch the other.
   */
  @NonNull
  public final AdsLordenixLayoutBinding layoutBottomAds;

  /**
   * Holds the binding object for the include, not its root view. Its inner views are reached
   * through this object's own fields.
   */
  @NonNull
  public final IncludeBoxCommentBinding layoutBoxComment;

  @NonNull
  public final FrameLayout layoutContainer;

  @NonNull
  public final RelativeLayout layoutContent;

  @NonNull
  public final View layoutExpandLeft;

  @NonNull
  public final View layoutExpandRight;

  @NonNull
  public final View layoutExpandTop;

  @NonNull
  public final RelativeLayout layoutPayment;

  /**
   * Refers to the same object as rootView, because bind fills both from the root.
   */
  @NonNull
  public final RelativeLayout layoutRoot;

  @NonNull
  public final LinearLayout layoutSponsor;

  @NonNull
  public final RelativeLayout layoutToolbar;

  @NonNull
  public final AdsLordenixLayoutBinding layoutTopAds;

  @NonNull
  public final ProgressBar progressLoading;

  /**
   * The custom refresh container from the app's own ui package. The view under refresh_layout must
   * be that class or a subclass of it.
   */
  @NonNull
  public final SwipyRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvSponsorTimeout;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final WebView webView;

  /**
   * Receives finished binding objects for the three includes rather than raw views, so the
   * includes have already been bound when this runs.
   */
  private ActivityWebviewNewBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView buttonBack, @NonNull AppCompatImageView buttonClose,
      @NonNull TextView buttonClosePayment, @NonNull AppCompatImageView buttonCloseTopLeft,
      @NonNull AppCompatImageView buttonCloseTopRight, @NonNull AppCompatImageView buttonOption,
      @NonNull Button buttonSponsor, @NonNull AdsLordenixLayoutBinding layoutBottomAds,
      @NonNull IncludeBoxCommentBinding layoutBoxComment, @NonNull FrameLayout layoutContainer,
      @NonNull RelativeLayout layoutContent, @NonNull View layoutExpandLeft,
      @NonNull View layoutExpandRight, @NonNull View layoutExpandTop,
      @NonNull RelativeLayout layoutPayment, @NonNull RelativeLayout layoutRoot,
      @NonNull LinearLayout layoutSponsor, @NonNull RelativeLayout layoutToolbar,
      @NonNull AdsLordenixLayoutBinding layoutTopAds, @NonNull ProgressBar progressLoading,
      @NonNull SwipyRefreshLayout refreshLayout, @NonNull TextView tvSponsorTimeout,
      @NonNull TextView tvTitle, @NonNull WebView webView) {
    this.rootView = rootView;
    this.buttonBack = buttonBack;
    this.buttonClose = buttonClose;
    this.buttonClosePayment = buttonClosePayment;
    this.buttonCloseTopLeft = buttonCloseTopLeft;
    this.buttonCloseTopRight = buttonCloseTopRight;
    this.buttonOption = buttonOption;
    this.buttonSponsor = buttonSponsor;
    this.layoutBottomAds = layoutBottomAds;
    this.layoutBoxComment = layoutBoxComment;
    this.layoutContainer = layoutContainer;
    this.layoutContent = layoutContent;
    this.layoutExpandLeft = layoutExpandLeft;
    this.layoutExpandRight = layoutExpandRight;
    this.layoutExpandTop = layoutExpandTop;
    this.layoutPayment = layoutPayment;
    this.layoutRoot = layoutRoot;
    this.layoutSponsor = layoutSponsor;
    this.layoutToolbar = layoutToolbar;
    this.layoutTopAds = layoutTopAds;
    this.progressLoading = progressLoading;
    this.refreshLayout = refreshLayout;
    this.tvSponsorTimeout = tvSponsorTimeout;
    this.tvTitle = tvTitle;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Builds the tree without a parent, leaving the caller to place getRoot() somewhere.
   */
  @NonNull
  public static ActivityWebviewNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, since addView is called on it directly.
   */
  @NonNull
  public static ActivityWebviewNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand after inflation, so bind always receives the layout root, not the
    // parent.
    View root = inflater.inflate(R.layout.activity_webview_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebviewNewBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing id is reported.
    int id;
    // Each break exits with id set to the view that just failed, and the code after the block
    // names it. A failure inside an include's own bind does not pass through this label.
    missingId: {
      id = R.id.button_back;
      AppCompatImageView buttonBack = ViewBindings.findChildViewById(rootView, id);
      if (buttonBack == null) {
        break missingId;
      }

      id = R.id.button_close;
      AppCompatImageView buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.button_close_payment;
      TextView buttonClosePayment = ViewBindings.findChildViewById(rootView, id);
      if (buttonClosePayment == null) {
        break missingId;
      }

      id = R.id.button_close_top_left;
      AppCompatImageView buttonCloseTopLeft = ViewBindings.findChildViewById(rootView, id);
      if (buttonCloseTopLeft == null) {
        break missingId;
      }

      id = R.id.button_close_top_right;
      AppCompatImageView buttonCloseTopRight = ViewBindings.findChildViewById(rootView, id);
      if (buttonCloseTopRight == null) {
        break missingId;
      }

      id = R.id.button_option;
      AppCompatImageView buttonOption = ViewBindings.findChildViewById(rootView, id);
      if (buttonOption == null) {
        break missingId;
      }

      id = R.id.button_sponsor;
      Button buttonSponsor = ViewBindings.findChildViewById(rootView, id);
      if (buttonSponsor == null) {
        break missingId;
      }

      id = R.id.layout_bottom_ads;
      // An include is first found as a plain View, because only its existence is checked at this
      // level.
      View layoutBottomAds = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomAds == null) {
        break missingId;
      }
      // Checks on the include's inner views are left to AdsLordenixLayoutBinding.bind. This method
      // only ensures the include's root is present.
      AdsLordenixLayoutBinding binding_layoutBottomAds = AdsLordenixLayoutBinding.bind(layoutBottomAds);

      id = R.id.layout_box_comment;
      View layoutBoxComment = ViewBindings.findChildViewById(rootView, id);
      if (layoutBoxComment == null) {
        break missingId;
      }
      // Same two-step pattern: the include's root is found here, and its contents are resolved by
      // IncludeBoxCommentBinding.bind.
      IncludeBoxCommentBinding binding_layoutBoxComment = IncludeBoxCommentBinding.bind(layoutBoxComment);

      id = R.id.layout_container;
      FrameLayout layoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainer == null) {
        break missingId;
      }

      id = R.id.layout_content;
      RelativeLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_expand_left;
      View layoutExpandLeft = ViewBindings.findChildViewById(rootView, id);
      if (layoutExpandLeft == null) {
        break missingId;
      }

      id = R.id.layout_expand_right;
      View layoutExpandRight = ViewBindings.findChildViewById(rootView, id);
      if (layoutExpandRight == null) {
        break missingId;
      }

      id = R.id.layout_expand_top;
      View layoutExpandTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutExpandTop == null) {
        break missingId;
      }

      id = R.id.layout_payment;
      RelativeLayout layoutPayment = ViewBindings.findChildViewById(rootView, id);
      if (layoutPayment == null) {
        break missingId;
      }

      // layoutRoot is the root view itself. findChildViewById searches only below the root, so the
      // root is taken by cast with no null check.
      RelativeLayout layoutRoot = (RelativeLayout) rootView;

      id = R.id.layout_sponsor;
      LinearLayout layoutSponsor = ViewBindings.findChildViewById(rootView, id);
      if (layoutSponsor == null) {
        break missingId;
      }

      id = R.id.layout_toolbar;
      RelativeLayout layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }

      id = R.id.layout_top_ads;
      View layoutTopAds = ViewBindings.findChildViewById(rootView, id);
      if (layoutTopAds == null) {
        break missingId;
      }
      // A second, independent bind of the same include type, producing its own binding object for
      // the top include.
      AdsLordenixLayoutBinding binding_layoutTopAds = AdsLordenixLayoutBinding.bind(layoutTopAds);

      id = R.id.progress_loading;
      ProgressBar progressLoading = ViewBindings.findChildViewById(rootView, id);
      if (progressLoading == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      // The result is cast to SwipyRefreshLayout on assignment. If refresh_layout belongs to
      // another class, this throws ClassCastException instead of reaching the missing-id report.
      SwipyRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_sponsor_timeout;
      TextView tvSponsorTimeout = ViewBindings.findChildViewById(rootView, id);
      if (tvSponsorTimeout == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Reached only when every lookup and nested bind has succeeded. The root is cast to
      // RelativeLayout, and the same object is passed as layoutRoot.
      return new ActivityWebviewNewBinding((RelativeLayout) rootView, buttonBack, buttonClose,
          buttonClosePayment, buttonCloseTopLeft, buttonCloseTopRight, buttonOption, buttonSponsor,
          binding_layoutBottomAds, binding_layoutBoxComment, layoutContainer, layoutContent,
          layoutExpandLeft, layoutExpandRight, layoutExpandTop, layoutPayment, layoutRoot,
          layoutSponsor, layoutToolbar, binding_layoutTopAds, progressLoading, refreshLayout,
          tvSponsorTimeout, tvTitle, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message names only the first absent id from this method's own lookups. Missing views
    // inside includes are reported by the nested bind calls instead.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
