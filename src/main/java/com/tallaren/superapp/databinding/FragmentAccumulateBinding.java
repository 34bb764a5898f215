/*
 * Gives typed references to the views of the layout fragment_accumulate, whose root is a
 * ConstraintLayout. Both inflate overloads inflate the layout and pass its root to bind. Bind
 * looks up ten child views by id in a fixed order and builds the binding only if all are present.
 * Otherwise it throws a NullPointerException naming the first id not found. The fields are final,
 * so the binding always points at the same views.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.ui.ProgressLoading;
import com.tallaren.superapp.ui.ReengViewPager;

/**
 * Implements ViewBinding so generic code can take the root through getRoot.
 */
public final class FragmentAccumulateBinding implements ViewBinding {
  /**
   * Root view, exposed through getRoot typed as ConstraintLayout because bind casts the inflated
   * root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout accumulateContent;

  @NonNull
  public final LinearLayout accumulateHeader;

  @NonNull
  public final TextView accumulateHeaderCount;

  @NonNull
  public final TextView accumulateHeaderCountVtplus;

  @NonNull
  public final TextView accumulateHeaderTitle;

  /**
   * Typed to the app's ProgressLoading, so the layout must use that class or a subclass at
   * accumulate_loading, or bind throws ClassCastException.
   */
  @NonNull
  public final ProgressLoading accumulateLoading;

  @NonNull
  public final TextView accumulateNote;

  @NonNull
  public final ReengViewPager accumulatePager;

  @NonNull
  public final TabLayout accumulateTabs;

  @NonNull
  public final ImageView bgAccumalate;

  /**
   * Private, so a binding comes only from bind after all ten lookups succeed; the order of the
   * arguments must match the order in the new call in bind.
   */
  private FragmentAccumulateBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout accumulateContent, @NonNull LinearLayout accumulateHeader,
      @NonNull TextView accumulateHeaderCount, @NonNull TextView accumulateHeaderCountVtplus,
      @NonNull TextView accumulateHeaderTitle, @NonNull ProgressLoading accumulateLoading,
      @NonNull TextView accumulateNote, @NonNull ReengViewPager accumulatePager,
      @NonNull TabLayout accumulateTabs, @NonNull ImageView bgAccumalate) {
    this.rootView = rootView;
    this.accumulateContent = accumulateContent;
    this.accumulateHeader = accumulateHeader;
    this.accumulateHeaderCount = accumulateHeaderCount;
    this.accumulateHeaderCountVtplus = accumulateHeaderCountVtplus;
    this.accumulateHeaderTitle = accumulateHeaderTitle;
    this.accumulateLoading = accumulateLoading;
    this.accumulateNote = accumulateNote;
    this.accumulatePager = accumulatePager;
    this.accumulateTabs = accumulateTabs;
    this.bgAccumalate = bgAccumalate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and no attachment, so the caller must add getRoot to a hierarchy itself.
   */
  @NonNull
  public static FragmentAccumulateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccumulateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the layout root itself, which bind needs; the
    // parent, if any, only supplies LayoutParams.
    View root = inflater.inflate(AppResources.layout.fragment_accumulate, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The view passed in must be a ConstraintLayout holding every id below.
   */
  @NonNull
  public static FragmentAccumulateBinding bind(@NonNull View rootView) {
    // Looks up every required child view; leaves the block at the first one missing.
    int id;
    // Each failed lookup breaks out of this block with id still set to the id that failed.
    missingId: {
      id = AppResources.id.accumulate_content;
      LinearLayout accumulateContent = ViewBindings.findChildViewById(rootView, id);
      if (accumulateContent == null) {
        break missingId;
      }

      id = AppResources.id.accumulate_header;
      LinearLayout accumulateHeader = ViewBindings.findChildViewById(rootView, id);
      if (accumulateHeader == null) {
        break missingId;
      }

      id = AppResources.id.accumulate_header_count;
      TextView accumulateHeaderCount = ViewBindings.findChildViewById(rootView, id);
      if (accumulateHeaderCount == null) {
        break missingId;
      }

      id = AppResources.id.accumulate_header_count_vtplus;
      TextView accumulateHeaderCountVtplus = ViewBindings.findChildViewById(rootView, id);
      if (accumulateHeaderCountVtplus == null) {
        break missingId;
      }

      id = AppResources.id.accumulate_header_title;
      TextView accumulateHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (accumulateHeaderTitle == null) {
        break missingId;
      }

      id = AppResources.id.accumulate_loading;
      ProgressLoading accumulateLoading = ViewBindings.findChildViewById(rootView, id);
      if (accumulateLoading == null) {
        break missingId;
      }

      id = AppResources.id.accumulate_note;
      TextView accumulateNote = ViewBindings.findChildViewById(rootView, id);
      if (accumulateNote == null) {
        break missingId;
      }

      id = AppResources.id.accumulate_pager;
      ReengViewPager accumulatePager = ViewBindings.findChildViewById(rootView, id);
      if (accumulatePager == null) {
        break missingId;
      }

      id = AppResources.id.accumulate_tabs;
      TabLayout accumulateTabs = ViewBindings.findChildViewById(rootView, id);
      if (accumulateTabs == null) {
        break missingId;
      }

      // The id is bgAccumalate, spelled exactly as the field.
      id = AppResources.id.bgAccumalate;
      ImageView bgAccumalate = ViewBindings.findChildViewById(rootView, id);
      if (bgAccumalate == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws ClassCastException if the layout root is of another
      // class.
      return new FragmentAccumulateBinding((ConstraintLayout) rootView, accumulateContent,
          accumulateHeader, accumulateHeaderCount, accumulateHeaderCountVtplus, accumulateHeaderTitle,
          accumulateLoading, accumulateNote, accumulatePager, accumulateTabs, bgAccumalate);
    }
    // For example, if accumulate_pager is absent, the message ends in its full resource name,
    // <package>:id/accumulate_pager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
