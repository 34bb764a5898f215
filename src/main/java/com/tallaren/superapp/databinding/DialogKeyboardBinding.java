/*
 * Binds the dialog_keyboard layout to typed fields: twenty children found by ID, plus the root
 * itself. The root is exposed twice, as getRoot() and as dialogKeyboardParent. Both inflate
 * overloads inflate the layout and delegate to bind, which walks the lookups in a fixed order,
 * casts the root to LinearLayout and passes everything to the private constructor. The result is a
 * holder in which every field is non-null. The first absent child instead raises a
 * NullPointerException carrying that child's resource name. The number input is typed as the app's
 * AutoFitEditText, so the layout must place a view of that type or a subclass under its ID.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.ui.edittext.autofit.AutoFitEditText;

/**
 * Only bind can construct it, through the private constructor, so no field of a returned binding
 * is ever null.
 */
public final class DialogKeyboardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogKeyboardAddContact;

  @NonNull
  public final TextView dialogKeyboardClose;

  @NonNull
  public final TextView dialogKeyboardContactNumber;

  /**
   * The only custom widget here. The generic lookup casts on assignment, so a plain EditText under
   * this ID fails with ClassCastException rather than with the missing-view error.
   */
  @NonNull
  public final AutoFitEditText dialogKeyboardInputNumber;

  @NonNull
  public final LinearLayout dialogKeyboardKeyLayout;

  /**
   * The ten digit keys dialogKeyboardNumber0 to dialogKeyboardNumber9 are LinearLayouts, not
   * buttons, and each is found by its own ID from 0 upward.
   */
  @NonNull
  public final LinearLayout dialogKeyboardNumber0;

  @NonNull
  public final LinearLayout dialogKeyboardNumber1;

  @NonNull
  public final LinearLayout dialogKeyboardNumber2;

  @NonNull
  public final LinearLayout dialogKeyboardNumber3;

  @NonNull
  public final LinearLayout dialogKeyboardNumber4;

  @NonNull
  public final LinearLayout dialogKeyboardNumber5;

  @NonNull
  public final LinearLayout dialogKeyboardNumber6;

  @NonNull
  public final LinearLayout dialogKeyboardNumber7;

  @NonNull
  public final LinearLayout dialogKeyboardNumber8;

  @NonNull
  public final LinearLayout dialogKeyboardNumber9;

  /**
   * The call, delete, star and video keys follow the digits in the lookup order, so a layout
   * missing both digit 9 and the call key reports digit 9.
   */
  @NonNull
  public final LinearLayout dialogKeyboardNumberCall;

  @NonNull
  public final LinearLayout dialogKeyboardNumberDelete;

  @NonNull
  public final LinearLayout dialogKeyboardNumberStar;

  @NonNull
  public final LinearLayout dialogKeyboardNumberVideo;

  /**
   * Holds the same object as rootView. It is not looked up, because ViewBindings.findChildViewById
   * only examines the root's children and their descendants, never the root view itself.
   */
  @NonNull
  public final LinearLayout dialogKeyboardParent;

  /**
   * Plain View looked up last, after the root cast, so if the root has the wrong type the cast
   * throws before this child is ever checked.
   */
  @NonNull
  public final View layoutFakeStatusbar;

  /**
   * The parameter list follows the field order, and bind passes rootView twice: once as the root
   * and once as dialogKeyboardParent.
   */
  private DialogKeyboardBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dialogKeyboardAddContact, @NonNull TextView dialogKeyboardClose,
      @NonNull TextView dialogKeyboardContactNumber,
      @NonNull AutoFitEditText dialogKeyboardInputNumber,
      @NonNull LinearLayout dialogKeyboardKeyLayout, @NonNull LinearLayout dialogKeyboardNumber0,
      @NonNull LinearLayout dialogKeyboardNumber1, @NonNull LinearLayout dialogKeyboardNumber2,
      @NonNull LinearLayout dialogKeyboardNumber3, @NonNull LinearLayout dialogKeyboardNumber4,
      @NonNull LinearLayout dialogKeyboardNumber5, @NonNull LinearLayout dialogKeyboardNumber6,
      @NonNull LinearLayout dialogKeyboardNumber7, @NonNull LinearLayout dialogKeyboardNumber8,
      @NonNull LinearLayout dialogKeyboardNumber9, @NonNull LinearLayout dialogKeyboardNumberCall,
      @NonNull LinearLayout dialogKeyboardNumberDelete,
      @NonNull LinearLayout dialogKeyboardNumberStar,
      @NonNull LinearLayout dialogKeyboardNumberVideo,
      @NonNull LinearLayout dialogKeyboardParent, @NonNull View layoutFakeStatusbar) {
    this.rootView = rootView;
    this.dialogKeyboardAddContact = dialogKeyboardAddContact;
    this.dialogKeyboardClose = dialogKeyboardClose;
    this.dialogKeyboardContactNumber = dialogKeyboardContactNumber;
    this.dialogKeyboardInputNumber = dialogKeyboardInputNumber;
    this.dialogKeyboardKeyLayout = dialogKeyboardKeyLayout;
    this.dialogKeyboardNumber0 = dialogKeyboardNumber0;
    this.dialogKeyboardNumber1 = dialogKeyboardNumber1;
    this.dialogKeyboardNumber2 = dialogKeyboardNumber2;
    this.dialogKeyboardNumber3 = dialogKeyboardNumber3;
    this.dialogKeyboardNumber4 = dialogKeyboardNumber4;
    this.dialogKeyboardNumber5 = dialogKeyboardNumber5;
    this.dialogKeyboardNumber6 = dialogKeyboardNumber6;
    this.dialogKeyboardNumber7 = dialogKeyboardNumber7;
    this.dialogKeyboardNumber8 = dialogKeyboardNumber8;
    this.dialogKeyboardNumber9 = dialogKeyboardNumber9;
    this.dialogKeyboardNumberCall = dialogKeyboardNumberCall;
    this.dialogKeyboardNumberDelete = dialogKeyboardNumberDelete;
    this.dialogKeyboardNumberStar = dialogKeyboardNumberStar;
    this.dialogKeyboardNumberVideo = dialogKeyboardNumberVideo;
    this.dialogKeyboardParent = dialogKeyboardParent;
    this.layoutFakeStatusbar = layoutFakeStatusbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Overload with no parent; the returned root is detached and lacks container LayoutParams until
   * the caller adds it.
   */
  @NonNull
  public static DialogKeyboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogKeyboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here. Attaching during inflation would return the
    // parent rather than the keyboard root, so the lookups and the LinearLayout cast would run
    // against the wrong view.
    View root = inflater.inflate(AppResources.layout.dialog_keyboard, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts the root of dialog_keyboard, or any LinearLayout holding all twenty IDs somewhere
   * below it. Each direct child is searched together with its descendants, so keys nested inside
   * rows are still found.
   */
  @NonNull
  public static DialogKeyboardBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Breaking out of this label skips the return and leaves id set to the last ID attempted,
    // which is the missing one.
    missingId: {
      id = AppResources.id.dialog_keyboard_add_contact;
      TextView dialogKeyboardAddContact = ViewBindings.findChildViewById(rootView, id);
      if (dialogKeyboardAddContact == null) {
        break missingId;
      }

      id = AppResources.id.dialog_keyboard_close;
      TextView dialogKeyboardClose = ViewBindings.findChildViewById(rootView, id);
      if (dialogKeyboardClose == null) {
        break missingId;
      }

      id = AppResources.id.dialog_keyboard_contact_number;
      TextView dialogKeyboardContactNumber = ViewBindings.findChildViewById(rootView, id);
      if (dialogKeyboardContactNumber == null) {
        break missingId;
      }

      id = AppResources.id.dialog_keyboard_input_number;
      AutoFitEditText dialogKeyboardInputNumber = ViewBindings.findChildViewById(rootView, id);
      if (dialogKeyboardInputNumber == null) {
        break missingId;
      }

      id = AppResources.id.dialog_keyboard_key_layout;
      LinearLayout dialogKeyboardKeyLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogKeyboardKeyLayout == null) {
        break missingId;
      }

      // The digit keys are searched in numeric order. With a layout lacking both number_4 and
      // number_7, the error names number_4, and number_7 is never checked.
      id = AppResources.id.dialog_keyboard_number_0;
      LinearLayout dialogKeyboardNumber0 = ViewBindings.findChildViewById(rootView, id);
      if (dialogKeyboardNumber0 == null) {
        break missingId;
      }

      id = AppResources.id.dialog_keyboard_number_1;
      LinearLayout dialogKeyboardNumber1 = ViewBindings.findChildViewById(rootView, id);
      if (dialogKeyboardNumber1 == null) {
        break missingId;
      }

      id = AppResources.id.dialog_keyboard_number_2;
      LinearLayout dialogKeyboardNumber2 = ViewBindings.findChildViewById(rootView, id);
      if (dialogKeyboardNumber2 == null) {
        break missingId;
      }

      id = AppResources.id.dialog_keyboard_number_3;
      LinearLayout dialogKeyboardNumber3 = ViewBindings.findChildViewById(rootView, id);
      if (dialogKeyboardNumber3 == null) {
        break missingId;
      }

      id = AppResources.id.dialog_keyboard_number_4;
      LinearLayout dialogKeyboardNumber4 = ViewBindings.findChildViewById(rootView, id);
      if (dialogKeyboardNumber4 == null) {
        break missingId;
      }

      id = AppResources.id.dialog_keyboard_number_5;
      LinearLayout dialogKeyboardNumber5 = ViewBindings.findChildViewById(rootView, id);
      if (dialogKeyboardNumber5 == null) {
        break missingId;
      }

      id = AppResources.id.dialog_keyboard_number_6;
      LinearLayout dialogKeyboardNumber6 = ViewBindings.findChildViewById(rootView, id);
      if (dialogKeyboardNumber6 == null) {
        break missingId;
      }

      id = AppResources.id.dialog_keyboard_number_7;
      LinearLayout dialogKeyboardNumber7 = ViewBindings.findChildViewById(rootView, id);
      if (dialogKeyboardNumber7 == null) {
        break missingId;
      }

      id = AppResources.id.dialog_keyboard_number_8;
      LinearLayout dialogKeyboardNumber8 = ViewBindings.findChildViewById(rootView, id);
      if (dialogKeyboardNumber8 == null) {
        break missingId;
      }

      id = AppResources.id.dialog_keyboard_number_9;
      LinearLayout dialogKeyboardNumber9 = ViewBindings.findChildViewById(rootView, id);
      if (dialogKeyboardNumber9 == null) {
        break missingId;
      }

      id = AppResources.id.dialog_keyboard_number_call;
      LinearLayout dialogKeyboardNumberCall = ViewBindings.findChildViewById(rootView, id);
      if (dialogKeyboardNumberCall == null) {
        break missingId;
      }

      id = AppResources.id.dialog_keyboard_number_delete;
      LinearLayout dialogKeyboardNumberDelete = ViewBindings.findChildViewById(rootView, id);
      if (dialogKeyboardNumberDelete == null) {
        break missingId;
      }

      id = AppResources.id.dialog_keyboard_number_star;
      LinearLayout dialogKeyboardNumberStar = ViewBindings.findChildViewById(rootView, id);
      if (dialogKeyboardNumberStar == null) {
        break missingId;
      }

      id = AppResources.id.dialog_keyboard_number_video;
      LinearLayout dialogKeyboardNumberVideo = ViewBindings.findChildViewById(rootView, id);
      if (dialogKeyboardNumberVideo == null) {
        break missingId;
      }

      // The root is reused instead of being searched for. This cast throws ClassCastException for
      // a non-LinearLayout root before the status bar lookup runs.
      LinearLayout dialogKeyboardParent = (LinearLayout) rootView;

      // Last lookup; if it succeeds, all twenty children have been found.
      id = AppResources.id.layout_fake_statusbar;
      View layoutFakeStatusbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutFakeStatusbar == null) {
        break missingId;
      }

      // rootView is cast a second time here for the root field; it is the same reference already
      // stored in dialogKeyboardParent.
      return new DialogKeyboardBinding((LinearLayout) rootView, dialogKeyboardAddContact,
          dialogKeyboardClose, dialogKeyboardContactNumber, dialogKeyboardInputNumber,
          dialogKeyboardKeyLayout, dialogKeyboardNumber0, dialogKeyboardNumber1,
          dialogKeyboardNumber2, dialogKeyboardNumber3, dialogKeyboardNumber4,
          dialogKeyboardNumber5, dialogKeyboardNumber6, dialogKeyboardNumber7,
          dialogKeyboardNumber8, dialogKeyboardNumber9, dialogKeyboardNumberCall,
          dialogKeyboardNumberDelete, dialogKeyboardNumberStar, dialogKeyboardNumberVideo,
          dialogKeyboardParent, layoutFakeStatusbar);
    }
    // getResourceName yields the package:type/entry form, so a missing close key produces a
    // message ending in id/dialog_keyboard_close. If the ID is not defined in these resources at
    // all, getResourceName throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
