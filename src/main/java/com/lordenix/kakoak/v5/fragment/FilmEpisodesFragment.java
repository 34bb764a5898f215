/*
 * Shows episodes in a five-column grid, using an EpisodeAdapter supplied from outside through
 * setAdapter. onCreateView inflates the layout and binds recyclerView, onActivityCreated sets up
 * the grid and attaches the adapter, and onDestroyView releases the binding.
 */
package com.lordenix.kakoak.v5.fragment;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lordenix.kakoak.adapter.EpisodeAdapter;
import com.lordenix.kakoak.adapter.RecyclerViewHelper;
import com.lordenix.kakoak.model.tab_video.Video;
import com.lordenix.kakoak.ui.tabvideo.BaseFragment;
import com.tallaren.superapp.R;

public class FilmEpisodesFragment extends BaseFragment {
    private Unbinder unbinder;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    private EpisodeAdapter adapter;

    public static FilmEpisodesFragment newInstance(Video film) {
        Bundle args = new Bundle();
        FilmEpisodesFragment fragment = new FilmEpisodesFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Takes effect only if called before onActivityCreated; a later call stores the adapter but
     * never attaches it, and without an adapter the list stays empty.
     */
    public void setAdapter(EpisodeAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_film_episodes, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (adapter != null) {
            // Five columns with v5_spacing_normal spacing; the adapter goes to the helper and is
            // then set on the list again below.
            RecyclerViewHelper.setupGridRecyclerView(getActivity(), recyclerView, null, adapter, 5, R.dimen.v5_spacing_normal, true);
            recyclerView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check covers a destroy with no prior bind; unbinding clears recyclerView.
        if (unbinder != null) unbinder.unbind();
    }
}
