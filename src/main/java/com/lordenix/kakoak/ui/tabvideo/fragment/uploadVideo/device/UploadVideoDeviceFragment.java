/*
 * Screen for uploading a video from the device: the user picks a file, types a title and
 * description, chooses a category and taps upload, and the values go to the injected presenter's
 * uploadVideo. The UploadVideoView callbacks here fill the category spinner, show messages, drive
 * the progress popup and handle success. onCreate injects, onCreateView binds the views, and
 * onActivityCreated requests categories and wires the inputs. Picking runs from openVideoPicker
 * through onActivityResult with request code 1000. Unticking the on-media checkbox may open a
 * notice dialog whose answer sets the checkbox again.
 */
package com.lordenix.kakoak.ui.tabvideo.fragment.uploadVideo.device;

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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.lordenix.kakoak.activity.BaseSlidingFragmentActivity;
import com.lordenix.kakoak.app.ApplicationController;
import com.lordenix.kakoak.common.api.video.category.CategoryLoader;
import com.lordenix.kakoak.common.device.PreferenceStore;
import com.lordenix.kakoak.database.model.MediaModel;
import com.lordenix.kakoak.helper.DeepLinkRouter;
import com.lordenix.kakoak.helper.PermissionHelper;
import com.lordenix.kakoak.ui.UploadSongPopupFragment;
import com.lordenix.kakoak.ui.dialog.ConfirmDialog;
import com.lordenix.kakoak.ui.dialog.NegativeListener;
import com.lordenix.kakoak.ui.tabvideo.BaseFragment;
import com.lordenix.kakoak.ui.tabvideo.fragment.uploadVideo.NotifyUploadVideoOnMediaDialog;
import com.lordenix.kakoak.util.Logger;
import com.lordenix.kakoak.v5.utils.ToastUtils;
import com.tallaren.superapp.R;

import java.io.File;
import java.util.List;

import javax.inject.Inject;

@SuppressLint("SetTextI18n")
public class UploadVideoDeviceFragment extends BaseFragment implements UploadVideoView, AdapterView.OnItemSelectedListener {

    @Inject UploadVideoPresenter presenter;
    @Inject CategoryLoader uploadApi;

    @BindView(R.id.tvTerm)
    TextView tvTerm;
    @BindView(R.id.tv_title)
    TextView tvTitleVideo;
    @BindView(R.id.tv_desc)
    TextView tvDescVideo;
    @BindView(R.id.checkbox_upload_onmedia)
    CheckBox checkboxUploadOnmedia;

    Unbinder unbinder;
    @BindView(R.id.ivPathVideo)
    Button ivPathVideo;
    @BindView(R.id.btnUpload)
    Button btnUpload;
    @BindView(R.id.edTitleVideo)
    EditText edTitleVideo;
    @BindView(R.id.edDescriptionVideo)
    EditText edDescriptionVideo;
    @BindView(R.id.tvPathVideo)
    TextView tvPathVideo;
    @BindView(R.id.rePathVideo)
    LinearLayout rePathVideo;
    @BindView(R.id.tvLimitTitleVideo)
    TextView tvLimitTitleVideo;
    @BindView(R.id.tvLimitDescriptionVideo)
    TextView tvLimitDescriptionVideo;
    @BindView(R.id.spCategory)
    Spinner spCategory;
    @BindView(R.id.tvNotifyCategoryEmpty)
    TextView tvNotifyCategoryEmpty;
    /**
     * Guards finishActivity so that activity.finish runs at most once, however often the method is
     * called.
     */
    private boolean finished = false;
    /**
     * Null whenever no progress popup is held; updateUploadProgress skips updates while it is
     * null.
     */
    private UploadSongPopupFragment uploadDialog;
    private ConfirmDialog stopUploadDialog;
    /**
     * Stays null until onActivityResult accepts a picked video, and is passed to
     * presenter.uploadVideo as is, null included.
     */
    private String videoPath;
    // The first selection callback comes from attaching the adapter, not from the user
    private boolean ignoreSpinnerEvent = true;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_upload_video_device, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection happens here, before onActivityCreated first uses presenter.
        UploadVideoInjector.inject(this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        presenter.loadCategories();
        // The box is ticked before the listener is attached, so setting this default never reaches
        // notifyCheckListener.
        checkboxUploadOnmedia.setChecked(true);
        checkboxUploadOnmedia.setOnCheckedChangeListener(notifyCheckListener);
        setupDescriptionInput();
        setupTitleInput();
        tvTerm.setText(Html.fromHtml(getString(R.string.term_upload_video_get_money)));
    }

