/*
 * Entry activity that either shows a sheet asking the user to allow the SDK or goes straight to
 * the location permission step. Once fine location is granted, whether at the first check or in a
 * permission result, it starts MediaSessionManager with the clientId and clientSecret intent
 * extras and closes. sdkRequestShown records whether the sheet was shown; it decides whether
 * closing animates the sheet away and whether a denied permission keeps the activity open.
 */
package com.zalrobex.utils.init.android;

import app.camera.ValueMapper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import app.share.SharePlusHolder;

import request.EmptyClickAction;
import request.HideAnimationListener;
import request.LinkMatch;
import request.LinkSpan;
import request.RequestClickListener;
import request.ViewLookup;

import com.zalrobex.min.sdk.MediaSessionManager;
import com.tallaren.superapp.R;

import app.dispatch2.DispatchTask;

import holder.SharePlusCache;

import go.i_2;

import java.util.ArrayList;

import app.init.SdkInit;

import ro.n_2;

import so.j_2;
import so.k_2;


import kotlin.Lazy;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;

public final class AppStartActivity extends Activity {
    public static final int initialCount = 0;
    /**
     * Set only in onCreate when the sheet is shown; hideAndFinish and onRequestPermissionsResult
     * branch on it.
     */
    public boolean sdkRequestShown;
    /**
     * Only incremented, never reset, within one instance of this activity.
     */
    public int permissionRequestCount = 0;
    public final Lazy sheetView = kotlin.LazyKt.lazy(new ViewLookup(this, 0));
    public final Lazy backgroundView = kotlin.LazyKt.lazy(new ViewLookup(this, 1));

    public final void requestLocationPermission() {
        // A checkPermission result of 0 is PERMISSION_GRANTED; missing extras become empty strings
        // before the SDK is started.
        if (checkPermission("android.permission.ACCESS_FINE_LOCATION", android.os.Process.myPid(),
                android.os.Process.myUid()) == 0) {
            Context applicationContext = getApplicationContext();
            Intent intent = getIntent();
            String clientId = intent.getStringExtra("clientId");
            String clientSecret = intent.getStringExtra("clientSecret");
            new MediaSessionManager(applicationContext, clientId == null ? "" : clientId,
                    clientSecret == null ? "" : clientSecret).start();
            hideAndFinish();
            return;
        }
        // Every new attempt uses the next request code, starting at 1988.
        int i = this.permissionRequestCount;
        this.permissionRequestCount = i + 1;
        // Fine and coarse location are requested together; the answer comes back through
        // onRequestPermissionsResult.
        requestPermissions(new String[]{"android.permission.ACCESS_FINE_LOCATION",
                "android.permission.ACCESS_COARSE_LOCATION"}, i + 1988);
    }

    public final void hideAndFinish() {
        // With the sheet shown, the background fades out and the sheet slides down by the screen
        // height over 400 ms, with HideAnimationListener set on that animation; without the sheet
        // there is nothing to animate, so the activity finishes at once.
        if (this.sdkRequestShown) {
            int i = getResources().getDisplayMetrics().heightPixels;
            ((View) this.backgroundView.getValue()).animate().alpha(0.0f).setDuration(400L);
            ((View) this.sheetView.getValue()).animate().translationY(i).setDuration(400L)
                    .setListener(new HideAnimationListener(this));
            return;
        }
        finish();
    }

