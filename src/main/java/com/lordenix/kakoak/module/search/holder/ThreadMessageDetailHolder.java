/*
 * Renders a search result for a chat thread, a contact, or a SearchResultWrapper around either,
 * with an avatar and video, call and chat buttons. bindItem stores the object in item, fills the
 * title and description, then hands the thread or contact to bindThreadAvatar or
 * bindContactAvatar, which set the avatar and decide which buttons are visible. The button
 * listeners are attached once in the constructor and read item at tap time, unwrapping a wrapper
 * to its data, so they act on the most recent binding. A row tap sends the raw item to the
 * listener when it is an AnonymousListener.
 */
package com.lordenix.kakoak.module.search.holder;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lordenix.kakoak.activity.BaseSlidingFragmentActivity;
import com.lordenix.kakoak.adapter.RecyclerViewHelper;
import com.lordenix.kakoak.app.ApplicationController;
import com.lordenix.kakoak.database.model.AvatarInfo;
import com.lordenix.kakoak.database.model.ChatThread;
import com.lordenix.kakoak.database.model.ContactInfo;
import com.lordenix.kakoak.database.model.Room;
import com.lordenix.kakoak.database.model.ContactModel;
import com.lordenix.kakoak.database.model.ChatMessage;
import com.lordenix.kakoak.listener.SafeClickListener;
import com.lordenix.kakoak.helper.TimeUtils;
import com.lordenix.kakoak.helper.CallHelper;
import com.lordenix.kakoak.module.search.callback.SearchCallbacks;
import com.lordenix.kakoak.module.search.results.SearchResultWrapper;
import com.lordenix.kakoak.ui.imageview.roundedimageview.RoundedImageView;
import com.lordenix.kakoak.util.CommonUtils;
import com.tallaren.superapp.R;

import java.util.Date;
import java.util.concurrent.CopyOnWriteArrayList;

public class ThreadMessageDetailHolder extends RecyclerViewHelper.BaseViewHolder {

