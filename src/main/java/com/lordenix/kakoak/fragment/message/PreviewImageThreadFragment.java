/*
 * Shows every image message of one chat thread in a swipeable full-screen pager, opened at the
 * image the caller picked, under an action bar with back, download, share and menu actions. The
 * factory methods put the thread id and image path into the arguments. onCreateView then inflates
 * the layout, finds the views, builds the ordered path list from the message manager, picks the
 * start page and finally wires the listeners. The pager, the counter and every action share
 * imagePaths and messageImages. Actions find the message behind the current page by comparing
 * paths. Tapping a photo fades the action bar in or out, and the animation listeners set its
 * visibility.
 */
package com.lordenix.kakoak.fragment.message;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.lordenix.kakoak.activity.BaseSlidingFragmentActivity;
import com.lordenix.kakoak.activity.ChooseContactActivity;
import com.lordenix.kakoak.activity.PreviewImageActivity;
import com.lordenix.kakoak.adapter.ImagePagerAdapter;
import com.lordenix.kakoak.api.MessageManager;
import com.lordenix.kakoak.app.ApplicationController;
import com.lordenix.kakoak.callback.AppManager;
import com.lordenix.kakoak.database.constant.MessageConstants;
import com.lordenix.kakoak.database.model.ChatMessage;
import com.lordenix.kakoak.database.model.ChatThread;
import com.lordenix.kakoak.helper.DialogHelper;
import com.lordenix.kakoak.helper.FileProviderHelper;
import com.lordenix.kakoak.helper.ServerConfig;
import com.lordenix.kakoak.module.share.ShareHelper;
import com.lordenix.kakoak.util.Logger;
import com.tallaren.superapp.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

public class PreviewImageThreadFragment extends Fragment implements View.OnClickListener, AppManager.IconClickListener {
    private final static String TAG = PreviewImageThreadFragment.class.getSimpleName();
    /**
     * Set only in onAttach, and only when the host is a BaseSlidingFragmentActivity; it stays null
     * otherwise, which is why onClick checks it.
     */
    private PreviewImageActivity activity;
    private ApplicationController application;
    private MessageManager messageManager;
    private View actionBarView, backButton, downloadButton, shareButton;
    private ViewPager viewPager;
    private TextView titleView, counterView;
    /**
     * True while a tap has hidden the action bar. hideControls and showControls flip it at once,
     * before any animation ends, so the next tap always takes the opposite branch.
     */
    private boolean hidden = false;
    private Animation showAnimation, hideAnimation;
    /**
     * Paths in pager order. Each entry is a local file path when that file exists, otherwise the
     * image base URL plus the message's relative path. Page i shows imagePaths.get(i).
     */
    private ArrayList<String> imagePaths;
    /**
     * Size of imagePaths, refreshed by showImageAt and used by updateCounter as the total.
     */
    private int imageCount;
    private String currentImage;
    private String linkImage;
    /**
     * Created by the first showImageAt and reused on later calls.
     */
    private ImagePagerAdapter imageAdapter;
    private int threadMessageId;
    private ChatThread thread;
    /**
     * Image messages of the thread, searched to find the ChatMessage behind the current page for
     * download, share, forward and delete.
     */
    private ArrayList<ChatMessage> messageImages;

    /**
     * The argument keys written here must match the ones loadImages reads back.
     */
    public static PreviewImageThreadFragment newInstance(int threadMessageId, String currentImage) {
        PreviewImageThreadFragment previewImageFragment = new PreviewImageThreadFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("thread_message_id", threadMessageId);
        bundle.putString("current_image", currentImage);
        previewImageFragment.setArguments(bundle);
        return previewImageFragment;
    }

    /**
     * Like newInstance, but also stores linkImage, which loadImages accepts as a start-page match
     * when currentImage is not a local file.
     */
    public static PreviewImageThreadFragment newInstanceWithLink(int threadMessageId, String currentImage, String linkImage) {
        PreviewImageThreadFragment previewImageFragment = new PreviewImageThreadFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("thread_message_id", threadMessageId);
        bundle.putString("current_image", currentImage);
        bundle.putString("link_image", linkImage);
        previewImageFragment.setArguments(bundle);
        return previewImageFragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof BaseSlidingFragmentActivity) {
            activity = (PreviewImageActivity) context;
            application = (ApplicationController) activity.getApplication();
            messageManager = application.getMessageManager();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger.d(TAG, "onResume");
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        // Dismisses any dialog shown through the shared DialogHelper so that it does not outlive
        // the visible fragment.
        DialogHelper.getInstance().dismissDialog();
        super.onStop();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The order of calls matters. initViews must run before loadImages, which writes the title
        // and sets the pager adapter. It must also run before setListeners, which attaches
        // listeners to the animations that initViews loads.
        View rootView = inflater.inflate(R.layout.activity_preview_image, container, false);
        activity.setStatusBarBackground(true);
        initViews(rootView);
        loadImages(savedInstanceState);
        setListeners();
        return rootView;
    }

