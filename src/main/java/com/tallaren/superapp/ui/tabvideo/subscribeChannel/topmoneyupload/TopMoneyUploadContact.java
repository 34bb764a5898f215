/*
 * Groups the view, presenter and provider interfaces for the top money upload screen: the view
 * receives channels through bindData and a final state signal through loadDataCompleted.
 */
package com.tallaren.superapp.ui.tabvideo.subscribeChannel.topmoneyupload;

import androidx.fragment.app.Fragment;

import com.tallaren.superapp.activity.BaseSlidingFragmentActivity;
import com.tallaren.superapp.di.BaseView;
import com.tallaren.superapp.di.MvpPresenter;
import com.tallaren.superapp.model.tab_video.Channel;

import java.util.ArrayList;

/**
 * Contract between the top money upload view and its presenter
 */
public interface TopMoneyUploadContact {
    interface TopMoneyUploadView extends BaseView {
        /**
         * isLoadMore tells the view whether another page exists, which decides if it shows a
         * load-more row.
         */
        void bindData(ArrayList<Channel> list, boolean isLoadMore);

        void loadDataCompleted();
    }

    interface TopMoneyUploadPresenter extends MvpPresenter {
        void getTopMoneyUpload();

        void getRefreshTopMoneyUpload();

        void getMoreTopMoneyUpload();

        /**
         * Lets the view tell a failed request apart from an empty result when no items are loaded.
         */
        boolean isErrorApi();

        void openDetail(BaseSlidingFragmentActivity activity, Channel channel);
    }

    interface TopMoneyUploadProvider {
        Fragment provideFragment();
    }
}
