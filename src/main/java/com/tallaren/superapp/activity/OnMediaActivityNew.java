/*
 * Hosts one of several onmedia screens in a single activity, picking which from the integer
 * "type_fragment" intent extra read in onCreate. That value, kept in the fragment field, also
 * decides the slide animation on open and on back for type 9 and the full-screen theme for type
 * 13. getDataAndDisplayFragment then reads the rest of the extras and fills fragment_container.
 * Fragments call back through OnMediaInterfaceListener and the public display and navigate
 * methods, which either swap the container's fragment in place or start a new instance of this
 * activity with new extras. Picked photos go to the registered FilePickerListener, and feed-change
 * results go to FeedBusiness.
 */
package com.tallaren.superapp.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.business.FeedBusiness;
import com.tallaren.superapp.database.model.onmedia.FeedAction;
import com.tallaren.superapp.database.model.onmedia.FeedContent;
import com.tallaren.superapp.database.model.onmedia.FeedModelOnMedia;
import com.tallaren.superapp.fragment.onmedia.CommentStatusFragment;
import com.tallaren.superapp.fragment.onmedia.HomeDiscoveryNewFragment;
import com.tallaren.superapp.fragment.onmedia.NotificationOnmediaFragment;
import com.tallaren.superapp.fragment.onmedia.ReplyCommentFragment;
import com.tallaren.superapp.fragment.onmedia.WriteStatusFragment;
import com.tallaren.superapp.helper.BackStackHelper;
import com.tallaren.superapp.helper.NavigateActivityHelper;
import com.tallaren.superapp.listeners.FilePickerListener;
import com.tallaren.superapp.listeners.OnMediaInterfaceListener;
import com.tallaren.superapp.model.tabMovie.Movie;
import com.tallaren.superapp.util.Log;
import com.tallaren.superapp.util.Utilities;

import java.util.ArrayList;

public class OnMediaActivityNew extends BaseSlidingFragmentActivity implements OnMediaInterfaceListener {
    private static final String TAG = OnMediaActivityNew.class.getSimpleName();
    public static final String EDIT_SUCCESS = "EDIT_SUCCESS";
    public static final String POST_SUCCESS = "POST_SUCCESS";

    private ApplicationController mApplication;
    /**
     * Screen type from "type_fragment"; stays -1 when the intent has no extras, and Bundle.getInt
     * gives 0 when extras exist without the key, so both cases reach the logging-only branch of
     * getDataAndDisplayFragment.
     */
    private int fragment = -1;
    /**
     * Intent extras, read again for type 10; they are non-null there because fragment can only be
     * 10 when this bundle existed.
     */
    private Bundle bundle;
    /**
     * Set by setFilePickerListener; while it is null, photos returned for request 1016 are
     * dropped.
     */
    private FilePickerListener filePicker;
    private FeedAction feedAction;
    /**
     * Last CommentStatusFragment built by displayAlbumDetailFragment or the no-argument
     * displayCommentFragment; notifyAdapterListComment forwards to it, but the two-argument
     * displayCommentFragment does not update it.
     */
    private CommentStatusFragment commentStatusFragment;
    /**
     * Only assigned for type 13, so onBackPressed's detail-view handling applies to that screen
     * alone.
     */
    private HomeDiscoveryNewFragment discovery;
    private FeedBusiness mFeedBusiness;

