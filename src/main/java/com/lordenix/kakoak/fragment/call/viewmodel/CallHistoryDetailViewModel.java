/*
 * Holds the data for a call-history detail screen. loadCallRecord fetches one call log entry by id
 * and the chat thread for its number. After that, every number-based getter and avatar binder
 * reads the number from that record, and loadCallDetails reuses the stored id. toggleBlock sends a
 * block or unblock request for the thread's number and updates the local block list only when the
 * reply carries code 200. Its progress, result and error text reach the screen through three
 * LiveData fields.
 */
package com.lordenix.kakoak.fragment.call.viewmodel;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;
import android.widget.ImageView;
import android.widget.TextView;

import com.lordenix.kakoak.api.AvatarLoader;
import com.lordenix.kakoak.api.AvatarRepository;
import com.lordenix.kakoak.api.BlockListManager;
import com.lordenix.kakoak.api.CallBusiness;
import com.lordenix.kakoak.api.CallManager;
import com.lordenix.kakoak.api.ContactManager;
import com.lordenix.kakoak.api.MessageManager;
import com.lordenix.kakoak.app.ApplicationController;
import com.lordenix.kakoak.database.model.AvatarInfo;
import com.lordenix.kakoak.database.model.BlockAction;
import com.lordenix.kakoak.database.model.ChatThread;
import com.lordenix.kakoak.database.model.ContactInfo;
import com.lordenix.kakoak.database.model.ContactModel;
import com.lordenix.kakoak.database.model.call.CallDetail;
import com.lordenix.kakoak.database.model.call.CallLogItem;
import com.lordenix.kakoak.helper.CallHelper;
import com.lordenix.kakoak.util.Logger;
import com.tallaren.superapp.R;

import java.util.ArrayList;

import org.json.JSONObject;

public class CallHistoryDetailViewModel extends ViewModel {
    private static final String TAG = "CallHistoryDetailViewModel";

    private BlockListManager blockList = ApplicationController.getInstance().getGroupManager();
    /**
     * Stays null until loadCallRecord runs, and getPhoneNumber dereferences it, so every
     * number-based method throws NullPointerException before then.
     */
    public CallLogItem callRecord;
    public long callId;
    public ArrayList<CallDetail> callDetails = new ArrayList<>();

    public ChatThread contact;
    /**
     * Set to true when a block request starts and back to false as soon as either callback runs.
     */
    public MutableLiveData<Boolean> loading = new MutableLiveData<>();
    /**
     * Carries the new blocked state, true for blocked, after the server accepts a change.
     */
    public MutableLiveData<Boolean> blockChanged = new MutableLiveData<>();
    /**
     * Carries localized text for any failed, rejected or unparsable block request.
     */
    public MutableLiveData<String> errorMessage = new MutableLiveData<>();

    public CallBusiness callNumberProvider = ApplicationController.getInstance().getEventManagerInstance();
    public ContactManager phoneRepository = ApplicationController.getInstance().getChatManager();
    public AvatarLoader avatarLoader = ApplicationController.getInstance().getGroupStore();

    private MessageManager profileRepository = ApplicationController.getInstance().getMessageManager();
    private AvatarRepository avatarRepository = ApplicationController.getInstance().getCacheManager();
    private CallManager callRepository = CallManager.getInstance();

    /**
     * The id is kept for loadCallDetails, and the thread lookup uses the number of the record just
     * loaded, so the record must be assigned before the lookup.
     */
    public void loadCallRecord(long callId) {
        this.callId = callId;
        callRecord = callRepository.getCallRecord(callId);
        contact = profileRepository.getChatThread(getPhoneNumber());
    }

    public void loadCallDetails() {
        // Replaces the list reference instead of filling the old list, so anyone holding the
        // previous list does not see the new entries.
        callDetails = callRepository.getCallDetails(callId);
    }

    public boolean isBlocked() {
        return blockList.isInBlockList(getPhoneNumber());
    }

    private void addToBlockList(String number) {
        blockList.addBlock(number);
    }

    private void removeFromBlockList(String number) {
        blockList.removeBlock(number);
    }

    public String getPhoneNumber() {
        return callRecord.getNumber();
    }

    public AvatarInfo getContactInfo() {
        return avatarRepository.getAvatarInfo(getPhoneNumber());
    }

    public ContactInfo getPhoneDetails() {
        return phoneRepository.getContactByNumber(getPhoneNumber());
    }

    public ContactModel getProfileInfo() {
        return phoneRepository.getContactModel(getPhoneNumber());
    }

    public void bindAvatar(ImageView avatarView, TextView alphaView, AvatarInfo contact, String callerName, String phone, int size) {
        avatarLoader.loadAvatar(avatarView, alphaView, contact, getPhoneNumber(), callerName, phone, size);
    }

    public void bindCurrentAvatar(ImageView avatarView, TextView alphaView, int size) {
        avatarLoader.loadAvatar(avatarView, alphaView, getPhoneNumber(), size);
    }


    public void bindProfileAvatar(ImageView avatarView, TextView alphaView, ContactModel profileInfo, int size) {
        avatarLoader.loadAvatar(avatarView, alphaView, profileInfo, size);
    }

    /**
     * The wanted state is the opposite of the current local one: a number already in the block
     * list sends action 0 (unblock), any other sends 1. The number comes from contact, so
     * loadCallRecord must have found a thread; if contact is null this line throws.
     */
    public void toggleBlock() {
        final String phoneNumber = contact.getNumber();
        final boolean isBlock = !isBlocked();

        ArrayList<BlockAction> events = new ArrayList<>();
        events.add(new BlockAction(phoneNumber, isBlock ? 1 : 0));
        // Uses setValue rather than postValue, and LiveData only accepts setValue on the main
        // thread.
        loading.setValue(true);

        CallHelper.BlockApi.getInstance(ApplicationController.getInstance()).updateBlockList(events, new CallHelper.BlockApi.BlockCallback() {
            @Override
            public void onSuccess(String response) {
                loading.setValue(false);
                try {
                    // For a reply of {"code":200} with isBlock true, the number is added locally
                    // and blockChanged becomes true. A missing "code" reads as 0 and takes the
                    // error branch. Malformed JSON throws and reaches the catch below with the
                    // same message.
                    JSONObject obj = new JSONObject(response);
                    int code = obj.optInt("code");
                    if (code == 200) {
                        if (isBlock) {
                            addToBlockList(phoneNumber);

                        } else {
                            removeFromBlockList(phoneNumber);
                        }
                        blockChanged.setValue(isBlock);
                    } else {
                        String message = ApplicationController.getInstance().getString(R.string.e601_error_but_undefined);
                        errorMessage.setValue(message);
                    }
                } catch (Exception e) {
                    Logger.error(TAG, "Exception", e);
                    String message = ApplicationController.getInstance().getString(R.string.e601_error_but_undefined);
                    errorMessage.setValue(message);
                }

            }

            @Override
            public void onError(int responseCode) {
                loading.setValue(false);
                final String errorCode = ApplicationController.getInstance().getString(R.string.e601_error_but_undefined);
                final String errorInternet = ApplicationController.getInstance().getString(R.string.error_internet_disconnect);
                String message;
                // Any code other than -2, for example 500, falls through to the generic error
                // text.
                switch (responseCode) {
                    // -2 signals a lost network connection
                    case -2:
                        message = errorInternet;
                        break;
                    default:
                        message = errorCode;
                        break;
                }
                errorMessage.setValue(message);
            }
        });
    }
}
