/*
 * Shows a list of contacts who accepted an invitation, one row per AcceptedContact with phone
 * number, accepted date, a status badge and an invite button. The caller owns the list passed in
 * and must register a ClickInvite through setClickInvite before any button is tapped. A tap
 * forwards the phone number and marks the contact invited. updateInvitedContact lets the caller
 * mark matching numbers invited and redraw those rows. The button's filled or outlined look is
 * chosen from isInvited each time a row is bound.
 */
package com.tallaren.superapp.newui.adapter.invitefriend;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.databinding.ItemAcceptedContactBinding;
import com.tallaren.superapp.newui.interfaces.ClickInvite;
import com.tallaren.superapp.newui.model.AcceptedContact;

import java.util.ArrayList;

public class ContactAcceptedAdapter extends RecyclerView.Adapter<ContactAcceptedAdapter.ContactAcceptedViewHolder> {

    private final Context context;
    /**
     * Held by reference, not copied, so the caller's later edits to this list only appear after a
     * notify call.
     */
    private ArrayList<AcceptedContact> mList;
    private ClickInvite clickInvite;

    public ContactAcceptedAdapter(Context context, ArrayList<AcceptedContact> mList) {
        this.context = context;
        this.mList = mList;
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public void setClickInvite(ClickInvite clickInvite) {
        this.clickInvite = clickInvite;
    }

    /**
     * Scans the whole list, so every row with a matching number is flagged and redrawn, not only
     * the first; a contact with a null phone number would throw here.
     */
    public void updateInvitedContact(String friendNumber) {
        for (AcceptedContact contact : mList) {
            if (contact.getPhoneNumber().equals(friendNumber)) {
                contact.isInvited = true;
                notifyItemChanged(mList.indexOf(contact));
            }
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(ContactAcceptedViewHolder holder, int position) {
        AcceptedContact contact = mList.get(position);
        if (contact == null) {
            return;
        }
        holder.binding.phoneNumber.setText(contact.getPhoneNumber());
        holder.binding.createdDate.setText(contact.getAcceptedDate());

        // Status 0 offers reinvite and 1 shows success; any other value sets neither view, so a
        // recycled row keeps whatever visibility it last had.
        if (contact.getStatus() == 0) {
            holder.binding.tvSuccess.setVisibility(View.GONE);
            holder.binding.reinvite.setVisibility(View.VISIBLE);
        } else if (contact.getStatus() == 1) {
            holder.binding.tvSuccess.setVisibility(View.VISIBLE);
            holder.binding.reinvite.setVisibility(View.GONE);
        }

        // A filled background with white text marks an invited contact; the outlined style with
        // main-colour text means not yet invited.
        if (contact.isInvited) {
            holder.binding.btnInvite.setBackgroundResource(AppResources.drawable.bg_main_color_corner_new);
            holder.binding.btnInvite.setTextColor(context.getResources().getColor(AppResources.color.white));
        } else {
            holder.binding.btnInvite.setBackgroundResource(AppResources.drawable.bg_white_border_corner_new);
            holder.binding.btnInvite.setTextColor(context.getResources().getColor(AppResources.color.main_color_new));
        }

        // The guard sends the callback at most once per contact object. The flag is set after the
        // callback, and the button's look changes only when the row is bound again.
        holder.binding.btnInvite.setOnClickListener(v -> {
            if (!contact.isInvited) {
                clickInvite.onClickInvite(contact.getPhoneNumber());
                contact.isInvited = true;
            }
        });
    }

    @Override
    public ContactAcceptedAdapter.ContactAcceptedViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemAcceptedContactBinding binding = ItemAcceptedContactBinding.inflate(LayoutInflater.from(context), parent, false);
        return new ContactAcceptedAdapter.ContactAcceptedViewHolder(binding);
    }

    public static class ContactAcceptedViewHolder extends RecyclerView.ViewHolder {


        private final ItemAcceptedContactBinding binding;

        public ContactAcceptedViewHolder(ItemAcceptedContactBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
