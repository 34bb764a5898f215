/*
 * Groups the app's shared constants into nested static classes, so callers read them as
 * Constant.Intent.idMovie, Constant.Apis.GET_LIST_MOVIE and so on without creating any object.
 * Almost every field is a final compile-time constant; the TYPE_ fields in Intent are the only
 * values that can change at run time.
 */
package com.tallaren.superapp.newui;

public class Constant {

    /**
     * Mixes two kinds of string values: key names such as idMovie or stream, and content-type
     * labels in the TYPE_ fields. Both are plain strings, so entries with the same text compare
     * equal under equals, as game and TYPE_GAME do, and movie and TYPE_MOVIE do.
     */
    public static class Intent {
        /**
         * Integer paging values: a starting page of 0 and a page size of 10.
         */
        public static final int page = 0;
        public static final int size = 10;
        public static final String type = "type";
        public static final String itemVoucher = "itemVoucher";
        public static final String channelNewId = "channelNewId";
        public static final String videoNewId = "videoNewId";
        public static final String game = "game";
        public static final String idMovieCategory = "idMovieCategory";
        public static final String idShortVideo = "idShortVideo";
        public static final String idMovie = "idMovie";
        public static final String movie = "movie";
        public static final String stream = "stream";
        /**
         * Unlike the final fields around them, the TYPE_ fields are mutable statics, so any code
         * can reassign them. They are also not compile-time constants, which means they cannot
         * serve as switch case labels.
         */
        public static String TYPE_LIVE_STREAM = "live_stream";
        public static String TYPE_VIDEO = "video";
        public static String TYPE_GAME = "game";
        public static String TYPE_PACKGAE = "package";
        public static String TYPE_GAME_DASH = "game_dash";
        public static String TYPE_MUSIC = "music";
        public static String TYPE_MOVIE = "movie";
        public static final String typeVideoNew = "typeVideoNew";
    }

