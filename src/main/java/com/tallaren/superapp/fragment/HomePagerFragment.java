/*
 * Hosts the home screen's tab pager, the bottom navigation bar and a mini music player bar,
 * keeping the selected bottom item and the pager page in step in both directions. Playback updates
 * reach the mini player as app-local broadcasts, and the handlers index into song and podcast
 * lists restored from MiniPlayerManager in onResume. Button taps on the bar go back to the music
 * service as action strings through Common. Subscribed events can open an extra page in a separate
 * container over the pager, close it again, or jump to a given tab. Listeners registered in
 * onCreateView are removed in onDestroyView.
 */
package com.tallaren.superapp.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationBarView;
import com.tallaren.superapp.R;
import com.tallaren.superapp.activity.HomeActivity;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.business.ContentConfigBusiness;
import com.tallaren.superapp.fragment.musickeeng.TabStrangerFragment;
import com.tallaren.superapp.helper.ListenerHelper;
import com.tallaren.superapp.kakoak.data.models.model.ArtistsModel;
import com.tallaren.superapp.kakoak.data.models.model.EpisodeModel;
import com.tallaren.superapp.kakoak.data.models.model.SongModel;
import com.tallaren.superapp.kakoak.music.activity.player.PlayerMusicActivityActivity;
import com.tallaren.superapp.kakoak.music.utils.Common;
import com.tallaren.superapp.kakoak.music.utils.MiniPlayerManager;
import com.tallaren.superapp.listeners.ChangeUnreadMessageListener;
import com.tallaren.superapp.listeners.InitConfigDataListener;
import com.tallaren.superapp.listeners.InitDataListener;
import com.tallaren.superapp.model.setting.ConfigTabHomeItem;
import com.tallaren.superapp.newui.eventbus.CloseMovieDetailEvent;
import com.tallaren.superapp.newui.eventbus.GoToHomeExtraEvent;
import com.tallaren.superapp.newui.eventbus.NavigateVideoEvent;
import com.tallaren.superapp.newui.eventbus.ReturnHomeTabEvent;
import com.tallaren.superapp.newui.eventbus.SwitchToAccountEvent;
import com.tallaren.superapp.newui.eventbus.TabPhoneSelectedEvent;
import com.tallaren.superapp.newui.fragment.home.ExtraHomeFragment;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tallaren.superapp.util.Log;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Receives unread-message, init-data, config-data and content-config callbacks; the cast in
 * onAttach means it can only be attached to a HomeActivity.
 */
