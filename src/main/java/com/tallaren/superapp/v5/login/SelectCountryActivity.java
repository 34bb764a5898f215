/*
 * Shows a searchable list of regions taken from the login business layer and sends the chosen
 * region's index in the full list back to the caller as an activity result. The caller passes a
 * starting index, which marks one region as selected. Each change to the search box refilters the
 * adapter. A tap maps the tapped row back to its position in the unfiltered list before the
 * activity finishes. The activity shares mRegions with the adapter, and findIndexSearch relies on
 * isSearching matching whatever list filterSearch last returned.
 */
package com.tallaren.superapp.v5.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.activity.BaseSlidingFragmentActivity;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.database.model.Region;
import com.tallaren.superapp.ui.recyclerview.RecyclerClickListener;

import java.util.ArrayList;

public class SelectCountryActivity extends BaseSlidingFragmentActivity {

    ImageView ivBack;
    EditText editSearch;
    ImageView buttonClear;
    RecyclerView rvCountry;
    /**
     * Full region list from getAllRegions. It is both the unfiltered adapter data and the index
     * space of the returned result.
     */
    private ArrayList<Region> mRegions;
    SelectCountryAdapter adapter;
    /**
     * Index into mRegions of the region to mark as selected, taken from the "index" extra or
     * looked up from the default code.
     */
    private int position;
    /**
     * Default region code, used only when no non-negative index was passed.
     */
    private String mCurrentRegionCode = "VN";
    /**
     * True while the adapter shows a filtered copy instead of mRegions itself; only filterSearch
     * sets it.
     */
    private boolean isSearching;
    private ApplicationController app;

    /**
     * For a null or empty key, returns mRegions itself; otherwise returns a new list of regions
     * whose name or code contains the key, ignoring case, so "an" matches names holding "AN", "An"
     * or "an". Both paths update isSearching so a later tap knows which list its row came from.
     */
    private ArrayList<Region> filterSearch(String key) {
        if (TextUtils.isEmpty(key)) {
            isSearching = false;
            return mRegions;
        } else {
            ArrayList<Region> temps = new ArrayList<>();
            for (Region region : mRegions) {
                if (region.getRegionName().toLowerCase().contains(key.toLowerCase()) ||
                        region.getRegionCode().toLowerCase().contains(key.toLowerCase())) {
                    temps.add(region);
                }
            }
            isSearching = true;
            return temps;
        }

    }

    /**
     * Turns an adapter position into an index in mRegions. Without a search the two are the same.
     * During a search the tapped region is matched by name against mRegions, the first match wins,
     * and 0 is returned if no name matches.
     */
    private int findIndexSearch(int realPossition) {
        if (!isSearching) {
            return realPossition;
        } else {
            Region item = adapter.getListData().get(realPossition);
            int j = 0;
            for (int i = 0; i < mRegions.size(); i++) {
                if (mRegions.get(i).getRegionName().equals(item.getRegionName())) {
                    j = i;
                    break;
                }
            }
            return j;
        }
    }

    /**
     * Opens the picker with pos as the region to pre-select; a negative pos makes onCreate fall
     * back to the default code. The chosen index comes back under the "data" extra for request
     * code mReqcode.
     */
    public static void startActivityForResult(BaseSlidingFragmentActivity activity, int pos, int mReqcode) {
        Intent intent = new Intent(activity, SelectCountryActivity.class);
        intent.putExtra("index", pos);
        activity.startActivityForResult(intent, mReqcode);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        changeLightStatusBar();
        setContentView(AppResources.layout.activity_select_country);
        app = (ApplicationController) getApplication();
        // -1 when no extra was given, which sends control to the default-code lookup below.
        final int index = getIntent().getIntExtra("index", -1);
        rvCountry.setLayoutManager(new LinearLayoutManager(app));
        mRegions = app.getLoginBusiness().getAllRegions();
        if (index < 0) {
            position = app.getLoginBusiness().getPositionRegion(mCurrentRegionCode);
        } else {
            position = index;
        }
        // Marks the starting region so its row shows the check mark; position must lie inside
        // mRegions.
        mRegions.get(position).setSelected(true);
        adapter = new SelectCountryAdapter(mRegions, this, new RecyclerClickListener() {
            @Override
            public void onClick(View v, int aPosition, Object object) {
                // A tap while the filtered list is empty sets no result and keeps the picker open.
                if (adapter.getListData() != null && !adapter.getListData().isEmpty()) {
                    int realPosition = findIndexSearch(aPosition);
                    Intent intent = new Intent();
                    // The index in the full list, not the filtered row number, goes back to the
                    // caller.
                    intent.putExtra("data", realPosition);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }

            @Override
            public void onLongClick(View v, int position, Object object) {
            }
        });
        rvCountry.setAdapter(adapter);
        editSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every keystroke and replaces the adapter's list outright, so the whole
                // list is redrawn rather than single rows.
                adapter.setListData(filterSearch(editSearch.getText().toString()));
                adapter.notifyDataSetChanged();
            }
            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Closes the picker without setting a result here, as the back button would.
     */
    public void onViewClicked() {
        onBackPressed();
    }

}
