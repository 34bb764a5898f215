/*
 * Keeps one shared stranger filter: location, sex, age range and a hide-location flag, backed by
 * SharedPreferences and by an embedded JSON table of locations. The constructor runs init() to
 * read the saved values, then initLocation() to build the location list for the account's region
 * and mark the saved location as selected. That order matters, because the selection step matches
 * against the location id that init() loads. updateFilter() changes the in-memory values, saves
 * them and then tells every registered FilterChangeListener, so listeners always read the new
 * values.
 */
package com.tallaren.superapp.helper;

import android.content.SharedPreferences;
import android.content.res.Resources;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.database.model.StrangerLocation;
import com.tallaren.superapp.util.Log;

import java.util.ArrayList;
import java.util.List;

public class StrangerFilterHelper {
    private static final String TAG = StrangerFilterHelper.class.getSimpleName();
    /**
     * AGE_MIN and AGE_MAX are the default age bounds, and the public getters compare against them
     * to report an open bound as -1.
     */
    public static final int AGE_MIN = 0;
    public static final int AGE_MAX = 80;
    /**
     * Holds the parsed locations for the current region; the selection step relies on it holding
     * at least one entry.
     */
    private ArrayList<StrangerLocation> listLocations = new ArrayList<>();
    private static StrangerFilterHelper mInstance;
    private ApplicationController mApplication;
    private SharedPreferences mPref;
    private String mFilterLocationId;
    private StrangerLocation mFilterLocation;
    /**
     * Checked by getFormatFilterText as 1 for male and 0 for female; any other value, including
     * the default -1, shows both.
     */
    private int mFilterSex;
    private int mFilterAgeMin;
    private int mFilterAgeMax;
    private boolean isHideLocation;
    private Resources mRes;
    private List<FilterChangeListener> filterChangeListeners;
    /**
     * Private so instances only come from getInstance; init() must run before initLocation() so
     * mFilterLocationId is set when the selected location is matched.
     */
    private StrangerFilterHelper(ApplicationController app) {
        this.mApplication = app;
        this.mPref = app.getPref();
        this.mRes = mApplication.getResources();
        init();
        initLocation();
    }

    /**
     * Synchronized so concurrent first calls build just one instance; on later calls the app
     * argument is ignored.
     */
    public static synchronized StrangerFilterHelper getInstance(ApplicationController app) {
        if (mInstance == null) {
            mInstance = new StrangerFilterHelper(app);
        }
        return mInstance;
    }

    /**
     * Picks the location array whose key equals the account's region code, or the "UNKNOWN" array
     * when the code is not a key. A parse failure is logged and leaves an empty list.
     */
    private void initLocation() {
        String countryCode = mApplication.getReengAccountBusiness().getRegionCode();
        listLocations = new ArrayList<>();
        try {
            JsonObject jsonObject = new JsonParser().parse(LOCATION).getAsJsonObject();
            if (jsonObject.has(countryCode))
                listLocations = parserLocation(jsonObject.getAsJsonArray(countryCode));
            else
                listLocations = parserLocation(jsonObject.getAsJsonArray("UNKNOWN"));
        } catch (Exception e) {
            Log.e(TAG, "Exception", e);
        }
        // Runs even after a parse failure so the selection flags always match the current
        // mFilterLocationId.
        initLocationSelected();
    }

    /**
     * Returns an empty list for a null array. An exception part way through stops the loop but
     * keeps the items already added.
     */
    private ArrayList<StrangerLocation> parserLocation(JsonArray jsonArray) {
        ArrayList<StrangerLocation> result = new ArrayList<>();
        if (jsonArray != null) {
            try {
                int sizeLocation = jsonArray.size();
                Gson gson = new Gson();
                StrangerLocation item;
                for (int i = 0; i < sizeLocation; i++) {
                    item = gson.fromJson(jsonArray.get(i), StrangerLocation.class);
                    // Stores an ASCII-folded copy of the display name next to the original.
                    item.setNameUnicode(TextHelper.getInstant().convertUnicodeToAscci(item.getName()));
                    result.add(item);
                }
            } catch (Exception e) {
                Log.e(TAG, "Exception", e);
            }
        }
        return result;
    }

