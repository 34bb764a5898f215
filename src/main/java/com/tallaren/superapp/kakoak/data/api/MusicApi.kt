/*
 * Builds and sends requests to one remote music and podcast service, one method per endpoint,
 * through the get and post request builders inherited from BaseApi, with a single shared instance
 * reached through getInstance. Each method stamps the current time in milliseconds as a timestamp
 * parameter, adds its own parameters, then attaches the same group of headers: the language from
 * SCUtils, the account's jidNumber as userId, and fixed token, client-type and revision strings.
 * The caller's HttpCallBack is registered with withCallBack and execute() is called last, so every
 * method returns nothing and results reach the caller only through that callback. Endpoint paths
 * are constants in the companion object and are passed together with one shared base address;
 * reads go through get, while likes, comments, deletes, follows and playlist edits go through
 * post.
 */
package com.tallaren.superapp.kakoak.data.api

import com.tallaren.superapp.app.ApplicationController
import com.tallaren.superapp.common.api.BaseApi
import com.tallaren.superapp.common.api.http.HttpCallBack
import com.tallaren.superapp.kakoak.data.models.model.EpisodeModel
import com.tallaren.superapp.kakoak.data.models.model.PodcastModel
import com.tallaren.superapp.kakoak.data.models.model.SongModel
import com.tallaren.superapp.module.selfcare.utils.SCUtils

/**
 * Passes ApplicationController.self() to BaseApi. Apart from the companion singleton, the class
 * keeps no state of its own, so every request is built only from the method arguments, the clock
 * and the current account at the moment of the call. Two calls made one after the other are
 * independent, and nothing from one request carries over into the next.
 */
class MusicApi : BaseApi(ApplicationController.self()) {
    /**
     * Holds the shared instance and every endpoint path. Keeping the paths here lets callers refer
     * to them as MusicApi constants without first getting an instance.
     */
    companion object {
        /**
         * Stays null until the first getInstance call. It is private and is only ever assigned a
         * new MusicApi, so once set it is never cleared again.
         */
        private var mInstance: MusicApi? = null
        /**
         * Creates the instance lazily on the first call and hands back that same object on every
         * later call. For example, two screens that both call getInstance() receive one shared
         * MusicApi rather than two.
         */
        fun getInstance(): MusicApi {
            if (mInstance == null) {
                mInstance = MusicApi()
            }
            // The !! cannot fail at this point, because the branch above has just replaced a null
            // with a new object, and no code here ever sets the field back to null.
            return mInstance!!
        }

        /**
         * Paths are relative and have no leading slash. Each one is passed next to the shared base
         * address, which already ends in a slash. A new path must follow the same form so the two
         * pieces line up the way the existing calls do.
         */
        const val GET_DATA_NEW_MUSIC = "new/cate-list"
        const val GET_DETAIL_NEW_MUSIC = "new/cate/detail"
        const val GET_DATA_RANK = "ranking/cate-list"
        const val GET_DETAIL_RANK = "ranking/cate/detail"
        /**
         * Despite the "top podcast" name, this path is a category-detail endpoint.
         * getDataTopPodcast calls it with a category id plus page and size.
         */
        const val GET_DATA_TOP_PODCAST = "podcast/cate/detail"
        const val GET_DATA_PERSONAL = "personal/collection-list"
        const val GET_DETAIL_PERSONAL = "collection/detail"
        const val GET_DATA_GENRE = "genre/collection-list"
        const val GET_DETAIL_GENRE = "genre/collection/detail"
        /**
         * Read by getLikedSongList, which pages through the songs that the current account has
         * liked.
         */
        const val GET_LIST_FAVOURITE_SONG = "social/song/liked/list"
        const val GET_ALBUM_LIKED_LIST = "social/album/liked/list"
        const val GET_LIST_SONG_RELATED = "song/related"
        const val GET_LIST_COMMENT_SONG = "social/song/comment/list"
        const val POST_COMMENT_SONG = "social/song/comment/post"
        /**
         * This value is identical to GET_PLAY_LIST_SONG below. As a result, getPlayingListSong and
         * getPlaylistSong build the same request with the same parameter names.
         */
        const val GET_PLAYING_LIST_SONG = "song/playing-list"
        const val GET_USER_LIBRARY_INFO = "user/library/info"
        const val GET_PLAY_LIST_SONG = "song/playing-list"
        const val GET_PLAYLIST_SONG_LIST = "playlist/song/list"
        const val GET_PLAYLIST_INFO = "playlist/info"
        const val GET_SONG_INFO = "song/info"
        const val POST_LIKE_SONG = "social/song/like"
        const val GET_ALBUM_INFO = "album/info"
        /**
         * Despite the constant's name, the path lists the songs inside a single album. It is used
         * by getSongListOfAlbum together with albumId, page and size.
         */
        const val GET_LIST_ALBUM = "album/song/list"
        const val POST_COMMENT_ALBUM = "social/album/comment/post"
        const val GET_LIST_COMMENT_ALBUM = "social/album/comment/list"
        const val POST_LIKE_ALBUM = "social/album/like"
        const val GET_RELATED_ALBUM = "album/related"
        const val GET_LIST_PLAYLIST_CREATE = "user/playlist/list"
        const val POST_LIKE_PLAYLIST = "social/playlist/like"
        const val POST_CREATE_PLAYLIST = "user/playlist/create"
        const val POST_ADD_SONG_TO_PLAYLIST = "user/playlist/add-song"
        const val POST_LIKE_COMMENT_SONG = "social/song/comment/like"
        const val POST_LIKE_COMMENT_ALBUM = "social/album/comment/like"
        const val POST_DELETE_COMMENT_SONG = "social/song/comment/delete"
        const val POST_DELETE_COMMENT_ALBUM = "social/album/comment/delete"
        /**
         * The podcast and episode paths do not share one word order: the like endpoint is
         * social/like/episode, while the comment-like endpoint is social/episode/like/comment.
         * Copy each path exactly as written rather than building it from a pattern.
         */
        const val GET_PODCAST_INFO = "podcast/info"
        const val GET_PODCAST_EPISODE_INFO = "podcast/episode/info"
        const val POST_LIKE_PODCAST = "social/podcast/like"
        const val POST_LIKE_EPISODE_PODCAST = "social/like/episode"
        const val GET_PODCAST_EPISODE_LIST = "podcast/episode/list"
        const val POST_LIKE_COMMENT_PODCAST_EPISODE = "social/episode/like/comment"
        const val POST_DELETE_COMMENT_PODCAST_EPISODE = "social/episode/delete/comment"
        const val POST_LIKE_COMMENT_PLAYLIST = "social/playlist/comment/like"
        const val POST_DELETE_COMMENT_PLAYLIST = "social/playlist/comment/delete"
        const val POST_COMMENT_PLAYLIST = "social/playlist/comment/post"
        const val GET_LIST_COMMENT_PLAYLIST = "social/playlist/comment/list"
        const val POST_COMMENT_PODCAST_EPISODE = "social/episode/comment"
        const val GET_LIST_COMMENT_PODCAST_EPISODE = "social/episode/list/comment"
        /**
         * A single path serves both follow and unfollow. The direction is chosen only by the
         * action parameter that postFollowUnFollowPodcast sends.
         */
        const val POST_FOLLOW_UNFOLLOW_PODCAST = "social/podcast/like/creator"
        const val GET_PODCAST_CATE_LIST = "podcast/cate/list"
        /**
         * The three search paths are used by getSearchTop (no query), getSearchAll (query text
         * only) and getSearchGroup (query text, group type and paging).
         */
        const val GET_SEARCH_TOP = "search/top"
        const val GET_SEARCH_ALL = "search/all"
        const val GET_SEARCH_GROUP = "search/group"
    }


