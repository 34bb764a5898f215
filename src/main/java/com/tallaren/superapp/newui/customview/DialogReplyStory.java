/*
 * Shows a bottom sheet in which the viewer of a story types a text reply and sends it to the
 * story's owner as a chat message. The host activity must be a StoryPlayer, and the setters must
 * supply the story, owner name, number, type and thumbnail before the view is created, because
 * onCreateView reads them straight away. Pressing send closes the sheet, finds or creates the chat
 * thread with the owner, and sends a text message. That message carries a ReplyMessage describing
 * the story, so the chat can show which story was answered.
 */
package com.tallaren.superapp.newui.customview;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;

import com.blankj.utilcode.util.KeyboardUtils;
import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.tallaren.superapp.R;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.base.utils.ToastUtils;
import com.tallaren.superapp.business.MessageBusiness;
import com.tallaren.superapp.database.model.ReengMessage;
import com.tallaren.superapp.database.model.ThreadMessage;
import com.tallaren.superapp.database.model.message.ReplyMessage;
import com.tallaren.superapp.database.model.message.SoloSendImageMessage;
import com.tallaren.superapp.database.model.message.SoloSendTextMessage;
import com.tallaren.superapp.database.model.onmedia.TagLordeNix;
import com.tallaren.superapp.databinding.DialogReplyStoryBinding;
import com.tallaren.superapp.helper.LogAppHelper;
import com.tallaren.superapp.helper.TagHelper;
import com.tallaren.superapp.helper.TextHelper;
import com.tallaren.superapp.newui.eventbus.StoryReplyDialogDismissEvent;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.jivesoftware.smack.packet.ReengMessagePacket;

import storyview.model.StoryModel;
import storyview.ui.StoryPlayer;

public class DialogReplyStory extends BottomSheetDialogFragment {
    private ApplicationController app = ApplicationController.self();
    private StoryPlayer storyPlayer;
    private StoryModel story;
    private String storyOwnerName;
    private String storyOwnerNumber;
    private String storyType;
    private String storyThumbUrl;
    private ReengMessage reengMesssageReply;
    /**
     * onCancel calls this listener with no null check, so callers set it through
     * setOnCloseDialogListener before the sheet can be cancelled.
     */
    CloseDialogListener onCloseDialogListener = null;

