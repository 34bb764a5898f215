/*
 * Lets the user enable, disable and reorder the home tabs and pin tabs as launcher shortcuts. It
 * works on cloned copies of the items from TabHomeHelper, so nothing is stored until onSaveList
 * runs. setDataRecyclerView fills listItem and wires a ConfigTabHomeAdapter with a
 * ConfigTabHomeListener and a drag ItemTouchHelper. The listener's callbacks change item states
 * and set currentStateButton, the changed flag that onSaveList checks. Toggles compare the list
 * against the oldData snapshot taken in onActivityCreated, while any drag sets the flag directly.
 * onResume refreshes shortcut icons when the user comes back from the launcher's pin flow, steered
 * by positionRequestAddShortcut and isStartFirst.
 */
package com.tallaren.superapp.fragment.setting;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.activity.HomeActivity;
import com.tallaren.superapp.adapter.setting.ConfigTabHomeAdapter;
import com.tallaren.superapp.helper.LordeNixShortcutManager;
import com.tallaren.superapp.helper.home.TabHomeHelper;
import com.tallaren.superapp.model.setting.ConfigTabHomeItem;
import com.tallaren.superapp.ui.recyclerview.drag.OnStartDragListener;
import com.tallaren.superapp.ui.recyclerview.drag.SimpleItemTouchHelperCallback;
import com.tallaren.superapp.util.Log;
import com.tallaren.superapp.v5.dialog.DialogCommon;
import com.tallaren.superapp.v5.dialog.DialogConfirm;
import com.tallaren.superapp.v5.home.base.BaseDialogFragment;
import com.tallaren.superapp.v5.utils.ToastUtils;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ConfigTabHomeFragment extends BaseSettingFragment implements OnStartDragListener {
    private static final String TAG = ConfigTabHomeFragment.class.getSimpleName();
    /**
     * Changed flag read by onSaveList and exposed through isCurrentStateButton. Toggles set it
     * from checkStateButtonSave, and any drag sets it to true.
     */
    boolean currentStateButton;
    RecyclerView rvTabHome;
    private ConfigTabHomeAdapter adapter;
    private androidx.recyclerview.widget.ItemTouchHelper mItemTouchHelper;
    /**
     * Adapter position of the row whose shortcut was just requested, or -1 when there is none. It
     * is reset in onAttach and again after onResume refreshes that row.
     */
    private int positionRequestAddShortcut;
    /**
     * True from attach until the first onPause, so the first onResume skips refreshing every row.
     */
    private boolean isStartFirst;
    /**
     * Working copies of the tabs. This same list instance is handed to the adapter, and its
     * contents are what onSaveList stores.
     */
    private CopyOnWriteArrayList<ConfigTabHomeItem> listItem = new CopyOnWriteArrayList<>();
    private String oldData;

    /**
     * Returns true when three or more tabs are already enabled (state 1). The counter starts at 1,
     * so with three enabled items it goes 2, 3, 4, and 4 > 3 returns true. With two enabled items
     * it ends at 3 and returns false. It is called before a disabled item is enabled, so enabling
     * a fourth tab is refused.
     */
    private boolean checkMaxItemEnable() {
        int i = 1;
        for (ConfigTabHomeItem item : listItem) {
            if (item.getState() == 1) {
                i++;
                if (i > 3) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Serializes the current list the same way oldData was made, so differing text means the edits
     * are unsaved. Turning an item on and then off again restores the original string and returns
     * false.
     */
    private boolean checkStateButtonSave() {
        String text = TabHomeHelper.getInstant(mApplication).listTabHomeToString(listItem);
        return !text.equals(oldData);
    }

    public static ConfigTabHomeFragment newInstance() {
        ConfigTabHomeFragment fragment = new ConfigTabHomeFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public String getName() {
        return "Config tab setting";
    }

    @Override
    public int getResIdView() {
        return AppResources.layout.fragment_config_tab_setting_v5;
    }

    @Override
    protected void initView(View mView) {
        rvTabHome = mView.findViewById(AppResources.id.recyclerViewConfig);
        // The list is set up before the toolbar info icon, whose click opens the help dialog in
        // onViewClicked.
        setDataRecyclerView();
        setTitle(AppResources.string.customize_news);
        icOptionToolbar.setVisibility(View.VISIBLE);
        icOptionToolbar.setImageResource(AppResources.drawable.ic_v5_info_toolbar);
        icOptionToolbar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onViewClicked();
            }
        });
    }

    public boolean isCurrentStateButton() {
        return currentStateButton;
    }

    /**
     * Builds the working list and the adapter. Items are cloned so that row state changes leave
     * TabHomeHelper's own objects untouched until saving. An item whose clone fails is logged and
     * left out of the list.
     */
    private void setDataRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        rvTabHome.setLayoutManager(manager);
        // init data tab
        List<ConfigTabHomeItem> listAll = TabHomeHelper.getInstant(mApplication).getListAllItem();

        for (ConfigTabHomeItem item :
                listAll) {
            try {
                listItem.add(item.clone());
            } catch (CloneNotSupportedException e) {
                Log.i(TAG, "CloneNotSupportedException", e);
            }
        }
        ConfigTabHomeListener listener = new ConfigTabHomeListener() {
            @Override
            public void addShortcut(final ConfigTabHomeItem item, final int position) {
                // Shortcuts are only pinned from Android 8.0 (API 26); on older versions this
                // callback does nothing.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    boolean isExist = LordeNixShortcutManager.checkShortcutAdded(LordeNixShortcutManager.convertShortcutId(item.getHomeTab()), mApplication);
                    // A shortcut that is already pinned only produces a toast.
                    if (isExist) {
                        ToastUtils.showToast(getContext(), getString(AppResources.string.add_short_cut_exists));
                    } else if (item.getHomeTab() == TabHomeHelper.HomeTab.tab_wap) {
                        LordeNixShortcutManager.addShortcutToHomeWrap(item, mActivity);
                        positionRequestAddShortcut = position;
                    } else {

                        // Picks the icon and label shown in the dialog's shortcut preview. Tabs
                        // not listed fall back to the app icon and app name.
                        int idIconShortCutWebview = 0;
                        int idStringWebview = 0;
                        switch (item.getHomeTab()) {
                            case tab_hot:
                                idIconShortCutWebview = AppResources.drawable.ic_func_interactive;
                                idStringWebview = AppResources.string.tab_onmedia;
                                break;
                            case tab_news:
                                idIconShortCutWebview = AppResources.drawable.ic_func_news;
                                idStringWebview = AppResources.string.tab_news;
                                break;
                            case tab_video:
                                idIconShortCutWebview = AppResources.drawable.ic_func_video;
                                idStringWebview = AppResources.string.tab_video;
                                break;
                            case tab_tiins:
                                idIconShortCutWebview = AppResources.drawable.ic_func_tiin;
                                idStringWebview = AppResources.string.tab_tiin;
                                break;
                            case tab_music:
                                idIconShortCutWebview = AppResources.drawable.ic_func_music;
                                idStringWebview = AppResources.string.tab_music;
                                break;
                            case tab_movie:
                                idIconShortCutWebview = AppResources.drawable.ic_func_movie;
                                idStringWebview = AppResources.string.tab_movie;
                                break;
                            case tab_stranger:
                                idIconShortCutWebview = AppResources.drawable.ic_func_make_friend;
                                idStringWebview = AppResources.string.tab_stranger;
                                break;
                            default:
                                idIconShortCutWebview = AppResources.drawable.ic_thread_lordenix;
                                idStringWebview = AppResources.string.app_name;
                                break;
                        }

                        DialogConfirm dialogConfirm = new DialogConfirm.Builder(0)
                                .setTitle(getString(AppResources.string.add_to_home_screen))
                                .setMessage(getString(AppResources.string.press_and_hold_to_add_to_home_screen))
                                .setTitleLeftButton(AppResources.string.cancel)
                                .setTitleRightButton(AppResources.string.poll_detail_add)
                                .setIdIconShortCut(idIconShortCutWebview)
                                .setTitleShortcut(idStringWebview)
                                .create();

                        dialogConfirm.setSelectListener(new BaseDialogFragment.DialogListener() {
                            @Override
                            public void dialogRightClick(int i) {
                                // Requests a pinned launcher shortcut and also adds a dynamic
                                // shortcut with the same id. The position is stored so that
                                // onResume updates this row's icon when the user returns.
                                LordeNixShortcutManager.addShortcutToHome(LordeNixShortcutManager.convertShortcutId(item.getHomeTab()), mActivity);
                                LordeNixShortcutManager.addDynamicShortcut(LordeNixShortcutManager.convertShortcutId(item.getHomeTab()), mActivity);
                                positionRequestAddShortcut = position;
                            }

                            @Override
                            public void dialogLeftClick() {

                            }
                        });
                        dialogConfirm.show(getChildFragmentManager(), "");

                    }
                }
            }

            @Override
            public void onMoveItem(int posMove, int dragFrom) {
                // Any drag marks the list as changed, even if the item ends where it started,
                // because no comparison with oldData is made here.
                currentStateButton = true;
            }

            @Override
            public boolean onChangeStateItem(int posSelect) {
                final ConfigTabHomeItem item = listItem.get(posSelect);
                if (item.getState() == 0) {
                    if (checkMaxItemEnable()) {
                        // Too many tabs enabled: offer to add this one as a shortcut instead
                        DialogConfirm dialogConfirm = new DialogConfirm.Builder(0)
                                .setTitle(getString(AppResources.string.max_config_tab_title))
                                .setMessage(getString(AppResources.string.max_config_tab_body))
                                .setTitleRightButton(AppResources.string.message_add_newcontact_btn)
                                .setTitleLeftButton(AppResources.string.cancel)
                                .create();
                        // Accepting adds the tab as a shortcut instead, on API 26 and later only.
                        // Unlike addShortcut, this makes no existence check and does not set
                        // positionRequestAddShortcut, so the row is refreshed only by onResume's
                        // all-rows branch.
                        dialogConfirm.setSelectListener(new BaseDialogFragment.DialogListener() {
                            @Override
                            public void dialogRightClick(int i) {
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                    if (item.getHomeTab() == TabHomeHelper.HomeTab.tab_wap) {
                                        LordeNixShortcutManager.addShortcutToHomeWrap(item, mActivity);
                                    } else {
                                        LordeNixShortcutManager.addShortcutToHome(LordeNixShortcutManager.convertShortcutId(item.getHomeTab()), mActivity);
                                        LordeNixShortcutManager.addDynamicShortcut(LordeNixShortcutManager.convertShortcutId(item.getHomeTab()), mActivity);
                                    }
                                }
                            }

                            @Override
                            public void dialogLeftClick() {

                            }
                        });
                        dialogConfirm.show(getChildFragmentManager(), "");
                        // The item stays disabled.
                        return false;
                    } else {
                        item.setState(1);
                        setStateButtonSave(checkStateButtonSave());
                        return true;
                    }
                } else {
                    item.setState(0);
                    setStateButtonSave(checkStateButtonSave());
                    return true;
                }
            }
        };
        // The fragment is passed as the OnStartDragListener, so drags can be started through
        // onStartDrag.
        adapter = new ConfigTabHomeAdapter(listItem, mApplication, this, listener);

        rvTabHome.setAdapter(adapter);
        SimpleItemTouchHelperCallback callback = new SimpleItemTouchHelperCallback(adapter);
        mItemTouchHelper = new androidx.recyclerview.widget.ItemTouchHelper(callback);
        // Attaching the helper turns on drag handling for the list; onStartDrag forwards to this
        // same helper.
        mItemTouchHelper.attachToRecyclerView(rvTabHome);
    }

    private void setStateButtonSave(boolean state) {
        this.currentStateButton = state;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Baseline for checkStateButtonSave. It only reflects the loaded tabs if
        // setDataRecyclerView has already filled listItem when this runs.
        oldData = TabHomeHelper.getInstant(mApplication).listTabHomeToString(listItem);
    }

    /**
     * Stores the working list and restarts HomeActivity with its task cleared, so the home screen
     * is rebuilt with the new tabs. Without changes it does nothing.
     */
    public void onSaveList() {
        if (!currentStateButton) return;
        TabHomeHelper.getInstant(mApplication).setListAllItem(listItem);
        Intent i = new Intent(mApplication, HomeActivity.class);
        // NEW_TASK is required because the activity is started from the application context, not
        // from an activity.
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        mApplication.startActivity(i);
    }

    @Override
    public void onStartDrag(RecyclerView.ViewHolder viewHolder) {
        mItemTouchHelper.startDrag(viewHolder);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Resetting here means a re-attached fragment starts with no pending shortcut row and
        // treats its next resume as the first.
        positionRequestAddShortcut = -1;
        isStartFirst = true;
    }


    @Override
    public void onResume() {
        super.onResume();
        // After a shortcut request only the requested row is refreshed. On later resumes, every
        // bound row is refreshed so that icons match shortcuts added or removed while the screen
        // was paused.
        if (positionRequestAddShortcut >= 0) {
            ConfigTabHomeAdapter.ConfigTabHomeHolder holder = (ConfigTabHomeAdapter.ConfigTabHomeHolder) rvTabHome.findViewHolderForAdapterPosition(positionRequestAddShortcut);
            holder.setIconShortcut();
            positionRequestAddShortcut = -1;
        } else if (!isStartFirst) {
            for (int i = 0; i < listItem.size(); i++) {
                // findViewHolderForAdapterPosition returns null for rows not currently laid out,
                // and the instanceof check skips those.
                if (rvTabHome.findViewHolderForAdapterPosition(i) instanceof ConfigTabHomeAdapter.ConfigTabHomeHolder) {
                    ConfigTabHomeAdapter.ConfigTabHomeHolder holder = (ConfigTabHomeAdapter.ConfigTabHomeHolder) rvTabHome.findViewHolderForAdapterPosition(i);
                    holder.setIconShortcut();
                }

            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // From here on, an onResume means the user has returned to this screen.
        isStartFirst = false;
    }

    /**
     * Shows the help dialog. The help string is HTML whose img tags name icons by file name, and
     * the image getter swaps in the app's drawables with a size factor for each.
     */
    public void onViewClicked() {
        DialogCommon dialogCommon = new DialogCommon(mParentActivity, true);
        Spanned msg = Html.fromHtml(getString(AppResources.string.content_help_customize_tab), source -> {

            int drawable = 0;
            float scale = 1;
            try {
                switch (source) {
                    case "ic_checkbox_selected.png":
                        drawable = AppResources.drawable.ic_v5_toggle_on;
                        scale = (float) 0.3;
                        break;
                    case "ic_add_tab.png":
                        drawable = AppResources.drawable.ic_v5_toggle_off;
                        scale = (float) 0.3;
                        break;
                    case "ic_hold_move.png":
                        drawable = AppResources.drawable.ic_v5_drag_setting;
                        scale = (float) 0.6;
                        break;
                    case "ic_add_shortcut.png":
                        drawable = AppResources.drawable.ic_v5_star_setting;
                        scale = (float) 0.6;
                        break;
                    default:
                        break;
                }
            } catch (Exception e) {

            }

            // Scales the icon's intrinsic size by the factor. For example, a 96 by 96 px icon at
            // 0.3 becomes 28 by 28, because 28.8 is truncated. The bounds on the wrapper set the
            // size the text reserves for the image.
            LevelListDrawable d = new LevelListDrawable();
            Drawable icon = getResources().getDrawable(drawable);
            int width = (int) (icon.getIntrinsicWidth() * scale);
            int height = (int) (icon.getIntrinsicHeight() * scale);
            d.addLevel(0, 0, icon);
            d.setBounds(0, 0, width, height);
            return d;
        }, null);

        dialogCommon.setTitle(getString(AppResources.string.guideline_config_home));
        dialogCommon.setMessageSpan(msg);
        dialogCommon.setLabelAction1(getString(AppResources.string.btn_understood));
        dialogCommon.show();
    }

    /**
     * Row callbacks that the fragment implements in setDataRecyclerView and passes to
     * ConfigTabHomeAdapter.
     */
    public interface ConfigTabHomeListener {
        void addShortcut(ConfigTabHomeItem item, int position);

        boolean onChangeStateItem(int posSelect);

        void onMoveItem(int posMove, int dragFrom);
    }
}
