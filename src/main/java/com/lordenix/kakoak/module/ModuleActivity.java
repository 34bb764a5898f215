/*
 * Shows one content fragment, chosen by an integer type from the launching intent, and handles the
 * feed clicks and activity results those fragments send back. onCreate reads the "TYPE",
 * "POSITION" and "id" extras and passes them to loadFragment. loadFragment builds the fragment,
 * merges any arguments and posts commitFragment to the UI thread. The built fragment stays in
 * currentFragment, which later results and callbacks test with instanceof, so only a
 * TabStrangerFragment receives stranger lists. setLandscape sets the flag that onBackPressed
 * reads.
 */
package com.lordenix.kakoak.module;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import com.lordenix.kakoak.activity.BaseSlidingFragmentActivity;
import com.lordenix.kakoak.api.MusicRoomManager;
import com.lordenix.kakoak.app.ApplicationController;
import com.lordenix.kakoak.base.utils.Logger;
import com.lordenix.kakoak.callback.ConnectionFeedInterface;
import com.lordenix.kakoak.database.model.MediaModel;
import com.lordenix.kakoak.database.model.StrangerModel;
import com.lordenix.kakoak.database.model.onmedia.FeedContent;
import com.lordenix.kakoak.database.model.onmedia.FeedModelOnMedia;
import com.lordenix.kakoak.fragment.home.WapHomeFragment;
import com.lordenix.kakoak.fragment.musickeeng.TabStrangerFragment;
import com.lordenix.kakoak.fragment.onmedia.OnMediaHotFragment;
import com.lordenix.kakoak.helper.ChatNavigator;
import com.lordenix.kakoak.model.movie.Movie;
import com.lordenix.kakoak.model.tab_video.Video;
import com.lordenix.kakoak.module.security.fragment.SecurityFragment;
import com.lordenix.kakoak.module.selfcare.fragment.tallaren.SCHomeFragment;
import com.lordenix.kakoak.util.ListUtils;
import com.lordenix.kakoak.v5.home.fragment.TabMovieFragmentV2;
import com.lordenix.kakoak.v5.home.fragment.TabVideoFragmentV2;
import com.tallaren.superapp.R;

import java.io.Serializable;
import java.util.ArrayList;

