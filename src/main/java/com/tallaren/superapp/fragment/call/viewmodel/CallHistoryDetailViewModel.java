/*
 * Backs a call-history detail screen. setHistoryId loads the CallHistory and finds or creates the
 * message thread for its friend number. The other methods then look that number up in the contact,
 * stranger and block stores, or pass it to AvatarBusiness to draw an avatar. setActionBlock
 * toggles the block state through a server request; when the response code is 200 it updates the
 * local block list and passes the new state to isBlockLive. setHistoryId must run before
 * getCallTime, setActionBlock and updateListHistory, because each reads fields it fills.
 */
package com.tallaren.superapp.fragment.call.viewmodel;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.B_2;
import androidx.lifecycle.ViewModel;

import com.tallaren.superapp.R;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.business.AvatarBusiness;
import com.tallaren.superapp.business.BlockContactBusiness;
import com.tallaren.superapp.business.CallBusiness;
import com.tallaren.superapp.business.CallHistoryHelper;
import com.tallaren.superapp.business.ContactBusiness;
import com.tallaren.superapp.business.MessageBusiness;
import com.tallaren.superapp.business.StrangerBusiness;
import com.tallaren.superapp.database.model.BlockContactModel;
import com.tallaren.superapp.database.model.NonContact;
import com.tallaren.superapp.database.model.PhoneNumber;
import com.tallaren.superapp.database.model.StrangerPhoneNumber;
import com.tallaren.superapp.database.model.ThreadMessage;
import com.tallaren.superapp.database.model.call.CallHistory;
import com.tallaren.superapp.database.model.call.CallHistoryDetail;
import com.tallaren.superapp.helper.httprequest.ContactRequestHelper;
import com.tallaren.superapp.util.Log;

import java.util.ArrayList;

import org.json.JSONObject;

public class CallHistoryDetailViewModel extends ViewModel {
    private static final String TAG = "CallHistoryDetailViewModel";
    /**
     * updateListHistory replaces this list with a new reference instead of filling it in place, so
     * a caller that kept the earlier reference still sees the old list.
     */
    public ArrayList<CallHistoryDetail> historyDetails = new ArrayList<>();
    /**
     * setActionBlock is the only code here that hands values to these three through n(...): true
     * then false to showLoadingLive around the request, the new block state to isBlockLive, and a
     * message string to errorMessageLive.
     */
    public B_2 showLoadingLive = new B_2();
    public B_2 isBlockLive = new B_2();
    public B_2 errorMessageLive = new B_2();
    /**
     * Each business object is read once from the application singleton when the view model is
     * constructed.
     */
    private BlockContactBusiness blockContactBusiness = ApplicationController.self().getBlockContactBusiness();
    public CallBusiness callBusiness = ApplicationController.self().getCallBusiness();
    public ContactBusiness contactBusiness = ApplicationController.self().getContactBusiness();
    public AvatarBusiness avatarBusiness = ApplicationController.self().getAvatarBusiness();
    private MessageBusiness messageBusiness = ApplicationController.self().getMessageBusiness();
    private StrangerBusiness strangerBusiness = ApplicationController.self().getStrangerBusiness();
    private CallHistoryHelper callHistoryHelper = CallHistoryHelper.getInstance();
    /**
     * setHistoryId sets these three fields together; until then callHistory and threadMessage are
     * null.
     */
    public long historyId;
    public CallHistory callHistory;
    public ThreadMessage threadMessage;

    public long getCallTime() {
        return callHistory.getCallTime();
    }

    public String getFriendNumber() {
        // With no history loaded this returns an empty string rather than null, so the lookups
        // below still receive a non-null number.
        if (callHistory != null) {
            return callHistory.getFriendNumber();
        }
        return "";
    }

    public NonContact getExistNonContact() {
        return contactBusiness.getExistNonContact(getFriendNumber());
    }

    public PhoneNumber getPhoneNumberFromNumber() {
        return contactBusiness.getPhoneNumberFromNumber(getFriendNumber());
    }

    public StrangerPhoneNumber getExistStrangerPhoneNumberFromNumber() {
        return strangerBusiness.getExistStrangerPhoneNumberFromNumber(getFriendNumber());
    }

    /**
     * setActionBlock uses this local answer to decide whether to request a block or an unblock.
     */
    public boolean isBlockNumber() {
        return blockContactBusiness.isBlockNumber(getFriendNumber());
    }

