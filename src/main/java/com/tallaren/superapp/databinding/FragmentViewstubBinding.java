/*
 * Binds a layout whose FrameLayout root holds a single ViewStub. inflate reads the layout and
 * passes its root to bind, which returns a binding with the stub or throws a NullPointerException
 * naming its id.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.R;

public final class FragmentViewstubBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Holds the stub itself. After the stub is inflated, it is replaced in its parent and this field
   * still points at the detached stub, not the inflated content.
   */
  @NonNull
  public final ViewStub fragmentViewStub;

  private FragmentViewstubBinding(@NonNull FrameLayout rootView,
      @NonNull ViewStub fragmentViewStub) {
    this.rootView = rootView;
    this.fragmentViewStub = fragmentViewStub;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentViewstubBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are dropped and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentViewstubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached so the FrameLayout root is returned; attaching below needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_viewstub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentViewstubBinding bind(@NonNull View rootView) {
    int id = R.id.fragmentViewStub;
    // The stub must still be in the hierarchy when bind runs, because once inflated it is no
    // longer among rootView's descendants and this lookup gives null.
    ViewStub fragmentViewStub = ViewBindings.findChildViewById(rootView, id);
    if (fragmentViewStub == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // A root that is not a FrameLayout fails this cast with ClassCastException.
    return new FragmentViewstubBinding((FrameLayout) rootView, fragmentViewStub);
  }
}
