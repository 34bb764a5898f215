/*
 * Connects the video screens to the REST layer. Each public method sends one asynchronous request
 * through VideoApi (or HomeApi) with an anonymous HttpCallBack, and that callback turns the JSON
 * body into a model with Gson. The model is then published into one MutableLiveData field that
 * views observe, and a null value in any of these fields marks a failed request or an unusable
 * body. Some callbacks use postValue while others assign value directly, and several methods write
 * to one shared field, so the last response to arrive wins. A follow action also refreshes the
 * followed-channel list and broadcasts an event on the default EventBus.
 */
package com.tallaren.superapp.kakoak.video.viewModel

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.tallaren.superapp.app.ApplicationController
import com.tallaren.superapp.common.api.http.HttpCallBack
import com.tallaren.superapp.kakoak.video.ultils.event.FollowVideoEvent
import com.tallaren.superapp.model.tab_video.Video
import com.tallaren.superapp.module.rVideo.model.parse.RRestCategoryModel
import com.tallaren.superapp.module.rVideo.model.parse.RRestChannelInfoModel
import com.tallaren.superapp.module.rVideo.model.parse.RRestChannelModel
import com.tallaren.superapp.module.rVideo.model.parse.RRestCommentListModel
import com.tallaren.superapp.module.rVideo.model.parse.RRestCommentModel
import com.tallaren.superapp.module.rVideo.model.parse.RRestVideoInfoModel
import com.tallaren.superapp.module.rVideo.model.parse.RRestVideoModel
import com.tallaren.superapp.newui.restful.response.ChannelSearchResponse
import com.tallaren.superapp.newui.restful.response.RReplyModel
import com.tallaren.superapp.restful.api.HomeApi
import com.tallaren.superapp.restful.api.VideoApi
import org.greenrobot.eventbus.EventBus
import org.json.JSONException
import org.json.JSONObject

class VideoViewModel : ViewModel() {
    /**
     * Obtained once per ViewModel from the VideoApi singleton accessor; every request method below
     * goes through it except the livestream call, which uses HomeApi, and the like call, which
     * calls the accessor again.
     */
    private val api = VideoApi.getInstance()

    /**
     * Receives only the data part of a related-video response, not the whole RRestVideoModel,
     * which is why it is typed Any?; null signals a failed request or an unusable body.
     */
    var responseListVideo: MutableLiveData<Any?> = MutableLiveData()
    var responseVideoInfo: MutableLiveData<RRestVideoInfoModel.Data?> = MutableLiveData()
    /**
     * Written by getVideoByChannel, getVideoChannelById and getVideoShortByChannel alike, so an
     * observer sees whichever of those responses arrived last and cannot tell which request
     * produced it.
     */
    var responseListVideoByChannel: MutableLiveData<Any?> = MutableLiveData()
    /**
     * True after a like/unlike request succeeds and false after it fails; the value does not
     * record which of the two actions was sent.
     */
    var responseLikeVideo: MutableLiveData<Boolean?> = MutableLiveData()
    var responseListComment: MutableLiveData<RRestCommentListModel?> = MutableLiveData()
    var responseComment: MutableLiveData<RRestCommentModel?> = MutableLiveData()
    var responseListCommentReply: MutableLiveData<RRestCommentListModel?> = MutableLiveData()
    var responseReplyComment: MutableLiveData<RReplyModel?> = MutableLiveData()
    /**
     * The fields from here on are val, so their LiveData instances cannot be replaced; the ones
     * above are var, and assigning a new instance to one would leave existing observers attached
     * to the old one.
     */
    val responseCateVideo: MutableLiveData<RRestCategoryModel?> = MutableLiveData()
    val responseVideoRecommended: MutableLiveData<RRestVideoModel?> = MutableLiveData()
    val responseListVideoByCategory: MutableLiveData<RRestVideoModel?> = MutableLiveData()
    val responseMyChannelInfo: MutableLiveData<RRestChannelInfoModel?> = MutableLiveData()
    val responseChannelInfo: MutableLiveData<RRestChannelInfoModel?> = MutableLiveData()
    val responseSearchChannel: MutableLiveData<ChannelSearchResponse?> = MutableLiveData()
    val responseSearchVideo: MutableLiveData<RRestVideoModel?> = MutableLiveData()
    val responseChannelFollowing: MutableLiveData<RRestChannelModel?> = MutableLiveData()
    /**
     * Holds the latest search text set through setSearchQuery; no request in this class reads it.
     */
    val searchQuery = MutableLiveData<String?>()
    val responseVideoNew: MutableLiveData<RRestVideoModel?> = MutableLiveData()
    val responseVideoFollowing: MutableLiveData<RRestVideoModel?> = MutableLiveData()
    val responseVideoHot: MutableLiveData<RRestVideoModel?> = MutableLiveData()


