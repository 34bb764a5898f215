/*
 * Lets the user pick a translation language from a list parsed out of a JSON string resource, and
 * saves the choice in shared preferences. onAttach loads the stored language code, with the
 * account's language as the default. onCreateView builds the description text and then fills the
 * list; setupAdapter marks the stored language as selected. Taps from the adapter go to
 * selectLanguage, which moves the selected flag, saves the code and refreshes the list. Links in
 * the HTML description are rewritten so that taps go through DeepLinkRouter.
 */
package com.lordenix.kakoak.fragment.setting;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.Fragment;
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
import android.widget.ListView;
import android.widget.TextView;

import com.lordenix.kakoak.activity.SettingActivity;
import com.lordenix.kakoak.adapter.LanguageAdapter;
import com.lordenix.kakoak.app.ApplicationController;
import com.lordenix.kakoak.callback.SafeClickListener;
import com.lordenix.kakoak.database.model.Country;
import com.lordenix.kakoak.helper.DeepLinkRouter;
import com.lordenix.kakoak.util.Logger;
import com.tallaren.superapp.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class TranslationFragment extends Fragment {
    private static final String TAG = TranslationFragment.class.getSimpleName();

    /**
     * Set in onAttach; casting there fails if the host is not a SettingActivity.
     */
    private SettingActivity activity;
    private SharedPreferences preferences;
    private Resources resources;
    private View backButton;

    private ListView languageList;
    private LanguageAdapter languageAdapter;
    /**
     * Language code, first from preferences and then updated on each new pick.
     */
    private String selectedLanguage;
    /**
     * Position of selectedLanguage in languages, or -1 when the stored code is not in the list.
     */
    private int selectedIndex;

    private ApplicationController app;
    /**
     * Shared with the adapter, so setSelected changes show up after notifyDataSetChanged.
     */
    private ArrayList<Country> languages = new ArrayList<>();

    /**
     * Takes no arguments; the bundle is empty.
     */
    public static TranslationFragment newInstance() {

        Bundle args = new Bundle();

        TranslationFragment fragment = new TranslationFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public TranslationFragment() {
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onAttach(Activity activity) {
        this.activity = (SettingActivity) activity;
        app = (ApplicationController) this.activity.getApplicationContext();
        resources = app.getResources();
        preferences = this.activity.getSharedPreferences(
                "com.viettel.reeng.app", Context.MODE_PRIVATE);
        // Used only when no choice has been saved yet.
        String defaultLanguage = app.getAccountManager().getLanguageCode();
        selectedLanguage = preferences.getString(
                "PREF_LANGUAGE_TRANSLATE_SELECTED", defaultLanguage);
        // All of the state above is ready before the view is created, because initViews and
        // loadLanguages read resources, preferences and selectedLanguage.
        super.onAttach(activity);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_setting_translation, container, false);
        backButton = view.findViewById(R.id.iv_back);
        // initViews must run before loadLanguages, because setupAdapter sets the adapter on
        // languageList, which initViews finds.
        initViews(view);
        loadLanguages();
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Set here rather than in onCreateView; the handler checks activity for null before going
        // back.
        backButton.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                if (activity != null) {
                    activity.onBackPressed();
                }
            }
        });
    }

    private void selectLanguage(int position) {
        // Tapping the row that is already selected does nothing, so no preference write and no
        // refresh.
        if (position != selectedIndex) {
            Logger.debug(TAG, "setOnItemClickListener: " + position);
            // No language may be selected yet when the stored one is not in the list
            if (selectedIndex >= 0) {
                languages.get(selectedIndex).setSelected(false);
            }
            selectedLanguage = languages.get(position).getLanguage();
            languages.get(position).setSelected(true);
            selectedIndex = position;
            // Saved straight away with apply, so leaving the screen needs no further save step.
            preferences.edit().putString("PREF_LANGUAGE_TRANSLATE_SELECTED",
                    selectedLanguage).apply();
            languageAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void initViews(View rootView) {
        languageList = (ListView) rootView.findViewById(R.id.list_language);

        TextView desTranslate = (TextView) rootView.findViewById(R.id.tvDesTranslate);
        // Without a link movement method, the clickable spans set by setHtmlText would not receive
        // taps.
        desTranslate.setMovementMethod(LinkMovementMethod.getInstance());
        setHtmlText(desTranslate, resources.getString(R.string.des_translate));
    }

    private void linkifySpan(SpannableStringBuilder spannableStringBuilder,
                             final URLSpan urlSpan) {
        // Range and flags are read before the URLSpan is removed, so the new spans cover exactly
        // the same text.
        int start = spannableStringBuilder.getSpanStart(urlSpan);
        int end = spannableStringBuilder.getSpanEnd(urlSpan);
        int flags = spannableStringBuilder.getSpanFlags(urlSpan);

        ClickableSpan clickable = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                String urlS = urlSpan.getURL();

                // The link's URL is handed to DeepLinkRouter with the host activity, instead of
                // the URLSpan's own handling.
                DeepLinkRouter.getInstance().handleLink(activity, urlS);
            }
        };
        spannableStringBuilder.setSpan(clickable, start, end, flags);
        spannableStringBuilder.setSpan(
                new ForegroundColorSpan(ContextCompat.getColor(app, R.color.bg_kakoak)),
                start, end, flags);
        // Removing the original span leaves only the custom click behaviour on that text.
        spannableStringBuilder.removeSpan(urlSpan);
    }

    private void setHtmlText(TextView textView, String htmlText) {
        // Anchor tags in the string become URLSpans, which the loop below replaces one by one.
        CharSequence sequence = Html.fromHtml(htmlText);
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder(sequence);
        URLSpan[] urls = stringBuilder.getSpans(0, sequence.length(), URLSpan.class);
        for (URLSpan span : urls) {
            linkifySpan(stringBuilder, span);
        }
        textView.setText(stringBuilder);
    }

    private int indexOfLanguage(String language) {
        // Linear search that returns the first entry with an equal code, or -1 if none matches.
        for (int i = 0; i < languages.size(); i++) {
            if (languages.get(i).getLanguage().equals(language)) {
                return i;
            }
        }
        return -1;
    }

    public void loadLanguages() {
        // The resource is expected to hold {"data":{"languages":[{"language":...,"name":...}]}};
        // the raw text is logged.
        String response = resources.getString(R.string.list_language_translate);
        Logger.info(TAG, "response : " + response);
        try {
            JSONObject data = new JSONObject(response);
            if (data.has("data")) {
                JSONObject data1 = data.getJSONObject("data");
                if (data1.has("languages")) {
                    JSONArray array = data1.getJSONArray("languages");
                    if (array != null && array.length() > 0) {
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject object = array.getJSONObject(i);
                            // Entries without both a code and a name are skipped, not treated as
                            // errors.
                            if (object.has("language") && object.has("name")) {
                                String language = object.getString("language");
                                String name = object.getString("name");
                                languages.add(new Country(language, name));
                            }
                        }
                    }
                    // Runs whenever the "languages" key exists, even for an empty array; with
                    // "data" or "languages" missing, no adapter is set.
                    setupAdapter();
                }
            }
        } catch (Exception e) {
            Logger.error(TAG, "JSONException", e);
        }
    }

    private void setupAdapter() {
        // For example, a stored code found at index 2 marks entry 2; an unknown code gives -1 and
        // nothing is marked.
        selectedIndex = indexOfLanguage(selectedLanguage);
        if (selectedIndex >= 0) {
            languages.get(selectedIndex).setSelected(true);
        }
        // The adapter reports the tapped row's position to selectLanguage.
        LanguageAdapter.OnLanguageSelectedListener listener = this::selectLanguage;
        languageAdapter = new LanguageAdapter(activity, languages, listener);
        languageList.setAdapter(languageAdapter);
    }
}
