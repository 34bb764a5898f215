/*
 * Supplies pages for a movie-detail ViewPager2. A series gets an episodes page followed by a
 * related-movies page, and any other movie gets a single related-movies page. The series flag is
 * read from getIsSeri on every call, so getItemCount and createFragment agree as long as the
 * movie's flag does not change.
 */
package com.tallaren.superapp.newui.adapter.movie;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.tallaren.superapp.newui.fragment.movie.EppisodeMovieFragment;
import com.tallaren.superapp.newui.fragment.movie.RelatedMovieFragment;
import com.tallaren.superapp.newui.model.MovieMainHome;

import java.util.ArrayList;

public class MovieDetailPagerAdapter extends FragmentStateAdapter {
    private ArrayList<MovieMainHome> listRelatedMovie;
    private MovieMainHome movie;
    /**
     * Null until setEpisodeAdapter is called; createFragment passes whatever it holds at that
     * moment to the episodes page, so it should be set before page 0 is created.
     */
    private EpisodeSimpleAdapter episodeAdapter;

    public MovieDetailPagerAdapter(@NonNull FragmentActivity fragmentActivity,
                                   MovieMainHome movie) {
        super(fragmentActivity);
        this.movie = movie;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Position 0 depends on the flag: getIsSeri() 1 gives the episodes page and 0 gives
        // related movies. Position 1 is reached only for a series, where getItemCount is 2.
        switch (position) {
            case 0:
                if (movie.getIsSeri() == 1) {
                    return EppisodeMovieFragment.newInstance(movie, this.episodeAdapter);
                } else {
                    return RelatedMovieFragment.newInstance(movie);
                }

            case 1:
                return RelatedMovieFragment.newInstance(movie);

        }

        return null;
    }

    @Override
    public int getItemCount() {
        if (movie.getIsSeri() == 1) {
            return 2;
        }
        return 1;
    }

    public void setEpisodeAdapter(EpisodeSimpleAdapter simpleAdapter) {
        this.episodeAdapter = simpleAdapter;
    }
}
