/*
 * Central serializable model for a playable item in the video tab, holding metadata, counters,
 * playback state, logging flags and ad settings. Static factories turn FeedContent and
 * LivestreamModel into Videos, Movie.movie2Video does the same for Movie, and video2Movie goes the
 * other way. Each conversion copies a fixed subset of fields and leaves the rest at their
 * defaults. clone makes a shallow copy, getIdFilter exposes the id for Filterable, and text
 * numbers such as the film group id are parsed by toInt with a 0 fallback.
 */
package com.tallaren.superapp.model.tab_video;

import android.text.TextUtils;
import com.tallaren.superapp.database.model.onmedia.FeedContent;
import com.tallaren.superapp.model.Filterable;
import com.tallaren.superapp.model.livestream.LivestreamModel;
import com.tallaren.superapp.model.tabMovie.Movie;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

public class Video implements Serializable, Cloneable, Filterable {
    private double aspectRatio;
    private String bandwidthArr;
    private boolean callLogEnd;
    private String campaign;
    private String cateId;
    private Category category;
    private String categoryId;
    private Channel channel;
    private String channelId;
    private String channelName;
    private String chapter;
    private boolean checkTriangle;
    private boolean codecNeedsSetOutputSurfaceWorkaround;
    private boolean collapse;
    /**
     * Declared static, so one value is shared by every Video. Java serialization and clone do not
     * carry it per instance, unlike the instance field of the same name in Movie.
     */
    private static boolean convertFromMovieWatched;
    private String description;
    private String duration;
    private int durationMinutes;
    private long endLiveTime;
    private String errorDes;
    private FilmGroup filmGroup;
    private boolean fromOnMedia;
    private String fromSource;
    /**
     * A separate flag with no setter; setListResolution does not change it, so it can differ from
     * whether listResolution holds entries.
     */
    private boolean hasListResolution;
    private String id;
    private String imagePath;
    private String image_path_small;
    private String image_path_thump;
    private String imdb;
    private int indexQuality;
    /**
     * Free-form map of extra values keyed by string. getInfo returns this map itself, so changes
     * made through it show in this Video and in all of its shallow clones.
     */
    private HashMap<String,Object> info;
    private int isPrivate;
    private int itemStatus;
    private String lagArr;
    private String lastId;
    private boolean like;
    /**
     * Page or stream link, filled by every factory here; video2Movie maps it back to
     * Movie.linkWap.
     */
    private String link;
    private Object listAds;
    /**
     * getListResolution returns this list itself, so changes made by callers reach this Video and
     * every clone that shares the list.
     */
    private ArrayList<Resolution> listResolution;
    private boolean live;
    /**
     * log5, log15 and log30 have getters but no setters here, so they stay false unless
     * deserialization or reflection sets them.
     */
    private boolean log15;
    private boolean log30;
    private boolean log5;
    private String logo;
    private int logoPosition;
    /**
     * Set to true by Movie.movie2Video; the FeedContent and livestream factories leave it false.
     */
    private boolean movie;
    private boolean narrativeFilm;
    private String networkArr;
    /**
     * Filled from the first OriginalPath of a Movie, the FeedContent media URL, or the livestream
     * URL, depending on which factory built the Video.
     */
    private String originalPath;
    private boolean paid;
    private boolean pause;
    private String playArr;
    private boolean playing;
    private String posterPath;
    private long publishTime;
    private String queryRecommendation;
    private String recommendType;
    private int resumeWindow;
    private boolean save;
    private boolean seek;
    private boolean share;
    private int showAds;
    private String sourceName;
    private String sourceType;
    private long startLiveTime;
    private String startMediaUrl;
    private String stateLog;
    private int status;
    private String subTitleUrl;
    private boolean subtitleFilm;
    private String surfaceName;
    private long timeCreate;
    private long timeCurrent;
    private int timeDuration;
    private String timeLog;
    private String timeWatched;
    private String title;
    private long totalComment;
    private long totalEpisodes;
    private long totalLike;
    private long totalShare;
    private long totalTimePlay;
    private long totalView;
    private String urlAds;
    private String urlAdsEnd;
    private boolean videoLandscape;
    private String videoType;
    private float volume;
    private boolean watchLater;

    public double getAspectRatio() {
        return aspectRatio;
    }

    public void setAspectRatio(double aspectRatio) {
        this.aspectRatio = aspectRatio;
    }

