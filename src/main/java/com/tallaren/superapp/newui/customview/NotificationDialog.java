/*
 * Non-cancelable dialog that shows a message, chooses an icon, title and buttons by DialogType,
 * and reports button taps to a listener. newInstance sets the message, type, color mode and
 * listener as fields. onViewCreated then calls updateUI to apply colors and the type's layout, and
 * event to wire the buttons. Each button dismisses the dialog before calling the listener.
 */
package com.tallaren.superapp.newui.customview;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import com.tallaren.superapp.R;
import com.tallaren.superapp.databinding.DialogNotificationBinding;

public class NotificationDialog extends DialogFragment {
    private DialogNotificationBinding binding;
    private NotifyDialogListener listener;

    /**
     * Every constant has its own branch in updateUI.
     */
    public enum DialogType {
        VIEW_VOUCHER,
        SUCCESSFULLY,
        FAILED,
        NOT_ICON_AND_SHOW_TITLE,
        VOUCHER_EXPIRED,
        VOUCHER_USED,
        MOSAN_NOT_LINKED
    }

    /**
     * Unboxed in updateUI, so it must not be null.
     */
    private Boolean isDarkColor = false;
    private DialogType dialogType = DialogType.SUCCESSFULLY;
    private String message;

    public interface NotifyDialogListener {
        void onClickClose();

        void onClickContinue();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DialogNotificationBinding.inflate(inflater, container, false);
        // Back presses and outside taps don't close it; only the buttons do.
        setCancelable(false);
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null && getDialog().getWindow() != null) {
            // A transparent window background leaves only the card's own background visible.
            getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        updateUI();
        event();
    }

    private void updateUI() {
        // Dark mode uses a dark card with white text; light mode uses a white card with dark text.
        if (isDarkColor) {
            binding.cvDialog.setCardBackgroundColor(ContextCompat.getColor(requireActivity(), R.color.color_2E30));
            binding.tvMessage.setTextColor(ContextCompat.getColor(requireActivity(), R.color.white));
            binding.tvTitle.setTextColor(ContextCompat.getColor(requireActivity(), R.color.white));
        } else {
            binding.cvDialog.setCardBackgroundColor(ContextCompat.getColor(requireActivity(), R.color.white));
            binding.tvMessage.setTextColor(ContextCompat.getColor(requireActivity(), R.color.v5_text));
            binding.tvTitle.setTextColor(ContextCompat.getColor(requireActivity(), R.color.v5_text));
        }
        binding.tvMessage.setText(message);
        // Types without a continue label hide both buttons, leaving only imgClose to dismiss. For
        // example, FAILED shows the failed icon, no title and no action buttons.
        if (dialogType == DialogType.VIEW_VOUCHER) {
            binding.tvTitle.setVisibility(View.GONE);
            binding.ivCover.setImageResource(R.drawable.icon_success);
            binding.btnCancel.setVisibility(View.GONE);
            binding.btnContinue.setText(getString(R.string.view_voucher));
        } else if (dialogType == DialogType.VOUCHER_EXPIRED) {
            binding.tvTitle.setVisibility(View.GONE);
            binding.ivCover.setImageResource(R.drawable.icon_expired);
            binding.btnCancel.setVisibility(View.GONE);
            binding.btnContinue.setVisibility(View.GONE);
        } else if (dialogType == DialogType.VOUCHER_USED) {
            binding.tvTitle.setVisibility(View.GONE);
            binding.ivCover.setImageResource(R.drawable.icon_used);
            binding.btnCancel.setVisibility(View.GONE);
            binding.btnContinue.setVisibility(View.GONE);
        } else if (dialogType == DialogType.SUCCESSFULLY) {
            binding.tvTitle.setVisibility(View.GONE);
            binding.ivCover.setImageResource(R.drawable.icon_success);
            binding.btnCancel.setVisibility(View.GONE);
            binding.btnContinue.setVisibility(View.GONE);
        } else if (dialogType == DialogType.FAILED) {
            binding.tvTitle.setVisibility(View.GONE);
            binding.ivCover.setImageResource(R.drawable.icon_failed);
            binding.btnCancel.setVisibility(View.GONE);
            binding.btnContinue.setVisibility(View.GONE);
        } else if (dialogType == DialogType.NOT_ICON_AND_SHOW_TITLE) {
            binding.tvTitle.setVisibility(View.VISIBLE);
            binding.ivCover.setVisibility(View.GONE);
            binding.btnCancel.setVisibility(View.GONE);
            binding.btnContinue.setText(getString(R.string.confirm));
        } else if (dialogType == DialogType.MOSAN_NOT_LINKED) {
            binding.tvTitle.setVisibility(View.GONE);
            binding.ivCover.setImageResource(R.drawable.ic_mosan_not_linked);
            binding.btnCancel.setVisibility(View.GONE);
            binding.btnContinue.setText(getString(R.string.choose_payment_method));
        } else {
            binding.tvTitle.setVisibility(View.GONE);
            binding.ivCover.setImageResource(R.drawable.icon_failed);
            binding.btnCancel.setText(getString(R.string.close));
            binding.btnContinue.setText(getString(R.string.text_try_again));
        }
    }

    private void event() {
        binding.btnCancel.setOnClickListener(v -> {
            this.dismiss();
            // No null check here or for continue, so a listener is required whenever these buttons
            // are visible.
            listener.onClickClose();
        });
        binding.btnContinue.setOnClickListener(v -> {
            this.dismiss();
            listener.onClickContinue();
        });
        binding.imgClose.setOnClickListener(v -> {
            this.dismiss();
            if (listener != null)
                listener.onClickClose();
        });
    }

    /**
     * Values are stored as plain fields, not in an arguments Bundle, so they exist only on this
     * instance.
     */
    public static NotificationDialog newInstance(NotifyDialogListener listener, String message, DialogType dialogType, Boolean isDarkColor) {
        NotificationDialog fragment = new NotificationDialog();
        fragment.message = message;
        fragment.dialogType = dialogType;
        fragment.listener = listener;
        fragment.isDarkColor = isDarkColor;
        return fragment;
    }
}
