/*
 * Displays one LivestreamNews item, passed as a Serializable under KEY inside a bundle extra named
 * "data". If the item is missing the activity finishes at once; otherwise it fills in the
 * category, title, author and time, and content, and loads the poster image with Glide.
 */
package com.tallaren.superapp.newui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.Glide;
import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.databinding.ActivityNewsBinding;
import com.tallaren.superapp.newui.base.BaseActivityNew;
import com.tallaren.superapp.newui.model.LivestreamNews;

public class NewsActivity extends BaseActivityNew {
    /**
     * Key inside the "data" bundle, not a top-level intent extra.
     */
    public static final String KEY = "KEY_NEWS";
    private ActivityNewsBinding binding;
    private LivestreamNews news;

    @Override
    public ViewBinding getViewBinding() {
        return binding = ActivityNewsBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(binding.getRoot());
        // Transparent status bar with dark icons, content drawn behind it
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        Intent intent = getIntent();
        // A missing intent, bundle or key leaves news null; initViews handles that case.
        if (intent != null) {
            Bundle bundle = intent.getBundleExtra("data");
            if (bundle != null) {
                news = (LivestreamNews) bundle.getSerializable(KEY);
            }
        }
        initViews();
    }

    @SuppressLint("SetTextI18n")
    private void initViews() {
        if (news == null) {
            // The return is needed because finish does not stop execution, and the setters below
            // would dereference news.
            finish();
            return;
        }
        binding.btnBack.setOnClickListener(v -> {
            // Back goes through onBackPressed, so it follows the same path as the system back key.
            onBackPressed();
        });
        binding.tvCategory.setText("Kakoak | " + news.getCategory());
        binding.tvTitle.setText(news.getTitle());
        // Shows, for example, "author | createdAt", with createdAt printed as received and no date
        // formatting.
        binding.tvAuthorTime.setText(news.getAuthor() + " | " + news.getCreatedAt());
        binding.tvContent.setText(news.getContent());
        // centerCrop fills the poster view; the placeholder shows until the image loads.
        Glide.with(this).load(news.getAvatar())
                .centerCrop().placeholder(AppResources.drawable.placeholder)
                .into(binding.imvPoster);
    }
}
