/*
 * Shows the music search section as two stacked lists built from one MusicProvisional: a
 * horizontal music-video strip and a vertical song list. Each list has its own SearchDetailAdapter
 * over a list field that the holder refills in place. bindData gives each half up to five items
 * and hides that half's title, see-all button and recycler when it has no data. The middle divider
 * appears only when both recyclers are visible. The two click methods forward the video and song
 * see-all actions to a listener that implements the music callbacks.
 */
package com.tallaren.superapp.module.search.holder;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tallaren.superapp.R_2;
import com.tallaren.superapp.adapter.BaseAdapter;
import com.tallaren.superapp.module.search.adapter.SearchDetailAdapter;
import com.tallaren.superapp.module.search.listener.SearchAllListener;
import com.tallaren.superapp.module.search.model.MusicProvisional;
import com.tallaren.superapp.util.Utilities;

import java.util.ArrayList;

public class BoxMusicHolder extends BaseAdapter.ViewHolder {
    View line, lineMiddle;
    TextView tvTitle, tvSeeAll;
    RecyclerView recyclerMV;
    private SearchAllListener.OnAdapterClick listener;
    TextView tvTitleSong, tvSeeAllSong;
    RecyclerView recyclerSong;
    /**
     * Backing list of the video adapter; it is cleared and refilled on each bind and never
     * replaced.
     */
    private ArrayList<Object> dataMV;
    private SearchDetailAdapter adapterMV;

    private ArrayList<Object> dataSong;
    private SearchDetailAdapter adapterSong;

    public BoxMusicHolder(View view, Activity activity, SearchAllListener.OnAdapterClick listener, int parentType) {
        super(view);
        this.listener = listener;
        dataMV = new ArrayList<>();
        adapterMV = new SearchDetailAdapter(activity, dataMV);
        adapterMV.setParentType(parentType);
        adapterMV.setListener(listener);
        BaseAdapter.setupHorizontalRecycler(activity, recyclerMV, null, adapterMV, true);

        dataSong = new ArrayList<>();
        adapterSong = new SearchDetailAdapter(activity, dataSong);
        adapterSong.setParentType(parentType);
        adapterSong.setListener(listener);
        // Songs scroll vertically under the horizontal video strip.
        BaseAdapter.setupVerticalRecycler(activity, recyclerSong, null, adapterSong, true);
    }

    public void bindData(Object data, int position, String keySearch) {
        // The divider is hidden when this section is first in the list.
        if (line != null)
            line.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
        if (data instanceof MusicProvisional) {
            MusicProvisional item = (MusicProvisional) data;
            dataMV.clear();
            if (Utilities.notEmpty(item.getDataMV())) {
                if (tvTitle != null) {
                    tvTitle.setVisibility(View.VISIBLE);
                    tvTitle.setText(R_2.string.video_mv);
                }
                int size = item.getDataMV().size();
                // At most five videos are shown, and see-all appears only when there are more. For
                // example, 7 videos give 5 cards plus see-all.
                dataMV.addAll(new ArrayList<>(item.getDataMV().subList(0, Math.min(size, 5))));
                if (size > 5) {
                    if (tvSeeAll != null) tvSeeAll.setVisibility(View.VISIBLE);
                }
            } else {
                if (tvTitle != null) tvTitle.setVisibility(View.GONE);
                if (tvSeeAll != null) tvSeeAll.setVisibility(View.GONE);
            }
            adapterMV.setKeySearch(keySearch);
            adapterMV.notifyDataSetChanged();
            // Recycler visibility follows the filled list, so an empty half collapses completely.
            if (recyclerMV != null)
                recyclerMV.setVisibility(Utilities.notEmpty(dataMV) ? View.VISIBLE : View.GONE);

            dataSong.clear();
            if (Utilities.notEmpty(item.getDataSong())) {
                if (tvTitleSong != null) {
                    tvTitleSong.setVisibility(View.VISIBLE);
                    tvTitleSong.setText(R_2.string.search_tab_music);
                }
                int size = item.getDataSong().size();
                // Songs use the same five-item cap as videos.
                dataSong.addAll(new ArrayList<>(item.getDataSong().subList(0, Math.min(size, 5))));
                if (size > 5) {
                    if (tvSeeAllSong != null) tvSeeAllSong.setVisibility(View.VISIBLE);
                }
            } else {
                if (tvTitleSong != null) tvTitleSong.setVisibility(View.GONE);
                if (tvSeeAllSong != null) tvSeeAllSong.setVisibility(View.GONE);
            }
            adapterSong.setKeySearch(keySearch);
            adapterSong.notifyDataSetChanged();
            if (recyclerSong != null)
                recyclerSong.setVisibility(Utilities.notEmpty(dataSong) ? View.VISIBLE : View.GONE);
        }
        // The middle divider is computed even when the data is not a MusicProvisional; in that
        // case it reflects the recycler visibility left by the previous bind.
        boolean showMiddle = ((recyclerMV != null && recyclerMV.getVisibility() == View.VISIBLE)
                && (recyclerSong != null && recyclerSong.getVisibility() == View.VISIBLE));
        if (lineMiddle != null)
            lineMiddle.setVisibility(showMiddle ? View.VISIBLE : View.GONE);

    }

    /**
     * See-all for the video strip.
     */
    public void onClickItem() {
        if (listener instanceof SearchAllListener.OnClickBoxMusic)
            ((SearchAllListener.OnClickBoxMusic) listener).onClickMVMore();
    }

    /**
     * See-all for the song list.
     */
    public void onClickSongItem() {
        if (listener instanceof SearchAllListener.OnClickBoxMusic)
            ((SearchAllListener.OnClickBoxMusic) listener).onClickMusicMore();
    }
}
