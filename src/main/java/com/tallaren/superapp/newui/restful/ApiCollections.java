/*
 * Declares the Retrofit endpoints the app calls for video search and comments, livestreams,
 * vouchers and packages, notifications, stories, invitations, music login and QR event check-in.
 * Retrofit builds an implementation at runtime from these annotations, and ApiSummoner binds this
 * one interface to several base URLs, so a method only reaches its service when called on a proxy
 * whose host serves its path. Each method returns a Call that has not run yet; it runs once
 * through execute or enqueue, and the Gson converter registered in ApiConfig turns the JSON body
 * into the named response type.
 */
package com.tallaren.superapp.newui.restful;

import com.tallaren.superapp.module.livestream.apis.response.LiveStreamFollowResponse;
import com.tallaren.superapp.module.livestream.apis.response.LiveStreamGetReportListResponse;
import com.tallaren.superapp.module.rVideo.model.parse.RRestCommentListModel;
import com.tallaren.superapp.module.rVideo.model.parse.RRestCommentModel;
import com.tallaren.superapp.newui.restful.response.AllReadResponse;
import com.tallaren.superapp.newui.restful.response.BaseResponse;
import com.tallaren.superapp.newui.restful.response.ChannelSearchResponse;
import com.tallaren.superapp.newui.restful.response.CheckStoryExistResponse;
import com.tallaren.superapp.newui.restful.response.GetListNotificationResponse;
import com.tallaren.superapp.newui.restful.response.HomeVideoSearchResponse;
import com.tallaren.superapp.newui.restful.response.InviteHistoryResponse;
import com.tallaren.superapp.newui.restful.response.LikeResponse;
import com.tallaren.superapp.newui.restful.response.ListPackageForYouResponse;
import com.tallaren.superapp.newui.restful.response.ListVoucherForYouResponse;
import com.tallaren.superapp.newui.restful.response.ListVoucherResponse;
import com.tallaren.superapp.newui.restful.response.LiveStreamNewsResponse;
import com.tallaren.superapp.newui.restful.response.LiveStreamResponse;
import com.tallaren.superapp.newui.restful.response.OttStoryBaseResponse;
import com.tallaren.superapp.newui.restful.response.OttStoryListViewerResponse;
import com.tallaren.superapp.newui.restful.response.OttStoryModelResponse;
import com.tallaren.superapp.newui.restful.response.OttStoryUploadFileInfoResponse;
import com.tallaren.superapp.newui.restful.response.OttStoryUploadFileResponse;
import com.tallaren.superapp.newui.restful.response.RDeleteReply;
import com.tallaren.superapp.newui.restful.response.RNotifyVideoResponse;
import com.tallaren.superapp.newui.restful.response.RReplyModel;
import com.tallaren.superapp.newui.restful.response.RReportCommentResponse;
import com.tallaren.superapp.newui.restful.response.RegisterDataResponse;
import com.tallaren.superapp.newui.restful.response.RegisterEventResponse;
import com.tallaren.superapp.newui.restful.response.SentInviteResponse;
import com.tallaren.superapp.newui.restful.response.UserDataForMusicResponse;

import java.util.ArrayList;

import okhttp3.y_2;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * A path that starts with '/' keeps only the scheme and host of the base URL and drops its path,
 * while a path without one (loginMusic, getVideoNotificationList, getNotificationNumbersVideo,
 * getRegisteredData) is appended to the base URL's path, which must then end in '/'.
 */
public interface ApiCollections {
    /**
     * The fixed Accept-language header is always en here. Retrofit leaves a query parameter out of
     * the URL when its String value is null, but page, size and timestamp are primitives and are
     * always sent.
     */
    @GET("/video-service/v1/video/search/v2")
    @Headers({"Accept-language: en"})
    Call<HomeVideoSearchResponse> searchVideo(
            @Query("msisdn") String msisdn,
            @Query("timestamp") long timestamp,
            @Query("security") String security,
            @Query("page") int page,
            @Query("size") int size,
            @Query("q") String query,
            @Query("lastHashId")String lastHashId
    );

    /**
     * timestamp is a String here but a long in getPackagesForYou; either way it is written into
     * the query as text, and security is forwarded unchanged, so the interface neither computes
     * nor checks the pair.
     */
    @GET("/LordeNixAPI/selfcare/tallaren/voucherforyou")
    Call<ListVoucherForYouResponse> getListVoucherForYou(
            @Query("language") String language,
            @Query("msisdn") String msisdn,
            @Query("timestamp") String timestamp,
            @Query("security") String security
    );

