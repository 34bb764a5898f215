/*
 * Lets the user pick a video from device storage, enter a title and description, choose a category
 * and hand everything to the injected presenter for upload. Views are looked up in onCreateView,
 * and onActivityCreated then asks the presenter for categories and wires the listeners, so it
 * depends on that lifecycle order. The chosen file's path is kept in url once onActivityResult has
 * checked it, and the upload click sends it along with the form values. The presenter drives the
 * rest through the view callbacks: the loading and progress popup, success, the category list and
 * finish. Unchecking the checkbox can raise a notice dialog, and its choices are remembered in
 * shared preferences.
 */
package com.tallaren.superapp.ui.tabvideo.fragment.uploadVideo.device;

import D.a_2;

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
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Unbinder;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.common.api.video.video.VideoApi;
import com.tallaren.superapp.common.utils.SharedPrefs;
import com.tallaren.superapp.database.model.MediaModel;
import com.tallaren.superapp.helper.DeepLinkHelper;
import com.tallaren.superapp.helper.PermissionHelper;
import com.tallaren.superapp.ui.UploadSongPopupFragment;
import com.tallaren.superapp.ui.dialog.DialogConfirm;
import com.tallaren.superapp.ui.dialog.NegativeListener;
import com.tallaren.superapp.ui.tabvideo.BaseFragment;
import com.tallaren.superapp.ui.tabvideo.fragment.uploadVideo.NotifyUploadVideoOnMediaDialog;
import com.tallaren.superapp.util.Log;
import com.tallaren.superapp.v5.utils.ToastUtils;

import java.io.File;
import java.util.List;

import javax.inject.Inject;

@SuppressLint("SetTextI18n")
public class UploadVideoDeviceFragment extends BaseFragment implements UploadVideoDeviceView, AdapterView.OnItemSelectedListener {
    /**
     * Request code that starts the picker and is matched again in onActivityResult.
     */
    private static final int SELECT_VIDEO = 1000;
    private static final int REQUEST_MANAGE_EXTERNAL_STORAGE = 227;
    private static final String TAG = "UploadVideoDeviceFragme";
    /**
     * Set by activityComponent.inject in onCreate. Both injected fields must stay non-private so
     * the members injector can assign them.
     */
    @Inject
    UploadVideoDevicePresenter uploadVideoDevicePresenter;
    @Inject
    VideoApi videoApi;
    /**
     * Progress popup shown during an upload. hideDialogLoading sets it back to null, and then
     * updateProgress stops forwarding percentages.
     */
    private UploadSongPopupFragment uploadSongPopupFragment;
    private DialogConfirm dialogConfirmExit;
    Unbinder unbinder;
    TextView tvPathVideo;
    LinearLayout rePathVideo;
    TextView tvLimitTitleVideo;
    EditText edTitleVideo;
    TextView tvLimitDescriptionVideo;
    EditText edDescriptionVideo;
    Spinner spCategory;
    TextView tvNotifyCategoryEmpty;
    Button btnUpload;
    Button ivPathVideo;
    CheckBox checkboxUploadOnmedia;
    TextView tvTitleVideo;
    TextView tvDescVideo;
    TextView tvTerm;
    /**
     * Guards finish so the activity is finished at most once, even when the delayed call from
     * showDialogSuccess comes after an earlier call.
     */
    private boolean finish = false;
    private boolean start = true;
    /**
     * Absolute path of the chosen video, set only after onActivityResult accepts a file. It stays
     * null until then and is passed to the presenter as it is.
     */
    private String url;

