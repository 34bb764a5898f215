/*
 * Holds the request results for the music, podcast, album, playlist, comment and search screens.
 * Each public request method starts one call on the music API object and passes it an anonymous
 * HttpCallBack. That callback parses the reply text with the application's Gson instance and
 * writes the model, or a part of it, into one private MutableLiveData, which the UI reads through
 * a matching read-only LiveData<Any?> property. A failed request and a parse exception are both
 * published as null. No request depends on another having run first, and the only other state is
 * the selected song id and search query that the UI sets directly.
 */
package com.tallaren.superapp.kakoak.music.activity.homeMusic

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.tallaren.superapp.app.ApplicationController
import com.tallaren.superapp.common.api.http.HttpCallBack
import com.tallaren.superapp.kakoak.data.api.MusicApi
import com.tallaren.superapp.kakoak.data.models.model.CommentSongModel
import com.tallaren.superapp.kakoak.data.models.model.EpisodeModel
import com.tallaren.superapp.kakoak.data.models.model.PodcastModel
import com.tallaren.superapp.kakoak.data.models.model.SongModel
import com.tallaren.superapp.kakoak.data.models.response.AddSongToPlaylistResponse
import com.tallaren.superapp.kakoak.data.models.response.AlbumInfoResponse
import com.tallaren.superapp.kakoak.data.models.response.AlbumLikedResponse
import com.tallaren.superapp.kakoak.data.models.response.CommentSongResponse
import com.tallaren.superapp.kakoak.data.models.response.CreatePlaylistResponse
import com.tallaren.superapp.kakoak.data.models.response.DetailPersonalDataResponse
import com.tallaren.superapp.kakoak.data.models.response.EpisodeInfo
import com.tallaren.superapp.kakoak.data.models.response.EpisodeListResponse
import com.tallaren.superapp.kakoak.data.models.response.FollowPodcastResponse
import com.tallaren.superapp.kakoak.data.models.response.GenreDataResponse
import com.tallaren.superapp.kakoak.data.models.response.GenreDetailResponse
import com.tallaren.superapp.kakoak.data.models.response.LikeAlbumResponse
import com.tallaren.superapp.kakoak.data.models.response.LikeCommentSongResponse
import com.tallaren.superapp.kakoak.data.models.response.LikePlaylistResponse
import com.tallaren.superapp.kakoak.data.models.response.LikePodcastEpisodeResponse
import com.tallaren.superapp.kakoak.data.models.response.LikeSongResponse
import com.tallaren.superapp.kakoak.data.models.response.ListCommentResponse
import com.tallaren.superapp.kakoak.data.models.response.ListSongLikedResponse
import com.tallaren.superapp.kakoak.data.models.response.ListSongResponse
import com.tallaren.superapp.kakoak.data.models.response.PersonalDataResponse
import com.tallaren.superapp.kakoak.data.models.response.PlaylistInfoResponse
import com.tallaren.superapp.kakoak.data.models.response.PodcastGenreResponse
import com.tallaren.superapp.kakoak.data.models.response.PodcastInfoResponse
import com.tallaren.superapp.kakoak.data.models.response.PostDeleteCommentSong
import com.tallaren.superapp.kakoak.data.models.response.SearchAllResponse
import com.tallaren.superapp.kakoak.data.models.response.SearchGroupResponse
import com.tallaren.superapp.kakoak.data.models.response.SearchTopResponse
import com.tallaren.superapp.kakoak.data.models.response.SongInfo
import com.tallaren.superapp.kakoak.data.models.response.SongResponse
import com.tallaren.superapp.kakoak.data.models.response.UserLibraryInfoResponse
import com.tallaren.superapp.kakoak.data.models.response.UserPlaylistResponse

/**
 * Because this is a ViewModel, one instance outlives configuration changes of its owner. Every
 * LiveData keeps its last value, so an observer that attaches again after a rotation at once
 * receives the most recent result, which may be an old null or an old reply to a like or comment
 * action.
 */
class HomeMusicViewModel : ViewModel() {


    /**
     * Each public property only returns the private MutableLiveData with the same name plus a
     * leading underscore, so outside code can observe but not write. All are typed Any?, so the
     * payload type is decided by the one method that writes it, and an observer that casts to
     * another model fails at runtime.
     */
    val responseAddSongToPlaylist: LiveData<Any?>
        get() = _responseAddSongToPlaylist
    val responseAlbumInfo: LiveData<Any?>
        get() = _responseAlbumInfo
    val responseAlbumLiked: LiveData<Any?>
        get() = _responseAlbumLiked
    /**
     * Receives a whole AlbumLikedResponse from getRelatedAlbum, the same model that
     * responseAlbumLiked carries, so observers of both cast to one type.
     */
    val responseAlbumRelated: LiveData<Any?>
        get() = _responseAlbumRelated
    val responseCreatePlaylist: LiveData<Any?>
        get() = _responseCreatePlaylist
    val responseDataDetail: LiveData<Any?>
        get() = _responseDataDetail
    val responseDataEpisodeInfo: LiveData<Any?>
        get() = _responseDataEpisodeInfo
    val responseDataGenre: LiveData<Any?>
        get() = _responseDataGenre
    val responseDataGenreDetail: LiveData<Any?>
        get() = _responseDataGenreDetail
    val responseDataListSong: LiveData<Any?>
        get() = _responseDataListSong
    /**
     * Carries the data part of a ListSongResponse for a playlist from getSongListOfPlaylist. It is
     * separate from responsePlayListSong, which two other methods fill.
     */
    val responseDataListSongPlaylist: LiveData<Any?>
        get() = _responseDataListSongPlaylist
    val responseDataNewMusic: LiveData<Any?>
        get() = _responseDataNewMusic
    val responseDataPersonal: LiveData<Any?>
        get() = _responseDataPersonal
    val responseDataPersonalDetail: LiveData<Any?>
        get() = _responseDataPersonalDetail
    val responseDataPodcastEpisode: LiveData<Any?>
        get() = _responseDataPodcastEpisode
    val responseDataPodcastInfo: LiveData<Any?>
        get() = _responseDataPodcastInfo
    val responseDataRank: LiveData<Any?>
        get() = _responseDataRank
    val responseDataRankDetail: LiveData<Any?>
        get() = _responseDataRankDetail
    val responseDataSongInfo: LiveData<Any?>
        get() = _responseDataSongInfo
    val responseDataTopPodcast: LiveData<Any?>
        get() = _responseDataTopPodcast
    val responseFollowUnFollowPodcast: LiveData<Any?>
        get() = _responseFollowUnFollowPodcast
    val responseLikeAlbum: LiveData<Any?>
        get() = _responseLikeAlbum
    val responseLikeCommentAlbum: LiveData<Any?>
        get() = _responseLikeCommentAlbum
    val responseLikeCommentPlaylist: LiveData<Any?>
        get() = _responseLikeCommentPlaylist
    val responseLikeCommentPodcastEpisode: LiveData<Any?>
        get() = _responseLikeCommentPodcastEpisode
    val responseLikeCommentSong: LiveData<Any?>
        get() = _responseLikeCommentSong
    val responseLikePlaylist: LiveData<Any?>
        get() = _responseLikePlaylist
    val responseLikePodcastEpisode: LiveData<Any?>
        get() = _responseLikePodcastEpisode
    val responseLikeSong: LiveData<Any?>
        get() = _responseLikeSong
    val responseListComment: LiveData<Any?>
        get() = _responseListComment
    val responseListCommentAlbum: LiveData<Any?>
        get() = _responseListCommentAlbum
    val responseListCommentPlaylist: LiveData<Any?>
        get() = _responseListCommentPlaylist
    val responseListCommentPodcastEpisode: LiveData<Any?>
        get() = _responseListCommentPodcastEpisode
    val responseListLiked: LiveData<Any?>
        get() = _responseListLiked
    val responseListUserPlaylist: LiveData<Any?>
        get() = _responseListUserPlaylist
    /**
     * Written by both getPlayListSong and getPlayingSong, so an observer gets whichever reply was
     * applied last and cannot tell from the value which of the two calls produced it.
     */
    val responsePlayListSong: LiveData<Any?>
        get() = _responsePlayListSong
    val responsePlaylistInfo: LiveData<Any?>
        get() = _responsePlaylistInfo
    val responsePodcastGenre: LiveData<Any?>
        get() = _responsePodcastGenre
    val responsePostCommentAlbum: LiveData<Any?>
        get() = _responsePostCommentAlbum
    val responsePostCommentPlaylist: LiveData<Any?>
        get() = _responsePostCommentPlaylist
    val responsePostCommentPodcastEpisode: LiveData<Any?>
        get() = _responsePostCommentPodcastEpisode
    val responsePostCommentSong: LiveData<Any?>
        get() = _responsePostCommentSong
    val responsePostDeleteAlbum: LiveData<Any?>
        get() = _responsePostDeleteAlbum
    val responsePostDeletePlaylist: LiveData<Any?>
        get() = _responsePostDeletePlaylist
    val responsePostDeletePodcastEpisode: LiveData<Any?>
        get() = _responsePostDeletePodcastEpisode
    val responsePostDeleteSong: LiveData<Any?>
        get() = _responsePostDeleteSong
    val responseSearchAll: LiveData<Any?>
        get() = _responseSearchAll
    /**
     * Together with the two properties below, receives the search-by-group replies that
     * getSearchGroup routes by its groupType string.
     */
    val responseSearchGroupAuthorArtist: LiveData<Any?>
        get() = _responseSearchGroupAuthorArtist
    val responseSearchGroupPlaylistAlbum: LiveData<Any?>
        get() = _responseSearchGroupPlaylistAlbum
    val responseSearchGroupSong: LiveData<Any?>
        get() = _responseSearchGroupSong
    val responseSearchTop: LiveData<Any?>
        get() = _responseSearchTop
    val responseSongRelated: LiveData<Any?>
        get() = _responseSongRelated
    val responseUserLibraryInfo: LiveData<Any?>
        get() = _responseUserLibraryInfo
    /**
     * Holds the String passed to setSearchQuery; no request method in this class reads it.
     */
    val searchQuery: LiveData<Any?>
        get() = _searchQuery

