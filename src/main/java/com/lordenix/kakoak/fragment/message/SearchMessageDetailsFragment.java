/*
 * Shows a slice of one chat thread around a message chosen from search results, and lets the user
 * act on the messages in it through menus. newInstance stores the keyword, the focus message and
 * the ordered list of matched message ids. onCreate reads the thread id and type from the
 * arguments, and onAttach loads the translation language and requires the host activity to be a
 * ResultActionListener. onCreateView calls setupAdapter, which loads the thread, fills the shared
 * messages list with everything between the 15th result before and the 15th after the focus, and
 * builds the description and the adapter. Menu actions arrive in onIconClickListener, and
 * navigation to contacts, threads and reminders is handed to the listener.
 */
package com.lordenix.kakoak.fragment.message;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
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

import com.lordenix.kakoak.activity.BaseSlidingFragmentActivity;
import com.lordenix.kakoak.activity.PreviewImageActivity;
import com.lordenix.kakoak.adapter.message.ThreadDetailAdapter;
import com.lordenix.kakoak.app.ApplicationController;
import com.lordenix.kakoak.business.AvatarLoader;
import com.lordenix.kakoak.business.ContactManager;
import com.lordenix.kakoak.business.MessageManager;
import com.lordenix.kakoak.business.OfficerStore;
import com.lordenix.kakoak.business.UserAccount;
import com.lordenix.kakoak.database.constant.MessageConstants;
import com.lordenix.kakoak.database.model.AvatarInfo;
import com.lordenix.kakoak.database.model.ChatMessage;
import com.lordenix.kakoak.database.model.ChatThread;
import com.lordenix.kakoak.database.model.ContactInfo;
import com.lordenix.kakoak.database.model.ContactModel;
import com.lordenix.kakoak.database.model.MediaModel;
import com.lordenix.kakoak.database.model.MenuItem2;
import com.lordenix.kakoak.database.model.SharedContent;
import com.lordenix.kakoak.database.model.action.ChatMessageAction;
import com.lordenix.kakoak.database.model.onmedia.TagLordeNix;
import com.lordenix.kakoak.helper.AvatarUpdater;
import com.lordenix.kakoak.helper.ClipboardHelper;
import com.lordenix.kakoak.helper.DeepLinkRouter;
import com.lordenix.kakoak.helper.DialogHelper;
import com.lordenix.kakoak.helper.FileProviderHelper;
import com.lordenix.kakoak.helper.NetworkUtils;
import com.lordenix.kakoak.helper.NoteRepository;
import com.lordenix.kakoak.helper.ServerConfig;
import com.lordenix.kakoak.helper.TagContentHelper;
import com.lordenix.kakoak.helper.chat.MessageDao;
import com.lordenix.kakoak.helper.chat.MessageFactory;
import com.lordenix.kakoak.helper.chat.MessageLimitHelper;
import com.lordenix.kakoak.helper.image.ImageLoader;
import com.lordenix.kakoak.helper.video.VideoUploadParams;
import com.lordenix.kakoak.helper.voicemail.VoicemailHelper;
import com.lordenix.kakoak.listener.AppManager;
import com.lordenix.kakoak.listener.ChatManager;
import com.lordenix.kakoak.listener.ThreadScrollListener;
import com.lordenix.kakoak.module.share.ShareHelper;
import com.lordenix.kakoak.ui.CusRelativeLayout;
import com.lordenix.kakoak.util.Logger;
import com.tallaren.superapp.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Implements the adapter, tag, menu and chat callback interfaces, so the ThreadDetailAdapter and
 * the menu dialogs call back into this fragment. Many of the ChatManager callbacks have empty
 * bodies here, so those item actions do nothing on this screen.
 */
