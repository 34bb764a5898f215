/*
 * Shows the firewall mode toggle and a description whose HTML links are redirected inside the app.
 * onActivityCreated reads the saved mode string (enabled only when it is "1"), labels the button,
 * and renders the description through setHtmlText. setHtmlText swaps each link for a colored span
 * that hands a SecurityEvent to EventBus. Clicking the button sends the opposite mode to
 * SecurityApi.setFirewallMode. The saved mode and the enabled flag change only on success, while
 * the button label switches before the request and is restored on error.
 */
package com.lordenix.kakoak.module.security.fragment;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.lordenix.kakoak.base.fragment.BaseFragment;
import com.lordenix.kakoak.base.utils.PrefsHelper;
import com.lordenix.kakoak.common.api.ApiCallback2;
import com.lordenix.kakoak.module.security.event.SecurityEvent;
import com.lordenix.kakoak.module.security.repository.SecurityApi;
import com.tallaren.superapp.R;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;

public class FirewallSettingFragment extends BaseFragment {
  private Unbinder unbinder;
  @BindView(R.id.tv_description) TextView tvDesc;
  @BindView(R.id.button_setting) TextView btnSetting;
  /**
   * Current mode, as read from prefs or last confirmed by the server; true pairs with the stored
   * value "1".
   */
  private boolean enabled;

  @OnClick(R.id.button_setting)
  public void onSettingClick() {
    // The label flips before the request so the button shows the expected result, and onError
    // restores it from the unchanged flag. Example: when enabled is true, the label becomes
    // security_enable and mode "0" is sent.
    btnSetting.setText(enabled ? R.string.security_enable : R.string.security_disable);
    activity.showLoadingDialog("", R.string.processing);
    SecurityApi.getInstance().setFirewallMode(enabled ? "0" : "1", new ApiCallback2<String>() {
      @Override
      public void onSuccess(String message, String result) throws JSONException {
        // enabled still holds the old mode here, so "0" is stored when turning off and "1" when
        // turning on. Only then is the flag toggled to match.
        PrefsHelper.getInstance(activity).putString("PREF_SECURITY_FIREWALL_MODE", enabled ? "0" : "1");
        enabled = !enabled;
      }

      @Override
      public void onError(String error) {
        activity.showToast(error);
        // The view may be unbound if the fragment was destroyed while the request ran.
        if (FirewallSettingFragment.this.btnSetting != null) {
          FirewallSettingFragment.this.btnSetting.setText(enabled ? R.string.security_disable
              : R.string.security_enable);
        }
      }

      @Override
      public void onComplete() {
        // Closes the loading dialog opened in onSettingClick.
        activity.hideLoadingDialog();
      }
    });
  }

  @Override
  public int getLayoutId() {
    return R.layout.fragment_security_firewall_setting;
  }

  @Override
  public String getFragmentName() {
    return FirewallSettingFragment.class.getSimpleName();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = super.onCreateView(inflater, container, savedInstanceState);
    assert view != null;
    // Binding here, after the base class inflates the layout, makes tvDesc and btnSetting
    // available in onActivityCreated; onDestroyView releases them.
    unbinder = ButterKnife.bind(this, view);
    return view;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // unbind throws if called twice, so this depends on one bind per onCreateView.
    unbinder.unbind();
  }

  // Replaces a link with a colored span that posts a SecurityEvent when clicked
  private void applyLinkSpan(SpannableStringBuilder spannableStringBuilder, URLSpan span) {
    // Range and flags are read before any new span is added, so the replacement spans cover
    // exactly the link text with the same flags.
    final int start = spannableStringBuilder.getSpanStart(span);
    final int end = spannableStringBuilder.getSpanEnd(span);
    final int flags = spannableStringBuilder.getSpanFlags(span);
    ClickableSpan clickableSpan = new ClickableSpan() {
      @Override
      public void onClick(View widget) {
        SecurityEvent securityEvent = new SecurityEvent();
        securityEvent.setSwitchTab(true);
        // The event has switchTab set and type 1, and is passed to EventBus.a().d; this fragment
        // only sends it.
        securityEvent.setType(1);
        EventBus.a().d(securityEvent);
      }
    };
    spannableStringBuilder.setSpan(clickableSpan, start, end, flags);

    // set color
    spannableStringBuilder.setSpan(new ForegroundColorSpan(
        ContextCompat.getColor(activity, R.color.home_tab_security)), start, end, flags);

    // Removing the URLSpan stops LinkMovementMethod from also opening the link's URL, leaving the
    // tap to the clickable span alone.
    spannableStringBuilder.removeSpan(span);
  }

  private void setHtmlText(TextView tv, String html) {
    CharSequence sequence = Html.fromHtml(html);
    SpannableStringBuilder strBuilder = new SpannableStringBuilder(sequence);
    // Spans are gathered into an array first, so removing them inside the loop doesn't disturb the
    // iteration. Text without links gives an empty array and stays plain.
    URLSpan[] urls = strBuilder.getSpans(0, sequence.length(), URLSpan.class);
    for (URLSpan span : urls) {
      applyLinkSpan(strBuilder, span);
    }
    tv.setText(strBuilder);
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // Any stored value other than "1", including the empty default on first run, counts as
    // disabled.
    enabled = "1".equals(PrefsHelper.getInstance(activity).getString("PREF_SECURITY_FIREWALL_MODE", ""));
    btnSetting.setText(enabled ? R.string.security_disable : R.string.security_enable);

    // LinkMovementMethod is needed for taps on the ClickableSpans to reach their onClick.
    tvDesc.setMovementMethod(LinkMovementMethod.getInstance());
    setHtmlText(tvDesc, activity.getString(R.string.security_firewall_setting_desc));
  }
}
