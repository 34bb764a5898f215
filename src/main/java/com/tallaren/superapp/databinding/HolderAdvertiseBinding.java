/*
 * Wraps the holder_advertise layout so callers reach seventeen child views through typed public
 * fields instead of repeated lookups. Either inflate overload builds the view tree and hands its
 * root to bind. bind looks up every child by id in a fixed order and only then calls the private
 * constructor. A binding therefore exists only when all seventeen children were found; otherwise
 * bind throws and returns nothing. The fields are final, so a binding stays tied to the one view
 * tree it was built from.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.ui.imageview.SelectableRoundedImageView;

public final class HolderAdvertiseBinding implements ViewBinding {
  /**
   * Held privately and exposed only through getRoot; it is the same view that was passed to bind,
   * cast to LinearLayout.
   */
  private final LinearLayout rootView;

  /**
   * The only action image typed as SelectableRoundedImageView; the other four are
   * AppCompatImageView.
   */
  public final SelectableRoundedImageView imgFirstAction;

  public final AppCompatImageView imgFiveAction;

  public final AppCompatImageView imgFourAction;

  public final AppCompatImageView imgSecondAction;

  public final AppCompatImageView imgThirdAction;

  public final RelativeLayout layoutFirstAction;

  public final RelativeLayout layoutFiveAction;

  public final RelativeLayout layoutFourAction;

  public final RelativeLayout layoutSecondAction;

  public final RelativeLayout layoutThirdAction;

  public final TextView tvwFirstActionDes;

  public final TextView tvwFirstActionTitle;

  public final TextView tvwFiveActionTitle;

  public final TextView tvwFourActionTitle;

  public final TextView tvwSecondActionTitle;

  public final TextView tvwThirdActionTitle;

  /**
   * Typed as plain View, so any view class under this id is accepted.
   */
  public final View viewDividerFirstAction;

  /**
   * Private so that only bind can create instances, after every lookup has returned non-null;
   * callers can rely on all public fields being set.
   */
  private HolderAdvertiseBinding(LinearLayout rootView,
      SelectableRoundedImageView imgFirstAction,
      AppCompatImageView imgFiveAction, AppCompatImageView imgFourAction,
      AppCompatImageView imgSecondAction, AppCompatImageView imgThirdAction,
      RelativeLayout layoutFirstAction, RelativeLayout layoutFiveAction,
      RelativeLayout layoutFourAction, RelativeLayout layoutSecondAction,
      RelativeLayout layoutThirdAction, TextView tvwFirstActionDes,
      TextView tvwFirstActionTitle, TextView tvwFiveActionTitle,
      TextView tvwFourActionTitle, TextView tvwSecondActionTitle,
      TextView tvwThirdActionTitle, View viewDividerFirstAction) {
    this.rootView = rootView;
    this.imgFirstAction = imgFirstAction;
    this.imgFiveAction = imgFiveAction;
    this.imgFourAction = imgFourAction;
    this.imgSecondAction = imgSecondAction;
    this.imgThirdAction = imgThirdAction;
    this.layoutFirstAction = layoutFirstAction;
    this.layoutFiveAction = layoutFiveAction;
    this.layoutFourAction = layoutFourAction;
    this.layoutSecondAction = layoutSecondAction;
    this.layoutThirdAction = layoutThirdAction;
    this.tvwFirstActionDes = tvwFirstActionDes;
    this.tvwFirstActionTitle = tvwFirstActionTitle;
    this.tvwFiveActionTitle = tvwFiveActionTitle;
    this.tvwFourActionTitle = tvwFourActionTitle;
    this.tvwSecondActionTitle = tvwSecondActionTitle;
    this.tvwThirdActionTitle = tvwThirdActionTitle;
    this.viewDividerFirstAction = viewDividerFirstAction;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so no container supplies layout parameters for the root and the
   * result is not attached anywhere.
   */
  public static HolderAdvertiseBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static HolderAdvertiseBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Always passes attachToRoot false, so the parent is used only to build layout parameters for
    // the root. Attaching is done separately below, so inflate returns root rather than the
    // parent.
    View root = inflater.inflate(AppResources.layout.holder_advertise, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attaching, so if a child view is missing, the exception is thrown with
    // root already added to parent.
    return bind(root);
  }

  /**
   * Also callable on a view tree inflated elsewhere; rootView must be a LinearLayout, or the cast
   * in the constructor call fails.
   */
  public static HolderAdvertiseBinding bind(View rootView) {
    // Any missing child view breaks out with its id, which is reported below.
    int id;
    // Lookups stop at the first miss, so only that view is reported: with both img_five_action and
    // tvw_third_action_title absent, the error names img_five_action.
    missingId: {
      id = AppResources.id.img_first_action;
      // findChildViewById searches below rootView, and its result is cast to the declared type. A
      // view of another class under this id throws ClassCastException here rather than breaking
      // out.
      SelectableRoundedImageView imgFirstAction = ViewBindings.findChildViewById(rootView, id);
      if (imgFirstAction == null) {
        break missingId;
      }

      id = AppResources.id.img_five_action;
      AppCompatImageView imgFiveAction = ViewBindings.findChildViewById(rootView, id);
      if (imgFiveAction == null) {
        break missingId;
      }

      id = AppResources.id.img_four_action;
      AppCompatImageView imgFourAction = ViewBindings.findChildViewById(rootView, id);
      if (imgFourAction == null) {
        break missingId;
      }

      id = AppResources.id.img_second_action;
      AppCompatImageView imgSecondAction = ViewBindings.findChildViewById(rootView, id);
      if (imgSecondAction == null) {
        break missingId;
      }

      id = AppResources.id.img_third_action;
      AppCompatImageView imgThirdAction = ViewBindings.findChildViewById(rootView, id);
      if (imgThirdAction == null) {
        break missingId;
      }

      id = AppResources.id.layout_first_action;
      RelativeLayout layoutFirstAction = ViewBindings.findChildViewById(rootView, id);
      if (layoutFirstAction == null) {
        break missingId;
      }

      id = AppResources.id.layout_five_action;
      RelativeLayout layoutFiveAction = ViewBindings.findChildViewById(rootView, id);
      if (layoutFiveAction == null) {
        break missingId;
      }

      id = AppResources.id.layout_four_action;
      RelativeLayout layoutFourAction = ViewBindings.findChildViewById(rootView, id);
      if (layoutFourAction == null) {
        break missingId;
      }

      id = AppResources.id.layout_second_action;
      RelativeLayout layoutSecondAction = ViewBindings.findChildViewById(rootView, id);
      if (layoutSecondAction == null) {
        break missingId;
      }

      id = AppResources.id.layout_third_action;
      RelativeLayout layoutThirdAction = ViewBindings.findChildViewById(rootView, id);
      if (layoutThirdAction == null) {
        break missingId;
      }

      id = AppResources.id.tvw_first_action_des;
      TextView tvwFirstActionDes = ViewBindings.findChildViewById(rootView, id);
      if (tvwFirstActionDes == null) {
        break missingId;
      }

      id = AppResources.id.tvw_first_action_title;
      TextView tvwFirstActionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvwFirstActionTitle == null) {
        break missingId;
      }

      id = AppResources.id.tvw_five_action_title;
      TextView tvwFiveActionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvwFiveActionTitle == null) {
        break missingId;
      }

      id = AppResources.id.tvw_four_action_title;
      TextView tvwFourActionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvwFourActionTitle == null) {
        break missingId;
      }

      id = AppResources.id.tvw_second_action_title;
      TextView tvwSecondActionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvwSecondActionTitle == null) {
        break missingId;
      }

      id = AppResources.id.tvw_third_action_title;
      TextView tvwThirdActionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvwThirdActionTitle == null) {
        break missingId;
      }

      id = AppResources.id.view_divider_first_action;
      View viewDividerFirstAction = ViewBindings.findChildViewById(rootView, id);
      if (viewDividerFirstAction == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded; the cast throws ClassCastException if
      // the inflated root is not a LinearLayout.
      return new HolderAdvertiseBinding((LinearLayout) rootView, imgFirstAction, imgFiveAction,
          imgFourAction, imgSecondAction, imgThirdAction, layoutFirstAction, layoutFiveAction,
          layoutFourAction, layoutSecondAction, layoutThirdAction, tvwFirstActionDes,
          tvwFirstActionTitle, tvwFiveActionTitle, tvwFourActionTitle, tvwSecondActionTitle,
          tvwThirdActionTitle, viewDividerFirstAction);
    }
    // getResourceName turns the integer id into its package:type/entry name, so the message reads
    // like Missing required view with ID: <package>:id/img_five_action.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown so that callers see a failure instead of a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
