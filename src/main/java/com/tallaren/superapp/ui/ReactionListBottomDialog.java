/*
 * Shows the reactions on one chat message in a bottom sheet, with six reaction buttons on top and
 * one tab page per reaction type that has at least one sender. The per-type counts come from the
 * message's reaction list. They are turned into (status, count) pairs, sorted, and made into one
 * ChildReactionFragment page each, plus a matching tab view. Each page looks up the sender numbers
 * for its status and resolves each one to a contact, non-contact or stranger entry, which
 * ReactionAdapter lists and opens as a profile on tap. Tapping a reaction button forwards the
 * choice to the listener set through setReactImageClickListener, plays a sound and closes the
 * sheet.
 */
package com.tallaren.superapp.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.activity.BaseSlidingFragmentActivity;
import com.tallaren.superapp.activity.ContactDetailActivity;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.database.constant.ReengMessageConstant;
import com.tallaren.superapp.database.model.NonContact;
import com.tallaren.superapp.database.model.PhoneNumber;
import com.tallaren.superapp.database.model.ReengMessage;
import com.tallaren.superapp.database.model.StrangerPhoneNumber;
import com.tallaren.superapp.helper.MessageHelper;
import com.tallaren.superapp.helper.NavigateActivityHelper;
import de.hdodenhof.circleimageview.CircleImageView;
import com.tallaren.superapp.ui.tabvideo.BaseFragment;
import com.tallaren.superapp.util.Log;
import com.tallaren.superapp.util.Utilities;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Bottom sheet fragment built through newInstance. The message it shows is read back from the
 * arguments in onCreate, and the views exist only after onCreateView.
 */
public class ReactionListBottomDialog extends BottomSheetDialogFragment {

    public static final String TAG = ReactionListBottomDialog.class.getSimpleName();
    /**
     * Count of reactions per type, where the list index is the status code used by getImageId and
     * setReactionPoint (0 like, 1 love, 2 smile, 3 surprise, 4 sad, 5 huh).
     */
    private ArrayList<Integer> reactions;
    ReengMessage reengMessage;
    private LinearLayout tabLayout;
    private ViewPager viewPager;
    private ImageView mLike;
    private ImageView mLove;
    private ImageView mHuh;
    private ImageView mSurprise;
    private ImageView mSad;
    private ImageView mSmile;
    private ImageView mLikePoint;
    private ImageView mLovePoint;
    private ImageView mHuhPoint;
    private ImageView mSurprisePoint;
    private ImageView mSadPoint;
    private ImageView mSmilePoint;
    /**
     * Grows a view from 20% to full size around its own center; one instance is shared by all six
     * buttons, so they animate together.
     */
    private ScaleAnimation mScaleZoomAnimation = new ScaleAnimation(0.20f, 1.0f, 0.20f,
            1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);

    ViewPagerAdapter adapter;
    private BaseSlidingFragmentActivity activity;
    TabIndicator mTabIndicator;

    private static final String KEY_MESSAGE = "KEY_MESSAGE";

    /**
     * Receives the chosen reaction; until it is set, button taps do nothing and the sheet stays
     * open.
     */
    private ReactionPopup.OnReactImageClickListener mListener;

