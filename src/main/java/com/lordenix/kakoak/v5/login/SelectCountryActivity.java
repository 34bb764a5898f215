/*
 * Shows a searchable list of countries and returns the one the user taps to the activity that
 * started it. start launches it for a result, passing an index; onCreate marks the country at that
 * index, or at the index of defaultCountryCode when none is given, and fills the list from the
 * settings manager. Each text change filters the full list by code or name. A tap maps the shown
 * position back to the full list and returns that index in the data extra with RESULT_OK.
 * isFiltering is the state shared by the filter and that mapping.
 */
package com.lordenix.kakoak.v5.login;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lordenix.kakoak.activity.BaseSlidingFragmentActivity;
import com.lordenix.kakoak.app.ApplicationController;
import com.lordenix.kakoak.database.model.Country;
import com.lordenix.kakoak.ui.recyclerview.ItemClickListener;
import com.tallaren.superapp.R;

import java.util.ArrayList;

public class SelectCountryActivity extends BaseSlidingFragmentActivity {
    @BindView(R.id.button_clear)
    ImageView buttonClear;
    @BindView(R.id.edit_search)
    EditText editSearch;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.rvCountry)
    RecyclerView rvCountry;

    private ApplicationController app;
    /**
     * Full country list from the settings manager; every filter starts from it, and the returned
     * indexes refer to it.
     */
    private ArrayList<Country> countries;
    CountryAdapter adapter;
    /**
     * True while the adapter shows a filtered list, so adapter positions must be translated before
     * they are returned.
     */
    private boolean isFiltering;

    private int selectedIndex;
    private String defaultCountryCode = "VN";

    public static void start(BaseSlidingFragmentActivity activity, int index, int requestCode) {
        Intent i = new Intent(activity, SelectCountryActivity.class);
        i.putExtra("index", index);
        activity.startActivityForResult(i, requestCode);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupStatusBar();

        setContentView(R.layout.activity_select_country);
        ButterKnife.bind(this);

        app = (ApplicationController) getApplication();
        // A missing extra reads as -1, which selects the default country's index instead.
        int index = getIntent().getIntExtra("index", -1);

        rvCountry.setLayoutManager(new LinearLayoutManager(app));
        countries = app.getSettingsManager().getCountries();
        if (index < 0) {
            selectedIndex = app.getSettingsManager().getCountryIndex(defaultCountryCode);
        } else {
            selectedIndex = index;
        }

        // The selected flag is set on the entry itself before the adapter is built from the same
        // list.
        countries.get(selectedIndex).setSelected(true);

        adapter = new CountryAdapter(countries, this, new ItemClickListener() {
            @Override
            public void onClick(View view, int position, Object item) {
                // A tap on an empty list returns early without setting a result.
                if (adapter.getItems() == null || adapter.getItems().isEmpty()) return;

                // map the position in the shown (possibly filtered) list to the full list
                position = onFragmentAction(position);

                Intent intent = new Intent();
                // The caller reads the full-list index from the data extra; backing out instead
                // leaves no RESULT_OK.
                intent.putExtra("data", position);
                setResult(RESULT_OK, intent);
                finish();
            }

            @Override
            public void onLongClick(View view, int position, Object item) {

            }
        });

        rvCountry.setAdapter(adapter);

        editSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each change filters the full list anew, so deleting characters widens the result
                // again.
                adapter.setItems(onProfileClick(editSearch.getText().toString()));
                adapter.notifyDataSetChanged();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Returns the full-list index for a position in the shown list. Unfiltered, the adapter shows
     * countries itself, so the position is returned as is. Filtered, the country is matched by
     * code: if the first shown entry sits at index 42 of the full list, position 0 returns 42. If
     * no code matches, 0 is returned.
     */
    private int onFragmentAction(int position) {
        if (!isFiltering) return position;

        Country country = (Country) adapter.getItems().get(position);
        for (int i = 0; i < countries.size(); i++) {
            if (countries.get(i).getCode().equals(country.getCode())) {
                return i;
            }
        }

        return 0;
    }

    @OnClick(R.id.ivBack)
    public void onViewClicked() {
        onBackPressed();
    }

    /**
     * An empty query returns the full list itself and clears isFiltering. Otherwise the match is a
     * case-insensitive substring test on code and name, so the query "an" keeps a country named
     * "Japan" but drops one named "Peru" with code "PE".
     */
    private ArrayList<Country> onProfileClick(String query) {
        if (TextUtils.isEmpty(query)) {
            isFiltering = false;
            return countries;
        }

        ArrayList<Country> filteredList = new ArrayList<>();

        for (Country country : countries) {
            if (country.getCode().toLowerCase().contains(query.toLowerCase())
                    || country.getName().toLowerCase().contains(query.toLowerCase())) {
                filteredList.add(country);
            }
        }

        isFiltering = true;
        return filteredList;
    }
}