    private void setupTitleInput() {
        edTitleVideo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter shows the current length against 50; for example, 12 typed
                // characters show 12/50.
                tvLimitTitleVideo.setText(edTitleVideo.getText().length() + "/50");
            }
        });
        edTitleVideo.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The null checks cover focus events after onDestroyView, when unbind has cleared
                // the bound fields. On focus the label is shown and the hint cleared, and nothing
                // here reverses that when focus leaves.
                if (hasFocus && tvTitleVideo != null && edTitleVideo != null) {
                    tvTitleVideo.setVisibility(View.VISIBLE);
                    edTitleVideo.setHint("");
                }
            }
        });
    }

    private void setupDescriptionInput() {
        edDescriptionVideo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same pattern as the title counter, against 200; for example, 45 characters show
                // 45/200.
                tvLimitDescriptionVideo.setText(edDescriptionVideo.getText().length() + "/200");
            }
        });
        edDescriptionVideo.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus && tvDescVideo != null && edDescriptionVideo != null) {
                    tvDescVideo.setVisibility(View.VISIBLE);
                    edDescriptionVideo.setHint("");
                }
            }
        });

    }

    @Override
    public void setCategories(List<String> categories) {
        // With an empty list the spinner has no selection, so getSelectedItem yields null when
        // upload is tapped.
        ArrayAdapter<String> adapter = new ArrayAdapter<>(activity, R.layout.simple_list_item_categories, categories);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spCategory.setAdapter(adapter);
        spCategory.setOnItemSelectedListener(this);
    }

    @Override
    public void showMessageRes(int msgRes) {
        activity.showToastResAsync(msgRes);
    }

    @Override
    public void hideLoading() {
        activity.dismissLoadingDialog();
    }

    @Override
    public void showMessage(String msg) {
        activity.showErrorToast(msg);
    }

    @Override
    public void dismissUploadDialog() {
        // Acts only while isActive is set and a popup is held. Clearing the reference also makes
        // later updateUploadProgress calls do nothing.
        if (isActive && uploadDialog != null) {
            uploadDialog.dismissAllowingStateLoss();
            uploadDialog.dismiss();
            uploadDialog = null;
        }
    }

    @Override
    public void showUploadDialog() {
        // Each call builds a new popup and overwrites uploadDialog. A stop request from it opens
        // the stop confirmation rather than stopping directly.
        uploadDialog = UploadSongPopupFragment.newInstance(getString(R.string.download_video), false, new UploadSongPopupFragment.PopupListener() {
            @Override
            public void onStopRequested() {
                showStopUploadDialog();
            }

            @Override
            public void onMediaSelected(MediaModel mediaModel) {

            }
        }, null);
        uploadDialog.show(getChildFragmentManager(), "UploadVideoDeviceFragme");
    }

    private void showStopUploadDialog() {
        stopUploadDialog = new ConfirmDialog(activity, false);
        stopUploadDialog.setTitle(getString(R.string.stop_upload_video));
        stopUploadDialog.setMessage(getString(R.string.stop_upload_video_desc));
        stopUploadDialog.setNegativeText(getString(R.string.btn_stop_upload_negative));
        stopUploadDialog.setPositiveText(getString(R.string.btn_stop_upload_positive));
        // Only the negative button gets a listener here, and it asks the presenter to stop the
        // upload.
        stopUploadDialog.setNegativeListener(new NegativeListener() {
            @Override
            public void onNegative(Object result) {
                if (presenter == null) return;
                presenter.stopUpload();
            }
        });
        stopUploadDialog.show();
    }

    @Override
    public void updateUploadProgress(int progress) {
        if (uploadDialog == null) return;
        uploadDialog.setProgress(progress);
    }

    @Override
    public void onUploadSuccess() {
        if (stopUploadDialog != null)
            stopUploadDialog.dismiss();
        if (uploadDialog != null)
            uploadDialog.dismiss();
        // new Handler() uses the calling thread's looper, so finishActivity runs there 10000 ms
        // (10 s) later. The toast below shows in the meantime.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                UploadVideoDeviceFragment.this.finishActivity();
            }
        }, 10000);
        ToastUtils.showToast(activity, getString(R.string.upload_video_success));
    }

    public void finishActivity() {
        if (finished) return;
        finished = true;
        activity.finish();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets every bound field to null. Listeners that can still fire afterwards therefore
        // null-check the views they touch.
        unbinder.unbind();
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Only the first event is consumed. Later selections need no handling because btnUpload
        // reads spCategory.getSelectedItem() at click time.
        if (ignoreSpinnerEvent) {
            ignoreSpinnerEvent = false;
            return;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    @OnClick({R.id.tvTerm, R.id.btnUpload, R.id.ivPathVideo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivPathVideo:
                // The picker opens only when PermissionHelper reports success. The cast requires
                // the host activity to be a BaseSlidingFragmentActivity.
                if (PermissionHelper.checkPermission((BaseSlidingFragmentActivity) getActivity()))
                    openVideoPicker();
                break;
            case R.id.btnUpload:
                // Passes the raw title and description text, videoPath (null if nothing was
                // picked) and the selected category item (null when the list is empty).
                presenter.uploadVideo(checkboxUploadOnmedia.isChecked(), edTitleVideo.getText().toString(),
                        edDescriptionVideo.getText().toString(), videoPath, spCategory.getSelectedItem());
                break;
            case R.id.tvTerm: {
                // Opens the terms page through the app's deep-link router.
                DeepLinkRouter.getInstance().route(activity, "kakoak://survey?ref=http://portal.example");
                break;
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // 1000 is the request code that openVideoPicker starts the picker with.
                case 1000:
                    // Any exception in this block is logged and swallowed, and the user sees no
                    // message: a null Intent, an empty query result, or a null path reaching new
                    // File.
                    try {
                        Uri uri = data.getData();
                        // Kiem tra file co phai la 1 file video hay khong
                        if (uri != null && isVideoUri(uri)) {
                            videoPath = getPathFromUri(uri);
                            if (tvPathVideo != null) {
                                // Only the file name is shown; for example,
                                // /sdcard/Movies/clip.mp4 displays clip.mp4.
                                tvPathVideo.setText(new File(videoPath).getName());
                            }
                            if (ivPathVideo != null) {
                                // The picker button switches to a change-file label and the upload
                                // button is enabled once a video path has been stored.
                                ivPathVideo.setText(getResources().getString(R.string.change_file_video));
                                ivPathVideo.setTextColor(activity.getResources().getColor(R.color.v5_text));
                                ivPathVideo.setActivated(true);
                            }
                            if (btnUpload != null) {
                                btnUpload.setEnabled(true);
                                btnUpload.setTextColor(activity.getResources().getColor(com.brirodor.R.color.white));
                            }
                        } else {
                            showMessageRes(R.string.the_link_you_selected_is_not_a_video);
                        }

                    } catch (Exception e) {
                        Logger.error("UploadVideoDeviceFragme", e);
                    }
                    break;
            }
        }
    }

    /**
     * Reads the container's has-video metadata and accepts only the exact value "yes". Audio-only
     * files, unreadable URIs and any exception from setDataSource all give false.
     */
    public boolean isVideoUri(Uri uri) {
        try {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            retriever.setDataSource(activity, uri);
            String hasVideo = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_HAS_VIDEO);
            return "yes".equals(hasVideo);
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Resolves a content URI to a filesystem path from the DATA column of the first row, or
     * returns null if the query returns no cursor. managedQuery leaves closing the cursor to the
     * activity. On an empty cursor, moveToFirst fails and getString throws, which the catch in
     * onActivityResult absorbs.
     */
    public String getPathFromUri(Uri uri) {
        String[] projection = {MediaStore.Video.Media.DATA};
        Cursor cursor = activity.managedQuery(uri, projection, null, null, null);
        if (cursor != null) {
            int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA);
            cursor.moveToFirst();
            String filePath = cursor.getString(columnIndex);
            return filePath;
        } else {
            return null;
        }
    }

    private void openVideoPicker() {
        try {
            Intent browseIntent = new Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
            if (browseIntent.resolveActivity(activity.getPackageManager()) == null) {
                browseIntent = new Intent(Intent.ACTION_GET_CONTENT);
                browseIntent.setType("*/*");
            }
            startActivityForResult(browseIntent, 1000);
        } catch (Exception e) {
            // Any failure starting the picker shows a generic error toast.
            Toast.makeText(ApplicationController.self(), R.string.error, Toast.LENGTH_LONG).show();
        }
    }

    private CompoundButton.OnCheckedChangeListener notifyCheckListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
            // The notice appears only when the box becomes unticked and the
            // ENABLE_NOTIFY_UPLOAD_VIDEO_ON_MEDIA flag reads true, with true passed as its
            // fallback. Ticking the box never shows anything.
            if ((boolean) PreferenceStore.getInstance().get("ENABLE_NOTIFY_UPLOAD_VIDEO_ON_MEDIA", Boolean.class, true) && !isChecked)
                showNotifyDialog();
        }
    };

    private void showNotifyDialog() {
        NotifyUploadVideoOnMediaDialog dialog = new NotifyUploadVideoOnMediaDialog(activity);
        dialog.setTitleRes(R.string.title_notify_upload_video_on_media);
        dialog.setMessageRes(R.string.message_notify_upload_video_on_media);
        dialog.setSayAgainRes(R.string.say_again_notify_upload_video_on_media);
        dialog.setNegativeRes(R.string.negative_notify_upload_video_on_media);
        dialog.setPositiveRes(R.string.positive_notify_upload_video_on_media);
        // All texts are set before show(), because the dialog applies them in its onCreate.
        dialog.setActionListener(notifyDialogListener);
        dialog.show();
    }

    private NotifyUploadVideoOnMediaDialog.ActionListener notifyDialogListener = new NotifyUploadVideoOnMediaDialog.ActionListener() {
        @Override
        public void onNegativeClick() {
            // Negative ticks the box again. This fires notifyCheckListener with isChecked true, so
            // no new dialog opens.
            if (checkboxUploadOnmedia != null)
                checkboxUploadOnmedia.setChecked(true);
        }

        @Override
        public void onPositiveClick() {
            // Positive keeps the box unticked. It is already unticked, so CompoundButton reports
            // no change and no listener runs.
            if (checkboxUploadOnmedia != null)
                checkboxUploadOnmedia.setChecked(false);
        }

        @Override
        public void onSayAgainChanged(boolean isChecked) {
            // Stored inverted: ticking the dialog's checkbox writes false, so later unticks skip
            // the notice, and unticking it again writes true.
            PreferenceStore.getInstance().put("ENABLE_NOTIFY_UPLOAD_VIDEO_ON_MEDIA", !isChecked);
        }
    };
}
