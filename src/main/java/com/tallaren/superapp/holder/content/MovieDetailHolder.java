/*
 * Fills one recycled list row for a movie or video item from any of several data shapes and
 * forwards taps on that row to an OnClickContentMovie listener. bindData stores the item and picks
 * a private binder by its runtime type; each binder sets title, description, view count, duration,
 * tag chips and cover image, and null-checks the optional views. The showPoster and cateIdSubTab
 * settings are read only inside bindData, so they must be set before it runs. The click listeners
 * attached in the constructor read the stored item when tapped, so taps before the first bind do
 * nothing.
 */
package com.tallaren.superapp.holder.content;

import android.app.Activity;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.tallaren.superapp.R_2;
import com.tallaren.superapp.adapter.BaseAdapter;
import com.tallaren.superapp.base.utils.DateTimeUtils;
import com.tallaren.superapp.base.utils.ImageBusiness;
import com.tallaren.superapp.helper.Constants;
import com.tallaren.superapp.listeners.OnClickContentMovie;
import com.tallaren.superapp.listeners.OnSingleClickListener;
import com.tallaren.superapp.model.tabMovie.Movie;
import com.tallaren.superapp.model.tabMovie.MovieWatched;
import com.tallaren.superapp.model.tab_video.Video;
import com.tallaren.superapp.module.movie.model.MoviePagerModel;
import com.tallaren.superapp.module.tab_home.model.Content;
import com.tallaren.superapp.module.tab_home.model.TabHomeModel;
import com.tallaren.superapp.ui.androidtagview.TagContainerLayout;
import com.tallaren.superapp.util.Utilities;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

public class MovieDetailHolder extends BaseAdapter.ViewHolder {
    /**
     * Taken from the activity once in the constructor and used by every binder for formatted
     * strings and the dot drawable.
     */
    private Resources res;
    /**
     * Last object passed to bindData, kept in its original wrapper form (for example a
     * TabHomeModel rather than its inner Content), because the click listeners hand exactly this
     * object back to the caller.
     */
    private Object data;

    @BindView(R_2.id.viewRoot)
    View viewRoot;
    @BindView(R_2.id.ivCover)
    ImageView ivCover;
    @Nullable @BindView(R_2.id.tvDuration)
    TextView tvDuration;
    @BindView(R_2.id.tvTitle)
    TextView tvTitle;
    @Nullable @BindView(R_2.id.tvDesc)
    TextView tvDesc;
    @Nullable @BindView(R_2.id.tvTotalView)
    TextView tvTotalView;
    @Nullable @BindView(R_2.id.btnOption) View btnOption;
    @BindView(R_2.id.tagContainerLayout) TagContainerLayout tagContainerLayout;
    @Nullable @BindView(R_2.id.progressBar) ProgressBar progressBar;
    @Nullable @BindView(R_2.id.ivLike) View ivLike;

    /**
     * Picks the image loader and image field: true loads the poster path with setPosterMovie,
     * false loads the cover path with setCoverMovie.
     */
    private boolean showPoster = false;
    /**
     * Sub-tab id checked in bindData; only the values "-5", "-7" and "-8" send a Movie to
     * bindDataLiked instead of the normal Movie binder.
     */
    private String cateIdSubTab = null;

    /**
     * Click handlers are attached here once per holder, not per bind, and stay valid across
     * recycling because they read the current data field.
     */
    public MovieDetailHolder(View itemView, Activity activity, final OnClickContentMovie listener) {
        super(itemView);
        this.res = activity.getResources();
        initListener(listener);
    }