    /**
     * Searches within a single result group. The query text and group type are sent unchanged,
     * while page and size are turned into decimal strings; for example, page 2 with size 10
     * becomes "2" and "10".
     */
    fun getSearchGroup(qrTxt: String, groupType: String, page: Int, size: Int, httpCallBack: HttpCallBack) {
        // The timestamp is read once at the start of each call. Because the clock's millisecond
        // count changes between calls, each request normally carries a different value, but two
        // calls made within the same millisecond share one.
        val timestamp = System.currentTimeMillis().toString()
        get("https://media-api.example/umusic-service/v1/", GET_SEARCH_GROUP)
            .putParameter("timestamp", timestamp)
            .putParameter("qrTxt", qrTxt)
            .putParameter("groupType", groupType)
            .putParameter("page", page.toString())
            .putParameter("size", size.toString())
            .putHeader("Accept-language", SCUtils.getLanguage())
            .putHeader("userId", ApplicationController.self().reengAccountBusiness.jidNumber)
            .putHeader("token", "123")
            .putHeader("Client-Type", "Android")
            .putHeader("revision", "16186")
            .withCallBack(httpCallBack)
            .execute()
    }


    /**
     * Searches across all groups using only the query text. Unlike getSearchGroup, it sends no
     * group type, page or size, so any paging of the results is left to the server.
     */
    fun getSearchAll(qrTxt: String, httpCallBack: HttpCallBack) {
        val timestamp = System.currentTimeMillis().toString()
        get("https://media-api.example/umusic-service/v1/", GET_SEARCH_ALL)
            .putParameter("timestamp", timestamp)
            .putParameter("qrTxt", qrTxt)
            .putHeader("Accept-language", SCUtils.getLanguage())
            .putHeader("userId", ApplicationController.self().reengAccountBusiness.jidNumber)
            .putHeader("token", "123")
            .putHeader("Client-Type", "Android")
            .putHeader("revision", "16186")
            .withCallBack(httpCallBack)
            .execute()
    }

    /**
     * Fetches the top-search list. The timestamp is the only parameter, so two calls differ only
     * in that value and in the account and language headers.
     */
    fun getSearchTop(httpCallBack: HttpCallBack) {
        val timestamp = System.currentTimeMillis().toString()
        get("https://media-api.example/umusic-service/v1/", GET_SEARCH_TOP)
            .putParameter("timestamp", timestamp)
            .putHeader("Accept-language", SCUtils.getLanguage())
            .putHeader("userId", ApplicationController.self().reengAccountBusiness.jidNumber)
            .putHeader("token", "123")
            .putHeader("Client-Type", "Android")
            .putHeader("revision", "16186")
            .withCallBack(httpCallBack)
            .execute()
    }

    /**
     * Fetches the list of podcast categories. It sends no id or paging, only the timestamp and the
     * shared headers.
     */
    fun getPodcastCateList(httpCallBack: HttpCallBack) {
        val timestamp = System.currentTimeMillis().toString()
        get("https://media-api.example/umusic-service/v1/", GET_PODCAST_CATE_LIST)
            .putParameter("timestamp", timestamp)
            .putHeader("Accept-language", SCUtils.getLanguage())
            .putHeader("userId", ApplicationController.self().reengAccountBusiness.jidNumber)
            .putHeader("token", "123")
            .putHeader("Client-Type", "Android")
            .putHeader("revision", "16186")
            .withCallBack(httpCallBack)
            .execute()
    }

    /**
     * Follows or unfollows the creator of a podcast, with the action string deciding which. The
     * creator id and name are read from podcastModel, the user name is read from the current
     * account, and a fixed "1" is sent as creatorAvatar no matter which podcast is passed.
     */
    fun postFollowUnFollowPodcast(podcastModel: PodcastModel, action: String, httpCallBack: HttpCallBack) {
        val timestamp = System.currentTimeMillis().toString()
        // Uses post, the same as every other method here whose path constant starts with POST_.
        post("https://media-api.example/umusic-service/v1/", POST_FOLLOW_UNFOLLOW_PODCAST)
            .putParameter("timestamp", timestamp)
            .putParameter("creatorId", podcastModel.creatorId.toString())
            .putParameter("action", action)
            .putParameter("userName", ApplicationController.self().reengAccountBusiness.userName)
            .putParameter("creatorName", podcastModel.creatorName)
            .putParameter("creatorAvatar","1")
            .putHeader("Accept-language", SCUtils.getLanguage())
            .putHeader("userId", ApplicationController.self().reengAccountBusiness.jidNumber)
            .putHeader("token", "123")
            .putHeader("Client-Type", "Android")
            .putHeader("revision", "16186")
            .withCallBack(httpCallBack)
            .execute()
    }

    /**
     * Pages through comments on a podcast episode. contentId selects the item, level is sent as a
     * decimal string alongside it, and page and size keep their own names in the request.
     */
    fun getListCommentPodcastEpisode(
        contentId: String,
        level: Int,
        page: Int,
        size: Int,
        httpCallBack: HttpCallBack
    ) {
        val timestamp = System.currentTimeMillis().toString()
        get("https://media-api.example/umusic-service/v1/", GET_LIST_COMMENT_PODCAST_EPISODE)
            .putParameter("timestamp", timestamp)
            .putParameter("level", level.toString())
            .putParameter("contentId", contentId)
            .putParameter("page", page.toString())
            .putParameter("size", size.toString())
            .putHeader("Accept-language", SCUtils.getLanguage())
            .putHeader("userId", ApplicationController.self().reengAccountBusiness.jidNumber)
            .putHeader("token", "123")
            .putHeader("Client-Type", "Android")
            .putHeader("revision", "16186")
            .withCallBack(httpCallBack)
            .execute()
    }

    /**
     * Posts a comment on a podcast episode. The value passed as podcastId is sent under the
     * episodeId key, so callers must pass the episode's id in that argument. episodeAvatar is
     * always the fixed string "1".
     */
    fun postCommentPodcastEpisode(
        toContentId: String,
        withContent: String,
        level: Int,
        podcastId: Int,
        episodeName: String,
        httpCallBack: HttpCallBack
    ) {
        // Like every other method here, the time is read before the builder is created, so the
        // timestamp reflects when the call began rather than when execute() runs.
        val timestamp = System.currentTimeMillis().toString()
        post("https://media-api.example/umusic-service/v1/", POST_COMMENT_PODCAST_EPISODE)
            .putParameter("timestamp", timestamp)
            .putParameter("toContentId", toContentId)
            .putParameter("withContent", withContent)
            .putParameter("level", level.toString())
            .putParameter("userName", ApplicationController.self().reengAccountBusiness.userName)
            .putParameter("episodeId", podcastId.toString())
            .putParameter("episodeName", episodeName)
            .putParameter("episodeAvatar", "1")
            .putHeader("Accept-language", SCUtils.getLanguage())
            .putHeader("userId", ApplicationController.self().reengAccountBusiness.jidNumber)
            .putHeader("token", "123")
            .putHeader("Client-Type", "Android")
            .putHeader("revision", "16186")
            .withCallBack(httpCallBack)
            .execute()
    }

