/*
 * Hosts one of several feed screens in a single fragment container and chooses which one from the
 * integer type_fragment extra of the launching intent: comments, reply comments, a status writer,
 * the home discovery screen or notifications. Fragments and other screens call its public methods
 * to swap fragments, open comment or reply screens as new instances of this same activity, pick
 * images, or pass feed actions on. Image picking is a round trip: pickImages starts the image
 * browser with request code 1016, and onActivityResult hands the returned paths to the listener
 * registered through setFilePickerListener. On back press, a visible write-status or home fragment
 * is handled first, before the activity itself closes.
 */
package com.lordenix.kakoak.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.lordenix.kakoak.business.DiscoveryManager;
import com.lordenix.kakoak.app.ApplicationController;
import com.lordenix.kakoak.database.model.onmedia.FeedAction;
import com.lordenix.kakoak.database.model.onmedia.FeedContent;
import com.lordenix.kakoak.database.model.onmedia.FeedModelOnMedia;
import com.lordenix.kakoak.listeners.ConnectionFeedInterface;
import com.lordenix.kakoak.listeners.FilePickerListener;
import com.lordenix.kakoak.fragment.onmedia.CommentStatusFragment;
import com.lordenix.kakoak.fragment.onmedia.HomeDiscoveryNewFragment;
import com.lordenix.kakoak.fragment.onmedia.NotificationOnmediaFragment;
import com.lordenix.kakoak.fragment.onmedia.ReplyCommentFragment;
import com.lordenix.kakoak.fragment.onmedia.WriteStatusFragment;
import com.lordenix.kakoak.helper.ActivityStack;
import com.lordenix.kakoak.helper.ChatNavigator;
import com.lordenix.kakoak.model.movie.Movie;
import com.lordenix.kakoak.util.ListUtils;
import com.lordenix.kakoak.util.Logger;
import com.tallaren.superapp.R;

import java.util.ArrayList;

public class OnMediaActivityNew extends BaseSlidingFragmentActivity implements ConnectionFeedInterface {

    private final static String TAG = OnMediaActivityNew.class.getSimpleName();
    private ApplicationController appController12;
    private DiscoveryManager dataManager;
    private Bundle extras;
    private FilePickerListener filePickerListener;
    private HomeDiscoveryNewFragment homeFragment;
    /**
     * Stays -1 when the intent has no extras. Bundle.getInt returns 0 for a missing key, and 0
     * matches no branch in onSelectFromGallery.
     */
    private int fragmentType = -1;
    /**
     * Set by showReplyFragment and returned by onInviteRequested.
     */
    private FeedAction feedAction;
    /**
     * Set only by the comment branches, so notifyCommentAction does nothing for other screens.
     */
    private CommentStatusFragment commentFragment;

    @Override
    public void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        extras = getIntent().getExtras();
        if (extras != null) fragmentType = extras.getInt("type_fragment");
        // Type 9 uses the slide animation on opening and again in onBackPressed. Type 13 switches
        // to the full-screen theme, which must be set before setContentView inflates the layout.
        if (fragmentType == 9) {
            Logger.debug(TAG, "----------- overridePendingTransition cmt");
            overridePendingTransition(R.anim.slide_in_top, R.anim.slide_out_bottom);
        } else if (fragmentType == 13) {
            setTheme(R.style.AppTheme_FullScreen);
        }
        appController12 = (ApplicationController) getApplicationContext();
        dataManager = appController12.getProfileManager();