    /**
     * Sends a follow or unfollow request for the channel; the response body is ignored and all
     * follow-up work happens in onCompleted.
     */
    fun followChannel(channelId: String, follow: Boolean) {
        api.followChannel(follow, channelId, "", object : HttpCallBack() {
            override fun onSuccess(data: String) {

            }

            // The follow-up runs in onCompleted rather than onSuccess, so the followed-channel
            // list is reloaded and FollowVideoEvent reaches EventBus subscribers whenever the
            // callback reports completion.
            override fun onCompleted() {
                super.onCompleted()
                // Reloads responseChannelFollowing so that lists observing it reflect the new
                // follow state.
                getChannelFollowing()
                EventBus.getDefault().post(FollowVideoEvent())
            }

            override fun onFailure(message: String) {
                super.onFailure(message)
            }
        })
    }

    /**
     * Fetches the video category list into responseCateVideo; an empty body makes Gson return
     * null, which is published the same way as a failed request.
     */
    fun getCategoryVideo() {
        api.getCategoryList("", object : HttpCallBack() {
            override fun onSuccess(s: String) {
                val response = Gson().fromJson(s, RRestCategoryModel::class.java)
                if (response != null) {
                    responseCateVideo.postValue(response)
                } else {
                    responseCateVideo.postValue(null)
                }
            }

            override fun onFailure(s: String) {
                super.onFailure(s)
                responseCateVideo.postValue(null)
            }
        })
    }

    /**
     * Loads the channels the current account follows into responseChannelFollowing; followChannel
     * also calls it after each follow change.
     */
    fun getChannelFollowing() {
        api.getChannelListFollow("", object : HttpCallBack() {
            override fun onSuccess(s: String) {
                val response = Gson().fromJson(s, RRestChannelModel::class.java)
                if (response != null) {
                    responseChannelFollowing.postValue(response)
                } else {
                    responseChannelFollowing.postValue(null)
                }
            }

            override fun onFailure(s: String) {
                super.onFailure(s)
                responseChannelFollowing.postValue(null)
            }
        })
    }

    /**
     * Loads another channel's info into responseChannelInfo, which is kept apart from
     * responseMyChannelInfo so the two results do not overwrite each other.
     */
    fun getChannelInfo(id: String) {
        api.getChannelInfo("$id", "", object : HttpCallBack() {
            override fun onSuccess(s: String) {
                val response = Gson().fromJson(s, RRestChannelInfoModel::class.java)
                if (response != null) {
                    responseChannelInfo.postValue(response)
                } else {
                    responseChannelInfo.postValue(null)
                }
            }

            override fun onFailure(s: String) {
                super.onFailure(s)
                responseChannelInfo.postValue(null)
            }
        })
    }

    /**
     * Unlike most VideoApi calls here, getListComment takes the callback first and the video id,
     * page and size after it; the list is assigned with value, which LiveData allows only on the
     * main thread.
     */
    fun getListComment(videoId: String, page: Int, size: Int) {
        api.getListComment(object : HttpCallBack() {
            override fun onSuccess(data: String) {
                try {
                    // An empty body makes fromJson return null, and assigning that to the non-null
                    // declared type throws; the catch then publishes null, as it does for a
                    // malformed body.
                    val rRestListComment: RRestCommentListModel = ApplicationController.self().gson
                            .fromJson(data, RRestCommentListModel::class.java)
                    responseListComment.value = rRestListComment
                } catch (e: Exception) {
                    responseListComment.value = null

                }
            }

            override fun onFailure(message: String) {
                super.onFailure(message)
                responseListComment.value = null
            }

        }, videoId, page, size)
    }

    /**
     * Page and size are sent as strings, so page 2 and size 20 become "2" and "20"; replies go to
     * their own field so they do not replace the top-level comment list.
     */
    fun getListCommentReply(commentId: String, page: Int, size: Int) {
        api.getListReply(commentId, "" + page, "" + size, object : HttpCallBack() {
                    override fun onSuccess(data: String) {
                        try {
                            val rRestListComment: RRestCommentListModel = ApplicationController.self().gson
                                    .fromJson(data, RRestCommentListModel::class.java)
                            responseListCommentReply.value = rRestListComment
                        } catch (e: Exception) {
                            responseListCommentReply.value = null
                        }
                    }

                    override fun onFailure(message: String) {
                        super.onFailure(message)
                        responseListCommentReply.value = null
                    }
                })
    }

