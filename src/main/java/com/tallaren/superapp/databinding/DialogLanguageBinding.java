/*
 * Binds the dialog_language layout to typed fields for three languages, each with a LinearLayout,
 * a RadioButton and an AppCompatTextView. It also binds a RadioGroup, a list container, a title
 * and the cancel and confirm controls. The inflate overloads inflate the layout and pass its root
 * to bind. bind finds fourteen children by ID, casts the root to RelativeLayout and stores them
 * through the private constructor. Every field of a returned binding is non-null; the first child
 * that cannot be found ends binding with a NullPointerException naming its resource.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;

/**
 * Created only by bind through the private constructor, so none of the fields below is ever null.
 */
public final class DialogLanguageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * btnCancel and btnConfirm are AppCompatTextView, so the layout must supply that type or a
   * subclass under btn_cancel and btn_confirm; a different view class fails on assignment with
   * ClassCastException.
   */
  @NonNull
  public final AppCompatTextView btnCancel;

  @NonNull
  public final AppCompatTextView btnConfirm;

  @NonNull
  public final LinearLayout linerChina;

  @NonNull
  public final LinearLayout linerEn;

  @NonNull
  public final LinearLayout linerTetum;

  @NonNull
  public final LinearLayout listGroup;

  /**
   * The three RadioButtons are bound individually alongside rgLanguage. This class sets up no link
   * between them, so any grouping comes from the layout itself.
   */
  @NonNull
  public final RadioButton rbChinese;

  @NonNull
  public final RadioButton rbEnglish;

  @NonNull
  public final RadioButton rbTetum;

  @NonNull
  public final RadioGroup rgLanguage;

  @NonNull
  public final AppCompatTextView tvChinese;

  @NonNull
  public final AppCompatTextView tvEnglish;

  @NonNull
  public final AppCompatTextView tvTetum;

  /**
   * A plain TextView, unlike the AppCompatTextView labels, and the last child looked up.
   */
  @NonNull
  public final TextView tvTitle;

  /**
   * Assigns without checks; every argument has already passed a null test in bind.
   */
  private DialogLanguageBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView btnCancel, @NonNull AppCompatTextView btnConfirm,
      @NonNull LinearLayout linerChina, @NonNull LinearLayout linerEn,
      @NonNull LinearLayout linerTetum, @NonNull LinearLayout listGroup,
      @NonNull RadioButton rbChinese, @NonNull RadioButton rbEnglish,
      @NonNull RadioButton rbTetum, @NonNull RadioGroup rgLanguage,
      @NonNull AppCompatTextView tvChinese, @NonNull AppCompatTextView tvEnglish,
      @NonNull AppCompatTextView tvTetum, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.linerChina = linerChina;
    this.linerEn = linerEn;
    this.linerTetum = linerTetum;
    this.listGroup = listGroup;
    this.rbChinese = rbChinese;
    this.rbEnglish = rbEnglish;
    this.rbTetum = rbTetum;
    this.rgLanguage = rgLanguage;
    this.tvChinese = tvChinese;
    this.tvEnglish = tvEnglish;
    this.tvTetum = tvTetum;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root has no container LayoutParams and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for LayoutParams. Inflating with attachment would return the
    // parent, and bind would then cast and search the wrong view.
    View root = inflater.inflate(AppResources.layout.dialog_language, parent, false);
    // attachToParent set to true requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout whose descendants, not counting rootView itself, carry all
   * fourteen IDs.
   */
  @NonNull
  public static DialogLanguageBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // A failed lookup breaks out here, skipping the return while id still names the view that was
    // not found.
    missingId: {
      id = AppResources.id.btn_cancel;
      AppCompatTextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = AppResources.id.btn_confirm;
      AppCompatTextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = AppResources.id.liner_china;
      LinearLayout linerChina = ViewBindings.findChildViewById(rootView, id);
      if (linerChina == null) {
        break missingId;
      }

      id = AppResources.id.liner_en;
      LinearLayout linerEn = ViewBindings.findChildViewById(rootView, id);
      if (linerEn == null) {
        break missingId;
      }

      id = AppResources.id.liner_tetum;
      LinearLayout linerTetum = ViewBindings.findChildViewById(rootView, id);
      if (linerTetum == null) {
        break missingId;
      }

      id = AppResources.id.list_group;
      LinearLayout listGroup = ViewBindings.findChildViewById(rootView, id);
      if (listGroup == null) {
        break missingId;
      }

      id = AppResources.id.rb_chinese;
      RadioButton rbChinese = ViewBindings.findChildViewById(rootView, id);
      if (rbChinese == null) {
        break missingId;
      }

      id = AppResources.id.rb_english;
      RadioButton rbEnglish = ViewBindings.findChildViewById(rootView, id);
      if (rbEnglish == null) {
        break missingId;
      }

      id = AppResources.id.rb_tetum;
      RadioButton rbTetum = ViewBindings.findChildViewById(rootView, id);
      if (rbTetum == null) {
        break missingId;
      }

      id = AppResources.id.rg_language;
      RadioGroup rgLanguage = ViewBindings.findChildViewById(rootView, id);
      if (rgLanguage == null) {
        break missingId;
      }

      id = AppResources.id.tv_chinese;
      AppCompatTextView tvChinese = ViewBindings.findChildViewById(rootView, id);
      if (tvChinese == null) {
        break missingId;
      }

      id = AppResources.id.tv_english;
      AppCompatTextView tvEnglish = ViewBindings.findChildViewById(rootView, id);
      if (tvEnglish == null) {
        break missingId;
      }

      id = AppResources.id.tv_tetum;
      AppCompatTextView tvTetum = ViewBindings.findChildViewById(rootView, id);
      if (tvTetum == null) {
        break missingId;
      }

      id = AppResources.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Only reached after all fourteen lookups succeed; if rootView is not a RelativeLayout, the
      // cast throws ClassCastException here.
      return new DialogLanguageBinding((RelativeLayout) rootView, btnCancel, btnConfirm,
          linerChina, linerEn, linerTetum, listGroup, rbChinese, rbEnglish, rbTetum, rgLanguage,
          tvChinese, tvEnglish, tvTetum, tvTitle);
    }
    // Uses the id left by the failed step: with btn_cancel present but btn_confirm absent, the
    // message ends in id/btn_confirm.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