    private void initViews(View viewRoot) {
        actionBarView = viewRoot.findViewById(R.id.ab_preview_image);
        titleView = (TextView) viewRoot.findViewById(R.id.ab_preview_image_title);
        counterView = (TextView) viewRoot.findViewById(R.id.ab_preview_image_counter);
        viewPager = (ViewPager) viewRoot.findViewById(R.id.preview_image_view_pager);
        backButton = viewRoot.findViewById(R.id.ab_preview_image_back_btn);
        downloadButton = viewRoot.findViewById(R.id.ab_download_btn);
        shareButton = viewRoot.findViewById(R.id.img_ab_share);

        // Download and share are hidden when the activity's onToggleScreen returns true and shown
        // otherwise.
        if (activity.onToggleScreen()) {
            downloadButton.setVisibility(View.GONE);
            shareButton.setVisibility(View.GONE);
        } else {
            downloadButton.setVisibility(View.VISIBLE);
            shareButton.setVisibility(View.VISIBLE);
        }

        showAnimation = AnimationUtils.loadAnimation(application, R.anim.fade_in);
        hideAnimation = AnimationUtils.loadAnimation(application, R.anim.fade_out);
        viewRoot.findViewById(R.id.layout_preview_image).setBackgroundColor(ContextCompat.getColor(application, com.brirodor.R.color.black));
    }

    /**
     * The arguments take precedence; savedInstanceState is read only when no arguments were set.
     * An unknown thread id finishes the activity and leaves the pager empty.
     */
    private void loadImages(Bundle savedInstanceState) {
        if (getArguments() != null) {
            threadMessageId = getArguments().getInt("thread_message_id");
            currentImage = getArguments().getString("current_image");
            linkImage = getArguments().getString("link_image");
        } else if (savedInstanceState != null) {
            threadMessageId = savedInstanceState.getInt("thread_message_id");
            currentImage = savedInstanceState.getString("current_image");
            linkImage = savedInstanceState.getString("link_image");
        }
        thread = messageManager.getThread(threadMessageId);
        if (thread == null) {
            activity.finish();
            return;
        }
        messageImages = messageManager.getMessagesByThread(String.valueOf(threadMessageId), true);
        imagePaths = new ArrayList<>();
        // Each message adds at most one entry. A message with no local file and an empty relative
        // path is skipped, so this list can be shorter than messageImages.
        for (ChatMessage messageImage : messageImages) {
            if (new File(messageImage.getFilePath()).exists()) {
                imagePaths.add(messageImage.getFilePath());
            } else if (!TextUtils.isEmpty(messageImage.getRelativePath()))
                imagePaths.add(ServerConfig.getInstance(application).getImageBaseUrl() + messageImage.getRelativePath());
        }

        // for thread type 3, also add the thread's own image messages that are not listed yet
        if (thread.getType() == 3 &&
                thread.getMessages() != null) {
            for (ChatMessage message : thread.getMessages()) {
                if (message.getType() == MessageConstants.MessageType.image && message.getFilePath() != null)
                    if (!imagePaths.contains(message.getFilePath())) {
                        if (new File(message.getFilePath()).exists()) {
                            // Entries are inserted at the front, so the reverse below moves them
                            // to the end. Example: messageImages yields [A, B] and the thread adds
                            // C, giving [C, A, B], which reverses to [B, A, C].
                            imagePaths.add(0, message.getFilePath());
                        } else if (!TextUtils.isEmpty(message.getRelativePath())) {
                            imagePaths.add(0, ServerConfig.getInstance(application).getImageBaseUrl() + message.getRelativePath());
                        }
                    }
            }
        }

        Collections.reverse(imagePaths);
        imageCount = imagePaths.size();
        if (currentImage != null) {
            // When the chosen image is not a local file, linkImage also counts as a match, because
            // the list may hold the URL form of that image. Example: currentImage names a missing
            // file and linkImage equals imagePaths[2], so page 2 opens.
            boolean autoSaveImage = !new File(currentImage).exists();
            // If no paths were found, the chosen image alone is shown as a one-page pager.
            if (imagePaths.isEmpty()) {
                imagePaths.add(currentImage);
                imageCount = imagePaths.size();
            }
            for (int i = 0; i < imageCount; i++) {
                if ((autoSaveImage && linkImage != null && linkImage.equals(imagePaths.get(i))) || currentImage.equals(imagePaths.get(i))) {
                    titleView.setText(thread.getName());
                    showImageAt(i);
                    return;
                }
            }
        }

        // Reached when currentImage is null or matches no entry; the pager opens at the first
        // page.
        titleView.setText(thread.getName());
        showImageAt(0);
    }

