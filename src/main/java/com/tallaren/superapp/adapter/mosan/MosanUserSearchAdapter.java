/*
 * Lists phone-number search results, each row showing an avatar, name and number, and reports row
 * taps to an onUserSearchClick listener. The first list comes through the constructor, and filter
 * swaps in a new list and redraws all rows. Binding looks up the stored contact for each entry's
 * number to draw its avatar. The name and number text come from the list entry itself.
 */
package com.tallaren.superapp.adapter.mosan;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tallaren.superapp.R;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.base.interfaces.AbsInterface;
import com.tallaren.superapp.database.model.PhoneNumber;

import java.util.List;

public class MosanUserSearchAdapter extends RecyclerView.Adapter {

    private List<PhoneNumber> userList;
    private AbsInterface.onUserSearchClick listener;

    public MosanUserSearchAdapter(List<PhoneNumber> userList, AbsInterface.onUserSearchClick mListener) {
        this.userList = userList;
        this.listener = mListener;
    }

    /**
     * Expects the already filtered list; the adapter keeps the reference and does no matching of
     * its own.
     */
    public void filter(List<PhoneNumber> userList) {
        this.userList = userList;
        notifyDataSetChanged();
    }

    @Override
    public MosanUserViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_contact_top_up_vertical, parent, false);

        return new MosanUserViewHolder(view);
    }

    @Override
    public int getItemCount() {

        // An empty or null list shows no rows.
        return userList != null ? userList.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // Framework entry point for the raw Adapter type; casts the holder and hands off to the
        // typed overload.
        onBindViewHolder((MosanUserViewHolder) holder, position);
    }

    public void setData(List<PhoneNumber> userList) {
        this.userList = userList;
    }

    public void onBindViewHolder(@NonNull MosanUserViewHolder holder, final int position) {

        PhoneNumber user = userList.get(position);

        // A null entry is skipped: no text, avatar or click handler is set for it.
        if (user == null) {
            return;
        }

        // The avatar comes from the contact found by the entry's number, not from the entry, and
        // the hidden name view is passed to that call along with the image view.
        PhoneNumber contact = ApplicationController.self().getContactBusiness()
                .getPhoneNumberFromNumber(user.getJidNumber());

        ApplicationController.self().getAvatarBusiness().setPhoneNumberAvatar(holder.imgUser
                , holder.hiddenName, contact, 70);

        holder.txtName.setText(user.getName());
        holder.txtPhone.setText(user.getJidNumber());

        // The lambda captures the bind-time position and entry, which are what the listener
        // receives.
        holder.layout.setOnClickListener(view -> {
            listener.onUserTransferClick(position, user);
        });

    }

    public static class MosanUserViewHolder extends RecyclerView.ViewHolder {

        private ImageView imgUser;
        private TextView txtName, txtPhone, hiddenName;
        private RelativeLayout layout;

        public MosanUserViewHolder(View itemView) {
            super(itemView);

            imgUser = itemView.findViewById(R.id.img_user_top_up_vertical);
            txtName = itemView.findViewById(R.id.txt_name_user_top_up_vertical);
            txtPhone = itemView.findViewById(R.id.txt_phone_user_top_up_vertical);
            layout = itemView.findViewById(R.id.user_item_layout);
            hiddenName = itemView.findViewById(R.id.hiddenName);
        }
    }
}