    /**
     * Pages through comments on a playlist. It uses the same parameter set as
     * getListCommentPodcastEpisode and differs only in the endpoint path.
     */
    fun getListCommentPlaylist(
        contentId: String,
        level: Int,
        page: Int,
        size: Int,
        httpCallBack: HttpCallBack
    ) {
        val timestamp = System.currentTimeMillis().toString()
        get("https://media-api.example/umusic-service/v1/", GET_LIST_COMMENT_PLAYLIST)
            .putParameter("timestamp", timestamp)
            .putParameter("level", level.toString())
            .putParameter("contentId", contentId)
            .putParameter("page", page.toString())
            .putParameter("size", size.toString())
            .putHeader("Accept-language", SCUtils.getLanguage())
            .putHeader("userId", ApplicationController.self().reengAccountBusiness.jidNumber)
            .putHeader("token", "123")
            .putHeader("Client-Type", "Android")
            .putHeader("revision", "16186")
            .withCallBack(httpCallBack)
            .execute()
    }

    /**
     * Posts a comment on a playlist. The target id and text travel as toContentId and withContent,
     * level is sent as a decimal string, the user name comes from the current account, and
     * playlistAvatar is the fixed "1".
     */
    fun postCommentPlaylist(
        toContentId: String,
        withContent: String,
        level: Int,
        playlistId: Int,
        playlistName: String,
        httpCallBack: HttpCallBack
    ) {
        val timestamp = System.currentTimeMillis().toString()
        post("https://media-api.example/umusic-service/v1/", POST_COMMENT_PLAYLIST)
            .putParameter("timestamp", timestamp)
            .putParameter("toContentId", toContentId)
            .putParameter("withContent", withContent)
            .putParameter("level", level.toString())
            .putParameter("userName", ApplicationController.self().reengAccountBusiness.userName)
            .putParameter("playlistId", playlistId.toString())
            .putParameter("playlistName", playlistName)
            .putParameter("playlistAvatar", "1")
            .putHeader("Accept-language", SCUtils.getLanguage())
            .putHeader("userId", ApplicationController.self().reengAccountBusiness.jidNumber)
            .putHeader("token", "123")
            .putHeader("Client-Type", "Android")
            .putHeader("revision", "16186")
            .withCallBack(httpCallBack)
            .execute()
    }

    /**
     * Deletes a comment under a podcast episode. Both commentId and inContentId are passed through
     * unchanged as strings, while level and episodeId are converted from Int to decimal strings.
     */
    fun postDeleteCommentPodcastEpisode(
        commentId: String,
        level: Int,
        episodeId: Int,
        inContentId: String,
        httpCallBack: HttpCallBack
    ) {
        val timestamp = System.currentTimeMillis().toString()
        post("https://media-api.example/umusic-service/v1/", POST_DELETE_COMMENT_PODCAST_EPISODE)
            .putParameter("timestamp", timestamp)
            .putParameter("commentId", commentId)
            .putParameter("level", level.toString())
            .putParameter("episodeId", episodeId.toString())
            .putParameter("inContentId", inContentId)
            .putHeader("Accept-language", SCUtils.getLanguage())
            .putHeader("userId", ApplicationController.self().reengAccountBusiness.jidNumber)
            .putHeader("token", "123")
            .putHeader("Client-Type", "Android")
            .putHeader("revision", "16186")
            .withCallBack(httpCallBack)
            .execute()
    }

    /**
     * Deletes a comment under a playlist. The parameter layout matches the episode, album and song
     * delete calls, with playlistId in place of their item id.
     */
    fun postDeleteCommentPlaylist(
        commentId: String,
        level: Int,
        playlistId: Int,
        inContentId: String,
        httpCallBack: HttpCallBack
    ) {
        val timestamp = System.currentTimeMillis().toString()
        post("https://media-api.example/umusic-service/v1/", POST_DELETE_COMMENT_PLAYLIST)
            .putParameter("timestamp", timestamp)
            .putParameter("commentId", commentId)
            .putParameter("level", level.toString())
            .putParameter("playlistId", playlistId.toString())
            .putParameter("inContentId", inContentId)
            .putHeader("Accept-language", SCUtils.getLanguage())
            .putHeader("userId", ApplicationController.self().reengAccountBusiness.jidNumber)
            .putHeader("token", "123")
            .putHeader("Client-Type", "Android")
            .putHeader("revision", "16186")
            .withCallBack(httpCallBack)
            .execute()
    }

    /**
     * Likes or unlikes a comment under a podcast episode. As in postCommentPodcastEpisode, the
     * argument named podcastId is sent under the episodeId key, and episodeAvatar is the fixed
     * "1".
     */
    fun postLikeCommentPodcastEpisode(
        commentId: String, action: String, podcastId: Int,
        episodeName: String, httpCallBack: HttpCallBack
    ) {

        val timestamp = System.currentTimeMillis().toString()
        post("https://media-api.example/umusic-service/v1/", POST_LIKE_COMMENT_PODCAST_EPISODE)
            .putParameter("timestamp", timestamp)
            .putParameter("commentId", commentId)
            .putParameter("action", action)
            .putParameter("userName", ApplicationController.self().reengAccountBusiness.userName)
            .putParameter("episodeId", podcastId.toString())
            .putParameter("episodeName", episodeName)
            .putParameter("episodeAvatar", "1")
            .putHeader("Accept-language", SCUtils.getLanguage())
            .putHeader("userId", ApplicationController.self().reengAccountBusiness.jidNumber)
            .putHeader("token", "123")
            .putHeader("Client-Type", "Android")
            .putHeader("revision", "16186")
            .withCallBack(httpCallBack)
            .execute()
    }

    /**
     * Likes or unlikes a comment under a playlist. The action string decides the direction, the
     * user name is taken from the current account, and playlistAvatar is the fixed "1".
     */
    fun postLikeCommentPlaylist(
        commentId: String, action: String, playlistId: Int,
        playlistName: String, httpCallBack: HttpCallBack
    ) {

        val timestamp = System.currentTimeMillis().toString()
        post("https://media-api.example/umusic-service/v1/", POST_LIKE_COMMENT_PLAYLIST)
            .putParameter("timestamp", timestamp)
            .putParameter("commentId", commentId)
            .putParameter("action", action)
            .putParameter("userName", ApplicationController.self().reengAccountBusiness.userName)
            .putParameter("playlistId", playlistId.toString())
            .putParameter("playlistName", playlistName)
            .putParameter("playlistAvatar", "1")
            .putHeader("Accept-language", SCUtils.getLanguage())
            .putHeader("userId", ApplicationController.self().reengAccountBusiness.jidNumber)
            .putHeader("token", "123")
            .putHeader("Client-Type", "Android")
            .putHeader("revision", "16186")
            .withCallBack(httpCallBack)
            .execute()
    }

