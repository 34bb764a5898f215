/*
 * Binds the views of the fragment_game_live layout to typed fields so callers reach each one
 * without repeated id lookups. A caller either inflates the layout through one of the two inflate
 * methods, which both end in bind, or hands an already inflated root view to bind directly. bind
 * looks up thirty-seven child views by id in a fixed order. Only when every lookup is non-null
 * does it pass them, with the root cast to RelativeLayout, to the private constructor. Otherwise
 * no binding is built and a NullPointerException names the first missing id.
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
import androidx.core.widget.NestedScrollView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.R;
import com.tallaren.superapp.ui.roundview.RoundTextView;

/**
 * The class is final and its constructor private, so bind is the only way to obtain an instance,
 * and every instance has passed all of bind's checks.
 */
public final class FragmentGameLiveBinding implements ViewBinding {
  /**
   * The top view of the layout, exposed only through getRoot; it is the same object that was
   * passed to bind, only cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field below is final and set once by the constructor; since bind calls the
   * constructor only after checking every lookup for null, none of them is null on a built
   * instance.
   */
  @NonNull
  public final TextView btnInvite;

  @NonNull
  public final TextView btnInviteWaiting;

  /**
   * Typed as RoundTextView, so the view under R.id.button_share_facebook must be that class or a
   * subclass, or the typed assignment in bind throws ClassCastException instead of the missing-id
   * exception.
   */
  @NonNull
  public final RoundTextView buttonShareFacebook;

  /**
   * Found under R.id.button_view_list_winner, so some field names are the camel-cased form of an
   * underscore id while others, such as btnInvite, use the id unchanged.
   */
  @NonNull
  public final TextView buttonViewListWinner;

  @NonNull
  public final AppCompatImageView imvAnswerFail;

  @NonNull
  public final LinearLayout layoutAnswers;

  @NonNull
  public final RelativeLayout layoutGame;

  @NonNull
  public final LinearLayout layoutGoal;

  @NonNull
  public final RelativeLayout layoutGuide;

  @NonNull
  public final RelativeLayout layoutGuideWaiting;

  @NonNull
  public final RelativeLayout layoutListWin;

  @NonNull
  public final RelativeLayout layoutQuestion;

  @NonNull
  public final RelativeLayout layoutResult;

  @NonNull
  public final RelativeLayout layoutResultBottom;

  /**
   * The only NestedScrollView in this binding; if the layout's view under this id is of another
   * class, bind fails with a cast error rather than the missing-id message.
   */
  @NonNull
  public final NestedScrollView layoutResultContent;

  @NonNull
  public final RelativeLayout layoutResultTop;

  @NonNull
  public final LinearLayout layoutTime;

  @NonNull
  public final RelativeLayout layoutTop;

  @NonNull
  public final RelativeLayout layoutWaiting;

  @NonNull
  public final TextView tvAnswer1;

  @NonNull
  public final TextView tvAnswer2;

  @NonNull
  public final TextView tvAnswer3;

  @NonNull
  public final TextView tvAnswer4;

  @NonNull
  public final TextView tvAnswerTimer;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvGuide;

  @NonNull
  public final TextView tvGuideWaiting;

  @NonNull
  public final TextView tvQuestion;

  @NonNull
  public final TextView tvResultContent;

  @NonNull
  public final TextView tvResultGoal;

  @NonNull
  public final TextView tvResultSuggest;

  @NonNull
  public final TextView tvResultTitle;

  @NonNull
  public final TextView tvTimeCountDown;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleCountDown;

  @NonNull
  public final TextView tvWaitingGoal;

  @NonNull
  public final TextView tvWaitingTitle;

