/*
 * Shows the status of one message in StatusMessageFragment, with a custom toolbar view over a
 * transparent status bar. The thread id, message id and status text come from the intent extras if
 * present, otherwise from saved instance state. onSaveInstanceState writes them back under the
 * same keys so that path can restore them.
 */
package com.tallaren.superapp.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.fragment.message.StatusMessageFragment;

public class MessageDetailActivity extends BaseSlidingFragmentActivity {

    private static final String TAG = "MessageDetailActivity";

    /**
     * Kept in fields so onSaveInstanceState can write out whatever was last displayed.
     */
    private int threadId;
    private int messageId;
    private String abStatus;

    private void displayStatusMessageFragment(int threadId, int messageId, String abStatus) {
        Fragment f = StatusMessageFragment.newInstance(threadId, messageId, abStatus);
        executeFragmentTransaction(f, AppResources.id.fragment_container, false,
                false);
    }

    /**
     * Intent extras take priority over the saved bundle. If both are null, the fields keep 0, 0
     * and null, and the fragment is still shown with them. Missing keys read as 0 for the ints and
     * null for the string.
     */
    private void getDataAndDisplayFragment(Bundle bundle) {
        Bundle b = getIntent().getExtras();
        if (b != null) {
            threadId = b.getInt("thread_id");
            messageId = b.getInt("id");
            abStatus = b.getString("ab_status");
        } else if (bundle != null) {
            threadId = bundle.getInt("thread_id");
            messageId = bundle.getInt("id");
            abStatus = bundle.getString("ab_status");
        }
        //display fragment
        displayStatusMessageFragment(threadId, messageId, abStatus);
    }

    private void setActionBar() {
        LayoutInflater layoutInflater = (LayoutInflater) getApplicationContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = findViewById(AppResources.id.tool_bar);
        setToolBar(v);

        // Inflated without a parent, then handed to the toolbar as its custom view.
        View cv = layoutInflater.inflate(AppResources.layout.ab_message_detail, null);

        setCustomViewToolBar(cv);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AppResources.layout.activity_detail);

        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // finally change the color
        window.setStatusBarColor(Color.TRANSPARENT);

        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

        // Must follow setContentView because setActionBar looks up tool_bar in that layout.
        setActionBar();

        getDataAndDisplayFragment(savedInstanceState);
    }

    /**
     * Only calls super; there is no extra pause or resume work.
     */
    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Keys match the ones read in getDataAndDisplayFragment, so a recreated activity without
        // extras shows the same message.
        outState.putInt("thread_id", threadId);
        outState.putInt("id", messageId);
        outState.putString("ab_status", abStatus);

        super.onSaveInstanceState(outState);
    }
}
