/*
 * Loads movies related by category into a two-column grid and pages in more while the user
 * scrolls. onCreateView builds the list and adapter and, when a movie is set, requests page 0; its
 * success callback refills the shared list without the current movie and only then attaches the
 * endless scroll listener that calls relatedMovieLoadMore. Failures and parse errors are
 * swallowed, leaving the grid as it is.
 */
package com.tallaren.superapp.newui.fragment.movie;

import D.a_2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;

import com.google.gson.Gson;
import com.tallaren.superapp.common.api.http.HttpCallBack;
import com.tallaren.superapp.databinding.FragmentPagerMovieDetailBinding;
import com.tallaren.superapp.newui.adapter.movie.MovieMoreLikeThisAdapter;
import com.tallaren.superapp.newui.base.BaseFragmentNew;
import com.tallaren.superapp.newui.model.MovieMainHome;
import com.tallaren.superapp.newui.restful.response.MovieArrayResponse;
import com.tallaren.superapp.restful.api.HomeApi;
import com.tallaren.superapp.ui.view.load_more.OnEndlessScrollListener;

import java.util.ArrayList;

public class RelatedMovieFragment extends BaseFragmentNew {
    private MovieMoreLikeThisAdapter relatedMovieAdapter;
    private ArrayList<MovieMainHome> listRelatedMovie;
    private FragmentPagerMovieDetailBinding binding;
    private MovieMainHome movie;
    /**
     * Last page asked for by relatedMovieLoadMore; the first request passes 0 directly, so
     * load-more pages start at 1.
     */
    private int page = 0;

    public RelatedMovieFragment() {
    }


    public static RelatedMovieFragment newInstance(MovieMainHome movie) {
        RelatedMovieFragment fragment = new RelatedMovieFragment();
        fragment.setMovie(movie);
        return fragment;
    }

    @Override
    public a_2 getDefaultViewModelCreationExtras() {
        return androidx.lifecycle.j_2.a(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentPagerMovieDetailBinding.inflate(inflater, container, false);
        // The adapter is built over this very list, so later clear and addAll calls change what it
        // shows.
        listRelatedMovie = new ArrayList<>();
        relatedMovieAdapter = new MovieMoreLikeThisAdapter(listRelatedMovie, requireContext());
        GridLayoutManager gridLayoutManager = new GridLayoutManager(requireContext(), 2);
        binding.rcv.setLayoutManager(gridLayoutManager);
        binding.rcv.setAdapter(relatedMovieAdapter);
        if (movie != null) {
            callApiGetListMovie(movie.getCategoryId());
        }
        return binding.getRoot();
    }


    public void setMovie(MovieMainHome movie) {
        this.movie = movie;
    }

    public void callApiGetListMovie(int id) {
        HomeApi.getInstance().getRelatedFilms(new HttpCallBack() {
            @Override
            public void onFailure(String message) {
            }

            @Override
            public void onSuccess(String object) throws Exception {

                try {
                    MovieArrayResponse movieResponse = new Gson().fromJson(object, MovieArrayResponse.class);
                    if (movieResponse != null) {
                        // Clearing first makes a repeated first load replace the list instead of
                        // appending to it.
                        listRelatedMovie.clear();
                        // Leave the current movie out of its own related list
                        if (movieResponse.getMovieArrayList().size() > 0) {
                            // Removes only the first entry whose id matches the current movie and
                            // stops; a second match would remain.
                            for (int i = 0; i < movieResponse.getMovieArrayList().size(); i++) {
                                if (movie.getId() == movieResponse.getMovieArrayList().get(i).getId()) {
                                    movieResponse.getMovieArrayList().remove(i);
                                    break;
                                }
                            }
                        }
                        listRelatedMovie.addAll(movieResponse.getMovieArrayList());
                        relatedMovieAdapter.setData(listRelatedMovie);
                        // A one-element array lets the anonymous listener update the threshold,
                        // which starts at the filtered count, for example 4 when five came back
                        // and one was the current movie.
                        int[] size = {listRelatedMovie.size()};

                        // Attached only after a successful first load, so no load-more call can
                        // happen before page 0 has been handled.
                        binding.rcv.addOnScrollListener(new OnEndlessScrollListener(4) {
                            boolean isAbleToLoadMore = true;


                            @Override
                            public void onLoadNextPage(View view) {
                                super.onLoadNextPage(view);
                                if (isAbleToLoadMore) {
                                    relatedMovieLoadMore(id);
                                    // Compares the list size at this moment with the threshold:
                                    // while it is at least the threshold, the threshold climbs by
                                    // 5 (4, 9, 14), and once the list falls short this listener
                                    // stops loading for good.
                                    if (listRelatedMovie.size() < size[0]) {
                                        isAbleToLoadMore = false;
                                    } else {
                                        size[0] = size[0] + 5;
                                    }
                                }
                            }
                        });
                    }
                } catch (Exception ignored){
                }

            }
        }, id, 0, 5);
    }

    private void relatedMovieLoadMore(int id) {
        // The page moves forward before the request and back on failure or a parse error, so the
        // next call asks for the same page again.
        page++;
        HomeApi.getInstance().getRelatedFilms(new HttpCallBack() {
            @Override
            public void onFailure(String message) {
                page--;
            }

            @Override
            public void onSuccess(String object) throws Exception {

                try {
                    MovieArrayResponse movieResponse = new Gson().fromJson(object, MovieArrayResponse.class);
                    if (movieResponse != null && movieResponse.getMovieArrayList() != null) {
                        // Appends without filtering out the current movie and refreshes the whole
                        // adapter.
                        listRelatedMovie.addAll(movieResponse.getMovieArrayList());
                        relatedMovieAdapter.notifyDataSetChanged();
                    }

                } catch (Exception ignored) {
                    page--;
                }

            }
        }, id, page, 5);
    }

    @Override
    public int getResIdView() {
        return 0;
    }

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