    // Getter cho selectedSongId để nghe thay đổi từ fragment
    val selectedSongId: LiveData<Any?>
        get() = _selectedSongId

    /**
     * The music API object is fetched once, when the view model is built, and every request method
     * below sends its call through it.
     */
    private val api = MusicApi.getInstance()

    /**
     * Receives only the data field of a PersonalDataResponse from getDataPersonal, not the whole
     * reply.
     */
    private val _responseDataPersonal = MutableLiveData<Any?>()
    /**
     * Receives the data field of a GenreDataResponse from getDataGenre.
     */
    private val _responseDataGenre = MutableLiveData<Any?>()
    /**
     * Receives a List of PodcastModel built from a JSON array by getDataTopPodcast; it is the only
     * field here filled from a bare array rather than from a wrapper object.
     */
    private val _responseDataTopPodcast = MutableLiveData<Any?>()
    /**
     * Receives the data field of a SongResponse from getDataNewMusic; getDataRank fills the rank
     * field below with the data field of the same model.
     */
    private val _responseDataNewMusic = MutableLiveData<Any?>()

    private val _responseDataRank = MutableLiveData<Any?>()
    /**
     * Receives the data field of a ListSongResponse from getDataDetail; several other song list
     * fields receive the data field of that same model.
     */
    private val _responseDataDetail = MutableLiveData<Any?>()
    /**
     * Receives the data field of a DetailPersonalDataResponse from getDataDetailPersonal.
     */
    private val _responseDataPersonalDetail = MutableLiveData<Any?>()
    private val _responseDataRankDetail = MutableLiveData<Any?>()
    /**
     * Receives the data field of a GenreDetailResponse from getGenreDetail.
     */
    private val _responseDataGenreDetail = MutableLiveData<Any?>()
    private val _responseDataListSong = MutableLiveData<Any?>()
    /**
     * Receives the songInfo field of a parsed SongInfo, not a data field like its neighbours.
     */
    private val _responseDataSongInfo = MutableLiveData<Any?>()



    // LiveData để lưu id của bài hát được chọn
    private val _selectedSongId = MutableLiveData<Any?>()


    /**
     * Receives the data field of a ListSongResponse for songs related to one song, from
     * getListSongRelated.
     */
    private val _responseSongRelated = MutableLiveData<Any?>()

    /**
     * Receives the data field of the parsed EpisodeInfo from getEpisodeInfo.
     */
    private val _responseDataEpisodeInfo = MutableLiveData<Any?>()
    /**
     * Receives the data field of a PodcastInfoResponse from getPodcastInfo.
     */
    private val _responseDataPodcastInfo = MutableLiveData<Any?>()
    /**
     * Receives the data field of an EpisodeListResponse from getEpisodeList.
     */
    private val _responseDataPodcastEpisode = MutableLiveData<Any?>()
    private val _responsePlayListSong = MutableLiveData<Any?>()
    /**
     * From here on, most fields receive the whole parsed reply object instead of its data field.
     * This one takes a LikeSongResponse from postLikeSong.
     */
    private val _responseLikeSong = MutableLiveData<Any?>()
    private val _responseLikePodcastEpisode = MutableLiveData<Any?>()
    private val _responseFollowUnFollowPodcast = MutableLiveData<Any?>()
    /**
     * Receives a whole ListCommentResponse from getListComment; the album, playlist and podcast
     * episode comment list fields take the same model from their own methods.
     */
    private val _responseListComment = MutableLiveData<Any?>()
    /**
     * Receives a whole CommentSongResponse from postCommentSong, the same model the album and
     * playlist post fields receive.
     */
    private val _responsePostCommentSong = MutableLiveData<Any?>()
    private val _responseLikeCommentSong = MutableLiveData<Any?>()
    private val _responseSearchTop = MutableLiveData<Any?>()
    /**
     * Receives a PostDeleteCommentSong from postDeleteCommentSong; the album, playlist and episode
     * delete fields take the same model.
     */
    private val _responsePostDeleteSong = MutableLiveData<Any?>()
    private val _responseListCommentPodcastEpisode = MutableLiveData<Any?>()
    /**
     * Receives a CommentSongModel, unlike the song, album and playlist post comment fields, which
     * receive a CommentSongResponse.
     */
    private val _responsePostCommentPodcastEpisode = MutableLiveData<Any?>()
    private val _responseLikeCommentPodcastEpisode = MutableLiveData<Any?>()
    private val _responsePostDeletePodcastEpisode = MutableLiveData<Any?>()