public class HomePagerFragment extends Fragment implements ChangeUnreadMessageListener, ContentConfigBusiness.OnConfigChangeListener, InitDataListener, InitConfigDataListener {
    private static final String TAG = "HomePagerFragment";
    /**
     * Static handle on the instance the user can currently see: set in onResume and when the
     * visible hint turns true, cleared in onPause and when it turns false, so self() returns null
     * for a hidden fragment.
     */
    @SuppressLint("StaticFieldLeak")
    private static HomePagerFragment mSelf;
    /**
     * Starting page, taken from the parent activity in setAdapter and also used as the bottom menu
     * index.
     */
    private int currentPos = 0;
    private ViewPager mViewPager;
    private Resources mRes;
    private boolean isTabSelect = false;
    private int unreadMsg = 0;
    private boolean isSelectMode = false;
    /**
     * Starts at -1, and selectTabOfStranger only acts once this is above 0.
     */
    private int tabStrangerIndex = -1;
    private BottomNavigationView bottomNavigationView;
    private HomeActivity mParentActivity;
    private ApplicationController mApplication;
    private PagerAdapter mHomePagerAdapter;
    private FrameLayout mHomeFragmentContainer;
    private LinearLayout linerMiniPlayer;
    private AppCompatImageView imgNextMini, imgPreviousMini, imgPlayPauseMini, imgClose;
    private TextView tvNameSongMini, tvArtistsMini;
    private boolean isMini = false;
    private RoundedImageView imgMusicMini;
    /**
     * The fields below are the current track, its playlist, and the text and image last shown in
     * the mini player; broadcast indexes are resolved against the playlist for the current mode.
     */
    private SongModel selectedSong = null;
    private ArrayList<SongModel> songList = null;
    private ArrayList<EpisodeModel> podcastPlaylist = new ArrayList<>();
    private EpisodeModel selectPodcast = null;
    private AppCompatSeekBar seekBar;
    private ArrayList<ConfigTabHomeItem> listTabHome;
    /**
     * Cached display values, kept when a broadcast index is out of range so the bar shows the
     * previous track again.
     */
    private String songName = null;
    private String avatar = null;
    private String artists = null;
    /**
     * One receiver for the three music actions that registerReceivers adds to its filter,
     * dispatching each to its own handler.
     */
    private final BroadcastReceiver commonReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Drops broadcasts once the host activity is finishing or destroyed, since the
            // handlers touch its views and load images through Glide bound to it.
            if (mParentActivity.isFinishing() || mParentActivity.isDestroyed()
                    || intent == null || intent.getAction() == null) {
                return;
            }
            switch (intent.getAction()) {
                case "com.lumitel.superapp.lordenix.music.SONG_CHANGED":
                    onSongChanged(intent);
                    break;
                case "com.lumitel.superapp.lordenix.music.PLAYBACK_STATE_CHANGED":
                    onPlaybackStateChanged(intent);
                    break;
                case "com.lumitel.superapp.lordenix.music.UPDATE_SEEK_BAR":
                    onSeekBarUpdate(intent);
                    break;
            }
        }
    };

    /**
     * Takes the new track's index from the broadcast, picks it from the podcast or song list by
     * the current mode, saves it through Common, and rebuilds the name, artist and avatar strings.
     */
    private void onSongChanged(Intent intent) {
        // A missing index extra reads as 0, so the first list entry is used.
        int newSongIndex = intent != null ? intent.getIntExtra("INTENT_MUSIC_NEW_SONG_INDEX", 0) : 0;
        boolean isPodcast = MiniPlayerManager.INSTANCE.isPodcast();
        // The mode comes from MiniPlayerManager, not from the intent, so the list used must match
        // the one onResume loaded for that same mode.
        if (isPodcast) {
            if (podcastPlaylist != null && newSongIndex >= 0 && newSongIndex < podcastPlaylist.size()) {
                selectPodcast = podcastPlaylist.get(newSongIndex);
                Common.INSTANCE.saveSelectedPodcastEpisode(selectPodcast);
                songName = selectPodcast != null ? selectPodcast.getEpisodeName() : null;
                artists = selectPodcast != null ? selectPodcast.getCreatorName() : null;
                avatar = selectPodcast != null ? selectPodcast.getAvatar() : null;
            } else {
                Log.e("MusicPlayer", "Podcast index out of bounds: " + newSongIndex
                        + ", size: " + (podcastPlaylist != null ? podcastPlaylist.size() : 0));
            }
        } else {
            // Out-of-range or null-list cases only log; the cached fields keep their previous
            // values and are shown again below.
            if (songList != null && newSongIndex >= 0 && newSongIndex < songList.size()) {
                selectedSong = songList.get(newSongIndex);
                Common.INSTANCE.saveSelectedSong(selectedSong);
                songName = selectedSong != null ? selectedSong.getSongName() : null;
                if (selectedSong != null && selectedSong.getArtists() != null) {
                    List<ArtistsModel> artistsModelList = selectedSong.getArtists();
                    // Joins non-null alias names with a comma and space, with no separator after
                    // the last list element; aliases "A" and "B" give "A, B".
                    StringBuilder artistsBuilder = new StringBuilder();
                    for (int i = 0; i < artistsModelList.size(); i++) {
                        if (artistsModelList.get(i).getAliasName() != null) {
                            artistsBuilder.append(artistsModelList.get(i).getAliasName());
                            if (i != artistsModelList.size() - 1) {
                                artistsBuilder.append(", ");
                            }
                        }
                    }
                    artists = artistsBuilder.toString();
                } else {
                    artists = "";
                }
                avatar = selectedSong.getAvatar();
            } else {
                Log.e("MusicPlayer", "Song index out of bounds: " + newSongIndex
                        + ", size: " + (songList != null ? songList.size() : 0));
            }
        }
        // Runs in both branches and on bad indexes, so the bar always reflects whatever the cached
        // fields now hold.
        updateMiniPlayer(songName, artists, avatar);
    }

    /**
     * A missing flag counts as not playing and shows the play icon.
     */
    private void onPlaybackStateChanged(Intent intent) {
        boolean isPlaying = intent != null && intent.getBooleanExtra("INTENT_MUSIC_IS_PLAYING", false);
        imgPlayPauseMini.setImageResource(isPlaying
                ? R.drawable.icon_pause_black
                : R.drawable.icon_play_black);
    }

    /**
     * Both values are divided by 1000 before use, so a position of 65000 with a duration of 180000
     * gives progress 65 out of a maximum of 180.
     */
    private void onSeekBarUpdate(Intent intent) {
        long currentPosition = intent != null ? intent.getLongExtra("INTENT_MUSIC_CURRENT_POSITION", 0) : 0;
        long duration = intent != null ? intent.getLongExtra("INTENT_MUSIC_DURATION", 0) : 0;
        // A zero or missing duration leaves the bar as it was, which avoids setting a maximum of
        // 0.
        if (duration > 0) {
            seekBar.setProgress((int) (currentPosition / 1000));
            seekBar.setMax((int) (duration / 1000));
        }
    }

    /**
     * Attaches an empty argument bundle; no arguments are read anywhere in this class.
     */
    public static HomePagerFragment newInstance() {
        HomePagerFragment fragment = new HomePagerFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Returns null whenever no instance is resumed and visible; see the mSelf field.
     */
    public static HomePagerFragment self() {
        return mSelf;
    }

    public boolean isSelectMode() {
        return isSelectMode;
    }

    public void setSelectMode(boolean selectMode) {
        isSelectMode = selectMode;
    }

    /**
     * Fills the activity, application and resources fields that onCreateView, the receivers and
     * the listeners all read, so these must be set before the view is built.
     */
    @Override
    public void onAttach(Activity activity) {
        mParentActivity = (HomeActivity) activity;
        mApplication = (ApplicationController) activity.getApplicationContext();
        mRes = mApplication.getResources();
        super.onAttach(activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Binds every view, builds the pager, registers listeners and the receiver, and logs how many
     * milliseconds this took.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        long startTime = System.currentTimeMillis();
        View layoutView = inflater.inflate(R.layout.fragment_home_main, container, false);

        mViewPager = layoutView.findViewById(R.id.home_fragment_view_pager);

        bottomNavigationView = layoutView.findViewById(R.id.bottom_navigation);

        mHomeFragmentContainer = layoutView.findViewById(R.id.home_fragment_container);

        linerMiniPlayer = layoutView.findViewById(R.id.liner_mini_player);
        imgNextMini = layoutView.findViewById(R.id.img_next_mini);
        imgPreviousMini = layoutView.findViewById(R.id.img_previous_mini);
        imgPlayPauseMini = layoutView.findViewById(R.id.img_play_pause_mini);
        imgClose = layoutView.findViewById(R.id.img_close);
        seekBar=layoutView.findViewById(R.id.seekBar);
        imgMusicMini = layoutView.findViewById(R.id.img_music_mini);
        tvNameSongMini = layoutView.findViewById(R.id.tv_name_song_mini);
        tvArtistsMini = layoutView.findViewById(R.id.tv_artists_mini);

        // Must follow the view lookups because setAdapter uses both the pager and the bottom
        // navigation view.
        setAdapter();
        ListenerHelper.getInstance().addInitDataListener(this);
        mApplication.setChangeUnreadMessageListener(this);

        ListenerHelper.getInstance().addConfigChangeListener(this);
        long duration = System.currentTimeMillis() - startTime;
        Log.d(TAG, "[perform] onCreateView: " + duration);
        // Registered after the mini player views are bound, since each receiver branch writes to
        // those views.
        registerReceivers();
        setListener();
        return layoutView;
    }


    /**
     * Loads the cover image with the default music image as both the placeholder and the fallback
     * on failure, then sets both text lines.
     */
    private void updateMiniPlayer(final String name, final String artists,  final String imageUrl) {
        if (mParentActivity.isFinishing() || mParentActivity.isDestroyed()) {
            return;
        }
        // A null or empty URL falls back to the default image, so tracks with no avatar still show
        // a cover.
        Glide.with(mParentActivity)
                .load(imageUrl)
                .placeholder(R.drawable.img_music_default)
                .error(R.drawable.img_music_default)
                .into(imgMusicMini);
        tvNameSongMini.setText(name);
        tvArtistsMini.setText(artists);
        // Selecting the text views is what lets a marquee-style ellipsize scroll, if the layout
        // sets one.
        tvNameSongMini.setSelected(true);
        tvArtistsMini.setSelected(true);

    }

    @SuppressLint("WrongConstant")
    private void registerReceivers() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.lumitel.superapp.lordenix.music.SONG_CHANGED");
        filter.addAction("com.lumitel.superapp.lordenix.music.PLAYBACK_STATE_CHANGED");
        filter.addAction("com.lumitel.superapp.lordenix.music.UPDATE_SEEK_BAR");
        // On API 26 and up the receiver is registered as not exported, so it only takes broadcasts
        // sent from within the app.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            androidx.core.content.ContextCompat.registerReceiver(mParentActivity, commonReceiver, filter, androidx.core.content.ContextCompat.RECEIVER_NOT_EXPORTED);
        } else {
            mParentActivity.registerReceiver(commonReceiver, filter);
        }
    }

    /**
     * Builds the pager from the child fragment manager, restores the parent activity's tab
     * position, and marks the matching bottom menu item.
     */
    private void setAdapter() {
        DisplayMetrics metrics = new DisplayMetrics();
        mParentActivity.getWindowManager().getDefaultDisplay().getMetrics(metrics);

        // Child fragment manager ties the page fragments' lifetime to this fragment instead of to
        // the activity.
        mViewPager.setAdapter(new HomePagerAdapter(getChildFragmentManager()));
        // Keeps up to five pages either side of the current one alive, so switching tabs does not
        // recreate their fragments.
        mViewPager.setOffscreenPageLimit(5);
        currentPos = mParentActivity.getCurrentTabPosition();
        mViewPager.setCurrentItem(currentPos);
        Log.i(TAG, "-----------mViewPager.setCurrentItem: " + currentPos);


        // Assumes menu item index equals page index; a position past the menu size would throw
        // here.
        bottomNavigationView.getMenu().getItem(currentPos).setChecked(true);
        mParentActivity.setTabSelected(mViewPager.getCurrentItem());
    }


    private void checkAndShowAlertTabVideo() {

    }

    private void checkAndShowAlertTabMusic() {

    }

    private void checkAndShowAlertTabMovie() {

    }


    private void checkAndShowAlertTabHot() {

    }


    /**
     * Wires the mini player buttons to the music service and links the bottom bar with the pager
     * both ways.
     */
    private void setListener() {
        linerMiniPlayer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tells the full player whether the current session is a podcast so it opens the
                // right kind of list.
                Intent intent=new Intent(mParentActivity, PlayerMusicActivityActivity.class);
                intent.putExtra("INTENT_PODCAST",MiniPlayerManager.INSTANCE.isPodcast());
                startActivity(intent);
            }
        });
        imgNextMini.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Common.INSTANCE.sendActionToService(mParentActivity,"com.lumitel.superapp.lordenix.music.NEXT");
            }
        });
        imgPreviousMini.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Common.INSTANCE.sendActionToService(mParentActivity,"com.lumitel.superapp.lordenix.music.PREVIOUS");
            }
        });
        imgPlayPauseMini.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Common.INSTANCE.sendActionToService(mParentActivity,"com.lumitel.superapp.lordenix.music.PLAY_PAUSE");
            }
        });
        // Hides the bar and clears MiniPlayerManager state before asking the service to stop, so
        // the next onResume finds no mini player to show.
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isMini=false;
                linerMiniPlayer.setVisibility(View.GONE);
                MiniPlayerManager.INSTANCE.reset();
                Common.INSTANCE.sendActionToService(mParentActivity,"com.lumitel.superapp.lordenix.music.STOP");
            }
        });

        // Maps each bottom item id to a fixed page: phone 1, selfcare 2, video 3, setting 4, and
        // any other id 0.
        bottomNavigationView.setOnItemSelectedListener(new NavigationBarView.OnItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                // Any tab tap hides the extra-page container and brings the pager back, whatever
                // page was open.
                mHomeFragmentContainer.setVisibility(View.GONE);
                mViewPager.setVisibility(View.VISIBLE);
                // A CloseMovieDetailEvent is only created when the container holds exactly one
                // child view.
                if (mHomeFragmentContainer.getChildCount() == 1) {
                    EventBus.d().n(new CloseMovieDetailEvent());
                }
                if (item.getItemId() == R.id.nav_phone) {
                    EventBus.d().n(new TabPhoneSelectedEvent());
                }
                mViewPager.setVisibility(View.VISIBLE);
                if (item.getItemId() == R.id.nav_phone) {
                    mViewPager.setCurrentItem(1);
                } else if (item.getItemId() == R.id.nav_selfcare) {
                    mViewPager.setCurrentItem(2);
                } else if (item.getItemId() == R.id.nav_video) {
                    mViewPager.setCurrentItem(3);
                }else if (item.getItemId() == R.id.nav_setting) {
                    mViewPager.setCurrentItem(4);
                }
                else {
                    mViewPager.setCurrentItem(0);
                }
                // Returning true lets the bar show the tapped item as selected.
                return true;
            }
        });

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Swiping the pager checks the bottom item with the same index, completing the
                // two-way link with the item listener above.
                bottomNavigationView.getMenu().getItem(position).setChecked(true);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    private void changeUnreadMessageBadge() {

    }

    @Override
    public void onStart() {
        super.onStart();
        if (!EventBus.d().l(this)) {
            EventBus.d().s(this);
        }

    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.d().w(this);
    }

    /**
     * Restores the mini player and unread count each time the fragment comes to the front.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Published here and cleared in onPause so self() only returns a resumed instance.
        mSelf = this;
        // Before the application data is ready the unread count is not read; onDataReady fills it
        // in later.
        if (mApplication.isDataReady()) {
            unreadMsg = mApplication.getMessageBusiness().getNumberOfUnreadMessage();
            Log.i(TAG, "onResume unreadMsg: " + unreadMsg);
            changeUnreadMessageBadge();
        }
        // Reloads the current item and its playlist from MiniPlayerManager so later SONG_CHANGED
        // indexes resolve against the list now playing.
        if (MiniPlayerManager.INSTANCE.isMini()) {
            linerMiniPlayer.setVisibility(View.VISIBLE);
            if (MiniPlayerManager.INSTANCE.isPodcast()) {
                selectPodcast = MiniPlayerManager.INSTANCE.getCurrentPodcast();
                podcastPlaylist = MiniPlayerManager.INSTANCE.getPodcastList();
                songName = selectPodcast != null ? selectPodcast.getEpisodeName() : null;
                artists = selectPodcast != null ? selectPodcast.getCreatorName() : null;
                avatar = selectPodcast != null ? selectPodcast.getAvatar() : null;
            } else {
                selectedSong = MiniPlayerManager.INSTANCE.getCurrentSong();
                songList = MiniPlayerManager.INSTANCE.getSongList();
                songName = selectedSong != null ? selectedSong.getSongName() : null;
                if (selectedSong != null && selectedSong.getArtists() != null) {
                    List<ArtistsModel> artistsModelList = selectedSong.getArtists();
                    StringBuilder artistsBuilder = new StringBuilder();
                    // Same alias join as in onSongChanged: "A" and "B" give "A, B".
                    for (int i = 0; i < artistsModelList.size(); i++) {
                        String alias = artistsModelList.get(i).getAliasName();
                        if (alias != null) {
                            artistsBuilder.append(alias);
                            if (i < artistsModelList.size() - 1) {
                                artistsBuilder.append(", ");
                            }
                        }
                    }

                    artists = artistsBuilder.toString();
                } else {
                    artists = "";
                }

                avatar = selectedSong != null ? selectedSong.getAvatar() : null;
            }
            // Applies the restored values at once instead of waiting for the next broadcast.
            updateMiniPlayer(songName, artists, avatar);
        } else {
            linerMiniPlayer.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        mSelf = null;
    }

    /**
     * Runs on the main thread; opens an ExtraHomeFragment of the event's type in the container
     * over the pager.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGoToHomeExtra(GoToHomeExtraEvent event) {
        FragmentTransaction transaction = requireActivity().getSupportFragmentManager().l();
        ExtraHomeFragment mFragment = new ExtraHomeFragment(event.getType());
        transaction.r(mHomeFragmentContainer.getId(), mFragment);
        // Added under the name "extraHomeFragment", which onGoBack passes when returning to the
        // tabs.
        transaction.addToBackStack("extraHomeFragment");
        transaction.i();
        // Pager and container are swapped by hand, because the container sits in the same layout
        // as the pager.
        mViewPager.setVisibility(View.GONE);
        mHomeFragmentContainer.setVisibility(View.VISIBLE);
    }

    /**
     * Shows the pager again and pops back to and including the "extraHomeFragment" entry, which
     * removes the extra page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGoBack(ReturnHomeTabEvent event) {
        mViewPager.setVisibility(View.VISIBLE);
        getActivity().getSupportFragmentManager().Z0("extraHomeFragment", FragmentManager.POP_BACK_STACK_INCLUSIVE);
        EventBus.d().u(event);
    }

    /**
     * Sticky, so an event raised before this fragment subscribed is still delivered once it does.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onNavigateVideo(NavigateVideoEvent event) {
        // Only positions 3 (video) and 2 (selfcare) are handled; other positions leave the tabs
        // unchanged.
        if (event.getPosTab() == 3) { // Tab Video
            // Selecting the item id also runs the bottom bar listener, which hides the extra
            // container and moves the pager.
            if (bottomNavigationView != null) {
                bottomNavigationView.setSelectedItemId(R.id.nav_video);
            }
            mViewPager.setCurrentItem(event.getPosTab());
            EventBus.d().t(NavigateVideoEvent.class);
        }
        else {
            if (event.getPosTab() == 2) {
                if (bottomNavigationView != null) {
                    bottomNavigationView.setSelectedItemId(R.id.nav_selfcare);
                }
                mViewPager.setCurrentItem(event.getPosTab());
                EventBus.d().t(NavigateVideoEvent.class);
            }
        }
    }

    /**
     * Goes straight to page 4 and checks menu item 4 without running the bottom bar listener, so
     * container visibility is not changed here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void switchToAccountTab(SwitchToAccountEvent event) {
        mViewPager.setCurrentItem(4);
        bottomNavigationView.getMenu().getItem(4).setChecked(true);
        EventBus.d().u(event);
    }

    /**
     * Forwards a sub-tab choice only when the child fragment at tabStrangerIndex is a
     * TabStrangerFragment; an index of 0 or below does nothing.
     */
    public void selectTabOfStranger(int currentTabStranger) {
        if (tabStrangerIndex > 0) {
            Fragment f = (Fragment) getChildFragmentManager().t0().get(tabStrangerIndex);
            if (f != null && f instanceof TabStrangerFragment) {
                ((TabStrangerFragment) f).setCurrentTab(currentTabStranger);
            }
        }
    }

    /**
     * Keeps mSelf in line with visibility inside a parent pager, and once the view exists reports
     * the current page to the activity.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        Log.d(TAG, "setUserVisibleHint: " + isVisibleToUser);
        if (isVisibleToUser) {
            mSelf = this;
        } else {
            mSelf = null;
        }
        super.setUserVisibleHint(isVisibleToUser);
        // mViewPager is null until onCreateView runs, so early hints only update mSelf.
        if (isVisibleToUser && mViewPager != null) {
            mParentActivity.setTabSelected(mViewPager.getCurrentItem());
        }
    }

    /**
     * Stores the new count from the application and refreshes the badge.
     */
    @Override
    public void onChangeUnreadMessage(int unread) {
        unreadMsg = unread;
        Log.i(TAG, "onChangeUnreadMessage unreadMsg: " + unreadMsg);
        changeUnreadMessageBadge();
    }

    /**
     * Reads the unread count that onResume skips while data is not ready.
     */
    @Override
    public void onDataReady() {
        unreadMsg = mApplication.getMessageBusiness().getNumberOfUnreadMessage();
        Log.i(TAG, "onDataReady unreadMsg: " + unreadMsg);
        changeUnreadMessageBadge();
        checkAndShowAlertTabHot();
        checkAndShowAlertTabVideo();
        checkAndShowAlertTabMovie();
        checkAndShowAlertTabMusic();
    }

    @Override
    public void onConfigDataReady() {
        if (mParentActivity != null) {
            mParentActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                }
            });
        }
    }

    /**
     * Restarts the host activity with its own intent so it keeps its extras and the tabs are
     * rebuilt from the new configuration.
     */
    @Override
    public void onConfigTabChange() {
        Log.i(TAG, "onConfigTabChange");
        Intent intent = mParentActivity.getIntent();
        mParentActivity.finish();
        startActivity(intent);

    }

    @Override
    public void onConfigBackgroundHeaderHomeChange() {

    }

    @Override
    public void onConfigStickyBannerChanged() {

    }


    /**
     * Removes the listeners added in onCreateView so the application and ListenerHelper stop
     * calling back into a fragment with no view.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ListenerHelper.getInstance().removeInitDataListener(this);
        ListenerHelper.getInstance().removeInitConfigDataListener(this);
        ListenerHelper.getInstance().removeConfigChangeListener(this);
        mApplication.setChangeUnreadMessageListener(null);
    }
}
