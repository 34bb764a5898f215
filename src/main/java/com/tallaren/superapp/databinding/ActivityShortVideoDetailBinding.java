/*
 * Binds the activity_short_video_detail layout, a RelativeLayout root holding an
 * AppCompatImageView, a LoadingView and a ViewPager2. Both inflate overloads inflate the layout
 * and delegate to bind. bind resolves the three children by id and either returns a fully
 * populated binding or throws naming the missing id.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewpager2.widget.ViewPager2;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.ui.LoadingView;

public final class ActivityShortVideoDetailBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final AppCompatImageView exoClose;

  public final LoadingView progress;

  public final ViewPager2 viewPager;

  private ActivityShortVideoDetailBinding(RelativeLayout rootView,
      AppCompatImageView exoClose, LoadingView progress,
      ViewPager2 viewPager) {
    this.rootView = rootView;
    this.exoClose = exoClose;
    this.progress = progress;
    this.viewPager = viewPager;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ActivityShortVideoDetailBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityShortVideoDetailBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, and attaching happens on the next line when
    // requested. A null parent with attachToParent true fails in addView.
    View root = inflater.inflate(AppResources.layout.activity_short_video_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityShortVideoDetailBinding bind(View rootView) {
    // A missing child view breaks out with its id, which names it in the exception below.
    int id;
    missingId: {
      // Lookups run exo_close, progress, view_pager, and the first null stops the search. If
      // progress and view_pager were both absent, the exception would name progress.
      id = AppResources.id.exo_close;
      AppCompatImageView exoClose = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (exoClose == null) {
        break missingId;
      }

      id = AppResources.id.progress;
      LoadingView progress = (LoadingView) ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = AppResources.id.view_pager;
      // A view found under view_pager that is not a ViewPager2 fails the cast with a
      // ClassCastException rather than reaching the missing-id path.
      ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // All three children are non-null here, and the root must be a RelativeLayout or this cast
      // throws.
      return new ActivityShortVideoDetailBinding((RelativeLayout) rootView, exoClose, progress,
          viewPager);
    }
    // id is the one whose lookup returned null; its resource name becomes part of the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