    /**
     * Holds the last query String, set synchronously by setSearchQuery.
     */
    private val _searchQuery = MutableLiveData<Any?>()
    private val _responseSearchAll = MutableLiveData<Any?>()
    /**
     * The three search group fields are filled by one method. A reply reaches only the field
     * matching its groupType, while a failure or an unknown groupType sets all three to null.
     */
    private val _responseSearchGroupSong = MutableLiveData<Any?>()
    private val _responseSearchGroupPlaylistAlbum = MutableLiveData<Any?>()
    private val _responseSearchGroupAuthorArtist = MutableLiveData<Any?>()
    private val _responseAlbumInfo = MutableLiveData<Any?>()
    private val _responseLikeAlbum = MutableLiveData<Any?>()
    private val _responseListCommentAlbum = MutableLiveData<Any?>()
    private val _responsePostCommentAlbum = MutableLiveData<Any?>()
    private val _responseLikeCommentAlbum = MutableLiveData<Any?>()
    private val _responsePostDeleteAlbum = MutableLiveData<Any?>()
    private val _responsePodcastGenre = MutableLiveData<Any?>()
    /**
     * Receives a whole ListSongLikedResponse from getListSongLiked.
     */
    private val _responseListLiked = MutableLiveData<Any?>()
    private val _responseListUserPlaylist = MutableLiveData<Any?>()
    private val _responseUserLibraryInfo = MutableLiveData<Any?>()
    /**
     * Receives a CreatePlaylistResponse whose flag field was overwritten with the flag the caller
     * passed in.
     */
    private val _responseCreatePlaylist = MutableLiveData<Any?>()
    private val _responseAlbumLiked = MutableLiveData<Any?>()
    private val _responsePlaylistInfo = MutableLiveData<Any?>()
    private val _responseDataListSongPlaylist = MutableLiveData<Any?>()
    private val _responseLikePlaylist = MutableLiveData<Any?>()
    private val _responseListCommentPlaylist = MutableLiveData<Any?>()
    private val _responsePostCommentPlaylist = MutableLiveData<Any?>()
    private val _responseLikeCommentPlaylist = MutableLiveData<Any?>()
    private val _responsePostDeletePlaylist = MutableLiveData<Any?>()
    /**
     * Receives an AddSongToPlaylistResponse whose flag field was overwritten with the caller's
     * flag.
     */
    private val _responseAddSongToPlaylist = MutableLiveData<Any?>()
    /**
     * Receives an AlbumLikedResponse from getRelatedAlbum.
     */
    private val _responseAlbumRelated= MutableLiveData<Any?>()




    /**
     * Sends the podcast model and the action string to the API unchanged and publishes the whole
     * FollowPodcastResponse. Assigning value calls LiveData.setValue, which may only run on the
     * main thread and notifies active observers before it returns; the methods that use postValue
     * instead can be called back on any thread.
     */
    fun followUnfollowPodcast(podcastModel: PodcastModel, action: String) {
        api.postLikePodcast(podcastModel, action, object : HttpCallBack() {
            override fun onFailure(s: String) {
                super.onFailure(s)
                // The base class handling runs first, then null is published. The same null also
                // marks a parse failure, so observers cannot tell the two cases apart.
                _responseFollowUnFollowPodcast.value = null
            }

            override fun onSuccess(s: String) {
                try {
                    // If the text is not valid JSON for FollowPodcastResponse, the parse throws
                    // and the catch publishes null instead, so a parse exception never leaves the
                    // callback.
                    val response = ApplicationController.self().gson.fromJson(s, FollowPodcastResponse::class.java)
                    _responseFollowUnFollowPodcast.value = response
                } catch (e: Exception) {
                    e.printStackTrace()
                    _responseFollowUnFollowPodcast.value = null
                }
            }
        })
    }

    /**
     * Fetches one album's info and publishes the whole AlbumInfoResponse with postValue, which
     * hands the value to the main thread. If several posts happen before that thread runs them,
     * observers see only the last one. Parse failures here are swallowed without printing a stack
     * trace.
     */
    fun getAlbumDetail(albumId: Int) {
        api.getAlbumInfo(albumId, object : HttpCallBack() {
            override fun onFailure(s: String) {
                super.onFailure(s)
                _responseAlbumInfo.postValue(null)
            }

            override fun onSuccess(s: String) {
                try {
                    val response = ApplicationController.self().gson.fromJson(
                        s, AlbumInfoResponse::class.java
                    )
                    _responseAlbumInfo.postValue(response)
                } catch (e: Exception) {
                    _responseAlbumInfo.postValue(null)
                }
            }
        })
    }

    /**
     * Page and size go to the API as given, with no range check. Each reply replaces the previous
     * value, so a screen that shows several pages must keep the earlier ones itself; for example,
     * the reply for page 2 overwrites the one for page 1 here.
     */
    fun getAlbumLikedList(page: Int, size: Int) {
        api.getAlbumLikedList(page, size, object : HttpCallBack() {
            override fun onFailure(s: String) {
                super.onFailure(s)
                _responseAlbumLiked.postValue(null)
            }

            override fun onSuccess(s: String) {
                try {
                    val response = ApplicationController.self().gson.fromJson(s, AlbumLikedResponse::class.java)
                    _responseAlbumLiked.postValue(response)
                } catch (e: Exception) {
                    _responseAlbumLiked.postValue(null)
                }
            }
        })
    }

    /**
     * The type, page and size arguments are forwarded unchanged, and only the data field of the
     * ListSongResponse is published.
     */
    fun getDataDetail(type: Int, page: Int, size: Int) {
        api.getDetailNewMusic(type, page, size, object : HttpCallBack() {
            override fun onFailure(s: String) {
                super.onFailure(s)
                _responseDataDetail.value = null
            }

            override fun onSuccess(s: String) {
                try {
                    val response = ApplicationController.self().gson.fromJson(s, ListSongResponse::class.java)
                    // fromJson returns a platform type, so if it yields null this data access
                    // throws a NullPointerException, which the catch below also turns into null.
                    _responseDataDetail.value = response.data
                } catch (e: Exception) {
                    e.printStackTrace()
                    _responseDataDetail.value = null
                }
            }
        })
    }

    /**
     * Forwards the id with page and size and publishes only the data of the
     * DetailPersonalDataResponse. As with the other setValue methods, the callback has to arrive
     * on the main thread.
     */
    fun getDataDetailPersonal(id: Int, page: Int, size: Int) {
        api.getDetailPersonal(id, page, size, object : HttpCallBack() {
            override fun onFailure(s: String) {
                super.onFailure(s)
                _responseDataPersonalDetail.value = null
            }

            override fun onSuccess(s: String) {
                try {
                    val response = ApplicationController.self().gson.fromJson(s, DetailPersonalDataResponse::class.java)
                    _responseDataPersonalDetail.value = response.data
                } catch (e: Exception) {
                    e.printStackTrace()
                    _responseDataPersonalDetail.value = null
                }
            }
        })
    }

    /**
     * Same flow as getDataDetail but with a rank id and its own endpoint; the data field of the
     * ListSongResponse, or null, goes to the rank detail field.
     */
    fun getDataDetailRank(id: Int, page: Int, size: Int) {
        api.getDetailRank(id, page, size, object : HttpCallBack() {
            override fun onFailure(s: String) {
                super.onFailure(s)
                _responseDataRankDetail.value = null
            }

            override fun onSuccess(s: String) {
                try {
                    val response = ApplicationController.self().gson.fromJson(s, ListSongResponse::class.java)
                    _responseDataRankDetail.value = response.data
                } catch (e: Exception) {
                    e.printStackTrace()
                    _responseDataRankDetail.value = null
                }
            }
        })
    }

