/*
 * Shows a livestream's chat as a bottom sheet opened from LivestreamFutureActivity, which passes
 * in the stream model and the list of chat models that the adapter renders. onCreateDialog
 * inflates the binding and then runs initView, which wires the adapter, the two input rows
 * (loutChatFake collapsed, loutChatReal expanded) and the keyboard listener. Sending goes through
 * SocketManagerV2, depending on the stream's chat-enable value. New messages, block notifications
 * and reaction notifications arrive as sticky EventBus events on the main thread and update the
 * adapter and the comment count. Delete, block and profile actions come back from the adapter
 * through LivestreamCommentActionListener and call HomeApi.
 */
package com.tallaren.superapp.newui2023.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.KeyboardUtils;
import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.gson.Gson;
import com.tallaren.superapp.R;
import com.tallaren.superapp.activity.ContactDetailActivity;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.base.utils.ToastUtils;
import com.tallaren.superapp.common.api.http.HttpCallBack;
import com.tallaren.superapp.databinding.BottomSheetLivestreamFutureChatBinding;
import com.tallaren.superapp.model.livestream.LivestreamModel;
import com.tallaren.superapp.module.livestream.adapter.LivestreamChatAdapter;
import com.tallaren.superapp.module.livestream.dialog.LiveConfirmDialog;
import com.tallaren.superapp.module.livestream.eventbus.EventBusEvents;
import com.tallaren.superapp.module.livestream.model.DeleteComment;
import com.tallaren.superapp.module.livestream.model.LiveStreamBlockNotification;
import com.tallaren.superapp.module.livestream.model.LiveStreamChatMessage;
import com.tallaren.superapp.module.livestream.model.LivestreamChatModel;
import com.tallaren.superapp.module.livestream.model.ReactCommentNotification;
import com.tallaren.superapp.module.livestream.model.ReactionCommentModel;
import com.tallaren.superapp.module.livestream.socket.SocketManagerV2;
import com.tallaren.superapp.newui.activity.LivestreamFutureActivity;
import com.tallaren.superapp.newui.interfaces.LivestreamCommentActionListener;
import com.tallaren.superapp.restful.api.HomeApi;
import com.tallaren.superapp.util.Utilities;
import com.tallaren.superapp.v5.dialog.DialogConfirm;
import com.tallaren.superapp.v5.home.base.BaseDialogFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LivestreamFutureChatBottomSheetDialog extends BottomSheetDialogFragment implements LivestreamCommentActionListener {

    /**
     * Created in onCreateDialog. Every view access in the class goes through it, so nothing that
     * touches views may run before that method.
     */
    private BottomSheetLivestreamFutureChatBinding binding;
    /**
     * Held directly rather than read from getActivity. It supplies resources, the window, the
     * fragment manager, the loading dialog and the vote state.
     */
    private LivestreamFutureActivity activity;
    private LivestreamModel livestream;
    /**
     * The same list object is handed to the adapter. The comment count is computed from this
     * list's size after each adapter update.
     */
    private List<LivestreamChatModel> chatModels;
    /**
     * Read only once, in initView, where Glide loads it into both avatar views.
     */
    private String avatarUrl = "";
    private LivestreamChatAdapter adapterV2;
    private LinearLayoutManager layoutManager;
    /**
     * May be null. onReceiveChatMessage uses it to preset the reaction type on incoming messages
     * whose id matches an entry.
     */
    private ArrayList<ReactionCommentModel> listReactionUser;
    /**
     * Set to true and false only by block notifications for the current account. It gates the fake
     * input's click handler and onClickDeleteComment.
     */
    private boolean isBlock = false;


    /**
     * State comes in through the constructor, not an arguments Bundle, so none of it is stored in
     * the fragment's arguments.
     */
    public LivestreamFutureChatBottomSheetDialog(LivestreamFutureActivity activity, LivestreamModel model, List<LivestreamChatModel> chatModels) {
        livestream = model;
        this.activity = activity;
        this.chatModels = chatModels;
    }

    /**
     * Assigned by openDialogConfirmDeleteComment and dismissed by both callbacks of
     * apiDeleteComment.
     */
    LiveConfirmDialog dialog;

    /**
     * Sends the comment id with the stream and channel ids plus the author's avatar and name. Both
     * outcomes hide the loading dialog opened on confirm and close the confirm dialog. This method
     * never changes the adapter's list.
     */
    private void apiDeleteComment(String id, String avatar, String name) {
        HomeApi.getInstance().deleteCommentLivestream(id, livestream.getId(), livestream.getChannelId(),
                avatar, name,
                new HttpCallBack() {
                    @Override
                    public void onFailure(String errorMessage) {
                        super.onFailure(errorMessage);
                        activity.hideLoadingDialog();
                        dialog.dismiss();
                        ToastUtils.makeText(requireContext(), R.string.error_message_default);
                    }

                    @Override
                    public void onSuccess(String rawJson) throws Exception {
                        activity.hideLoadingDialog();
                        // Only scrolls to the last row; the deleted row is not removed here.
                        layoutManager.scrollToPosition(adapterV2.getItemCount() - 1);
                        dialog.dismiss();
                        ToastUtils.makeText(requireContext(), R.string.deleted_successfully);
                    }
                });
    }

    /**
     * Scales by the display density, for example 100 dp at density 2.0 gives 200 px; the int cast
     * drops any fractional pixel.
     */
    private int dpToPixels(int dp) {
        Resources resources = activity.getResources();
        return (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                dp,
                resources.getDisplayMetrics()
        );
    }

    private void handleKeyboardShow() {
        // Listens on the activity's window, not the dialog's, and is registered each time
        // setupChatController runs.
        KeyboardUtils.registerSoftInputChangedListener(Objects.requireNonNull(activity.getWindow()), keyboardHeight -> {
            // A height of zero or less is treated as the keyboard closing, so the sheet falls back
            // to the collapsed input row, scrolled to the newest message.
            if (keyboardHeight <= 0) {
                // keyboard hidden: go back to the collapsed chat input
                binding.rcvChat.scrollToPosition(adapterV2.getItemCount() - 1);
                binding.loutChatReal.setVisibility(View.GONE);
                binding.loutChatFake.setVisibility(View.VISIBLE);
            }
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.rcvChat.getLayoutParams();
            // Resized on every keyboard change: a height of 0 gives 50*8 = 400 dp of list, and a
            // height of 300 gives 50*2 = 100 dp, which shrinks the list to leave room above the
            // keyboard.
            layoutParams.height = dpToPixels(keyboardHeight > 0 ? (50 * 2) : (50 * 8));
            binding.rcvChat.setLayoutParams(layoutParams);
        });
    }

    @SuppressLint("SetTextI18n")
    private void initView() {
        // Reaction clicks are forwarded with their row position so callApiReactionComment can
        // update that row; other comment actions come back through this fragment as the listener.
        adapterV2 = new LivestreamChatAdapter(chatModels, activity, livestream.getScreenType(), 0);
        adapterV2.setRecyclerView(binding.rcvChat);
        adapterV2.setReactionCommentClickListener((id, sidMessage, typeReaction, position) -> callApiReactionComment(id, sidMessage, typeReaction, position));
        adapterV2.setCommentActionListener(this);
        layoutManager = new LinearLayoutManager(activity);
        // Anchors the rows to the bottom, so a short chat sits next to the input and new rows
        // appear at the bottom edge.
        layoutManager.setStackFromEnd(true);
        binding.rcvChat.setLayoutManager(layoutManager);
        binding.rcvChat.setAdapter(adapterV2);
        // For sizes 0 and 1 the singular string gets a leading space; for 2 and above the plural
        // string is appended directly. For example, size 2 gives the shortened number followed by
        // the plural text.
        binding.cmtNumber.setText(Utilities.shortenLongNumber(chatModels.size()) + (chatModels.size() > 1 ? getString(R.string.text_live_comments) : " " + getString(R.string.text_live_comment)));

        // Only 0 hides the list behind the disabled notice; every other value shows it.
        // onClickSend acts only on 1 and 2.
        if (livestream.getEnableChat() == 0) {
            binding.tvDisableChat.setVisibility(View.VISIBLE);
            binding.rcvChat.setVisibility(View.GONE);
        } else {
            binding.tvDisableChat.setVisibility(View.GONE);
            binding.rcvChat.setVisibility(View.VISIBLE);
        }
        // Runs after adapterV2 exists, because the keyboard listener it registers scrolls through
        // the adapter.
        setupChatController();

        // Both buttons share one handler, which reads only the real input; the fake input just
        // mirrors that text through the watcher below.
        binding.btnSendReal.setOnClickListener(c -> onClickSend());
        binding.btnSendFake.setOnClickListener(c -> onClickSend());

        Glide.with(activity).load(avatarUrl)
                .centerCrop()
                .placeholder(R.drawable.ic_place_holder_user)
                .into(binding.imgAvatarFake);
        Glide.with(activity).load(avatarUrl)
                .centerCrop()
                .placeholder(R.drawable.ic_place_holder_user)
                .into(binding.imgAvatarReal);

        // Evaluated once when the view is built, so a later change to activity.hasVote does not
        // update the bar.
        binding.voteBar.setVisibility(activity.hasVote ? View.VISIBLE : View.GONE);

        // Opening the vote dialog closes this sheet.
        binding.voteBar.setOnClickListener(v -> {
            activity.openVoteDialog();
            Objects.requireNonNull(getDialog()).dismiss();
        });
    }

    public static LivestreamFutureChatBottomSheetDialog newInstance(LivestreamFutureActivity activity, LivestreamModel model, List<LivestreamChatModel> chatModels) {
        return new LivestreamFutureChatBottomSheetDialog(activity, model, chatModels);
    }

    /**
     * Blank or whitespace-only text is ignored. Value 2 shows the fan-only toast without sending.
     * Value 1 sends the trimmed text over the socket and clears the input, or keeps the text and
     * shows an error if the socket is disconnected. Other values do nothing. Nothing is added to
     * the adapter here.
     */
    private void onClickSend() {
        if (!TextUtils.isEmpty(Objects.requireNonNull(binding.inputCommentReal.getText()).toString().trim())) {
            if (livestream.getEnableChat() == 2) {
                com.tallaren.superapp.v5.utils.ToastUtils.showToast(activity, activity.getString(R.string.only_fan));
            } else if (livestream.getEnableChat() == 1) {
                if (SocketManagerV2.getInstance().isConnected()) {
                    SocketManagerV2.getInstance().sendMessage(binding.inputCommentReal.getText().toString().trim());
                    binding.inputCommentReal.setText("");
                } else {
                    com.tallaren.superapp.v5.utils.ToastUtils.showToast(activity, activity.getString(R.string.error_message_default));
                }
            }
        }
    }

    private void openDialogConfirmDeleteComment(String id, String avatar, String name) {
        // Throws IllegalStateException if the fragment is not attached; the returned activity is
        // not used.
        requireActivity();
        // The confirm path opens the loading dialog before the request, and apiDeleteComment
        // closes it; cancel leaves everything as it was.
        dialog = LiveConfirmDialog.newInstance(
                getString(R.string.title_delete_comment),
                getString(R.string.message_delete_comment),
                new LiveConfirmDialog.ConfirmListener() {
                    @Override
                    public void onConfirm() {
                        activity.showLoadingDialog("", "");
                        apiDeleteComment(id, avatar, name);
                    }

                    @Override
                    public void onCancel() {
                    }
                }
        );
        // Shown on the activity's fragment manager, so it is not a child of this sheet.
        dialog.show(activity.getSupportFragmentManager(), "LiveConfirmDialog");
    }

    private void setupChatController() {
        // Blocked text and a toast appear only when the stream blocks comments and this user is
        // blocked; otherwise the real row replaces the fake one and takes focus.
        // onReceiveBlockNotification later replaces this listener.
        binding.inputCommentFake.setOnClickListener(v -> {
            if (livestream.isBlockComment() && isBlock) {
                com.tallaren.superapp.v5.utils.ToastUtils.showToast(activity, activity.getString(R.string.you_are_block_full));
                binding.inputCommentFake.setText(activity.getString(R.string.you_are_block));
            } else {
                binding.loutChatReal.setVisibility(View.VISIBLE);
                binding.inputCommentReal.requestFocus();
                binding.loutChatFake.setVisibility(View.GONE);

                KeyboardUtils.j();
            }
        });
        binding.inputCommentReal.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the trimmed text from the binding rather than from s. It switches both
                // send icons together and copies the draft into the fake input, so the collapsed
                // row shows what was typed.
                String str = Objects.requireNonNull(binding.inputCommentReal.getText()).toString().trim();
                if (!TextUtils.isEmpty(str)) {
                    binding.btnSendReal.setImageResource(R.drawable.ic_send_comment_livestream_future_active);
                    binding.btnSendFake.setImageResource(R.drawable.ic_send_comment_livestream_future_active);
                } else {
                    binding.btnSendReal.setImageResource(R.drawable.ic_send_comment_livestream_future_inactive);
                    binding.btnSendFake.setImageResource(R.drawable.ic_send_comment_livestream_future_inactive);
                }
                binding.inputCommentFake.setText(str);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        handleKeyboardShow();
    }

    /**
     * Adds this fragment under the tag in a transaction built from the manager. An
     * IllegalStateException there is printed and swallowed, so the sheet simply does not appear
     * and the caller gets no error.
     */
    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        try {
            FragmentTransaction ft = manager.l();
            ft.add(this, tag);
            ft.j();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be set in onCreate, before onCreateDialog builds the dialog, for the style to take
        // effect.
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.BitelBottomSheetStyle);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        // The content is inflated into the dialog here rather than returned from onCreateView.
        binding = BottomSheetLivestreamFutureChatBinding.inflate(LayoutInflater.from(activity));
        dialog.setContentView(binding.getRoot());
        // The transparent background and match-parent width are applied to the activity's window,
        // not to the dialog's.
        Window window = activity.getWindow();
        ColorDrawable colorDrawable = new ColorDrawable(Color.TRANSPARENT);

        window.setBackgroundDrawable(colorDrawable);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);

        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        // Closing the dialog by back press or an outside touch also removes the fragment through
        // dismiss().
        dialog.setOnDismissListener(dialog1 -> {
            dismiss();
        });

        // This guarded pair of EventBus calls is mirrored in onStop. It runs before initView, and
        // the handlers below read adapterV2 and binding.
        if (!EventBus.d().l(this)) {
            EventBus.d().s(this);
        }
        initView();
        return dialog;
    }

    /**
     * Value 3 removes the chat row with the given id and recounts. Any other value acts only when
     * the notification's user id equals the current account's JID number. Value 5 marks the user
     * blocked, clears the draft, makes the fake input only toast, and closes the soft keyboard.
     * Value 6 clears the block and lets the fake input focus the real one and request the
     * keyboard, without changing which row is visible.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    @SuppressLint("SetTextI18n")
    public void onReceiveBlockNotification(LiveStreamBlockNotification blockNotification) {
        if (blockNotification.getBlockId().equals("3")) {
            adapterV2.deleteComment(blockNotification.getChatId());
            binding.cmtNumber.setText(Utilities.shortenLongNumber(chatModels.size()) + (chatModels.size() > 1 ? getString(R.string.text_live_comments) : " " + getString(R.string.text_live_comment)));
            EventBus.d().u(blockNotification);
        } else if (blockNotification.getUserId().equals(ApplicationController.self().getReengAccountBusiness().getJidNumber())) {
            if (blockNotification.getBlockId().equals("5")) {
                isBlock = true;
                binding.inputCommentReal.setText("");
                binding.inputCommentFake.setText(activity.getString(R.string.you_are_block));
                binding.inputCommentFake.setOnClickListener(v -> {
                    com.tallaren.superapp.v5.utils.ToastUtils.showToast(activity, activity.getString(R.string.you_are_block_full));
                });
                // Check if no view has focus:
                View view = activity.getCurrentFocus();
                // Creates a fresh View when nothing has focus, so the hide call below still has a
                // view to read a window token from.
                if (view == null) {
                    view = new View(activity);
                }
                ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(), 0);
            } else if (blockNotification.getBlockId().equals("6")) {
                isBlock = false;
                binding.inputCommentFake.setText("");
                binding.inputCommentFake.setOnClickListener(v -> {
                    binding.inputCommentReal.requestFocus();
                    InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.showSoftInput(binding.loutChatReal, InputMethodManager.SHOW_IMPLICIT);
                });
                com.tallaren.superapp.v5.utils.ToastUtils.showToast(activity, activity.getString(R.string.unblock_live_chat_notify_message));
            }
        }
        EventBus.d().u(blockNotification);
    }

    /**
     * Each event becomes a "chat" model, is appended, scrolled into view and counted, and then a
     * new UpdateCommentEvent is passed to updateCommentUI.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    @SuppressLint("SetTextI18n")
    public void onReceiveChatMessage(LiveStreamChatMessage message) {
        LivestreamChatModel chatModel = new LivestreamChatModel();
        chatModel.setType("chat");
        chatModel.setChatMessage(message);

        // The preset runs only while the adapter holds at most 5 models. The id comes from
        // getSmsgId, then getsIdMessage, then empty. Every matching entry overwrites the type, so
        // the last match wins. A non-numeric type makes Integer.parseInt throw
        // NumberFormatException.
        if (listReactionUser != null && !listReactionUser.isEmpty() && adapterV2.getChatModels().size() <= 5) {
            String smsgId = !TextUtils.isEmpty(message.getSmsgId()) ? message.getSmsgId() : !TextUtils.isEmpty(message.getsIdMessage()) ? message.getsIdMessage() : "";
            for (ReactionCommentModel reactionCommentModel : listReactionUser) {
                if (smsgId.equals(reactionCommentModel.getSidMessage())) {
                    chatModel.setReactionType(Integer.parseInt(reactionCommentModel.getType()));
                }
            }
        }

        adapterV2.addMessage(chatModel);
        binding.rcvChat.smoothScrollToPosition(adapterV2.getItemCount() - 1);
        binding.cmtNumber.setText(Utilities.shortenLongNumber(chatModels.size()) + (chatModels.size() > 1 ? " " + getString(R.string.text_live_comments) : getString(R.string.text_live_comment)));
        EventBus.d().u(message);
        updateCommentUI(new EventBusEvents.UpdateCommentEvent());
    }

    /**
     * The row changes only after the server succeeds: "LIKE" stores the given id at the position,
     * and any other type stores 0. A failure leaves the row unchanged and toasts only while the
     * activity is not finishing.
     */
    private void callApiReactionComment(int id, String sidMessage, String typeReaction, int position) {
        HomeApi.getInstance().reactionComment(id, sidMessage, typeReaction, new HttpCallBack() {
            @Override
            public void onFailure(String errorMessage) {
                super.onFailure(errorMessage);
                if (!activity.isFinishing()) {
                    ToastUtils.makeText(activity, R.string.error_message_default);
                }
            }

            @Override
            public void onSuccess(String rawJson) throws Exception {
                if (typeReaction.equals("LIKE")) {
                    adapterV2.setReact(position, id);
                } else {
                    adapterV2.setReact(position, 0);
                }
            }
        });
    }

    /**
     * The adapter applies the notification itself; this handler only forwards it.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onReceiveReactionComment(ReactCommentNotification reactCommentNotification) {
        adapterV2.updateReaction(reactCommentNotification);
        EventBus.d().u(reactCommentNotification);
    }

    /**
     * Receives a newly created event from onReceiveChatMessage after each message and hands it
     * unchanged to EventBus.d().q.
     */
    private void updateCommentUI(EventBusEvents.UpdateCommentEvent event) {
        EventBus.d().q(event);
    }

    /**
     * Pairs with the guarded calls in onCreateDialog, here at the stop step of the lifecycle.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (EventBus.d().l(this)) {
            EventBus.d().w(this);
        }
    }

    /**
     * Must be called before the dialog is created, because only initView reads the value.
     */
    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    /**
     * Keeps the given reference, so later changes to that list affect messages that arrive
     * afterwards.
     */
    public void setListReactionUser(ArrayList<ReactionCommentModel> listReactionUser) {
        this.listReactionUser = listReactionUser;
    }

    /**
     * A right click sends the block request with the stream id and the channel's streamer id. A
     * response parsed as DeleteComment with code 200 shows the block-list text; any other code
     * shows the server's message. A left click does nothing.
     */
    @Override
    public void onClickBlocUser(String phone, String id, String avatar, String name) {
        DialogConfirm dialogConfirm = DialogConfirm.newInstance(activity.getString(R.string.confirm), "Block user", 0, R.string.cancel, R.string.confirm);
        dialogConfirm.setSelectListener(new BaseDialogFragment.DialogListener() {
            @Override
            public void dialogRightClick(int actionFlag) {
                HomeApi.getInstance().blockUserCommentLivestream(phone, id, livestream.getId(), avatar, name, livestream.getChannel().getStreamerId(), new HttpCallBack() {
                    @Override
                    public void onFailure(String errorMessage) {
                        super.onFailure(errorMessage);
                        ToastUtils.makeText(requireContext(), R.string.error_message_default);
                    }

                    @Override
                    public void onSuccess(String rawJson) throws Exception {
                        DeleteComment comment = new Gson().fromJson(rawJson, DeleteComment.class);
                        if (comment.getCode() == 200) {
                            ToastUtils.makeText(requireContext(), R.string.title_block_list);
                        } else {
                            ToastUtils.makeText(requireContext(), comment.getMessage());
                        }
                    }
                });
            }

            @Override
            public void dialogLeftClick() {
            }
        });
        dialogConfirm.show(activity.getSupportFragmentManager(), "");
    }

    @Override
    public void onClickDeleteComment(String id, String avatar, String name) {
        // Checks only isBlock, not livestream.isBlockComment, unlike the fake input's click
        // handler.
        if (isBlock) {
            ToastUtils.makeText(requireContext(), R.string.you_are_block);
        } else {
            openDialogConfirmDeleteComment(id, avatar, name);
        }
    }

    @Override
    public void onClickUserProfile(String phoneNumber, String name) {
        // Opens ContactDetailActivity with the phone number and name, plus the fixed extras it
        // reads under these keys.
        Intent intent = new Intent(activity, ContactDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("CONTACT_DETAIL_TYPE", 4);
        bundle.putString("STRANGER_PHONE_NUMBER", phoneNumber);
        bundle.putString("name", name);
        bundle.putString("lc_avatar", "1");
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }
}
