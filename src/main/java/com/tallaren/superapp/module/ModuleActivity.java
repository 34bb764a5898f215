/*
 * Hosts one full-screen fragment, chosen by an integer tab id read from the launching intent's
 * "TYPE" extra. onCreate reads the extras, and goNextTab builds the matching fragment and merges
 * any extra arguments. replaceFragment then posts the swap to the UI thread. The activity also
 * answers the feed navigation callbacks, handles results from posting, chat and song picking (a
 * picked song leads to creating a stranger music room), and lets the web fragment's custom view
 * consume Back. mFragment, currentTabId and showingCustomViewWap are the state these paths share.
 */
package com.tallaren.superapp.module;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.activity.BaseSlidingFragmentActivity;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.base.utils.Log;
import com.tallaren.superapp.business.MusicBusiness;
import com.tallaren.superapp.database.model.MediaModel;
import com.tallaren.superapp.database.model.StrangerMusic;
import com.tallaren.superapp.database.model.onmedia.FeedContent;
import com.tallaren.superapp.database.model.onmedia.FeedModelOnMedia;
import com.tallaren.superapp.fragment.home.WapHomeFragment;
import com.tallaren.superapp.fragment.musickeeng.TabStrangerFragment;
import com.tallaren.superapp.fragment.onmedia.OnMediaHotFragment;
import com.tallaren.superapp.helper.NavigateActivityHelper;
import com.tallaren.superapp.listeners.OnMediaInterfaceListener;
import com.tallaren.superapp.model.tabMovie.Movie;
import com.tallaren.superapp.model.tab_video.Video;
import com.tallaren.superapp.module.security.fragment.SecurityFragment;
import com.tallaren.superapp.module.selfcare.fragment.tallaren.SCHomeFragment;
import com.tallaren.superapp.util.Utilities;
import com.tallaren.superapp.v5.home.fragment.TabMovieFragmentV2;
import com.tallaren.superapp.v5.home.fragment.TabVideoFragmentV2;

import java.util.ArrayList;

public class ModuleActivity extends BaseSlidingFragmentActivity implements OnMediaInterfaceListener {
    /**
     * getClass is evaluated at run time, so a subclass logs under its own simple name.
     */
    protected final String TAG = getClass().getSimpleName();
    /**
     * Assigned in onCreate; the callbacks and result handlers that use it rely on onCreate having
     * run first.
     */
    private ApplicationController mApp;
    /**
     * The fragment most recently built by goNextTab; the stranger-music paths check its type
     * before pushing data into it.
     */
    protected Fragment mFragment;
    protected int currentTabId;

    /**
     * Lets the anonymous callback in handlerPostStrangerMusic reach mApp through the outer
     * activity.
     */
    static ApplicationController getApp(ModuleActivity activity) {
        return activity.mApp;
    }

    /**
     * Shows a waiting dialog, then asks MusicBusiness to create a stranger room for the song. Both
     * the error and the response callback close the dialog. A response also resets the
     * selected-confide flag and passes the returned list to the stranger tab with mode 0, but only
     * if that tab is the current fragment.
     */
    private void handlerPostStrangerMusic(final MediaModel song) {
        this.showLoadingDialog(null, this.getString(AppResources.string.waiting));
        final MusicBusiness.onCreateStrangerRoomListener callback = new MusicBusiness.onCreateStrangerRoomListener() {

            @Override
            public void onError(int code) {
                hideLoadingDialog();
                // Turns the numeric error code into a message through MusicBusiness before showing
                // it as a toast.
                String message = getApp(ModuleActivity.this).getMusicBusiness().getMessageErrorByErrorCode(code, null, false);
                showToast(message, 1);
            }

            @Override
            public void onResponse(ArrayList<StrangerMusic> stranger, boolean isChangeState) {
                hideLoadingDialog();

                getApp(ModuleActivity.this).getMusicBusiness().setSelectedConfide(false);

                if (mFragment instanceof TabStrangerFragment) {
                    ((TabStrangerFragment) mFragment).updateStrangerModels(stranger, 0);
                }
            }
        };
        mApp.getMusicBusiness().createRoomStrangerMusic(song, callback);
    }

    /**
     * Launches this activity with TYPE 22 and the url under "id". onCreate reads them back, and
     * goNextTab(22, url, null, 0) builds WapHomeFragment.newInstance(url).
     */
    public static void startActivityWap(BaseSlidingFragmentActivity activity, String url) {
        Intent intent = new Intent(activity, ModuleActivity.class);
        intent.putExtra("TYPE", 22);
        intent.putExtra("id", url);
        activity.startActivity(intent);
    }