    @GET("/LordeNixAPI/selfcare/tallaren/packageforyou")
    Call<ListPackageForYouResponse> getPackagesForYou(
            @Query("language") String language,
            @Query("msisdn") String msisdn,
            @Query("timestamp") long timestamp,
            @Query("security") String security
            );

    /**
     * The msisdn argument is sent under the query name userId, and the accept header asks for any
     * media type.
     */
    @GET("/LivestreamAPI/v2/my_livestream/all")
    @Headers("accept: */*")
    Call<LiveStreamResponse> getListLiveStream(
            @Query("featureId") int featureId,
            @Query("page") int page,
            @Query("size") int size,
            @Query("userId") String msisdn
    );

    @GET("/LordeNixAPI/loyalty/getVoucherConfig")
    Call<ListVoucherResponse> getListVoucher(
            @Query("msisdn") String msisdn,
            @Query("lang") String lang
    );

    /**
     * Takes no arguments, so the request depends only on the base URL of the proxy it is called
     * on.
     */
    @GET("/LivestreamAPI/v1/news")
    Call<LiveStreamNewsResponse> getListNews();

    /**
     * Shares its parameters and response type with likeLivestream; only the path differs. All
     * three ids travel as query parameters of a POST with no body.
     */
    @POST("/LivestreamAPI/v1/live_social/follow")
    Call<LiveStreamFollowResponse> followLivestreamChannel(
            @Query("livestreamId") String livestreamId,
            @Query("streamerId") String streamerId,
            @Query("userId") String userId
    );

    @POST("/LivestreamAPI/v1/live_social/like")
    Call<LiveStreamFollowResponse> likeLivestream(
            @Query("livestreamId") String livestreamId,
            @Query("streamerId") String streamerId,
            @Query("userId") String userId
    );

    @POST("authen/save-uUser")
    Call<UserDataForMusicResponse> loginMusic(
            @Query("userId") String userId,
            @Query("userName") String userName,
            @Query("email") String email,
            @Query("phoneNumber") String phoneNumber,
            @Query("avatar") String avatar,
            @Query("timestamp") Long timestamp,
            @Query("security") String security,
            @Query("acceptLanguage") String acceptLanguage,
            @Query("clientType") String clientType,
            @Query("revision") String revision
    );

    /**
     * Sends both the mocha-api and sec-api headers. Retrofit skips a header whose value is null
     * rather than sending it empty.
     */
    @GET("/video-service/v1/social/list-comment")
    Call<RRestCommentListModel> getListComment(
            @Query("contentId") String contentId,
            @Query("msisdn") String msisdn,
            @Query("page") int page,
            @Query("size") int size,
            @Query("timestamp") String timestamp,
            @Query("security") String security,
            @Header("Accept-language") String acceptLanguage,
            @Header("mocha-api") String key,
            @Header("sec-api") String secApi
    );

    /**
     * Unlike getListComment, this sends no timestamp or security and only the mocha-api header.
     */
    @GET("/video-service/v1/comment/list/reply")
    Call<RRestCommentListModel> getListReply(
            @Query("msisdn") String msisdn,
            @Query("commentId") String commentId,
            @Query("page") int page,
            @Query("size") int size,
            @Header("Accept-language") String acceptLanguage,
            @Header("mocha-api") String key);

    /**
     * Issued as a GET, so the reply text and userInfo are URL-encoded into the query string rather
     * than sent in a body.
     */
    @GET("/video-service/v1/comment/reply")
    Call<RReplyModel> postReply(
            @Query("msisdn") String msisdn,
            @Query("commentId") String commentId,
            @Query("content") String content,
            @Query("contentId") String contentId,
            @Query("userInfo") String userInfo,
            @Header("Accept-language") String acceptLanguage,
            @Header("mocha-api") String key
    );

    /**
     * Relative path, appended to the base URL's path.
     */
    @GET("notification-service/notification/getNotification/video")
    Call<GetListNotificationResponse> getVideoNotificationList(
            @Query("msisdn") String msisdn,
            @Query("page") int page,
            @Query("size") int size);

    /**
     * The reply and comment ids go under the snake_case names id_reply and id_comment, and the
     * request is a GET authenticated only by the sec-api header.
     */
    @GET("/video-service/v1/comment/reply/delete")
    Call<RDeleteReply> postDeleteReply(
            @Query("msisdn") String msisdn,
            @Query("id_reply") String id_reply,
            @Query("id_comment") String id_comment,
            @Query("contentId") String contentId,
            @Header("Accept-language") String acceptLanguage,
            @Header("sec-api") String key
    );

