/*
 * Shows chat images full screen and picks one of three fragments from the launch extras: a single
 * image, a grid of a thread's images, or a swipeable preview of one image in a thread. onCreate
 * reads the thread id, current image path and link either from the saved state or from the Intent,
 * then chooses the fragment from them. The preview fragments call back into cropAvatarImage or
 * cropBackgroundImage, which start CropImageActivity with request codes 1032 and 1031. The results
 * come back through onActivityResult, which defers handling until the application data is ready.
 */
package com.tallaren.superapp.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.business.MessageBusiness;
import com.tallaren.superapp.database.model.ReengMessage;
import com.tallaren.superapp.database.model.ThreadMessage;
import com.tallaren.superapp.fragment.message.GridImageThreadFragment;
import com.tallaren.superapp.fragment.message.PreviewImageThreadFragment;
import com.tallaren.superapp.fragment.message.PreviewSingleImageFragment;
import com.tallaren.superapp.helper.Config;
import com.tallaren.superapp.helper.NavigateActivityHelper;
import com.tallaren.superapp.helper.PopupHelper;
import com.tallaren.superapp.helper.images.ImageHelper;
import com.tallaren.superapp.ui.DragDismiss.ElasticDragDismissCallback;
import com.tallaren.superapp.ui.DragDismiss.ElasticDragDismissRelativeLayout;
import com.tallaren.superapp.ui.DragDismiss.SystemChromeFader;
import com.tallaren.superapp.util.Log;

import java.io.File;
import java.util.ArrayList;

public class PreviewImageActivity extends BaseSlidingFragmentActivity {
    public static final String TAG = "PreviewImageActivity";
    public static final String PARAM_CURRENT_IMAGE = "current_image";
    public static final String PARAM_WAREHOUSE = "warehouse";
    /**
     * Uses the same key string as PARAM_LINK_IMAGE, so either constant reads and writes the same
     * extra.
     */
    public static final String PARAM_LINK = "link_image";
    public static final String PARAM_LINK_IMAGE = "link_image";
    public static final String PARAM_FILE_PATH = "file_path";
    public static final String PARAM_TITLE = "title";
    public static final String PARAM_THREAD_MESSAGE_ID = "thread_message_id";
    public static final String PARAM_PRIVATE = "private";
    public static final String PARAM_TIMESTAMP = "timestamp";
    private MessageBusiness mMessageBusiness;
    // member variables
    private String oldCurrentImagePath, linkImagePath;
    /**
     * Stays -1 when the Intent has no thread id, and is 0 after a restore where the key is
     * missing; -2 selects the single image mode.
     */
    private int threadId;
    /**
     * When true, onCreate marks the window secure; fragments can also query it through
     * isPrivateEncrypt().
     */
    private boolean isPrivateEncrypt;
    private ApplicationController mApp;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.i(TAG, " onCreate ... ");
        changeStatusBar(true);
        setContentView(AppResources.layout.activity_preview_image_detail);
        setToolBar(findViewById(AppResources.id.tool_bar));
        mApp = (ApplicationController) getApplication();
        mMessageBusiness = mApp.getMessageBusiness();
        ElasticDragDismissRelativeLayout dragDismissLayout = (ElasticDragDismissRelativeLayout) findViewById(AppResources.id.drag_dissmiss_layout);
        // This callback only forwards to the base implementation; the visible reaction to dragging
        // comes from the SystemChromeFader added next.
        dragDismissLayout.addListener(new ElasticDragDismissCallback() {
            @Override
            public void onDrag(float elasticOffset, float elasticOffsetPixels, float rawOffset, float rawOffsetPixels) {
                super.onDrag(elasticOffset, elasticOffsetPixels, rawOffset,
                        rawOffsetPixels);
            }

            @Override
            public void onDragDismissed() {
                super.onDragDismissed();
            }
        });
        dragDismissLayout.addListener(new SystemChromeFader(this));
        String title = null;
        String linkImage = null;
        if (savedInstanceState != null) {
            threadId = savedInstanceState.getInt(PARAM_THREAD_MESSAGE_ID);
            oldCurrentImagePath = savedInstanceState.getString(PARAM_CURRENT_IMAGE);
            linkImagePath = savedInstanceState.getString(PARAM_LINK_IMAGE);
            title = savedInstanceState.getString(PARAM_TITLE);
            // Both linkImagePath and linkImage read the same "link_image" key, so they always hold
            // the same value.
            linkImage = savedInstanceState.getString(PARAM_LINK_IMAGE);
            isPrivateEncrypt = savedInstanceState.getBoolean(PARAM_PRIVATE);
        } else {
            Intent intent = getIntent();
            // Without an Intent there is nothing to show, so the activity closes at once and skips
            // building any fragment.
            if (intent == null) {
                finish();
                return;
            }
            threadId = intent.getIntExtra(PARAM_THREAD_MESSAGE_ID, -1);
            oldCurrentImagePath = intent.getStringExtra(PARAM_CURRENT_IMAGE);
            linkImagePath = intent.getStringExtra(PARAM_LINK_IMAGE);
            title = intent.getStringExtra(PARAM_TITLE);
            linkImage = intent.getStringExtra(PARAM_LINK_IMAGE);
            isPrivateEncrypt = intent.getBooleanExtra(PARAM_PRIVATE, false);
        }

