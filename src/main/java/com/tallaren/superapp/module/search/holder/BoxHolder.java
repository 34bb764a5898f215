/*
 * Shows one titled search-result section whose rows come from a nested SearchDetailAdapter, with
 * the section kind fixed by parentType when the holder is built. The constructor creates the
 * adapter over a list field it keeps, picks a vertical, two-column grid or horizontal layout for
 * that kind, and wires the delete-history and login buttons when the listener supports them.
 * bindData refills that shared list from the result model, capped at a few entries, sets the title
 * and see-all button, and tells the adapter to redraw. onClickItem forwards the see-all action to
 * the listener callback that matches parentType.
 */
package com.tallaren.superapp.module.search.holder;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tallaren.superapp.R_2;
import com.tallaren.superapp.adapter.BaseAdapter;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.module.search.adapter.SearchDetailAdapter;
import com.tallaren.superapp.module.search.listener.SearchAllListener;
import com.tallaren.superapp.module.search.model.ChatProvisional;
import com.tallaren.superapp.module.search.model.MoviesProvisional;
import com.tallaren.superapp.module.search.model.NewsProvisional;
import com.tallaren.superapp.module.search.model.SearchHistoryProvisional;
import com.tallaren.superapp.module.search.model.VideoProvisional;
import com.tallaren.superapp.util.Utilities;

import java.util.ArrayList;

public class BoxHolder extends BaseAdapter.ViewHolder {
    View line;
    View btnDelete;
    ViewGroup llAnonymous;
    TextView tvTitle;
    RecyclerView recyclerView;
    TextView tvSeeAll;
    private ApplicationController mApplication;
    /**
     * Section kind: it chooses the recycler layout in the constructor, is passed on to the
     * adapter, and selects the callback in onClickItem.
     */
    private int parentType;
    private SearchAllListener.OnAdapterClick listener;
    /**
     * Backing list handed to the adapter once in the constructor; bindData clears and refills it
     * in place, so reassigning it would leave the adapter drawing the old list.
     */
    private ArrayList<Object> data;
    private SearchDetailAdapter adapter;
    private int sizeAvatar;

    public BoxHolder(View view, Activity activity, SearchAllListener.OnAdapterClick listener, int parentType) {
        super(view);
        this.mApplication = (ApplicationController) activity.getApplication();
        this.listener = listener;
        this.parentType = parentType;
        // getDimension returns pixels as a float, and the cast truncates any fraction.
        sizeAvatar = (int) mApplication.getResources().getDimension(R_2.dimen.search_size_avatar_contact_more);

        data = new ArrayList<>();
        adapter = new SearchDetailAdapter(activity, data);
        adapter.setParentType(this.parentType);
        adapter.setListener(listener);
        // Kinds 2, 3, 5 and 9 share one vertical setup that differs from kind 1 and the default
        // only in the last argument; kind 4 is a two-column grid with normal spacing, and kind 6
        // scrolls horizontally.
        switch (this.parentType) {
            case 1:
                BaseAdapter.setupVerticalRecycler(activity, recyclerView, null, adapter, false);
                break;
            case 2:
                BaseAdapter.setupVerticalRecycler(activity, recyclerView, null, adapter, true);
                break;
            case 3:
                BaseAdapter.setupVerticalRecycler(activity, recyclerView, null, adapter, true);
                break;
            case 4:
                BaseAdapter.setupGridRecycler(activity, recyclerView, null, adapter, 2, R_2.dimen.v5_spacing_normal, true);
                break;
            case 5:
                BaseAdapter.setupVerticalRecycler(activity, recyclerView, null, adapter, true);
                break;
            case 6:
                BaseAdapter.setupHorizontalRecycler(activity, recyclerView, null, adapter, true);
                break;
            case 9:
                BaseAdapter.setupVerticalRecycler(activity, recyclerView, null, adapter, true);
                break;

            default:
                BaseAdapter.setupVerticalRecycler(activity, recyclerView, null, adapter, false);
                break;
        }
        // Both buttons are optional in the layout and are only wired when the listener implements
        // the matching sub-interface, so sections of other kinds leave them inert.
        if (btnDelete != null && listener instanceof SearchAllListener.OnClickBoxHistory) {
            btnDelete.setOnClickListener(view1 -> ((SearchAllListener.OnClickBoxHistory) listener).onClickDeleteHistorySearch());
        }
        if (llAnonymous != null && listener instanceof SearchAllListener.OnClickBoxThreadChat) {
            llAnonymous.setOnClickListener(view1 -> ((SearchAllListener.OnClickBoxThreadChat) listener).onClickLogin());
        }
    }

