/*
 * Gives RecyclerView fragments an overlay that switches between a spinner, a text message and a
 * retry prompt. setupEmptyView must be called once first; it adds the overlay to the
 * RecyclerView's parent and starts in the loading state. The state methods then toggle visibility
 * of the overlay's parts. Among them, only showRetry makes the retry button visible, so a retry
 * click can only follow showRetry. The context stored in onAttach supplies the default empty-list
 * text.
 */
package com.lordenix.kakoak.fragment;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lordenix.kakoak.ui.ProgressLoading;
import com.tallaren.superapp.R;

public class BaseRecyclerViewFragment extends Fragment {
    private Context context;
    private RecyclerRetryListener retryListener;
    private View emptyView;
    protected ProgressLoading progressLoading;
    private TextView emptyText;
    private ImageView retryButton;
    private TextView retryText1;
    private TextView retryText2;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    protected void setupEmptyView(LayoutInflater inflater, RecyclerView recyclerView, RecyclerRetryListener listener) {
        retryListener = listener;
        // A null root means the MATCH_PARENT params given to addView below set the overlay's size.
        emptyView = inflater.inflate(R.layout.view_empty, null);
        progressLoading = (ProgressLoading) emptyView.findViewById(R.id.empty_progress);
        emptyText = (TextView) emptyView.findViewById(R.id.empty_text);
        retryButton = (ImageView) emptyView.findViewById(R.id.empty_retry_button);
        retryText1 = (TextView) emptyView.findViewById(R.id.empty_retry_text1);
        retryText2 = (TextView) emptyView.findViewById(R.id.empty_retry_text2);
        ViewGroup viewGroup = (ViewGroup) recyclerView.getParent();
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        viewGroup.addView(emptyView, layoutParams);

        // A click with a listener returns the overlay to the loading state and then asks the
        // listener to reload. A click with no listener does nothing.
        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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
        progressLoading.setVisibility(View.GONE);
        emptyText.setVisibility(View.VISIBLE);
        retryButton.setVisibility(View.GONE);
        retryText1.setVisibility(View.GONE);
        retryText2.setVisibility(View.GONE);
        emptyText.setText(message);
    }

    protected void showEmptyListMessage() {
        // Depends on onAttach having stored the context; called before attach, this throws
        // NullPointerException.
        showEmptyMessage(context.getResources().getString(R.string.list_empty));
    }

    protected void showLoading() {
        emptyView.setVisibility(View.VISIBLE);
        progressLoading.setVisibility(View.VISIBLE);
        emptyText.setVisibility(View.GONE);
        retryButton.setVisibility(View.GONE);
        retryText1.setVisibility(View.GONE);
        retryText2.setVisibility(View.GONE);
    }

    /**
     * Unlike the other state methods this one is null-safe, so it returns false before
     * setupEmptyView. hideEmptyView leaves progressLoading VISIBLE but hides emptyView, and the
     * first check is what makes the result false in that case. showEmptyMessage and showRetry make
     * it false by hiding the spinner.
     */
    protected boolean isLoadingVisible() {
        if (emptyView != null && progressLoading != null) {
            return emptyView.getVisibility() == View.VISIBLE && progressLoading.getVisibility() == View.VISIBLE;
        } else {
            return false;
        }
    }

    /**
     * Hides the spinner and message and shows the retry button with both retry texts. The button's
     * click handler then switches back to loading.
     */
    protected void showRetry() {
        emptyView.setVisibility(View.VISIBLE);
        progressLoading.setVisibility(View.GONE);
        emptyText.setVisibility(View.GONE);
        retryButton.setVisibility(View.VISIBLE);
        retryText1.setVisibility(View.VISIBLE);
        retryText2.setVisibility(View.VISIBLE);
    }

    public interface RecyclerRetryListener {
        public void onRetry();
    }
}