    private SearchCallbacks.SearchItemListener listener;
    private ApplicationController app;
    /**
     * Holds the last bound ChatThread, ContactModel or SearchResultWrapper, or null after binding
     * any other type; all three button listeners and onClickItem read it.
     */
    private Object item;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.tv_last_time)
    TextView tvLastTime;
    /**
     * Avatar size in pixels for the avatar helpers, fixed at construction.
     */
    private int avatarSize;
    /**
     * Read once in the constructor and only when a current account exists; otherwise it stays
     * false, which rules out the call-only case in bindContactAvatar.
     */
    private boolean hasCallPermission = false;

    @BindView(R.id.iv_cover)
    ImageView ivCover;
    @BindView(R.id.thread_avatar)
    RoundedImageView ivThreadAvatar;
    @BindView(R.id.contact_avatar_text)
    TextView tvAvatar;
    @BindView(R.id.button_action_video)
    View btnActionVideo;
    @BindView(R.id.button_action_call)
    View btnActionCall;
    @BindView(R.id.button_action_label)
    TextView btnActionLabel;
    @BindView(R.id.layout_root)
    View viewRoot;
    @BindView(R.id.rlAvatarGroup)
    View viewAvatarGroup;

    public ThreadMessageDetailHolder(View view, Activity activity, SearchCallbacks.SearchItemListener listener) {
        super(view);

        this.listener = listener;
        // The activity's application must be an ApplicationController, or this cast throws.
        app = (ApplicationController) activity.getApplication();
        // getDimension returns a float in pixels; the cast truncates, so 40.75 becomes 40.
        avatarSize = (int) app.getResources().getDimension(R.dimen.avatar_small_size);
        if (app.getAccountManager().getCurrentAccount() != null) {
            hasCallPermission = app.getAccountManager().hasCallPermission();
        }

        if (btnActionVideo != null) {
            btnActionVideo.setOnClickListener(new SafeClickListener() {
                @Override
                public void onSafeClick(View v) {
                    // Calls start only from a BaseSlidingFragmentActivity that is not finishing;
                    // taps from other activities are dropped.
                    if (app == null || !(activity instanceof BaseSlidingFragmentActivity) || activity.isFinishing()) {
                        return;
                    }

                    if (item == null) {
                        return;
                    }

                    // A wrapper is unwrapped one level; any other item or data type makes the tap
                    // do nothing.
                    if (item instanceof ChatThread) {
                        app.getEventManagerInstance().videoCallThread((BaseSlidingFragmentActivity) activity, (ChatThread) item, false);
                    } else if (item instanceof ContactModel) {
                        app.getEventManagerInstance().videoCallContact((BaseSlidingFragmentActivity) activity, (ContactModel) item, false);
                    } else if (item instanceof SearchResultWrapper) {
                        SearchResultWrapper wrapper = (SearchResultWrapper) item;
                        if (wrapper.getData() instanceof ChatThread) {
                            app.getEventManagerInstance().videoCallThread((BaseSlidingFragmentActivity) activity, (ChatThread) wrapper.getData(), false);
                        } else if (wrapper.getData() instanceof ContactModel) {
                            app.getEventManagerInstance().videoCallContact((BaseSlidingFragmentActivity) activity, (ContactModel) wrapper.getData(), false);
                        }
                    }
                }
            });
        }
        if (btnActionCall != null) {
            btnActionCall.setOnClickListener(new SafeClickListener() {
                @Override
                public void onSafeClick(View v) {
                    if (app == null || !(activity instanceof BaseSlidingFragmentActivity) || activity.isFinishing()) {
                        return;
                    }

                    if (item == null) {
                        return;
                    }

                    // A thread is called on its solo number and a contact on its phone number,
                    // through the same callNumber path the wrapper branch below uses.
                    if (item instanceof ChatThread) {
                        app.getEventManagerInstance().callNumber((BaseSlidingFragmentActivity) activity, ((ChatThread) item).getSoloNumber(), false);
                    } else if (item instanceof ContactModel) {
                        app.getEventManagerInstance().callNumber((BaseSlidingFragmentActivity) activity, ((ContactModel) item).getPhoneNumber(), false);
                    } else if (item instanceof SearchResultWrapper) {
                        SearchResultWrapper wrapper = (SearchResultWrapper) item;
                        if (wrapper.getData() instanceof ChatThread) {
                            app.getEventManagerInstance().callNumber((BaseSlidingFragmentActivity) activity, ((ChatThread) wrapper.getData()).getSoloNumber(), false);
                        } else if (wrapper.getData() instanceof ContactModel) {
                            app.getEventManagerInstance().callNumber((BaseSlidingFragmentActivity) activity, ((ContactModel) wrapper.getData()).getPhoneNumber(), false);
                        }
                    }
                }
            });
        }
        if (btnActionLabel != null) {
            btnActionLabel.setOnClickListener(new SafeClickListener() {
                @Override
                public void onSafeClick(View v) {
                    // Unlike the call buttons, this path checks neither the activity type nor
                    // whether it is finishing, and the cast below needs a
                    // BaseSlidingFragmentActivity. Only contacts open a chat; a ChatThread item
                    // makes the tap do nothing.
                    if (item instanceof ContactModel) {
                        ContactModel contact = (ContactModel) item;
                        openChat(contact, (BaseSlidingFragmentActivity) activity);
                    } else if (item instanceof SearchResultWrapper) {
                        SearchResultWrapper wrapper = (SearchResultWrapper) item;
                        if (wrapper.getData() instanceof ContactModel) {
                            ContactModel contactWrapper = (ContactModel) wrapper.getData();
                            openChat(contactWrapper, (BaseSlidingFragmentActivity) activity);
                        }
                    }
                }
            });
        }
    }

    /**
     * Starts a chat through CallHelper, passing the contact's name in the idx position together
     * with its phone number.
     */
    private void openChat(ContactModel contact, BaseSlidingFragmentActivity activity) {
        String idx = contact.getName();
        CallHelper.getInstance().startChat(app, activity, idx, contact.getPhoneNumber(), false);
    }

    public void bindItem(Object object, int position, String keySearch) {
        // Stored before the type checks so the listeners see the new object; an unsupported type
        // resets it to null but leaves the views as the previous binding left them.
        this.item = object;
        if (object instanceof ChatThread) {
            ChatThread item = (ChatThread) object;

            if (tvTitle != null) {
                tvTitle.setText(item.getThreadName());
            }

            if (tvDesc != null) {
                // Threads and contacts show no description; the text is also cleared so a reused
                // row does not keep an older one.
                tvDesc.setVisibility(View.GONE);
                tvDesc.setText("");
            }

            bindThreadAvatar(item);
        } else if (object instanceof ContactModel) {
            ContactModel item = (ContactModel) object;

            if (tvTitle != null) {
                tvTitle.setText(item.getName());
            }

            if (tvDesc != null) {
                tvDesc.setVisibility(View.GONE);
                tvDesc.setText("");
            }

            bindContactAvatar(item);
        } else if (object instanceof SearchResultWrapper) {
            SearchResultWrapper item = (SearchResultWrapper) object;

            if (tvTitle != null) {
                // A non-empty styled name wins over the plain name.
                if (!TextUtils.isEmpty(item.getSpannedName())) {
                    tvTitle.setText(item.getSpannedName());
                } else {
                    tvTitle.setText(item.getName());
                }
            }

            if (tvDesc != null) {
                // Description falls back in order: styled description, plain description, the
                // contact's phone number, the thread's solo number unless it is a stranger, and
                // otherwise hidden; for example a wrapper with no description around a stranger
                // thread hides the view. The styled description is checked only for null, so an
                // empty one is still shown instead of the fallbacks.
                if (item.getSpannedDescription() != null) {
                    tvDesc.setVisibility(View.VISIBLE);
                    tvDesc.setText(item.getSpannedDescription());
                } else if (!TextUtils.isEmpty(item.getDescription())) {
                    tvDesc.setVisibility(View.VISIBLE);
                    tvDesc.setText(item.getDescription());
                } else if (item.getData() instanceof ContactModel) {
                    tvDesc.setVisibility(View.VISIBLE);
                    tvDesc.setText(((ContactModel) item.getData()).getPhoneNumber());
                } else if (item.getData() instanceof ChatThread) {
                    if (!((ChatThread) item.getData()).isStranger()) {
                        tvDesc.setVisibility(View.VISIBLE);
                        tvDesc.setText(((ChatThread) item.getData()).getSoloNumber());
                    } else {
                        tvDesc.setVisibility(View.GONE);
                        tvDesc.setText("");
                    }
                } else {
                    tvDesc.setVisibility(View.GONE);
                    tvDesc.setText("");
                }
            }

            // Wrapper data of any other type leaves the avatar and buttons as a previous binding
            // set them.
            if (item.getData() instanceof ChatThread) {
                bindThreadAvatar((ChatThread)item.getData());
            } else if (item.getData() instanceof ContactModel) {
                bindContactAvatar((ContactModel)item.getData());
            }
        } else {
            this.item = null;
        }
    }

    /**
     * Sets the contact avatar, hides the text avatar and last-time views, then picks the buttons:
     * a contact id of "-1" hides all three; an app user gets video and call; a non-app user gets
     * call only when hasCallPermission and canCallOut both hold; anyone else gets only the chat
     * label.
     */
    private void bindContactAvatar(ContactModel item) {
        if (ivThreadAvatar != null) {
            ivThreadAvatar.setVisibility(View.VISIBLE);
        }
        if (tvAvatar != null) {
            tvAvatar.setVisibility(View.GONE);
        }
        if (tvLastTime != null) {
            tvLastTime.setVisibility(View.GONE);
        }
        // The avatar is set before the id check, so it is applied even for the "-1" contact that
        // returns early.
        app.getGroupStore().setContactAvatar(ivThreadAvatar, tvAvatar, item, avatarSize);
        // Comparing from the constant side keeps a null contact id from throwing.
        if ("-1".equals(item.getContactId())) {
            if (btnActionVideo != null) {
                btnActionVideo.setVisibility(View.GONE);
            }
            if (btnActionCall != null) {
                btnActionCall.setVisibility(View.GONE);
            }
            if (btnActionLabel != null) {
                btnActionLabel.setVisibility(View.GONE);
            }
            return;
        }

        if (item.isAppUser()) {
            if (btnActionVideo != null) {
                btnActionVideo.setVisibility(View.VISIBLE);
            }
            if (btnActionCall != null) {
                btnActionCall.setVisibility(View.VISIBLE);
            }
            if (btnActionLabel != null) {
                btnActionLabel.setVisibility(View.GONE);
            }
        } else if (hasCallPermission && item.canCallOut()) {
            if (btnActionVideo != null) {
                btnActionVideo.setVisibility(View.GONE);
            }
            if (btnActionCall != null) {
                btnActionCall.setVisibility(View.VISIBLE);
            }
            if (btnActionLabel != null) {
                btnActionLabel.setVisibility(View.GONE);
            }
        } else {
            if (btnActionVideo != null) {
                btnActionVideo.setVisibility(View.GONE);
            }
            if (btnActionCall != null) {
                btnActionCall.setVisibility(View.GONE);
            }
            if (btnActionLabel != null) {
                btnActionLabel.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Starts by resetting the row: avatar image shown, text avatar, last-time and all three
     * buttons hidden, so each thread type only turns on what it needs and the chat label never
     * shows for threads.
     */
    private void bindThreadAvatar(ChatThread thread) {
        int type = thread.getThreadType();

        if (ivThreadAvatar != null) {
            ivThreadAvatar.setVisibility(View.VISIBLE);
        }
        if (tvAvatar != null) {
            tvAvatar.setVisibility(View.GONE);
        }
        if (btnActionVideo != null) {
            btnActionVideo.setVisibility(View.GONE);
        }
        if (tvLastTime != null) {
            tvLastTime.setVisibility(View.GONE);
        }
        if (btnActionCall != null) {
            btnActionCall.setVisibility(View.GONE);
        }
        if (btnActionLabel != null) {
            btnActionLabel.setVisibility(View.GONE);
        }

        // 0: one-to-one thread, 1: group thread, 4: broadcast thread, others use the room avatar
        if (type == 0) {
            String idx = thread.getSoloNumber();
            // A saved contact supplies the avatar and call ability; without one, ContactInfo for
            // the number may still supply call ability, and the avatar comes from the stranger
            // info or the number.
            ContactModel contact = app.getChatManager().getContactFromNumber(idx);

            AvatarInfo avatarInfo = thread.getAvatarInfo();

            boolean canCall = false;
            if (contact != null) {
                app.getGroupStore().setContactAvatar(ivThreadAvatar, tvAvatar, contact, avatarSize);
                canCall = contact.isAppUser();
            } else {
                ContactInfo contactInfo = app.getChatManager().getContactInfo(idx);

                if (contactInfo != null) {
                    canCall = contactInfo.isAppUser();
                }

                // Here a stranger with avatar info gets the stranger avatar; a stranger without it
                // and every non-stranger get the number avatar.
                if (thread.isStranger()) {
                    if (avatarInfo != null) {
                        app.getGroupStore().setStrangerAvatar(ivThreadAvatar, tvAvatar, avatarInfo, avatarInfo.getName(), null, null, avatarSize);
                    } else {
                        app.getGroupStore().setNumberAvatar(ivThreadAvatar, tvAvatar, idx, avatarSize);
                    }
                } else {
                    app.getGroupStore().setNumberAvatar(ivThreadAvatar, tvAvatar, idx, avatarSize);
                }
            }

            // && binds tighter than ||, so this reads: not a stranger, and either canCall with
            // free calls enabled or call-out enabled. For example a saved contact who is not an
            // app user, with call-out on, shows the call button but keeps video hidden; a stranger
            // keeps both hidden.
            if (!thread.isStranger() && (canCall && app.getAccountManager().isFreeCallEnabled() || app.getAccountManager().isCallOutEnabled())) {
                if (btnActionCall != null) {
                    btnActionCall.setVisibility(View.VISIBLE);
                }
                if (!canCall) {
                    if (btnActionVideo != null) {
                        btnActionVideo.setVisibility(View.GONE);
                    }
                } else {
                    if (btnActionVideo != null) {
                        btnActionVideo.setVisibility(View.VISIBLE);
                    }
                }
            }
        } else if (type == 1) {
            app.getGroupStore().setGroupAvatar(ivThreadAvatar, viewAvatarGroup, thread);
            // The last element of the message list is taken as the latest message; an empty list,
            // a null last element or no time view leaves the time hidden.
            CopyOnWriteArrayList<ChatMessage> models = thread.getAllMessages();
            if (CommonUtils.isNotEmpty(models)) {
                ChatMessage chatMessage = models.get(models.size() - 1);
                if (chatMessage != null && tvLastTime != null) {
                    tvLastTime.setVisibility(View.VISIBLE);
                    long timestamp = chatMessage.getTime();
                    long systemTime = (new Date()).getTime();
                    // Formats the message time relative to the current clock.
                    tvLastTime.setText(TimeUtils.formatLastTime(timestamp, systemTime,
                            app.getResources()));
                }
            }
        } else if (type == 3) {
            // Type 3 uses the room avatar without looking up a Room, unlike the final branch.
            app.getGroupStore().setRoomAvatar(ivThreadAvatar, avatarSize, thread.getServerId(), null, false);
        } else if (type == 4) {
            if (ivThreadAvatar != null) {
                ivThreadAvatar.setImageResource(R.drawable.ic_broadcast_group);
            }
        } else {
            // Other types look the room up by server id first and pass it to setRoomAvatar.
            Room room = app.getSessionManager().findRoom(thread.getServerId());
            app.getGroupStore().setRoomAvatar(ivThreadAvatar, avatarSize, thread.getServerId(), room, false);
        }
    }

    @OnClick(R.id.layout_root)
    public void onClickItem() {
        // The raw item goes out, wrapper or null included; listeners that are not
        // AnonymousListener ignore the tap.
        if (listener instanceof SearchCallbacks.AnonymousListener) {
            ((SearchCallbacks.AnonymousListener) listener).onClickThread(item);
        }
    }
}
