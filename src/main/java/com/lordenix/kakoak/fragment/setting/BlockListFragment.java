/*
 * Shows the user's block list in a RecyclerView and lets them unblock entries. Blocked numbers
 * come from BlockListManager, are turned into ContactModel objects through ContactManager, and are
 * passed to BlockContactAdapter by showBlockedUsers, which also shows or hides an empty view that
 * is inflated on first use. Unblocking goes through BlockApi.updateBlockList. Only a response
 * whose JSON "code" is 200 changes the local store, the held lists and the adapter; any other
 * response or error just shows a message. Change events reach onBlockListChanged and are re-posted
 * on a Handler that exists from onCreate or onResume until onStop.
 */
package com.lordenix.kakoak.fragment.setting;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.lordenix.kakoak.api.BlockListManager;
import com.lordenix.kakoak.api.ContactManager;
import com.lordenix.kakoak.callback.AppManager;
import com.lordenix.kakoak.callback.ChatActionListener2;
import com.lordenix.kakoak.database.model.BlockAction;
import com.lordenix.kakoak.database.model.ChatThread;
import com.lordenix.kakoak.database.model.ContactModel;
import com.lordenix.kakoak.helper.CallHelper.BlockApi;
import com.lordenix.kakoak.helper.ChatNavigator;
import com.lordenix.kakoak.helper.EventBus;
import com.lordenix.kakoak.helper.KeyboardHelper;
import com.lordenix.kakoak.helper.NetworkUtils;
import com.lordenix.kakoak.ui.recyclerview.DividerItemDecoration;
import com.lordenix.kakoak.util.Logger;
import com.lordenix.kakoak.v5.adapter.BlockContactAdapter;
import com.lordenix.kakoak.v5.dialog.DialogConfirm;
import com.lordenix.kakoak.v5.home.base.BaseDialogFragment;
import com.tallaren.superapp.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class BlockListFragment extends BaseSettingFragment implements AppManager.IconClickListener, ChatActionListener2 {

    private static final String TAG = BlockListFragment.class.getSimpleName();

    @BindView(R.id.recycler_view_setting)
    RecyclerView mRecyclerView;

    /**
     * Created in setupRecyclerView. Its rows must stay index-aligned with blockedUsers, because
     * unblockUser removes the same position from both.
     */
    private BlockContactAdapter adapter;
    /**
     * Numbers read from BlockListManager. onActivityCreated re-reads them only while reloadPending
     * is false.
     */
    private ArrayList<String> blockedUserIds;
    /**
     * Contacts currently shown. Index i here is row i in the adapter, and click callbacks index
     * into this list by row position.
     */
    private ArrayList<ContactModel> blockedUsers;
    private BlockListManager blockedUserStore;
    private ContactManager userRepository;
    private Resources resources;
    private View emptyView;

    /**
     * Recreated in onCreate and onResume and set to null in onStop, so onBlockListChanged drops
     * events while the fragment is stopped.
     */
    private Handler handler;
    /**
     * Set by unblockUsers before its request. While it is true, onActivityCreated keeps the held
     * blockedUserIds instead of reading the store, and it is cleared once that method shows the
     * list.
     */
    private boolean reloadPending = false;

    @Override
    protected void setupViews(View view) {
        setToolbarTitle(R.string.title_block_list);
        setupLayout(view);
        setupRecyclerView();
        loadData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_recycler_view_setting_v5;
    }


    /**
     * The argument bundle is empty; no state is passed in.
     */
    public static BlockListFragment newInstance() {
        BlockListFragment fragment = new BlockListFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handler = new Handler();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        blockedUserStore = application.getBlockListManager();
        userRepository = application.getContactManager();

        resources = application.getResources();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (!reloadPending) blockedUserIds = blockedUserStore.getBlockedNumbers();
        // Contacts are resolved only once the application reports its data ready and ids exist.
        // Otherwise the list stays as it was, and reloadPending is left unchanged.
        if(application.isDataReady() && blockedUserIds != null) {
            blockedUsers = userRepository.getContactsByNumbers(blockedUserIds);
            showBlockedUsers(blockedUsers);
            reloadPending = false;
        }
    }

    @Override
    public void onResume() {
        // Registering here and unregistering in onPause limits event delivery to the resumed
        // period. A new Handler replaces the one cleared in onStop.
        EventBus.getInstance().register(this);
        handler = new Handler();
        Logger.i(TAG, "OnResume");
        checkBlockedList();
        super.onResume();
    }

    @Override
    public void onPause() {
        Logger.i(TAG, "OnPause");
        EventBus.getInstance().unregister(this);
        super.onPause();
    }

    @Override
    public void onBlockListChanged() {
        // After onStop the handler is null and the change is ignored.
        if(handler != null) {
            // Lifecycle callbacks run on the main thread, so the Handler created there runs the
            // reload on that thread, where the adapter may be touched.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    blockedUserIds = blockedUserStore.getBlockedNumbers();
                    if (blockedUserIds != null) {
                        blockedUsers = userRepository.getContactsByNumbers(blockedUserIds);
                        showBlockedUsers(blockedUsers);
                    }
                }
            });
        }
    }

    @Override
    public void onStop() {
        Logger.i(TAG, "onStop");
        // Clearing the handler makes onBlockListChanged a no-op until onResume creates a new one.
        handler = null;
        super.onStop();
    }

    @Override
    public void onIconClickListener(View view, Object object, int position) {
        // Only the position value 100 leads to an unblock. In that case `object` must be an
        // Integer index into blockedUsers; the cast unboxes it and fails on anything else.
        if(position == 100) {
            unblockUser((int) object);
        }
    }

    /**
     * The connectivity check runs first, and nothing is sent while offline. The contact is read by
     * position before the request, and the success callback removes that same index again. It
     * therefore assumes the list has not shifted while the request was in flight.
     */
    public void unblockUser(final int position) {
        if (!NetworkUtils.isConnected(settingActivity)) {
            settingActivity.showToast(R.string.no_connectivity_check_again);
            return;
        }
        final ContactModel contact = blockedUsers.get(position);
        settingActivity.showLoadingDialog("", resources.getString(R.string.processing), true);
        ArrayList<BlockAction> blockActions = new ArrayList<>();
        // State 0 asks for removal. In unblockUsers, state 1 means block and any other state
        // removes the number from the store.
        blockActions.add(new BlockAction(contact.getJidNumber(), 0));
        BlockApi.getInstance(application).updateBlockList(blockActions, new BlockApi.BlockCallback() {
            @Override
            public void onResponse(String data) {
                settingActivity.hideLoadingDialog();
                try {
                    JSONObject js = new JSONObject(data);
                    int code = js.optInt("code");
                    // On success the store, the id list, the contact list and the adapter are each
                    // reduced by the same contact. The empty view appears once the last one is
                    // gone.
                    if (code == 200) {
                        blockedUserStore.removeBlockedNumber(contact.getJidNumber());
                        // remove(Object) on the String list removes by value, whereas the next
                        // line removes by index.
                        blockedUserIds.remove(contact.getJidNumber());
                        blockedUsers.remove(position);
                        adapter.removeItem(position);
                        if(blockedUsers.isEmpty()) showEmptyView();
                    } else {
                        String desc = settingActivity.getResources()
                                .getString(R.string.e601_error_but_undefined);
                        settingActivity.showError(desc, null);
                    }
                } catch (Exception e) {
                    Logger.e(TAG, "Exception", e);
                    String desc = settingActivity.getResources().getString(R.string.e601_error_but_undefined);
                    settingActivity.showError(desc, null);
                }
            }

            @Override
            public void onError(int errorCode) {
                settingActivity.hideLoadingDialog();
                String desc;
                // -2 means no network connection
                if (errorCode == -2) {
                    desc = resources.getString(R.string.error_internet_disconnect);
                } else {
                    desc = resources.getString(R.string.e601_error_but_undefined);
                }
                settingActivity.showError(desc, null);
            }
        });
    }

    private void setupLayout(View view) {
        KeyboardHelper.hideKeyboardOnTouch(view, settingActivity);
    }

    /**
     * Replaces blockedUsers with a new empty list on every call, so any contacts held before are
     * dropped until the field is assigned again.
     */
    private void setupRecyclerView() {
        blockedUsers = new ArrayList<>();
        adapter = new BlockContactAdapter(getActivity(), 1);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(settingActivity, LinearLayoutManager.VERTICAL, false));
        mRecyclerView.a(new DividerItemDecoration(settingActivity, 1));
        mRecyclerView.setAdapter(adapter);
        adapter.setListener(new BlockContactAdapter.ContactActionListener() {
            @Override
            public void onUnblockClick(final int position) {
                // The contact's full name fills both the title and the message. Confirming passes
                // the same row position to unblockUser.
                DialogConfirm confirm = DialogConfirm.newInstance(getString(R.string.unblock_user, blockedUsers.get(position).getFullName()), getString(R.string.unblock_user_request, blockedUsers.get(position).getFullName()), 0, R.string.unblock, R.string.official_action_back);
                confirm.setActionListener(new BaseDialogFragment.DialogActionListener() {
                    @Override
                    public void onConfirm() {
                        //Unblock
                        unblockUser(position);
                    }

                    @Override
                    public void onButtonClick(int dialogID) {
                    }
                });
                confirm.show(getChildFragmentManager(), "");
            }

            @Override
            public void onItemClick(int position) {
                // A row tap opens the chat thread for the contact's number through openProfile.
                openProfile(blockedUsers.get(position).getJidNumber());
            }

            @Override
            public void onItemLongClick(int position) {
            }

        });
    }

    private void checkBlockedList() {
        if (blockedUsers != null) {
            blockedUsers.isEmpty();
        }
    }

    private void loadData() {
        prepareData();
    }

    private void prepareData() {

    }

    /**
     * The parameter shadows the field. The data goes to the adapter first, then a null or empty
     * list shows the empty view and anything else hides it.
     */
    private void showBlockedUsers(List<ContactModel> blockedUsers) {
        adapter.setData(blockedUsers);
        if (blockedUsers == null || blockedUsers.isEmpty()) {
            showEmptyView();
        } else {
            hideEmptyView();
        }
    }

    /**
     * Applies a batch of actions: state 1 adds the number to the block list and any other state
     * removes it. A null or empty batch returns without a request. For example, on code 200 the
     * batch [(A,1),(B,0)] removes B from the store, passes [A] to addBlockedNumbers, and then
     * reloads the whole list from the store.
     */
    public void unblockUsers(final ArrayList<BlockAction> blockActions) {
        if (blockActions == null || blockActions.isEmpty()) {
            return;
        }

        // Stays true until onActivityCreated next shows the list, even if the request fails.
        reloadPending = true;
        settingActivity.showLoadingDialog("", R.string.processing);
        BlockApi.getInstance(application).updateBlockList(blockActions, new BlockApi.BlockCallback() {
            @Override
            public void onResponse(String data) {
                settingActivity.hideLoadingDialog();
                try {
                    JSONObject js = new JSONObject(data);
                    int code = js.optInt("code");
                    if (code == 200) {
                        ArrayList<String> blockedNumbers = new ArrayList<>();
                        for (BlockAction item : blockActions) {
                            if (item.getState() == 1) {
                                blockedNumbers.add(item.getNumber());
                            } else {
                                blockedUserStore.removeBlockedNumber(item.getNumber());
                            }
                        }
                        blockedUserStore.addBlockedNumbers(blockedNumbers, false);

                        // Unlike unblockUser, which edits the held lists in place, this reloads
                        // ids and contacts from the store after the changes are applied.
                        blockedUserIds = blockedUserStore.getBlockedNumbers();
                        blockedUsers = userRepository.getContactsByNumbers(blockedUserIds);
                        if (adapter == null) {
                            setupRecyclerView();
                        }
                        showBlockedUsers(blockedUsers);
                    } else {
                        String desc = settingActivity.getResources().getString(R.string.e601_error_but_undefined);
                        settingActivity.showError(desc, null);
                    }
                } catch (Exception e) {
                    Logger.w(TAG, "Exception", e);
                    String desc = settingActivity.getResources().getString(R.string.e601_error_but_undefined);
                    settingActivity.showError(desc, null);
                }
            }

            @Override
            public void onError(int errorCode) {
                settingActivity.hideLoadingDialog();
                String desc;
                // -2 means no network connection
                if (errorCode == -2) {
                    desc = settingActivity.getResources().getString(R.string.error_internet_disconnect);
                } else {
                    desc = settingActivity.getResources().getString(R.string.e601_error_but_undefined);
                }
                settingActivity.showError(desc, null);
            }
        });
    }

    /**
     * Gets or creates the chat thread for the given id and opens the chat screen for it.
     */
    private void openProfile(String lordenixId) {
        ChatThread thread = application.getThreadManager().getOrCreateThread(lordenixId);
        ChatNavigator.openChat(settingActivity, thread);
    }

    /**
     * Returns the numbers of held contacts that have both a non-empty avatar and a non-empty
     * status; all other contacts are left out. For example, three contacts where one has no avatar
     * give two numbers. The local list shadows the field, and the field must be non-null, which
     * setupRecyclerView ensures.
     */
    public ArrayList<String> getBlockedUserIds() {
        ArrayList<String> blockedUsers = new ArrayList<>();
        for (ContactModel contact : this.blockedUsers) {
            if (!TextUtils.isEmpty(contact.getAvatar()) && !TextUtils.isEmpty(contact.getStatus())) {
                blockedUsers.add(contact.getJidNumber());
            }
        }
        return blockedUsers;
    }

    /**
     * On the first call this inflates the empty layout with MATCH_PARENT CoordinatorLayout params,
     * sets its two texts, and adds it to the fragment's root view, which must be a ViewGroup.
     * Later calls only make it visible again.
     */
    private void showEmptyView() {
        if(emptyView == null) {
            emptyView = LayoutInflater.from(getContext()).inflate(R.layout.layout_view_empty_setting_v5, null, false);
            CoordinatorLayout.LayoutParams params = new CoordinatorLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            emptyView.setLayoutParams(params);
            AppCompatTextView text = emptyView.findViewById(R.id.tvEmptyTitle);
            text.setText(R.string.block_list_empty);
            text = emptyView.findViewById(R.id.tvEmptyDescription);
            text.setText(R.string.block_list_empty_des);
            ViewGroup mainLayout = (ViewGroup) getView();
            mainLayout.addView(emptyView);
        }
        emptyView.setVisibility(View.VISIBLE);
    }

    private void hideEmptyView() {
        // Does nothing if the empty view was never inflated.
        if (emptyView != null) emptyView.setVisibility(View.GONE);
    }

    @Override
    public String getScreenName() {
        // This screen reports an empty screen name.
        return "";
    }
}
