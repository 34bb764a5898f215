/*
 * Shows one chat thread as a list of messages, with a slide-in panel, a rating question flow, and
 * background tasks for paging, drafts and phone number checks. The AsyncTasks do their loading on
 * a worker thread and apply the result on the UI thread. They all change the same state the
 * fragment holds: the thread, the messages list and the adapter. Older messages are fetched in
 * pages keyed on the id of the first loaded message, stored through MessageManager and merged into
 * the thread. A question id given to sendQuestion is signed and submitted through RatingClient,
 * and a successful reply becomes a locally stored rating message.
 */
package com.lordenix.kakoak.fragment.message;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.lordenix.kakoak.activity.ChatActivity;
import com.lordenix.kakoak.adapter.MessageAdapter2;
import com.lordenix.kakoak.adapter.MessageAdapterEvents.MessageAdapterListener;
import com.lordenix.kakoak.api.ChatListeners.ChatEventListener2;
import com.lordenix.kakoak.api.ContactManager;
import com.lordenix.kakoak.api.MessageManager;
import com.lordenix.kakoak.api.MusicRoomManager.ChatRoomListener;
import com.lordenix.kakoak.api.OfficerStore;
import com.lordenix.kakoak.api.UserAccount;
import com.lordenix.kakoak.api.UserAccount.ActionCallback;
import com.lordenix.kakoak.app.ApplicationController;
import com.lordenix.kakoak.callback.ChannelEventListener;
import com.lordenix.kakoak.callback.ChatActionListener;
import com.lordenix.kakoak.callback.ChatActionListener2;
import com.lordenix.kakoak.callback.ChatEventListener;
import com.lordenix.kakoak.callback.ChatManager;
import com.lordenix.kakoak.callback.ComposerEvents.ComposerLocationListener;
import com.lordenix.kakoak.callback.ComposerEvents.ComposerMediaListener;
import com.lordenix.kakoak.callback.ComposerEvents.ComposerStickerListener;
import com.lordenix.kakoak.callback.ComposerEvents.ComposerTextListener;
import com.lordenix.kakoak.callback.ContactsLoadListener;
import com.lordenix.kakoak.callback.FilePickerListener;
import com.lordenix.kakoak.callback.IconEvents.IconClickListener;
import com.lordenix.kakoak.callback.KeyguardListener;
import com.lordenix.kakoak.callback.ThreadScrollListener;
import com.lordenix.kakoak.common.api.response.RatingResponse;
import com.lordenix.kakoak.common.device.ScreenUtils;
import com.lordenix.kakoak.common.network.RatingClient;
import com.lordenix.kakoak.database.constant.MessageConstants;
import com.lordenix.kakoak.database.model.AvatarInfo;
import com.lordenix.kakoak.database.model.ChatMessage;
import com.lordenix.kakoak.database.model.ChatThread;
import com.lordenix.kakoak.database.model.ContactInfo;
import com.lordenix.kakoak.database.model.ContactModel;
import com.lordenix.kakoak.database.model.MediaModel;
import com.lordenix.kakoak.database.model.onmedia.TagLordeNix;
import com.lordenix.kakoak.helper.ActionBus;
import com.lordenix.kakoak.helper.ActionBus.ThreadEventObserver;
import com.lordenix.kakoak.helper.ActionBus.ThreadStateListener;
import com.lordenix.kakoak.helper.CallHelper;
import com.lordenix.kakoak.helper.ClipboardHelper;
import com.lordenix.kakoak.helper.NetworkUtils.NetworkListener;
import com.lordenix.kakoak.helper.permission.PermissionHelper.PermissionCallback;
import com.lordenix.kakoak.helper.text.EmoticonHelper;
import com.lordenix.kakoak.helper.text.ImageGetterFactory;
import com.lordenix.kakoak.listener.ActivityCallbacks.ActivityCallbackListener;
import com.lordenix.kakoak.model.chat.RatingAnswer;
import com.lordenix.kakoak.ui.ChatPopup.DialogListener;
import com.lordenix.kakoak.ui.EllipsisTextView;
import com.lordenix.kakoak.ui.chatviews.MultiLineEdittextTag;
import com.lordenix.kakoak.ui.dialog.DialogCallback2;
import com.lordenix.kakoak.util.Logger;
import com.lordenix.kakoak.util.MediaPlayerController.PlayerEventListener;
import com.tallaren.superapp.R;
import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A fragment for a single chat thread that implements many listener interfaces, so the activity,
 * adapter, composer and managers can all call back into it directly.
 */
