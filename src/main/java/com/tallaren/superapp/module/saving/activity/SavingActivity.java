/*
 * Hosts one saving screen, chosen by the integer "TYPE" extra. onCreate copies the "TITLE",
 * "START_DATE" and "END_DATE" extras into a bundle and passes it with the type to goNextTab.
 * goNextTab builds the matching fragment, merges the bundle into its arguments and hands it to
 * replaceFragment. replaceFragment runs transactionFragment on the UI thread, which starts a
 * fragment transaction that names the tab content container, the fragment and its tab id as a tag.
 * onActivityResult separately routes one kind of result on to a chat detail screen.
 */
package com.tallaren.superapp.module.saving.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.activity.BaseSlidingFragmentActivity;
import com.tallaren.superapp.base.utils.Log;
import com.tallaren.superapp.helper.NavigateActivityHelper;
import com.tallaren.superapp.module.saving.fragment.SavingHistoryDetailFragment;
import com.tallaren.superapp.module.saving.fragment.SavingSearchFragment;
import com.tallaren.superapp.module.saving.fragment.SavingStatisticsFragment;

public class SavingActivity extends BaseSlidingFragmentActivity {
    protected final String TAG = getClass().getSimpleName();

    protected int currentTabId;
    protected Fragment mFragment;
    TextView tvTitle;

    /**
     * Maps tabId 19, 20 and 21 to the statistics, search and history-detail fragments. Any other
     * value leaves mFragment null, so nothing is shown and currentTabId keeps its old value; for
     * example, a missing "TYPE" extra gives 0.
     */
    public void goNextTab(final int tabId, Bundle bundle) {
        mFragment = null;
        // tabId is the screen type passed in the "TYPE" extra
        switch (tabId) {
            case 19:
                mFragment = SavingStatisticsFragment.newInstance();
                break;
            case 20:
                mFragment = SavingSearchFragment.newInstance();
                break;
            case 21:
                mFragment = SavingHistoryDetailFragment.newInstance();
                break;
            default:
                break;
        }

        if (mFragment != null) {
            currentTabId = tabId;
            try {
                // A freshly created fragment is never added yet, so the bundle is applied whenever
                // one is given. If newInstance already set arguments, they are kept and the
                // bundle's keys are merged over them rather than replacing the whole set.
                if (!mFragment.isAdded() && bundle != null) {
                    if (mFragment.getArguments() == null) {
                        mFragment.setArguments(bundle);
                    } else {
                        mFragment.getArguments().putAll(bundle);
                    }
                }
            } catch (IllegalStateException ie) {
                Log.e(TAG, ie);
            } catch (RuntimeException re) {
                Log.e(TAG, re);
            } catch (Exception e) {
                Log.e(TAG, e);
            }
            // This runs even when attaching the arguments threw, because the exceptions above are
            // only logged. The fragment then starts without the extras.
            replaceFragment(currentTabId, mFragment);
        }
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode,
                                    final Intent data) {
        Log.d(TAG, "requestCode: " + requestCode + " resultCode: " + resultCode);
        setActivityForResult(false);
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result with a non-null Intent is acted on, and only for request code
        // 39. It reads "thread_id", which defaults to -1 when absent, and opens the chat detail
        // for that id.
        if (resultCode == RESULT_OK) {
            if (data != null) {
                switch (requestCode) {
                    case 39:
                        int threadId = data.getIntExtra("thread_id", -1);
                        NavigateActivityHelper.navigateToChatDetail(this, threadId, 1);
                        break;
                }
            }
        }
    }

    public void onBackClick() {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AppResources.layout.activity_saving);

        Intent intent = getIntent();
        int typeScreen = intent.getIntExtra("TYPE", 0);
        // A missing string extra is stored as null, so the fragment always receives all three keys
        // and must cope with null values.
        Bundle bundle = new Bundle();
        String title = intent.getStringExtra("TITLE");
        String startDate = intent.getStringExtra("START_DATE");
        String endDate = intent.getStringExtra("END_DATE");
        bundle.putString("TITLE", title);
        bundle.putString("START_DATE", startDate);
        bundle.putString("END_DATE", endDate);

        goNextTab(typeScreen, bundle);
    }

    public void replaceFragment(final int tabId, final Fragment fragment) {
        // runOnUiThread runs the transaction at once when called on the UI thread, as it is from
        // onCreate. Otherwise it posts the transaction to the UI thread's queue.
        runOnUiThread(new Runnable() {

            @Override
            public void run() {
                transactionFragment(tabId, fragment);
            }
        });
    }

    @Override
    public void setTitle(int strId) {
        // Does nothing while tvTitle is null. The String overload below uses the same guard.
        if (tvTitle != null) {
            tvTitle.setText(strId);
        }
    }

    public void transactionFragment(int tabId, Fragment fragment) {
        try {
            // Sets right-to-left enter and exit animations and passes the tabContent container id,
            // the fragment and the tag String.valueOf(tabId) to c; for example, the search screen
            // is tagged "20". Any runtime failure in the chain is logged and swallowed, so the
            // screen keeps its previous content.
            getSupportFragmentManager().beginTransaction()
                    .n()
                    .setCustomAnimations(AppResources.anim.activity_right_to_left_enter, AppResources.anim.activity_right_to_left_exit)
                    .c(AppResources.id.tabContent, fragment, String.valueOf(tabId))
                    .j();
        } catch (RuntimeException re) {
            Log.e(TAG, re);
        } catch (Exception e) {
            Log.e(TAG, e);
        }
    }

    public void setTitle(String str) {
        if (tvTitle != null) {
            tvTitle.setText(str);
        }
    }
}