    /**
     * The list is created on first registration. Null and already-registered listeners (by equals)
     * are ignored, so each listener is called once per change.
     */
    public void addFilterChange(FilterChangeListener listener) {
        if (filterChangeListeners == null) filterChangeListeners = new ArrayList<>();
        if (listener != null && !filterChangeListeners.contains(listener)) {
            filterChangeListeners.add(listener);
        }
    }

    /**
     * Reports -1 instead of the stored maximum when it is at or above AGE_MAX; for example 80
     * gives -1 and 45 gives 45. getRealFilterAgeMax returns the stored value unchanged.
     */
    public int getFilterAgeMax() {
        return mFilterAgeMax >= AGE_MAX ? -1 : mFilterAgeMax;
    }

    /**
     * Reports -1 when the stored minimum is at or below AGE_MIN; for example 0 gives -1 and 18
     * gives 18.
     */
    public int getFilterAgeMin() {
        return mFilterAgeMin <= AGE_MIN ? -1 : mFilterAgeMin;
    }

    public StrangerLocation getFilterLocation() {
        return mFilterLocation;
    }

    public String getFilterLocationId() {
        return mFilterLocationId;
    }

    public int getFilterSex() {
        return mFilterSex;
    }

    /**
     * Builds the summary as location, then sex, then age range, each followed by ", " except the
     * last part. For example, not nearby, location "Hà Nội", sex 1, ages 18 to 30 gives "Hà Nội, "
     * plus the male label, ", " and then filter_format filled with 18 and 30.
     */
    public String getFormatFilterText(boolean isNearby) {
        StringBuilder builder = new StringBuilder();
        // In nearby mode the nearby label replaces the location name, and no age part is added, so
        // the sex label ends the text with no trailing separator.
        if (isNearby) {
            builder.append(mRes.getString(AppResources.string.nearby)).append(", ");
        } else if (getFilterLocation() != null) {
            builder.append(getFilterLocation().getName()).append(", ");
        }
        if (getFilterSex() == 1) {
            if (!isNearby) builder.append(mRes.getString(AppResources.string.sex_male)).append(", ");
            else builder.append(mRes.getString(AppResources.string.sex_male));
        } else if (getFilterSex() == 0) {
            if (!isNearby) builder.append(mRes.getString(AppResources.string.sex_female)).append(", ");
            else builder.append(mRes.getString(AppResources.string.sex_female));
        } else {
            builder.append(mRes.getString(AppResources.string.sex_male)).append("/");
            if (!isNearby) builder.append(mRes.getString(AppResources.string.sex_female)).append(", ");
            else builder.append(mRes.getString(AppResources.string.sex_female));
        }
        if (!isNearby) {
            int minTemp = mFilterAgeMin;
            // A stored minimum of 60 is shown as 61; only the displayed text changes, not the
            // saved value.
            if (minTemp == 60) minTemp = 61;
            // The raw maximum is used here, not the -1 form from getFilterAgeMax.
            builder.append(mRes.getString(AppResources.string.filter_format, minTemp, getRealFilterAgeMax()));
        }
        return builder.toString();
    }

    /**
     * Returns the live list, not a copy, so changes by callers, including to the selected flags,
     * affect this helper.
     */
    public ArrayList<StrangerLocation> getListLocations() {
        return listLocations;
    }

    public int getRealFilterAgeMax() {
        return mFilterAgeMax;
    }

    public int getRealFilterAgeMin() {
        return mFilterAgeMin;
    }

    /**
     * Defaults when nothing has been saved: the location id is the account's region code, the sex
     * is -1, and the ages are AGE_MIN and AGE_MAX.
     */
    public void init() {
        this.mFilterLocationId = mPref.getString("stranger_filter_location",
                mApplication.getReengAccountBusiness().getRegionCode());
        this.mFilterSex = mPref.getInt("stranger_filter_sex", -1);
        isHideLocation = mPref.getBoolean("stranger_hide_location", false);
        this.mFilterAgeMin = mPref.getInt("stranger_filter_age_min", AGE_MIN);
        this.mFilterAgeMax = mPref.getInt("stranger_filter_age_max", AGE_MAX);
    }

