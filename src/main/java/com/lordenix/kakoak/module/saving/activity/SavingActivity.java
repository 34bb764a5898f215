/*
 * Hosts one saving screen at a time, picked by the integer TYPE extra of the launching Intent.
 * onCreate copies the TITLE, START_DATE and END_DATE extras into a Bundle and hands it to
 * switchFragment. switchFragment builds the matching fragment, merges the bundle into its
 * arguments, and posts commitFragment to the UI thread. commitFragment adds the fragment to
 * tabContent, tagged with the type. The hosted fragments call setTitle or onProfileClick to set
 * the header text. onActivityResult handles one request code by opening a chat thread.
 */
package com.lordenix.kakoak.module.saving.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lordenix.kakoak.activity.BaseSlidingFragmentActivity;
import com.lordenix.kakoak.base.utils.Logger;
import com.lordenix.kakoak.helper.ChatNavigator;
import com.lordenix.kakoak.module.saving.fragment.SavingHistoryDetailFragment;
import com.lordenix.kakoak.module.saving.fragment.SavingSearchFragment;
import com.lordenix.kakoak.module.saving.fragment.SavingStatisticsFragment;
import com.tallaren.superapp.R;

public class SavingActivity extends BaseSlidingFragmentActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * The fragment created by the last switchFragment call, or null when that call's type matched
     * none of the known codes.
     */
    protected Fragment currentFragment;

    /**
     * Updated only when a fragment was created, so an unknown type leaves the previous value in
     * place.
     */
    protected int currentType;

    /**
     * Uses the runtime class's simple name, so a subclass logs under its own name.
     */
    protected final String tag = getClass().getSimpleName();

    @OnClick(R.id.button_back)
    public void onBackClick() {
        finish();
    }

    @Override
    public void setTitle(int redId) {
        // tvTitle is null before ButterKnife.bind runs in onCreate and after unbinding, so calls
        // made then do nothing instead of throwing.
        if (tvTitle != null) {
            tvTitle.setText(redId);
        }
    }

    /**
     * Sets the header text from a string, not a resource id; the saving fragments call this to
     * show their title.
     */
    public void onProfileClick(String title) {
        if (tvTitle != null) {
            tvTitle.setText(title);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_saving);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        // A missing TYPE gives 0, which matches no case in switchFragment, so no fragment is added
        // and the content area stays empty.
        int type = intent.getIntExtra("TYPE", 0);
        Bundle bundle = new Bundle();
        // Absent extras are stored as null values; the history fragment falls back to its default
        // title when TITLE is empty or null.
        bundle.putString("TITLE", intent.getStringExtra("TITLE"));
        bundle.putString("START_DATE", intent.getStringExtra("START_DATE"));
        bundle.putString("END_DATE", intent.getStringExtra("END_DATE"));
        switchFragment(type, bundle);
    }

    /**
     * Codes 19, 20 and 21 map to the statistics, search and history-detail fragments, each a new
     * instance. Any other code clears currentFragment and nothing is committed.
     */
    public void switchFragment(final int type, Bundle data) {
        switch (type) {
            case 19:
                currentFragment = SavingStatisticsFragment.newInstance();
                break;
            case 20:
                currentFragment = SavingSearchFragment.newInstance();
                break;
            case 21:
                currentFragment = SavingHistoryDetailFragment.newInstance();
                break;
            default:
                currentFragment = null;
        }
        if (currentFragment != null) {
            currentType = type;
            try {
                // Arguments can only be changed before the fragment is added. newInstance already
                // supplies an empty bundle, so the putAll branch normally runs and merges the
                // three keys into it.
                if (!currentFragment.isAdded() && data != null) {
                    if (currentFragment.getArguments() == null) {
                        currentFragment.setArguments(data);
                    } else {
                        currentFragment.getArguments().putAll(data);
                    }
                }
            } catch (IllegalStateException ex) {
                Logger.error(tag, ex);
            } catch (RuntimeException ex) {
                Logger.error(tag, ex);
            } catch (Exception ex) {
                Logger.error(tag, ex);
            }
            // Runs even when merging the arguments threw, because every catch above only logs.
            commitFragmentOnUi(currentType, currentFragment);
        }
    }

    /**
     * runOnUiThread runs the commit at once when already on the UI thread; from any other thread
     * it queues the commit.
     */
    public void commitFragmentOnUi(final int type, final Fragment fragment) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                commitFragment(type, fragment);
            }
        });
    }

    /**
     * Adds rather than replaces, so each switchFragment call stacks another fragment in
     * tabContent. The tag is the type as a string, for example "21". commitAllowingStateLoss lets
     * the commit go through after the activity state was saved.
     */
    public void commitFragment(int type, Fragment fragment) {
        try {
            getSupportFragmentManager().beginTransaction().disallowAddToBackStack()
                    .setCustomAnimations(R.anim.activity_right_to_left_enter, R.anim.activity_right_to_left_exit)
                    .add(R.id.tabContent, fragment, String.valueOf(type)).commitAllowingStateLoss();
        } catch (RuntimeException e) {
            Logger.error(tag, e);
        } catch (Exception ex) {
            Logger.error(tag, ex);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Logger.info(tag, "requestCode: " + requestCode + " resultCode: " + resultCode);
        setActivityForResult(false);
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && data != null) {
            // Only request code 39 with RESULT_OK and non-null data is handled. thread_id defaults
            // to -1 when absent and is passed on to ChatNavigator as is.
            if (requestCode == 39) {
                int threadId = data.getIntExtra("thread_id", -1);
                ChatNavigator.navigateToThreadChat(this, threadId, 1);
            }
        }
    }
}