public class ModuleActivity extends BaseSlidingFragmentActivity implements ConnectionFeedInterface {
    private ApplicationController appController;
    protected final String logTag = getClass().getSimpleName();
    protected Fragment currentFragment;
    /**
     * Updated only when loadFragment finds a fragment, so an unknown type leaves the earlier
     * value.
     */
    protected int currentType;
    /**
     * Set by setLandscape; while true, back presses are first offered to the web home fragment's
     * custom view.
     */
    private boolean landscapeMode = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        appController = (ApplicationController) getApplication();
        // Both branches set the light status bar flag; devices from Lollipop up to before
        // Marshmallow also get the bar-background flag and the bg_kakoak status bar colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.bg_kakoak));
            }
        }
        setContentView(R.layout.activity_module);
        Intent intent = getIntent();
        // Missing extras default to 0, which matches no case in loadFragment, so nothing is shown;
        // "id" may be null and only type 22 uses it.
        int type = intent.getIntExtra("TYPE", 0);
        int currentTab = intent.getIntExtra("POSITION", 0);
        String url = intent.getStringExtra("id");
        this.loadFragment(type, url, null, currentTab);
    }

    @Override
    public void onBackPressed() {
        // Only when in landscape mode and the web home instance exists is the press offered to
        // dismissCustomView; a true result means a full-screen view was closed and consumes the
        // press, otherwise normal back handling runs.
        if (WapHomeFragment.updateLoginPrompt() != null) {
            if (landscapeMode) {
                boolean isFullScreen = WapHomeFragment.updateLoginPrompt().dismissCustomView();
                if (isFullScreen) return;
            }
        }
        super.onBackPressed();
    }

    /**
     * Type 12 builds the video tab at currentTab, 13 the stranger tab, 14 the hot feed, 22 web
     * home with url, 18 security, 26 self-care home, 16 the movie tab; any other type builds
     * nothing and the method returns without showing anything.
     */
    public void loadFragment(int type, String url, Bundle args, int currentTab) {
        switch (type) {
            case 12:
                currentFragment = TabVideoFragmentV2.newInstance(currentTab);
                break;
            case 13:
                currentFragment = TabStrangerFragment.newInstance(true);
                break;
            case 14:
                currentFragment = OnMediaHotFragment.newInstance();
                break;
            case 22:
                currentFragment = WapHomeFragment.newInstance(url);
                break;
            case 18:
                currentFragment = SecurityFragment.newInstance();
                break;
            case 26:
                currentFragment = SCHomeFragment.newInstance();
                break;
            case 16:
                currentFragment = TabMovieFragmentV2.newInstance();
                break;
            default:
                currentFragment = null;
                break;
        }

        if (currentFragment != null) {
            this.currentType = type;
            try {
                // setArguments may throw IllegalStateException on an active fragment; the guard
                // and the catches keep that from stopping the commit below.
                if (!currentFragment.isAdded()) {
                    if (args != null) {
                        // Arguments already set by newInstance are kept and args is merged in with
                        // putAll, so its keys overwrite matching ones.
                        if (currentFragment.getArguments() == null) {
                            currentFragment.setArguments(args);
                        } else
                            currentFragment.getArguments().putAll(args);
                    }
                }
            } catch (IllegalStateException e) {
                Logger.error(logTag, e);
            } catch (RuntimeException e) {
                Logger.error(logTag, e);
            } catch (Exception e) {
                Logger.error(logTag, e);
            }
            showFragmentOnUiThread(currentType, currentFragment);
        }
    }

    /**
     * runOnUiThread runs the commit at once on the UI thread and queues it otherwise, so
     * loadFragment may be called from any thread.
     */
    public void showFragmentOnUiThread(final int type, final Fragment fragment) {
        this.runOnUiThread(new Runnable() {
            public void run() {
                commitFragment(type, fragment);
            }
        });
    }

    public void commitFragment(int type, Fragment fragment) {
        try {
            // add rather than replace puts each fragment into tabContent tagged with its type as
            // text, e.g. "12". With no back stack entry, back leaves the activity;
            // commitAllowingStateLoss avoids the exception a plain commit throws after state is
            // saved.
            getSupportFragmentManager().beginTransaction()
                    .disallowAddToBackStack()
                    .setCustomAnimations(R.anim.activity_right_to_left_enter, R.anim.activity_right_to_left_exit)
                    .add(R.id.tabContent, fragment, String.valueOf(type))
                    .commitAllowingStateLoss();
        } catch (RuntimeException e) {
            Logger.error(logTag, e);
        } catch (Exception ex) {
            Logger.error(logTag, ex);
        }
    }

    //------------------------Feed------------------
    @Override
    public void onFeedOpened(FeedModelOnMedia object) {
        ChatNavigator.openFeedDetail(this, object, false);
    }

    @Override
    public void onFeedVideoClicked(FeedModelOnMedia object) {
        // A null conversion ends the click without opening anything.
        Video video = Video.convertFeedContentToVideo(object.getFeedContent());
        if (video == null) return;
        appController
                .getAppComponent()
                .getVideoHelper()
                .openVideoDetail(this, video);
    }

    @Override
    public void onFeedMovieClicked(FeedModelOnMedia object) {
        // Content that converts to a Movie opens through openVideo; anything else falls back to
        // opening its link.
        if (object == null || object.getFeedContent() == null) return;
        Movie movie = FeedContent.convert2Movie(object.getFeedContent());
        if (movie != null) {
            openVideo(movie);
        } else {
            String link = object.getFeedContent().getLink();
            ListUtils.openLink(appController, this, link);
        }
    }

    @Override
    public void onFeedLinkClicked(FeedModelOnMedia object) {
        String link = object.getFeedContent().getLink();
        ListUtils.openLink(appController, this, link);
    }

    @Override
    public void onFeedActionClicked(FeedModelOnMedia object) {
        boolean isLiked = appController.getProfileManager().isLiked(object);
        String url = object.getFeedContent().getUrl();
        ChatNavigator.openUrl(this, url, 9, 0, isLiked);
    }

    @Override
    public void onFeedExternalClicked(FeedModelOnMedia object) {
        String link = object.getFeedContent().getLink();
        ListUtils.openLink(appController, this, link);
    }

    @Override
    public void onHashtagClicked(String hashtag) {
        ChatNavigator.openHashtag(this, hashtag, false);
    }

    //------------------------Result------------------
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cleared before the result-code check, so cancelled results reset it too.
        setActivityForResult(false);
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && data != null) {
            switch (requestCode) {
                // These request codes share one path: the returned "thread_id" opens that chat
                // thread, with -1 passed when the extra is absent.
                case 21:
                case 31:
                case 39:
                    int threadId = data.getIntExtra("thread_id", -1);
                    ChatNavigator.openThread(this, threadId, 1);
                    break;
                case 1027:
                    // Only an edit reloads with the second flag false; a post, or neither extra,
                    // reloads with (true, true).
                    boolean isEditSuccess = data.getBooleanExtra("EDIT_SUCCESS", false);
                    boolean isPostSuccess = data.getBooleanExtra("POST_SUCCESS", false);
                    if (isEditSuccess) {
                        appController.getProfileManager().reloadFeed(true, false);
                    } else if (isPostSuccess) {
                        appController.getProfileManager().reloadFeed(true, true);
                    } else {
                        appController.getProfileManager().reloadFeed(true, true);
                    }
                    break;
                case 1035:
                    // a media was selected -> play it
                    if (currentFragment != null && currentFragment instanceof TabStrangerFragment)
                        ((TabStrangerFragment) currentFragment).setCurrentTab(0);
                    // Played only when the extra is a MediaModel; any other or missing value is
                    // skipped after the tab switch.
                    Serializable object = data.getSerializableExtra("song_object");
                    if (object instanceof MediaModel) {
                        this.playMedia((MediaModel) object);
                    }
                    break;
                default:
                    break;
            }
        }
    }


    /**
     * Shows a waiting dialog, then asks the call log manager for strangers linked to the song;
     * both callback paths dismiss it. On success the list goes, with 0, to the stranger tab if it
     * is current; on error the code becomes a long toast message.
     */
    private void playMedia(MediaModel song) {
        showTitledDialog(null, getString(R.string.waiting));
        MusicRoomManager.LoadCallback loadMusic = new MusicRoomManager.LoadCallback() {
            @Override
            public void onLoaded(ArrayList<StrangerModel> list, boolean hasMore) {
                dismissLoadingDialog();
                appController.getCallLogManager().setLoading(false);
                if (currentFragment instanceof TabStrangerFragment) {
                    ((TabStrangerFragment) currentFragment).showStrangerMusic(list, 0);
                }
            }

            @Override
            public void onError(int errorCode) {
                dismissLoadingDialog();
                String message = appController.getCallLogManager().getErrorMessage(errorCode, null, false);
                showToastAsync(message, Toast.LENGTH_LONG);
            }
        };
        appController.getCallLogManager().loadStrangerMusic(song, loadMusic);
    }

    /**
     * Enabling lets the sensor pick orientation and sets status bar mode false; disabling locks
     * portrait and sets it back to true.
     */
    @SuppressLint("SourceLockedOrientationActivity")
    public void setLandscape(boolean enable) {
        landscapeMode = enable;
        if (landscapeMode) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
            setStatusBarMode(false);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            setStatusBarMode(true);
        }
    }

    /**
     * hasFriendSing becomes showStrangerMusic's second argument, 1 for true and 0 for false;
     * nothing happens unless the stranger tab is current.
     */
    public void updateStrangerList(ArrayList<StrangerModel> strangerList, boolean hasFriendSing) {
        if (currentFragment instanceof TabStrangerFragment) {
            ((TabStrangerFragment) currentFragment).showStrangerMusic(strangerList, hasFriendSing ?
                    1 : 0);
        }
    }
}