    /**
     * Takes no arguments and publishes the data field of the GenreDataResponse, or null when the
     * request fails or the reply cannot be parsed.
     */
    fun getDataGenre() {
        api.getDataGenre(object : HttpCallBack() {
            override fun onFailure(s: String) {
                super.onFailure(s)
                _responseDataGenre.value = null
            }

            override fun onSuccess(s: String) {
                try {
                    val response = ApplicationController.self().gson.fromJson(s, GenreDataResponse::class.java)
                    _responseDataGenre.value = response.data
                } catch (e: Exception) {
                    e.printStackTrace()
                    _responseDataGenre.value = null
                }
            }
        })
    }

    /**
     * Publishes the data field of a SongResponse to the new music field, with the same null rule
     * as the other home screen loaders.
     */
    fun getDataNewMusic() {
        api.getDataNewMusic(object : HttpCallBack() {
            override fun onFailure(s: String) {
                super.onFailure(s)
                _responseDataNewMusic.value = null
            }

            override fun onSuccess(s: String) {
                try {
                    val response = ApplicationController.self().gson.fromJson(s, SongResponse::class.java)
                    _responseDataNewMusic.value = response.data
                } catch (e: Exception) {
                    e.printStackTrace()
                    _responseDataNewMusic.value = null
                }
            }
        })
    }

    /**
     * Loads the personal section; only the data field of the PersonalDataResponse is published.
     */
    fun getDataPersonal() {
        api.getDataPersonalMusic(object : HttpCallBack() {
            override fun onFailure(s: String) {
                super.onFailure(s)
                _responseDataPersonal.value = null
            }

            override fun onSuccess(s: String) {
                try {
                    val response = ApplicationController.self().gson.fromJson(s, PersonalDataResponse::class.java)
                    _responseDataPersonal.value = response.data
                } catch (e: Exception) {
                    e.printStackTrace()
                    _responseDataPersonal.value = null
                }
            }
        })
    }

    /**
     * Parses the rank reply with the same SongResponse model as getDataNewMusic but writes to the
     * rank field, so the two screens never share a value.
     */
    fun getDataRank() {
        api.getDataRank(object : HttpCallBack() {
            override fun onFailure(s: String) {
                super.onFailure(s)
                _responseDataRank.value = null
            }

            override fun onSuccess(s: String) {
                try {
                    val response = ApplicationController.self().gson.fromJson(s, SongResponse::class.java)
                    _responseDataRank.value = response.data
                } catch (e: Exception) {
                    e.printStackTrace()
                    _responseDataRank.value = null
                }
            }
        })
    }

    /**
     * The reply is expected to be a bare JSON array: Gson fills an Array of PodcastModel, and
     * toList copies it into a List for observers. For example, a reply holding two objects yields
     * a list of size two and an empty array yields an empty list. A JSON object in place of the
     * array makes the parse throw, so null is published.
     */
    fun getDataTopPodcast(type: Int, page: Int, size: Int) {
        api.getDataTopPodcast(type, page, size, object : HttpCallBack() {
            override fun onFailure(s: String) {
                super.onFailure(s)
                _responseDataTopPodcast.value = null
            }

            override fun onSuccess(s: String) {
                try {
                    val o = ApplicationController.self().gson.fromJson(s, Array<PodcastModel>::class.java)
                    val list = o.toList()
                    _responseDataTopPodcast.value = list
                } catch (e: Exception) {
                    e.printStackTrace()
                    _responseDataTopPodcast.value = null
                }
            }
        })
    }




    /**
     * Fetches one podcast episode and publishes the data field of the parsed EpisodeInfo, or null.
     */
    fun getEpisodeInfo(episodeId: Int) {
        api.getPodcastEpisodeInfo(episodeId, object : HttpCallBack() {
            override fun onFailure(s: String) {
                super.onFailure(s)
                _responseDataEpisodeInfo.value = null
            }

            override fun onSuccess(s: String) {
                try {
                    val info = ApplicationController.self().gson.fromJson(s, EpisodeInfo::class.java)
                    _responseDataEpisodeInfo.value = info.data
                } catch (e: Exception) {
                    e.printStackTrace()
                    _responseDataEpisodeInfo.value = null
                }
            }
        })
    }

    /**
     * Loads the episodes of one podcast as the data field of an EpisodeListResponse. Each call
     * replaces the last list, even if that list belonged to another podcast.
     */
    fun getEpisodeList(podcastId: Int) {
        api.getPodcastEpisodeList(podcastId, object : HttpCallBack() {
            override fun onFailure(s: String) {
                super.onFailure(s)
                _responseDataPodcastEpisode.value = null
            }

            override fun onSuccess(s: String) {
                try {
                    val response = ApplicationController.self().gson.fromJson(s, EpisodeListResponse::class.java)
                    _responseDataPodcastEpisode.value = response.data
                } catch (e: Exception) {
                    e.printStackTrace()
                    _responseDataPodcastEpisode.value = null
                }
            }
        })
    }

    // Phương thức để lấy giá trị Genre Dtail
    fun getGenreDetail(genreId: Int) {
        // Publishes the data field of the GenreDetailResponse for one genre id, or null on any
        // failure.
        api.getDetailGenre(genreId, object : HttpCallBack() {
            override fun onFailure(s: String) {
                super.onFailure(s)
                _responseDataGenreDetail.value = null
            }

            override fun onSuccess(s: String) {
                try {
                    val response =ApplicationController.self().gson.fromJson(s, GenreDetailResponse::class.java)
                    _responseDataGenreDetail.value = response.data
                } catch (e: Exception) {
                    e.printStackTrace()
                    _responseDataGenreDetail.value = null
                }
            }
        })

    }

    /**
     * Forwards contentId, type, page and size unchanged and publishes the whole
     * ListCommentResponse, so observers also get any fields around the list itself.
     */
    fun getListComment(contentId: String, type: Int, page: Int, size: Int) {
        api.getListComment(contentId, type, page, size, object : HttpCallBack() {
            override fun onFailure(s: String) {
                super.onFailure(s)
                _responseListComment.value =  null
            }

            override fun onSuccess(s: String) {
                try {
                    val response = ApplicationController.self().gson.fromJson(s, ListCommentResponse::class.java)
                    _responseListComment.value = response
                } catch (e: Exception) {
                    e.printStackTrace()
                    _responseListComment.value = null
                }
            }
        })
    }

    /**
     * Same model and flow as getListComment but through the album endpoint and into the album
     * comment field, so an album screen and a song screen can observe comment lists without
     * overwriting each other.
     */
    fun getListCommentAlbum(contentId: String, type: Int, page: Int, size: Int) {
        api.getListCommentAlbum(
            contentId,
            type,
            page,
            size,
            object : HttpCallBack() {
                override fun onFailure(s: String) {
                    super.onFailure(s)
                    _responseListCommentAlbum.value = null
                }

                override fun onSuccess(s: String) {
                    try {
                        val response = ApplicationController.self()
                            .gson
                            .fromJson(s, ListCommentResponse::class.java)
                        _responseListCommentAlbum.value = response
                    } catch (e: Exception) {
                        e.printStackTrace()
                        _responseListCommentAlbum.value = null
                    }
                }
            }
        )
    }