    public void setActionBlock() {
        String friendNumber = threadMessage.getSoloNumber();
        // The value flips the current state: a number that is blocked now gives 0 (unblock), and
        // one that is not blocked gives 1 (block).
        int isBlock = isBlockNumber() ? 0 : 1;
        ArrayList<BlockContactModel> arrayBlock = new ArrayList<>();
        arrayBlock.add(new BlockContactModel(friendNumber, isBlock));
        // true is passed before the request. onResponse and onError both pass false first, so each
        // completed callback clears it.
        showLoadingLive.n(true);
        ContactRequestHelper.getInstance(ApplicationController.self()).handleBlockNumbers(arrayBlock
                , new ContactRequestHelper.onResponseBlockContact() {
                    @Override
                    public void onResponse(String response) {
                        showLoadingLive.n(false);
                        try {
                            JSONObject responseObj = new JSONObject(response);
                            int code = responseObj.optInt("code");
                            String message;
                            // Only code 200 changes the local block list and isBlockLive. Any
                            // other code leaves both untouched and reports the generic error
                            // message.
                            if (code == 200) {
                                // The local list changes only after the server has answered with
                                // 200. In that case isBlockLive then receives true for a block and
                                // false for an unblock.
                                if (isBlock == 1) {
                                    addBlockNumber(friendNumber);
                                } else {
                                    removeBlockNumber(friendNumber);
                                }
                                isBlockLive.n(isBlock == 1);
                            } else {
                                message = ApplicationController.self().getString(R.string.e601_error_but_undefined);
                                errorMessageLive.n(message);
                            }
                        } catch (Exception e) {
                            Log.i(TAG, "Exception", e);
                            String message = ApplicationController.self().getString(R.string.e601_error_but_undefined);
                            errorMessageLive.n(message);
                        }
                    }

                    @Override
                    public void onError(int errorCode) {
                        showLoadingLive.n(false);
                        String message;
                        // An errorCode of -2 selects the internet-disconnect message; every other
                        // code gets the generic one.
                        if (errorCode == -2) {
                            message = ApplicationController.self().getString(R.string.error_internet_disconnect);
                        } else {
                            message = ApplicationController.self().getString(R.string.e601_error_but_undefined);
                        }
                        errorMessageLive.n(message);
                    }
                });
    }

    /**
     * Reads using the stored historyId, so it only gives the right list after setHistoryId has
     * run.
     */
    public void updateListHistory() {
        historyDetails = callHistoryHelper.getListHistoryDetailById(historyId);
    }

    public void setHistoryId(long historyId) {
        this.historyId = historyId;
        // The history is loaded first because getFriendNumber reads callHistory. The thread lookup
        // on the next line then uses that number, or an empty string if no history was found.
        callHistory = callHistoryHelper.getCallHistoryById(historyId);
        threadMessage = messageBusiness.findExistingOrCreateNewThread(getFriendNumber());
    }

    public void setPhoneNumberAvatar(ImageView imgAvatar, TextView txtAvatar, PhoneNumber contact, int modeAvatar) {
        avatarBusiness.setPhoneNumberAvatar(imgAvatar, txtAvatar, contact, modeAvatar);
    }

    public void setStrangerAvatar(ImageView imgAvatar, TextView textAvatar,
                                  StrangerPhoneNumber stranger, String mCurrentTag, String mContentInfo,
                                  int mModeAvatar) {
        // The current friend number is passed along with the stranger record, so the avatar can be
        // drawn from either.
        avatarBusiness.setStrangerAvatar(imgAvatar, textAvatar, stranger, getFriendNumber(), mCurrentTag,
                mContentInfo, mModeAvatar);
    }

    public void setUnknownNumberAvatar(ImageView imgAvatar, TextView textAvatar, int modeAvatar) {
        avatarBusiness.setUnknownNumberAvatar(imgAvatar, textAvatar, getFriendNumber(), modeAvatar);
    }

    /**
     * This and removeBlockNumber are private and only called from the success path in
     * setActionBlock.
     */
    private void addBlockNumber(String number) {
        blockContactBusiness.addBlockNumber(number);
    }

    private void removeBlockNumber(String number) {
        blockContactBusiness.removeBlockNumber(number);
    }
}