    /**
     * Maps a tab id to a new fragment. content is used only for 22 and pos only for 12, so
     * goNextTab(12, null, null, 3) builds TabVideoFragmentV2.newInstance(3). An unknown id sets
     * mFragment to null and returns without replacing anything, leaving currentTabId unchanged.
     */
    public void goNextTab(int tabId, String content, Bundle data, int pos) {
        switch (tabId) {
            case 14:
                mFragment = OnMediaHotFragment.newInstance();
                break;
            case 13:
                mFragment = TabStrangerFragment.newInstance(true);
                break;
            case 16:
                mFragment = TabMovieFragmentV2.newInstance();
                break;
            case 12:
                mFragment = TabVideoFragmentV2.newInstance(pos);
                break;
            case 22:
                mFragment = WapHomeFragment.newInstance(content);
                break;
            case 18:
                mFragment = SecurityFragment.newInstance();
                break;
            case 26:
                mFragment = SCHomeFragment.newInstance();
                break;
            default:
                mFragment = null;
                break;
        }
        if (mFragment != null) {
            currentTabId = tabId;
            try {
                // pass the bundle to a fragment that is not added yet
                if (mFragment != null && !mFragment.isAdded()) {
                    // A null bundle, which is what onCreate passes, skips merging. The fragment
                    // then keeps only the arguments its newInstance gave it.
                    if (data != null) {
                        if (mFragment.getArguments() == null) {
                            mFragment.setArguments(data);
                        } else {
                            // Merges instead of replacing, so keys from newInstance survive unless
                            // data holds the same key, in which case data's value wins.
                            mFragment.getArguments().putAll(data);
                        }
                    }
                }
            } catch (IllegalStateException e) {
                Log.e(TAG, e);
            } catch (RuntimeException e) {
                Log.e(TAG, e);
            } catch (Exception e) {
                Log.e(TAG, e);
            }

            // The tab id travels with the fragment so the transaction can label it.
            replaceFragment(currentTabId, mFragment);
        }
    }

    @Override
    public void navigateToAlbum(FeedModelOnMedia feed) {
        Utilities.processOpenLink(mApp, this, feed.getFeedContent().getLink());
    }

    @Override
    public void navigateToComment(FeedModelOnMedia feed) {
        boolean showMenuCopy = mApp.getFeedBusiness().checkFeedToShowMenuCopy(feed);
        NavigateActivityHelper.navigateToOnMediaDetail(this, feed.getFeedContent().getUrl(), 9, 0, showMenuCopy);
    }

    @Override
    public void navigateToListShare(String url) {
        NavigateActivityHelper.navigateToOnMediaLikeOrShare(this, url, false);
    }

    @Override
    public void navigateToMovieView(FeedModelOnMedia feed) {
        // Only this handler guards against a null feed or content. If the content cannot be turned
        // into a Movie, it falls back to opening the content link.
        if (feed != null && feed.getFeedContent() != null) {
            Movie movie = FeedContent.convert2Movie(feed.getFeedContent());
            if (movie != null) {
                playMovies(movie);
            } else
                Utilities.processOpenLink(mApp, this, feed.getFeedContent().getLink());
        }
    }

    @Override
    public void navigateToProcessLink(FeedModelOnMedia feed) {
        Utilities.processOpenLink(mApp, this, feed.getFeedContent().getLink());
    }

    @Override
    public void navigateToVideoView(FeedModelOnMedia feed) {
        Video video = Video.convertFeedContentToVideo(feed.getFeedContent());
        // A failed conversion returns silently; no message is shown.
        if (video == null) return;
        mApp.getApplicationComponent().providesUtils().openVideoDetail(this, video);
    }

    @Override
    public void navigateToWebView(FeedModelOnMedia feed) {
        NavigateActivityHelper.navigateToWebView(this, feed, false);
    }

