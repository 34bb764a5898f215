/*
 * Lets the user pick a document for the group id from the launching intent and hands the choice
 * back to the caller. onCreate sets up a transparent, full-screen status bar and the toolbar,
 * reads "group_id", and then places a ChooseDocumentFragment in the container. The fragment
 * reports the choice through onReturnData, which returns it with RESULT_OK and closes the
 * activity.
 */
package com.tallaren.superapp.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.database.model.DocumentClass;
import com.tallaren.superapp.fragment.message.ChooseDocumentFragment;
import com.tallaren.superapp.util.Log;

public class ChooseDocumentActivity extends BaseSlidingFragmentActivity implements ChooseDocumentFragment.OnFragmentInteractionListener {
    private static final String TAG = ChooseDocumentActivity.class.getName();
    private String groupId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // finally change the color
        window.setStatusBarColor(Color.TRANSPARENT);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        setContentView(AppResources.layout.activity_detail);
        View mToolBarView = findViewById(AppResources.id.tool_bar);
        setToolBar(mToolBarView);
        // Must run before displayFragment, because the fragment is built from groupId.
        getData();
        displayFragment();
    }

    private void getData() {
        if (getIntent() != null) {
            // Null when the extra is absent, and the fragment is still created with that null.
            groupId = getIntent().getStringExtra("group_id");
        }
    }

    private void displayFragment() {
        Log.d(TAG, "displayFragment: " + groupId);
        ChooseDocumentFragment fragment = ChooseDocumentFragment.newInstance(groupId);
        executeFragmentTransaction(fragment, AppResources.id.fragment_container,
                false, false);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onReturnData(DocumentClass documentClass) {
        Intent returnIntent = new Intent();
        // The chosen document is returned under "document_data", and finish then closes the
        // picker.
        returnIntent.putExtra("document_data", documentClass);
        setResult(RESULT_OK, returnIntent);
        finish();
    }

}
