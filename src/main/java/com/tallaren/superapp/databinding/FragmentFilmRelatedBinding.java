/*
 * Binds a layout consisting of a single RecyclerView root, so bind has no children to find. It
 * rejects a null root and stores that root twice, once behind getRoot() and once as the public
 * recyclerView field. Both inflate overloads end in bind.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

import com.tallaren.superapp.AppResources;

public final class FragmentFilmRelatedBinding implements ViewBinding {
  private final RecyclerView rootView;

  public final RecyclerView recyclerView;

  private FragmentFilmRelatedBinding(RecyclerView rootView,
      RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  public RecyclerView getRoot() {
    return rootView;
  }

  public static FragmentFilmRelatedBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentFilmRelatedBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters. addView runs only when attachToParent is
    // true, and then a null parent throws NullPointerException.
    View root = inflater.inflate(AppResources.layout.fragment_film_related, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentFilmRelatedBinding bind(View rootView) {
    // This check gives a null root a named NullPointerException. A root that is not a RecyclerView
    // fails at the cast below with ClassCastException instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    RecyclerView recyclerView = (RecyclerView) rootView;

    // The same view is passed for both parameters, so the field and getRoot() refer to one object.
    return new FragmentFilmRelatedBinding((RecyclerView) rootView, recyclerView);
  }
}
