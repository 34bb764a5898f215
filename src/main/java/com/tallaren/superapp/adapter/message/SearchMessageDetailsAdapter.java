/*
 * A ListView-style adapter for showing a thread's messages around a search hit, built on
 * ThreadDetailAdapter. getItemViewType maps each message's type and direction to a view-type code.
 * getView uses that code to build or reuse a matching holder. It then sets grouping flags by
 * comparing the message with its neighbours, binds it, and adjusts the resulting view. That
 * adjustment hides the retry, reply and reaction views and tints the received bubble at
 * mResultPostion with the search-result colour. The result position comes in through the
 * constructor and can later be changed with setResultPostion.
 */
package com.tallaren.superapp.adapter.message;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.activity.BaseSlidingFragmentActivity;
import com.tallaren.superapp.adapter.ThreadDetailAdapter;
import com.tallaren.superapp.database.constant.ReengMessageConstant;
import com.tallaren.superapp.database.constant.ReengMessageConstant.MessageType;
import com.tallaren.superapp.database.model.ReengMessage;
import com.tallaren.superapp.database.model.onmedia.TagLordeNix;
import com.tallaren.superapp.holder.message.BaseMessageHolder;
import com.tallaren.superapp.holder.message.ReceivedCallHolder;
import com.tallaren.superapp.holder.message.ReceivedDeepLinkHolder;
import com.tallaren.superapp.holder.message.ReceivedImageHolder;
import com.tallaren.superapp.holder.message.ReceivedTextHolder;
import com.tallaren.superapp.holder.message.SearchMessageNotificationHolder;
import com.tallaren.superapp.holder.message.SendCallHolder;
import com.tallaren.superapp.holder.message.SendImageHolder;
import com.tallaren.superapp.holder.message.SendTextHolder;
import com.tallaren.superapp.listeners.MessageInteractionListener;
import com.tallaren.superapp.listeners.SmartTextClickListener;
import com.tallaren.superapp.ui.roundview.RoundLinearLayout;
import com.tallaren.superapp.ui.roundview.RoundRelativeLayout;
import com.tallaren.superapp.util.Log;

public class SearchMessageDetailsAdapter extends ThreadDetailAdapter {
	public final static String TAG = "SearchMessageDetailsAdapter";
	/**
	 * Row index of the matched message, compared in getView against each row's position to choose
	 * the received-bubble colour.
	 */
	private int mResultPostion;

	public SearchMessageDetailsAdapter(BaseSlidingFragmentActivity activity, int threadType,
									   SmartTextClickListener smartTextClickListener, MessageInteractionListener
											   mMessageInteractionListener, TagLordeNix.OnClickTag onClickTag, int mResultPostion) {
		super(activity, threadType, smartTextClickListener, mMessageInteractionListener, onClickTag);
		this.mResultPostion = mResultPostion;
	}

	@Override
	public int getItemViewType(int position) {
		// Each code returned here has a matching case in getView's switch, and that switch throws
		// for any other value. The two must change together. For example, a received image returns
		// 5, while deep_link and update_app both return 28.
		ReengMessage message = (ReengMessage) getItem(position);
		ReengMessageConstant.MessageType type = message.getMessageType();
		ReengMessageConstant.Direction direction = message.getDirection();
		if (type == ReengMessageConstant.MessageType.text) {// text
			if (direction == ReengMessageConstant.Direction.send) {// send
				return 0;
			} else {// receiver
				return 1;
			}
		} else if (type == ReengMessageConstant.MessageType.image) {// image
			if (direction == ReengMessageConstant.Direction.send) {// send
				return 4;
			} else {// receiver
				return 5;
			}
		} else if (type == MessageType.notification
				|| type == MessageType.notification_fake_mo
				|| type == MessageType.file
				|| type == MessageType.voicemail
				|| type == MessageType.voiceSticker
				|| type == MessageType.poll_create
				|| type == MessageType.poll_action
				|| type == MessageType.shareContact
				|| type == MessageType.shareVideo
				|| type == MessageType.inviteShareMusic
				|| type == MessageType.actionShareMusic
				|| type == MessageType.suggestShareMusic
				|| type == MessageType.greeting_voicesticker
				|| type == MessageType.shareLocation
				|| type == MessageType.restore
				|| type == MessageType.transferMoney
				|| type == MessageType.event_follow_room
				|| type == MessageType.fake_mo
				|| type == MessageType.crbt_gift
				|| type == MessageType.gift
				|| type == MessageType.image_link
				|| type == MessageType.advertise
				|| type == MessageType.watch_video
				|| type == MessageType.bank_plus
				|| type == MessageType.lixi
				|| type == MessageType.message_banner
				|| type == MessageType.pin_message
				|| type == MessageType.suggest_voice_sticker) {
			// All of these types render through the notification-style holder in case 12.
			return 12;
		} else if (type == ReengMessageConstant.MessageType.deep_link) {
			return 28;
		} else if (type == ReengMessageConstant.MessageType.update_app) {
			return 28;
		} else if (type == MessageType.call || type == MessageType.talk_stranger) {
			if (direction == ReengMessageConstant.Direction.send) {// send
				return 31;
			} else {
				return 32;
			}
		}
		// Any type not listed falls back to the notification holder instead of reaching the
		// exception in getView.
		return 12;
	}

