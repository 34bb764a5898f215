/*
 * Lists game entries, each with a thumbnail, title, description and a play button that opens the
 * entry's link through DeepLinkHelper. The caller supplies the entries with setListGame. Every row
 * inflates the same layout, and the inner holder fills it in setElement, using the activity held
 * by the adapter to open links. setListGame does not call any notify method, so the caller has to
 * trigger the refresh itself.
 */
package com.tallaren.superapp.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.activity.BaseSlidingFragmentActivity;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.database.model.GameHTML5Info;
import com.tallaren.superapp.helper.DeepLinkHelper;
import com.tallaren.superapp.holder.BaseViewHolder;
import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class ListGameAdapter extends RecyclerView.Adapter {

    private static final String TAg = "ListGameAdapter";
    /**
     * Starts empty so getItemCount reports 0 before setListGame runs; a null passed later is also
     * counted as 0 rows.
     */
    private ArrayList<GameHTML5Info> listGame = new ArrayList<>();
    private ApplicationController mApp;
    private BaseSlidingFragmentActivity mActivity;
    private LayoutInflater inflater;

    public ListGameAdapter(BaseSlidingFragmentActivity activity) {
        mActivity = activity;
        // The application instance feeds both the inflater and the avatar business used when each
        // row is bound.
        mApp = (ApplicationController) activity.getApplication();
        inflater = (LayoutInflater) LayoutInflater.from(mApp);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(AppResources.layout.holder_row_game_title, parent, false);
        // There is only one view type, so viewType is ignored and every row is a
        // ListGameViewHolder.
        RecyclerView.ViewHolder viewHolder = new ListGameViewHolder(mApp, view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ListGameViewHolder gameViewHolder = (ListGameViewHolder) holder;
        gameViewHolder.setElement(listGame.get(position));
    }

    @Override
    public int getItemCount() {
        return (listGame == null) ? 0 : listGame.size();
    }

    public void setListGame(ArrayList<GameHTML5Info> listGame) {
        // The list is kept by reference rather than copied here, and no notify call is made.
        this.listGame = listGame;
    }

    private class ListGameViewHolder extends BaseViewHolder {
        private Context mContext;
        private CircleImageView mImgGame;
        private TextView mTvwTitle;
        private TextView mTvwDes;
        private TextView mTvwPlay;
        private GameHTML5Info mEntry;

        public ListGameViewHolder(Context context, View convertView) {
            super(convertView);
            mContext = context;
            mImgGame = convertView.findViewById(AppResources.id.img_game_thumb);
            mTvwTitle = convertView.findViewById(AppResources.id.tvw_title_game);
            mTvwDes = convertView.findViewById(AppResources.id.tvw_des_game);
            mTvwPlay = convertView.findViewById(AppResources.id.tvw_play_game);
        }

        @Override
        public void setElement(Object obj) {
            // Kept in a field so the play click listener reads the link of the entry most recently
            // bound to this recycled row, not one captured when the listener was first set.
            mEntry = (GameHTML5Info) obj;
            ApplicationController app = (ApplicationController) mContext.getApplicationContext();
            app.getResources().getDimension(AppResources.dimen.size_image_intro_group);
            mTvwTitle.setText(mEntry.getTitleGame());
            mTvwDes.setText(mEntry.getDesGame());
            // An empty thumb shows the default drawable and clears any Glide request on the view,
            // so a recycled row does not receive a late image meant for its previous entry.
            if (TextUtils.isEmpty(mEntry.getThumb())) {
                mImgGame.setImageResource(AppResources.drawable.ic_accumulate_default);
                Glide.with(ApplicationController.self()).clear(mImgGame);
            } else {
                Glide.with(app).
                        load(mEntry.getThumb()).
                        into(mImgGame);
            }
            mTvwPlay.setOnClickListener(v -> {
                String mLink = mEntry.getLink();
                DeepLinkHelper.getInstance().openSchemaLink(mActivity, mLink);
            });
            // This runs after either branch above, so the avatar business always gets the thumb
            // value for the image view, with 0 as its last argument, even when the thumb is empty.
            mApp.getAvatarBusiness().setOfficialThreadAvatar(mImgGame, mEntry.getThumb(), 0);
        }
    }
}