    /**
     * Shared handler for the six reaction buttons, matched by view id. Each branch shows the
     * flying reaction animation, reports the reaction for the message, then picks a sound from
     * that button's point marker.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Returning here also skips dismiss, so without a listener a tap leaves the sheet
            // open.
            if (v == null || mListener == null)  return;
            if (v.getId() == AppResources.id.like_item) {
                MessageHelper.showAnimReation(activity, v, AppResources.drawable.ic_reaction_like);
                mListener.onReactImageClick(reengMessage, ReengMessageConstant.Reaction.LIKE);
                playReactionSoundEffect(mLikePoint);
            } else if (v.getId() == AppResources.id.love_item) {
                MessageHelper.showAnimReation(activity, v, AppResources.drawable.ic_reaction_love);
                mListener.onReactImageClick(reengMessage, ReengMessageConstant.Reaction.LOVE);
                playReactionSoundEffect(mLovePoint);
            } else if (v.getId() == AppResources.id.huh_item) {
                MessageHelper.showAnimReation(activity, v, AppResources.drawable.ic_reaction_huh);
                mListener.onReactImageClick(reengMessage, ReengMessageConstant.Reaction.HUH);
                playReactionSoundEffect(mHuhPoint);
            } else if (v.getId() == AppResources.id.surprise_item) {
                MessageHelper.showAnimReation(activity, v, AppResources.drawable.ic_reaction_surprise);
                mListener.onReactImageClick(reengMessage, ReengMessageConstant.Reaction.SURPRISE);
                playReactionSoundEffect(mSurprisePoint);
            } else if (v.getId() == AppResources.id.sad_item) {
                MessageHelper.showAnimReation(activity, v, AppResources.drawable.ic_reaction_sad);
                mListener.onReactImageClick(reengMessage, ReengMessageConstant.Reaction.SAD);
                playReactionSoundEffect(mSadPoint);
            } else if (v.getId() == AppResources.id.smile_item) {
                MessageHelper.showAnimReation(activity, v, AppResources.drawable.ic_reaction_smile);
                mListener.onReactImageClick(reengMessage, ReengMessageConstant.Reaction.SMILE);
                playReactionSoundEffect(mSmilePoint);
            }
            // Reached after any of the six buttons, and also for a view whose id matches none of
            // them.
            dismiss();
        }
    };

    /**
     * play Sound When User Action, Effect For Point
     *
     * @param point : view to check
     */
    private void playReactionSoundEffect(final View point) {
        // The sound is picked from the marker's visibility as it is when tapped. A visible point
        // means this is the reaction setReactionPoint marked as the user's own, so the cancel
        // sound plays; a missing or hidden point plays the click sound.
        try {
            boolean isHidden = false;
            if (point != null && point.getVisibility() == View.VISIBLE) {
                isHidden = true;
            }
            MediaPlayer mp = MediaPlayer.create(ApplicationController.self(),
                    isHidden ? AppResources.raw.reactions_cancel : AppResources.raw.reactions_click);
            // Each tap creates a new player, and it is reset and released once playback ends so
            // players do not pile up.
            mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    mp.reset();
                    mp.release();
                }
            });
            mp.setVolume(0.75f, 0.75f);
            mp.start();
        } catch (Exception e) {
        }
    }

    /**
     * Puts the message in the arguments so onCreate can restore it when the framework recreates
     * the fragment. The fields set directly here are overwritten from those arguments in onCreate.
     */
    public static ReactionListBottomDialog newInstance(ReengMessage reengMessage) {
        ReactionListBottomDialog fragment = new ReactionListBottomDialog();
        Bundle args = new Bundle();
        args.putSerializable(KEY_MESSAGE, reengMessage);
        fragment.reengMessage = reengMessage;
        fragment.reactions = reengMessage.getListReaction();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(BottomSheetDialogFragment.STYLE_NO_TITLE, AppResources.style.BottomSheetTransparentDialogTheme);
        ReengMessage message = null;
        // With no arguments or no message, reactions becomes an empty list, so createViewPager
        // builds no pages.
        if (getArguments() != null) {
            message = (ReengMessage) getArguments().getSerializable(KEY_MESSAGE);
        }
        reengMessage = message;
        if (reengMessage != null) {
            reactions = reengMessage.getListReaction();
        } else {
            reactions = new ArrayList<>();
        }
        // The cast assumes the host is a BaseSlidingFragmentActivity; the click handler uses this
        // activity for the reaction animation.
        activity = (BaseSlidingFragmentActivity) getActivity();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Uses the custom bottom sheet dialog with the transparent theme set in onCreate.
        final BottomSheetContextMenu.CustomBottomSheetDialog dialog = new BottomSheetContextMenu.CustomBottomSheetDialog(getContext(), AppResources.style.BottomSheetTransparentDialogTheme);

        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                try {
                    // Looks up the sheet container by its material id once the dialog is showing
                    // and forces it into the collapsed state. If the lookup or cast fails, the
                    // sheet keeps its default state and the failure is only logged.
                    FrameLayout bottomSheet = ((Dialog) dialog).findViewById(AppResources.id.design_bottom_sheet);
                    BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_COLLAPSED);
                } catch (Exception e) {
                    Log.d(TAG, "show: Can not expand", e);
                }
            }
        });

        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = View.inflate(getContext(), AppResources.layout.bottom_sheet_reaction_list, null);
        tabLayout = contentView.findViewById(AppResources.id.tab_layout);
        viewPager = contentView.findViewById(AppResources.id.viewpager);
        mTabIndicator = contentView.findViewById(AppResources.id.tab_indicator_line);
        // The indicator is bound to the tab container while it is still empty; createTabIcons
        // fills it and resets the indicator to the first tab.
        mTabIndicator.setTabWidget(tabLayout, 0);
        viewPager.addOnPageChangeListener(mPageChangeListener);
        // Must run before createTabIcons, which builds the tabs by reading the adapter this call
        // creates. When no type has a count above zero, no adapter exists and no tabs are made.
        createViewPager(viewPager);
        createTabIcons();

        mLike = contentView.findViewById(AppResources.id.like_item);
        mLove = contentView.findViewById(AppResources.id.love_item);
        mHuh = contentView.findViewById(AppResources.id.huh_item);
        mSurprise = contentView.findViewById(AppResources.id.surprise_item);
        mSad = contentView.findViewById(AppResources.id.sad_item);
        mSmile = contentView.findViewById(AppResources.id.smile_item);

        mLikePoint = contentView.findViewById(AppResources.id.like_item_point);
        mLovePoint = contentView.findViewById(AppResources.id.love_item_point);
        mHuhPoint = contentView.findViewById(AppResources.id.huh_item_point);
        mSurprisePoint = contentView.findViewById(AppResources.id.surprise_item_point);
        mSadPoint = contentView.findViewById(AppResources.id.sad_item_point);
        mSmilePoint = contentView.findViewById(AppResources.id.smile_item_point);

        mLike.setOnClickListener(onClickListener);
        mLove.setOnClickListener(onClickListener);
        mHuh.setOnClickListener(onClickListener);
        mSurprise.setOnClickListener(onClickListener);
        mSad.setOnClickListener(onClickListener);
        mSmile.setOnClickListener(onClickListener);

        // The duration is set here, before the first start, and all six buttons play the zoom-in
        // each time the view is created.
        mScaleZoomAnimation.setDuration(400);
        mLove.startAnimation(mScaleZoomAnimation);
        mSmile.startAnimation(mScaleZoomAnimation);
        mSurprise.startAnimation(mScaleZoomAnimation);
        mHuh.startAnimation(mScaleZoomAnimation);
        mSad.startAnimation(mScaleZoomAnimation);
        mLike.startAnimation(mScaleZoomAnimation);

        // Runs after the point views are found; earlier, the null checks in setReactionPoint would
        // skip every marker.
        setReactionPoint(reengMessage.getStateMyReaction());
        return contentView;
    }

    /**
     * Builds one page per reaction type with a non-zero count, ordered by count. The listener
     * added here also moves the tab indicator and limits nested scrolling to the selected page's
     * list.
     */
    private void createViewPager(ViewPager viewPager) {
        ArrayList<Pair<Integer, Integer>> listNumberReaction = getReactionNumber();
        if (listNumberReaction == null || listNumberReaction.isEmpty()) return;

        // Orders by count, highest first, and on equal counts by lower status code. Example:
        // counts [3,0,5,1,0,0] give pairs (0,3),(2,5),(3,1), sorted to (2,5),(0,3),(3,1), so the
        // tabs read smile 5, like 3, surprise 1.
        Collections.sort(listNumberReaction, new Comparator<Pair<Integer, Integer>>() {
            @Override
            public int compare(Pair<Integer, Integer> o1, Pair<Integer, Integer> o2) {
                if (o1 == null || o2 == null) return 0;
                if (o1.second == o2.second) {
                    return o1.first - o2.first;
                }
                return o2.second - o1.second;
            }
        });

        adapter = new ViewPagerAdapter(getChildFragmentManager());

        for (int i = 0; i < listNumberReaction.size(); i++) {
            int status = listNumberReaction.get(i).first;
            int size = listNumberReaction.get(i).second;
            // Page order follows the sorted pairs, and createTabIcons reads status and size back
            // from these fragments, so tab i always describes page i.
            adapter.addFrag(ChildReactionFragment.newInstance(status, size, reengMessage), "");
        }

        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (mTabIndicator != null) {
                    mTabIndicator.updateBottomIndicator(position, positionOffset);
                }
            }

            @Override
            public void onPageSelected(int position) {
                // Only the visible page's list keeps nested scrolling on and all other pages have
                // it off, so that list alone takes part in scrolling with the sheet; the layout
                // request refreshes the pager after the change.
                if (adapter == null || viewPager == null) return;
                ((ChildReactionFragment) adapter.getItem(position)).setNestedScrollingEnabled(true);
                for (int i = 0; i < adapter.getCount(); i++) {
                    if (i != position) {
                        ((ChildReactionFragment) adapter.getItem(i)).setNestedScrollingEnabled(false);
                    }
                }
                viewPager.requestLayout();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * Adds one tab view per adapter page, in page order, showing that page's reaction icon and
     * count; tapping a tab jumps to its page. Needs the adapter from createViewPager.
     */
    private void createTabIcons() {
        if (adapter == null || adapter.getCount() == 0) {
            return;
        }

        int count = adapter.getCount();
        for (int i = 0; i < count; i++) {
            ChildReactionFragment childReactionFragment = (ChildReactionFragment) adapter.getItem(i);
            int status = childReactionFragment.getStatus();
            int size = childReactionFragment.getSize();
            View view = LayoutInflater.from(getActivity()).inflate(AppResources.layout.custom_reaction_tab, null, false);
            ImageView imageTab = view.findViewById(AppResources.id.image_tab);
            TextView tvTab = view.findViewById(AppResources.id.tv_tab);
            imageTab.setImageResource(getImageId(status));
            // The empty string turns the int count into text for setText; passing the bare int
            // would be taken as a string resource id.
            tvTab.setText("" + size);
            if (tabLayout != null) {
                tabLayout.addView(view);
            }
            // Copies the loop index into a final local so each tab's click handler keeps its own
            // page number.
            final int pos = i;
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewPager.setCurrentItem(pos);
                }
            });
        }
        if (mTabIndicator != null) {
            mTabIndicator.setCurrentPosition(0);
        }
    }

    /**
     * Maps a status code to its reaction icon, in the same code order setReactionPoint uses; any
     * unknown code falls back to the like icon.
     */
    private int getImageId(int status) {
        switch (status) {
            case 0:
                return AppResources.drawable.ic_reaction_like;
            case 1:
                return AppResources.drawable.ic_reaction_love;
            case 5:
                return AppResources.drawable.ic_reaction_huh;
            case 3:
                return AppResources.drawable.ic_reaction_surprise;
            case 4:
                return AppResources.drawable.ic_reaction_sad;
            case 2:
                return AppResources.drawable.ic_reaction_smile;
            default:
                return AppResources.drawable.ic_reaction_like;

        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The counts are stored under "reactions" only when there is at least one entry.
        if (reactions != null && !reactions.isEmpty()) {
            outState.putIntegerArrayList("reactions", reactions);
        }
    }

    public void setReactImageClickListener(ReactionPopup.OnReactImageClickListener reactImageClickListener) {
        this.mListener = reactImageClickListener;
    }

    /**
     * Returns null when there are no counts; otherwise returns the (status, count) pairs for
     * counts above zero, with the list index as status. Example: [0,2,0,0,0,4] yields (1,2) and
     * (5,4).
     */
    private ArrayList<Pair<Integer, Integer>> getReactionNumber() {
        if (reactions == null || reactions.isEmpty()) return null;
        ArrayList<Pair<Integer, Integer>> listNumberReaction = new ArrayList<>();
        for (int i = 0; i < reactions.size(); i++) {
            final int size = reactions.get(i);
            if (size > 0) {
                listNumberReaction.add(new Pair<>(i, reactions.get(i)));
            }
        }
        return listNumberReaction;
    }


    /**
     * Keeps pages and their titles in two parallel lists filled by addFrag. The titles are always
     * empty here, because the tabs are custom views built in createTabIcons.
     */
    private static class ViewPagerAdapter extends androidx.fragment.app.m_2 {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        public void addFrag(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }
    }

    /**
     * Shows the marker under the user's current reaction button. It only ever makes one point
     * visible and never hides the others, and a status outside 0 to 5 marks nothing.
     */
    public void setReactionPoint(int status) {
        switch (status) {
            case 0:
                if (mLikePoint != null) {
                    mLikePoint.setVisibility(View.VISIBLE);
                }
                break;
            case 1:
                if (mLovePoint != null) {
                    mLovePoint.setVisibility(View.VISIBLE);
                }
                break;
            case 5:
                if (mHuhPoint != null) {
                    mHuhPoint.setVisibility(View.VISIBLE);
                }
                break;
            case 3:
                if (mSurprisePoint != null) {
                    mSurprisePoint.setVisibility(View.VISIBLE);
                }
                break;
            case 4:
                if (mSadPoint != null) {
                    mSadPoint.setVisibility(View.VISIBLE);
                }
                break;
            case 2:
                if (mSmilePoint != null) {
                    mSmilePoint.setVisibility(View.VISIBLE);
                }
                break;
        }
    }


    /**
     * Keeps the tab indicator in step with swipe progress. The position and offset are passed
     * through, so the indicator can slide between tabs during a drag.
     */
    ViewPager.SimpleOnPageChangeListener mPageChangeListener = new ViewPager.SimpleOnPageChangeListener() {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            if (mTabIndicator != null) {
                mTabIndicator.updateBottomIndicator(position, positionOffset);
            }
        }

        @Override
        public void onPageSelected(int position) {
            super.onPageSelected(position);
        }

    };

    /**
     * One tab page listing who reacted to the message with a single reaction type (status); size
     * is that type's count shown on the tab.
     */
    public static class ChildReactionFragment extends BaseFragment {
        private static final String REACTION_MESSAGE = "REACTION_MESSAGE";
        private static final String REACTION_SIZE = "REACTION_SIZE";
        private static final String REACTION_STATUS = "REACTION_STATUS";
        int status;
        int size;
        ReengMessage reengMessage;
        String myNumber = "";
        private ArrayList<String> reactions = new ArrayList<>();

        RecyclerView reactionLv;

        /**
         * Stores everything in the arguments as well as in the fields, since onCreate reloads all
         * three from the arguments.
         */
        public static ChildReactionFragment newInstance(int status, int size, ReengMessage reengMessage) {
            Bundle args = new Bundle();
            args.putSerializable(REACTION_MESSAGE, reengMessage);
            args.putInt(REACTION_SIZE, size);
            args.putInt(REACTION_STATUS, status);
            ChildReactionFragment fragment = new ChildReactionFragment();
            fragment.setArguments(args);
            fragment.status = status;
            fragment.size = size;
            fragment.reengMessage = reengMessage;
            return fragment;
        }

        public int getSize() {
            return size;
        }

        public int getStatus() {
            return status;
        }

        public void setSize(int size) {
            this.size = size;
        }

        public void setStatus(int status) {
            this.status = status;
        }


        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (application != null) {
                myNumber = application.getReengAccountBusiness().getJidNumber();
            }
            ReengMessage message = null;
            if (getArguments() != null) {
                message = (ReengMessage) getArguments().getSerializable(REACTION_MESSAGE);
            }
            reengMessage = message;
            // Without arguments both values fall back to 0, which is the like status.
            size = getArguments() != null ? getArguments().getInt(REACTION_SIZE) : 0;
            status = getArguments() != null ? getArguments().getInt(REACTION_STATUS) : 0;
            // Loads the sender numbers stored for this message, matched by message id and packet
            // id, that reacted with this page's status; initView resolves them into list rows.
            reactions = ApplicationController.self().getMessageBusiness().getListReactionSenderFromMessageId(reengMessage.getId(), reengMessage.getPacketId(), status);
        }

        @Override
        public void onDestroyView() {
            super.onDestroyView();
        }

        @Nullable
        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            View contentView = inflater.inflate(AppResources.layout.fragment_reaction_list, container, false);
            reactionLv = contentView.findViewById(AppResources.id.lv_reactions);
            initView();
            return contentView;
        }

        /**
         * Turns each sender number into a PhoneNumber row, trying in order a saved contact, a
         * known non-contact and then a stranger record. The contact id marks the kind of row for
         * goToProfile: "-2" for a non-contact, "-1" for a stranger, the real id otherwise.
         */
        private void initView() {
            PhoneNumber phoneNumber;
            ArrayList<PhoneNumber> list = new ArrayList<>();
            if (Utilities.notEmpty(reactions)) {
                ApplicationController app = ApplicationController.self();
                for (String receiver : reactions) {
                    // A saved contact is used as returned; only when none exists are the fallbacks
                    // built.
                    phoneNumber = app.getContactBusiness().getPhoneNumberFromNumber(receiver);
                    if (phoneNumber == null) {
                        NonContact nonContact = app.getContactBusiness().getExistNonContact(receiver);
                        if (nonContact != null) {
                            phoneNumber = app.getContactBusiness().createPhoneNumberFromNonContact(nonContact);
                            // The nickname is used when present, otherwise the raw number stands
                            // as the name.
                            phoneNumber.setName(TextUtils.isEmpty(nonContact.getNickName()) ? receiver : nonContact.getNickName());
                            phoneNumber.setNameUnicode(TextUtils.isEmpty(nonContact.getNickName()) ? receiver : nonContact.getNickName());
                            // The "-2" id and null row id send this row to the non-contact branch
                            // of goToProfile.
                            phoneNumber.setContactId("-2");
                            phoneNumber.setId(null);
                        } else {
                            //lay so thuong tu
                            StrangerPhoneNumber strange = app.getStrangerBusiness().getExistStrangerPhoneNumberFromNumber(receiver);
                            phoneNumber = new PhoneNumber();
                            phoneNumber.setRawNumber(receiver);
                            phoneNumber.setJidNumber(receiver);
                            // The "-1" id sends this row to the stranger branch of goToProfile,
                            // which opens a detail screen built from the name and number.
                            phoneNumber.setContactId("-1");
                            phoneNumber.setId(null);
                            if (strange != null) {
                                phoneNumber.setName(strange.getFriendName());
                                phoneNumber.setNameUnicode(strange.getFriendName());
                            } else {
                                phoneNumber.setName(receiver);
                                phoneNumber.setNameUnicode(receiver);
                            }

                        }
                    }
                    // The signed-in user's own row is shown with the localized "you" string,
                    // whichever lookup produced it.
                    if (Utilities.equals(phoneNumber.getJidNumber(), myNumber)) {
                        phoneNumber.setName(getString(AppResources.string.you));
                    }
                    list.add(phoneNumber);
                }
            } else {
                list = new ArrayList<>();
            }
            // An empty or missing sender list still installs an adapter, so the page shows an
            // empty list.
            ReactionAdapter reactionAdapter = new ReactionAdapter(activity, list);
            if (reactionLv != null) {
                reactionLv.setLayoutManager(new LinearLayoutManager(activity));
                reactionLv.setAdapter(reactionAdapter);
            }
        }

        /**
         * Called from the pager listener; before onCreateView has run, the list is null and the
         * call does nothing.
         */
        public void setNestedScrollingEnabled(boolean enabled) {
            if (reactionLv != null) {
                reactionLv.setNestedScrollingEnabled(enabled);
            }
        }
    }

    /**
     * Lists the resolved senders with avatar and name and opens the matching profile screen on
     * tap. It works on its own copy of the given list.
     */
    public static class ReactionAdapter extends RecyclerView.Adapter<ReactionHolder> {
        private ArrayList<PhoneNumber> mListObjects;
        private LayoutInflater mLayoutInflater;
        private ApplicationController mApplication;
        private BaseSlidingFragmentActivity activity;
        private String myNumber;

        /**
         * Picks the profile screen from the row: the user's own number opens their profile, and
         * otherwise the contact id set in initView picks the detail screen type.
         */
        private void goToProfile(PhoneNumber requestNumber) {
            if (requestNumber.getJidNumber().equals(myNumber)) {
                NavigateActivityHelper.navigateToMyProfile(activity);
            } else {
                // Strangers open detail type 4, built from the name, avatar change marker and
                // number carried in the bundle.
                if (("-1".equals(requestNumber.getContactId()))) {
                    Intent intent = new Intent(activity, ContactDetailActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("CONTACT_DETAIL_TYPE", 4);
                    bundle.putString("name", requestNumber.getName());
                    bundle.putString("lc_avatar", requestNumber.getLastChangeAvatar());
                    bundle.putString("STRANGER_PHONE_NUMBER", requestNumber.getJidNumber());
                    intent.putExtras(bundle);
                    activity.startActivity(intent, true);
                } else if (("-2".equals(requestNumber.getContactId()))) {
                    NonContact existingNonContact = mApplication.getContactBusiness().getExistNonContact(requestNumber.getJidNumber());
                    if (existingNonContact == null) {
                        mApplication.getContactBusiness().insertNonContact(requestNumber, false);
                    }
                    Intent intent = new Intent(activity, ContactDetailActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("CONTACT_DETAIL_TYPE", 1);
                    bundle.putString("number", requestNumber.getJidNumber());
                    intent.putExtras(bundle);
                    activity.startActivity(intent, true);
                } else {
                    // Any other id is a saved contact, opened by its row id.
                    Intent intent = new Intent(activity, ContactDetailActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("CONTACT_DETAIL_TYPE", 1);
                    bundle.putString("number_id", requestNumber.getId());
                    intent.putExtras(bundle);
                    activity.startActivity(intent, true);
                }
            }
        }

        /**
         * Copies the given rows into a new list, so later changes to the caller's list do not
         * affect this adapter. It also reads the signed-in number that onBindViewHolder and
         * goToProfile compare against.
         */
        public ReactionAdapter(BaseSlidingFragmentActivity activity, ArrayList<PhoneNumber> data) {
            super();
            this.activity = activity;
            mApplication = (ApplicationController) activity.getApplication();
            this.mListObjects = new ArrayList<>();
            this.mListObjects.addAll(data);
            mLayoutInflater = (LayoutInflater) mApplication.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            myNumber = mApplication.getReengAccountBusiness().getJidNumber();
        }

        @Override
        public int getItemCount() {
            return mListObjects.size();
        }

        /**
         * The signed-in user's row uses the account avatar and clears the letter avatar text;
         * every other row, including all rows when the own number is empty, gets a contact avatar
         * at the small avatar size.
         */
        @Override
        public void onBindViewHolder(ReactionHolder holder, int position) {
            try {
                PhoneNumber phoneNumber = mListObjects.get(position);
                if (TextUtils.isEmpty(myNumber) || !myNumber.equals(phoneNumber.getJidNumber())) {
                    int mDimension = (int) mApplication.getResources().getDimension(AppResources.dimen.avatar_small_size);
                    mApplication.getAvatarBusiness().setPhoneNumberAvatar(holder.imgAvatar, holder.tvAvatar, phoneNumber, mDimension);
                } else {
                    if (holder.tvAvatar != null) {
                        holder.tvAvatar.setText("");
                    }
                    mApplication.getAvatarBusiness().setMyAvatar(holder.imgAvatar, mApplication.getReengAccountBusiness().getCurrentAccount());
                }
                holder.tvName.setText(phoneNumber.getName());
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ReactionAdapter.this.goToProfile(phoneNumber);
                    }
                });
            } catch (Exception e) {
                // A failing row is only logged, so the rest of the list still binds.
                Log.e(TAG, "onBindViewHolder", e);
            }
        }

        /**
         * Inflates with the parent but without attaching, as the adapter contract requires.
         */
        @Override
        public ReactionHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View convertView = mLayoutInflater.inflate(AppResources.layout.item_reaction_holder, parent, false);
            ReactionHolder holder = new ReactionHolder(convertView);
            return holder;
        }
    }

    /**
     * Caches the avatar image, avatar text and name views of one row so binding does no repeated
     * lookups.
     */
    private static class ReactionHolder extends RecyclerView.ViewHolder {
        View itemView;
        CircleImageView imgAvatar;
        TextView tvAvatar;
        TextView tvName;

        public ReactionHolder(View itemView) {
            super(itemView);
            this.imgAvatar = itemView.findViewById(AppResources.id.item_contact_view_avatar_circle);
            this.tvAvatar = itemView.findViewById(AppResources.id.contact_avatar_text);
            this.tvName = itemView.findViewById(AppResources.id.item_contact_view_name_text);
            this.itemView = itemView;
        }
    }

}