    /**
     * Playlist counterpart of getListCommentAlbum; only the endpoint and the target field differ.
     */
    fun getListCommentPlaylist(contentId: String, type: Int, page: Int, size: Int) {
        api.getListCommentPlaylist(
            contentId,
            type,
            page,
            size,
            object : HttpCallBack() {
                override fun onFailure(s: String) {
                    super.onFailure(s)
                    _responseListCommentPlaylist.value = null
                }

                override fun onSuccess(s: String) {
                    try {
                        val response = ApplicationController.self()
                            .gson
                            .fromJson(s, ListCommentResponse::class.java)
                        _responseListCommentPlaylist.value = response
                    } catch (e: Exception) {
                        e.printStackTrace()
                        _responseListCommentPlaylist.value = null
                    }
                }
            }
        )
    }

    /**
     * Podcast episode counterpart of getListCommentAlbum; it also publishes a whole
     * ListCommentResponse, or null.
     */
    fun getListCommentPodcastEpisode(contentId: String, type: Int, page: Int, size: Int) {
        api.getListCommentPodcastEpisode(
            contentId,
            type,
            page,
            size,
            object : HttpCallBack() {
                override fun onFailure(s: String) {
                    super.onFailure(s)
                    _responseListCommentPodcastEpisode.value = null
                }

                override fun onSuccess(s: String) {
                    try {
                        val response = ApplicationController.self()
                            .gson
                            .fromJson(s, ListCommentResponse::class.java)
                        _responseListCommentPodcastEpisode.value = response
                    } catch (e: Exception) {
                        e.printStackTrace()
                        _responseListCommentPodcastEpisode.value = null
                    }
                }
            }
        )
    }

    /**
     * Publishes the whole ListSongLikedResponse with postValue. Replies for page 1 and page 2 both
     * land in the same field, and the later one replaces the earlier.
     */
    fun getListSongLiked(page: Int, size: Int) {
        api.getLikedSongList(page, size, object : HttpCallBack() {
            override fun onFailure(s: String) {
                super.onFailure(s)
                _responseListLiked.postValue(null)
            }

            override fun onSuccess(s: String) {
                try {
                    val response = ApplicationController.self().gson.fromJson(s, ListSongLikedResponse::class.java)
                    _responseListLiked.postValue(response)
                } catch (e: Exception) {
                    _responseListLiked.postValue(null)
                }
            }
        })
    }

    /**
     * Forwards the song id with paging and publishes the data field of the ListSongResponse to the
     * related song field.
     */
    fun getListSongRelated(songId: Int, page: Int, size: Int) {
        api.getListSongRelated(songId, page, size, object : HttpCallBack() {
            override fun onFailure(s: String) {
                super.onFailure(s)
                _responseSongRelated.value = null
            }

            override fun onSuccess(s: String) {
                try {
                    val response = ApplicationController.self().gson.fromJson(s, ListSongResponse::class.java)
                    _responseSongRelated.value = response.data
                } catch (e: Exception) {
                    e.printStackTrace()
                    _responseSongRelated.value = null
                }
            }
        })
    }

    /**
     * Loads the playlists the user created and publishes the whole UserPlaylistResponse; parse
     * failures become null without a stack trace.
     */
    fun getListUserPlaylist(page: Int, size: Int) {
        api.getListPlaylistCreate(page, size, object : HttpCallBack() {
            override fun onFailure(s: String) {
                super.onFailure(s)
                _responseListUserPlaylist.postValue(null)
            }

            override fun onSuccess(s: String) {
                try {
                    val response = ApplicationController.self().gson.fromJson(s, UserPlaylistResponse::class.java)
                    _responseListUserPlaylist.postValue(response)
                } catch (e: Exception) {
                    _responseListUserPlaylist.postValue(null)
                }
            }
        })
    }

    /**
     * Writes the data field of the ListSongResponse to the same field as getPlayingSong, but with
     * postValue rather than setValue.
     */
    fun getPlayListSong(playlistId: Int, page: Int, size: Int) {
        api.getPlaylistSong(playlistId, page, size, object : HttpCallBack() {
            override fun onFailure(s: String) {
                super.onFailure(s)
                _responsePlayListSong.postValue(null)
            }

            override fun onSuccess(s: String) {
                try {
                    val response = ApplicationController.self().gson.fromJson(s, ListSongResponse::class.java)
                    _responsePlayListSong.postValue(response.data)
                } catch (e: Exception) {
                    e.printStackTrace()
                    _responsePlayListSong.postValue(null)
                }
            }
        })
    }

    /**
     * Uses a different endpoint from getPlayListSong with the same arguments, yet writes into the
     * same field with setValue. If both requests are in flight, the value an observer keeps
     * depends on which reply is applied last.
     */
    fun getPlayingSong(playlistId: Int, page: Int, size: Int) {
        api.getPlayingListSong(playlistId, page, size, object : HttpCallBack() {
            override fun onFailure(s: String) {
                super.onFailure(s)
                _responsePlayListSong.value = null
            }

            override fun onSuccess(s: String) {
                try {
                    val response = ApplicationController.self().gson.fromJson(s, ListSongResponse::class.java)
                    _responsePlayListSong.value = response.data
                } catch (e: Exception) {
                    e.printStackTrace()
                    _responsePlayListSong.value = null
                }
            }
        })
    }

    /**
     * Publishes the whole PlaylistInfoResponse for one playlist, or null.
     */
    fun getPlaylistDetail(playlistId: Int) {
        api.getPlaylistInfo(playlistId, object : HttpCallBack() {
            override fun onFailure(s: String) {
                super.onFailure(s)
                _responsePlaylistInfo.postValue(null)
            }

            override fun onSuccess(s: String) {
                try {
                    val response = ApplicationController.self().gson.fromJson(s, PlaylistInfoResponse::class.java)
                    _responsePlaylistInfo.postValue(response)
                } catch (e: Exception) {
                    _responsePlaylistInfo.postValue(null)
                }
            }
        })
    }

    /**
     * Loads the podcast category list through the API's category endpoint and publishes the whole
     * PodcastGenreResponse.
     */
    fun getPodcastGenre() {
        api.getPodcastCateList(object : HttpCallBack() {
            override fun onFailure(s: String) {
                super.onFailure(s)
                _responsePodcastGenre.postValue(null)
            }

            override fun onSuccess(s: String) {
                try {
                    val response =
                        ApplicationController.self().gson.fromJson(s, PodcastGenreResponse::class.java)
                    _responsePodcastGenre.postValue(response)
                } catch (e: Exception) {
                    _responsePodcastGenre.postValue(null)
                }
            }
        })
    }

    /**
     * Publishes the data field of the PodcastInfoResponse for one podcast id, or null.
     */
    fun getPodcastInfo(podcastId: Int) {
        api.getPodcastInfo(podcastId, object : HttpCallBack() {
            override fun onFailure(s: String) {
                super.onFailure(s)
                _responseDataPodcastInfo.value = null
            }

            override fun onSuccess(s: String) {
                try {
                    val response = ApplicationController.self().gson.fromJson(s, PodcastInfoResponse::class.java)
                    _responseDataPodcastInfo.value = response.data
                } catch (e: Exception) {
                    e.printStackTrace()
                    _responseDataPodcastInfo.value = null
                }
            }
        })
    }



