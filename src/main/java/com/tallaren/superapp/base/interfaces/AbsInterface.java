/*
 * Collects callback interfaces for item clicks, load-more, top-up and transfer choices, and OTP or
 * PIN entry, nested in an abstract class that declares nothing else and so acts only as a
 * namespace. An implementer receives the clicked model or the entered string as a method argument.
 */
package com.tallaren.superapp.base.interfaces;

import android.view.View;

import com.tallaren.superapp.base.model.AllModel;
import com.tallaren.superapp.base.model.PlayListModel;
import com.tallaren.superapp.base.model.RankModel;
import com.tallaren.superapp.base.model.Topic;
import com.tallaren.superapp.database.model.PhoneNumber;

public abstract class AbsInterface {
    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    /**
     * onItemClick is overloaded, and the compiler picks the version by argument type, AllModel or
     * PlayListModel, so passing a bare null needs a cast.
     */
    public interface OnItemListener {
        void onItemClick(AllModel data);

        void onItemClickOption(AllModel data);

        void onItemTopHitClick(Topic data);

        void onItemSingerClick(Topic data);

        void onItemTopicClick(Topic data);

        void onHeaderClick(View view, String title);

        void onItemRankClick(RankModel data, int position);

        void onItemRankHeaderClick(RankModel data);

        void onItemClick(PlayListModel data);
    }

    public interface onUserSearchClick {
        void onUserTopUpClick(int isFavorite);

        void onUserTransferClick(int isFavorite, PhoneNumber phoneNumber);
    }

    /**
     * Unlike onUserSearchClick.onUserTopUpClick, this one also takes a PhoneNumber, so the two are
     * not interchangeable.
     */
    public interface onUserClickTopUp {
        void onUserTopUpClick(int isFavorite, PhoneNumber phoneNumber);
    }

    public interface onPinTimorScratchCompleted {
        void onPinCompleteClick(String pinCode);
    }

    public interface onOtpListener {
        void onOtpClick(String otp);

        void onResendOtpClick();
    }

    public interface bottomsheetEnterOtp {

        void onBottomsheetOtpOnclick(String otp);

        void onBottomsheetPinOnclick(String pin);

    }

    public interface onPinComplete {
        void pinCompleteClick(String pinCode);
    }

}
