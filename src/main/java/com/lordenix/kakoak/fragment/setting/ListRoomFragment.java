/*
 * Shows the rooms screen of the settings activity: a toolbar with back and search buttons above a
 * tabbed pager of rooms. onAttach stores the activity, application, resources and room store, and
 * requires the host to implement OnListRoomListener. onCreateView then builds the views, wires the
 * toolbar and calls loadRooms, in that order, because loadRooms changes the progress and note
 * views. Rooms the store already holds are shown at once. Otherwise GroupRoomHelper fetches them,
 * and its callback either builds the pager or shows an error note. On API 21 and up, onCreate also
 * turns the status bar white with the light-status-bar flag.
 */
package com.lordenix.kakoak.fragment.setting;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brirodor.R;
import com.lordenix.kakoak.activity.SettingActivity;
import com.lordenix.kakoak.adapter.RoomPagerAdapter;
import com.lordenix.kakoak.api.OfficerStore;
import com.lordenix.kakoak.app.ApplicationController;
import com.lordenix.kakoak.database.model.Room;
import com.lordenix.kakoak.helper.CallHelper.GroupRoomHelper;
import com.lordenix.kakoak.ui.ProgressLoading;
import com.lordenix.kakoak.ui.ReengViewPager;
import com.lordenix.kakoak.util.Logger;

import java.util.ArrayList;

public class ListRoomFragment extends Fragment {
    private static final String TAG = "ListRoomFragment";
    /**
     * Host activity cast in onAttach; used only to forward search clicks from the toolbar.
     */
    private OnListRoomListener listener;
    private SettingActivity activity;
    private ApplicationController app;
    private Resources resources;

    private View appBar;
    private AppCompatImageView backButton;
    private AppCompatImageView optionButton;
    private AppCompatTextView titleText;
    private ReengViewPager viewPager;
    private TabLayout tabLayout;
    private ProgressLoading loadingProgress;
    private TextView noteText;

    /**
     * Tab titles, replaced from the store each time setupViewPager runs.
     */
    ArrayList<String> titles = new ArrayList<>();
    /**
     * Rooms given to the pager adapter; must be filled before setupViewPager, because the adapter
     * is built from this list only once.
     */
    ArrayList<Room> rooms = new ArrayList<>();
    private RoomPagerAdapter adapter;
    private OfficerStore roomManager;

    public ListRoomFragment() {
    }