    /**
     * Pages through the albums related to a given album. albumId, page and size are all sent as
     * decimal strings; for example, album 7 on page 1 with size 20 sends "7", "1" and "20".
     */
    fun getRelatedAlbum(albumId: Int, page: Int, size: Int, httpCallBack: HttpCallBack) {
        val timestamp = System.currentTimeMillis().toString()
        get("https://media-api.example/umusic-service/v1/", GET_RELATED_ALBUM)
            .putParameter("timestamp", timestamp)
            .putParameter("albumId", albumId.toString())
            .putParameter("page", page.toString())
            .putParameter("size", size.toString())
            .putHeader("Accept-language", SCUtils.getLanguage())
            .putHeader("userId", ApplicationController.self().reengAccountBusiness.jidNumber)
            .putHeader("token", "123")
            .putHeader("Client-Type", "Android")
            .putHeader("revision", "16186")
            .withCallBack(httpCallBack)
            .execute()
    }

    /**
     * Likes or unlikes a podcast episode. The id and name are read from episodeModel: id becomes
     * episodeId, episodeName is passed as it is, and episodeAvatar is the fixed "1".
     */
    fun postLikePodcastEpisode(
        episodeModel: EpisodeModel,
        action: String,
        httpCallBack: HttpCallBack
    ) {
        val timestamp = System.currentTimeMillis().toString()
        post("https://media-api.example/umusic-service/v1/", POST_LIKE_EPISODE_PODCAST)
            .putParameter("timestamp", timestamp)
            .putParameter("episodeId", episodeModel.id.toString())
            .putParameter("action", action)
            .putParameter("userName", ApplicationController.self().reengAccountBusiness.userName)
            .putParameter("episodeName", episodeModel.episodeName)
            .putParameter("episodeAvatar", "1")
            .putHeader("Accept-language", SCUtils.getLanguage())
            .putHeader("userId", ApplicationController.self().reengAccountBusiness.jidNumber)
            .putHeader("token", "123")
            .putHeader("Client-Type", "Android")
            .putHeader("revision", "16186")
            .withCallBack(httpCallBack)
            .execute()
    }

    /**
     * Likes or unlikes a whole podcast. podcastModel supplies podcastId and podcastName, and
     * podcastAvatar is the fixed "1".
     */
    fun postLikePodcast(podcastModel: PodcastModel, action: String, httpCallBack: HttpCallBack) {
        val timestamp = System.currentTimeMillis().toString()
        post("https://media-api.example/umusic-service/v1/", POST_LIKE_PODCAST)
            .putParameter("timestamp", timestamp)
            .putParameter("podcastId", podcastModel.id.toString())
            .putParameter("action", action)
            .putParameter("userName", ApplicationController.self().reengAccountBusiness.userName)
            .putParameter("podcastName", podcastModel.podcastName)
            .putParameter("podcastAvatar", "1")
            .putHeader("Accept-language", SCUtils.getLanguage())
            .putHeader("userId", ApplicationController.self().reengAccountBusiness.jidNumber)
            .putHeader("token", "123")
            .putHeader("Client-Type", "Android")
            .putHeader("revision", "16186")
            .withCallBack(httpCallBack)
            .execute()
    }

    /**
     * Lists the episodes of a single podcast. It takes no page or size, so the request carries
     * only the podcast id and the timestamp.
     */
    fun getPodcastEpisodeList(
        podcastId: Int,
        httpCallBack: HttpCallBack
    ) {
        val timestamp = System.currentTimeMillis().toString()
        get("https://media-api.example/umusic-service/v1/", GET_PODCAST_EPISODE_LIST)
            .putParameter("timestamp", timestamp)
            .putParameter("podcastId", podcastId.toString())
            .putHeader("Accept-language", SCUtils.getLanguage())
            .putHeader("userId", ApplicationController.self().reengAccountBusiness.jidNumber)
            .putHeader("token", "123")
            .putHeader("Client-Type", "Android")
            .putHeader("revision", "16186")
            .withCallBack(httpCallBack)
            .execute()
    }

    /**
     * Fetches the details of one episode. The episodeId argument is sent under the podcastEpId
     * key, not under episodeId as the like and comment calls do.
     */
    fun getPodcastEpisodeInfo(
        episodeId: Int, httpCallBack: HttpCallBack
    ) {
        val timestamp = System.currentTimeMillis().toString()
        get("https://media-api.example/umusic-service/v1/", GET_PODCAST_EPISODE_INFO)
            .putParameter("timestamp", timestamp)
            .putParameter("podcastEpId", episodeId.toString())
            .putHeader("Accept-language", SCUtils.getLanguage())
            .putHeader("userId", ApplicationController.self().reengAccountBusiness.jidNumber)
            .putHeader("token", "123")
            .putHeader("Client-Type", "Android")
            .putHeader("revision", "16186")
            .withCallBack(httpCallBack)
            .execute()
    }

    /**
     * Fetches the details of one podcast by its id. Apart from the timestamp, it sends only
     * podcastId.
     */
    fun getPodcastInfo(podcastId: Int, httpCallBack: HttpCallBack) {
        val timestamp = System.currentTimeMillis().toString()
        get("https://media-api.example/umusic-service/v1/", GET_PODCAST_INFO)
            .putParameter("timestamp", timestamp)
            .putParameter("podcastId", podcastId.toString())

            .putHeader("Accept-language", SCUtils.getLanguage())
            .putHeader("userId", ApplicationController.self().reengAccountBusiness.jidNumber)
            .putHeader("token", "123")
            .putHeader("Client-Type", "Android")
            .putHeader("revision", "16186")
            .withCallBack(httpCallBack)
            .execute()
    }

    /**
     * Deletes a comment under an album, using commentId, level, albumId and inContentId, the same
     * layout as the other delete calls.
     */
    fun postDeleteCommentAlbum(
        commentId: String,
        level: Int,
        albumId: Int,
        inContentId: String,
        httpCallBack: HttpCallBack
    ) {
        val timestamp = System.currentTimeMillis().toString()
        post("https://media-api.example/umusic-service/v1/", POST_DELETE_COMMENT_ALBUM)
            .putParameter("timestamp", timestamp)
            .putParameter("commentId", commentId)
            .putParameter("level", level.toString())
            .putParameter("albumId", albumId.toString())
            .putParameter("inContentId", inContentId)
            .putHeader("Accept-language", SCUtils.getLanguage())
            .putHeader("userId", ApplicationController.self().reengAccountBusiness.jidNumber)
            .putHeader("token", "123")
            .putHeader("Client-Type", "Android")
            .putHeader("revision", "16186")
            .withCallBack(httpCallBack)
            .execute()
    }


    /**
     * Deletes a comment under a song. songId is converted to a decimal string, and the other ids
     * are forwarded as given.
     */
    fun postDeleteCommentSong(
        commentId: String,
        level: Int,
        songId: Int,
        inContentId: String,
        httpCallBack: HttpCallBack
    ) {
        val timestamp = System.currentTimeMillis().toString()
        post("https://media-api.example/umusic-service/v1/", POST_DELETE_COMMENT_SONG)
            .putParameter("timestamp", timestamp)
            .putParameter("commentId", commentId)
            .putParameter("level", level.toString())
            .putParameter("songId", songId.toString())
            .putParameter("inContentId", inContentId)
            .putHeader("Accept-language", SCUtils.getLanguage())
            .putHeader("userId", ApplicationController.self().reengAccountBusiness.jidNumber)
            .putHeader("token", "123")
            .putHeader("Client-Type", "Android")
            .putHeader("revision", "16186")
            .withCallBack(httpCallBack)
            .execute()
    }