    /**
     * Parses related albums with the AlbumLikedResponse model, the same one getAlbumLikedList
     * uses, but posts into its own field. The catch names java.lang.Exception, which is the type
     * Kotlin's Exception aliases.
     */
    fun getRelatedAlbum(albumId: Int, page: Int, size: Int) {
        api.getRelatedAlbum(albumId, page, size, object : HttpCallBack() {
            override fun onFailure(s: String) {
                super.onFailure(s)
                _responseAlbumRelated.postValue(null)
            }

            override fun onSuccess(s: String) {
                try {
                    val response = ApplicationController.self().gson.fromJson<AlbumLikedResponse>(s, AlbumLikedResponse::class.java)
                    _responseAlbumRelated.postValue(response)
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                    _responseAlbumRelated.postValue(null)
                }
            }
        })
    }

    /**
     * Sends the search key as given, with no trimming or empty check, and posts the whole
     * SearchAllResponse.
     */
    fun getSearchAll(key: String) {
        api.getSearchAll(key, object : HttpCallBack() {
            override fun onFailure(s: String) {
                super.onFailure(s)
                _responseSearchAll.postValue(null)
            }

            override fun onSuccess(s: String) {
                try {
                    val response = ApplicationController.self().gson.fromJson(s, SearchAllResponse::class.java)
                    _responseSearchAll.postValue(response)
                } catch (e: Exception) {
                    _responseSearchAll.postValue(null)
                }
            }
        })
    }

    /**
     * One request serves three result fields chosen by groupType. When the request fails, all
     * three fields are cleared, so a failure in one group also blanks results already shown for
     * the others.
     */
    fun getSearchGroup(key: String, groupType: String, page: Int, size: Int) {
        api.getSearchGroup(key, groupType, page, size, object : HttpCallBack() {
            override fun onFailure(s: String) {
                super.onFailure(s)
                _responseSearchGroupSong.postValue(null)
                _responseSearchGroupPlaylistAlbum.postValue(null)
                _responseSearchGroupAuthorArtist.postValue(null)
            }

            override fun onSuccess(s: String) {
                try {
                    val response = ApplicationController.self().gson.fromJson(s, SearchGroupResponse::class.java)
                    // Only the exact strings song, playlist_album and author_artist route a reply.
                    // For example, groupType song posts to the song field and leaves the other two
                    // at their previous values, while any other string, such as Song with a
                    // capital letter, clears all three.
                    when (groupType) {
                        "song" -> _responseSearchGroupSong.postValue(response)
                        "playlist_album" -> _responseSearchGroupPlaylistAlbum.postValue(response)
                        "author_artist" -> _responseSearchGroupAuthorArtist.postValue(response)
                        else -> {
                            _responseSearchGroupSong.postValue(null)
                            _responseSearchGroupPlaylistAlbum.postValue(null)
                            _responseSearchGroupAuthorArtist.postValue(null)
                        }
                    }
                } catch (e: Exception) {
                    // A parse failure clears all three fields, just as a failed request does.
                    _responseSearchGroupSong.postValue(null)
                    _responseSearchGroupPlaylistAlbum.postValue(null)
                    _responseSearchGroupAuthorArtist.postValue(null)
                }
            }
        })
    }

    /**
     * Takes no arguments and posts the whole SearchTopResponse, printing the stack trace when
     * parsing fails.
     */
    fun getSearchTop() {
        api.getSearchTop(object : HttpCallBack() {
            override fun onFailure(s: String) {
                super.onFailure(s)
                _responseSearchTop.postValue(null)
            }

            override fun onSuccess(s: String) {
                try {
                    val response = ApplicationController.self().gson.fromJson(s, SearchTopResponse::class.java)
                    _responseSearchTop.postValue(response)
                } catch (e: Exception) {
                    e.printStackTrace()
                    _responseSearchTop.postValue(null)
                }
            }
        })
    }



    /**
     * Publishes the songInfo field of the parsed SongInfo rather than the whole object, so
     * observers cast to that inner model.
     */
    fun getSongInfo(songId: Int) {
        api.getSongInfo(songId, object : HttpCallBack() {
            override fun onFailure(s: String) {
                super.onFailure(s)
                _responseDataSongInfo.value = null
            }

            override fun onSuccess(s: String) {
                try {
                    val info = ApplicationController.self().gson.fromJson(s, SongInfo::class.java)
                    _responseDataSongInfo.value = info.songInfo
                } catch (e: Exception) {
                    e.printStackTrace()
                    _responseDataSongInfo.value = null
                }
            }
        })
    }

    /**
     * Loads one page of an album's songs and publishes the data field of the ListSongResponse; a
     * later page replaces the earlier one.
     */
    fun getSongListOfAlbum(albumId: Int, page: Int, size: Int) {
        api.getSongListOfAlbum(albumId, page, size, object : HttpCallBack() {
            override fun onFailure(s: String) {
                super.onFailure(s)
                _responseDataListSong.value = null
            }

            override fun onSuccess(s: String) {
                try {
                    val response = ApplicationController.self().gson.fromJson(s, ListSongResponse::class.java)
                    _responseDataListSong.value = response.data
                } catch (e: Exception) {
                    e.printStackTrace()
                    _responseDataListSong.value = null
                }
            }
        })
    }

    /**
     * Playlist counterpart of getSongListOfAlbum, writing to its own field rather than to
     * responsePlayListSong.
     */
    fun getSongListOfPlaylist(playlistId: Int, page: Int, size: Int) {
        api.getSongListOfPlaylist(playlistId, page, size, object : HttpCallBack() {
            override fun onFailure(s: String) {
                super.onFailure(s)
                _responseDataListSongPlaylist.value = null
            }

            override fun onSuccess(s: String) {
                try {
                    val response =ApplicationController.self().gson.fromJson(s, ListSongResponse::class.java)
                    _responseDataListSongPlaylist.value = response.data
                } catch (e: Exception) {
                    e.printStackTrace()
                    _responseDataListSongPlaylist.value = null
                }
            }
        })
    }

    /**
     * Posts the whole UserLibraryInfoResponse, or null when the request fails or parsing throws.
     */
    fun getUserLibraryInfo() {
        api.getUserLibraryInfo(object : HttpCallBack() {
            override fun onFailure(s: String) {
                super.onFailure(s)
                _responseUserLibraryInfo.postValue(null)
            }

            override fun onSuccess(s: String) {
                try {
                    val response = ApplicationController.self().gson.fromJson(s, UserLibraryInfoResponse::class.java)
                    _responseUserLibraryInfo.postValue(response)
                } catch (e: Exception) {
                    _responseUserLibraryInfo.postValue(null)
                }
            }
        })
    }

    /**
     * The flag never reaches the server; it is copied into the parsed reply so an observer can
     * tell which caller started the request. The API call receives songId before playlistId, the
     * reverse of this method's parameter order. For example, postAddSongToPlaylist(7, 42, "x")
     * sends song 42 and playlist 7 and posts a reply whose flag is "x".
     */
    fun postAddSongToPlaylist(playlistId: Int, songId: Int, flag: String) {
        api.postAddSongToPlaylist(songId, playlistId, object : HttpCallBack() {
            override fun onFailure(s: String) {
                super.onFailure(s)
                _responseAddSongToPlaylist.postValue(null)
            }

            override fun onSuccess(s: String) {
                try {
                    val response = ApplicationController.self().gson.fromJson(s, AddSongToPlaylistResponse::class.java)
                    // The flag is set after parsing, so any flag value read from the JSON is
                    // overwritten. If parsing yields null, this assignment throws and the catch
                    // posts null.
                    response.flag = flag
                    _responseAddSongToPlaylist.postValue(response)
                } catch (e: Exception) {
                    e.printStackTrace()
                    _responseAddSongToPlaylist.postValue(null)
                }
            }
        })
    }

