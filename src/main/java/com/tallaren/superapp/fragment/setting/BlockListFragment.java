/*
 * Shows the user's blocked numbers in a settings list and lets them unblock one. Blocked numbers
 * come from BlockContactBusiness as number strings, are turned into PhoneNumber entries by
 * ContactBusiness, and reach the SettingListAdapter through swapData, which also shows or hides an
 * empty-state view. Unblocking, from a confirm dialog or from menu id 100, sends a status 0
 * request through ContactRequestHelper, and local state changes only when the response code is
 * 200. updateBlockList applies a batch of block and unblock changes the same way and reloads the
 * list. Data loads in onActivityCreated if the application data is ready, otherwise through
 * onDataReady, which is registered only between onResume and onPause.
 */
package com.tallaren.superapp.fragment.setting;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.business.BlockContactBusiness;
import com.tallaren.superapp.business.ContactBusiness;
import com.tallaren.superapp.database.model.BlockContactModel;
import com.tallaren.superapp.database.model.ItemContextMenu;
import com.tallaren.superapp.database.model.PhoneNumber;
import com.tallaren.superapp.database.model.ThreadMessage;
import com.tallaren.superapp.helper.InputMethodUtils;
import com.tallaren.superapp.helper.ListenerHelper;
import com.tallaren.superapp.helper.NavigateActivityHelper;
import com.tallaren.superapp.helper.NetworkHelper;
import com.tallaren.superapp.helper.httprequest.ContactRequestHelper;
import com.tallaren.superapp.listeners.ClickListener;
import com.tallaren.superapp.listeners.InitDataListener;
import com.tallaren.superapp.ui.recyclerview.DividerItemDecoration;
import com.tallaren.superapp.util.Log;
import com.tallaren.superapp.v5.adapter.SettingListAdapter;
import com.tallaren.superapp.v5.dialog.DialogConfirm;
import com.tallaren.superapp.v5.home.base.BaseDialogFragment;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class BlockListFragment extends BaseSettingFragment implements ClickListener.IconListener, InitDataListener {

	private static final String TAG = "BlockListFragment";
	/**
	 * Set by updateBlockList so that onActivityCreated does not reload mBlockNumberList over the
	 * list it just stored; onActivityCreated clears it once it has rendered.
	 */
	private boolean isUpdate = false;
	/**
	 * Created in onCreate and onResume and nulled in onStop, so onDataReady posts work only while
	 * the fragment is at least started; a call after onStop is dropped.
	 */
	private Handler mHandler;
	private Resources mRes;
	private View viewEmpty;

	/**
	 * Inflates and adds the empty view to the root only on the first call; later calls just make
	 * it visible again. The root view must already exist and be a ViewGroup.
	 */
	private void addViewEmpty () {
		if (this.viewEmpty == null) {
			// Inflating with no parent leaves the view without layout params, so match-parent
			// params are set before it is added to the root.
			View viewEmpty = LayoutInflater.from(getContext()).inflate(AppResources.layout.layout_view_empty_setting_v5, null, false);
			CoordinatorLayout.LayoutParams params = new CoordinatorLayout.LayoutParams(CoordinatorLayout.LayoutParams.MATCH_PARENT, CoordinatorLayout.LayoutParams.MATCH_PARENT);
			viewEmpty.setLayoutParams(params);

			AppCompatTextView tvEmptyTitleView = viewEmpty.findViewById(AppResources.id.tvEmptyTitle);
			tvEmptyTitleView.setText(AppResources.string.block_list_empty);

			AppCompatTextView tvEmptyDescriptionView = viewEmpty.findViewById(AppResources.id.tvEmptyDescription);
			tvEmptyDescriptionView.setText(AppResources.string.block_list_empty_des);

			this.viewEmpty = viewEmpty;

			((ViewGroup) getView()).addView(viewEmpty);
		}

		this.viewEmpty.setVisibility(View.VISIBLE);
	}

	/**
	 * Starts with an empty phone list and a new adapter. Each call adds one more divider
	 * decoration to the same RecyclerView.
	 */
	private void drawBlockList() {
		mBlockPhoneNumberList = new ArrayList<>();
		settingListAdapter = new SettingListAdapter(getActivity(), 1);
		LinearLayoutManager layoutManager = new LinearLayoutManager(mParentActivity, RecyclerView.VERTICAL, false );
		mRecyclerView.setLayoutManager(layoutManager);
		mRecyclerView.addItemDecoration(new DividerItemDecoration(mParentActivity, 1));
		mRecyclerView.setAdapter(settingListAdapter);

		settingListAdapter.setItemListener(new SettingListAdapter.ItemListener() {
			@Override
			public void avatarClickListener(int position) {
			}

			@Override
			public void itemClick(int position) {
				// The position indexes mBlockPhoneNumberList, so that list must stay in the same
				// order as the adapter's list; swapData and removeData keep the two in step.
				openThreadDetail(mBlockPhoneNumberList.get(position).getJidNumber());
			}

			@Override
			public void removeItem(final int position) {
                // Both the dialog title and the message include the name of the entry at this
                // position.
                DialogConfirm dialogConfirm = DialogConfirm.newInstance(getString(AppResources.string.unblock_user, mBlockPhoneNumberList.get(position).getName()),
                        getString(AppResources.string.unblock_user_request, mBlockPhoneNumberList.get(position).getName()),
                        0, AppResources.string.confirm, AppResources.string.cancel);
                dialogConfirm.setSelectListener(new BaseDialogFragment.DialogListener() {
                    @Override
                    public void dialogLeftClick() {
                        // The left button confirms the unblock. The right button does nothing, so
                        // the entry stays blocked.
                        removeData(position);
                    }

                    @Override
                    public void dialogRightClick(int i) {

                    }
                });
                dialogConfirm.show(getChildFragmentManager(), "");
			}
		});
	}

	private void findComponentViews(View rootView) {
		mRecyclerView = (RecyclerView) rootView.findViewById(AppResources.id.recycler_view_setting);
		InputMethodUtils.hideKeyboardWhenTouch(rootView, mParentActivity);
	}

	private void hideViewEmpty () {
		if (this.viewEmpty != null) {
			this.viewEmpty.setVisibility(View.GONE);
		}
	}

	/**
	 * Builds a menu with one delete entry whose action id 100 matches the case handled in
	 * onIconClickListener.
	 */
	private ArrayList<ItemContextMenu> initContextMenu (int mode) {
		String textDelete = mApplication.getResources().getString(AppResources.string.delete);
		// 100 is the delete action id handled in onIconClickListener
		ItemContextMenu itemContextMenuDelete = new ItemContextMenu(textDelete,
				-1,
				mode, 100);
		ArrayList<ItemContextMenu> menus = new ArrayList<>();
		menus.add(itemContextMenuDelete);
		return menus;
	}

	public static BlockListFragment newInstance() {
		BlockListFragment blockListFragment = new BlockListFragment();
		Bundle args = new Bundle();
		blockListFragment.setArguments(args);
		return blockListFragment;
	}

	private void openThreadDetail(String jidNumber) {
		ThreadMessage threadMessage = mApplication.getMessageBusiness().findExistingOrCreateNewThread(jidNumber);
		NavigateActivityHelper.navigateToChatDetail(mParentActivity, threadMessage);
	}

	/**
	 * Keeps only entries that have both a contact id and an id, and returns their jid numbers; the
	 * result is empty when no entry has both.
	 */
	public ArrayList<String> getListPhoneNumberContactBlock () {
		ArrayList<String> listPhonenumberBlock = new ArrayList<>();
		for (PhoneNumber p: mBlockPhoneNumberList) {
			if (!TextUtils.isEmpty(p.getContactId())
			&& !TextUtils.isEmpty(p.getId())) {
				listPhonenumberBlock.add(p.getJidNumber());
			}
		}
		return listPhonenumberBlock;
	}

	@Override
	public int getResIdView() {
		return AppResources.layout.fragment_recycler_view_setting_v5;
	}

	@Override
	protected void initView(View rootView) {
		setTitle(AppResources.string.title_block_list);
		findComponentViews(rootView);
		drawBlockList();
		setListeners();
	}

	private void reDrawBlockList() {
		if (mBlockPhoneNumberList != null) {
			mBlockPhoneNumberList.isEmpty();
		}
	}

	/**
	 * Checks connectivity before showing the loading dialog, so an offline tap only shows a toast.
	 * The request carries one model with status 0 for this number.
	 */
	public void removeData(int position) {
		if (!NetworkHelper.isConnectInternet(mParentActivity)) {
			mParentActivity.showToast(AppResources.string.no_connectivity_check_again);
			return;
		}
		final PhoneNumber phoneNumber = mBlockPhoneNumberList.get(position);
		//update info
		mParentActivity.showLoadingDialog("", mRes.getString(AppResources.string.processing), true);
		ArrayList<BlockContactModel> listRequest = new ArrayList<>();
		listRequest.add(new BlockContactModel(phoneNumber.getJidNumber(), 0));
		ContactRequestHelper.getInstance(mApplication).handleBlockNumbers(listRequest, new ContactRequestHelper.onResponseBlockContact() {
			@Override
			public void onError(int errorCode) {
				mParentActivity.hideLoadingDialog();
				String msgError;
				switch (errorCode) {
					// Error code -2 gets the disconnected message; every other code gets the
					// generic error.
					case -2:
						msgError = mRes.getString(AppResources.string.error_internet_disconnect);
						break;
					default:
						msgError = mRes.getString(AppResources.string.e601_error_but_undefined);
						break;
				}

				mParentActivity.showError(msgError, null);
			}

			@Override
			public void onResponse(String response) {
				mParentActivity.hideLoadingDialog();
				try {
					JSONObject responseObject = new JSONObject(response);
					// optInt returns 0 when "code" is missing, which falls to the default error
					// branch. A response that is not JSON throws, and the catch below shows the
					// same generic error.
					int httpCode = responseObject.optInt("code");
					switch (httpCode) {
						case 200:
							// Removes the number from storage, from the number list, from the
							// phone list and from the adapter. The last two use the same position
							// so both lists stay aligned.
							mBlockContactBusiness.removeBlockNumber(phoneNumber.getJidNumber());
							mBlockNumberList.remove(phoneNumber.getJidNumber());

							mBlockPhoneNumberList.remove(position);
							settingListAdapter.removeItem(position);

							// Removing the last entry brings up the empty-state view.
							if (mBlockPhoneNumberList.isEmpty()) {
								addViewEmpty();
							}

							break;
						default:
							String msg = mParentActivity.getResources().getString(AppResources.string.e601_error_but_undefined);
							mParentActivity.showError(msg, null);
							break;
					}
				}catch (Exception e) {
					Log.i(TAG, "Exception", e);
					String msg = mParentActivity.getResources().getString(AppResources.string.e601_error_but_undefined);
					mParentActivity.showError(msg, null);
				}
			}

		});

	}


	private SettingListAdapter settingListAdapter;

	RecyclerView mRecyclerView;
	private ArrayList<PhoneNumber> mBlockPhoneNumberList;
	private ArrayList<String> mBlockNumberList;
	private BlockContactBusiness mBlockContactBusiness;
	private ContactBusiness contactBusiness;

	/**
	 * A null or empty batch returns at once, with no request and no loading dialog.
	 */
	public void updateBlockList(final ArrayList<BlockContactModel> listBlock) {
		if (listBlock == null || listBlock.isEmpty()) {
			return;
		}

		// Set before the request so a later onActivityCreated keeps the list this method stores.
		isUpdate = true;

		mParentActivity.showLoadingDialog("", AppResources.string.processing);

		ContactRequestHelper.getInstance(mApplication).handleBlockNumbers(listBlock, new ContactRequestHelper.onResponseBlockContact() {
			@Override
			public void onError(int errorCode) {
				mParentActivity.hideLoadingDialog();
				String msgError;
				switch (errorCode) {
					case -2:
						msgError = mParentActivity.getResources().getString(AppResources.string.error_internet_disconnect);
						break;
					default:
						msgError = mParentActivity.getResources().getString(AppResources.string.e601_error_but_undefined);
						break;
				}
				mParentActivity.showError(msgError, null);
			}

			@Override
			public void onResponse(String response) {

				mParentActivity.hideLoadingDialog();
				try {
					JSONObject responseObject = new JSONObject(response);
					int httpCode = responseObject.optInt("code");
					switch (httpCode) {
						case 200:
							ArrayList<String> listBlockPosted = new ArrayList<>();
							for (BlockContactModel blockContactModel : listBlock) {
								// uu tien la block
								if (blockContactModel.getStatus() == 1) {
									listBlockPosted.add(blockContactModel.getMsisdn());
								} else {
									mBlockContactBusiness.removeBlockNumber(blockContactModel.getMsisdn());
								}
							}

							mBlockContactBusiness.updateListAfterBlockNumbers(listBlockPosted, false);

							// update list
							mBlockNumberList = mBlockContactBusiness.getListBlock();
							mBlockPhoneNumberList = contactBusiness.getListPhoneNumberFormListNumber(mBlockNumberList);

							if (settingListAdapter == null) {
								drawBlockList();
							}

							swapData(mBlockPhoneNumberList);
							break;
						default:
							String msg = mParentActivity.getResources().getString(AppResources.string.e601_error_but_undefined);
							mParentActivity.showError(msg, null);
							break;
					}
				} catch (Exception e) {
					Log.e(TAG, "Exception", e);
					String msg = mParentActivity.getResources().getString(AppResources.string.e601_error_but_undefined);
					mParentActivity.showError(msg, null);
				}
			}
		});
	}

	/*set DataRecyclerView*/
	private void setDataRecyclerView() {
		// k dc set trong day
	}

	/*ListenClick*/
	private void setListeners() {
		setBlockButtonListener();
	}

	/*ListenClick*/
	private void setBlockButtonListener() {

	}

	/**
	 * A null or empty list shows the empty-state view; otherwise the empty view, if it was ever
	 * created, is hidden.
	 */
	private void swapData(List<PhoneNumber> data) {
		settingListAdapter.swapList(data);
		if (data != null && !data.isEmpty()) {
			hideViewEmpty();
		} else {
			// show empty data
			addViewEmpty();
		}
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// Caches the business objects and resources here, before onActivityCreated, onDataReady
		// and the request callbacks read them.
		mBlockContactBusiness = mApplication.getBlockContactBusiness();
		contactBusiness = mApplication.getContactBusiness();
		mRes = mApplication.getResources();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.mHandler = new Handler();
	}



	@Override
	public void onDestroyView () {
		super.onDestroyView();
	}

	@Override
	public void onDetach() {
		super.onDetach();
	}

	@Override
	public void onIconClickListener(View view, Object entry, int menuId) {
		switch (menuId) {
			case 100:
				// The entry must be an Integer holding the adapter position; any other type throws
				// a ClassCastException at this cast.
				int position = (int) entry;
				removeData(position);
				break;
			default:
				break;

		}

	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Reads the stored list unless updateBlockList has already filled mBlockNumberList.
		if (!isUpdate) {
			mBlockNumberList = mBlockContactBusiness.getListBlock();
		}
		// When the application data is not ready yet, the list stays empty until onDataReady fills
		// it.
		if (mApplication.isDataReady()) {
			if (mBlockNumberList != null) {
				mBlockPhoneNumberList = contactBusiness.getListPhoneNumberFormListNumber(mBlockNumberList);
				swapData(mBlockPhoneNumberList);
				isUpdate = false;
			}
		}
	}

	@Override
	public void onDataReady() {
		// A Handler created with no arguments uses the looper of the thread that created it. Here
		// that is the lifecycle thread, so swapData runs there even when the callback comes from
		// another thread.
		if (mHandler != null) {
			mHandler.post(new Runnable() {
				@Override
				public void run() {
					mBlockNumberList = mBlockContactBusiness.getListBlock();
					if (mBlockNumberList != null) {
						//replace new data
						mBlockPhoneNumberList = contactBusiness.getListPhoneNumberFormListNumber(mBlockNumberList);
						swapData(mBlockPhoneNumberList);
					}
				}
			});
		}
	}

	@Override
	public void onPause() {
		Log.d(TAG, "OnPause");
		// Unregistered on pause, so data-ready callbacks reach this fragment only while it is
		// resumed.
		ListenerHelper.getInstance().removeInitDataListener(this);
		super.onPause();
	}

	@Override
	public void onResume() {
		ListenerHelper.getInstance().addInitDataListener(this);
		// Replaces the handler that onStop set to null, so onDataReady can post again after the
		// fragment returns.
		mHandler = new Handler();
		Log.d(TAG, "OnResume");
		reDrawBlockList();
		super.onResume();
	}

	@Override
	public void onStop() {
		Log.d(TAG, "onStop");
		mHandler = null;
		super.onStop();
	}

    @Override
    public String getName() {
        // Returns an empty name for this fragment.
        return "";
    }
}
