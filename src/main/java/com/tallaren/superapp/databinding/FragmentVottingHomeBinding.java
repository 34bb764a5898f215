/*
 * Holds typed references to the eighteen child views of the fragment_votting_home layout, under a
 * RelativeLayout root. These include three RecyclerViews, two CircleIndicator2 views and the text
 * views and row layouts around them. The inflate overloads inflate the layout and pass its root to
 * bind. bind checks all eighteen IDs in a fixed order and throws on the first one that is missing.
 * Only when all are found does it build the immutable holder, so no field is ever null. The class
 * only locates views: it sets no adapters, listeners or text, and it never links an indicator to a
 * RecyclerView.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.ui.LoadingView;

import me.relex.circleindicator.CircleIndicator2;

/**
 * Implements ViewBinding, so getRoot can be called through the interface. Here it returns the
 * RelativeLayout root.
 */
public final class FragmentVottingHomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * CircleIndicator2 comes from the circleindicator library. This class never attaches it to any
   * RecyclerView.
   */
  @NonNull
  public final CircleIndicator2 indicatorCurrent;

  @NonNull
  public final CircleIndicator2 indicatorUpcoming;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final ConstraintLayout layoutHeader;

  @NonNull
  public final LinearLayout layoutTitleCurrent;

  @NonNull
  public final LinearLayout layoutTitleEnd;

  @NonNull
  public final LinearLayout layoutTitleUpcoming;

  @NonNull
  public final LoadingView loading;

  /**
   * The three RecyclerViews are exposed as found. No layout manager or adapter is set on them
   * here.
   */
  @NonNull
  public final RecyclerView recyclerViewCurrent;

  @NonNull
  public final RecyclerView recyclerViewEnd;

  @NonNull
  public final RecyclerView recyclerViewUpcoming;

  @NonNull
  public final AppCompatTextView tvCurrent;

  @NonNull
  public final AppCompatTextView tvEnd;

  @NonNull
  public final AppCompatTextView tvToolbarName;

  @NonNull
  public final AppCompatTextView tvUpcoming;

  @NonNull
  public final AppCompatTextView tvViewAllCurrent;

  @NonNull
  public final AppCompatTextView tvViewAllEnd;

  @NonNull
  public final AppCompatTextView tvViewAllUpcoming;

  /**
   * Parameter order must match the call in bind. Many parameters share a type, such as three
   * RecyclerViews and seven AppCompatTextViews, so a swap would compile silently but bind the
   * wrong view.
   */
  private FragmentVottingHomeBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleIndicator2 indicatorCurrent, @NonNull CircleIndicator2 indicatorUpcoming,
      @NonNull AppCompatImageView ivBack, @NonNull ConstraintLayout layoutHeader,
      @NonNull LinearLayout layoutTitleCurrent, @NonNull LinearLayout layoutTitleEnd,
      @NonNull LinearLayout layoutTitleUpcoming, @NonNull LoadingView loading,
      @NonNull RecyclerView recyclerViewCurrent, @NonNull RecyclerView recyclerViewEnd,
      @NonNull RecyclerView recyclerViewUpcoming, @NonNull AppCompatTextView tvCurrent,
      @NonNull AppCompatTextView tvEnd, @NonNull AppCompatTextView tvToolbarName,
      @NonNull AppCompatTextView tvUpcoming, @NonNull AppCompatTextView tvViewAllCurrent,
      @NonNull AppCompatTextView tvViewAllEnd, @NonNull AppCompatTextView tvViewAllUpcoming) {
    this.rootView = rootView;
    this.indicatorCurrent = indicatorCurrent;
    this.indicatorUpcoming = indicatorUpcoming;
    this.ivBack = ivBack;
    this.layoutHeader = layoutHeader;
    this.layoutTitleCurrent = layoutTitleCurrent;
    this.layoutTitleEnd = layoutTitleEnd;
    this.layoutTitleUpcoming = layoutTitleUpcoming;
    this.loading = loading;
    this.recyclerViewCurrent = recyclerViewCurrent;
    this.recyclerViewEnd = recyclerViewEnd;
    this.recyclerViewUpcoming = recyclerViewUpcoming;
    this.tvCurrent = tvCurrent;
    this.tvEnd = tvEnd;
    this.tvToolbarName = tvToolbarName;
    this.tvUpcoming = tvUpcoming;
    this.tvViewAllCurrent = tvViewAllCurrent;
    this.tvViewAllEnd = tvViewAllEnd;
    this.tvViewAllUpcoming = tvViewAllUpcoming;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the root exactly as bind cast it, typed as RelativeLayout.
    return rootView;
  }

  @NonNull
  public static FragmentVottingHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVottingHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater create layout params for it, while false keeps the
    // inflater from attaching. The returned View is therefore the layout root itself.
    View root = inflater.inflate(AppResources.layout.fragment_votting_home, parent, false);
    // attachToParent true with a null parent fails at addView, because the parent is not checked
    // first.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVottingHomeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Lookups follow the alphabetical order of the field names. For example, if
      // recycler_view_end (tenth) and tv_end (thirteenth) were both missing, only
      // recycler_view_end would be reported.
      id = AppResources.id.indicator_current;
      // The generic result is cast to CircleIndicator2 on assignment, so a view of another class
      // under this ID throws ClassCastException instead of the missing-view exception.
      CircleIndicator2 indicatorCurrent = ViewBindings.findChildViewById(rootView, id);
      if (indicatorCurrent == null) {
        break missingId;
      }

      id = AppResources.id.indicator_upcoming;
      CircleIndicator2 indicatorUpcoming = ViewBindings.findChildViewById(rootView, id);
      if (indicatorUpcoming == null) {
        break missingId;
      }

      id = AppResources.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = AppResources.id.layout_header;
      ConstraintLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = AppResources.id.layout_title_current;
      LinearLayout layoutTitleCurrent = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitleCurrent == null) {
        break missingId;
      }

      id = AppResources.id.layout_title_end;
      LinearLayout layoutTitleEnd = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitleEnd == null) {
        break missingId;
      }

      id = AppResources.id.layout_title_upcoming;
      LinearLayout layoutTitleUpcoming = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitleUpcoming == null) {
        break missingId;
      }

      id = AppResources.id.loading;
      // LoadingView is a project class, and the view under loading must be of that class for the
      // cast on this assignment to pass.
      LoadingView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = AppResources.id.recycler_view_current;
      RecyclerView recyclerViewCurrent = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewCurrent == null) {
        break missingId;
      }

      id = AppResources.id.recycler_view_end;
      RecyclerView recyclerViewEnd = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewEnd == null) {
        break missingId;
      }

      id = AppResources.id.recycler_view_upcoming;
      RecyclerView recyclerViewUpcoming = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewUpcoming == null) {
        break missingId;
      }

      id = AppResources.id.tv_current;
      AppCompatTextView tvCurrent = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrent == null) {
        break missingId;
      }

      id = AppResources.id.tv_end;
      AppCompatTextView tvEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvEnd == null) {
        break missingId;
      }

      id = AppResources.id.tv_toolbar_name;
      AppCompatTextView tvToolbarName = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarName == null) {
        break missingId;
      }

      id = AppResources.id.tv_upcoming;
      AppCompatTextView tvUpcoming = ViewBindings.findChildViewById(rootView, id);
      if (tvUpcoming == null) {
        break missingId;
      }

      id = AppResources.id.tv_view_all_current;
      AppCompatTextView tvViewAllCurrent = ViewBindings.findChildViewById(rootView, id);
      if (tvViewAllCurrent == null) {
        break missingId;
      }

      id = AppResources.id.tv_view_all_end;
      AppCompatTextView tvViewAllEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvViewAllEnd == null) {
        break missingId;
      }

      id = AppResources.id.tv_view_all_upcoming;
      AppCompatTextView tvViewAllUpcoming = ViewBindings.findChildViewById(rootView, id);
      if (tvViewAllUpcoming == null) {
        break missingId;
      }

      // Reached only after all eighteen lookups succeed. The cast throws ClassCastException if the
      // supplied root is not a RelativeLayout.
      return new FragmentVottingHomeBinding((RelativeLayout) rootView, indicatorCurrent,
          indicatorUpcoming, ivBack, layoutHeader, layoutTitleCurrent, layoutTitleEnd,
          layoutTitleUpcoming, loading, recyclerViewCurrent, recyclerViewEnd, recyclerViewUpcoming,
          tvCurrent, tvEnd, tvToolbarName, tvUpcoming, tvViewAllCurrent, tvViewAllEnd,
          tvViewAllUpcoming);
    }
    // Reached only through a break, with id left at the ID of the failed lookup. getResourceName
    // turns it into a package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
