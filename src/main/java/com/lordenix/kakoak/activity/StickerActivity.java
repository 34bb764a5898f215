/*
 * Hosts the sticker store screens. onCreate first builds the custom toolbar with back and settings
 * buttons, then picks the first fragment from the intent. A sticker_collection_id of 0, or no id
 * at all, shows the store built with argument 0. Any other id shows PreviewStickerFragment for
 * that collection together with the update_sticker flag. The settings button replaces the content
 * with the store built with argument 1, and showPreview is public for other callers that need to
 * open a preview.
 */
package com.lordenix.kakoak.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lordenix.kakoak.fragment.sticker.PreviewStickerFragment;
import com.lordenix.kakoak.fragment.sticker.StickerStoreFragment;
import com.lordenix.kakoak.util.Logger;
import com.tallaren.superapp.R;

public class StickerActivity extends BaseSlidingFragmentActivity {
    private static final String TAG = StickerActivity.class.getSimpleName();

    /**
     * Called when the activity is first created.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        Logger.i(TAG, "onCreate StickerActivity");
        Logger.d(TAG, " onCreate ... ");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail);
        setStatusBarBackground(true);
        onInviteRequested();
        onToggleScreen();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    private void onToggleScreen() {
        // getIntExtra returns 0 when the extra is missing, so launching without an id opens the
        // store; an id of 12 opens the preview of collection 12 instead.
        int stickerId = getIntent().getIntExtra("sticker_collection_id", 0);
        boolean isSony = getIntent().getBooleanExtra("update_sticker", false);
        if (stickerId == 0) {
            replaceFragment(StickerStoreFragment.newInstance(0),
                    R.id.fragment_container, false, true);
        } else {
            // isAlbum is false here, the same value as the third flag used for the initial store
            // fragment.
            showPreview(stickerId, isSony, false);
        }
    }

    private void onInviteRequested() {
        LayoutInflater mInflater = (LayoutInflater) getApplicationContext().getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        View mActionBar = findViewById(R.id.tool_bar);
        setToolBar(mActionBar);
        setCustomViewToolBar(mInflater.inflate(R.layout.ab_detail, null));
        ImageView moreBtn = (ImageView) mActionBar.findViewById(R.id.ab_more_btn);
        moreBtn.setImageResource(R.drawable.ic_ab_settings);
        moreBtn.setColorFilter(ContextCompat.getColor(this, R.color.onmedia_bg_button));
        moreBtn.setOnClickListener(this::onMoreClick);
        TextView title = (TextView) mActionBar.findViewById(R.id.ab_title);
        title.setText(getString(R.string.sticker_store));
        ImageView backBtn = (ImageView) mActionBar.findViewById(R.id.ab_back_btn);
        backBtn.setOnClickListener(this::onBackClick);
    }


    private void onMoreClick(View view) {
        Logger.i(TAG, "moreBtn.setOnClickListener");
        replaceFragment(StickerStoreFragment.newInstance(1), R.id.fragment_container, true, true);
    }

    private void onBackClick(View view) {
        onBackPressed();
    }

    /**
     * isAlbum becomes the third replaceFragment flag; onToggleScreen passes false, and other
     * callers may pass true.
     */
    public void showPreview(int spriteId, boolean isSony, boolean isAlbum) {
        replaceFragment(PreviewStickerFragment.newInstance(spriteId, isSony), R.id.fragment_container, isAlbum, true);
    }
}
