/*
 * Builds and shows a bottom-sheet context menu for one chat message: a header with the sender's
 * avatar and a preview of the message, a grid of action items and, when the message's
 * isReactionType() is true, a reaction popup anchored above the sheet. The constructor inflates
 * the layout, fills the header, creates the dialog and popup and wires the grid. showContextMenu
 * then calls show(), which opens the dialog and posts the popup. A tap on a grid item reports that
 * item's action through the IconListener and closes the menu through a weak reference. Closing the
 * dialog also closes the popup and drops the message, thread and context references.
 */
package com.tallaren.superapp.ui;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.tallaren.superapp.R;
import com.tallaren.superapp.activity.BaseSlidingFragmentActivity;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.database.constant.ReengMessageConstant;
import com.tallaren.superapp.database.model.ItemContextMenu;
import com.tallaren.superapp.database.model.PhoneNumber;
import com.tallaren.superapp.database.model.ReengMessage;
import com.tallaren.superapp.database.model.ThreadMessage;
import com.tallaren.superapp.listeners.ClickListener;
import com.tallaren.superapp.ui.dialog.DialogConfirm;
import com.tallaren.superapp.ui.dialog.NegativeListener;
import com.tallaren.superapp.ui.dialog.PositiveListener;
import de.hdodenhof.circleimageview.CircleImageView;
import com.tallaren.superapp.util.Log;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class BottomSheetContextMenu implements PopupListener {
	private static final String TAG = BottomSheetContextMenu.class.getSimpleName();
	/**
	 * Twelve divides evenly by 1, 2, 3 and 4, so any last-row item count gets a whole span size.
	 */
	private static final int GRID_SPAN_SIZE = 12;
	private static final int MAX_COLUMN_IN_ROW = 4;
	private Context mContext;
	private BottomSheetDialog bottomSheetDialog;

	private ApplicationController mApplication;
	private ThreadMessage mThreadMessage;
	private ReengMessage mReengMessage;
	private View closeSheetView, bottomSheetHeader, bottomSheetDivider, avatarFrame;
	private CircleImageView imgAvatar;
	private TextView tvAvatar;
	private EllipsisTextView tvContent;
	private View popupAnchorView;
	private View viewParent;
	private ReactionPopup mReactionPopup;
	private RecyclerView recyclerView;

	public BottomSheetContextMenu(BaseSlidingFragmentActivity context,
	                               ThreadMessage message,
	                               ReengMessage reengMessage,
	                               ArrayList<ItemContextMenu> menuList,
	                               ClickListener.IconListener handler,
	                               ReactionPopup.OnReactImageClickListener reactionObjectListener) {
		viewParent = LayoutInflater.from(context).inflate(R.layout.bottom_sheet_context_menu, null, false);
		mContext = context;
		// The cast requires the application object to be an ApplicationController, or it throws
		// ClassCastException.
		mApplication = (ApplicationController) context.getApplicationContext();
		closeSheetView = viewParent.findViewById(R.id.image_close_sheet);
		imgAvatar = viewParent.findViewById(R.id.image_avatar);
		tvAvatar = viewParent.findViewById(R.id.text_avatar);
		tvContent = viewParent.findViewById(R.id.tv_content);
		bottomSheetHeader = viewParent.findViewById(R.id.bottom_sheet_header);
		bottomSheetDivider = viewParent.findViewById(R.id.bottom_sheet_divider);
		avatarFrame = viewParent.findViewById(R.id.avatar_frame);
		popupAnchorView = viewParent.findViewById(R.id.reaction_popup_anchor_view);

		mThreadMessage = message;
		mReengMessage = reengMessage;
		recyclerView = viewParent.findViewById(R.id.recycler_menu);

		String filterContent = mApplication.getMessageBusiness().getContentOfMessage(
				mReengMessage, mApplication.getResources(), mApplication);
		// An empty preview leaves tvContent as inflated; a non-text message is wrapped in
		// brackets, so "abc" becomes "[abc]".
		if (!TextUtils.isEmpty(filterContent)) {
			if (mReengMessage.getMessageType() != ReengMessageConstant.MessageType.text) {
				filterContent = "[" + filterContent + "]";
			}
			tvContent.setEmoticon(context, filterContent, filterContent.hashCode(), filterContent);
		}
		// Runs before the dialog exists, while mContext and both messages are still set; it
		// returns early if any of them is null.
		setFriendAvatar(imgAvatar, tvAvatar, mReengMessage, mThreadMessage);
		// The override calls super first, then clears the popup's parent link before dismissing
		// it. Exceptions from the popup are only logged, so the field cleanup below still runs.
		bottomSheetDialog = new CustomBottomSheetDialog(context, R.style.BottomSheetDialogTheme) {
			@Override
			public void dismiss() {
				super.dismiss();
				try {
					if (mReactionPopup != null) {
						mReactionPopup.setParent(null);
						mReactionPopup.dismiss();
					}
				} catch (Exception exception) {
					Log.e(TAG, "dismiss: Exception!", exception);
				}
				// With these cleared, a dismissed menu holds no message, thread or context, and
				// the runnable posted by show() finds no popup to show.
				mReactionPopup = null;
				mReengMessage = null;
				mThreadMessage = null;
				mContext = null;
			}
		};
		bottomSheetDialog.setContentView(viewParent);

		// The caller's own reaction is looked up by message id, packet id and own jid number, and
		// passed to the popup through setReactionPoint.
		if (needToShowReaction()) {
			String myNumber = mApplication.getReengAccountBusiness().getJidNumber();
			final int myReaction = mApplication.getMessageBusiness()
					.getReactionByNumber(mReengMessage.getId(), mReengMessage.getPacketId(), myNumber);
			mReactionPopup = new ReactionPopup(context)
					.setAnchorView(popupAnchorView)
					.setCancelable(false)
					.setReengMessage(mReengMessage)
					.setReactionClickListener(reactionObjectListener)
					.setReactionPoint(myReaction);
			// Registers this menu as the popup's PopupListener; dismissPopup is the callback that
			// closes the whole menu.
			mReactionPopup.setParent(this);
		}

		closeSheetView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The null check matters because the public dismiss() sets the field to null.
				if (bottomSheetDialog != null) {
					bottomSheetDialog.dismiss();
				}
			}
		});
		GridLayoutManager gridLayoutManager = new GridLayoutManager(context, GRID_SPAN_SIZE);
		final int size = menuList.size();
		// Full rows of four take span 3 each, and the remainder share the whole width. For
		// example, 6 items give 6 % 4 = 2: positions 0–3 get 12 / 4 = 3, and positions 4 and 5 get
		// 12 / 2 = 6. When the count is a multiple of four the remainder is 0, so every position
		// passes the first test and the division by zero is never reached.
		final int columCountInLastRow = size % MAX_COLUMN_IN_ROW;
		gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
			@Override
			public int getSpanSize(int position) {
				if (position < size - columCountInLastRow) {
					return GRID_SPAN_SIZE / MAX_COLUMN_IN_ROW;
				} else {
					return GRID_SPAN_SIZE / columCountInLastRow;
				}
			}
		});
		recyclerView.setLayoutManager(gridLayoutManager);
		// The adapter keeps this menu only through a WeakReference and closes it after a tap.
		recyclerView.setAdapter(new ContextMenuItemAdapter(context, menuList, handler, this));
	}

	private boolean needToShowReaction() {
		return mReengMessage != null && mReengMessage.isReactionType();
	}

	/**
	 * Opens the dialog first, then shows the popup 150 ms later on the anchor view. If the sheet
	 * was dismissed in between, mReactionPopup is null and nothing appears. After the public
	 * dismiss() the dialog field is null, so this returns at once.
	 */
	private void show() {
		if (bottomSheetDialog == null) {
			return;
		}
		bottomSheetDialog.show();
		if (popupAnchorView != null) {
			popupAnchorView.postDelayed(new Runnable() {
				@Override
				public void run() {
					if (mReactionPopup != null) {
						mReactionPopup.showToTopOfBottomSheet();
					}
				}
			}, 150);
		}
	}

	/**
	 * The only public path that displays the menu, since show() is private; the returned instance
	 * lets the caller dismiss it later.
	 */
	public static BottomSheetContextMenu showContextMenu(BaseSlidingFragmentActivity context,
	                                                     ThreadMessage message,
	                                                     ReengMessage reengMessage,
	                                                     ArrayList<ItemContextMenu> menuList,
	                                                     ClickListener.IconListener handler,
	                                                     ReactionPopup.OnReactImageClickListener reactionObjectListener) {
		BottomSheetContextMenu bottomSheetContextMenu = new BottomSheetContextMenu(context, message, reengMessage,
				menuList, handler, reactionObjectListener);
		bottomSheetContextMenu.show();
		return bottomSheetContextMenu;
	}

	/**
	 * Setting the field to null makes repeated calls do nothing; the cleanup itself happens in the
	 * dialog's overridden dismiss.
	 */
	public void dismiss() {
		if (bottomSheetDialog != null) {
			bottomSheetDialog.dismiss();
			bottomSheetDialog = null;
		}
	}

	@Override
	public void dismissPopup() {
		try {
			dismiss();
		} catch (Exception e) {
		}
	}

	protected void setFriendAvatar(CircleImageView imgAvatar, TextView tvAvatar,
	                               ReengMessage reengMessage, ThreadMessage threadMessage) {
		// Any missing reference skips the header setup entirely.
		if (threadMessage == null || reengMessage == null || mContext == null ||
				mApplication == null || mThreadMessage == null) return;
		int avatarSize = (int) mContext.getResources().getDimension(R.dimen.avatar_small_size);
		String friendAvatar;
		String friendNumber = reengMessage.getSender();
		// Notification messages, and messages with no sender, hide the whole header: avatar,
		// preview, close button, divider and header view.
		if ((reengMessage.getMessageType() == ReengMessageConstant.MessageType.notification
				|| reengMessage.getMessageType() == ReengMessageConstant.MessageType.notification_fake_mo)
				|| TextUtils.isEmpty(friendNumber)) {
			if (avatarFrame != null) avatarFrame.setVisibility(View.GONE);
			if (tvContent != null) tvContent.setVisibility(View.GONE);
			if (closeSheetView != null) closeSheetView.setVisibility(View.GONE);
			if (bottomSheetDivider != null) bottomSheetDivider.setVisibility(View.GONE);
			if (bottomSheetHeader != null) bottomSheetHeader.setVisibility(View.GONE);
			return;
		}
		if (friendNumber != null && friendNumber.equals(
				mApplication.getReengAccountBusiness().getJidNumber())) {
			//set the avatar of the own account
			mApplication.getAvatarBusiness().setMyAvatar(imgAvatar,
					mApplication.getReengAccountBusiness().getCurrentAccount());
		}else {
			PhoneNumber phoneNumber = mApplication.getContactBusiness().getPhoneNumberFromNumber(
					reengMessage.getSender());
			// The avatar source depends on the thread type. Type 2 uses the thread's server id,
			// type 3 uses the room-member avatar at thumbnail size, and type 1 and all other types
			// use the contact's avatar if the sender is a known PhoneNumber, else an
			// unknown-number or stranger avatar.
			int threadType = mThreadMessage.getThreadType();
			//set name + set avatar
			if (threadType == 2) {
				mApplication.getAvatarBusiness().setOfficialThreadAvatar(imgAvatar,
						avatarSize, threadMessage.getServerId(), null, false);
			} else if (threadType == 3) {
				if (TextUtils.isEmpty(friendNumber)) {
					if (!TextUtils.isEmpty(reengMessage.getSenderAvatar())) {
						friendAvatar = reengMessage.getSenderAvatar();
					} else {
						friendAvatar = mApplication.getOfficerBusiness()
								.getOfficerAvatarByServerId(threadMessage.getServerId());
					}
					mApplication.getAvatarBusiness().setOfficialThreadAvatar(imgAvatar, friendAvatar, avatarSize);
				} else {
					int thumbSize = (int) mContext.getResources().getDimension(R.dimen.avatar_thumbnail_size);
					mApplication.getAvatarBusiness().setMemberRoomChatAvatar(
							imgAvatar, tvAvatar, reengMessage.getSender(), reengMessage.getSenderName(),
							phoneNumber, thumbSize, reengMessage.getSenderAvatar());
				}
			} else if (threadType == 1) { //set name + set avatar
				if (phoneNumber != null) {
					mApplication.getAvatarBusiness().setPhoneNumberAvatar(imgAvatar, tvAvatar, phoneNumber, avatarSize);
				} else {
					mApplication.getAvatarBusiness().setUnknownNumberAvatarGroup(imgAvatar, tvAvatar,
							friendNumber, reengMessage.getSenderAvatar(), avatarSize);
				}

			} else {
				if (phoneNumber != null) {
					mApplication.getAvatarBusiness().setPhoneNumberAvatar(imgAvatar, tvAvatar, phoneNumber, avatarSize);
				} else {
					// thread stranger
					if (threadMessage.isStranger()) {
						mApplication.getAvatarBusiness().setStrangerAvatar(imgAvatar, tvAvatar,
								threadMessage.getStrangerPhoneNumber(), reengMessage.getSender(),
								reengMessage.getSender(), null, avatarSize);
					} else {
						mApplication.getAvatarBusiness().setUnknownNumberAvatar(imgAvatar, tvAvatar, friendNumber, avatarSize);
					}
				}
			}
		}
	}

	/**
	 * Adapter for the action grid. It binds text and icon per item and funnels every cell tap into
	 * one shared listener.
	 */
	private static class ContextMenuItemAdapter extends RecyclerView.Adapter<ContextMenuItemAdapter.ViewHolder> {
		private LayoutInflater mInflater;
		private ArrayList<ItemContextMenu> mData;
		private ClickListener.IconListener clickHandler = null;
		private Context mContext;
		private WeakReference<BottomSheetContextMenu> mParent;
		private ViewHolder.OnItemClickListener listener = new ViewHolder.OnItemClickListener() {
			@Override
			public void onItemClick(int position) {
				// Positions past the end of the list are ignored.
				if (mData != null && mData.size() > position) {
					final ItemContextMenu item = mData.get(position);
					if (clickHandler != null && item != null) {
						// Tag 115 shows a confirm dialog only when the list also holds an item
						// tagged 170. The negative button sends the tapped item's action and the
						// positive button sends the tag-170 item's action. Without a tag-170 item,
						// the tapped item's action is sent directly.
						if (item.getActionTag() == 115) {
							// a "delete for all" entry turns delete into a choice dialog
							ItemContextMenu retoreItem = null;
							for (ItemContextMenu itemContextMenu : mData) {
								if (itemContextMenu.getActionTag() == 170) {
									if (itemContextMenu != null) {
										retoreItem = itemContextMenu;
									}
									break;
								}
							}
							if (retoreItem != null) {
								final ItemContextMenu retoreItem1 = retoreItem;
								DialogConfirm deleteMsgDialog = new DialogConfirm(mContext, true);
								deleteMsgDialog.setMessage(mContext.getString(R.string.delete_message));
								deleteMsgDialog.setNegativeLabel(mContext.getString(R.string.delete_for_me));
								deleteMsgDialog.setPositiveLabel(mContext.getString(R.string.delete_for_all));
								deleteMsgDialog.setNegativeListener(new NegativeListener() {
									@Override
									public void onNegative(Object result) {
										if (clickHandler != null && item != null) {
											clickHandler.onIconClickListener(null, item.getObj(), item.getActionTag());
										}
										// The handler is cleared after it is used, so later taps
										// report no action.
										clickHandler = null;
									}
								});
								deleteMsgDialog.setPositiveListener(new PositiveListener() {
									@Override
									public void onPositive(Object result) {
										if (clickHandler != null && retoreItem1 != null) {
											clickHandler.onIconClickListener(null, retoreItem1.getObj(), retoreItem1.getActionTag());
										}
										clickHandler = null;
									}
								});
								deleteMsgDialog.show();
							} else {
								clickHandler.onIconClickListener(null, item.getObj(), item.getActionTag());
								clickHandler = null;
							}
						} else {
							clickHandler.onIconClickListener(null, item.getObj(), item.getActionTag());
							clickHandler = null;
						}
					}
					// The menu is dismissed on every tap, including when the confirm dialog was
					// just shown; that dialog stands on its own.
					if (mParent != null) {
						BottomSheetContextMenu dialog = mParent.get();
						if (dialog != null) {
							dialog.dismiss();
						}
						mParent.clear();
						mParent = null;
					}
					// The confirm dialog has already received the context, so clearing it here
					// does not affect that dialog.
					mContext = null;
				}
			}
		};

		ContextMenuItemAdapter(Context context, ArrayList<ItemContextMenu> data,
		                       ClickListener.IconListener listener, BottomSheetContextMenu bottomSheetContextMenu) {
			mInflater = LayoutInflater.from(context);
			mContext = context;
			this.mData = data;
			this.clickHandler = listener;
			mParent = new WeakReference<>(bottomSheetContextMenu);
		}

		ItemContextMenu getItem(int position) {
			return mData.get(position);
		}

		@Override
		public int getItemCount() {
			return mData.size();
		}

		@Override
		public void onBindViewHolder(ViewHolder holder, int position) {
			ItemContextMenu item = getItem(position);
			if (item != null) {
				holder.tvContextMenu.setText(item.getText());
				// Items with an image resource of 0 or less keep whatever icon the view already
				// shows.
				if (item.getImageRes() > 0)
					holder.imgContextMenu.setImageResource(item.getImageRes());
			}
		}

		@Override
		public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			View view = mInflater.inflate(R.layout.message_context_menu_grid_item,
					parent, false);
			return new ViewHolder(view, listener);
		}

		public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
			TextView tvContextMenu;
			ImageView imgContextMenu;
			OnItemClickListener listener;

			ViewHolder(View itemView, OnItemClickListener listener) {
				super(itemView);
				tvContextMenu = itemView.findViewById(R.id.tv_context_menu);
				imgContextMenu = itemView.findViewById(R.id.img_context_menu);
				this.listener = listener;
				itemView.setOnClickListener(this);
			}

			@Override
			public void onClick(View v) {
				// The listener is dropped after the first click, so each holder reports at most
				// one tap.
				if (listener != null) listener.onItemClick(getAdapterPosition());
				listener = null;
			}

			private interface OnItemClickListener {
				void onItemClick(int position);
			}
		}
	}

	public static class CustomBottomSheetDialog extends BottomSheetDialog {
		public CustomBottomSheetDialog(Context context, int theme) {
			super(context, theme);
		}

		@Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
		}

		@Override
		protected void onStop() {
			super.onStop();
		}

		@Override
		public void show() {
			super.show();
			try {
				// After showing, looks up the material bottom-sheet container and forces
				// STATE_EXPANDED, so the sheet opens at full height. If the view is missing, the
				// failure is only logged.
				BottomSheetBehavior.from((FrameLayout) findViewById(com.google.android.material.R.id.design_bottom_sheet)).setState(BottomSheetBehavior.STATE_EXPANDED);
			} catch (Exception e) {
				Log.d(TAG, "show: Can not expand", e);
			}
		}
	}
}