    /**
     * Likes or unlikes a comment under an album. Apart from the endpoint and the album-named keys,
     * the request matches postLikeCommentSong.
     */
    fun postLikeCommentAlbum(
        commentId: String, action: String, albumId: Int,
        albumName: String, httpCallBack: HttpCallBack
    ) {

        // The time is kept as a Long here and turned into a string inside putParameter. The value
        // sent is the same decimal string the other methods produce.
        val timestamp = System.currentTimeMillis()
        post("https://media-api.example/umusic-service/v1/", POST_LIKE_COMMENT_ALBUM)
            .putParameter("timestamp", timestamp.toString())
            .putParameter("commentId", commentId)
            .putParameter("action", action)
            .putParameter("userName", ApplicationController.self().reengAccountBusiness.userName)
            .putParameter("albumId", albumId.toString())
            .putParameter("albumName", albumName)
            .putParameter("albumAvatar", "1")
            .putHeader("Accept-language", SCUtils.getLanguage())
            .putHeader("userId", ApplicationController.self().reengAccountBusiness.jidNumber)
            .putHeader("token", "123")
            .putHeader("Client-Type", "Android")
            .putHeader("revision", "16186")
            .withCallBack(httpCallBack)
            .execute()

    }

    /**
     * Likes or unlikes a comment under a song. The song id and name are sent along with the
     * comment id, the user name comes from the current account, and songAvatar is the fixed "1".
     */
    fun postLikeCommentSong(
        commentId: String, action: String, songId: Int,
        songName: String, httpCallBack: HttpCallBack
    ) {
        val timestamp = System.currentTimeMillis()
        post("https://media-api.example/umusic-service/v1/", POST_LIKE_COMMENT_SONG)
            .putParameter("timestamp", timestamp.toString())
            .putParameter("commentId", commentId)
            .putParameter("action", action)
            .putParameter("userName", ApplicationController.self().reengAccountBusiness.userName)
            .putParameter("songId", songId.toString())
            .putParameter("songName", songName)
            .putParameter("songAvatar", "1")
            .putHeader("Accept-language", SCUtils.getLanguage())
            .putHeader("userId", ApplicationController.self().reengAccountBusiness.jidNumber)
            .putHeader("token", "123")
            .putHeader("Client-Type", "Android")
            .putHeader("revision", "16186")
            .withCallBack(httpCallBack)
            .execute()
    }

    /**
     * Adds one song to one playlist. It sends only the two ids as decimal strings and no user
     * name; the account reaches the request only through the userId header.
     */
    fun postAddSongToPlaylist(
        playlistId: Int,
        songId: Int,
        httpCallBack: HttpCallBack
    ) {
        val timestamp = System.currentTimeMillis()
        post("https://media-api.example/umusic-service/v1/", POST_ADD_SONG_TO_PLAYLIST)
            .putParameter("timestamp", timestamp.toString())
            .putParameter("playlistId", playlistId.toString())
            .putParameter("songId", songId.toString())
            .putHeader("Accept-language", SCUtils.getLanguage())
            .putHeader("userId", ApplicationController.self().reengAccountBusiness.jidNumber)
            .putHeader("token", "123")
            .putHeader("Client-Type", "Android")
            .putHeader("revision", "16186")
            .withCallBack(httpCallBack)
            .execute()
    }

    /**
     * Creates a playlist. Here avatar is passed through exactly as the caller gives it, unlike the
     * fixed "1" used by the like and comment calls. isPublic is sent as its decimal form, so 1
     * becomes "1" and 0 becomes "0".
     */
    fun postCreatePlaylist(
        playlistName: String,
        avatar: String,
        description: String,
        isPublic: Int,
        httpCallBack: HttpCallBack
    ) {
        val timestamp = System.currentTimeMillis()
        post("https://media-api.example/umusic-service/v1/", POST_CREATE_PLAYLIST)
            .putParameter("timestamp", timestamp.toString())
            .putParameter("playlistName", playlistName)
            .putParameter("avatar", avatar)
            .putParameter("description", description)
            .putParameter("isPublic", isPublic.toString())
            .putHeader("Accept-language", SCUtils.getLanguage())
            .putHeader("userId", ApplicationController.self().reengAccountBusiness.jidNumber)
            .putHeader("token", "123")
            .putHeader("Client-Type", "Android")
            .putHeader("revision", "16186")
            .withCallBack(httpCallBack)
            .execute()
    }

    /**
     * Likes or unlikes an album. It takes the album id and name directly instead of a model
     * object, and albumAvatar is the fixed "1".
     */
    fun postLikeAlbum(albumId: Int, action: String, albumName: String, httpCallBack: HttpCallBack) {
        val timestamp = System.currentTimeMillis().toString()
        post("https://media-api.example/umusic-service/v1/", POST_LIKE_ALBUM)
            .putParameter("timestamp", timestamp)
            .putParameter("action", action)
            .putParameter("userName", ApplicationController.self().reengAccountBusiness.userName)
            .putParameter("albumId", albumId.toString())
            .putParameter("albumName", albumName)
            .putParameter("albumAvatar", "1")
            .putHeader("Accept-language", SCUtils.getLanguage())
            .putHeader("userId", ApplicationController.self().reengAccountBusiness.jidNumber)
            .putHeader("token", "123")
            .putHeader("Client-Type", "Android")
            .putHeader("revision", "16186")
            .withCallBack(httpCallBack)
            .execute()
    }

    /**
     * Likes or unlikes a playlist. It follows the same layout as postLikeAlbum, with
     * playlist-named keys.
     */
    fun postLikePlaylist(
        playlistId: Int,
        action: String,
        playlistName: String,
        httpCallBack: HttpCallBack
    ) {
        val timestamp = System.currentTimeMillis().toString()
        post("https://media-api.example/umusic-service/v1/", POST_LIKE_PLAYLIST)
            .putParameter("timestamp", timestamp)
            .putParameter("action", action)
            .putParameter("userName", ApplicationController.self().reengAccountBusiness.userName)
            .putParameter("playlistId", playlistId.toString())
            .putParameter("playlistName", playlistName)
            .putParameter("playlistAvatar", "1")
            .putHeader("Accept-language", SCUtils.getLanguage())
            .putHeader("userId", ApplicationController.self().reengAccountBusiness.jidNumber)
            .putHeader("token", "123")
            .putHeader("Client-Type", "Android")
            .putHeader("revision", "16186")
            .withCallBack(httpCallBack)
            .execute()
    }

    /**
     * Pages through the playlists the account has created. The argument named current is sent as
     * page, and the argument named page is sent as size; for example, (2, 20) requests page "2"
     * with size "20".
     */
    fun getListPlaylistCreate(
        current: Int,
        page: Int,
        httpCallBack: HttpCallBack
    ) {
        val timestamp = System.currentTimeMillis().toString()
        get("https://media-api.example/umusic-service/v1/", GET_LIST_PLAYLIST_CREATE)
            .putParameter("timestamp", timestamp)
            .putParameter("page", current.toString())
            .putParameter("size", page.toString())
            .putHeader("Accept-language", SCUtils.getLanguage())
            .putHeader("userId", ApplicationController.self().reengAccountBusiness.jidNumber)
            .putHeader("token", "123")
            .putHeader("Client-Type", "Android")
            .putHeader("revision", "16186")
            .withCallBack(httpCallBack)
            .execute()
    }