    /**
     * Forwards an updated stranger list to the stranger tab, if that tab is current, with mode 1
     * for a request and 0 otherwise.
     */
    public void notifyOnStrangeChange(ArrayList<StrangerMusic> allThreadMessages, boolean isRequest) {
        if (mFragment instanceof TabStrangerFragment) {
            ((TabStrangerFragment) mFragment).updateStrangerModels(allThreadMessages, isRequest ? 1 : 0);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cleared before anything else, so it is reset on every result, including cancelled ones
        // and those with null data.
        setActivityForResult(false);
        super.onActivityResult(requestCode, resultCode, data);
        switch (resultCode) {
            case RESULT_OK:
                // Only successful results that carry data are handled; every other result goes
                // only to the superclass.
                if (data == null)
                    break;
                switch (requestCode) {
                    case 1027:
                        // An edit refreshes the feed with (true, false); a post, and the case
                        // where neither flag is set, both use (true, true).
                        boolean editSuccess = data.getBooleanExtra("EDIT_SUCCESS", false);
                        boolean postSuccess = data.getBooleanExtra("POST_SUCCESS", false);
                        if (editSuccess) {
                            mApp.getFeedBusiness().notifyNewFeed(true, false);
                        } else if (postSuccess) {
                            mApp.getFeedBusiness().notifyNewFeed(true, true);
                        } else {
                            mApp.getFeedBusiness().notifyNewFeed(true, true);
                        }
                        break;
                    case 21:
                    case 31:
                    case 39:
                        // A missing extra yields -1, and navigation still runs with that value.
                        int threadId = data.getIntExtra("thread_id", -1);
                        NavigateActivityHelper.navigateToChatDetail(this, threadId, 1);
                        break;
                    case 1035:
                        // Switches the stranger fragment to its first tab before the picked song
                        // starts room creation. The instanceof check alone excludes null.
                        if (mFragment != null && mFragment instanceof TabStrangerFragment)
                            ((TabStrangerFragment) mFragment).setCurrentTab(0);
                        Object obj = data.getSerializableExtra("song_object");
                        if (obj != null && obj instanceof MediaModel) {
                            handlerPostStrangerMusic((MediaModel) obj);
                        }
                        break;
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back is consumed only when a web fragment exists, the custom-view flag is set and
        // hideCustomView reports that it closed something; otherwise default Back handling runs.
        if (WapHomeFragment.self() != null && showingCustomViewWap) {
            if (WapHomeFragment.self().hideCustomView()) {
                return;
            }
        }
        super.onBackPressed();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mApp = (ApplicationController) getApplication();

        // From M on, only the light status bar flag is set. Below M, the window also draws system
        // bar backgrounds and gets the app's status bar color.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(ContextCompat.getColor(this, AppResources.color.bg_kakoak));
        }
        setContentView(AppResources.layout.activity_module);

        Intent intent = getIntent();
        // With no TYPE extra the value is 0, which goNextTab treats as unknown, so the activity
        // shows no fragment. param is null when "id" is absent.
        int type = intent.getIntExtra("TYPE", 0);
        int pos = intent.getIntExtra("POSITION", 0);
        String param = intent.getStringExtra("id");
        goNextTab(type, param, null, pos);
    }

    /**
     * runOnUiThread runs the swap at once on the main thread and queues it otherwise, so goNextTab
     * can be called from any thread.
     */
    public void replaceFragment(final int tabId, final Fragment fm) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                transactionFragment(tabId, fm);
            }
        });
    }

    /**
     * Set through setShowingCustomViewWap and read by onBackPressed to decide whether the web
     * fragment gets the first chance at Back.
     */
    private boolean showingCustomViewWap = false;

    /**
     * true lets the sensor choose the orientation and hides the status bar; false locks portrait
     * and shows it again.
     */
    @SuppressLint("SourceLockedOrientationActivity")
    public void setShowingCustomViewWap(boolean showingCustomViewWap) {
        this.showingCustomViewWap = showingCustomViewWap;
        if (showingCustomViewWap) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
            showStatusBarWap(false);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            showStatusBarWap(true);
        }
    }

    /**
     * The chain receives the right-to-left enter and exit animations, the tabContent container,
     * the fragment and the tab id as a string. Exceptions are logged, not rethrown.
     */
    public void transactionFragment(final int tabId, final Fragment fm) {
        try {
            getSupportFragmentManager().l()
                    .n()
                    .t(AppResources.anim.activity_right_to_left_enter, AppResources.anim.activity_right_to_left_exit)
                    .c(AppResources.id.tabContent, fm, String.valueOf(tabId))
                    .j();
        } catch (RuntimeException e) {
            Log.e(TAG, e);
        } catch (Exception e) {
            Log.e(TAG, e);
        }
    }
}
