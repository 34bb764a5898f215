/*
 * Shows a music result as two stacked sections, a grid of music videos and a linear song list,
 * each with its own adapter and item list. bind fills both from a MusicGroup with at most five
 * entries each and hides any section, title and "see all" link that has no entries. The middle
 * divider is shown only when both lists are visible. Taps on the two section headers go to
 * separate "more" callbacks when the listener implements MoreClickCallback.
 */
package com.lordenix.kakoak.module.search.holder;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lordenix.kakoak.adapter.RecyclerViewHelper;
import com.lordenix.kakoak.module.search.adapter.SearchResultAdapter2;
import com.lordenix.kakoak.module.search.callback.SearchCallbacks;
import com.lordenix.kakoak.module.search.results.MusicGroup;
import com.lordenix.kakoak.util.ListUtils;
import com.tallaren.superapp.R;

import java.util.ArrayList;

public class BoxMusicHolder extends RecyclerViewHelper.BaseViewHolder {
    @BindView(R.id.line)
    View line;
    @BindView(R.id.line_middle)
    View lineMiddle;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_song_title)
    TextView tvTitleSong;
    @BindView(R.id.recycler_mv)
    RecyclerView recyclerMV;
    @BindView(R.id.recycler_song)
    RecyclerView recyclerSong;

    @BindView(R.id.tv_see_all)
    TextView tvSeeAll;
    @BindView(R.id.tv_see_all_song)
    TextView tvSeeAllSong;

    private SearchResultAdapter2 mvAdapter;
    /**
     * Backing list for mvAdapter, refilled in place on every bind.
     */
    private ArrayList<Object> mvItems;
    private SearchResultAdapter2 songAdapter;
    /**
     * Backing list for songAdapter, refilled in place on every bind.
     */
    private ArrayList<Object> songItems;
    private SearchCallbacks.SearchItemListener listener;

    public BoxMusicHolder(View itemView, Activity activity, SearchCallbacks.SearchItemListener listener, int type) {
        super(itemView);
        this.listener = listener;

        mvItems = new ArrayList<>();
        mvAdapter = new SearchResultAdapter2(activity, mvItems);
        mvAdapter.setType(type);
        mvAdapter.setListener(listener);
        // Both adapters get the same type and listener; only the layout differs, a grid for videos
        // and a linear list for songs.
        RecyclerViewHelper.setupGridLayout(activity, recyclerMV, null, mvAdapter, true);

        songItems = new ArrayList<>();
        songAdapter = new SearchResultAdapter2(activity, songItems);
        songAdapter.setType(type);
        songAdapter.setListener(listener);
        RecyclerViewHelper.setupLinearLayout(activity, recyclerSong, null, songAdapter, true);
    }

    public void bind(Object item, int position, String query) {
        if (line != null) {
            line.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
        }
        if (item instanceof MusicGroup) {
            MusicGroup musicGroup = (MusicGroup) item;

            mvItems.clear();
            // An empty or missing video list hides the title and "see all", and the recycler is
            // hidden below because mvItems stays empty.
            if (ListUtils.isNotEmpty(musicGroup.getVideos())) {
                if (tvTitle != null) {
                    tvTitle.setVisibility(View.VISIBLE);
                    tvTitle.setText(R.string.video_mv);
                }
                int size = musicGroup.getVideos().size();
                // At most five videos are copied; e.g. 7 videos gives 5 items and shows "see all".
                mvItems.addAll(new ArrayList<>(musicGroup.getVideos().subList(0, Math.min(size, 5))));
                if (size > 5 && tvSeeAll != null) {
                    tvSeeAll.setVisibility(View.VISIBLE);
                }
            } else {
                if (tvTitle != null) {
                    tvTitle.setVisibility(View.GONE);
                }
                if (tvSeeAll != null) {
                    tvSeeAll.setVisibility(View.GONE);
                }
            }

            mvAdapter.setQuery(query);
            mvAdapter.notifyDataSetChanged();
            // Visibility follows the copied list, so a group with no videos collapses the whole
            // video section.
            if (recyclerMV != null) {
                recyclerMV.setVisibility(ListUtils.isNotEmpty(mvItems) ? View.VISIBLE : View.GONE);
            }

            songItems.clear();
            // Songs follow the same rules as videos: cap of five, "see all" above five, and the
            // section hidden when there are none.
            if (ListUtils.isNotEmpty(musicGroup.getSongs())) {
                if (tvTitleSong != null) {
                    tvTitleSong.setVisibility(View.VISIBLE);
                    tvTitleSong.setText(R.string.search_tab_music);
                }
                int size = musicGroup.getSongs().size();
                songItems.addAll(new ArrayList<>(musicGroup.getSongs().subList(0, Math.min(size, 5))));
                if (size > 5 && tvSeeAllSong != null) {
                    tvSeeAllSong.setVisibility(View.VISIBLE);
                }
            } else {
                if (tvTitleSong != null) {
                    tvTitleSong.setVisibility(View.GONE);
                }
                if (tvSeeAllSong != null) {
                    tvSeeAllSong.setVisibility(View.GONE);
                }
            }

            songAdapter.setQuery(query);
            songAdapter.notifyDataSetChanged();
            if (recyclerSong != null) {
                recyclerSong.setVisibility(ListUtils.isNotEmpty(songItems) ? View.VISIBLE : View.GONE);
            }
        }

        // The middle divider needs both recyclers visible; e.g. 7 videos and no songs leaves it
        // hidden. For a non-MusicGroup item it uses the visibility left by the previous bind.
        boolean show = recyclerMV != null && recyclerMV.getVisibility() == View.VISIBLE
                && recyclerSong != null && recyclerSong.getVisibility() == View.VISIBLE;
        if (lineMiddle != null) {
            lineMiddle.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Header taps for the video section and the song section call different MoreClickCallback
     * methods.
     */
    @OnClick(R.id.layout_title)
    public void onClickItem() {
        if (listener instanceof SearchCallbacks.MoreClickCallback) {
            ((SearchCallbacks.MoreClickCallback) listener).onMoreClick();
        }
    }

    @OnClick(R.id.layout_song_title)
    public void onClickSongItem() {
        if (listener instanceof SearchCallbacks.MoreClickCallback) {
            ((SearchCallbacks.MoreClickCallback) listener).onSongMoreClick();
        }
    }
}
