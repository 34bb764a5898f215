/*
 * Hosts the self-care screens in one activity and puts a fragment into R.id.tabContent, chosen by
 * an integer tab code. onCreate reads the TYPE and DATA intent extras and passes them to
 * goNextTab. goNextTab maps the code to a fragment, merges the bundle into its arguments and
 * queues the transaction through replaceFragment, using the tab code as the fragment tag. Back
 * presses go through goPrevTab, which looks at the fragment manager's list from the top and either
 * finishes the activity or hands the top screen's tag to onFragmentDetached. Camera and gallery
 * results both feed doScanOCR, which uploads the image as Base64 and passes any scratch number
 * found to EventBus inside an SCQRScanEvent.
 */
package com.tallaren.superapp.module.selfcare;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.bumptech.glide.manager.SupportRequestManagerFragment;
import com.tallaren.superapp.R;
import com.tallaren.superapp.activity.BaseSlidingFragmentActivity;
import com.tallaren.superapp.activity.CropImageActivity;
import com.tallaren.superapp.activity.ImageBrowserActivity;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.base.utils.Log;
import com.tallaren.superapp.common.api.http.HttpCallBack;
import com.tallaren.superapp.helper.Config;
import com.tallaren.superapp.helper.FileHelper;
import com.tallaren.superapp.helper.InputMethodUtils;
import com.tallaren.superapp.helper.PermissionHelper;
import com.tallaren.superapp.module.selfcare.event.SCQRScanEvent;
import com.tallaren.superapp.module.selfcare.fragment.SCAccountDetailFragment;
import com.tallaren.superapp.module.selfcare.fragment.SCGameFragment;
import com.tallaren.superapp.module.selfcare.fragment.SCMoreFragment;
import com.tallaren.superapp.module.selfcare.fragment.SCMosanHistory;
import com.tallaren.superapp.module.selfcare.fragment.SCMosanHistoryDetail;
import com.tallaren.superapp.module.selfcare.fragment.SCPackageDetailFragment;
import com.tallaren.superapp.module.selfcare.fragment.SCPostageDetailFragment;
import com.tallaren.superapp.module.selfcare.fragment.SCRechargeFragment;
import com.tallaren.superapp.module.selfcare.fragment.SCStoreDetailFragment;
import com.tallaren.superapp.module.selfcare.fragment.SCStoreFragment;
import com.tallaren.superapp.module.selfcare.fragment.loyalty.SCAritimeFragment;
import com.tallaren.superapp.module.selfcare.fragment.loyalty.SCMyClaimFragment;
import com.tallaren.superapp.module.selfcare.fragment.loyalty.SCMyShareFragment;
import com.tallaren.superapp.module.selfcare.fragment.tallaren.SCAllExchangeRewardFragment;
import com.tallaren.superapp.module.selfcare.fragment.tallaren.SCAllPackageFragment;
import com.tallaren.superapp.module.selfcare.fragment.tallaren.SCHomeFragment;
import com.tallaren.superapp.module.selfcare.fragment.tallaren.SCLoyaltyFragment;
import com.tallaren.superapp.module.selfcare.fragment.tallaren.SCPackageListFragment;
import com.tallaren.superapp.module.selfcare.fragment.tallaren.SCPointHistoryFragment;
import com.tallaren.superapp.module.selfcare.fragment.tallaren.SCVoucherDetailFragment;
import com.tallaren.superapp.module.selfcare.widget.SCBottomSheetCSKHDialog;
import com.tallaren.superapp.newui.selfcare.LoyaltyExchangeRewardPagerFragment;
import com.tallaren.superapp.restful.api.UtilApi;
import com.tallaren.superapp.restful.response.DetectImageResponse;
import com.tallaren.superapp.util.Utilities;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;