    public static ListRoomFragment newInstance() {
        ListRoomFragment fragment = new ListRoomFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only on API 21 and above: a white status bar with the light-status-bar flag, so the
        // bar's icons stay visible on white.
        if (Build.VERSION.SDK_INT >= 21) {
            getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            getActivity().getWindow().setStatusBarColor(ContextCompat.getColor(getContext(), R.color.white));

        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws ClassCastException for any host that is not a SettingActivity; roomManager comes
        // from the application so loadRooms can check for already loaded rooms.
        this.activity = (SettingActivity) activity;
        app = (ApplicationController) this.activity.getApplication();
        this.resources = this.activity.getResources();
        roomManager = app.getOfficerStore();
        // Rethrows with a clearer message, so a wrong host fails at attach time rather than on the
        // first search tap.
        try {
            listener = (OnListRoomListener) activity;
        } catch (ClassCastException e) {
            Logger.error(TAG, "ClassCastException", e);
            throw new ClassCastException(activity.toString()
                    + " must implement OnFragmentListRoomListener");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger.info(TAG, "On Resume");
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(com.tallaren.superapp.R.layout.fragment_list_room, container, false);
        // Order matters: initToolbar reads the appBar that initViews finds, and loadRooms changes
        // the progress and note views found there.
        initViews(view, inflater);
        initToolbar();
        loadRooms();

        return view;
    }


    private void initViews(View view, LayoutInflater inflater) {
        // Initialize views
        appBar = view.findViewById(com.tallaren.superapp.R.id.appBar);
        viewPager = view.findViewById(com.tallaren.superapp.R.id.fragment_pager);
        tabLayout = view.findViewById(com.tallaren.superapp.R.id.tabs);
        loadingProgress = view.findViewById(com.tallaren.superapp.R.id.fragment_group_loading_progressbar);
        noteText = view.findViewById(com.tallaren.superapp.R.id.fragment_group_note_text);
        // The note and the tabs start hidden; the tabs become visible only when setupViewPager
        // runs, and INVISIBLE keeps their space in the layout meanwhile.
        noteText.setVisibility(View.GONE);
        tabLayout.setVisibility(View.INVISIBLE);
    }

    private void initToolbar() {
        backButton = appBar.findViewById(com.tallaren.superapp.R.id.icBackToolbar);
        optionButton = appBar.findViewById(com.tallaren.superapp.R.id.icOption);
        optionButton.setVisibility(View.VISIBLE);
        titleText = appBar.findViewById(com.tallaren.superapp.R.id.txtTitleToolbar);
        titleText.setText(resources.getString(com.tallaren.superapp.R.string.music_room));
        optionButton.setImageResource(com.tallaren.superapp.R.drawable.ic_search);

        optionButton.setOnClickListener(this::onSearchClick);
        backButton.setOnClickListener(this::onBackClick);
    }

    private void onSearchClick(View v) {
        // Ignores the tap when no listener has been set.
        if (listener == null) return;
        listener.onSearchRoomClick();
    }

    private void onBackClick(View v) {
        activity.onBackPressed();
    }

    private void setupViewPager() {
        // Titles are read fresh from the store, but the adapter receives them only when it is
        // first created; later calls only make the tabs visible.
        titles = app.getOfficerStore().getTitles();
        tabLayout.setVisibility(View.VISIBLE);
        if (adapter == null) {
            adapter = new RoomPagerAdapter(activity.getSupportFragmentManager(), activity,
                    titles, rooms);
            viewPager.setAdapter(adapter);
            // Keeps up to three pages on each side of the current one alive, so swiping between
            // nearby tabs does not recreate their fragments.
            viewPager.setOffscreenPageLimit(3);
            viewPager.setCurrentItem(0, true);
            // The tabs are created from the adapter here, so the loop below can only run after
            // this call.
            tabLayout.setupWithViewPager(viewPager);
            // For each tab index, hands adapter.getTabView(i) to that tab; a null tab from
            // getTabAt is skipped.
            for (int i = 0; i < tabLayout.getTabCount(); i++) {
                TabLayout.Tab tabCustom = tabLayout.getTabAt(i);
                if (tabCustom != null) {
                    tabCustom.a(adapter.getTabView(i));
                }
            }
        }

    }

    private void loadRooms() {
        // Fast path: rooms already held by the store are used without a request. Zero rooms counts
        // as not loaded, so an empty store triggers a fetch on every view creation.
        if (roomManager.getRooms().size() > 0) {
            this.rooms = roomManager.getRooms();
            loadingProgress.setVisibility(View.GONE);
            noteText.setVisibility(View.GONE);
            setupViewPager();
            return;
        }

        // Only one of the two callbacks runs for a request; both hide the spinner that is shown
        // just before the request is sent.
        OfficerStore.RoomCallback callback = new OfficerStore.RoomCallback() {
            @Override
            public void onRoomsLoaded(ArrayList<Room> rooms) {
                // The field must be set before setupViewPager, which builds the adapter from it.
                ListRoomFragment.this.rooms = rooms;
                loadingProgress.setVisibility(View.GONE);
                noteText.setVisibility(View.GONE);
                setupViewPager();
            }

            @Override
            public void onRoomsError(int errorCode, String errorDesc) {
                loadingProgress.setVisibility(View.GONE);
                noteText.setVisibility(View.VISIBLE);
                noteText.setText(resources.getString(com.tallaren.superapp.R.string.e500_internal_server_error));
            }
        };
        // The spinner appears only on the network path; the fast path above hides it without ever
        // showing it.
        loadingProgress.setVisibility(View.VISIBLE);
        GroupRoomHelper.getInstance(app).loadRooms(callback);
    }

    /**
     * Host contract: the activity receives search taps from the toolbar and decides what to open.
     */
    public interface OnListRoomListener {
        void onSearchRoomClick();
    }
}