    /**
     * The instanceof checks run in order and at most one branch binds. For a type that matches
     * none, or a wrapper whose inner object has the wrong type, data is still stored but the views
     * keep whatever the previous bind left in them.
     */
    @Override
    public void bindData(Object data, int position) {
        this.data = data;

        if (data instanceof Content) {
            bindDataHome((Content) data);
        } else if (data instanceof TabHomeModel) {
            TabHomeModel tabHomeModel = (TabHomeModel) data;
            if (tabHomeModel.getObject() instanceof com.tallaren.superapp.module.tab_home.model.Content) {
                bindDataHome((com.tallaren.superapp.module.tab_home.model.Content) tabHomeModel.getObject());
            }
        } else if (data instanceof Video) {
            bindData((Video) data);
        } else if (data instanceof Movie) {
            if (cateIdSubTab != null && (cateIdSubTab.equals("-5") || cateIdSubTab.equals("-7") || cateIdSubTab.equals("-8"))) {
                bindDataLiked((Movie) data);
            } else {
                bindData((Movie) data);
            }
        } else if (data instanceof MoviePagerModel) {
            MoviePagerModel tabHomeModel = (MoviePagerModel) data;
            if (tabHomeModel.getObject() instanceof Movie) {
                bindData((Movie) tabHomeModel.getObject());
            }
        } else if (data instanceof MovieWatched) {
            bindData((MovieWatched) data);
        }
    }

    /**
     * Binds a Video; unlike the Movie binders it never shows the duration badge, and its tag row
     * shows the group's current-video text instead of an episode count.
     */
    private void bindData(Video dataToBind) {
        if (tvTitle != null) {
            // Title falls back from the film group name to the video title, then to an empty
            // string so a recycled row never keeps an earlier title.
            if (dataToBind.getFilmGroup() != null && !TextUtils.isEmpty(dataToBind.getFilmGroup().getGroupName())) {
                tvTitle.setText(dataToBind.getFilmGroup().getGroupName());
            } else if (!TextUtils.isEmpty(dataToBind.getTitle())) {
                tvTitle.setText(dataToBind.getTitle());
            } else {
                tvTitle.setText("");
            }
        }
        // Description priority: an episode count above 1 wins, otherwise minutes if positive,
        // otherwise hidden. Example: 12 episodes and 45 minutes shows the total_episodes text with
        // 12; 1 episode and 45 minutes shows total_duration_minutes with 45; 1 episode and 0
        // minutes hides it.
        long totalEpisodes = dataToBind.getTotalEpisodes();
        // Set only when the description is visible, so the view count gets a leading dot as a
        // separator only when text precedes it; it stays false if the layout has no tvDesc.
        boolean hasMinutes = false;
        if (tvDesc != null) {
            int totalMinutes = dataToBind.getDurationMinutes();
            if (totalEpisodes > 1) {
                tvDesc.setVisibility(View.VISIBLE);
                tvDesc.setText(res.getString(R_2.string.total_episodes, totalEpisodes));
                hasMinutes = true;
            }  else if (totalMinutes <= 0) {
                tvDesc.setVisibility(View.GONE);
            } else {
                tvDesc.setVisibility(View.VISIBLE);
                tvDesc.setText(res.getString(R_2.string.total_duration_minutes, totalMinutes));
                hasMinutes = true;
            }
        }

        if (tvTotalView != null) {
            long totalView = dataToBind.getTotalView();
            if (totalView > 0) {
                tvTotalView.setVisibility(View.VISIBLE);
                // Exactly 1 view picks the singular format string; any other positive count, say
                // 3500, uses the plural one with Utilities.getTotalView(3500) as its argument.
                String show = String.format(totalView == 1 ? res.getString(R_2.string.view) : res.getString(R_2.string.video_views), Utilities.getTotalView(totalView));
                tvTotalView.setText(show);
                tvTotalView.setCompoundDrawablesRelativeWithIntrinsicBounds(hasMinutes ? res.getDrawable(R_2.drawable.ic_dot) : null, null, null, null);
            } else {
                tvTotalView.setVisibility(View.GONE);
            }
        }

        if (tvDuration != null) {
            tvDuration.setVisibility(View.GONE);
        }

        if (tagContainerLayout != null) {
            // Old chips are cleared first because the holder is reused for other items.
            tagContainerLayout.removeAllTags();
            // Text and colour lists are filled in step, one colour per label, so index i of both
            // describes the same chip passed to setTags.
            List listColor = new ArrayList<>();
            List<String> listText = new ArrayList<>();

            // hien thi tap phim đang xem
            String currentEpisode = "";
            if (dataToBind.getFilmGroup() != null) {
                currentEpisode = dataToBind.getFilmGroup().getCurrentVideo();
            }
            if (Utilities.notEmpty(currentEpisode)) {
                listText.add(currentEpisode);// [tập 2]
                listColor.add(Constants.COLOR_EPISODE);
            }

            if (dataToBind.isSubtitleFilm()) {
                listText.add(res.getString(R_2.string.subtitle));
                listColor.add(Constants.COLOR_SUBTITLE);
            }
            if (dataToBind.isNarrativeFilm()) {
                listText.add(res.getString(R_2.string.narrative));
                listColor.add(Constants.COLOR_NARRATIVE);
            }
            // With no labels the whole chip row is hidden instead of showing an empty container.
            if (listText.isEmpty()) {
                tagContainerLayout.setVisibility(View.GONE);
            } else {
                tagContainerLayout.setVisibility(View.VISIBLE);
                tagContainerLayout.setTags(listText, listColor);
            }
        }

        if (showPoster) {
            ImageBusiness.setPosterMovie(dataToBind.getPosterPath(), ivCover);
        } else {
            ImageBusiness.setCoverMovie(dataToBind.getImagePath(), ivCover);
        }
    }

