/*
 * Dialog that lets the user pick a reason for reporting a video and sends the report through the
 * video API. The constructor maps each localised reason label to a report code. After
 * setCurrentVideo and an optional setTitleDialog, onCreate wires up the buttons. The positive
 * button looks up the checked radio button's text in that map, calls reportVideo and shows a
 * confirmation toast.
 */
package com.tallaren.superapp.ui.tabvideo.playVideo.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.NestedScrollView;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.common.api.video.video.VideoApi;
import com.tallaren.superapp.model.tab_video.Video;
import com.tallaren.superapp.util.Utilities;

import java.util.HashMap;
import java.util.Map;

public class ReportVideoDialog extends Dialog {

    TextView tvTitle;
    AppCompatButton btnNegative, btnPositive;
    RadioGroup rgReport;
    /**
     * Keyed by displayed label, so the radio button texts in the layout must match these strings
     * exactly for a code to be found.
     */
    private Map<String, String> mapReport = new HashMap<>();
    NestedScrollView scrollView;
    String title;
    private VideoApi videoApi;
    private Video currentVideo;
    private Context mContext;

    public ReportVideoDialog(Context context) {
        super(context);
        mContext = context;
        ApplicationController appCtrl = ApplicationController.self();
        // When no application controller exists, videoApi stays null and logReport does nothing.
        if (appCtrl != null) {
            videoApi = appCtrl.getApplicationComponent().providerVideoApi();
        }
        // Maps the displayed report reason to its report code
        mapReport.put(context.getString(AppResources.string.report_lag), "RP07");
        mapReport.put(context.getString(AppResources.string.report_license), "RP05");
        mapReport.put(context.getString(AppResources.string.report_misleading), "RP06");
        mapReport.put(context.getString(AppResources.string.report_violence), "RP02");
        mapReport.put(context.getString(AppResources.string.report_reactionary), "RP03");
        mapReport.put(context.getString(AppResources.string.report_sex), "RP01");

    }

    public ReportVideoDialog setCurrentVideo(Video currentVideo) {
        this.currentVideo = currentVideo;
        return this;
    }

    public ReportVideoDialog setTitleDialog(String title) {
        this.title = title;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AppResources.layout.dialog_report_video);
        rgReport = findViewById(AppResources.id.rg_report);
        scrollView = findViewById(AppResources.id.scroll_view);
        tvTitle = findViewById(AppResources.id.tv_title);
        btnNegative = findViewById(AppResources.id.btn_negative);
        btnPositive = findViewById(AppResources.id.btn_positive);

        Resources res = getContext().getResources();
        // In landscape the scroll area is capped at 200 dp, converted to pixels for the current
        // density; the cast requires the scroll view's parent to be a LinearLayout.
        if (res != null && res.getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) scrollView.getLayoutParams();
            params.height = Utilities.dpToPixels(200, res);
            scrollView.setLayoutParams(params);
        }
        if (tvTitle != null && title != null)
            tvTitle.setText(title);

        btnPositive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The report is read and sent before the dialog is dismissed.
                logReport();
                dismiss();
            }
        });

        btnNegative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

    }

    /**
     * If any dependency is missing or no video was set, the method returns with no request and no
     * toast.
     */
    private void logReport() {
        if (rgReport == null || mapReport == null || videoApi == null || currentVideo == null)
            return;
        int selectId = rgReport.getCheckedRadioButtonId();
        String report = ((RadioButton) rgReport.findViewById(selectId)).getText().toString();
        // A label with no entry in the map gives a null code, which is passed on as-is together
        // with the label text.
        String id = mapReport.get(report);
        videoApi.reportVideo(currentVideo.getId(), currentVideo.getTitle(), currentVideo.getLink(), currentVideo.getOriginalPath(), id, report);
        // The toast is shown straight after the call and does not wait for any server response.
        if (mContext == null)
            return;
        Toast.makeText(mContext, mContext.getString(AppResources.string.report_sent_succesfully), Toast.LENGTH_LONG).show();
    }

}
