/*
 * Binds the fragment_top_up_form layout, rooted in a ConstraintLayout, to seventeen child views.
 * These include an action bar, back and continue buttons, a contact icon, an avatar, two text
 * inputs with their edit fields, two RecyclerViews, a user info block and several text labels.
 * inflate builds the tree and hands the root to bind. bind looks up each child by id in a fixed
 * order and constructs the object only when every lookup has succeeded. The first absent id ends
 * the search with a NullPointerException that names it, so fields are never null. Nothing here
 * reads or writes the views' contents.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.tallaren.superapp.AppResources;
import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentTopUpFormBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout actionBarTest;

  @NonNull
  public final AppCompatImageView btnBackTopUp;

  @NonNull
  public final Button btnContinueTopUp;

  @NonNull
  public final ImageView imgContactFormTopUp;

  @NonNull
  public final CircleImageView imvAvatar;

  /**
   * Typed as a plain View, so any widget type under line_separated is accepted.
   */
  @NonNull
  public final View lineSeparated;

  @NonNull
  public final RecyclerView rcvGridTopUp;

  @NonNull
  public final RecyclerView rcvUserTopUp;

  /**
   * The text input layouts and their edit fields are looked up under separate ids. Each
   * AppCompatEditText field therefore refers to the view under its own id rather than one obtained
   * through its TextInputLayout.
   */
  @NonNull
  public final TextInputLayout textInputTopUpAmount;

  @NonNull
  public final TextInputLayout textInputTopUpPhone;

  @NonNull
  public final AppCompatEditText topUpAmountContent;

  @NonNull
  public final AppCompatEditText topUpPhoneContent;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvFakeView;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final RelativeLayout userInfo;

  /**
   * Private; reached only from bind, with views that already passed the null checks, passed in the
   * same order as the lookups.
   */
  private FragmentTopUpFormBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout actionBarTest, @NonNull AppCompatImageView btnBackTopUp,
      @NonNull Button btnContinueTopUp, @NonNull ImageView imgContactFormTopUp,
      @NonNull CircleImageView imvAvatar, @NonNull View lineSeparated,
      @NonNull RecyclerView rcvGridTopUp, @NonNull RecyclerView rcvUserTopUp,
      @NonNull TextInputLayout textInputTopUpAmount, @NonNull TextInputLayout textInputTopUpPhone,
      @NonNull AppCompatEditText topUpAmountContent, @NonNull AppCompatEditText topUpPhoneContent,
      @NonNull TextView tv1, @NonNull TextView tvBalance, @NonNull TextView tvFakeView,
      @NonNull TextView tvName, @NonNull RelativeLayout userInfo) {
    this.rootView = rootView;
    this.actionBarTest = actionBarTest;
    this.btnBackTopUp = btnBackTopUp;
    this.btnContinueTopUp = btnContinueTopUp;
    this.imgContactFormTopUp = imgContactFormTopUp;
    this.imvAvatar = imvAvatar;
    this.lineSeparated = lineSeparated;
    this.rcvGridTopUp = rcvGridTopUp;
    this.rcvUserTopUp = rcvUserTopUp;
    this.textInputTopUpAmount = textInputTopUpAmount;
    this.textInputTopUpPhone = textInputTopUpPhone;
    this.topUpAmountContent = topUpAmountContent;
    this.topUpPhoneContent = topUpPhoneContent;
    this.tv1 = tv1;
    this.tvBalance = tvBalance;
    this.tvFakeView = tvFakeView;
    this.tvName = tvName;
    this.userInfo = userInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root is neither given container layout params nor attached.
   */
  @NonNull
  public static FragmentTopUpFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching is left to addView after inflation, so bind always sees the layout root. parent must
   * be non-null when attachToParent is true; otherwise it only informs the root's layout params.
   */
  @NonNull
  public static FragmentTopUpFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.layout.fragment_top_up_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findChildViewById is generic, so each assignment below casts to the declared type. A view that
   * exists under the id but has a different class throws ClassCastException rather than reaching
   * the null check.
   */
  @NonNull
  public static FragmentTopUpFormBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each step sets id first. If, say, the first sixteen views are found but user_info is not,
      // id holds user_info when the block is left and the exception names that id.
      id = AppResources.id.action_bar_test;
      ConstraintLayout actionBarTest = ViewBindings.findChildViewById(rootView, id);
      if (actionBarTest == null) {
        break missingId;
      }

      id = AppResources.id.btnBack_top_up;
      AppCompatImageView btnBackTopUp = ViewBindings.findChildViewById(rootView, id);
      if (btnBackTopUp == null) {
        break missingId;
      }

      id = AppResources.id.btn_continue_top_up;
      Button btnContinueTopUp = ViewBindings.findChildViewById(rootView, id);
      if (btnContinueTopUp == null) {
        break missingId;
      }

      id = AppResources.id.img_contact_form_top_up;
      ImageView imgContactFormTopUp = ViewBindings.findChildViewById(rootView, id);
      if (imgContactFormTopUp == null) {
        break missingId;
      }

      id = AppResources.id.imvAvatar;
      CircleImageView imvAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imvAvatar == null) {
        break missingId;
      }

      id = AppResources.id.line_separated;
      View lineSeparated = ViewBindings.findChildViewById(rootView, id);
      if (lineSeparated == null) {
        break missingId;
      }

      id = AppResources.id.rcv_grid_top_up;
      RecyclerView rcvGridTopUp = ViewBindings.findChildViewById(rootView, id);
      if (rcvGridTopUp == null) {
        break missingId;
      }

      id = AppResources.id.rcv_user_top_up;
      RecyclerView rcvUserTopUp = ViewBindings.findChildViewById(rootView, id);
      if (rcvUserTopUp == null) {
        break missingId;
      }

      id = AppResources.id.text_input_top_up_amount;
      TextInputLayout textInputTopUpAmount = ViewBindings.findChildViewById(rootView, id);
      if (textInputTopUpAmount == null) {
        break missingId;
      }

      id = AppResources.id.text_input_top_up_phone;
      TextInputLayout textInputTopUpPhone = ViewBindings.findChildViewById(rootView, id);
      if (textInputTopUpPhone == null) {
        break missingId;
      }

      id = AppResources.id.top_up_amount_content;
      AppCompatEditText topUpAmountContent = ViewBindings.findChildViewById(rootView, id);
      if (topUpAmountContent == null) {
        break missingId;
      }

      id = AppResources.id.top_up_phone_content;
      AppCompatEditText topUpPhoneContent = ViewBindings.findChildViewById(rootView, id);
      if (topUpPhoneContent == null) {
        break missingId;
      }

      id = AppResources.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = AppResources.id.tvBalance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = AppResources.id.tv_fake_view;
      TextView tvFakeView = ViewBindings.findChildViewById(rootView, id);
      if (tvFakeView == null) {
        break missingId;
      }

      id = AppResources.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = AppResources.id.user_info;
      RelativeLayout userInfo = ViewBindings.findChildViewById(rootView, id);
      if (userInfo == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups succeeded. The cast needs a ConstraintLayout root
      // and throws ClassCastException for any other root type.
      return new FragmentTopUpFormBinding((ConstraintLayout) rootView, actionBarTest,
          btnBackTopUp, btnContinueTopUp, imgContactFormTopUp, imvAvatar, lineSeparated,
          rcvGridTopUp, rcvUserTopUp, textInputTopUpAmount, textInputTopUpPhone, topUpAmountContent,
          topUpPhoneContent, tv1, tvBalance, tvFakeView, tvName, userInfo);
    }
    // getResourceName maps the numeric id to its package:type/entry name for the message. It
    // throws Resources.NotFoundException if these resources do not contain the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
