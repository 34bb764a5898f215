/*
 * Shows a grid of profile images, three per row, and opens a detail viewer when one is tapped. The
 * images come from one of two places. If the arguments carry a serialized list, that list is shown
 * with the title and jid from the arguments. Otherwise the list is loaded from
 * `imageProfileBusiness` and the current account's name and jid are used. `onCreate` fetches the
 * business objects, `onCreateView` sets the title and back button, `onActivityCreated` builds the
 * grid and adapter, and `onResume` asks the adapter to refresh if the list size has changed.
 */
package com.tallaren.superapp.v5;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.activity.BaseSlidingFragmentActivity;
import com.tallaren.superapp.adapter.feedback.FeedbackItemDecoration;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.business.ImageProfileBusiness;
import com.tallaren.superapp.business.ReengAccountBusiness;
import com.tallaren.superapp.database.model.ImageProfile;
import com.tallaren.superapp.helper.EventOnMediaHelper;
import com.tallaren.superapp.v5.adapter.ImageViewerAdapter;

import java.util.ArrayList;

public class ListImageFragment extends Fragment {
    /**
     * Argument keys. Whether `LIST_IMAGE_KEY` is present decides, both when loading and when a tap
     * is handled, between showing a passed-in list and showing the account's own album.
     */
    private static final String LIST_IMAGE_KEY = "list_image_profile_key";
    private static final String TITLE_KEY = "title_key";
    private static final String JID_KEY = "jid_key";
    AppCompatImageView icBack;
    AppCompatTextView tvTitle;
    RecyclerView recyclerView;
    private ArrayList<ImageProfile> profileArrayList;
    private ImageViewerAdapter mAdapter;
    private EventOnMediaHelper eventOnMediaHelper;
    private ImageProfileBusiness imageProfileBusiness;
    private ReengAccountBusiness reengAccountBusiness;

    /**
     * Creates the fragment with empty arguments. With no list key the album is loaded from
     * `imageProfileBusiness`, and with no title key the header shows the `my_image` string.
     */
    public static ListImageFragment newInstance() {
        Bundle args = new Bundle();
        ListImageFragment fragment = new ListImageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The list travels through `putSerializable`. `title` may be null, and then the header shows
     * `jid` instead.
     */
    public static ListImageFragment newInstance(ArrayList<ImageProfile> listImage, String title, String jid) {
        Bundle args = new Bundle();
        args.putSerializable(LIST_IMAGE_KEY, listImage);
        args.putString(TITLE_KEY, title);
        args.putString(JID_KEY, jid);
        ListImageFragment fragment = new ListImageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
        recyclerView.setLayoutManager(gridLayoutManager);
        FeedbackItemDecoration itemDecoration = new FeedbackItemDecoration(10, false, 3);
        recyclerView.addItemDecoration(itemDecoration);
        // Only the presence of the key is checked, so a list stored as null would pass null on to
        // the adapter, which then shows zero rows.
        if (getArguments() != null && getArguments().containsKey(LIST_IMAGE_KEY)) {
            profileArrayList = (ArrayList<ImageProfile>) getArguments().getSerializable(LIST_IMAGE_KEY);
        } else {
            // This works because `onCreate`, which sets `imageProfileBusiness`, runs before
            // `onActivityCreated`.
            profileArrayList = imageProfileBusiness.getImageProfileList();
        }
        mAdapter = new ImageViewerAdapter(profileArrayList, getContext(), imageProfileBusiness);
        // The media helper is created on the first tap and reused after that. The cast requires
        // the host activity to be a `BaseSlidingFragmentActivity`.
        mAdapter.setImageClickListener(position -> {
            if (eventOnMediaHelper == null) {
                eventOnMediaHelper = new EventOnMediaHelper((BaseSlidingFragmentActivity) getActivity());
            }
            if (getArguments() != null && getArguments().containsKey(LIST_IMAGE_KEY)) {
                // With a passed-in list, the list itself and the argument title and jid go to the
                // viewer. With the own album, a null list and the current account's name and jid
                // go instead.
                eventOnMediaHelper.showImageDetail(getArguments().getString(TITLE_KEY), getArguments().getString(JID_KEY), profileArrayList, position, "profile_album", -1);
            } else {
                eventOnMediaHelper.showImageDetail(reengAccountBusiness.getCurrentAccount().getName(), reengAccountBusiness.getJidNumber(), null, position, "profile_album", -1);
            }
        });
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        imageProfileBusiness = ApplicationController.self().getImageProfileBusiness();
        reengAccountBusiness = ApplicationController.self().getReengAccountBusiness();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(AppResources.layout.fragment_list_image, container, false);
        // How the title is chosen. With no arguments nothing is set. If the title key holds a
        // non-null value, that value is shown. If it holds null, the jid is shown. If the key is
        // absent, `my_image` is shown, as with `newInstance()`.
        if (getArguments() != null) {
            if (getArguments().containsKey(TITLE_KEY)) {
                if (getArguments().getString(TITLE_KEY) != null) {
                    tvTitle.setText(getArguments().getString(TITLE_KEY));
                } else {
                    tvTitle.setText(getArguments().getString(JID_KEY));
                }
            } else {
                tvTitle.setText(AppResources.string.my_image);
            }
        }
        // The back icon hands control to the host activity's back handling.
        icBack.setOnClickListener(v1 -> getActivity().onBackPressed());
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // `mAdapter` is null until `onActivityCreated` has run. `updateSize` redraws only if the
        // list object the adapter holds has changed size since the last check.
        if (mAdapter != null) {
            mAdapter.updateSize();
        }
    }
}
