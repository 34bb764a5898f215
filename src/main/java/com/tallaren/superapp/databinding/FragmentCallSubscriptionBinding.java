/*
 * Binds the fragment_call_subscription layout, whose root is a ScrollView, to ten typed final
 * fields for its child views. The two inflate methods inflate the layout and hand it to bind, and
 * bind alone also accepts an existing view. bind looks up each child by id in a fixed order and
 * constructs the binding only when every one is found; otherwise it throws, naming the first
 * missing id. Several fields use custom view classes, so the layout's element types must match
 * these casts.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.ui.imageview.AspectImageView;
import com.tallaren.superapp.ui.roundview.RoundTextView;

import me.grantland.widget.AutofitTextView;

public final class FragmentCallSubscriptionBinding implements ViewBinding {
  /**
   * Private and typed as ScrollView; bind casts the root to this type only after all children are
   * found.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AspectImageView callSubscriptionBanner;

  /**
   * RoundTextView and AspectImageView are app widgets and AutofitTextView comes from a separate
   * library; a layout element of another class under these ids makes bind throw
   * ClassCastException.
   */
  @NonNull
  public final RoundTextView callSubscriptionFakeMoButton;

  @NonNull
  public final TextView callSubscriptionFakeMoDesc;

  @NonNull
  public final LinearLayout callSubscriptionFakeMoLayout;

  @NonNull
  public final TextView callSubscriptionMoreCalloutView;

  @NonNull
  public final AutofitTextView callSubscriptionRemain;

  @NonNull
  public final RoundTextView callSubscriptionUserChangeBtn;

  @NonNull
  public final RoundTextView callSubscriptionUserFreeBtn;

  @NonNull
  public final TextView callSubscriptionUserFreeDesc;

  @NonNull
  public final TextView callSubscriptionUserFreeName;

  /**
   * Only bind calls this, after checking every child, so no field is null; argument order must
   * match field order, since several neighbours share the TextView or RoundTextView type.
   */
  private FragmentCallSubscriptionBinding(@NonNull ScrollView rootView,
      @NonNull AspectImageView callSubscriptionBanner,
      @NonNull RoundTextView callSubscriptionFakeMoButton,
      @NonNull TextView callSubscriptionFakeMoDesc,
      @NonNull LinearLayout callSubscriptionFakeMoLayout,
      @NonNull TextView callSubscriptionMoreCalloutView,
      @NonNull AutofitTextView callSubscriptionRemain,
      @NonNull RoundTextView callSubscriptionUserChangeBtn,
      @NonNull RoundTextView callSubscriptionUserFreeBtn,
      @NonNull TextView callSubscriptionUserFreeDesc,
      @NonNull TextView callSubscriptionUserFreeName) {
    this.rootView = rootView;
    this.callSubscriptionBanner = callSubscriptionBanner;
    this.callSubscriptionFakeMoButton = callSubscriptionFakeMoButton;
    this.callSubscriptionFakeMoDesc = callSubscriptionFakeMoDesc;
    this.callSubscriptionFakeMoLayout = callSubscriptionFakeMoLayout;
    this.callSubscriptionMoreCalloutView = callSubscriptionMoreCalloutView;
    this.callSubscriptionRemain = callSubscriptionRemain;
    this.callSubscriptionUserChangeBtn = callSubscriptionUserChangeBtn;
    this.callSubscriptionUserFreeBtn = callSubscriptionUserFreeBtn;
    this.callSubscriptionUserFreeDesc = callSubscriptionUserFreeDesc;
    this.callSubscriptionUserFreeName = callSubscriptionUserFreeName;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCallSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root's layout params from the layout are not applied, and the view is
    // returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCallSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, but attaching stays false so that the inflated root, not
    // parent, is returned; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(AppResources.layout.fragment_call_subscription, parent, false);
    if (attachToParent) {
      // The view is added before bind runs, so a bind failure leaves it inside parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCallSubscriptionBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    // A break leaves the block for the throw below, and a full pass returns from inside it. For
    // example, if call_subscription_remain is absent, five lookups succeed, id becomes that
    // resource, its lookup yields null, and later ids are never checked.
    missingId: {
      id = AppResources.id.call_subscription_banner;
      AspectImageView callSubscriptionBanner = (AspectImageView) ViewBindings.findChildViewById(rootView, id);
      if (callSubscriptionBanner == null) {
        break missingId;
      }

      id = AppResources.id.call_subscription_fake_mo_button;
      RoundTextView callSubscriptionFakeMoButton = (RoundTextView) ViewBindings.findChildViewById(rootView, id);
      if (callSubscriptionFakeMoButton == null) {
        break missingId;
      }

      id = AppResources.id.call_subscription_fake_mo_desc;
      TextView callSubscriptionFakeMoDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (callSubscriptionFakeMoDesc == null) {
        break missingId;
      }

      id = AppResources.id.call_subscription_fake_mo_layout;
      LinearLayout callSubscriptionFakeMoLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (callSubscriptionFakeMoLayout == null) {
        break missingId;
      }

      id = AppResources.id.call_subscription_more_callout_view;
      TextView callSubscriptionMoreCalloutView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (callSubscriptionMoreCalloutView == null) {
        break missingId;
      }

      id = AppResources.id.call_subscription_remain;
      AutofitTextView callSubscriptionRemain = (AutofitTextView) ViewBindings.findChildViewById(rootView, id);
      if (callSubscriptionRemain == null) {
        break missingId;
      }

      id = AppResources.id.call_subscription_user_change_btn;
      RoundTextView callSubscriptionUserChangeBtn = (RoundTextView) ViewBindings.findChildViewById(rootView, id);
      if (callSubscriptionUserChangeBtn == null) {
        break missingId;
      }

      id = AppResources.id.call_subscription_user_free_btn;
      RoundTextView callSubscriptionUserFreeBtn = (RoundTextView) ViewBindings.findChildViewById(rootView, id);
      if (callSubscriptionUserFreeBtn == null) {
        break missingId;
      }

      id = AppResources.id.call_subscription_user_free_desc;
      TextView callSubscriptionUserFreeDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (callSubscriptionUserFreeDesc == null) {
        break missingId;
      }

      id = AppResources.id.call_subscription_user_free_name;
      TextView callSubscriptionUserFreeName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (callSubscriptionUserFreeName == null) {
        break missingId;
      }

      // Runs only after all ten lookups succeed; the ScrollView cast of the root is the last
      // check.
      return new FragmentCallSubscriptionBinding((ScrollView) rootView, callSubscriptionBanner,
          callSubscriptionFakeMoButton, callSubscriptionFakeMoDesc, callSubscriptionFakeMoLayout,
          callSubscriptionMoreCalloutView, callSubscriptionRemain, callSubscriptionUserChangeBtn,
          callSubscriptionUserFreeBtn, callSubscriptionUserFreeDesc, callSubscriptionUserFreeName);
    }
    // getResourceName gives the package-qualified name for id, and throws
    // Resources.NotFoundException if the id is not a resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
