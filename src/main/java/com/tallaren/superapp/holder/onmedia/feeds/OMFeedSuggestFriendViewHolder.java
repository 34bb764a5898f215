/*
 * Shows a horizontal row of suggested friends inside a feed item. The constructor builds the list
 * once. A SuggestFriendAdapter is wrapped in a HeaderAndFooterRecyclerViewAdapter, whose header is
 * a blank spacer. Each setElement call then passes the model's friend list and the holder's
 * listener to the inner adapter, refreshes it, and sets the title.
 */
package com.tallaren.superapp.holder.onmedia.feeds;

import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tallaren.superapp.R_2;
import com.tallaren.superapp.adapter.onmedia.SuggestFriendAdapter;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.database.model.onmedia.FeedModelOnMedia;
import com.tallaren.superapp.ui.recyclerview.headerfooter.HeaderAndFooterRecyclerViewAdapter;

public class OMFeedSuggestFriendViewHolder extends OMFeedBaseViewHolder {
    private static final String TAG = "OMFeedSuggestFriendViewHolder";
    private ApplicationController mApp;
    private Resources mRes;
    private HeaderAndFooterRecyclerViewAdapter mHeaderAndFooterRecyclerViewAdapter;
    private RecyclerView mRecyclerViewSuggestFriend;
    private SuggestFriendAdapter suggestFriendAdapter;
    private AppCompatTextView mTvwTitle;

    public OMFeedSuggestFriendViewHolder(View itemView, final ApplicationController self) {
        super(itemView, self);
        mApp = self;
        mRes = mApp.getResources();

        mRecyclerViewSuggestFriend = (RecyclerView) itemView.
                findViewById(R_2.id.scroll_list_friend);
        // Horizontal layout, not reversed, so friends scroll sideways from the start edge.
        mRecyclerViewSuggestFriend.setLayoutManager(new LinearLayoutManager(mApp, RecyclerView.HORIZONTAL, false));
        suggestFriendAdapter = new SuggestFriendAdapter(mApp);
        mHeaderAndFooterRecyclerViewAdapter = new HeaderAndFooterRecyclerViewAdapter(suggestFriendAdapter);
        mRecyclerViewSuggestFriend.setAdapter(mHeaderAndFooterRecyclerViewAdapter);
        // An empty view sized to the 16 margin dimension, used as the header, so it offsets the
        // first friend from the list's start edge.
        LinearLayout decorView = new LinearLayout(mApp);
        int m = mApp.getResources().getDimensionPixelOffset(R_2.dimen.margin_more_content_16);
        decorView.setLayoutParams(new LinearLayout.LayoutParams(m, m));
        mHeaderAndFooterRecyclerViewAdapter.addHeaderView(decorView);
        mTvwTitle = (AppCompatTextView) itemView.findViewById(R_2.id.tvw_title_suggest_friend);
    }

    @Override
    public void setElement(Object obj) {
        FeedModelOnMedia feedModelOnMedia = (FeedModelOnMedia) obj;
        suggestFriendAdapter.setListUserInfo(feedModelOnMedia.getListSuggestFriend());
        // Sets the listener again on each bind, so the adapter always uses the listener the base
        // holder returns at that moment.
        suggestFriendAdapter.setListener(getOnMediaHolderListener());
        suggestFriendAdapter.notifyDataSetChanged();
        // Uses the model's status text as the title and falls back to the default suggest-friend
        // string when it is empty.
        if (TextUtils.isEmpty(feedModelOnMedia.getUserStatus())) {
            mTvwTitle.setText(mRes.getString(R_2.string.title_suggest_friend));
        } else {
            mTvwTitle.setText(feedModelOnMedia.getUserStatus());
        }
    }
}