    /**
     * Carries no msisdn: only the two ids plus the language and sec-api headers are sent.
     */
    @POST("/video-service/v1/social/comment/delete")
    Call<RReportCommentResponse> postDeleteComment(
            @Query("commentId") String commentId,
            @Query("contentId") String contentId,
            @Header("Accept-language") String acceptLanguage,
            @Header("sec-api") String key
    );

    /**
     * The commentId query value comes from the parameter named id.
     */
    @POST("/video-service/v1/social/comment/report")
    Call<RReportCommentResponse> postReportComment(
            @Query("commentId") String id,
            @Query("msisdn") String msisdn,
            @Query("content") String content,
            @Query("problem") String problem,
            @Header("Accept-language") String acceptLanguage,
            @Header("mocha-api") String key,
            @Header("sec-api") String secApi
    );

    @POST("/video-service/v1/social/comment")
    @FormUrlEncoded
    Call<RRestCommentModel> postCommentVideo(@Field("msisdn") String msisdn,
                                             @Field("timestamp") String timestamp,
                                             @Field("security") String security,
                                             @Field("content") String content,
                                             @Field("contentId") String contentId,
                                             @Field("userInfo") String userInfo,
                                             @Field("videoInfo") String videoInfo,
                                             @Field("channelInfo") String channelInfo,
                                             @Header("Accept-language") String acceptLanguage,
                                             @Header("mocha-api") String key,
                                             @Header("sec-api") String secApi);

    /**
     * The fixed Accept-language is vi, unlike the en in searchVideo. The parameter order also
     * differs from searchVideo (query comes second here), so callers must match arguments by
     * position to this signature.
     */
    @GET("/video-service/v1/channel/search/v2")
    @Headers({"Accept-language: vi"})
    Call<ChannelSearchResponse> searchChannel(
            @Query("msisdn") String msisdn,
            @Query("q") String query,
            @Query("page") int page,
            @Query("size") int size,
            @Query("timestamp") long timestamp,
            @Query("security") String security
    );

    /**
     * reportId is a primitive int and is always sent. The free-text reportContent is sent in the
     * query string of a POST with no body.
     */
    @POST("/LivestreamAPI/v1/report_livestream")
    Call<BaseResponse> reportLivestream(
        @Query("livestreamId") String livestreamId,
        @Query("reportContent") String reportContent,
        @Query("reportId") int reportId,
        @Query("userId") String userId,
        @Query("streamerId") String streamerId
    );

    /**
     * Same path as reportLivestream, but a GET with no parameters that returns
     * LiveStreamGetReportListResponse.
     */
    @GET("/LivestreamAPI/v1/report_livestream")
    Call<LiveStreamGetReportListResponse> getLivestreamReportList();

    /**
     * Multipart POST: each argument becomes one part of the body, in declaration order. Nothing is
     * built here, so callers supply every part, including timestampPart and security.
     */
    @Multipart
    @POST("/LordeNixAPI/story/uploadStoryFile")
    Call<OttStoryUploadFileResponse> uploadStoryFile(
            @Part y_2.c_2 file,
            @Part y_2.c_2 thumbnail,
            @Part y_2.c_2 filesize,
            @Part y_2.c_2 duration,
            @Part y_2.c_2 timestampPart,
            @Part y_2.c_2 security,
            @Part y_2.c_2 enableComment);

    /**
     * Same multipart shape as uploadStoryFile, but it sends a file_id part and a caption instead
     * of the media and its metadata.
     */
    @Multipart
    @POST("/LordeNixAPI/story/uploadStory")
    Call<OttStoryUploadFileInfoResponse> uploadStoryFileInfo(
            @Part y_2.c_2 file_id,
            @Part y_2.c_2 timestampPart,
            @Part y_2.c_2 security,
            @Part y_2.c_2 caption);

    /**
     * level, status and old_status are primitives, so all three are always in the query, giving
     * the endpoint both the new and the previous status.
     */
    @GET("/video-service/v1/comment/like")
    Call<LikeResponse> postLike(
            @Query("msisdn") String msisdn,
            @Query("commentId") String commentId,
            @Query("level") int level,
            @Query("status") int status,
            @Query("old_status") int old_status,
            @Header("Accept-language") String acceptLanguage,
            @Header("sec-api") String key);

