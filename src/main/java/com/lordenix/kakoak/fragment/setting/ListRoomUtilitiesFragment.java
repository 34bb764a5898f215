/*
 * Lists the rooms of one pager page in a vertical RecyclerView. newInstance stores the page number
 * under PAGE_NUM. onCreate reads it and copies the store's rooms whose page number matches, which
 * relies on onAttach having already set app. onCreateView then inflates the layout, shows an empty
 * message if no room matched, builds the adapter and wires the listeners. Tapping a room that has
 * a deep link hands the link to DeepLinkRouter along with the room's name and description.
 */
package com.lordenix.kakoak.fragment.setting;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lordenix.kakoak.activity.SettingActivity;
import com.lordenix.kakoak.adapter.RoomAdapter;
import com.lordenix.kakoak.app.ApplicationController;
import com.lordenix.kakoak.database.model.Room;
import com.lordenix.kakoak.helper.DeepLinkRouter;
import com.lordenix.kakoak.helper.KeyboardHelper;
import com.lordenix.kakoak.ui.recyclerview.ItemClickListener;
import com.lordenix.kakoak.util.Logger;
import com.tallaren.superapp.R;

import java.util.ArrayList;

public class ListRoomUtilitiesFragment extends Fragment {
    private final String TAG = ListRoomUtilitiesFragment.class.getSimpleName();
    private SettingActivity activity;
    private ApplicationController app;
    private OnUtilitiesListener listener;
    private View rootView;
    private TextView emptyText;
    private LinearLayoutManager layoutManager;
    private RecyclerView recyclerView;
    /**
     * Page this fragment shows; stays 0 until onCreate reads the argument.
     */
    private int pageNum = 0;
    private RoomAdapter adapter;
    /**
     * Filtered copy made in onCreate; rooms added to the store later do not reach this list.
     */
    private ArrayList<Room> rooms;

    public static ListRoomUtilitiesFragment newInstance(int pageNum) {
        ListRoomUtilitiesFragment fragment = new ListRoomUtilitiesFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("PAGE_NUM", pageNum);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Expects creation through newInstance; without arguments, getArguments returns null.
        pageNum = getArguments().getInt("PAGE_NUM");
        rooms = new ArrayList<>();
        // Example: store rooms on pages 0, 1 and 0 with pageNum 0 keep the first and the third.
        if (app.getOfficerStore().getRooms().size() > 0) {
            for (Room room : app.getOfficerStore().getRooms()) {
                if (room.getPageNum() == pageNum)
                    rooms.add(room);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_starmusic_list, container, false);
        // initViews must run first because setupAdapter uses recyclerView, and setupAdapter must
        // come before setupListeners, which sets the adapter's click listener.
        initViews();
        setupAdapter();
        setupListeners();
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // These fields must be set here, because onCreate, which runs after onAttach, reads app.
        this.activity = (SettingActivity) activity;
        app = (ApplicationController) activity.getApplication();
        try {
            listener = (OnUtilitiesListener) activity;
        } catch (ClassCastException e) {
            Logger.error(TAG, "ClassCastException", e);
            throw new ClassCastException(activity.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    private void initViews() {
        emptyText = rootView.findViewById(R.id.empty_list_textview);
        emptyText.setVisibility(View.GONE);
        // The empty text is decided once, from the onCreate copy; nothing shown here updates it
        // later.
        if (rooms.size() == 0) {
            emptyText.setVisibility(View.VISIBLE);
            emptyText.setText(app.getResources().getString(R.string.list_empty));
        }
        recyclerView = rootView.findViewById(R.id.list);
    }

    private void setupListeners() {
        // Returning false leaves the touch to the RecyclerView, so scrolling still works while the
        // keyboard is hidden.
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                KeyboardHelper.hideKeyboard(activity);
                return false;
            }
        });
        adapter.setOnItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(View v, int position, Object object) {
                Room room = (Room) object;
                // Rooms without a deep link do nothing when tapped, and long presses are ignored.
                if (room != null && !TextUtils.isEmpty(room.getDeepLink())) {
                    DeepLinkRouter.getInstance().handleDeepLink(app, activity,
                            room.getDeepLink(), room.getName(), room.getDescription());
                }
            }

            @Override
            public void onItemLongClick(View v, int position, Object object) {

            }
        });
        recyclerView.a(app.createScrollListener((RecyclerView.m) null));
    }

    private void setupAdapter() {
        adapter = new RoomAdapter(app, 1, rooms);
        layoutManager = new LinearLayoutManager(activity,
                LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);
    }

    /**
     * Empty marker interface the host must implement; onAttach throws otherwise.
     */
    public interface OnUtilitiesListener {
    }

}