    /**
     * Pages through the albums the account has liked. It uses the same mapping as
     * getListPlaylistCreate: current is sent as page, and page is sent as size.
     */
    fun getAlbumLikedList(
        current: Int,
        page: Int,
        httpCallBack: HttpCallBack
    ) {
        val timestamp = System.currentTimeMillis().toString()
        get("https://media-api.example/umusic-service/v1/", GET_ALBUM_LIKED_LIST)
            .putParameter("timestamp", timestamp)
            .putParameter("page", current.toString())
            .putParameter("size", page.toString())
            .putHeader("Accept-language", SCUtils.getLanguage())
            .putHeader("userId", ApplicationController.self().reengAccountBusiness.jidNumber)
            .putHeader("token", "123")
            .putHeader("Client-Type", "Android")
            .putHeader("revision", "16186")
            .withCallBack(httpCallBack)
            .execute()
    }


    /**
     * Likes or unlikes a song. The song id and name are read from the SongModel, and songAvatar is
     * the fixed "1".
     */
    fun postLikeSong(song: SongModel, action: String, httpCallBack: HttpCallBack) {
        val timestamp = System.currentTimeMillis().toString()
        post("https://media-api.example/umusic-service/v1/", POST_LIKE_SONG)
            .putParameter("timestamp", timestamp)
            .putParameter("songId", song.id.toString())
            .putParameter("action", action)
            .putParameter("userName", ApplicationController.self().reengAccountBusiness.userName)
            .putParameter("songName", song.songName)
            .putParameter("songAvatar", "1")
            .putHeader("Accept-language", SCUtils.getLanguage())
            .putHeader("userId", ApplicationController.self().reengAccountBusiness.jidNumber)
            .putHeader("token", "123")
            .putHeader("Client-Type", "Android")
            .putHeader("revision", "16186")
            .withCallBack(httpCallBack)
            .execute()
    }

    /**
     * Pages through the comments on a song. contentId and level select the thread; current is sent
     * as page, and page is sent as size, so (id, 0, 1, 10) asks for page "1" holding "10" items.
     */
    fun getListComment(contentId: String, level: Int, current: Int, page: Int, httpCallBack: HttpCallBack) {
        val timestamp = System.currentTimeMillis().toString()
        get("https://media-api.example/umusic-service/v1/", GET_LIST_COMMENT_SONG)
            .putParameter("timestamp", timestamp)
            .putParameter("level", level.toString())
            .putParameter("contentId", contentId)
            .putParameter("page", current.toString())
            .putParameter("size", page.toString())
            .putHeader("Accept-language", SCUtils.getLanguage())
            .putHeader("userId", ApplicationController.self().reengAccountBusiness.jidNumber)
            .putHeader("token", "123")
            .putHeader("Client-Type", "Android")
            .putHeader("revision", "16186")
            .withCallBack(httpCallBack)
            .execute()
    }

    /**
     * The album counterpart of getListComment. It sends the same parameters with the same
     * current-to-page and page-to-size mapping, only to the album comment path.
     */
    fun getListCommentAlbum(contentId: String, level: Int, current: Int, page: Int, httpCallBack: HttpCallBack) {
        val timestamp = System.currentTimeMillis().toString()
        get("https://media-api.example/umusic-service/v1/", GET_LIST_COMMENT_ALBUM)
            .putParameter("timestamp", timestamp)
            .putParameter("level", level.toString())
            .putParameter("contentId", contentId)
            .putParameter("page", current.toString())
            .putParameter("size", page.toString())
            .putHeader("Accept-language", SCUtils.getLanguage())
            .putHeader("userId", ApplicationController.self().reengAccountBusiness.jidNumber)
            .putHeader("token", "123")
            .putHeader("Client-Type", "Android")
            .putHeader("revision", "16186")
            .withCallBack(httpCallBack)
            .execute()

    }


    /**
     * Posts a comment on a song. toContentId and withContent carry the target and the text, level
     * is sent as a decimal string, and songAvatar is the fixed "1".
     */
    fun postCommentSong(
        toContentId: String,
        withContent: String,
        level: Int,
        songId: Int,
        songName: String,
        httpCallBack: HttpCallBack
    ) {
        val timestamp = System.currentTimeMillis()
        post("https://media-api.example/umusic-service/v1/", POST_COMMENT_SONG)
            .putParameter("timestamp", timestamp.toString())
            .putParameter("toContentId", toContentId)
            .putParameter("withContent", withContent)
            .putParameter("level", level.toString())
            .putParameter("userName", ApplicationController.self().reengAccountBusiness.userName)
            .putParameter("songId", songId.toString())
            .putParameter("songName", songName)
            .putParameter("songAvatar", "1")
            .putHeader("Accept-language", SCUtils.getLanguage())
            .putHeader("userId", ApplicationController.self().reengAccountBusiness.jidNumber)
            .putHeader("token", "123")
            .putHeader("Client-Type", "Android")
            .putHeader("revision", "16186")
            .withCallBack(httpCallBack)
            .execute()
    }

    /**
     * Posts a comment on an album. The parameter order and fixed avatar value match
     * postCommentSong, using album-named keys.
     */
    fun postCommentAlbum(
        toContentId: String,
        withContent: String,
        level: Int,
        albumId: Int,
        albumName: String,
        httpCallBack: HttpCallBack
    ) {
        val timestamp = System.currentTimeMillis()
        post("https://media-api.example/umusic-service/v1/", POST_COMMENT_ALBUM)
            .putParameter("timestamp", timestamp.toString())
            .putParameter("toContentId", toContentId)
            .putParameter("withContent", withContent)
            .putParameter("level", level.toString())
            .putParameter("userName", ApplicationController.self().reengAccountBusiness.userName)
            .putParameter("albumId", albumId.toString())
            .putParameter("albumName", albumName)
            .putParameter("albumAvatar", "1")
            .putHeader("Accept-language", SCUtils.getLanguage())
            .putHeader("userId", ApplicationController.self().reengAccountBusiness.jidNumber)
            .putHeader("token", "123")
            .putHeader("Client-Type", "Android")
            .putHeader("revision", "16186")
            .withCallBack(httpCallBack)
            .execute()
    }

    /**
     * Pages through the songs related to a given song. current is sent as page, and page is sent
     * as size.
     */
    fun getListSongRelated(
        songId: Int,
        current: Int,
        page: Int,
        httpCallBack: HttpCallBack
    ) {
        val timestamp = System.currentTimeMillis().toString()
        get("https://media-api.example/umusic-service/v1/", GET_LIST_SONG_RELATED)
            .putParameter("timestamp", timestamp)
            .putParameter("songId", songId.toString())
            .putParameter("page", current.toString())
            .putParameter("size", page.toString())
            .putHeader("Accept-language", SCUtils.getLanguage())
            .putHeader("userId", ApplicationController.self().reengAccountBusiness.jidNumber)
            .putHeader("token", "123")
            .putHeader("Client-Type", "Android")
            .putHeader("revision", "16186")
            .withCallBack(httpCallBack)
            .execute()
    }