    /**
     * Marks exactly the entry whose id equals mFilterLocationId as selected and keeps it as
     * mFilterLocation. If none matches and no location was set before, the first entry becomes the
     * selection.
     */
    public void initLocationSelected() {
        for (StrangerLocation location : listLocations) {
            if (mFilterLocationId.equals(location.getLocationId())) {
                mFilterLocation = location;
                location.setSelected(true);
            } else {
                location.setSelected(false);
            }
        }
        // This fallback only runs while mFilterLocation is null, which is why reinit() clears it
        // before reloading.
        if (mFilterLocation == null) {
            mFilterLocation = listLocations.get(0);
            mFilterLocation.setSelected(true);
        }
    }

    public boolean isHideLocation() {
        return isHideLocation;
    }

    /**
     * Listeners are called in the order they were registered, on the calling thread.
     */
    public void notifyChangeFilter() {
        if (filterChangeListeners != null) {
            for (FilterChangeListener listener : filterChangeListeners) {
                listener.filterChanged();
            }
        }
    }

    /**
     * Clears the current location so that a saved id missing from the new region's list falls back
     * to that list's first entry instead of keeping the old object. It then reloads in the same
     * order as the constructor.
     */
    public void reinit() {
        mFilterLocation = null;
        init();
        initLocation();
    }

    /**
     * Does nothing if no listener was ever added.
     */
    public void removeFilterChangeListener(FilterChangeListener listener) {
        if (filterChangeListeners != null) filterChangeListeners.remove(listener);
    }

    /**
     * locationSelected must not be null because its id is read at once. The fields are updated
     * before the save so the getters are already current when listeners run.
     */
    public void updateFilter(StrangerLocation locationSelected, int sexSelected, int minAge,
                             int maxAge, boolean isHideLocation) {
        this.mFilterLocation = locationSelected;
        this.mFilterLocationId = mFilterLocation.getLocationId();
        this.mFilterSex = sexSelected;
        this.mFilterAgeMin = minAge;
        this.mFilterAgeMax = maxAge;
        this.isHideLocation = isHideLocation;

        SharedPreferences.Editor editor = mPref.edit();
        editor.putString("stranger_filter_location", mFilterLocationId);
        editor.putInt("stranger_filter_sex", mFilterSex);
        editor.putInt("stranger_filter_age_min", mFilterAgeMin);
        editor.putInt("stranger_filter_age_max", mFilterAgeMax);
        editor.putBoolean("stranger_hide_location", isHideLocation);
        // apply() writes to disk in the background, so the new values are read from memory right
        // away even if the write has not finished.
        editor.apply();
        // Runs after the fields and the preferences editor are updated, so every listener sees the
        // full new filter.
        notifyChangeFilter();
    }

    public interface FilterChangeListener {
        void filterChanged();
    }

