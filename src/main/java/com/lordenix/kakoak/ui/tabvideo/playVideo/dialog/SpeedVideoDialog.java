/*
 * Shows a bottom sheet with one check row per playback speed. Each value in speeds is paired with
 * the label at the same index in speedLabels, and the row whose value equals speed is marked. Rows
 * are appended in list order with their index as view id, and all of them share one click
 * listener. On show, the sheet follows the same landscape rule as the quality dialog, passing the
 * smaller of the sheet height and half the screen height to the behavior.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lordenix.kakoak.common.utils.ScreenUtils;
import com.tallaren.superapp.R;

import java.util.ArrayList;

public class SpeedVideoDialog extends BottomSheetDialog {

    private Activity activity;
    private View bottomSheet;
    @BindView(R.id.frame_content)
    LinearLayout frameContent;
    private ArrayList<Float> speeds;
    /**
     * Read by the same index as speeds, so it needs at least as many entries.
     */
    private ArrayList<String> speedLabels;
    /**
     * Compared with == against each entry, so only an exactly equal float is marked. If none
     * matches, every row shows the unselected circle.
     */
    private float speed;

    protected SpeedVideoDialog() {
        super(null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_speed_video);
         getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        ButterKnife.bind(this);
        for (int i = 0; i < speeds.size(); i++){
            float speedTemp = speeds.get(i);
            String speedLabelTemp = speedLabels.get(i);
            View view = LayoutInflater.from(activity).inflate(R.layout.layout_radio_button,null,false);
            view.setOnClickListener(itemClickListener);
            view.setId(i);
            ImageView image = view.findViewById(R.id.iv_check_box);
            TextView textView = view.findViewById(R.id.tv_check_box);
            textView.setText(speedLabelTemp);
            if (speedTemp == speed){
               markSelected(image, textView);
            }else {
             image.setImageResource(R.drawable.ic_circle_unselected);
            }
            RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
            // Rows are appended here, unlike in the quality dialog, so child order matches list
            // order directly.
            frameContent.addView(view,params);
        }


        bottomSheet = findViewById(R.id.design_bottom_sheet);
        setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                Resources resources = getContext().getResources();
                if (bottomSheet != null && resources != null){
                    // In landscape, cap the peek height at half the screen height
                    if (bottomSheet.getWidth() > bottomSheet.getHeight()){
                        BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
                        int heightOfScreen = ScreenUtils.getScreenHeight(activity) / 2;
                        if (behavior != null ){
                            if (heightOfScreen > bottomSheet.getHeight()){
                                behavior.a(bottomSheet.getHeight());
                            }else {
                                behavior.a(heightOfScreen);
                            }
                        }
                    }
                }
            }
        });


    }
        private View.OnClickListener itemClickListener;
    /**
     * Only the image and the text color change. Unmarked rows get the unselected circle in
     * onCreate instead.
     */
    private void markSelected(ImageView image, TextView textView) {

        image.setImageResource(R.drawable.ic_circle_selected);
        textView.setTextColor(ContextCompat.getColor(activity, R.color.videoColorSelect));
    }

}