    /**
     * Binds a home-tab Content. It shares the description and view-count rules with the Video
     * binder, but shows a duration badge and builds the episode chip from the chapter field.
     */
    private void bindDataHome(Content dataToBind) {
        if (tvTitle != null) {
            tvTitle.setText(dataToBind.getName());
        }
        long totalEpisodes = dataToBind.getTotalEpisodes();
        boolean hasMinutes = false;
        if (tvDesc != null) {
            int totalMinutes = dataToBind.getDurationMinutes();
            if (totalEpisodes > 1) {
                tvDesc.setVisibility(View.VISIBLE);
                tvDesc.setText(res.getString(R_2.string.total_episodes, totalEpisodes));
                hasMinutes = true;
            }  else if (totalMinutes <= 0) {
                tvDesc.setVisibility(View.GONE);
            } else {
                tvDesc.setVisibility(View.VISIBLE);
                tvDesc.setText(res.getString(R_2.string.total_duration_minutes, totalMinutes));
                hasMinutes = true;
            }
        }

        if (tvTotalView != null) {
            long totalView = dataToBind.getTotalViews();
            if (totalView > 0) {
                tvTotalView.setVisibility(View.VISIBLE);
                String show = String.format(totalView == 1 ? res.getString(R_2.string.view) : res.getString(R_2.string.video_views), Utilities.getTotalView(totalView));
                tvTotalView.setText(show);
                tvTotalView.setCompoundDrawablesRelativeWithIntrinsicBounds(hasMinutes ? res.getDrawable(R_2.drawable.ic_dot) : null, null, null, null);
            } else {
                tvTotalView.setVisibility(View.GONE);
            }
        }

        if (tvDuration != null) {
            // A non-positive duration hides the badge; a positive one is formatted by
            // DateTimeUtils.getDuration.
            int duration = dataToBind.getDurationInt();
            if (duration > 0) {
                tvDuration.setText(DateTimeUtils.getDuration(duration));
                tvDuration.setVisibility(View.VISIBLE);
            } else {
                tvDuration.setVisibility(View.GONE);
            }
        }

        if (tagContainerLayout != null) {
            tagContainerLayout.removeAllTags();
            List listColor = new ArrayList<>();
            List<String> listText = new ArrayList<>();

            // hien thi so tap phim
            if (totalEpisodes > 1 && Utilities.notEmpty(dataToBind.getChapter())) {
                if (totalEpisodes == dataToBind.getChapterInt()) {// đủ bộ full set
                    listText.add(res.getString(R_2.string.movies_full_set));
                    listColor.add(Constants.COLOR_FULL_SET);
                } else {
                    listText.add(res.getString(R_2.string.episode_movies, dataToBind.getChapter()));
                    listColor.add(Constants.COLOR_EPISODE);
                }
            }

            if (dataToBind.isSubtitleFilm()) {
                listText.add(res.getString(R_2.string.subtitle));
                listColor.add(Constants.COLOR_SUBTITLE);
            }
            if (dataToBind.isNarrativeFilm()) {
                listText.add(res.getString(R_2.string.narrative));
                listColor.add(Constants.COLOR_NARRATIVE);
            }
            if (listText.isEmpty()) {
                tagContainerLayout.setVisibility(View.GONE);
            } else {
                tagContainerLayout.setVisibility(View.VISIBLE);
                tagContainerLayout.setTags(listText, listColor);
            }
        }

        // Content has a single image field, so both modes load the same URL and differ only in
        // which ImageBusiness loader is used.
        if (showPoster) {
            ImageBusiness.setPosterMovie(dataToBind.getImage(), ivCover);
        } else {
            ImageBusiness.setCoverMovie(dataToBind.getImage(), ivCover);
        }
    }

