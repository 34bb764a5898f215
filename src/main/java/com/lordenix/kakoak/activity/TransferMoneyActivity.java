/*
 * Hosts the money-transfer flow. onCreate reads a number extra, installs the custom toolbar and
 * shows TransferMoneyFragment for that number. showConfirmFragment later swaps in
 * MoneyConfirmFragment with the request id, state, amount and content, and onToggleScreen exposes
 * the toolbar view.
 */
package com.lordenix.kakoak.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.lordenix.kakoak.fragment.transfermoney.MoneyConfirmFragment;
import com.lordenix.kakoak.fragment.transfermoney.TransferMoneyFragment;
import com.lordenix.kakoak.util.Logger;
import com.tallaren.superapp.R;

public class TransferMoneyActivity extends BaseSlidingFragmentActivity {
    private static final String TAG = TransferMoneyActivity.class.getSimpleName();

    private String number;
    private View toolBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Logger.i(TAG, "onCreate");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail);
        setStatusBarBackground(true);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // number stays null when the intent has no extras, and TransferMoneyFragment is then
            // created with null.
            number = bundle.getString("number");
        }
        // onInviteRequested sets toolBar, which onToggleScreen returns; before it runs, that
        // method returns null.
        onInviteRequested();
        onCaptureImage();
        onProfileClick(number);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            // Only the field changes here; no new fragment is placed, so the fragment already
            // shown keeps the number it was created with.
            number = intent.getStringExtra("number");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        Logger.i(TAG, "onDestroy: ");
        super.onStop();
    }


    @Override
    protected void onDestroy() {
        Logger.i(TAG, "onDestroy: ");
        super.onDestroy();
    }

    private void onInviteRequested() {
        toolBar = findViewById(R.id.tool_bar);
        setToolBar(toolBar);
        LayoutInflater mInflater = getLayoutInflater();
        setCustomViewToolBar(mInflater.inflate(R.layout.ab_detail, null));
    }

    private void onCaptureImage() {
    }

    public View onToggleScreen() {
        return toolBar;
    }

    private void onProfileClick(String number) {
        replaceFragment(TransferMoneyFragment.newInstance(number), R.id.fragment_container, false, false);
    }

    public void showConfirmFragment(String requestId, String state, long amount, String content) {
        // The confirm fragment replaces the transfer form in the same container, with the last
        // flag true, whereas the initial fragment used false.
        replaceFragment(MoneyConfirmFragment.newInstance(requestId, state, amount, content), R.id.fragment_container, false, true);
    }
}
