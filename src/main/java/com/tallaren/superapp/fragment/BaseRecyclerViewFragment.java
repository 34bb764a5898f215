/*
 * Adds an empty-state overlay to list fragments that show a RecyclerView. createView inflates
 * view_empty into the RecyclerView's parent and starts in the loading state; the subclass then
 * shows a note, a retry prompt or the spinner, or hides the overlay once items arrive. The context
 * kept from onAttach supplies the default empty text and the connectivity check used to pick
 * between note and retry.
 */
package com.tallaren.superapp.fragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.tallaren.superapp.R;
import com.tallaren.superapp.helper.NetworkHelper;
import com.tallaren.superapp.ui.ProgressLoading;

public class BaseRecyclerViewFragment extends Fragment {
	protected ProgressLoading mPrbLoading;
	private Context mContext;
	private TextView mTvwNote;
	private TextView mTvwRetry1;
	private TextView mTvwRetry2;
	private ImageView mBtnRetry;
	private EmptyViewListener mCallBack;
	private View emptyView;

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		mContext = context;
	}

	public interface EmptyViewListener {
		/**
		 * listen event retry click
		 */
		void onRetryClick();
	}

	/**
	 * create view
	 *
	 * @param inflater  LayoutInflater
	 * @param recycleView RecycleView
	 */
	protected void createView(LayoutInflater inflater, RecyclerView recycleView,
			EmptyViewListener callBack) {
		mCallBack = callBack;
		// With a null root the layout's root params are ignored, which is why explicit
		// MATCH_PARENT params are passed to addView.
		emptyView = inflater.inflate(R.layout.view_empty,
				null);
		mPrbLoading = (ProgressLoading) emptyView
				.findViewById(R.id.empty_progress);
		mTvwNote = (TextView) emptyView.findViewById(R.id.empty_text);

		mBtnRetry = (ImageView) emptyView
				.findViewById(R.id.empty_retry_button);

		mTvwRetry1 = (TextView) emptyView.findViewById(R.id.empty_retry_text1);
		mTvwRetry2 = (TextView) emptyView.findViewById(R.id.empty_retry_text2);

		// Requires the RecyclerView to already sit in a ViewGroup parent.
		ViewGroup parent = (ViewGroup) recycleView.getParent();
		ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);
		parent.addView(emptyView, layoutParams);
		mBtnRetry.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Loading is shown first so the callback can move on to a note or retry state once
				// its reload finishes.
				if (mCallBack != null) {
					showProgressLoading();
					mCallBack.onRetryClick();
				}
			}
		});

		showProgressLoading();
	}

	/**
	 * hide view empty.
	 */
	protected void hideEmptyView() {
		// Unlike isShowProgressLoading, this and the show methods need createView to have run
		// first.
		emptyView.setVisibility(View.GONE);
	}

	protected boolean isShowProgressLoading() {
		// False until createView runs; true only when the overlay and spinner are both VISIBLE.
		if (emptyView != null && mPrbLoading != null) {
			if (emptyView.getVisibility() == View.VISIBLE
					&& mPrbLoading.getVisibility() == View.VISIBLE) {
				return true;
			} else {
				return false;
			}
		}
		return false;
	}

	/**
	 * show empty note.
	 *
	 * @param emptyNote empty note
	 *
	 */
	protected void showEmptyNote(String emptyNote) {
		emptyView.setVisibility(View.VISIBLE);
		mPrbLoading.setVisibility(View.GONE);
		mTvwNote.setVisibility(View.VISIBLE);
		mBtnRetry.setVisibility(View.GONE);
		mTvwRetry1.setVisibility(View.GONE);
		mTvwRetry2.setVisibility(View.GONE);

		mTvwNote.setText(emptyNote);
	}

	protected void showEmptyOrRetryView() {
		// Connected means the list really is empty, so the list_empty note appears; offline, the
		// retry controls appear so the user can reload.
		if (NetworkHelper.isConnectInternet(mContext)) {
			showEmptyNote(mContext.getResources().getString(R.string.list_empty));
		} else {
			showRetryView();
		}
	}

	/**
	 * show progess loading
	 */
	protected void showProgressLoading() {
		emptyView.setVisibility(View.VISIBLE);
		mPrbLoading.setVisibility(View.VISIBLE);
		mTvwNote.setVisibility(View.GONE);
		mBtnRetry.setVisibility(View.GONE);
		mTvwRetry1.setVisibility(View.GONE);
		mTvwRetry2.setVisibility(View.GONE);
	}

	/**
	 * show view retry
	 */
	protected void showRetryView() {
		emptyView.setVisibility(View.VISIBLE);
		mPrbLoading.setVisibility(View.GONE);
		mTvwNote.setVisibility(View.GONE);
		mBtnRetry.setVisibility(View.VISIBLE);
		mTvwRetry1.setVisibility(View.VISIBLE);
		mTvwRetry2.setVisibility(View.VISIBLE);
	}

	/**
	 * show view note empty
	 */
	protected void showEmptyNote() {
		// Uses mContext, so the fragment must be attached.
		showEmptyNote(mContext.getResources().getString(R.string.list_empty));
	}
}
