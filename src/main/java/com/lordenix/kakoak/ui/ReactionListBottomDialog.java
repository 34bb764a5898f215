/*
 * Shows a bottom sheet for one chat message that lets the user pick one of six reactions and see
 * who reacted with each kind. The message's per-kind counts become (kind, count) pairs sorted by
 * count, and each pair gets a child page listing the reacting contacts plus a custom tab showing
 * that kind's icon and count; tapping a tab moves the pager, and scroll progress is forwarded to
 * the tab indicator. Tapping a reaction icon animates it, reports the kind to the listener, plays
 * a click or cancel sound and closes the sheet. Contacts in each page are resolved from saved chat
 * contacts, phone contact info or cached avatar info, and tapping one opens the matching detail
 * screen.
 */
package com.lordenix.kakoak.ui;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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

import com.lordenix.kakoak.activity.BaseSlidingFragmentActivity;
import com.lordenix.kakoak.activity.ContactDetailActivity;
import com.lordenix.kakoak.app.ApplicationController;
import com.lordenix.kakoak.database.constant.MessageConstants;
import com.lordenix.kakoak.database.model.AvatarInfo;
import com.lordenix.kakoak.database.model.ChatMessage;
import com.lordenix.kakoak.database.model.ContactInfo;
import com.lordenix.kakoak.database.model.ContactModel;
import com.lordenix.kakoak.helper.AvatarUpdater;
import com.lordenix.kakoak.helper.ChatNavigator;
import com.lordenix.kakoak.ui.imageview.CircleImageView;
import com.lordenix.kakoak.ui.tabvideo.BaseFragment;
import com.lordenix.kakoak.util.ListUtils;
import com.lordenix.kakoak.util.Logger;
import com.tallaren.superapp.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ReactionListBottomDialog extends BottomSheetDialogFragment {
    public static final String TAG = "ReactionListBottomDialog";
    /**
     * Six tappable reaction icons; every tap goes through clickListener, which picks the reaction
     * by view id.
     */
    private ImageView likeItem,
            loveItem,
            huhItem,
            surpriseItem,
            sadItem,
            smileItem;

    /**
     * Marker views beside the icons; a visible marker flags the kind the current user already
     * chose, set by showReactionPoint and read by playSound.
     */
    private ImageView likeItemPoint,
            loveItemPoint,
            huhItemPoint,
            surpriseItemPoint,
            sadItemPoint,
            smileItemPoint;
    private ReactionHelper.ReactionListener listener;
    /**
     * Per-kind reaction counts indexed by kind (0 like, 1 love, 2 smile, 3 surprise, 4 sad, 5 huh,
     * the order used by getReactionIcon and showReactionPoint), taken from the message.
     */
    private ArrayList<Integer> reactions;
    ChatMessage message;
    private BaseSlidingFragmentActivity activity;
    private LinearLayout tabLayout;
    private ViewPager viewPager;
    ReactionPagerAdapter pagerAdapter;
    /**
     * One animation object shared by all six icons, scaling from 20% to full size around each
     * view's centre; its 400 ms duration is set in onCreateView before any icon starts it.
     */
    private ScaleAnimation scaleAnimation = new ScaleAnimation(0.2f, 1f, 0.2f, 1f,
            Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);

    /**
     * Sets message and reactions directly for immediate use and also stores the message in the
     * arguments, so onCreate can rebuild both when the system recreates the fragment and the
     * directly set fields are gone.
     */
    public static ReactionListBottomDialog newInstance(ChatMessage message) {
        ReactionListBottomDialog fragment = new ReactionListBottomDialog();
        Bundle arg = new Bundle();
        arg.putSerializable("KEY_MESSAGE", message);
        fragment.message = message;
        fragment.reactions = message.getReactions();
        fragment.setArguments(arg);
        return fragment;
    }

    /**
     * Without a listener, reaction taps are ignored and the sheet stays open.
     */
    public void setListener(ReactionHelper.ReactionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.BottomSheetTransparentDialogTheme);
        // The arguments are the lasting source here: a missing bundle leaves message null and
        // reactions an empty list, which makes setupViewPager build no pages.
        message = getArguments() != null ? (ChatMessage) getArguments().getSerializable("KEY_MESSAGE") : null;
        if (message != null)
            reactions = message.getReactions();
        else reactions = new ArrayList<>();
        // The hosting activity must be a BaseSlidingFragmentActivity or this cast throws
        // ClassCastException; the stored activity is passed to the reaction animation.
        activity = (BaseSlidingFragmentActivity) getActivity();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final BottomSheetDialogs.ThemedBottomSheetDialog dialog = new BottomSheetDialogs.ThemedBottomSheetDialog(
                getContext(), R.style.BottomSheetTransparentDialogTheme);
        // The show listener runs once the sheet's views exist, which is when the design
        // bottom-sheet frame can be looked up; any failure while reaching its behaviour is logged
        // and the dialog still shows.
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                try {
                    FrameLayout bottomSheetFrameLayout = dialog.findViewById(android.support.design.R.id.design_bottom_sheet);
                    BottomSheetBehavior<FrameLayout> bottomSheetBehavior = BottomSheetBehavior.from(bottomSheetFrameLayout);
                    bottomSheetBehavior.b(BottomSheetBehavior.STATE_COLLAPSED);
                } catch (Exception e) {
                    Logger.warn(TAG, "show: Can not expand", e);
                }
            }
        });
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, so the layout's root params are not applied from a container.
        @SuppressLint("InflateParams") View view = LayoutInflater.from(getContext())
                .inflate(R.layout.bottom_sheet_reaction_list, null, false);
        tabLayout = view.findViewById(R.id.tab_layout);
        viewPager = view.findViewById(R.id.viewpager);
        tabIndicator = view.findViewById(R.id.tab_indicator_line);
        // The indicator is bound to the tab row before addTabs fills it and then places it at
        // position 0.
        tabIndicator.setTabWidget(tabLayout, 0);
        viewPager.a(pageChangeListener);
        // setupViewPager must run before addTabs, because addTabs reads the adapter it creates;
        // with no positive counts the adapter stays null and no tabs are added.
        setupViewPager(viewPager);
        addTabs();
        likeItem = view.findViewById(R.id.like_item);
        loveItem = view.findViewById(R.id.love_item);
        huhItem = view.findViewById(R.id.huh_item);
        surpriseItem = view.findViewById(R.id.surprise_item);
        sadItem = view.findViewById(R.id.sad_item);
        smileItem = view.findViewById(R.id.smile_item);

        likeItemPoint = view.findViewById(R.id.like_item_point);
        loveItemPoint = view.findViewById(R.id.love_item_point);
        huhItemPoint = view.findViewById(R.id.huh_item_point);
        surpriseItemPoint = view.findViewById(R.id.surprise_item_point);
        sadItemPoint = view.findViewById(R.id.sad_item_point);
        smileItemPoint = view.findViewById(R.id.smile_item_point);

        likeItem.setOnClickListener(clickListener);
        loveItem.setOnClickListener(clickListener);
        huhItem.setOnClickListener(clickListener);
        surpriseItem.setOnClickListener(clickListener);
        sadItem.setOnClickListener(clickListener);
        smileItem.setOnClickListener(clickListener);

        // The duration is set on the shared animation before any icon starts it, so all six icons
        // grow together.
        scaleAnimation.setDuration(400);
        loveItem.startAnimation(scaleAnimation);
        smileItem.startAnimation(scaleAnimation);
        surpriseItem.startAnimation(scaleAnimation);
        huhItem.startAnimation(scaleAnimation);
        sadItem.startAnimation(scaleAnimation);
        likeItem.startAnimation(scaleAnimation);

        // Marks the user's own reaction, so playSound picks the cancel sound when that same icon
        // is tapped again.
        showReactionPoint(message.getMyReaction());
        return view;
    }

    /**
     * Maps a kind index to its marker and makes only that marker visible; it never hides the
     * others, and values outside 0 to 5 show nothing. The null checks cover calls made before the
     * views are bound. Example: kind 2 shows the smile marker.
     */
    public void showReactionPoint(int kind) {
        switch (kind) {
            case 0:
                if (likeItemPoint != null) {
                    likeItemPoint.setVisibility(View.VISIBLE);
                }
                break;
            case 1:
                if (loveItemPoint != null) {
                    loveItemPoint.setVisibility(View.VISIBLE);
                }
                break;
            case 2:
                if (smileItemPoint != null) {
                    smileItemPoint.setVisibility(View.VISIBLE);
                }
                break;
            case 3:
                if (surpriseItemPoint != null) {
                    surpriseItemPoint.setVisibility(View.VISIBLE);
                }
                break;
            case 4:
                if (sadItemPoint != null) {
                    sadItemPoint.setVisibility(View.VISIBLE);
                }
                break;
            case 5:
                if (huhItemPoint != null) {
                    huhItemPoint.setVisibility(View.VISIBLE);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Each branch animates the tapped icon, reports its kind and plays a sound. The sound is
     * chosen after the listener call but from the marker, which this listener does not change, so
     * it still reflects the state before the tap. The sheet is dismissed after every click,
     * including unknown ids.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v == null || listener == null) return;
            switch (v.getId()) {
                case R.id.like_item:
                    AvatarUpdater.showReactionAnimation(activity, v, R.drawable.ic_reaction_like);
                    listener.onReaction(message, MessageConstants.Kind.LIKE);
                    playSound(likeItemPoint);
                    break;
                case R.id.love_item:
                    AvatarUpdater.showReactionAnimation(activity, v, R.drawable.ic_reaction_love);
                    listener.onReaction(message, MessageConstants.Kind.LOVE);
                    playSound(loveItemPoint);
                    break;
                case R.id.huh_item:
                    AvatarUpdater.showReactionAnimation(activity, v, R.drawable.ic_reaction_huh);
                    listener.onReaction(message, MessageConstants.Kind.HUH);
                    playSound(huhItemPoint);
                    break;
                case R.id.surprise_item:
                    AvatarUpdater.showReactionAnimation(activity, v, R.drawable.ic_reaction_surprise);
                    listener.onReaction(message, MessageConstants.Kind.SURPRISE);
                    playSound(surpriseItemPoint);
                    break;
                case R.id.sad_item:
                    AvatarUpdater.showReactionAnimation(activity, v, R.drawable.ic_reaction_sad);
                    listener.onReaction(message, MessageConstants.Kind.SAD);
                    playSound(sadItemPoint);
                    break;
                case R.id.smile_item:
                    AvatarUpdater.showReactionAnimation(activity, v, R.drawable.ic_reaction_smile);
                    listener.onReaction(message, MessageConstants.Kind.SMILE);
                    playSound(smileItemPoint);

                    break;
                default:
                    break;
            }
            dismiss();
        }
    };

    // A visible point means the reaction was already chosen, so the cancel sound is played
    private void playSound(View view) {
        try {
            // Example: tapping love while loveItemPoint is visible plays the cancel sound; a
            // hidden or null marker plays the click sound.
            boolean isCancel = view != null && view.getVisibility() == View.VISIBLE;
            // Each tap creates its own player on the application context, so playback does not
            // depend on the sheet, which is dismissed right after.
            MediaPlayer mPlayer = MediaPlayer.create(ApplicationController.getInstance(), isCancel ? R.raw.reactions_cancel : R.raw.reactions_click);
            mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    // Resetting and releasing the player when playback ends keeps repeated taps
                    // from piling up native players.
                    mp.reset();
                    mp.release();
                }
            });
            mPlayer.setVolume(0.75f, 0.75f);
            mPlayer.start();
        } catch (Exception e)  {
        }

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Writes nothing when the list is null or empty.
        if (reactions != null && !reactions.isEmpty())
            outState.putIntegerArrayList("reactions", reactions);
    }

    /**
     * Builds one tab view per page in adapter order, so tab i always matches page i. getItem
     * returns the stored instances, so status and size are the values set in newInstance, readable
     * even before the child's onCreate runs.
     */
    private void addTabs() {
        if (pagerAdapter == null || pagerAdapter.getCount() == 0)
            return;
        int size = pagerAdapter.getCount();
        for (int i = 0; i < size; i++) {
            ChildReactionFragment fragment = (ChildReactionFragment) pagerAdapter.getItem(i);
            @SuppressLint("InflateParams")
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.custom_reaction_tab, null, false);
            ImageView imageTab = view.findViewById(R.id.image_tab);
            TextView tvNumber = view.findViewById(R.id.tv_tab);
            imageTab.setImageResource(getReactionIcon(fragment.getStatus()));
            // Example: a page for kind 1 with count 5 shows the love icon and the text 5.
            tvNumber.setText("" + fragment.getSize());
            if (tabLayout != null)
                tabLayout.addView(view);
            // Final copy of the index so each tab's click listener captures its own page position.
            final int position = i;
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewPager.setCurrentItem(position);

                }
            });
        }
        if (tabIndicator != null) {
            // The pager starts on page 0, so the indicator is placed there to match.
            tabIndicator.setCurrentPosition(0);
        }
    }

    /**
     * Turns the per-kind counts into (kind, count) pairs, skipping zero counts, with the list
     * index used as the kind. Example: counts [2, 0, 5] give [(0, 2), (2, 5)]. Returns null for a
     * null or empty list and an empty list when every count is zero.
     */
    private ArrayList<Pair<Integer, Integer>> collectReactions() {
        if (reactions == null || reactions.isEmpty()) return null;
        ArrayList<Pair<Integer, Integer>> result = new ArrayList<>();
        for (int i = 0; i < reactions.size(); i++) {
            if ((reactions.get(i)) > 0) {
                result.add(new Pair<>(i, reactions.get(i)));
            }
        }
        return result;
    }

    TabIndicator tabIndicator;

    /**
     * Forwards scroll progress to the tab indicator so its line follows swipes; the b override
     * only defers to the parent class.
     */
    ViewPager.SimpleOnPageChangeListener pageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void b(int i) {
            super.b(i);
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            if (tabIndicator != null)
                tabIndicator.onPageScrolled(position, positionOffset);
        }
    };

    /**
     * Builds one ChildReactionFragment per sorted pair, passing its kind and count, under the
     * child fragment manager so the pages belong to this dialog. Returns early, leaving
     * pagerAdapter null, when no kind has a positive count.
     */
    private void setupViewPager(final ViewPager viewPager) {
        final ArrayList<Pair<Integer, Integer>> reactions = collectReactions();
        if (reactions == null || reactions.isEmpty()) return;
        // Most used reactions first, ties kept in reaction order
        Collections.sort(reactions, new Comparator() {
            public int compare(Object o1, Object o2) {
                return compareEntries((Pair<Integer, Integer>) o1, (Pair<Integer, Integer>) o2);
            }

            public int compareEntries(Pair<Integer, Integer> e1, Pair<Integer, Integer> e2) {
                if (e1 == null || e2 == null) return 0;
                // Example: [(0, 2), (2, 5), (1, 2)] sorts to [(2, 5), (0, 2), (1, 2)], the higher
                // count first, then the lower kind index for equal counts.
                return e1.second == e2.second ? e1.first - e2.first : e2.second - e1.second;
            }
        });
        pagerAdapter = new ReactionPagerAdapter(getChildFragmentManager());
        for (int i = 0; i < reactions.size(); i++) {
            // Titles are left empty because the visible tabs are custom views built in addTabs.
            pagerAdapter.addFragment(ChildReactionFragment.newInstance(reactions.get(i).first, reactions.get(i).second, message), "");
        }
        viewPager.setAdapter(pagerAdapter);
        viewPager.a(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (tabIndicator != null)
                    tabIndicator.onPageScrolled(position, positionOffset);
            }

            @Override
            public void a(int position) {

            }

            // Enables nested scrolling only for the list on the given page and turns it off on
            // every other page, so only one RecyclerView at a time offers its scrolling to the
            // enclosing bottom sheet; requestLayout then re-measures the pager.
            @Override
            public void b(int position) {
                if (pagerAdapter == null || viewPager == null) return;
                ((ChildReactionFragment) pagerAdapter.getItem(position)).setNestedScrollEnabled(true);
                for (int i = 0; i < pagerAdapter.getCount(); i++) {
                    if (i != position)
                        ((ChildReactionFragment) pagerAdapter.getItem(i)).setNestedScrollEnabled(false);
                }
                viewPager.requestLayout();
            }
        });
    }

    /**
     * Uses the same kind order as showReactionPoint; any unknown kind falls back to the like icon.
     */
    private int getReactionIcon(int reaction) {
        switch (reaction) {
            case 0:
                return R.drawable.ic_reaction_like;
            case 1:
                return R.drawable.ic_reaction_love;
            case 2:
                return R.drawable.ic_reaction_smile;
            case 3:
                return R.drawable.ic_reaction_surprise;
            case 4:
                return R.drawable.ic_reaction_sad;
            case 5:
                return R.drawable.ic_reaction_huh;
            default:
                return R.drawable.ic_reaction_like;
        }
    }

    /**
     * One page listing who reacted with a single kind; status holds the kind index and size the
     * count shown on its tab.
     */
    public static class ChildReactionFragment extends BaseFragment {
        int status, size;
        String userNumber = "";
        RecyclerView recyclerView;
        ChatMessage message;
        private ArrayList<String> numbers = new ArrayList<>();

        /**
         * Fields are set directly so addTabs can read status and size before onCreate, while the
         * arguments let onCreate restore them after recreation.
         */
        public static ChildReactionFragment newInstance(int status, int size, ChatMessage message) {
            Bundle args = new Bundle();
            args.putSerializable("REACTION_MESSAGE", message);
            args.putInt("REACTION_SIZE", size);
            args.putInt("REACTION_STATUS", status);
            ChildReactionFragment fragment = new ChildReactionFragment();
            fragment.setArguments(args);
            fragment.status = status;
            fragment.size = size;
            fragment.message = message;
            return fragment;
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // userNumber stays empty when appController is null, and then no row is renamed to the
            // own-user label.
            if (appController != null) {
                userNumber = appController.getAccountManager().getUserNumber();
            }
            message = getArguments() != null ? (ChatMessage) getArguments().getSerializable("REACTION_MESSAGE") : null;
            size = getArguments() != null ? getArguments().getInt("REACTION_SIZE") : 0;
            status = getArguments() != null ? getArguments().getInt("REACTION_STATUS") : 0;
            // The reacting numbers come from the message manager by thread id, packet id and kind,
            // so message must be non-null at this point.
            numbers = ApplicationController.getInstance().getMessageManager().getReactedNumbers(message.getThreadId(), message.getPacketId(), status);
        }

        @Nullable
        @Override
        public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
            View view = inflater.inflate(R.layout.fragment_reaction_list, container, false);
            recyclerView = view.findViewById(R.id.lv_reactions);
            // Runs after recyclerView is looked up, since loadContacts only attaches the adapter
            // when the list exists.
            loadContacts();
            return view;
        }

        /**
         * Has no effect until the view is created, because recyclerView is still null before that.
         */
        public void setNestedScrollEnabled(boolean enable) {
            if (recyclerView != null)
                recyclerView.setNestedScrollingEnabled(enable);
        }

        @Override
        public void onDestroyView() {
            super.onDestroyView();
        }

        /**
         * Resolves each reacting number into a ContactModel, keeping the order of numbers. Lookup
         * tries a saved chat contact first, then phone contact info, then cached avatar info. The
         * contact id markers set here, -2 for phone contact info and -1 for a number known only
         * from the cache or not at all, later choose the branch in openContactDetail. An empty or
         * null number list yields an empty adapter.
         */
        private void loadContacts() {
            ArrayList<ContactModel> contactModels = new ArrayList<>();
            if (ListUtils.isNotEmpty(numbers)) {
                ApplicationController application = ApplicationController.getInstance();
                for (String number : numbers) {
                    ContactModel model = application.getChatManager().getContact(number);
                    if (model == null) {
                        ContactInfo phoneNumber = application.getChatManager().getContactInfo(number);
                        if (phoneNumber != null) {
                            model = application.getChatManager().toContactModel(phoneNumber);
                            // An empty phone-contact name falls back to the raw number for both
                            // name fields.
                            model.setName(TextUtils.isEmpty(phoneNumber.getName()) ? number : phoneNumber.getName());
                            model.setDisplayName(TextUtils.isEmpty(phoneNumber.getName()) ? number : phoneNumber.getName());
                            model.setContactId("-2");
                            model.setAvatarPath(null);
                        } else {
                            AvatarInfo avatarInfo = application.getCacheManager().getAvatarInfo(number);
                            model = new ContactModel();
                            model.setPhoneNumber(number);
                            model.setNumberId(number);
                            model.setContactId("-1");
                            model.setAvatarPath(null);
                            // Without cached avatar info, the number itself becomes the shown
                            // name.
                            if (avatarInfo != null) {
                                model.setName(avatarInfo.getName());
                                model.setDisplayName(avatarInfo.getName());
                            } else {
                                model.setName(number);
                                model.setDisplayName(number);
                            }
                        }
                    }
                    // The current user's own row is renamed to the localized you string, whichever
                    // lookup branch produced it.
                    if (ListUtils.isEqual(model.getPhoneNumber(), userNumber)) {
                        model.setName(getString(R.string.you));
                    }
                    contactModels.add(model);
                }
            } else {
                contactModels = new ArrayList<>();
            }
            ContactReactionAdapter contactAdapter = new ContactReactionAdapter(activity, contactModels);
            if (recyclerView != null) {
                recyclerView.setLayoutManager(new LinearLayoutManager(activity));
                recyclerView.setAdapter(contactAdapter);
            }
        }

        public int getStatus() {
            return status;
        }

        public int getSize() {
            return size;
        }
    }


    /**
     * Keeps fragments and titles in two parallel lists filled together by addFragment, so position
     * i maps to the i-th added page and title; getItem hands back the stored instance instead of
     * building a new one.
     */
    private static class ReactionPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> fragments = new ArrayList<>();
        private final List<String> titles = new ArrayList<>();

        public ReactionPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        public void addFragment(Fragment fragment, String title) {
            fragments.add(fragment);
            titles.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }

    /**
     * Caches the row's avatar, avatar text and name views, plus the root view that takes the row
     * click.
     */
    private static class ContactViewHolder extends RecyclerView.ViewHolder {
        CircleImageView avatar;
        TextView avatarText, nameText;
        View root;

        public ContactViewHolder(View view) {
            super(view);
            avatar = (CircleImageView) view.findViewById(R.id.item_contact_view_avatar_circle);
            avatarText = (TextView) view.findViewById(R.id.contact_avatar_text);
            nameText = (TextView) view.findViewById(R.id.item_contact_view_name_text);
            this.root = view;
        }
    }

    /**
     * Lists reacting contacts from a shallow copy of the given entries, so later adds or removes
     * on the caller's list do not change the rows.
     */
    public static class ContactReactionAdapter extends RecyclerView.Adapter {
        private ArrayList<ContactModel> items;
        private LayoutInflater inflater;
        private String userNumber;
        private BaseSlidingFragmentActivity activity;
        private ApplicationController app;

        public ContactReactionAdapter(BaseSlidingFragmentActivity activity, ArrayList<ContactModel> entries) {
            this.activity = activity;
            // The activity's application must be an ApplicationController, or this cast throws.
            this.app = (ApplicationController) activity.getApplication();
            this.items = new ArrayList<>();
            this.items.addAll(entries);
            this.inflater = (LayoutInflater) app.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            this.userNumber = app.getAccountManager().getUserNumber();
        }

        public ContactViewHolder createContactHolder(ViewGroup parent, int viewType) {
            View view = inflater.inflate(R.layout.item_reaction_holder, parent, false);
            return new ContactViewHolder(view);
        }

        /**
         * The current user's row shows the account's own avatar with the avatar text cleared;
         * other rows use the contact avatar at the small avatar size. Any exception while binding
         * is logged and leaves the row bound only as far as it got.
         */
        public void bindContact(ContactViewHolder holder, int position) {
            try {
                final ContactModel entry = items.get(position);
                if (!TextUtils.isEmpty(userNumber) && userNumber.equals(entry.getPhoneNumber())) {
                    if (holder.avatarText != null)
                        holder.avatarText.setText("");
                    app.getGroupStore().setMyAvatar(holder.avatar,
                            app.getAccountManager().getCurrentAccount());
                } else {
                    int avatarSize = (int) app.getResources().getDimension(R.dimen.avatar_small_size);
                    app.getGroupStore().setContactAvatar(holder.avatar, holder.avatarText, entry, avatarSize);
                }
                holder.nameText.setText(entry.getName());
                holder.root.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openContactDetail(entry);
                    }
                });
            } catch (Exception e) {
                // TAG here is the outer dialog's tag, since this nested class has none of its own.
                Logger.error(TAG, "onBindViewHolder", e);
            }


        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createContactHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindContact((ContactViewHolder) holder, position);
        }

        /**
         * Chooses the target by identity and contact id marker: the current user opens their own
         * profile; -1 opens a stranger detail (type 4) with name, avatar URL and number; -2 opens
         * detail type 1 by number; any other contact id opens detail type 1 by number id.
         */
        private void openContactDetail(ContactModel contact) {
            if (contact.getPhoneNumber().equals(userNumber)) {
                ChatNavigator.openMyProfile(activity);
            } else {
                if ("-1".equals(contact.getContactId())) {
                    Intent i = new Intent(activity, ContactDetailActivity.class);
                    Bundle b = new Bundle();
                    b.putInt("CONTACT_DETAIL_TYPE", 4);
                    b.putString("name", contact.getName());
                    b.putString("lc_avatar", contact.getAvatarUrl());
                    b.putString("STRANGER_PHONE_NUMBER", contact.getPhoneNumber());
                    i.putExtras(b);
                    activity.startActivity(i, true);
                } else if ("-2".equals(contact.getContactId())) {
                    // Stores the phone contact info when none exists yet, so a record for the
                    // number is in place before the detail screen opens by number.
                    if (app.getChatManager().getContactInfo(contact.getPhoneNumber()) == null) {
                        app.getChatManager().insertContactInfo(contact, false);
                    }
                    Intent i = new Intent(activity, ContactDetailActivity.class);
                    Bundle b = new Bundle();
                    b.putInt("CONTACT_DETAIL_TYPE", 1);
                    b.putString("number", contact.getPhoneNumber());
                    i.putExtras(b);
                    activity.startActivity(i, true);
                } else {
                    Intent i = new Intent(activity, ContactDetailActivity.class);
                    Bundle b = new Bundle();
                    b.putInt("CONTACT_DETAIL_TYPE", 1);
                    b.putString("number_id", contact.getNumberId());
                    i.putExtras(b);
                    activity.startActivity(i, true);
                }
            }
        }
    }
}
