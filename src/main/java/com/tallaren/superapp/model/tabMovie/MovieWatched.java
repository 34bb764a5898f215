/*
 * Records a watch-history entry for a film and converts between it and Movie. The Movie
 * constructor snapshots identity, links, film type, duration and episode counts, storing the
 * episode numbers as strings. convertToMovie rebuilds a partial Movie that is flagged as coming
 * from history. Fields such as idPart, timeSeek, throughput and totalTimePlay have no writers
 * here, so they get values only through deserialization or reflection.
 */
package com.tallaren.superapp.model.tabMovie;

import java.io.Serializable;

public class MovieWatched implements Serializable {
    /**
     * Episode numbers are text here, unlike Movie's ints; toInt parsing is offered only for
     * duration and timeSeek.
     */
    private String currentEpisode;
    private String duration;
    private String id;
    private String idGroup;
    private String idPart;
    private String imagePath;
    private String link;
    private String name;
    private String posterPath;
    private long throughput;
    private String timeSeek;
    private String totalEpisodes;
    private long totalTimePlay;
    private String typeFilm;

    /**
     * Copies the values once, so later changes to the Movie are not seen. The int episode counts
     * become text, so currentEpisode 3 is stored as "3". idPart, timeSeek, throughput and
     * totalTimePlay keep their defaults.
     */
    public MovieWatched(Movie movie) {
        this.id = movie.getId();
        this.idGroup = movie.getIdGroup();
        this.name = movie.getName();
        this.imagePath = movie.getImagePath();
        this.posterPath = movie.getPosterPath();
        this.link = movie.getLinkWap();
        this.typeFilm = movie.getTypeFilm();
        this.currentEpisode = String.valueOf(movie.getCurrentEpisode());
        this.totalEpisodes = String.valueOf(movie.getTotalEpisodes());
        this.duration = movie.getDuration();
    }

    public MovieWatched() {
    }

    /**
     * Copies only id, name, images, link and film type. idGroup, the episode counts and duration
     * are dropped, so on the result getDurationInt and getMovieGroupIdInt return 0.
     */
    public static Movie convertToMovie(MovieWatched watched) {
        Movie movie = new Movie();
        movie.setId(watched.id);
        movie.setName(watched.name);
        movie.setImagePath(watched.imagePath);
        movie.setPosterPath(watched.posterPath);
        movie.setLinkWap(watched.link);
        movie.setTypeFilm(watched.typeFilm);
        movie.setConvertFromMovieWatched(true);
        return movie;
    }

    public String getCurrentEpisode() {
        return currentEpisode;
    }

    public String getDuration() {
        return duration;
    }

    public int getDurationInt() {
        return toInt(duration);
    }

    public String getId() {
        return id;
    }

    public String getIdGroup() {
        return idGroup;
    }

    public String getIdPart() {
        return idPart;
    }

    public String getImagePath() {
        return imagePath;
    }

    public String getLink() {
        return link;
    }

    public String getName() {
        return name;
    }

    public String getPosterPath() {
        return posterPath;
    }

    public long getThroughput() {
        return throughput;
    }

    public String getTimeSeek() {
        return timeSeek;
    }

    /**
     * Seek position as an int: "120" gives 120, while null or a decimal such as "12.5" give 0.
     */
    public int getTimeSeekInt() {
        return toInt(timeSeek);
    }

    public String getTotalEpisodes() {
        return totalEpisodes;
    }

    public long getTotalTimePlay() {
        return totalTimePlay;
    }

    public String getTypeFilm() {
        return typeFilm;
    }

    private static int toInt(String value) {
        try {
            return value == null ? 0 : Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
