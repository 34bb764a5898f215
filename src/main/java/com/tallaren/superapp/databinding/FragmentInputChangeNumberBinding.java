/*
 * Binds the fragment_input_change_number layout, holding the phone-number field, the country-code
 * spinner, the current-number label and two plain views. The inflate overloads produce the tree
 * for bind. bind looks up the five children by id in order and throws on the first one absent.
 * Otherwise it wraps them with the LinearLayout root through the private constructor.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;

public final class FragmentInputChangeNumberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editPhoneNumber;

  @NonNull
  public final Spinner spCountryCode;

  @NonNull
  public final TextView tvCurrentNumber;

  /**
   * view01 and view03 are typed as plain View. bind accepts any widget under those ids and checks
   * only that each exists.
   */
  @NonNull
  public final View view01;

  @NonNull
  public final View view03;

  private FragmentInputChangeNumberBinding(@NonNull LinearLayout rootView,
      @NonNull EditText editPhoneNumber, @NonNull Spinner spCountryCode,
      @NonNull TextView tvCurrentNumber, @NonNull View view01, @NonNull View view03) {
    this.rootView = rootView;
    this.editPhoneNumber = editPhoneNumber;
    this.spCountryCode = spCountryCode;
    this.tvCurrentNumber = tvCurrentNumber;
    this.view01 = view01;
    this.view03 = view03;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInputChangeNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInputChangeNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so bind receives the layout root. With
    // attachToParent true, addView attaches it, and a non-null parent is then required.
    View root = inflater.inflate(AppResources.layout.fragment_input_change_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInputChangeNumberBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id for the error message.
    int id;
    // Lookups run in field order, and id tracks the one being tried. A break thus reports the
    // earliest missing view; for example, if spCountryCode is absent, view01 and view03 are never
    // looked up.
    missingId: {
      // The id is named edit_phone_number while the field is editPhoneNumber, so the two are
      // renamed independently.
      id = AppResources.id.edit_phone_number;
      EditText editPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (editPhoneNumber == null) {
        break missingId;
      }

      id = AppResources.id.spCountryCode;
      Spinner spCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (spCountryCode == null) {
        break missingId;
      }

      id = AppResources.id.tvCurrentNumber;
      TextView tvCurrentNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentNumber == null) {
        break missingId;
      }

      id = AppResources.id.view01;
      View view01 = ViewBindings.findChildViewById(rootView, id);
      if (view01 == null) {
        break missingId;
      }

      id = AppResources.id.view03;
      View view03 = ViewBindings.findChildViewById(rootView, id);
      if (view03 == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root is a LinearLayout.
      return new FragmentInputChangeNumberBinding((LinearLayout) rootView, editPhoneNumber,
          spCountryCode, tvCurrentNumber, view01, view03);
    }
    // Runs only after a break, naming the missing id by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
