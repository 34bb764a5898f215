/*
 * Binds the fragment_invite layout to typed fields so callers can use its views without looking
 * them up by id. Either inflate builds the view tree and passes its root to bind. Bind finds each
 * required child, then builds the binding only when every lookup succeeds, and otherwise throws.
 * After that, callers reach the tree through getRoot and the public fields, which are final and
 * never change.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;

public final class FragmentInviteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnInviteNumber;

  @NonNull
  public final EditText edtPhoneNumber;

  /**
   * Bind does not search for this one: it is the root itself cast to LinearLayout, so it is the
   * same object getRoot returns.
   */
  @NonNull
  public final LinearLayout fragmentInvite;

  @NonNull
  public final RecyclerView rcvListContact;

  private FragmentInviteBinding(@NonNull LinearLayout rootView, @NonNull Button btnInviteNumber,
      @NonNull EditText edtPhoneNumber, @NonNull LinearLayout fragmentInvite,
      @NonNull RecyclerView rcvListContact) {
    this.rootView = rootView;
    this.btnInviteNumber = btnInviteNumber;
    this.edtPhoneNumber = edtPhoneNumber;
    this.fragmentInvite = fragmentInvite;
    this.rcvListContact = rcvListContact;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInviteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater give the root the parent's layout
    // params without attaching it; addView attaches it only when asked.
    View root = inflater.inflate(AppResources.layout.fragment_invite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInviteBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by resource name.
    int id;
    // The lookups run in order, and the first null leaves the block with id still set. For
    // example, a present button but a missing phone field reports edt_phone_number, and
    // rcv_list_contact is never searched.
    missingId: {
      id = AppResources.id.btn_invite_number;
      Button btnInviteNumber = ViewBindings.findChildViewById(rootView, id);
      if (btnInviteNumber == null) {
        break missingId;
      }

      id = AppResources.id.edt_phone_number;
      EditText edtPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (edtPhoneNumber == null) {
        break missingId;
      }

      LinearLayout fragmentInvite = (LinearLayout) rootView;

      id = AppResources.id.rcv_list_contact;
      RecyclerView rcvListContact = ViewBindings.findChildViewById(rootView, id);
      if (rcvListContact == null) {
        break missingId;
      }

      return new FragmentInviteBinding((LinearLayout) rootView, btnInviteNumber, edtPhoneNumber,
          fragmentInvite, rcvListContact);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