        // -2 marks a single image view
        if (threadId == -2) {
            //init single image fragment
            displayPreviewSingleImageFragment(oldCurrentImagePath, title, linkImage);
        } else {
            // No current image means the caller wants the whole thread browsed, so the grid is
            // shown instead of a single preview.
            if (TextUtils.isEmpty(oldCurrentImagePath)) {
                // display grid image fragment
                displayGridImageThreadFragment(threadId);
            } else {
                // init the preview fragment
                if (!TextUtils.isEmpty(linkImagePath)) {
                    // The overload that takes a link is only used when a link exists, otherwise
                    // the path-only fragment is built.
                    displayPreviewImageThreadFragment(threadId, oldCurrentImagePath, linkImagePath, false);
                } else {
                    displayPreviewImageThreadFragment(threadId, oldCurrentImagePath, false);
                }
            }
        }

        // FLAG_SECURE makes the system block screenshots and hides the window content in the
        // recent apps list.
        if (isPrivateEncrypt) {
            // set secure, mode cannot screen shot
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // chi khi config thay doi thi moi an her menu
        PopupHelper.getInstance().destroyOverFlowMenu();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Only the thread id, current image path and link are written here, and onCreate reads
        // these same keys back.
        outState.putInt(PARAM_THREAD_MESSAGE_ID, threadId);
        outState.putString(PARAM_CURRENT_IMAGE, oldCurrentImagePath);
        outState.putString(PARAM_LINK_IMAGE, linkImagePath);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.d(TAG, "on Destroy");
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        Log.i(TAG, "onActivityResult requestCode = " + requestCode);
        super.onActivityResult(requestCode, resultCode, data);
        // Result handling needs the application data, such as message threads, to be loaded before
        // it can run.
        if (mApp.isDataReady()) {
            processOnActivityResult(requestCode, resultCode, data);
        } else {
            // A throwaway thread checks the ready flag every 200 ms, then handles the result on
            // that same thread rather than the main thread.
            new Thread() {
                public void run() {
                    while (!mApp.isDataReady()) {
                        try {
                            Thread.sleep(200);
                        } catch (InterruptedException e) {
                            // An interrupt is only logged, and the loop keeps waiting until the
                            // data is ready.
                            Log.e(TAG, "InterruptedException", e);
                        }
                    }
                    processOnActivityResult(requestCode, resultCode, data);
                }

                ;
            }.start();
        }
    }

