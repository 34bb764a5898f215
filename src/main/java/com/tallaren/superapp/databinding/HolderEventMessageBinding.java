/*
 * Binds the holder_event_message layout, a RelativeLayout root holding two TextViews found as
 * event_message_name and event_message_time. inflate creates the layout, adds it to the parent
 * when asked, and passes the root to bind. bind resolves both ids and throws a
 * NullPointerException naming the first one that is absent.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.R;

public final class HolderEventMessageBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final TextView eventMessageName;

  public final TextView eventMessageTime;

  private HolderEventMessageBinding(RelativeLayout rootView,
      TextView eventMessageName, TextView eventMessageTime) {
    this.rootView = rootView;
    this.eventMessageName = eventMessageName;
    this.eventMessageTime = eventMessageTime;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static HolderEventMessageBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static HolderEventMessageBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.holder_event_message, parent, false);
    // A true flag needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static HolderEventMessageBinding bind(View rootView) {
    // id holds the last looked-up view, so the error names the missing one.
    int id;
    // Each break leaves the block with id still set to the lookup that returned null; if the name
    // view is missing, the time view is never searched.
    missingId: {
      id = R.id.event_message_name;
      TextView eventMessageName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (eventMessageName == null) {
        break missingId;
      }

      id = R.id.event_message_time;
      TextView eventMessageTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (eventMessageTime == null) {
        break missingId;
      }

      return new HolderEventMessageBinding((RelativeLayout) rootView, eventMessageName,
          eventMessageTime);
    }
    // getResourceName gives the package:type/entry form, so a missing time view reports an
    // id/event_message_time entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
