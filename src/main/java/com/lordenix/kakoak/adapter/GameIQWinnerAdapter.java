/*
 * Shows a list of game winners as RecyclerView rows, each with an avatar, a display name and a
 * prize. The adapter inflates one row layout per holder and gives the click listener to holders
 * created after it was set. On bind it passes the UserInfo at that position to the holder. The
 * holder chooses the name and avatar source by whether the winner is the signed-in account, a
 * saved contact or neither, using the account manager, chat manager and group store reached
 * through the application context.
 */
package com.lordenix.kakoak.adapter;

import android.content.res.Resources;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lordenix.kakoak.app.ApplicationController;
import com.lordenix.kakoak.database.model.ContactModel;
import com.lordenix.kakoak.database.model.UserInfo;
import com.lordenix.kakoak.holder.BaseViewHolder;
import com.lordenix.kakoak.ui.imageview.CircleImageView;
import com.lordenix.kakoak.ui.recyclerview.ItemClickListener;
import com.lordenix.kakoak.util.ListUtils;
import com.tallaren.superapp.R;

import java.util.ArrayList;

public class GameIQWinnerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final String TAG = GameIQWinnerAdapter.class.getSimpleName();

    /**
     * May be null, in which case getItemCount reports 0 rows and nothing is bound.
     */
    private ArrayList<UserInfo> winners;
    private ItemClickListener itemClickListener;

    private ApplicationController context;
    private Resources resources;

    public GameIQWinnerAdapter(ArrayList<UserInfo> winners, ApplicationController context) {
        this.winners = winners;
        this.context = context;
        resources = context.getResources();
    }

    /**
     * Only holders created after this call receive the listener, because it is copied into each
     * holder in onCreateViewHolder.
     */
    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Only swaps the list reference; this method sends no change notification to the RecyclerView.
     */
    public void setWinners(ArrayList<UserInfo> winners) {
        this.winners = winners;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.holder_winner_gameiq, parent, false);
        WinnerHolder holder = new WinnerHolder(view);
        if (itemClickListener != null) {
            holder.setOnItemClickListener(itemClickListener);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        WinnerHolder itemHolder = (WinnerHolder) holder;
        // The same UserInfo goes both to bind, which fills the views, and to setData together with
        // its position.
        itemHolder.bind(winners.get(position));
        itemHolder.setData(position, winners.get(position));
    }

    @Override
    public int getItemCount() {
        return winners != null && !winners.isEmpty() ? winners.size() : 0;
    }

    class WinnerHolder extends BaseViewHolder{
        @BindView(R.id.imgAvatar) CircleImageView imgAvatar;
        @BindView(R.id.tvAvatar) TextView tvAvatar;
        @BindView(R.id.flAvatar) FrameLayout flAvatar;
        @BindView(R.id.tvName) TextView tvName;
        @BindView(R.id.tvPrize) TextView tvPrize;
        @BindView(R.id.rlViewHolder) RelativeLayout rlViewHolder;

        public WinnerHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
        }

        @Override
        public void bind(Object object) {
            bindWinner((UserInfo) object);
        }

        private void bindWinner(UserInfo user) {
            // Read on every bind and passed to the contact and stranger avatar loaders as the
            // target size.
            int avaSize = (int) resources.getDimension(R.dimen.avatar_small_size);
            if (user != null) {
                String jid = user.getMsisdn();
                String name = user.getName();
                String myJid = context.getAccountManager().getJid();
                String displayName = context.getAccountManager().getUserName();
                // A winner without a number sets no views here, so the row keeps whatever the
                // holder showed from an earlier bind.
                if (TextUtils.isEmpty(jid)) {
                    return;
                }
                // For the signed-in user the row shows the account's own avatar and user name,
                // with the name coloured green; every other winner gets a white name.
                if (jid.equals(myJid)) {
                    context.getGroupStore().setMyAvatar(imgAvatar, tvAvatar,
                            tvAvatar, context.getAccountManager().getCurrentUser(),
                            null);
                    tvName.setTextColor(ContextCompat.getColor(context,R.color.color_iq_game_green));
                } else {
                    tvName.setTextColor(ContextCompat.getColor(context,com.brirodor.R.color.white));
                    // A saved phone contact takes priority: its stored name replaces the server
                    // name, and its avatar is loaded from the contact.
                    ContactModel contact = context.getChatManager().getContactByNumber(jid);
                    if (contact != null) {
                        String phoneName = contact.getName();
                        displayName = phoneName;
                        context.getGroupStore().setContactAvatar(imgAvatar, tvAvatar, contact, avaSize);
                    } else {
                        // Unknown numbers use the server-side name, or the formatted number when
                        // that name is empty; for example, a user with no name is shown as the
                        // formatted msisdn.
                        displayName = TextUtils.isEmpty(name) ? ListUtils.formatPhoneNumber(jid) : name;
                        // "0" means the user has no avatar
                        if (!"0".equals(user.getAvatar())) {
                            String mUrl = context.getGroupStore().getAvatarUrl(user.getAvatar(), jid, avaSize);
                            context.getGroupStore().setStrangerAvatar(imgAvatar, tvAvatar, mUrl, jid, displayName, avaSize);
                        } else {
                            imgAvatar.setImageResource(R.drawable.ic_avatar_default);
                        }
                    }
                }
                tvName.setText(displayName);
                tvPrize.setText(user.getPrize());
            } else {
                // A null user clears the name and prize and shows the default avatar, so a
                // recycled row shows no earlier content.
                tvName.setText("");
                tvPrize.setText("");
                imgAvatar.setImageResource(R.drawable.ic_avatar_default);
            }
        }
    }
}