    /**
     * Requests a channel's livestreams through HomeApi with 0 as the second argument; the response
     * body is not read and no field is updated.
     */
    fun getListLivestreamByChannel(channelId: String) {
        HomeApi.getInstance().getListLivestreamByChannel(channelId, 0, object : HttpCallBack() {
            override fun onSuccess(s: String) {

            }
        })
    }

    /**
     * Fetches a page of hot videos into responseVideoHot, with page and size turned into strings
     * before the call.
     */
    fun getListVideoHot(page: Int, size: Int) {
        api.getListVideoHot("" + page, "" + size, object : HttpCallBack() {
            override fun onSuccess(s: String) {
                val response = Gson().fromJson(s, RRestVideoModel::class.java)
                if (response != null) {
                    responseVideoHot.postValue(response)
                } else {
                    responseVideoHot.postValue(null)
                }
            }

            override fun onFailure(s: String) {
                super.onFailure(s)
                responseVideoHot.postValue(null)
            }
        })
    }

    /**
     * Asks for the videos recommended for a numeric video id; unlike the paged list calls, it
     * takes no page or size.
     */
    fun getListVideoRecommended(idVideo: Int) {
        api.getVideoRecommended(idVideo, "", "", object : HttpCallBack() {
            override fun onSuccess(s: String) {
                val response = Gson().fromJson(s, RRestVideoModel::class.java)
                if (response != null) {
                    responseVideoRecommended.postValue(response)
                } else {
                    responseVideoRecommended.postValue(null)
                }
            }

            override fun onFailure(s: String) {
                super.onFailure(s)
                responseVideoRecommended.postValue(null)
            }
        })
    }

    /**
     * Publishes only the data of the parsed model into responseListVideo; an empty or malformed
     * body or a failed request leaves null there, and value is assigned directly, so the callback
     * must run on the main thread.
     */
    fun getListVideoRelated(id: String, page: Int, size: Int) {
        api.getVideoRelated(id, "", page, size,
                "", object : HttpCallBack() {
            override fun onSuccess(s: String) {
                try {
                    val rRestListVideo: RRestVideoModel = ApplicationController.self().gson
                            .fromJson(s, RRestVideoModel::class.java)
                    responseListVideo.value = rRestListVideo.data
                } catch (e: Exception) {
                    responseListVideo.value = null
                }
            }

            override fun onFailure(s: String) {
                super.onFailure(s)
                responseListVideo.value = null
            }
        })
    }

    /**
     * Loads the signed-in account's own channel into responseMyChannelInfo; unlike getChannelInfo,
     * it takes no channel id.
     */
    fun getMyChannelInfo() {
        api.getMyChannelInfo("", object : HttpCallBack() {
            override fun onSuccess(s: String) {
                val response = Gson().fromJson(s, RRestChannelInfoModel::class.java)
                if (response != null) {
                    responseMyChannelInfo.postValue(response)
                } else {
                    responseMyChannelInfo.postValue(null)
                }
            }

            override fun onFailure(s: String) {
                super.onFailure(s)
                responseMyChannelInfo.postValue(null)
            }
        })
    }

    /**
     * Fetches one page of a category's videos; the page is passed as an Int here, while the hot,
     * new and following lists take it as a string.
     */
    fun getVideoByCategory(idCategory: String, page: Int) {
        api.getVideoByCategory(idCategory, "", page, "", object : HttpCallBack() {
            override fun onSuccess(s: String) {
                val response = Gson().fromJson(s, RRestVideoModel::class.java)
                if (response != null) {
                    responseListVideoByCategory.postValue(response)
                } else {
                    responseListVideoByCategory.postValue(null)
                }
            }

            override fun onFailure(s: String) {
                super.onFailure(s)
                responseListVideoByCategory.postValue(null)
            }
        })
    }

    /**
     * Fills the shared responseListVideoByChannel with one page of a channel's videos; calling
     * this and then getVideoShortByChannel or getVideoChannelById lets the later response
     * overwrite the earlier one.
     */
    fun getVideoByChannel(channelId: String, page: Int, size: Int) {
        api.getVideoByChannel(channelId, "", page, size, "",
                object : HttpCallBack() {
                    override fun onSuccess(s: String) {
                        try {
                            val rRestListVideo: RRestVideoModel = ApplicationController.self().gson
                                    .fromJson(s, RRestVideoModel::class.java)
                            responseListVideoByChannel.value = rRestListVideo.data
                        } catch (e: Exception) {
                            responseListVideoByChannel.value = null
                        }
                    }

                    override fun onFailure(s: String) {
                        super.onFailure(s)
                        responseListVideoByChannel.value = null
                    }
                })
    }

