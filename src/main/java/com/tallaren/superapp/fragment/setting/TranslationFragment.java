/*
 * Lets the user pick a translation language from a list parsed out of a JSON string resource, and
 * saves the pick in SharedPreferences under PREF_LANGUAGE_TRANSLATE_SELECTED. onAttach reads the
 * saved code, falling back to the device language. onCreateView then builds the views and parses
 * the list, and initData marks the saved code as selected and attaches the adapter. Adapter clicks
 * come back to handleClickLayout, which moves the selection and writes the new code. A description
 * with HTML links is also shown, its links routed to DeepLinkHelper.
 */
package com.tallaren.superapp.fragment.setting;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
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
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.tallaren.superapp.R;
import com.tallaren.superapp.activity.SettingActivity;
import com.tallaren.superapp.adapter.ListLanguageAdapter;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.database.model.Region;
import com.tallaren.superapp.helper.DeepLinkHelper;
import com.tallaren.superapp.listeners.OnSingleClickListener;
import com.tallaren.superapp.util.Log;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class TranslationFragment extends Fragment {
    private static final String TAG = TranslationFragment.class.getSimpleName();
    private ArrayList<Region> listLanguage = new ArrayList<>();
    /**
     * Index of the selected entry in listLanguage, or -1 when the current code is not in the list.
     */
    private int mCurrentPosition;
    private View btnBack;

    private String mCurrentLanguageCode;
    private ListLanguageAdapter mLanguageAdapter;
    private ListView mLvLanguage;
    private ApplicationController mApp;
    private SettingActivity mParentActivity;
    private Resources mRes;
    private SharedPreferences mPref;

    /**
     * Linear search for the first matching region code. For example, list [en, vi] with code "vi"
     * gives 1, and "fr" gives -1.
     */
    private int getPositionLanguageCode(String languageCode) {
        for (int i = 0; i < listLanguage.size(); i++) {
            if (listLanguage.get(i).getRegionCode().equals(languageCode)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Re-clicking the selected row does nothing. Otherwise the old entry is unselected (skipped at
     * -1, when nothing was preselected), the new one is selected, the code is saved with apply(),
     * and the adapter redraws.
     */
    private void handleClickLayout(int position) {
        if (position == mCurrentPosition) {
            return;
        }
        Log.i(TAG, "setOnItemClickListener: " + position);
        if (mCurrentPosition >= 0) {
            listLanguage.get(mCurrentPosition).setSelected(false);
        }
        mCurrentLanguageCode = listLanguage.get(position).getRegionCode();
        listLanguage.get(position).setSelected(true);
        mCurrentPosition = position;
        mPref.edit().putString("PREF_LANGUAGE_TRANSLATE_SELECTED", mCurrentLanguageCode).apply();
        mLanguageAdapter.notifyDataSetChanged();
    }

    private void initComponents(View view) {
        mLvLanguage = (ListView) view.findViewById(R.id.list_language);
        TextView tvDesTranslate = (TextView) view.findViewById(R.id.tvDesTranslate);
        // LinkMovementMethod lets the ClickableSpans added in setTextViewHTML receive taps.
        tvDesTranslate.setMovementMethod(LinkMovementMethod.getInstance());
        String des = mRes.getString(R.string.des_translate);
        setTextViewHTML(tvDesTranslate, des);

    }

    private void initData() {
        // For example, a saved code "vi" in list [en, vi, fr] gives 1; an unknown code gives -1
        // and leaves every entry unselected.
        mCurrentPosition = getPositionLanguageCode(mCurrentLanguageCode);
        if (mCurrentPosition >= 0) {
            listLanguage.get(mCurrentPosition).setSelected(true);
        }
        ListLanguageAdapter.ListlanguageListener callback = position -> handleClickLayout(position);
        mLanguageAdapter = new ListLanguageAdapter(mParentActivity, listLanguage, callback);
        mLvLanguage.setAdapter(mLanguageAdapter);
    }

    public static TranslationFragment newInstance() {
        TranslationFragment fragment = new TranslationFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Puts a ClickableSpan and a colour span over the URLSpan's range with the same flags, then
     * removes the URLSpan, so a tap opens the URL only through DeepLinkHelper.
     */
    private void makeLinkClickable(SpannableStringBuilder strBuilder, final URLSpan span) {
        int start = strBuilder.getSpanStart(span);
        int end = strBuilder.getSpanEnd(span);
        int flags = strBuilder.getSpanFlags(span);
        ClickableSpan clickable = new ClickableSpan() {
            public void onClick(View view) {
                String url = span.getURL();
                DeepLinkHelper.getInstance().openSchemaLink(mParentActivity, url);
            }
        };
        strBuilder.setSpan(clickable, start, end, flags);
        strBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mApp, R.color.bg_kakoak)), start, end, flags);
        strBuilder.removeSpan(span);
    }

    private void setTextViewHTML(TextView textview, String html) {
        CharSequence sequence = Html.fromHtml(html);
        SpannableStringBuilder strBuilder = new SpannableStringBuilder(sequence);
        // Collects every link in the parsed HTML; each is replaced in place before the text is
        // set.
        URLSpan[] urls = strBuilder.getSpans(0, sequence.length(), URLSpan.class);
        for (URLSpan span : urls) {
            makeLinkClickable(strBuilder, span);
        }
        textview.setText(strBuilder);

    }

    /**
     * Expects {"data":{"languages":[{"language":..., "name":...}]}}, and skips entries lacking
     * either key. initData runs whenever the languages key exists, even for an empty array, but
     * not when data or languages is absent, and then no adapter is set. A parse error partway is
     * logged, keeps the entries already added, and skips initData.
     */
    public void getListLanguage() {
        String response = mRes.getString(R.string.list_language_translate);
        Log.d(TAG, "response : " + response);
        JSONObject object;

        try {
            object = new JSONObject(response);
            if (object.has("data")) {
                JSONObject dataObject = object.getJSONObject("data");
                if (dataObject.has("languages")) {
                    JSONArray jsonArray = dataObject.getJSONArray("languages");
                    if (jsonArray != null && jsonArray.length() > 0) {
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject = jsonArray.getJSONObject(i);
                            if (jsonObject.has("language") && jsonObject.has("name")) {
                                String regionCode = jsonObject.getString("language");
                                String regionName = jsonObject.getString("name");
                                listLanguage.add(new Region(regionCode, regionName));
                            }
                        }
                    }
                    initData();
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "JSONException", e);
        }

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // btnBack was found in onCreateView, which runs before this callback.
        btnBack.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (mParentActivity != null)
                    mParentActivity.onBackPressed();
            }
        });
    }

    @Override
    public void onAttach(@NonNull Activity activity) {
        // Fields are set before super.onAttach, and the cast throws ClassCastException if the host
        // is not a SettingActivity.
        mParentActivity = (SettingActivity) activity;
        mApp = (ApplicationController) mParentActivity.getApplicationContext();
        mRes = mApp.getResources();
        mPref = mParentActivity.getSharedPreferences("com.viettel.reeng.app", Context.MODE_PRIVATE);
        String deviceLanguage = mApp.getReengAccountBusiness().getDeviceLanguage();
        // The saved choice wins, and the device language is used only before the first pick.
        mCurrentLanguageCode = mPref.getString("PREF_LANGUAGE_TRANSLATE_SELECTED", deviceLanguage);
        super.onAttach(activity);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_setting_translation, container, false);
        btnBack = view.findViewById(R.id.iv_back);
        initComponents(view);
        getListLanguage();
        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();

    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
