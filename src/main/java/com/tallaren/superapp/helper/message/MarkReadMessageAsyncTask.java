/*
 * Marks a list of threads as read while a loading dialog is shown. AsyncTask runs onPreExecute on
 * the UI thread to show the dialog, then does the marking in doInBackground off the UI thread, and
 * finally runs onPostExecute on the UI thread. That last step hides the dialog, refreshes the
 * thread list, updates the notification icon count and, when asked, posts a back-press event.
 */
package com.tallaren.superapp.helper.message;

import android.os.AsyncTask;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.activity.BaseSlidingFragmentActivity;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.database.model.ThreadMessage;
import com.tallaren.superapp.fragment.home.tabmobile.TabMobileFragment;

import java.util.concurrent.CopyOnWriteArrayList;

import org.greenrobot.eventbus.EventBus;

public class MarkReadMessageAsyncTask extends AsyncTask<Void,Void,Void> {
    private ApplicationController mApplication;
    private CopyOnWriteArrayList<ThreadMessage> mThreadMessages;
    /**
     * When true, a TabMobileFragment.BackPressEvent is posted on EventBus after the work finishes.
     */
    private boolean isbackAfterComplete;
    private BaseSlidingFragmentActivity mActivity;
    public MarkReadMessageAsyncTask(ApplicationController mApplication, BaseSlidingFragmentActivity activity,CopyOnWriteArrayList<ThreadMessage> threadMessages,boolean isback) {
        this.mActivity = activity;
        this.mApplication = mApplication;
        this.mThreadMessages = threadMessages;
        this.isbackAfterComplete = isback;
    }
    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        mActivity.showLoadingDialog(null, AppResources.string.waiting);
    }

    @Override
    protected Void doInBackground(Void... voids) {
        // The only step that runs off the UI thread, so the dialog stays up for its whole
        // duration.
        mApplication.getMessageBusiness().markReadMessage(mThreadMessages);
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        super.onPostExecute(result);
        mActivity.hideLoadingDialog();
        // Refreshes threads only after the read flags are written, so the list and icon count
        // reflect the new state.
        mApplication.getMessageBusiness().refreshThreadWithoutNewMessage(-1);
        mApplication.updateCountNotificationIcon();
        if(isbackAfterComplete) {
            EventBus.getDefault().post(new TabMobileFragment.BackPressEvent(false, true));
        }
    }
}
