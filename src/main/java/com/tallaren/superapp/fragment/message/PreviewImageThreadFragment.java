/*
 * Shows a full-screen, swipeable gallery of the image messages of one chat thread, opened at a
 * requested image. onCreateView binds the views, then initData loads the thread by id and builds
 * mListImage, where each entry is either a local file path or the image domain joined with the
 * message's direct link. It then picks the start index, and drawDetail hands the list to a
 * ViewPager through PreviewImageAdapter. Tapping an image fades the action bar in or out, and
 * changing page updates an "n/total" counter. The toolbar buttons and the icon-menu callback act
 * on the message behind the current page, which getCurrentMessageImage finds by matching the
 * page's string back against mListMessageImage.
 */
package com.tallaren.superapp.fragment.message;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.activity.BaseSlidingFragmentActivity;
import com.tallaren.superapp.activity.ChooseContactActivity;
import com.tallaren.superapp.activity.PreviewImageActivity;
import com.tallaren.superapp.adapter.PreviewImageAdapter;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.business.MessageBusiness;
import com.tallaren.superapp.database.constant.ReengMessageConstant;
import com.tallaren.superapp.database.model.ReengMessage;
import com.tallaren.superapp.database.model.ThreadMessage;
import com.tallaren.superapp.helper.FileHelper;
import com.tallaren.superapp.helper.PopupHelper;
import com.tallaren.superapp.helper.UrlConfigHelper;
import com.tallaren.superapp.listeners.ClickListener;
import com.tallaren.superapp.module.share.ShareContentBusiness;
import com.tallaren.superapp.util.Log;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

public class PreviewImageThreadFragment extends Fragment implements View.OnClickListener, ClickListener.IconListener {
    private static final String TAG = PreviewImageThreadFragment.class.getSimpleName();
    private Animation animFadeIn, animFadeOut;
    private View mViewActionBar;
    private ViewPager mViewPager;
    private ApplicationController mApp;
    private TextView mTvwThreadName, mTvwThreadCounter;
    private View mBtnDownload, mBackBtn, btnShare;
    private boolean isHideStatus = false;
    private PreviewImageActivity mActivity;
    private MessageBusiness mMessageBusiness;
    private ThreadMessage mThreadMessage;
    private PreviewImageAdapter mPreviewImageAdapter;
    /**
     * Page sources in the order the pager shows them; the pager's current item indexes straight
     * into this list.
     */
    private ArrayList<String> mListImage;
    /**
     * numberOfImages is refreshed from mListImage.size() on each draw and is the counter's
     * denominator; threadId is the key used to load the thread.
     */
    private int numberOfImages, threadId;
    /**
     * oldCurrentImagePath is the image to open at; linkImage is its remote form, used for matching
     * when the local file is gone.
     */
    private String oldCurrentImagePath, linkImage;
    /**
     * Image messages loaded from storage for the thread; entries here need not line up by index
     * with mListImage, because messages with neither a file nor a link are skipped.
     */
    private ArrayList<ReengMessage> mListMessageImage;

    /**
     * The argument keys written here are the ones initData reads back; this variant leaves
     * link_image unset, so it reads as null.
     */
    public static PreviewImageThreadFragment newInstance(int threadMessageId, String currentImage) {
        PreviewImageThreadFragment f = new PreviewImageThreadFragment();
        Bundle args = new Bundle();
        args.putInt("thread_message_id", threadMessageId);
        args.putString("current_image", currentImage);
        f.setArguments(args);
        return f;
    }

    public static PreviewImageThreadFragment newInstance(int threadMessageId, String currentImage, String linkImage) {
        PreviewImageThreadFragment f = new PreviewImageThreadFragment();
        Bundle args = new Bundle();
        args.putInt("thread_message_id", threadMessageId);
        args.putString("current_image", currentImage);
        args.putString("link_image", linkImage);
        f.setArguments(args);
        return f;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The activity, application and message business are cached here, and onCreateView,
        // initData and the click handlers all use them.
        if (context instanceof BaseSlidingFragmentActivity) {
            mActivity = (PreviewImageActivity) context;
            mApp = (ApplicationController) mActivity.getApplication();
            mMessageBusiness = mApp.getMessageBusiness();
        }
    }

