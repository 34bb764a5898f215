/*
 * Shows a bottom sheet listing the resolutions of one Video as check rows, and reports the tapped
 * row to a QualityListener before closing. Callers set the video and the listener through the
 * chained setters before the first show, because onCreate reads the video once, when the dialog is
 * first created. onCreate inflates one row per resolution and marks a single row as current. On
 * show in landscape, it limits the value given to the sheet behavior. The click handler maps a tap
 * back to a resolution index by the row's position in the container.
 */
package com.lordenix.kakoak.ui.tabvideo.playVideo.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialog;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lordenix.kakoak.app.ApplicationController;
import com.lordenix.kakoak.common.utils.ScreenUtils;
import com.lordenix.kakoak.model.tab_video.Resolution;
import com.lordenix.kakoak.model.tab_video.Video;
import com.lordenix.kakoak.util.ListUtils;
import com.tallaren.superapp.R;

import java.util.ArrayList;

public class QualityVideoDialog extends BottomSheetDialog {

    private View bottomSheet;
    private Video video;
    private Activity activity;
    /**
     * Filled from the video in onCreate. It stays null when no video was set, and then no rows are
     * built.
     */
    private ArrayList<Resolution> resolutions;
    private QualityListener qualityListener;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.radio_group)
    LinearLayout radioGroup;

    public QualityVideoDialog(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    /**
     * Returns this so the setters can be chained. It only takes effect if called before onCreate
     * runs.
     */
    public QualityVideoDialog setVideo(Video video) {
        this.video = video;
        return this;
    }

    public QualityVideoDialog setQualityListener(QualityListener qualityListener){
        this.qualityListener = qualityListener;
        return this;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_quality_video);
        if (getWindow() != null) {
            // Stretches the window to full width, while its height follows the content.
            getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
        ButterKnife.bind(this);
        if (video != null) {
            resolutions = video.getListResolution();
        }
        if (ListUtils.isNotEmpty(resolutions)) {
            String languge = ApplicationController.getInstance().getCurrentLanguage();
            boolean selected = false;
            int size = resolutions.size();
            // Walks the list from the end and inserts each row at position 0, so the rows end up
            // in list order. For three items, i=2 gives [2], i=1 gives [1,2] and i=0 gives
            // [0,1,2].
            for (int i = size - 1; i >= 0; i--) {
                Resolution resolution = resolutions.get(i);
                View view = LayoutInflater.from(activity).inflate(R.layout.layout_radio_button, null, false);
                view.setOnClickListener(itemClickListener);
                // The view id is the list index, but the click handler uses the child position
                // instead.
                view.setId(i);
                ImageView image = view.findViewById(R.id.iv_check_box);
                TextView textView = view.findViewById(R.id.tv_check_box);
                textView.setText(resolution.getTitle());
                // Only the first hit in this backward walk is marked. That is the highest index
                // whose key equals the current language, ignoring case, or otherwise index 0,
                // which is reached last. Unmarked rows keep the layout's default look.
                if (!selected) {
                    if (languge.equalsIgnoreCase(resolution.getKey()) || i == 0) {
                        selected = true;
                        markSelected(image, textView);

                    }
                }
                RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                radioGroup.addView(view, 0, params);
            }
        }

        bottomSheet = findViewById(R.id.design_bottom_sheet);
        this.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                Resources resources = activity.getResources();
                if (bottomSheet != null && resources != null) {
                    // In landscape, cap the peek height at half the screen height
                    if (bottomSheet.getWidth() > bottomSheet.getHeight()) {
                        BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
                        // Example: a screen 1080 px tall gives 540. A 700 px sheet passes 540 to
                        // the behavior and a 400 px sheet passes its own 400, so the value is the
                        // smaller of the two.
                        int heightOfScreen = ScreenUtils.getScreenHeight(activity) / 2;
                        if (behavior != null) {
                            if (heightOfScreen > bottomSheet.getHeight()) {
                                behavior.a(bottomSheet.getHeight());
                            } else {
                                behavior.a(heightOfScreen);
                            }
                        }

                    }
                }
            }
        });
    }

    /**
     * Shared by every row. The child index is clamped into the list's range, so a view not found
     * in the container (index -1) maps to position 0. The dialog closes on every tap, even when no
     * listener is set.
     */
    private View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (qualityListener != null && radioGroup != null) {
                int index = radioGroup.indexOfChild(view);
                int value = Math.min(Math.max(index, 0),resolutions.size() - 1);
                qualityListener.onQualityVideo(value,video,resolutions.get(value));
            }
            dismiss();
        }
    };

    private void markSelected(ImageView image, TextView textView) {

        image.setImageResource(R.drawable.ic_checkbox_video);
        textView.setTextColor(ContextCompat.getColor(activity, R.color.videoColorSelect));
    }

    @Override
    public void show() {
        super.show();
    }


    /**
     * Receives the clamped position, the dialog's video and the resolution at that position.
     */
    public interface QualityListener{
        void onQualityVideo(int pos, Video video, Resolution resolution);
    }
}
