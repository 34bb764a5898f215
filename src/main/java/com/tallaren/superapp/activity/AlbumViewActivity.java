/*
 * Shows an album preview fragment beneath a toolbar with a working back button. On first launch
 * the thread name, phone number and image list come from the intent; after recreation they come
 * from the saved state. onSaveInstanceState writes them back under the same three keys, so the
 * fragment is rebuilt with the same data.
 */
package com.tallaren.superapp.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.database.model.ImageProfile;
import com.tallaren.superapp.fragment.browser.AlbumPreviewFragment;
import com.tallaren.superapp.util.Log;

import java.util.ArrayList;

public class AlbumViewActivity extends BaseSlidingFragmentActivity {
    private static final String TAG = "AlbumViewActivity";
    public static final int REQUEST_PREVIEW_IMAGE = 1;
    private String mThreadName;
    private ArrayList<ImageProfile> mListImage;
    /**
     * Starts empty, but getParam overwrites it, possibly with null when the extra or saved key is
     * absent.
     */
    private String mPhoneNumber = "";

    private void findComponent() {
        LayoutInflater layoutInflater = (LayoutInflater) getApplicationContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View toolBar = findViewById(AppResources.id.tool_bar);
        setToolBar(toolBar);
        // Inflated without a parent, then installed as the toolbar's custom view.
        View customBar = layoutInflater.inflate(AppResources.layout.ab_detail, null);
        setCustomViewToolBar(customBar);
        // The more button is hidden, leaving only back as an action.
        ImageView imvMore = (ImageView) toolBar.findViewById(AppResources.id.ab_more_btn);
        imvMore.setVisibility(View.GONE);
        ImageView back = (ImageView) toolBar.findViewById(AppResources.id.ab_back_btn);
        back.setOnClickListener(v -> onBackPressed());
    }

    private void getParam(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            mThreadName = savedInstanceState.getString("name");
            mPhoneNumber = savedInstanceState.getString("msisdn");
            // Unchecked cast: the stored object must be an ArrayList of ImageProfile.
            mListImage = (ArrayList<ImageProfile>) savedInstanceState
                    .getSerializable("list_image");
        } else {
            mThreadName = getIntent().getStringExtra("name");
            mPhoneNumber = getIntent().getStringExtra("msisdn");
            mListImage = (ArrayList<ImageProfile>) getIntent()
                    .getSerializableExtra("list_image");
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keys must match those read in getParam.
        outState.putString("name", mThreadName);
        outState.putString("msisdn", mPhoneNumber);
        outState.putSerializable("list_image", mListImage);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Log.i(TAG, " onCreate ... ");
        super.onCreate(savedInstanceState);
        setContentView(AppResources.layout.activity_detail);
        changeStatusBar(true);
        findComponent();
        // Must run before displayFragment, because the fragment is built from the fields it fills.
        getParam(savedInstanceState);
        displayFragment();
    }

    private void displayFragment() {
        Fragment fragment = AlbumPreviewFragment.newInstance(mThreadName, mPhoneNumber, mListImage);
        // Replaces the container contents without a back-stack entry.
        executeFragmentTransaction(fragment, AppResources.id.fragment_container, false, true);
    }
}
