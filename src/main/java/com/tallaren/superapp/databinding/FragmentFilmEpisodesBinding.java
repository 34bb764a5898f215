/*
 * Binds a layout whose root is itself a RecyclerView, so bind performs no child lookups. It checks
 * the root for null and exposes it both through getRoot() and as recyclerView. Both inflate
 * overloads inflate the layout and then go through bind.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

import com.tallaren.superapp.AppResources;

public final class FragmentFilmEpisodesBinding implements ViewBinding {
  private final RecyclerView rootView;

  public final RecyclerView recyclerView;

  private FragmentFilmEpisodesBinding(RecyclerView rootView,
      RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  public RecyclerView getRoot() {
    return rootView;
  }

  public static FragmentFilmEpisodesBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentFilmEpisodesBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters, and attachment is done by hand. Calling with
    // attachToParent true and a null parent throws NullPointerException at addView.
    View root = inflater.inflate(AppResources.layout.fragment_film_episodes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentFilmEpisodesBinding bind(View rootView) {
    // With no lookups to fail, this explicit check is the only guard against a null root. A
    // non-null root of another type fails at the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    RecyclerView recyclerView = (RecyclerView) rootView;

    // Both arguments are the same object, so recyclerView and getRoot() always return one view.
    return new FragmentFilmEpisodesBinding((RecyclerView) rootView, recyclerView);
  }
}