    @Override
    public void onBackPressed() {
        // Back goes through the same close path, so it animates the sheet too.
        hideAndFinish();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Intent intent = getIntent();
        // Without the showDialog extra, i stays 0 and the sheet is skipped.
        boolean booleanExtra = intent.getBooleanExtra("showDialog", false);
        int i = 0;
        if (booleanExtra) {
            SharePlusHolder holder = SharePlusCache.instance;
            if (holder == null) {
                holder = new SharePlusHolder(this);
                SharePlusCache.instance = holder;
            }
            Context holderContext = (Context) holder.context;
            boolean enabled;
            if (SdkInit.isSdkEnabled(holderContext)) {
                enabled = true;
            } else {
                // The user's choice is read from preferences at most once per holder and cached in
                // enabledByUser; a missing key counts as false.
                Boolean cachedEnabled = (Boolean) holder.enabledByUser;
                if (cachedEnabled != null) {
                    enabled = cachedEnabled;
                } else {
                    Object preferences = ((Lazy) holder.preferences).getValue();
                    enabled = ((SharedPreferences) preferences).getBoolean("sdkEnabledByUser", false);
                    holder.enabledByUser = enabled;
                }
            }
            // The request sheet is only shown while the SDK is neither enabled nor accepted by the user.
            if (!enabled) {
                i = 1;
            }
        }
        if (i == 0) {
            requestLocationPermission();
            return;
        }
        this.sdkRequestShown = true;
        setContentView(R.layout.request_sdk_activity);
        int i2 = getResources().getDisplayMetrics().heightPixels;
        String string = getResources().getString(R.string.request_sdk_body);
        TextView textView = (TextView) findViewById(R.id.requestSdkBody);
        Spanned spanned;
        // An empty request_sdk_body falls back to the default body formatted with the app's label.
        if (string.length() == 0) {
            String string2 = getResources().getString(R.string.request_sdk_body_default,
                    getApplicationInfo().loadLabel(getPackageManager()).toString());
            Spanned fromHtml = Html.fromHtml(string2, 63);
            spanned = fromHtml;
        } else {
            Spanned fromHtml2 = Html.fromHtml(string, 63);
            spanned = fromHtml2;
        }
        textView.setText(spanned);
        // Collect the texts of all links in the body.
        String text = textView.getText().toString();
        k_2 linkPattern = new k_2("<a href=\"(.+)\">(.+)</a>");
        if (text.length() < 0) {
            throw new IndexOutOfBoundsException("Start index out of bounds: 0, input length: " + text.length());
        }
        Iterable<LinkMatch> result = (Iterable<LinkMatch>) n_2.a(new i_2(3,
                new i_2(2, new DispatchTask(10, linkPattern, text), j_2.a), new ValueMapper(4)));
        // Each match keeps only its text, paired with an EmptyClickAction that LinkSpan then
        // wraps.
        ArrayList<Pair> arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(result, 10));
        for (LinkMatch match : result) {
            arrayList.add(new Pair(match.text, new EmptyClickAction()));
        }
        // Make each link text clickable, searching after the previous match.
        SpannableString spannableString = new SpannableString(textView.getText());
        // Searching from index + 1 maps repeated link texts to successive occurrences: for two
        // links "Terms" in "Terms and Terms", the first is found at 0 and the second search starts
        // at 1 and finds 10. A text that is not found sets index to -1, so the next search
        // restarts at 0.
        int index = -1;
        for (Pair link : arrayList) {
            LinkSpan linkSpan = new LinkSpan(link);
            index = textView.getText().toString().indexOf((String) link.getFirst(), index + 1);
            if (index >= 0) {
                spannableString.setSpan(linkSpan, index, ((String) link.getFirst()).length() + index, 33);
            }
        }
        // LinkMovementMethod makes the spans respond to taps. After the text is set, the sheet is
        // placed one screen height down and slides up over 400 ms while the background fades in,
        // the reverse of the hide animation.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setText(spannableString, TextView.BufferType.SPANNABLE);
        ((View) this.sheetView.getValue()).setTranslationY(i2);
        ((View) this.sheetView.getValue()).animate().translationY(0.0f).setDuration(400L);
        ((View) this.sheetView.getValue()).setOnClickListener(new EmptyClickAction());
        ((View) this.backgroundView.getValue()).setOnClickListener(new RequestClickListener(this, 0));
        ((View) this.backgroundView.getValue()).animate().alpha(1.0f).setDuration(400L);
        ((Button) findViewById(R.id.requestLocationButton)).setOnClickListener(new RequestClickListener(this, 1));
    }

    @Override
    public void onRequestPermissionsResult(int i, String[] permissions, int[] results) {
        // The request code and result arrays are ignored and the permission is checked again, so a
        // grant from any request starts the SDK the same way as requestLocationPermission.
        if (checkPermission("android.permission.ACCESS_FINE_LOCATION", android.os.Process.myPid(),
                android.os.Process.myUid()) == 0) {
            Context applicationContext = getApplicationContext();
            Intent intent = getIntent();
            String clientId = intent.getStringExtra("clientId");
            String clientSecret = intent.getStringExtra("clientSecret");
            new MediaSessionManager(applicationContext, clientId == null ? "" : clientId,
                    clientSecret == null ? "" : clientSecret).start();
            hideAndFinish();
            return;
        }
        // On denial the activity stays open while the sheet is shown; without the sheet it closes.
        if (this.sdkRequestShown) {
            return;
        }
        hideAndFinish();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
