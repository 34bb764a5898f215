/*
 * Feeds a RecyclerView with auto-play video items. Each row is an AutoPlayVideoHolder inflated
 * from holder_auto_play_video, and binding hands it the row's AutoPlayVideoModel and its position.
 * The detach and recycle callbacks pass their own callback name to the holder's test method. The
 * OnItemClickListener is handed to a holder only when that holder is created, so setCallBack must
 * run before rows are first laid out for holders to receive it.
 */
package com.tallaren.superapp.adapter.onmedia;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.database.model.onmedia.AutoPlayVideoModel;
import com.tallaren.superapp.holder.BaseViewHolder;
import com.tallaren.superapp.holder.onmedia.AutoPlayVideoHolder;

import java.util.ArrayList;

public class AutoPlayListVideoAdapter extends RecyclerView.Adapter {
    private ApplicationController mApplication;
    private ArrayList<AutoPlayVideoModel> listDatas;
    /**
     * Passed to the holder constructor, so each holder gets whatever value this field holds when
     * that holder is built.
     */
    private OnItemClickListener mCallBack;

    public AutoPlayListVideoAdapter(ApplicationController app, ArrayList<AutoPlayVideoModel> listDatas) {
        this.mApplication = app;
        this.listDatas = listDatas;
    }

    private AutoPlayVideoModel getItem(int position) {
        return listDatas.get(position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView shows no rows instead of failing.
        if(listDatas == null) {
            return 0;
        } else return listDatas.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // Both casts assume every holder comes from onCreateViewHolder, which only builds
        // AutoPlayVideoHolder instances.
        BaseViewHolder baseViewHolder = (BaseViewHolder)viewHolder;
        baseViewHolder.setElement(getItem(i));
        AutoPlayVideoHolder autoPlayVideoHolder = (AutoPlayVideoHolder)viewHolder;
        autoPlayVideoHolder.setPosition(i);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View convertView = LayoutInflater.from(viewGroup.getContext()).inflate(AppResources.layout.holder_auto_play_video, viewGroup, false);
        ViewGroup.LayoutParams layoutParams = convertView.getLayoutParams();
        AutoPlayVideoHolder autoPlayVideoHolder = new AutoPlayVideoHolder(convertView, mApplication, mCallBack);
        return autoPlayVideoHolder;
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        AutoPlayVideoHolder autoPlayVideoHolder = (AutoPlayVideoHolder)holder;
        autoPlayVideoHolder.test("onViewDetachedFromWindow");
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        AutoPlayVideoHolder autoPlayVideoHolder = (AutoPlayVideoHolder)holder;
        autoPlayVideoHolder.test("onViewRecycled");
    }

    public void setCallBack(OnItemClickListener callBack){
        this.mCallBack = callBack;
    }

    public interface OnItemClickListener{
        /**
         * Called by the holders: onCompleted reports a finished video at the given adapter
         * position and returns a boolean to the holder, and onFullScreen reports a full-screen
         * request.
         */
        boolean onCompleted(int position);
        void onFullScreen();
    }

    /**
     * Swaps the backing list without any notify call, so the caller must notify the adapter for
     * the RecyclerView to redraw.
     */
    public void setListData(ArrayList<AutoPlayVideoModel> listDatas) {
        this.listDatas = listDatas;
    }
}
