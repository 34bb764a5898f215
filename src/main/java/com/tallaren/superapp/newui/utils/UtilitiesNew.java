/*
 * Launches a game page in WebViewNewActivity after a chain of checks on the caller and the app
 * state, passing the page data and display settings as intent extras.
 */
package com.tallaren.superapp.newui.utils;

import android.content.Intent;
import android.text.TextUtils;

import com.tallaren.superapp.R_2;
import com.tallaren.superapp.activity.BaseSlidingFragmentActivity;
import com.tallaren.superapp.activity.WebViewNewActivity;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.helper.LogAppHelper;

public class UtilitiesNew {

    public static void gotoWebViewGame(ApplicationController app, BaseSlidingFragmentActivity activity, String value,
                                       String title, String orientation, String fullscreen, String onMedia,
                                       String close, String expand, boolean confirmBack, String url, int gameId) {

        // A null app or activity, or an activity that is finishing, makes the method return
        // silently with no toast or log.
        if (app == null || activity == null || activity.isFinishing()) return;

        // Checks run in order. An empty value shows the e601 error toast, and an isData() result
        // of false opens the registration dialog. Only otherwise is the open-game event logged
        // with the game id, and both failures return before the timer starts.
        if (TextUtils.isEmpty(value)) {
            activity.showToast(R_2.string.e601_error_but_undefined);
            return;
        } else if (!ApplicationController.self().isData()) {
            ApplicationController.self().initRequireRegisterDataDialog();
            return;
        } else {
            LogAppHelper.getInstance().logAppAction("EVENT_HOME_OPEN_GAME_DETAIL", String.valueOf(gameId));
        }
        // The start time is recorded just before launch, so it marks when the web view was
        // requested.
        LogAppHelper.getInstance().setTimeStart(System.currentTimeMillis());
        Intent intent = new Intent(app, WebViewNewActivity.class);
        intent.putExtra("data", value);
        intent.putExtra("webview_title", title);
        intent.putExtra("webview_orientation", orientation);
        // Only the exact string "1" enables fullscreen or on-media; "0", "true" and null all give
        // false.
        intent.putExtra("webview_fullscreen", "1".equals(fullscreen));
        intent.putExtra("webview_on_media", "1".equals(onMedia));
        intent.putExtra("webview_close", close);
        intent.putExtra("webview_expand", expand);
        intent.putExtra("webview_confirm_back", confirmBack);
        intent.putExtra("webview_on_game", true);
        intent.putExtra("webview_url", url);
        intent.putExtra("game_id", gameId);
        activity.startActivity(intent, true);
    }
}
