/*
 * Runs the screen where the user picks a video from device storage, types a title and description,
 * and asks the injected presenter to upload it. Tapping the path button checks storage permission
 * and opens a picker. onActivityResult keeps only picks that contain a video track, turns them
 * into a file path in url, and enables the upload button. The upload button hands the on-media
 * checkbox, both texts, url and ShortVideoDetailActivity.cateId to the presenter. The presenter
 * then drives the screen through the UploadVideoDeviceView callbacks: loading popup, progress,
 * success and finish.
 */
package com.tallaren.superapp.newui2023.videoshort.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.Toast;

import com.tallaren.superapp.R;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.base.utils.CommonUtils;
import com.tallaren.superapp.common.api.video.video.VideoApi;
import com.tallaren.superapp.common.utils.SharedPrefs;
import com.tallaren.superapp.database.model.MediaModel;
import com.tallaren.superapp.databinding.FragmentUploadVideoDeviceBinding;
import com.tallaren.superapp.helper.DeepLinkHelper;
import com.tallaren.superapp.helper.PermissionHelper;
import com.tallaren.superapp.newui2023.videoshort.activity.ShortVideoDetailActivity;
import com.tallaren.superapp.ui.UploadSongPopupFragment;
import com.tallaren.superapp.ui.dialog.DialogConfirm;
import com.tallaren.superapp.ui.dialog.NegativeListener;
import com.tallaren.superapp.ui.tabvideo.BaseFragment;
import com.tallaren.superapp.ui.tabvideo.fragment.uploadVideo.NotifyUploadVideoOnMediaDialog;
import com.tallaren.superapp.ui.tabvideo.fragment.uploadVideo.device.UploadVideoDevicePresenter;
import com.tallaren.superapp.ui.tabvideo.fragment.uploadVideo.device.UploadVideoDeviceView;
import com.tallaren.superapp.util.Log;
import com.tallaren.superapp.v5.utils.ToastUtils;

import java.io.File;
import java.util.List;

import javax.inject.Inject;

@SuppressLint("SetTextI18n")
public class UploadShortDeviceFragment extends BaseFragment implements UploadVideoDeviceView, AdapterView.OnItemSelectedListener {
    private static final String TAG = "UploadVideoDeviceFragme";

    /**
     * Request code for the picker; onActivityResult ignores results that carry any other code.
     */
    private static final int SELECT_VIDEO = 1000;
    @Inject
    UploadVideoDevicePresenter uploadVideoDevicePresenter;
    @Inject
    VideoApi videoApi;

    /**
     * Created in onCreateView; every listener below reaches the views through it, so they assume
     * the view has been built.
     */
    FragmentUploadVideoDeviceBinding binding;

    private DialogConfirm dialogConfirmExit;
    private UploadSongPopupFragment uploadSongPopupFragment;

    /**
     * Absolute file path read from the MediaStore data column of the chosen video. It is null
     * until a valid video is picked and is sent to the presenter as it stands.
     */
    private String url;
    /**
     * Set on the first finish() call, so the activity is closed once even if the delayed runnable
     * and the presenter both call finish().
     */
    private boolean finish = false;
    private boolean start = true;

    /**
     * Reacts only to unchecking, and only while the preference is true (it defaults to true when
     * unset), by showing the on-media warning dialog.
     */
    private CompoundButton.OnCheckedChangeListener mOnCheckedChangeListener = (buttonView, isChecked) -> {
        boolean enableNotifyUploadVideoOnMedia = SharedPrefs.getInstance()
                .get("ENABLE_NOTIFY_UPLOAD_VIDEO_ON_MEDIA", Boolean.class, true);
        if (enableNotifyUploadVideoOnMedia && !isChecked) {
            showNotifyUploadVideoOnMedia();
        }
    };

    /**
     * The negative button re-checks the box, which fires mOnCheckedChangeListener with isChecked
     * true, so the dialog does not reopen. The positive button keeps it unchecked.
     */
    private NotifyUploadVideoOnMediaDialog.NotifyUploadVideoOnMediaListener mNotifyUploadVideoOnMediaListener = new NotifyUploadVideoOnMediaDialog.NotifyUploadVideoOnMediaListener() {
        @Override
        public void onNegativeClicked() {
            if (binding.checkboxUploadOnmedia != null)
                binding.checkboxUploadOnmedia.setChecked(true);
        }

        @Override
        public void onPositiveClicked() {
            if (binding.checkboxUploadOnmedia != null)
                binding.checkboxUploadOnmedia.setChecked(false);
        }

        @Override
        public void onShowAgainClicked(boolean isShowAgain) {
            // Stores the inverse: ticking the show-again box (isShowAgain true) writes false,
            // which suppresses the warning on later uncheckings.
            SharedPrefs.getInstance().put("ENABLE_NOTIFY_UPLOAD_VIDEO_ON_MEDIA", !isShowAgain);
        }
    };



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must happen here, before onActivityCreated calls the presenter.
        activityComponent.inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        inflater.inflate(R.layout.fragment_upload_short_device, container, false);
        // The binding is inflated without a parent, and its root becomes the fragment's view.
        binding = FragmentUploadVideoDeviceBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Asks the presenter for categories; the reply comes back through updateDataCategories.
        uploadVideoDevicePresenter.getCategories();

