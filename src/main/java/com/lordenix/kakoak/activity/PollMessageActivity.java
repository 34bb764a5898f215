/*
 * Shows one poll screen for a chat thread: the create form when the data type is 1, otherwise the
 * detail of the poll given by the poll id. On recreation the thread id, data type, poll id and
 * update flag come from the saved state; otherwise they come from the launching intent.
 * onSaveInstanceState writes the same four keys back. Later screens replace the fragment: poll
 * settings through showPollSettings, and a single option's detail through the addContact callback.
 */
package com.lordenix.kakoak.activity;

import android.os.Bundle;

import com.lordenix.kakoak.fragment.message.PollCreateFragmentV2;
import com.lordenix.kakoak.fragment.message.PollDetailFragment;
import com.lordenix.kakoak.fragment.message.PollDetailFragmentV2;
import com.lordenix.kakoak.fragment.message.PollItemDetailFragment;
import com.lordenix.kakoak.fragment.message.PollSettingFragmentV2;
import com.lordenix.kakoak.helper.KeyboardHelper;
import com.tallaren.superapp.R;

import java.util.ArrayList;

public class PollMessageActivity extends BaseSlidingFragmentActivity
        implements PollDetailFragment.PollDetailListener {
    private static final String TAG = "PollMessageActivity";
    /**
     * Both start at -1, and restoreState places no fragment unless both were supplied.
     */
    private int threadId = -1, dataType = -1;
    private String pollDetailId;
    private boolean pollUpdate;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail);
        setStatusBarBackground(true);
        setToolBar(findViewById(R.id.tool_bar));
        restoreState(savedInstanceState);
    }

    private void onToggleScreen() {
        KeyboardHelper.hideKeyboard(this);
    }

    @Override
    public void onResume() {
        // onResume runs on the main thread, so runOnUiThread hides the keyboard at once, before
        // super.onResume.
        runOnUiThread(this::onToggleScreen);
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // These keys match those read in restoreState, so a recreated activity shows the same poll
        // screen.
        outState.putInt("thread_id", threadId);
        outState.putInt("data_type", dataType);
        outState.putString("poll_detail_id", pollDetailId);
        outState.putBoolean("poll_update", pollUpdate);
        super.onSaveInstanceState(outState);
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
    public void addContact(String avatarLink, String nameContact) {
        // This is the only replace here that passes true for the back-stack argument, so the
        // option detail is stacked above the current screen.
        replaceFragment(PollItemDetailFragment.newInstance(avatarLink, nameContact), R.id.fragment_container, true, false);
    }

    private void restoreState(Bundle savedInstanceState) {
        // Saved state takes precedence over the intent. Missing intent extras fall back to -1,
        // null and false.
        if (savedInstanceState != null) {
            threadId = savedInstanceState.getInt("thread_id");
            dataType = savedInstanceState.getInt("data_type");
            pollDetailId = savedInstanceState.getString("poll_detail_id");
            pollUpdate = savedInstanceState.getBoolean("poll_update");
        } else if (getIntent() != null) {
            threadId = getIntent().getIntExtra("thread_id", -1);
            dataType = getIntent().getIntExtra("data_type", -1);
            pollDetailId = getIntent().getStringExtra("poll_detail_id");
            pollUpdate = getIntent().getBooleanExtra("poll_update", false);
        }
        if (dataType != -1 && threadId != -1) {
            // Example: data_type 1 with thread_id 7 opens the create form for thread 7. Any other
            // type, such as 2, opens the detail of pollDetailId for thread 7 with the pollUpdate
            // flag.
            if (dataType == 1) {
                replaceFragment(PollCreateFragmentV2.newInstance(threadId), R.id.fragment_container, false, false);
            } else {
                replaceFragment(PollDetailFragmentV2.newInstance(pollDetailId, threadId, pollUpdate), R.id.fragment_container, false, false);
            }
        }
    }

    public void showPollSettings(int pollType, String groupId, ArrayList<String> eligibleMembers) {
        // Settings replace the current fragment with false for the back-stack argument.
        replaceFragment(PollSettingFragmentV2.newInstance(pollType, groupId, eligibleMembers), R.id.fragment_container, false, false);
    }
}