    private void setComponentViews(View rootView) {
        mViewActionBar = rootView.findViewById(AppResources.id.ab_preview_image);
        mTvwThreadName = (TextView) rootView.findViewById(AppResources.id.ab_preview_image_title);
        mTvwThreadCounter = (TextView) rootView.findViewById(AppResources.id.ab_preview_image_counter);
        mViewPager = (ViewPager) rootView.findViewById(AppResources.id.preview_image_view_pager);
        mBackBtn = (rootView.findViewById(AppResources.id.ab_preview_image_back_btn));
        mBtnDownload = (rootView.findViewById(AppResources.id.ab_download_btn));
        btnShare = rootView.findViewById(AppResources.id.img_ab_share);
        // In private encrypted previews, download and share are hidden, so their click branches
        // cannot fire.
        if (mActivity.isPrivateEncrypt()) {
            mBtnDownload.setVisibility(View.GONE);
            btnShare.setVisibility(View.GONE);
        } else {
            mBtnDownload.setVisibility(View.VISIBLE);
            btnShare.setVisibility(View.VISIBLE);
        }
        // Both animations are loaded once and reused; setAnimationListener later attaches the
        // visibility changes to them, so this must run before setListener.
        animFadeIn = AnimationUtils.loadAnimation(mApp, AppResources.anim.fade_in);
        animFadeOut = AnimationUtils.loadAnimation(mApp, AppResources.anim.fade_out);

        rootView.findViewById(AppResources.id.layout_preview_image).
                setBackgroundColor(ContextCompat.getColor(mApp, AppResources.color.black));
    }