    @SuppressLint("SetTextI18n")
    public void bindData(Object data, int position, String keySearch) {
        // The divider is hidden above the first section so the list does not open with a line.
        if (line != null) line.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
        // The holder is recycled, so see-all is reset to hidden on every bind; each branch below
        // shows it again only when more results exist than are displayed.
        if (tvSeeAll != null) tvSeeAll.setVisibility(View.GONE);
        if (data instanceof ChatProvisional) {
            // For an anonymous login the chat rows are hidden and the login prompt is shown
            // instead.
            if (mApplication.getReengAccountBusiness().isAnonymousLogin()) {
                recyclerView.setVisibility(View.GONE);
                if (llAnonymous != null) llAnonymous.setVisibility(View.VISIBLE);
            }
            this.data.clear();
            if (tvTitle != null) tvTitle.setText(R_2.string.search_tab_chat);
            ArrayList<?> list = ((ChatProvisional) data).getListChat();
            if (Utilities.notEmpty(list)) {
                int size = list.size();
                // Only the first five chats are kept. For example, 8 results give 5 rows plus
                // see-all, while 5 results give 5 rows without it. The sublist is copied into a
                // new list before it is added.
                this.data.addAll(new ArrayList<>(list.subList(0, Math.min(size, 5))));
                // Anonymous users never get see-all, even with more than five chats.
                if (size > 5 && !mApplication.getReengAccountBusiness().isAnonymousLogin())
                    if (tvSeeAll != null) tvSeeAll.setVisibility(View.VISIBLE);
            }
            // The adapter receives the current search key before it redraws.
            adapter.setKeySearch(keySearch);
            adapter.notifyDataSetChanged();
        } else if (data instanceof VideoProvisional) {
            this.data.clear();
            VideoProvisional videoProvisional = (VideoProvisional) data;
            // A video result fills the section from either its videos or its channels, and videos
            // take priority when both are non-null. When both are null, the rows stay empty and
            // the title is left unchanged.
            if (videoProvisional.getVideos() != null) {
                if (tvTitle != null) tvTitle.setText(R_2.string.search_tab_video);
                if (Utilities.notEmpty(videoProvisional.getVideos())) {
                    int size = videoProvisional.getVideos().size();
                    this.data.addAll(new ArrayList<>(videoProvisional.getVideos().subList(0,
                            Math.min(size, 5))));
                    if (size > 5)
                        if (tvSeeAll != null) tvSeeAll.setVisibility(View.VISIBLE);
                }
            } else if (videoProvisional.getChannels() != null) {
                // The channel branch only runs when the video list is null, not when it is merely
                // empty.
                if (tvTitle != null) tvTitle.setText(R_2.string.search_tab_channel);
                if (Utilities.notEmpty(videoProvisional.getChannels())) {
                    int size = videoProvisional.getChannels().size();
                    this.data.addAll(new ArrayList<>(videoProvisional.getChannels().subList(0,
                            Math.min(size, 5))));
                    if (size > 5)
                        if (tvSeeAll != null) tvSeeAll.setVisibility(View.VISIBLE);
                }
            }
            adapter.setKeySearch(keySearch);
            adapter.notifyDataSetChanged();

        } else if (data instanceof NewsProvisional) {
            this.data.clear();
            if (tvTitle != null) tvTitle.setText(R_2.string.search_tab_news);
            NewsProvisional news = (NewsProvisional) data;
            if (Utilities.notEmpty(news.getData())) {
                int size = news.getData().size();
                this.data.addAll(new ArrayList<>(news.getData().subList(0, Math.min(size, 5))));
                if (size > 5)
                    if (tvSeeAll != null) tvSeeAll.setVisibility(View.VISIBLE);
            }
            adapter.setKeySearch(keySearch);
            adapter.notifyDataSetChanged();
        } else if (data instanceof MoviesProvisional) {
            this.data.clear();
            if (tvTitle != null) tvTitle.setText(R_2.string.search_tab_movies);
            MoviesProvisional movies = (MoviesProvisional) data;
            if (Utilities.notEmpty(movies.getData())) {
                int size = movies.getData().size();
                // Movies keep at most four entries.
                this.data.addAll(new ArrayList<>(movies.getData().subList(0, Math.min(size, 4))));
                if (size > 5)
                    if (tvSeeAll != null) tvSeeAll.setVisibility(View.VISIBLE);
            }
            adapter.setKeySearch(keySearch);
            adapter.notifyDataSetChanged();
        } else if (data instanceof SearchHistoryProvisional) {
            this.data.clear();
            if (tvTitle != null) tvTitle.setText(R_2.string.recentSearches);
            SearchHistoryProvisional history = (SearchHistoryProvisional) data;
            if (Utilities.notEmpty(history.getData())) {
                int size = history.getData().size();
                // History keeps up to ten entries and never shows see-all.
                this.data.addAll(new ArrayList<>(history.getData().subList(0, Math.min(size, 10))));
            }
            adapter.setKeySearch(keySearch);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Maps the section kind to its see-all callback, and kind 6 reports channels through the video
     * listener. Other kinds, including 9 and the default, do nothing, as does a null listener or
     * one lacking the matching interface.
     */
    public void onClickItem() {
        if (listener != null)
            switch (parentType) {
                case 1:
                    if (listener instanceof SearchAllListener.OnClickBoxThreadChat)
                        ((SearchAllListener.OnClickBoxThreadChat) listener).onClickThreadChatMore();
                    break;
                case 2:
                    if (listener instanceof SearchAllListener.OnClickBoxVideo)
                        ((SearchAllListener.OnClickBoxVideo) listener).onClickVideoMore();
                    break;
                case 3:
                    if (listener instanceof SearchAllListener.OnClickBoxNews)
                        ((SearchAllListener.OnClickBoxNews) listener).onClickNewsMore();
                    break;
                case 4:
                    if (listener instanceof SearchAllListener.OnClickBoxMovies)
                        ((SearchAllListener.OnClickBoxMovies) listener).onClickMoviesMore();
                    break;
                case 5:
                    if (listener instanceof SearchAllListener.OnClickBoxMusic)
                        ((SearchAllListener.OnClickBoxMusic) listener).onClickMusicMore();
                    break;
                case 6:
                    if (listener instanceof SearchAllListener.OnClickBoxVideo)
                        ((SearchAllListener.OnClickBoxVideo) listener).onClickChannelMore();
                    break;
            }

    }
}
