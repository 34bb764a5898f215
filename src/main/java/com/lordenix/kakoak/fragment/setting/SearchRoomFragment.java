/*
 * Lets the user search the known rooms by name. Every text change cancels the running search and
 * starts a background task that filters the room list fetched at attach time; its result refreshes
 * the list or shows the empty message. onAttach must come before onCreateView, because the views
 * use the resources and rooms fetched there. The host must be a SettingActivity that implements
 * both listener interfaces. Tapping a result opens the room through DeepLinkRouter, and the back
 * icon hides the keyboard and goes back.
 */
package com.lordenix.kakoak.fragment.setting;

import android.app.Activity;
import android.content.res.Resources;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.lordenix.kakoak.activity.SettingActivity;
import com.lordenix.kakoak.adapter.RoomSearchAdapter;
import com.lordenix.kakoak.app.ApplicationController;
import com.lordenix.kakoak.database.model.RoomInfo;
import com.lordenix.kakoak.fragment.BaseRecyclerViewFragment;
import com.lordenix.kakoak.helper.ClipboardHelper;
import com.lordenix.kakoak.helper.DeepLinkRouter;
import com.lordenix.kakoak.helper.KeyboardHelper;
import com.lordenix.kakoak.ui.recyclerview.ItemClickListener;
import com.lordenix.kakoak.util.Logger;
import com.tallaren.superapp.R;

import java.util.ArrayList;

public class SearchRoomFragment extends BaseRecyclerViewFragment {

    private static final String TAG = SearchRoomFragment.class.getSimpleName();

    // Shared
    private ApplicationController app;
    private SettingActivity activity;
    private Resources resources;
    private RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    private RoomSearchAdapter adapter;

    // Res
    private AppCompatImageView backButton;
    private AppCompatEditText searchInput;
    /**
     * The single search in flight; replaced on each query and cancelled on pause.
     */
    private RoomSearchTask searchTask;

    // Data
    private ArrayList<RoomInfo> allRooms;

    // Listener
    private OnInteractionListener listener;
    private OnRoomListListener roomListener;
    private View rootView;

    public SearchRoomFragment() {
    }

