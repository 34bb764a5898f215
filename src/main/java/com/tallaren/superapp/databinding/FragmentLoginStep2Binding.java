/*
 * Holds typed references to the ten required views of the fragment_login_step2 layout under its
 * ScrollView root. inflate inflates that layout and passes the root to bind. bind looks each id up
 * in a fixed order and throws on the first one missing, so a built instance has no null fields.
 * Two fields use app view classes, PinEntryEditText and TextDrawableView, so the layout must place
 * views of those classes or their subclasses under etOtp and tv_error.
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
import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.ui.textview.TextDrawableView;
import com.tallaren.superapp.ui.view.PinEntryEditText;

public final class FragmentLoginStep2Binding implements ViewBinding {
  /**
   * Private root returned by getRoot. Every public field is a view found under it by bind.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppCompatTextView btnContinue;

  /**
   * The lookup result for etOtp is assigned to PinEntryEditText, so any other view class under
   * that id fails in bind with ClassCastException rather than with the missing-view error.
   */
  @NonNull
  public final PinEntryEditText etOtp;

  @NonNull
  public final LinearLayout llPager;

  @NonNull
  public final LinearLayout llStep1;

  @NonNull
  public final AppCompatTextView titleApp;

  @NonNull
  public final TextView tvEnterNumber;

  /**
   * The same type rule applies to tv_error: the view there must be a TextDrawableView or a
   * subclass.
   */
  @NonNull
  public final TextDrawableView tvError;

  @NonNull
  public final TextView tvNotReceivedOtp;

  @NonNull
  public final TextView tvPhoneNumber;

  @NonNull
  public final TextView tvResendOtp;

  /**
   * Private, so instances come only from bind, after all ten views were found.
   */
  private FragmentLoginStep2Binding(@NonNull ScrollView rootView,
      @NonNull AppCompatTextView btnContinue, @NonNull PinEntryEditText etOtp,
      @NonNull LinearLayout llPager, @NonNull LinearLayout llStep1,
      @NonNull AppCompatTextView titleApp, @NonNull TextView tvEnterNumber,
      @NonNull TextDrawableView tvError, @NonNull TextView tvNotReceivedOtp,
      @NonNull TextView tvPhoneNumber, @NonNull TextView tvResendOtp) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.etOtp = etOtp;
    this.llPager = llPager;
    this.llStep1 = llStep1;
    this.titleApp = titleApp;
    this.tvEnterNumber = tvEnterNumber;
    this.tvError = tvError;
    this.tvNotReceivedOtp = tvNotReceivedOtp;
    this.tvPhoneNumber = tvPhoneNumber;
    this.tvResendOtp = tvResendOtp;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginStep2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent. The inflater gets the parent only for layout
   * params, so the returned view stays the ScrollView that bind casts.
   */
  @NonNull
  public static FragmentLoginStep2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.layout.fragment_login_step2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginStep2Binding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still holding the id just tried, and the
    // throw below reports that id.
    missingId: {
      id = AppResources.id.btnContinue;
      AppCompatTextView btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = AppResources.id.etOtp;
      PinEntryEditText etOtp = ViewBindings.findChildViewById(rootView, id);
      if (etOtp == null) {
        break missingId;
      }

      // ll_pager, btnContinue and title_app are also looked up by the other two bindings. Each
      // bind searches only under its own rootView, so the shared ids do not collide.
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

      id = AppResources.id.tvNotReceivedOtp;
      TextView tvNotReceivedOtp = ViewBindings.findChildViewById(rootView, id);
      if (tvNotReceivedOtp == null) {
        break missingId;
      }

      id = AppResources.id.tvPhoneNumber;
      TextView tvPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNumber == null) {
        break missingId;
      }

      id = AppResources.id.tvResendOtp;
      TextView tvResendOtp = ViewBindings.findChildViewById(rootView, id);
      if (tvResendOtp == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ScrollView. This is reached only
      // after all ten lookups succeeded.
      return new FragmentLoginStep2Binding((ScrollView) rootView, btnContinue, etOtp, llPager,
          llStep1, titleApp, tvEnterNumber, tvError, tvNotReceivedOtp, tvPhoneNumber, tvResendOtp);
    }
    // Converts the id of the first missing view to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
