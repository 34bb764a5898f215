/*
 * Wraps the view tree of the fragment_personal_info layout in one object whose public final fields
 * point at the layout's required child views, so callers reach them without repeated id lookups.
 * Both inflate overloads end in bind. bind looks up each required view by id, stops at the first
 * one that is absent and throws naming it, and otherwise hands every view to the private
 * constructor. The fake action bar view is itself wrapped in a nested AppbarSettingV5Binding.
 * Callers that already hold an inflated tree can call bind directly, and its root must be a
 * RelativeLayout.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tallaren.superapp.ui.roundview.RoundTextView;

/**
 * Instances come only from bind, so every field of a returned binding is non-null. A layout change
 * that drops one of these ids makes bind throw at run time rather than leave a field empty.
 */
public final class FragmentPersonalInfoBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnContinue;

  @NonNull
  public final TextView contactAvatarText;

  @NonNull
  public final View editDateUnderline;

  @NonNull
  public final EditText editName;

  @NonNull
  public final RadioGroup groupSex;

  @NonNull
  public final TextView infoAvnoLabel;

  @NonNull
  public final RelativeLayout infoAvnoLayout;

  @NonNull
  public final RoundTextView infoAvnoRegister;

  @NonNull
  public final View infoAvnoUnderline;

  @NonNull
  public final TextView infoAvnoValue;

  @NonNull
  public final ScrollView infoLayout;

  /**
   * Holds a nested binding rather than the bare view, so callers reach the action bar's own
   * children through this object.
   */
  @NonNull
  public final AppbarSettingV5Binding layoutFakeActionbarInfo;

  @NonNull
  public final View layoutFakeStatusbar;

  @NonNull
  public final LinearLayout llAvatar;

  @NonNull
  public final RoundedImageView profileAvatarCircle;

  @NonNull
  public final AppCompatImageView profileAvatarEdit;

  @NonNull
  public final FrameLayout profileAvatarFrame;

  @NonNull
  public final LinearLayout profileContentLayout;

  @NonNull
  public final RadioButton radioSexFemale;

  @NonNull
  public final RadioButton radioSexMale;

  @NonNull
  public final RelativeLayout rlDate;

  @NonNull
  public final RelativeLayout rlName;

  @NonNull
  public final TextView textAvatarDefault;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvFemale;

  @NonNull
  public final TextView tvGender;

  @NonNull
  public final TextView tvMale;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNameDate;

  /**
   * Private so that bind, after all lookups succeed, is the only path that builds an instance.
   * Parameters follow the field order, so a new view has to be added to the fields, this list and
   * the call in bind together.
   */
  private FragmentPersonalInfoBinding(@NonNull RelativeLayout rootView, @NonNull Button btnContinue,
      @NonNull TextView contactAvatarText, @NonNull View editDateUnderline,
      @NonNull EditText editName, @NonNull RadioGroup groupSex, @NonNull TextView infoAvnoLabel,
      @NonNull RelativeLayout infoAvnoLayout, @NonNull RoundTextView infoAvnoRegister,
      @NonNull View infoAvnoUnderline, @NonNull TextView infoAvnoValue,
      @NonNull ScrollView infoLayout, @NonNull AppbarSettingV5Binding layoutFakeActionbarInfo,
      @NonNull View layoutFakeStatusbar, @NonNull LinearLayout llAvatar,
      @NonNull RoundedImageView profileAvatarCircle, @NonNull AppCompatImageView profileAvatarEdit,
      @NonNull FrameLayout profileAvatarFrame, @NonNull LinearLayout profileContentLayout,
      @NonNull RadioButton radioSexFemale, @NonNull RadioButton radioSexMale,
      @NonNull RelativeLayout rlDate, @NonNull RelativeLayout rlName,
      @NonNull TextView textAvatarDefault, @NonNull TextView tvDate, @NonNull TextView tvFemale,
      @NonNull TextView tvGender, @NonNull TextView tvMale, @NonNull TextView tvName,
      @NonNull TextView tvNameDate) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.contactAvatarText = contactAvatarText;
    this.editDateUnderline = editDateUnderline;
    this.editName = editName;
    this.groupSex = groupSex;
    this.infoAvnoLabel = infoAvnoLabel;
    this.infoAvnoLayout = infoAvnoLayout;
    this.infoAvnoRegister = infoAvnoRegister;
    this.infoAvnoUnderline = infoAvnoUnderline;
    this.infoAvnoValue = infoAvnoValue;
    this.infoLayout = infoLayout;
    this.layoutFakeActionbarInfo = layoutFakeActionbarInfo;
    this.layoutFakeStatusbar = layoutFakeStatusbar;
    this.llAvatar = llAvatar;
    this.profileAvatarCircle = profileAvatarCircle;
    this.profileAvatarEdit = profileAvatarEdit;
    this.profileAvatarFrame = profileAvatarFrame;
    this.profileContentLayout = profileContentLayout;
    this.radioSexFemale = radioSexFemale;
    this.radioSexMale = radioSexMale;
    this.rlDate = rlDate;
    this.rlName = rlName;
    this.textAvatarDefault = textAvatarDefault;
    this.tvDate = tvDate;
    this.tvFemale = tvFemale;
    this.tvGender = tvGender;
    this.tvMale = tvMale;
    this.tvName = tvName;
    this.tvNameDate = tvNameDate;
  }

  /**
   * Returns the view that was passed to bind, cast to RelativeLayout; every field view was found
   * beneath it.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and attachToParent false, so the root is inflated without layout
   * parameters from a container and comes back detached.
   */
  @NonNull
  public static FragmentPersonalInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always false in the inflate call, so a non-null parent only supplies the
   * root's layout parameters. Attaching is done separately with addView.
   */
  @NonNull
  public static FragmentPersonalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.layout.fragment_personal_info, parent, false);
    // attachToParent true requires a non-null parent, because otherwise addView is called on null
    // and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional attach, so a missing view throws even though the root may
    // already have been added to parent.
    return bind(root);
  }

  /**
   * Checks views in a fixed order and fails fast. For example, if edit_name is absent, then
   * btn_continue, contact_avatar_text and edit_date_underline are found, id is left holding
   * edit_name's id, and the exception names it. No partial binding exists, since the constructor
   * is reached only when every lookup succeeded.
   */
  @NonNull
  public static FragmentPersonalInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // The label turns each failed lookup into a jump past the return, so one shared throw serves
    // every view.
    missingId: {
      // id is assigned before each lookup so that, when the block is left, it still holds the id
      // of the view that failed.
      id = AppResources.id.btn_continue;
      // findChildViewById searches the children below rootView, not rootView itself. Its result is
      // assigned to the declared view type, so a view of another class under this id fails with
      // ClassCastException.
      Button btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = AppResources.id.contact_avatar_text;
      TextView contactAvatarText = ViewBindings.findChildViewById(rootView, id);
      if (contactAvatarText == null) {
        break missingId;
      }

      id = AppResources.id.edit_date_underline;
      View editDateUnderline = ViewBindings.findChildViewById(rootView, id);
      if (editDateUnderline == null) {
        break missingId;
      }

      id = AppResources.id.edit_name;
      EditText editName = ViewBindings.findChildViewById(rootView, id);
      if (editName == null) {
        break missingId;
      }

      id = AppResources.id.group_sex;
      RadioGroup groupSex = ViewBindings.findChildViewById(rootView, id);
      if (groupSex == null) {
        break missingId;
      }

      id = AppResources.id.info_avno_label;
      TextView infoAvnoLabel = ViewBindings.findChildViewById(rootView, id);
      if (infoAvnoLabel == null) {
        break missingId;
      }

      id = AppResources.id.info_avno_layout;
      RelativeLayout infoAvnoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoAvnoLayout == null) {
        break missingId;
      }

      id = AppResources.id.info_avno_register;
      RoundTextView infoAvnoRegister = ViewBindings.findChildViewById(rootView, id);
      if (infoAvnoRegister == null) {
        break missingId;
      }

      id = AppResources.id.info_avno_underline;
      View infoAvnoUnderline = ViewBindings.findChildViewById(rootView, id);
      if (infoAvnoUnderline == null) {
        break missingId;
      }

      id = AppResources.id.info_avno_value;
      TextView infoAvnoValue = ViewBindings.findChildViewById(rootView, id);
      if (infoAvnoValue == null) {
        break missingId;
      }

      id = AppResources.id.info_layout;
      ScrollView infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = AppResources.id.layout_fake_actionbar_info;
      // Declared as a plain View because only its presence is checked here; typed access to it
      // comes from the nested binding built next.
      View layoutFakeActionbarInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutFakeActionbarInfo == null) {
        break missingId;
      }
      // The nested bind runs in the middle of this one. Any exception it throws leaves this method
      // before the lookups that follow, and without this method's own message.
      AppbarSettingV5Binding binding_layoutFakeActionbarInfo = AppbarSettingV5Binding.bind(layoutFakeActionbarInfo);

      id = AppResources.id.layout_fake_statusbar;
      View layoutFakeStatusbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutFakeStatusbar == null) {
        break missingId;
      }

      id = AppResources.id.ll_avatar;
      LinearLayout llAvatar = ViewBindings.findChildViewById(rootView, id);
      if (llAvatar == null) {
        break missingId;
      }

      id = AppResources.id.profile_avatar_circle;
      RoundedImageView profileAvatarCircle = ViewBindings.findChildViewById(rootView, id);
      if (profileAvatarCircle == null) {
        break missingId;
      }

      id = AppResources.id.profile_avatar_edit;
      AppCompatImageView profileAvatarEdit = ViewBindings.findChildViewById(rootView, id);
      if (profileAvatarEdit == null) {
        break missingId;
      }

      id = AppResources.id.profile_avatar_frame;
      FrameLayout profileAvatarFrame = ViewBindings.findChildViewById(rootView, id);
      if (profileAvatarFrame == null) {
        break missingId;
      }

      id = AppResources.id.profile_content_layout;
      LinearLayout profileContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (profileContentLayout == null) {
        break missingId;
      }

      id = AppResources.id.radio_sex_female;
      RadioButton radioSexFemale = ViewBindings.findChildViewById(rootView, id);
      if (radioSexFemale == null) {
        break missingId;
      }

      id = AppResources.id.radio_sex_male;
      RadioButton radioSexMale = ViewBindings.findChildViewById(rootView, id);
      if (radioSexMale == null) {
        break missingId;
      }

      id = AppResources.id.rl_date;
      RelativeLayout rlDate = ViewBindings.findChildViewById(rootView, id);
      if (rlDate == null) {
        break missingId;
      }

      id = AppResources.id.rl_name;
      RelativeLayout rlName = ViewBindings.findChildViewById(rootView, id);
      if (rlName == null) {
        break missingId;
      }

      id = AppResources.id.text_avatar_default;
      TextView textAvatarDefault = ViewBindings.findChildViewById(rootView, id);
      if (textAvatarDefault == null) {
        break missingId;
      }

      id = AppResources.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = AppResources.id.tv_female;
      TextView tvFemale = ViewBindings.findChildViewById(rootView, id);
      if (tvFemale == null) {
        break missingId;
      }

      id = AppResources.id.tv_gender;
      TextView tvGender = ViewBindings.findChildViewById(rootView, id);
      if (tvGender == null) {
        break missingId;
      }

      id = AppResources.id.tv_male;
      TextView tvMale = ViewBindings.findChildViewById(rootView, id);
      if (tvMale == null) {
        break missingId;
      }

      id = AppResources.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = AppResources.id.tv_name_date;
      TextView tvNameDate = ViewBindings.findChildViewById(rootView, id);
      if (tvNameDate == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; any other root type throws
      // ClassCastException here, after all lookups have succeeded.
      return new FragmentPersonalInfoBinding((RelativeLayout) rootView, btnContinue,
          contactAvatarText, editDateUnderline, editName, groupSex, infoAvnoLabel, infoAvnoLayout,
          infoAvnoRegister, infoAvnoUnderline, infoAvnoValue, infoLayout,
          binding_layoutFakeActionbarInfo, layoutFakeStatusbar, llAvatar, profileAvatarCircle,
          profileAvatarEdit, profileAvatarFrame, profileContentLayout, radioSexFemale, radioSexMale,
          rlDate, rlName, textAvatarDefault, tvDate, tvFemale, tvGender, tvMale, tvName, tvNameDate
          );
    }
    // getResourceName yields the full package:type/entry name, so the message points at the exact
    // id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a binding with an absent
    // view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
