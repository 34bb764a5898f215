/*
 * Shows the account's data pack details in a WebView and, for VIP accounts, a button to cancel the
 * subscription. onAttach takes the SettingActivity and the application. onCreateView then binds
 * the views and toolbar, attaches listeners and loads a signed URL built by
 * getUrlSubscriptionDetail. Without a connection the page is not loaded, and a no-connection text
 * is shown instead.
 */
package com.tallaren.superapp.fragment.setting;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.activity.SettingActivity;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.business.ReengAccountBusiness;
import com.tallaren.superapp.helper.Config;
import com.tallaren.superapp.helper.NetworkHelper;
import com.tallaren.superapp.helper.TimeHelper;
import com.tallaren.superapp.helper.UrlConfigHelper;
import com.tallaren.superapp.helper.httprequest.HttpHelper;
import com.tallaren.superapp.helper.httprequest.ReportHelper;
import com.tallaren.superapp.ui.EllipsisTextView;
import com.tallaren.superapp.ui.ProgressLoading;
import com.tallaren.superapp.util.Log;
import com.tallaren.superapp.util.Utilities;

public class DataPackDetailFragment extends Fragment {

    private Resources mRes;
    private static final String TAG = DataPackDetailFragment.class.getSimpleName();
    private View mActionBarView;
    private EllipsisTextView mTvwTitle;
    private ImageView mImgBack;
    private ImageView mImgOption;
    private TextView mTvNoConnection;
    private Button mBtnUnVip;
    private ProgressLoading mLoading;
    private WebView mWebView;
    private ApplicationController mApplication;
    private SettingActivity mParentActivity;

    public static DataPackDetailFragment newInstance() {
        DataPackDetailFragment fragment = new DataPackDetailFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host must be a SettingActivity, or this cast throws. The toolbar setup and the back
        // button both rely on it.
        mParentActivity = (SettingActivity) activity;
        mRes = mParentActivity.getResources();
        mApplication = (ApplicationController) mParentActivity.getApplicationContext();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(AppResources.layout.fragment_pack_data_detail, container, false);
        findComponentViews(rootView, inflater);
        setListener();
        loadWebView();
        return rootView;
    }

    private void findComponentViews(View rootView, LayoutInflater inflater) {
        // The action bar layout is inflated without a parent and installed as the activity's
        // toolbar. Its title, back and option views are then looked up through the activity's
        // toolbar view.
        View view = inflater.inflate(AppResources.layout.ab_detail, null);
        mParentActivity.setCustomViewToolBar(view);
        mActionBarView = mParentActivity.getToolBarView();
        mTvwTitle = mActionBarView.findViewById(AppResources.id.ab_title);
        mImgBack = mActionBarView.findViewById(AppResources.id.ab_back_btn);
        mImgOption = mActionBarView.findViewById(AppResources.id.ab_more_btn);
        mTvNoConnection = rootView.findViewById(AppResources.id.text_detail);
        mLoading = rootView.findViewById(AppResources.id.progressbar_loading);
        mWebView = rootView.findViewById(AppResources.id.webview);
        mBtnUnVip = rootView.findViewById(AppResources.id.button_un_vip);
        mImgOption.setVisibility(View.GONE);

        mTvwTitle.setText(mRes.getString(AppResources.string.setting_data_pack_info));

        WebSettings mWebSettings = mWebView.getSettings();
        // JavaScript stays off for the detail page.
        mWebSettings.setJavaScriptEnabled(false);
    }

