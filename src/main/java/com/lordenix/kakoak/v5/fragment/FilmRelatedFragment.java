/*
 * Shows related movies in a two-column grid, using a RelatedMovieAdapter supplied through
 * setAdapter, with a HAS_PADDING argument deciding how the list is padded. onCreateView binds
 * recyclerView, and onActivityCreated reads the flag, sets up the grid and attaches the adapter.
 * onDestroyView releases the binding.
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

import com.lordenix.kakoak.adapter.RecyclerViewHelper;
import com.lordenix.kakoak.module.movie.adapter.RelatedMovieAdapter;
import com.lordenix.kakoak.ui.tabvideo.BaseFragment;
import com.lordenix.kakoak.util.CommonUtils;
import com.tallaren.superapp.R;

public class FilmRelatedFragment extends BaseFragment {
    private Unbinder unbinder;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    /**
     * Stays false until onActivityCreated reads it from the arguments; missing arguments also give
     * false.
     */
    private boolean hasPadding = false;
    private RelatedMovieAdapter adapter;

    public static FilmRelatedFragment newInstance(boolean hasPadding) {
        Bundle args = new Bundle();
        args.putBoolean("HAS_PADDING", hasPadding);
        FilmRelatedFragment fragment = new FilmRelatedFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Must be called before onActivityCreated for the grid to be set up and filled.
     */
    public void setAdapter(RelatedMovieAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_film_related, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle args = getArguments();
        hasPadding = args != null && args.getBoolean("HAS_PADDING");
        if (adapter != null) {
            // Two columns; hasPadding is passed on to the helper, and the branch below pads the
            // list itself when the flag is false.
            RecyclerViewHelper.setupGridRecyclerView(getActivity(), recyclerView, null, adapter, 2, R.dimen.v5_spacing_normal, hasPadding);
            // Without the helper's padding, the list gets v5_spacing_normal on start, end and
            // bottom and keeps its top padding; for example, with a 16 px dimension the padding
            // becomes 16, the unchanged top, 16 and 16.
            if (!hasPadding) {
                int verticalPadding = CommonUtils.getDimensionPixelSize(R.dimen.v5_spacing_normal, context.getResources());
                recyclerView.setPaddingRelative(verticalPadding, recyclerView.getPaddingTop(), verticalPadding, verticalPadding);
            }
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
