/*
 * Shows game winners in a RecyclerView, one row per UserInfo with avatar, display name and prize
 * text. The adapter inflates holder_winner_gameiq rows and binds each entry through WinnerHolder.
 * The holder picks the name and avatar source by comparing the winner's number first with the
 * current account's number, then with the phone contacts. The list and click listener are held by
 * reference, and the listener is handed to a holder only when that holder is created.
 */
package com.tallaren.superapp.adapter;

import android.content.res.Resources;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tallaren.superapp.R;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.database.model.PhoneNumber;
import com.tallaren.superapp.database.model.UserInfo;
import com.tallaren.superapp.holder.BaseViewHolder;
import de.hdodenhof.circleimageview.CircleImageView;
import com.tallaren.superapp.ui.recyclerview.RecyclerClickListener;
import com.tallaren.superapp.util.Utilities;

import java.util.ArrayList;

public class GameIQWinnerAdapter extends RecyclerView.Adapter {

    private static final String TAG = "GameIQWinnerAdapter";
    /**
     * May be null or empty; getItemCount reports 0 in both cases, so onBindViewHolder is never
     * asked to index into it.
     */
    private ArrayList<UserInfo> listWinner;
    private Resources mRes;
    private ApplicationController mApp;
    /**
     * Attached only in onCreateViewHolder, so calling setListener after rows exist leaves those
     * existing holders without it.
     */
    private RecyclerClickListener listener;

    public GameIQWinnerAdapter(ArrayList<UserInfo> listWinner, ApplicationController app) {
        this.listWinner = listWinner;
        this.mApp = app;
        this.mRes = mApp.getResources();
    }
    @Override
    public int getItemCount() {
        // Null and empty both fall through to 0.
        if (listWinner != null && !listWinner.isEmpty()) {
            return listWinner.size();
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        WinnerHolder winnerHolder = (WinnerHolder) holder;
        winnerHolder.setElement(listWinner.get(position));
        winnerHolder.setViewClick(position, listWinner.get(position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mApp).inflate(R.layout.holder_winner_gameiq, parent, false);
        WinnerHolder holder = new WinnerHolder(v);
        if (listener != null) holder.setRecyclerClickListener(listener);
        return holder;
    }

    /**
     * Replaces the list reference without notifying; the caller has to call a notify method before
     * the RecyclerView rebinds rows.
     */
    public void setListWinner(ArrayList<UserInfo> listwinner) {
        this.listWinner = listwinner;
    }

    public void setListener(RecyclerClickListener listener) {
        this.listener = listener;
    }

    class WinnerHolder extends BaseViewHolder {
        @BindView(R.id.rl_viewholder)
        RelativeLayout rlViewHolder;
        @BindView(R.id.tv_name_win_gameiq)
        TextView tvName;
        @BindView(R.id.tv_prize_win_gameiq)
        TextView tvPrize;
        @BindView(R.id.iv_avatar_holder_question)
        CircleImageView imgAvatar;
        @BindView(R.id.fl_avatar)
        FrameLayout flAvatar;
        @BindView(R.id.tv_text_avatar)
        TextView tvAvatar;

        public WinnerHolder(View convertView) {
            super(convertView);
            ButterKnife.bind(this, convertView);
        }

        @Override
        public void setElement(Object obj) {
            setViewHolderContent((UserInfo) obj);
        }

        /**
         * Picks one of three sources. The user's own number gets the account name, the own avatar
         * and green text. A number found in contacts gets the contact's name and avatar in white.
         * Any other number uses the entry's name, or Utilities.hidenPhoneNumber of the number when
         * that name is empty, and loads the entry's avatar unless its value is "0".
         */
        private void setViewHolderContent(UserInfo entry) {
            // Pixel size handed to the avatar loaders; getDimension returns a float, truncated
            // here.
            int avatarSize = (int) mRes.getDimension(R.dimen.avatar_small_size);
            if (entry != null) {
                String name;
                String phoneNumber = entry.getMsisdn();
                String friendName = entry.getName();
                String myPhoneNumber = mApp.getReengAccountBusiness().getJidNumber();
                String myName = mApp.getReengAccountBusiness().getUserName();

                // An entry without a number returns before any view is touched, so a recycled row
                // keeps whatever it showed before.
                if (TextUtils.isEmpty(phoneNumber))
                    return;
                if (phoneNumber.equals(myPhoneNumber)) {
                    name = myName;
                    mApp.getAvatarBusiness().setMyAvatar(imgAvatar, tvAvatar, tvAvatar,
                            mApp.getReengAccountBusiness().getCurrentAccount(), null);
                    tvName.setTextColor(ContextCompat.getColor(mApp, R.color.color_iq_game_green));
                } else {
                    // Both branches set the color because holders are reused; without this a row
                    // rebound after showing the user's own entry would stay green.
                    tvName.setTextColor(ContextCompat.getColor(mApp, R.color.white));
                    PhoneNumber phone = mApp.getContactBusiness().getPhoneNumberFromNumber(phoneNumber);
                    if (phone != null) {
                        // thiet lap anh avatar
                        name = phone.getName();
                        mApp.getAvatarBusiness().setPhoneNumberAvatar(imgAvatar, tvAvatar, phone, avatarSize);
                    } else {
                        if (TextUtils.isEmpty(friendName))
                            friendName = Utilities.hidenPhoneNumber(phoneNumber);
                        name = friendName;
                        // An avatar value of "0" skips building a URL and shows the default
                        // drawable.
                        if (!"0".equals(entry.getAvatar())) {
                            // download & set avatar
                            String friendAvatarUrl = mApp.getAvatarBusiness().getAvatarUrl(entry.getAvatar(), phoneNumber, avatarSize);
                            mApp.getAvatarBusiness().setAvatarOnMedia(imgAvatar, tvAvatar, friendAvatarUrl,
                                    phoneNumber, friendName, avatarSize);
                        } else {
                            imgAvatar.setImageResource(R.drawable.ic_avatar_default);
                        }
                    }
                }
                tvName.setText(name);
                tvPrize.setText(entry.getPrize());
            } else {
                tvName.setText("");
                tvPrize.setText("");
                imgAvatar.setImageResource(R.drawable.ic_avatar_default);
            }
        }
    }
}