    /**
     * process ket qua tra ve tu activity khac
     */
    private void processOnActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled or failed child activity leaves every setting unchanged.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            // crop background image
            case 1031:
                if (data != null) {
                    String imagePath = data.getStringExtra("image-output-path");
                    if (imagePath != null) {
                        ThreadMessage threadMessage = mMessageBusiness.getThreadById(threadId);
                        // The new background path is stored and saved first, then the force-update
                        // flag is set on the same object after the save.
                        threadMessage.setBackground(imagePath);
                        mMessageBusiness.updateThreadMessage(threadMessage);
                        threadMessage.setForeUpdateBg(true);
                        showToast(AppResources.string.change_setting_success);
                    }
                }
                break;
            // crop avatar image
            case 1032:
                if (data != null) {
                    String imagePath = data.getStringExtra("image-output-path");
                    mApp.getReengAccountBusiness().processUploadAvatarTask(imagePath);
                    showToast(AppResources.string.change_setting_success);
                }
                break;
            // new message
            case 26:
                // The message is wrapped in a one-item list because navigateToChatDetail takes a
                // list of messages to deliver into the chat.
                ReengMessage reengMessage = (ReengMessage) data.getSerializableExtra("reeng_message");
                ThreadMessage thread;
                // A passed thread is used directly; otherwise a thread is found or created from
                // the contact number.
                if (data.hasExtra("thread_message")) {
                    thread = (ThreadMessage) data.getSerializableExtra("thread_message");
                } else {
                    String friendNumber = data.getStringExtra("contact_number");
                    thread = mMessageBusiness.findExistingOrCreateNewThread(friendNumber);
                }
                if (thread != null) {
                    ArrayList<ReengMessage> list = new ArrayList<>();
                    list.add(reengMessage);
                    NavigateActivityHelper.navigateToChatDetail(this, thread, list);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Method exe fragment
     */

    private void displayGridImageThreadFragment(int threadId) {
        // The grid keeps the toolbar visible, unlike the preview methods below, which hide it.
        executeFragmentTransaction(GridImageThreadFragment.newInstance(threadId), AppResources.id.fragment_container, false, false);
    }

    public void displayPreviewImageThreadFragment(int threadId, String oldCurrentImagePath, boolean isAddBackStack) {
        // The toolbar is hidden so the image fills the screen; isAddBackStack decides whether Back
        // returns to the previous fragment.
        getToolBarView().setVisibility(View.GONE);
        executeFragmentTransaction(PreviewImageThreadFragment.newInstance(threadId, oldCurrentImagePath), AppResources.id.fragment_container, isAddBackStack,
                false);
    }

    public void displayPreviewImageThreadFragment(int threadId, String oldCurrentImagePath, String linkImagePath,
                                                  boolean isAddBackStack) {
        getToolBarView().setVisibility(View.GONE);
        executeFragmentTransaction(PreviewImageThreadFragment.newInstance(threadId, oldCurrentImagePath, linkImagePath), AppResources.id.fragment_container,
                isAddBackStack, false);
    }

    public void displayPreviewSingleImageFragment(String link, String displayName, String linkAvatar) {
        getToolBarView().setVisibility(View.GONE);
        // The arguments are reordered for newInstance, which takes the display name first, then
        // the image link, then the avatar link.
        executeFragmentTransaction(PreviewSingleImageFragment.newInstance(displayName, link, linkAvatar), AppResources.id.fragment_container, false, false);
    }

    /**
     * get set
     */
    public boolean isPrivateEncrypt() {
        return isPrivateEncrypt;
    }

    /**
     * Each crop writes to a new file named from the current time in milliseconds; for example,
     * 1234 gives avatar1234.jpg inside the .cpthumbs folder.
     */
    public void cropAvatarImage(String imagePath) {
        String timeStamp = String.valueOf(System.currentTimeMillis());
        File outFile = new File(Config.Storage.REENG_STORAGE_FOLDER + "/.cpthumbs",
                "/avatar" + timeStamp + ".jpg");
        File inFile = new File(imagePath);
        try {
            Intent intent = new Intent(this, CropImageActivity.class);
            intent.putExtra("image-path", inFile.getAbsolutePath());
            intent.putExtra("image-output-path", outFile.getPath());
            // Requests an oval crop mask suited to avatars; return-data false makes the cropper
            // write to the output path instead of returning the bitmap.
            intent.putExtra("MASK_OVAL", true);
            intent.putExtra("return-data", false);
            startActivityForResult(intent, 1032);
        } catch (Exception e) {
            Log.e(TAG, "Exception", e);
            showError(AppResources.string.file_not_found_exception, null);
        }
    }

    /**
     * The output file path comes from ImageHelper, keyed by the thread id as a string, so each
     * thread has its own background file.
     */
    public void cropBackgroundImage(String imagePath, int threadId) {
        ImageHelper imageHelper = ImageHelper.getInstance(this);
        String backgroundPath = imageHelper.getBackgroundImagePath(String.valueOf(threadId));
        File outFile = new File(backgroundPath);
        File inFile = new File(imagePath);
        try {
            Intent intent = new Intent(this, CropImageActivity.class);
            intent.putExtra("image-path", inFile.getAbsolutePath());
            intent.putExtra("image-output-path", outFile.getPath());
            // Asks the cropper for a full-screen aspect instead of the oval avatar mask.
            intent.putExtra("PHOTO_FULL_SCREEN", true);
            intent.putExtra("return-data", false);
            // The result comes back through onActivityResult as request 1031, which saves the path
            // as the thread's background.
            startActivityForResult(intent, 1031);
        } catch (Exception e) {
            Log.e(TAG, "Exception", e);
            showError(AppResources.string.file_not_found_exception, null);
        }
    }
}
