/*
 * Shows one video or movie tile in a RecyclerView list. It accepts HomeItem (directly or inside a
 * ContentItem), Video, Movie (directly or inside a MovieBanner) and ApiResponse play-history
 * entries. bindData picks a bind method by type, and each method fills the title, a description
 * line, a view count, a duration badge, a row of tags and a cover loaded as a poster or a
 * thumbnail. The history method also fills a progress bar. setUsePosterImage and setFilterKey only
 * store state, which takes effect at the next bindData. Click handlers attached in the constructor
 * report the last bound object to the ChannelSubscriptionView listener.
 */
package com.lordenix.kakoak.holder.content;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.lordenix.kakoak.adapter.RecyclerViewHelper;
import com.lordenix.kakoak.base.utils.TimeFormatter;
import com.lordenix.kakoak.callback.ChannelSubscriptionView;
import com.lordenix.kakoak.callback.SafeClickListener;
import com.lordenix.kakoak.helper.TagType;
import com.lordenix.kakoak.model.movie.ApiResponse;
import com.lordenix.kakoak.model.movie.Movie;
import com.lordenix.kakoak.model.tab_video.Video;
import com.lordenix.kakoak.module.movie.model.MovieBanner;
import com.lordenix.kakoak.module.tab_home.model.ContentItem;
import com.lordenix.kakoak.module.tab_home.model.HomeItem;
import com.lordenix.kakoak.module.tab_home.utils.ImageLoader;
import com.lordenix.kakoak.ui.androidtagview.TagContainerLayout;
import com.lordenix.kakoak.util.ListUtils;
import com.tallaren.superapp.R;

import java.util.ArrayList;
import java.util.List;

public class MovieDetailHolder extends RecyclerViewHelper.BaseViewHolder {

