/*
 * Binds a view tree inflated from fragment_login_step2_pasword. inflate builds the tree from that
 * resource. bind looks up thirteen required children by id. The private constructor stores them
 * with the ScrollView root in final public fields. Every child must be present and of its declared
 * class, including the app's own TextDrawableView under tv_error. Otherwise binding throws instead
 * of producing a partly filled object.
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
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.ui.textview.TextDrawableView;

/**
 * Field names follow the layout ids in camel case (tv_forget becomes tvForget), and instances
 * never change after construction, so a binding always refers to the tree it was created from.
 */
public final class FragmentLoginStep2PaswordBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppCompatTextView btnContinue;

  @NonNull
  public final AppCompatEditText etNumber;

  @NonNull
  public final AppCompatImageView ivEye;

  @NonNull
  public final AppCompatImageView ivFlCountry;

  @NonNull
  public final LinearLayout llCountryCode;

  @NonNull
  public final LinearLayout llInputNumber;

  @NonNull
  public final LinearLayout llPager;

  @NonNull
  public final LinearLayout llStep1;

  @NonNull
  public final AppCompatTextView titleApp;

  @NonNull
  public final TextView tvCountry;

  @NonNull
  public final TextView tvEnterNumber;

  @NonNull
  public final TextDrawableView tvError;

  @NonNull
  public final AppCompatTextView tvForget;

  /**
   * Reached only from bind, after all thirteen lookups have returned non-null views.
   */
  private FragmentLoginStep2PaswordBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatTextView btnContinue, @NonNull AppCompatEditText etNumber,
      @NonNull AppCompatImageView ivEye, @NonNull AppCompatImageView ivFlCountry,
      @NonNull LinearLayout llCountryCode, @NonNull LinearLayout llInputNumber,
      @NonNull LinearLayout llPager, @NonNull LinearLayout llStep1,
      @NonNull AppCompatTextView titleApp, @NonNull TextView tvCountry,
      @NonNull TextView tvEnterNumber, @NonNull TextDrawableView tvError,
      @NonNull AppCompatTextView tvForget) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.etNumber = etNumber;
    this.ivEye = ivEye;
    this.ivFlCountry = ivFlCountry;
    this.llCountryCode = llCountryCode;
    this.llInputNumber = llInputNumber;
    this.llPager = llPager;
    this.llStep1 = llStep1;
    this.titleApp = titleApp;
    this.tvCountry = tvCountry;
    this.tvEnterNumber = tvEnterNumber;
    this.tvError = tvError;
    this.tvForget = tvForget;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginStep2PaswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root keeps only the layout parameters it can get without a
    // container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginStep2PaswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout's own root, which bind needs, while a
    // non-null parent still supplies layout parameters.
    View root = inflater.inflate(AppResources.layout.fragment_login_step2_pasword, parent, false);
    // Needs a non-null parent whenever attachToParent is true, because addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any attach, so a failed bind can leave the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentLoginStep2PaswordBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; on the first missing one, id holds its id for the error.
    int id;
    // Any break jumps past the return to the error path. Lookups follow alphabetical field order,
    // so with both tvCountry and tv_forget absent the message names tvCountry only.
    missingId: {
      id = AppResources.id.btnContinue;
      // findChildViewById searches below rootView and returns null when no descendant has the id;
      // a descendant of another class causes ClassCastException at this assignment.
      AppCompatTextView btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = AppResources.id.etNumber;
      AppCompatEditText etNumber = ViewBindings.findChildViewById(rootView, id);
      if (etNumber == null) {
        break missingId;
      }

      id = AppResources.id.iv_eye;
      AppCompatImageView ivEye = ViewBindings.findChildViewById(rootView, id);
      if (ivEye == null) {
        break missingId;
      }

      id = AppResources.id.ivFlCountry;
      AppCompatImageView ivFlCountry = ViewBindings.findChildViewById(rootView, id);
      if (ivFlCountry == null) {
        break missingId;
      }

      id = AppResources.id.llCountryCode;
      LinearLayout llCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (llCountryCode == null) {
        break missingId;
      }

      id = AppResources.id.llInputNumber;
      LinearLayout llInputNumber = ViewBindings.findChildViewById(rootView, id);
      if (llInputNumber == null) {
        break missingId;
      }

      id = AppResources.id.ll_pager;
      LinearLayout llPager = ViewBindings.findChildViewById(rootView, id);
      if (llPager == null) {
        break missingId;
      }

      id = AppResources.id.ll_step1;
      LinearLayout llStep1 = ViewBindings.findChildViewById(rootView, id);
      if (llStep1 == null) {
        break missingId;
      }

      id = AppResources.id.title_app;
      AppCompatTextView titleApp = ViewBindings.findChildViewById(rootView, id);
      if (titleApp == null) {
        break missingId;
      }

      id = AppResources.id.tvCountry;
      TextView tvCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvCountry == null) {
        break missingId;
      }

      id = AppResources.id.tvEnterNumber;
      TextView tvEnterNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvEnterNumber == null) {
        break missingId;
      }

      id = AppResources.id.tv_error;
      TextDrawableView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = AppResources.id.tv_forget;
      AppCompatTextView tvForget = ViewBindings.findChildViewById(rootView, id);
      if (tvForget == null) {
        break missingId;
      }

      // Fails with ClassCastException if the layout's root is not a ScrollView, even though every
      // child was found.
      return new FragmentLoginStep2PaswordBinding((ScrollView) rootView, btnContinue, etNumber,
          ivEye, ivFlCountry, llCountryCode, llInputNumber, llPager, llStep1, titleApp, tvCountry,
          tvEnterNumber, tvError, tvForget);
    }
    // Converts the id of the failed lookup into its resource name for the message; getResourceName
    // throws Resources.NotFoundException if the id is not defined in these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