    /**
     * Fetches a playing list built around a song. itemId is sent under the songId key, current as
     * page and page as size. The request is identical to the one getPlaylistSong builds.
     */
    fun getPlayingListSong(
        itemId: Int,
        current: Int,
        page: Int,
        httpCallBack: HttpCallBack
    ) {
        val timestamp = System.currentTimeMillis().toString()
        get("https://media-api.example/umusic-service/v1/", GET_PLAYING_LIST_SONG)
            .putParameter("timestamp", timestamp)
            .putParameter("songId", itemId.toString())
            .putParameter("page", current.toString())
            .putParameter("size", page.toString())
            .putHeader("Accept-language", SCUtils.getLanguage())
            .putHeader("userId", ApplicationController.self().reengAccountBusiness.jidNumber)
            .putHeader("token", "123")
            .putHeader("Client-Type", "Android")
            .putHeader("revision", "16186")
            .withCallBack(httpCallBack)
            .execute()
    }

    /**
     * Fetches the list of ranking categories. Only the timestamp is sent, and the per-category
     * entries come from getDetailRank.
     */
    fun getDataRank(
        httpCallBack: HttpCallBack
    ) {
        val timestamp = System.currentTimeMillis().toString()
        get("https://media-api.example/umusic-service/v1/", GET_DATA_RANK)
            .putParameter("timestamp", timestamp)
            .putHeader("Accept-language", SCUtils.getLanguage())
            .putHeader("userId", ApplicationController.self().reengAccountBusiness.jidNumber)
            .putHeader("token", "123")
            .putHeader("Client-Type", "Android")
            .putHeader("revision", "16186")
            .withCallBack(httpCallBack)
            .execute()
    }

    /**
     * Fetches the personal collection list. Apart from the timestamp, it sends no parameters, so
     * the current account is identified only through the userId header.
     */
    fun getDataPersonalMusic(
        httpCallBack: HttpCallBack
    ) {
        val timestamp = System.currentTimeMillis().toString()
        get("https://media-api.example/umusic-service/v1/", GET_DATA_PERSONAL)
            .putParameter("timestamp", timestamp)

            .putHeader("Accept-language", SCUtils.getLanguage())
            .putHeader("userId", ApplicationController.self().reengAccountBusiness.jidNumber)
            .putHeader("token", "123")
            .putHeader("Client-Type", "Android")
            .putHeader("revision", "16186")
            .withCallBack(httpCallBack)
            .execute()
    }

    /**
     * Pages through the podcasts in one category. cateId, page and size are each sent as decimal
     * strings under their own names.
     */
    fun getDataTopPodcast(
        cateId: Int,
        page: Int,
        size: Int,
        httpCallBack: HttpCallBack
    ) {
        val timestamp = System.currentTimeMillis().toString()
        get("https://media-api.example/umusic-service/v1/", GET_DATA_TOP_PODCAST)
            .putParameter("timestamp", timestamp)
            .putParameter("cateId", cateId.toString())
            .putParameter("page", page.toString())
            .putParameter("size", size.toString())
            .putHeader("Accept-language", SCUtils.getLanguage())
            .putHeader("userId", ApplicationController.self().reengAccountBusiness.jidNumber)
            .putHeader("token", "123")
            .putHeader("Client-Type", "Android")
            .putHeader("revision", "16186")
            .withCallBack(httpCallBack)
            .execute()
    }

    /**
     * Builds exactly the same request as getPlayingListSong: the same path, itemId sent as songId,
     * current as page and page as size.
     */
    fun getPlaylistSong(
        itemId: Int,
        current: Int,
        page: Int,
        httpCallBack: HttpCallBack
    ) {
        val timestamp = System.currentTimeMillis().toString()
        get("https://media-api.example/umusic-service/v1/", GET_PLAY_LIST_SONG)
            .putParameter("timestamp", timestamp)
            .putParameter("songId", itemId.toString())
            .putParameter("page", current.toString())
            .putParameter("size", page.toString())
            .putHeader("Accept-language", SCUtils.getLanguage())
            .putHeader("userId", ApplicationController.self().reengAccountBusiness.jidNumber)
            .putHeader("token", "123")
            .putHeader("Client-Type", "Android")
            .putHeader("revision", "16186")
            .withCallBack(httpCallBack)
            .execute()
    }

    /**
     * Pages through one personal collection, with itemId sent as collectionId. The revision header
     * is written as "Revision"; because HTTP header names are case-insensitive, it carries the
     * same header as the other methods.
     */
    fun getDetailPersonal(
        itemId: Int,
        current: Int,
        page: Int,
        httpCallBack: HttpCallBack
    ) {
        val timestamp = System.currentTimeMillis().toString()
        get("https://media-api.example/umusic-service/v1/", GET_DETAIL_PERSONAL)
            .putParameter("timestamp", timestamp)
            .putParameter("collectionId", itemId.toString())
            .putParameter("page", current.toString())
            .putParameter("size", page.toString())
            .putHeader("Accept-language", SCUtils.getLanguage())
            .putHeader("userId", ApplicationController.self().reengAccountBusiness.jidNumber)
            .putHeader("token", "123")
            .putHeader("Client-Type", "Android")
            .putHeader("Revision", "16186")
            .withCallBack(httpCallBack)
            .execute()
    }

    /**
     * Fetches the genre collection list, always asking for the first page with five items by
     * sending the fixed strings "1" and "5". Callers cannot change either value.
     */
    fun getDataGenre(
        httpCallBack: HttpCallBack
    ) {
        val timestamp = System.currentTimeMillis().toString()
        get("https://media-api.example/umusic-service/v1/", GET_DATA_GENRE)
            .putParameter("timestamp", timestamp)
            .putParameter("page", "1")
            .putParameter("size", "5")
            .putHeader("Accept-language", SCUtils.getLanguage())
            .putHeader("userId", ApplicationController.self().reengAccountBusiness.jidNumber)
            .putHeader("token", "123")
            .putHeader("Client-Type", "Android")
            .putHeader("revision", "16186")
            .withCallBack(httpCallBack)
            .execute()
    }

    /**
     * Fetches a single genre collection by its id, sent as collectionId. It sends no paging
     * parameters.
     */
    fun getDetailGenre(
        itemId: Int,
        httpCallBack: HttpCallBack
    ) {
        val timestamp = System.currentTimeMillis().toString()
        get("https://media-api.example/umusic-service/v1/", GET_DETAIL_GENRE)
            .putParameter("timestamp", timestamp)
            .putParameter("collectionId", itemId.toString())
            .putHeader("Accept-language", SCUtils.getLanguage())
            .putHeader("userId", ApplicationController.self().reengAccountBusiness.jidNumber)
            .putHeader("token", "123")
            .putHeader("Client-Type", "Android")
            .putHeader("revision", "16186")
            .withCallBack(httpCallBack)
            .execute()
    }

    /**
     * Fetches the list of new-music categories. Only the timestamp is sent, and the contents of
     * each category come from getDetailNewMusic.
     */
    fun getDataNewMusic(httpCallBack: HttpCallBack) {
        val timestamp = System.currentTimeMillis().toString()
        get("https://media-api.example/umusic-service/v1/", GET_DATA_NEW_MUSIC)
            .putParameter("timestamp", timestamp)
            .putHeader("Accept-language", SCUtils.getLanguage())
            .putHeader("userId", ApplicationController.self().reengAccountBusiness.jidNumber)
            .putHeader("token", "123")
            .putHeader("Client-Type", "Android")
            .putHeader("revision", "16186")
            .withCallBack(httpCallBack)
            .execute()
    }

