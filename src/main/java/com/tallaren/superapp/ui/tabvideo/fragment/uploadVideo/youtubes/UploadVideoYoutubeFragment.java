/*
 * Form for uploading from a YouTube link. onCreateView binds the views, onCreate injects the
 * presenter, and onActivityCreated then loads categories and attaches listeners, so both earlier
 * steps must finish first. The presenter answers through the view methods: it fills the spinner,
 * shows messages and loading, and shows the success dialog. The "upload on media" checkbox starts
 * checked. Unchecking it opens a confirmation dialog unless the user has turned that prompt off in
 * SharedPrefs. The dialog's buttons set the box back or confirm the change.
 */
package com.tallaren.superapp.ui.tabvideo.fragment.uploadVideo.youtubes;

import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.common.utils.SharedPrefs;
import com.tallaren.superapp.ui.dialog.DialogConfirm;
import com.tallaren.superapp.ui.dialog.DismissListener;
import com.tallaren.superapp.ui.dialog.PositiveListener;
import com.tallaren.superapp.ui.tabvideo.BaseFragment;
import com.tallaren.superapp.ui.tabvideo.fragment.uploadVideo.NotifyUploadVideoOnMediaDialog;
import com.tallaren.superapp.util.Log;

import java.util.List;

import javax.inject.Inject;

public class UploadVideoYoutubeFragment extends BaseFragment implements UploadVideoYoutubeView, AdapterView.OnItemSelectedListener {

    EditText edLinkYouTube;
    Spinner spCategory;
    Button btnUpload;
    TextView tvNotifyCategoryEmpty;
    CheckBox checkboxUploadOnmedia;
    @Inject
    UploadVideoYoutubePresenter uploadVideoYoutubePresenter;
    TextView tvTerm;
    /**
     * Set on the first call so the activity is finished only once, although the timer, the
     * positive button and the dismiss listener can each call finish.
     */
    private boolean finish = false;

    /**
     * Set to false by the first onItemSelected call, which is ignored so that the initial
     * selection after the spinner fills does not change the warning.
     */
    private boolean start = true;

    public UploadVideoYoutubeFragment() {
        // Required empty public constructor
    }

    @Override
    public void finish() {
        if (finish) return;
        finish = true;
        activity.finish();
    }

