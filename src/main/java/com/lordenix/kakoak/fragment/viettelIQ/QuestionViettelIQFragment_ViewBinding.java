/*
 * Fills the question fragment's view fields from the inflated layout. These are a status image, an
 * answer countdown, the question text and three answer rows, each with an answer text, a
 * player-count text and a clickable root, plus a next-question countdown and a player status text.
 * Each of the three roots gets its own debouncing listener, and all three call the same
 * onViewClicked(View). unbind clears every field, detaches the three listeners and throws if
 * called a second time.
 */
package com.lordenix.kakoak.fragment.viettelIQ;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lordenix.kakoak.ui.roundview.RoundLinearLayout;
import com.tallaren.superapp.R;

public class QuestionViettelIQFragment_ViewBinding implements Unbinder {
  private QuestionViettelIQFragment target;

  /**
   * The three root views are kept separately from the fragment's fields, so unbind can still reach
   * them to remove their listeners after those fields are nulled.
   */
  private View rootAnswer1View;

  private View rootAnswer2View;

  private View rootAnswer3View;

  /**
   * Each lookup fails if its id is missing from the layout or has the wrong view type, so the
   * layout must contain every id listed here.
   */
  public QuestionViettelIQFragment_ViewBinding(final QuestionViettelIQFragment target, View source) {
    this.target = target;

    View view;
    target.ivStatusQuestion = Utils.findRequiredViewAsType(source, R.id.iv_status_question, "field 'ivStatusQuestion'", ImageView.class);
    target.tvCountDownAnswer = Utils.findRequiredViewAsType(source, R.id.tv_count_down_answer, "field 'tvCountDownAnswer'", TextView.class);
    target.tvQuestion = Utils.findRequiredViewAsType(source, R.id.tv_question, "field 'tvQuestion'", TextView.class);
    target.tvAnswer1 = Utils.findRequiredViewAsType(source, R.id.tv_answer_1, "field 'tvAnswer1'", TextView.class);
    target.tvNumberPlayerSelected1 = Utils.findRequiredViewAsType(source, R.id.tv_number_player_selected_1, "field 'tvNumberPlayerSelected1'", TextView.class);
    // Each answer root is looked up once and used both for the field and for the click binding, so
    // the cast and the listener apply to the same view.
    view = Utils.findRequiredView(source, R.id.root_answer_1, "field 'rootAnswer1' and method 'onViewClicked'");
    target.rootAnswer1 = Utils.castView(view, R.id.root_answer_1, "field 'rootAnswer1'", RoundLinearLayout.class);
    rootAnswer1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The clicked view is passed on, so the shared handler can tell the three answers apart by
        // its id.
        target.onViewClicked(clickedView);
      }
    });
    target.tvAnswer2 = Utils.findRequiredViewAsType(source, R.id.tv_answer_2, "field 'tvAnswer2'", TextView.class);
    target.tvNumberPlayerSelected2 = Utils.findRequiredViewAsType(source, R.id.tv_number_player_selected_2, "field 'tvNumberPlayerSelected2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.root_answer_2, "field 'rootAnswer2' and method 'onViewClicked'");
    target.rootAnswer2 = Utils.castView(view, R.id.root_answer_2, "field 'rootAnswer2'", RoundLinearLayout.class);
    rootAnswer2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvAnswer3 = Utils.findRequiredViewAsType(source, R.id.tv_answer_3, "field 'tvAnswer3'", TextView.class);
    target.tvNumberPlayerSelected3 = Utils.findRequiredViewAsType(source, R.id.tv_number_player_selected_3, "field 'tvNumberPlayerSelected3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.root_answer_3, "field 'rootAnswer3' and method 'onViewClicked'");
    target.rootAnswer3 = Utils.castView(view, R.id.root_answer_3, "field 'rootAnswer3'", RoundLinearLayout.class);
    rootAnswer3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The next-question countdown and the status text are display-only, with no listeners
    // attached.
    target.tvCountDownNextQuestion = Utils.findRequiredViewAsType(source, R.id.tv_count_down_next_question, "field 'tvCountDownNextQuestion'", TextView.class);
    target.tvStatusPlayer = Utils.findRequiredViewAsType(source, R.id.tv_status_player, "field 'tvStatusPlayer'", TextView.class);
  }

  @Override
  public void unbind() {
    QuestionViettelIQFragment target = this.target;
    // A null target means unbind already ran, so a repeated call fails instead of clearing fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivStatusQuestion = null;
    target.tvCountDownAnswer = null;
    target.tvQuestion = null;
    target.tvAnswer1 = null;
    target.tvNumberPlayerSelected1 = null;
    target.rootAnswer1 = null;
    target.tvAnswer2 = null;
    target.tvNumberPlayerSelected2 = null;
    target.rootAnswer2 = null;
    target.tvAnswer3 = null;
    target.tvNumberPlayerSelected3 = null;
    target.rootAnswer3 = null;
    target.tvCountDownNextQuestion = null;
    target.tvStatusPlayer = null;

    // Removing each listener drops its captured reference to the fragment, so the views no longer
    // hold it.
    rootAnswer1View.setOnClickListener(null);
    rootAnswer1View = null;
    rootAnswer2View.setOnClickListener(null);
    rootAnswer2View = null;
    rootAnswer3View.setOnClickListener(null);
    rootAnswer3View = null;
  }
}
