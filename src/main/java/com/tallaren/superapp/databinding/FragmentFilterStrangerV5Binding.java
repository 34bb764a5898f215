/*
 * Connects the views of the layout fragment_filter_stranger_v5 to typed, final fields so callers
 * can reach each widget without their own id lookups. Callers use inflate to build the layout or
 * bind to wrap a view tree that already exists. Either way, bind looks up every required child by
 * resource id in a fixed order and calls the private constructor only after all of them are found.
 * If any id is missing, no binding is made and an exception names that id. After construction the
 * object only holds references and does no further work.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.ui.roundview.RoundTextView;
import com.tallaren.superapp.v5.widget.SwitchButton;

/**
 * Instances come only from bind, because the constructor is private, so every public field here
 * points to a view that was present in the tree when the binding was made.
 */
public final class FragmentFilterStrangerV5Binding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as CoordinatorLayout;
   * bind supplies it by casting the view it was given.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final RoundTextView btnFilter;

  @NonNull
  public final AppCompatImageView iconArrowTwo;

  /**
   * The field name drops the underscores of its resource id, radioAge15_30, because identifiers in
   * the code and id names in the layout follow different spellings.
   */
  @NonNull
  public final RadioButton radioAge1530;

  @NonNull
  public final RadioButton radioAge3045;

  @NonNull
  public final RadioButton radioAge4560;

  @NonNull
  public final RadioButton radioAgeAll;

  @NonNull
  public final RadioButton radioAgeOver60;

  @NonNull
  public final RadioButton radioFeMale;

  @NonNull
  public final RadioButton radioGenderAll;

  @NonNull
  public final RadioGroup radioGroupAgeOne;

  @NonNull
  public final RadioGroup radioGroupAgeTwo;

  @NonNull
  public final RadioGroup radioGroupGender;

  @NonNull
  public final RadioButton radioMale;

  @NonNull
  public final SwitchButton toggleHideLocation;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView tvAddressInfor;

  @NonNull
  public final AppCompatTextView tvAgeTitle;

  @NonNull
  public final AppCompatTextView tvAroundTitle;

  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final AppCompatTextView tvDeleteFilter;

  @NonNull
  public final AppCompatTextView tvGenderTitle;

  @NonNull
  public final AppCompatTextView tvHideAddressTitle;

  @NonNull
  public final AppCompatTextView txtTitleToolbar;

  @NonNull
  public final ConstraintLayout viewAddress;

  @NonNull
  public final View viewDividerOne;

  @NonNull
  public final View viewDividerThree;

  @NonNull
  public final View viewDividerTwo;

  /**
   * Parameters arrive positionally from the single call in bind, in the same order as the fields,
   * so adding or removing a view means changing the field, this parameter list, the assignments
   * and that call together.
   */
  private FragmentFilterStrangerV5Binding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull RoundTextView btnFilter,
      @NonNull AppCompatImageView iconArrowTwo, @NonNull RadioButton radioAge1530,
      @NonNull RadioButton radioAge3045, @NonNull RadioButton radioAge4560,
      @NonNull RadioButton radioAgeAll, @NonNull RadioButton radioAgeOver60,
      @NonNull RadioButton radioFeMale, @NonNull RadioButton radioGenderAll,
      @NonNull RadioGroup radioGroupAgeOne, @NonNull RadioGroup radioGroupAgeTwo,
      @NonNull RadioGroup radioGroupGender, @NonNull RadioButton radioMale,
      @NonNull SwitchButton toggleHideLocation, @NonNull Toolbar toolbar,
      @NonNull AppCompatTextView tvAddressInfor, @NonNull AppCompatTextView tvAgeTitle,
      @NonNull AppCompatTextView tvAroundTitle, @NonNull AppCompatTextView tvCancel,
      @NonNull AppCompatTextView tvDeleteFilter, @NonNull AppCompatTextView tvGenderTitle,
      @NonNull AppCompatTextView tvHideAddressTitle, @NonNull AppCompatTextView txtTitleToolbar,
      @NonNull ConstraintLayout viewAddress,
      @NonNull View viewDividerOne, @NonNull View viewDividerThree, @NonNull View viewDividerTwo) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btnFilter = btnFilter;
    this.iconArrowTwo = iconArrowTwo;
    this.radioAge1530 = radioAge1530;
    this.radioAge3045 = radioAge3045;
    this.radioAge4560 = radioAge4560;
    this.radioAgeAll = radioAgeAll;
    this.radioAgeOver60 = radioAgeOver60;
    this.radioFeMale = radioFeMale;
    this.radioGenderAll = radioGenderAll;
    this.radioGroupAgeOne = radioGroupAgeOne;
    this.radioGroupAgeTwo = radioGroupAgeTwo;
    this.radioGroupGender = radioGroupGender;
    this.radioMale = radioMale;
    this.toggleHideLocation = toggleHideLocation;
    this.toolbar = toolbar;
    this.tvAddressInfor = tvAddressInfor;
    this.tvAgeTitle = tvAgeTitle;
    this.tvAroundTitle = tvAroundTitle;
    this.tvCancel = tvCancel;
    this.tvDeleteFilter = tvDeleteFilter;
    this.tvGenderTitle = tvGenderTitle;
    this.tvHideAddressTitle = tvHideAddressTitle;
    this.txtTitleToolbar = txtTitleToolbar;
    this.viewAddress = viewAddress;
    this.viewDividerOne = viewDividerOne;
    this.viewDividerThree = viewDividerThree;
    this.viewDividerTwo = viewDividerTwo;
  }

  /**
   * Gives the view to hand to a fragment or to setContentView; it is the same object that was
   * passed to bind.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the returned root is not placed in any hierarchy,
   * and layout parameters declared on the layout's root element are not applied because there is
   * no parent to build them from.
   */
  @NonNull
  public static FragmentFilterStrangerV5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, because that branch calls
   * addView on it directly.
   */
  @NonNull
  public static FragmentFilterStrangerV5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here makes the inflater return the inflated root itself rather than the
    // parent. Giving it the parent still lets it build the root's layout parameters. Attaching is
    // then done by hand below, so bind always receives the layout's own root.
    View root = inflater.inflate(AppResources.layout.fragment_filter_stranger_v5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Every inflated tree goes through the same lookups and checks as a tree passed straight to
    // bind.
    return bind(root);
  }

  /**
   * Checks the views in a fixed order and stops at the first one that is missing, so a later
   * missing view is reported only once all the earlier ones are present.
   */
  @NonNull
  public static FragmentFilterStrangerV5Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // The labeled block lets any failed lookup skip over the constructor call with a single break.
    // The variable id still holds the id that was being looked up. For example, if appBar is found
    // but btnFilter is not, id equals the btnFilter id when control reaches the throw below.
    missingId: {
      id = AppResources.id.appBar;
      // The lookup returns null when no matching child exists, and that null is the only signal of
      // a missing view. The declared type of the variable decides the type the generic lookup
      // result is taken as.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = AppResources.id.btnFilter;
      RoundTextView btnFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnFilter == null) {
        break missingId;
      }

      id = AppResources.id.iconArrowTwo;
      AppCompatImageView iconArrowTwo = ViewBindings.findChildViewById(rootView, id);
      if (iconArrowTwo == null) {
        break missingId;
      }

      id = AppResources.id.radioAge15_30;
      RadioButton radioAge1530 = ViewBindings.findChildViewById(rootView, id);
      if (radioAge1530 == null) {
        break missingId;
      }

      id = AppResources.id.radioAge30_45;
      RadioButton radioAge3045 = ViewBindings.findChildViewById(rootView, id);
      if (radioAge3045 == null) {
        break missingId;
      }

      id = AppResources.id.radioAge45_60;
      RadioButton radioAge4560 = ViewBindings.findChildViewById(rootView, id);
      if (radioAge4560 == null) {
        break missingId;
      }

      id = AppResources.id.radioAgeAll;
      RadioButton radioAgeAll = ViewBindings.findChildViewById(rootView, id);
      if (radioAgeAll == null) {
        break missingId;
      }

      id = AppResources.id.radioAgeOver60;
      RadioButton radioAgeOver60 = ViewBindings.findChildViewById(rootView, id);
      if (radioAgeOver60 == null) {
        break missingId;
      }

      id = AppResources.id.radioFeMale;
      RadioButton radioFeMale = ViewBindings.findChildViewById(rootView, id);
      if (radioFeMale == null) {
        break missingId;
      }

      id = AppResources.id.radioGenderAll;
      RadioButton radioGenderAll = ViewBindings.findChildViewById(rootView, id);
      if (radioGenderAll == null) {
        break missingId;
      }

      // The radio groups and the radio buttons are looked up independently. Nothing here checks
      // which buttons sit inside which group, so that nesting comes only from the layout.
      id = AppResources.id.radioGroupAgeOne;
      RadioGroup radioGroupAgeOne = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupAgeOne == null) {
        break missingId;
      }

      id = AppResources.id.radioGroupAgeTwo;
      RadioGroup radioGroupAgeTwo = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupAgeTwo == null) {
        break missingId;
      }

      id = AppResources.id.radioGroupGender;
      RadioGroup radioGroupGender = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupGender == null) {
        break missingId;
      }

      id = AppResources.id.radioMale;
      RadioButton radioMale = ViewBindings.findChildViewById(rootView, id);
      if (radioMale == null) {
        break missingId;
      }

      // SwitchButton is the custom widget type imported above. A view with this id that has a
      // different class would fail when assigned, not report as missing.
      id = AppResources.id.toggleHideLocation;
      SwitchButton toggleHideLocation = ViewBindings.findChildViewById(rootView, id);
      if (toggleHideLocation == null) {
        break missingId;
      }

      id = AppResources.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = AppResources.id.tvAddressInfor;
      AppCompatTextView tvAddressInfor = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressInfor == null) {
        break missingId;
      }

      id = AppResources.id.tvAgeTitle;
      AppCompatTextView tvAgeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAgeTitle == null) {
        break missingId;
      }

      id = AppResources.id.tvAroundTitle;
      AppCompatTextView tvAroundTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAroundTitle == null) {
        break missingId;
      }

      id = AppResources.id.tvCancel;
      AppCompatTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = AppResources.id.tvDeleteFilter;
      AppCompatTextView tvDeleteFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteFilter == null) {
        break missingId;
      }

      id = AppResources.id.tvGenderTitle;
      AppCompatTextView tvGenderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGenderTitle == null) {
        break missingId;
      }

      id = AppResources.id.tvHideAddressTitle;
      AppCompatTextView tvHideAddressTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHideAddressTitle == null) {
        break missingId;
      }

      id = AppResources.id.txtTitleToolbar;
      AppCompatTextView txtTitleToolbar = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleToolbar == null) {
        break missingId;
      }

      id = AppResources.id.viewAddress;
      ConstraintLayout viewAddress = ViewBindings.findChildViewById(rootView, id);
      if (viewAddress == null) {
        break missingId;
      }

      // The dividers are bound as plain View, so only their presence is required, whatever class
      // the layout gives them.
      id = AppResources.id.viewDividerOne;
      View viewDividerOne = ViewBindings.findChildViewById(rootView, id);
      if (viewDividerOne == null) {
        break missingId;
      }

      id = AppResources.id.viewDividerThree;
      View viewDividerThree = ViewBindings.findChildViewById(rootView, id);
      if (viewDividerThree == null) {
        break missingId;
      }

      id = AppResources.id.viewDividerTwo;
      View viewDividerTwo = ViewBindings.findChildViewById(rootView, id);
      if (viewDividerTwo == null) {
        break missingId;
      }

      // The root is cast only after all child lookups succeed. A root that is not a
      // CoordinatorLayout therefore fails here with a ClassCastException rather than the
      // missing-view exception.
      return new FragmentFilterStrangerV5Binding((CoordinatorLayout) rootView, appBar, btnFilter,
          iconArrowTwo, radioAge1530, radioAge3045, radioAge4560, radioAgeAll, radioAgeOver60,
          radioFeMale, radioGenderAll, radioGroupAgeOne, radioGroupAgeTwo, radioGroupGender,
          radioMale, toggleHideLocation, toolbar, tvAddressInfor, tvAgeTitle, tvAroundTitle,
          tvCancel, tvDeleteFilter, tvGenderTitle, tvHideAddressTitle, txtTitleToolbar,
          viewAddress, viewDividerOne, viewDividerThree, viewDividerTwo);
    }
    // Control reaches this line only through a break, so id is always the first id that was not
    // found. getResourceName turns it into a readable package:type/name string for the message,
    // and throws Resources.NotFoundException instead if the id itself is unknown to the resources.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is a NullPointerException, so callers catching other exception types will not
    // intercept a missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