    /**
     * Binds a Movie for the normal tabs; the episode count in the description needs isSerial as
     * well, so a non-serial movie with several episodes falls through to the minutes text.
     */
    private void bindData(Movie dataToBind) {
        if (tvTitle != null) {
            tvTitle.setText(dataToBind.getName());
        }
        int totalEpisodes = dataToBind.getTotalEpisodes();
        boolean hasMinutes = false;
        if (tvDesc != null) {
            int totalMinutes = dataToBind.getDurationMinutes();
            if (dataToBind.isSerial() && totalEpisodes > 1) {
                tvDesc.setVisibility(View.VISIBLE);
                tvDesc.setText(res.getString(R_2.string.total_episodes, totalEpisodes));
                hasMinutes = true;
            }  else if (totalMinutes <= 0) {
                tvDesc.setVisibility(View.GONE);
            } else {
                tvDesc.setVisibility(View.VISIBLE);
                tvDesc.setText(res.getString(R_2.string.total_duration_minutes, totalMinutes));
                hasMinutes = true;
            }
        }

        if (tvTotalView != null) {
            // getIsView is used as the view count here and in the liked binder.
            int totalView = dataToBind.getIsView();
            if (totalView > 0) {
                tvTotalView.setVisibility(View.VISIBLE);
                String show = String.format(totalView == 1 ? res.getString(R_2.string.view) : res.getString(R_2.string.video_views), Utilities.getTotalView(totalView));
                tvTotalView.setText(show);
                tvTotalView.setCompoundDrawablesRelativeWithIntrinsicBounds(hasMinutes ? res.getDrawable(R_2.drawable.ic_dot) : null, null, null, null);
            } else {
                tvTotalView.setVisibility(View.GONE);
            }
        }

        if (tvDuration != null) {
            int duration = dataToBind.getDurationInt();
            if (duration > 0) {
                tvDuration.setText(DateTimeUtils.getDuration(duration));
                tvDuration.setVisibility(View.VISIBLE);
            } else {
                tvDuration.setVisibility(View.GONE);
            }
        }

        if (tagContainerLayout != null) {
            tagContainerLayout.removeAllTags();
            List listColor = new ArrayList<>();
            List<String> listText = new ArrayList<>();

            // hien thi tap phim đang xem
            if (totalEpisodes > 1 && dataToBind.getCurrentEpisode() > 0) {
                if (totalEpisodes == dataToBind.getCurrentEpisode()) {// đủ bộ full set
                    listText.add(res.getString(R_2.string.movies_full_set));
                    listColor.add(Constants.COLOR_FULL_SET);
                } else {
                    listText.add(res.getString(R_2.string.episode_movies, String.valueOf(dataToBind.getCurrentEpisode())));
                    listColor.add(Constants.COLOR_EPISODE);
                }
            }

            if (dataToBind.isSubtitleFilm()) {
                listText.add(res.getString(R_2.string.subtitle));
                listColor.add(Constants.COLOR_SUBTITLE);
            }
            if (dataToBind.isNarrativeFilm()) {
                listText.add(res.getString(R_2.string.narrative));
                listColor.add(Constants.COLOR_NARRATIVE);
            }
            if (listText.isEmpty()) {
                tagContainerLayout.setVisibility(View.GONE);
            } else {
                tagContainerLayout.setVisibility(View.VISIBLE);
                tagContainerLayout.setTags(listText, listColor);
            }
        }

        if (showPoster) {
            ImageBusiness.setPosterMovie(dataToBind.getPosterPath(), ivCover);
        } else {
            ImageBusiness.setCoverMovie(dataToBind.getImagePath(), ivCover);
        }
    }

