/*
 * Shows one conversation opened from a message search result, with the matched message kept in
 * view. Only the thread id and type go into the arguments Bundle; the search tag, the matched
 * message and the ordered list of message ids are set straight on the new instance. When the view
 * is built, setUp loads the thread and fetches a window of up to fifteen messages on each side of
 * the match. It then binds them to SearchMessageDetailsAdapter and scrolls near the match. Taps,
 * long presses and menu choices come back through the listener interfaces this class implements.
 * They are routed to the business layer, to helper popups or to the host activity's navigation
 * listener.
 */
package com.tallaren.superapp.fragment.message;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.activity.BaseSlidingFragmentActivity;
import com.tallaren.superapp.activity.ChooseContactActivity;
import com.tallaren.superapp.activity.PreviewImageActivity;
import com.tallaren.superapp.adapter.message.SearchMessageDetailsAdapter;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.business.AvatarBusiness;
import com.tallaren.superapp.business.ContactBusiness;
import com.tallaren.superapp.business.MessageBusiness;
import com.tallaren.superapp.business.OfficerBusiness;
import com.tallaren.superapp.business.ReengAccountBusiness;
import com.tallaren.superapp.database.constant.ReengMessageConstant;
import com.tallaren.superapp.database.model.ItemContextMenu;
import com.tallaren.superapp.database.model.MediaModel;
import com.tallaren.superapp.database.model.NonContact;
import com.tallaren.superapp.database.model.PhoneNumber;
import com.tallaren.superapp.database.model.ReengMessage;
import com.tallaren.superapp.database.model.StickerItem;
import com.tallaren.superapp.database.model.StrangerPhoneNumber;
import com.tallaren.superapp.database.model.ThreadMessage;
import com.tallaren.superapp.database.model.message.ReplyMessage;
import com.tallaren.superapp.database.model.onmedia.TagLordeNix;
import com.tallaren.superapp.helper.DeepLinkHelper;
import com.tallaren.superapp.helper.FileHelper;
import com.tallaren.superapp.helper.MessageHelper;
import com.tallaren.superapp.helper.NavigateActivityHelper;
import com.tallaren.superapp.helper.NetworkHelper;
import com.tallaren.superapp.helper.NoteMessageHelper;
import com.tallaren.superapp.helper.PopupHelper;
import com.tallaren.superapp.helper.TagHelper;
import com.tallaren.superapp.helper.TextHelper;
import com.tallaren.superapp.helper.UrlConfigHelper;
import com.tallaren.superapp.helper.images.ImageLoaderManager;
import com.tallaren.superapp.helper.message.CountDownInviteManager;
import com.tallaren.superapp.helper.message.PacketMessageId;
import com.tallaren.superapp.helper.message.SpamRoomManager;
import com.tallaren.superapp.helper.video.Video;
import com.tallaren.superapp.helper.voicemail.AudioVoicemailPlayerImpl2;
import com.tallaren.superapp.listeners.ClickListener;
import com.tallaren.superapp.listeners.MessageInteractionListener;
import com.tallaren.superapp.listeners.SmartTextClickListener;
import com.tallaren.superapp.module.share.ShareContentBusiness;
import com.tallaren.superapp.ui.CusRelativeLayout;
import com.tallaren.superapp.util.Log;

import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;

