/*
 * Presents a report dialog for one Video. The chosen radio reason is turned into a report code and
 * sent through the category loader when the positive button is pressed. The constructor builds a
 * map from each localized reason string to its code, and onCreate sizes the scroll area and
 * applies an optional title. Either button closes the dialog. Video and title must be set through
 * the chained setters before the first show, because onCreate and the submit path read them.
 */
package com.lordenix.kakoak.ui.tabvideo.playVideo.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lordenix.kakoak.app.ApplicationController;
import com.lordenix.kakoak.common.api.video.loader.CategoryLoader;
import com.lordenix.kakoak.model.tab_video.Video;
import com.lordenix.kakoak.util.ListUtils;
import com.tallaren.superapp.R;

import java.util.HashMap;
import java.util.Map;

public class ReportVideoDialog extends Dialog {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rg_report)
    RadioGroup rgReport;
    @BindView(R.id.scroll_view)
    NestedScrollView scrollView;
    private Context context;
    private Video video;
    String title;
    private CategoryLoader reportApi;
    /**
     * Keyed by the displayed reason text, so a radio button's label must equal one of these
     * strings exactly for its code to be found. Otherwise the lookup yields null.
     */
    private Map<String, String> reportCodes = new HashMap<>();


    public ReportVideoDialog(Context context) {
        super(context);
        this.context = context;
        ApplicationController applicationController = ApplicationController.getInstance();
        // When the application instance is absent, reportApi stays null and submitting does
        // nothing.
        if (applicationController != null) {
            reportApi = applicationController.getAppComponent().getCategoryLoader();
        }
        reportCodes.put(context.getString(R.string.report_lag), "RP07");
        reportCodes.put(context.getString(R.string.report_license), "RP05");
        reportCodes.put(context.getString(R.string.report_misleading), "RP06");
        reportCodes.put(context.getString(R.string.report_violence), "RP02");
        reportCodes.put(context.getString(R.string.report_reactionary), "RP03");
        reportCodes.put(context.getString(R.string.report_sex), "RP01");


    }

    public ReportVideoDialog setVideo(Video video) {
        this.video = video;
        return this;
    }

    public ReportVideoDialog setReportTitle(String title) {
        this.title = title;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_report_video);
        ButterKnife.bind(this);
        Resources resources = getContext().getResources();
        if (resources != null) {
            // In landscape, the scroll area height is fixed at 200 dp, converted to pixels for the
            // current density. Portrait keeps the layout's height.
            if (resources.getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) scrollView.getLayoutParams();
                params.height = ListUtils.dpToPx(200, resources);
                scrollView.setLayoutParams(params);
            }
        }
        if (tvTitle != null) {
            // Without a title set before creation, the layout's own text stays.
            if (title != null) {
                tvTitle.setText(title);
            }
        }
    }

    /**
     * Both buttons close the dialog. Only the positive one submits first, so the report call
     * happens before dismissal.
     */
    @OnClick({R.id.btn_negative, R.id.btn_positive})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.btn_negative) {

        } else if (id == R.id.btn_positive) {
            submitReport();

        }
        dismiss();
    }

    private void submitReport() {
        if (rgReport != null) {
            if (reportCodes != null) {
                if (reportApi != null) {
                    if (video != null) {
                        // The checked button's visible label is both the lookup key for the code
                        // and the text sent with the report.
                        int checkId = rgReport.getCheckedRadioButtonId();
                        RadioButton checkItem = rgReport.findViewById(checkId);
                        String tag = checkItem.getText().toString();
                        String reportCode = reportCodes.get(tag);
                        reportApi.reportVideo(video.getId(), video.getTitle(), video.getLink(), video.getOriginalPath(), reportCode, tag);
                        if (context == null) {
                            return;
                        }
                        // The confirmation toast follows the reportVideo call directly.
                        Toast.makeText(context, context.getString(R.string.report_sent_succesfully), Toast.LENGTH_LONG).show();
                    }

                }
            }
        }

    }
}