    private void setListener() {
        mBackBtn.setOnClickListener(this);
        mBtnDownload.setOnClickListener(this);
        btnShare.setOnClickListener(this);
        setAnimationListener();
        // Only page selection matters: it redraws the counter for the new position.
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                drawCounter(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Closes the activity when there is nothing to show, and clamps a negative index to 0. For
     * example, deleting the image on page 0 calls this with -1, which becomes 0. The first call
     * creates the adapter with local loading on; later calls swap in the list and notify. The tap
     * listener is set again on every call.
     */
    private void drawDetail(int currentImage) {
        if (mListImage == null)
            mListImage = new ArrayList<>();
        numberOfImages = mListImage.size();
        if (numberOfImages <= 0) {
            mActivity.finish();
        } else {
            if (currentImage < 0)
                currentImage = 0;
            drawCounter(currentImage);
            if (mPreviewImageAdapter == null) {
                mPreviewImageAdapter = new PreviewImageAdapter(mApp, mListImage);
                mPreviewImageAdapter.setLoadLocal(true);
                mViewPager.setAdapter(mPreviewImageAdapter);
                mViewPager.setCurrentItem(currentImage);
            } else {
                mPreviewImageAdapter.setListImage(mListImage);
                mPreviewImageAdapter.notifyDataSetChanged();
                mViewPager.setCurrentItem(currentImage);
            }

            mPreviewImageAdapter.setImageClickListener(new PreviewImageAdapter.ImageClickListener() {
                @Override
                public void onClickImage() {
                    if (isHideStatus) {
                        showStatusBarPreviewImage();
                    } else {
                        hideStatusBar(true);
                    }
                }
            });
        }
    }

    /**
     * For position 2 with 5 images this produces "3/5 " followed by the localized word for image.
     */
    private void drawCounter(int currentImage) {
        StringBuilder counter = new StringBuilder();
        counter.append(currentImage + 1).append("/").append(numberOfImages).append(" ")
                .append(getResources().getString(AppResources.string.message_image));
        mTvwThreadCounter.setText(counter.toString());
    }

    /**
     * Arguments take precedence; saved state is read only when the fragment has no arguments.
     */
    private void initData(Bundle savedInstanceState) {
        if (getArguments() != null) {
            threadId = getArguments().getInt("thread_message_id");
            oldCurrentImagePath = getArguments().getString("current_image");
            linkImage = getArguments().getString("link_image");
        } else if (savedInstanceState != null) {
            threadId = savedInstanceState.getInt("thread_message_id");
            oldCurrentImagePath = savedInstanceState.getString("current_image");
            linkImage = savedInstanceState.getString("link_image");
        }
        // An unknown thread closes the activity and returns before the title, list or pager are
        // touched.
        mThreadMessage = mMessageBusiness.findThreadByThreadId(threadId);
        if (mThreadMessage == null) {
            mActivity.finish();
            return;
        }
        // For each stored message, the local file is used if it exists, otherwise domain plus
        // direct link. A message with neither adds nothing.
        mListMessageImage = mMessageBusiness.getImageMessageOfThread(String.valueOf(threadId), true);
        mListImage = new ArrayList<>();
        for (ReengMessage message : mListMessageImage) {
            File f = new File(message.getFilePath());
            if (f.exists()) {
                mListImage.add(message.getFilePath());
            } else if (!TextUtils.isEmpty(message.getDirectLinkMedia())) {
                mListImage.add(UrlConfigHelper.getInstance(mApp).getDomainImage() + message.getDirectLinkMedia());
            }
        }

        // For thread type 3, in-memory image messages whose file path is not yet in the list are
        // inserted at the front, using the same file-or-link choice.
        if (mThreadMessage.getThreadType() == 3 &&
                mThreadMessage.getAllMessages() != null) {
            for (ReengMessage message : mThreadMessage.getAllMessages()) {
                if (message.getMessageType() == ReengMessageConstant.MessageType.image &&
                        message.getFilePath() != null
                        && !mListImage.contains(message.getFilePath())) {
                    File f = new File(message.getFilePath());
                    if (f.exists()) {
                        mListImage.add(0, message.getFilePath());
                    } else if (!TextUtils.isEmpty(message.getDirectLinkMedia())) {
                        mListImage.add(0, UrlConfigHelper.getInstance(mApp).getDomainImage() + message.getDirectLinkMedia());
                    }
                }
            }
        }

        // Reversing flips the whole list, so entries inserted at index 0 above end up last. For
        // example, [a, b] with c inserted becomes [c, a, b], then [b, a, c].
        Collections.reverse(mListImage);

        numberOfImages = mListImage.size();
        int imageNeedShow = 0;
        // The start index stays 0 unless a match is found. If the list is empty, the requested
        // path alone is shown. When the requested file exists or there is no link, only the path
        // is compared. Otherwise either the link or the path may match, and the link matches only
        // if it equals an entry's full string as built above.
        if (oldCurrentImagePath != null) {
            //vi tri can hien thi
            boolean imageExist = new File(oldCurrentImagePath).exists();
            if (mListImage.isEmpty()) {
                mListImage.add(oldCurrentImagePath);
                numberOfImages = mListImage.size();
            }
            for (int i = 0; i < numberOfImages; i++) {
                if (imageExist || linkImage == null) {
                    if (oldCurrentImagePath.equals(mListImage.get(i))) {
                        imageNeedShow = i;
                        break;
                    }
                } else if (linkImage.equals(mListImage.get(i)) || oldCurrentImagePath.equals(mListImage.get(i))) {
                    imageNeedShow = i;
                    break;
                }
            }
        }
        mTvwThreadName.setText(mThreadMessage.getThreadName());
        drawDetail(imageNeedShow);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Views must be bound before initData, which sets the title and drives the pager and
        // counter. setListener comes last because it needs the animations loaded by
        // setComponentViews.
        View rootView = inflater.inflate(AppResources.layout.activity_preview_image, container, false);
        mActivity.changeStatusBar(true);
        setComponentViews(rootView);
        initData(savedInstanceState);
        setListener();
        return rootView;
    }

    /**
     * The action bar becomes visible in the fade-in's onAnimationStart, so it appears as the fade
     * begins.
     */
    public void showStatusBarPreviewImage() {
        Log.i(TAG, "show");
        isHideStatus = false;
        // Cancels any fade still running so the new one starts cleanly.
        mViewActionBar.clearAnimation();
        mViewActionBar.startAnimation(animFadeIn);
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public void hideStatusBar(boolean withAmination) {
        Log.i(TAG, "hide");
        isHideStatus = true;
        if (withAmination) {
            mViewActionBar.clearAnimation();
            mViewActionBar.startAnimation(animFadeOut);
        } else {
            mViewActionBar.setVisibility(View.GONE);
        }
    }

    private void setAnimationListener() {
        animFadeIn.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                mViewActionBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        animFadeOut.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mViewActionBar.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.i(TAG, "onResume");
    }

    @Override
    public void onStop() {
        // Any open overflow popup is destroyed when the fragment stops, so it does not outlive the
        // screen.
        PopupHelper.getInstance().destroyOverFlowMenu();
        super.onStop();
    }

    @Override
    public void onClick(View view) {
        // Clicks are ignored when there is no activity or it is already finishing.
        if (mActivity == null || mActivity.isFinishing()) {
            return;
        }
        if (view.getId() == AppResources.id.ab_preview_image_back_btn) {
            mActivity.onBackPressed();
        } else if (view.getId() == AppResources.id.ab_download_btn) {
            ReengMessage reengMessage = getCurrentMessageImage();
            if (reengMessage != null) {
                FileHelper.saveImageToGallery(mActivity, mApp, reengMessage);
            }
        } else if (view.getId() == AppResources.id.img_ab_share) {
            // Anonymous accounts get the login dialog instead of the share flow.
            boolean isAnonymousLogin = ApplicationController.self().getReengAccountBusiness().isAnonymousLogin();
            if (isAnonymousLogin) {//account an danh
                mActivity.showDialogLogin();
                return;
            }
            ReengMessage reengMessage = getCurrentMessageImage();
            if (reengMessage != null) {
                // The message is flagged as forwarding before it is handed to the share popup with
                // sharing type 6.
                reengMessage.setForwardingMessage(true);
                ShareContentBusiness businessContent = new ShareContentBusiness(mActivity, reengMessage);
                businessContent.setTypeSharing(6);
                businessContent.setTitleDialogChooseContact(mActivity.getString(AppResources.string.share));
                businessContent.showPopupShareContent();
            }
        }
    }

    /**
     * Maps the current page back to its message by comparing the page string with each message's
     * file path, or with the rebuilt domain-plus-link URL. It returns null when the page string is
     * empty, no messages were loaded, or nothing matches, for example for pages added from the
     * thread type 3 in-memory messages.
     */
    private ReengMessage getCurrentMessageImage() {
        String path = mListImage.get(mViewPager.getCurrentItem());
        Log.d(TAG, "getCurrentMessageImage: " + path);
        if (TextUtils.isEmpty(path) || mListMessageImage.isEmpty()) return null;
        for (ReengMessage message : mListMessageImage) {
            if (message.getFilePath().equals(path)) {
                return message;
            } else if (!TextUtils.isEmpty(message.getDirectLinkMedia())) {
                String direct = UrlConfigHelper.getInstance(mApp).getDomainImage() + message.getDirectLinkMedia();
                if (direct.equals(path)) {
                    return message;
                }
            }
        }
        return null;
    }

    /**
     * Opens the contact chooser with action type 26 and the same value as request code, passing
     * the thread type and the message.
     */
    private void forwardContentIntent(ReengMessage reengMessage) {
        Intent intent = new Intent(mApp, ChooseContactActivity.class);
        intent.putExtra("action_type", 26);
        intent.putExtra("thread_type", mThreadMessage.getThreadType());
        intent.putExtra("reeng_message", reengMessage);
        mActivity.startActivityForResult(intent, 26, true);
    }

    private void forwardImage() {
        ReengMessage reengMessage = getCurrentMessageImage();
        if (reengMessage != null) {
            forwardContentIntent(reengMessage);
        }
    }

    /**
     * Removes the current message everywhere it is held. It takes the first page string equal to
     * its file path, the first in-memory image message with that path, and the message itself from
     * the thread and stored lists. It then deletes it through MessageBusiness and redraws one page
     * back. Each loop breaks right after its removal, so iteration never continues over a modified
     * list.
     */
    private void deleteReengMessage() {
        ReengMessage reengMessage = getCurrentMessageImage();
        if (reengMessage == null) return;

        String path = reengMessage.getFilePath();
        for (String s : mListImage) {
            if (s.equals(path)) {
                mListImage.remove(s);
                break;
            }
        }
        if (mThreadMessage.getAllMessages() != null) {
            for (ReengMessage re : mThreadMessage.getAllMessages()) {
                if (re.getMessageType() == ReengMessageConstant.MessageType.image &&
                        re.getFilePath() != null && re.getFilePath().equals(path)) {
                    mThreadMessage.getAllMessages().remove(re);
                    break;
                }
            }
        }
        mThreadMessage.getAllMessages().remove(reengMessage);
        mListMessageImage.remove(reengMessage);
        Log.d(TAG, "mListMessageImage.size(): " + mListMessageImage.size());
        mMessageBusiness.deleteAMessage(mThreadMessage, reengMessage);
        // Stepping back one page keeps the view near the removed image, and drawDetail finishes
        // the activity if the list is now empty.
        drawDetail(mViewPager.getCurrentItem() - 1);
    }

    @Override
    public void onIconClickListener(View view, Object entry, int type) {
        // The current page's string is read before dispatch and passed to the share and crop
        // actions; forward and delete look up the message themselves.
        int i = mViewPager.getCurrentItem();
        String currentImage = mListImage.get(i);
        Log.d(TAG, "onIconClickListener-> mViewPager.getCurrentItem: " + i + " path: " + currentImage);
        switch (type) {
            case 231:
                forwardImage();
                break;
            case 220:
                shareImage(currentImage);
                break;
            case 221:
                mActivity.cropAvatarImage(currentImage);
                break;
            case 222:
                mActivity.cropBackgroundImage(currentImage, threadId);
                break;
            case 223:
                deleteReengMessage();
                break;
            case 247:
                Log.i(TAG, "onIconClickListener PostSocial: ");
                break;
            default:
                break;
        }
    }

    /**
     * The page string is treated as a local file; FileHelper.fromFile turns it into a Uri, and
     * read permission is granted to whichever app receives the send intent.
     */
    private void shareImage(String path) {
        Uri myUri = FileHelper.fromFile(mApp, new File(path));
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("image/*");
        shareIntent.putExtra(Intent.EXTRA_STREAM, myUri);
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(shareIntent);
    }
}