        setContentView(R.layout.activity_detail);
        setStatusBarBackground(true);
        // The toolbar is bound before the fragment is chosen, because showHomeDiscovery hides it
        // again.
        onToggleScreen();
        onSelectFromGallery();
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
    public void onBackPressed() {
        // Found through the tag given in replaceFragmentWithTag. A visible writer closes only if
        // confirmDiscard returns true; otherwise the press is absorbed.
        WriteStatusFragment writeStatusFragment = (WriteStatusFragment) getSupportFragmentManager().findFragmentByTag(WriteStatusFragment.class.getSimpleName());
        if (writeStatusFragment != null && writeStatusFragment.isVisible()) {
            if (writeStatusFragment.confirmDiscard()) {
                super.onBackPressed();
            }
            return;
        }
        // In the home screen, a first back press closes an open detail, and only a later one
        // leaves the activity.
        if (homeFragment != null && homeFragment.isVisible()) {
            if (homeFragment.isDetailShown()) {
                homeFragment.hideDetail();
            } else {
                super.onBackPressed();
            }
            return;
        }
        // When this is the last activity on the stack, onInfoUpdated is called instead of
        // finishing.
        if (ActivityStack.getInstance().isLastActivity(getApplication(), OnMediaActivityNew.class.getName())) {
            onInfoUpdated();
            return;
        }
        super.onBackPressed();
        if (fragmentType == 9) {
            Logger.debug(TAG, "onbackpress comment");
            overridePendingTransition(R.anim.slide_in_top, R.anim.slide_out_bottom);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Logger.info(TAG, "requestCode: " + requestCode + " resultCode: " + resultCode);
        // Clears the flag set by pickImages before the result is processed.
        setActivityForResult(false);
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        switch (requestCode) {
            // Result of pickImages; the selected paths arrive under the "data" extra and are
            // dropped if no listener is registered.
            case 1016:
                ArrayList<String> pathList = data.getStringArrayListExtra("data");
                if (pathList != null && filePickerListener != null) {
                    filePickerListener.onFilesSelected(pathList);
                }
                break;
            case 1027: {
                boolean editSuccess = data.getBooleanExtra("EDIT_SUCCESS", false);
                boolean postSuccess = data.getBooleanExtra("POST_SUCCESS", false);
                // An edit reloads with (true, false); a new post and every other result reload
                // with (true, true).
                if (editSuccess) {
                    dataManager.reloadFeeds(true, false);
                } else if (postSuccess) {
                    dataManager.reloadFeeds(true, true);
                } else {
                    dataManager.reloadFeeds(true, true);
                }
                break;
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    public void onToggleScreen() {
        setToolBar(findViewById(R.id.tool_bar));
        View viewActionBar = getLayoutInflater().inflate(R.layout.ab_detail, null);
        setCustomViewToolBar(viewActionBar);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Stores the fragment type under the "fragment" key of the saved state.
        outState.putInt("fragment", fragmentType);
        super.onSaveInstanceState(outState);
    }

    /**
     * Builds the fragment matching fragmentType. Type 10 opens the writer in edit mode with the
     * intent's feed, with the given images, or with the text in "data", checked in that order.
     */
    private void onSelectFromGallery() {
        if (fragmentType == 8) {
            FeedModelOnMedia feedModel = (FeedModelOnMedia) getIntent().getSerializableExtra("feeds_data");
            boolean isShowKeyboard = false;
            boolean isFromShareContent = false;
            showCommentFromFeed(feedModel, isShowKeyboard, isFromShareContent);
        } else if (fragmentType == 9) {
            showCommentFragment();
        } else if (fragmentType == 10) {
            boolean editFeed = extras.getBoolean("edit_feed", false);
            String rowId = extras.getString("row_id");
            String data = getIntent().getStringExtra("data");
            ArrayList<String> listImage = getIntent().getStringArrayListExtra("list_image");
            if (editFeed) {
                onCaptureImage();
            } else if (listImage != null && !listImage.isEmpty()) {
                showWriteStatusWithImages(listImage);
            } else {
                showWriteStatus(data, editFeed, rowId);
            }
        } else if (fragmentType == 13) {
            showHomeDiscovery();
        } else if (fragmentType == 14) {
            showNotificationFragment();
        } else if (fragmentType == 15) {
            showReplyCommentFragment();
        } else {
            Logger.debug(TAG, "what the f*ck");
        }
    }

    private void showNotificationFragment() {
        replaceFragment(NotificationOnmediaFragment.newInstance(), R.id.fragment_container, false, false);
    }

    private void showReplyCommentFragment() {
        String replyStatusUrl = getIntent().getStringExtra("data");
        String replyUrl = getIntent().getStringExtra("url_sub_comment");
        String commentTimeLine = getIntent().getStringExtra("row_id");
        replaceFragment(ReplyCommentFragment.newInstance(replyStatusUrl, replyUrl, commentTimeLine),
                R.id.fragment_container, false, false);
    }

    /**
     * Returns the action stored by the last showReplyFragment call, or null before any call.
     */
    public FeedAction onInviteRequested() {
        return feedAction;
    }

    /**
     * Unlike the other screens, the reply is added with animation on top of the current fragment
     * rather than replacing it.
     */
    public void showReplyFragment(FeedAction action, FeedModelOnMedia feedModel, boolean isFromShare) {
        feedAction = action;
        addFragmentWithAnim(ReplyCommentFragment.newInstance(feedModel, isFromShare), R.id.fragment_container, true, true);
    }

    /**
     * The home screen uses its own full-screen layout, so the activity toolbar is hidden and the
     * status bar is shown.
     */
    private void showHomeDiscovery() {
        findViewById(R.id.tool_bar).setVisibility(View.GONE);
        toggleHomeDiscoveryToolbar(true);
        homeFragment = HomeDiscoveryNewFragment.newInstance();
        replaceFragment(homeFragment, R.id.fragment_container, false, false);
    }

    public void showWriteStatus(String url, boolean editFeed, String rowId) {
        int action = getIntent().getIntExtra("action_type", 0);
        FeedContent content = (FeedContent) getIntent().getSerializableExtra("content_data");
        Logger.debug(TAG, "action: " + action);
        WriteStatusFragment frag = WriteStatusFragment.newInstance(action, url, content);
        // The class-name tag lets onBackPressed find the writer to ask it to confirm a discard.
        replaceFragmentWithTag(frag, R.id.fragment_container, false, false, WriteStatusFragment.class.getSimpleName());
    }

    public void showWriteStatusWithImages(ArrayList<String> listImage) {
        replaceFragmentWithTag(WriteStatusFragment.newInstanceWithImages(listImage), R.id.fragment_container, false, false,
                WriteStatusFragment.class.getSimpleName());
    }

    /**
     * Edit mode: the writer receives the whole feed model from "feeds_data" instead of a URL and
     * content.
     */
    public void onCaptureImage() {
        int action = getIntent().getIntExtra("action_type", 0);
        FeedModelOnMedia feedModel = (FeedModelOnMedia) getIntent().getSerializableExtra("feeds_data");
        Logger.debug(TAG, "action: " + action);
        WriteStatusFragment frag = WriteStatusFragment.newInstance(action, feedModel);
        replaceFragmentWithTag(frag, R.id.fragment_container, false, false, WriteStatusFragment.class.getSimpleName());
    }

    /**
     * Picks one of three CommentStatusFragment variants: the feed variant when feedType is 4 or a
     * feed model was passed, the basic one when no content was passed, and otherwise the content
     * variant.
     */
    private void showCommentFragment() {
        String statusUrl = getIntent().getStringExtra("data");
        boolean isShowKeyboard = getIntent().getBooleanExtra("show_preview", false);
        String commentTimelineUrl = getIntent().getStringExtra("row_id");
        int feedType = getIntent().getIntExtra("feed_type", 0);
        FeedContent content = (FeedContent) getIntent().getSerializableExtra("content_data");
        String eventOnMedia = getIntent().getStringExtra("action_type");
        int feedFrom = getIntent().getIntExtra("feed_from", -1);
        boolean isGetDetailUrl = getIntent().getBooleanExtra("get_detail_url", false);
        boolean isNews = getIntent().getBooleanExtra("show_menu_copy", false);
        FeedModelOnMedia feed = (FeedModelOnMedia) getIntent().getSerializableExtra("feeds_data");
        if (feedType == 4 || feed != null) {
            boolean isShowKeyboardFromComment = false;
            commentFragment = CommentStatusFragment.newInstance(statusUrl, isShowKeyboard, commentTimelineUrl,
                    feedType, eventOnMedia, feed, feedFrom, isGetDetailUrl, isNews, isShowKeyboardFromComment);
        } else if (content == null) {
            commentFragment = CommentStatusFragment.newInstance(statusUrl, isShowKeyboard, commentTimelineUrl,
                    feedType, eventOnMedia, isGetDetailUrl, isNews);
        } else {
            commentFragment = CommentStatusFragment.newInstance(statusUrl, isShowKeyboard, commentTimelineUrl,
                    feedType, eventOnMedia, content, feedFrom, isGetDetailUrl, isNews);
        }
        replaceFragment(commentFragment, R.id.fragment_container, false, false);
    }

    private void showCommentByUrl(String data, boolean isShowNews) {
        replaceFragment(CommentStatusFragment.newInstance(data, isShowNews), R.id.fragment_container, false, false);
    }

    /**
     * Unlike showCommentFragment, the keyboard flag is fixed to false, the last flag to true, and
     * the feed type defaults to 5 when the extra is absent.
     */
    public void showCommentFromFeed(FeedModelOnMedia feed, boolean isFromDetail, boolean isShowMenuEditComment) {
        String statusUrl = getIntent().getStringExtra("data");
        boolean isShowKeyboard = false;
        String commentTimelineUrl = getIntent().getStringExtra("row_id");
        int feedType = getIntent().getIntExtra("feed_type", 5);
        String eventOnMedia = getIntent().getStringExtra("action_type");
        int feedFrom = getIntent().getIntExtra("feed_from", -1);
        boolean isGetDetailUrl = getIntent().getBooleanExtra("get_detail_url", false);
        boolean isNews = getIntent().getBooleanExtra("show_menu_copy", false);
        boolean showKbFromDetail = true;
        commentFragment = CommentStatusFragment.newInstance(statusUrl, isShowKeyboard, commentTimelineUrl,
                feedType, eventOnMedia, feed, feedFrom, isGetDetailUrl, isNews, showKbFromDetail);
        replaceFragment(commentFragment, R.id.fragment_container, false, false);
    }

    @Override
    public void openChatWithContact(String contactID) {
        ChatNavigator.navigate(this, contactID, false);
    }

    @Override
    public void openChatWithFeedOwner(FeedModelOnMedia friend) {
        ChatNavigator.navigate(this, friend, false);
    }

    @Override
    public void onFeedFriendAction(FeedModelOnMedia friend) {
        appController12.getAppComponent().getApiService().handleFeedFriend(this, friend);
    }

    @Override
    public void openMovieOrLink(FeedModelOnMedia feed) {
        // Feed content that converts to a Movie opens as video; otherwise its link is opened. A
        // null feed or content does nothing.
        if (feed != null && feed.getFeedContent() != null) {
            Movie movie = FeedContent.convert2Movie(feed.getFeedContent());
            if (movie != null) {
                openVideo(movie);
            } else {
                ListUtils.openLink(appController12, this, feed.getFeedContent().getLink());
            }
        }
    }

    @Override
    public void openFeedLink(FeedModelOnMedia feed) {
        // Expects a non-null feed with content; unlike openMovieOrLink, there is no null check
        // here.
        ListUtils.openLink(appController12, this, feed.getFeedContent().getLink());
    }

    @Override
    public void openFeedComments(FeedModelOnMedia feed) {
        // Opens comments for the feed's URL in this activity, with the copy-menu flag decided by
        // the data manager.
        boolean showUrlCopy = dataManager.isShowMenuCopy(feed);
        showCommentByUrl(feed.getFeedContent().getUrl(), showUrlCopy);
    }

    @Override
    public void openFeedContentLink(FeedModelOnMedia feed) {
        ListUtils.openLink(appController12, this, feed.getFeedContent().getLink());
    }

    /**
     * Starts a new instance of this activity as type 9, passing the extras that
     * showCommentFragment reads.
     */
    public void openCommentScreen(FeedModelOnMedia feed, String commentTimelineUrl) {
        Intent intent = new Intent(appController12, OnMediaActivityNew.class);
        intent.putExtra("type_fragment", 9);
        intent.putExtra("data", feed.getFeedContent().getUrl());
        intent.putExtra("feeds_data", feed);
        intent.putExtra("show_preview", true);
        intent.putExtra("row_id", commentTimelineUrl);
        intent.putExtra("show_menu_copy", dataManager.isShowMenuCopy(feed));
        openActivity(intent, true);
    }

    /**
     * Starts a new instance as type 15 with the extras that showReplyCommentFragment reads.
     */
    public void openReplyScreen(FeedModelOnMedia feed, String replyUrl, String commentTimelineUrl) {
        Intent intent = new Intent(appController12, OnMediaActivityNew.class);
        intent.putExtra("type_fragment", 15);
        intent.putExtra("url_sub_comment", replyUrl);
        intent.putExtra("data", feed.getFeedContent().getUrl());
        intent.putExtra("row_id", commentTimelineUrl);
        openActivity(intent, true);
    }

    /**
     * Opens the image browser in multiple-pick mode, limited to 10 images and preselected with the
     * given list. The result returns through onActivityResult under request code 1016.
     */
    public void pickImages(ArrayList<String> listSelectedImage) {
        Intent mediaIntent = new Intent(getApplicationContext(), ImageBrowserActivity.class);
        mediaIntent.putExtra("param_action", "action.MULTIPLE_PICK");
        mediaIntent.putExtra("show_take_and_gallery", 0);
        mediaIntent.putExtra("max_images", 10);
        mediaIntent.putExtra("show_icon_camera", true);
        mediaIntent.putExtra("list_image_selected", listSelectedImage);
        setActivityForResult(true);
        startActivityForResult(mediaIntent, 1016);
    }

    public void setFilePickerListener(FilePickerListener listener) {
        // The listener must be non-null, because its hashCode is read for this log line before it
        // is stored.
        Logger.debug(TAG, "mThreadId setFilePickerListener " + listener.hashCode());
        filePickerListener = listener;
    }

    /**
     * Shows the status bar for the home screen and hides it otherwise.
     */
    public void toggleHomeDiscoveryToolbar(boolean homeMode) {
        if (homeMode) {
            showStatusBar();
        } else {
            hideStatusBar();
        }
    }

    public void notifyCommentAction(FeedAction action) {
        if (commentFragment != null) {
            commentFragment.updateFeedAction(action);
        }
    }
}
