/*
 * Shows one album as a three-column grid of images, with the album name in the host activity's
 * toolbar title, and opens the tapped image through AlbumNavigator. newInstance packs the album
 * name, owner number and image list into the arguments. onAttach has to run first, because
 * onCreate uses the application controller it stores to choose the list source. The signed-in
 * user's own album is taken from the app's event manager, and any other album from the arguments.
 * onCreateView builds the grid, title and listener and then fills the adapter. The own album is
 * reloaded on each resume, and a successful result with request code 1 replaces the list.
 */
package com.lordenix.kakoak.fragment.browser;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lordenix.kakoak.activity.AlbumViewActivity;
import com.lordenix.kakoak.adapter.AlbumAdapter;
import com.lordenix.kakoak.app.ApplicationController;
import com.lordenix.kakoak.database.model.AlbumImage;
import com.lordenix.kakoak.helper.AlbumNavigator;
import com.lordenix.kakoak.helper.EventBus;
import com.lordenix.kakoak.listeners.ProfileUpdateListener;
import com.lordenix.kakoak.ui.recyclerview.ItemClickListener;
import com.lordenix.kakoak.util.Logger;
import com.tallaren.superapp.R;

import java.util.ArrayList;

public class AlbumPreviewFragment extends Fragment {
    private static final String TAG = AlbumPreviewFragment.class.getSimpleName();
    private RecyclerView recyclerView;
    private AlbumAdapter adapter;
    private ArrayList<AlbumImage> images;
    private AlbumNavigator navigator;
    private ApplicationController appController;
    private ProfileUpdateListener listener;
    private String msisdn;
    private String albumName;
    TextView titleView;
    private Handler handler;

    private View rootView;
    private AlbumViewActivity albumActivity;

    public AlbumPreviewFragment() {
    }

    /**
     * The list is stored as a Serializable, and onCreate reads it back only when the album does
     * not belong to the account's own phone number.
     */
    public static AlbumPreviewFragment newInstance(String album_name, String msisdn, ArrayList<AlbumImage> list) {
        AlbumPreviewFragment fragment = new AlbumPreviewFragment();
        Bundle args = new Bundle();
        args.putString("name", album_name);
        args.putString("msisdn", msisdn);
        args.putSerializable("list_image", list);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            albumName = getArguments().getString("name");
            msisdn = getArguments().getString("msisdn");
            // The user's own album comes from the app, any other one from the arguments
            if (msisdn != null && msisdn.equals(appController.getAccountManager().getPhoneNumber()))
                images = appController.getEventManager().getAlbumImages();
            else
                images = (ArrayList<AlbumImage>) getArguments().getSerializable("list_image");

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_recycle_view, container, false);
        initRecyclerView();
        initTitle();
        initListener();
        populateAlbum();
        return rootView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast ties this fragment to AlbumViewActivity, and any other host fails here. The
        // navigator and the application controller are derived from that activity before onCreate
        // runs, which needs them.
        albumActivity = (AlbumViewActivity) getActivity();
        navigator = new AlbumNavigator(albumActivity);
        appController = (ApplicationController) albumActivity.getApplication();
    }

    private void initListener() {
        // An empty listener. onResume adds it to the EventBus and onPause removes it, so it is
        // registered only while the fragment is resumed.
        listener = new ProfileUpdateListener(){};
    }

    @Override
    public void onDetach() {
        super.onDetach();
        handler = null;
    }

    private void initRecyclerView() {
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_view);
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(appController, 3);
        recyclerView.setLayoutManager(layoutManager);
        boolean isOwnAlbum = appController.getAccountManager().getPhoneNumber().equals(msisdn);
        adapter = new AlbumAdapter(images, (ApplicationController) albumActivity.getApplication(), isOwnAlbum);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(View rowView, int position, Object item) {
                openImage(position);
            }

            @Override
            public void onItemLongClick(View rowView, int position, Object item) {

            }
        });

    }

    /**
     * Sets the title again and hands the current list to the adapter. With no images, such as an
     * empty list from the arguments or from the event manager, it finishes the host activity and
     * leaves the adapter untouched.
     */
    private void populateAlbum() {
        titleView.setText(albumName);
        if (images == null || images.isEmpty()) {
            albumActivity.finish();
            return;
        }
        adapter.setImages(images);
        adapter.notifyDataSetChanged();


    }

    private void initTitle() {
        titleView = (TextView) albumActivity.getToolBar().findViewById(R.id.ab_title);
        titleView.setVisibility(View.VISIBLE);
        titleView.setText(albumName);
    }

    @Override
    public void onConfigurationChanged(final Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        Logger.debug(TAG, "onConfigurationChanged");

        // Rebinds the title and the list after a configuration change, and an empty list closes
        // the activity here as well.
        populateAlbum();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (handler == null) {
            handler = new Handler();
        }
        EventBus.getInstance().addListener(listener);
        // For the user's own album the list is fetched again from the event manager on every
        // resume, so images changed while the fragment was paused appear. Other albums keep the
        // list they got from the arguments.
        if (msisdn != null && msisdn.equals(appController.getAccountManager().getPhoneNumber())) {
            images = appController.getEventManager().getAlbumImages();
            if (adapter == null) {
                populateAlbum();
            } else {
                adapter.setImages(images);
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        Logger.debug(TAG, "onPause");
        EventBus.getInstance().removeListener(listener);
    }

    /**
     * Taps are ignored when there is nothing to show. For the own album no list is passed to the
     * navigator, matching onCreate, which takes that list from the event manager. For other albums
     * the list held here is passed along with the tapped position.
     */
    private void openImage(int position) {
        if (images == null || images.isEmpty()) {
            return;
        }
        if (msisdn != null && msisdn.equals(appController.getAccountManager().getPhoneNumber())) {
            navigator.openAlbumImage(albumName, msisdn, null, position, "profile_album", -1);
        } else {
            navigator.openAlbumImage(albumName, msisdn, images, position, "profile_album", -1);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.debug(TAG, "Flag 1" + resultCode);
        // Only a successful result for request code 1 is handled. The list under the "data" extra
        // replaces the current one and goes to the existing adapter, or populateAlbum builds the
        // view if no adapter exists yet.
        if (resultCode == Activity.RESULT_OK) {
            Logger.debug(TAG, "Flag 2");
            if (requestCode == 1) {
                Logger.debug(TAG, "Flag 3");
                images = (ArrayList<AlbumImage>) data.getSerializableExtra("data");
                if (adapter == null) {

                    populateAlbum();
                } else {
                    adapter.setImages(images);
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }
}