    /**
     * Passes the target content id, the comment text, the type, the numeric id and the album name
     * unchanged, and posts the whole CommentSongResponse.
     */
    fun postCommentAlbum(toContentId: String, withContent: String, type: Int, id: Int, albumName: String) {
        api.postCommentAlbum(toContentId, withContent, type, id, albumName, object : HttpCallBack() {
            override fun onFailure(s: String) {
                super.onFailure(s)
                _responsePostCommentAlbum.postValue(null)
            }

            override fun onSuccess(s: String) {
                try {
                    val response = ApplicationController.self().gson.fromJson(s, CommentSongResponse::class.java)
                    _responsePostCommentAlbum.postValue(response)
                } catch (e: Exception) {
                    e.printStackTrace()
                    _responsePostCommentAlbum.postValue(null)
                }
            }
        })
    }

    /**
     * Playlist counterpart of postCommentAlbum, with the same arguments and the same reply model.
     */
    fun postCommentPlaylist(toContentId: String, withContent: String, type: Int, id: Int, playlistName: String) {
        api.postCommentPlaylist(
            toContentId, withContent, type, id, playlistName, object : HttpCallBack() {
                override fun onFailure(s: String) {
                    super.onFailure(s)
                    _responsePostCommentPlaylist.postValue(null)
                }

                override fun onSuccess(s: String) {
                    try {
                        val response = ApplicationController.self().gson.fromJson(s, CommentSongResponse::class.java)
                        _responsePostCommentPlaylist.postValue(response)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        _responsePostCommentPlaylist.postValue(null)
                    }
                }
            }
        )
    }

    /**
     * Unlike the song, album and playlist comment methods, this one parses the reply as a
     * CommentSongModel, so observers of the episode post field cast to that model.
     */
    fun postCommentPodcastEpisode(toContentId: String, withContent: String, type: Int, id: Int, episodeName: String) {
        api.postCommentPodcastEpisode(
            toContentId, withContent, type, id, episodeName, object : HttpCallBack() {
                override fun onFailure(s: String) {
                    super.onFailure(s)
                    _responsePostCommentPodcastEpisode.postValue(null)
                }

                override fun onSuccess(s: String) {
                    try {
                        val response = ApplicationController.self().gson.fromJson(s, CommentSongModel::class.java)
                        _responsePostCommentPodcastEpisode.postValue(response)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        _responsePostCommentPodcastEpisode.postValue(null)
                    }
                }
            }
        )
    }

    /**
     * Posts the whole CommentSongResponse for a song comment, or null.
     */
    fun postCommentSong(toContentId: String, withContent: String, type: Int, id: Int, songName: String) {
        api.postCommentSong(toContentId, withContent, type, id, songName, object : HttpCallBack() {
            override fun onFailure(s: String) {
                super.onFailure(s)
                _responsePostCommentSong.postValue(null)
            }

            override fun onSuccess(s: String) {
                try {
                    val response = ApplicationController.self().gson.fromJson(s, CommentSongResponse::class.java)
                    _responsePostCommentSong.postValue(response)
                } catch (e: Exception) {
                    e.printStackTrace()
                    _responsePostCommentSong.postValue(null)
                }
            }
        })
    }

    /**
     * The name, avatar, description and type go to the API. The flag stays local and is stamped
     * onto the parsed CreatePlaylistResponse, overwriting anything parsed into it, so the observer
     * can tell which screen asked.
     */
    fun postCreatePlaylist(playlistName: String, avatar: String, description: String, type: Int, flag: String) {
        api.postCreatePlaylist(playlistName, avatar, description, type, object : HttpCallBack() {
            override fun onFailure(s: String) {
                super.onFailure(s)
                _responseCreatePlaylist.postValue(null)
            }

            override fun onSuccess(s: String) {
                try {
                    val response = ApplicationController.self().gson.fromJson(s, CreatePlaylistResponse::class.java)
                    // If the reply parses to null, this assignment throws and the catch posts null
                    // without printing a stack trace.
                    response.flag = flag
                    _responseCreatePlaylist.postValue(response)
                } catch (e: Exception) {
                    _responseCreatePlaylist.postValue(null)
                }
            }
        })
    }

    /**
     * Deletes a comment on an album and posts the parsed PostDeleteCommentSong, the same model
     * that all four delete methods use.
     */
    fun postDeleteCommentAlbum(commentId: String, type: Int, id: Int, inContentId: String) {
        api.postDeleteCommentAlbum(commentId, type, id, inContentId, object : HttpCallBack() {
            override fun onFailure(s: String) {
                super.onFailure(s)
                _responsePostDeleteAlbum.postValue(null)
            }

            override fun onSuccess(s: String) {
                try {
                    val song = ApplicationController.self().gson.fromJson(s, PostDeleteCommentSong::class.java)
                    _responsePostDeleteAlbum.postValue(song)
                } catch (e: Exception) {
                    e.printStackTrace()
                    _responsePostDeleteAlbum.postValue(null)
                }
            }
        })
    }

    /**
     * Playlist counterpart of postDeleteCommentAlbum, posting into the playlist delete field.
     */
    fun postDeleteCommentPlaylist(commentId: String, type: Int, id: Int, inContentId: String) {
        api.postDeleteCommentPlaylist(commentId, type, id, inContentId, object : HttpCallBack() {
            override fun onFailure(s: String) {
                super.onFailure(s)
                _responsePostDeletePlaylist.postValue(null)
            }

            override fun onSuccess(s: String) {
                try {
                    val song = ApplicationController.self().gson.fromJson(s, PostDeleteCommentSong::class.java)
                    _responsePostDeletePlaylist.postValue(song)
                } catch (e: Exception) {
                    e.printStackTrace()
                    _responsePostDeletePlaylist.postValue(null)
                }
            }
        })
    }

    /**
     * Podcast episode counterpart; the same PostDeleteCommentSong model is posted into the episode
     * delete field.
     */
    fun postDeleteCommentPodcastEpisode(commentId: String, type: Int, id: Int, inContentId: String) {
        api.postDeleteCommentPodcastEpisode(commentId, type, id, inContentId, object : HttpCallBack() {
            override fun onFailure(s: String) {
                super.onFailure(s)
                _responsePostDeletePodcastEpisode.postValue(null)
            }

            override fun onSuccess(s: String) {
                try {
                    val song = ApplicationController.self().gson.fromJson(s, PostDeleteCommentSong::class.java)
                    _responsePostDeletePodcastEpisode.postValue(song)
                } catch (e: Exception) {
                    e.printStackTrace()
                    _responsePostDeletePodcastEpisode.postValue(null)
                }
            }
        })
    }

