/*
 * Shows the call history list under a toolbar with a back button and a title. The list fragment is
 * shown at once when the application reports its data ready. Otherwise the container is emptied
 * and the activity waits for onDataChanged, which it gets from the EventBus only between onResume
 * and onPause. onDataChanged posts to a main-thread handler, so the fragment replacement runs on
 * the UI thread.
 */
package com.lordenix.kakoak.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lordenix.kakoak.app.ApplicationController;
import com.lordenix.kakoak.listener.ChatActionListener2;
import com.lordenix.kakoak.fragment.call.CallHistoryFragment;
import com.lordenix.kakoak.helper.EventBus;
import com.tallaren.superapp.R;

public class CallHistoryActivity extends BaseSlidingFragmentActivity implements ChatActionListener2 {
    private ApplicationController appController4;
    private Handler handler2;

    @SuppressLint("InflateParams")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created without a Looper argument, so the handler binds to the thread running onCreate,
        // which is the main thread; onDataChanged relies on this.
        handler2 = new Handler();
        appController4 = (ApplicationController) getApplicationContext();

        setWhiteStatusBar();
        setContentView(R.layout.activity_detail);
        onCaptureImage();
        setToolBar(findViewById(R.id.tool_bar));
        setCustomViewToolBar(getLayoutInflater().inflate(R.layout.ab_title_center, null));
        onInviteRequested();
        onSelectFromGallery();
    }

    private void onCaptureImage() {
    }

    private void onInviteRequested() {
        final View toolBar = getToolBar();
        ImageView back = toolBar.findViewById(R.id.ab_back_btn);
        back.setOnClickListener(v -> onBackClicked(v));
        TextView title = toolBar.findViewById(R.id.ab_title);
        title.setText(getString(R.string.menu_call_history));
    }

    private void onBackClicked(View v) {
        onBackPressed();
    }

    @Override
    public void onResume() {
        // Registered in onResume and removed in onPause, so data-change events that arrive while
        // the screen is paused are not delivered here.
        EventBus.getInstance().addListener(this);
        super.onResume();
    }

    @Override
    protected void onPause() {
        EventBus.getInstance().removeListener(this);
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        handler2 = null;
        super.onDestroy();
    }

    @Override
    public void onDataChanged() {
        // Each notification builds a fresh fragment and replaces whatever is in the container, so
        // repeated events rebuild the list.
        handler2.post(() -> showCallHistoryFragment());
    }

    private void onSelectFromGallery() {
        // While the app data is not ready the container is cleared; onDataChanged shows the list later
        if (!appController4.isDataReady()) {
            removeFragment(getSupportFragmentManager().findFragmentById(R.id.fragment_container));
        } else {
            showCallHistoryFragment();
        }
    }

    private void showCallHistoryFragment() {
        CallHistoryFragment historyFragment = CallHistoryFragment.newInstance();
        replaceFragment(historyFragment, R.id.fragment_container, false, false);
    }

}
