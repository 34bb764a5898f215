/*
 * A list row that shows a titled group of movie items in a nested RecyclerView. The constructor
 * builds one BoxContentAdapter around the holder's own list, and bindData empties and refills that
 * same list before refreshing the adapter, so the adapter never needs a new list. Taps on the
 * title or the more button send the bound model's subtab info and the row position to the
 * listener.
 */
package com.tallaren.superapp.module.movie.holder;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tallaren.superapp.adapter.BaseAdapter;
import com.tallaren.superapp.listeners.OnSingleClickListener;
import com.tallaren.superapp.module.movie.adapter.BoxContentAdapter;
import com.tallaren.superapp.module.movie.listener.TabMovieListener;
import com.tallaren.superapp.module.movie.model.MoviePagerModel;

import java.util.ArrayList;

public class BoxContentHolder extends BaseAdapter.ViewHolder {
    private BoxContentAdapter adapter;
    private MoviePagerModel data;
    RecyclerView recyclerView;
    TextView tvTitle;
    View btnMore;
    /**
     * The adapter holds this exact instance through setItems, so bindData must change its contents
     * rather than replace it, or the adapter would keep showing stale items.
     */
    private ArrayList<Object> list = new ArrayList<>();

    public BoxContentHolder(View itemView, Activity activity, TabMovieListener.OnAdapterClick listener, int viewType) {
        super(itemView);
        this.adapter = new BoxContentAdapter(activity);
        this.adapter.setListener(listener);
        adapter.setItems(list);
        // view type 5 shows the box content as a horizontal list
        if (5 == viewType) {
            BaseAdapter.setupHorizontalRecycler(activity, recyclerView, null, adapter, true);
        } else {
            BaseAdapter.setupVerticalRecycler(activity, recyclerView, null, adapter, true);
        }
        // The title and the more button raise the same event; taps before the first bind, or after
        // binding a non-MoviePagerModel, do nothing because data is null.
        if (tvTitle != null) tvTitle.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                if (data == null || listener == null) return;
                // The position is read at tap time, so it follows the row if it has moved;
                // RecyclerView returns NO_POSITION while the row is being removed.
                listener.onClickTitleBox(data.getSubtabInfo(), getAdapterPosition());
            }
        });
        if (btnMore != null) btnMore.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                if (data == null || listener == null) return;
                listener.onClickTitleBox(data.getSubtabInfo(), getAdapterPosition());
            }
        });
    }

    @Override
    public void bindData(Object object, int position) {
        if (list == null) list = new ArrayList<>();
        else list.clear();
        // Any other object clears data and leaves the nested list empty, while the title keeps its
        // previous text.
        if (object instanceof MoviePagerModel) {
            data = (MoviePagerModel) object;
            list.addAll(data.getList());
            if (tvTitle != null) tvTitle.setText(data.getTitle());
        } else {
            data = null;
        }
        // The contents were replaced wholesale, so every nested item is redrawn.
        if (adapter != null) adapter.notifyDataSetChanged();
    }

    public RecyclerView getRecycler() {
        return recyclerView;
    }
}
