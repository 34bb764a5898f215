/*
 * Shows the browser's images as a three-column grid with a spacing decoration. It reuses the
 * directory viewer's layout, along with its RecyclerView and placeholder ids. The adapter is given
 * this fragment as its ImageCallback. Each selection is forwarded to the callback set through
 * setCallback, with the folder replaced by what the host activity's onInviteRequested returns, and
 * then the grid and the placeholder are refreshed. onAttach must run before onCreateView, which
 * reads the stored activity.
 */
package com.lordenix.kakoak.fragment.browser;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lordenix.kakoak.activity.ImageBrowserActivity;
import com.lordenix.kakoak.adapter.browser.ImageAdapter;
import com.lordenix.kakoak.adapter.decoration.GridSpacingDecoration;
import com.lordenix.kakoak.app.ApplicationController;
import com.lordenix.kakoak.helper.media.AlbumFolder;
import com.lordenix.kakoak.helper.media.ImageEntry;
import com.lordenix.kakoak.listeners.BrowserCallbacks;
import com.lordenix.kakoak.util.Logger;
import com.tallaren.superapp.R;

/**
 * Shows a grid of images.
 */
public class ImageViewerFragment extends Fragment
        implements BrowserCallbacks.ImageCallback {
    private static String TAG = ImageViewerFragment.class.getSimpleName();

    private ImageBrowserActivity browserActivity;
    private RecyclerView recyclerView;
    private ImageAdapter adapter;
    private ImageView noMediaView;
    private BrowserCallbacks.ImageCallback callback;

    private ApplicationController appController;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger.debug(TAG, "onCreate ImageViewerFragment");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View mView = inflater.inflate(R.layout.fragment_directory_viewer, container, false);
        // The application context is cast to ApplicationController, so the app's Application class
        // must be of that type. It also serves as the GridLayoutManager's context.
        appController = (ApplicationController) browserActivity.getApplicationContext();
        initViews(mView);
        updateEmptyView();

        return mView;
    }

    @Override
    public void onAttach(Activity activity) {
        browserActivity = (ImageBrowserActivity) activity;
        super.onAttach(activity);
    }

    private void initViews(View rootView) {
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerview_directory);
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(appController, 3);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new GridSpacingDecoration(10, false, 3));

        adapter = new ImageAdapter(browserActivity, this);
        recyclerView.setAdapter(adapter);

        noMediaView = (ImageView) rootView.findViewById(R.id.imgNoMedia);
    }

    private void updateEmptyView() {
        if (adapter.getItemCount() == 0) {
            noMediaView.setVisibility(View.VISIBLE);
        } else {
            noMediaView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onImageSelected(AlbumFolder albumFolder, ImageEntry imageEntry, int position) {
        if (callback != null) {
            callback.onImageSelected(browserActivity.onInviteRequested(), imageEntry, position);
        }
        if (adapter != null)
            adapter.notifyDataSetChanged();
        // Checked again after each selection, so the placeholder follows any change in the
        // adapter's item count.
        updateEmptyView();
    }

    /**
     * The callback set last is the one used by the next selection, and passing null stops the
     * forwarding.
     */
    public void setCallback(BrowserCallbacks.ImageCallback callback) {
        this.callback = callback;
    }
}
