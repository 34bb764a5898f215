/*
 * Reads a transfer result from intent extras and shows it in MosanResultFragment inside
 * fragment_container.
 */
package com.tallaren.superapp.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.fragment.mosan.MosanResultFragment;

public class MosanResultActivity extends BaseSlidingFragmentActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AppResources.layout.activity_mosan_result);

        Intent intent = getIntent();
        // The result state defaults to 2 when "MosanResult" is absent; the string extras are null
        // when absent.
        int state = intent.getIntExtra("MosanResult", 2);
        String phone = intent.getStringExtra("MosanResultPhone");
        String amount = intent.getStringExtra("MosanResultAmount");
        String des = intent.getStringExtra("MosanResultDescription");
        String content = intent.getStringExtra("MosanResultContent");
        String name = intent.getStringExtra("MosanResultName");
        String transfer_method = intent.getStringExtra("MosanTransferMethod");
        // All extras are passed to the fragment factory unchanged and in this order.
        Fragment f = MosanResultFragment.newInstance(state, phone, amount, des, content, name, transfer_method);
        getSupportFragmentManager().l()
                .b(AppResources.id.fragment_container, f).i();
    }
}