    private DialogReplyStoryBinding binding;
    private MessageBusiness mMessageBusiness;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The cast fails with a ClassCastException if the sheet is attached to any activity other
        // than StoryPlayer; later code uses storyPlayer for resources, Glide and the input method
        // service.
        storyPlayer = (StoryPlayer) requireActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.BitelBottomSheetStyle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DialogReplyStoryBinding.inflate(inflater, container, false);
        binding.edtReplyStatus.requestFocus();
        mMessageBusiness = app.getMessageBusiness();
        // Focus is requested first so that the soft keyboard, once shown, types into the reply
        // field rather than nothing.
        InputMethodManager imm = (InputMethodManager) storyPlayer.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(binding.edtReplyStatus, InputMethodManager.SHOW_IMPLICIT);
        imm.toggleSoftInput(InputMethodManager.HIDE_NOT_ALWAYS, 0);
        // The keyboard listener is registered before the story info and text watcher are set up;
        // all three read the binding, so they must run after inflate.
        handleKeyboardShow();
        initStoryInfo();
        reply();
        return binding.getRoot();
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);
        // onCancel only fires when the user backs out or taps outside the sheet, not when the send
        // button calls dismiss().
        onCloseDialogListener.onDialogClose();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // onDismiss runs on every close, including cancel and send, so this event is raised in all
        // of those cases.
        EventBus.getDefault().n(new StoryReplyDialogDismissEvent());
    }

    private void handleKeyboardShow() {
        // Lift the bottom input area above the soft keyboard
        KeyboardUtils.registerSoftInputChangedListener(requireActivity().getWindow(), keyboardHeight -> {
            // The callback fires on each keyboard height change for the activity window, and it
            // adjusts the margin in place each time.
            final ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) binding.loutBottomView.getLayoutParams();
            if (keyboardHeight > 0) {
                // The margin is in pixels; for example, a 800 px keyboard gives a bottom margin of
                // 900, leaving a 100 px gap above it, and a closed keyboard resets it to 20.
                params.bottomMargin = keyboardHeight + 100;
            } else {
                params.bottomMargin = 20;
            }
            binding.loutBottomView.setLayoutParams(params);
        });
    }

    private void initStoryInfo() {
        binding.tvStoryOwnerName.setText(storyPlayer.getResources().getString(R.string.status_owner_name_reply, storyOwnerName));
        binding.tvTypeStatus.setText(storyType);
        Glide.with(storyPlayer)
                .load(storyThumbUrl)
                .centerCrop()
                .placeholder(R.drawable.place_holder_portrait)
                .into(binding.storyThumb);
        // storyType must not be null here; any value other than exactly "Image" falls to the video
        // icon.
        if (storyType.equals("Image")) {
            binding.imgTypeStatus.setImageResource(R.drawable.ic_camera_new);
        } else {
            binding.imgTypeStatus.setImageResource(R.drawable.ic_video_call);
        }
    }

    private void reply() {
        binding.edtReplyStatus.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Trimming means input made only of spaces keeps the send button hidden.
                String contentTemp = binding.edtReplyStatus.getText().toString().trim();
                if (TextUtils.isEmpty(contentTemp)) {
                    binding.btnSend.setVisibility(View.GONE);
                } else {
                    binding.btnSend.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        binding.btnSend.setOnClickListener(v -> {
            // The sheet is dismissed before sending, but the binding still holds the typed text,
            // which is read on the following lines.
            dismiss();
            // Runs even when the text turns out to be empty, so a thread may be created without a
            // message being sent.
            ThreadMessage thread = app.getMessageBusiness().findExistingOrCreateNewThread(storyOwnerNumber);
            if (!binding.edtReplyStatus.getText().toString().isEmpty()) {
                // The tag list is built from the phone numbers the edit field holds as user info.
                ArrayList<TagLordeNix> list = TagHelper.getListTagFromListPhoneNumber(binding.edtReplyStatus.getUserInfo(), true);
                // The text is captured here, before sendMessageTextReplyStatus clears the field,
                // so clearing does not change what is sent.
                sendMessageTextReplyStatus(binding.edtReplyStatus.getText().toString(), storyOwnerNumber, story, thread, list);
                ToastUtils.makeText(storyPlayer, storyPlayer.getResources().getString(R.string.reply_sent));
                LogAppHelper.getInstance().logApp("EVENT_REPLY_STORY");
            }
        });
    }

    private void sendMessageTextReplyStatus(String content, String friendNumber, StoryModel storyModel, ThreadMessage thread, ArrayList<TagLordeNix> listTag) {
        // Repeats the trimmed-empty check because the click handler only checks the untrimmed
        // text.
        if (binding.edtReplyStatus.getText().toString().trim().length() > 0) {
            Editable mEdittext = binding.edtReplyStatus.getText();
            TextHelper.getInstant().removeUnderlines(mEdittext);
            // The field is cleared and its tag state reset before the owner-number check, so an
            // empty number still wipes the input.
            binding.edtReplyStatus.setText("");
            binding.edtReplyStatus.resetObject();
            if (TextUtils.isEmpty(friendNumber)) return;

            String myNumber = ApplicationController.self().getReengAccountBusiness().getJidNumber();

            ReengMessage message = new SoloSendTextMessage(thread, myNumber, friendNumber, content);
            // A throwaway image message is built from the story thumbnail only to supply the
            // sender, content, file path and packet id that the ReplyMessage copies.
            ReengMessage replyMsg = new SoloSendImageMessage(thread, myNumber, friendNumber, story.getThumbUrl());
            ReplyMessage reply = new ReplyMessage();

            reply.setSubType(ReengMessagePacket.SubType.image);
            reply.setBody(TagHelper.getTextTagCopy(replyMsg.getContent(), replyMsg.getListTagContent(), app));
            reply.setMember(replyMsg.getSender());
            reply.setImgLink(replyMsg.getFilePath());
            reply.setFilePath(replyMsg.getFilePath());
            reply.setMsgId(replyMsg.getPacketId());
            reply.setStoryId(storyModel.getId());
            reply.setStoryMediaUrl(storyModel.getMediaUrl());
            reply.setStoryThumbUrl(storyModel.getThumbUrl());
            reply.setStoryOwnerName(storyModel.getOwnerName());
            reply.setStoryTime(storyModel.getTime());
            reply.setStoryMode(storyModel.getMode());
            reply.setStoryDuration(storyModel.getDuration());
            // The boolean is stored as an int: 1 when the story is the user's own, 0 otherwise.
            reply.setIsMyStory(storyModel.isMyStory() ? 1 : 0);
            reply.setStoryViewNumber(storyModel.getViewNumber());
            reply.setMsisdn(storyModel.getMsisdn());

            message.setReplyMessage(reply);

            // Tag content is set only when at least one tag was found; otherwise the message keeps
            // its default tag fields.
            if (listTag != null && !listTag.isEmpty()) {
                message.setTagContent(TagHelper.getTextTag(listTag));
                message.setListTagContent(listTag);
            }
            message.setChatMode(1);

            // The message goes out over XMPP only if it was first stored in the thread; if the
            // insert fails, nothing is sent.
            if (mMessageBusiness.insertNewMessageBeforeSend(thread, thread.getThreadType(), message)) {
                message.setCState(1);
                mMessageBusiness.sendXMPPMessage(message, thread);
            }
            // The tracking call runs whether or not the insert and send succeeded.
            ApplicationController.self().trackingSMS(String.valueOf(System.currentTimeMillis()), "text");
        }
    }

    /**
     * Used in sendMessageTextReplyStatus for the thumbnail, alongside the storyModel argument the
     * click handler passes in.
     */
    public void setStory(StoryModel story) {
        this.story = story;
    }

    public void setStoryOwnerName(String storyOwnerName) {
        this.storyOwnerName = storyOwnerName;
    }

    public void setStoryOwnerNumber(String storyOwnerNumber) {
        this.storyOwnerNumber = storyOwnerNumber;
    }

    public void setStoryType(String storyType) {
        this.storyType = storyType;
    }

    public void setStoryThumbUrl(String storyThumbUrl) {
        this.storyThumbUrl = storyThumbUrl;
    }

    public void setOnCloseDialogListener(CloseDialogListener onCloseDialogListener) {
        this.onCloseDialogListener = onCloseDialogListener;
    }

    public interface CloseDialogListener {
        void onDialogClose();
    }
}