    /**
     * Endpoint paths, loosely grouped by service. Most begin with a slash, but LOGIN_MUSIC,
     * MUSIC_LIST_IN_HOME, GET_DATA_REGISTERED and the notification-service entries after
     * GET_LIST_MOVIE's neighbours do not, so code that joins them to a base URL has to handle both
     * forms.
     */
    public static class Apis {
        public static final String GET_LIST_BANNER = "/LordeNixAPI/banner/listbannerhome";
        public static final String GET_INVITE = "/RingMeAPI/invitation/getInvitation/v2";
        public static final String SENT_INVITE = "/LordeNixAPI/invitation/sendInviteSms/test";
        public static final String GET_LIST_VIDEO_TRENDING = "/video-service/v1/video/hot";
        public static final String VIDEO_SEARCH = "/video-service/v1/video/search/v2";
        public static final String CHANNEL_SEARCH = "/video-service/v1/channel/search/v2";
        public static final String LIST_LIVESTREAM = "/LivestreamAPI/v2/my_livestream/all";
        public static final String FOLLOW_LIVESTREAM_CHANNEL = "/LivestreamAPI/v1/live_social/follow";
        public static final String POST_NOTIFY_VIDEO = "/notification-service/v1/push/video/like";
        public static final String UPLOAD_STORY_FILE = "/LordeNixAPI/story/uploadStoryFile";
        public static final String UPLOAD_STORY_FILE_INFO = "/LordeNixAPI/story/uploadStory";
        public static final String DELETE_STORY_ITEM = "/LordeNixAPI/story/removeStory";
        public static final String LOGIN_MUSIC = "authen/save-uUser";
        public static final String MUSIC_LIST_IN_HOME = "ranking/cate/detail";
        public static final String REPORT_LIVESTREAM = "/LivestreamAPI/v1/report_livestream";
        public static final String LIVESTREAM_NEWS = "/LivestreamAPI/v1/news";
        public static final String CHECK_STORY = "/LordeNixAPI/story/check";
        public static final String GET_STORY_VIEWER_LIST = "/LordeNixAPI/story/storyViewerList";
        public static final String MARK_VIEW_STORY_ITEM = "/LordeNixAPI/story/view";
        public static final String GET_STORY_LIST = "/LordeNixAPI/story/list";
        public static final String GET_DATA_REGISTERED = "RingMeAPI/selfcare/telemor/v2/info/v2";
        public static final String LIKE_LIVESTREAM = "/LivestreamAPI/v1/live_social/like";
        /**
         * Top-level comment calls use social/ paths (post, delete, report, list), while reply and
         * like calls use comment/ paths.
         */
        public static final String POST_COMMENT = "/video-service/v1/social/comment";
        public static final String POST_DELETE_COMMENT = "/video-service/v1/social/comment/delete";
        public static final String POST_DELETE_REPLY = "/video-service/v1/comment/reply/delete";
        public static final String POST_LIKE = "/video-service/v1/comment/like";
        public static final String POST_REPORT_COMMENT = "/video-service/v1/social/comment/report";
        public static final String POST_REPLY = "/video-service/v1/comment/reply";
        public static final String GET_LIST_COMMENT = "/video-service/v1/social/list-comment";
        public static final String GET_LIST_REPLY = "/video-service/v1/comment/list/reply";
        public static final String GET_LIST_VOUCHER_FOR_YOU = "/LordeNixAPI/selfcare/tallaren/voucherforyou";
        public static final String GET_LIST_PACKAGE_FOR_YOU = "/LordeNixAPI/selfcare/tallaren/packageforyou";
        public static final String GAME_SEARCH = "/lordenix-solr-api/game/search";
        public static final String GET_LIST_GAME = "/RingMeAPI/gamehtml5/getListGameApp";
        public static final String PLAY_GAME = "/RingMeAPI/gamehtml5/playGame";
        public static final String GET_LIST_GAME_CATEGORY = "/RingMeAPI/gamehtml5/getListGameCategory";
        public static final String QR_EVENT = "/LordeNixAPI/game/qr/checkin";
        public static final String GET_LIST_VOUCHER = "/LordeNixAPI/loyalty/getVoucherConfig";
        /**
         * The movie entries carry only an /api/v1 prefix with no service segment in the path,
         * unlike the other groups.
         */
        public static final String MOVIE_SEARCH = "/api/v1/search-films";
        public static final String GET_FILM_CATEGORY_LIST = "/api/v1/get-film-category-list";
        public static final String GET_MOVIE_DETAIL = "/api/v1/get-film-detail";
        public static final String GET_FILMS_BY_CATEGORY = "/api/v1/get-films-by-category";
        public static final String GET_RELATED_FILMS = "/api/v1/get-related-film";
        public static final String SEEN_NOTIFICATION = "notification-service/notification/seen";
        public static final String NOTIFICATION_ALL_READ_VIDEO = "notification-service/notification/getNotification/count/video";
        public static final String NOTIFICATION_ALL_READ = "notification-service/notification/getNotification/count";
        public static final String GET_HOME_NOTIFICATION_LIST = "notification-service/notification/getNotification/home";
        public static final String GET_VIDEO_NOTIFICATION_LIST = "notification-service/notification/getNotification/video";
        public static final String GET_LIST_MOVIE = "/api/v1/get-home-films";

    }

    /**
     * empty holds the literal word Empty, not a zero-length string, so a check for it must compare
     * against this constant, since isEmpty() is false for it.
     */
    public static class Value{
        public static final String empty = "Empty";
        public static final String wsToken = "YOUR_WS_TOKEN";
    }

    /**
     * Search categories are numbered from 1 and are all distinct, so one int picks movie, game or
     * video and 0 matches none of them.
     */
    public static class HomeSearchType{
        public static final int movie = 1;
        public static final int game = 2;
        public static final int video = 3;
    }

    /**
     * The labels are capitalised, and equals is case-sensitive, so a lowercase "like" does not
     * match LIKE.
     */
    public static class NotifyVideo{
        public static final String LIKE = "Like";
        public static final String COMMENT = "Comment";
        public static final String SHARE = "Share";
    }
}
