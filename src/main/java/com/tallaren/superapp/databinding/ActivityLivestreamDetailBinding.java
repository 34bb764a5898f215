/*
 * Binds the activity_livestream_detail layout, the largest of these screens, to typed references.
 * inflate builds the tree from that layout and passes its root to bind. bind looks up thirty child
 * views in a fixed order, casting each one except view2 to its declared type. It passes them with
 * the root, positionally, to the private constructor, which stores each in a public final field.
 * The chat input, player views, tabs, pager, retry and loading views are then reachable without
 * further lookups. The first id not found stops bind and raises an exception naming that id, so no
 * partly filled binding is ever returned.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.tallaren.superapp.AppResources;

public final class ActivityLivestreamDetailBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final FrameLayout animationHolder;

    /**
     * This binding types btn_back as AppCompatImageView, while the list-game binding types the
     * same id name as ImageView; each bind searches only its own tree, so the two do not conflict.
     */
    @NonNull
    public final AppCompatImageView btnBack;

    @NonNull
    public final AppCompatImageView btnBackLoading;

    @NonNull
    public final AppCompatImageView btnShowPager;

    @NonNull
    public final ImageButton buttonSend;

    @NonNull
    public final EditText chatContent;

    @NonNull
    public final TextView edtPlaceholder;

    @NonNull
    public final RecyclerView functionList;

    @NonNull
    public final RelativeLayout functions;

    @NonNull
    public final RelativeLayout handler;

    @NonNull
    public final HorizontalScrollView handlerContainer;

    @NonNull
    public final AppCompatImageView imageUpcomming;

    @NonNull
    public final ImageView imgGif;

    /**
     * jzPlayer is the Media3 PlayerView; despite its name, playerView below is a ConstraintLayout.
     */
    @NonNull
    public final PlayerView jzPlayer;

    @NonNull
    public final RelativeLayout layoutPrepare;

    @NonNull
    public final LinearLayout layoutTextBox;

    @NonNull
    public final LinearLayout layoutViewer;

    @NonNull
    public final TextView live;

    @NonNull
    public final ProgressBar loading;

    @NonNull
    public final ConstraintLayout playerPlaceholder;

    /**
     * Despite the name this is a ConstraintLayout container, not a media player view, so player
     * calls belong on jzPlayer.
     */
    @NonNull
    public final ConstraintLayout playerView;

    @NonNull
    public final TextView retryBtn;

    @NonNull
    public final LinearLayout retryLayout;

    @NonNull
    public final LinearLayout tabController;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final TextView tvEndLive;

    /**
     * Typed as plain View, so bind takes it without a cast and callers get only View methods from
     * it.
     */
    @NonNull
    public final View view2;

    @NonNull
    public final TextView viewNumber;

    /**
     * A plain androidx ViewPager, unlike the NonSwipeableViewPager used for the comment pager in
     * the livestream binding.
     */
    @NonNull
    public final ViewPager viewpager;

    @NonNull
    public final LinearLayout voteBar;

    /**
     * Arguments are positional and several share a type (three AppCompatImageView buttons, two
     * ConstraintLayouts, several TextViews and LinearLayouts). Reordering them here or in bind's
     * return would still compile but store the wrong view in a field.
     */
    private ActivityLivestreamDetailBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout animationHolder,
            @NonNull AppCompatImageView btnBack, @NonNull AppCompatImageView btnBackLoading,
            @NonNull AppCompatImageView btnShowPager, @NonNull ImageButton buttonSend, @NonNull EditText chatContent,
            @NonNull TextView edtPlaceholder, @NonNull RecyclerView functionList, @NonNull RelativeLayout functions,
            @NonNull RelativeLayout handler, @NonNull HorizontalScrollView handlerContainer,
            @NonNull AppCompatImageView imageUpcomming, @NonNull ImageView imgGif, @NonNull PlayerView jzPlayer,
            @NonNull RelativeLayout layoutPrepare, @NonNull LinearLayout layoutTextBox,
            @NonNull LinearLayout layoutViewer, @NonNull TextView live, @NonNull ProgressBar loading,
            @NonNull ConstraintLayout playerPlaceholder, @NonNull ConstraintLayout playerView,
            @NonNull TextView retryBtn, @NonNull LinearLayout retryLayout, @NonNull LinearLayout tabController,
            @NonNull TabLayout tabLayout, @NonNull TextView tvEndLive, @NonNull View view2,
            @NonNull TextView viewNumber, @NonNull ViewPager viewpager, @NonNull LinearLayout voteBar) {
        this.rootView = rootView;
        this.animationHolder = animationHolder;
        this.btnBack = btnBack;
        this.btnBackLoading = btnBackLoading;
        this.btnShowPager = btnShowPager;
        this.buttonSend = buttonSend;
        this.chatContent = chatContent;
        this.edtPlaceholder = edtPlaceholder;
        this.functionList = functionList;
        this.functions = functions;
        this.handler = handler;
        this.handlerContainer = handlerContainer;
        this.imageUpcomming = imageUpcomming;
        this.imgGif = imgGif;
        this.jzPlayer = jzPlayer;
        this.layoutPrepare = layoutPrepare;
        this.layoutTextBox = layoutTextBox;
        this.layoutViewer = layoutViewer;
        this.live = live;
        this.loading = loading;
        this.playerPlaceholder = playerPlaceholder;
        this.playerView = playerView;
        this.retryBtn = retryBtn;
        this.retryLayout = retryLayout;
        this.tabController = tabController;
        this.tabLayout = tabLayout;
        this.tvEndLive = tvEndLive;
        this.view2 = view2;
        this.viewNumber = viewNumber;
        this.viewpager = viewpager;
        this.voteBar = voteBar;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the RelativeLayout that bind was given, the top of the inflated tree.
        return rootView;
    }

    @NonNull
    public static ActivityLivestreamDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root stays detached and gets no layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLivestreamDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater is never asked to attach; parent only shapes the root's layout params, and
        // attaching happens through addView, which throws if attachToParent is true and parent is
        // null.
        View root = inflater.inflate(AppResources.layout.activity_livestream_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLivestreamDetailBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // Each failed lookup breaks out here with id set to the view that was not found, skipping
        // the constructor and reaching the exception below.
        missingId: {
            // Order matters for error reports: with thirty lookups, only the first missing id in
            // this sequence is named. If animation_holder is present but btn_back is not, the
            // message names btn_back and later ids such as voteBar are never checked.
            id = AppResources.id.animation_holder;
            FrameLayout animationHolder = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (animationHolder == null) {
                break missingId;
            }

            id = AppResources.id.btn_back;
            AppCompatImageView btnBack = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            id = AppResources.id.btn_back_loading;
            AppCompatImageView btnBackLoading = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (btnBackLoading == null) {
                break missingId;
            }

            id = AppResources.id.btn_show_pager;
            AppCompatImageView btnShowPager = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (btnShowPager == null) {
                break missingId;
            }

            id = AppResources.id.button_send;
            ImageButton buttonSend = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (buttonSend == null) {
                break missingId;
            }

            id = AppResources.id.chat_content;
            EditText chatContent = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (chatContent == null) {
                break missingId;
            }

            id = AppResources.id.edt_placeholder;
            TextView edtPlaceholder = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (edtPlaceholder == null) {
                break missingId;
            }

            id = AppResources.id.function_list;
            RecyclerView functionList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (functionList == null) {
                break missingId;
            }

            id = AppResources.id.functions;
            RelativeLayout functions = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (functions == null) {
                break missingId;
            }

            id = AppResources.id.handler;
            RelativeLayout handler = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (handler == null) {
                break missingId;
            }

            id = AppResources.id.handler_container;
            HorizontalScrollView handlerContainer = (HorizontalScrollView) ViewBindings.findChildViewById(rootView, id);
            if (handlerContainer == null) {
                break missingId;
            }

            id = AppResources.id.image_upcomming;
            AppCompatImageView imageUpcomming = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageUpcomming == null) {
                break missingId;
            }

            id = AppResources.id.img_gif;
            ImageView imgGif = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgGif == null) {
                break missingId;
            }

            id = AppResources.id.jz_player;
            // The cast needs the view under jz_player to be a Media3 PlayerView or a subclass; any
            // other type throws a ClassCastException instead of the missing-view message.
            PlayerView jzPlayer = (PlayerView) ViewBindings.findChildViewById(rootView, id);
            if (jzPlayer == null) {
                break missingId;
            }

            id = AppResources.id.layout_prepare;
            RelativeLayout layoutPrepare = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutPrepare == null) {
                break missingId;
            }

            id = AppResources.id.layout_text_box;
            LinearLayout layoutTextBox = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutTextBox == null) {
                break missingId;
            }

            id = AppResources.id.layout_viewer;
            LinearLayout layoutViewer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutViewer == null) {
                break missingId;
            }

            id = AppResources.id.live;
            TextView live = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (live == null) {
                break missingId;
            }

            id = AppResources.id.loading;
            ProgressBar loading = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (loading == null) {
                break missingId;
            }

            id = AppResources.id.player_placeholder;
            ConstraintLayout playerPlaceholder = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (playerPlaceholder == null) {
                break missingId;
            }

            id = AppResources.id.player_view;
            ConstraintLayout playerView = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (playerView == null) {
                break missingId;
            }

            id = AppResources.id.retry_btn;
            TextView retryBtn = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (retryBtn == null) {
                break missingId;
            }

            id = AppResources.id.retry_layout;
            LinearLayout retryLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (retryLayout == null) {
                break missingId;
            }

            id = AppResources.id.tab_controller;
            LinearLayout tabController = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (tabController == null) {
                break missingId;
            }

            id = AppResources.id.tab_layout;
            TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = AppResources.id.tv_end_live;
            TextView tvEndLive = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvEndLive == null) {
                break missingId;
            }

            id = AppResources.id.view2;
            // No cast is needed because the field is a plain View, so any view type under this id
            // is accepted.
            View view2 = ViewBindings.findChildViewById(rootView, id);
            if (view2 == null) {
                break missingId;
            }

            id = AppResources.id.viewNumber;
            TextView viewNumber = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (viewNumber == null) {
                break missingId;
            }

            id = AppResources.id.viewpager;
            ViewPager viewpager = (ViewPager) ViewBindings.findChildViewById(rootView, id);
            if (viewpager == null) {
                break missingId;
            }

            id = AppResources.id.voteBar;
            LinearLayout voteBar = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (voteBar == null) {
                break missingId;
            }

            // The root is cast to RelativeLayout only after all thirty lookups have passed, so a
            // root of another type fails here with a ClassCastException. Argument order must match
            // the constructor exactly.
            return new ActivityLivestreamDetailBinding((RelativeLayout) rootView, animationHolder, btnBack,
                    btnBackLoading, btnShowPager, buttonSend, chatContent, edtPlaceholder, functionList, functions,
                    handler, handlerContainer, imageUpcomming, imgGif, jzPlayer, layoutPrepare, layoutTextBox,
                    layoutViewer, live, loading, playerPlaceholder, playerView, retryBtn, retryLayout, tabController,
                    tabLayout, tvEndLive, view2, viewNumber, viewpager, voteBar);
        }
        // getResourceName gives the id in package:type/entry form, so a missing vote bar reads
        // "Missing required view with ID: <package>:id/voteBar".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
