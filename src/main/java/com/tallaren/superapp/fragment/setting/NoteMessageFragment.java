/*
 * Lists saved notes page by page in a settings screen and lets the user open a note's chat thread,
 * edit its text or delete it. onActivityCreated starts page 1 in a GetDataTask that reads notes
 * from NoteMessageHelper off the main thread. onPostExecute appends them to listItems and passes
 * them to the adapter, which is built on first use together with an endless-scroll listener that
 * requests later pages. Loading stops once a page returns fewer than 15 notes. Click positions
 * index into listItems, and edits and deletes go through NoteMessageHelper before the adapter is
 * refreshed.
 */
package com.tallaren.superapp.fragment.setting;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tallaren.superapp.R;
import com.tallaren.superapp.database.model.ThreadMessage;
import com.tallaren.superapp.database.model.message.NoteMessageItem;
import com.tallaren.superapp.fragment.BaseRecyclerViewFragment;
import com.tallaren.superapp.helper.NavigateActivityHelper;
import com.tallaren.superapp.helper.NoteMessageHelper;
import com.tallaren.superapp.listeners.ButtonPopupClickListener;
import com.tallaren.superapp.ui.dialog.DialogEditText;
import com.tallaren.superapp.ui.recyclerview.DividerItemDecoration;
import com.tallaren.superapp.ui.recyclerview.headerfooter.EndlessRecycleViewScrollListener;
import com.tallaren.superapp.v5.adapter.SettingListAdapter;
import com.tallaren.superapp.v5.dialog.DialogConfirm;
import com.tallaren.superapp.v5.home.base.BaseDialogFragment;

import java.util.ArrayList;
import java.util.List;

