/*
 * Binds the item_poll_create_add_option layout, whose only exposed view is its LinearLayout root.
 * inflate builds the tree and passes it to bind. bind performs no child lookups: it checks the
 * root for null, then wraps it in both getRoot and rootItemPollCreate.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.tallaren.superapp.AppResources;

public final class ItemPollCreateAddOptionBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final LinearLayout rootItemPollCreate;

  private ItemPollCreateAddOptionBinding(LinearLayout rootView,
      LinearLayout rootItemPollCreate) {
    this.rootView = rootView;
    this.rootItemPollCreate = rootItemPollCreate;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemPollCreateAddOptionBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemPollCreateAddOptionBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the result is the option row itself. addView below runs only on
    // request and throws if parent is null.
    View root = inflater.inflate(AppResources.layout.item_poll_create_add_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemPollCreateAddOptionBinding bind(View rootView) {
    // With no child ids to search, this null check is the only failure bind reports itself, and
    // the message is just the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // rootItemPollCreate and rootView end up as the same object. The cast throws
    // ClassCastException if the root is not a LinearLayout.
    LinearLayout rootItemPollCreate = (LinearLayout) rootView;

    return new ItemPollCreateAddOptionBinding((LinearLayout) rootView, rootItemPollCreate);
  }
}
