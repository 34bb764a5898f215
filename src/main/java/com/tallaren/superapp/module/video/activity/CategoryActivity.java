/*
 * Shows a single video category screen. It reads a TabModel from the launching intent's "DATA"
 * extra and puts its title in the header. It then hosts a CategoryDetailFragment built from that
 * same model in the tab_content container, and the back icon closes the screen.
 */
package com.tallaren.superapp.module.video.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.tallaren.superapp.R_2;
import com.tallaren.superapp.module.video.fragment.CategoryDetailFragment;
import com.tallaren.superapp.module.video.model.TabModel;
import com.tallaren.superapp.ui.tabvideo.BaseActivity;

import java.io.Serializable;

public class CategoryActivity extends BaseActivity {

    TextView tvTitle;
    ImageView ivBack;
    TabModel tabInfo;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R_2.layout.activity_video_category);

        tvTitle = findViewById(R_2.id.tv_title);
        ivBack = findViewById(R_2.id.iv_back);

        // Get param from intent
        Serializable serialTab = getIntent().getSerializableExtra("DATA");
        // The instanceof test also rejects a missing extra or an object of another type, so
        // tabInfo stays null in those cases.
        if (serialTab instanceof TabModel) {
            tabInfo = (TabModel) serialTab;
        }

        // With no valid model there is nothing to show, so the screen closes at once, and the
        // return stops the null model from reaching setText or the fragment.
        if (tabInfo == null) {
            finish();
            return;
        }
        tvTitle.setText(tabInfo.getTitle());
        executeFragmentTransaction(CategoryDetailFragment.newInstance(tabInfo), R_2.id.tab_content,
                false, false);
        ivBack.setOnClickListener(view -> finish());
    }

}
