/*
 * Binds fifteen views of a question layout rooted in a RelativeLayout: a status image, three
 * numbered RoundLinearLayouts, a divider, and several TextViews, including two numbered sets of
 * three. Either inflate overload passes the inflated root to bind. bind checks the ids one by one
 * in field order and throws a NullPointerException naming the first one absent. Only a complete
 * set reaches the private constructor, so each public field is non-null and never reassigned.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.R;
import com.tallaren.superapp.ui.roundview.RoundLinearLayout;

public final class FragmentViettelIqQuestionBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view passed to bind, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivStatusQuestion;

  @NonNull
  public final RoundLinearLayout rootAnswer1;

  @NonNull
  public final RoundLinearLayout rootAnswer2;

  @NonNull
  public final RoundLinearLayout rootAnswer3;

  @NonNull
  public final LinearLayout spDivider;

  @NonNull
  public final TextView tvAnswer1;

  @NonNull
  public final TextView tvAnswer2;

  @NonNull
  public final TextView tvAnswer3;

  @NonNull
  public final TextView tvCountDownAnswer;

  @NonNull
  public final TextView tvCountDownNextQuestion;

  @NonNull
  public final TextView tvNumberPlayerSelected1;

  @NonNull
  public final TextView tvNumberPlayerSelected2;

  @NonNull
  public final TextView tvNumberPlayerSelected3;

  @NonNull
  public final TextView tvQuestion;

  @NonNull
  public final TextView tvStatusPlayer;

  /**
   * Parameters follow the field order and the lookup order in bind. The numbered views of each set
   * share a type and are matched only by position, so swapping two arguments would compile and
   * silently swap which view a field points at.
   */
  private FragmentViettelIqQuestionBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivStatusQuestion, @NonNull RoundLinearLayout rootAnswer1,
      @NonNull RoundLinearLayout rootAnswer2, @NonNull RoundLinearLayout rootAnswer3,
      @NonNull LinearLayout spDivider, @NonNull TextView tvAnswer1, @NonNull TextView tvAnswer2,
      @NonNull TextView tvAnswer3, @NonNull TextView tvCountDownAnswer,
      @NonNull TextView tvCountDownNextQuestion, @NonNull TextView tvNumberPlayerSelected1,
      @NonNull TextView tvNumberPlayerSelected2, @NonNull TextView tvNumberPlayerSelected3,
      @NonNull TextView tvQuestion, @NonNull TextView tvStatusPlayer) {
    this.rootView = rootView;
    this.ivStatusQuestion = ivStatusQuestion;
    this.rootAnswer1 = rootAnswer1;
    this.rootAnswer2 = rootAnswer2;
    this.rootAnswer3 = rootAnswer3;
    this.spDivider = spDivider;
    this.tvAnswer1 = tvAnswer1;
    this.tvAnswer2 = tvAnswer2;
    this.tvAnswer3 = tvAnswer3;
    this.tvCountDownAnswer = tvCountDownAnswer;
    this.tvCountDownNextQuestion = tvCountDownNextQuestion;
    this.tvNumberPlayerSelected1 = tvNumberPlayerSelected1;
    this.tvNumberPlayerSelected2 = tvNumberPlayerSelected2;
    this.tvNumberPlayerSelected3 = tvNumberPlayerSelected3;
    this.tvQuestion = tvQuestion;
    this.tvStatusPlayer = tvStatusPlayer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentViettelIqQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes are dropped and the view is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentViettelIqQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is this layout's root, not the parent.
    View root = inflater.inflate(R.layout.fragment_viettel_iq_question, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentViettelIqQuestionBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.iv_status_question;
      // The lookup covers only descendants of rootView; a view of another type under this id fails
      // with ClassCastException on assignment.
      AppCompatImageView ivStatusQuestion = ViewBindings.findChildViewById(rootView, id);
      if (ivStatusQuestion == null) {
        break missingId;
      }

      // Numbered ids put an underscore before the digit, root_answer_1, while the fields drop it,
      // rootAnswer1.
      id = R.id.root_answer_1;
      RoundLinearLayout rootAnswer1 = ViewBindings.findChildViewById(rootView, id);
      if (rootAnswer1 == null) {
        break missingId;
      }

      id = R.id.root_answer_2;
      RoundLinearLayout rootAnswer2 = ViewBindings.findChildViewById(rootView, id);
      if (rootAnswer2 == null) {
        break missingId;
      }

      id = R.id.root_answer_3;
      RoundLinearLayout rootAnswer3 = ViewBindings.findChildViewById(rootView, id);
      if (rootAnswer3 == null) {
        break missingId;
      }

      id = R.id.spDivider;
      // Whatever sits under spDivider must be a LinearLayout, or the assignment throws
      // ClassCastException.
      LinearLayout spDivider = ViewBindings.findChildViewById(rootView, id);
      if (spDivider == null) {
        break missingId;
      }

      id = R.id.tv_answer_1;
      TextView tvAnswer1 = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswer1 == null) {
        break missingId;
      }

      id = R.id.tv_answer_2;
      TextView tvAnswer2 = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswer2 == null) {
        break missingId;
      }

      id = R.id.tv_answer_3;
      TextView tvAnswer3 = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswer3 == null) {
        break missingId;
      }

      id = R.id.tv_count_down_answer;
      TextView tvCountDownAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDownAnswer == null) {
        break missingId;
      }

      id = R.id.tv_count_down_next_question;
      TextView tvCountDownNextQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDownNextQuestion == null) {
        break missingId;
      }

      // These three counts are checked after the three answer texts, so if both sets are absent
      // the report names an answer id first.
      id = R.id.tv_number_player_selected_1;
      TextView tvNumberPlayerSelected1 = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberPlayerSelected1 == null) {
        break missingId;
      }

      id = R.id.tv_number_player_selected_2;
      TextView tvNumberPlayerSelected2 = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberPlayerSelected2 == null) {
        break missingId;
      }

      id = R.id.tv_number_player_selected_3;
      TextView tvNumberPlayerSelected3 = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberPlayerSelected3 == null) {
        break missingId;
      }

      id = R.id.tv_question;
      TextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) {
        break missingId;
      }

      id = R.id.tv_status_player;
      TextView tvStatusPlayer = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusPlayer == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast, which runs only after all fifteen lookups
      // succeed.
      return new FragmentViettelIqQuestionBinding((RelativeLayout) rootView, ivStatusQuestion,
          rootAnswer1, rootAnswer2, rootAnswer3, spDivider, tvAnswer1, tvAnswer2, tvAnswer3,
          tvCountDownAnswer, tvCountDownNextQuestion, tvNumberPlayerSelected1,
          tvNumberPlayerSelected2, tvNumberPlayerSelected3, tvQuestion, tvStatusPlayer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the id that was current when the block was left, so the name always matches the
    // lookup that failed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
