/*
 * Binds the main home layout, whose LinearLayoutCompat root holds a bottom navigation bar, a
 * fragment container, a view pager and a mini player with artwork, playback buttons, a seek bar
 * and two text lines. Either inflate overload inflates the layout and passes it to bind, and a
 * caller can also bind a view it inflated itself. bind looks up all twelve children in declaration
 * order and builds the binding only when none is absent. Otherwise it throws a
 * NullPointerException whose message carries the resource name of the first absent id.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.tallaren.superapp.AppResources;
import com.makeramen.roundedimageview.RoundedImageView;

public final class FragmentHomeMainBinding implements ViewBinding {
  /**
   * Private root, exposed as the LinearLayoutCompat type through getRoot.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final FrameLayout homeFragmentContainer;

  @NonNull
  public final ViewPager homeFragmentViewPager;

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
  public final AppCompatSeekBar seekBar;

  @NonNull
  public final TextView tvArtistsMini;

  @NonNull
  public final TextView tvNameSongMini;

  /**
   * bind is the only caller, and it calls this constructor only after all twelve lookups have
   * produced views.
   */
  private FragmentHomeMainBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull BottomNavigationView bottomNavigation,
      @NonNull FrameLayout homeFragmentContainer, @NonNull ViewPager homeFragmentViewPager,
      @NonNull AppCompatImageView imgClose, @NonNull RoundedImageView imgMusicMini,
      @NonNull AppCompatImageView imgNextMini, @NonNull AppCompatImageView imgPlayPauseMini,
      @NonNull AppCompatImageView imgPreviousMini, @NonNull LinearLayout linerMiniPlayer,
      @NonNull AppCompatSeekBar seekBar, @NonNull TextView tvArtistsMini,
      @NonNull TextView tvNameSongMini) {
    this.rootView = rootView;
    this.bottomNavigation = bottomNavigation;
    this.homeFragmentContainer = homeFragmentContainer;
    this.homeFragmentViewPager = homeFragmentViewPager;
    this.imgClose = imgClose;
    this.imgMusicMini = imgMusicMini;
    this.imgNextMini = imgNextMini;
    this.imgPlayPauseMini = imgPlayPauseMini;
    this.imgPreviousMini = imgPreviousMini;
    this.linerMiniPlayer = linerMiniPlayer;
    this.seekBar = seekBar;
    this.tvArtistsMini = tvArtistsMini;
    this.tvNameSongMini = tvNameSongMini;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, giving a root with no container-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater, which gets the parent only for layout params.
    // A true flag with a null parent therefore fails with a NullPointerException at addView.
    View root = inflater.inflate(AppResources.layout.fragment_home_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeMainBinding bind(@NonNull View rootView) {
    // The id under test is written to this variable before each search. When the labelled block is
    // left early, the variable still names the view that could not be found.
    int id;
    missingId: {
      id = AppResources.id.bottom_navigation;
      // A null result from findChildViewById means no view below rootView has this id, and the
      // break skips every remaining lookup.
      BottomNavigationView bottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigation == null) {
        break missingId;
      }

      id = AppResources.id.home_fragment_container;
      FrameLayout homeFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (homeFragmentContainer == null) {
        break missingId;
      }

      id = AppResources.id.home_fragment_view_pager;
      ViewPager homeFragmentViewPager = ViewBindings.findChildViewById(rootView, id);
      if (homeFragmentViewPager == null) {
        break missingId;
      }

      id = AppResources.id.img_close;
      AppCompatImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = AppResources.id.img_music_mini;
      // The view found here must be a RoundedImageView, matching the declared type, or the
      // assignment fails.
      RoundedImageView imgMusicMini = ViewBindings.findChildViewById(rootView, id);
      if (imgMusicMini == null) {
        break missingId;
      }

      id = AppResources.id.img_next_mini;
      AppCompatImageView imgNextMini = ViewBindings.findChildViewById(rootView, id);
      if (imgNextMini == null) {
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

      id = AppResources.id.liner_mini_player;
      LinearLayout linerMiniPlayer = ViewBindings.findChildViewById(rootView, id);
      if (linerMiniPlayer == null) {
        break missingId;
      }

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

      id = AppResources.id.tv_name_song_mini;
      TextView tvNameSongMini = ViewBindings.findChildViewById(rootView, id);
      if (tvNameSongMini == null) {
        break missingId;
      }

      // Only reached when all twelve views exist; the cast throws ClassCastException if the root
      // is not a LinearLayoutCompat.
      return new FragmentHomeMainBinding((LinearLayoutCompat) rootView, bottomNavigation,
          homeFragmentContainer, homeFragmentViewPager, imgClose, imgMusicMini, imgNextMini,
          imgPlayPauseMini, imgPreviousMini, linerMiniPlayer, seekBar, tvArtistsMini,
          tvNameSongMini);
    }
    // For instance, a layout without a view with id seekBar reaches this line with id set to that
    // value. The message then ends with the resource name package:id/seekBar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
