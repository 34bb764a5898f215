/*
 * Hosts a StatusMessageFragment for a single message. onCreate sets the layout, installs the
 * ab_message_detail view on the toolbar, then reads the thread id, message id and status and
 * passes them to a newly created fragment. The same three values are written out on state save
 * under the keys that are read back at start.
 */
package com.lordenix.kakoak.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.lordenix.kakoak.fragment.message.StatusMessageFragment;
import com.tallaren.superapp.R;

public class MessageDetailActivity extends BaseSlidingFragmentActivity {

    private static final String logTag = "MessageDetailActivity";

    private int threadId;
    private String status;
    private int messageId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail);
        setStatusBarBackground(true);
        // The header is set up before the fragment is created.
        onToggleScreen();
        readArguments(savedInstanceState);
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
        LayoutInflater inflater = (LayoutInflater) getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        setToolBar(findViewById(R.id.tool_bar));
        // The view is inflated with no parent and then handed to setCustomViewToolBar.
        View actionBarView = inflater.inflate(R.layout.ab_message_detail, null);
        setCustomViewToolBar(actionBarView);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // These are the same keys that readArguments reads from the saved state.
        outState.putInt("thread_id", threadId);
        outState.putInt("id", messageId);
        outState.putString("ab_status", status);
        super.onSaveInstanceState(outState);
    }

    // read arguments from the intent, or from the saved state
    private void readArguments(Bundle savedInstanceState) {
        // Intent extras take priority whenever present, and saved state is used only when the
        // intent has none. Missing keys leave 0 for the ids and null for status.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            threadId = bundle.getInt("thread_id");
            messageId = bundle.getInt("id");
            status = bundle.getString("ab_status");
        } else if (savedInstanceState != null) {
            threadId = savedInstanceState.getInt("thread_id");
            messageId = savedInstanceState.getInt("id");
            status = savedInstanceState.getString("ab_status");
        }
        // A new fragment replaces the container on every onCreate, including after recreation.
        showStatusFragment(threadId, messageId, status);

    }

    private void showStatusFragment(int threadId, int messageId, String status) {
        StatusMessageFragment newFragment = StatusMessageFragment.newInstance(threadId, messageId, status);
        replaceFragment(newFragment, R.id.fragment_container, false, false);
    }

}