    /**
     * Maps a region code to an array of locations, each with name, short_name and id. "UNKNOWN"
     * holds one catch-all entry with id "-1". The first entry in each array is the one the
     * selection step falls back to.
     */
    private static final String LOCATION = "{\"UNKNOWN\":[{\"name\":\"All\",\"short_name\":\"ALL\",\"id\":\"-1\"}],\"VN\":[{\"name\":\"Việt Nam\",\"short_name\":\"VN\",\"id\":\"VN\"},{\"name\":\"An Giang\",\"short_name\":\"AG\",\"id\":\"A076\"},{\"name\":\"Bà Rịa-Vũng Tàu\",\"short_name\":\"BV\",\"id\":\"V064\"},{\"name\":\"Bạc Liêu\",\"short_name\":\"BL\",\"id\":\"B781\"},{\"name\":\"Bắc Kạn\",\"short_name\":\"BK\",\"id\":\"B281\"},{\"name\":\"Bắc Giang\",\"short_name\":\"BG\",\"id\":\"B240\"},{\"name\":\"Bắc Ninh\",\"short_name\":\"BN\",\"id\":\"B241\"},{\"name\":\"Bến Tre\",\"short_name\":\"BT\",\"id\":\"B075\"},{\"name\":\"Bình Dương\",\"short_name\":\"BD\",\"id\":\"B650\"},{\"name\":\"Bình Định\",\"short_name\":\"BĐ\",\"id\":\"B056\"},{\"name\":\"Bình Phước\",\"short_name\":\"BP\",\"id\":\"B651\"},{\"name\":\"Bình Thuận\",\"short_name\":\"BTh\",\"id\":\"B062\"},{\"name\":\"Cà Mau\",\"short_name\":\"CM\",\"id\":\"C780\"},{\"name\":\"Cao Bằng\",\"short_name\":\"CB\",\"id\":\"C026\"},{\"name\":\"Cần Thơ\",\"short_name\":\"CT\",\"id\":\"C710\"},{\"name\":\"Đà Nẵng\",\"short_name\":\"ĐNa\",\"id\":\"D511\"},{\"name\":\"Đắk Lắk\",\"short_name\":\"ĐL\",\"id\":\"D500\"},{\"name\":\"Đắk Nông\",\"short_name\":\"ĐNo\",\"id\":\"D501\"},{\"name\":\"Điện Biên\",\"short_name\":\"ĐB\",\"id\":\"D230\"},{\"name\":\"Đồng Nai\",\"short_name\":\"ĐN\",\"id\":\"D061\"},{\"name\":\"Đồng Tháp\",\"short_name\":\"ĐT\",\"id\":\"D067\"},{\"name\":\"Gia Lai\",\"short_name\":\"GL\",\"id\":\"G059\"},{\"name\":\"Hà Giang\",\"short_name\":\"HG\",\"id\":\"H019\"},{\"name\":\"Hà Nam\",\"short_name\":\"HNA\",\"id\":\"N351\"},{\"name\":\"Hà Nội\",\"short_name\":\"HAN\",\"id\":\"H004\"},{\"name\":\"Hà Tĩnh\",\"short_name\":\"HT\",\"id\":\"H039\"},{\"name\":\"Hải Dương\",\"short_name\":\"HD\",\"id\":\"H320\"},{\"name\":\"Hải Phòng\",\"short_name\":\"HP\",\"id\":\"H031\"},{\"name\":\"Hậu Giang\",\"short_name\":\"HG\",\"id\":\"H711\"},{\"name\":\"Hòa Bình\",\"short_name\":\"HB\",\"id\":\"H018\"},{\"name\":\"TP Hồ Chí Minh\",\"short_name\":\"SG\",\"id\":\"T008\"},{\"name\":\"Hưng Yên\",\"short_name\":\"HY\",\"id\":\"H321\"},{\"name\":\"Khánh Hòa\",\"short_name\":\"KH\",\"id\":\"K058\"},{\"name\":\"Kiên Giang\",\"short_name\":\"KG\",\"id\":\"K077\"},{\"name\":\"Kon Tum\",\"short_name\":\"KT\",\"id\":\"K060\"},{\"name\":\"Lai Châu\",\"short_name\":\"LC\",\"id\":\"L231\"},{\"name\":\"Lạng Sơn\",\"short_name\":\"LS\",\"id\":\"L025\"},{\"name\":\"Lào Cai\",\"short_name\":\"LCa\",\"id\":\"L020\"},{\"name\":\"Lâm Đồng\",\"short_name\":\"LĐ\",\"id\":\"L063\"},{\"name\":\"Long An\",\"short_name\":\"LA\",\"id\":\"L072\"},{\"name\":\"Nam Định\",\"short_name\":\"NĐ\",\"id\":\"N350\"},{\"name\":\"Nghệ An\",\"short_name\":\"NA\",\"id\":\"N038\"},{\"name\":\"Ninh Bình\",\"short_name\":\"NB\",\"id\":\"N030\"},{\"name\":\"Ninh Thuận\",\"short_name\":\"NT\",\"id\":\"N068\"},{\"name\":\"Phú Thọ\",\"short_name\":\"PT\",\"id\":\"P210\"},{\"name\":\"Phú Yên\",\"short_name\":\"PY\",\"id\":\"P057\"},{\"name\":\"Quảng Bình\",\"short_name\":\"QB\",\"id\":\"Q052\"},{\"name\":\"Quảng Nam\",\"short_name\":\"QNa\",\"id\":\"Q510\"},{\"name\":\"Quảng Ngãi\",\"short_name\":\"QNg\",\"id\":\"Q055\"},{\"name\":\"Quảng Ninh\",\"short_name\":\"QN\",\"id\":\"Q033\"},{\"name\":\"Quảng Trị\",\"short_name\":\"QT\",\"id\":\"Q053\"},{\"name\":\"Sóc Trăng\",\"short_name\":\"ST\",\"id\":\"S079\"},{\"name\":\"Sơn La\",\"short_name\":\"SL\",\"id\":\"S022\"},{\"name\":\"Tây Ninh\",\"short_name\":\"TN\",\"id\":\"T066\"},{\"name\":\"Thái Bình\",\"short_name\":\"TB\",\"id\":\"T036\"},{\"name\":\"Thái Nguyên\",\"short_name\":\"TNg\",\"id\":\"T280\"},{\"name\":\"Thanh Hóa\",\"short_name\":\"TH\",\"id\":\"T037\"},{\"name\":\"Thừa Thiên Huế\",\"short_name\":\"TTH\",\"id\":\"T054\"},{\"name\":\"Tiền Giang\",\"short_name\":\"TG\",\"id\":\"T073\"},{\"name\":\"Trà Vinh\",\"short_name\":\"TV\",\"id\":\"T074\"},{\"name\":\"Tuyên Quang\",\"short_name\":\"TQ\",\"id\":\"T027\"},{\"name\":\"Vĩnh Long\",\"short_name\":\"VL\",\"id\":\"V070\"},{\"name\":\"Vĩnh Phúc\",\"short_name\":\"VP\",\"id\":\"V211\"},{\"name\":\"Yên Bái\",\"short_name\":\"YB\",\"id\":\"Y029\"}],\"KH\":[{\"name\":\"Campuchia\",\"short_name\":\"KH\",\"id\":\"KH\"},{\"name\":\"Việt Nam\",\"short_name\":\"VN\",\"id\":\"VN\"}],\"LA\":[{\"name\":\"Lào\",\"short_name\":\"LA\",\"id\":\"LA\"},{\"name\":\"Việt Nam\",\"short_name\":\"VN\",\"id\":\"VN\"}],\"TL\":[{\"name\":\"Đông Timor\",\"short_name\":\"TL\",\"id\":\"TL\"},{\"name\":\"Việt Nam\",\"short_name\":\"VN\",\"id\":\"VN\"}],\"MZ\":[{\"name\":\"Mozambique\",\"short_name\":\"MZ\",\"id\":\"MZ\"},{\"name\":\"Việt Nam\",\"short_name\":\"VN\",\"id\":\"VN\"}],\"CM\":[{\"name\":\"Cameroon\",\"short_name\":\"CM\",\"id\":\"CM\"},{\"name\":\"Việt Nam\",\"short_name\":\"VN\",\"id\":\"VN\"}],\"BI\":[{\"name\":\"Burundi\",\"short_name\":\"BI\",\"id\":\"BI\"},{\"name\":\"Việt Nam\",\"short_name\":\"VN\",\"id\":\"VN\"}],\"TZ\":[{\"name\":\"Tanzania\",\"short_name\":\"TZ\",\"id\":\"TZ\"},{\"name\":\"Việt Nam\",\"short_name\":\"VN\",\"id\":\"VN\"}],\"HT\":[{\"name\":\"Haiti\",\"short_name\":\"HT\",\"id\":\"HT\"},{\"name\":\"Việt Nam\",\"short_name\":\"VN\",\"id\":\"VN\"}],\"PE\":[{\"name\":\"Peru\",\"short_name\":\"PE\",\"id\":\"PE\"},{\"name\":\"Việt Nam\",\"short_name\":\"VN\",\"id\":\"VN\"}],\"MM\":[{\"name\":\"Myanmar\",\"short_name\":\"MM\",\"id\":\"MM\"},{\"name\":\"Việt Nam\",\"short_name\":\"VN\",\"id\":\"VN\"}]}";
}
