/*
 * Shows the image folders as a two-column grid inside ImageBrowserActivity and hands a tapped
 * folder to that activity's onFolderSelected. onAttach stores the activity before onCreateView
 * uses it for the application controller, the adapter and the toolbar title view. The adapter is
 * given this fragment as its DirectoryCallback, which is how folder clicks reach onFolderClick. A
 * placeholder image replaces the grid when the adapter has no folders, and the toolbar title is
 * reset to the browser title on every resume.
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
import android.widget.TextView;

import com.lordenix.kakoak.activity.ImageBrowserActivity;
import com.lordenix.kakoak.adapter.browser.DirectoryAdapter;
import com.lordenix.kakoak.app.ApplicationController;
import com.lordenix.kakoak.helper.media.AlbumFolder;
import com.lordenix.kakoak.listeners.BrowserCallbacks;
import com.lordenix.kakoak.util.Logger;
import com.tallaren.superapp.R;

public class DirectoryViewerFragment extends Fragment
        implements BrowserCallbacks.DirectoryCallback {
    private static String TAG = DirectoryViewerFragment.class.getSimpleName();

    private ImageBrowserActivity browserActivity;
    private ApplicationController appController;
    private RecyclerView recyclerView;
    private TextView titleView;
    private ImageView noMediaView;

    private DirectoryAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Logger.debug(TAG, "onCreate DirectoryViewerFragment");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mView = inflater.inflate(R.layout.fragment_directory_viewer, container, false);
        appController = (ApplicationController) browserActivity.getApplication();
        initViews(mView);
        updateEmptyView();

        return mView;
    }

    @Override
    public void onAttach(Activity activity) {
        // The cast ties this fragment to ImageBrowserActivity, so a different host fails here with
        // a ClassCastException.
        browserActivity = (ImageBrowserActivity) activity;
        super.onAttach(activity);
    }

    @Override
    public void onResume() {
        updateTitle();
        super.onResume();
    }

    private void initViews(View rootView) {
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerview_directory);
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(appController, 2);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new DirectoryAdapter(browserActivity, this);
        recyclerView.setAdapter(adapter);

        noMediaView = (ImageView) rootView.findViewById(R.id.imgNoMedia);
        // The title view belongs to the activity's toolbar, not to this fragment's layout, which
        // is why updateTitle writes it again on each resume.
        titleView = (TextView) browserActivity.getToolBar().findViewById(R.id.ab_title);

    }

    @Override
    public void onFolderClick(AlbumFolder albumFolder, int position) {
        // browserActivity is set only in onAttach, so a click arriving before attachment is
        // dropped.
        if (browserActivity != null)
            browserActivity.onFolderSelected(albumFolder, position);

    }

    /**
     * Runs once, when the view is created, and the adapter's item count at that moment decides
     * whether the placeholder or the grid is visible.
     */
    private void updateEmptyView() {
        if (adapter.getItemCount() == 0) {
            noMediaView.setVisibility(View.VISIBLE);
        } else {
            noMediaView.setVisibility(View.GONE);
        }
    }

    private void updateTitle() {
        titleView.setText(getString(R.string.browser_title));
    }
}