    /**
     * Song counterpart. Each of the four delete methods has its own field, so a delete on one
     * screen does not notify observers of the others.
     */
    fun postDeleteCommentSong(commentId: String, type: Int, id: Int, inContentId: String) {
        api.postDeleteCommentSong(commentId, type, id, inContentId, object : HttpCallBack() {
            override fun onFailure(s: String) {
                super.onFailure(s)
                _responsePostDeleteSong.postValue(null)
            }

            override fun onSuccess(s: String) {
                try {
                    val song = ApplicationController.self().gson.fromJson(s, PostDeleteCommentSong::class.java)
                    _responsePostDeleteSong.postValue(song)
                } catch (e: Exception) {
                    e.printStackTrace()
                    _responsePostDeleteSong.postValue(null)
                }
            }
        })
    }

    /**
     * Sends the album id, action and album name and posts the whole LikeAlbumResponse; the action
     * string is passed through without checking its value.
     */
    fun postLikeAlbum(albumId: Int, action: String, albumName: String) {
        api.postLikeAlbum(albumId, action, albumName, object : HttpCallBack() {
            override fun onFailure(s: String) {
                super.onFailure(s)
                _responseLikeAlbum.postValue(null)
            }

            override fun onSuccess(s: String) {
                try {
                    val response = ApplicationController.self().gson.fromJson(s, LikeAlbumResponse::class.java)
                    _responseLikeAlbum.postValue(response)
                } catch (e: Exception) {
                    _responseLikeAlbum.postValue(null)
                }
            }
        })
    }

    /**
     * Sends a like action for a comment under an album and posts a LikeCommentSongResponse. The
     * four comment like methods share that model but not their fields.
     */
    fun postLikeCommentAlbum(commentId: String, action: String, type: Int, albumName: String) {
        api.postLikeCommentAlbum(commentId, action, type, albumName, object : HttpCallBack() {
            override fun onFailure(s: String) {
                super.onFailure(s)
                _responseLikeCommentAlbum.postValue(null)
            }

            override fun onSuccess(s: String) {
                try {
                    val response = ApplicationController.self().gson.fromJson(s, LikeCommentSongResponse::class.java)
                    _responseLikeCommentAlbum.postValue(response)
                } catch (e: Exception) {
                    e.printStackTrace()
                    _responseLikeCommentAlbum.postValue(null)
                }
            }
        })
    }

    /**
     * Playlist counterpart of postLikeCommentAlbum, posting into the playlist comment like field.
     */
    fun postLikeCommentPlaylist(commentId: String, action: String, type: Int, playlistName: String) {
        api.postLikeCommentPlaylist(commentId, action, type, playlistName, object : HttpCallBack() {
            override fun onFailure(s: String) {
                super.onFailure(s)
                _responseLikeCommentPlaylist.postValue(null)
            }

            override fun onSuccess(s: String) {
                try {
                    val response = ApplicationController.self().gson.fromJson(s, LikeCommentSongResponse::class.java)
                    _responseLikeCommentPlaylist.postValue(response)
                } catch (e: Exception) {
                    e.printStackTrace()
                    _responseLikeCommentPlaylist.postValue(null)
                }
            }
        })
    }

    /**
     * Podcast episode counterpart of postLikeCommentAlbum, posting into the episode comment like
     * field.
     */
    fun postLikeCommentPodcastEpisode(commentId: String, action: String, type: Int, episodeName: String) {
        api.postLikeCommentPodcastEpisode(
            commentId, action, type, episodeName, object : HttpCallBack() {
                override fun onFailure(s: String) {
                    super.onFailure(s)
                    _responseLikeCommentPodcastEpisode.postValue(null)
                }

                override fun onSuccess(s: String) {
                    try {
                        val response = ApplicationController.self().gson.fromJson(s, LikeCommentSongResponse::class.java)
                        _responseLikeCommentPodcastEpisode.postValue(response)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        _responseLikeCommentPodcastEpisode.postValue(null)
                    }
                }
            }
        )
    }

    /**
     * Song counterpart of postLikeCommentAlbum, posting into the song comment like field.
     */
    fun postLikeCommentSong(commentId: String, action: String, type: Int, songName: String) {
        api.postLikeCommentSong(commentId, action, type, songName, object : HttpCallBack() {
            override fun onFailure(s: String) {
                super.onFailure(s)
                _responseLikeCommentSong.postValue(null)
            }

            override fun onSuccess(s: String) {
                try {
                    val response = ApplicationController.self().gson.fromJson(s, LikeCommentSongResponse::class.java)
                    _responseLikeCommentSong.postValue(response)
                } catch (e: Exception) {
                    e.printStackTrace()
                    _responseLikeCommentSong.postValue(null)
                }
            }
        })
    }

    /**
     * Posts the whole LikePlaylistResponse, or null when the request or parsing fails.
     */
    fun postLikePlaylist(playlistId: Int, action: String, playlistName: String) {
        api.postLikePlaylist(playlistId, action, playlistName, object : HttpCallBack() {
            override fun onFailure(s: String) {
                super.onFailure(s)
                _responseLikePlaylist.postValue(null)
            }

            override fun onSuccess(s: String) {
                try {
                    val response = ApplicationController.self().gson.fromJson(s, LikePlaylistResponse::class.java)
                    _responseLikePlaylist.postValue(response)
                } catch (e: Exception) {
                    _responseLikePlaylist.postValue(null)
                }
            }
        })
    }

    /**
     * Sends the whole EpisodeModel with the action and publishes the LikePodcastEpisodeResponse
     * with setValue, so unlike the album and playlist like methods it needs its callback on the
     * main thread.
     */
    fun postLikePodcastEpisode(episode: EpisodeModel, action: String) {
        api.postLikePodcastEpisode(episode, action, object : HttpCallBack() {
            override fun onFailure(s: String) {
                super.onFailure(s)
                _responseLikePodcastEpisode.value = null
            }

            override fun onSuccess(s: String) {
                try {
                    val response = ApplicationController.self().gson.fromJson(s, LikePodcastEpisodeResponse::class.java)
                    _responseLikePodcastEpisode.value = response
                } catch (e: Exception) {
                    e.printStackTrace()
                    _responseLikePodcastEpisode.value = null
                }
            }
        })
    }

    /**
     * Sends the whole SongModel with the action and publishes the LikeSongResponse with setValue,
     * under the same main thread rule as postLikePodcastEpisode.
     */
    fun postLikeSong(song: SongModel, action: String) {
        api.postLikeSong(song, action, object : HttpCallBack() {
            override fun onFailure(s: String) {
                super.onFailure(s)
                _responseLikeSong.value = null
            }

            override fun onSuccess(s: String) {
                try {
                    val response = ApplicationController.self().gson.fromJson(s, LikeSongResponse::class.java)
                    _responseLikeSong.value = response
                } catch (e: Exception) {
                    e.printStackTrace()
                    _responseLikeSong.value = null
                }
            }
        })
    }

    /**
     * Stores the id synchronously with setValue, so this must run on the main thread, and active
     * observers of selectedSongId see it before the method returns. Selecting the same id twice
     * still notifies them, because LiveData does not compare the new value with the old one.
     */
    fun selectSong(songId: Int) {
        _selectedSongId.value = songId
        StringBuilder().append("selectSong: ").append(songId)
    }

    /**
     * Stores the query with setValue on the main thread; setting the same query twice still
     * notifies observers, since LiveData does not compare values.
     */
    fun setSearchQuery(query: String) {
        _searchQuery.value = query
    }
}
