/*
 * Plays one page of stories inside a StoryPlayer host. The list arrives as fragment arguments, and
 * a progress view steps through its items, reporting each one to onPageChanged, which binds it:
 * images load with Glide, videos play in one shared ExoPlayer. Touch handlers on the image and
 * video views pause on press, treat a short press as a tap that moves back or forward by screen
 * half, and treat an upward swipe as a request to reply. Reply, viewer-list and options overlays
 * pause playback while open and resume it afterwards. posMyStory selects the current item,
 * isPlaying holds the user's pause choice, and allowToResumeTimeProgress decides whether onResume
 * may restart playback.
 */
package storyview.ui;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPopupHelper;
import androidx.appcompat.widget.PopupMenu;
import androidx.fragment.app.FragmentManager;
import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;
import androidx.media3.common.util.Util;
import androidx.media3.datasource.DefaultDataSourceFactory;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.source.ProgressiveMediaSource;
import androidx.viewbinding.ViewBinding;

import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.tallaren.superapp.R;
import com.tallaren.superapp.adapter.PreviewImageAdapter;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.base.utils.DateTimeUtils;
import com.tallaren.superapp.business.ContactBusiness;
import com.tallaren.superapp.business.MessageBusiness;
import com.tallaren.superapp.business.ReengAccountBusiness;
import com.tallaren.superapp.business.SettingBusiness;
import com.tallaren.superapp.common.api.http.HttpCallBack;
import com.tallaren.superapp.database.model.ThreadMessage;
import com.tallaren.superapp.databinding.FragmentStoryPlayerBinding;
import com.tallaren.superapp.helper.LogAppHelper;
import com.tallaren.superapp.newui.base.BaseFragmentNew;
import com.tallaren.superapp.newui.customview.DialogReplyStory;
import com.tallaren.superapp.newui.customview.OttDialogStoryViewerList;
import com.tallaren.superapp.newui.eventbus.StoryReplyDialogDismissEvent;
import com.tallaren.superapp.restful.api.PhoneApi;
import com.tallaren.superapp.ui.photoview.PhotoViewAttacher;

import java.util.ArrayList;
import java.util.Objects;

import preference.StoryViewManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import storyview.model.StoryModel;

@SuppressLint("UnsafeOptInUsageError")
public class StoryPlayerFragment extends BaseFragmentNew implements StoryPlayerProgressView.StoryPlayerListener {
    /**
     * View binding inflated in onCreateView; every UI update in the fragment goes through it, so
     * it must be set before any listener or callback here runs.
     */
    FragmentStoryPlayerBinding binding;
    /**
     * One player per fragment, created in onCreateView and reused for every video item of the
     * page, since each bind stops and re-prepares it; released in onDestroy.
     */
    private ExoPlayer simpleExoPlayer;
    /**
     * Time of the last press; on release the elapsed time separates a tap (under 200 ms) from a
     * hold.
     */
    private long timeStartPressingScreen = 0;
    /**
     * Items of this page, read from the "stories" argument; posMyStory indexes into it.
     */
    private ArrayList<StoryModel> stories;
    private StoryPlayer storyPlayer;
    /**
     * Index of the item currently shown within stories, set only in onPageChanged; every pause,
     * resume and reply path reads the current item's type through it.
     */
    private int posMyStory = 0;
    private boolean isMuted = false;
    /**
     * The user's choice from the pause button, not the player's actual state: holds, menus and the
     * reply event restore playback only when it is true, and each page change sets it back to
     * true.
     */
    private boolean isPlaying = true;
    /**
     * True while a video is buffering, and onPauseClick ignores a pause request during that time;
     * image items clear it as soon as their load request is issued.
     */
    private boolean isLoading = true;
    /**
     * Whether onResume may restart the player and progress. Opening a reply or viewer dialog
     * clears it; a finished image load, a video reaching READY under the reply-dialog condition,
     * or a dialog close sets it again.
     */
    private boolean allowToResumeTimeProgress = false;
    private StoryViewManager storyPreference;
    private ApplicationController mApplication;
    private MessageBusiness mMessageBusiness;
    private ContactBusiness mContactBusiness;
    /**
     * Y coordinate of the last press on the video view, compared on release to detect an upward
     * swipe.
     */
    float mLastTouchY;
    private boolean isSwipeUp = false;
    private PopupMenu popupMenu;
    /**
     * Thread of the first story's owner, set in onCreateView only for others' stories; the others'
     * menu uses its id for the silent-thread check.
     */
    private ThreadMessage mThreadMessage;
    Dialog dialogConfirm;
    /**
     * Most recently created reply dialog, also read by the player's READY handler.
     */
    private DialogReplyStory dialogReply;
    /**
     * Checked by the owner menu's dismiss listener before resuming; reset to false on each page
     * change.
     */
    private boolean checkDialog;
    private int mThreadId;
    private ReengAccountBusiness mReengAccountBusiness;
    /**
     * Number of pages in the host; together with position it decides whether a forward move goes
     * to the next page or finishes the activity.
     */
    private int storyNumber = 0;
    /**
     * Index of this fragment's page in the host, passed to goToPage as position - 1 or position +
     * 1. It is not the item index, which is posMyStory.
     */
    private int position = 0;