    /**
     * Pages through one new-music category. itemId is sent as cateId, current as page and page as
     * size.
     */
    fun getDetailNewMusic(
        itemId: Int,
        current: Int,
        page: Int,
        httpCallBack: HttpCallBack
    ) {
        val timestamp = System.currentTimeMillis().toString()
        get("https://media-api.example/umusic-service/v1/", GET_DETAIL_NEW_MUSIC)
            .putParameter("timestamp", timestamp)
            .putParameter("cateId", itemId.toString())
            .putParameter("page", current.toString())
            .putParameter("size", page.toString())
            .putHeader("Accept-language", SCUtils.getLanguage())
            .putHeader("userId", ApplicationController.self().reengAccountBusiness.jidNumber)
            .putHeader("token", "123")
            .putHeader("Client-Type", "Android")
            .putHeader("revision", "16186")
            .withCallBack(httpCallBack)
            .execute()
    }

    /**
     * Pages through one ranking category. It sends the same parameter layout as getDetailNewMusic,
     * only to the ranking detail path.
     */
    fun getDetailRank(
        itemId: Int,
        current: Int,
        page: Int,
        httpCallBack: HttpCallBack
    ) {
        val timestamp = System.currentTimeMillis().toString()
        get("https://media-api.example/umusic-service/v1/", GET_DETAIL_RANK)
            .putParameter("timestamp", timestamp)
            .putParameter("cateId", itemId.toString())
            .putParameter("page", current.toString())
            .putParameter("size", page.toString())
            .putHeader("Accept-language", SCUtils.getLanguage())
            .putHeader("userId", ApplicationController.self().reengAccountBusiness.jidNumber)
            .putHeader("token", "123")
            .putHeader("Client-Type", "Android")
            .putHeader("revision", "16186")
            .withCallBack(httpCallBack)
            .execute()
    }

    /**
     * Pages through the songs the account has liked. current is sent as page, and page is sent as
     * size, so (1, 30) requests page "1" with size "30".
     */
    fun getLikedSongList(current: Int, page: Int, httpCallBack: HttpCallBack) {
        val timestamp = System.currentTimeMillis().toString()
        get("https://media-api.example/umusic-service/v1/", GET_LIST_FAVOURITE_SONG)
            .putParameter("timestamp", timestamp)
            .putParameter("page", current.toString())
            .putParameter("size", page.toString())
            .putHeader("Accept-language", SCUtils.getLanguage())
            .putHeader("userId", ApplicationController.self().reengAccountBusiness.jidNumber)
            .putHeader("token", "123")
            .putHeader("Client-Type", "Android")
            .putHeader("revision", "16186")
            .withCallBack(httpCallBack)
            .execute()

    }

    /**
     * Fetches the details of one playlist, with itemId sent as playlistId.
     */
    fun getPlaylistInfo(itemId: Int, httpCallBack: HttpCallBack) {
        val timestamp = System.currentTimeMillis().toString()
        get("https://media-api.example/umusic-service/v1/", GET_PLAYLIST_INFO)
            .putParameter("timestamp", timestamp)
            .putParameter("playlistId", itemId.toString())
            .putHeader("Accept-language", SCUtils.getLanguage())
            .putHeader("userId", ApplicationController.self().reengAccountBusiness.jidNumber)
            .putHeader("token", "123")
            .putHeader("Client-Type", "Android")
            .putHeader("revision", "16186")
            .withCallBack(httpCallBack)
            .execute()

    }

    /**
     * Pages through the songs of one playlist. Unlike the current and page methods above, the
     * arguments here are already named page and size, and each one is sent under its own name.
     */
    fun getSongListOfPlaylist(itemId: Int, page: Int, size: Int, httpCallBack: HttpCallBack) {
        val timestamp = System.currentTimeMillis().toString()
        get("https://media-api.example/umusic-service/v1/", GET_PLAYLIST_SONG_LIST)
            .putParameter("timestamp", timestamp)
            .putParameter("playlistId", itemId.toString())
            .putParameter("page", page.toString())
            .putParameter("size", size.toString())
            .putHeader("Accept-language", SCUtils.getLanguage())
            .putHeader("userId", ApplicationController.self().reengAccountBusiness.jidNumber)
            .putHeader("token", "123")
            .putHeader("Client-Type", "Android")
            .putHeader("revision", "16186")
            .withCallBack(httpCallBack)
            .execute()
    }

    /**
     * Pages through the songs of one album, with itemId sent as albumId, and page and size each
     * sent under its own name.
     */
    fun getSongListOfAlbum(itemId: Int, page: Int, size: Int, httpCallBack: HttpCallBack) {
        val timestamp = System.currentTimeMillis().toString()
        get("https://media-api.example/umusic-service/v1/", GET_LIST_ALBUM)
            .putParameter("timestamp", timestamp)
            .putParameter("albumId", itemId.toString())
            .putParameter("page", page.toString())
            .putParameter("size", size.toString())
            .putHeader("Accept-language", SCUtils.getLanguage())
            .putHeader("userId", ApplicationController.self().reengAccountBusiness.jidNumber)
            .putHeader("token", "123")
            .putHeader("Client-Type", "Android")
            .putHeader("revision", "16186")
            .withCallBack(httpCallBack)
            .execute()
    }

    /**
     * Fetches the account's library summary. It sends no parameters besides the timestamp, so the
     * server can tell the account only from the userId header.
     */
    fun getUserLibraryInfo(httpCallBack: HttpCallBack) {
        val timestamp = System.currentTimeMillis().toString()
        get("https://media-api.example/umusic-service/v1/", GET_USER_LIBRARY_INFO)
            .putParameter("timestamp", timestamp)
            .putHeader("Accept-language", SCUtils.getLanguage())
            .putHeader("userId", ApplicationController.self().reengAccountBusiness.jidNumber)
            .putHeader("token", "123")
            .putHeader("Client-Type", "Android")
            .putHeader("revision", "16186")
            .withCallBack(httpCallBack)
            .execute()

    }

    /**
     * Fetches the details of one album, with itemId sent as albumId.
     */
    fun getAlbumInfo(itemId: Int, httpCallBack: HttpCallBack) {
        val timestamp = System.currentTimeMillis().toString()
        get("https://media-api.example/umusic-service/v1/", GET_ALBUM_INFO)
            .putParameter("timestamp", timestamp)
            .putParameter("albumId", itemId.toString())
            .putHeader("Accept-language", SCUtils.getLanguage())
            .putHeader("userId", ApplicationController.self().reengAccountBusiness.jidNumber)
            .putHeader("token", "123")
            .putHeader("Client-Type", "Android")
            .putHeader("revision", "16186")
            .withCallBack(httpCallBack)
            .execute()
    }

    /**
     * Fetches the details of one song, with itemId sent as songId. Like every method in the class,
     * it returns nothing, and the response is handled only by the registered httpCallBack.
     */
    fun getSongInfo(itemId: Int, httpCallBack: HttpCallBack) {
        val timestamp = System.currentTimeMillis().toString()
        get("https://media-api.example/umusic-service/v1/", GET_SONG_INFO)
            .putParameter("timestamp", timestamp)
            .putParameter("songId", itemId.toString())
            .putHeader("Accept-language", SCUtils.getLanguage())
            .putHeader("userId", ApplicationController.self().reengAccountBusiness.jidNumber)
            .putHeader("token", "123")
            .putHeader("Client-Type", "Android")
            .putHeader("revision", "16186")
            .withCallBack(httpCallBack)
            .execute()
    }


}
