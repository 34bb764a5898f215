/*
 * Binds the views of the activity_search_music layout to typed fields, so callers reach them
 * without repeated lookups. A caller either goes through inflate, which inflates the layout and
 * hands its root to bind, or calls bind directly on a root that is already inflated. bind fetches
 * each required child by id and throws with the resource name of the first one it cannot find.
 * Otherwise it passes every view to the private constructor, which only stores them. The object
 * keeps no other state, and the root is reachable both through getRoot and through main, because
 * bind casts the root instead of looking it up.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.tallaren.superapp.AppResources;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tallaren.superapp.ui.roundview.RoundLinearLayout;

/**
 * Every field is final and set once in the constructor, so a binding stays tied to the one view
 * tree it was built from; a new tree needs a new bind call.
 */
public final class ActivitySearchMusicBinding implements ViewBinding {
  /**
   * The top-level view of the tree, returned by getRoot; bind casts the passed root to
   * ConstraintLayout instead of searching for it by id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText edtSearch;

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
  public final AppCompatImageView ivClearText;

  @NonNull
  public final LinearLayout linearLayout6;

  @NonNull
  public final LinearLayout linerMiniPlayer;

  @NonNull
  public final RoundLinearLayout linerSearch;

  @NonNull
  public final LinearLayout linerSearchTab;

  /**
   * Same object as rootView: bind assigns the cast root here instead of searching for a child, so
   * main and getRoot() refer to one view.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView rcvRecentSearch;

  @NonNull
  public final RecyclerView rcvSearchTopContent;

  @NonNull
  public final RecyclerView rcvSearchTopKey;

  @NonNull
  public final AppCompatSeekBar seekBar;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvArtistsMini;

  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final AppCompatTextView tvCollectionName;

  @NonNull
  public final TextView tvNameSongMini;

  @NonNull
  public final AppCompatTextView tvRecentSearch;

  @NonNull
  public final AppCompatTextView tvTopKey;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private, so instances come only from bind, which checks each argument for null before the
   * call; the body just copies the arguments into fields.
   */
  private ActivitySearchMusicBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText edtSearch, @NonNull AppCompatImageView imgClose,
      @NonNull RoundedImageView imgMusicMini, @NonNull AppCompatImageView imgNextMini,
      @NonNull AppCompatImageView imgPlayPauseMini, @NonNull AppCompatImageView imgPreviousMini,
      @NonNull AppCompatImageView ivClearText, @NonNull LinearLayout linearLayout6,
      @NonNull LinearLayout linerMiniPlayer, @NonNull RoundLinearLayout linerSearch,
      @NonNull LinearLayout linerSearchTab, @NonNull ConstraintLayout main,
      @NonNull NestedScrollView nestedScrollView, @NonNull RecyclerView rcvRecentSearch,
      @NonNull RecyclerView rcvSearchTopContent, @NonNull RecyclerView rcvSearchTopKey,
      @NonNull AppCompatSeekBar seekBar, @NonNull TabLayout tabLayout,
      @NonNull TextView tvArtistsMini, @NonNull AppCompatTextView tvCancel,
      @NonNull AppCompatTextView tvCollectionName, @NonNull TextView tvNameSongMini,
      @NonNull AppCompatTextView tvRecentSearch, @NonNull AppCompatTextView tvTopKey,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.edtSearch = edtSearch;
    this.imgClose = imgClose;
    this.imgMusicMini = imgMusicMini;
    this.imgNextMini = imgNextMini;
    this.imgPlayPauseMini = imgPlayPauseMini;
    this.imgPreviousMini = imgPreviousMini;
    this.ivClearText = ivClearText;
    this.linearLayout6 = linearLayout6;
    this.linerMiniPlayer = linerMiniPlayer;
    this.linerSearch = linerSearch;
    this.linerSearchTab = linerSearchTab;
    this.main = main;
    this.nestedScrollView = nestedScrollView;
    this.rcvRecentSearch = rcvRecentSearch;
    this.rcvSearchTopContent = rcvSearchTopContent;
    this.rcvSearchTopKey = rcvSearchTopKey;
    this.seekBar = seekBar;
    this.tabLayout = tabLayout;
    this.tvArtistsMini = tvArtistsMini;
    this.tvCancel = tvCancel;
    this.tvCollectionName = tvCollectionName;
    this.tvNameSongMini = tvNameSongMini;
    this.tvRecentSearch = tvRecentSearch;
    this.tvTopKey = tvTopKey;
    this.viewPager = viewPager;
  }

  /**
   * Returns the stored root, which is non-null and never changes for this binding.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflate(inflater, null, false), so the root is inflated detached and gets no
   * layout params from a parent.
   */
  @NonNull
  public static ActivitySearchMusicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the method calls parent.addView
   * on it.
   */
  @NonNull
  public static ActivitySearchMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so LayoutInflater returns the layout's own root rather than the
    // parent, which is the view bind needs. A non-null parent only supplies layout params here,
    // and attaching happens in the next step.
    View root = inflater.inflate(AppResources.layout.activity_search_music, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so if a child is missing, the exception is thrown after the
    // root has already been added to parent.
    return bind(root);
  }

  /**
   * Expects a root that is a ConstraintLayout; any other root type fails with ClassCastException
   * at the cast below instead of with the missing-view message.
   */
  @NonNull
  public static ActivitySearchMusicBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    // The normal exit is the return at the end of the block, so code after the block runs only
    // after a break. Checks run in the order written: if both edt_search and view_pager are
    // absent, the message names edt_search, because it is tested first.
    missingId: {
      id = AppResources.id.edt_search;
      // findChildViewById searches the root's descendants and returns null when no view has the
      // id. The type parameter is taken from the variable, so a view of an incompatible type fails
      // here with ClassCastException, not with the missing-view message.
      AppCompatEditText edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      id = AppResources.id.img_close;
      AppCompatImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = AppResources.id.img_music_mini;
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

      id = AppResources.id.iv_clear_text;
      AppCompatImageView ivClearText = ViewBindings.findChildViewById(rootView, id);
      if (ivClearText == null) {
        break missingId;
      }

      id = AppResources.id.linearLayout6;
      LinearLayout linearLayout6 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout6 == null) {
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

      id = AppResources.id.liner_search_tab;
      LinearLayout linerSearchTab = ViewBindings.findChildViewById(rootView, id);
      if (linerSearchTab == null) {
        break missingId;
      }

      // The root itself is used here, so this step cannot reach the missing-view path; only the
      // cast can fail, with ClassCastException.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = AppResources.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = AppResources.id.rcv_recent_search;
      RecyclerView rcvRecentSearch = ViewBindings.findChildViewById(rootView, id);
      if (rcvRecentSearch == null) {
        break missingId;
      }

      id = AppResources.id.rcv_search_top_content;
      RecyclerView rcvSearchTopContent = ViewBindings.findChildViewById(rootView, id);
      if (rcvSearchTopContent == null) {
        break missingId;
      }

      id = AppResources.id.rcv_search_top_key;
      RecyclerView rcvSearchTopKey = ViewBindings.findChildViewById(rootView, id);
      if (rcvSearchTopKey == null) {
        break missingId;
      }

      id = AppResources.id.seekBar;
      AppCompatSeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = AppResources.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = AppResources.id.tv_artists_mini;
      TextView tvArtistsMini = ViewBindings.findChildViewById(rootView, id);
      if (tvArtistsMini == null) {
        break missingId;
      }

      id = AppResources.id.tv_cancel;
      AppCompatTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = AppResources.id.tv_collection_name;
      AppCompatTextView tvCollectionName = ViewBindings.findChildViewById(rootView, id);
      if (tvCollectionName == null) {
        break missingId;
      }

      id = AppResources.id.tv_name_song_mini;
      TextView tvNameSongMini = ViewBindings.findChildViewById(rootView, id);
      if (tvNameSongMini == null) {
        break missingId;
      }

      id = AppResources.id.tv_recent_search;
      AppCompatTextView tvRecentSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvRecentSearch == null) {
        break missingId;
      }

      id = AppResources.id.tv_top_key;
      AppCompatTextView tvTopKey = ViewBindings.findChildViewById(rootView, id);
      if (tvTopKey == null) {
        break missingId;
      }

      id = AppResources.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all 24 lookups returned non-null views; the root is cast again for the
      // constructor's rootView parameter, so rootView and main get the same object.
      return new ActivitySearchMusicBinding((ConstraintLayout) rootView, edtSearch, imgClose,
          imgMusicMini, imgNextMini, imgPlayPauseMini, imgPreviousMini, ivClearText, linearLayout6,
          linerMiniPlayer, linerSearch, linerSearchTab, main, nestedScrollView, rcvRecentSearch,
          rcvSearchTopContent, rcvSearchTopKey, seekBar, tabLayout, tvArtistsMini, tvCancel,
          tvCollectionName, tvNameSongMini, tvRecentSearch, tvTopKey, viewPager);
    }
    // Turns the numeric id into its full resource name for the message; getResourceName throws
    // Resources.NotFoundException if the root's Resources cannot resolve the id.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers of bind and inflate need no throws clause; the
    // message carries the resource name rather than the raw integer.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
