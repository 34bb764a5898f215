/*
 * Binds the daily quest item layout: it inflates the layout or wraps an existing root, finds nine
 * child views by id, and keeps them in public final fields beside a ConstraintLayout root. Both
 * inflate overloads end in bind, so each instance passes the same checks. The five Guideline views
 * are looked up and required just like the visible views, and a missing one fails the whole bind.
 * bind throws naming the first absent id, so no partly filled instance is ever returned.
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
import androidx.constraintlayout.widget.Guideline;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;

public final class ItemDailyQuestBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the given view to ConstraintLayout, so another root type fails
   * there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnClaimDaily;

  @NonNull
  public final Guideline gl1;

  @NonNull
  public final Guideline gl2;

  @NonNull
  public final Guideline gl3;

  @NonNull
  public final Guideline gl4;

  @NonNull
  public final Guideline gl5;

  @NonNull
  public final ConstraintLayout layoutDay;

  @NonNull
  public final AppCompatTextView tvCountDownDaily;

  @NonNull
  public final AppCompatTextView tvDayDaily;

  private ItemDailyQuestBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnClaimDaily, @NonNull Guideline gl1, @NonNull Guideline gl2,
      @NonNull Guideline gl3, @NonNull Guideline gl4, @NonNull Guideline gl5,
      @NonNull ConstraintLayout layoutDay, @NonNull AppCompatTextView tvCountDownDaily,
      @NonNull AppCompatTextView tvDayDaily) {
    this.rootView = rootView;
    this.btnClaimDaily = btnClaimDaily;
    this.gl1 = gl1;
    this.gl2 = gl2;
    this.gl3 = gl3;
    this.gl4 = gl4;
    this.gl5 = gl5;
    this.layoutDay = layoutDay;
    this.tvCountDownDaily = tvCountDownDaily;
    this.tvDayDaily = tvDayDaily;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDailyQuestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDailyQuestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so that the layout's own root comes back for bind even when
    // it will be attached. A true attachToParent needs a non-null parent, since addView is then
    // called on it.
    View root = inflater.inflate(AppResources.layout.item_daily_quest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDailyQuestBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its resource name.
    int id;
    // The order of lookups decides which id is reported. If btn_claim_daily, gl1 and gl2 are found
    // but gl3 is missing, id still holds gl3 at the break, the message names it, and gl4 onward
    // are never searched.
    missingId: {
      id = AppResources.id.btn_claim_daily;
      AppCompatImageView btnClaimDaily = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnClaimDaily == null) {
        break missingId;
      }

      id = AppResources.id.gl1;
      Guideline gl1 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (gl1 == null) {
        break missingId;
      }

      id = AppResources.id.gl2;
      Guideline gl2 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (gl2 == null) {
        break missingId;
      }

      id = AppResources.id.gl3;
      Guideline gl3 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (gl3 == null) {
        break missingId;
      }

      id = AppResources.id.gl4;
      Guideline gl4 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (gl4 == null) {
        break missingId;
      }

      id = AppResources.id.gl5;
      Guideline gl5 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (gl5 == null) {
        break missingId;
      }

      id = AppResources.id.layout_day;
      ConstraintLayout layoutDay = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutDay == null) {
        break missingId;
      }

      id = AppResources.id.tv_count_down_daily;
      AppCompatTextView tvCountDownDaily = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCountDownDaily == null) {
        break missingId;
      }

      id = AppResources.id.tv_day_daily;
      AppCompatTextView tvDayDaily = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDayDaily == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed. The casts above also require each found view
      // to be its declared class.
      return new ItemDailyQuestBinding((ConstraintLayout) rootView, btnClaimDaily, gl1, gl2, gl3,
          gl4, gl5, layoutDay, tvCountDownDaily, tvDayDaily);
    }
    // Runs only after a break. getResourceName turns the last assigned id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