    public String getBandwidthArr() {
        return bandwidthArr;
    }

    public boolean isCallLogEnd() {
        return callLogEnd;
    }

    public void setCallLogEnd(boolean callLogEnd) {
        this.callLogEnd = callLogEnd;
    }

    public String getCampaign() {
        return campaign;
    }

    public void setCampaign(String campaign) {
        this.campaign = campaign;
    }

    /**
     * True when logo is neither null nor empty, as TextUtils.isEmpty judges; logoPosition is not
     * consulted.
     */
    public boolean canShowLogo() {
        return !TextUtils.isEmpty(logo);
    }

    public void setCategory(Category category) {
        this.category = category;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getCateId() {
        return cateId;
    }

    public void setCateId(String cateId) {
        this.cateId = cateId;
    }

    public Channel getChannel() {
        return channel;
    }

    public void setChannel(Channel channel) {
        this.channel = channel;
    }

    public String getChannelId() {
        return channelId;
    }

    public String getChannelName() {
        return channelName;
    }

    public String getChapter() {
        return chapter;
    }

    public void setChapter(String chapter) {
        this.chapter = chapter;
    }

    public boolean isCheckTriangle() {
        return checkTriangle;
    }

    public void setCheckTriangle(boolean checkTriangle) {
        this.checkTriangle = checkTriangle;
    }

    /**
     * Shallow copy through Object.clone. Primitives and string references are copied, but channel,
     * category, filmGroup, info, listResolution and listAds stay shared with the original, so
     * changing one of those objects affects both. The class implements Cloneable, so
     * CloneNotSupportedException cannot occur, and the catch turns that impossible case into an
     * AssertionError instead of a checked exception.
     */
    @Override
    public Video clone() {
        try {
            return (Video) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * This and isCodecNeedsSetOutputSurfaceWorkaround read the same field, so either name returns
     * one flag.
     */
    public boolean getCodecNeedsSetOutputSurfaceWorkaround() {
        return codecNeedsSetOutputSurfaceWorkaround;
    }

    public boolean isCodecNeedsSetOutputSurfaceWorkaround() {
        return codecNeedsSetOutputSurfaceWorkaround;
    }

    public void setCodecNeedsSetOutputSurfaceWorkaround(boolean codecNeedsSetOutputSurfaceWorkaround) {
        this.codecNeedsSetOutputSurfaceWorkaround = codecNeedsSetOutputSurfaceWorkaround;
    }

    public boolean isCollapse() {
        return collapse;
    }

    public void setCollapse(boolean collapse) {
        this.collapse = collapse;
    }

    /**
     * Maps an OnMedia feed item: the item id and name become id and title, the image URL becomes
     * imagePath, the media URL becomes originalPath, and the URL becomes link. The view, like,
     * share and comment counts are copied. The channel is converted only when present, so a feed
     * item without one leaves channel null. fromOnMedia records where the Video came from.
     */
    public static Video convertFeedContentToVideo(FeedContent content) {
        Video video = new Video();
        video.setId(content.getItemId());
        video.setTitle(content.getItemName());
        video.setDescription(content.getDescription());
        video.setImagePath(content.getImageUrl());
        video.setOriginalPath(content.getMediaUrl());
        video.setLink(content.getUrl());
        video.setTotalView(content.getCountView());
        video.setTotalLike(content.getCountLike());
        video.setTotalShare(content.getCountShare());
        video.setTotalComment(content.getCountComment());
        if (content.getChannel() != null) {
            video.setChannel(Channel.convertFromChannelOnMedia(content.getChannel()));
        }
        video.setFromOnMedia(true);
        return video;
    }

    /**
     * Reads the static flag, so every instance gives the same answer and it cannot vary from one
     * item to the next.
     */
    public boolean isConvertFromMovieWatched() {
        return convertFromMovieWatched;
    }

    /**
     * The stream URL fills both originalPath and link. The LivestreamModel's Channel object is
     * assigned as is, so the Video and the livestream share it. live is set to true, and counts
     * other than views stay 0.
     */
    public static Video convertLivestreamToVideo(LivestreamModel livestream) {
        Video video = new Video();
        video.setId(livestream.getId());
        video.setTitle(livestream.getTitle());
        video.setImagePath(livestream.getLinkAvatar());
        video.setOriginalPath(livestream.getUrl());
        video.setLink(livestream.getUrl());
        video.setTotalView(livestream.getTotalView());
        video.setChannel(livestream.getChannel());
        video.setLive(true);
        return video;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public int getDurationMinutes() {
        return durationMinutes;
    }

    public void setEndLiveTime(long endLiveTime) {
        this.endLiveTime = endLiveTime;
    }

    public String getErrorDes() {
        return errorDes;
    }

    public FilmGroup getFilmGroup() {
        return filmGroup;
    }

    public void setFilmGroup(FilmGroup filmGroup) {
        this.filmGroup = filmGroup;
    }

    /**
     * Returns 0 when filmGroup is null or its group id is null or not a plain integer. For
     * example, a group id of "12" gives 12 and "abc" gives 0.
     */
    public int getFilmGroupIdInt() {
        return filmGroup == null ? 0 : toInt(filmGroup.getGroupId());
    }

    public boolean isFromOnMedia() {
        return fromOnMedia;
    }

    public void setFromOnMedia(boolean fromOnMedia) {
        this.fromOnMedia = fromOnMedia;
    }

    public String getFromSource() {
        return fromSource;
    }

    public void setFromSource(String fromSource) {
        this.fromSource = fromSource;
    }

    public boolean isHasListResolution() {
        return hasListResolution;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImage_path_small() {
        return image_path_small;
    }

    public void setImage_path_small(String image_path_small) {
        this.image_path_small = image_path_small;
    }

    public void setImage_path_thump(String image_path_thump) {
        this.image_path_thump = image_path_thump;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getImdb() {
        return imdb;
    }

    public int getIndexQuality() {
        return indexQuality;
    }

    public void setIndexQuality(int indexQuality) {
        this.indexQuality = indexQuality;
    }

    /**
     * Returns the live map, or null when none was set; see the info field.
     */
    public HashMap<String,Object> getInfo() {
        return info;
    }

    public int getIsPrivate() {
        return isPrivate;
    }

    public void setIsPrivate(int isPrivate) {
        this.isPrivate = isPrivate;
    }

    public void setItemStatus(int itemStatus) {
        this.itemStatus = itemStatus;
    }

    public String getLagArr() {
        return lagArr;
    }

    public String getLastId() {
        return lastId;
    }

    public void setLastId(String lastId) {
        this.lastId = lastId;
    }

    public boolean isLike() {
        return like;
    }

    public void setLike(boolean like) {
        this.like = like;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setListAds(Object listAds) {
        this.listAds = listAds;
    }

    public ArrayList<Resolution> getListResolution() {
        return listResolution;
    }

    public void setListResolution(ArrayList<Resolution> listResolution) {
        this.listResolution = listResolution;
    }

    public boolean isLive() {
        return live;
    }

    public void setLive(boolean live) {
        this.live = live;
    }

    public boolean isLog15() {
        return log15;
    }

    public boolean isLog30() {
        return log30;
    }

    public boolean isLog5() {
        return log5;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setLogoPosition(int logoPosition) {
        this.logoPosition = logoPosition;
    }

    public boolean isMovie() {
        return movie;
    }

    public boolean isNarrativeFilm() {
        return narrativeFilm;
    }

    public String getNetworkArr() {
        return networkArr;
    }

    public String getOriginalPath() {
        return originalPath;
    }

    public void setOriginalPath(String originalPath) {
        this.originalPath = originalPath;
    }

    public boolean isPaid() {
        return paid;
    }

    public boolean isPause() {
        return pause;
    }

    public void setPause(boolean pause) {
        this.pause = pause;
    }

    public String getPlayArr() {
        return playArr;
    }

    public boolean isPlaying() {
        return playing;
    }

    public void setPlaying(boolean playing) {
        this.playing = playing;
    }

    public String getPosterPath() {
        return posterPath;
    }

    public long getPublishTime() {
        return publishTime;
    }

    public void setPublishTime(long publishTime) {
        this.publishTime = publishTime;
    }

    public String getQueryRecommendation() {
        return queryRecommendation;
    }

    public void setQueryRecommendation(String queryRecommendation) {
        this.queryRecommendation = queryRecommendation;
    }

    public String getRecommendType() {
        return recommendType;
    }

    public void setRecommendType(String recommendType) {
        this.recommendType = recommendType;
    }

    public int getResumeWindow() {
        return resumeWindow;
    }

    public boolean isSave() {
        return save;
    }

    public void setSave(boolean save) {
        this.save = save;
    }

    public boolean isSeek() {
        return seek;
    }

    public boolean isShare() {
        return share;
    }

    public void setShare(boolean share) {
        this.share = share;
    }

    public void setShowAds(int showAds) {
        this.showAds = showAds;
    }

    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }

    public String getSourceType() {
        return sourceType;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    public void setStartLiveTime(long startLiveTime) {
        this.startLiveTime = startLiveTime;
    }

    public String getStartMediaUrl() {
        return startMediaUrl;
    }

    public String getStateLog() {
        return stateLog;
    }

    public void setStateLog(String stateLog) {
        this.stateLog = stateLog;
    }

    public int getStatus() {
        return status;
    }

    public boolean isSubtitleFilm() {
        return subtitleFilm;
    }

    public String getSubTitleUrl() {
        return subTitleUrl;
    }

    public String getSurfaceName() {
        return surfaceName;
    }

    public long getTimeCreate() {
        return timeCreate;
    }

    public long getTimeCurrent() {
        return timeCurrent;
    }

    public int getTimeDuration() {
        return timeDuration;
    }

    public String getTimeLog() {
        return timeLog;
    }

    public String getTimeWatched() {
        return timeWatched;
    }

    public void setTimeWatched(String timeWatched) {
        this.timeWatched = timeWatched;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public long getTotalComment() {
        return totalComment;
    }

    public void setTotalComment(long totalComment) {
        this.totalComment = totalComment;
    }

    public long getTotalEpisodes() {
        return totalEpisodes;
    }

    public long getTotalLike() {
        return totalLike;
    }

    public void setTotalLike(long totalLike) {
        this.totalLike = totalLike;
    }

    public long getTotalShare() {
        return totalShare;
    }

    public void setTotalShare(long totalShare) {
        this.totalShare = totalShare;
    }

    public long getTotalTimePlay() {
        return totalTimePlay;
    }

    public void setTotalTimePlay(long totalTimePlay) {
        this.totalTimePlay = totalTimePlay;
    }

    public long getTotalView() {
        return totalView;
    }

    public void setTotalView(long totalView) {
        this.totalView = totalView;
    }

    public void setUrlAds(String urlAds) {
        this.urlAds = urlAds;
    }

    public void setUrlAdsEnd(String urlAdsEnd) {
        this.urlAdsEnd = urlAdsEnd;
    }

    /**
     * Reverses Movie.movie2Video for the fields both types share: id, title as name, image and
     * poster paths, and link as linkWap. originalPath is not carried back, so a Movie to Video to
     * Movie round trip loses the OriginalPath list, and convertFromMovieWatched stays false on the
     * result.
     */
    public static Movie video2Movie(Video video) {
        Movie movie = new Movie();
        movie.setId(video.getId());
        movie.setName(video.getTitle());
        movie.setImagePath(video.getImagePath());
        movie.setPosterPath(video.getPosterPath());
        movie.setLinkWap(video.getLink());
        return movie;
    }

    public boolean isVideoLandscape() {
        return videoLandscape;
    }

    public void setVideoType(String videoType) {
        this.videoType = videoType;
    }

    public float getVolume() {
        return volume;
    }

    public boolean isWatchLater() {
        return watchLater;
    }

    public void setWatchLater(boolean watchLater) {
        this.watchLater = watchLater;
    }

    /**
     * A single constant, NOT_APPROVED, with VALUE 1. The code is stored explicitly, so it does not
     * depend on declaration order the way ordinal() would.
     */
    public enum Status {
        NOT_APPROVED(1);

        public final int VALUE;

        Status(int value) {
            VALUE = value;
        }
    }

    public void setPosterPath(String posterPath) {
        this.posterPath = posterPath;
    }

    public void setMovie(boolean movie) {
        this.movie = movie;
    }

    /**
     * The Filterable key is the video id, so Videos with equal ids share a key and a null id gives
     * a null key.
     */
    @Override
    public String getIdFilter() {
        return id;
    }

    /**
     * Trims and parses the text. Null, non-numeric text or a value beyond int range all return 0,
     * so a caller cannot tell them apart from a real 0.
     */
    private static int toInt(String value) {
        try {
            return value == null ? 0 : Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