    // Mark story as viewed
    private void markStoryViewed(String id) {
        // Reports the view to the server. Only success is handled, and only to log an event, so a
        // failed call changes nothing here; the local viewed record is kept separately by
        // storyPreference in onPageChanged.
        PhoneApi.getInstance().markViewStoryItem(id, new HttpCallBack() {
            @Override
            public void onSuccess(String response) {
                LogAppHelper.getInstance().logApp("EVENT_SEEN_STORY");
            }
        });
    }

    // Handle story touch
    private boolean handleStoryTouch(String storyType, MotionEvent motionEvent) {
        // Handle story touch actions
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            // Pause story when user touches the screen
            timeStartPressingScreen = System.currentTimeMillis();
            // Only this video path records the start Y; image touches detect swipes through
            // onActionMove instead.
            mLastTouchY = motionEvent.getY();
            // Images are timed by the progress bar alone, so pausing it is enough. Videos stop the
            // player, and the player listener then pauses the bar. Both fade the top and bottom
            // overlays out while the finger is down.
            if (storyType.equals("TYPE_IMAGE")) {
                // Story type is image
                binding.progressBarView.pauseProgress();
                binding.topLayout.animate().alpha(0f).setDuration(500);
                binding.bottomLayout.animate().alpha(0f).setDuration(500);
            } else if (storyType.equals("TYPE_VIDEO")) {
                // Story type is video
                simpleExoPlayer.setPlayWhenReady(false);
                binding.topLayout.animate().alpha(0f).setDuration(500);
                binding.bottomLayout.animate().alpha(0f).setDuration(500);
            }
            // Returning true for the press keeps this view receiving the rest of the gesture.
            return true;
        } else if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            // Navigate to next or previous page when user releases the screen quickly or long press
            long timeStopPressingScreen = System.currentTimeMillis() - timeStartPressingScreen;
            // Vertical travel since the press, negative when the finger moved up.
            float touchOffsetX = motionEvent.getY() - mLastTouchY;
            float threshold = 300f;

