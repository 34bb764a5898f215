/*
 * Binds the activity_share_account layout, a RelativeLayout root with nine required children: two
 * buttons, a ProgressLoading, two CircleImageViews, two LinearLayouts, a TextView and a Toolbar.
 * Either inflate overload inflates the layout, optionally attaches it, and passes the root to
 * bind. bind finds each child by id in a fixed order and returns a binding whose public fields are
 * all non-null. The first id it cannot find aborts the search, and a NullPointerException carries
 * that id's resource name.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.ui.ProgressLoading;
import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityShareAccountBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot. bind casts the root to RelativeLayout, so a layout with
   * another root type fails there with a ClassCastException.
   */
  private final RelativeLayout rootView;

  public final Button btnAccept;

  public final Button btnSkip;

  public final ProgressLoading loadingProgressbar;

  public final CircleImageView otherAppIcon;

  public final LinearLayout shareAccBtnLl;

  public final LinearLayout shareAccDetailLl;

  public final TextView shareAccountContentTxt;

  public final Toolbar toolBar;

  public final CircleImageView userLordenixAvatar;

  private ActivityShareAccountBinding(RelativeLayout rootView, Button btnAccept,
      Button btnSkip, ProgressLoading loadingProgressbar,
      CircleImageView otherAppIcon, LinearLayout shareAccBtnLl,
      LinearLayout shareAccDetailLl, TextView shareAccountContentTxt,
      Toolbar toolBar, CircleImageView userLordenixAvatar) {
    this.rootView = rootView;
    this.btnAccept = btnAccept;
    this.btnSkip = btnSkip;
    this.loadingProgressbar = loadingProgressbar;
    this.otherAppIcon = otherAppIcon;
    this.shareAccBtnLl = shareAccBtnLl;
    this.shareAccDetailLl = shareAccDetailLl;
    this.shareAccountContentTxt = shareAccountContentTxt;
    this.toolBar = toolBar;
    this.userLordenixAvatar = userLordenixAvatar;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ActivityShareAccountBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityShareAccountBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent gives the root layout params suited to that container.
    // Attaching stays false here so that addView below is the only attach step, and a null parent
    // is allowed only when attachToParent is false.
    View root = inflater.inflate(AppResources.layout.activity_share_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityShareAccountBinding bind(View rootView) {
    // A missing child view breaks out with its id, which names it in the exception below.
    int id;
    missingId: {
      id = AppResources.id.btn_accept;
      // findChildViewById looks among the views under rootView's children and returns null when
      // the id is absent, which routes to the exception. A view found under the id but of a
      // different type fails this cast with a ClassCastException instead.
      Button btnAccept = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnAccept == null) {
        break missingId;
      }

      id = AppResources.id.btn_skip;
      Button btnSkip = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnSkip == null) {
        break missingId;
      }

      id = AppResources.id.loading_progressbar;
      ProgressLoading loadingProgressbar = (ProgressLoading) ViewBindings.findChildViewById(rootView, id);
      if (loadingProgressbar == null) {
        break missingId;
      }

      id = AppResources.id.other_app_icon;
      CircleImageView otherAppIcon = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (otherAppIcon == null) {
        break missingId;
      }

      id = AppResources.id.share_acc_btn_ll;
      LinearLayout shareAccBtnLl = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (shareAccBtnLl == null) {
        break missingId;
      }

      id = AppResources.id.share_acc_detail_ll;
      LinearLayout shareAccDetailLl = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (shareAccDetailLl == null) {
        break missingId;
      }

      id = AppResources.id.share_account_content_txt;
      TextView shareAccountContentTxt = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (shareAccountContentTxt == null) {
        break missingId;
      }

      id = AppResources.id.tool_bar;
      Toolbar toolBar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      // Looked up last, so when several views are missing the message names the earliest in this
      // order. For example, with btn_skip and user_lordenix_avatar both absent it reports
      // btn_skip.
      id = AppResources.id.user_lordenix_avatar;
      CircleImageView userLordenixAvatar = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (userLordenixAvatar == null) {
        break missingId;
      }

      // Reached only after all nine lookups returned non-null views, so no field of the result is
      // null.
      return new ActivityShareAccountBinding((RelativeLayout) rootView, btnAccept, btnSkip,
          loadingProgressbar, otherAppIcon, shareAccBtnLl, shareAccDetailLl, shareAccountContentTxt,
          toolBar, userLordenixAvatar);
    }
    // id still holds the value of the lookup that failed. getResourceName turns it into the
    // package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
