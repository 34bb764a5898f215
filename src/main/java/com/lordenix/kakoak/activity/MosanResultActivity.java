/*
 * Shows the outcome of a transfer by reading the result code and the transfer details from the
 * launching intent and handing them to a result fragment, which is added to the fragment container
 * once, in onCreate.
 */
package com.lordenix.kakoak.activity;

import android.content.Intent;
import android.os.Bundle;

import com.lordenix.kakoak.fragment.mosan.MosanResultFragment;
import com.tallaren.superapp.R;

public class MosanResultActivity extends BaseSlidingFragmentActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_mosan_result);

        Intent intent = getIntent();
        // A missing MosanResult extra falls back to 2, while string extras that are absent come
        // through as null and are passed on unchanged.
        int result = intent.getIntExtra("MosanResult", 2);
        String phone = intent.getStringExtra("MosanResultPhone");
        String amount = intent.getStringExtra("MosanResultAmount");
        String des = intent.getStringExtra("MosanResultDescription");
        String content = intent.getStringExtra("MosanResultContent");
        String name = intent.getStringExtra("MosanResultName");
        String transferMethod = intent.getStringExtra("MosanTransferMethod");
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fragment_container, MosanResultFragment.newInstance(result, phone, amount, des, content, name, transferMethod))
                .commit();
    }
}