    /**
     * currentIndex is zero-based. For index 2 of 5 images the counter reads "3/5 " followed by the
     * image label string.
     */
    private void updateCounter(int currentIndex) {
        String count = currentIndex + 1 + "/" + imageCount + " " + getResources().getString(R.string.message_image);
        counterView.setText(count);
    }

    /**
     * Called once at load and again after each delete. An empty list finishes the activity.
     * Otherwise a negative index, such as the one passed after deleting the first page, is clamped
     * to 0. The tap listener is set again on every call.
     */
    private void showImageAt(int index) {
        if (imagePaths == null) imagePaths = new ArrayList<>();
        imageCount = imagePaths.size();
        if (imageCount <= 0) {
            activity.finish();
        } else {
            if (index < 0) index = 0;
            updateCounter(index);
            if (imageAdapter == null) {
                imageAdapter = new ImagePagerAdapter(application, imagePaths);
                imageAdapter.setPhotoTapEnabled(true);
                viewPager.setAdapter(imageAdapter);
                viewPager.setCurrentItem(index);
            } else {
                // The existing adapter gets the updated list and is notified, so after a delete
                // the pager keeps the same adapter instance.
                imageAdapter.setImagePaths(imagePaths);
                imageAdapter.notifyDataSetChanged();
                viewPager.setCurrentItem(index);
            }
            imageAdapter.setOnPhotoTapListener(new ImagePagerAdapter.OnPhotoTapListener() {
                @Override
                public void onPhotoTap() {
                    if (hidden) showControls();
                    else hideControls(true);
                }
            });
        }
    }

    @Override
    public void onClick(View v) {
        // Clicks are ignored once the host is gone or finishing.
        if (activity == null || activity.isFinishing())
            return;
        switch (v.getId()) {
            case R.id.ab_preview_image_back_btn:
                activity.onBackPressed();
                break;
            case R.id.ab_download_btn:
                // Nothing is downloaded when the current page has no matching message.
                ChatMessage message = getCurrentMessageImage();
                if(message != null) {
                    FileProviderHelper.downloadImage(activity,application, message);
                }
                break;
            case R.id.img_ab_share:
                if (ApplicationController.getInstance().getAccountManager().isLoggedIn()) {
                    activity.showLoginPopup();
                } else {
                    ChatMessage mSMessage = getCurrentMessageImage();
                    if(mSMessage != null) {
                        mSMessage.setSelected(true);
                        ShareHelper shareHelper = new ShareHelper(activity, mSMessage);
                        shareHelper.setShareType(6);
                        shareHelper.setTitle(activity.getString(R.string.share));
                        shareHelper.share();
                    }
                }
                break;
            default:
                break;
        }
    }
    /**
     * Dispatches menu ids to actions on the image at the current pager position. Unlisted ids are
     * ignored, and 247 only logs.
     */
    @Override
    public void onIconClickListener(View view, Object entry, int menuId) {
        int currentItem = viewPager.getCurrentItem();
        String path = imagePaths.get(currentItem);
        Logger.i(TAG,"onIconClickListener-> mViewPager.getCurrentItem: " + currentItem + " path: " + path);
        switch (menuId) {
            case 231:
                forwardCurrentImage();
                break;
            case 220:
                shareImage(path);
                break;
            case 221:
                activity.onProfileClick(path);
                break;
            case 222:
                activity.cropImage(path, threadMessageId);
                break;
            case 223:
                deleteCurrentImage();
                break;
            case 247: {
                Logger.d(TAG,"onIconClickListener PostSocial: ");
                break;
            }
            default:
                break;
        }
    }

