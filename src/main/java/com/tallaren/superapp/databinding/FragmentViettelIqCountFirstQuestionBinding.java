/*
 * Binds the two views of a count-down layout rooted in a RelativeLayout. inflate reads the layout
 * and hands its root to bind, which looks up a LinearLayout and then a TextView. bind either
 * builds the object with both or throws a NullPointerException naming the first one that is
 * absent.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.R;

public final class FragmentViettelIqCountFirstQuestionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout rootCountDown;

  @NonNull
  public final TextView tvCountDown;

  private FragmentViettelIqCountFirstQuestionBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout rootCountDown, @NonNull TextView tvCountDown) {
    this.rootView = rootView;
    this.rootCountDown = rootCountDown;
    this.tvCountDown = tvCountDown;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentViettelIqCountFirstQuestionBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have nothing to resolve against and are
    // dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentViettelIqCountFirstQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the returned root is the layout itself; attaching, if asked for,
    // happens next and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_viettel_iq_count_first_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentViettelIqCountFirstQuestionBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is then reported.
    int id;
    missingId: {
      // root_count_down is reported as "com.tallaren.superapp:id/root_count_down" if absent.
      id = R.id.root_count_down;
      // Only descendants of rootView are searched, so the root itself cannot satisfy this id.
      LinearLayout rootCountDown = ViewBindings.findChildViewById(rootView, id);
      if (rootCountDown == null) {
        break missingId;
      }

      id = R.id.tv_count_down;
      TextView tvCountDown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDown == null) {
        break missingId;
      }

      // A layout whose root is not a RelativeLayout fails at this cast with ClassCastException,
      // even though both lookups succeeded.
      return new FragmentViettelIqCountFirstQuestionBinding((RelativeLayout) rootView, rootCountDown,
          tvCountDown);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