    /**
     * Binds a watch-history entry: description, view count and chips are hidden, and the duration
     * drives both the badge and the progress bar.
     */
    private void bindData(MovieWatched dataToBind) {
        if (tvTitle != null) {
            tvTitle.setText(dataToBind.getName());
        }

        if (tvDesc != null) {
            tvDesc.setVisibility(View.GONE);
        }

        if (tvTotalView != null) {
            tvTotalView.setVisibility(View.GONE);
        }

        int totalDuration = dataToBind.getDurationInt();

        if (tvDuration != null) {
            if (totalDuration > 0) {
                tvDuration.setText(DateTimeUtils.getDuration(totalDuration));
                tvDuration.setVisibility(View.VISIBLE);
            } else {
                tvDuration.setVisibility(View.GONE);
            }
        }

        if (progressBar != null) {
            // The bar's maximum is the duration and its progress the seek position, both from the
            // same item. Example: duration 3600 and seek 900 fills a quarter of the bar. A
            // duration of 0 hides the bar.
            if (totalDuration > 0) {
                progressBar.setMax(totalDuration);
                progressBar.setProgress(dataToBind.getTimeSeekInt());
                progressBar.setVisibility(View.VISIBLE);
            } else {
                progressBar.setVisibility(View.GONE);
            }
        }

        if (tagContainerLayout != null) {
            // Chips are hidden but not removed; the next binder that shows them calls
            // removeAllTags first.
            tagContainerLayout.setVisibility(View.GONE);
        }

        if (showPoster) {
            ImageBusiness.setPosterMovie(dataToBind.getPosterPath(), ivCover);
        } else {
            ImageBusiness.setCoverMovie(dataToBind.getImagePath(), ivCover);
        }
    }

