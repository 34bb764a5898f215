/*
 * Lists local songs in SongHolder rows and publishes the song whose button is tapped through an
 * RxJava PublishSubject returned by getItemClickObservable. setItems stores the list through the
 * base class and then refreshes every row. Because it is a PublishSubject, a subscriber receives
 * only the taps made after it subscribes.
 */
package com.tallaren.superapp.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.database.model.LocalSongInfo;
import com.tallaren.superapp.holder.SongHolder;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;

public class UploadSongAdapter extends BaseAdapter<SongHolder, LocalSongInfo> {

    private PublishSubject<LocalSongInfo> publishSubject = PublishSubject.create();

    public Observable<LocalSongInfo> getItemClickObservable() {
        return publishSubject;
    }

    public UploadSongAdapter(Activity mCurrentActivity) {
        super(mCurrentActivity);
    }

    @Override
    public int getItemViewType(int position) {
        // All rows share one view type.
        return 1;
    }

    @Override
    public void setItems(ArrayList<LocalSongInfo> items) {
        super.setItems(items);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(SongHolder holder, int position) {
        holder.setElement(items.get(position));
    }

    @Override
    public SongHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext().getApplicationContext()).
                inflate(AppResources.layout.item_upload_music_v5, parent, false);
        SongHolder songHolder = new SongHolder(view, parent.getContext(), null);
        // The click listener is attached once per holder at creation instead of on every bind.
        view.findViewById(AppResources.id.btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The item is looked up by the holder's adapter position at tap time, so a
                // recycled holder publishes the song it currently shows.
                publishSubject.onNext((LocalSongInfo) items.get(songHolder.getAdapterPosition()));
            }
        });
        return songHolder;
    }
}
