/*
 * Binds the fragment_introduce layout: a register container, a submit text view, a page indicator
 * and a ViewPager under a RelativeLayout root. The inflate overloads create the tree for bind.
 * bind finds the four children by id in order and throws naming the first absent one. It then
 * builds the instance through the private constructor.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.ui.viewpagerindicator.CirclePageIndicator;

public final class FragmentIntroduceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Held as a RelativeLayout, not a button widget. bind demands this exact type for the id
   * btn_register, just as it demands a TextView for btnSubmit.
   */
  @NonNull
  public final RelativeLayout btnRegister;

  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final CirclePageIndicator indicator;

  @NonNull
  public final ViewPager viewPager;

  private FragmentIntroduceBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout btnRegister, @NonNull TextView btnSubmit,
      @NonNull CirclePageIndicator indicator, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.btnRegister = btnRegister;
    this.btnSubmit = btnSubmit;
    this.indicator = indicator;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIntroduceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIntroduceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching is done by addView when attachToParent is
    // true, and then the parent must be non-null.
    View root = inflater.inflate(AppResources.layout.fragment_introduce, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIntroduceBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id for the error message.
    int id;
    // id is updated before each lookup, so a break reports the earliest missing id among
    // btn_register, btnSubmit, indicator and view_pager.
    missingId: {
      id = AppResources.id.btn_register;
      RelativeLayout btnRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnRegister == null) {
        break missingId;
      }

      id = AppResources.id.btnSubmit;
      TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = AppResources.id.indicator;
      // bind only finds the indicator and the pager; it sets up no link between them.
      CirclePageIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = AppResources.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast fails unless the root is a RelativeLayout.
      return new FragmentIntroduceBinding((RelativeLayout) rootView, btnRegister, btnSubmit,
          indicator, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
