/*
 * Binds the activity_detail_rank layout to typed view references. inflate expands the layout and
 * hands its root to bind. bind looks up each required child by id and fails at the first id it
 * cannot find. The resulting object keeps the root plus one final field per child. Instances share
 * no state, and each call to inflate or bind builds new references into the view tree it is given.
 * Callers reach the whole tree through getRoot and single widgets through the public fields.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.R;
import com.tallaren.superapp.module.selfcare.widget.LoadingViewSC;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ActivityDetailRankBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ConstraintLayout constraintLayout4;

    @NonNull
    public final AppCompatImageView imgBack;

    @NonNull
    public final AppCompatImageView imgClose;

    @NonNull
    public final RoundedImageView imgMusicMini;

    @NonNull
    public final AppCompatImageView imgNextMini;

    @NonNull
    public final AppCompatImageView imgPlayPauseMini;

    @NonNull
    public final AppCompatImageView imgPreviousMini;

    @NonNull
    public final LinearLayout linerMiniPlayer;

    @NonNull
    public final LoadingViewSC loadingView;

    @NonNull
    public final RecyclerView rcvList;

    @NonNull
    public final AppCompatSeekBar seekBar;

    @NonNull
    public final SwipeRefreshLayout swipeToRefresh;

    @NonNull
    public final TextView tvArtistsMini;

    @NonNull
    public final TextView tvNameSongMini;

    @NonNull
    public final TextView tvTitle;

    /**
     * Private, so instances come only from bind, which has already found every argument in the
     * tree before any field is set.
     */
    private ActivityDetailRankBinding(@NonNull LinearLayout rootView,
            @NonNull ConstraintLayout constraintLayout4, @NonNull AppCompatImageView imgBack,
            @NonNull AppCompatImageView imgClose, @NonNull RoundedImageView imgMusicMini,
            @NonNull AppCompatImageView imgNextMini, @NonNull AppCompatImageView imgPlayPauseMini,
            @NonNull AppCompatImageView imgPreviousMini, @NonNull LinearLayout linerMiniPlayer,
            @NonNull LoadingViewSC loadingView, @NonNull RecyclerView rcvList,
            @NonNull AppCompatSeekBar seekBar, @NonNull SwipeRefreshLayout swipeToRefresh,
            @NonNull TextView tvArtistsMini, @NonNull TextView tvNameSongMini,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.constraintLayout4 = constraintLayout4;
        this.imgBack = imgBack;
        this.imgClose = imgClose;
        this.imgMusicMini = imgMusicMini;
        this.imgNextMini = imgNextMini;
        this.imgPlayPauseMini = imgPlayPauseMini;
        this.imgPreviousMini = imgPreviousMini;
        this.linerMiniPlayer = linerMiniPlayer;
        this.loadingView = loadingView;
        this.rcvList = rcvList;
        this.seekBar = seekBar;
        this.swipeToRefresh = swipeToRefresh;
        this.tvArtistsMini = tvArtistsMini;
        this.tvNameSongMini = tvNameSongMini;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the LinearLayout given to the constructor, typed more narrowly than ViewBinding
        // requires so callers need no cast.
        return rootView;
    }

    @NonNull
    public static ActivityDetailRankBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut with no parent: the root gets no layout params from a parent and is not
        // attached anywhere, so the caller must place getRoot itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDetailRankBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes parent but always attachToRoot false, so parent can supply layout params while
        // attaching stays under this method's control, and root is the layout's own root rather
        // than parent.
        View root = inflater.inflate(R.layout.activity_detail_rank, parent, false);
        if (attachToParent) {
            // Runs only when attachToParent is true, and that case needs a non-null parent because
            // parent is dereferenced here.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on a view tree already inflated from a matching layout; each required id must be
     * present under rootView, or the call throws instead of returning a partial binding.
     */
    @NonNull
    public static ActivityDetailRankBinding bind(@NonNull View rootView) {
        // Each lookup sets id first, so a missing view can be reported by its resource name.
        int id;
        // Labeled block that acts as a single failure exit: every null lookup breaks out of it and
        // skips the return, so control reaches the exception code only with id naming the first
        // missing view.
        missingId: {
            id = R.id.constraintLayout4;
            // Lookups run in a fixed order and stop at the first miss; for example, if img_back is
            // absent, id still holds R.id.img_back at the break, and later views such as img_close
            // are never checked.
            ConstraintLayout constraintLayout4 = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayout4 == null) {
                break missingId;
            }

            id = R.id.img_back;
            AppCompatImageView imgBack = ViewBindings.findChildViewById(rootView, id);
            if (imgBack == null) {
                break missingId;
            }

            id = R.id.img_close;
            AppCompatImageView imgClose = ViewBindings.findChildViewById(rootView, id);
            if (imgClose == null) {
                break missingId;
            }

            id = R.id.img_music_mini;
            RoundedImageView imgMusicMini = ViewBindings.findChildViewById(rootView, id);
            if (imgMusicMini == null) {
                break missingId;
            }

            id = R.id.img_next_mini;
            AppCompatImageView imgNextMini = ViewBindings.findChildViewById(rootView, id);
            if (imgNextMini == null) {
                break missingId;
            }

            id = R.id.img_play_pause_mini;
            AppCompatImageView imgPlayPauseMini = ViewBindings.findChildViewById(rootView, id);
            if (imgPlayPauseMini == null) {
                break missingId;
            }

            id = R.id.img_previous_mini;
            AppCompatImageView imgPreviousMini = ViewBindings.findChildViewById(rootView, id);
            if (imgPreviousMini == null) {
                break missingId;
            }

            id = R.id.liner_mini_player;
            LinearLayout linerMiniPlayer = ViewBindings.findChildViewById(rootView, id);
            if (linerMiniPlayer == null) {
                break missingId;
            }

            id = R.id.loading_view;
            LoadingViewSC loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }

            id = R.id.rcv_list;
            RecyclerView rcvList = ViewBindings.findChildViewById(rootView, id);
            if (rcvList == null) {
                break missingId;
            }

            id = R.id.seekBar;
            AppCompatSeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
            if (seekBar == null) {
                break missingId;
            }

            id = R.id.swipeToRefresh;
            SwipeRefreshLayout swipeToRefresh = ViewBindings.findChildViewById(rootView, id);
            if (swipeToRefresh == null) {
                break missingId;
            }

            id = R.id.tv_artists_mini;
            TextView tvArtistsMini = ViewBindings.findChildViewById(rootView, id);
            if (tvArtistsMini == null) {
                break missingId;
            }

            id = R.id.tv_name_song_mini;
            TextView tvNameSongMini = ViewBindings.findChildViewById(rootView, id);
            if (tvNameSongMini == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded; the cast assumes the layout root is a
            // LinearLayout and throws ClassCastException otherwise.
            return new ActivityDetailRankBinding((LinearLayout) rootView, constraintLayout4,
                    imgBack, imgClose, imgMusicMini, imgNextMini, imgPlayPauseMini,
                    imgPreviousMini, linerMiniPlayer, loadingView, rcvList, seekBar,
                    swipeToRefresh, tvArtistsMini, tvNameSongMini, tvTitle);
        }
        // Converts the numeric id left by the failed lookup into its full resource name for the
        // message; for example, a missing rcv_list yields a name ending in id/rcv_list.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as NullPointerException, so a layout that lacks a required view fails at bind
        // time rather than later when a field is used.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
