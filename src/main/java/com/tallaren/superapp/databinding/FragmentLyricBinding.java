/*
 * Binds the three child views of the fragment_lyric layout, a ScrollView and two
 * AppCompatTextViews, under a FrameLayout root. inflate inflates the layout, optionally attaches
 * it, and then calls bind. bind returns a holder only when all three ids resolve; otherwise it
 * throws, naming the first absent id.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;

public final class FragmentLyricBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final AppCompatTextView tvLyric;

  @NonNull
  public final AppCompatTextView tvLyricAvailable;

  /**
   * tvLyric and tvLyricAvailable share a type, so swapping them here or in the call in bind
   * compiles but binds the wrong views.
   */
  private FragmentLyricBinding(@NonNull FrameLayout rootView, @NonNull ScrollView scrollView,
      @NonNull AppCompatTextView tvLyric, @NonNull AppCompatTextView tvLyricAvailable) {
    this.rootView = rootView;
    this.scrollView = scrollView;
    this.tvLyric = tvLyric;
    this.tvLyricAvailable = tvLyricAvailable;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLyricBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLyricBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflated root itself goes to bind. When attachToParent is
    // true, parent must be non-null for the addView.
    View root = inflater.inflate(AppResources.layout.fragment_lyric, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLyricBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing; its id is reported below.
    int id;
    missingId: {
      // Lookup order decides which id is reported. With scrollView and tv_lyric both absent, only
      // scrollView is named.
      id = AppResources.id.scrollView;
      ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = AppResources.id.tv_lyric;
      AppCompatTextView tvLyric = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLyric == null) {
        break missingId;
      }

      id = AppResources.id.tv_lyric_available;
      AppCompatTextView tvLyricAvailable = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLyricAvailable == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout; any other root throws ClassCastException.
      return new FragmentLyricBinding((FrameLayout) rootView, scrollView, tvLyric,
          tvLyricAvailable);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
