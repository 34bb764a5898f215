/*
 * Holds typed references to the views of the fragment_main_phone layout, whose root is a
 * ConstraintLayout. The inflate overloads inflate the layout without attaching it through the
 * inflater, attach it by hand if asked, and then call bind. bind resolves twenty required children
 * one after another and builds the binding only when every one is present. Otherwise it throws,
 * naming the first absent view in lookup order. Each reference is final and set once by the
 * private constructor.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.ui.LoadingView;
import com.tallaren.superapp.ui.roundview.RoundLinearLayout;
import com.tallaren.superapp.ui.roundview.RoundTextView;

public final class FragmentMainPhoneBinding implements androidx.viewbinding.ViewBinding {
  /**
   * Root view given to bind, cast to ConstraintLayout there; a layout whose top element is another
   * type makes bind throw ClassCastException.
   */
  private final ConstraintLayout rootView;

  /**
   * Every public field from here on is non-null for any instance, because bind builds an instance
   * only after all twenty lookups return a view.
   */
  public final AppCompatEditText edtSearch;

  public final AppCompatImageView ivBack;

  public final AppCompatImageView ivClose;

  public final AppCompatImageView ivMore;

  public final AppCompatImageView ivSearch;

  public final ConstraintLayout layoutHeader;

  public final LinearLayout layoutSearch;

  public final RoundLinearLayout layoutSuggestAudio;

  public final RoundLinearLayout layoutSuggestCamera;

  public final RoundLinearLayout layoutSuggestDocument;

  public final RoundLinearLayout layoutSuggestLinks;

  public final LinearLayout layoutSuggestSearch;

  public final RoundLinearLayout layoutSuggestVideo;

  public final LoadingView loadingView;

  public final RecyclerView recyclerViewSearch;

  public final AppCompatTextView switchLayoutTv;

  public final TabLayout tabLayout;

  public final RoundTextView tvSearchSuggest;

  public final AppCompatTextView tvToolbarName;

  public final ViewPager2 viewPager;

  /**
   * Only bind calls this private constructor, so the null checks in bind are the sole guarantee
   * behind the public fields.
   */
  private FragmentMainPhoneBinding(ConstraintLayout rootView,
      AppCompatEditText edtSearch, AppCompatImageView ivBack,
      AppCompatImageView ivClose, AppCompatImageView ivMore,
      AppCompatImageView ivSearch, ConstraintLayout layoutHeader,
      LinearLayout layoutSearch, RoundLinearLayout layoutSuggestAudio,
      RoundLinearLayout layoutSuggestCamera,
      RoundLinearLayout layoutSuggestDocument,
      RoundLinearLayout layoutSuggestLinks, LinearLayout layoutSuggestSearch,
      RoundLinearLayout layoutSuggestVideo, LoadingView loadingView,
      RecyclerView recyclerViewSearch, AppCompatTextView switchLayoutTv,
      TabLayout tabLayout, RoundTextView tvSearchSuggest,
      AppCompatTextView tvToolbarName, ViewPager2 viewPager) {
    this.rootView = rootView;
    this.edtSearch = edtSearch;
    this.ivBack = ivBack;
    this.ivClose = ivClose;
    this.ivMore = ivMore;
    this.ivSearch = ivSearch;
    this.layoutHeader = layoutHeader;
    this.layoutSearch = layoutSearch;
    this.layoutSuggestAudio = layoutSuggestAudio;
    this.layoutSuggestCamera = layoutSuggestCamera;
    this.layoutSuggestDocument = layoutSuggestDocument;
    this.layoutSuggestLinks = layoutSuggestLinks;
    this.layoutSuggestSearch = layoutSuggestSearch;
    this.layoutSuggestVideo = layoutSuggestVideo;
    this.loadingView = loadingView;
    this.recyclerViewSearch = recyclerViewSearch;
    this.switchLayoutTv = switchLayoutTv;
    this.tabLayout = tabLayout;
    this.tvSearchSuggest = tvSearchSuggest;
    this.tvToolbarName = tvToolbarName;
    this.viewPager = viewPager;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentMainPhoneBinding inflate(LayoutInflater inflater) {
    // Convenience overload with no parent: the root is inflated detached and without
    // parent-generated layout params.
    return inflate(inflater, null, false);
  }

  public static FragmentMainPhoneBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, because inflating with true would return the
    // parent instead of the new layout root that bind needs.
    View root = inflater.inflate(AppResources.layout.fragment_main_phone, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing child surfaces here as a NullPointerException from bind, after the root may
    // already have been added to parent.
    return bind(root);
  }

  public static FragmentMainPhoneBinding bind(View rootView) {
    // Looks up every required child view; the first missing one is reported by resource name.
    int id;
    // Every null check breaks out of this labeled block, skipping the constructor and falling
    // through to the error code below with id intact.
    missingId: {
      // Setting id just before each lookup keeps it equal to the ID of the view being checked, so
      // the error message can name it after a break.
      id = AppResources.id.edt_search;
      // The target type is inferred from this declaration; a view with this ID of a different
      // class causes ClassCastException instead of the null path.
      AppCompatEditText edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      id = AppResources.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = AppResources.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = AppResources.id.iv_more;
      AppCompatImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = AppResources.id.iv_search;
      AppCompatImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = AppResources.id.layout_header;
      ConstraintLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = AppResources.id.layout_search;
      LinearLayout layoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearch == null) {
        break missingId;
      }

      id = AppResources.id.layout_suggest_audio;
      RoundLinearLayout layoutSuggestAudio = ViewBindings.findChildViewById(rootView, id);
      if (layoutSuggestAudio == null) {
        break missingId;
      }

      id = AppResources.id.layout_suggest_camera;
      RoundLinearLayout layoutSuggestCamera = ViewBindings.findChildViewById(rootView, id);
      if (layoutSuggestCamera == null) {
        break missingId;
      }

      id = AppResources.id.layout_suggest_document;
      RoundLinearLayout layoutSuggestDocument = ViewBindings.findChildViewById(rootView, id);
      if (layoutSuggestDocument == null) {
        break missingId;
      }

      id = AppResources.id.layout_suggest_links;
      RoundLinearLayout layoutSuggestLinks = ViewBindings.findChildViewById(rootView, id);
      if (layoutSuggestLinks == null) {
        break missingId;
      }

      id = AppResources.id.layout_suggest_search;
      LinearLayout layoutSuggestSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutSuggestSearch == null) {
        break missingId;
      }

      id = AppResources.id.layout_suggest_video;
      RoundLinearLayout layoutSuggestVideo = ViewBindings.findChildViewById(rootView, id);
      if (layoutSuggestVideo == null) {
        break missingId;
      }

      // The loading_view ID is also looked up by the home binding; this lookup finds it only under
      // this binding's own root view.
      id = AppResources.id.loading_view;
      LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = AppResources.id.recycler_view_search;
      RecyclerView recyclerViewSearch = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewSearch == null) {
        break missingId;
      }

      id = AppResources.id.switch_layout_tv;
      AppCompatTextView switchLayoutTv = ViewBindings.findChildViewById(rootView, id);
      if (switchLayoutTv == null) {
        break missingId;
      }

      id = AppResources.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = AppResources.id.tv_search_suggest;
      RoundTextView tvSearchSuggest = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchSuggest == null) {
        break missingId;
      }

      id = AppResources.id.tv_toolbar_name;
      AppCompatTextView tvToolbarName = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarName == null) {
        break missingId;
      }

      id = AppResources.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Only reached once all twenty views are found; arguments must follow the constructor's
      // parameter order exactly.
      return new FragmentMainPhoneBinding((ConstraintLayout) rootView, edtSearch, ivBack, ivClose,
          ivMore, ivSearch, layoutHeader, layoutSearch, layoutSuggestAudio, layoutSuggestCamera,
          layoutSuggestDocument, layoutSuggestLinks, layoutSuggestSearch, layoutSuggestVideo,
          loadingView, recyclerViewSearch, switchLayoutTv, tabLayout, tvSearchSuggest, tvToolbarName,
          viewPager);
    }
    // For example, if edt_search is found and iv_back is missing, id still holds
    // AppResources.id.iv_back, and getResourceName yields its full package:id/iv_back style name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so a binding that exists always has every view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
