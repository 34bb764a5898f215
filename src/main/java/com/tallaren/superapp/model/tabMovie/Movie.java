/*
 * Holds one film's catalog data as a serializable bean and converts it into a Video for the
 * tab_video playback model. Fields without setters get values only through deserialization or
 * reflection, since no code here writes them. The setters serve converters such as
 * MovieWatched.convertToMovie and Video.video2Movie. Numeric strings such as duration and idGroup
 * are parsed on demand by toInt, which turns null or non-numeric text into 0 instead of throwing.
 */
package com.tallaren.superapp.model.tabMovie;

import com.tallaren.superapp.model.tab_video.Video;

import java.io.Serializable;
import java.util.ArrayList;

public class Movie implements Serializable {
    /**
     * Set to true by MovieWatched.convertToMovie to mark a Movie rebuilt from watch history, which
     * carries only a subset of the fields below.
     */
    private boolean convertFromMovieWatched;
    private int currentEpisode;
    private String duration;
    private int durationMinutes;
    private String id;
    private String idGroup;
    private String imagePath;
    private int isView;
    private String labelTxt;
    private boolean like;
    private String linkWap;
    private String name;
    private String narrative;
    private boolean narrativeFilm;
    /**
     * Only the first entry is read by copyLinkFromMovie; getOriginalPath hands out this list
     * itself, so callers that change it change this Movie.
     */
    private ArrayList<OriginalPath> originalPath;
    private String posterPath;
    private String searchInfo;
    private boolean serial;
    private String subtitle;
    private boolean subtitleFilm;
    private int totalEpisodes;
    private int totalLike;
    private String typeFilm;
    private String timeWatched;
    private int type;
    private String description;

    public boolean isConvertFromMovieWatched() {
        return convertFromMovieWatched;
    }

    public void setConvertFromMovieWatched(boolean convertFromMovieWatched) {
        this.convertFromMovieWatched = convertFromMovieWatched;
    }

    /**
     * Static and reads private fields directly. The first OriginalPath's video path becomes the
     * Video's original path; when the list is null or empty that step is skipped and the Video
     * keeps its earlier value. linkWap is copied in every case, even when null, overwriting any
     * existing link.
     */
    public static void copyLinkFromMovie(Video video, Movie movie) {
        if (movie.originalPath != null && !movie.originalPath.isEmpty()) {
            video.setOriginalPath(movie.originalPath.get(0).getVideoPath());
        }
        video.setLink(movie.linkWap);
    }

    public int getCurrentEpisode() {
        return currentEpisode;
    }

    public String getDuration() {
        return duration;
    }

    /**
     * Parses the duration text on each call, for example " 95 " gives 95 after trimming, while
     * null or "1:35" give 0.
     */
    public int getDurationInt() {
        return toInt(duration);
    }

    public int getDurationMinutes() {
        return durationMinutes;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIdGroup() {
        return idGroup;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public int getIsView() {
        return isView;
    }

    public String getLabelTxt() {
        return labelTxt;
    }

    public void setLike(boolean like) {
        this.like = like;
    }

    public String getLinkWap() {
        return linkWap;
    }

    public void setLinkWap(String linkWap) {
        this.linkWap = linkWap;
    }

    /**
     * Builds a fresh Video from id, name as title, image and poster paths, plus the links from
     * copyLinkFromMovie, then marks it as a movie. Every other Video field stays at its default,
     * and the Movie itself is not changed.
     */
    public static Video movie2Video(Movie movie) {
        Video video = new Video();
        video.setId(movie.id);
        video.setTitle(movie.name);
        video.setImagePath(movie.imagePath);
        video.setPosterPath(movie.posterPath);
        copyLinkFromMovie(video, movie);
        video.setMovie(true);
        return video;
    }

    /**
     * Same 0 fallback as toInt, so a group id of "0" cannot be told apart from a missing or
     * malformed one.
     */
    public int getMovieGroupIdInt() {
        return toInt(idGroup);
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNarrative() {
        return narrative;
    }

    public boolean isNarrativeFilm() {
        return narrativeFilm;
    }

    public ArrayList<OriginalPath> getOriginalPath() {
        return originalPath;
    }

    public String getPosterPath() {
        return posterPath;
    }

    public void setPosterPath(String posterPath) {
        this.posterPath = posterPath;
    }

    public String getSearchInfo() {
        return searchInfo;
    }

    public boolean isSerial() {
        return serial;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public boolean isSubtitleFilm() {
        return subtitleFilm;
    }

    public int getTotalEpisodes() {
        return totalEpisodes;
    }

    public void setTotalLike(int totalLike) {
        this.totalLike = totalLike;
    }

    public String getTypeFilm() {
        return typeFilm;
    }

    public void setTypeFilm(String typeFilm) {
        this.typeFilm = typeFilm;
    }

    public void setTimeWatched(String timeWatched) {
        this.timeWatched = timeWatched;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Trims before parsing, so surrounding whitespace is accepted. Null and any
     * NumberFormatException map to 0, including text beyond int range such as "3000000000".
     */
    private static int toInt(String value) {
        try {
            return value == null ? 0 : Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