    private void loadWebView() {
        // VIP status is checked only when the page loads. When offline, the cancel button is
        // hidden along with the progress bar.
        if (NetworkHelper.isConnectInternet(mApplication)) {
            String url = getUrlSubscriptionDetail();
            Log.i(TAG, "WebView.loadUrl: " + url);
            mWebView.loadUrl(url);
            if (mApplication.getReengAccountBusiness().isVip()) {
                mBtnUnVip.setVisibility(View.VISIBLE);
            } else {
                mBtnUnVip.setVisibility(View.GONE);
            }
        } else {
            mBtnUnVip.setVisibility(View.GONE);
            mLoading.setVisibility(View.GONE);
            mTvNoConnection.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds the detail URL. The data is msisdn + cmd + token + timestamp, encrypted with the
     * token and then URL-encoded. The template receives timestamp, data and msisdn in that order,
     * and cmd is appended as its own query parameter. The same timestamp appears both inside data
     * and in the URL.
     */
    private String getUrlSubscriptionDetail() {
        ReengAccountBusiness accountBusiness = mApplication.getReengAccountBusiness();
        // The msisdn is URL-encoded before it is joined into the data, so the encrypted text
        // contains the encoded form.
        String msisdn = HttpHelper.EncoderUrl(accountBusiness.getJidNumber());
        String timestamp = String.valueOf(TimeHelper.getCurrentTime());
        String cmd = mApplication.getConfigBusiness().getSubscriptionConfig().getCmdCancel();  // same cmd as for cancelling
        String securityCode = accountBusiness.getToken();
        String data = msisdn + cmd + securityCode + timestamp;
        data = HttpHelper.EncoderUrl(HttpHelper.encryptDataV2(mApplication, data, accountBusiness.getToken()));
        String url = String.format(UrlConfigHelper.getInstance(mApplication).getUrlConfigOfFile(Config.UrlEnum.GET_PACK_DATA_INFO),
                timestamp, data, msisdn);
        url += "&cmd=" + HttpHelper.EncoderUrl(cmd);
        Log.d(TAG, "getUrlSubscriptionDetail: " + url);
        return url;
    }

    private void setListener() {
        setBackListener();
        // The back key walks the WebView's history first. On the first page the key is not
        // consumed, so the activity handles it.
        mWebView.setOnKeyListener((v, keyCode, event) -> {
            if ((keyCode == KeyEvent.KEYCODE_BACK) && mWebView.canGoBack()) {
                mWebView.goBack();
                return true;
            }
            return false;
        });

        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // Progress below 20 is shown as 20, and at 95 or more the bar is hidden. For
                // example, 10 shows as 20, 60 shows as 60, and 96 hides the bar.
                if (newProgress < 20) {
                    newProgress = 20;
                }
                mLoading.setProgress(newProgress);
                if (newProgress >= 95) {
                    mLoading.setVisibility(View.INVISIBLE);
                } else {
                    mLoading.setVisibility(View.VISIBLE);
                }
            }
        });
        mWebView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                Log.i(TAG, "onPageFinished url: " + url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.i(TAG, "shouldOverrideUrlLoading url: " + url);
                // Link handling is delegated, and its return value decides whether the WebView
                // loads the URL itself.
                return Utilities.processOnShouldOverrideUrlLoading(mParentActivity, view, url);
            }
        });
        setButtonUnVipListener();
    }

    private void setBackListener() {
        mImgBack.setOnClickListener(view -> mParentActivity.onBackPressed());
    }

    private void setButtonUnVipListener() {
        mBtnUnVip.setOnClickListener(v -> {
            // Connectivity is checked again at click time, since it may differ from when the page
            // loaded. The unVip text and the cancel cmd both come from the subscription config.
            if (NetworkHelper.isConnectInternet(mApplication)) {
                ReportHelper.checkShowConfirmOrRequestFakeMo(mApplication, mParentActivity,
                        mApplication.getConfigBusiness().getSubscriptionConfig().getUnVip(),
                        mApplication.getConfigBusiness().getSubscriptionConfig().getCmdCancel(), "chi_tiet_goi_cuoc", true);
            } else {
                mParentActivity.showToast(AppResources.string.error_internet_disconnect);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Destroying releases the WebView, and nulling the field prevents a second destroy call on
        // it.
        if (mWebView != null) {
            mWebView.destroy();
            mWebView = null;
        }
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }
}
