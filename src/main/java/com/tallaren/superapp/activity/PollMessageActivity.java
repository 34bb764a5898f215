/*
 * Hosts the poll screens for one message thread: create when data_type is 1, otherwise the detail
 * of poll_detail_id, with settings and per-item detail swapped in on request. threadId,
 * fragmentType, pollId and pollUpdate come from the saved state when it exists, else from the
 * intent, and are written back in onSaveInstanceState so a recreated activity picks the same
 * screen. If either id is -1 nothing is shown.
 */
package com.tallaren.superapp.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.fragment.message.PollCreateFragmentV2;
import com.tallaren.superapp.fragment.message.PollDetailFragment;
import com.tallaren.superapp.fragment.message.PollDetailFragmentV2;
import com.tallaren.superapp.fragment.message.PollItemDetailFragment;
import com.tallaren.superapp.fragment.message.PollSettingFragmentV2;
import com.tallaren.superapp.helper.InputMethodUtils;

import java.util.ArrayList;

public class PollMessageActivity extends BaseSlidingFragmentActivity implements PollDetailFragment.OnFragmentInteractionListener {

    private static final String TAG = PollMessageActivity.class.getSimpleName();
    private int threadId = -1;
    private int fragmentType = -1;
    private String pollId;
    private boolean pollUpdate;

    @Override
    public void onCreate(Bundle instance) {
        super.onCreate(instance);
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        View decorView = getWindow().getDecorView();
        int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        decorView.setSystemUiVisibility(uiOptions);
        setContentView(AppResources.layout.activity_detail);
        setToolBar(findViewById(AppResources.id.tool_bar));
        getDataAndDisplayFragment(instance);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        // onResume runs on the main thread, so the block runs at once and the keyboard is hidden
        // each time the screen resumes.
        runOnUiThread(() -> {
            InputMethodUtils.hideSoftKeyboard(this);
        });
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // All four keys are always written, so the restore path can read them without defaults.
        outState.putInt("thread_id", threadId);
        outState.putInt("data_type", fragmentType);
        outState.putString("poll_detail_id", pollId);
        outState.putBoolean("poll_update", pollUpdate);
        super.onSaveInstanceState(outState);
    }

    private void getDataAndDisplayFragment(Bundle bundle) {
        // Saved state takes priority over the intent, so a recreated activity uses the values it
        // last stored.
        if (bundle != null) {
            threadId = bundle.getInt("thread_id");
            fragmentType = bundle.getInt("data_type");
            pollId = bundle.getString("poll_detail_id");
            pollUpdate = bundle.getBoolean("poll_update");
        } else {
            if (getIntent() != null) {
                threadId = getIntent().getIntExtra("thread_id", -1);
                fragmentType = getIntent().getIntExtra("data_type", -1);
                pollId = getIntent().getStringExtra("poll_detail_id");
                pollUpdate = getIntent().getBooleanExtra("poll_update", false);
            }
        }
        // Either value left at -1, such as an intent with no "thread_id", leaves the container
        // empty.
        if (fragmentType == -1 || threadId == -1) {
            return;
        }
        // Only 1 opens creation; any other value, e.g. data_type 2 with a pollId, opens
        // PollDetailFragmentV2 for that poll.
        if (fragmentType == 1) {
            executeFragmentTransaction(PollCreateFragmentV2.newInstance(threadId), AppResources.id.fragment_container, false, false);
        } else {
            executeFragmentTransaction(PollDetailFragmentV2.newInstance(pollId, threadId, pollUpdate), AppResources.id.fragment_container, false, false);
        }
    }

    /**
     * Replaces the current poll screen with settings for the given thread, poll and list.
     */
    public void openSetting(int threadId, String pollId, ArrayList<String> list) {
        executeFragmentTransaction(PollSettingFragmentV2.newInstance(threadId, pollId, list), AppResources.id.fragment_container, false, false);
    }

    @Override
    public void navigateToPollItemDetail(String untilDate, String pollItemId) {
        // Called by PollDetailFragment through its interaction listener; unlike the other
        // transactions here it passes true as the first flag.
        executeFragmentTransaction(PollItemDetailFragment.newInstance(untilDate, pollItemId), AppResources.id.fragment_container, true, false);
    }
}