    private void forwardCurrentImage()
    {
        ChatMessage currentMessageImage = getCurrentMessageImage();
        if (currentMessageImage != null)
            openChooseContact(currentMessageImage);
    }

    /**
     * Finds the message for the current page by trying each message's local file path, then its
     * base URL plus relative path; these are the same two forms loadImages produces. Returns null
     * when the path is empty, messageImages is empty or nothing matches, for example a page that
     * came only from currentImage.
     */
    private ChatMessage getCurrentMessageImage()
    {
        String path = imagePaths.get(viewPager.getCurrentItem());
        Logger.i(TAG,"getCurrentMessageImage: " + path);
        if(TextUtils.isEmpty(path) || messageImages.isEmpty())
        {
            return null;
        }
        for(ChatMessage message: messageImages)
        {
            if(message.getFilePath().equals(path)) return message;
            if(!TextUtils.isEmpty(message.getRelativePath()))
            {
                String msgPath = ServerConfig.getInstance(application).getImageBaseUrl() + message.getRelativePath();
                if(msgPath.equals(path)) return message;
            }
        }
        return null;
    }

    /**
     * The read-URI-permission flag lets the receiving app open the content URI built by
     * FileProviderHelper.
     */
    private void shareImage(String path){
        Uri uri = FileProviderHelper.getUriForFile(application, new File(path));
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("image/*");
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(shareIntent);
    }

    /**
     * Passes the message and the thread type to ChooseContactActivity. The result returns to the
     * activity under request code 26, the same value sent as action_type.
     */
    private void openChooseContact(ChatMessage message) {
        Intent i = new Intent(application, ChooseContactActivity.class);
        i.putExtra("action_type", 26);
        i.putExtra("thread_type", thread.getType());
        i.putExtra("reeng_message", message);
        activity.openActivityForResult(i, 26, true);
    }

    /**
     * Removes the image from the path list, from the thread's messages and from messageImages,
     * deletes it through the message manager, then redraws the pager one page earlier. Only a path
     * equal to the message's local file path is taken out of imagePaths.
     */
    private void deleteCurrentImage() {
        ChatMessage message = getCurrentMessageImage();
        if (message != null) {
            String path = message.getFilePath();
            for (String imagePath : imagePaths) {
                if (imagePath.equals(path)) {
                    imagePaths.remove(imagePath);
                    // The loop must stop right after the removal, because continuing a for-each
                    // over a list changed in the loop throws ConcurrentModificationException.
                    break;
                }
            }
            if (thread.getMessages() != null) {
                for (ChatMessage chatMessage : thread.getMessages()) {
                    if (chatMessage.getType() == MessageConstants.MessageType.image && chatMessage.getFilePath() != null)
                        if (chatMessage.getFilePath().equals(path)) {
                            thread.getMessages().remove(chatMessage);
                            // Stops for the same reason as above, since the thread's message list
                            // was just modified inside its own for-each.
                            break;
                        }
                }
            }
            thread.getMessages().remove(message);
            messageImages.remove(message);
            Logger.i(TAG, "mListMessageImage.size(): " + messageImages.size());
            messageManager.deleteMessage(thread, message);
            // Example: deleting page 3 shows page 2, and deleting page 0 passes -1, which
            // showImageAt clamps to 0.
            showImageAt(viewPager.getCurrentItem() - 1);
        }
    }

    /**
     * Sets hidden at once. With animation, the bar becomes GONE only when the fade-out ends,
     * through the listener in setAnimationListeners; without animation it is hidden immediately.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public void hideControls(boolean isAnim) {
        Logger.d(TAG, "hide");
        hidden = true;
        if (isAnim) {
            actionBarView.clearAnimation();
            actionBarView.startAnimation(hideAnimation);
        } else actionBarView.setVisibility(View.GONE);
    }

    /**
     * The bar becomes VISIBLE as soon as the fade-in starts, so it is seen while fading in.
     */
    public void showControls() {
        Logger.d(TAG, "show");
        hidden = false;
        actionBarView.clearAnimation();
        actionBarView.startAnimation(showAnimation);
    }

    private void setListeners() {
        backButton.setOnClickListener(this);
        downloadButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        // A page change only updates the counter; the title keeps the thread name.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                updateCounter(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        setAnimationListeners();
    }

    /**
     * These listeners are what actually change the bar's visibility; the animations alone would
     * leave it in its old state once they finish.
     */
    private void setAnimationListeners() {
        showAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                actionBarView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        hideAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                actionBarView.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }
}
