/*
 * Hosts the media fragment for one message thread, whose id comes from the launch extras. When a
 * child screen started with request code 21 returns OK with data, the activity looks up the
 * returned thread, flags it to recalculate all members and opens its chat detail.
 */
package com.tallaren.superapp.newui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.tallaren.superapp.R;
import com.tallaren.superapp.activity.BaseSlidingFragmentActivity;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.database.model.ThreadMessage;
import com.tallaren.superapp.helper.NavigateActivityHelper;
import com.tallaren.superapp.newui.fragment.phone.WarehouseMediaFragment;

public class WarehouseActivity extends BaseSlidingFragmentActivity {
    /**
     * Thread id from the launch extras; onActivityResult replaces it with the id the result
     * returns.
     */
    private int mThreadId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_warehouse);
        setToolBar(findViewById(R.id.tool_bar));
        View customView = getLayoutInflater().inflate(R.layout.ab_warehouse_media, null);
        setCustomViewToolBar(customView);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Bundle.getInt gives 0 when "thread_id" is absent, so a bundle without it still adds
            // a fragment, using thread 0.
            int threadId = bundle.getInt("thread_id");
            mThreadId = threadId;
            displayWarehouse(threadId);
        }
    }

    private void displayWarehouse(int threadId) {
        WarehouseMediaFragment fragment = WarehouseMediaFragment.newInstance(threadId);
        executeAddFragmentTransaction(fragment, R.id.fragment_container, false, false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 21 with RESULT_OK and non-null data is handled; other results only
        // reach the superclass.
        if (resultCode == RESULT_OK && requestCode == 21 && data != null) {
            mThreadId = data.getIntExtra("thread_id", -1);
            data.getIntExtra("thread_type", -1);
            ThreadMessage threadMessageExist = ApplicationController.self()
                    .getMessageBusiness()
                    .findThreadByThreadId(mThreadId);
            // The flag is set on the thread object before it is passed to the chat-detail
            // navigation.
            threadMessageExist.setForceCalculatorAllMember(true);
            NavigateActivityHelper.navigateToChatDetail(this, threadMessageExist);
        }
    }
}