    /**
     * Loads a channel's videos for a given video id, with the page turned into a string, into the
     * same shared channel field as the other channel lists.
     */
    fun getVideoChannelById(channelId: String, videoId: String, page: Int) {
        api.getListVideoChannelById(channelId, videoId, "" + page, object : HttpCallBack() {
                    override fun onSuccess(s: String) {
                        try {
                            val rRestListVideo: RRestVideoModel = ApplicationController.self().gson
                                    .fromJson(s, RRestVideoModel::class.java)
                            responseListVideoByChannel.value = rRestListVideo.data
                        } catch (e: Exception) {
                            responseListVideoByChannel.value = null
                        }
                    }

                    override fun onFailure(s: String) {
                        super.onFailure(s)
                        responseListVideoByChannel.value = null
                    }
                })
    }

    /**
     * Fetches a page of videos from followed channels into responseVideoFollowing; followChannel
     * does not refresh this field, only the channel list.
     */
    fun getVideoFollowing(page: Int, size: Int) {
        api.getVideoFollowing("" + page, "" + size, object : HttpCallBack() {
            override fun onSuccess(s: String) {
                val response = Gson().fromJson(s, RRestVideoModel::class.java)
                if (response != null) {
                    responseVideoFollowing.postValue(response)
                } else {
                    responseVideoFollowing.postValue(null)
                }
            }

            override fun onFailure(s: String) {
                super.onFailure(s)
                responseVideoFollowing.postValue(null)
            }
        })
    }

    /**
     * Publishes the video detail only when it is playable; every other outcome becomes null, so an
     * observer cannot tell a server error from a video without a source path.
     */
    fun getVideoInfo(id: String) {
        api.getVideoInfo(id, "", object : HttpCallBack() {
            override fun onSuccess(s: String) {
                val response: RRestVideoInfoModel = ApplicationController.self().gson
                        .fromJson(s, RRestVideoInfoModel::class.java)
                // Only publish videos that have a playable source path
                if (response.isSuccess && response.data != null
                        && !TextUtils.isEmpty(response.data.originalPath)
                ) responseVideoInfo.value = response.data
                else
                    responseVideoInfo.value = null
            }

            override fun onFailure(s: String) {
                super.onFailure(s)
                responseVideoInfo.value = null
            }
        })
    }

    /**
     * Fetches a page of the newest videos into responseVideoNew, with page and size passed as
     * strings.
     */
    fun getVideoNew(page: Int, size: Int) {
        api.getVideoNew("" + page, "" + size, object : HttpCallBack() {
            override fun onSuccess(s: String) {
                val response = Gson().fromJson(s, RRestVideoModel::class.java)
                if (response != null) {
                    responseVideoNew.postValue(response)
                } else {
                    responseVideoNew.postValue(null)
                }
            }

            override fun onFailure(s: String) {
                super.onFailure(s)
                responseVideoNew.postValue(null)
            }
        })
    }

    /**
     * Loads a page of the channel's short videos into the same field as its full-length list, so
     * one instance cannot hold both lists at once without one replacing the other.
     */
    fun getVideoShortByChannel(channelId: String, page: Int) {
        api.getShortVideoByChannel(channelId, "", page, "",
                object : HttpCallBack() {
                    override fun onSuccess(s: String) {
                        try {
                            val rRestListVideo: RRestVideoModel = ApplicationController.self().gson
                                    .fromJson(s, RRestVideoModel::class.java)
                            responseListVideoByChannel.value = rRestListVideo.data
                        } catch (e: Exception) {
                            responseListVideoByChannel.value = null
                        }
                    }

                    override fun onFailure(s: String) {
                        super.onFailure(s)
                        responseListVideoByChannel.value = null
                    }
                })
    }

