/*
 * Lists device contacts with name, number, avatar and an invite button, and supports searching by
 * phone number through Android's Filter. mListOld keeps the list given at construction and mList
 * is what the rows show. getFilter replaces mList with either that full list or a new list of
 * matches, and publishResults redraws everything. Invite taps go to the ClickInvite set by
 * setClickInvite and mark the contact invited, while updateInvitedContact flags rows by number
 * from outside. Contact objects are shared between both lists, so a flag set while a search is
 * active stays set after the search is cleared.
 */
package com.tallaren.superapp.newui.adapter.invitefriend;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.recyclerview.widget.RecyclerView;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.databinding.ItemContactBinding;
import com.tallaren.superapp.newui.interfaces.ClickInvite;
import com.tallaren.superapp.newui.model.Contact;

import java.util.ArrayList;

public class ContactAdapter extends RecyclerView.Adapter<ContactAdapter.ContactViewHolder> implements Filterable {

    private final Context context;
    private ArrayList<Contact> mList;
    private ClickInvite clickInvite;

    /**
     * Every search starts from this list, so both narrowing and widening a query give correct
     * matches.
     */
    private final ArrayList<Contact> mListOld;

    public ContactAdapter(Context context, ArrayList<Contact> mList) {
        this.context = context;
        this.mList = mList;
        this.mListOld = mList;
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public void setClickInvite(ClickInvite clickInvite) {
        this.clickInvite = clickInvite;
    }

    /**
     * Only the currently shown list is scanned, so while a search is active a number that is
     * filtered out is not flagged here.
     */
    public void updateInvitedContact(String friendNumber) {
        if (!mList.isEmpty()) {
            for (Contact contact : mList) {
                if (contact.getPhoneNumber().equals(friendNumber)) {
                    contact.isInvited = true;
                    notifyItemChanged(mList.indexOf(contact));
                }
            }
        }
    }

    @Override
    public void onBindViewHolder(ContactViewHolder holder, int position) {
        Contact contact = mList.get(position);
        if (contact == null) {
            return;
        }

        holder.binding.name.setText(contact.getName());
        holder.binding.phoneNumber.setText(contact.getPhoneNumber());
        // Contacts without a photo fall back to the default avatar, which also replaces a bitmap
        // left on a recycled row.
        if (contact.getAvatar() != null) {
            holder.binding.imgAvatar.setImageBitmap(contact.getAvatar());
        } else {
            holder.binding.imgAvatar.setImageResource(AppResources.drawable.ic_avatar_contact);
        }

        if (contact.isInvited) {
            holder.binding.btnInvite.setBackgroundResource(AppResources.drawable.bg_main_color_corner_new);
            holder.binding.btnInvite.setTextColor(context.getResources().getColor(AppResources.color.white));
        } else {
            holder.binding.btnInvite.setBackgroundResource(AppResources.drawable.bg_white_border_corner_new);
            holder.binding.btnInvite.setTextColor(context.getResources().getColor(AppResources.color.main_color_new));
        }

        // clickInvite must be set before the first tap. The guard lets each contact trigger the
        // callback once, and the button style updates on the next bind.
        holder.binding.btnInvite.setOnClickListener(v -> {
            if (!contact.isInvited) {
                clickInvite.onClickInvite(contact.getPhoneNumber());
                contact.isInvited = true;
            }
        });
    }

    @Override
    public ContactAdapter.ContactViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemContactBinding binding = ItemContactBinding.inflate(LayoutInflater.from(context), parent, false);
        return new ContactAdapter.ContactViewHolder(binding);
    }

    public static class ContactViewHolder extends RecyclerView.ViewHolder {


        private final ItemContactBinding binding;

        public ContactViewHolder(ItemContactBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                // constraint must not be null. Example: searching "098" keeps both "0981234" and
                // "1230985", since the test is a plain substring match on the number, not a prefix
                // match.
                String strSearch = constraint.toString();
                // An empty query restores the full list itself instead of building a copy.
                if (strSearch.isEmpty()) {
                    mList = mListOld;
                } else {
                    ArrayList<Contact> list = new ArrayList<>();
                    for (Contact data : mListOld) {
                        if (data.getPhoneNumber().contains(strSearch)) {
                            list.add(data);
                        }
                    }
                    mList = list;
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = mList;
                return filterResults;
            }

            @SuppressLint("NotifyDataSetChanged")
            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // values holds the list just chosen in performFiltering. The whole list is redrawn
                // because rows can be added or removed anywhere.
                mList = (ArrayList<Contact>) results.values;
                notifyDataSetChanged();
            }
        };
    }
}
