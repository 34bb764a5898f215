/*
 * Gives typed access to the money-entry transfer layout, whose root is a ScrollView. It holds a
 * button, an EditText for the amount and five TextViews. inflate builds the layout and passes its
 * root to bind. bind checks seven child ids in order and creates the binding only when every one
 * resolves, so its fields are never null once it exists.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;

public final class FragmentTransferMoneyBinding implements ViewBinding {
  /**
   * Typed as ScrollView because bind casts the given root to that class. getRoot returns this same
   * object.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnTransferMoney;

  @NonNull
  public final EditText moneyAmountContent;

  @NonNull
  public final TextView moneyAmountText;

  @NonNull
  public final TextView moneyUnitVnd;

  @NonNull
  public final TextView textNoteEnterMoney;

  @NonNull
  public final TextView textNoteEnterMoney2;

  @NonNull
  public final TextView textView2;

  private FragmentTransferMoneyBinding(@NonNull ScrollView rootView,
      @NonNull Button btnTransferMoney, @NonNull EditText moneyAmountContent,
      @NonNull TextView moneyAmountText, @NonNull TextView moneyUnitVnd,
      @NonNull TextView textNoteEnterMoney, @NonNull TextView textNoteEnterMoney2,
      @NonNull TextView textView2) {
    this.rootView = rootView;
    this.btnTransferMoney = btnTransferMoney;
    this.moneyAmountContent = moneyAmountContent;
    this.moneyAmountText = moneyAmountText;
    this.moneyUnitVnd = moneyUnitVnd;
    this.textNoteEnterMoney = textNoteEnterMoney;
    this.textNoteEnterMoney2 = textNoteEnterMoney2;
    this.textView2 = textView2;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTransferMoneyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root has no container layout params and stays detached until
    // the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTransferMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the return value is the layout's own root, and the optional
    // parent only shapes its layout params. attachToParent true requires a non-null parent for the
    // addView call.
    View root = inflater.inflate(AppResources.layout.fragment_transfer_money, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTransferMoneyBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing id is reported below.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding that lookup's id.
    // For example, a missing text_note_enter_money_2 means the five ids before it resolved and the
    // exception names text_note_enter_money_2.
    missingId: {
      id = AppResources.id.btn_transfer_money;
      Button btnTransferMoney = ViewBindings.findChildViewById(rootView, id);
      if (btnTransferMoney == null) {
        break missingId;
      }

      id = AppResources.id.money_amount_content;
      EditText moneyAmountContent = ViewBindings.findChildViewById(rootView, id);
      if (moneyAmountContent == null) {
        break missingId;
      }

      id = AppResources.id.money_amount_text;
      TextView moneyAmountText = ViewBindings.findChildViewById(rootView, id);
      if (moneyAmountText == null) {
        break missingId;
      }

      id = AppResources.id.money_unit_vnd;
      TextView moneyUnitVnd = ViewBindings.findChildViewById(rootView, id);
      if (moneyUnitVnd == null) {
        break missingId;
      }

      id = AppResources.id.text_note_enter_money;
      TextView textNoteEnterMoney = ViewBindings.findChildViewById(rootView, id);
      if (textNoteEnterMoney == null) {
        break missingId;
      }

      id = AppResources.id.text_note_enter_money_2;
      TextView textNoteEnterMoney2 = ViewBindings.findChildViewById(rootView, id);
      if (textNoteEnterMoney2 == null) {
        break missingId;
      }

      id = AppResources.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      // A root that is not a ScrollView throws ClassCastException here, even when all seven
      // children were found.
      return new FragmentTransferMoneyBinding((ScrollView) rootView, btnTransferMoney,
          moneyAmountContent, moneyAmountText, moneyUnitVnd, textNoteEnterMoney,
          textNoteEnterMoney2, textView2);
    }
    // Converts the failing id to its full resource name for the exception text. If the id is
    // unknown to the resources, the call throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