public class NoteMessageFragment extends BaseSettingFragment implements BaseRecyclerViewFragment.EmptyViewListener,
		ButtonPopupClickListener {
	public static NoteMessageFragment newInstance() {
		NoteMessageFragment fragment = new NoteMessageFragment();
		Bundle bundle = new Bundle();
		fragment.setArguments(bundle);
		return fragment;
	}

	RecyclerView mRecyclerView;
	/**
	 * Backing list that the click callbacks index by adapter position; it grows with each loaded
	 * page.
	 */
	private List<NoteMessageItem> listItems = new ArrayList<>();

	private SettingListAdapter settingListAdapter;

	private LinearLayoutManager mLayoutManager;
	/**
	 * Set true on create and only ever set false, when a short page arrives, after which scrolling
	 * loads nothing more.
	 */
	private boolean isHasLoadmore;
	private View viewEmpty;
	/**
	 * Page of the latest request; the scroll listener overwrites it, and onPostExecute reads it to
	 * decide whether to clear the list.
	 */
	private int mPage = 1;
	private View rootView;

	@Override
	public String getName() {
		return null;
	}

	@Override
	public int getResIdView() {
		return R.layout.fragment_recycler_view_setting_v5;
	}

	@Override
	protected void initView(View rootView) {
		setTitle(R.string.setting_note_message_content);
		this.rootView = rootView;
		mRecyclerView = rootView.findViewById(R.id.recycler_view_setting);
	}


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		isHasLoadmore = true;
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Starts with mPage at its initial 1, which makes onPostExecute clear listItems before
		// adding.
		initData(mPage);
	}

	/**
	 * The parameter shadows the field: the task reads the page from its params, while
	 * onPostExecute checks the field.
	 */
	private void initData(int mPage) {
		new GetDataTask().execute(mPage);
	}

	private void initAdapter() {
		// setAdapter builds the adapter only when mParentActivity is set.
		if (settingListAdapter == null)
			setAdapter();
		// The whole accumulated listItems is passed on each load, not only the newest page.
		settingListAdapter.addAll(listItems);
	}

	@SuppressLint("StaticFieldLeak")
	private class GetDataTask extends AsyncTask<Integer, Void, ArrayList<NoteMessageItem>> {
		@Override
		protected void onPreExecute() {
		}

		@Override
		protected ArrayList<NoteMessageItem> doInBackground(Integer... params) {
			// Runs off the main thread; params[0] is the page number passed by initData.
			return NoteMessageHelper.getInstance(mApplication).getListNote(params[0]);
		}

		@Override
		protected void onProgressUpdate(Void... values) {
		}

		@Override
		protected void onPostExecute(ArrayList<NoteMessageItem> response) {
			// A null result is treated as an empty page, which also ends paging, since 0 is less
			// than 15.
			if (response == null) {
				response = new ArrayList<>();
			}
			if (listItems == null) {
				listItems = new ArrayList<>();
			}
			// a page shorter than 15 items means there is nothing more to load
			if (response.size() < 15) {
				isHasLoadmore = false;
			}

			// On page 1 the list is cleared first, so a reload replaces rather than appends, and
			// an empty first page shows the empty view; an empty later page just adds nothing.
			if (mPage == 1) {
				listItems.clear();
				if (response.isEmpty()) {
					addViewEmpty();
				}
			}
			listItems.addAll(response);
			initAdapter();
		}
	}

	private void addViewEmpty() {
		if (viewEmpty == null) {
			// Without a context or root view nothing is built and no empty view appears.
			if (getContext() == null || rootView == null) {
				return;
			}
			viewEmpty = LayoutInflater.from(getContext())
					.inflate(R.layout.layout_view_empty_setting_v5,
							null, false);
			// The empty layout fills its parent and is added to the root view only once; later
			// calls just make it visible again.
			viewEmpty.setLayoutParams(new CoordinatorLayout.LayoutParams(CoordinatorLayout.LayoutParams.MATCH_PARENT,
					CoordinatorLayout.LayoutParams.MATCH_PARENT));
			((AppCompatTextView) viewEmpty.findViewById(R.id.tvEmptyTitle)).setText(R.string.saved_message_list_empty);
			((AppCompatTextView) viewEmpty.findViewById(R.id.tvEmptyDescription)).setText(R.string.saved_message_list_empty_des);
			((ViewGroup) rootView).addView(viewEmpty);
		}
		if (viewEmpty != null) {
			viewEmpty.setVisibility(View.VISIBLE);
		}
	}

	public void hideEmptyView() {
		if (viewEmpty != null) {
			viewEmpty.setVisibility(View.GONE);
		}
	}

	private void setAdapter() {
		if (mParentActivity == null) {
			return;
		}
		mLayoutManager = new LinearLayoutManager(mParentActivity, LinearLayoutManager.VERTICAL, false);
		settingListAdapter = new SettingListAdapter(mParentActivity, 2);
		settingListAdapter.setItemListener(new SettingListAdapter.ItemListener() {
			@Override
			public void avatarClickListener(int pos) {
				// Thread type 0 looks up a solo thread and 1 a group thread by server id, while
				// any other value is searched among officer threads, all keyed by the note's
				// thread jid.
				NoteMessageItem noteMessageItem = listItems.get(pos);
				ThreadMessage message;
				if(noteMessageItem.getThread_type() == 0) {
					message = mApplication.getMessageBusiness().findExistingSoloThread(noteMessageItem.getThread_jid());
				} else if(noteMessageItem.getThread_type() == 1) {
					message = mApplication.getMessageBusiness().findGroupThreadByServerId(noteMessageItem.getThread_jid());
				} else {
					message = mApplication.getMessageBusiness().findOfficerThreadById(noteMessageItem.getThread_jid());
				}

				// A thread that can no longer be found shows a toast instead of navigating.
				if(message != null) {
					navigateToChatActivity(message);
				} else {
					mParentActivity.showToast(R.string.error_thread_not_found);
				}
			}

			@Override
			public void itemClick(int pos) {
				NoteMessageItem noteMessageItem = listItems.get(pos);
				DialogEditText dialogEditText = new DialogEditText(mParentActivity, true);
				dialogEditText.setOldContent(noteMessageItem.getContent());
				dialogEditText.setCheckEnable(true);
				dialogEditText.setMultiLine(true);
				// The edit limit is 6000 characters when the account business reports Cambodia and
				// 3000 otherwise.
				dialogEditText.setMaxLength(mApplication.getReengAccountBusiness().isCambodia() ? 6000 :
						3000);
				dialogEditText.setLabel(getString(R.string.edit));
				dialogEditText.setNegativeLabel(getString(R.string.cancel));
				dialogEditText.setPositiveLabel(getString(R.string.save));
				// Saving writes the new text into the same item held in listItems, then
				// onAcceptClick persists it and refreshes the rows.
				dialogEditText.setPositiveListener(result -> {
					noteMessageItem.setContent(result);
					onAcceptClick(noteMessageItem);
				}).setOnDismissListener(dialog -> mParentActivity.hideKeyboard());
				dialogEditText.show();
			}

			@Override
			public void removeItem(int pos) {
				DialogConfirm dialog = DialogConfirm.newInstance(getString(R.string.delete_message),
						listItems.get(pos).getContent(), 0,
						R.string.delete, R.string.cancel);
				dialog.setSelectListener(new BaseDialogFragment.DialogListener() {
					@Override
					public void dialogLeftClick() {
						// pos is captured when the dialog opens; the note is removed from storage
						// and listItems first, then the adapter row at that position.
						onDeleteNote(listItems.get(pos));
						settingListAdapter.removeItem(pos);
					}

					@Override
					public void dialogRightClick(int messageId) {

					}

					@Override
					public void onClickClose() {
						BaseDialogFragment.DialogListener.super.onClickClose();
					}

					@Override
					public void onDismiss() {
						BaseDialogFragment.DialogListener.super.onDismiss();
					}

					@Override
					public void onResend() {
						BaseDialogFragment.DialogListener.super.onResend();
					}
				});
				dialog.show(getChildFragmentManager(), "");
			}
		});
		if (mRecyclerView != null) {
			mRecyclerView.addItemDecoration(new DividerItemDecoration(mParentActivity,
					1));
			mRecyclerView.setLayoutManager(mLayoutManager);
			mRecyclerView.setAdapter(settingListAdapter);
			// Each page the listener reports becomes mPage and is fetched, but only while
			// isHasLoadmore is true.
			mRecyclerView.addOnScrollListener(new EndlessRecycleViewScrollListener(mLayoutManager) {
				@Override
				public void onLoadMore(int page) {
					if (isHasLoadmore) {
						mPage = page;
						initData(mPage);
					}
				}
			});
		}
	}

	private void onDeleteNote(Object adapterViewItem) {
		// Deletes from storage, then removes the same object from listItems; if that empties the
		// list, the empty view comes back.
		final NoteMessageItem noteMessageItem = (NoteMessageItem) adapterViewItem;
		NoteMessageHelper.getInstance(mApplication).deleteNoteMessage(noteMessageItem);
		listItems.remove(noteMessageItem);
		if (listItems.isEmpty()) {
			addViewEmpty();
		}
	}

	@Override
	public void onAcceptClick(Object object) {
		final NoteMessageItem noteMessageItem = (NoteMessageItem) object;
		// Persists the changed note and redraws every row, since the item was already edited in
		// place.
		NoteMessageHelper.getInstance(mApplication).updateNoteMessage(noteMessageItem);
		settingListAdapter.notifyDataSetChanged();
	}

	public void navigateToChatActivity(ThreadMessage threadMessage) {
		NavigateActivityHelper.navigateToChatDetail(mParentActivity, threadMessage);
	}

	@Override
	public void onRetryClick() {

	}

	@Override
	public void onCancerClick() {

	}
}
