/*
 * Shows the call history list once the application's data has loaded. onCreate sets up an
 * edge-to-edge window and a toolbar with a centred title. It then either adds the history fragment
 * at once or, while data is still loading, clears the container and waits. The wait ends through
 * InitDataListener: the activity is registered only between onResume and onPause. onDataReady
 * posts the fragment transaction to the handler created in onCreate.
 */
package com.tallaren.superapp.activity;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.fragment.call.CallHistoryFragment;
import com.tallaren.superapp.helper.ListenerHelper;
import com.tallaren.superapp.listeners.InitDataListener;

public class CallHistoryActivity extends BaseSlidingFragmentActivity implements InitDataListener{
    private ApplicationController mApplication;
    private Handler mHandler;
    private void findComponentViews() {
    }

    private void displayFragment() {
        executeFragmentTransaction(CallHistoryFragment.newInstance(), AppResources.id.fragment_container, false, false);
    }

    /**
     * Removing any fragment left in the container keeps a restored list from showing before the
     * data is ready. The list is then added later by onDataReady.
     */
    private void getDataAndDisplayFragment() {
        if(!mApplication.isDataReady()) {
            removeFragment(getSupportFragmentManager().findFragmentById(AppResources.id.fragment_container));
        } else {
            displayFragment();
        }
    }


    private void setUpCustomToolbar() {
        View toolBarView = getToolBarView();
        ImageView mButtonBack = toolBarView.findViewById(AppResources.id.ab_back_btn);
        // The back arrow goes through onBackPressed, so it behaves the same as the system back
        // key.
        mButtonBack.setOnClickListener(view -> {
            this.onBackPressed();
        });
        TextView txtTitle = toolBarView.findViewById(AppResources.id.ab_title);
        txtTitle.setText(getString(AppResources.string.menu_call_history));
    }

    @SuppressLint("InflateParams")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mHandler = new Handler();
        mApplication = (ApplicationController) getApplicationContext();
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);

        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        setContentView(AppResources.layout.activity_detail);
        findComponentViews();
        setToolBar(findViewById(AppResources.id.tool_bar));
        // The title layout must be installed before setUpCustomToolbar looks up its back button
        // and title views inside it.
        setCustomViewToolBar(getLayoutInflater().inflate(AppResources.layout.ab_title_center, null));
        setUpCustomToolbar();
        getDataAndDisplayFragment();
    }


    @Override
    public void onDataReady() {
        // Posting queues the transaction on the looper of the thread that ran onCreate, which is
        // the main thread, whatever thread delivers this callback.
        mHandler.post(() -> {
            displayFragment();
        });
    }

    @Override
    protected void onDestroy() {
        mHandler = null;
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        ListenerHelper.getInstance().removeInitDataListener(this);
        super.onPause();
    }

    @Override
    public void onResume() {
        ListenerHelper.getInstance().addInitDataListener(this);
        super.onResume();
    }
}