    @BindView(R.id.layout_root)
    View viewRoot;
    @BindView(R.id.iv_cover)
    ImageView ivCover;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.button_option)
    View btnOption;
    @BindView(R.id.tv_duration)
    TextView tvDuration;
    @BindView(R.id.tv_total_view)
    TextView tvTotalView;
    @BindView(R.id.tag_view)
    TagContainerLayout tagContainerLayout;
    @BindView(R.id.iv_like)
    View ivLike;
    @BindView(com.facebook.share.R.id.progress_bar)
    ProgressBar progressBar;

    /**
     * Taken from the activity in both constructors. Every bind method reads its strings and the
     * dot drawable from it.
     */
    private Resources resources;
    /**
     * Holds the last object passed to bindData, whatever its type. The click handlers pass it to
     * the listener unchanged.
     */
    private Object item;
    /**
     * When true, covers load through loadPoster from poster paths. When false, they load through
     * loadThumbnail from image paths.
     */
    private boolean usePosterImage = false;

    /**
     * When a Movie is bound and this equals "-5", "-7" or "-8", bindRestrictedMovie is used
     * instead of bindMovie. Null or any other value selects bindMovie.
     */
    private String filterKey = null;

    public MovieDetailHolder(View view, Activity activity, final ChannelSubscriptionView listener) {
        super(view);
        resources = activity.getResources();
        bindClickListeners(listener);
    }

    /**
     * Same as the first constructor, except that a positive widthItem overrides the root view's
     * layout width in pixels. Zero or less keeps the layout's own width.
     */
    public MovieDetailHolder(View view, Activity activity, final ChannelSubscriptionView listener, int widthItem) {
        super(view);
        resources = activity.getResources();
        bindClickListeners(listener);
        if (widthItem > 0) {
            ViewGroup.LayoutParams params = viewRoot.getLayoutParams();
            params.width = widthItem;
            viewRoot.setLayoutParams(params);
            viewRoot.requestLayout();
        }
    }

    /**
     * Returns this so the call can be chained after construction.
     */
    public MovieDetailHolder setUsePosterImage(boolean usePosterImage) {
        this.usePosterImage = usePosterImage;
        return this;
    }

    public MovieDetailHolder setFilterKey(String key) {
        this.filterKey = key;
        return this;
    }

    /**
     * Three targets map to three listener methods: the root to onItemClick, the option button to
     * onItemOptionClick and the like view to onItemLikeClick. Each handler checks item and
     * listener at click time and reads getAdapterPosition then, so the position reflects the
     * holder's place when clicked, not when it was created.
     */
    private void bindClickListeners(final ChannelSubscriptionView listener) {
        if (viewRoot != null) {
            viewRoot.setOnClickListener(new SafeClickListener() {
                @Override
                public void onSafeClick(View view) {
                    if (item != null && listener != null) {
                        listener.onItemClick(item, getAdapterPosition());
                    }
                }
            });
        }

        if (btnOption != null) {
            btnOption.setOnClickListener(new SafeClickListener() {
                @Override
                public void onSafeClick(View view) {
                    if (item != null && listener != null) {
                        listener.onItemOptionClick(item, getAdapterPosition());
                    }
                }
            });
        }

        if (ivLike != null) {
            ivLike.setOnClickListener(new SafeClickListener() {
                @Override
                public void onSafeClick(View view) {
                    if (item != null && listener != null) {
                        listener.onItemLikeClick(item, getAdapterPosition());
                    }
                }
            });
        }
    }

    private void bindHomeItem(HomeItem homeItem) {
        if (tvTitle != null) tvTitle.setText(homeItem.getTitle());

        // Records whether the description line ended up visible. The view count uses this to
        // decide whether to draw a leading dot.
        boolean descShow = false;
        if (tvDesc != null) {
            //episodes
            int duration = homeItem.getDurationMinutes();
            long totalEpisodes = homeItem.getTotalEpisodes();
            // The episode count wins over the duration. totalEpisodes 12 with 45 minutes shows the
            // episodes text with 12. totalEpisodes 1 with 45 minutes shows the minutes text with
            // 45. totalEpisodes 1 with 0 minutes hides the line.
            if (totalEpisodes > 1) {
                descShow = true;
                tvDesc.setVisibility(View.VISIBLE);
                tvDesc.setText(resources.getString(R.string.total_episodes, totalEpisodes));
            } else if (duration <= 0) {
                tvDesc.setVisibility(View.GONE);
            } else {
                descShow = true;
                tvDesc.setVisibility(View.VISIBLE);
                tvDesc.setText(resources.getString(R.string.total_duration_minutes, duration));
            }
        }

        if (tvTotalView != null) {
            long totalView = homeItem.getTotalView();
            if (totalView > 0) {
                tvTotalView.setVisibility(View.VISIBLE);
                // A count of exactly 1 uses the singular view string. Any larger count uses the
                // plural string, and both are filled with the output of ListUtils.formatViewCount.
                String viewTxt = totalView == 1 ? resources.getString(R.string.view) : resources.getString(R.string.video_views);
                tvTotalView.setText(String.format(viewTxt, ListUtils.formatViewCount(totalView)));
                // Passing null clears any dot left by a previous bind, since a TextView keeps its
                // compound drawables until they are replaced.
                Drawable drawable = descShow ? resources.getDrawable(R.drawable.ic_dot) : null;
                tvTotalView.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null);
            } else {
                tvTotalView.setVisibility(View.GONE);
            }
        }

        if (tvDuration != null) {
            // getDuration is separate from the getDurationMinutes used above. It is formatted by
            // TimeFormatter into the duration badge, and a value of zero or less hides the badge.
            int duration = homeItem.getDuration();
            if (duration > 0) {
                tvDuration.setText(TimeFormatter.formatDuration(duration));
                tvDuration.setVisibility(View.VISIBLE);
            } else {
                tvDuration.setVisibility(View.GONE);
            }
        }

        if (tagContainerLayout != null) {
            // Tags are cleared before any are built, so even a tagless item leaves an empty,
            // hidden container.
            tagContainerLayout.clearTags();
            // tags and types are parallel lists filled in the same order, so the type at index i
            // describes the tag at index i when both are passed to setTags.
            List types = new ArrayList<>();
            List<String> tags = new ArrayList<>();

            long totalEpisodes = homeItem.getTotalEpisodes();
            // An episode tag needs more than one episode and a non-empty current episode. If the
            // total equals getCurrentEpisodeNumber, the full-set tag is shown (for example 10 of
            // 10). Otherwise the episode string with getCurrentEpisode is shown (for example 7 of
            // 10).
            if (totalEpisodes > 1 && ListUtils.isNotEmpty(homeItem.getCurrentEpisode())) {
                if (totalEpisodes == homeItem.getCurrentEpisodeNumber()) {//full set
                    tags.add(resources.getString(R.string.movies_full_set));
                    types.add(TagType.FULL_SET);
                } else {
                    tags.add(resources.getString(R.string.episode_movies, homeItem.getCurrentEpisode()));
                    types.add(TagType.EPISODE);
                }
            }
            if (homeItem.hasSubtitle()) {//hasSub
                tags.add(resources.getString(R.string.subtitle));
                types.add(TagType.SUBTITLE);
            }
            if (homeItem.isNarrative()) {//isNarrative
                tags.add(resources.getString(R.string.narrative));
                types.add(TagType.NARRATIVE);
            }
            // An empty tag list hides the container entirely rather than showing an empty row.
            if (tags.isEmpty()) {
                tagContainerLayout.setVisibility(View.GONE);
            } else {
                tagContainerLayout.setVisibility(View.VISIBLE);
                tagContainerLayout.setTags(tags, types);
            }
        }
        if (usePosterImage) {
            ImageLoader.loadPoster(homeItem.getImage(), ivCover);
        } else {
            ImageLoader.loadThumbnail(homeItem.getImage(), ivCover);
        }
    }

    /**
     * Differs from bindHomeItem in three ways: the title prefers the film group name, the duration
     * badge is always hidden, and the episode tag is the group's current-video text used as is.
     */
    private void bindVideo(Video video) {
        if (tvTitle != null) {
            // The title falls back in order: a non-empty film group name, then a non-empty video
            // title, then an empty string, so a recycled title is always overwritten.
            if (video.getFilmGroup() != null && !TextUtils.isEmpty(video.getFilmGroup().getGroupName())) {
                tvTitle.setText(video.getFilmGroup().getGroupName());
            } else if (!TextUtils.isEmpty(video.getTitle())) {
                tvTitle.setText(video.getTitle());
            } else {
                tvTitle.setText("");
            }
        }

        boolean descShow = false;
        if (tvDesc != null) {
            long totalEpisodes = video.getTotalEpisodes();
            int duration = video.getDurationMinutes();
            if (totalEpisodes > 1) {
                descShow = true;
                tvDesc.setVisibility(View.VISIBLE);
                tvDesc.setText(resources.getString(R.string.total_episodes, totalEpisodes));
            } else if (duration <= 0) {
                tvDesc.setVisibility(View.GONE);
            } else {
                descShow = true;
                tvDesc.setVisibility(View.VISIBLE);
                tvDesc.setText(resources.getString(R.string.total_duration_minutes, duration));
            }
        }

        if (tvTotalView != null) {
            long totalView = video.getTotalView();
            if (totalView > 0) {
                tvTotalView.setVisibility(View.VISIBLE);
                String viewTxt = totalView == 1 ? resources.getString(R.string.view) : resources.getString(R.string.video_views);
                tvTotalView.setText(String.format(viewTxt, ListUtils.formatViewCount(totalView)));
                Drawable drawable = descShow ? resources.getDrawable(R.drawable.ic_dot) : null;
                tvTotalView.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null);
            } else {
                tvTotalView.setVisibility(View.GONE);
            }
        }

        // Video has no duration badge in this holder, so the badge is hidden and no duration from
        // an earlier item stays on screen.
        if (tvDuration != null) {
            tvDuration.setVisibility(View.GONE);
        }

        if (tagContainerLayout != null) {
            tagContainerLayout.clearTags();
            List types = new ArrayList<>();
            List<String> tags = new ArrayList<>();

            // Without a film group this is the empty string, so no episode tag is added.
            String episodes = video.getFilmGroup() != null ? video.getFilmGroup().getCurrentVideo() : "";
            if (ListUtils.isNotEmpty(episodes)) {//currentVideo
                tags.add(episodes);
                types.add(TagType.EPISODE);
            }
            if (video.isSubtitleFilm()) {//hasSub
                tags.add(resources.getString(R.string.subtitle));
                types.add(TagType.SUBTITLE);
            }
            if (video.isNarrativeFilm()) {//isNarrative
                tags.add(resources.getString(R.string.narrative));
                types.add(TagType.NARRATIVE);
            }
            if (tags.isEmpty()) {
                tagContainerLayout.setVisibility(View.GONE);
            } else {
                tagContainerLayout.setVisibility(View.VISIBLE);
                tagContainerLayout.setTags(tags, types);
            }
        }
        // Video covers use getPosterPath or getImagePath according to usePosterImage.
        if (usePosterImage) {
            ImageLoader.loadPoster(video.getPosterPath(), ivCover);
        } else {
            ImageLoader.loadThumbnail(video.getImagePath(), ivCover);
        }
    }

    /**
     * In the Movie version, the description shows episodes only when isSeries is true, and the
     * episode tag compares numeric current and total episode counts.
     */
    private void bindMovie(Movie movie) {
        if (tvTitle != null) tvTitle.setText(movie.getName());

        boolean descShow = false;
        if (tvDesc != null) {
            //episodes
            int duration = movie.getDurationMinutes();
            // currentEpisode here holds getTotalEpisodes(). A non-series movie with many episodes
            // falls through to the minutes text.
            int currentEpisode = movie.getTotalEpisodes();
            if (movie.isSeries() && currentEpisode > 1) {
                descShow = true;
                tvDesc.setVisibility(View.VISIBLE);
                tvDesc.setText(resources.getString(R.string.total_episodes, currentEpisode));
            } else if (duration <= 0) {
                tvDesc.setVisibility(View.GONE);
            } else {
                descShow = true;
                tvDesc.setVisibility(View.VISIBLE);
                tvDesc.setText(resources.getString(R.string.total_duration_minutes, duration));
            }
        }

        if (tvTotalView != null) {
            int totalView = movie.getTotalView();
            if (totalView > 0) {
                tvTotalView.setVisibility(View.VISIBLE);
                String viewTxt = totalView == 1 ? resources.getString(R.string.view) : resources.getString(R.string.video_views);
                tvTotalView.setText(String.format(viewTxt, ListUtils.formatViewCount(totalView)));
                Drawable drawable = descShow ? resources.getDrawable(R.drawable.ic_dot) : null;
                tvTotalView.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null);
            } else {
                tvTotalView.setVisibility(View.GONE);
            }
        }

        if (tvDuration != null) {
            int duration = movie.getDuration();
            if (duration > 0) {
                tvDuration.setText(TimeFormatter.formatDuration(duration));
                tvDuration.setVisibility(View.VISIBLE);
            } else {
                tvDuration.setVisibility(View.GONE);
            }
        }

        if (tagContainerLayout != null) {
            tagContainerLayout.clearTags();
            List types = new ArrayList<>();
            List<String> tags = new ArrayList<>();

            int currentEpisode = movie.getTotalEpisodes();
            // The tag logic does not check isSeries. A total of 8 with a current of 8 gives the
            // full-set tag, a total of 8 with a current of 3 gives the episode string with "3",
            // and a current of 0 gives no episode tag.
            if (currentEpisode > 1 && movie.getCurrentEpisode() > 0) {
                if (currentEpisode == movie.getCurrentEpisode()) {//full set
                    tags.add(resources.getString(R.string.movies_full_set));
                    types.add(TagType.FULL_SET);
                } else {
                    tags.add(resources.getString(R.string.episode_movies, String.valueOf(movie.getCurrentEpisode())));
                    types.add(TagType.EPISODE);
                }
            }
            if (movie.hasSubtitle()) {//hasSub
                tags.add(resources.getString(R.string.subtitle));
                types.add(TagType.SUBTITLE);
            }
            if (movie.hasNarrative()) {//hasNarrative
                tags.add(resources.getString(R.string.narrative));
                types.add(TagType.NARRATIVE);
            }
            if (tags.isEmpty()) {
                tagContainerLayout.setVisibility(View.GONE);
            } else {
                tagContainerLayout.setVisibility(View.VISIBLE);
                tagContainerLayout.setTags(tags, types);
            }
        }
        if (usePosterImage) {
            ImageLoader.loadPoster(movie.getPosterPath(), ivCover);
        } else {
            ImageLoader.loadThumbnail(movie.getImagePath(), ivCover);
        }
    }

    /**
     * Play-history entries show only the title, duration badge, progress and cover. The
     * description, view count and tags are hidden.
     */
    private void bindPlayHistory(ApiResponse history) {
        if (tvTitle != null) tvTitle.setText(history.getTitle());

        if (tvDesc != null) {
            tvDesc.setVisibility(View.GONE);
        }

        if (tvTotalView != null) {
            tvTotalView.setVisibility(View.GONE);
        }
        // The same duration drives both the badge and the progress bar, so a zero or negative
        // duration hides both.
        int duration = history.getDuration();
        if (tvDuration != null) {
            if (duration > 0) {
                tvDuration.setText(TimeFormatter.formatDuration(duration));
                tvDuration.setVisibility(View.VISIBLE);
            } else {
                tvDuration.setVisibility(View.GONE);
            }
        }
        // Only this method changes progressBar. The other bind methods leave its visibility as it
        // was.
        if (progressBar != null) {
            if (duration > 0) {
                progressBar.setMax(duration);
                // Progress is the saved current time against the total duration, so 150 of 600
                // fills a quarter of the bar. ProgressBar clamps values outside 0 to max.
                progressBar.setProgress(history.getCurrentTime());
                progressBar.setVisibility(View.VISIBLE);
            } else {
                progressBar.setVisibility(View.GONE);
            }
        }

        if (tagContainerLayout != null) {
            tagContainerLayout.setVisibility(View.GONE);
        }
        if (usePosterImage) {
            ImageLoader.loadPoster(history.getPosterPath(), ivCover);
        } else {
            ImageLoader.loadThumbnail(history.getImagePath(), ivCover);
        }
    }

    /**
     * Types are tested in order and the first match wins. Objects of other types, or wrappers with
     * other content, still become item but change no views.
     */
    @Override
    public void bindData(Object object, int position) {
        this.item = object;
        if (object instanceof HomeItem) {
            bindHomeItem((HomeItem) object);
        } else if (object instanceof ContentItem) {
            if (((ContentItem) object).getContent() instanceof HomeItem) {
                bindHomeItem(((HomeItem) ((ContentItem) object).getContent()));
            }
        } else if (object instanceof Video) {
            bindVideo((Video) object);
        } else if (object instanceof Movie) {
            // The filter key check applies only to a directly bound Movie. A Movie inside a
            // MovieBanner always goes through bindMovie.
            if (filterKey != null && (filterKey.equals("-5") || filterKey.equals("-7") || filterKey.equals("-8")))
                bindRestrictedMovie((Movie) object);
            else
                bindMovie((Movie) object);
        } else if (object instanceof MovieBanner) {
            if (((MovieBanner) object).getContent() instanceof Movie) {
                bindMovie(((Movie) ((MovieBanner) object).getContent()));
            }
        } else if (object instanceof ApiResponse) {
            bindPlayHistory((ApiResponse) object);
        }

    }

    /**
     * Same as bindMovie, except the description never shows minutes. It appears only for a series
     * with more than one episode and is hidden otherwise.
     */
    private void bindRestrictedMovie(Movie movie) {
        if (tvTitle != null) tvTitle.setText(movie.getName());

        boolean descShow = false;
        if (tvDesc != null) {

            int currentEpisode = movie.getTotalEpisodes();
            // As a result, a single film bound here never gets the dot before its view count.
            if (movie.isSeries() && currentEpisode > 1) {
                descShow = true;
                tvDesc.setVisibility(View.VISIBLE);
                tvDesc.setText(resources.getString(R.string.total_episodes, currentEpisode));
            } else {
                tvDesc.setVisibility(View.GONE);
            }
        }

        if (tvTotalView != null) {
            int totalView = movie.getTotalView();
            if (totalView > 0) {
                tvTotalView.setVisibility(View.VISIBLE);
                String viewTxt = totalView == 1 ? resources.getString(R.string.view) : resources.getString(R.string.video_views);
                tvTotalView.setText(String.format(viewTxt, ListUtils.formatViewCount(totalView)));
                Drawable drawable = descShow ? resources.getDrawable(R.drawable.ic_dot) : null;
                tvTotalView.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null);
            } else {
                tvTotalView.setVisibility(View.GONE);
            }
        }

        if (tvDuration != null) {
            int duration = movie.getDuration();
            if (duration > 0) {
                tvDuration.setText(TimeFormatter.formatDuration(duration));
                tvDuration.setVisibility(View.VISIBLE);
            } else {
                tvDuration.setVisibility(View.GONE);
            }
        }

        if (tagContainerLayout != null) {
            tagContainerLayout.clearTags();
            List types = new ArrayList<>();
            List<String> tags = new ArrayList<>();

            int currentEpisode = movie.getTotalEpisodes();
            if (currentEpisode > 1 && movie.getCurrentEpisode() > 0) {
                if (currentEpisode == movie.getCurrentEpisode()) {//full set
                    tags.add(resources.getString(R.string.movies_full_set));
                    types.add(TagType.FULL_SET);
                } else {
                    tags.add(resources.getString(R.string.episode_movies, String.valueOf(movie.getCurrentEpisode())));
                    types.add(TagType.EPISODE);
                }
            }
            if (movie.hasSubtitle()) {//hasSub
                tags.add(resources.getString(R.string.subtitle));
                types.add(TagType.SUBTITLE);
            }
            if (movie.hasNarrative()) {//hasNarrative
                tags.add(resources.getString(R.string.narrative));
                types.add(TagType.NARRATIVE);
            }
            if (tags.isEmpty()) {
                tagContainerLayout.setVisibility(View.GONE);
            } else {
                tagContainerLayout.setVisibility(View.VISIBLE);
                tagContainerLayout.setTags(tags, types);
            }
        }
        if (usePosterImage) {
            ImageLoader.loadPoster(movie.getPosterPath(), ivCover);
        } else {
            ImageLoader.loadThumbnail(movie.getImagePath(), ivCover);
        }
    }
}