public class TabSelfCareActivity extends BaseSlidingFragmentActivity {
    protected final String TAG= getClass().getSimpleName();
    /**
     * Fragment built by the most recent goNextTab call; it is set to null when the tab code has no
     * matching case.
     */
    protected Fragment mFragment;
    /**
     * Tab code of the last screen actually opened; an unknown code leaves it unchanged, because it
     * is only assigned once a fragment exists.
     */
    protected int currentTabId;
    /**
     * Target paths for the camera output and the crop output, named with a millisecond timestamp;
     * the File objects only describe paths and create nothing on disk.
     */
    private File fireTakePhoto, cropImageFile;
    private View fabSupport;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The three window calls that follow let the layout draw behind a transparent status bar,
        // so the fragments start at the top of the screen.
        Window w = getWindow();

        w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

        w.setStatusBarColor(Color.TRANSPARENT);

        this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

        setContentView(R.layout.activity_selfcare);
        // The button is looked up before goNextTab runs, because tabs 21 to 23 call
        // hideFloatingButton while the first screen is being built and would otherwise hit a null
        // view.
        fabSupport = findViewById(R.id.fabSupport);
        fabSupport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SCBottomSheetCSKHDialog cskhDialog = new SCBottomSheetCSKHDialog(TabSelfCareActivity.this);
                cskhDialog.show();
            }
        });
        Intent intent = getIntent();

        // A missing TYPE gives 0, which has no case in goNextTab, so the activity opens with an
        // empty container.
        int type = intent.getIntExtra("TYPE", 0);
        Serializable data = intent.getSerializableExtra("DATA");
        // DATA is wrapped under the same key, so the fragment reads it with
        // getArguments().getSerializable("DATA"), and it is null if the intent carried none.
        Bundle bundle = new Bundle();
        bundle.putSerializable("DATA", data);

        goNextTab(type, bundle);

        // Each call to currentTimeMillis is separate, so the two file names can carry different
        // timestamps.
        fireTakePhoto = new File(Config.Storage.REENG_STORAGE_FOLDER + "/.Profile",
                "tmp" + (System.currentTimeMillis()) + ".jpg");
        cropImageFile = new File(Config.Storage.REENG_STORAGE_FOLDER + "/.Profile",
                "avatar" + (System.currentTimeMillis()) + ".jpg");
    }

    /**
     * Maps a tab code to a new fragment instance and shows it; codes 8, 12, 19 and any other
     * unlisted value match nothing and do nothing. Every call builds a fresh fragment, so opening
     * the same code twice adds a second instance with the same tag.
     */
    public void goNextTab(int tab, Bundle bundle) {
        switch (tab) {
            case 1:
                mFragment = SCHomeFragment.newInstance();
                break;
            case 2:
                mFragment = SCAccountDetailFragment.newInstance(bundle);
                break;
            case 3:
                mFragment = SCPostageDetailFragment.newInstance(bundle);
                break;
            case 4:
                mFragment = SCRechargeFragment.newInstance();
                break;
            case 5:
                mFragment = SCPackageDetailFragment.newInstance(bundle);
                break;
            case 6:
                mFragment = SCStoreFragment.newInstance();
                break;
            case 7:
                mFragment = SCStoreDetailFragment.newInstance(bundle);
                break;
            case 9:
                mFragment = SCPackageListFragment.newInstance(bundle);
                break;
            case 10:
                mFragment = SCAllPackageFragment.newInstance(bundle);
                break;
            case 11:
                mFragment = SCMoreFragment.newInstance();
                break;
            case 13:
                mFragment = SCLoyaltyFragment.newInstance(bundle);
                break;
            case 14:
                mFragment = SCMyShareFragment.newInstance(bundle);
                break;
            case 15:
                mFragment = SCMyClaimFragment.newInstance(bundle);
                break;
            case 16:
                mFragment = SCAritimeFragment.newInstance(bundle);
                break;
            case 17:
                mFragment = SCAllExchangeRewardFragment.newInstance(bundle);
                break;
            case 18:
                mFragment = SCPointHistoryFragment.newInstance(bundle);
                break;
            case 20:
                mFragment = SCVoucherDetailFragment.newInstance(bundle);
                break;
            case 21:
                // The game screen pins the activity to portrait, and this case, like the two after
                // it, hides the support button.
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                mFragment = SCGameFragment.newInstance();
                hideFloatingButton();
                break;
            case 22:
                mFragment = SCMosanHistory.newInstance();
                hideFloatingButton();
                break;
            case 23:
                mFragment = SCMosanHistoryDetail.newInstance(bundle);
                hideFloatingButton();
                break;
            default:
                mFragment = null;
                break;
        }
        if (mFragment != null) {
            this.currentTabId = tab;
            try {
                // Some newInstance factories may already set arguments, so the bundle is merged
                // into them with putAll rather than replacing them; for example, DATA from the
                // intent joins whatever keys the factory put in. A null bundle, as sent by
                // gotoRecharge, leaves the arguments as they are.
                if (mFragment.isAdded() == false && bundle != null) {
                    if (mFragment.getArguments() == null) {
                        mFragment.setArguments(bundle);
                    } else {
                        mFragment.getArguments().putAll(bundle);
                    }
                }
            } catch (Exception e) {/*Ignore*/}
            // The tab code becomes the fragment tag through transactionFragment, which is how
            // goPrevTab and onFragmentDetached find this screen later.
            replaceFragment(this.currentTabId, mFragment);
        }
    }

    /**
     * Decides what Back does by scanning the fragment list from the newest entry down and acting
     * on the first non-null one. For example, with [home tagged "1", package detail tagged "5"],
     * index 1 matches no special case, so onFragmentDetached("5") runs. With [home, Glide helper],
     * the helper is skipped and index 0 finishes the activity. An empty list or any exception also
     * finishes.
     */
    public void goPrevTab() {
        try {
            FragmentManager fragmentManager = getSupportFragmentManager();
            int countBack = fragmentManager.getFragments().size();
            if (countBack > 0) {
                for (int i = countBack - 1; i >= 0; i--) {
                    Fragment fragment = fragmentManager.getFragments().get(i);
                    if (fragment != null) {
                        // Reaching the bottom fragment, or finding the exchange-reward pager,
                        // means there is no screen to go back to inside this activity.
                        if (i == 0 || fragment instanceof LoyaltyExchangeRewardPagerFragment) {
                            finish();
                            break;
                        } else if (fragment instanceof SupportRequestManagerFragment) {
                            // Glide's helper fragment is not a screen, look further down
                            continue;
                        } else if ("SupportLifecycleFragmentImpl".equals(fragment.getTag())
                                && countBack == 2) {
                            finish();
                            break;
                        } else {
                            // Only the topmost real screen is handed over by its tag; the loop
                            // stops here, so one Back press removes one screen at most.
                            onFragmentDetached(fragment.getTag());
                            break;
                        }
                    }
                }
            } else {
                finish();
            }
        } catch (Exception e) {
            finish();
        }
    }

    public void transactionFragment(int index, Fragment f) {
        try {
            FragmentManager manager = getSupportFragmentManager();
            // Enters with a right-to-left animation and tags the fragment with the decimal tab
            // code, for example "13" for the loyalty screen. Failures are ignored, so a failed
            // transaction leaves the current screen in place.
            manager.beginTransaction().n().setCustomAnimations(R.anim.activity_right_to_left_enter, R.anim.activity_right_to_left_exit)
                    .c(R.id.tabContent, f, String.valueOf(index)).j();
        } catch (Exception e) {
            /*Ignore*/
        }
    }

    public void replaceFragment(final int index, final Fragment f) {
        // runOnUiThread runs the block at once when already on the main thread and queues it
        // otherwise, so goNextTab can be called from background callbacks.
        runOnUiThread(new Runnable() {
            public void run() {
                transactionFragment(index, f);
            }
        });
    }

    /**
     * Looks up the fragment by the tag goPrevTab passed in and runs a transaction on it with
     * left-to-right animations; an unknown tag does nothing.
     */
    public void onFragmentDetached(String tag) {
        Log.d(TAG, "onFragmentDetached: "+tag);
        FragmentManager fm = getSupportFragmentManager();
        Fragment fragment = fm.findFragmentByTag(tag);
        if (fragment != null) {
            fm.beginTransaction()
                    .n()
                    .setCustomAnimations(R.anim.activity_left_to_right_enter, R.anim.activity_left_to_right_exit)
                    .q(fragment)
                    .k();
        }
    }

    @Override
    public void onBackPressed() {
        // The keyboard is hidden before navigation so it does not stay open over the screen
        // underneath.
        InputMethodUtils.hideSoftKeyboard(this);
        goPrevTab();
    }

    public void openGallery() {
        // The profile directory is cleared before browsing, and the picked paths come back in
        // onActivityResult under request code 1016.
        ApplicationController.self().getReengAccountBusiness().removeFileFromProfileDir();
        Intent intent = new Intent(getApplicationContext(), ImageBrowserActivity.class);
        intent.putExtra("param_action", "action.SIMPLE_PICK");
        intent.putExtra("path_root", "/");
        intent.putExtra("accept_text",
                getResources().getString(R.string.action_done));
        intent.putExtra("show_take_and_gallery", 0);
        intent.putExtra("crop_size", 0);
        startActivityForResult(intent, 1016);
    }

    public void takeAPhoto() {
        // With the camera permission declined, a guided request is made with request code 4;
        // otherwise the camera opens at once.
        if (PermissionHelper.declinedPermission(this, Manifest.permission.CAMERA)) {
            PermissionHelper.requestPermissionWithGuide(this,
                    Manifest.permission.CAMERA,
                    4);
        } else {
            takePhoto();
        }
    }

    private void takePhoto() {
        try {
            Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // The camera writes its full-size image to fireTakePhoto through a URI built by
            // FileHelper, and onActivityResult later reads that same path under request code 1014.
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, FileHelper.fromFile(ApplicationController.self(),
                    fireTakePhoto));
            cameraIntent.putExtra("return-data", true);

            setActivityForResult(true);
            setTakePhotoAndCrop(false);
            startActivityForResult(cameraIntent, 1014);
        } catch (ActivityNotFoundException e) {
            showToast(R.string.permission_activity_notfound);
        } catch (Exception e) {
            showToast(R.string.prepare_photo_fail);
        }
    }

    public void showFloatingButton() {
        fabSupport.setVisibility(View.VISIBLE);
    }

    public void hideFloatingButton() {
        fabSupport.setVisibility(View.GONE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK, such as a cancelled camera, only resets the two photo
        // flags.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // photo taken with the camera
                case 1014:
                    // The camera intent returns no path, so the pre-assigned fireTakePhoto is what
                    // gets scanned.
                    if (fireTakePhoto == null)
                        return;
                    doScanOCR(fireTakePhoto.getPath());
                    setActivityForResult(false);
                    setTakePhotoAndCrop(false);
                    break;
                // image picked from the gallery
                case 1016:
                    if (data != null) {
                        ArrayList<String> arrayImage = data.getStringArrayListExtra("data");
                        // Only the first picked image is scanned; an empty or missing list shows a
                        // file-not-found error instead.
                        if (arrayImage != null && arrayImage.size() > 0) {
                            doScanOCR(arrayImage.get(0));
                        } else {
                            setActivityForResult(false);
                            showError(R.string.file_not_found_exception, null);
                        }
                    }
                    // These resets run for every 1016 result, including when data is null. A 1018
                    // result with RESULT_OK matches no case and resets nothing.
                    setActivityForResult(false);
                    setTakePhotoAndCrop(false);
            }
        } else {
            setActivityForResult(false);
            setTakePhotoAndCrop(false);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Reads the image file as Base64 and sends it to the top-up detection API; the loading dialog
     * opened here is closed either by the null-encoding branch or by onCompleted.
     */
    private void doScanOCR(final String filePath) {
        showLoadingDialog("", "Scanning...");
        final String imageData = Utilities.encodeImageToBase64(filePath);
        // A null encoding, for example from an unreadable path, stops before any network call and
        // closes the dialog itself.
        if (imageData == null) {
            hideLoadingDialog();
            showToast(getString(R.string.e500_internal_server_error));
            return;
        }
        UtilApi.getInstance(ApplicationController.self())
                .detectImageTopup(imageData, new HttpCallBack() {
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        hideLoadingDialog();
                    }

                    @Override
                    public void onFailure(String message) {
                        super.onFailure(message);
                        // Failures only show a toast; the dialog is closed in onCompleted.
                        showToast(getString(R.string.e500_internal_server_error));
                    }
                    @Override
                    public void onSuccess(String s) throws Exception {
                        DetectImageResponse response = ApplicationController.self().getGson().fromJson(s, DetectImageResponse.class);
                        // The scratch number sits two levels deep (detect, then wsResponse), and
                        // each level is checked for null before it is read. A missing level shows
                        // the server's error message, and an empty number shows the no-data text.
                        if (response.getDetect() != null
                                && response.getDetect().getWsResponse() != null) {
                            if (!TextUtils.isEmpty(response.getDetect().getWsResponse().getScratchNumber())) {
                                // The number is handed to the default EventBus wrapped in an
                                // SCQRScanEvent, for whatever subscriber handles it.
                                EventBus.getDefault().q(new SCQRScanEvent(response.getDetect().getWsResponse().getScratchNumber()));
                            } else {
                                showToast(getString(R.string.no_data));
                            }
                        } else {
                            showToast(response.getErrorMessage());
                        }
                    }
                });
    }

    /**
     * Starts the cropper on the given image, writing a rectangular crop to cropImageFile under
     * request code 1018; a launch failure shows the file-not-found error.
     */
    private void cropAvatarImage(String filePath) {
        try {
            Intent intent = new Intent(this, CropImageActivity.class);
            intent.putExtra("image-path", filePath);
            intent.putExtra("image-output-path", cropImageFile.getPath());
            intent.putExtra("return-data", false);
            intent.putExtra("MASK_OVAL", false);
            startActivityForResult(intent, 1018);
        } catch (Exception e) {
            showError(R.string.file_not_found_exception, null);
        }
    }

    public void gotoRecharge() {
        // Opens tab 3, the same screen as gotoPostageDetail, with no extra arguments.
        goNextTab(3, null);
    }
    public void gotoAccountDetail(Bundle bundle) {
        goNextTab(2, bundle);
    }

    public void gotoPostageDetail(Bundle bundle) {
        goNextTab(3, bundle);
    }

    public void gotoPackageDetail(Bundle bundle) {
        goNextTab(5, bundle);
    }

    public void gotoMyPackage(Bundle bundle) {
        goNextTab(10, bundle);
    }

    public void gotoStoreCenter(Bundle bundle) {
        goNextTab(6, bundle);
    }

    public void gotoStoreDetail(Bundle bundle) {
        goNextTab(7, bundle);
    }

    public void gotoPackageList(Bundle bundle) {
        goNextTab(9, bundle);
    }

    public void gotoPointHistory(Bundle bundle) {
        goNextTab(18, bundle);
    }

    public void gotoLoyaltyHome(Bundle bundle) {
        goNextTab(13, bundle);
    }

    public void gotoMyShare(Bundle bundle) {
        goNextTab(14, bundle);
    }

    public void gotoMyShareOTP(Bundle bundle) {
        goNextTab(19, bundle);
    }

    public void gotoMyClaim(Bundle bundle) {
        goNextTab(15, bundle);
    }

    public void gotoMyCredit(Bundle bundle) {
        // Opens tab 16, which builds SCAritimeFragment.
        goNextTab(16, bundle);
    }

    public void gotoExchangeReward(Bundle bundle) {
        goNextTab(17, bundle);
    }

    public void gotoVoucherDetail(Bundle bundle) {
        goNextTab(20, bundle);
    }

    public void gotoMosanHistory(Bundle bundle) {
        // Opens tab 23, which builds SCMosanHistoryDetail with the given bundle and hides the
        // support button.
        goNextTab(23, bundle);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Runs after super.onPause each time the activity leaves the foreground.
        ApplicationController.self().checkDataRegistered();
    }
}
