/*
 * Shows a document picker fragment for the group id passed in the intent and returns the picked
 * document to the caller as RESULT_OK. onCreate must read group_id through onToggleScreen before
 * onInviteRequested builds the fragment; otherwise the fragment receives null.
 */
package com.lordenix.kakoak.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.lordenix.kakoak.database.model.DocumentData;
import com.lordenix.kakoak.fragment.message.ChooseDocumentFragment;
import com.lordenix.kakoak.util.Logger;
import com.tallaren.superapp.R;

public class ChooseDocumentActivity extends BaseSlidingFragmentActivity implements ChooseDocumentFragment.DocumentSelectListener {
    private static final String TAG = ChooseDocumentActivity.class.getCanonicalName();
    private String groupId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail);
        setStatusBarBackground(true);
        setToolBar(findViewById(R.id.tool_bar));
        onToggleScreen();
        onInviteRequested();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    private void onToggleScreen() {
        if (getIntent() != null) {
            // groupId stays null when the extra is missing and is passed to the fragment as is.
            groupId = getIntent().getStringExtra("group_id");
        }
    }

    @Override
    public void onDocumentSelected(DocumentData document) {
        Intent intent = new Intent();
        intent.putExtra("document_data", document);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    private void onInviteRequested() {
        Logger.v(TAG, "displayFragment: " + groupId);
        replaceFragment(ChooseDocumentFragment.newInstance(groupId), R.id.fragment_container, false, false);
    }
}
