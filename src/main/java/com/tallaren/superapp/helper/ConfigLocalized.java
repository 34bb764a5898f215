/*
 * Holds the app's fixed service endpoints as static constants: base URLs, bare host:port pairs,
 * WebSocket addresses, a messaging host and port, and a few boolean defaults. A private isDev flag
 * picks between development and production values for the video, live-stream, socket and messaging
 * entries, once, during class initialization. The other constants are fixed literals or aliases of
 * them.
 */
package com.tallaren.superapp.helper;

public class ConfigLocalized {

    /**
     * Read only by the ternary initializers below, once, when the class is initialized, so
     * assigning it later at run time changes none of the derived values. With false, DOMAIN_SOCKET
     * is domainSocketProd, DOMAIN_MSG is msg.example:5225 and PORT_NON_SSL is 5225.
     */
    private static boolean isDev = false;

    private static final String DOMAIN_SELFCARE_DEV = "https://selfcare.example";
    /**
     * Plain literal finals like this are compile-time constants that Java copies into the classes
     * that use them, so changing one means recompiling its users. The isDev-based fields are not
     * constants and are read at run time.
     */
    public static final String DOMAIN_SELFCARE = "https://selfcare.example";
    public static final String DOMAIN_GAME_PROD = "https://games.example";
    public static final String DOMAIN_GAME = "https://games.example";
    public static final String DOMAIN_KAKOAK_API = "https://api.example";
    public static final String DOMAIN_MOVIE = DOMAIN_KAKOAK_API + "/LordeNixAPI";

    private static final String DOMAIN_API_DEV = "https://dev.example";
    private static final String DOMAIN_API = "https://api.example";
    public static final String DOMAIN_VIDEO = "https://video.example";
    public static final String DOMAIN_KAKOAK_VIDEO = isDev ? DOMAIN_API_DEV : "https://video.example";
    public static final String DOMAIN_LIVESTREAM = isDev ? DOMAIN_API_DEV : "http://live.example";
    public static final String DOMAIN_LIVESTREAM_PROD = "http://live.example";
    public static final String domainSocketDev = "http://uat-live.example/LiveEvent/live/event/websocket";
    public static final String domainSocketProd = "http://livews.example:8080/LiveEvent/live/event/websocket";
    public static final String DOMAIN_SOCKET = isDev ? domainSocketDev : domainSocketProd;

    /**
     * Host and port in one string with no scheme. Keep the port in step with PORT_NON_SSL, which
     * isDev picks from the matching 5225 or 5224 pair below.
     */
    public static final String DOMAIN_OTT = "msg.example:5225";
    public static final String DOMAIN_OTT_TEST = "203.0.113.10:5224";
    public static final int DOMAIN_PORT_DEV = 5224;
    public static final int DOMAIN_PORT_PROD = 5225;
    public static final String DOMAIN_MSG = isDev ? DOMAIN_OTT_TEST : DOMAIN_OTT;
    public static final int PORT_NON_SSL = isDev ? DOMAIN_PORT_DEV : DOMAIN_PORT_PROD;

    public static final String DOMAIN_ON_MEDIA_V1 = "https://api.example";
    public static final String DOMAIN_ON_MEDIA_V1_TEST = "https://api.example";
    public static final String DOMAIN_IMAGE_V1 = "https://api.example";
    public static final String DOMAIN_IMAGE_V1_TEST = "https://api.example";
    public static final String DOMAIN_FILE_V1 = "https://api.example";
    public static final String DOMAIN_FILE_V1_TEST = "https://api.example";

    /**
     * The active media, image and file bases alias the V1 entries, not their _TEST twins, so
     * changing environment means repointing these three lines.
     */
    public static final String DOMAIN_ON_MEDIA = DOMAIN_ON_MEDIA_V1;
    public static final String DOMAIN_IMAGE = DOMAIN_IMAGE_V1;
    public static final String DOMAIN_FILE = DOMAIN_FILE_V1;
    public static final String DOMAIN_GEN_OTP_TEST = "https://api.example";
    public static final String DOMAIN_GEN_OTP = "https://api.example";
    public static final String DOMAIN_STORY = "https://story.example";

    /**
     * This entry has no scheme, and neither do DOMAIN_SERVICE_KEENG, DOMAIN_MEDIA2_KEENG and
     * DOMAIN_IMAGE_KEENG, so none of them is a complete URL as it stands.
     */
    public static final String DOMAIN_LOG_DEVICE = "media.example:8080";


    public static final String DOMAIN_SERVICE_KEENG = "service.example:8080";
    public static final String DOMAIN_KMOVIES_TEST = "http://media.example:8088";
    public static final String DOMAIN_KMOVIES = "http://media.example:8080";
    public static final String DOMAIN_MEDIA2_KEENG = "media2.example:8081";
    public static final String DOMAIN_KMUSIC_SEARCH = "http://search.example:80";
    public static final String DOMAIN_IMAGE_KEENG = "images.example";
    public static final String DOMAIN_MC_VIDEO = "http://media.example:8080";
    public static final String DOMAIN_NETNEWS = "http://media.example:8080";
    public static final String DOMAIN_TIIN = "http://media.example:8080";
    public static final String DOMAIN_KMUSIC = "http://media.example:8080";

    public static final String DOMAIN_KMUSIC_TEST = "http://media.example:8088";
    public static final String DOMAIN_KMUSIC_SEARCH_TEST = "http://search.example:80";
    public static final String DOMAIN_NETNEWS_TEST = "http://media.example:8088";
    public static final String DOMAIN_TIIN_TEST = "http://media.example:8088";
    public static final String DOMAIN_MC_VIDEO_TEST = "http://media.example:8088";
    public static final boolean PREF_DEF_REPLY_SMS = true;
    public static final boolean PREF_DEF_SHOW_MEDIA = false;
    public static final boolean PREF_DEF_SETUP_KEYBOARD_SEND = false;

    /**
     * The only base here that ends in a slash, so a relative path appended directly yields a
     * single separator.
     */
    public static final String DOMAIN_MUSIC = "https://music.example/umusic-service/v1/";
    public static final boolean ENABLE_TLS = true;
}