	/**
	 * True for every type except text, image, call, talk_stranger and update_app. getView uses it
	 * to start a new sender group when a notification-like message is followed by a regular one.
	 */
	public static boolean containsNotification(MessageType type) {
		return !(type == MessageType.text
				|| type == MessageType.image
				|| type == MessageType.call
				|| type == MessageType.talk_stranger
				|| type == MessageType.update_app);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		long start = System.currentTimeMillis();
		BaseMessageHolder holder = null;
		// A recycled convertView's tag is cast to the holder class for this code, so it must carry
		// a holder of that same class.
		int type = getItemViewType(position);
		ReengMessage message = messages.get(position);
		switch (type) {
			// message text item
			// send
			case 0:
				// A holder is created and initialised only when there is no view to recycle.
				// Otherwise it is read back from the recycled view's tag.
				if (convertView == null) {
					holder = new SendTextHolder(applicationController, mSmartTextListener);
					holder.initHolder(parent, convertView, position, layoutInflater);
				} else {
					holder = (SendTextHolder) convertView.getTag();
				}
				// Of all the holders, only the text holders receive the tag click handler.
				holder.setOnClickTag(onClickTag);
				break;
			// received
			case 1:
				if (convertView == null) {
					holder = new ReceivedTextHolder(applicationController, mSmartTextListener);
					holder.initHolder(parent, convertView, position, layoutInflater);
				} else {
					holder = (ReceivedTextHolder) convertView.getTag();
				}
				holder.setOnClickTag(onClickTag);
				break;
			// image send
			case 4:
				if (convertView == null) {
					holder = new SendImageHolder(applicationController, mSmartTextListener);
					holder.initHolder(parent, convertView, position, layoutInflater);
				} else {
					holder = (SendImageHolder) convertView.getTag();
				}
				break;
			// image received
			case 5:
				if (convertView == null) {
					holder = new ReceivedImageHolder(applicationController, mSmartTextListener,
							mThreadMessage);
					holder.initHolder(parent, convertView, position, layoutInflater);
				} else {
					holder = (ReceivedImageHolder) convertView.getTag();
				}
				break;
			// event message(notification)
			case 12:
				if (convertView == null) {
					holder = new SearchMessageNotificationHolder(applicationController, mSmartTextListener);
					holder.initHolder(parent, convertView, position, layoutInflater);
				} else {
					holder = (SearchMessageNotificationHolder) convertView.getTag();
				}
				break;
		// deep link
		case 28:
			if (convertView == null) {
				// The rating callback is empty, and setDisableButton(true) runs before initHolder.
				holder = new ReceivedDeepLinkHolder(applicationController, mMessageInteractionListener, mSmartTextListener, new ReceivedDeepLinkHolder.ratingClick() {
					@Override
					public void onRatingClick(String msg) {

					}
				});
				((ReceivedDeepLinkHolder) holder).setDisableButton(true);
				holder.initHolder(parent, convertView, position, layoutInflater);
			} else {
				holder = (ReceivedDeepLinkHolder) convertView.getTag();
			}
			break;
		case 31://call send
			if (convertView == null) {
				holder = new SendCallHolder(applicationController, true);
				holder.initHolder(parent, convertView, position, layoutInflater);
			} else {
				holder = (SendCallHolder) convertView.getTag();
			}
			break;
		case 32://call received
			if (convertView == null) {
				holder = new ReceivedCallHolder(applicationController);
				((ReceivedCallHolder) holder).setDisableCallButton(true);
				holder.initHolder(parent, convertView, position, layoutInflater);
			} else {
				holder = (ReceivedCallHolder) convertView.getTag();
			}
			break;
			default:
				throw new IllegalArgumentException("" + type);
		}

		// These settings run for new and recycled holders alike, so a recycled holder does not
		// keep values from the message it showed before.
		holder.setThreadType(mThreadType);
		holder.setMessageInteractionListener(mMessageInteractionListener);
		holder.setShowInfo(isShowInfoMsg);
		// The first row always starts a new date group and a new sender group, and it is marked
		// first-new only if the message itself is new.
		if (position <= 0) {
			// tin nhan dau tien
			holder.setSameDateWithPrevious(false);
			holder.setDifferSenderWithPrevious(true);
			if (message.isNewMessage()) {
				holder.setFirstNewMessage(true);
			} else {
				holder.setFirstNewMessage(false);
			}
		} else {
			// The time gap uses an open range of ±1800000 ms. A 10-minute gap (600000) counts as
			// the same date group, while a gap of exactly 30 minutes (1800000) or more starts a
			// new one.
			ReengMessage previousMessage = messages.get(position - 1);
			// tin nhan sau
			long time = message.getTime() - previousMessage.getTime();
			// messages less than 30 minutes apart count as the same date group
			if (time > -1800000L
					&& time < 1800000L) {
				holder.setSameDateWithPrevious(true);
			} else {
				holder.setSameDateWithPrevious(false);
			}
			// Going from a notification-like message to a regular one always breaks the group.
			// Otherwise the rows stay grouped only if the sender ids are equal and the two
			// messages fall in the same date group.
			if (containsNotification(previousMessage.getMessageType()) && !containsNotification(message.getMessageType())) {
				holder.setDifferSenderWithPrevious(true);
			} else if (message.getSender().equals(previousMessage.getSender()) && holder.isSameDateWithPrevious()) {
				// If both sender ids are empty, the sender names are compared instead. A null
				// current name keeps the two rows grouped.
				if (TextUtils.isEmpty(message.getSender())) {
					if (message.getSenderName() != null && !message.getSenderName().equals(
							previousMessage.getSenderName()))
						holder.setDifferSenderWithPrevious(true);
					else
						holder.setDifferSenderWithPrevious(false);
				} else {
					holder.setDifferSenderWithPrevious(false);
				}
			} else {
				holder.setDifferSenderWithPrevious(true);
			}
			// The flag is set only where a non-new message is followed by a new one, so across
			// consecutive rows it marks just the first row of a run of new messages.
			if (!previousMessage.isNewMessage() && message.isNewMessage()) {
				holder.setFirstNewMessage(true);
			} else {
				holder.setFirstNewMessage(false);
			}
		}
		// The last row always counts as differing from the next one. Other rows compare sender ids
		// only, with no time check, unlike the previous-message check.
		if (position == messages.size() - 1) {
			holder.setDifferSenderWithAfter(true);
		} else {
			ReengMessage nextMessage = messages.get(position + 1);
			if (message.getSender().equals(nextMessage.getSender())) {
				holder.setDifferSenderWithAfter(false);
			} else {
				holder.setDifferSenderWithAfter(true);
			}
		}
		holder.setElemnts(message);
		Log.d(TAG, "[perform] - threadDetailAdapter getView (type: " + type + ") take: " + (System
				.currentTimeMillis() - start));
		// The holder's view is post-processed after binding, and each child view is checked for
		// null, since layouts differ between holder types.
		convertView = holder.getConvertView();
		if (convertView != null) {
			View errorView = convertView.findViewById(AppResources.id.message_retry);
			View replyView = convertView.findViewById(AppResources.id.message_reply);
			if (replyView != null) {
				replyView.setVisibility(View.GONE);
			}
			if (errorView != null) {
				errorView.setVisibility(View.GONE);
			}
			View receivedView = convertView.findViewById(AppResources.id.message_received_border_bgr);
			if (receivedView != null) {
				// The colour is chosen on every call, so a recycled bubble is reset as well. With
				// mResultPostion 7, row 7 gets bg_search_message_result, and a view reused from
				// row 7 for row 8 goes back to bg_color_bubble_received.
				if (receivedView instanceof RoundRelativeLayout) {
					((RoundRelativeLayout) receivedView).changeBackgroundColor(applicationController.getResources().getColor(position == mResultPostion ? AppResources.color.bg_search_message_result : AppResources.color.bg_color_bubble_received));
				} else if (receivedView instanceof RoundLinearLayout) {
					((RoundLinearLayout) receivedView).changeBackgroundColor(applicationController.getResources().getColor(position == mResultPostion ? AppResources.color.bg_search_message_result : AppResources.color.bg_color_bubble_received));
				}
			}
			View iconMune = convertView.findViewById(AppResources.id.layout_reaction_parent);
			if (iconMune != null) {
				iconMune.setVisibility(View.GONE);
			}
		}
		return convertView;
	}

	/**
	 * This only stores the new index. Rows already on screen keep their colour until getView runs
	 * for them again.
	 */
	public void setResultPostion(int mResultPostion) {
		this.mResultPostion = mResultPostion;
	}
}
