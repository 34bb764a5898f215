/*
 * Shows a non-cancelable full-screen dialog that reports a song upload's progress and, once marked
 * complete, offers a confirm button that hands a stored media model back to the caller. The caller
 * builds it with newInstance, can supply the result model through setResultSongModel, and drives
 * it while shown with setPercent, setStatus and setComplete. The views are bound in onCreateView,
 * so these update calls act only after that point. The OnClick listener is told of each button
 * press before the dialog optionally dismisses itself.
 */
package com.tallaren.superapp.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.tallaren.superapp.R;
import com.tallaren.superapp.database.model.LocalSongInfo;
import com.tallaren.superapp.database.model.MediaModel;

public class UploadSongPopupFragment extends DialogFragment {
    private static final String STR_PERCENT = "%d";
    private static final String TAG = "UploadSongPopupFragment";
    private Button mBtnYes;
    private Button mBtnNo;
    private ProgressBar mProgressBar;
    private TextView mTvwContent;
    private TextView mTvPercent;
    private TextView mTvStatus;

    private OnClick mClickListener;
    protected String contentString;
    private Context context;
    private MediaModel resultSongModel;
    /**
     * When true, either button closes the dialog after notifying the listener; the shorter
     * newInstance always sets it true.
     */
    private boolean dismiss;

    /**
     * Read only when Yes is tapped, so it may be set any time before then; if it is never set, the
     * listener receives null.
     */
    public void setResultSongModel(MediaModel resultSongModel) {
        this.resultSongModel = resultSongModel;
    }

    public interface OnClick {
        void onBtnYesClicked(MediaModel songModel);

        void onBtnNoClicked();
    }

    public static UploadSongPopupFragment newInstance(String content, OnClick clickListener, LocalSongInfo localSongInfo) {
        return newInstance(content, true, clickListener, localSongInfo);
    }

    /**
     * Arguments are kept in plain fields rather than a Bundle. setCancelable(false) means back
     * presses do not close the dialog, so it closes only through the buttons, and only when
     * enableDismissButton is true.
     */
    public static UploadSongPopupFragment newInstance(String content, boolean enableDismissButton, OnClick clickListener, LocalSongInfo localSongInfo) {
        UploadSongPopupFragment popupFragment = new UploadSongPopupFragment();
        popupFragment.contentString = content;
        popupFragment.mClickListener = clickListener;
        popupFragment.dismiss = enableDismissButton;
        popupFragment.setCancelable(false);
        return popupFragment;
    }

    /**
     * Each handler notifies the listener before dismissing, so the callback runs while the
     * fragment is still attached.
     */
    private void initListener() {
        mBtnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mClickListener != null) {
                    mClickListener.onBtnNoClicked();
                }
                if (dismiss) {
                    UploadSongPopupFragment.this.dismiss();
                }
            }
        });
        mBtnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mClickListener != null) {
                    mClickListener.onBtnYesClicked(resultSongModel);
                }

                if (dismiss) {
                    UploadSongPopupFragment.this.dismiss();
                }
            }
        });
    }

    private View initView(LayoutInflater inflater, ViewGroup container) {
        View mView = inflater.inflate(R.layout.popup_fragment_upload_song,
                container, false);
        mTvwContent = (TextView) mView.findViewById(R.id.tv_title);
        mBtnYes = (Button) mView.findViewById(R.id.btn_yes);
        mBtnNo = (Button) mView.findViewById(R.id.btn_no);
        // During the upload only No is offered; Yes stays hidden until setComplete reveals it.
        mBtnNo.setVisibility(View.VISIBLE);
        mBtnYes.setVisibility(View.GONE);
        mTvPercent = (TextView) mView.findViewById(R.id.tv_percent);
        mTvStatus = (TextView) mView.findViewById(R.id.tv_status);
        mProgressBar = (ProgressBar) mView.findViewById(R.id.progress_bar);
        // With a maximum of 100, the percent values passed to setPercent map directly onto the
        // bar.
        mProgressBar.setMax(100);
        mTvwContent.setText(contentString);
        return mView;
    }

    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        return androidx.lifecycle.j_2.a(this);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        // Kept so setStatus can resolve string resources; setStatus does nothing until this is
        // set.
        this.context = context;
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int style = DialogFragment.STYLE_NO_TITLE;
        setStyle(style, R.style.DialogFullscreen);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The no-title feature must be requested before the dialog's content is set, which is why
        // this runs before inflation.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        View mView = initView(inflater, container);
        initListener();
        if (getDialog() != null) {
            getDialog().setCanceledOnTouchOutside(false);
        }
        return mView;
    }

    @Override
    public void onStart() {
        super.onStart();
    }


    /**
     * This is the only path that fills the bar to 100 and shows Yes. It touches the views without
     * null checks, so it needs onCreateView to have run.
     */
    public void setComplete() {
        mProgressBar.setProgress(100);
        mBtnYes.setVisibility(View.VISIBLE);
    }

    @SuppressLint("SetTextI18n")
    public void setPercent(int percent) {
        // 100% is only shown once the upload is complete
        if (percent >= 100) {
            // For example, setPercent(100) or setPercent(120) both show a bar at 99 and the text "
            // (99%)".
            percent = 99;
        }
        if (mProgressBar != null && mTvPercent != null) {
            mProgressBar.setProgress(percent);
            mTvPercent.setText(" (" + percent + "%)");
        }
        // Any progress update hides the status text, so a status message shows only until the next
        // percent arrives.
        if (mTvStatus != null && mTvStatus.getVisibility() != View.GONE) {
            mTvStatus.setVisibility(View.GONE);
        }
    }

    /**
     * The string is resolved through the attached context; calls made before attach or before the
     * view exists are silently ignored.
     */
    public void setStatus(@StringRes int status) {
        if (mTvStatus != null && context != null) {
            mTvStatus.setVisibility(View.VISIBLE);
            mTvStatus.setText(context.getResources().getString(status));
        }
    }
}
