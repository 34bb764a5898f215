/*
 * Resolves the views of the fragment_thread_detail_setting layout into one object of typed, final
 * references, so callers reach each view through a field instead of repeated id lookups. The two
 * inflate methods build the view tree from the layout and hand its root to bind. bind searches
 * that tree for every required id in a fixed order and passes the results to the private
 * constructor. bind either returns a binding whose fields are all set or throws, naming the first
 * id it could not find, so no field of a returned binding is null. Field order, constructor
 * parameter order and lookup order all follow one case-sensitive sort of the field names.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tallaren.superapp.ui.roundview.RoundLinearLayout;

/**
 * Holds only references to views; it keeps no other state and adds no behaviour, so each instance
 * stays tied to the one view tree it was bound from. Binding the same tree twice gives two objects
 * pointing at the same views.
 */
public final class FragmentThreadDetailSettingBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is typed as NestedScrollView because bind casts
   * the root it is given to that class before storing it.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Every public field from here down is assigned exactly once, in the constructor, and bind calls
   * the constructor only after checking each lookup for null. That check is what makes the NonNull
   * annotations true for any binding a caller receives.
   */
  @NonNull
  public final AppCompatTextView abEditBtn;

  @NonNull
  public final AppCompatTextView abTitle;

  @NonNull
  public final AppCompatImageView addFrIv;

  /**
   * The numbered fields sort as text, not as numbers, so 15 and 16 come before 2 here, in the
   * constructor and in bind. A new numbered view has to be slotted into that same text order in
   * all three places.
   */
  @NonNull
  public final AppCompatImageView appCompatImageView1;

  @NonNull
  public final AppCompatImageView appCompatImageView15;

  @NonNull
  public final AppCompatImageView appCompatImageView16;

  @NonNull
  public final AppCompatImageView appCompatImageView2;

  @NonNull
  public final AppCompatImageView appCompatImageView3;

  @NonNull
  public final AppCompatImageView appCompatImageView4;

  @NonNull
  public final AppCompatImageView appCompatImageView5;

  @NonNull
  public final AppCompatImageView appCompatImageView6;

  @NonNull
  public final AppCompatImageView appCompatImageView7;

  @NonNull
  public final AppCompatImageView appCompatImageViewAddFr;

  @NonNull
  public final AppCompatImageView appCompatImageViewBG;

  @NonNull
  public final AppCompatImageView appCompatImageViewBGArrow;

  @NonNull
  public final AppCompatImageView appCompatImageViewDelete;

  @NonNull
  public final AppCompatImageView appCompatImageViewDeleteArrow;

  @NonNull
  public final AppCompatImageView appCompatImageViewHide;

  @NonNull
  public final AppCompatImageView appCompatImageViewPoll;

  @NonNull
  public final AppCompatImageView appCompatImageViewPollArrow;

  @NonNull
  public final AppCompatTextView appCompatTextView1;

  @NonNull
  public final AppCompatTextView appCompatTextView15;

  @NonNull
  public final AppCompatTextView appCompatTextView16;

  @NonNull
  public final AppCompatTextView appCompatTextView2;

  @NonNull
  public final AppCompatTextView appCompatTextView3;

  @NonNull
  public final AppCompatTextView appCompatTextView4;

  @NonNull
  public final AppCompatTextView appCompatTextView5;

  @NonNull
  public final AppCompatTextView appCompatTextView6;

  @NonNull
  public final AppCompatTextView appCompatTextView7;

  @NonNull
  public final AppCompatTextView appCompatTextViewAddFr;

  @NonNull
  public final AppCompatTextView appCompatTextViewBG;

  @NonNull
  public final AppCompatTextView appCompatTextViewDelete;

  @NonNull
  public final AppCompatTextView appCompatTextViewHide;

  @NonNull
  public final AppCompatTextView appCompatTextViewPoll;

  @NonNull
  public final AppCompatImageView blockIv;

  @NonNull
  public final AppCompatImageView btnBack;

  @NonNull
  public final AppCompatImageView chatSearchIv;

  /**
   * Typed as LinearLayout, so the view with id chat_type in the layout must be a LinearLayout or a
   * subclass. A different class fails in bind with a ClassCastException rather than a missing-view
   * error.
   */
  @NonNull
  public final LinearLayout chatType;

  @NonNull
  public final AppCompatImageView encryptIv;

  /**
   * Three fields use the project's RoundLinearLayout class; their layout entries must be that
   * class or a subclass of it for bind's assignments to succeed.
   */
  @NonNull
  public final RoundLinearLayout goToCallIv;

  @NonNull
  public final RoundLinearLayout goToVideoCallIv;

  @NonNull
  public final RoundLinearLayout gotoSearchMessage;

  @NonNull
  public final LinearLayout groupHeader;

  @NonNull
  public final ConstraintLayout headerImageWrapper;

  @NonNull
  public final AppCompatImageView hideIv;

  /**
   * Typed as RoundedImageView from the makeramen library, so callers get that class's own methods
   * without casting.
   */
  @NonNull
  public final RoundedImageView ivAvatarInHeader;

  @NonNull
  public final AppCompatImageView ivChangeAva;

  /**
   * The seven lastLine fields are held as plain View, so only View methods are available on them
   * without a cast, and any view class in the layout satisfies the lookup.
   */
  @NonNull
  public final View lastLine1;

  @NonNull
  public final View lastLine2;

  @NonNull
  public final View lastLine3;

  @NonNull
  public final View lastLine4;

  @NonNull
  public final View lastLine5;

  @NonNull
  public final View lastLine6;

  @NonNull
  public final View lastLine7;

  @NonNull
  public final LinearLayout layoutInfoContactSolo;

  @NonNull
  public final AppCompatImageView leaveIv;

  @NonNull
  public final ConstraintLayout loutCustomTone;

  @NonNull
  public final ConstraintLayout loutOpenAllSendMediaHeader;

  @NonNull
  public final ConstraintLayout loutOpenStarredMessage;

  @NonNull
  public final ConstraintLayout loutSaveToCameraRoll;

  /**
   * The only RecyclerView in the binding; the binding finds it but sets no adapter or layout
   * manager, which stays the caller's job.
   */
  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final AppCompatImageView mediaSentIv;

  @NonNull
  public final ConstraintLayout messageSearchingLayout;

  @NonNull
  public final ConstraintLayout messageSettingAddFriendBtn;

  @NonNull
  public final ConstraintLayout messageSettingBackgroundLayout;

  @NonNull
  public final ConstraintLayout messageSettingBlockContact;

  @NonNull
  public final ConstraintLayout messageSettingCreatePoll;

  @NonNull
  public final ConstraintLayout messageSettingDeleteAllMsg;

  @NonNull
  public final ConstraintLayout messageSettingGroupLeaveLayout;

  /**
   * Typed as plain TextView, unlike the AppCompatTextView fields around it, so only TextView
   * methods are reachable through this field and the one at messageSettingTitleAdmins.
   */
  @NonNull
  public final TextView messageSettingShowFullMember;

  @NonNull
  public final ConstraintLayout messageSettingSilentLayout;

  @NonNull
  public final TextView messageSettingTitleAdmins;

  @NonNull
  public final AppCompatImageView muteIv;

  @NonNull
  public final ConstraintLayout rlEncryptMsg;

  @NonNull
  public final ConstraintLayout rlHiddenThread;

  @NonNull
  public final AppCompatImageView saveIv;

  @NonNull
  public final AppCompatImageView starredMessageIv;

  @NonNull
  public final AppCompatImageView toneIv;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final AppCompatTextView tvBlockStatus;

  @NonNull
  public final AppCompatTextView tvCountAllSendMedia;

  @NonNull
  public final AppCompatTextView tvCountStarredMessage;

  @NonNull
  public final AppCompatTextView tvEncrypt;

  @NonNull
  public final AppCompatTextView tvMuteStatus;

  @NonNull
  public final AppCompatTextView tvSaveStatus;

  @NonNull
  public final AppCompatTextView tvTone;

  @NonNull
  public final AppCompatTextView tvwContactName;

  @NonNull
  public final AppCompatTextView tvwContactType;

  @NonNull
  public final AppCompatTextView tvwGroupNumber;

  /**
   * The field name drops the trailing underscore of its id view_group_, so a search for the id
   * text will not find this field by name.
   */
  @NonNull
  public final View viewGroup;

  /**
   * Private, so bind is the only way to get an instance and the null checks there cannot be
   * skipped. Many parameters share a type, so swapping two of them at a call site still compiles
   * and silently binds the wrong views; the argument list in bind has to match this order exactly.
   */
  private FragmentThreadDetailSettingBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatTextView abEditBtn, @NonNull AppCompatTextView abTitle,
      @NonNull AppCompatImageView addFrIv, @NonNull AppCompatImageView appCompatImageView1,
      @NonNull AppCompatImageView appCompatImageView15,
      @NonNull AppCompatImageView appCompatImageView16,
      @NonNull AppCompatImageView appCompatImageView2,
      @NonNull AppCompatImageView appCompatImageView3,
      @NonNull AppCompatImageView appCompatImageView4,
      @NonNull AppCompatImageView appCompatImageView5,
      @NonNull AppCompatImageView appCompatImageView6,
      @NonNull AppCompatImageView appCompatImageView7,
      @NonNull AppCompatImageView appCompatImageViewAddFr,
      @NonNull AppCompatImageView appCompatImageViewBG,
      @NonNull AppCompatImageView appCompatImageViewBGArrow,
      @NonNull AppCompatImageView appCompatImageViewDelete,
      @NonNull AppCompatImageView appCompatImageViewDeleteArrow,
      @NonNull AppCompatImageView appCompatImageViewHide,
      @NonNull AppCompatImageView appCompatImageViewPoll,
      @NonNull AppCompatImageView appCompatImageViewPollArrow,
      @NonNull AppCompatTextView appCompatTextView1, @NonNull AppCompatTextView appCompatTextView15,
      @NonNull AppCompatTextView appCompatTextView16, @NonNull AppCompatTextView appCompatTextView2,
      @NonNull AppCompatTextView appCompatTextView3, @NonNull AppCompatTextView appCompatTextView4,
      @NonNull AppCompatTextView appCompatTextView5, @NonNull AppCompatTextView appCompatTextView6,
      @NonNull AppCompatTextView appCompatTextView7,
      @NonNull AppCompatTextView appCompatTextViewAddFr,
      @NonNull AppCompatTextView appCompatTextViewBG,
      @NonNull AppCompatTextView appCompatTextViewDelete,
      @NonNull AppCompatTextView appCompatTextViewHide,
      @NonNull AppCompatTextView appCompatTextViewPoll, @NonNull AppCompatImageView blockIv,
      @NonNull AppCompatImageView btnBack, @NonNull AppCompatImageView chatSearchIv,
      @NonNull LinearLayout chatType, @NonNull AppCompatImageView encryptIv,
      @NonNull RoundLinearLayout goToCallIv, @NonNull RoundLinearLayout goToVideoCallIv,
      @NonNull RoundLinearLayout gotoSearchMessage, @NonNull LinearLayout groupHeader,
      @NonNull ConstraintLayout headerImageWrapper, @NonNull AppCompatImageView hideIv,
      @NonNull RoundedImageView ivAvatarInHeader, @NonNull AppCompatImageView ivChangeAva,
      @NonNull View lastLine1, @NonNull View lastLine2, @NonNull View lastLine3,
      @NonNull View lastLine4, @NonNull View lastLine5, @NonNull View lastLine6,
      @NonNull View lastLine7, @NonNull LinearLayout layoutInfoContactSolo,
      @NonNull AppCompatImageView leaveIv, @NonNull ConstraintLayout loutCustomTone,
      @NonNull ConstraintLayout loutOpenAllSendMediaHeader,
      @NonNull ConstraintLayout loutOpenStarredMessage,
      @NonNull ConstraintLayout loutSaveToCameraRoll, @NonNull RecyclerView mRecyclerView,
      @NonNull AppCompatImageView mediaSentIv, @NonNull ConstraintLayout messageSearchingLayout,
      @NonNull ConstraintLayout messageSettingAddFriendBtn,
      @NonNull ConstraintLayout messageSettingBackgroundLayout,
      @NonNull ConstraintLayout messageSettingBlockContact,
      @NonNull ConstraintLayout messageSettingCreatePoll,
      @NonNull ConstraintLayout messageSettingDeleteAllMsg,
      @NonNull ConstraintLayout messageSettingGroupLeaveLayout,
      @NonNull TextView messageSettingShowFullMember,
      @NonNull ConstraintLayout messageSettingSilentLayout,
      @NonNull TextView messageSettingTitleAdmins, @NonNull AppCompatImageView muteIv,
      @NonNull ConstraintLayout rlEncryptMsg, @NonNull ConstraintLayout rlHiddenThread,
      @NonNull AppCompatImageView saveIv, @NonNull AppCompatImageView starredMessageIv,
      @NonNull AppCompatImageView toneIv, @NonNull ConstraintLayout toolbar,
      @NonNull AppCompatTextView tvBlockStatus, @NonNull AppCompatTextView tvCountAllSendMedia,
      @NonNull AppCompatTextView tvCountStarredMessage, @NonNull AppCompatTextView tvEncrypt,
      @NonNull AppCompatTextView tvMuteStatus, @NonNull AppCompatTextView tvSaveStatus,
      @NonNull AppCompatTextView tvTone, @NonNull AppCompatTextView tvwContactName,
      @NonNull AppCompatTextView tvwContactType, @NonNull AppCompatTextView tvwGroupNumber,
      @NonNull View viewGroup) {
    // Stores the root without further checks; bind has already cast it, so a wrong root class has
    // failed before this point.
    this.rootView = rootView;
    this.abEditBtn = abEditBtn;
    this.abTitle = abTitle;
    this.addFrIv = addFrIv;
    this.appCompatImageView1 = appCompatImageView1;
    this.appCompatImageView15 = appCompatImageView15;
    this.appCompatImageView16 = appCompatImageView16;
    this.appCompatImageView2 = appCompatImageView2;
    this.appCompatImageView3 = appCompatImageView3;
    this.appCompatImageView4 = appCompatImageView4;
    this.appCompatImageView5 = appCompatImageView5;
    this.appCompatImageView6 = appCompatImageView6;
    this.appCompatImageView7 = appCompatImageView7;
    this.appCompatImageViewAddFr = appCompatImageViewAddFr;
    this.appCompatImageViewBG = appCompatImageViewBG;
    this.appCompatImageViewBGArrow = appCompatImageViewBGArrow;
    this.appCompatImageViewDelete = appCompatImageViewDelete;
    this.appCompatImageViewDeleteArrow = appCompatImageViewDeleteArrow;
    this.appCompatImageViewHide = appCompatImageViewHide;
    this.appCompatImageViewPoll = appCompatImageViewPoll;
    this.appCompatImageViewPollArrow = appCompatImageViewPollArrow;
    this.appCompatTextView1 = appCompatTextView1;
    this.appCompatTextView15 = appCompatTextView15;
    this.appCompatTextView16 = appCompatTextView16;
    this.appCompatTextView2 = appCompatTextView2;
    this.appCompatTextView3 = appCompatTextView3;
    this.appCompatTextView4 = appCompatTextView4;
    this.appCompatTextView5 = appCompatTextView5;
    this.appCompatTextView6 = appCompatTextView6;
    this.appCompatTextView7 = appCompatTextView7;
    this.appCompatTextViewAddFr = appCompatTextViewAddFr;
    this.appCompatTextViewBG = appCompatTextViewBG;
    this.appCompatTextViewDelete = appCompatTextViewDelete;
    this.appCompatTextViewHide = appCompatTextViewHide;
    this.appCompatTextViewPoll = appCompatTextViewPoll;
    this.blockIv = blockIv;
    this.btnBack = btnBack;
    this.chatSearchIv = chatSearchIv;
    this.chatType = chatType;
    this.encryptIv = encryptIv;
    this.goToCallIv = goToCallIv;
    this.goToVideoCallIv = goToVideoCallIv;
    this.gotoSearchMessage = gotoSearchMessage;
    this.groupHeader = groupHeader;
    this.headerImageWrapper = headerImageWrapper;
    this.hideIv = hideIv;
    this.ivAvatarInHeader = ivAvatarInHeader;
    this.ivChangeAva = ivChangeAva;
    this.lastLine1 = lastLine1;
    this.lastLine2 = lastLine2;
    this.lastLine3 = lastLine3;
    this.lastLine4 = lastLine4;
    this.lastLine5 = lastLine5;
    this.lastLine6 = lastLine6;
    this.lastLine7 = lastLine7;
    this.layoutInfoContactSolo = layoutInfoContactSolo;
    this.leaveIv = leaveIv;
    this.loutCustomTone = loutCustomTone;
    this.loutOpenAllSendMediaHeader = loutOpenAllSendMediaHeader;
    this.loutOpenStarredMessage = loutOpenStarredMessage;
    this.loutSaveToCameraRoll = loutSaveToCameraRoll;
    this.mRecyclerView = mRecyclerView;
    this.mediaSentIv = mediaSentIv;
    this.messageSearchingLayout = messageSearchingLayout;
    this.messageSettingAddFriendBtn = messageSettingAddFriendBtn;
    this.messageSettingBackgroundLayout = messageSettingBackgroundLayout;
    this.messageSettingBlockContact = messageSettingBlockContact;
    this.messageSettingCreatePoll = messageSettingCreatePoll;
    this.messageSettingDeleteAllMsg = messageSettingDeleteAllMsg;
    this.messageSettingGroupLeaveLayout = messageSettingGroupLeaveLayout;
    this.messageSettingShowFullMember = messageSettingShowFullMember;
    this.messageSettingSilentLayout = messageSettingSilentLayout;
    this.messageSettingTitleAdmins = messageSettingTitleAdmins;
    this.muteIv = muteIv;
    this.rlEncryptMsg = rlEncryptMsg;
    this.rlHiddenThread = rlHiddenThread;
    this.saveIv = saveIv;
    this.starredMessageIv = starredMessageIv;
    this.toneIv = toneIv;
    this.toolbar = toolbar;
    this.tvBlockStatus = tvBlockStatus;
    this.tvCountAllSendMedia = tvCountAllSendMedia;
    this.tvCountStarredMessage = tvCountStarredMessage;
    this.tvEncrypt = tvEncrypt;
    this.tvMuteStatus = tvMuteStatus;
    this.tvSaveStatus = tvSaveStatus;
    this.tvTone = tvTone;
    this.tvwContactName = tvwContactName;
    this.tvwContactType = tvwContactType;
    this.tvwGroupNumber = tvwGroupNumber;
    this.viewGroup = viewGroup;
  }

  /**
   * Narrows the return type of ViewBinding.getRoot from View to NestedScrollView, letting callers
   * use scroll methods on the root directly.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root's layout parameters from the layout file
   * are not resolved against any parent; the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static FragmentThreadDetailSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With a parent given, the inflater can build layout parameters suited to that parent;
   * attachToParent then decides only whether the root is also added to it.
   */
  @NonNull
  public static FragmentThreadDetailSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, because attaching during inflation would make the
    // inflater return the parent instead of the layout's root. bind needs the layout's own root
    // here, and the attach step is done by hand just below.
    View root = inflater.inflate(R.layout.fragment_thread_detail_setting, parent, false);
    // When attaching, the root is added as the parent's last child, after inflation has finished
    // and before bind runs, so bind still sees the same tree.
    if (attachToParent) {
      parent.addView(root);
    }
    // Every view lookup and failure check happens in bind, so both inflate methods share the same
    // guarantees as binding an already inflated view.
    return bind(root);
  }

  /**
   * Looks up each required id below rootView with ViewBindings.findChildViewById, storing the
   * result in a local of the field's type; the generic return is cast at that assignment, so a
   * view of the wrong class throws ClassCastException there. If every lookup finds a view, the
   * method returns a fully filled binding; otherwise it falls through to the throw at the end.
   */
  @NonNull
  public static FragmentThreadDetailSettingBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id still in "id".
    int id;
    // The labeled block lets any failed lookup skip the constructor call with a single break,
    // leaving id as the only state carried out of the block.
    missingId: {
      // id is set before each lookup so that, when a break happens, it still holds the id that
      // failed. For example, if abTitle were absent, id would hold R.id.abTitle when control
      // reaches the throw, and the message would name abTitle rather than abEditBtn.
      id = R.id.abEditBtn;
      AppCompatTextView abEditBtn = ViewBindings.findChildViewById(rootView, id);
      // Any null result stops the scan at once; later ids are not searched, so only the first
      // missing view is ever reported even if several are absent.
      if (abEditBtn == null) {
        break missingId;
      }

      id = R.id.abTitle;
      AppCompatTextView abTitle = ViewBindings.findChildViewById(rootView, id);
      if (abTitle == null) {
        break missingId;
      }

      id = R.id.addFrIv;
      AppCompatImageView addFrIv = ViewBindings.findChildViewById(rootView, id);
      if (addFrIv == null) {
        break missingId;
      }

      id = R.id.appCompatImageView1;
      AppCompatImageView appCompatImageView1 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageView1 == null) {
        break missingId;
      }

      id = R.id.appCompatImageView15;
      AppCompatImageView appCompatImageView15 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageView15 == null) {
        break missingId;
      }

      id = R.id.appCompatImageView16;
      AppCompatImageView appCompatImageView16 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageView16 == null) {
        break missingId;
      }

      id = R.id.appCompatImageView2;
      AppCompatImageView appCompatImageView2 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageView2 == null) {
        break missingId;
      }

      id = R.id.appCompatImageView3;
      AppCompatImageView appCompatImageView3 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageView3 == null) {
        break missingId;
      }

      id = R.id.appCompatImageView4;
      AppCompatImageView appCompatImageView4 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageView4 == null) {
        break missingId;
      }

      id = R.id.appCompatImageView5;
      AppCompatImageView appCompatImageView5 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageView5 == null) {
        break missingId;
      }

      id = R.id.appCompatImageView6;
      AppCompatImageView appCompatImageView6 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageView6 == null) {
        break missingId;
      }

      id = R.id.appCompatImageView7;
      AppCompatImageView appCompatImageView7 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageView7 == null) {
        break missingId;
      }

      id = R.id.appCompatImageViewAddFr;
      AppCompatImageView appCompatImageViewAddFr = ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageViewAddFr == null) {
        break missingId;
      }

      id = R.id.appCompatImageViewBG;
      AppCompatImageView appCompatImageViewBG = ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageViewBG == null) {
        break missingId;
      }

      id = R.id.appCompatImageViewBGArrow;
      AppCompatImageView appCompatImageViewBGArrow = ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageViewBGArrow == null) {
        break missingId;
      }

      id = R.id.appCompatImageViewDelete;
      AppCompatImageView appCompatImageViewDelete = ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageViewDelete == null) {
        break missingId;
      }

      id = R.id.appCompatImageViewDeleteArrow;
      AppCompatImageView appCompatImageViewDeleteArrow = ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageViewDeleteArrow == null) {
        break missingId;
      }

      id = R.id.appCompatImageViewHide;
      AppCompatImageView appCompatImageViewHide = ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageViewHide == null) {
        break missingId;
      }

      id = R.id.appCompatImageViewPoll;
      AppCompatImageView appCompatImageViewPoll = ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageViewPoll == null) {
        break missingId;
      }

      id = R.id.appCompatImageViewPollArrow;
      AppCompatImageView appCompatImageViewPollArrow = ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageViewPollArrow == null) {
        break missingId;
      }

      id = R.id.appCompatTextView1;
      AppCompatTextView appCompatTextView1 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextView1 == null) {
        break missingId;
      }

      id = R.id.appCompatTextView15;
      AppCompatTextView appCompatTextView15 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextView15 == null) {
        break missingId;
      }

      id = R.id.appCompatTextView16;
      AppCompatTextView appCompatTextView16 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextView16 == null) {
        break missingId;
      }

      id = R.id.appCompatTextView2;
      AppCompatTextView appCompatTextView2 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextView2 == null) {
        break missingId;
      }

      id = R.id.appCompatTextView3;
      AppCompatTextView appCompatTextView3 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextView3 == null) {
        break missingId;
      }

      id = R.id.appCompatTextView4;
      AppCompatTextView appCompatTextView4 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextView4 == null) {
        break missingId;
      }

      id = R.id.appCompatTextView5;
      AppCompatTextView appCompatTextView5 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextView5 == null) {
        break missingId;
      }

      id = R.id.appCompatTextView6;
      AppCompatTextView appCompatTextView6 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextView6 == null) {
        break missingId;
      }

      id = R.id.appCompatTextView7;
      AppCompatTextView appCompatTextView7 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextView7 == null) {
        break missingId;
      }

      id = R.id.appCompatTextViewAddFr;
      AppCompatTextView appCompatTextViewAddFr = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextViewAddFr == null) {
        break missingId;
      }

      id = R.id.appCompatTextViewBG;
      AppCompatTextView appCompatTextViewBG = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextViewBG == null) {
        break missingId;
      }

      id = R.id.appCompatTextViewDelete;
      AppCompatTextView appCompatTextViewDelete = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextViewDelete == null) {
        break missingId;
      }

      id = R.id.appCompatTextViewHide;
      AppCompatTextView appCompatTextViewHide = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextViewHide == null) {
        break missingId;
      }

      id = R.id.appCompatTextViewPoll;
      AppCompatTextView appCompatTextViewPoll = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextViewPoll == null) {
        break missingId;
      }

      // From here the lookups follow the same pattern; the order matches the field order above,
      // which keeps a failure report predictable for a given layout.
      id = R.id.blockIv;
      AppCompatImageView blockIv = ViewBindings.findChildViewById(rootView, id);
      if (blockIv == null) {
        break missingId;
      }

      id = R.id.btnBack;
      AppCompatImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      // Where the resource id uses underscores, such as chat_search_iv, the Java field and local
      // use the camel-case form; a renamed id in the layout needs the matching R.id reference
      // changed here.
      id = R.id.chat_search_iv;
      AppCompatImageView chatSearchIv = ViewBindings.findChildViewById(rootView, id);
      if (chatSearchIv == null) {
        break missingId;
      }

      id = R.id.chat_type;
      LinearLayout chatType = ViewBindings.findChildViewById(rootView, id);
      if (chatType == null) {
        break missingId;
      }

      id = R.id.encryptIv;
      AppCompatImageView encryptIv = ViewBindings.findChildViewById(rootView, id);
      if (encryptIv == null) {
        break missingId;
      }

      // The local's type decides the cast on assignment, so a layout entry under goToCallIv that
      // is not a RoundLinearLayout fails with ClassCastException here rather than the missing-view
      // error below.
      id = R.id.goToCallIv;
      RoundLinearLayout goToCallIv = ViewBindings.findChildViewById(rootView, id);
      if (goToCallIv == null) {
        break missingId;
      }

      id = R.id.goToVideoCallIv;
      RoundLinearLayout goToVideoCallIv = ViewBindings.findChildViewById(rootView, id);
      if (goToVideoCallIv == null) {
        break missingId;
      }

      id = R.id.gotoSearchMessage;
      RoundLinearLayout gotoSearchMessage = ViewBindings.findChildViewById(rootView, id);
      if (gotoSearchMessage == null) {
        break missingId;
      }

      id = R.id.groupHeader;
      LinearLayout groupHeader = ViewBindings.findChildViewById(rootView, id);
      if (groupHeader == null) {
        break missingId;
      }

      id = R.id.headerImageWrapper;
      ConstraintLayout headerImageWrapper = ViewBindings.findChildViewById(rootView, id);
      if (headerImageWrapper == null) {
        break missingId;
      }

      id = R.id.hideIv;
      AppCompatImageView hideIv = ViewBindings.findChildViewById(rootView, id);
      if (hideIv == null) {
        break missingId;
      }

      // Looked up like the rest; the RoundedImageView type of the local is the only thing that
      // differs, and it must match the view class used in the layout.
      id = R.id.ivAvatarInHeader;
      RoundedImageView ivAvatarInHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarInHeader == null) {
        break missingId;
      }

      id = R.id.ivChangeAva;
      AppCompatImageView ivChangeAva = ViewBindings.findChildViewById(rootView, id);
      if (ivChangeAva == null) {
        break missingId;
      }

      // The lastLine locals are typed as View, so these seven lookups can fail only by being null,
      // never by a class mismatch.
      id = R.id.lastLine1;
      View lastLine1 = ViewBindings.findChildViewById(rootView, id);
      if (lastLine1 == null) {
        break missingId;
      }

      id = R.id.lastLine2;
      View lastLine2 = ViewBindings.findChildViewById(rootView, id);
      if (lastLine2 == null) {
        break missingId;
      }

      id = R.id.lastLine3;
      View lastLine3 = ViewBindings.findChildViewById(rootView, id);
      if (lastLine3 == null) {
        break missingId;
      }

      id = R.id.lastLine4;
      View lastLine4 = ViewBindings.findChildViewById(rootView, id);
      if (lastLine4 == null) {
        break missingId;
      }

      id = R.id.lastLine5;
      View lastLine5 = ViewBindings.findChildViewById(rootView, id);
      if (lastLine5 == null) {
        break missingId;
      }

      id = R.id.lastLine6;
      View lastLine6 = ViewBindings.findChildViewById(rootView, id);
      if (lastLine6 == null) {
        break missingId;
      }

      id = R.id.lastLine7;
      View lastLine7 = ViewBindings.findChildViewById(rootView, id);
      if (lastLine7 == null) {
        break missingId;
      }

      // The id layout_info_contact_solo becomes the camel-case local layoutInfoContactSolo; the
      // local name must match the constructor argument passed further down.
      id = R.id.layout_info_contact_solo;
      LinearLayout layoutInfoContactSolo = ViewBindings.findChildViewById(rootView, id);
      if (layoutInfoContactSolo == null) {
        break missingId;
      }

      id = R.id.leaveIv;
      AppCompatImageView leaveIv = ViewBindings.findChildViewById(rootView, id);
      if (leaveIv == null) {
        break missingId;
      }

      id = R.id.loutCustomTone;
      ConstraintLayout loutCustomTone = ViewBindings.findChildViewById(rootView, id);
      if (loutCustomTone == null) {
        break missingId;
      }

      id = R.id.loutOpenAllSendMediaHeader;
      ConstraintLayout loutOpenAllSendMediaHeader = ViewBindings.findChildViewById(rootView, id);
      if (loutOpenAllSendMediaHeader == null) {
        break missingId;
      }

      id = R.id.loutOpenStarredMessage;
      ConstraintLayout loutOpenStarredMessage = ViewBindings.findChildViewById(rootView, id);
      if (loutOpenStarredMessage == null) {
        break missingId;
      }

      id = R.id.loutSaveToCameraRoll;
      ConstraintLayout loutSaveToCameraRoll = ViewBindings.findChildViewById(rootView, id);
      if (loutSaveToCameraRoll == null) {
        break missingId;
      }

      // A RecyclerView is required like any other entry; a layout variant without it makes bind
      // throw instead of returning a binding with that field unset.
      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.mediaSentIv;
      AppCompatImageView mediaSentIv = ViewBindings.findChildViewById(rootView, id);
      if (mediaSentIv == null) {
        break missingId;
      }

      id = R.id.message_searching_layout;
      ConstraintLayout messageSearchingLayout = ViewBindings.findChildViewById(rootView, id);
      if (messageSearchingLayout == null) {
        break missingId;
      }

      id = R.id.message_setting_add_friend_btn;
      ConstraintLayout messageSettingAddFriendBtn = ViewBindings.findChildViewById(rootView, id);
      if (messageSettingAddFriendBtn == null) {
        break missingId;
      }

      id = R.id.message_setting_background_layout;
      ConstraintLayout messageSettingBackgroundLayout = ViewBindings.findChildViewById(rootView, id);
      if (messageSettingBackgroundLayout == null) {
        break missingId;
      }

      id = R.id.message_setting_block_contact;
      ConstraintLayout messageSettingBlockContact = ViewBindings.findChildViewById(rootView, id);
      if (messageSettingBlockContact == null) {
        break missingId;
      }

      id = R.id.message_setting_create_poll;
      ConstraintLayout messageSettingCreatePoll = ViewBindings.findChildViewById(rootView, id);
      if (messageSettingCreatePoll == null) {
        break missingId;
      }

      id = R.id.message_setting_delete_all_msg;
      ConstraintLayout messageSettingDeleteAllMsg = ViewBindings.findChildViewById(rootView, id);
      if (messageSettingDeleteAllMsg == null) {
        break missingId;
      }

      id = R.id.message_setting_group_leave_layout;
      ConstraintLayout messageSettingGroupLeaveLayout = ViewBindings.findChildViewById(rootView, id);
      if (messageSettingGroupLeaveLayout == null) {
        break missingId;
      }

      // Assigned to a plain TextView local, so any TextView subclass in the layout, including
      // AppCompatTextView, satisfies this lookup.
      id = R.id.message_setting_show_full_member;
      TextView messageSettingShowFullMember = ViewBindings.findChildViewById(rootView, id);
      if (messageSettingShowFullMember == null) {
        break missingId;
      }

      id = R.id.message_setting_silent_layout;
      ConstraintLayout messageSettingSilentLayout = ViewBindings.findChildViewById(rootView, id);
      if (messageSettingSilentLayout == null) {
        break missingId;
      }

      id = R.id.message_setting_title_admins;
      TextView messageSettingTitleAdmins = ViewBindings.findChildViewById(rootView, id);
      if (messageSettingTitleAdmins == null) {
        break missingId;
      }

      id = R.id.muteIv;
      AppCompatImageView muteIv = ViewBindings.findChildViewById(rootView, id);
      if (muteIv == null) {
        break missingId;
      }

      id = R.id.rlEncryptMsg;
      ConstraintLayout rlEncryptMsg = ViewBindings.findChildViewById(rootView, id);
      if (rlEncryptMsg == null) {
        break missingId;
      }

      id = R.id.rlHiddenThread;
      ConstraintLayout rlHiddenThread = ViewBindings.findChildViewById(rootView, id);
      if (rlHiddenThread == null) {
        break missingId;
      }

      id = R.id.saveIv;
      AppCompatImageView saveIv = ViewBindings.findChildViewById(rootView, id);
      if (saveIv == null) {
        break missingId;
      }

      // The id starred_message_iv maps to starredMessageIv; as with every step, id is updated
      // before the search so a failure here reports this name.
      id = R.id.starred_message_iv;
      AppCompatImageView starredMessageIv = ViewBindings.findChildViewById(rootView, id);
      if (starredMessageIv == null) {
        break missingId;
      }

      id = R.id.toneIv;
      AppCompatImageView toneIv = ViewBindings.findChildViewById(rootView, id);
      if (toneIv == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvBlockStatus;
      AppCompatTextView tvBlockStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvBlockStatus == null) {
        break missingId;
      }

      id = R.id.tvCountAllSendMedia;
      AppCompatTextView tvCountAllSendMedia = ViewBindings.findChildViewById(rootView, id);
      if (tvCountAllSendMedia == null) {
        break missingId;
      }

      id = R.id.tvCountStarredMessage;
      AppCompatTextView tvCountStarredMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvCountStarredMessage == null) {
        break missingId;
      }

      id = R.id.tvEncrypt;
      AppCompatTextView tvEncrypt = ViewBindings.findChildViewById(rootView, id);
      if (tvEncrypt == null) {
        break missingId;
      }

      id = R.id.tvMuteStatus;
      AppCompatTextView tvMuteStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvMuteStatus == null) {
        break missingId;
      }

      id = R.id.tvSaveStatus;
      AppCompatTextView tvSaveStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveStatus == null) {
        break missingId;
      }

      id = R.id.tvTone;
      AppCompatTextView tvTone = ViewBindings.findChildViewById(rootView, id);
      if (tvTone == null) {
        break missingId;
      }

      // The three tvw_ ids near the end are searched last, so a missing one is reported only if
      // every earlier id was found.
      id = R.id.tvw_contact_name;
      AppCompatTextView tvwContactName = ViewBindings.findChildViewById(rootView, id);
      if (tvwContactName == null) {
        break missingId;
      }

      id = R.id.tvw_contact_type;
      AppCompatTextView tvwContactType = ViewBindings.findChildViewById(rootView, id);
      if (tvwContactType == null) {
        break missingId;
      }

      id = R.id.tvw_group_number;
      AppCompatTextView tvwGroupNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvwGroupNumber == null) {
        break missingId;
      }

      // The id keeps its trailing underscore here while the local drops it, matching the field at
      // viewGroup.
      id = R.id.view_group_;
      View viewGroup = ViewBindings.findChildViewById(rootView, id);
      if (viewGroup == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. The cast requires the layout's root to be a
      // NestedScrollView; any other root class throws ClassCastException here even though every
      // child was found. The arguments are positional and must follow the constructor's parameter
      // order one for one.
      return new FragmentThreadDetailSettingBinding((NestedScrollView) rootView, abEditBtn, abTitle,
          addFrIv, appCompatImageView1, appCompatImageView15, appCompatImageView16,
          appCompatImageView2, appCompatImageView3, appCompatImageView4, appCompatImageView5,
          appCompatImageView6, appCompatImageView7, appCompatImageViewAddFr, appCompatImageViewBG,
          appCompatImageViewBGArrow, appCompatImageViewDelete, appCompatImageViewDeleteArrow,
          appCompatImageViewHide, appCompatImageViewPoll, appCompatImageViewPollArrow,
          appCompatTextView1, appCompatTextView15, appCompatTextView16, appCompatTextView2,
          appCompatTextView3, appCompatTextView4, appCompatTextView5, appCompatTextView6,
          appCompatTextView7, appCompatTextViewAddFr, appCompatTextViewBG, appCompatTextViewDelete,
          appCompatTextViewHide, appCompatTextViewPoll, blockIv, btnBack, chatSearchIv, chatType,
          encryptIv, goToCallIv, goToVideoCallIv, gotoSearchMessage, groupHeader,
          headerImageWrapper, hideIv, ivAvatarInHeader, ivChangeAva, lastLine1, lastLine2, lastLine3,
          lastLine4, lastLine5, lastLine6, lastLine7, layoutInfoContactSolo, leaveIv,
          loutCustomTone, loutOpenAllSendMediaHeader, loutOpenStarredMessage, loutSaveToCameraRoll,
          mRecyclerView, mediaSentIv, messageSearchingLayout, messageSettingAddFriendBtn,
          messageSettingBackgroundLayout, messageSettingBlockContact, messageSettingCreatePoll,
          messageSettingDeleteAllMsg, messageSettingGroupLeaveLayout,
          messageSettingShowFullMember, messageSettingSilentLayout, messageSettingTitleAdmins,
          muteIv, rlEncryptMsg, rlHiddenThread, saveIv, starredMessageIv, toneIv, toolbar,
          tvBlockStatus, tvCountAllSendMedia, tvCountStarredMessage, tvEncrypt, tvMuteStatus,
          tvSaveStatus, tvTone, tvwContactName, tvwContactType, tvwGroupNumber, viewGroup);
    }
    // Reached only through a break from the labeled block. getResourceName turns the numeric id
    // back into its full package:type/entry name, for example a name ending in id/abTitle, so the
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException carrying the resolved name, so a layout
    // without a required view fails at bind time rather than later when a field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