    /**
     * Only unchecking shows the notice, and only while the preference is enabled. The preference
     * defaults to true when it has never been stored.
     */
    private CompoundButton.OnCheckedChangeListener mOnCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
            if(SharedPrefs.getInstance().get("ENABLE_NOTIFY_UPLOAD_VIDEO_ON_MEDIA", Boolean.class,true) && !b){
                showNotifyUploadVideoOnMedia();
            }

        }
    };

    /**
     * Handles the notice dialog's answers. Negative checks the box again, which fires the listener
     * with true, so no second notice appears. Positive leaves the box unchecked.
     */
    private NotifyUploadVideoOnMediaDialog.NotifyUploadVideoOnMediaListener mNotifyUploadVideoOnMediaListener = new NotifyUploadVideoOnMediaDialog.NotifyUploadVideoOnMediaListener() {
        @Override
        public void onNegativeClicked() {
            if(checkboxUploadOnmedia != null)
                checkboxUploadOnmedia.setChecked(true);
        }

        @Override
        public void onPositiveClicked() {
            if(checkboxUploadOnmedia != null)
                checkboxUploadOnmedia.setChecked(false);
        }

        @Override
        public void onShowAgainClicked(boolean isChecked) {
            // Stores the inverse of the dialog's own box, so ticking it turns off future notices.
            SharedPrefs.getInstance().put("ENABLE_NOTIFY_UPLOAD_VIDEO_ON_MEDIA",!isChecked);
        }
    };

    /**
     * Builds the stop-upload confirmation shown over the loading popup. Only its negative button
     * acts: it asks the presenter to drop the upload, and does nothing if injection has not
     * happened yet.
     */
    private void openConfig() {
        dialogConfirmExit = new DialogConfirm(activity, false);
        dialogConfirmExit.setLabel(getString(AppResources.string.stop_upload_video));
        dialogConfirmExit.setMessage(getString(AppResources.string.stop_upload_video_desc));
        dialogConfirmExit.setNegativeLabel(getString(AppResources.string.btn_stop_upload_negative));
        dialogConfirmExit.setPositiveLabel(getString(AppResources.string.btn_stop_upload_positive));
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

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityComponent.inject(this);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Categories come back later through updateDataCategories, which fills the spinner.
        uploadVideoDevicePresenter.getCategories();
        // The box is checked before the listener is attached, so the initial state never reaches
        // the listener.
        checkboxUploadOnmedia.setChecked(true);
        checkboxUploadOnmedia.setOnCheckedChangeListener(mOnCheckedChangeListener);
        setOnDescriptionVideoListener();
        setOnTitleVideoListener();
        // The term text is HTML. Tapping it opens the policy page through onViewClicked.
        tvTerm.setText(Html.fromHtml(getString(AppResources.string.term_upload_video_get_money)));
        ivPathVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClicked(v);
            }
        });
        btnUpload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClicked(v);
            }
        });
        tvTerm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClicked(v);
            }
        });
    }

    private void setOnDescriptionVideoListener() {

        edDescriptionVideo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the current length against 200. For example, 37 characters gives 37/200.
                // The number is only displayed here.
                tvLimitDescriptionVideo.setText("" + edDescriptionVideo.getText().length() + "/200");
            }
        });
        edDescriptionVideo.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // On focus the label above the field appears and the hint is cleared. Losing focus
                // does not undo this.
                if (hasFocus) {
                    if (tvDescVideo != null && edDescriptionVideo != null) {
                        tvDescVideo.setVisibility(View.VISIBLE);
                        edDescriptionVideo.setHint("");
                    }
                }
            }
        });
    }

    private void setOnTitleVideoListener() {
        edTitleVideo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same counter for the title with 50 as the limit. For example, 12 characters
                // gives 12/50.
                tvLimitTitleVideo.setText("" + edTitleVideo.getText().length() + "/50");
            }
        });
        edTitleVideo.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    if (tvTitleVideo != null && edTitleVideo != null) {
                        tvTitleVideo.setVisibility(View.VISIBLE);
                        edTitleVideo.setHint("");
                    }
                }
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only looks up views here. Listeners are attached later in onActivityCreated, after the
        // presenter has been injected.
        View root = inflater.inflate(AppResources.layout.fragment_upload_video_device, container, false);
        //FindViewById
        tvPathVideo = (TextView) root.findViewById(AppResources.id.tvPathVideo);
        rePathVideo = (LinearLayout) root.findViewById(AppResources.id.rePathVideo);
        tvLimitTitleVideo = (TextView) root.findViewById(AppResources.id.tvLimitTitleVideo);
        edTitleVideo = (EditText) root.findViewById(AppResources.id.edTitleVideo);
        tvLimitDescriptionVideo = (TextView) root.findViewById(AppResources.id.tvLimitDescriptionVideo);
        edDescriptionVideo = (EditText) root.findViewById(AppResources.id.edDescriptionVideo);
        spCategory = (Spinner) root.findViewById(AppResources.id.spCategory);
        tvNotifyCategoryEmpty = (TextView) root.findViewById(AppResources.id.tvNotifyCategoryEmpty);
        btnUpload = (Button) root.findViewById(AppResources.id.btnUpload);
        ivPathVideo = (Button) root.findViewById(AppResources.id.ivPathVideo);
        checkboxUploadOnmedia = (CheckBox) root.findViewById(AppResources.id.checkbox_upload_onmedia);
        tvPathVideo = (TextView) root.findViewById(AppResources.id.tvPathVideo);
        tvTitleVideo = (TextView) root.findViewById(AppResources.id.tv_title);
        tvDescVideo = (TextView) root.findViewById(AppResources.id.tv_desc);
        tvTerm = (TextView) root.findViewById(AppResources.id.tvTerm);
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public a_2 getDefaultViewModelCreationExtras() {
        return androidx.lifecycle.j_2.a(this);
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        if (start) {
            start = false;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    public void onViewClicked(View view) {
        // One click handler for the picker button, the upload button and the term text, chosen by
        // view id.
        final int id = view.getId();
        if (id == AppResources.id.ivPathVideo) {
            {
                // The chooser opens only when the storage check returns true; otherwise this
                // branch does nothing.
                if (PermissionHelper.checkPermissionStorage(activity)) {
                    showFileChooser();
                }
            }

        } else if (id == AppResources.id.btnUpload) {
            // This is null when the spinner has no adapter or no items. It is passed on unchanged
            // together with url, which may still be null if no file was picked.
            Object item = spCategory.getSelectedItem();
            uploadVideoDevicePresenter.uploadVideo(checkboxUploadOnmedia.isChecked(), edTitleVideo.getText().toString(), edDescriptionVideo.getText().toString(), url, item);

        } else if (id == AppResources.id.tvTerm) {
            DeepLinkHelper.getInstance().openSchemaLink(activity, "kakoak://survey?ref=https://videoportal.example/video/policy.html");
        }
    }

    private void showFileChooser() {
        try {
            // Prefers the media store video picker. If no app handles that pick, it falls back to
            // a generic content picker for any type.
            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
            if (intent.resolveActivity(activity.getPackageManager()) == null) {
                intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("*/*");
            }
            startActivityForResult(intent, SELECT_VIDEO);
        } catch (Exception ex) {
            Toast.makeText(ApplicationController.self(), AppResources.string.error, Toast.LENGTH_LONG).show();
        }


    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Other request codes and cancelled picks are ignored, so any earlier selection stays in
        // place.
        if (resultCode == Activity.RESULT_OK && requestCode == SELECT_VIDEO) {
            try {
                Uri filePath = data.getData();
                // Rejects a missing URI, or content with no video track, before the stored path is
                // touched.
                if(filePath == null || !isVideoFile(filePath)){
                    showMessage(AppResources.string.the_link_you_selected_is_not_a_video);
                    return;
                }
                String path = getPath(filePath);
                url = path;

                // Shows only the file name: a path ending in clips/trip.mp4 shows trip.mp4. The
                // picker button then switches to its change-file text.
                if (tvPathVideo != null)
                    tvPathVideo.setText(new File(url).getName());
                if (ivPathVideo != null) {
                    ivPathVideo.setText(getResources().getString(AppResources.string.change_file_video));
                    ivPathVideo.setTextColor(activity.getResources().getColor(AppResources.color.v5_text));
                    ivPathVideo.setActivated(true);
                }
                // The upload button is enabled only after a file has been accepted.
                if (btnUpload != null) {
                    btnUpload.setEnabled(true);
                    btnUpload.setTextColor(activity.getResources().getColor(AppResources.color.white));
                }
            } catch (Exception e) {
                // Any exception while handling the result is only logged.
                Log.e(TAG, e);
            }
        }
    }
    /**
     * Reads the source's metadata and accepts the URI only when the has-video key equals yes. Any
     * error while opening or reading the source counts as not a video.
     */
    public boolean isVideoFile(Uri uri) {
        try{
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();

            retriever.setDataSource(activity, uri);

            String hasVideo = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_HAS_VIDEO);
            return "yes".equals(hasVideo);
        } catch (Exception e) {
            return false;
        }
    }


    /**
     * Turns the URI into a file path through the media store's data column, reading the first row.
     * Returns null when the query gives no cursor.
     */
    public String getPath(Uri uri) {
        String[] projection = {MediaStore.Video.Media.DATA};
        Cursor cursor = activity.managedQuery(uri, projection, null, null, null);
        if (cursor != null) {
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA);
            cursor.moveToFirst();
            return cursor.getString(column_index);
        } else
            return null;
    }

    @Override
    public void showDialogLoading() {
        // Popup that shows an upload percentage. Its no button opens the stop-upload confirmation
        // instead of stopping at once, and its yes callback does nothing.
        uploadSongPopupFragment = UploadSongPopupFragment.newInstance(getString(AppResources.string.download_video), false, new UploadSongPopupFragment.OnClick() {
            @Override
            public void onBtnYesClicked(MediaModel mediaModel) {
            }

            @Override
            public void onBtnNoClicked() {
                openConfig();
            }
        }, null);
        uploadSongPopupFragment.show(getChildFragmentManager(), TAG);
    }

    @Override
    public void showDialogSuccess() {
        // Open dialogs are dismissed only while the activity is not finishing.
        if (!activity.isFinishing()) {
            if (dialogConfirmExit != null) dialogConfirmExit.dismiss();
            if (uploadSongPopupFragment != null) uploadSongPopupFragment.dismiss();
        }

        // The activity closes 10000 ms, or ten seconds, after success, so the success toast can be
        // seen first. finish ignores repeat calls.
        new android.os.Handler().postDelayed(
                new Runnable() {
                    public void run() {
                        finish();
                    }
                },
                10000);
        if (!activity.isFinishing())
            ToastUtils.showToastSuccess(activity, getString(AppResources.string.upload_video_success));
    }

    @Override
    public void hideDialogLoading() {
        // The popup is closed only while runnable is true. Setting the field to null stops further
        // progress updates.
        if (runnable) {
            if (uploadSongPopupFragment != null) {
                uploadSongPopupFragment.dismissAllowingStateLoss();
                uploadSongPopupFragment.dismiss();
                uploadSongPopupFragment = null;
            }
        }
    }

    @Override
    public void hideLoading() {
        activity.hideLoadingDialog();
    }

    @Override
    public void showMessage(String message) {
        activity.showToast(message);
    }

    @Override
    public void showMessage(int resId) {
        activity.showToast(resId);
    }

    @Override
    public void showMessageCategory() {
    }

    @Override
    public void updateDataCategories(List<String> categories) {
        // Skips the update when the activity is finishing.
        if (activity.isFinishing()) {
            return;
        }
        // Each category string becomes a spinner row, and this fragment receives selection events.
        ArrayAdapter dataAdapter = new ArrayAdapter(activity, AppResources.layout.simple_list_item_categories, categories);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spCategory.setAdapter(dataAdapter);
        spCategory.setOnItemSelectedListener(this);
    }

    @Override
    public void updateProgress(int progress) {
        // Reads the field once into a local, so the null check and the call use the same popup.
        UploadSongPopupFragment uploadSongPopupFragment = this.uploadSongPopupFragment;
        if (uploadSongPopupFragment == null) {
            return;
        }
        uploadSongPopupFragment.setPercent(progress);
    }

    @Override
    public void finish() {
        if (finish) {
            return;
        }
        finish = true;
        activity.finish();

    }

    /**
     * Builds the notice shown when the checkbox is unchecked. mNotifyUploadVideoOnMediaListener
     * handles its buttons.
     */
    private void showNotifyUploadVideoOnMedia() {
        NotifyUploadVideoOnMediaDialog notifyUploadVideoOnMediaDialog = new NotifyUploadVideoOnMediaDialog(activity);
        notifyUploadVideoOnMediaDialog.setTextTitle(AppResources.string.title_notify_upload_video_on_media);
        notifyUploadVideoOnMediaDialog.setTextMessage(AppResources.string.message_notify_upload_video_on_media);
        notifyUploadVideoOnMediaDialog.setTextSayAgain(AppResources.string.say_again_notify_upload_video_on_media);
        notifyUploadVideoOnMediaDialog.setTextNegative(AppResources.string.negative_notify_upload_video_on_media);
        notifyUploadVideoOnMediaDialog.setTextPositive(AppResources.string.positive_notify_upload_video_on_media);
        notifyUploadVideoOnMediaDialog.setmNotifyUploadVideoOnMediaListener(mNotifyUploadVideoOnMediaListener);
        notifyUploadVideoOnMediaDialog.show();
    }

}
