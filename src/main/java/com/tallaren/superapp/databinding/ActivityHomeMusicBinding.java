/*
 * Wraps the view tree of the activity_home_music layout in one object of typed, non-null
 * references, so callers reach each named view without looking it up themselves. Control enters
 * through inflate, which builds the tree from the layout and hands its root to bind; bind can also
 * be called directly on a root inflated elsewhere. bind looks up each child id in a fixed order.
 * It stops at the first id that is absent and throws with that id's resource name; otherwise it
 * passes every view to the private constructor. All fields are final, so the object never changes
 * after construction and keeps pointing at the views it was bound to.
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
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.tallaren.superapp.AppResources;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tallaren.superapp.ui.roundview.RoundLinearLayout;

public final class ActivityHomeMusicBinding implements ViewBinding {
    /**
     * The root passed to bind, cast to LinearLayout; getRoot returns it, and it is the same object
     * as the public field main.
     */
    @NonNull
    private final LinearLayout rootView;
    /**
     * Each public field is assigned once in the constructor, and is non-null because bind builds
     * the object only after every lookup has succeeded.
     */
    @NonNull
    public final ConstraintLayout constraintLayout4;
    @NonNull
    public final RoundedImageView imgAvatar;
    @NonNull
    public final AppCompatImageView imgBack;
    @NonNull
    public final AppCompatImageView imgClose;
    @NonNull
    public final AppCompatImageView imgGenre;
    @NonNull
    public final RoundedImageView imgMusicMini;
    @NonNull
    public final AppCompatImageView imgNewMusic;
    @NonNull
    public final AppCompatImageView imgNextMini;
    @NonNull
    public final AppCompatImageView imgPersonal;
    @NonNull
    public final AppCompatImageView imgPlayPauseMini;
    @NonNull
    public final AppCompatImageView imgPreviousMini;

    @NonNull
    public final AppCompatImageView imgRank;

    @NonNull
    public final AppCompatImageView imgTopPodcast;
    @NonNull
    public final LinearLayout linerBottomNav;
    @NonNull
    public final LinearLayout linerMiniPlayer;
    @NonNull
    public final RoundLinearLayout linerSearch;
    /**
     * Not a child lookup: bind casts the root itself into this field, so main == getRoot() always
     * holds.
     */
    @NonNull
    public final LinearLayout main;
    @NonNull
    public final AppCompatSeekBar seekBar;
    @NonNull
    public final TextView tvArtistsMini;
    @NonNull
    public final TextView tvGenre;
    @NonNull
    public final TextView tvNameSongMini;
    @NonNull
    public final TextView tvNewMusic;
    @NonNull
    public final TextView tvPersonal;
    @NonNull
    public final TextView tvRank;
    @NonNull
    public final TextView tvTopPodcast;
    @NonNull
    public final ViewPager2 vp2Main;

    /**
     * Private, so bind is the only way to build an instance; a new view must be added to this
     * parameter list, to the field list and to the argument list in bind in the same position.
     */
    private ActivityHomeMusicBinding(@NonNull LinearLayout rootView,
                                     @NonNull ConstraintLayout constraintLayout4, @NonNull RoundedImageView imgAvatar,
                                     @NonNull AppCompatImageView imgBack, @NonNull AppCompatImageView imgClose,
                                     @NonNull AppCompatImageView imgGenre, @NonNull RoundedImageView imgMusicMini,
                                     @NonNull AppCompatImageView imgNewMusic, @NonNull AppCompatImageView imgNextMini,
                                     @NonNull AppCompatImageView imgPersonal,
                                     @NonNull AppCompatImageView imgPlayPauseMini,
                                     @NonNull AppCompatImageView imgPreviousMini, @NonNull AppCompatImageView imgRank,
                                     @NonNull AppCompatImageView imgTopPodcast, @NonNull LinearLayout linerBottomNav,
                                     @NonNull LinearLayout linerMiniPlayer, @NonNull RoundLinearLayout linerSearch,
                                     @NonNull LinearLayout main,
                                     @NonNull AppCompatSeekBar seekBar, @NonNull TextView tvArtistsMini,
                                     @NonNull TextView tvGenre, @NonNull TextView tvNameSongMini,
                                     @NonNull TextView tvNewMusic, @NonNull TextView tvPersonal, @NonNull TextView tvRank,
                                     @NonNull TextView tvTopPodcast,
                                     @NonNull ViewPager2 vp2Main) {
        this.rootView = rootView;
        this.constraintLayout4 = constraintLayout4;
        this.imgAvatar = imgAvatar;
        this.imgBack = imgBack;
        this.imgClose = imgClose;
        this.imgGenre = imgGenre;
        this.imgMusicMini = imgMusicMini;
        this.imgNewMusic = imgNewMusic;
        this.imgNextMini = imgNextMini;
        this.imgPersonal = imgPersonal;
        this.imgPlayPauseMini = imgPlayPauseMini;
        this.imgPreviousMini = imgPreviousMini;
        this.imgRank = imgRank;
        this.imgTopPodcast = imgTopPodcast;
        this.linerBottomNav = linerBottomNav;
        this.linerMiniPlayer = linerMiniPlayer;
        this.linerSearch = linerSearch;
        this.main = main;
        this.seekBar = seekBar;
        this.tvArtistsMini = tvArtistsMini;
        this.tvGenre = tvGenre;
        this.tvNameSongMini = tvNameSongMini;
        this.tvNewMusic = tvNewMusic;
        this.tvPersonal = tvPersonal;
        this.tvRank = tvRank;
        this.tvTopPodcast = tvTopPodcast;
        this.vp2Main = vp2Main;
    }

    /**
     * Returns the root view that bind received, typed as LinearLayout; an activity would pass this
     * to setContentView.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the inflater has no ViewGroup from which to create layout params for the
     * root, so layout_* attributes on the root element are not applied.
     */
    @NonNull
    public static ActivityHomeMusicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When parent is non-null it supplies layout params for the root even if attachToParent is
     * false; attachToParent true needs a non-null parent, since parent.addView is called on it.
     */
    @NonNull
    public static ActivityHomeMusicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                   boolean attachToParent) {
        // The inflater is always told not to attach, and attaching is done by hand afterwards, so
        // the inflated root, not the parent, is what reaches bind.
        View root = inflater.inflate(AppResources.layout.activity_home_music, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Any view missing from the inflated tree makes this call throw, so inflate never returns
        // a partly filled binding.
        return bind(root);
    }

    /**
     * Requires a root that is a LinearLayout and that contains every id checked below; the first
     * id not found ends the lookup.
     */
    @NonNull
    public static ActivityHomeMusicBinding bind(@NonNull View rootView) {
        // Declared outside the labelled block so it still holds the failing id after a break jumps
        // past the return.
        int id;
        // Leaves the block with the id of the first view that is missing.
        missingId:
        {
            // The id is stored before the lookup, so a break from the null check below carries
            // this view's id to the error message.
            id = AppResources.id.constraintLayout4;
            // findChildViewById searches beneath the root for the id and returns null when no view
            // has it, which the check below turns into a break.
            ConstraintLayout constraintLayout4 = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayout4 == null) {
                break missingId;
            }

            id = AppResources.id.img_avatar;
            RoundedImageView imgAvatar = ViewBindings.findChildViewById(rootView, id);
            if (imgAvatar == null) {
                break missingId;
            }

            id = AppResources.id.img_back;
            AppCompatImageView imgBack = ViewBindings.findChildViewById(rootView, id);
            if (imgBack == null) {
                break missingId;
            }

            id = AppResources.id.img_close;
            AppCompatImageView imgClose = ViewBindings.findChildViewById(rootView, id);
            if (imgClose == null) {
                break missingId;
            }

            id = AppResources.id.img_genre;
            AppCompatImageView imgGenre = ViewBindings.findChildViewById(rootView, id);
            if (imgGenre == null) {
                break missingId;
            }

            id = AppResources.id.img_music_mini;
            RoundedImageView imgMusicMini = ViewBindings.findChildViewById(rootView, id);
            if (imgMusicMini == null) {
                break missingId;
            }

            id = AppResources.id.img_new_music;
            AppCompatImageView imgNewMusic = ViewBindings.findChildViewById(rootView, id);
            if (imgNewMusic == null) {
                break missingId;
            }

            id = AppResources.id.img_next_mini;
            AppCompatImageView imgNextMini = ViewBindings.findChildViewById(rootView, id);
            if (imgNextMini == null) {
                break missingId;
            }

            id = AppResources.id.img_personal;
            AppCompatImageView imgPersonal = ViewBindings.findChildViewById(rootView, id);
            if (imgPersonal == null) {
                break missingId;
            }

            id = AppResources.id.img_play_pause_mini;
            AppCompatImageView imgPlayPauseMini = ViewBindings.findChildViewById(rootView, id);
            if (imgPlayPauseMini == null) {
                break missingId;
            }

            id = AppResources.id.img_previous_mini;
            AppCompatImageView imgPreviousMini = ViewBindings.findChildViewById(rootView, id);
            if (imgPreviousMini == null) {
                break missingId;
            }

            id = AppResources.id.img_rank;
            AppCompatImageView imgRank = ViewBindings.findChildViewById(rootView, id);
            if (imgRank == null) {
                break missingId;
            }

            id = AppResources.id.img_top_podcast;
            AppCompatImageView imgTopPodcast = ViewBindings.findChildViewById(rootView, id);
            if (imgTopPodcast == null) {
                break missingId;
            }

            id = AppResources.id.liner_bottom_nav;
            LinearLayout linerBottomNav = ViewBindings.findChildViewById(rootView, id);
            if (linerBottomNav == null) {
                break missingId;
            }

            id = AppResources.id.liner_mini_player;
            LinearLayout linerMiniPlayer = ViewBindings.findChildViewById(rootView, id);
            if (linerMiniPlayer == null) {
                break missingId;
            }

            id = AppResources.id.liner_search;
            RoundLinearLayout linerSearch = ViewBindings.findChildViewById(rootView, id);
            if (linerSearch == null) {
                break missingId;
            }

            // Taken from the root by a cast rather than a lookup, so this step can never break the
            // block; a root that is not a LinearLayout throws ClassCastException here.
            LinearLayout main = (LinearLayout) rootView;

            id = AppResources.id.seekBar;
            AppCompatSeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
            if (seekBar == null) {
                break missingId;
            }

            id = AppResources.id.tv_artists_mini;
            TextView tvArtistsMini = ViewBindings.findChildViewById(rootView, id);
            if (tvArtistsMini == null) {
                break missingId;
            }

            id = AppResources.id.tv_genre;
            TextView tvGenre = ViewBindings.findChildViewById(rootView, id);
            if (tvGenre == null) {
                break missingId;
            }

            id = AppResources.id.tv_name_song_mini;
            TextView tvNameSongMini = ViewBindings.findChildViewById(rootView, id);
            if (tvNameSongMini == null) {
                break missingId;
            }

            id = AppResources.id.tv_new_music;
            TextView tvNewMusic = ViewBindings.findChildViewById(rootView, id);
            if (tvNewMusic == null) {
                break missingId;
            }

            id = AppResources.id.tv_personal;
            TextView tvPersonal = ViewBindings.findChildViewById(rootView, id);
            if (tvPersonal == null) {
                break missingId;
            }

            id = AppResources.id.tv_rank;
            TextView tvRank = ViewBindings.findChildViewById(rootView, id);
            if (tvRank == null) {
                break missingId;
            }

            id = AppResources.id.tv_top_podcast;
            TextView tvTopPodcast = ViewBindings.findChildViewById(rootView, id);
            if (tvTopPodcast == null) {
                break missingId;
            }

            id = AppResources.id.vp2_main;
            ViewPager2 vp2Main = ViewBindings.findChildViewById(rootView, id);
            if (vp2Main == null) {
                break missingId;
            }

            // Reached only when every lookup above returned a view; the root is cast again for the
            // private rootView field, which is the same object as main.
            return new ActivityHomeMusicBinding((LinearLayout) rootView, constraintLayout4, imgAvatar, imgBack,
                    imgClose, imgGenre, imgMusicMini, imgNewMusic, imgNextMini, imgPersonal, imgPlayPauseMini,
                    imgPreviousMini, imgRank, imgTopPodcast, linerBottomNav, linerMiniPlayer, linerSearch, main, seekBar,
                    tvArtistsMini, tvGenre, tvNameSongMini, tvNewMusic, tvPersonal, tvRank, tvTopPodcast, vp2Main);
        }
        // For example, if img_back is absent, id still holds AppResources.id.img_back, so
        // getResourceName turns it into that view's full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view fails fast with this exception instead of leaving a null field for later
        // code to trip over.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