    /**
     * Sends a like or unlike request that carries three JSON strings, all built before the call:
     * the whole Video, its channel, and a small user object.
     */
    fun likeOrUnlike(action: String, item: Video) {
        val gson = Gson()
        val videoInfo: String = gson.toJson(item)
        val channelInfo = gson.toJson(item.channel)
        // Identity comes from the current account: its jid number goes under "username" and its
        // name under "name", giving an object of the form {"username":"<number>","name":"<name>"}.
        val userId: String = ApplicationController.self().reengAccountBusiness.getCurrentAccount().getJidNumber()
        val name: String = ApplicationController.self().reengAccountBusiness.getCurrentAccount().getName()
        // User info sent along with the like request
        val object1 = JSONObject()
        try {
            object1.put("username", userId)
            object1.put("name", name)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        val userInfo = object1.toString()
        // Calls the VideoApi accessor directly rather than through the api field, and converts the
        // video id to a string.
        VideoApi.getInstance().likeVideo(action, item.getId().toString(), userInfo, videoInfo, channelInfo, "", object : HttpCallBack() {
            override fun onSuccess(data: String) {
                responseLikeVideo.value = true
            }

            override fun onFailure(message: String) {
                super.onFailure(message)
                responseLikeVideo.value = false
            }
        })
    }

    /**
     * Reports a video view; the outcome is neither parsed nor published.
     */
    fun logVideo(video: Video) {
        api.logVideo(video, object : HttpCallBack() {
            override fun onSuccess(s: String) {
            }

            override fun onFailure(s: String) {
                super.onFailure(s)
            }
        })
    }

    /**
     * Posts a comment with user, video and channel JSON strings built by the caller; the created
     * comment, or null, is assigned to responseComment with value, so the callback must run on the
     * main thread.
     */
    fun postComment(content: String, videoId: String, userInfo: String, videoInfo: String, channelInfo: String) {
        api.postCommentVideo(content, videoId, userInfo, videoInfo, channelInfo,
                object : HttpCallBack() {
                    override fun onSuccess(data: String) {
                        try {
                            val rRestComment: RRestCommentModel = ApplicationController.self().gson
                                    .fromJson(data, RRestCommentModel::class.java)
                            responseComment.value = rRestComment
                        } catch (e: Exception) {
                            responseComment.value = null
                        }
                    }

                    override fun onFailure(s: String) {
                        super.onFailure(s)
                        responseComment.value = null
                    }
                })
    }

    /**
     * Likes a comment; every argument, including commentId, which is already a string, is turned
     * into a string by concatenation, so a time of 30 becomes "30", and no field records the
     * outcome.
     */
    fun postLikeComment(commentId: String, objectId: Int, objectType: Int, time: Int) {
        api.postLike("" + commentId, "" + objectId, "" + objectType, "" + time,
                object : HttpCallBack() {
                    override fun onSuccess(data: String) {
                    }

                    override fun onFailure(s: String) {
                        super.onFailure(s)
                    }
                })
    }

    /**
     * Posts a reply and publishes the parsed RReplyModel on responseReplyComment, or null when the
     * request fails or the body cannot be used.
     */
    fun postReplyComment(commentId: String, content: String, parentId: String, userInfo: String) {
        api.postReply(commentId, content, parentId, userInfo, object : HttpCallBack() {
                    override fun onSuccess(data: String) {
                        try {
                            val rReplyComment: RReplyModel = ApplicationController.self().gson
                                    .fromJson(data, RReplyModel::class.java)
                            responseReplyComment.value = rReplyComment
                        } catch (e: Exception) {
                            responseReplyComment.value = null
                        }
                    }

                    override fun onFailure(s: String) {
                        super.onFailure(s)
                        responseReplyComment.value = null
                    }
                })
    }

    /**
     * Searches channels by offset and limit, passed as Ints, rather than by page and size like the
     * other searches.
     */
    fun searchChannel(query: String, offset: Int, limit: Int) {
        api.getChannelSearchV2(query, offset, limit, "", object : HttpCallBack() {
            override fun onSuccess(s: String) {
                val response = Gson().fromJson(s, ChannelSearchResponse::class.java)
                if (response != null) {
                    responseSearchChannel.postValue(response)
                } else {
                    responseSearchChannel.postValue(null)
                }
            }

            override fun onFailure(s: String) {
                super.onFailure(s)
                responseSearchChannel.postValue(null)
            }
        })
    }

    /**
     * Searches videos by page and size, turned into strings, and publishes the result into
     * responseSearchVideo.
     */
    fun searchVideo(query: String, page: Int, size: Int) {
        api.getSearchVideo(query, "" + page, "" + size, object : HttpCallBack() {
            override fun onSuccess(s: String) {
                val response = Gson().fromJson(s, RRestVideoModel::class.java)
                if (response != null) {
                    responseSearchVideo.postValue(response)
                } else {
                    responseSearchVideo.postValue(null)
                }
            }
            override fun onFailure(s: String) {
                super.onFailure(s)
                responseSearchVideo.postValue(null)
            }
        })
    }

    /**
     * Uses postValue so it can be called from any thread; if several queries are posted before the
     * main thread runs, observers receive only the last one.
     */
    fun setSearchQuery(query: String) {
        searchQuery.postValue(query)
    }
}