    /**
     * Liked-list variant of the Movie binder: the description shows only the episode count for
     * serials and is hidden otherwise, with no minutes fallback, so the view count then has no
     * leading dot.
     */
    private void bindDataLiked(Movie dataToBind) {
        if (tvTitle != null) {
            tvTitle.setText(dataToBind.getName());
        }
        int totalEpisodes = dataToBind.getTotalEpisodes();
        boolean hasMinutes = false;
        if (tvDesc != null) {
            if (dataToBind.isSerial() && totalEpisodes > 1) {
                tvDesc.setVisibility(View.VISIBLE);
                tvDesc.setText(res.getString(R_2.string.total_episodes, totalEpisodes));
                hasMinutes = true;
            }  else {
                tvDesc.setVisibility(View.GONE);
            }
        }

        if (tvTotalView != null) {
            int totalView = dataToBind.getIsView();
            if (totalView > 0) {
                tvTotalView.setVisibility(View.VISIBLE);
                String show = String.format(totalView == 1 ? res.getString(R_2.string.view) : res.getString(R_2.string.video_views), Utilities.getTotalView(totalView));
                tvTotalView.setText(show);
                tvTotalView.setCompoundDrawablesRelativeWithIntrinsicBounds(hasMinutes ? res.getDrawable(R_2.drawable.ic_dot) : null, null, null, null);
            } else {
                tvTotalView.setVisibility(View.GONE);
            }
        }

        if (tvDuration != null) {
            int duration = dataToBind.getDurationInt();
            if (duration > 0) {
                tvDuration.setText(DateTimeUtils.getDuration(duration));
                tvDuration.setVisibility(View.VISIBLE);
            } else {
                tvDuration.setVisibility(View.GONE);
            }
        }

        if (tagContainerLayout != null) {
            tagContainerLayout.removeAllTags();
            List listColor = new ArrayList<>();
            List<String> listText = new ArrayList<>();

            // hien thi tap phim đang xem
            if (totalEpisodes > 1 && dataToBind.getCurrentEpisode() > 0) {
                if (totalEpisodes == dataToBind.getCurrentEpisode()) {// đủ bộ full set
                    listText.add(res.getString(R_2.string.movies_full_set));
                    listColor.add(Constants.COLOR_FULL_SET);
                } else {
                    listText.add(res.getString(R_2.string.episode_movies, String.valueOf(dataToBind.getCurrentEpisode())));
                    listColor.add(Constants.COLOR_EPISODE);
                }
            }

            if (dataToBind.isSubtitleFilm()) {
                listText.add(res.getString(R_2.string.subtitle));
                listColor.add(Constants.COLOR_SUBTITLE);
            }
            if (dataToBind.isNarrativeFilm()) {
                listText.add(res.getString(R_2.string.narrative));
                listColor.add(Constants.COLOR_NARRATIVE);
            }
            if (listText.isEmpty()) {
                tagContainerLayout.setVisibility(View.GONE);
            } else {
                tagContainerLayout.setVisibility(View.VISIBLE);
                tagContainerLayout.setTags(listText, listColor);
            }
        }

        if (showPoster) {
            ImageBusiness.setPosterMovie(dataToBind.getPosterPath(), ivCover);
        } else {
            ImageBusiness.setCoverMovie(dataToBind.getImagePath(), ivCover);
        }
    }

    /**
     * All three handlers use OnSingleClickListener and the same null guard; each targets a
     * different listener callback (item, more options, like).
     */
    private void initListener(final OnClickContentMovie listener) {
        if (viewRoot != null) {
            viewRoot.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View view) {
                    if (data != null && listener != null) {
                        // The position is read at click time from the adapter rather than taken
                        // from the bindData argument, so it reflects any later moves in the list.
                        listener.onClickMovieItem(data, getAdapterPosition());
                    }
                }
            });
        }

        if (btnOption != null) {
            btnOption.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View view) {
                    if (data != null && listener != null) {
                        listener.onClickMoreMovieItem(data, getAdapterPosition());
                    }
                }
            });
        }

        if (ivLike != null) {
            ivLike.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    if (data != null && listener != null) {
                        listener.onClickLikeMovieItem(data, getAdapterPosition());
                    }
                }
            });
        }
    }

    /**
     * Returns this so it can be chained after construction; setting it after bindData has run does
     * not rebind the row.
     */
    public MovieDetailHolder setCateIdSubTab(String cateIdSubTab) {
        this.cateIdSubTab = cateIdSubTab;
        return this;
    }

    /**
     * Chainable like setCateIdSubTab and also read only during the next bindData call.
     */
    public MovieDetailHolder setShowPoster(boolean showPoster) {
        this.showPoster = showPoster;
        return this;
    }

    /**
     * Same as the three-argument constructor, plus an optional fixed row width.
     */
    public MovieDetailHolder(View itemView, Activity activity, final OnClickContentMovie listener, int width) {
        super(itemView);
        this.res = activity.getResources();
        initListener(listener);
        // A width of 0 or less keeps the width from the layout; a positive value overrides the
        // root view's width in pixels and requests a new layout pass.
        if (width > 0) {
            ViewGroup.LayoutParams params = viewRoot.getLayoutParams();
            params.width = width;
            viewRoot.setLayoutParams(params);
            viewRoot.requestLayout();
        }
    }
}
