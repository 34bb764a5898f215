/*
 * Wires the live-game fragment's views to its fields and sends their taps to it, using
 * ButterKnife. The constructor looks up each view by id in the given source view, casts it to the
 * field's declared type and stores it on the target. Nine tappable views also get a debouncing
 * listener that forwards to the single target.onViewClicked method, which must tell them apart by
 * the view passed in. Those nine views are kept in this object so that unbind, which may run only
 * once, can detach their listeners and null every field the constructor set.
 */
package com.lordenix.kakoak.module.gameLive;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallaren.superapp.R;

public class GameLiveFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterward, which is how a second unbind is detected.
   */
  private GameLiveFragment target;

  /**
   * Each view* field keeps a view that got a listener here, so unbind can remove that listener.
   * The listeners capture target, so a view that keeps its listener also keeps the fragment
   * reachable.
   */
  private View viewAnswer1;

  private View viewAnswer2;

  private View viewAnswer3;

  private View viewAnswer4;

  private View viewInvite;

  private View viewGuide;

  private View viewGuideWaiting;

  private View viewShare;

  private View viewListWinner;

  /**
   * Builds all bindings at once, so source must already contain every id below. A required lookup
   * that finds nothing throws an IllegalStateException whose message includes the quoted
   * description, and the typed lookups fail the same way when the view has the wrong class.
   */
  public GameLiveFragment_ViewBinding(final GameLiveFragment target, View source) {
    this.target = target;

    // Scratch reference reused for each clickable view: it is looked up untyped, cast for the
    // field, remembered for unbind and then given a listener.
    View view;
    // layout_waiting is looked up without a type, so any View satisfies it; layout_goal,
    // layout_list_win and layout_guide are handled the same way.
    target.layout_waiting = Utils.findRequiredView(source, R.id.layout_waiting, "field 'layout_waiting'");
    target.layout_game = Utils.findRequiredViewAsType(source, R.id.layout_game, "field 'layout_game'", RelativeLayout.class);
    target.layout_result = Utils.findRequiredViewAsType(source, R.id.layout_result, "field 'layout_result'", RelativeLayout.class);
    target.layout_goal = Utils.findRequiredView(source, R.id.layout_goal, "field 'layout_goal'");
    target.layout_result_bottom = Utils.findRequiredViewAsType(source, R.id.layout_result_bottom, "field 'layout_result_bottom'", RelativeLayout.class);
    target.layout_list_win = Utils.findRequiredView(source, R.id.layout_list_win, "field 'layout_list_win'");
    target.layout_guide = Utils.findRequiredView(source, R.id.layout_guide, "field 'layout_guide'");
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvError = Utils.findRequiredViewAsType(source, R.id.tvError, "field 'tvError'", TextView.class);
    target.imvAnswerFail = Utils.findRequiredViewAsType(source, R.id.imvAnswerFail, "field 'imvAnswerFail'", ImageView.class);
    target.tvAnswerTimer = Utils.findRequiredViewAsType(source, R.id.tvAnswerTimer, "field 'tvAnswerTimer'", TextView.class);
    target.tvQuestion = Utils.findRequiredViewAsType(source, R.id.tvQuestion, "field 'tvQuestion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvAnswer1, "field 'tvAnswer1' and method 'onViewClicked'");
    target.tvAnswer1 = Utils.castView(view, R.id.tvAnswer1, "field 'tvAnswer1'", TextView.class);
    viewAnswer1 = view;
    // DebouncingOnClickListener drops a tap that arrives before clicking is re-enabled on the main
    // thread after the previous tap. The flag is shared by all such listeners, so a
    // near-simultaneous tap on another of these buttons is also dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All four answers call the same handler, so the fragment has to branch on v's id to know
        // which answer was picked.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAnswer2, "field 'tvAnswer2' and method 'onViewClicked'");
    target.tvAnswer2 = Utils.castView(view, R.id.tvAnswer2, "field 'tvAnswer2'", TextView.class);
    viewAnswer2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAnswer3, "field 'tvAnswer3' and method 'onViewClicked'");
    target.tvAnswer3 = Utils.castView(view, R.id.tvAnswer3, "field 'tvAnswer3'", TextView.class);
    viewAnswer3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAnswer4, "field 'tvAnswer4' and method 'onViewClicked'");
    target.tvAnswer4 = Utils.castView(view, R.id.tvAnswer4, "field 'tvAnswer4'", TextView.class);
    viewAnswer4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvResultTitle = Utils.findRequiredViewAsType(source, R.id.tvResultTitle, "field 'tvResultTitle'", TextView.class);
    target.tvResultContent = Utils.findRequiredViewAsType(source, R.id.tvResultContent, "field 'tvResultContent'", TextView.class);
    target.tvResultGoal = Utils.findRequiredViewAsType(source, R.id.tvResultGoal, "field 'tvResultGoal'", TextView.class);
    target.tvResultSuggest = Utils.findRequiredViewAsType(source, R.id.tvResultSuggest, "field 'tvResultSuggest'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnInvite, "field 'btnInvite' and method 'onViewClicked'");
    target.btnInvite = Utils.castView(view, R.id.btnInvite, "field 'btnInvite'", TextView.class);
    viewInvite = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvGuide, "field 'tvGuide' and method 'onViewClicked'");
    target.tvGuide = Utils.castView(view, R.id.tvGuide, "field 'tvGuide'", TextView.class);
    viewGuide = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvGuideWaiting, "field 'tvGuideWaiting' and method 'onViewClicked'");
    target.tvGuideWaiting = Utils.castView(view, R.id.tvGuideWaiting, "field 'tvGuideWaiting'", TextView.class);
    viewGuideWaiting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The layout id is button_share_facebook but the field is btnShare, and the description uses
    // the field name, so a lookup error names btnShare.
    view = Utils.findRequiredView(source, R.id.button_share_facebook, "field 'btnShare' and method 'onViewClicked'");
    target.btnShare = Utils.castView(view, R.id.button_share_facebook, "field 'btnShare'", TextView.class);
    viewShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // button_view_list_winner likewise binds to the field btnViewWinner.
    view = Utils.findRequiredView(source, R.id.button_view_list_winner, "field 'btnViewWinner' and method 'onViewClicked'");
    target.btnViewWinner = Utils.castView(view, R.id.button_view_list_winner, "field 'btnViewWinner'", TextView.class);
    viewListWinner = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvWaitingTitle = Utils.findRequiredViewAsType(source, R.id.tvWaitingTitle, "field 'tvWaitingTitle'", TextView.class);
    target.tvWaitingGoal = Utils.findRequiredViewAsType(source, R.id.tvWaitingGoal, "field 'tvWaitingGoal'", TextView.class);
    // Snake-case ids map to camel-case fields here and in the next lookup.
    target.tvTitleCountDown = Utils.findRequiredViewAsType(source, R.id.tv_title_count_down, "field 'tvTitleCountDown'", TextView.class);
    target.tvTimeCountDown = Utils.findRequiredViewAsType(source, R.id.tv_time_count_down, "field 'tvTimeCountDown'", TextView.class);
  }

  /**
   * Releases everything the constructor set. It must be called at most once, because a second call
   * finds target null and throws.
   */
  @Override
  public void unbind() {
    GameLiveFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are reset, so the guard above trips on any later call.
    this.target = null;

    target.layout_waiting = null;
    target.layout_game = null;
    target.layout_result = null;
    target.layout_goal = null;
    target.layout_result_bottom = null;
    target.layout_list_win = null;
    target.layout_guide = null;
    target.tvTitle = null;
    target.tvError = null;
    target.imvAnswerFail = null;
    target.tvAnswerTimer = null;
    target.tvQuestion = null;
    target.tvAnswer1 = null;
    target.tvAnswer2 = null;
    target.tvAnswer3 = null;
    target.tvAnswer4 = null;
    target.tvResultTitle = null;
    target.tvResultContent = null;
    target.tvResultGoal = null;
    target.tvResultSuggest = null;
    target.btnInvite = null;
    target.tvGuide = null;
    target.tvGuideWaiting = null;
    target.btnShare = null;
    target.btnViewWinner = null;
    target.tvWaitingTitle = null;
    target.tvWaitingGoal = null;
    target.tvTitleCountDown = null;
    target.tvTimeCountDown = null;

    // Listeners are detached through the views kept in this object, because target's fields were
    // just nulled; each listener still holds target until it is removed.
    viewAnswer1.setOnClickListener(null);
    viewAnswer1 = null;
    viewAnswer2.setOnClickListener(null);
    viewAnswer2 = null;
    viewAnswer3.setOnClickListener(null);
    viewAnswer3 = null;
    viewAnswer4.setOnClickListener(null);
    viewAnswer4 = null;
    viewInvite.setOnClickListener(null);
    viewInvite = null;
    viewGuide.setOnClickListener(null);
    viewGuide = null;
    viewGuideWaiting.setOnClickListener(null);
    viewGuideWaiting = null;
    viewShare.setOnClickListener(null);
    viewShare = null;
    viewListWinner.setOnClickListener(null);
    viewListWinner = null;
  }
}