public class SearchMessageDetailsFragment extends Fragment implements View.OnClickListener
        , TagLordeNix.OnClickTag, ThreadScrollListener, AppManager.IconClickListener, ChatManager {

    private static final String TAG = "SearchMessageDetailsFragment";
    private ApplicationController app;
    private ThreadDetailAdapter adapter;
    private ListView listView;
    private ImageView backgroundView;
    /**
     * The same list instance is handed to the adapter in setupAdapter, so removing from it in the
     * delete action changes what the list view shows. It is filled only by findNearestMessages and
     * cleared in onDestroyView.
     */
    private CopyOnWriteArrayList<ChatMessage> messages = new CopyOnWriteArrayList<>();
    /*the message that was clicked in the search results, the list is scrolled to it*/
    private ChatMessage focusMessage;
    private TextView descriptionText;
    private BaseSlidingFragmentActivity activity;
    private ChatThread chatThread;
    /**
     * Never assigned in this class, so saveNote always receives an empty subtitle.
     */
    private String threadSubtitle = "";
    /**
     * For thread type 0 this holds the solo number. onClick and updateStatusFlag use it as the
     * contact lookup key. For other types it stays empty.
     */
    private String threadName = "";
    /**
     * Tap-detection state for the list touch listener. A press is cancelled once the finger moves
     * more than touchSlop, which is in the same pixel units as MotionEvent coordinates.
     */
    private boolean isPressed;
    private float downX, downY;
    private final float touchSlop = 10;
    private VoicemailHelper helper;
    private ContactManager contactManager;
    private AvatarLoader avatarLoader;
    private UserAccount userAccount;
    private MessageManager messageManager;
    private CusRelativeLayout rootView;
    private boolean isInfoShown;
    /**
     * Read from the arguments in onCreate and left at 0 when there are none. Type 0 is the case
     * that uses the thread's solo number.
     */
    private int threadType, threadId;
    private Handler handler;
    /**
     * Starts at -1 and stays there unless updateStatusFlag finds a contact status for a type-0
     * thread. Menu action 129 copies it onto a message.
     */
    private int statusFlag = -1;
    private String searchKeyword = "";
    private SearchMessageResultsFragment.ResultActionListener listener;
    /*--------------
     * lang
     --------------*/
    private String language;
    private SharedPreferences sharedPreferences;

    /*--------------
     * analytics
     --------------*/
    private int analyticsCategory;

    /*the list of all id of message that has been searched*/
    private ArrayList<Integer> messageIds;

    /**
     * Only threadId and threadType go into the arguments Bundle. The keyword, the first result and
     * messageIds are assigned directly to fields of this instance. messageIds must list the search
     * results in display order, because findNearestMessages takes a window of 15 positions on each
     * side of the focus id.
     */
    public static SearchMessageDetailsFragment newInstance(int threadId, int threadType, String keyword, ChatMessage firstResult
            , ArrayList<Integer> messageIds) {
        SearchMessageDetailsFragment fragment = new SearchMessageDetailsFragment();
        //put thread id
        Bundle bundle = new Bundle();
        bundle.putInt("id", threadId);
        bundle.putInt("THREAD_IS_GROUP", threadType);
        fragment.setArguments(bundle);

        fragment.searchKeyword = keyword;
        fragment.focusMessage = firstResult;
        fragment.messageIds = messageIds;
        return fragment;
    }

    public SearchMessageDetailsFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Logger.debug(TAG, "onCreate");
        // The host must be a BaseSlidingFragmentActivity, or this cast throws ClassCastException.
        // The field is used for toasts, menus and runOnUiThread.
        activity = (BaseSlidingFragmentActivity) getActivity();

        // onAttach has already set app before onCreate runs. It is assigned again here so the
        // managers below come from the same application object.
        app = (ApplicationController) getContext().getApplicationContext();
        helper = new VoicemailHelper(app);
        messageManager = app.getMessageManager();
        contactManager = app.getContactManager();
        userAccount = app.getUserAccount();
        avatarLoader = app.getAvatarLoader();

        if (getArguments() != null) {
            threadId = getArguments().getInt("id");
            threadType = getArguments().getInt("THREAD_IS_GROUP");
        }

        //for Google Analytics
        analyticsCategory = R.string.ga_category_chat_screen;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // onAttach runs before onCreate, so app is fetched here too, to read the account's
        // language code as the default translation language.
        if (getActivity() == null) return;
        if (sharedPreferences == null) {
            sharedPreferences = getActivity().getSharedPreferences("com.viettel.reeng.app", Context.MODE_PRIVATE);
        }
        app = (ApplicationController) getContext().getApplicationContext();
        String defaultLanguage = app.getUserAccount().getLanguageCode();
        // The stored translation language wins over the account language. It is passed to
        // translateMessage in action 148 and to the message menu builder.
        language = sharedPreferences.getString("PREF_LANGUAGE_TRANSLATE_SELECTED",
                defaultLanguage);

        // The host activity has to implement ResultActionListener. Otherwise the error is logged
        // and a new ClassCastException is thrown, which stops the attach.
        try {
            listener = (SearchMessageResultsFragment.ResultActionListener) getActivity();
        } catch (ClassCastException e) {
            Logger.error(TAG, "ClassCastException", e);
            throw new ClassCastException(getActivity().toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The layout root has to be a CusRelativeLayout for this cast. The list view must exist
        // before setupAdapter, because setupAdapter attaches the touch listener and the adapter to
        // it.
        rootView = (CusRelativeLayout) inflater.inflate(R.layout.fragment_search_message_details, container, false);
        listView = rootView.findViewById(R.id.person_chat_detail_content);
        backgroundView = rootView.findViewById(R.id.layout_background);
        //setup description
        descriptionText = rootView.findViewById(R.id.tv_message_description);
        //show description
        View labelDescription = rootView.findViewById(R.id.message_detail_description_layout);
        if (labelDescription != null) {
            labelDescription.setVisibility(View.VISIBLE);
        }
        setupAdapter();
        return rootView;
    }

    /**
     * threadName is set only for type-0 threads with a loaded thread. For any other case it keeps
     * its previous value, which is initially the empty string.
     */
    public void loadThreadName() {
        if (threadType == 0 && chatThread != null) {
            threadName = chatThread.getSoloNumber();
        }
    }

    /**
     * If the thread id matches no thread, the method returns early: the list gets no adapter and
     * adapter stays null. The order matters. messages must be filled before setupDescription
     * counts them, and before the adapter receives the focus index.
     */
    public void setupAdapter() {
        if (chatThread == null) {
            chatThread = messageManager.findThreadById(threadId);
        }
        loadThreadName();
        // threadName is loaded before this null check, but it has no effect without a thread
        // because loadThreadName also checks for null.
        if (chatThread == null) return;

        setupListeners();

        //find the messages around the focus message and get the index of the focus message
        int focusIndex = findNearestMessages(focusMessage);

        setupDescription();

        //setup message adapter
        adapter = new ThreadDetailAdapter(activity, threadType, this
                , this, this, focusIndex);
        adapter.setMessages(messages);
        adapter.setThread(chatThread);
        listView.setAdapter(adapter);
        //update UI
        if (focusIndex >= 0) {
            // Scrolls so the focus row sits about four rows below the top. For example, focusIndex
            // 10 selects row 6, and focusIndex 2 selects row 0.
            listView.setSelection(focusIndex >= 4 ? focusIndex - 4 : 0);
        }
        updateStatusFlag();
        updateBackground();
    }

    /**
     * Matches with ChatMessage.indexOf semantics. It returns -1 for a null message or an empty
     * list, and that -1 is passed on as the adapter's focus position.
     */
    private int indexOfMessage(ChatMessage message) {
        if (message == null || messages == null || messages.size() == 0) {
            return -1;
        }
        return messages.indexOf(message);
    }

    /*collects the messages between the 15th search result before and the 15th after the focus message,
     * the focus message itself is put in place of its copy*/
    private int findNearestMessages(ChatMessage message) {
        // With no focus message or no search ids, nothing is loaded, messages stays empty and -1
        // is returned.
        if (message == null || messageIds == null || messageIds.size() == 0) {
            return -1;
        }
        // This is a position in messageIds, not a message id. The focus id must be one of the
        // search results, or nothing is loaded.
        int focusIndex = messageIds.indexOf(message.getId());
        if (focusIndex == -1) {
            return -1;
        }
        // The window is clamped to the list bounds. For 40 ids with the focus at position 20,
        // positions 5 to 35 are used. With the focus at position 3, the window starts at 0. For 10
        // ids with the focus at position 8, it ends at 9.
        int startIndex = focusIndex >= 15 ? focusIndex - 15 : 0;
        int endIndex = focusIndex + 15 >= messageIds.size() ? messageIds.size() - 1 : focusIndex + 15;
        // The bounds passed to loadMessagesBetween are the message ids found at those two
        // positions. So every message in the thread between those two results is loaded, not only
        // the matches.
        int startMessageId = messageIds.get(startIndex);
        int endMessageId = messageIds.get(endIndex);

        CopyOnWriteArrayList<ChatMessage> results = messageManager.loadMessagesBetween(threadId, startMessageId,
                endMessageId);

        //insert the focus message into correct position
        boolean added = false;
        try {
            for (ChatMessage m : results) {
                if (!added && m != null && m.getId() == message.getId()) {
                    messages.add(message);
                    added = true;
                } else {
                    messages.add(m);
                }
            }
        } catch (Exception e) {
            // If iteration throws, messages keeps whatever was added before the failure, and the
            // focus index is taken from that partial list.
            Logger.error(TAG, "findNearestMessagesFromOne: Exception !!", e);
        }
        // The index is in messages, not in messageIds. It is -1 when the focus message was not
        // among the loaded ones.
        return indexOfMessage(focusMessage);
    }


    /**
     * Builds the header line: formatted text with the keyword and a count, followed by a clickable
     * back-to-conversation link. Any exception leaves the TextView with its layout text.
     */
    private void setupDescription() {
        if (descriptionText == null) {
            return;
        }

        try {
            int numberResults = messages.size();
            // The count passed is the number of loaded messages minus one. For example, 31 loaded
            // messages give 30.
            String descriptionString = getString(R.string.search_message_detail_description, searchKeyword, numberResults - 1);
            String backToConversation = getString(R.string.search_message_back_to_conversation);
            SpannableString description = new SpannableString(descriptionString);
            SpannableString backToSpan = new SpannableString(backToConversation);

            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    try {
                        if (getActivity() != null) {
                            // Tapping the link finishes the whole host activity, not just this
                            // fragment.
                            getActivity().finish();
                        }
                    } catch (Exception e) {

                    }
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(getResources().getColor(R.color.textColorSecond));
                    ds.setUnderlineText(false);
                }
            };


            // Both a ClickableSpan and a blue ForegroundColorSpan cover the full link text. The
            // ClickableSpan also sets its own color and removes the underline in updateDrawState.
            backToSpan.setSpan(clickableSpan, 0, backToConversation.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            backToSpan.setSpan(new ForegroundColorSpan(Color.BLUE), 0, backToConversation.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            descriptionText.setText(TextUtils.concat(description, " ", backToSpan));
            // A ClickableSpan only receives taps when the TextView uses LinkMovementMethod. A
            // highlight color of 0 is fully transparent, so the tapped link shows no highlight
            // box.
            descriptionText.setMovementMethod(LinkMovementMethod.getInstance());
            descriptionText.setHighlightColor(0);
        } catch (Exception e) {
            //ignore this exception
        }

    }

    /**
     * Falls back to the shared default background only when the thread has no background of its
     * own, its type is not 3 and the apply-to-all preference is on. The fallback path, which may
     * be null, is also stored on the thread object.
     */
    private void updateBackground() {
        if (chatThread == null)
            return;
        String path = chatThread.getBackgroundPath();
        if (TextUtils.isEmpty(path) && chatThread.getThreadType() != 3
                && sharedPreferences.getBoolean("PREF_APPLY_BACKGROUND_ALL", false)) {
            path = sharedPreferences.getString("PREF_DEFAULT_BG_PATH", null);
            chatThread.setBackgroundPath(path);
        }
        Logger.info(TAG, "displayBackgroundOfThreadDetail: updateBackground");
        loadBackground(path);
    }

    /**
     * Creates the Handler lazily on the calling thread, then displays the image 100 ms later
     * through ImageLoader, using the current getActivity() at that moment.
     */
    public void loadBackground(final String path) {
        if (handler == null) {
            handler = new Handler();
        }
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                ImageLoader.getInstance(getActivity())
                        .displayBackground(path, backgroundView);
            }
        }, 100);
    }

    /**
     * menuId picks the action, and entry's runtime type depends on it. Actions 102, 105 and 109
     * cast entry to String, action 106 casts it to ContactModel, and the others with a payload
     * cast it to ChatMessage. Unknown ids are ignored.
     */
    @Override
    public void onIconClickListener(View view, final Object entry, int menuId) {
        switch (menuId) {
            case 102:
                String content = (String) entry;
                ClipboardHelper.copyToClipboard(activity, content);
                break;

            case 105:
                String url = (String) entry;
                ServerConfig.init(getContext());
                ServerConfig.openLink(app, activity, url);
                break;

            case 106:
                ContactModel contactModel = (ContactModel) entry;
                if (listener != null) {
                    listener.onShowContactDetail(contactModel.getJidNumber());
                }
                break;

            case 109:
                ChatThread thread = messageManager.findThreadByGroupId((String) entry);
                if (listener != null) {
                    listener.onOpenThread(thread);
                }
                break;

            case 114:
                ChatMessage linkMsg = (ChatMessage) entry;
                // Copies the text with its tags converted by TagContentHelper, not the raw stored
                // content.
                ArrayList<TagLordeNix> tagRingMes = linkMsg.getTags();
                ClipboardHelper.copyToClipboard(getContext(),
                        TagContentHelper.convertTagContent(linkMsg.getContent(), tagRingMes, app));
                break;

            case 115:
                Logger.info(TAG, "Delete Message");
                // Before the common delete, voicemail messages flag the voicemail helper. Music
                // invites in state 4 are also deleted through MessageDao, and video shares have
                // their transfer cancelled.
                final ChatMessage deleteMsg = (ChatMessage) entry;
                if (deleteMsg.getMessageType() == MessageConstants.MessageType.voicemail) {
                    helper.setVoicemailChanged(true);
                }
                if (deleteMsg.getMessageType() == MessageConstants.MessageType.inviteShareMusic &&
                        deleteMsg.getMusicState() == 4) {
                    MessageDao.getInstance(app).deleteMessage(deleteMsg);
                }
                if (deleteMsg.getMessageType() == MessageConstants.MessageType.shareVideo) {
                    app.getTransferFileManager().cancelTransfer(deleteMsg);
                }
                // The message leaves the adapter's list before the thread-level delete. Indexes
                // after it shift down, so the focus position is recomputed. A focus at index 10
                // with index 3 deleted becomes 9.
                messages.remove(deleteMsg);
                messageManager.deleteMessage(chatThread, deleteMsg);
                if (adapter != null) {
                    adapter.setFocusPosition(indexOfMessage(focusMessage));
                }
                notifyAdapter();
                break;

            case 117:
                if (listener != null) {
                    listener.onCreateReminder(threadId, ((ChatMessage) entry).getId(), "");
                }
                break;

            case 129:
                ChatMessage statusMsg = (ChatMessage) entry;
                // Sets the message status to 2 and attaches the current statusFlag, which is -1
                // unless updateStatusFlag found a contact status, before saving the message
                // through the manager.
                statusMsg.setStatus(2);
                statusMsg.setContactStatus(statusFlag);
                messageManager.updateMessage(statusMsg, chatThread);
                break;

            case 140:
                ChatMessage mediaMsg = (ChatMessage) entry;
                ArrayList<TagLordeNix> tags = mediaMsg.getTags();
                // The share text is the content with tags converted, put in the display content.
                // Share mode is turned on before the ShareHelper sends it with share type 2.
                mediaMsg.setDisplayContent(TagContentHelper.convertTagContent(mediaMsg.getContent(), tags, app));
                mediaMsg.setShareMode(true);
                ShareHelper shareHelper = new ShareHelper(activity, mediaMsg);
                shareHelper.setShareType(2);
                shareHelper.share();
                break;

            case 148:
                ChatMessage message = (ChatMessage) entry;
                messageManager.translateMessage(message, language, threadType);
                break;

            case 250:
                activity.showToast(R.string.msg_block_forward_message);
                break;

            case 616:
                ChatMessage chatNote = (ChatMessage) entry;
                // Saves the message as a note with this thread's name and an empty subtitle, then
                // shows a success toast right after the call returns.
                NoteRepository.getInstance(app).saveNote(getContext(), chatNote, chatThread, contactManager, avatarLoader, threadType,
                        threadName, threadSubtitle, null);
                activity.showToast(getString(R.string.setting_note_message_success));
                break;

            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * This and the other empty overrides are adapter callbacks that have no effect in this search
     * view.
     */
    @Override
    public void onPlayMedia(ChatMessage message, MediaModel video) {

    }

    @Override
    public void onMessageViewClick(View position, ChatMessage entry) {

    }

    @Override
    public void onLongClickContent(ChatMessage entry, View anchorView) {

    }

    @Override
    public void onContactClick(ChatMessage entry) {

    }

    @Override
    public void onCancelTransfer(ChatMessage entry) {

    }

    @Override
    public void onStickerClick(ChatMessage entry) {

    }

    @Override
    public void onClickReply(ChatMessage entry, View anchorView) {

    }

    @Override
    public void onWatchVideo(ChatMessage entry) {

    }

    @Override
    public void onGreetingStickerClick(ChatMessage entry) {

    }

    @Override
    public void onCallClick(ChatMessage entry) {

    }

    @Override
    public void onDeepLinkClick(ChatMessage entry) {

    }

    @Override
    public void onPollClick(ChatMessage entry) {

    }

    @Override
    public void onAcceptMusicInvite(ChatMessage entry) {

    }

    @Override
    public void onClickGift(ChatMessage entry, View anchorView) {

    }

    @Override
    public void onClickPoll(ChatMessage entry, View anchorView) {

    }

    @Override
    public void onRetryDownload(ChatMessage entry) {

    }

    @Override
    public void onDeclineMusicInvite(ChatMessage entry) {

    }

    @Override
    public void onVoiceStickerClick(ChatMessage entry) {

    }

    @Override
    public void onLocationClick(ChatMessage entry) {

    }

    @Override
    public void onVideoClick(ChatMessage entry) {

    }

    @Override
    public void onClickUserAvatar(ChatMessage entry) {

    }

    @Override
    public void onMusicClick(ChatMessage entry) {

    }

    @Override
    public void onFileClick(ChatMessage entry) {

    }

    /**
     * Only text and image messages get a long-press menu here. Null entries and other types are
     * ignored.
     */
    @Override
    public void onLongClickItem(ChatMessage entry) {
        if (entry == null) return;
        if (entry.getMessageType() == MessageConstants.MessageType.text
                || entry.getMessageType() == MessageConstants.MessageType.image) {
            ArrayList<MenuItem2> messageMenuList = AvatarUpdater.buildMessageMenu(app, entry, chatThread, language, true, false);
            String title = messageManager.getMenuTitle(entry, getResources(), app);
            DialogHelper.getInstance().showMessageMenu(activity, title, messageMenuList, this);
        }

    }

    /**
     * Resolves in this order: known contact, then cached avatar info, then a type-1 thread as a
     * non-contact. Otherwise it is a stranger when both number and name are non-empty, and a
     * non-contact when either is empty. Nothing happens when listener is null.
     */
    @Override
    public void onFriendAvatarClick(String numberJid, String name) {
        Logger.info(TAG, "onFriendAvatarClick:---numberJid-> " + numberJid + " friendName: " + name);
        ContactModel entry = contactManager.getContact(numberJid);
        if (listener == null) return;
        if (entry != null) {
            listener.onShowContactDetail(entry.getJidNumber());
        } else {
            AvatarInfo avatarInfo = app.getCacheManager().getAvatarInfo(numberJid);
            if (avatarInfo != null) {
                listener.onShowStrangerDetail(avatarInfo, null, null);
            } else {
                if (threadType == 1) {
                    listener.onShowNonContactDetail(numberJid);
                } else {
                    if (!TextUtils.isEmpty(numberJid) && !TextUtils.isEmpty(name)) {
                        listener.onShowStrangerDetail(null, numberJid, name);
                    } else {
                        // show detail friend
                        listener.onShowNonContactDetail(numberJid);
                    }
                }
            }
        }
    }

    @Override
    public void onOtherContentLongClick(ChatMessage entry) {
        // The menu opens only when online and when MessageLimitHelper reports no remaining time. A
        // positive remaining time does nothing at all.
        if (!NetworkUtils.isConnected(app)) {
            activity.showToast(R.string.error_internet_disconnect);
        } else if (MessageLimitHelper.getInstance(app).getRemainingTime() > 0) {

        } else {
            ArrayList<MenuItem2> otherMenuList = AvatarUpdater.buildOtherMenu(activity, entry);
            DialogHelper.getInstance().showMessageMenu(activity, null, otherMenuList, this);
        }
    }

    @Override
    public void onOpenWebView(ChatMessage entry, String webviewUrl) {
        // The message's file path is passed along as a second URL next to the web view URL. An
        // empty web view URL only shows an error toast.
        String url = entry.getFilePath();
        if (TextUtils.isEmpty(webviewUrl)) {
            activity.showToast(R.string.e601_error_but_undefined);
        } else {
            DeepLinkRouter.getInstance().openWebViewFromMessage(activity, webviewUrl, url, entry);
        }
    }

    @Override
    public void onClickLink(ChatMessage entry, String stickyUrl) {
        if (TextUtils.isEmpty(stickyUrl)) return;
        openUrl(stickyUrl);
    }

    /**
     * Needs connectivity. Text messages are resent with status 1, and their content is first
     * rebuilt from the thread type when the resend state is 2. File messages restart their
     * transfer. Any other type shows an error toast.
     */
    @Override
    public void onResendMessage(ChatMessage entry) {
        ChatMessage rejoinMsg = entry;
        if (!NetworkUtils.isConnected(activity)) {
            activity.showToast(R.string.no_connectivity);
            return;
        }
        MessageConstants.MessageType type = rejoinMsg.getMessageType();
        MessageConstants.SendStatus status = rejoinMsg.getDirection();
        if (MessageConstants.MessageType.isTextMessage(type)) {
            if (rejoinMsg.getResendState() == 2) {
                String textMessage = MessageFactory.getInstance().buildResendContent(threadType, type.toString());
                rejoinMsg.setContent(textMessage);
            }
            rejoinMsg.setStatus(1);
            messageManager.sendTextMessage(rejoinMsg, chatThread);
        } else if (MessageConstants.MessageType.isFileMessage(type)) {
            // Received files restart their download with transfer status 5. Sent files restart
            // their upload with status 7. A message in any other direction only gets the adapter
            // refresh.
            if (status == MessageConstants.SendStatus.received) {
                rejoinMsg.setTransferStatus(5);
                app.getTransferFileManager().startDownload(rejoinMsg);
            } else if (status == MessageConstants.SendStatus.send) {
                rejoinMsg.setTransferStatus(7);
                if (type == MessageConstants.MessageType.shareVideo) {
                    VideoUploadParams videoUploadParams = new VideoUploadParams();
                    videoUploadParams.setThreadId(threadId);
                    videoUploadParams.setThreadType(threadType);
                    videoUploadParams.setMessageId(rejoinMsg.getId());
                    videoUploadParams.setSender(rejoinMsg.getSender());
                    videoUploadParams.setFilePath(rejoinMsg.getFilePath());
                    videoUploadParams.setFileId(rejoinMsg.getFileId());

                    // check dir local storage
                    try {
                        videoUploadParams.setStoragePath(FileProviderHelper.getSharedDirectory().getCanonicalPath());
                    } catch (IOException e) {
                        Logger.error(TAG, "Exception", e);
                    }
                    rejoinMsg.setVideoUploadParams(videoUploadParams);
                    app.getTransferFileManager().startUpload(rejoinMsg);
                    Logger.info(TAG, "ResendVideo");
                } else {
                    app.getTransferFileManager().startUpload(rejoinMsg);
                }
            }
            notifyAdapter();
        } else {
            activity.showToast(R.string.e601_error_but_undefined);
        }
    }

    @Override
    public void textContentClickCallBack(ChatMessage entry) {
        final ChatMessage message = entry;
        Logger.debug(TAG, "textContentClickCallBack");
        // Translation is toggled only when the account allows it, for received plain text in
        // thread types 0 or 1. Each tap flips between original and translated.
        if (userAccount.isTranslatable() && message.getMessageType() == MessageConstants.MessageType.text
                && message.getDirection() == MessageConstants.SendStatus.received && (threadType == 0
                || threadType == 1)) {
            message.setShowTranslate(!message.isShowTranslate());
            notifyAdapter();
        }
    }

    @Override
    public void onClickImage(ChatMessage entry) {
        final ChatMessage message = entry;
        MessageConstants.SendStatus state = message.getDirection();
        int typeFile = message.getFileStatus();
        // image_link messages open their direct link. Links starting with the two app schemes go
        // to the deep link router, and all other links go to ServerConfig. An empty link does
        // nothing.
        if (message.getMessageType() == MessageConstants.MessageType.image_link) {
            String link = message.getDirectLink();
            if (!TextUtils.isEmpty(link)) {
                if (!link.startsWith("kakoak://") && !link.startsWith("mcinsider://")) {
                    ServerConfig.init(activity);
                    ServerConfig.openLink(app, activity, link);
                } else {
                    DeepLinkRouter.getInstance().handleDeepLink(activity, link);
                }
            }
        } else if (state == MessageConstants.SendStatus.send || (state == MessageConstants.SendStatus.received && typeFile
                == 4)) {
            // Opening an image in a type-0 stranger thread that is not yet accepted first accepts
            // that thread.
            if (chatThread != null && threadType == 0
                    && chatThread.isStranger() && !chatThread.isAccepted()) {
                messageManager.acceptStrangerThread(chatThread);
            }
            Intent intent = new Intent(app, PreviewImageActivity.class);
            // The activity is started from the application context, which requires
            // FLAG_ACTIVITY_NEW_TASK.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("thread_message_id", message.getThreadId());
            intent.putExtra("current_image", message.getFilePath());
            app.startActivity(intent);
        }
    }

    @Override
    public void onClickBackground() {
        setInfoShown(!isInfoShown);
    }

    /**
     * Needs a non-null adapter. It flips the per-message info display in the adapter, then
     * refreshes the list.
     */
    private void setInfoShown(boolean infoShown) {
        Logger.debug(TAG, "ThreadDetailAdapter show info msg");
        isInfoShown = infoShown;
        adapter.setShowInfo(isInfoShown);
        notifyAdapter();

    }

    /**
     * Detects a plain tap on the list without consuming events. Returning false lets the list
     * still scroll and click. For example, a down at (100,200) followed by a move to (105,212)
     * moves 12 in y, beyond the slop of 10, so the release does not toggle the info.
     */
    private void setupListeners() {
        if (listView == null) return;
        listView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        downX = event.getX();
                        downY = event.getY();
                        isPressed = true;
                        break;
                    case MotionEvent.ACTION_MOVE:
                        if (isPressed) {
                            if (Math.abs(downX - event.getX()) > touchSlop || Math.abs(downY
                                    - event.getY()) > touchSlop) {
                                isPressed = false;
                            }
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        if (isPressed) {
                            setInfoShown(!isInfoShown);
                        }
                        break;
                    default:
                        break;
                }
                return false;
            }
        });
    }

    /**
     * Type 4 goes to the deep link router and type 3 is opened as a URL. Every other type shows
     * the smart text menu, which reports back through onIconClickListener.
     */
    @Override
    public void onSmartTextClick(String content, int type) {
        if (type == 4) {
            Logger.debug(TAG, "smarttext lordenix: " + content);
            DeepLinkRouter.getInstance().handleDeepLink(activity, content);
        } else if (type == 3) {
            openUrl(content);
        } else {
            FragmentManager fragmentManager = getFragmentManager();
            DialogHelper.getInstance().showSmartTextMenu(activity, fragmentManager, content, content, type, this);
        }
    }

    private void openUrl(String url) {
        // Invalid URLs are ignored without feedback. Video links and web view links take their own
        // routes only when the in-app browser is enabled. Every other case goes to
        // ServerConfig.openLink.
        if (URLUtil.isValidUrl(url)) {
            Logger.debug(TAG, "Click content: " + url);
            if (app.getStickerManager().isInAppBrowserEnabled()) {
                if (ClipboardHelper.getInstance().isVideoLink(url)) {
                    DeepLinkRouter.getInstance().openVideo(app, activity, url);
                } else if (ClipboardHelper.getInstance().isWebViewLink(url)) {
                    String webviewUrl = ClipboardHelper.getInstance().getWebViewUrl(url);
                    if (TextUtils.isEmpty(webviewUrl)) {
                        ServerConfig.init(activity);
                        ServerConfig.openLink(app, activity, url);
                    } else {
                        DeepLinkRouter.getInstance().openWebView(app, activity, webviewUrl);
                    }
                } else {
                    ServerConfig.init(activity);
                    ServerConfig.openLink(app, activity, url);
                }
            } else {
                ServerConfig.init(activity);
                ServerConfig.openLink(app, activity, url);
            }
        }
    }

    @Override
    public void OnClickUser(String msisdn, String userName) {

    }

    @Override
    public void onDestroyView() {
        // Releases the background bitmap and empties the shared list, which also empties the
        // adapter's data. The listener is dropped, and only onAttach sets it again.
        if (backgroundView != null) {
            backgroundView.setImageBitmap(null);
        }
        if (messages != null) {
            messages.clear();
        }
        listener = null;
        super.onDestroyView();
    }

    private void notifyAdapter() {
        // runOnUiThread runs the refresh at once when already on the UI thread and posts it
        // otherwise. adapter must already exist.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Only the profile header of a type-0 thread reacts. It shows a known contact, otherwise a
        // stranger with avatar info, otherwise the number as a non-contact.
        switch (v.getId()) {
            case R.id.ab_profile_chat_layout:
                if (threadType == 0) {
                    String number;
                    number = threadName;
                    ContactModel entry = contactManager.getContact(number);
                    if (entry != null) {
                        //Go to detail friend
                        if (listener != null) {
                            listener.onShowContactDetail(entry.getJidNumber());
                        }
                    } else if (chatThread.isStranger() && chatThread.getAvatarInfo() != null) {
                        if (listener != null) {
                            listener.onShowStrangerDetail(chatThread.getAvatarInfo(), null, null);
                        }
                    } else {
                        if (listener != null) {
                            listener.onShowNonContactDetail(number);
                        }
                    }
                }
                break;
        }
    }

    private void setupTouchListener() {
        setupListeners();
        return;
    }

    public void updateStatusFlag() {
        // Skips the update until the thread is loaded and app data is ready, keeping the previous
        // flag, initially -1. Only type-0 threads look up a status from the contact and its info.
        if (chatThread == null || app == null || !app.isDataReady()) {
            return;
        }
        if (threadType == 0) {
            ContactModel contact = contactManager.getContact(threadName);
            ContactInfo contactInfo = contactManager.getContactInfo(threadName);
            statusFlag = contactManager.getStatusFlag(contact, contactInfo);
        } else {
            statusFlag = -1;
        }
    }

    @Override
    public void onSharedContentClick(SharedContent contact) {

    }

    @Override
    public void onDownloadMedia(ChatMessage entry, MediaModel movie) {

    }

    @Override
    public void onReactionClick(ChatMessage entry, MessageConstants.ActionType actionType) {

    }

    /**
     * Reports results only to the log.
     */
    private OfficerStore.ReportRoomListener reportListener = new OfficerStore.ReportRoomListener() {
        @Override
        public void onSuccess() {
            Logger.info(TAG, "requestReportRoomListener -ok ");
        }

        @Override
        public void onFailure(int errorCode) {
            Logger.info(TAG, "requestReportRoomListener -fail " + errorCode);
        }
    };

    @Override
    public void onChatAction(ChatMessageAction actionMoveChat) {

    }

    @Override
    public void onAudioPlayStateChanged(ChatMessage entry, boolean isHasSub) {

    }

    @Override
    public void onVoicemailPlay(ChatMessage entry, boolean isHasSub) {

    }

    @Override
    public void onSelectMessage(ChatMessage entry, boolean isHasSub) {

    }
}
