/*
 * Shows a movie's episodes in a five-column grid through an adapter supplied from outside. The
 * movie and adapter live only in fields filled by newInstance or the setters, so both must be set
 * before onCreateView, which sorts the episode list and then attaches the adapter.
 */
package com.tallaren.superapp.newui.fragment.movie;

import D.a_2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;

import com.tallaren.superapp.databinding.FragmentPagerMovieDetailBinding;
import com.tallaren.superapp.newui.adapter.movie.EpisodeSimpleAdapter;
import com.tallaren.superapp.newui.base.BaseFragmentNew;
import com.tallaren.superapp.newui.model.MovieMainHome;

import java.util.Collections;

public class EppisodeMovieFragment extends BaseFragmentNew {

    private MovieMainHome movie;
    private EpisodeSimpleAdapter episodeAdapter;
    private FragmentPagerMovieDetailBinding binding;

    @Override
    public a_2 getDefaultViewModelCreationExtras() {
        return androidx.lifecycle.j_2.a(this);
    }

    public EppisodeMovieFragment() {
    }

    /**
     * Both values go straight into fields through the setters; nothing is placed in the arguments
     * Bundle.
     */
    public static EppisodeMovieFragment newInstance(MovieMainHome movie, EpisodeSimpleAdapter episodeAdapter) {
        EppisodeMovieFragment fragment = new EppisodeMovieFragment();
        fragment.setMovie(movie);
        fragment.setEpisodeAdapter(episodeAdapter);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentPagerMovieDetailBinding.inflate(inflater, container, false);
        // Sorts the list returned by getSubVideoList in place, ascending by episode, so episodes
        // 3, 1, 2 become 1, 2, 3; with no movie or an empty list nothing is sorted, and the
        // adapter is attached either way.
        if (movie != null && movie.getSubVideoList().size() > 0) {
            Collections.sort(movie.getSubVideoList(), (o1, o2) -> o1.getEpisode() - o2.getEpisode());
        }
        // A span count of 5 puts five episodes on each row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(requireContext(), 5);
        binding.rcv.setLayoutManager(gridLayoutManager);
        binding.rcv.setAdapter(episodeAdapter);
        return binding.getRoot();
    }

    public void setEpisodeAdapter(EpisodeSimpleAdapter episodeAdapter) {
        this.episodeAdapter = episodeAdapter;
    }

    public void setMovie(MovieMainHome movie) {
        this.movie = movie;
    }

    @Override
    public int getResIdView() {
        return 0;
    }

    /**
     * Writes the same binding field as onCreateView, so the later of the two calls wins.
     */
    @Override
    public c0.a_2 setViewBinding() {
        binding = FragmentPagerMovieDetailBinding.inflate(getLayoutInflater());
        return binding;
    }

    @Override
    public String getName() {
        return null;
    }
}
