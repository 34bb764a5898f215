/*
 * Full-screen viewer for chat images that picks one of four fragments from its extras: a single
 * image, a grid of a thread's images, or a thread image preview with or without a link. It can
 * also forward a message and change a thread's or the account's avatar. cropImage and
 * onProfileClick launch CropImageActivity with request codes 1031 and 1032. onActivityResult
 * passes those results, and forward results under code 26, to handleActivityResult once
 * application data is ready. Private content sets FLAG_SECURE on the window.
 */
package com.lordenix.kakoak.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import com.lordenix.kakoak.app.ApplicationController;
import com.lordenix.kakoak.business.MessageManager;
import com.lordenix.kakoak.database.model.ChatMessage;
import com.lordenix.kakoak.database.model.ChatThread;
import com.lordenix.kakoak.fragment.message.GridImageThreadFragment;
import com.lordenix.kakoak.fragment.message.PreviewImageThreadFragment;
import com.lordenix.kakoak.fragment.message.PreviewSingleImageFragment;
import com.lordenix.kakoak.helper.AppStorage.StoragePaths;
import com.lordenix.kakoak.helper.ChatNavigator;
import com.lordenix.kakoak.helper.DialogHelper;
import com.lordenix.kakoak.helper.avatar.AvatarPaths;
import com.lordenix.kakoak.ui.DragDismiss.DragDismissActivityHelper;
import com.lordenix.kakoak.ui.DragDismiss.DragDismissListener;
import com.lordenix.kakoak.ui.DragDismiss.ElasticDragDismissRelativeLayout;
import com.lordenix.kakoak.util.Logger;
import com.tallaren.superapp.R;

import java.io.File;
import java.util.ArrayList;

public class PreviewImageActivity extends BaseSlidingFragmentActivity {
    public static final String TAG = "PreviewImageActivity";

    private ApplicationController applicationController;
    private MessageManager messageManager;
    /**
     * -2 marks a standalone image not tied to a thread; -1 is the default when the intent carries
     * no id.
     */
    private int threadMessageId;
    /**
     * currentImage holds the message id for the thread previews and the image URL for the
     * single-image case.
     */
    private String currentImage, linkImage;
    private boolean isPrivate; // private content: screenshots are blocked

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger.info(TAG, " onCreate ... ");
        setStatusBarBackground(true);
        setContentView(R.layout.activity_preview_image_detail);
        setToolBar(findViewById(R.id.tool_bar));
        applicationController = (ApplicationController) getApplication();
        messageManager = applicationController.getMessageManager();

        ElasticDragDismissRelativeLayout elasticDragDismissLayout =
                (ElasticDragDismissRelativeLayout) findViewById(R.id.drag_dissmiss_layout);

