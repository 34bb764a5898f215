/*
 * Binds the views of the fragment_lucky_game layout to typed, non-null fields of an immutable
 * holder whose root is a ConstraintLayout. Callers either inflate the layout through one of the
 * two inflate overloads, both of which end in bind, or pass an already inflated view to bind
 * directly. bind looks up 19 child views by id in a fixed order and calls the private constructor
 * only when every one is found. The first absent id aborts with a NullPointerException naming that
 * id. The holder stores each view reference once and does no further lookups.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.ui.roundview.RoundTextView;

/**
 * Instances come only from bind, because the constructor is private, so every field below is
 * non-null once a binding exists.
 */
public final class FragmentLuckyGameBinding implements ViewBinding {
  /**
   * Exposed through getRoot. bind casts the passed view to ConstraintLayout, so a root of any
   * other class fails with ClassCastException before construction.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Field names follow the view ids as bind maps them, for example btn_spin to btnSpin. SpinNumber
   * keeps the capital first letter its id has, so renaming the id means renaming this field and
   * its callers.
   */
  @NonNull
  public final RoundTextView SpinNumber;

  @NonNull
  public final RoundTextView btnSpin;

  @NonNull
  public final AppCompatImageView buttonBack;

  @NonNull
  public final ImageView frame;

  /**
   * Guidelines are looked up and stored like any other view, so each must carry its id in the
   * layout even though it draws nothing.
   */
  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final Guideline guideline5;

  @NonNull
  public final Guideline guideline6;

  @NonNull
  public final ImageView imvBackground;

  @NonNull
  public final ImageView imvDecorConfetti;

  @NonNull
  public final ImageView imvTreasure;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final AppCompatImageView optionMenu;

  @NonNull
  public final TextView textLottPoint;

  @NonNull
  public final TextView tvLottPoint;

  @NonNull
  public final TextView tvRunningNotice;

  @NonNull
  public final RelativeLayout viewPaddingTopOfFrame;

  @NonNull
  public final ConstraintLayout wheelContainer;

