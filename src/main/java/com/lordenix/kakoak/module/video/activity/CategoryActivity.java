/*
 * Hosts one video category: it reads the category from the "DATA" intent extra, shows its title
 * and places a CategoryDetailFragment for it in the tab_content container, while the back icon
 * closes the screen.
 */
package com.lordenix.kakoak.module.video.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lordenix.kakoak.module.video.fragment.CategoryDetailFragment;
import com.lordenix.kakoak.module.video.model.VideoCategory;
import com.lordenix.kakoak.ui.tabvideo.BaseActivity;
import com.tallaren.superapp.R;

import java.io.Serializable;

public class CategoryActivity extends BaseActivity {

    VideoCategory category;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.line)
    View line;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_category);
        ButterKnife.bind(this);

        Serializable serializable = getIntent().getSerializableExtra("DATA");
        // A missing extra, or anything other than a VideoCategory under "DATA", leaves category
        // null, so the activity finishes before it sets the title or adds the fragment.
        if (serializable instanceof VideoCategory) {
            category = (VideoCategory) serializable;
        }
        if (category == null) {
            finish();
            return;
        }
        tvTitle.setText(category.getTitle());

        // The fragment receives the same category and reads it back from its own "DATA" argument.
        replaceFragment(CategoryDetailFragment.newInstance(category), R.id.tab_content, false, false);
    }

    @OnClick(R.id.iv_back)
    public void onBackClicked() {
        finish();
    }
}