public class ThreadDetailFragment extends Fragment implements
		MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener,
		MediaPlayer.OnPreparedListener, View.OnClickListener,
		ChatEventListener2, ChatRoomListener, ActionCallback, MessageAdapterListener,
		ActivityCallbackListener, TagLordeNix.OnClickTag, ChatActionListener, ThreadScrollListener,
		ChannelEventListener, IconClickListener, ContactsLoadListener, ChatEventListener,
		FilePickerListener, ComposerTextListener, ComposerStickerListener, ComposerMediaListener, ComposerLocationListener, ChatActionListener2, KeyguardListener, ChatManager, NetworkListener, ThreadStateListener, ThreadEventObserver, PermissionCallback, DialogListener, PlayerEventListener {

	/**
	 * Log tag used by the fragment and its inner tasks.
	 */
	public static final String TAG;
	private static int cachedIndex;
	private static int cachedCount;

	// Layout Views
	private ChatActivity chatActivity;
	/**
	 * Message list whose first visible position and child offsets are read when older messages are
	 * added, so the same row can be restored on screen.
	 */
	private ListView messageList;
	/**
	 * Adapter fed by setMessages both with the full message list and with the rating JSON, and
	 * told the current question id.
	 */
	private MessageAdapter2 messageAdapter;
	private EllipsisTextView nameText;

	private ImageButton addFriendButton;
	private Button sendButton;
	/**
	 * Input box that receives the decoded draft from DraftLoadTask, with the cursor placed at its
	 * end.
	 */
	private MultiLineEdittextTag messageInput;
	/**
	 * Footer shown only for thread type 0 once the end of the history is reached and
	 * hasMoreMessages is true.
	 */
	private LinearLayout acceptFooter;
	/**
	 * Panel moved horizontally by showPanel and hidePanel.
	 */
	private View contentView2;
	/**
	 * View made visible only for thread type 1 when the end of the history is reached.
	 */
	private View emptyView;
	private ImageView avatarImage;
	private ImageView introIconBg3;

	// Utility
	private Handler handler;

	/**
	 * Account manager that is passed around as the chat manager.
	 */
	private UserAccount chatManager;
	private MessageManager messageManager;
	private ContactManager contactHelper;
	private ApplicationController appController;
	private IconClickListener contactListener;
	/**
	 * Stores the thread and question ids and a location flag with the values "0" or "1".
	 */
	private SharedPreferences preferences;

	// Business object
	private ChatThread thread;
	/**
	 * Messages shown by the adapter. The list is replaced by thread.getMessages() after each page
	 * load, so other references to the old list can go stale.
	 */
	private CopyOnWriteArrayList<ChatMessage> messages;
	private String contactNumber;
	private int threadId;
	private int questionId;
	/**
	 * Selects footer and empty-view behaviour when the history ends: 0 uses the accept footer and
	 * 1 uses the empty view.
	 */
	private int threadType;
	private String threadName;

	/**
	 * Decides whether the accept footer appears for thread type 0 after the last page has loaded.
	 */
	private boolean hasMoreMessages = false;
	/**
	 * Set to true once DraftLoadTask has put the saved draft into the input box.
	 */
	private boolean draftLoaded = false;

	private ThreadActionListener listener;
	private String abStatus;
	private boolean isLoading = false;

	private OfficerStore officerStore;

	boolean flagB, flagC;
	int pendingCount;

	/**
	 * Slides the panel in from the right edge over 300 ms, overshooting slightly before it settles
	 * at 0. The listener is cleared because a ViewPropertyAnimator keeps its listener between
	 * animations, and the one left by hidePanel would otherwise hide the panel at the end of this
	 * slide-in.
	 */
	private void showPanel() {
		if (contentView2 != null) {
			// Start the panel a full screen width to the right, so it enters from off screen.
			contentView2.setTranslationX(ScreenUtils.getScreenWidth(chatActivity));
			contentView2.setVisibility(View.VISIBLE);
			contentView2.animate().
					translationX(0)
					.setDuration(300)
					.setListener(null)
					.setInterpolator(new OvershootInterpolator(1.25f))
					.start();

		}
	}

	/**
	 * Slides the panel out to the right by the screen's short side and only sets it to GONE when
	 * the animation ends, so it stays visible while it moves.
	 */
	private void hidePanel() {
		if (contentView2 != null) {
			contentView2.animate()
					.translationX(
							appController.getScreenShortSide())
					.setDuration(300)
					.setInterpolator(new OvershootInterpolator(1.25f))
					.setListener(new AnimatorListenerAdapter() {
						@Override
						public void onAnimationEnd(Animator animation) {
							super.onAnimationEnd(animation);
							// The view field is checked again because it may have been cleared
							// while the animation ran.
							if (contentView2 != null) {
								contentView2.setVisibility(View.GONE);
							}
						}
					}).start();
		}
	}

	/**
	 * Submits the answer to a rating question. The data must be a decimal integer, or parseInt
	 * throws NumberFormatException before anything is saved. The thread and question ids are saved
	 * and passed to the adapter before the request, so they are already in place when the reply
	 * arrives.
	 */
	private void sendQuestion(String data) {
		questionId = Integer.parseInt(data);
		preferences.edit().putInt("thread_id", threadId).apply();
		preferences.edit().putInt("question_id", questionId).apply();
		messageAdapter.setQuestionId(questionId);
		String senderId = ApplicationController.getInstance().getAccountManager().getUserId();

		// signed payload: user id, question id, session token and request time
		StringBuilder builder = new StringBuilder();
		long timestamp = System.currentTimeMillis();
		builder.append(appController.getAccountManager().getUserId()).append(questionId).append(appController.getAccountManager().getSessionToken()).append(timestamp);

		// The session token also serves as the key given to the signer.
		String publicKey = appController.getAccountManager().getSessionToken();
		String data1 = builder.toString();
		String securedMessage = CallHelper.RequestSigner.sign(appController, data1, publicKey);

		// The same timestamp that went into the signed string is sent with the request, so both
		// sides can rebuild the payload.
		RatingClient.getInstance().submitRating(senderId, questionId, timestamp, securedMessage).enqueue(new Callback<RatingResponse>() {
			@Override
			public void onResponse(Call<RatingResponse> call, Response<RatingResponse> response) {

				if (response.isSuccessful()) {
					assert response.body() != null;

					// Code 0 carries answers. The location flag is first reset to "0", and it is
					// set back to "1" below only if an answer has type "location".
					if (response.body().getCode() == 0) {
						preferences.edit().putString("location", "0").apply();
						RatingResponse data = response.body();
						// The check flag is cleared before the response is turned into the JSON
						// that becomes both the adapter data and the message content.
						data.setCheck(false);
						String json = data.toString();

						Logger.info(TAG, json);
						messageAdapter.setMessages(json);
						// The reply is shown as a locally created rating message. It is marked
						// received with direction 2 and the current time, added to the list, shown
						// through the adapter, then persisted to the thread.
						ChatMessage message = new ChatMessage();
						message.setSenderId(appController.getAccountManager().getUserId());
						message.setDirection(2);
						message.setThreadId(thread.getThreadId());
						message.setSendStatus(MessageConstants.SendStatus.received);
						message.setTime(System.currentTimeMillis());
						message.setMessageType(MessageConstants.MessageType.rating);
						message.setContent(json);
						messages.add(message);
						notifyMessagesChanged();
						messageManager.storeMessage(thread, message);

						// The return only stops the scan at the first location answer, and nothing
						// follows the loop.
						for (RatingAnswer vl : data.getRatingAnswers()) {
							if (vl.getType().equals("location")) {
								preferences.edit().putString("location", "1").apply();
								return;
							}
						}
					} else if (response.body().getCode() == 1) {
						preferences.edit().putString("location", "0").apply();
						RatingResponse data = response.body();

						ChatMessage message = new ChatMessage();
						message.setSenderId(appController.getAccountManager().getUserId());
						message.setDirection(2);
						message.setThreadId(thread.getThreadId());
						message.setSendStatus(MessageConstants.SendStatus.received);
						message.setTime(System.currentTimeMillis());
						message.setMessageType(MessageConstants.MessageType.rating);
						message.setContent(data.getDesc() + "AnswerListnullAnswerList1");
						messages.add(message);
						notifyMessagesChanged();
						messageManager.storeMessage(thread, message);
					} else {
						Toast.makeText(getContext(), response.body().getDesc(), Toast.LENGTH_SHORT).show();
					}
				} else {
					Toast.makeText(getContext(), R.string.e601_error_but_undefined, Toast.LENGTH_SHORT).show();
				}
			}

			// Network failures are ignored, so the user gets no feedback and no message is added.
			@Override
			public void onFailure(Call<RatingResponse> call, Throwable t) {
			}
		});
	}

	/**
	 * This and the handlers below have empty bodies, so these listener events cause no change in
	 * this fragment.
	 */
	@Override
	public void onPanelClosed() {
	}

	@Override
	public void onPositionChanged(int position) {
	}

	@Override
	public void onTextEntered(String text) {
	}

	@Override
	public void onStateChanged(int state) {
	}

	@Override
	public void onProgressChanged(int progress) {
	}

	@Override
	public void onMediaSelected(MediaModel model) {
	}

	@Override
	public void onMediaRemoved(MediaModel model) {
	}

	@Override
	public void onCountChanged(int count) {
	}

	public void onHidden() {
	}

	@Override
	public void onReady() {
	}

	@Override
	public void onMessageEvent(ChatMessage message) {
	}

	@Override
	public void onDismiss() {
	}

	/**
	 * Loads one message on a worker thread from the given list window, then plays it as a video
	 * message on the UI thread if one was found.
	 */
	private class LoadMessageTask extends AsyncTask<Void, Void, ChatMessage> {
		private CopyOnWriteArrayList<ChatMessage> messages;
		private int startIndex;
		private int count;

		private LoadMessageTask(CopyOnWriteArrayList<ChatMessage> messages,
								int startIndex, int count) {
			this.messages = messages;
			this.startIndex = startIndex;
			this.count = count;
		}

		@Override
		protected ChatMessage doInBackground(Void... params) {
			// Runs off the UI thread, so loadMessage must not touch views.
			return loadMessageInBackground(params);
		}

		protected ChatMessage loadMessageInBackground(Void... params) {
			return messageManager.loadMessage(messages, startIndex, count);
		}

		@Override
		protected void onPostExecute(ChatMessage chatMessage) {
			onMessageLoaded(chatMessage);
		}

		protected void onMessageLoaded(ChatMessage chatMessage) {
			super.onPostExecute(chatMessage);
			// A null result means no message was found, and nothing is played.
			if (chatMessage != null) {
				playVideoMessage(chatMessage, true);
			}
		}
	}

	/**
	 * Loads the next page of older messages, merges it into the thread and keeps the scroll
	 * position. onPreExecute must run first, because it records the list size that the delta below
	 * is measured from.
	 */
	private class ContactSyncTask extends
			AsyncTask<Void, Void, CopyOnWriteArrayList<ChatMessage>> {
		private int previousCount = 0;
		private int savedIndex;
		private int savedOffset = 0;
		/**
		 * Page size requested from MessageManager. It defaults to 10 and is also the threshold for
		 * detecting the end of the history.
		 */
		private int increaseSize = 10;
		CopyOnWriteArrayList<ChatMessage> pendingMessages;


		public void setIncreaseSize(int increaseSize) {
			Logger.info(TAG, "GetMoreMessageTask increSize : " + increaseSize);
			this.increaseSize = increaseSize;
		}

		@Override
		protected CopyOnWriteArrayList<ChatMessage> doInBackground(
				Void... params) {
			return loadMoreMessages(params);
		}

		@Override
		protected void onPostExecute(
				CopyOnWriteArrayList<ChatMessage> result) {
			updateMessageList(result);
		}

		@Override
		protected void onPreExecute() {
			// Taken on the UI thread before the background load, so delta later counts only the
			// newly added messages.
			previousCount = messages.size();
			pendingMessages = messages;
			super.onPreExecute();
		}

		protected CopyOnWriteArrayList<ChatMessage> loadMoreMessages(Void... params) {
			Logger.info(TAG,	"[check_unread] GetMoreMessageTask increSize : "	+ increaseSize);
			// The first message in the list is the anchor for the next page. An empty or null list
			// uses -1 as the anchor.
			int lastMessageId;
			if (messages == null || messages.isEmpty()) {
				lastMessageId = -1;
			} else {
				lastMessageId = messages.get(0).getMessageId();
			}
			return messageManager.loadMessages(threadId, increaseSize, lastMessageId);
		}

		protected void updateMessageList(
				CopyOnWriteArrayList<ChatMessage> result) {
			// The unread count is captured before the merge so that it can be handed to
			// loadMessages later.
			int numberUnread = thread.getUnreadCount();
			// If the thread already has local messages, the fetched page is stored. Otherwise, the
			// messages the thread already holds are stored instead.
			boolean appended = thread.hasLocalMessages();
			if (appended) {
				// store loaded messages
				messageManager.storeMessages(thread, result);
			} else {
				// store messages already held by the thread
				messageManager.storeMessages(thread, thread.getMessages());
			}

			thread.setLoaded(true);

			// add previous messages to current message
			if (result == null) {
				result = new CopyOnWriteArrayList<>();
			}
			// The offset is read from the view at this index, and it is 0 when there is no child
			// there.
			savedIndex = messageList.getFirstVisiblePosition() + 1;
			View v = messageList.getChildAt(savedIndex);
			savedOffset = (v == null) ? 0 : v.getTop();

			thread.addMessages(result);
			// The field now points at the thread's own list, which the adapter is then given.
			messages = thread.getMessages();
			messageAdapter.setMessages(messages);
			FirebaseRemoteConfig.a();
			Logger.debug(TAG, "ThreadDetailAdapter get more message task");
			notifyMessagesChanged();

			// When fewer than a full page arrive, the end has been reached. For example, a
			// previous size of 20, a page size of 10 and 27 after the merge give a delta of 7,
			// which is below 10, so the thread is marked end-reached.
			int afterDataSize = messages.size();
			int delta = afterDataSize - previousCount;
			if (delta < increaseSize) {
				thread.setEndReached(true);
				if (threadType == 0) {
					if (hasMoreMessages) {
						// show accept view
						acceptFooter.setVisibility(View.VISIBLE);
					} else {
						acceptFooter.setVisibility(View.GONE);
					}
					emptyView.setVisibility(View.GONE);
				} else if (threadType == 1) {
					acceptFooter.setVisibility(View.GONE);
					emptyView.setVisibility(View.VISIBLE);
				}
			} else {
				thread.setEndReached(false);
				if (threadType == 0) {
					acceptFooter.setVisibility(View.GONE);
					emptyView.setVisibility(View.GONE);
				} else if (threadType == 1) {
					acceptFooter.setVisibility(View.GONE);
					emptyView.setVisibility(View.GONE);
				}
			}

			updateLoadMore(afterDataSize);
			Logger.info(TAG,
					"[check_unread] setSelectionFromTop - delta: " + delta
							+ " -idx: " + savedIndex + " -distance: "
							+ savedOffset + " numberUnread: " + numberUnread);
			// Shifting the selection by delta keeps the same row on screen. For example, a first
			// visible position of 3 gives a saved index of 4, and 10 new rows move the selection
			// to 14 at the same top offset.
			if (appended) {
				messageList.setSelectionFromTop(savedIndex + delta, savedOffset);
			} else {
				// For a thread without local messages, loadMessages is posted 100 ms later on the
				// main looper with the unread count captured earlier, and the name text is hidden.
				new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
					@Override
					public void run() {
						loadMessages(numberUnread);
					}
				}, 100);
				hideNameText();
			}

			super.onPostExecute(result);
		}
	}

	/**
	 * Callbacks the host uses for actions started from the thread screen: stickers, contacts, sent
	 * messages, image picks, profile and link clicks.
	 */
	public interface ThreadActionListener {
		void onStickerSelected(int collectionId, int stickerId, String stickerPath);

		void onContactSelected(AvatarInfo avatarInfo, String name, String phoneNumber);

		void onThreadMessageSent(ChatThread threadMessage, ChatMessage message, String receiverName, int receiverAvatar, boolean isReceiverEnable);

		void onMessageSelected(ChatMessage message);

		void onImagesSelected(ArrayList<String> imagePaths, ChatThread chatThreadSend);

		void onThreadOpened(ChatThread chatThread);

		void addContact(String name, String phone);

		void onProfileClick(String msisdn);

		void onMessageClick(String threadId);

		void onHashtagClicked(String hashTag);

		void onEmailAction(String emailAddress);
	}

	/**
	 * Turns the saved draft text into a Spanned on a worker thread, then puts it in the input box
	 * with the cursor at the end and focus requested.
	 */
	private class DraftLoadTask extends AsyncTask<String, Void, Spanned> {

		@Override
		protected Spanned doInBackground(String... params) {
			return loadDraft(params);
		}

		@Override
		protected void onPostExecute(Spanned result) {
			showDraft(result);
		}

		protected Spanned loadDraft(String... params) {
			// Only the first parameter is read, so at least one string must be passed to execute.
			String draft = params[0];
			Html.ImageGetter imageGetter = ImageGetterFactory.create(chatActivity).getImageGetter();
			// The clipboard encoding is decoded first and emoticons are substituted after it, so
			// the emoticon pass sees the plain text.
			draft = EmoticonHelper.toEmoticons(ClipboardHelper.getInstance().decodeText(draft));
			return ClipboardHelper.toSpanned(draft, imageGetter, null);
		}

		protected void showDraft(Spanned spanned) {
			draftLoaded = true;
			messageInput.setText(spanned);
			messageInput.setSelection(messageInput.getText().length());
			messageInput.requestFocus();
			Logger.info(TAG, "onPostExecute ------------- draft: " + spanned);
			super.onPostExecute(spanned);
		}
	}

	/**
	 * Reconciles the thread's phone number with its normalized and alternate forms on a worker
	 * thread, then acts on the result on the UI thread. A null result means no change applies, and
	 * nothing happens.
	 */
	class PhoneNumberCheckTask extends
			AsyncTask<Void, Void, ActionBus.PhoneCheckResult> {
		@Override
		protected ActionBus.PhoneCheckResult doInBackground(Void... params) {
			return checkPhoneNumber(params);
		}

		@Override
		protected void onPostExecute(ActionBus.PhoneCheckResult type) {
			applyPhoneCheck(type);
		}

		protected ActionBus.PhoneCheckResult checkPhoneNumber(Void... params) {
			Logger.debug(TAG, "friendPhoneNumber: " + contactNumber);
			// Strangers are only updated when the number has 11 characters and normalizes to a
			// non-null value. The thread members, cached avatar and contact info are then re-keyed
			// to the new number, and the result is type 3.
			boolean isStranger = thread.isStranger();
			ActionBus.PhoneCheckResult result = null;
			if (isStranger) {
				if (contactNumber.length() == 11) {
					String newNumber = ActionBus.getInstance(appController)
							.normalizeNumber(contactNumber);
					if (newNumber != null) {
						ArrayList<String> members = new ArrayList<>();
						members.add(newNumber);
						thread.setMembers(members);
						messageManager.updateThread(thread);

						AvatarInfo cmaAvatarInfo = appController.getCacheManager().findAvatarInfo(contactNumber);
						if (cmaAvatarInfo != null) {
							cmaAvatarInfo.setNumber(newNumber);
							appController.getCacheManager().saveAvatarInfo(cmaAvatarInfo);
						}
						ContactInfo contactInfo = appController.getChatManager().findContactInfo(contactNumber);
						if (contactInfo != null) {
							contactInfo.setPhone(newNumber);
							appController.getChatManager().saveContactInfo(contactInfo);
						}
						result = new ActionBus.PhoneCheckResult(3);
						Logger.debug(TAG, "edit stranger number ");
					}
				}
			} else {
				// For a known contact, an 11-character number first updates the existing contact,
				// which gives type 1 with no old number. If there is no such contact, a contact
				// under the new number re-keys the thread and gives type 3. If that also fails,
				// contact info under the old number gives type 0.
				ContactModel contact = appController.getChatManager()
						.findContactModel(contactNumber);
				if (contactNumber.length() == 11) {
					String newNumber = ActionBus.getInstance(appController).normalizeNumber(contactNumber);
					if (newNumber != null) {
						if (contact != null) {
							contact.setNumber(newNumber);
							result = new ActionBus.PhoneCheckResult(1, null, newNumber, contact);
						} else {
							ContactModel contactModel = appController.getChatManager().findContactModel(newNumber);
							ContactInfo contactInfo = appController.getChatManager().findContactInfo(contactNumber);

							if (contactModel != null) {
								ArrayList<String> members = new ArrayList<>();
								members.add(newNumber);
								thread.setMembers(members);
								messageManager.updateThread(thread);
								result = new ActionBus.PhoneCheckResult(3);
								Logger.debug(TAG, "s\u1ed1 n\u00e0y \u0111\u00e3 \u0111\u01b0\u1ee3c \u0111\u1ed5i ngo\u00e0i danh b\u1ea1 t\u1eeb 11 sang 10, v\u00e0 \u0111ang c\u00f3 threadchat");

							} else if (contactInfo != null) {
								contactInfo.setNumber(newNumber);
								result = new ActionBus.PhoneCheckResult(0);
								result.setContact(contactInfo);
								Logger.debug(TAG, "edit non contact threadchat");
							}
						}
					}
				} else {
					// Any other length looks up an alternate number. A contact stored under that
					// alternate gives type 2, carrying the alternate as the old number and the
					// current number as the new one.
					String alternate = ActionBus.getInstance(appController).findAlternateNumber(contactNumber);
					if (alternate != null) {
						contact = appController.getChatManager().findContactModel(alternate);
						if (contact != null) {
							contact.setNumber(contactNumber);
							result = new ActionBus.PhoneCheckResult(2, alternate, contactNumber, contact);
							Logger.debug(TAG, "s\u1ed1 11 s\u1ed1 \u0111\u00e3 n\u1eb1m trong danh b\u1ea1, th\u00f4ng b\u00e1o r\u1eb1ng \u0111\u00e2y l\u00e0 s\u1ed1 11 s\u1ed1 c\u1ee7a th\u1eb1ng \u0111\u00f3");

						}
					}
				}
			}
			return result;
		}

		/**
		 * Dispatches on the result type. Type 0 asks the user through a dialog, types 1 and 2 hand
		 * both numbers to ActionBus, and type 3 refreshes the contact state directly.
		 */
		protected void applyPhoneCheck(ActionBus.PhoneCheckResult result) {
			super.onPostExecute(result);
			if (result != null) {
				switch (result.getType()) {
					case 0:
						ActionBus.getInstance(appController).showContactDialog(result.getContact(), chatActivity,
								new DialogCallback2<Object>() {
									@Override
									public void onPositive(Object value) {
										// On confirmation, the loading dialog is shown while the
										// thread members are set to the contact's number and the
										// thread is saved. The contact info is then saved, and the
										// thread detail is redrawn after one second if a handler
										// exists.
										chatActivity.showDialogWithMessageRes("", R.string.loading);
										ArrayList<String> members = new ArrayList<>();
										// contactNumber is updated too, so later checks and
										// redraws use the new number.
										contactNumber = result.getContact().getNumber();
										members.add(result.getContact().getNumber());
										thread.setMembers(members);
										messageManager.updateThread(thread);

										ContactInfo contactInfo = contactHelper.findContactInfo(result
												.getNumber());
										if (contactInfo != null) {
											contactHelper.saveContactInfo(contactInfo);
										}
										chatActivity.dismissLoadingDialog();
										if (handler != null) {
											handler.postDelayed(new Runnable() {
												@Override
												public void run() {
													drawThreadDetail(true);
												}
											}, 1000);
										}
									}
								}, threadId);
						break;
					case 1:
						ActionBus.getInstance(appController).mergeNumbers(result.getOldNumber(), result.getNewNumber(),
								chatActivity, ThreadDetailFragment.this, threadId);
						break;
					case 2:
						ActionBus.getInstance(appController).replaceNumbers(result.getOldNumber(), result.getNewNumber(),
								chatActivity, ThreadDetailFragment.this, threadId);
						break;
					case 3:
						onContactChange();
						break;
					default:
						break;
				}
			}
		}
	}
}
