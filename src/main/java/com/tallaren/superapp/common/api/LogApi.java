package com.tallaren.superapp.common.api;

/**
 * Client logs sent to the server: user actions on the home tabs and clicks on banners and deep
 * links. The enums give the codes that go into the requests and the log JSON.
 */
public interface LogApi {

    void logAction(LogType typeService, TabType source, String data, ApiCallback apiCallback);

    void logBanner(String deepLink, TypeService typeService, ApiCallback apiCallback);

    enum LogType {
        CLICK("click"),
        VIEW("view");

        public final String VALUE;

        LogType(String value) {
            VALUE = value;
        }
    }

    enum TabType {
        TAB_HOME("home");

        public final String VALUE;

        TabType(String value) {
            VALUE = value;
        }
    }

    enum ContentType {
        CONTENT("content"),
        FUNCTION("function"),
        THREAD("thread");

        public final String VALUE;

        ContentType(String value) {
            VALUE = value;
        }
    }

    enum TypeService {
        INBOX("inbox"),
        MUSIC("music"),
        ON_MEDIA("onmedia"),
        BUTTON_DEEPLINK_CHAT("button_deeplink_chat");

        public final String VALUE;

        TypeService(String value) {
            VALUE = value;
        }
    }

    enum FuncName {
        FUNC_SOCIAL("social"),
        FUNC_NEWS("news"),
        FUNC_VIDEO("video"),
        FUNC_MOVIE("movie"),
        FUNC_STRANGER("stranger"),
        FUNC_MUSIC("music"),
        FUNC_SECURITY("security"),
        FUNC_TIIN("tiin"),
        FUNC_SELFCARE("selfcare"),
        FUNC_MY_VIETTEL("my_viettel"),
        FUNC_WAP("wap");

        public final String VALUE;

        FuncName(String value) {
            VALUE = value;
        }
    }
}
