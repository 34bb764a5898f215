/*
 * Shows the firewall SMS setting: a button that toggles the mode on the server, and a description
 * whose HTML links are rewritten to switch the security page to its second tab. The mode comes
 * from preference PREF_SECURITY_FIREWALL_MODE, where "1" means enabled, and enableFirewallMode
 * mirrors it between clicks. onSettingClick flips the label at once and sends the request through
 * SecurityApi. Only on success does it store the new value and flip the flag; on error the label
 * is restored from the unchanged flag.
 */
package com.tallaren.superapp.module.security.fragment;

import android.os.Bundle;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.URLSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.base.fragment.BaseFragment;
import com.tallaren.superapp.base.utils.SharedPref;
import com.tallaren.superapp.common.api.ApiCallbackV2;
import com.tallaren.superapp.module.security.event.SecurityPageEvent;
import com.tallaren.superapp.module.security.helper.SecurityApi;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;

public class FirewallSettingFragment extends BaseFragment {
    TextView btnSetting;
    TextView tvDesc;

    /**
     * Last confirmed mode; changed only in the success callback of onSettingClick, so onError
     * still sees the old value.
     */
    private boolean enableFirewallMode;

    // Replaces a link span with one that switches the security page to the second tab
    private void makeLinkClickable(SpannableStringBuilder strBuilder, final URLSpan span) {
        // The range and flags are read before removeSpan at the end drops the span, so the new
        // spans cover exactly the linked text.
        int start = strBuilder.getSpanStart(span);
        int end = strBuilder.getSpanEnd(span);
        int flags = strBuilder.getSpanFlags(span);
        ClickableSpan clickable = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                SecurityPageEvent event = new SecurityPageEvent();
                event.setSelectTab(true);
                event.setPositionTab(1);
                // The link's URL is ignored; every link in the description posts this same event,
                // selecting tab position 1.
                EventBus.getDefault().post(event);
            }
        };
        strBuilder.setSpan(clickable, start, end, flags);
        strBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mActivity, AppResources.color.home_tab_security)), start, end, flags);
        // A URLSpan is itself clickable under LinkMovementMethod, so leaving it would let a tap
        // open the URL instead of posting the event.
        strBuilder.removeSpan(span);
    }

    public static FirewallSettingFragment newInstance() {
        Bundle args = new Bundle();
        FirewallSettingFragment fragment = new FirewallSettingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void setTextViewHTML(TextView text, String html) {
        CharSequence sequence = Html.fromHtml(html);
        SpannableStringBuilder strBuilder = new SpannableStringBuilder(sequence);
        // getSpans returns an array, so replacing spans inside the loop does not disturb the
        // iteration.
        URLSpan[] urls = strBuilder.getSpans(0, sequence.length(), URLSpan.class);
        for (URLSpan span : urls) {
            makeLinkClickable(strBuilder, span);
        }
        text.setText(strBuilder);
    }

    @Override
    public String getName() {
        return "FirewallSettingFragment";
    }

    @Override
    public int getResIdView() {
        return AppResources.layout.fragment_security_firewall_setting;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A missing or empty preference yields false, so the default is disabled; the button
        // offers the opposite action, e.g. enabled shows security_disable.
        enableFirewallMode = "1".equals(SharedPref.newInstance(mActivity)
                .getString("PREF_SECURITY_FIREWALL_MODE", ""));
        btnSetting.setText(enableFirewallMode ? AppResources.string.security_disable : AppResources.string.security_enable);

        // Required for the ClickableSpans set below to receive taps.
        tvDesc.setMovementMethod(LinkMovementMethod.getInstance());
        setTextViewHTML(tvDesc, mActivity.getString(AppResources.string.security_firewall_setting_desc));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    public void onSettingClick() {
        // Example: with the mode enabled, the label becomes security_enable and "0" is sent; on
        // success the preference becomes "0" and the flag false, matching the label already shown.
        btnSetting.setText(enableFirewallMode ? AppResources.string.security_enable : AppResources.string.security_disable);
        mActivity.showLoadingDialog("", AppResources.string.processing);
        SecurityApi.getInstance().setupFirewallSms(enableFirewallMode ? "0" : "1",
                new ApiCallbackV2<String>() {
                    @Override
                    public void onComplete() {
                        mActivity.hideLoadingDialog();
                    }

                    @Override
                    public void onError(String s) {
                        mActivity.showToast(s);
                        // btnSetting may be null by the time this callback runs, hence the check.
                        if (null != btnSetting) {
                            btnSetting.setText(enableFirewallMode ? AppResources.string.security_disable : AppResources.string.security_enable);
                        }
                    }

                    @Override
                    public void onSuccess(String s, String obj) throws JSONException {
                        SharedPref.newInstance(mActivity)
                                .putString("PREF_SECURITY_FIREWALL_MODE", enableFirewallMode ? "0" : "1");
                        enableFirewallMode = !enableFirewallMode;
                    }
                });
    }
}
