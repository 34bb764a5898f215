/*
 * Wraps the popup_intro layout so callers get its root RelativeLayout and six child views as typed
 * final fields, found once instead of through repeated findViewById calls. Both inflate overloads
 * end in bind, and bind is also the entry point when the view tree already exists. bind either
 * returns a binding with every field filled or throws, so no field is null afterwards. The object
 * holds only these view references and keeps no other state.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.asksira.loopingviewpager.LoopingViewPager;
import com.tallaren.superapp.R;
import com.tallaren.superapp.ui.roundview.RoundRelativeLayout;
import com.tallaren.superapp.ui.roundview.RoundTextView;

public final class PopupIntroBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it with its concrete RelativeLayout
   * type rather than plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundTextView btnDeeplink;

  @NonNull
  public final RoundTextView btnDeeplinkNext;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final RoundRelativeLayout rlContent;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final LoopingViewPager vpContent;

  private PopupIntroBinding(@NonNull RelativeLayout rootView, @NonNull RoundTextView btnDeeplink,
      @NonNull RoundTextView btnDeeplinkNext, @NonNull AppCompatImageView ivClose,
      @NonNull RoundRelativeLayout rlContent, @NonNull TextView tvTitle,
      @NonNull LoopingViewPager vpContent) {
    this.rootView = rootView;
    this.btnDeeplink = btnDeeplink;
    this.btnDeeplinkNext = btnDeeplinkNext;
    this.ivClose = ivClose;
    this.rlContent = rlContent;
    this.tvTitle = tvTitle;
    this.vpContent = vpContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupIntroBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater builds no layout params for the root, so layout_* attributes on
    // the layout's top element take effect only once the view is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater derive layout params from parent
    // while the attach step stays below; attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.popup_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupIntroBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id before searching, so a break leaves id naming the first view not
    // found, and the views after it are not searched.
    missingId: {
      id = R.id.btnDeeplink;
      RoundTextView btnDeeplink = ViewBindings.findChildViewById(rootView, id);
      if (btnDeeplink == null) {
        break missingId;
      }

      id = R.id.btnDeeplinkNext;
      RoundTextView btnDeeplinkNext = ViewBindings.findChildViewById(rootView, id);
      if (btnDeeplinkNext == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rlContent;
      RoundRelativeLayout rlContent = ViewBindings.findChildViewById(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vpContent;
      LoopingViewPager vpContent = ViewBindings.findChildViewById(rootView, id);
      if (vpContent == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a RelativeLayout, for example when bind is
      // given the root of a different layout.
      return new PopupIntroBinding((RelativeLayout) rootView, btnDeeplink, btnDeeplinkNext, ivClose,
          rlContent, tvTitle, vpContent);
    }
    // getResourceName turns the numeric id into its package:type/entry form so the message shows a
    // readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
