/*
 * Shows an episode list as a five-column grid inside the film screen. The host hands in an
 * EpisodeAdapter through setEpisodeAdapter, and onActivityCreated later configures the
 * RecyclerView with it. The setter must therefore run before the activity-created callback, or the
 * grid stays unbound.
 */
package com.tallaren.superapp.v5.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.tallaren.superapp.R;
import com.tallaren.superapp.adapter.BaseAdapter;
import com.tallaren.superapp.adapter.EpisodeAdapter;
import com.tallaren.superapp.model.tab_video.Video;
import com.tallaren.superapp.ui.tabvideo.BaseFragment;

public class FilmEpisodesFragment extends BaseFragment {
    RecyclerView recyclerView;
    private EpisodeAdapter episodeAdapter;

    public static FilmEpisodesFragment newInstance(Video video) {
        Bundle args = new Bundle();

        FilmEpisodesFragment fragment = new FilmEpisodesFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // With no adapter set, the whole setup is skipped and the RecyclerView is left as
        // inflated.
        if (episodeAdapter != null) {
            BaseAdapter.setupGridRecycler(getActivity(), recyclerView, null, episodeAdapter, 5, R.dimen.v5_spacing_normal, true);
            recyclerView.setAdapter(episodeAdapter);
            episodeAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_film_episodes, container, false);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Only stores the reference, which is used when onActivityCreated next runs; it does not
     * rebind a view that is already set up.
     */
    public void setEpisodeAdapter(EpisodeAdapter episodeAdapter) {
        this.episodeAdapter = episodeAdapter;
    }
}
