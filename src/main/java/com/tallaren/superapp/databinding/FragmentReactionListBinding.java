/*
 * Wraps the RelativeLayout root of fragment_reaction_list and its single RecyclerView child, which
 * bind finds by the lv_reactions ID; both inflate methods delegate to bind after inflating.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.R;

public final class FragmentReactionListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView lvReactions;

  private FragmentReactionListBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView lvReactions) {
    this.rootView = rootView;
    this.lvReactions = lvReactions;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReactionListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReactionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below rather than by the inflater, and a true attachToParent
    // with a null parent throws at that call.
    View root = inflater.inflate(R.layout.fragment_reaction_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReactionListBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.lv_reactions;
      RecyclerView lvReactions = ViewBindings.findChildViewById(rootView, id);
      if (lvReactions == null) {
        break missingId;
      }

      // With only one lookup, the thrown message can only name lv_reactions. A root that is not a
      // RelativeLayout fails at this cast instead.
      return new FragmentReactionListBinding((RelativeLayout) rootView, lvReactions);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
