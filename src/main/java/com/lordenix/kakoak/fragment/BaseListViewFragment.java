/*
 * Gives list fragments a shared overlay that shows a progress indicator while data loads, or a
 * text message when there is nothing to show. A subclass calls setupEmptyView once with its
 * ListView. That call inflates the overlay, adds it to the list's parent so it covers the same
 * area, wires the retry button and starts in the loading state. showLoading, showEmptyMessage and
 * hideEmptyView then switch which parts are visible. They use fields set only by setupEmptyView,
 * so calling them first throws NullPointerException.
 */
package com.lordenix.kakoak.fragment;

import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.lordenix.kakoak.ui.ProgressLoading;
import com.tallaren.superapp.R;

public class BaseListViewFragment extends Fragment {
    private ListRetryListener retryListener;
    private View emptyView;
    protected ProgressLoading loadingView;
    private TextView emptyText;
    private ImageView retryButton;
    private TextView retryText1;
    private TextView retryText2;

    protected void setupEmptyView(LayoutInflater inflater, ListView listView, ListRetryListener listener) {
        retryListener = listener;
        // Inflated with a null root, so the layout's own root params are dropped; the MATCH_PARENT
        // params built below decide its size instead.
        emptyView = inflater.inflate(R.layout.view_empty, null);
        loadingView = (ProgressLoading) emptyView.findViewById(R.id.empty_progress);
        emptyText = (TextView) emptyView.findViewById(R.id.empty_text);
        retryButton = (ImageView) emptyView.findViewById(R.id.empty_retry_button);
        retryText1 = (TextView) emptyView.findViewById(R.id.empty_retry_text1);
        retryText2 = (TextView) emptyView.findViewById(R.id.empty_retry_text2);
        // The list must already sit in a parent ViewGroup; otherwise getParent returns null and
        // addView throws.
        ViewGroup viewGroup = (ViewGroup) listView.getParent();
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        viewGroup.addView(emptyView, layoutParams);

        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no listener a tap does nothing; with one, the loading state is shown before
                // onRetry so the spinner is up while the reload runs.
                if (retryListener != null) {
                    showLoading();
                    retryListener.onRetry();
                }
            }
        });
        showLoading();
    }

    protected void hideEmptyView() {
        emptyView.setVisibility(View.GONE);
    }

    protected void showEmptyMessage(String message) {
        emptyView.setVisibility(View.VISIBLE);
        loadingView.setVisibility(View.GONE);
        emptyText.setVisibility(View.VISIBLE);
        retryButton.setVisibility(View.GONE);
        retryText1.setVisibility(View.GONE);
        retryText2.setVisibility(View.GONE);
        emptyText.setText(message);
    }

    protected void showLoading() {
        emptyView.setVisibility(View.VISIBLE);
        loadingView.setVisibility(View.VISIBLE);
        emptyText.setVisibility(View.GONE);
        retryButton.setVisibility(View.GONE);
        retryText1.setVisibility(View.GONE);
        retryText2.setVisibility(View.GONE);
    }

    public interface ListRetryListener {
        public void onRetry();
    }
}
