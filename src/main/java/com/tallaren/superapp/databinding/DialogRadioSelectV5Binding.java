/*
 * Binds the dialog_radio_select_v5 layout, whose root is a CardView, to twelve typed children.
 * These are two buttons, three plain line views, a RadioGroup, five radio buttons and a title
 * text. inflate creates the view tree and delegates to bind, which resolves the twelve ids one
 * after another. The binding is built only when every lookup succeeds, and the first id that fails
 * is named in a NullPointerException.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;

public final class DialogRadioSelectV5Binding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatButton btnLeft;

  @NonNull
  public final AppCompatButton btnRight;

  /**
   * The three line fields are typed as plain View, so any view class with these ids satisfies bind
   * and callers get only View methods.
   */
  @NonNull
  public final View lineHorizontalOne;

  @NonNull
  public final View lineHorizontalTwo;

  @NonNull
  public final View lineVertical;

  @NonNull
  public final AppCompatRadioButton radioFive;

  @NonNull
  public final AppCompatRadioButton radioFour;

  /**
   * The group and the five radio buttons are found separately below the root. bind does not check
   * that the buttons sit inside this group.
   */
  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final AppCompatRadioButton radioOne;

  @NonNull
  public final AppCompatRadioButton radioThree;

  @NonNull
  public final AppCompatRadioButton radioTwo;

  @NonNull
  public final AppCompatTextView txtTitle;

  /**
   * The parameter order must match the argument order at the call in bind. Several parameters
   * share a type, such as the five AppCompatRadioButton and three View parameters, so swapped
   * arguments would still compile but fill the wrong fields.
   */
  private DialogRadioSelectV5Binding(@NonNull CardView rootView, @NonNull AppCompatButton btnLeft,
      @NonNull AppCompatButton btnRight, @NonNull View lineHorizontalOne,
      @NonNull View lineHorizontalTwo, @NonNull View lineVertical,
      @NonNull AppCompatRadioButton radioFive, @NonNull AppCompatRadioButton radioFour,
      @NonNull RadioGroup radioGroup, @NonNull AppCompatRadioButton radioOne,
      @NonNull AppCompatRadioButton radioThree, @NonNull AppCompatRadioButton radioTwo,
      @NonNull AppCompatTextView txtTitle) {
    this.rootView = rootView;
    this.btnLeft = btnLeft;
    this.btnRight = btnRight;
    this.lineHorizontalOne = lineHorizontalOne;
    this.lineHorizontalTwo = lineHorizontalTwo;
    this.lineVertical = lineVertical;
    this.radioFive = radioFive;
    this.radioFour = radioFour;
    this.radioGroup = radioGroup;
    this.radioOne = radioOne;
    this.radioThree = radioThree;
    this.radioTwo = radioTwo;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRadioSelectV5Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the returned CardView is detached and has no
    // container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRadioSelectV5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters, and attaching is left to addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(AppResources.layout.dialog_radio_select_v5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRadioSelectV5Binding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // Lookups follow field name order, not layout order, so radioFive and radioFour are checked
    // before radioGroup and radioOne. That order decides which id is reported when several views
    // are missing. For example, if radioOne and radioTwo are both absent, radioOne is reached
    // first and named.
    missingId: {
      id = AppResources.id.btnLeft;
      AppCompatButton btnLeft = ViewBindings.findChildViewById(rootView, id);
      if (btnLeft == null) {
        break missingId;
      }

      id = AppResources.id.btnRight;
      AppCompatButton btnRight = ViewBindings.findChildViewById(rootView, id);
      if (btnRight == null) {
        break missingId;
      }

      id = AppResources.id.lineHorizontalOne;
      // Found as a plain View, so this check only confirms that some view with the id exists.
      View lineHorizontalOne = ViewBindings.findChildViewById(rootView, id);
      if (lineHorizontalOne == null) {
        break missingId;
      }

      id = AppResources.id.lineHorizontalTwo;
      View lineHorizontalTwo = ViewBindings.findChildViewById(rootView, id);
      if (lineHorizontalTwo == null) {
        break missingId;
      }

      id = AppResources.id.lineVertical;
      View lineVertical = ViewBindings.findChildViewById(rootView, id);
      if (lineVertical == null) {
        break missingId;
      }

      id = AppResources.id.radioFive;
      AppCompatRadioButton radioFive = ViewBindings.findChildViewById(rootView, id);
      if (radioFive == null) {
        break missingId;
      }

      id = AppResources.id.radioFour;
      AppCompatRadioButton radioFour = ViewBindings.findChildViewById(rootView, id);
      if (radioFour == null) {
        break missingId;
      }

      id = AppResources.id.radioGroup;
      // The view with this id must be a RadioGroup or a subclass for the assignment to hold.
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = AppResources.id.radioOne;
      AppCompatRadioButton radioOne = ViewBindings.findChildViewById(rootView, id);
      if (radioOne == null) {
        break missingId;
      }

      id = AppResources.id.radioThree;
      AppCompatRadioButton radioThree = ViewBindings.findChildViewById(rootView, id);
      if (radioThree == null) {
        break missingId;
      }

      id = AppResources.id.radioTwo;
      AppCompatRadioButton radioTwo = ViewBindings.findChildViewById(rootView, id);
      if (radioTwo == null) {
        break missingId;
      }

      id = AppResources.id.txtTitle;
      AppCompatTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a CardView. The arguments must follow the
      // constructor's parameter order exactly because many of them share a type.
      return new DialogRadioSelectV5Binding((CardView) rootView, btnLeft, btnRight,
          lineHorizontalOne, lineHorizontalTwo, lineVertical, radioFive, radioFour, radioGroup,
          radioOne, radioThree, radioTwo, txtTitle);
    }
    // id still holds the first lookup that returned null, and getResourceName turns it into a
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
