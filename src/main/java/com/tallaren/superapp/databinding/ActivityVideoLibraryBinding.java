/*
 * Binds the video-library layout: a RelativeLayout root with a header, a back icon, a TabLayout
 * and a ViewPager. inflate builds the tree and calls bind. bind resolves the four child ids in
 * order and either returns the holder or throws NullPointerException naming the first missing id.
 * No field besides rootView refers to the root, so it is reachable only through getRoot.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.tallaren.superapp.AppResources;

public final class ActivityVideoLibraryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final AppCompatImageView ivBack;

  /**
   * bind only locates the TabLayout and the ViewPager below. Nothing here connects the two, so
   * pairing the tabs with the pager's pages is left to the caller.
   */
  @NonNull
  public final TabLayout tab;

  @NonNull
  public final ViewPager viewPager;

  private ActivityVideoLibraryBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout header, @NonNull AppCompatImageView ivBack, @NonNull TabLayout tab,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.header = header;
    this.ivBack = ivBack;
    this.tab = tab;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoLibraryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoLibraryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching happens below, so bind always receives the
    // layout's own root.
    View root = inflater.inflate(AppResources.layout.activity_video_library, parent, false);
    // A true attachToParent with a null parent makes the next line throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoLibraryBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the exception below.
    int id;
    // id holds the lookup in progress, so after a break it names the first missing view in the
    // order header, ivBack, tab, viewPager.
    missingId: {
      id = AppResources.id.header;
      RelativeLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = AppResources.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = AppResources.id.tab;
      TabLayout tab = ViewBindings.findChildViewById(rootView, id);
      if (tab == null) {
        break missingId;
      }

      id = AppResources.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root cast happens only after all four lookups succeed. A non-RelativeLayout root
      // therefore surfaces as ClassCastException here, not as a missing-view error.
      return new ActivityVideoLibraryBinding((RelativeLayout) rootView, header, ivBack, tab,
          viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
