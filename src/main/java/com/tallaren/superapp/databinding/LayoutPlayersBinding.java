/*
 * Binds the players layout, whose LinearLayout root holds a count-animating text view. inflate
 * builds the view tree from the resource and hands it to bind. bind finds the text view and
 * returns a holder of final references, in which the root itself also serves as llNumberPlayers.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.ui.risenumber.CountAnimationTextView;

public final class LayoutPlayersBinding implements ViewBinding {
  
  private final LinearLayout rootView;

  
  /**
   * Same instance as rootView, assigned in bind by cast rather than by lookup.
   */
  public final LinearLayout llNumberPlayers;
  
  public final CountAnimationTextView tvNumberPlayers;
  
  private LayoutPlayersBinding(LinearLayout rootView, LinearLayout llNumberPlayers,
      CountAnimationTextView tvNumberPlayers) {
    this.rootView = rootView;
    this.llNumberPlayers = llNumberPlayers;
    this.tvNumberPlayers = tvNumberPlayers;
  }

  @Override
  
  public LinearLayout getRoot() {
    return rootView;
  }

  public static LayoutPlayersBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  
  public static LayoutPlayersBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated detached so a given parent only lends layout params, then added by hand only when
    // attachToParent is true. A null parent combined with true fails at addView.
    View root = inflater.inflate(AppResources.layout.layout_players, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutPlayersBinding bind(View rootView) {
    // Keeps the id of the current lookup so a missing view can be reported by name.
    int id;
    missingId: {
      // The root is used as llNumberPlayers because findChildViewById looks only at descendants.
      // This cast runs before the lookup, so a root that is not a LinearLayout throws
      // ClassCastException instead of the missing-view error.
      LinearLayout llNumberPlayers = (LinearLayout) rootView;

      id = AppResources.id.tv_number_players;
      CountAnimationTextView tvNumberPlayers = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberPlayers == null) {
        break missingId;
      }

      return new LayoutPlayersBinding((LinearLayout) rootView, llNumberPlayers, tvNumberPlayers);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