    @Override
    public void hideDialogLoading() {
        activity.hideLoadingDialog();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        uploadVideoYoutubePresenter.getCategories();
        // Checked before the listener is attached, so this initial value never reaches it.
        checkboxUploadOnmedia.setChecked(true);
        checkboxUploadOnmedia.setOnCheckedChangeListener(mOnCheckedChangeListener);
        // OR-ing keeps the existing paint flags and only adds the underline.
        tvTerm.setPaintFlags(tvTerm.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        btnUpload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onViewClicked(view);
            }
        });
        tvTerm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onViewClicked(view);
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before onActivityCreated, which calls the injected presenter.
        activityComponent.inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(AppResources.layout.fragment_upload_video_youtube, container, false);
        edLinkYouTube = view.findViewById(AppResources.id.edLinkYouTube);
        spCategory = view.findViewById(AppResources.id.spCategory);
        btnUpload = view.findViewById(AppResources.id.btnUpload);
        tvNotifyCategoryEmpty = view.findViewById(AppResources.id.tvNotifyCategoryEmpty);
        checkboxUploadOnmedia = view.findViewById(AppResources.id.checkbox_upload_onmedia);
        tvTerm = view.findViewById(AppResources.id.tvTerm);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        if (start) {
            start = false;
            return;
        }
        if (i > 0) {
            tvNotifyCategoryEmpty.setVisibility(View.INVISIBLE);
        } else {
            tvNotifyCategoryEmpty.setVisibility(View.VISIBLE);
        }
    }

    public void onViewClicked(View view) {
        view.getId();
    }

    @Override
    public void showDialogLoading() {
        activity.showLoadingDialog("", AppResources.string.loading);
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    @Override
    public void showMessage(int idString) {
        activity.showToast(idString);
    }

    @Override
    public void showMessageCategory() {
        tvNotifyCategoryEmpty.setVisibility(View.VISIBLE);
    }

    @Override
    public void showSuccess() {
        new Handler().postDelayed(new Runnable() {
            public void run() {
                finish();
            }
        }, 10000);
        DialogConfirm dialog = new DialogConfirm(activity, false);
        dialog.setLabel(getString(AppResources.string.notification));
        dialog.setMessage(getString(AppResources.string.upload_video_success));
        dialog.setPositiveLabel(getString(AppResources.string.close));
        dialog.setPositiveListener(new PositiveListener<Object>() {
            @Override
            public void onPositive(Object result) {
                finish();
            }
        });
        dialog.setDismissListener(new DismissListener() {
            @Override
            public void onDismiss() {
                finish();
            }
        });
        dialog.show();
    }

    @Override
    public void updateDataCategories(List<String> dataCategory) {
        // A new adapter is built on each call; the listener is attached before the adapter is set,
        // so the spinner's first selection reaches onItemSelected and is ignored there.
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(activity, AppResources.layout.simple_list_item_categories, dataCategory);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spCategory.setOnItemSelectedListener(this);
        spCategory.setAdapter(dataAdapter);
    }

    @Override
    public void showMessage(String message) {
        Log.i(UploadVideoYoutubeFragment.class.getSimpleName(), "showMessage: " + message);
        activity.showToast(message);
    }

    private void showNotifyUploadVideoOnMedia() {
        NotifyUploadVideoOnMediaDialog dialogNotifyUploadVideo = new NotifyUploadVideoOnMediaDialog(activity);
        dialogNotifyUploadVideo.setTextTitle(AppResources.string.title_notify_upload_video_on_media);
        dialogNotifyUploadVideo.setTextMessage(AppResources.string.message_notify_upload_video_on_media);
        dialogNotifyUploadVideo.setTextSayAgain(AppResources.string.say_again_notify_upload_video_on_media);
        dialogNotifyUploadVideo.setTextNegative(AppResources.string.negative_notify_upload_video_on_media);
        dialogNotifyUploadVideo.setTextPositive(AppResources.string.positive_notify_upload_video_on_media);
        dialogNotifyUploadVideo.setmNotifyUploadVideoOnMediaListener(mNotifyUploadVideoOnMediaListener);
        dialogNotifyUploadVideo.show();
    }

    /**
     * Opens the confirmation dialog only when the box becomes unchecked and the preference, which
     * defaults to true, still allows the prompt.
     */
    private CompoundButton.OnCheckedChangeListener mOnCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
            boolean enableNotify = SharedPrefs.getInstance().get("ENABLE_NOTIFY_UPLOAD_VIDEO_ON_MEDIA", Boolean.class, true);
            if (enableNotify && !b) {
                showNotifyUploadVideoOnMedia();
            }
        }
    };

    private NotifyUploadVideoOnMediaDialog.NotifyUploadVideoOnMediaListener mNotifyUploadVideoOnMediaListener = new NotifyUploadVideoOnMediaDialog.NotifyUploadVideoOnMediaListener() {
        @Override
        public void onNegativeClicked() {
            if (checkboxUploadOnmedia != null) {
                // Checking the box again runs the checked-change listener with true, so no new
                // dialog opens.
                checkboxUploadOnmedia.setChecked(true);
            }
        }

        @Override
        public void onPositiveClicked() {
            if (checkboxUploadOnmedia != null) {
                // The box is already unchecked at this point; setting the same state again does
                // not run the checked-change listener.
                checkboxUploadOnmedia.setChecked(false);
            }
        }

        @Override
        public void onShowAgainClicked(boolean checked) {
            // Stores the opposite of the dialog's checkbox: ticking it saves false, and from then
            // on unchecking the upload box no longer opens the prompt.
            SharedPrefs.getInstance().put("ENABLE_NOTIFY_UPLOAD_VIDEO_ON_MEDIA", !checked);
        }
    };
}