        // drag to dismiss
        elasticDragDismissLayout.setDragListener(new DragDismissListener() {
            @Override
            public void onDrag(float elasticOffset, float elasticOffsetPixels, float rawOffset, float rawOffsetPixels) {
                super.onDrag(elasticOffset, elasticOffsetPixels, rawOffset, rawOffsetPixels);
            }

            @Override
            public void onDragDismissed() {
                super.onDragDismissed();
            }
        });
        // On Lollipop and later, setDragListener is called again with a DragDismissActivityHelper
        // bound to this activity.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            elasticDragDismissLayout.setDragListener(new DragDismissActivityHelper(this));
        }
        // title and linkUrl are used only for the single-image case; linkUrl is read from the same
        // "link_image" key as linkImage.
        String title = null, linkUrl = null;
        // On recreation the saved bundle is used, and its title is the one onSaveInstanceState
        // copied from the launching intent.
        if (savedInstanceState != null) {
            threadMessageId = savedInstanceState.getInt("thread_message_id");
            currentImage = savedInstanceState.getString("current_image");
            linkImage = savedInstanceState.getString("link_image");
            title = savedInstanceState.getString("title");
            linkUrl = savedInstanceState.getString("link_image");
            isPrivate = savedInstanceState.getBoolean("private");
        } else {
            Intent intent = getIntent();
            // Without an intent there is nothing to show, so the activity closes.
            if (intent == null) {
                finish();
                return;
            }
            threadMessageId = intent.getIntExtra("thread_message_id", -1);
            currentImage = intent.getStringExtra("current_image");
            linkImage = intent.getStringExtra("link_image");
            title = intent.getStringExtra("title");
            linkUrl = intent.getStringExtra("link_image");
            isPrivate = intent.getBooleanExtra("private", false);
        }
        // -2 is checked first, so a standalone image ignores link_image. Example: id 5 with
        // current_image "m1" and no link_image goes to showImageThread(5, "m1", false). Id 5 with
        // an empty current_image shows the grid for thread 5.
        if (threadMessageId == -2) {
            showSingleImage(currentImage, title, linkUrl);
        } else if (TextUtils.isEmpty(currentImage)) {
            onFragmentAction(threadMessageId);
        } else if (!TextUtils.isEmpty(linkImage)) {
            showImageThreadWithLink(threadMessageId, currentImage, linkImage, false);
        } else {
            showImageThread(threadMessageId, currentImage, false);
        }
        // FLAG_SECURE blocks screenshots and keeps the window off non-secure displays.
        if (isPrivate) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }
    }

    /**
     * Grid of the thread's images, shown when no particular image was requested.
     */
    private void onFragmentAction(int threadMessageId) {
        replaceFragment(GridImageThreadFragment.newInstance(threadMessageId),
                R.id.fragment_container, false, false);
    }

    public void showImageThread(int threadMessageId, String messageId, boolean isAddToBackStack) {
        // Each preview method hides the activity toolbar before replacing the fragment.
        getToolBar().setVisibility(View.GONE);
        replaceFragment(PreviewImageThreadFragment.newInstance(threadMessageId, messageId),
                R.id.fragment_container, isAddToBackStack, false);
    }

    public void showImageThreadWithLink(int threadMessageId, String messageId, String linkImage, boolean isAddToBackStack) {
        getToolBar().setVisibility(View.GONE);
        replaceFragment(PreviewImageThreadFragment.newInstanceWithLink(threadMessageId, messageId, linkImage),
                R.id.fragment_container, isAddToBackStack, false);
    }

    public void showSingleImage(String url, String title, String linkUrl) {
        getToolBar().setVisibility(View.GONE);
        replaceFragment(PreviewSingleImageFragment.newInstance(title, url, linkUrl),
                R.id.fragment_container, false, false);
    }

    /**
     * Reports whether the shown content is private.
     */
    public boolean onToggleScreen() {
        return isPrivate;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Refreshes the shared DialogHelper instance after a configuration change such as
        // rotation.
        DialogHelper.getInstance().refresh();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putInt("thread_message_id", threadMessageId);
        outState.putString("current_image", currentImage);
        outState.putString("link_image", linkImage);
        // The title is read from the intent again because onCreate keeps it only in a local
        // variable.
        outState.putString("title", getIntent() != null ? getIntent().getStringExtra("title") : null);
        outState.putBoolean("private", isPrivate);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Logger.debug(TAG, "on Destroy");
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        Logger.info(TAG, "onActivityResult requestCode = " + requestCode);
        super.onActivityResult(requestCode, resultCode, data);
        // If app data is not loaded yet, a new thread polls every 200 ms until it is, then handles
        // the result on that background thread. An interrupt is logged and polling continues.
        if (!applicationController.isDataReady()) {
            new Thread() {
                @Override
                public void run() {
                    while (!applicationController.isDataReady()) {
                        try {
                            Thread.sleep(200);
                        } catch (InterruptedException e) {
                            Logger.error(TAG, "InterruptedException", e);
                        }
                    }
                    handleActivityResult(requestCode, resultCode, data);
                }
            }.start();
        } else {
            handleActivityResult(requestCode, resultCode, data);
        }
    }

    private void handleActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results are ignored for every request code.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            // Forward result. The target thread comes from the extra, or is looked up by contact
            // number when the picker had no thread. The single message is forwarded only if a
            // thread was found.
            case 26:
                ChatMessage message = (ChatMessage) data.getSerializableExtra("reeng_message");
                ChatThread thread;
                if (data.hasExtra("thread_message")) {
                    thread = (ChatThread) data.getSerializableExtra("thread_message");
                } else {
                    // from no thread
                    String number = data.getStringExtra("contact_number");
                    thread = messageManager.getThreadByNumber(number);
                }
                if (thread != null) {
                    ArrayList<ChatMessage> listMessages = new ArrayList<>();
                    listMessages.add(message);
                    ChatNavigator.forwardMessages(this, thread, listMessages);
                }
                break;
            // Result of cropImage: the cropped file becomes the avatar of this activity's thread.
            case 1031:
                if (data == null) return;
                String avatarThread = data.getStringExtra("image-output-path");
                if (avatarThread != null) {
                    thread = messageManager.getThreadById(threadMessageId);
                    // The new path is saved through updateThread, then the in-memory thread is
                    // marked as updated.
                    thread.setAvatarPath(avatarThread);
                    messageManager.updateThread(thread);
                    thread.setUpdated(true);
                    showToastResAsync(R.string.change_setting_success);
                }
                break;

            // Result of onProfileClick: the cropped file becomes the account's avatar.
            case 1032:
                if (data == null) return;
                String avatarUser = data.getStringExtra("image-output-path");
                applicationController.getAccountManager().setAvatarPath(avatarUser);
                showToastResAsync(R.string.change_setting_success);
                break;
            default:
                break;
        }
    }

    /**
     * AvatarPaths.init runs first, then the output path is chosen from state turned into a string.
     * The crop result comes back as request 1031.
     */
    public void cropImage(String filePath, int state) {
        AvatarPaths.init(this);
        String output = AvatarPaths.getPath(String.valueOf(state));
        File file = new File(output);
        File source = new File(filePath);
        try {
            Intent intent = new Intent(this, CropImageActivity.class);
            intent.putExtra("image-path", source.getAbsolutePath());
            intent.putExtra("image-output-path", file.getPath());
            intent.putExtra("PHOTO_FULL_SCREEN", true);
            // With return-data false, the result carries the "image-output-path" extra, which
            // handleActivityResult reads.
            intent.putExtra("return-data", false);
            startActivityForResult(intent, 1031);

        } catch (Exception e) {
            Logger.error(TAG, "Exception", e);
            showDialogWithTitleRes(R.string.file_not_found_exception, null);
        }
    }

    public void onProfileClick(String filePath) {
        // Each call gets a new output file, named avatar followed by the current time in
        // milliseconds and .jpg, inside .cpthumbs under rootPath.
        String timeStamp = String.valueOf(System.currentTimeMillis());
        File file = new File(StoragePaths.rootPath + "/.cpthumbs", "/avatar" + timeStamp + ".jpg");
        File source = new File(filePath);
        try {
            Intent intent = new Intent(this, CropImageActivity.class);
            intent.putExtra("image-path", source.getAbsolutePath());
            intent.putExtra("image-output-path", file.getPath());
            // Crops with an oval mask; the result comes back as request 1032.
            intent.putExtra("MASK_OVAL", true);
            intent.putExtra("return-data", false);
            startActivityForResult(intent, 1032);
        } catch (Exception e) {
            Logger.error(TAG, "Exception", e);
            showDialogWithTitleRes(R.string.file_not_found_exception, null);
        }
    }
}
