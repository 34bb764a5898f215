/*
 * Shows hot news entries in a RecyclerView. Each row is inflated from item_news_hot, wrapped in a
 * NewsHotHolder with the context and listener, and filled by passing the NewsHotModel at its
 * position to setElement. setDatas swaps the backing list.
 */
package com.tallaren.superapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.database.model.onmedia.NewsHotModel;
import com.tallaren.superapp.holder.NewsHotHolder;

import java.util.ArrayList;

public class NewsHotAdapter extends RecyclerView.Adapter{

    private static final String TAG = "NewsHotAdapter";

    private Context mContext;
    private LayoutInflater infalter;
    private ArrayList<NewsHotModel> datas;
    private NewsHotInterface mListener;

    public NewsHotAdapter(Context context, ArrayList<NewsHotModel> datas, NewsHotInterface listener) {
        super();
        this.mContext = context;
        // The inflater is looked up once and shared by all rows.
        infalter = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.datas = datas;
        this.mListener = listener;
    }

    public Object getItem(int position) {
        return datas.get(position);
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty, giving zero rows.
        return datas == null ? 0 : datas.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((NewsHotHolder) holder).setElement(getItem(position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = infalter.inflate(AppResources.layout.item_news_hot, parent, false);
        return new NewsHotHolder(v, mContext, mListener);
    }

    public void setDatas(ArrayList<NewsHotModel> datas) {
        // Only the reference changes. getItemCount and getItem use the new list from their next
        // call.
        this.datas = datas;
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift when items move.
        return position;
    }

    /**
     * A single callback, receiving the model of the row that was acted on.
     */
    public interface NewsHotInterface{
        public void onClickItem(NewsHotModel object);
    }
}