  /**
   * Only stores the references it receives and checks nothing itself; it relies on bind having
   * verified every argument, which is why it is private.
   */
  private FragmentGameLiveBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnInvite,
      @NonNull TextView btnInviteWaiting, @NonNull RoundTextView buttonShareFacebook,
      @NonNull TextView buttonViewListWinner, @NonNull AppCompatImageView imvAnswerFail,
      @NonNull LinearLayout layoutAnswers, @NonNull RelativeLayout layoutGame,
      @NonNull LinearLayout layoutGoal, @NonNull RelativeLayout layoutGuide,
      @NonNull RelativeLayout layoutGuideWaiting, @NonNull RelativeLayout layoutListWin,
      @NonNull RelativeLayout layoutQuestion, @NonNull RelativeLayout layoutResult,
      @NonNull RelativeLayout layoutResultBottom, @NonNull NestedScrollView layoutResultContent,
      @NonNull RelativeLayout layoutResultTop, @NonNull LinearLayout layoutTime,
      @NonNull RelativeLayout layoutTop, @NonNull RelativeLayout layoutWaiting,
      @NonNull TextView tvAnswer1, @NonNull TextView tvAnswer2, @NonNull TextView tvAnswer3,
      @NonNull TextView tvAnswer4, @NonNull TextView tvAnswerTimer, @NonNull TextView tvError,
      @NonNull TextView tvGuide, @NonNull TextView tvGuideWaiting, @NonNull TextView tvQuestion,
      @NonNull TextView tvResultContent, @NonNull TextView tvResultGoal,
      @NonNull TextView tvResultSuggest, @NonNull TextView tvResultTitle,
      @NonNull TextView tvTimeCountDown, @NonNull TextView tvTitle,
      @NonNull TextView tvTitleCountDown, @NonNull TextView tvWaitingGoal,
      @NonNull TextView tvWaitingTitle) {
    this.rootView = rootView;
    this.btnInvite = btnInvite;
    this.btnInviteWaiting = btnInviteWaiting;
    this.buttonShareFacebook = buttonShareFacebook;
    this.buttonViewListWinner = buttonViewListWinner;
    this.imvAnswerFail = imvAnswerFail;
    this.layoutAnswers = layoutAnswers;
    this.layoutGame = layoutGame;
    this.layoutGoal = layoutGoal;
    this.layoutGuide = layoutGuide;
    this.layoutGuideWaiting = layoutGuideWaiting;
    this.layoutListWin = layoutListWin;
    this.layoutQuestion = layoutQuestion;
    this.layoutResult = layoutResult;
    this.layoutResultBottom = layoutResultBottom;
    this.layoutResultContent = layoutResultContent;
    this.layoutResultTop = layoutResultTop;
    this.layoutTime = layoutTime;
    this.layoutTop = layoutTop;
    this.layoutWaiting = layoutWaiting;
    this.tvAnswer1 = tvAnswer1;
    this.tvAnswer2 = tvAnswer2;
    this.tvAnswer3 = tvAnswer3;
    this.tvAnswer4 = tvAnswer4;
    this.tvAnswerTimer = tvAnswerTimer;
    this.tvError = tvError;
    this.tvGuide = tvGuide;
    this.tvGuideWaiting = tvGuideWaiting;
    this.tvQuestion = tvQuestion;
    this.tvResultContent = tvResultContent;
    this.tvResultGoal = tvResultGoal;
    this.tvResultSuggest = tvResultSuggest;
    this.tvResultTitle = tvResultTitle;
    this.tvTimeCountDown = tvTimeCountDown;
    this.tvTitle = tvTitle;
    this.tvTitleCountDown = tvTitleCountDown;
    this.tvWaitingGoal = tvWaitingGoal;
    this.tvWaitingTitle = tvWaitingTitle;
  }

  /**
   * Narrows the ViewBinding return type from View to RelativeLayout, so callers get the root's
   * concrete type without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to build LayoutParams from, so layout attributes
   * on the layout's top element take effect only after the caller adds the root to a container.
   */
  @NonNull
  public static FragmentGameLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is then called on
   * it.
   */
  @NonNull
  public static FragmentGameLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching: with true, LayoutInflater would return the parent instead
    // of the inflated view, and bind needs the layout's own top view. A non-null parent still lets
    // the inflater create LayoutParams of the parent's type for the root.
    View root = inflater.inflate(R.layout.fragment_game_live, parent, false);
    if (attachToParent) {
      // Attaching after inflation places the view in the parent as attaching during inflation
      // would, while root keeps pointing at the inflated view.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the top view of this layout or one of the same shape, since every id is
   * searched under it and it is cast to RelativeLayout.
   */
  @NonNull
  public static FragmentGameLiveBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; after a break it still holds the id that failed,
    // which the code after the block turns into the message.
    int id;
    // The labelled block gives every failed lookup a single exit: each break skips the remaining
    // lookups and the return and lands on the throw. The String declared after the block reuses
    // the label's name, which Java allows because labels have their own namespace.
    missingId: {
      // Lookups stop at the first null, so when several views are missing only the first in this
      // order is reported; reordering these steps changes which id the error names.
      id = R.id.btnInvite;
      TextView btnInvite = ViewBindings.findChildViewById(rootView, id);
      if (btnInvite == null) {
        break missingId;
      }

      id = R.id.btnInviteWaiting;
      TextView btnInviteWaiting = ViewBindings.findChildViewById(rootView, id);
      if (btnInviteWaiting == null) {
        break missingId;
      }

      id = R.id.button_share_facebook;
      RoundTextView buttonShareFacebook = ViewBindings.findChildViewById(rootView, id);
      if (buttonShareFacebook == null) {
        break missingId;
      }

      id = R.id.button_view_list_winner;
      TextView buttonViewListWinner = ViewBindings.findChildViewById(rootView, id);
      if (buttonViewListWinner == null) {
        break missingId;
      }

      id = R.id.imvAnswerFail;
      AppCompatImageView imvAnswerFail = ViewBindings.findChildViewById(rootView, id);
      if (imvAnswerFail == null) {
        break missingId;
      }

      id = R.id.layout_answers;
      LinearLayout layoutAnswers = ViewBindings.findChildViewById(rootView, id);
      if (layoutAnswers == null) {
        break missingId;
      }

      id = R.id.layout_game;
      RelativeLayout layoutGame = ViewBindings.findChildViewById(rootView, id);
      if (layoutGame == null) {
        break missingId;
      }

      id = R.id.layout_goal;
      LinearLayout layoutGoal = ViewBindings.findChildViewById(rootView, id);
      if (layoutGoal == null) {
        break missingId;
      }

      id = R.id.layout_guide;
      RelativeLayout layoutGuide = ViewBindings.findChildViewById(rootView, id);
      if (layoutGuide == null) {
        break missingId;
      }

      id = R.id.layout_guide_waiting;
      RelativeLayout layoutGuideWaiting = ViewBindings.findChildViewById(rootView, id);
      if (layoutGuideWaiting == null) {
        break missingId;
      }

      id = R.id.layout_list_win;
      RelativeLayout layoutListWin = ViewBindings.findChildViewById(rootView, id);
      if (layoutListWin == null) {
        break missingId;
      }

      id = R.id.layout_question;
      RelativeLayout layoutQuestion = ViewBindings.findChildViewById(rootView, id);
      if (layoutQuestion == null) {
        break missingId;
      }

      id = R.id.layout_result;
      RelativeLayout layoutResult = ViewBindings.findChildViewById(rootView, id);
      if (layoutResult == null) {
        break missingId;
      }

      id = R.id.layout_result_bottom;
      RelativeLayout layoutResultBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutResultBottom == null) {
        break missingId;
      }

      id = R.id.layout_result_content;
      NestedScrollView layoutResultContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutResultContent == null) {
        break missingId;
      }

      id = R.id.layout_result_top;
      RelativeLayout layoutResultTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutResultTop == null) {
        break missingId;
      }

      id = R.id.layout_time;
      LinearLayout layoutTime = ViewBindings.findChildViewById(rootView, id);
      if (layoutTime == null) {
        break missingId;
      }

      id = R.id.layout_top;
      RelativeLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.layout_waiting;
      RelativeLayout layoutWaiting = ViewBindings.findChildViewById(rootView, id);
      if (layoutWaiting == null) {
        break missingId;
      }

      id = R.id.tvAnswer1;
      TextView tvAnswer1 = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswer1 == null) {
        break missingId;
      }

      id = R.id.tvAnswer2;
      TextView tvAnswer2 = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswer2 == null) {
        break missingId;
      }

      id = R.id.tvAnswer3;
      TextView tvAnswer3 = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswer3 == null) {
        break missingId;
      }

      id = R.id.tvAnswer4;
      TextView tvAnswer4 = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswer4 == null) {
        break missingId;
      }

      id = R.id.tvAnswerTimer;
      TextView tvAnswerTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswerTimer == null) {
        break missingId;
      }

      // For example, in a layout with no view under tvError the break leaves id equal to
      // R.id.tvError, and the message ends with the resource name in the form package:id/tvError.
      id = R.id.tvError;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tvGuide;
      TextView tvGuide = ViewBindings.findChildViewById(rootView, id);
      if (tvGuide == null) {
        break missingId;
      }

      id = R.id.tvGuideWaiting;
      TextView tvGuideWaiting = ViewBindings.findChildViewById(rootView, id);
      if (tvGuideWaiting == null) {
        break missingId;
      }

      id = R.id.tvQuestion;
      TextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) {
        break missingId;
      }

      id = R.id.tvResultContent;
      TextView tvResultContent = ViewBindings.findChildViewById(rootView, id);
      if (tvResultContent == null) {
        break missingId;
      }

      id = R.id.tvResultGoal;
      TextView tvResultGoal = ViewBindings.findChildViewById(rootView, id);
      if (tvResultGoal == null) {
        break missingId;
      }

      id = R.id.tvResultSuggest;
      TextView tvResultSuggest = ViewBindings.findChildViewById(rootView, id);
      if (tvResultSuggest == null) {
        break missingId;
      }

      id = R.id.tvResultTitle;
      TextView tvResultTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvResultTitle == null) {
        break missingId;
      }

      id = R.id.tv_time_count_down;
      TextView tvTimeCountDown = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeCountDown == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_count_down;
      TextView tvTitleCountDown = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleCountDown == null) {
        break missingId;
      }

      id = R.id.tvWaitingGoal;
      TextView tvWaitingGoal = ViewBindings.findChildViewById(rootView, id);
      if (tvWaitingGoal == null) {
        break missingId;
      }

      id = R.id.tvWaitingTitle;
      TextView tvWaitingTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWaitingTitle == null) {
        break missingId;
      }

      // Reached only when all thirty-seven lookups succeeded. A root of a class other than
      // RelativeLayout throws ClassCastException here, not the missing-id exception.
      return new FragmentGameLiveBinding((RelativeLayout) rootView, btnInvite, btnInviteWaiting,
          buttonShareFacebook, buttonViewListWinner, imvAnswerFail, layoutAnswers, layoutGame,
          layoutGoal, layoutGuide, layoutGuideWaiting, layoutListWin, layoutQuestion, layoutResult,
          layoutResultBottom, layoutResultContent, layoutResultTop, layoutTime, layoutTop,
          layoutWaiting, tvAnswer1, tvAnswer2, tvAnswer3, tvAnswer4, tvAnswerTimer, tvError,
          tvGuide, tvGuideWaiting, tvQuestion, tvResultContent, tvResultGoal, tvResultSuggest,
          tvResultTitle, tvTimeCountDown, tvTitle, tvTitleCountDown, tvWaitingGoal, tvWaitingTitle);
    }
    // getResourceName turns the numeric id into its readable package:type/entry name, so the
    // message says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException signals a required view the layout lacks; nothing is returned, so
    // callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