    @Override
    public void onCreate(Bundle instance) {
        super.onCreate(instance);
        bundle = getIntent().getExtras();
        if (bundle != null) {
            fragment = bundle.getInt("type_fragment");
        }
        if (fragment == 9) {
            Log.i(TAG, "----------- overridePendingTransition cmt");
            overridePendingTransition(AppResources.anim.slide_in_top, AppResources.anim.slide_out_bottom);
        } else if (fragment == 13) {
            // setTheme must run before setContentView inflates the layout, so this check sits
            // ahead of it.
            setTheme(AppResources.style.AppTheme_FullScreen);
        }

        mApplication = (ApplicationController) getApplicationContext();
        mFeedBusiness = mApplication.getFeedBusiness();

        // Lets the content draw under a transparent status bar; SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        // lays the view out as if the bar were absent.
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        View decorView = getWindow().getDecorView();
        int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        decorView.setSystemUiVisibility(uiOptions);

        // The layout must exist before setActionBar looks up tool_bar and before any fragment is
        // put in fragment_container.
        setContentView(AppResources.layout.activity_detail);
        setActionBar();
        getDataAndDisplayFragment();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putInt("fragment", fragment);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onBackPressed() {
        // The write screens are added with this simple class name as tag, which is how this lookup
        // finds them.
        WriteStatusFragment f = (WriteStatusFragment) getSupportFragmentManager().findFragmentByTag(WriteStatusFragment.class.getSimpleName());
        if (f != null && f.isVisible()) {
            // When canBackPress returns false the back press is consumed and the activity stays
            // open.
            if (f.canBackPress()) {
                super.onBackPressed();
            }
        } else {
            if (discovery != null && discovery.isVisible()) {
                // With the discovery detail view open, the first back closes only that view; the
                // next one leaves the activity.
                if (discovery.isShowDetail()) {
                    discovery.hideViewDetail();
                } else {
                    super.onBackPressed();
                }
            } else {
                // If BackStackHelper reports this activity as the last in the stack, back goes to
                // home instead of finishing onto nothing.
                if (BackStackHelper.getInstance().checkIsLastInStack(getApplication(), OnMediaActivityNew.class.getName())) {
                    goToHome();
                } else {
                    super.onBackPressed();
                    // Type 9 replays the same slide pair used on open, so the comment screen
                    // leaves the way it came in.
                    if (fragment == 9) {
                        Log.i(TAG, "onbackpress comment");
                        overridePendingTransition(AppResources.anim.slide_in_top, AppResources.anim.slide_out_bottom);
                    }
                }
            }
        }
    }

    @Override
    protected void onActivityResult(final int requestCode, int resultCode, Intent data) {
        Log.d(TAG, "requestCode: " + requestCode + " resultCode: " + resultCode);
        // Clears the flag dispatchPickPictureIntent sets before starting the picker.
        setActivityForResult(false);
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and results without an Intent are ignored for every request code.
        if (resultCode == Activity.RESULT_OK && data != null) {
            switch (requestCode) {
                // Request code used by dispatchPickPictureIntent; the chosen paths arrive as the
                // "data" string list.
                case 1016:
                    ArrayList<String> listResult = data.getStringArrayListExtra("data");
                    if (listResult != null && filePicker != null) {
                        filePicker.transferPickedPhoto(listResult);
                    }
                    break;
                case 1027:
                    // Edit success gives notifyNewFeed(true, false); a post, or neither flag,
                    // gives notifyNewFeed(true, true).
                    boolean isEdited = data.getBooleanExtra(EDIT_SUCCESS, false);
                    boolean isPost = data.getBooleanExtra(POST_SUCCESS, false);
                    if (isEdited) {
                        mFeedBusiness.notifyNewFeed(true, false);
                    } else {
                        if (isPost) {
                            mFeedBusiness.notifyNewFeed(true, true);
                        } else {
                            mFeedBusiness.notifyNewFeed(true, true);
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Maps the screen type to a builder: 8 album detail from "feeds_data", 9 comments, 10 write or
     * edit status, 13 discovery, 14 notifications, 15 reply; any other value is only logged and
     * the container stays empty.
     */
    private void getDataAndDisplayFragment() {
        if (fragment == 8) {
            FeedModelOnMedia feed = (FeedModelOnMedia) getIntent().getSerializableExtra("feeds_data");
            displayAlbumDetailFragment(feed, false, false);
        } else if (fragment == 9) {
            displayCommentFragment();
        } else if (fragment == 10) {
            // edit_feed wins over everything; otherwise a non-empty "list_image" wins over text,
            // e.g. list_image ["a.jpg"] with data "hi" opens the image variant and the text is not
            // passed on.
            boolean isEdit = bundle.getBoolean("edit_feed", false);
            String rowId = bundle.getString("row_id");
            String data = getIntent().getStringExtra("data");
            ArrayList<String> listImage = getIntent().getStringArrayListExtra("list_image");
            if (isEdit) {
                displayEditStatusFragment();
            } else {
                if (listImage != null && !listImage.isEmpty()) {
                    displayWriteStatusFragment(listImage);
                } else {
                    displayWriteStatusFragment(data, isEdit, rowId);
                }
            }
        } else if (fragment == 13) {
            displayDiscoveryFragment();
        } else if (fragment == 14) {
            displayNotificationFragment();
        } else if (fragment == 15) {
            displayReplyCommentFragment();
        } else {
            Log.i(TAG, "what the f*ck");
        }
    }

    private void displayReplyCommentFragment() {
        Fragment fragment = ReplyCommentFragment.newInstance(
                getIntent().getStringExtra("data"),
                getIntent().getStringExtra("url_sub_comment"),
                getIntent().getStringExtra("row_id"));
        executeFragmentTransaction(fragment, AppResources.id.fragment_container, false, false);
    }

    private void displayDiscoveryFragment() {
        // Discovery runs without the toolbar and with the status bar shown, set before its
        // fragment is added.
        findViewById(AppResources.id.tool_bar).setVisibility(View.GONE);
        showOrHideStatusBar(true);
        discovery = HomeDiscoveryNewFragment.newInstance();
        executeFragmentTransaction(discovery, AppResources.id.fragment_container, false, false);
    }

    /**
     * Builds a CommentStatusFragment wholly from the intent extras, with preview off, feed_type
     * defaulting to 5, feed_from to -1 and the last argument true, where displayCommentFragment
     * passes false.
     */
    public void displayAlbumDetailFragment(FeedModelOnMedia feed, boolean isEdit, boolean isFirst) {
        commentStatusFragment = CommentStatusFragment.newInstance(
                getIntent().getStringExtra("data"),
                false,
                getIntent().getStringExtra("row_id"),
                getIntent().getIntExtra("feed_type", 5),
                getIntent().getStringExtra("action_type"),
                feed,
                getIntent().getIntExtra("feed_from", -1),
                getIntent().getBooleanExtra("get_detail_url", false),
                getIntent().getBooleanExtra("show_menu_copy", false),
                true);
        executeFragmentTransaction(commentStatusFragment, AppResources.id.fragment_container, false, false);
    }

    private void displayNotificationFragment() {
        Fragment fragment = NotificationOnmediaFragment.newInstance();
        executeFragmentTransaction(fragment, AppResources.id.fragment_container, false, false);
    }

    private void displayCommentFragment() {
        // Unlike displayAlbumDetailFragment, feed_type defaults to 0 here.
        boolean showPreview = getIntent().getBooleanExtra("show_preview", false);
        String url = getIntent().getStringExtra("data");
        int feedType = getIntent().getIntExtra("feed_type", 0);
        FeedContent feedContent = (FeedContent) getIntent().getSerializableExtra("content_data");
        String actionType = getIntent().getStringExtra("action_type");
        int feedFrom = getIntent().getIntExtra("feed_from", -1);
        boolean getDetailUrl = getIntent().getBooleanExtra("get_detail_url", false);
        boolean showMenuCopy = getIntent().getBooleanExtra("show_menu_copy", false);
        String rowId = getIntent().getStringExtra("row_id");
        //check feed detail:
        FeedModelOnMedia feed = (FeedModelOnMedia) getIntent().getSerializableExtra("feeds_data");
        // Three factory overloads: feed_type 4 or a "feeds_data" extra uses the full-feed one;
        // else "content_data" picks the FeedContent one; else only the URL and flags are passed.
        // Example: feed_type 2, no feeds_data, content_data set gives the FeedContent overload.
        if (feedType == 4 || feed != null) {
            commentStatusFragment = CommentStatusFragment.newInstance(url, showPreview, rowId, feedType, actionType, feed, feedFrom, getDetailUrl, showMenuCopy, false);
        } else {
            if (feedContent == null) {
                commentStatusFragment = CommentStatusFragment.newInstance(url, showPreview, rowId, feedType, actionType, getDetailUrl, showMenuCopy);
            } else {
                commentStatusFragment = CommentStatusFragment.newInstance(url, showPreview, rowId, feedType, actionType, feedContent, feedFrom, getDetailUrl, showMenuCopy);
            }
        }
        executeFragmentTransaction(commentStatusFragment, AppResources.id.fragment_container, false, false);
    }

    /**
     * Used by navigateToComment to show comments within this activity instead of starting a new
     * one.
     */
    private void displayCommentFragment(String url, boolean showMenuCopy) {
        Fragment fragment = CommentStatusFragment.newInstance(url, showMenuCopy);
        executeFragmentTransaction(fragment, AppResources.id.fragment_container, false, false);
    }

    public void displayWriteStatusFragment(String content, boolean withGroup, String userRoleInGroup) {
        // "action_type" is read as an int here and as a String in displayCommentFragment, so the
        // extra's stored type decides which reader gets a value.
        int actionType = getIntent().getIntExtra("action_type", 0);
        FeedContent feedContent = (FeedContent) getIntent().getSerializableExtra("content_data");
        Log.i(TAG, "action: " + actionType);
        // The tag lets onBackPressed find this fragment and ask canBackPress.
        executeFragmentTransaction(WriteStatusFragment.newInstance(actionType, content, feedContent),
                AppResources.id.fragment_container, false, false, WriteStatusFragment.class.getSimpleName());
    }

    public void displayWriteStatusFragment(ArrayList<String> listImage) {
        executeFragmentTransaction(WriteStatusFragment.newInstance(listImage), AppResources.id.fragment_container, false, false,
                WriteStatusFragment.class.getSimpleName());
    }

    /**
     * The edit screen takes the existing post from "feeds_data" and uses the same tag as the write
     * screens, so it gets the same back-press check.
     */
    public void displayEditStatusFragment() {
        int actionType = getIntent().getIntExtra("action_type", 0);
        FeedModelOnMedia feedData = (FeedModelOnMedia) getIntent().getSerializableExtra("feeds_data");
        Log.i(TAG, "action: " + actionType);
        executeFragmentTransaction(WriteStatusFragment.newInstance(actionType, feedData),
                AppResources.id.fragment_container, false, false, WriteStatusFragment.class.getSimpleName());
    }

    /**
     * Needs setContentView first, since tool_bar is looked up in the inflated layout; ab_detail
     * becomes the toolbar's custom view.
     */
    public void setActionBar() {
        setToolBar(findViewById(AppResources.id.tool_bar));
        setCustomViewToolBar(getLayoutInflater().inflate(AppResources.layout.ab_detail, null));
    }

    @Override
    public void navigateToProcessLink(FeedModelOnMedia feedModelOnMedia) {
        String url = feedModelOnMedia.getFeedContent().getLink();
        Utilities.processOpenLink(mApplication, this, url);
    }

    @Override
    public void navigateToWebView(FeedModelOnMedia feedContent) {
        NavigateActivityHelper.navigateToWebView(this, feedContent, false);
    }

    @Override
    public void navigateToVideoView(FeedModelOnMedia feedContent) {
        mApplication.getApplicationComponent().providesUtils().openVideoDetail(this, feedContent);
    }

    @Override
    public void navigateToMovieView(FeedModelOnMedia feedContent) {
        // Returns silently without content; a feed that convert2Movie turns into a Movie is
        // played, any other falls back to opening its link.
        if (feedContent == null || feedContent.getFeedContent() == null) return;
        Movie movie = FeedContent.convert2Movie(feedContent.getFeedContent());
        if (movie != null) {
            playMovies(movie);
        } else {
            Utilities.processOpenLink(mApplication, this, feedContent.getFeedContent().getLink());
        }
    }

    @Override
    public void navigateToAlbum(FeedModelOnMedia feedContent) {
        Utilities.processOpenLink(mApplication, this, feedContent.getFeedContent().getLink());
    }

    @Override
    public void navigateToComment(FeedModelOnMedia feedContent) {
        boolean showMenuCopy = mFeedBusiness.checkFeedToShowMenuCopy(feedContent);
        displayCommentFragment(feedContent.getFeedContent().getUrl(), showMenuCopy);
    }

    /**
     * Starts a fresh instance as type 9, so it gets the slide animation and, because "feeds_data"
     * is set, the full-feed branch of displayCommentFragment with preview on.
     */
    public void navigateToCommentWithPreview(FeedModelOnMedia feedContent, String rowId) {
        Intent intent = new Intent(mApplication, OnMediaActivityNew.class);
        intent.putExtra("type_fragment", 9);
        intent.putExtra("data", feedContent.getFeedContent().getUrl());
        intent.putExtra("feeds_data", feedContent);
        intent.putExtra("show_preview", true);
        intent.putExtra("row_id", rowId);
        boolean showMenuCopy = mFeedBusiness.checkFeedToShowMenuCopy(feedContent);
        intent.putExtra("show_menu_copy", showMenuCopy);
        startActivity(intent, true);
    }

    /**
     * Type 15 reaches displayReplyCommentFragment, which reads back these same "data",
     * "url_sub_comment" and "row_id" extras.
     */
    public void navigateToReplyFromNotify(FeedModelOnMedia feedContent, String urlSubComment, String rowId) {
        Intent intent = new Intent(mApplication, OnMediaActivityNew.class);
        intent.putExtra("type_fragment", 15);
        intent.putExtra("url_sub_comment", urlSubComment);
        intent.putExtra("data", feedContent.getFeedContent().getUrl());
        intent.putExtra("row_id", rowId);
        startActivity(intent, true);
    }

    @Override
    public void navigateToListShare(String url) {
        NavigateActivityHelper.navigateToOnMediaLikeOrShare(this, url, false);
    }

    public void showOrHideStatusBar(boolean shouldShow) {
        if (shouldShow) {
            showStatusBar();
        } else {
            hideStatusBar();
        }
    }

    /**
     * Replaces any earlier listener; only the latest one receives picked photos.
     */
    public void setFilePickerListener(FilePickerListener filePickerListener) {
        Log.i(TAG, "mThreadId setFilePickerListener " + filePickerListener.hashCode());
        this.filePicker = filePickerListener;
    }

    /**
     * Stores feedAction for getFeedAction, then adds the reply fragment with true for both flags,
     * where every other transaction in this activity passes false, false.
     */
    public void showReplyCommentFragment(FeedAction feedAction, FeedModelOnMedia feedContent, boolean isGroup) {
        this.feedAction = feedAction;
        Fragment fragment = ReplyCommentFragment.newInstance(feedContent, isGroup);
        executeAddFragmentTransaction(fragment, AppResources.id.fragment_container, true, true);
    }

    /**
     * Opens the multi-pick image browser capped at 10 images with the current selection preloaded;
     * the result returns to onActivityResult under request code 1016.
     */
    public void dispatchPickPictureIntent(ArrayList<String> images) {
        Intent intent = new Intent(getApplicationContext(), ImageBrowserActivity.class);
        intent.putExtra("param_action", "action.MULTIPLE_PICK");
        intent.putExtra("show_take_and_gallery", 0);
        intent.putExtra("max_images", 10);
        intent.putExtra("show_icon_camera", true);
        intent.putExtra("list_image_selected", images);
        setActivityForResult(true);
        startActivityForResult(intent, 1016);
    }

    /**
     * Does nothing when no comment screen was created through the type 8 or type 9 paths.
     */
    public void notifyAdapterListComment(FeedAction feedAction) {
        if (commentStatusFragment != null) {
            commentStatusFragment.notifyDataListComment(feedAction);
        }
    }

    public int getFragment() {
        return fragment;
    }

    public FeedAction getFeedAction() {
        return feedAction;
    }
}