        // The box is checked before the listener is attached, so this initial state does not open
        // the warning dialog.
        binding.checkboxUploadOnmedia.setChecked(true);
        binding.checkboxUploadOnmedia.setOnCheckedChangeListener(mOnCheckedChangeListener);
        setOnDescriptionVideoListener();
        setOnTitleVideoListener();

        // The term string holds HTML markup, which Html.fromHtml renders as styled text; its click
        // handler is set in setOnTitleVideoListener.
        binding.tvTerm.setText(Html.fromHtml(getString(R.string.term_upload_video_get_money)));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
        if (start) {
            start = false;
        }
    }

    /**
     * Opens the media's metadata and returns true only when METADATA_KEY_HAS_VIDEO reads "yes".
     * Audio-only files give false, and so does any exception while opening the source.
     */
    public boolean isVideoFile(Uri uri) {
        boolean isVideo = false;
        try {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            retriever.setDataSource(activity, uri);
            String hasVideo = retriever
                    .extractMetadata(MediaMetadataRetriever.METADATA_KEY_HAS_VIDEO);
            isVideo = "yes".equals(hasVideo);
        } catch (Exception e) {
            isVideo = false;
        }
        return isVideo;
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }

    /**
     * Shown when the user taps No in the progress popup. Only the negative button gets a listener
     * here, and it cancels the running upload through the presenter.
     */
    private void openConfig() {
        dialogConfirmExit = new DialogConfirm(activity, false);
        dialogConfirmExit.setLabel(getString(R.string.stop_upload_video));
        dialogConfirmExit.setMessage(getString(R.string.stop_upload_video_desc));
        dialogConfirmExit.setNegativeLabel(getString(R.string.btn_stop_upload_negative));
        dialogConfirmExit.setPositiveLabel(getString(R.string.btn_stop_upload_positive));
        dialogConfirmExit.setNegativeListener(new NegativeListener() {
            @Override
            public void onNegative(Object o) {
                if (uploadVideoDevicePresenter == null) {
                    return;
                }
                uploadVideoDevicePresenter.dismissUpload();
            }
        });
        dialogConfirmExit.show();
    }

    /**
     * After each edit the counter shows the current length against 200; for example, 37 characters
     * give "37/200". The counter does not block longer text. When the field gains focus, the label
     * appears and the hint is cleared, and neither is restored when focus leaves.
     */
    private void setOnDescriptionVideoListener() {
        binding.edDescriptionVideo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                binding.tvLimitDescriptionVideo
                        .setText(binding.edDescriptionVideo.getText().length() + "/200");
            }
        });
        binding.edDescriptionVideo.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    binding.tvDesc.setVisibility(View.VISIBLE);
                    binding.edDescriptionVideo.setHint("");
                }
            }
        });
    }

    /**
     * Same counter and focus logic for the title, with 50 as the shown limit. This method also
     * wires the term link, the picker button and the upload button, so it must run once after
     * binding exists.
     */
    private void setOnTitleVideoListener() {
        binding.edTitleVideo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                binding.tvLimitTitleVideo
                        .setText(binding.edTitleVideo.getText().length() + "/50");
            }
        });

        binding.edTitleVideo.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    if (binding.tvTitle == null || binding.edTitleVideo == null) {
                        return;
                    }
                    binding.tvTitle.setVisibility(View.VISIBLE);
                    binding.edTitleVideo.setHint("");
                }
            }
        });

        binding.tvTerm.setOnClickListener(v -> DeepLinkHelper.getInstance().openSchemaLink(activity, "example://survey?ref=https://video-portal.example/video/policy.html"));

        binding.ivPathVideo.setOnClickListener(v -> {
            // When the permission check returns false, this tap opens no picker.
            if (PermissionHelper.checkPermissionStorage(activity)) {
                showFileChooser();
            }
        });

        // Upload needs a connection, and the button only becomes enabled in onActivityResult once
        // a valid video is chosen.
        binding.btnUpload.setOnClickListener(v -> {
            if (CommonUtils.isConnected(activity)) {
                uploadVideoDevicePresenter.uploadVideo(binding.checkboxUploadOnmedia.isChecked(),
                        binding.edTitleVideo.getText().toString(),
                        binding.edDescriptionVideo.getText().toString(),
                        url, ShortVideoDetailActivity.cateId);
            } else {
                ToastUtils.showToast(activity, activity.getString(R.string.error_network));
            }
        });
    }



    /**
     * Prefers the gallery pick intent on the external video collection. Any exception while
     * starting the picker shows a generic error toast through the application context.
     */
    private void showFileChooser() {
        try {
            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
            // Fall back to a generic content picker when no gallery app handles the pick intent
            if (intent.resolveActivity(activity.getPackageManager()) == null) {
                intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("*/*");
            }
            startActivityForResult(intent, SELECT_VIDEO);
        } catch (Exception e) {
            Toast.makeText(ApplicationController.self(), R.string.error, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Reads the data column from the first row for the URI. Images.Media.DATA is the shared
     * MediaColumns data column, so it also works for video rows. Returns null when the query gives
     * no cursor.
     */
    public String getPath(Uri uri) {
        String[] projection = {MediaStore.Images.Media.DATA};
        Cursor cursor = activity.managedQuery(uri, projection, null, null, null);
        if (cursor != null) {
            int column_index = cursor
                    .getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            cursor.moveToFirst();
            return cursor.getString(column_index);
        } else
            return null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK && requestCode == SELECT_VIDEO) {
            try {
                Uri selectedImageUri = data.getData();
                // A pick that is not a video shows a message and leaves url and the upload button
                // unchanged.
                if (selectedImageUri != null  && isVideoFile(selectedImageUri)) {
                    url = getPath(selectedImageUri);
                    if (binding.tvPathVideo != null) {
                        // Only the file name is shown, not the full path held in url.
                        binding.tvPathVideo.setText(new File(url).getName());
                    }
                    if (binding.ivPathVideo != null) {
                        binding.ivPathVideo.setText(getResources().getString(R.string.change_file_video));
                        binding.ivPathVideo.setTextColor(activity.getResources().getColor(R.color.v5_text));
                        // The activated state marks the picker button as holding a chosen file.
                        binding.ivPathVideo.setActivated(true);
                    }
                    if (binding.btnUpload != null) {
                        binding.btnUpload.setEnabled(true);
                        binding.btnUpload.setTextColor(activity.getResources().getColor(R.color.white));
                    }

                } else {
                    showMessage(R.string.the_link_you_selected_is_not_a_video);
                }
            } catch (Exception e) {
                // Any failure while resolving the pick is only logged; the screen stays as it was.
                Log.e(TAG, e);
            }
        }
    }

    @Override
    public void updateDataCategories(List<String> list) {
    }

    @Override
    public void showMessageCategory() {

    }

    @Override
    public void finish() {
        if (finish) {
            return;
        }
        finish = true;
        activity.finish();
    }

    @Override
    public void showMessage(String message) {
        activity.showToast(message);
    }

    @Override
    public void showMessage(int message) {
        activity.showToast(message);
    }

    private void showNotifyUploadVideoOnMedia() {
        NotifyUploadVideoOnMediaDialog dialog = new NotifyUploadVideoOnMediaDialog(activity);
        dialog.setTextTitle(R.string.title_notify_upload_video_on_media);
        dialog.setTextMessage(R.string.message_notify_upload_video_on_media);
        dialog.setTextSayAgain(R.string.say_again_notify_upload_video_on_media);
        dialog.setTextNegative(R.string.negative_notify_upload_video_on_media);
        dialog.setTextPositive(R.string.positive_notify_upload_video_on_media);
        dialog.setmNotifyUploadVideoOnMediaListener(mNotifyUploadVideoOnMediaListener);
        dialog.show();
    }

    @Override
    public void showDialogLoading() {
        // The progress popup's No button opens the stop-upload confirmation instead of cancelling
        // at once; its Yes callback does nothing here.
        uploadSongPopupFragment = UploadSongPopupFragment.newInstance(getString(R.string.download_video), false, new UploadSongPopupFragment.OnClick() {
            @Override
            public void onBtnNoClicked() {
                openConfig();
            }

            @Override
            public void onBtnYesClicked(MediaModel songModel) {

            }
        }, null);
        uploadSongPopupFragment.show(getChildFragmentManager(), TAG);
    }

    @Override
    public void updateProgress(int percent) {
        // Progress reported while no popup is shown, or after hideDialogLoading cleared it, is
        // dropped.
        if (uploadSongPopupFragment == null) {
            return;
        }
        uploadSongPopupFragment.setPercent(percent);
    }

    @Override
    public void hideDialogLoading() {
        // Dismisses only while runnable is true and a popup exists. The reference is then cleared,
        // so later progress updates are ignored.
        if (runnable && uploadSongPopupFragment != null) {
            uploadSongPopupFragment.dismissAllowingStateLoss();
            uploadSongPopupFragment.dismiss();
            uploadSongPopupFragment = null;
        }
    }

    @Override
    public void showDialogSuccess() {
        // Dialogs are dismissed only while the activity is alive, to avoid touching a finishing
        // window.
        if (!activity.isFinishing()) {
            if (dialogConfirmExit != null) {
                dialogConfirmExit.dismiss();
            }
            if (uploadSongPopupFragment != null) {
                uploadSongPopupFragment.dismiss();
            }
        }
        // Closes the screen 10000 ms (10 s) after success. The finish flag keeps this from
        // finishing twice if finish() was already called.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 10000);
        if (!activity.isFinishing()) {
            ToastUtils.showToastSuccess(activity, getString(R.string.upload_video_success));
        }
    }

    @Override
    public void hideLoading() {
        activity.hideLoadingDialog();
    }
}