  /**
   * Parameter order must match the argument list in bind exactly. Many parameters share a type,
   * such as the five Guidelines and the ImageViews, so a misordered call still compiles but stores
   * the wrong view in a field.
   */
  private FragmentLuckyGameBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundTextView SpinNumber, @NonNull RoundTextView btnSpin,
      @NonNull AppCompatImageView buttonBack, @NonNull ImageView frame,
      @NonNull Guideline guideline1, @NonNull Guideline guideline2, @NonNull Guideline guideline4,
      @NonNull Guideline guideline5, @NonNull Guideline guideline6, @NonNull ImageView imvBackground,
      @NonNull ImageView imvDecorConfetti, @NonNull ImageView imvTreasure, @NonNull ImageView logo,
      @NonNull AppCompatImageView optionMenu, @NonNull TextView textLottPoint,
      @NonNull TextView tvLottPoint, @NonNull TextView tvRunningNotice,
      @NonNull RelativeLayout viewPaddingTopOfFrame, @NonNull ConstraintLayout wheelContainer) {
    this.rootView = rootView;
    this.SpinNumber = SpinNumber;
    this.btnSpin = btnSpin;
    this.buttonBack = buttonBack;
    this.frame = frame;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.guideline4 = guideline4;
    this.guideline5 = guideline5;
    this.guideline6 = guideline6;
    this.imvBackground = imvBackground;
    this.imvDecorConfetti = imvDecorConfetti;
    this.imvTreasure = imvTreasure;
    this.logo = logo;
    this.optionMenu = optionMenu;
    this.textLottPoint = textLottPoint;
    this.tvLottPoint = tvLottPoint;
    this.tvRunningNotice = tvRunningNotice;
    this.viewPaddingTopOfFrame = viewPaddingTopOfFrame;
    this.wheelContainer = wheelContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view bind received, already narrowed to ConstraintLayout by the cast there.
    return rootView;
  }

  @NonNull
  public static FragmentLuckyGameBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate with no parent, so the root's layout params are not generated from a
    // container and the caller must attach the returned root itself.
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, because parent.addView is
   * then called on it.
   */
  @NonNull
  public static FragmentLuckyGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent but with attachToRoot false. The root gets layout params from parent
    // while staying detached, and inflate returns the new root rather than parent; the addView
    // below does any attaching.
    View root = inflater.inflate(AppResources.layout.fragment_lucky_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLuckyGameBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing; its id is reported below.
    int id;
    missingId: {
      // id is set before each lookup so that, after a break, it still holds the id that failed. A
      // new view added here must follow the same pattern.
      id = AppResources.id.SpinNumber;
      // findChildViewById searches below rootView, not rootView itself. The cast throws
      // ClassCastException if the view with this id has another type.
      RoundTextView SpinNumber = (RoundTextView) ViewBindings.findChildViewById(rootView, id);
      if (SpinNumber == null) {
        break missingId;
      }

      id = AppResources.id.btn_spin;
      RoundTextView btnSpin = (RoundTextView) ViewBindings.findChildViewById(rootView, id);
      if (btnSpin == null) {
        break missingId;
      }

      id = AppResources.id.buttonBack;
      AppCompatImageView buttonBack = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (buttonBack == null) {
        break missingId;
      }

      id = AppResources.id.frame;
      ImageView frame = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = AppResources.id.guideline1;
      Guideline guideline1 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideline1 == null) {
        break missingId;
      }

      id = AppResources.id.guideline2;
      Guideline guideline2 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = AppResources.id.guideline4;
      Guideline guideline4 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideline4 == null) {
        break missingId;
      }

      id = AppResources.id.guideline5;
      Guideline guideline5 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideline5 == null) {
        break missingId;
      }

      id = AppResources.id.guideline6;
      Guideline guideline6 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideline6 == null) {
        break missingId;
      }

      id = AppResources.id.imv_background;
      ImageView imvBackground = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imvBackground == null) {
        break missingId;
      }

      id = AppResources.id.imv_decor_confetti;
      ImageView imvDecorConfetti = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imvDecorConfetti == null) {
        break missingId;
      }

      id = AppResources.id.imv_treasure;
      ImageView imvTreasure = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imvTreasure == null) {
        break missingId;
      }

      id = AppResources.id.logo;
      ImageView logo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = AppResources.id.optionMenu;
      AppCompatImageView optionMenu = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (optionMenu == null) {
        break missingId;
      }

      id = AppResources.id.textLottPoint;
      TextView textLottPoint = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textLottPoint == null) {
        break missingId;
      }

      id = AppResources.id.tvLottPoint;
      TextView tvLottPoint = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLottPoint == null) {
        break missingId;
      }

      id = AppResources.id.tv_running_notice;
      TextView tvRunningNotice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRunningNotice == null) {
        break missingId;
      }

      id = AppResources.id.view_padding_top_of_frame;
      RelativeLayout viewPaddingTopOfFrame = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewPaddingTopOfFrame == null) {
        break missingId;
      }

      id = AppResources.id.wheelContainer;
      ConstraintLayout wheelContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (wheelContainer == null) {
        break missingId;
      }

      // Reached only after all 19 lookups returned non-null views.
      return new FragmentLuckyGameBinding((ConstraintLayout) rootView, SpinNumber, btnSpin,
          buttonBack, frame, guideline1, guideline2, guideline4, guideline5, guideline6,
          imvBackground, imvDecorConfetti, imvTreasure, logo, optionMenu, textLottPoint,
          tvLottPoint, tvRunningNotice, viewPaddingTopOfFrame, wheelContainer);
    }
    // Converts the numeric id to its full resource name in package:type/entry form so the message
    // is readable. The local variable may share the block label's name because Java keeps labels
    // and variables in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if imv_treasure and logo are both absent, the lookups stop at imv_treasure, which
    // comes first, and the message reads Missing required view with ID: <package>:id/imv_treasure.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
