/*
 * Adds a shared empty-state overlay to list fragments that show a ListView. A subclass calls
 * createView once with its inflated list; that inflates the view_empty layout, places it in the
 * list's parent and starts in the loading state. The subclass then switches among loading, note
 * and retry states with the show methods, or hides the overlay once data arrives. A retry tap
 * returns to loading before calling back.
 */
package com.tallaren.superapp.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.tallaren.superapp.R;
import com.tallaren.superapp.ui.ProgressLoading;

public class BaseListViewFragment extends Fragment {
	protected ProgressLoading mPrbLoading;
	private TextView mTvwNote;
	private TextView mTvwRetry1;
	private TextView mTvwRetry2;
	private ImageView mBtnRetry;
	private EmptyViewListener mCallBack;
	private View emptyView;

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
	 * @param listView ListView
	 */
	protected void createView(LayoutInflater inflater, ListView listView,
			EmptyViewListener callBack) {
		mCallBack = callBack;
		// Inflated with no root, so the layout's own root params are dropped; addView below
		// supplies MATCH_PARENT params instead.
		emptyView = inflater.inflate(R.layout.view_empty,
				null);
		mPrbLoading = (ProgressLoading) emptyView
				.findViewById(R.id.empty_progress);
		mTvwNote = (TextView) emptyView.findViewById(R.id.empty_text);

		mBtnRetry = (ImageView) emptyView
				.findViewById(R.id.empty_retry_button);

		mTvwRetry1 = (TextView) emptyView.findViewById(R.id.empty_retry_text1);
		mTvwRetry2 = (TextView) emptyView.findViewById(R.id.empty_retry_text2);

		// The list must already be attached to a ViewGroup parent, or the cast or the addView call
		// fails.
		ViewGroup parent = (ViewGroup) listView.getParent();
		ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);
		parent.addView(emptyView, layoutParams);
		mBtnRetry.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Loading is shown before the callback so the callback may switch straight to a
				// note or retry state when it finishes.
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
		// Needs createView to have run, since emptyView is set only there.
		emptyView.setVisibility(View.GONE);
	}

	protected boolean isShowProgressLoading() {
		// Returns false before createView, and true only when both the overlay and its spinner are
		// VISIBLE.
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
		// Unlike the overload, keeps whatever text the note already has.
		emptyView.setVisibility(View.VISIBLE);
		mPrbLoading.setVisibility(View.GONE);
		mTvwNote.setVisibility(View.VISIBLE);
		mBtnRetry.setVisibility(View.GONE);
		mTvwRetry1.setVisibility(View.GONE);
		mTvwRetry2.setVisibility(View.GONE);
	}
}