    /**
     * A GET whose three values all travel in the query string, authenticated by the sec-api
     * header.
     */
    @GET("/notification-service/v1/push/video/like")
    Call<RNotifyVideoResponse> postNotifyNew(
        @Query("name") String name,
        @Query("videoId") String videoId,
        @Query("type") String type,
        @Header("Accept-language") String acceptLanguage,
        @Header("sec-api") String key);

    /**
     * Relative path with no leading slash, so it is resolved under the base URL's path.
     */
    @GET("notification-service/notification/getNotification/count/video")
    Call<AllReadResponse> getNotificationNumbersVideo(@Query("msisdn") String msisdn);

    /**
     * Every call carries these six fixed headers on top of anything the client adds. The path has
     * no leading slash, so it is appended to the base URL's path.
     */
    @Headers({
            "Accept-language: en",
            "userId: 123",
            "msisdn: 123",
            "token: 123",
            "Client-Type: Android",
            "Revision: 16187"
    })
    @GET("RingMeAPI/selfcare/telemor/v2/info/v2")
    Call<RegisterDataResponse> getRegisteredData(@Query("msisdn") String msisdn,
                                                 @Query("language") String language,
                                                 @Query("timestamp") long timestamp,
                                                 @Query("security") String security);


    /**
     * All six values, including receivers, go as query parameters of a POST. Because receivers is
     * a single string, any list of recipients has to be encoded into that one value by the caller.
     */
    @POST("/LordeNixAPI/invitation/sendInviteSms/test")
    Call<SentInviteResponse> sentInviteSms(@Query("msisdn") String msisdn,
                                           @Query("receivers") String receivers,
                                           @Query("revision") String revision,
                                           @Query("clientType") String clientType,
                                           @Query("timestamp") String timestamp,
                                           @Query("security") String security
    );

    /**
     * startDate and endDate are forwarded as given, so their format is decided entirely by the
     * caller.
     */
    @GET("/RingMeAPI/invitation/getInvitation/v2")
    Call<InviteHistoryResponse> getInviteHistory(@Query("msisdn") String msisdn,
                                                 @Query("page") int page,
                                                 @Query("size") int size,
                                                 @Query("startDate") String startDate,
                                                 @Query("endDate") String endDate);

    /**
     * Gson reads a top-level JSON array straight into the ArrayList, with no wrapper response
     * object around it.
     */
    @GET("/LordeNixAPI/story/list")
    Call<ArrayList<OttStoryModelResponse>> getStoryList(@Query("msisdn") String msisdn,
                                                        @Query("timestamp") long timestamp,
                                                        @Query("security") String security,
                                                        @Query("page") int page,
                                                        @Query("size") int size);

    /**
     * The id is sent as fileID, while checkStory, deleteStoryItem and getStoryViewerList send it
     * as file_id.
     */
    @POST("/LordeNixAPI/story/view")
    Call<OttStoryBaseResponse> markViewStoryItem(@Query("msisdn") String msisdn,
                                                 @Query("fileID") String fileID,
                                                 @Query("timestamp") long timestamp,
                                                 @Query("security") String security
    );

    /**
     * Sends only the file id, with no msisdn, timestamp or security.
     */
    @GET("/LordeNixAPI/story/check")
    Call<CheckStoryExistResponse> checkStory(
            @Query("file_id") String fileID
    );

    @POST("/LordeNixAPI/story/removeStory")
    Call<OttStoryBaseResponse> deleteStoryItem(
            @Query("msisdn") String msisdn,
            @Query("file_id") String fileID,
            @Query("timestamp") long timestamp,
            @Query("security") String security
    );

    @GET("/LordeNixAPI/story/storyViewerList")
    Call<OttStoryListViewerResponse> getStoryViewerList(@Query("msisdn") String msisdn,
                                                        @Query("file_id") String fileID,
                                                        @Query("timestamp") long timestamp,
                                                        @Query("security") String security);

  /**
   * The Content-Type header is fixed by the annotation, but all three values travel in the query
   * string, and time_checkin is a primitive long that is always sent.
   */
  @Headers("Content-Type: application/x-www-form-urlencoded")
  @POST("/LordeNixAPI/game/qr/checkin")
  Call<RegisterEventResponse> registerQREvent(
      @Query("msisdn") String msisdn,
      @Query("event_encrypted_data") String eventDataEncrypted,
      @Query("time_checkin") long timestamp
  );
}