            // A swipe up needs more than 300 px of upward travel. A press at y=900 released at
            // y=500 gives -400 + 300 = -100, below zero, so it counts; a release at y=700 gives
            // 100 and falls through to the tap or hold checks.
            if (touchOffsetX + threshold < 0) {
                // Swipe up
                if (!stories.get(posMyStory).isMyStory()) {
                    // Own stories open no reply dialog; the swipe then only restores the overlays,
                    // and the video stays paused from the press.
                    showReplyDialog();
                }
                binding.topLayout.animate().alpha(1f).setDuration(500);
                binding.bottomLayout.animate().alpha(1f).setDuration(500);
            } else if (timeStopPressingScreen < 200) {
                // Tap
                float halfWidth = ScreenUtils.getScreenWidth() / 2f;
                int currentItemIndex = binding.progressBarView.getCurrentPlayingIndex();
                if (motionEvent.getX() < halfWidth) {
                    // Tap on the left side of the screen
                    if (currentItemIndex == 0) {
                        // At the first item, going back changes to the previous page, except on
                        // the first page, where the first item restarts instead.
                        if (position == 0) {
                            binding.progressBarView.setStoryPageAnimating(0);
                        } else storyPlayer.goToPage(position - 1);
                    } else binding.progressBarView.setStoryPageAnimating(currentItemIndex - 1);
                } else {
                    // Tap on the right side of the screen
                    if (currentItemIndex < stories.size() - 1)
                        binding.progressBarView.setStoryPageAnimating(currentItemIndex + 1);
                    else {
                        // Past the last item the host moves to the next page, or closes on the
                        // last page; for example, position 2 with storyNumber 3 finishes.
                        if (position < storyNumber - 1) storyPlayer.goToPage(position + 1);
                        else storyPlayer.finish();
                    }
                }
                // Show story UI elements again after tap
                binding.topLayout.animate().alpha(1f).setDuration(500);
                binding.bottomLayout.animate().alpha(1f).setDuration(500);
            } else {
                // Resume story after holding the screen for 200ms
                if (storyType.equals("TYPE_IMAGE")) {
                    // A hold of 200 ms or more only resumes, and only if the user had not paused
                    // with the button; it never navigates.
                    if (isPlaying) binding.progressBarView.resumeProgress();
                    else binding.progressBarView.pauseProgress();
                    binding.topLayout.animate().alpha(1f).setDuration(500);
                    binding.bottomLayout.animate().alpha(1f).setDuration(500);
                    return true;
                } else if (storyType.equals("TYPE_VIDEO")) {
                    // For video, the stored choice is handed to the player directly.
                    simpleExoPlayer.setPlayWhenReady(isPlaying);
                    binding.topLayout.animate().alpha(1f).setDuration(500);
                    binding.bottomLayout.animate().alpha(1f).setDuration(500);
                }
            }
            return true;
        }

        // Other actions, such as moves, are not consumed.
        return false;
    }

    // Initialize story progress bar
    private void initStoryProgress() {
        // Does nothing for a null or empty list, so no touch or button listeners are bound in that
        // case.
        if (stories != null && stories.size() > 0) {
            binding.progressBarView.setStoryModels(stories);
            binding.progressBarView.setStoryPlayerListener(StoryPlayerFragment.this);
            // The starting item comes from the host intent's "index" extra, defaulting to 0, and
            // every fragment of this host reads the same extra.
            int index = storyPlayer.getIntent().getIntExtra("index", 0);
            binding.progressBarView.setStoryPageAnimating(index);
            // Touch and button listeners are bound only after the progress view has its models and
            // listener.
            bindVideoTouch();
            bindControlButtons();
        }
    }

    // Show dialog to view story viewers
    private void showViewerList(StoryModel storyModel, View v) {
        // Clearing the flag first keeps onResume from restarting playback while the viewer list is
        // open; onOverlayDialogClosed sets it again.
        allowToResumeTimeProgress = false;
        pausePlayback(storyModel.getType());
        OttDialogStoryViewerList dialogViewer = OttDialogStoryViewerList.Companion.newInstance(storyModel);
        dialogViewer.setOnCloseDialogListener(this::onOverlayDialogClosed);
        dialogViewer.show(storyPlayer.getSupportFragmentManager(), dialogViewer.getTag());
    }

    // Handle reply button click
    private void onReplyButtonClick(View v) {
        showReplyDialog();
    }

    // Handle video pause button click
    private void onPauseClick(View v) {
        // A pause is ignored while a video is still loading; resuming is always allowed. The icon
        // shows the action the next tap will perform.
        if (isPlaying) {
            if (!isLoading) {
                pausePlayback(stories.get(posMyStory).getType());
                binding.btnPause.setImageResource(R.drawable.ic_play_new_white);
            }
        } else {
            resumePlayback(stories.get(posMyStory).getType());
            binding.btnPause.setImageResource(R.drawable.icon_pause_movies);
        }
        isPlaying = !isPlaying;
    }

    // Handle video mute button click
    private void onMuteClick(float currentVolume, View v) {
        // Muting sets the player volume to 0. Unmuting restores the volume captured in
        // bindControlButtons, not any volume set later.
        if (!isMuted) {
            // Mute
            isMuted = true;
            binding.btnMute.setImageResource(R.drawable.ic_mute_new);
            simpleExoPlayer.setVolume(0f);
        } else {
            // Unmute
            isMuted = false;
            binding.btnMute.setImageResource(R.drawable.ic_unmute_new);
            simpleExoPlayer.setVolume(currentVolume);
        }
    }

    // Handle video interaction
    private boolean onVideoTouch(View v, MotionEvent motionEvent) {
        // Video touches share the generic handler; image touches go through the listener set on
        // storyImage in onCreateView.
        return handleStoryTouch("TYPE_VIDEO", motionEvent);
    }

    // Bind data to story item UI
    private void bindStory(StoryModel storyModel) {
        // Skips binding entirely once the host activity is destroyed.
        if (!storyPlayer.isDestroyed()) {
            // Progress stays paused and the spinner visible until the image or video reports it is
            // ready; any video from the previous item is stopped and the image cleared so the old
            // item does not show through.
            binding.progressBarView.pauseProgress();
            binding.contentLoadingIndicator.setVisibility(View.VISIBLE);
            if (simpleExoPlayer.isPlaying()) simpleExoPlayer.stop();
            binding.storyImage.setImageResource(0);

            binding.storyContent.setText(storyModel.getContent());
            // Comparing the owner number with the signed-in account's number shows exactly one of
            // the two buttons: reply for others' stories, viewer list for one's own.
            binding.loutBtnShowResponder.setVisibility(storyModel.getOwnerNumber().equals(mApplication.getReengAccountBusiness().getJidNumber()) ? View.GONE : View.VISIBLE);
            binding.loutBtnShowViewer.setVisibility(!storyModel.getOwnerNumber().equals(mApplication.getReengAccountBusiness().getJidNumber()) ? View.GONE : View.VISIBLE);

            // Only others' stories are reported to the server as viewed.
            if (!storyModel.isMyStory()) {
                markStoryViewed(storyModel.getId());
            }
            binding.tvStoryViewCount.setText(String.valueOf(storyModel.getViewCount()));
            // Listeners are rebound for each item so the viewer list opens for the item being
            // shown.
            binding.loutBtnShowViewer.setOnClickListener(v -> showViewerList(storyModel, v));
            binding.loutBtnShowResponder.setOnClickListener(this::onReplyButtonClick);

            switch (storyModel.getType()) {
                // Handle different story types (image/video)
                case "TYPE_IMAGE":
                    binding.storyImage.setVisibility(View.VISIBLE);
                    binding.storyVideo.setVisibility(View.GONE);
                    binding.storyImage.setScaleType(ImageView.ScaleType.CENTER_CROP);

                    // Target that draws the bitmap and picks the scale type from its shape: a
                    // 1920x1080 landscape bitmap is shown whole with CENTER_INSIDE, while a
                    // 1080x1920 portrait one fills the view with CENTER_CROP.
                    CustomTarget imageTarget = new CustomTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            binding.storyImage.setImageBitmap(resource);
                            PreviewImageAdapter.ImageClickListener imageClickListener = () -> onImageClicked();
                            PhotoViewAttacher.OnPhotoTapListener photoTapListener = new PhotoViewAttacher.OnPhotoTapListener() {
                                @Override
                                public void onOutsidePhotoTap() {
                                    if (imageClickListener != null) {
                                        imageClickListener.onClickImage();
                                    }
                                }

                                @Override
                                public void onPhotoTap(View view, float x, float y) {
                                    if (imageClickListener != null) {
                                        imageClickListener.onClickImage();
                                    }
                                }
                            };
                            binding.storyImage.setOnPhotoTapListener(photoTapListener);
                            if (resource.getWidth() > resource.getHeight()) {
                                binding.storyImage.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                            } else {
                                binding.storyImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                            }
                            binding.storyImage.requestLayout();
                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {
                        }

                        private void onImageClicked() {
                        }
                    };
                    Glide.with(this).clear(imageTarget);

                    // Both outcomes hide the spinner and resume the progress bar, so a failed
                    // image still advances once its time runs out; returning false lets Glide go
                    // on to deliver the result to imageTarget.
                    Glide.with(this).asBitmap().load(storyModel.getMediaUrl()).addListener(new RequestListener<Bitmap>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException exception, Object model, Target<Bitmap> target, boolean isFirstResource) {
                            binding.contentLoadingIndicator.setVisibility(View.GONE);
                            binding.progressBarView.resumeProgress();
                            allowToResumeTimeProgress = true;
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                            binding.contentLoadingIndicator.setVisibility(View.GONE);
                            binding.progressBarView.resumeProgress();
                            allowToResumeTimeProgress = true;
                            return false;
                        }
                    }).into(imageTarget);

                    // Set as soon as the request is issued, before the image arrives, so the pause
                    // button works for images at once.
                    isLoading = false;

                    break;
                case "TYPE_VIDEO":
                    binding.storyImage.setVisibility(View.GONE);
                    binding.storyVideo.setVisibility(View.VISIBLE);

                    // Each video item builds a fresh progressive source from its media URL and
                    // re-prepares the shared player.
                    DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(storyPlayer, Util.getUserAgent(storyPlayer, null));
                    ProgressiveMediaSource mediaSource = new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(MediaItem.fromUri(Uri.parse(storyModel.getMediaUrl())));
                    simpleExoPlayer.prepare(mediaSource);
                    simpleExoPlayer.setPlayWhenReady(true);
                    // Looping a single item means the video never reaches its own end, so the
                    // progress bar decides when the item is done.
                    simpleExoPlayer.setRepeatMode(Player.REPEAT_MODE_ONE);
                    break;
            }
        }
    }

    @NonNull
    public static StoryPlayerFragment newInstance(ArrayList stories, int position, int storyNumber) {
        // Elements of stories must be Parcelable to be stored here and read back in onCreateView;
        // position is the page index and storyNumber the page count.
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("stories", stories);
        bundle.putInt("position", position);
        bundle.putInt("storyNumber", storyNumber);
        StoryPlayerFragment storyPlayerFragment = new StoryPlayerFragment();
        storyPlayerFragment.setArguments(bundle);
        return storyPlayerFragment;
    }

    // Show input dialog for replying to the story
    private void showReplyDialog() {
        // pause video and calculate progress when swipe up to show input reply layout
        allowToResumeTimeProgress = false;
        // Pausing before the dialog opens keeps the progress bar from running out behind it.
        pausePlayback(stories.get(posMyStory).getType());
        // show input reply layout
        dialogReply = new DialogReplyStory();
        dialogReply.setStory(stories.get(posMyStory));
        dialogReply.setStoryOwnerName(stories.get(posMyStory).getOwnerName());
        dialogReply.setStoryOwnerNumber(stories.get(posMyStory).getOwnerNumber());
        // The dialog gets a readable type label; any type other than TYPE_IMAGE is labelled as
        // video.
        if (stories.get(posMyStory).getType().equals("TYPE_IMAGE"))
            dialogReply.setStoryType("Image");
        else
            dialogReply.setStoryType("Video");
        dialogReply.setStoryThumbUrl(stories.get(posMyStory).getThumbUrl());
        // Closing goes through onOverlayDialogClosed, which resumes whether or not the user had
        // paused.
        dialogReply.setOnCloseDialogListener(this::onOverlayDialogClosed);
        dialogReply.show(storyPlayer.getSupportFragmentManager(), dialogReply.getTag());
        binding.topLayout.animate().alpha(1f).setDuration(500);
        binding.bottomLayout.animate().alpha(1f).setDuration(500);
    }

    private void pausePlayback(String storyType) {
        // A type other than TYPE_IMAGE or TYPE_VIDEO matches no case and leaves playback as it is;
        // for video both the bar and the player are paused so they stay in step.
        switch (storyType) {
            case "TYPE_IMAGE":
                binding.progressBarView.pauseProgress();
                break;
            case "TYPE_VIDEO":
                binding.progressBarView.pauseProgress();
                simpleExoPlayer.setPlayWhenReady(false);
                break;
        }
    }

    /**
     * Mirror of pausePlayback; callers decide whether isPlaying allows the resume.
     */
    private void resumePlayback(String storyType) {
        switch (storyType) {
            case "TYPE_IMAGE":
                binding.progressBarView.resumeProgress();
                break;
            case "TYPE_VIDEO":
                binding.progressBarView.resumeProgress();
                simpleExoPlayer.setPlayWhenReady(true);
                break;
        }
    }

    // Bind pause and mute buttons
    private void bindControlButtons() {
        // Handle video pause interaction
        binding.btnPause.setOnClickListener(this::onPauseClick);
        // The volume is read once, when the view is created, and the lambda keeps that value for
        // every later unmute.
        float currentVolume = simpleExoPlayer.getVolume();
        binding.btnMute.setOnClickListener(v -> onMuteClick(currentVolume, v));
    }

    // Enable touch handling on the video view
    private void bindVideoTouch() {
        binding.storyVideo.setOnTouchListener(this::onVideoTouch);
    }

    // Show popup menu for viewing more options
    private void showMoreMenuForOthers(final String storyType) {
        // Playback is paused while the menu is open and resumed from both the item click and the
        // dismiss listener, each only when isPlaying is true.
        pausePlayback(storyType);
        popupMenu = new PopupMenu(storyPlayer, binding.btnMore);
        popupMenu.inflate(R.menu.popup_menu_status);
        // set text for mute or unmute action
        if (!new SettingBusiness(mApplication).checkExistInSilentThread(mThreadMessage.getId())) {
            popupMenu.getMenu().getItem(0).setTitle(R.string.mute);
        } else {
            popupMenu.getMenu().getItem(0).setTitle(R.string.unmute_status);
        }

        // MenuPopupHelper shows the same menu with icons forced on, and the menu is displayed
        // through it rather than through popupMenu.show().
        MenuPopupHelper mPopupHelper = new MenuPopupHelper(storyPlayer, (MenuBuilder) popupMenu.getMenu(), binding.btnMore);
        mPopupHelper.setForceShowIcon(true);
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                item.getItemId();
                popupMenu.dismiss();
                if (isPlaying) resumePlayback(storyType);
                return true;
            }
        });
        mPopupHelper.show();
        mPopupHelper.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (isPlaying) resumePlayback(storyType);
            }
        });
    }

    // Show popup menu for the story's owner
    private void showMoreMenuForOwner(final String storyType) {
        // The owner's menu resumes on dismiss only when checkDialog is false and the user had not
        // paused.
        pausePlayback(storyType);
        popupMenu = new PopupMenu(storyPlayer, binding.btnMore);
        popupMenu.inflate(R.menu.popup_menu_my_story);
        MenuPopupHelper mPopupHelper = new MenuPopupHelper(storyPlayer, (MenuBuilder) popupMenu.getMenu(), binding.btnMore);
        mPopupHelper.setForceShowIcon(true);
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                popupMenu.dismiss();
                return true;
            }
        });
        mPopupHelper.show();
        mPopupHelper.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (!checkDialog) {
                    if (isPlaying) resumePlayback(storyType);
                }
            }
        });
    }

    public void onOverlayDialogClosed() {
        // Called by both overlay dialogs on close; it lets onResume restart again and resumes the
        // current item.
        allowToResumeTimeProgress = true;
        resumePlayback(stories.get(posMyStory).getType());
    }

    @Override
    public void onPageChanged(int position) {
        // The parameter is the item index within this page and shadows the page field position.
        // Storing it first matters because every later handler reads the current item through
        // posMyStory.
        posMyStory = position;
        checkDialog = false;
        StoryModel storyModel = stories.get(position);
        // The owner's own stories show a fixed label instead of the owner name.
        binding.storyUserName.setText(storyModel.getOwnerNumber().equals(mApplication.getReengAccountBusiness().getJidNumber()) ? getString(R.string.my_status_new) : storyModel.getOwnerName());
        binding.storyTime.setText(DateTimeUtils.calculateTime(getResources(), storyModel.getCreatedTime()));

        // mark story is viewed
        storyPreference.markViewed(storyModel);

        // hide/show mute button
        binding.btnMute.setVisibility(Objects.equals(stories.get(posMyStory).getType(), "TYPE_IMAGE") ? View.GONE : View.VISIBLE);

        // Each new item starts playing, so the pause flag and icon are reset before binding.
        isPlaying = true;
        binding.btnPause.setImageResource(R.drawable.icon_pause_movies);
        bindStory(storyModel);
    }

    @Override
    public void playNextStory() {
        // Listener callback from the progress view: moves to the next page, or finishes the
        // activity on the last one; it never steps to another item within this page.
        if (position < storyNumber - 1) {
            storyPlayer.goToPage(position + 1);
        } else {
            storyPlayer.finish();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentStoryPlayerBinding.inflate(inflater, container, false);

        // SRC_IN tints only the spinner's drawn pixels with the fixed colour.
        binding.contentLoadingIndicator.getIndeterminateDrawable().setColorFilter(new PorterDuffColorFilter(0xFFFF5000, PorterDuff.Mode.SRC_IN));

        // Get stories from arguments
        stories = getArguments().getParcelableArrayList("stories");
        // Arguments must come from newInstance, since getArguments() is used without a null check.
        position = getArguments().getInt("position");
        storyNumber = getArguments().getInt("storyNumber");

        // The host must be a StoryPlayer, or the cast fails; goToPage, finish and the fragment
        // manager all come from it.
        storyPlayer = (StoryPlayer) requireActivity();
        // init story preference
        storyPreference = StoryViewManager.getInstance(storyPlayer);
        // init control player
        simpleExoPlayer = new ExoPlayer.Builder(storyPlayer).build();
        binding.storyVideo.setPlayer(simpleExoPlayer);
        // Keeps the progress bar in step with the video: playing resumes it and any stop pauses
        // it; buffering also shows the spinner and sets isLoading.
        simpleExoPlayer.addListener(new Player.Listener() {

            @Override
            public void onIsPlayingChanged(boolean isPlaying) {
                // This parameter shadows the isPlaying field and leaves it unchanged.
                if (isPlaying) binding.progressBarView.resumeProgress();
                else binding.progressBarView.pauseProgress();
            }

            @Override
            public void onPlaybackStateChanged(int state) {
                switch (state) {
                    case Player.STATE_BUFFERING:
                        binding.contentLoadingIndicator.setVisibility(View.VISIBLE);
                        binding.progressBarView.pauseProgress();
                        isLoading = true;
                        break;
                    case Player.STATE_READY:
                        binding.contentLoadingIndicator.setVisibility(View.GONE);
                        // On READY, progress resumes only when a reply dialog exists and
                        // getShowsDialog() returns false; otherwise it stays paused and onResume
                        // is kept from restarting it.
                        if (dialogReply != null && !dialogReply.getShowsDialog()) {
                            binding.progressBarView.resumeProgress();
                            allowToResumeTimeProgress = true;
                        } else {
                            binding.progressBarView.pauseProgress();
                            allowToResumeTimeProgress = false;
                        }
                        isLoading = false;
                        break;
                    case Player.STATE_IDLE:
                    case Player.STATE_ENDED:
                    default:
                        break;
                }
            }

        });

        mApplication = (ApplicationController) storyPlayer.getApplicationContext();
        mMessageBusiness = mApplication.getMessageBusiness();
        mContactBusiness = mApplication.getContactBusiness();

        initStoryProgress();
        if (stories != null) {
            // The first story's owner decides the menu for the whole page, so a non-null list must
            // not be empty. posMyStory is read at click time, so the menu uses the type of the
            // item shown then.
            if (Objects.equals(stories.get(0).getOwnerNumber(), mApplication.getReengAccountBusiness().getJidNumber())) {
                // show menu more of owner
                binding.btnMore.setOnClickListener(v -> showMoreMenuForOwner(stories.get(posMyStory).getType()));
            } else {
                // show menu more of others
                for (int i = 0; i < stories.size(); i++) {
                    // The thread looked up for the first story's owner is kept for the others'
                    // menu.
                    mThreadMessage = mMessageBusiness.findExistingOrCreateNewThread(stories.get(0).getOwnerNumber());
                    binding.btnMore.setOnClickListener(v -> showMoreMenuForOthers(stories.get(posMyStory).getType()));
                }
            }
        }

        // Image touches are handled by these callbacks rather than by handleStoryTouch.
        binding.storyImage.setOnStory(true);
        binding.storyImage.setOnImageStoryTouchListener(new PhotoViewAttacher.OnImageStoryTouchListener() {
            FragmentManager fragmentManager = storyPlayer.getSupportFragmentManager();

            @Override
            public void onActionDown() {
                // Each of the three callbacks does nothing when fragmentManager.F0() returns true.
                if (!fragmentManager.F0()) {
                    // Pause story when user touches the screen
                    timeStartPressingScreen = System.currentTimeMillis();
                    binding.progressBarView.pauseProgress();
                    binding.topLayout.animate().alpha(0f).setDuration(500);
                    binding.bottomLayout.animate().alpha(0f).setDuration(500);
                }
            }

            @Override
            public void onActionMove() {
                if (!fragmentManager.F0()) {
                    // Any move counts as a swipe. On others' stories it opens the reply dialog; on
                    // one's own it restores the overlays and reapplies the playback state.
                    if (!stories.get(posMyStory).isMyStory()) {
                        showReplyDialog();
                    } else {
                        binding.topLayout.animate().alpha(1f).setDuration(500);
                        binding.bottomLayout.animate().alpha(1f).setDuration(500);
                        if (isPlaying) {
                            resumePlayback(stories.get(posMyStory).getType());
                        } else {
                            pausePlayback(stories.get(posMyStory).getType());
                        }
                    }
                }
            }

            @Override
            public void onActionUp(MotionEvent motionEvent) {
                if (!fragmentManager.F0()) {
                    long timeStopPressingScreen = System.currentTimeMillis() - timeStartPressingScreen;
                    // Same 200 ms tap split and left or right navigation as handleStoryTouch, with
                    // no swipe check on release.
                    if (timeStopPressingScreen < 200) {
                        float halfWidth = ScreenUtils.getScreenWidth() / 2f;
                        int currentItemIndex = binding.progressBarView.getCurrentPlayingIndex();
                        if (motionEvent.getX() < halfWidth) {
                            // Tap on the left side of the screen
                            if (currentItemIndex == 0) {
                                if (position == 0) {
                                    binding.progressBarView.setStoryPageAnimating(0);
                                } else
                                    storyPlayer.goToPage(position - 1);
                            } else
                                binding.progressBarView.setStoryPageAnimating(currentItemIndex - 1);
                        } else {
                            // Tap on the right side of the screen
                            if (currentItemIndex < stories.size() - 1)
                                binding.progressBarView.setStoryPageAnimating(currentItemIndex + 1);
                            else {
                                if (position < storyNumber - 1)
                                    storyPlayer.goToPage(position + 1);
                                else
                                    storyPlayer.finish();
                            }
                        }
                        // Show story UI elements again after tap
                        binding.topLayout.animate().alpha(1f).setDuration(500);
                        binding.bottomLayout.animate().alpha(1f).setDuration(500);
                    } else {
                        // After a hold the bar resumes only if the user had not paused; otherwise
                        // it stays paused from onActionDown.
                        if (isPlaying)
                            binding.progressBarView.resumeProgress();

                        binding.topLayout.animate().alpha(1f).setDuration(500);
                        binding.bottomLayout.animate().alpha(1f).setDuration(500);
                    }
                }
            }
        });

        binding.storyImage.init();

        // The close button finishes the whole host activity, not only this page.
        binding.btnFinish.setOnClickListener(view -> storyPlayer.finish());

        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The player and progress view are released with the fragment, not with its view.
        simpleExoPlayer.stop();
        simpleExoPlayer.release();
        binding.progressBarView.release();
    }

    @Override
    public void onPause() {
        super.onPause();
        // pause video
        simpleExoPlayer.setPlayWhenReady(false);
        binding.progressBarView.pauseProgress();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReplyDialogDismiss(StoryReplyDialogDismissEvent event) {
        // Runs on the main thread when a StoryReplyDialogDismissEvent is posted; unlike
        // onOverlayDialogClosed, it respects the user's pause choice.
        if (isPlaying) {
            resumePlayback(stories.get(posMyStory).getType());
            allowToResumeTimeProgress = true;
        } else pausePlayback(stories.get(posMyStory).getType());
    }

    @Override
    public void onResume() {
        super.onResume();
        // resume video to continue to display the progress bar
        if (allowToResumeTimeProgress) {
            simpleExoPlayer.setPlayWhenReady(true);
            binding.progressBarView.resumeProgress();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The check keeps repeated onStart calls from registering the fragment twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public ViewBinding setViewBinding() {
        // Assigns a new binding without a parent to the same field onCreateView uses, so whichever
        // of the two runs later owns the field.
        binding = FragmentStoryPlayerBinding.inflate(getLayoutInflater());
        return binding;
    }

    @Override
    public String getName() {
        return null;
    }

    @Override
    public int getResIdView() {
        return 0;
    }

}