public class SearchMessageDetailsFragment extends Fragment
        implements ClickListener.IconListener, View.OnClickListener, SmartTextClickListener, TagLordeNix.OnClickTag, MessageInteractionListener {

    private static final String TAG = "SearchMessageDetailsFragment";

    /**
     * The host activity cast in onAttach; it does all navigation to contact, stranger, thread and
     * status screens, and is set to null in onDestroyView so later callbacks skip navigation.
     */
    private SearchMessageResultsFragment.OnFragmentInteractionListener mListener;
    private ApplicationController mApplication;
    private BaseSlidingFragmentActivity mActivity;
    private ListView mLvwContent;
    /**
     * Touch-down coordinates and the tap flag used by the list's touch listener to tell a tap from
     * a scroll.
     */
    private float mDownX, mDownY;
    private boolean isOnClick;
    /**
     * The window of messages shown in the list; setUp fills it, delete removes from it, and
     * onDestroyView clears it.
     */
    private CopyOnWriteArrayList<ReengMessage> mMessageArrayList = new CopyOnWriteArrayList<>();
    /**
     * The message the search landed on; its position in mMessageArrayList is the adapter's
     * highlighted result index.
     */
    private ReengMessage mCurrentReengMessage;
    private SearchMessageDetailsAdapter mSearchAdapter;
    /**
     * Whether the adapter currently shows extra message info; each tap on the list flips it.
     */
    private boolean isShowInfo;
    /**
     * The search text, passed into the description string above the list.
     */
    private String searchTag = "";
    private int gaCategoryId;
    private String userNumber = "";
    private String friendPhoneNumber = "";

    /**
     * mThreadType is compared with 0 and 1 throughout; several actions run only when it is 0.
     */
    private int mThreadId, mThreadType;
    private ThreadMessage mThreadMessage;

    //business
    private MessageBusiness mMessageBusiness;
    private ContactBusiness mContactBusiness;
    private ReengAccountBusiness mReengAccountBusiness;
    private AvatarBusiness mAvatarBusiness;
    private Handler mHandler;
    private ImageView mImgBackground;
    private String languageCode;
    /**
     * Tap-versus-scroll tolerance in pixels, the unit of MotionEvent coordinates.
     */
    private final float SCROLL_THRESHOLD = 10;
    private AudioVoicemailPlayerImpl2 audioVoicemailPlayerImpl2;
    /**
     * Ordered message ids of the thread; positions in this list, not id values, decide which
     * messages fall in the loaded window.
     */
    private ArrayList<Integer> mAllMessagesArrayList;
    private CusRelativeLayout rootView;
    private TextView mTvDescription;
    private SharedPreferences mPref;

    /**
     * Only threadId and threadType are stored in the Bundle, so only they are restored if the
     * system recreates the fragment. The other three are plain fields that exist only on the
     * instance built here.
     */
    public static SearchMessageDetailsFragment newInstance(int threadId, int threadType, String searchTag,
                                                           ReengMessage currentMessage, ArrayList<Integer> listMessages) {
        SearchMessageDetailsFragment fragment = new SearchMessageDetailsFragment();
        Bundle args = new Bundle();
        args.putInt("id", threadId);
        args.putInt("THREAD_IS_GROUP", threadType);
        fragment.setArguments(args);
        fragment.searchTag = searchTag;
        fragment.mCurrentReengMessage = currentMessage;
        fragment.mAllMessagesArrayList = listMessages;
        return fragment;
    }

    /**
     * Returns the position of message in the loaded window, or -1 when the message is null or the
     * window is empty. It also returns -1 when indexOf finds no entry.
     */
    private int findCurrentMessageIndex(ReengMessage message) {
        int index = -1;
        if (message != null && this.mMessageArrayList != null && this.mMessageArrayList.size() != 0) {
            index = this.mMessageArrayList.indexOf(message);
        }
        return index;
    }

    private static final int NEAREST_MESSAGES_NUM_DEFAULT = 15;

    /**
     * Loads the messages around message into mMessageArrayList and returns the current message's
     * position there, or -1. The window spans fifteen ids before and after its position in
     * mAllMessagesArrayList, clamped to the list ends. With 40 ids and the message at position 20,
     * ids at positions 5 and 35 bound the query. At position 3 the window starts at 0 and ends at
     * 18. At position 38 it runs from 23 to 39.
     */
    private int findNearestMessagesFromOne(ReengMessage message) {
        int indexCurrentMessage = -1;

        if (message == null || this.mAllMessagesArrayList == null || this.mAllMessagesArrayList.size() == 0) {
            return indexCurrentMessage;
        }
        // getId is boxed and matched by value against the stored ids; a message not in the list
        // loads nothing.
        int indexMessageInAllList = mAllMessagesArrayList.indexOf(message.getId());
        if (indexMessageInAllList == -1) {
            return indexCurrentMessage;
        }
        int idFromMessageID;
        int idToMessageID;
        int indexFrom = 0;
        if (indexMessageInAllList >= NEAREST_MESSAGES_NUM_DEFAULT) {
            indexFrom = indexMessageInAllList - NEAREST_MESSAGES_NUM_DEFAULT;
        }
        int indexTo = indexMessageInAllList + NEAREST_MESSAGES_NUM_DEFAULT;
        if (indexTo >= mAllMessagesArrayList.size()) {
            indexTo = mAllMessagesArrayList.size() - 1;
        }
        idFromMessageID = mAllMessagesArrayList.get(indexFrom);
        idToMessageID = mAllMessagesArrayList.get(indexTo);
        // The business layer returns every thread message whose id lies between the two boundary
        // ids, so the count can differ from the 31 positions.
        CopyOnWriteArrayList<ReengMessage> messages = mMessageBusiness.getMessagesWithinIds(mThreadId, idFromMessageID, idToMessageID);
        boolean inserted = false;
        try {
            for (ReengMessage item : messages) {
                // The loaded copy with the same id is swapped for the caller's own instance. The
                // later indexOf then finds the current message even if ReengMessage equality is by
                // identity. Only the first match is swapped.
                if (!inserted && item != null && item.getId() == message.getId()) {
                    mMessageArrayList.add(message);
                    inserted = true; // the current instance is stored so that its index can be found later
                } else {
                    mMessageArrayList.add(item);
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "findNearestMessagesFromOne: Exception !!", e);
        }
        // Looks up mCurrentReengMessage, the field, which newInstance sets to the same message
        // setUp passes in.
        indexCurrentMessage = findCurrentMessageIndex(mCurrentReengMessage);
        return indexCurrentMessage;
    }



    public SearchMessageDetailsFragment() {
        // Required empty public constructor
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (getActivity() == null) {
            return;
        }
        if (mPref == null) {
            mPref = getActivity().getSharedPreferences("com.viettel.reeng.app", Context.MODE_PRIVATE);
        }
        mApplication = (ApplicationController) getContext().getApplicationContext();
        String languageCodeSystem = mApplication.getReengAccountBusiness().getDeviceLanguage();
        languageCode = mPref.getString("PREF_LANGUAGE_TRANSLATE_SELECTED", languageCodeSystem);
        try {
            mListener = (SearchMessageResultsFragment.OnFragmentInteractionListener) getActivity();
        } catch (ClassCastException e) {
            Log.e(TAG, "ClassCastException", e);
            throw new ClassCastException(getActivity().toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.i(TAG, "onCreate");
        mActivity = (BaseSlidingFragmentActivity) getActivity();
        mApplication = (ApplicationController) getContext().getApplicationContext();
        audioVoicemailPlayerImpl2 = new AudioVoicemailPlayerImpl2(mApplication);
        mMessageBusiness = mApplication.getMessageBusiness();
        mContactBusiness = mApplication.getContactBusiness();
        mReengAccountBusiness = mApplication.getReengAccountBusiness();
        mAvatarBusiness = mApplication.getAvatarBusiness();
        if (getArguments() != null) {
            mThreadId = getArguments().getInt("id");
            mThreadType = getArguments().getInt("THREAD_IS_GROUP");
        }
        gaCategoryId = AppResources.string.ga_category_chat_screen;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = (CusRelativeLayout) inflater.inflate(AppResources.layout.fragment_search_message_details, container, false);
        mLvwContent = rootView.findViewById(AppResources.id.person_chat_detail_content);
        mImgBackground = (ImageView)  rootView.findViewById(AppResources.id.layout_background);
        mTvDescription = (TextView) rootView.findViewById(AppResources.id.tv_message_description);
        View layoutDesc = rootView.findViewById(AppResources.id.message_detail_description_layout);
        if(layoutDesc != null) {
            layoutDesc.setVisibility(View.VISIBLE);
        }
        setUp();
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onClick(View v) {
        final int id = v.getId();
        if (id == AppResources.id.ab_profile_chat_layout) {
            if (mThreadType == 0) {
                String numberClick = friendPhoneNumber;
                PhoneNumber phoneNumber = mContactBusiness.getPhoneNumberFromNumber(numberClick);
                if (phoneNumber != null) {
                    if (mListener != null) {
                        mListener.navigateToContactDetailActivity(phoneNumber.getId());
                    }
                } else if (mThreadMessage.isStranger() && mThreadMessage.getStrangerPhoneNumber() != null) {
                    if (mListener != null) {
                        mListener.navigateToStrangerDetail(mThreadMessage.getStrangerPhoneNumber(), null, null);
                    }
                } else {
                    if (mListener != null) {
                        mListener.navigateToNonContactDetailActiviy(numberClick);
                    }
                }
            }
        }
    }

    @Override
    public void imageContentClickCallBack(ReengMessage message) {
        ReengMessageConstant.Direction direction = message.getDirection();
        int status = message.getStatus();
        if (message.getMessageType() == ReengMessageConstant.MessageType.image_link) {
            String url = message.getDirectLinkMedia();
            if (!TextUtils.isEmpty(url)) {
                if (url.startsWith("kakoak://") || url.startsWith("mcinsider://")) {
                    DeepLinkHelper.getInstance().openSchemaLink(mActivity, url);
                } else {
                    UrlConfigHelper.getInstance(mActivity).gotoWebViewOnMedia(mApplication, mActivity, url);
                }
            }
        } else if (direction == ReengMessageConstant.Direction.send
                || (direction == ReengMessageConstant.Direction.received && status == 4)) {
            // Opening an image in an unjoined stranger thread of type 0 first marks the thread as
            // joined.
            if (mThreadMessage != null && mThreadType == 0
                    && mThreadMessage.isStranger() && !mThreadMessage.isJoined()) {
                mMessageBusiness.updateJoinThreadStranger(mThreadMessage);
            }
            Intent viewImage = new Intent(mApplication, PreviewImageActivity.class);
            // The activity is started from the application context, which has no task of its own,
            // so FLAG_ACTIVITY_NEW_TASK is required.
            viewImage.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            viewImage.putExtra("thread_message_id", message.getThreadId());
            viewImage.putExtra("current_image", message.getFilePath());
            mApplication.startActivity(viewImage);
        }
    }

    @Override
    public void gifContentClickCallBack(ReengMessage message) {

    }

    @Override
    public void videoContentClickCallBack(ReengMessage message, View view) {

    }

    @Override
    public void voicemailContentClickCallBack(ReengMessage message) {

    }

    @Override
    public void shareContactClickCallBack(ReengMessage message) {

    }

    @Override
    public void fileContentClickCallBack(ReengMessage message, boolean isCached) {

    }

    @Override
    public void retryClickCallBack(ReengMessage message) {
        if (!NetworkHelper.isConnectInternet(mActivity)) {
            mActivity.showToast(AppResources.string.no_connectivity);
            return;
        }
        ReengMessageConstant.MessageType messageType = message.getMessageType();
        ReengMessageConstant.Direction direction = message.getDirection();
        if (ReengMessageConstant.MessageType.containsNormal(messageType)) { // gui lai tin thuong
            if (message.getChatMode() == 2) {
                String packetId = PacketMessageId.getInstance().genMessagePacketId(mThreadType, messageType.toString());
                message.setPacketId(packetId);
            }
            message.setChatMode(1);
            mMessageBusiness.retrySendTextAndContactMessage(message, mThreadMessage);
        } else if (ReengMessageConstant.MessageType.containsFile(messageType)) {//gui lai tin co file
            if (direction == ReengMessageConstant.Direction.received) { // truong hop tin nhan nhan => start trensferfiledownload
                // Received files get status 5 and restart their download, sent files get status 7
                // and restart their upload; the list is refreshed so the new status shows.
                message.setStatus(5);
                mApplication.getTransferFileBusiness().startDownloadMessageFile(message);
            } else if (direction == ReengMessageConstant.Direction.send) {//send file
                message.setStatus(7);
                if (messageType == ReengMessageConstant.MessageType.shareVideo) {
                    // A resent video is rebuilt from the message's stored fields with a fresh
                    // output file. If creating that file fails, the output path is left unset and
                    // the upload still starts.
                    Video video = new Video();
                    video.setThreadId(mThreadId);
                    video.setThreadType(mThreadType);
                    video.setMessId(message.getId());
                    video.setDuration(message.getDuration());
                    video.setFilePath(message.getFilePath());
                    video.setFileSize(message.getSize());
                    try {
                        video.setFileOutputPath(FileHelper.createVideoFile().getCanonicalPath());
                    } catch (IOException e) {
                        Log.e(TAG, "Exception", e);
                    }
                    message.setVideo(video);
                    mApplication.getTransferFileBusiness().startUploadMessageFile(message);
                    Log.d(TAG, "ResendVideo");
                } else {
                    mApplication.getTransferFileBusiness().startUploadMessageFile(message);
                }
            }
            notifyDataAdapter();
        } else {
            mActivity.showToast(AppResources.string.e601_error_but_undefined);
        }
    }

    @Override
    public void longClickBgrCallback(ReengMessage mMessage) {
        if (mMessage == null || (mMessage.getMessageType() != ReengMessageConstant.MessageType.text
                && mMessage.getMessageType() != ReengMessageConstant.MessageType.image)) {
            return;
        }
        boolean showDelete = true;
        ArrayList<ItemContextMenu> listMenu = MessageHelper.getListItemContextMenu(mApplication, mMessage,
                mThreadMessage, languageCode, showDelete, false);
        String contentOfMessage = mMessageBusiness.getContentOfMessage(mMessage, getResources(), mApplication);
        PopupHelper.getInstance().showContextMenu(mActivity, contentOfMessage, listMenu, SearchMessageDetailsFragment.this);
    }

    @Override
    public void reportClickCallBack(ReengMessage message) {
        if (!NetworkHelper.isConnectInternet(mApplication)) {
            mActivity.showToast(AppResources.string.error_internet_disconnect);
        } else if (SpamRoomManager.getInstance(mApplication).getTimeLock() > 0) {
            //truong hop khoa chuc nang bao cao
        } else {
            ArrayList<ItemContextMenu> menuList = MessageHelper.getListItemReport(mActivity, message);
            PopupHelper.getInstance().showContextMenu(mActivity, null, menuList, this);
        }
    }

    /**
     * Handles a selected context menu item.
     *
     * @param object
     * @param menuId
     */
    @Override
    public void onIconClickListener(View view, final Object object, int menuId) {
        // The type of object depends on menuId: messages for most cases, a String for 102, 105 and
        // 109, and a PhoneNumber for 106.
        ReengMessage mMessage;
        switch (menuId) {
            case 115:
                Log.d(TAG, "Delete Message");
                mMessage = (ReengMessage) object;
                // Before deleting, any voicemail playback is stopped and a share-video upload is
                // cancelled. An invite-share-music message in music state 4 gets its countdown
                // started.
                if (mMessage.getMessageType() == ReengMessageConstant.MessageType.voicemail) {
                    audioVoicemailPlayerImpl2.stopVoicemail(true);
                }
                if (mMessage.getMessageType() == ReengMessageConstant.MessageType.inviteShareMusic
                        && mMessage.getMusicState() == 4) {
                    CountDownInviteManager.getInstance(mApplication).startCountDownMessage(mMessage);
                }
                if (mMessage.getMessageType() == ReengMessageConstant.MessageType.shareVideo) {
                    mApplication.getTransferFileBusiness().cancelUploadFileMessage(mMessage);
                }
                // The message is dropped from the window as well as from storage, which shifts
                // positions. The highlighted result index is then recomputed, and it becomes -1 if
                // the deleted message was the current one.
                mMessageArrayList.remove(mMessage);
                mMessageBusiness.deleteAMessage(mThreadMessage, mMessage);
                //set current result index:
                if (this.mSearchAdapter != null) {
                    int currentIndex = findCurrentMessageIndex(mCurrentReengMessage);
                    this.mSearchAdapter.setResultPostion(currentIndex);
                }
                notifyDataAdapter();
                break;
            case 140:
                ReengMessage moverMessage = (ReengMessage) object;
                ArrayList<TagLordeNix> oldListTag = moverMessage.getListTagContent();
                // The message's content is replaced in place with its tag-resolved text before the
                // forward popup opens, so the shared object carries the rewritten content.
                moverMessage.setContent(TagHelper.getTextTagCopy(moverMessage.getContent(), oldListTag, mApplication));
                moverMessage.setForwardingMessage(true);
                ShareContentBusiness mShareContentBusiness = new ShareContentBusiness(mActivity, moverMessage);
                mShareContentBusiness.setTypeSharing(2);
                mShareContentBusiness.showPopupForwardMessage();
                break;
            case 114:
                ReengMessage messageCopy = (ReengMessage) object;
                ArrayList<TagLordeNix> listTagContent = messageCopy.getListTagContent();
                TextHelper.copyToClipboard(getContext(), TagHelper.getTextTagCopy(messageCopy.getContent(), listTagContent, mApplication));
                break;
            case 102:
                String value = (String) object;
                TextHelper.copyToClipboard(mActivity, value);
                break;
            case 106:
                PhoneNumber phoneNumber = (PhoneNumber) object;
                if (mListener != null) {
                    mListener.navigateToContactDetailActivity(phoneNumber.getId());
                }
                break;
            case 109:
                String number = (String) object;
                // Opens the thread for the clicked number, creating one if none exists yet.
                ThreadMessage threadMessage = mMessageBusiness.findExistingOrCreateNewThread(number);
                if (mListener != null) {
                    mListener.navigateToThreadDetail(threadMessage);
                }
                break;
            case 105:
                UrlConfigHelper.getInstance(getContext()).gotoWebViewOnMedia(mApplication, mActivity, (String) object);
                break;
            case 148:
                ReengMessage messageTranslate = (ReengMessage) object;
                mMessageBusiness.translateMessageGoogle(messageTranslate, languageCode, mThreadType);
                break;
            case 616:
                ReengMessage reengMessage = (ReengMessage) object;
                NoteMessageHelper.getInstance(mApplication).saveNoteMessage(getContext(), reengMessage, mThreadMessage, mContactBusiness, mAvatarBusiness,
                        mThreadType, friendPhoneNumber, userNumber, null);
                mActivity.showToast(getString(AppResources.string.setting_note_message_success));
                break;
            case 250:
                mActivity.showToast(AppResources.string.msg_block_forward_message);
                break;
            case 117:
                ReengMessage messageViewStatus = (ReengMessage) object;
                if (mListener != null) {
                    mListener.navigateToStatusMessageFragment(mThreadId, messageViewStatus.getId(), "");
                }
                break;
            case 129:
                mMessage = (ReengMessage) object;
                mMessage.setChatMode(2);
                // cState comes from setViewHeaderProfile, and stays -1 when that has not computed
                // it or the thread is not of type 0.
                mMessage.setCState(cState);
                mMessageBusiness.sendXMPPMessage(mMessage, mThreadMessage);
                break;
            default:
                break;
        }
    }

    /**
     * Contact state sent with messages resent through menu 129; -1 until setViewHeaderProfile sets
     * it.
     */
    private int cState = -1;

    /**
     * Computes cState for type 0 threads from the friend's saved contact and non-contact records.
     * It does nothing until the thread is loaded and the application reports its data ready. Other
     * thread types reset it to -1.
     */
    public void setViewHeaderProfile() {
        if (mThreadMessage != null && mApplication != null && mApplication.isDataReady()) {
            if (mThreadType == 0) {
                PhoneNumber phoneNumber = mContactBusiness.getPhoneNumberFromNumber(friendPhoneNumber);
                NonContact nonContact = mContactBusiness.getExistNonContact(friendPhoneNumber);
                cState = mContactBusiness.getCStateMessage(phoneNumber, nonContact);
            } else {
                cState = -1;
            }
        }
    }

    @Override
    public void replyClickCallBack(ReengMessage message) {

    }

    @Override
    public void onClickImageReply(ReplyMessage replyMessage) {

    }

    @Override
    public void OnClickUser(String msisdn, String name) {

    }

    @Override
    public void onSmartTextClick(String content, int smartTextType) {
        if (smartTextType == 4) {
            Log.i(TAG, "smarttext lordenix: " + content);
            DeepLinkHelper.getInstance().openSchemaLink(mActivity, content);
        } else if (smartTextType == 3) {
            onClickUrl(content);
        } else {
            FragmentManager fm = getFragmentManager();
            PopupHelper.getInstance().showContextMenuSmartText(mActivity, fm, content, content, smartTextType, SearchMessageDetailsFragment.this);
        }
    }

    @Override
    public void onDeepLinkClick(ReengMessage message, String content) {
        // The message's file path is passed on as the feature id; empty content shows an error
        // toast instead of opening anything.
        String featureId = message.getFilePath();
        if (TextUtils.isEmpty(content)) {
            mActivity.showToast(AppResources.string.e601_error_but_undefined);
        } else {
            DeepLinkHelper.getInstance().openSchemaLink(mActivity, content, featureId, message);
        }
    }

    @Override
    public void textContentClickCallBack(ReengMessage message) {
        Log.i(TAG, "textContentClickCallBack");
        if (mReengAccountBusiness.isTranslatable()
                && message.getMessageType() == ReengMessageConstant.MessageType.text
                && message.getDirection() == ReengMessageConstant.Direction.received
                && (mThreadType == 0 ||
                mThreadType == 1)) {
            message.setShowTranslate(!message.isShowTranslate());
            notifyDataAdapter();
        }
    }

    @Override
    public void onFriendAvatarClick(String msisdn, String name) {
        Log.d(TAG, "onFriendAvatarClick:---numberJid-> " + msisdn + " friendName: " + name);
        PhoneNumber phoneNumber = mContactBusiness.getPhoneNumberFromNumber(msisdn);
        if (mListener == null) return;
        if (phoneNumber != null) {
            mListener.navigateToContactDetailActivity(phoneNumber.getId());
        } else {
            StrangerPhoneNumber strangerPhoneNumber = mApplication.getStrangerBusiness()
                    .getExistStrangerPhoneNumberFromNumber(msisdn);
            if (strangerPhoneNumber != null) {
                mListener.navigateToStrangerDetail(strangerPhoneNumber, null, null);
            } else if (mThreadType == 1) {
                mListener.navigateToNonContactDetailActiviy(msisdn);
            } else if (!TextUtils.isEmpty(msisdn) && !(TextUtils.isEmpty(name))) {
                mListener.navigateToStrangerDetail(null, msisdn, name);
            } else {
                mListener.navigateToNonContactDetailActiviy(msisdn);
            }
        }
    }

    @Override
    public void onMyAvatarClick() {
        NavigateActivityHelper.navigateToMyProfile(mActivity);
    }

    @Override
    public void onClickReaction(ReengMessage message, View view) {

    }

    @Override
    public void onOpenListReaction(ReengMessage message, View view) {

    }

    @Override
    public void onOpenViewReaction(View view, ReengMessage message) {

    }

    /**
     * Invalid URLs are ignored without feedback. With the video tab enabled, channel links whose
     * id can be extracted open the channel screen. All other valid URLs go to the in-app web view.
     */
    private void onClickUrl(String url) {
        if (URLUtil.isValidUrl(url)) {
            Log.i(TAG, "Click content: " + url);
            if (mApplication.getConfigBusiness().isEnableTabVideo()) {
                if (TextHelper.getInstant().isLinkLordeNixChannel(url)) {
                    String channelId = TextHelper.getInstant().getLordeNixChannelId(url);
                    if (TextUtils.isEmpty(channelId)) {
                        UrlConfigHelper.getInstance(mActivity).gotoWebViewOnMedia(mApplication, mActivity, url);
                    } else {
                        DeepLinkHelper.getInstance().handleSchemaChannelVideo(mApplication, mActivity, channelId);
                    }
                } else {
                    UrlConfigHelper.getInstance(mActivity).gotoWebViewOnMedia(mApplication, mActivity, url);
                }
            } else {
                UrlConfigHelper.getInstance(mActivity).gotoWebViewOnMedia(mApplication, mActivity, url);
            }
        }
    }

    @Override
    public void onClickPreviewUrl(ReengMessage message, String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        onClickUrl(url);
    }

    @Override
    public void onInfoMessageCallBack() {
        showInfoMsg(!isShowInfo);
    }

    /**
     * Needs mSearchAdapter, which setUp creates; the touch listener and the adapter callback that
     * call this only exist once it does.
     */
    private void showInfoMsg(boolean isShow) {
        Log.i(TAG, "ThreadDetailAdapter show info msg");
        isShowInfo = isShow;
        mSearchAdapter.setShowInfoMsg(isShow);
        notifyDataAdapter();
    }


    @Override
    public void onWatchVideoClick(ReengMessage message, boolean fromQueue) {

    }

    @Override
    public void onCall(ReengMessage message) {
    }

    /**
     * A thread with no background of its own takes the saved default path when the apply-to-all
     * preference is on, except in threads of type 3. The path is also stored on the thread object,
     * so later reads see it.
     */
    private void updateBackground() {
        if (mThreadMessage == null) {
            return;
        }
        String background = mThreadMessage.getBackground();
        if (TextUtils.isEmpty(background) && (mThreadMessage.getThreadType() != 3)
                && mPref.getBoolean("PREF_APPLY_BACKGROUND_ALL", false)) {
            background = mPref.getString("PREF_DEFAULT_BG_PATH", null);
            mThreadMessage.setBackground(background);
        }
        Log.d(TAG, "displayBackgroundOfThreadDetail: updateBackground");
        updateBackgroundUI(background);
    }

    /**
     * The Handler is created lazily on the calling thread's looper. Loading the image is delayed
     * by 100 ms and then done by ImageLoaderManager into the background view.
     */
    public void updateBackgroundUI(final String bgPath) {
        if (mHandler == null) {
            mHandler = new Handler();
        }
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                ImageLoaderManager.getInstance(getActivity()).displayBackgroundOfThreadDetail(bgPath, mImgBackground);
            }
        }, 100);
    }

    @Override
    public void shareLocationClickCallBack(ReengMessage message) {
    }

    /**
     * Order matters. The thread must be loaded before the friend's number and everything after it,
     * and a missing thread stops setup with an empty list. The window must be filled before the
     * description counts it and before the adapter gets its highlight index. The header state and
     * background need the thread.
     */
    public void setUp() {
        if (mThreadMessage == null) {
            mThreadMessage = mMessageBusiness.getThreadById(mThreadId);
        }
        getFriendPhoneNumber();
        if (mThreadMessage == null) {
            return;
        }
        setViewListeners();
        int currentIndex = findNearestMessagesFromOne(mCurrentReengMessage);
        setDescriptionClick();
        mSearchAdapter = new SearchMessageDetailsAdapter(mActivity, mThreadType,
                this, this, this, currentIndex);
        mSearchAdapter.setMessages(mMessageArrayList);
        mSearchAdapter.setThreadMessage(mThreadMessage);
        mLvwContent.setAdapter(mSearchAdapter);
        // The list scrolls so the match appears with up to four messages above it. Index 10
        // selects position 6, and index 2 selects position 0.
        if(currentIndex >= 0) {
            int scrollPosition = (currentIndex >= 4) ? currentIndex - 4: 0;
            mLvwContent.setSelection(scrollPosition);
        }
        setViewHeaderProfile();
        updateBackground();
    }

    /**
     * Writes the search description followed by a tappable back link that finishes the host
     * activity. The search tag and the window size minus one go into the format string. Any
     * exception leaves the text as the layout set it.
     */
    private void setDescriptionClick() {
        if(mTvDescription == null) return;
        try {
            int resultCount = mMessageArrayList.size();
            String backText = getString(AppResources.string.search_message_back_to_conversation);
            String description = getString(AppResources.string.search_message_detail_description, searchTag, (resultCount-1));
            SpannableString descSpannable = new SpannableString(description);
            SpannableString backSpannable = new SpannableString(backText);
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(View textView) {
                    try {
                        if(getActivity() != null) {
                            getActivity().finish();
                        }
                    } catch (Exception e) {
                        // do nothing
                    }
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    // Styles the link text with the secondary text colour and no underline, in
                    // addition to the foreground colour span applied to the same range.
                    ds.setColor(getResources().getColor(AppResources.color.textColorSecond));
                    ds.setUnderlineText(false);
                }
            };
            backSpannable.setSpan(clickableSpan, 0, backText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.BLUE);
            backSpannable.setSpan(foregroundColorSpan, 0, backText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mTvDescription.setText(TextUtils.concat(descSpannable, " ", backSpannable));
            // LinkMovementMethod is what delivers taps to the ClickableSpan, and the transparent
            // highlight hides the press colour.
            mTvDescription.setMovementMethod(LinkMovementMethod.getInstance());
            mTvDescription.setHighlightColor(Color.TRANSPARENT);
        } catch (Exception e) {
        }
    }

    private void setViewListeners() {
        setParentLayoutClick();
    }

    /**
     * Only threads of type 0 have a single friend number; otherwise friendPhoneNumber keeps its
     * previous value.
     */
    public void getFriendPhoneNumber() {
        if (mThreadType == 0) {
            if (mThreadMessage != null) {
                friendPhoneNumber = mThreadMessage.getSoloNumber();
            }
        }
    }

    private void setParentLayoutClick() {
        if (mLvwContent == null) {

            return;
        }
        // A press that moves more than SCROLL_THRESHOLD pixels on either axis stops counting as a
        // tap. A press that does not move that far toggles message info on release.
        mLvwContent.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        mDownX = event.getX();
                        mDownY = event.getY();
                        isOnClick = true;
                        break;
                    case MotionEvent.ACTION_UP:
                        if (isOnClick) {
                            showInfoMsg(!isShowInfo);
                        }
                        break;
                    case MotionEvent.ACTION_MOVE:
                        if (isOnClick) {
                            if (Math.abs(mDownX - event.getX()) > SCROLL_THRESHOLD || Math.abs(mDownY - event.getY()) > SCROLL_THRESHOLD) {
                                isOnClick = false;
                            }
                        }
                        break;
                }
                // Returning false leaves the event unconsumed, so the list still scrolls and its
                // items still get their own clicks.
                return false;
            }
        });
    }

    @Override
    public void onDestroyView() {
        // Drops the background bitmap and the message window with the view. The listener is
        // cleared so late callbacks do not navigate.
        if (mImgBackground != null) {
            mImgBackground.setImageBitmap(null);
        }
        if (mMessageArrayList != null) {
            mMessageArrayList.clear();
        }
        mListener = null;
        super.onDestroyView();
    }

    /**
     * send intent start activity
     */
    public void dispatchForwardContentIntent(ReengMessage retry) {
        // Uses 26 both as the action type extra and as the request code, and the chosen message
        // travels in the reeng_message extra.
        Intent intent = new Intent(mApplication, ChooseContactActivity.class);
        intent.putExtra("action_type", 26);
        intent.putExtra("thread_type", mThreadType);
        intent.putExtra("reeng_message", retry);
        mActivity.startActivityForResult(intent, 26, true);
    }

    /**
     * The refresh is posted through runOnUiThread, so callers on any thread can use it; on the UI
     * thread it runs at once. The adapter must already exist.
     */
    private void notifyDataAdapter() {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mSearchAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onAcceptInviteMusicClick(ReengMessage message) {

    }

    @Override
    public void onReinviteShareMusicClick(ReengMessage message) {

    }

    @Override
    public void onCancelInviteMusicClick(ReengMessage message) {

    }

    @Override
    public void onAcceptMusicGroupClick(ReengMessage message) {

    }

    @Override
    public void onTryPlayMusicClick(ReengMessage message) {

    }

    @Override
    public void onClickActionChangeNumber(ReengMessage reengMessage, ReengMessageConstant.ActionChangeNumber action) {

    }

    @Override
    public void onAcceptCrbtGift(ReengMessage message, MediaModel song) {

    }

    @Override
    public void onSendCrbtGift(ReengMessage reengMessage, MediaModel song) {

    }

    @Override
    public void voiceStickerClickCallBack(ReengMessage message, View v) {

    }

    @Override
    public void onGreetingStickerPreviewCallBack(StickerItem item) {

    }

    @Override
    public void onLuckyWheelHelpClick(ReengMessage message) {

    }

    @Override
    public void onFakeMoClick(ReengMessage message) {

    }

    @Override
    public void onPollDetail(ReengMessage message, boolean addNew) {

    }

    @Override
    public void onClickReplyLixi(ReengMessage message) {

    }

    @Override
    public void onInviteMusicViaFBClick(ReengMessage message) {

    }

    @Override
    public void onFollowRoom(ReengMessage message) {

    }

    /**
     * Report-room callback that only logs the error code or the success.
     */
    private OfficerBusiness.RequestReportRoomListener requestReportRoomListener = new OfficerBusiness.RequestReportRoomListener() {
        @Override
        public void onError(int error) {
            Log.d(TAG, "requestReportRoomListener -fail " + error);
        }

        @Override
        public void onResponse() {
            Log.d(TAG, "requestReportRoomListener -ok ");
        }
    };
}
