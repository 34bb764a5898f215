/*
 * Shows phone-number contacts as cards, each with an avatar, name and number, and reports card
 * taps to an onUserClickTopUp listener. The list arrives only through setData, which redraws every
 * card, so the adapter shows nothing before that call. Binding draws the avatar from the stored
 * contact that matches each entry's number. The text comes from the entry itself.
 */
package com.tallaren.superapp.adapter.mosan;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.tallaren.superapp.R;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.base.interfaces.AbsInterface;
import com.tallaren.superapp.database.model.PhoneNumber;

import java.util.List;

/**
 * Suppresses the lint check on using the bind position, which the click handler below captures.
 */
@SuppressLint("RecyclerView")
public class UserTopUpAdapter extends RecyclerView.Adapter {

    /**
     * Held by reference from setData and null until then, which getItemCount treats as zero rows.
     */
    private List<PhoneNumber> userList;
    private AbsInterface.onUserClickTopUp listener;

    public UserTopUpAdapter(AbsInterface.onUserClickTopUp mListener) {
        listener = mListener;
    }

    @Override
    public UserTopUpViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_contact_top_up, parent, false);

        return new UserTopUpViewHolder(view);
    }

    @Override
    public int getItemCount() {

        return userList != null ? userList.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // Called by the framework through the raw Adapter type; casts and delegates to the typed
        // overload.
        onBindViewHolder((UserTopUpViewHolder) holder, position);
    }

    public void setData(List<PhoneNumber> userList) {
        this.userList = userList;
        this.notifyDataSetChanged();
    }

    public void onBindViewHolder(@NonNull UserTopUpViewHolder holder, final int position) {

        final PhoneNumber user = userList.get(position);

        // Null entries get no text, avatar or click handler.
        if (user == null) {
            return;
        }

        PhoneNumber contact = ApplicationController.self().getContactBusiness()
                .getPhoneNumberFromNumber(user.getJidNumber());

        ApplicationController.self().getAvatarBusiness().setPhoneNumberAvatar(holder.imgUser
                , holder.hiddenName, contact, 70);

        holder.txtName.setText(user.getName());
        holder.txtPhone.setText(user.getJidNumber());
        // Hidden after the avatar call, so any text that call puts in this view is never shown on
        // the card.
        holder.hiddenName.setVisibility(View.GONE);

        holder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the position and entry captured at bind time.
                listener.onUserTopUpClick(position, user);
            }
        });
    }

    public class UserTopUpViewHolder extends RecyclerView.ViewHolder {

        private ImageView imgUser;
        private TextView txtName, txtPhone, hiddenName;
        private CardView cardView;

        public UserTopUpViewHolder(View itemView) {
            super(itemView);

            cardView = itemView.findViewById(R.id.card_view_top_up_user);
            imgUser = itemView.findViewById(R.id.img_user_top_up);
            txtName = itemView.findViewById(R.id.tv_user_top_up);
            txtPhone = itemView.findViewById(R.id.tv_phone_top_up);
            hiddenName = itemView.findViewById(R.id.hidden);
        }
    }
}
