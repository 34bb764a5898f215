/*
 * Inflates the fragment_status_message layout and binds its root RelativeLayout together with a
 * ProgressLoading, a ListView and a TextView. bind is the single path to an instance: it looks up
 * each child by id among the root's descendants and throws if any is absent. Callers of inflate
 * and of bind directly get either a complete binding or an exception.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.R;
import com.tallaren.superapp.ui.ProgressLoading;

public final class FragmentStatusMessageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressLoading fragmentLoadingProgressbar;

  @NonNull
  public final ListView statusMessageListview;

  @NonNull
  public final TextView statusMessageSentTxt;

  private FragmentStatusMessageBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressLoading fragmentLoadingProgressbar,
      @NonNull ListView statusMessageListview, @NonNull TextView statusMessageSentTxt) {
    this.rootView = rootView;
    this.fragmentLoadingProgressbar = fragmentLoadingProgressbar;
    this.statusMessageListview = statusMessageListview;
    this.statusMessageSentTxt = statusMessageSentTxt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStatusMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStatusMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and attaching manually keeps the layout root as the inflater's return
    // value. A true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_status_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStatusMessageBinding bind(@NonNull View rootView) {
    int id;
    // The first failed lookup breaks out with id still set to that view. For instance, a missing
    // status_message_listview is reported even when status_message_sent_txt is also missing.
    missingId: {
      id = R.id.fragment_loading_progressbar;
      ProgressLoading fragmentLoadingProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLoadingProgressbar == null) {
        break missingId;
      }

      id = R.id.status_message_listview;
      ListView statusMessageListview = ViewBindings.findChildViewById(rootView, id);
      if (statusMessageListview == null) {
        break missingId;
      }

      id = R.id.status_message_sent_txt;
      TextView statusMessageSentTxt = ViewBindings.findChildViewById(rootView, id);
      if (statusMessageSentTxt == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout and throws ClassCastException
      // otherwise.
      return new FragmentStatusMessageBinding((RelativeLayout) rootView, fragmentLoadingProgressbar,
          statusMessageListview, statusMessageSentTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