    public static SearchRoomFragment newInstance() {
        SearchRoomFragment fragment = new SearchRoomFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws ClassCastException if the host is not a SettingActivity.
        this.activity = (SettingActivity) activity;
        this.app = (ApplicationController) activity.getApplication();
        resources = this.activity.getResources();
        // Rooms are fetched once here and handed to every search task.
        allRooms = app.getRoomBusiness().getRooms();
        // listener
        try {
            // Rethrows with a message naming the interface the host must implement.
            this.roomListener = (OnRoomListListener) activity;
        } catch (final ClassCastException e) {
            Logger.e(TAG, "ClassCastException", e);
            throw new ClassCastException(activity.toString()
                    + " must implement OnFragmentListRoomListener");
        }
        try {
            this.listener = (OnInteractionListener) activity;
        } catch (final ClassCastException e) {
            Logger.e(TAG, "ClassCastException", e);
            throw new ClassCastException(activity.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        // A cancelled AsyncTask gets onCancelled instead of onPostExecute, so a search finishing
        // after pause does not touch the views.
        if (searchTask != null) {
            searchTask.cancel(true);
            searchTask = null;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_search_user_v5, container, false);
        bindViews(rootView, container, inflater);
        // Runs after bindViews, which sets searchInput, and before setupListeners, so its
        // setText("") does not trigger the text watcher and start a second search.
        resetSearch();
        setupListeners();
        setupBackButton();

        return rootView;
    }

    private void bindViews(View rootView, ViewGroup container, LayoutInflater inflater) {
        backButton = (AppCompatImageView) rootView.findViewById(R.id.icBackToolbar);
        searchInput = (AppCompatEditText) rootView.findViewById(R.id.edtSearch);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_view);

        searchInput.setHint(resources.getString(R.string.hint_search_room));
        // Prepares the base class empty view for this recycler.
        setupEmptyView(inflater, recyclerView, null);
    }

    private void resetSearch() {
        searchInput.setText("");
        hideEmptyView();
        searchInput.setFocusable(true);
        searchInput.requestFocus();

        KeyboardHelper.showKeyboard(activity, searchInput);
        // An empty query lists every room.
        searchRooms("");
    }

    /**
     * Each query word narrows the result of the previous word. For example, with words "ab" and
     * "cd", a room whose normalized name contains both survives, but one containing only "ab" is
     * dropped on the second pass. With a non-empty query, rooms with a null id or name are dropped
     * and rooms sharing an id are kept once. rooms is non-null here because searchRooms returns
     * early for a null list.
     */
    private ArrayList<RoomInfo> filterRooms(String queryString, ArrayList<RoomInfo> rooms) {
        ClipboardHelper helper = ClipboardHelper.getInstance();
        String cmp = helper.normalizeText(queryString.trim());
        if (cmp == null || cmp.length() <= 0) {
            return new ArrayList<>(rooms);
        }

        // every word of the query has to match the room name
        String[] expected = cmp.split("\\s+");
        ArrayList<RoomInfo> filtered = rooms != null ? new ArrayList<>(rooms) : new ArrayList<>();
        for (String v : expected) {
            // Skips empty tokens, such as the leading empty string split yields when the text
            // starts with whitespace.
            if (v.trim().length() <= 0) {
                continue;
            }

            ArrayList<RoomInfo> results = new ArrayList<>();
            for (RoomInfo room : filtered) {
                String roomName = helper.normalizeText(room.getName());
                if (room.getId() != null && roomName != null && roomName.contains(v) && !containsRoom(results, room)) {
                    results.add(room);
                }
            }

            filtered = results;
        }

        return filtered;
    }

    /**
     * Compares by id; ids in the result list are non-null because filterRooms adds only rooms with
     * an id.
     */
    private boolean containsRoom(ArrayList<RoomInfo> rooms, RoomInfo room) {
        for (RoomInfo item : rooms) {
            if (item.getId().equals(room.getId())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Runs on the main thread; a null or empty result shows the empty message, but still goes to
     * the adapter.
     */
    private void showResults(ArrayList<RoomInfo> searchResult) {
        if (searchResult == null || searchResult.isEmpty()) {
            showEmptyListMessage();
        } else {
            hideEmptyView();
        }

        if (adapter == null) {
            setupAdapter(searchResult);
        } else {
            adapter.setItems(searchResult);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Called only for the first result, so the recycler listeners are attached once.
     */
    private void setupAdapter(ArrayList<RoomInfo> searchResult) {
        adapter = new RoomSearchAdapter(app, 1, searchResult);
        layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);
        setupRecyclerListeners();
    }

    private void setupListeners() {
        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Fires on every edit, including deletions, so each keystroke restarts the search.
                searchRooms(s.toString());
            }
        });

        searchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    KeyboardHelper.hideKeyboard(searchInput, activity);
                }
                // Returning false lets the default handling of the editor action continue.
                return false;
            }
        });

        searchInput.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                KeyboardHelper.showKeyboard(activity, searchInput);
                // Returning false lets the touch still reach the edit text for focus and cursor
                // placement.
                return false;
            }
        });
    }

    private void searchRooms(String queryString) {
        Logger.i(TAG, "searchContactAsynctask ");
        // Cancelling first means an older query's result cannot overwrite a newer one.
        if (searchTask != null) {
            searchTask.cancel(true);
            searchTask = null;
        }
        // With no rooms nothing runs, so the list and empty view stay as they were.
        if (allRooms == null || allRooms.size() < 1) {
            return;
        }
        searchTask = new RoomSearchTask();
        searchTask.setRooms(allRooms);
        // The thread pool executor lets the search run without waiting behind other tasks on the
        // default serial executor.
        searchTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, queryString);
    }

    private void setupBackButton() {
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KeyboardHelper.hideKeyboard(searchInput, activity);
                getActivity().onBackPressed();
            }
        });
    }

    private void setupRecyclerListeners() {
        // Touching the list hides the keyboard; returning false leaves scrolling working.
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                KeyboardHelper.hideSoftKeyboard(activity);
                return false;
            }
        });

        adapter.setItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(View view, int position, Object object) {
                RoomInfo room = (RoomInfo) object;
                // Rows whose room has an empty id do nothing when tapped.
                if (room != null && !TextUtils.isEmpty(room.getId())) {
                    DeepLinkRouter.getInstance().openRoom(
                            app, activity, room.getId(), room.getName(), room.getAvatar());
                }
            }

            @Override
            public void onItemLongClick(View view, int position, Object object) {
            }
        });

        recyclerView.a(app.createScrollListener((RecyclerView.m) null));
    }

    /**
     * Marker interface the host activity must implement; onAttach checks it, and it declares no
     * methods.
     */
    public interface OnInteractionListener {
    }

    /**
     * Filters the room list set by setRooms, which must be called before execute, in the
     * background, then hands the result to showResults on the main thread.
     */
    private class RoomSearchTask extends AsyncTask<String, Integer, ArrayList<RoomInfo>> {
        private ArrayList<RoomInfo> rooms;

        @Override
        protected ArrayList<RoomInfo> doInBackground(String... params) {
            return doSearch(params);
        }

        public void setRooms(ArrayList<RoomInfo> contact) {
            this.rooms = contact;
        }

        protected ArrayList<RoomInfo> doSearch(String... params) {
            String queryString = params[0];
            return filterRooms(queryString, rooms);
        }

        @Override
        protected void onPostExecute(ArrayList<RoomInfo> result) {
            onSearchDone(result);
        }

        protected void onSearchDone(ArrayList<RoomInfo> searchResult) {
            showResults(searchResult);
            super.onPostExecute(searchResult);
        }
    }

    /**
     * Marker interface checked in onAttach; it declares no methods.
     */
    public interface OnRoomListListener {
    }

}
