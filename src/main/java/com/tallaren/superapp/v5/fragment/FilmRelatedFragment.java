/*
 * Shows related titles in a two-column grid, with the adapter supplied by the host through
 * setAdapter before onActivityCreated runs. The HAS_PADDING flag written by newInstance is read
 * back from the arguments and passed to the grid setup. When the flag is false, the fragment adds
 * its own start, end and bottom padding to the list instead.
 */
package com.tallaren.superapp.v5.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.tallaren.superapp.R;
import com.tallaren.superapp.adapter.BaseAdapter;
import com.tallaren.superapp.module.movie.adapter.RelateAdapter;
import com.tallaren.superapp.ui.tabvideo.BaseFragment;
import com.tallaren.superapp.util.Utilities;

public class FilmRelatedFragment extends BaseFragment {
    RecyclerView recyclerView;
    private RelateAdapter adapter;
    private boolean hasPadding = false;

    public static FilmRelatedFragment newInstance(boolean hasPadding) {
        Bundle args = new Bundle();
        args.putBoolean("HAS_PADDING", hasPadding);
        FilmRelatedFragment fragment = new FilmRelatedFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Missing arguments count as false, so a fragment built without newInstance takes the
        // manual-padding path below.
        hasPadding = getArguments() != null && getArguments().getBoolean("HAS_PADDING");
        if (adapter != null) {
            BaseAdapter.setupGridRecycler(getActivity(), recyclerView, null, adapter,
                    2, R.dimen.v5_spacing_normal, hasPadding);
            if (!hasPadding) {
                // Example: with hasPadding false, the v5_spacing_normal value from dpToPixel
                // becomes the start, end and bottom padding, while the top padding from the layout
                // is kept.
                int padding = Utilities.dpToPixel(R.dimen.v5_spacing_normal, activity.getResources());
                recyclerView.setPaddingRelative(padding, recyclerView.getPaddingTop(), padding, padding);
            }
            recyclerView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_film_related, container, false);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    public void setAdapter(RelateAdapter adapter) {
        this.adapter = adapter;
    }

}
