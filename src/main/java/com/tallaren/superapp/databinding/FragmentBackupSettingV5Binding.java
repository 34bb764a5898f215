/*
 * Keeps typed references to the views of the fragment_backup_setting_v5 layout, whose root is a
 * CoordinatorLayout. The inflate overloads build the layout and pass its root to bind. bind finds
 * thirteen child views by id, in the order the fields are declared. It returns a binding with all
 * of them set, or throws with the name of the first id it could not find. No field refers to the
 * root itself, so the root is reached only through getRoot.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.ui.roundview.RoundTextView;
import com.tallaren.superapp.v5.widget.LordeNixProgressBarV5;

public final class FragmentBackupSettingV5Binding implements ViewBinding {
  /**
   * This field is set from the view given to bind, cast to CoordinatorLayout. Every public field
   * holds a descendant of it.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RoundTextView btnBackup;

  @NonNull
  public final AppCompatImageView icQuestionBackup;

  @NonNull
  public final AppCompatImageView iconArrowOne;

  @NonNull
  public final AppCompatImageView iconArrowTwo;

  /**
   * The field's type is the custom LordeNixProgressBarV5, so the view with this id in the layout
   * must be of that class, or its lookup in bind throws ClassCastException.
   */
  @NonNull
  public final LordeNixProgressBarV5 progressBar;

  @NonNull
  public final ConstraintLayout settingAutoBackup;

  @NonNull
  public final ConstraintLayout settingOverBackup;

  @NonNull
  public final AppCompatTextView tvAutoBackupInfor;

  @NonNull
  public final AppCompatTextView tvBackupOverInfor;

  @NonNull
  public final AppCompatTextView txtBackupAuto;

  @NonNull
  public final AppCompatTextView txtBackupNearest;

  @NonNull
  public final AppCompatTextView txtLastBackup;

  @NonNull
  public final ConstraintLayout viewBackup;

  /**
   * Only bind calls this, once every lookup has returned a view, so no argument is null.
   */
  private FragmentBackupSettingV5Binding(@NonNull CoordinatorLayout rootView,
      @NonNull RoundTextView btnBackup, @NonNull AppCompatImageView icQuestionBackup,
      @NonNull AppCompatImageView iconArrowOne, @NonNull AppCompatImageView iconArrowTwo,
      @NonNull LordeNixProgressBarV5 progressBar, @NonNull ConstraintLayout settingAutoBackup,
      @NonNull ConstraintLayout settingOverBackup, @NonNull AppCompatTextView tvAutoBackupInfor,
      @NonNull AppCompatTextView tvBackupOverInfor, @NonNull AppCompatTextView txtBackupAuto,
      @NonNull AppCompatTextView txtBackupNearest, @NonNull AppCompatTextView txtLastBackup,
      @NonNull ConstraintLayout viewBackup) {
    this.rootView = rootView;
    this.btnBackup = btnBackup;
    this.icQuestionBackup = icQuestionBackup;
    this.iconArrowOne = iconArrowOne;
    this.iconArrowTwo = iconArrowTwo;
    this.progressBar = progressBar;
    this.settingAutoBackup = settingAutoBackup;
    this.settingOverBackup = settingOverBackup;
    this.tvAutoBackupInfor = tvAutoBackupInfor;
    this.tvBackupOverInfor = tvBackupOverInfor;
    this.txtBackupAuto = txtBackupAuto;
    this.txtBackupNearest = txtBackupNearest;
    this.txtLastBackup = txtLastBackup;
    this.viewBackup = viewBackup;
  }

  /**
   * The return type is narrowed to CoordinatorLayout, so callers need no cast to reach the root.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout attributes get no container to resolve against. Pass a
   * parent through the other overload when those attributes must take effect.
   */
  @NonNull
  public static FragmentBackupSettingV5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBackupSettingV5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so this returns the layout's root and not the parent. If the
    // parent were returned, bind would search and cast the wrong view.
    View root = inflater.inflate(AppResources.layout.fragment_backup_setting_v5, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * This can bind any view inflated from this layout. The cast in the final return requires the
   * root to be a CoordinatorLayout.
   */
  @NonNull
  public static FragmentBackupSettingV5Binding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // The labelled block sends any failed lookup straight to the throw, with id still holding the
    // id that failed. For example, if btnBackup is found but icQuestionBackup is not, the
    // exception names icQuestionBackup, and the eleven lookups after it never run.
    missingId: {
      id = AppResources.id.btnBackup;
      // findChildViewById searches the root's descendants and yields null when the id is absent. A
      // view of a different class fails this assignment with ClassCastException instead.
      RoundTextView btnBackup = ViewBindings.findChildViewById(rootView, id);
      if (btnBackup == null) {
        break missingId;
      }

      id = AppResources.id.icQuestionBackup;
      AppCompatImageView icQuestionBackup = ViewBindings.findChildViewById(rootView, id);
      if (icQuestionBackup == null) {
        break missingId;
      }

      id = AppResources.id.iconArrowOne;
      AppCompatImageView iconArrowOne = ViewBindings.findChildViewById(rootView, id);
      if (iconArrowOne == null) {
        break missingId;
      }

      id = AppResources.id.iconArrowTwo;
      AppCompatImageView iconArrowTwo = ViewBindings.findChildViewById(rootView, id);
      if (iconArrowTwo == null) {
        break missingId;
      }

      id = AppResources.id.progressBar;
      LordeNixProgressBarV5 progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = AppResources.id.settingAutoBackup;
      ConstraintLayout settingAutoBackup = ViewBindings.findChildViewById(rootView, id);
      if (settingAutoBackup == null) {
        break missingId;
      }

      id = AppResources.id.settingOverBackup;
      ConstraintLayout settingOverBackup = ViewBindings.findChildViewById(rootView, id);
      if (settingOverBackup == null) {
        break missingId;
      }

      id = AppResources.id.tvAutoBackupInfor;
      AppCompatTextView tvAutoBackupInfor = ViewBindings.findChildViewById(rootView, id);
      if (tvAutoBackupInfor == null) {
        break missingId;
      }

      id = AppResources.id.tvBackupOverInfor;
      AppCompatTextView tvBackupOverInfor = ViewBindings.findChildViewById(rootView, id);
      if (tvBackupOverInfor == null) {
        break missingId;
      }

      id = AppResources.id.txtBackupAuto;
      AppCompatTextView txtBackupAuto = ViewBindings.findChildViewById(rootView, id);
      if (txtBackupAuto == null) {
        break missingId;
      }

      id = AppResources.id.txtBackupNearest;
      AppCompatTextView txtBackupNearest = ViewBindings.findChildViewById(rootView, id);
      if (txtBackupNearest == null) {
        break missingId;
      }

      id = AppResources.id.txtLastBackup;
      AppCompatTextView txtLastBackup = ViewBindings.findChildViewById(rootView, id);
      if (txtLastBackup == null) {
        break missingId;
      }

      // This is the last required lookup. Passing it means all thirteen views exist under the
      // root.
      id = AppResources.id.viewBackup;
      ConstraintLayout viewBackup = ViewBindings.findChildViewById(rootView, id);
      if (viewBackup == null) {
        break missingId;
      }

      // The cast requires the root to be a CoordinatorLayout, otherwise ClassCastException is
      // thrown here.
      return new FragmentBackupSettingV5Binding((CoordinatorLayout) rootView, btnBackup,
          icQuestionBackup, iconArrowOne, iconArrowTwo, progressBar, settingAutoBackup,
          settingOverBackup, tvAutoBackupInfor, tvBackupOverInfor, txtBackupAuto, txtBackupNearest,
          txtLastBackup, viewBackup);
    }
    // The id is turned back into its resource name, so the message identifies the view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
