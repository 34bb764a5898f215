/*
 * Binds the activity_register_info layout, which has a RelativeLayout root, to thirty-four typed
 * child views: layouts, buttons, image views, edit texts, radio buttons, spinners and text views.
 * Callers either use inflate, which inflates the resource and passes the root on, or call bind
 * directly on a tree they already have. bind looks up every view by id in the alphabetical order
 * of the fields and throws at the first one absent, naming its id. Otherwise it passes all of them
 * with the cast root to the private constructor, so a returned binding never has a null field.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * The binding only holds references. It adds no listeners, adapters, text or images, so all
 * behaviour of these views is set up by whoever uses the binding.
 */
public final class ActivityRegisterInfoBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. It is the same View object that was passed to bind,
   * cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found by the id all_view under the root. It is therefore a separate view from rootView, not
   * the root itself.
   */
  @NonNull
  public final RelativeLayout allView;

  /**
   * birthday, expireDate and issueDate each have an edt and a dp view of matching name. bind
   * fetches all of them independently by id, so nothing checks that the edit text or image sits
   * inside its layout.
   */
  @NonNull
  public final ConstraintLayout birthday;

  @NonNull
  public final Button btnAccept;

  @NonNull
  public final AppCompatImageView btnBack;

  /**
   * btnEditBehind, btnEditFront and btnEditPortrait are CircleImageView instances. A layout that
   * declares another class under these ids makes bind throw ClassCastException.
   */
  @NonNull
  public final CircleImageView btnEditBehind;

  @NonNull
  public final CircleImageView btnEditFront;

  @NonNull
  public final CircleImageView btnEditPortrait;

  @NonNull
  public final LinearLayout btnTakePhoto;

  @NonNull
  public final ConstraintLayout district;

  @NonNull
  public final AppCompatImageView dpBirthday;

  @NonNull
  public final AppCompatImageView dpExpireDate;

  @NonNull
  public final AppCompatImageView dpIssueDate;

  @NonNull
  public final EditText edtBirthday;

  @NonNull
  public final EditText edtExpireDate;

  @NonNull
  public final EditText edtIssueDate;

  @NonNull
  public final EditText edtName;

  @NonNull
  public final EditText edtPersonalDocNum;

  @NonNull
  public final ConstraintLayout expireDate;

  /**
   * The four img fields are AppCompatImageView, the same type as btnBack and the three dp fields.
   * A mixed-up id between any of these eight would still cast cleanly and bind the wrong view.
   */
  @NonNull
  public final AppCompatImageView imgBehindCccd;

  @NonNull
  public final AppCompatImageView imgFrontCccd;

  @NonNull
  public final AppCompatImageView imgPortraitPhoto;

  @NonNull
  public final AppCompatImageView imgSignature;

  @NonNull
  public final ConstraintLayout issueDate;

  @NonNull
  public final RelativeLayout photo;

  @NonNull
  public final ConstraintLayout province;

  /**
   * radioFemale and radioMale are looked up by their own ids, apart from radioGroup. The binding
   * does not check that they are children of that group.
   */
  @NonNull
  public final RadioButton radioFemale;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton radioMale;

  @NonNull
  public final AppCompatTextView requireNote;

  @NonNull
  public final RelativeLayout signature;

  /**
   * Both spinners are stored as found. No adapter or selection is set here.
   */
  @NonNull
  public final Spinner spnDistrict;

  @NonNull
  public final Spinner spnProvince;

  @NonNull
  public final LinearLayout toolBarHomeExtra;

  @NonNull
  public final AppCompatTextView tvToolbarName;

  /**
   * Thirty-five parameters in a fixed order that must match the call in bind. Many share a type
   * (five EditTexts, eight AppCompatImageViews, five ConstraintLayouts), so a swapped pair
   * compiles and silently binds the wrong views.
   */
  private ActivityRegisterInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout allView, @NonNull ConstraintLayout birthday, @NonNull Button btnAccept,
      @NonNull AppCompatImageView btnBack, @NonNull CircleImageView btnEditBehind,
      @NonNull CircleImageView btnEditFront, @NonNull CircleImageView btnEditPortrait,
      @NonNull LinearLayout btnTakePhoto, @NonNull ConstraintLayout district,
      @NonNull AppCompatImageView dpBirthday, @NonNull AppCompatImageView dpExpireDate,
      @NonNull AppCompatImageView dpIssueDate, @NonNull EditText edtBirthday,
      @NonNull EditText edtExpireDate, @NonNull EditText edtIssueDate, @NonNull EditText edtName,
      @NonNull EditText edtPersonalDocNum, @NonNull ConstraintLayout expireDate,
      @NonNull AppCompatImageView imgBehindCccd, @NonNull AppCompatImageView imgFrontCccd,
      @NonNull AppCompatImageView imgPortraitPhoto, @NonNull AppCompatImageView imgSignature,
      @NonNull ConstraintLayout issueDate, @NonNull RelativeLayout photo,
      @NonNull ConstraintLayout province, @NonNull RadioButton radioFemale,
      @NonNull RadioGroup radioGroup, @NonNull RadioButton radioMale,
      @NonNull AppCompatTextView requireNote, @NonNull RelativeLayout signature,
      @NonNull Spinner spnDistrict, @NonNull Spinner spnProvince,
      @NonNull LinearLayout toolBarHomeExtra, @NonNull AppCompatTextView tvToolbarName) {
    this.rootView = rootView;
    this.allView = allView;
    this.birthday = birthday;
    this.btnAccept = btnAccept;
    this.btnBack = btnBack;
    this.btnEditBehind = btnEditBehind;
    this.btnEditFront = btnEditFront;
    this.btnEditPortrait = btnEditPortrait;
    this.btnTakePhoto = btnTakePhoto;
    this.district = district;
    this.dpBirthday = dpBirthday;
    this.dpExpireDate = dpExpireDate;
    this.dpIssueDate = dpIssueDate;
    this.edtBirthday = edtBirthday;
    this.edtExpireDate = edtExpireDate;
    this.edtIssueDate = edtIssueDate;
    this.edtName = edtName;
    this.edtPersonalDocNum = edtPersonalDocNum;
    this.expireDate = expireDate;
    this.imgBehindCccd = imgBehindCccd;
    this.imgFrontCccd = imgFrontCccd;
    this.imgPortraitPhoto = imgPortraitPhoto;
    this.imgSignature = imgSignature;
    this.issueDate = issueDate;
    this.photo = photo;
    this.province = province;
    this.radioFemale = radioFemale;
    this.radioGroup = radioGroup;
    this.radioMale = radioMale;
    this.requireNote = requireNote;
    this.signature = signature;
    this.spnDistrict = spnDistrict;
    this.spnProvince = spnProvince;
    this.toolBarHomeExtra = toolBarHomeExtra;
    this.tvToolbarName = tvToolbarName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container and stays detached until the
   * caller adds it somewhere.
   */
  @NonNull
  public static ActivityRegisterInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with false builds layout params suited to that container without
    // attaching. The explicit addView below then attaches only when asked, which requires a
    // non-null parent.
    View root = inflater.inflate(AppResources.layout.activity_register_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree built from this layout, not only one made by inflate. The root must be a
   * RelativeLayout, and every id below must exist somewhere under it.
   */
  @NonNull
  public static ActivityRegisterInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is reassigned before each lookup, so when a break fires it still holds the failing id.
    // For example, if edt_name is absent, the lookups from all_view through edt_issue_date have
    // already succeeded and the exception names edt_name.
    missingId: {
      id = AppResources.id.all_view;
      // findChildViewById is generic, so the RelativeLayout type comes from this variable. A view
      // of another type under all_view throws ClassCastException instead of taking the break.
      RelativeLayout allView = ViewBindings.findChildViewById(rootView, id);
      if (allView == null) {
        break missingId;
      }

      id = AppResources.id.birthday;
      ConstraintLayout birthday = ViewBindings.findChildViewById(rootView, id);
      if (birthday == null) {
        break missingId;
      }

      id = AppResources.id.btn_accept;
      Button btnAccept = ViewBindings.findChildViewById(rootView, id);
      if (btnAccept == null) {
        break missingId;
      }

      id = AppResources.id.btn_back;
      AppCompatImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = AppResources.id.btn_edit_behind;
      CircleImageView btnEditBehind = ViewBindings.findChildViewById(rootView, id);
      if (btnEditBehind == null) {
        break missingId;
      }

      id = AppResources.id.btn_edit_front;
      CircleImageView btnEditFront = ViewBindings.findChildViewById(rootView, id);
      if (btnEditFront == null) {
        break missingId;
      }

      id = AppResources.id.btn_edit_portrait;
      CircleImageView btnEditPortrait = ViewBindings.findChildViewById(rootView, id);
      if (btnEditPortrait == null) {
        break missingId;
      }

      id = AppResources.id.btn_take_photo;
      // Stored as a LinearLayout, so the view under btn_take_photo has to be a LinearLayout or
      // subclass in the layout for this cast to succeed.
      LinearLayout btnTakePhoto = ViewBindings.findChildViewById(rootView, id);
      if (btnTakePhoto == null) {
        break missingId;
      }

      id = AppResources.id.district;
      ConstraintLayout district = ViewBindings.findChildViewById(rootView, id);
      if (district == null) {
        break missingId;
      }

      id = AppResources.id.dp_birthday;
      AppCompatImageView dpBirthday = ViewBindings.findChildViewById(rootView, id);
      if (dpBirthday == null) {
        break missingId;
      }

      id = AppResources.id.dp_expire_date;
      AppCompatImageView dpExpireDate = ViewBindings.findChildViewById(rootView, id);
      if (dpExpireDate == null) {
        break missingId;
      }

      id = AppResources.id.dp_issue_date;
      AppCompatImageView dpIssueDate = ViewBindings.findChildViewById(rootView, id);
      if (dpIssueDate == null) {
        break missingId;
      }

      id = AppResources.id.edt_birthday;
      EditText edtBirthday = ViewBindings.findChildViewById(rootView, id);
      if (edtBirthday == null) {
        break missingId;
      }

      id = AppResources.id.edt_expire_date;
      EditText edtExpireDate = ViewBindings.findChildViewById(rootView, id);
      if (edtExpireDate == null) {
        break missingId;
      }

      id = AppResources.id.edt_issue_date;
      EditText edtIssueDate = ViewBindings.findChildViewById(rootView, id);
      if (edtIssueDate == null) {
        break missingId;
      }

      id = AppResources.id.edt_name;
      EditText edtName = ViewBindings.findChildViewById(rootView, id);
      if (edtName == null) {
        break missingId;
      }

      id = AppResources.id.edt_personal_doc_num;
      EditText edtPersonalDocNum = ViewBindings.findChildViewById(rootView, id);
      if (edtPersonalDocNum == null) {
        break missingId;
      }

      id = AppResources.id.expire_date;
      ConstraintLayout expireDate = ViewBindings.findChildViewById(rootView, id);
      if (expireDate == null) {
        break missingId;
      }

      id = AppResources.id.img_behind_cccd;
      AppCompatImageView imgBehindCccd = ViewBindings.findChildViewById(rootView, id);
      if (imgBehindCccd == null) {
        break missingId;
      }

      id = AppResources.id.img_front_cccd;
      AppCompatImageView imgFrontCccd = ViewBindings.findChildViewById(rootView, id);
      if (imgFrontCccd == null) {
        break missingId;
      }

      id = AppResources.id.img_portrait_photo;
      AppCompatImageView imgPortraitPhoto = ViewBindings.findChildViewById(rootView, id);
      if (imgPortraitPhoto == null) {
        break missingId;
      }

      id = AppResources.id.img_signature;
      AppCompatImageView imgSignature = ViewBindings.findChildViewById(rootView, id);
      if (imgSignature == null) {
        break missingId;
      }

      id = AppResources.id.issue_date;
      ConstraintLayout issueDate = ViewBindings.findChildViewById(rootView, id);
      if (issueDate == null) {
        break missingId;
      }

      id = AppResources.id.photo;
      RelativeLayout photo = ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }

      id = AppResources.id.province;
      ConstraintLayout province = ViewBindings.findChildViewById(rootView, id);
      if (province == null) {
        break missingId;
      }

      id = AppResources.id.radio_female;
      RadioButton radioFemale = ViewBindings.findChildViewById(rootView, id);
      if (radioFemale == null) {
        break missingId;
      }

      id = AppResources.id.radio_group;
      // The order is alphabetical, not layout order, so radio_female is checked before the group
      // that contains it in the field list. Since lookup searches the whole tree, nesting does not
      // change which view is found.
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = AppResources.id.radio_male;
      RadioButton radioMale = ViewBindings.findChildViewById(rootView, id);
      if (radioMale == null) {
        break missingId;
      }

      id = AppResources.id.require_note;
      AppCompatTextView requireNote = ViewBindings.findChildViewById(rootView, id);
      if (requireNote == null) {
        break missingId;
      }

      id = AppResources.id.signature;
      // signature is a RelativeLayout, while imgSignature, found earlier, is an image view. The
      // two are separate lookups with no containment check.
      RelativeLayout signature = ViewBindings.findChildViewById(rootView, id);
      if (signature == null) {
        break missingId;
      }

      id = AppResources.id.spn_district;
      Spinner spnDistrict = ViewBindings.findChildViewById(rootView, id);
      if (spnDistrict == null) {
        break missingId;
      }

      id = AppResources.id.spn_province;
      Spinner spnProvince = ViewBindings.findChildViewById(rootView, id);
      if (spnProvince == null) {
        break missingId;
      }

      id = AppResources.id.tool_bar_home_extra;
      LinearLayout toolBarHomeExtra = ViewBindings.findChildViewById(rootView, id);
      if (toolBarHomeExtra == null) {
        break missingId;
      }

      id = AppResources.id.tv_toolbar_name;
      // This is the last lookup. Reaching the return means all thirty-four ids were found with
      // compatible types.
      AppCompatTextView tvToolbarName = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarName == null) {
        break missingId;
      }

      // The root is cast here without an id check. A root of another type throws
      // ClassCastException only after all child lookups have passed.
      return new ActivityRegisterInfoBinding((RelativeLayout) rootView, allView, birthday,
          btnAccept, btnBack, btnEditBehind, btnEditFront, btnEditPortrait, btnTakePhoto, district,
          dpBirthday, dpExpireDate, dpIssueDate, edtBirthday, edtExpireDate, edtIssueDate, edtName,
          edtPersonalDocNum, expireDate, imgBehindCccd, imgFrontCccd, imgPortraitPhoto, imgSignature,
          issueDate, photo, province, radioFemale, radioGroup, radioMale, requireNote, signature,
          spnDistrict, spnProvince, toolBarHomeExtra, tvToolbarName);
    }
    // getResourceName gives package:type/entry. If edt_name is missing, the name ends in
    // id/edt_name.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is reported. If several are absent, fixing one and rerunning
    // reveals the next in alphabetical order.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
