/*
 * Lets the user switch home tabs on or off, reorder them by dragging, and add home-screen
 * shortcuts for them. setupTabList copies the TabConfig tabs into tabItems, gives that list and a
 * TabItemListener to TabAdapter, and attaches an ItemTouchHelper for dragging. Moves and toggles
 * update orderChanged. saveOrderAndGoHome writes tabItems back to TabConfig only when that flag is
 * set, then restarts HomeActivity in a cleared task. pendingPosition and freshlyAttached decide
 * which rows are refreshed when the screen resumes after a shortcut request.
 */
package com.lordenix.kakoak.fragment.setting;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.Html;
import android.text.Spanned;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.lordenix.kakoak.activity.HomeActivity;
import com.lordenix.kakoak.adapter.tab.TabAdapter;
import com.lordenix.kakoak.helper.ShortcutHelper;
import com.lordenix.kakoak.helper.tabconfig.TabConfig;
import com.lordenix.kakoak.model.model.TabItem;
import com.lordenix.kakoak.ui.recyclerview.drag.ItemTouchCallback;
import com.lordenix.kakoak.ui.recyclerview.drag.OnStartDragListener;
import com.lordenix.kakoak.util.Logger;
import com.lordenix.kakoak.v5.utils.ToastUtils;
import com.lordenix.kakoak.v5.dialog.DialogConfirm;
import com.lordenix.kakoak.v5.dialog.GuidelineDialog;
import com.lordenix.kakoak.v5.home.base.BaseDialogFragment;
import com.tallaren.superapp.R;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ConfigTabHomeFragment extends BaseSettingFragment implements OnStartDragListener {
    private static final String TAG = ConfigTabHomeFragment.class.getSimpleName();
    private TabAdapter adapter;
    /**
     * Set true by any drag move, and by toggles to the result of hasOrderChanged. It gates
     * saveOrderAndGoHome and is exposed through getOrderChanged.
     */
    boolean orderChanged;
    /**
     * Holds copies of the configured tabs and is shared by reference with TabAdapter. Toggles
     * change status on these copies, not on TabConfig's own items.
     */
    private CopyOnWriteArrayList<TabItem> tabItems = new CopyOnWriteArrayList<>();

    private ItemTouchHelper touchHelper;
    @BindView(R.id.recyclerViewConfig)
    RecyclerView rvTabHome;

    /**
     * Row whose shortcut was just requested, or -1 when there is none. It is reset in onAttach and
     * after its row is refreshed in onResume.
     */
    private int pendingPosition;
    /**
     * True from onAttach until the first onPause, so the first onResume skips refreshing every
     * row.
     */
    private boolean freshlyAttached;
    /**
     * Order string of tabItems as it stands in onActivityCreated. It is the baseline that
     * hasOrderChanged compares against.
     */
    private String originalOrder;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        pendingPosition = -1;
        freshlyAttached = true;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        originalOrder = TabConfig.getInstance(application).toOrderString(tabItems);
    }

    @Override
    protected void setupViews(View view) {
        setupTabList();
        setToolbarTitle(R.string.customize_news);
        // Shows an info icon in the toolbar's option slot.
        icOptionToolbar.setVisibility(View.VISIBLE);
        icOptionToolbar.setImageResource(R.drawable.ic_v5_info_toolbar);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_config_tab_setting_v5;
    }

    @Override
    public void onResume() {
        super.onResume();
        // After a shortcut request, only the holder at pendingPosition is refreshed and the marker
        // is cleared. Otherwise, every position is refreshed if the screen has paused at least
        // once.
        if (pendingPosition >= 0) {
            ((TabAdapter.TabViewHolder) rvTabHome.e(pendingPosition)).refresh();
            pendingPosition = -1;
        } else {
            if (!freshlyAttached) {
                for (int i = 0; i < tabItems.size(); i++) {
                    // instanceof is false for null, so positions without a TabViewHolder are
                    // skipped.
                    if (rvTabHome.e(i) instanceof TabAdapter.TabViewHolder) {
                        ((TabAdapter.TabViewHolder) rvTabHome.e(i)).refresh();
                    }
                }
            }
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        freshlyAttached = false;
    }

    public static ConfigTabHomeFragment newInstance() {
        ConfigTabHomeFragment fragment = new ConfigTabHomeFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    private void setupTabList() {
        LinearLayoutManager manager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        rvTabHome.setLayoutManager(manager);
        // work on copies so changes are only saved on request
        List<TabItem> tabList = TabConfig.getInstance(application).getTabs();
        // An item whose copy throws CloneNotSupportedException is logged and left out of tabItems.
        for (TabItem tabItem : tabList) {
            try {
                tabItems.add(tabItem.copy());
            } catch (CloneNotSupportedException e) {
                Logger.e(TAG, "CloneNotSupportedException", e);
            }
        }
        TabItemListener listener = new TabItemListener() {
            @Override
            public void onItemMoved(int fromPosition, int toPosition) {
                // Any move marks the order as changed, even if a later move restores it; there is
                // no comparison with the baseline here.
                orderChanged = true;
            }

            @Override
            public boolean onItemToggled(int position) {
                // Returning false refuses the toggle. That happens only when switching a tab on
                // would pass the limit; in that case a dialog is shown instead.
                TabItem item = tabItems.get(position);
                if (item.getStatus() == 0) {
                    // Check tab limit
                    if (isTabLimitReached()) {
                        DialogConfirm confirm = new DialogConfirm.DialogConfirmBuilder(0)
                                .setTitle(getString(R.string.max_config_tab_title))
                                .setMessage(getString(R.string.max_config_tab_body))
                                .setPositiveLabel(R.string.message_add_newcontact_btn)
                                .setNegativeLabel(R.string.cancel)
                                .build();

                        confirm.setActionListener(new BaseDialogFragment.DialogActionListener() {
                            @Override
                            public void onConfirm() {
                            }

                            @Override
                            public void onButtonClick(int dialogID) {
                                // Shortcuts are added only on Android O and later. Wap tabs use
                                // addWapShortcut; other tabs are prepared and then added by their
                                // shortcut key.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                    if (item.getType() == TabConfig.TabType.tab_wap) {
                                        ShortcutHelper.addWapShortcut(item, baseActivity);
                                    } else {
                                        ShortcutHelper.prepareShortcut(ShortcutHelper.toShortcutKey(item.getType()), baseActivity);
                                        ShortcutHelper.addShortcut(ShortcutHelper.toShortcutKey(item.getType()), baseActivity);
                                    }
                                }
                            }
                        });
                        confirm.show(getChildFragmentManager(), "");
                        return false;
                    } else {
                        item.setStatus(1);
                    }
                    // orderChanged follows the comparison with originalOrder instead of being set
                    // outright.
                    setOrderChanged(hasOrderChanged());
                } else {
                    item.setStatus(0);
                    setOrderChanged(hasOrderChanged());
                }

                return true;
            }

            @Override
            public void onShortcutRequested(final TabItem item, final int position) {
                // Below Android O a shortcut request does nothing. An existing shortcut for the
                // tab's key only produces a toast.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    if (ShortcutHelper.isShortcutExists(ShortcutHelper.toShortcutKey(item.getType()), application)) {
                        ToastUtils.showToast(getContext(), getString(R.string.add_short_cut_exists));
                    } else {
                        if (item.getType() == TabConfig.TabType.tab_wap) {
                            ShortcutHelper.addWapShortcut(item, baseActivity);
                            // Marks this row so onResume refreshes it when the screen comes back.
                            pendingPosition = position;
                        } else {
                            final int title;
                            final int icon;
                            // Chooses the title and icon the confirm dialog shows for the
                            // shortcut. Unlisted tab types get the app name and the app icon.
                            switch (item.getType()) {
                                case tab_news:
                                    title = R.string.tab_news;
                                    icon = R.drawable.ic_func_news;
                                    break;
                                case tab_video:
                                    title = R.string.tab_video;
                                    icon = R.drawable.ic_func_video;
                                    break;
                                case tab_music:
                                    title = R.string.tab_music;
                                    icon = R.drawable.ic_func_music;
                                    break;
                                case tab_movie:
                                    title = R.string.tab_movie;
                                    icon = R.drawable.ic_func_movie;
                                    break;
                                case tab_hot:
                                    title = R.string.tab_onmedia;
                                    icon = R.drawable.ic_func_interactive;
                                    break;
                                case tab_tiins:
                                    title = R.string.tab_tiin;
                                    icon = R.drawable.ic_func_tiin;
                                    break;
                                case tab_stranger:
                                    title = R.string.tab_stranger;
                                    icon = R.drawable.ic_func_make_friend;
                                    break;

                                default:
                                    title = R.string.app_name;
                                    icon = R.drawable.ic_ab_lordenix;

                                    break;
                            }
                            DialogConfirm confirm = new DialogConfirm.DialogConfirmBuilder(0)
                                    .setTitle(getString(R.string.add_to_home_screen))
                                    .setMessage(getString(R.string.press_and_hold_to_add_to_home_screen))
                                    .setNegativeLabel(R.string.cancel)
                                    .setPositiveLabel(R.string.poll_detail_add)
                                    .setShortcutName(title)
                                    .setShortcutIcon(icon)
                                    .build();
                            confirm.setActionListener(new BaseDialogFragment.DialogActionListener() {
                                @Override
                                public void onConfirm() {
                                }

                                @Override
                                public void onButtonClick(int dialogID) {
                                    // The shortcut is prepared before it is added, and the row is
                                    // then marked for refresh on resume.
                                    ShortcutHelper.prepareShortcut(ShortcutHelper.toShortcutKey(item.getType()), baseActivity);
                                    ShortcutHelper.addShortcut(ShortcutHelper.toShortcutKey(item.getType()), baseActivity);
                                    pendingPosition = position;
                                }
                            });
                            confirm.show(getChildFragmentManager(), "");
                        }
                    }
                }
            }
        };
        adapter = new TabAdapter(tabItems, application, this, listener);
        rvTabHome.setAdapter(adapter);
        ItemTouchCallback itemTouchCallback = new ItemTouchCallback(adapter);
        touchHelper = new ItemTouchHelper(itemTouchCallback);
        touchHelper.attachToRecyclerView(rvTabHome);
    }

    /**
     * Counting starts at 1 and each enabled tab adds one, so the limit is reached when three tabs
     * are enabled. For example, two enabled tabs give a count of 3, which returns false; a third
     * enabled tab makes it 4, which returns true.
     */
    private boolean isTabLimitReached() {
        int count = 1;
        for (TabItem tabItem : tabItems) {
            if (tabItem.getStatus() == 1) {
                if (++count > 3) {
                    return true;
                }
            }
        }
        return false;
    }

    private boolean hasOrderChanged() {
        // Compares the current order string with the baseline captured in onActivityCreated.
        String newOrder = TabConfig.getInstance(application).toOrderString(tabItems);
        return !newOrder.equals(originalOrder);
    }

    public void saveOrderAndGoHome() {
        // Nothing is saved and no restart happens unless orderChanged is set.
        if (!orderChanged) return;
        // Save update
        TabConfig.getInstance(application).saveTabs(tabItems);
        Intent i = new Intent(application, HomeActivity.class);
        // NEW_TASK is needed because the activity is started from the application context.
        // Together with CLEAR_TASK it replaces the existing task, so HomeActivity is rebuilt with
        // the saved tabs.
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        application.startActivity(i);
    }

    private void setOrderChanged(boolean changed) {
        orderChanged = changed;
    }

    public boolean getOrderChanged() {
        return orderChanged;
    }


    @Override
    public void onStartDrag(RecyclerView.ViewHolder viewHolder) {
        touchHelper.b(viewHolder);
    }


    @OnClick(R.id.icOption)
    public void onViewClicked() {
        // The help text is an HTML string whose images are resolved by name through
        // getIconDrawable.
        GuidelineDialog dialog = new GuidelineDialog(settingActivity, true);
        Spanned content = Html.fromHtml(getString(R.string.content_help_customize_tab),
                new Html.ImageGetter() {
                    @Override
                    public Drawable getDrawable(String source) {
                        return getIconDrawable(source);
                    }
                }, null);
        dialog.setTitle(getString(R.string.guideline_config_home));
        dialog.setContent(content);
        dialog.setButtonText(getString(R.string.btn_understood));
        dialog.show();
    }

    /**
     * Maps an image name from the help HTML to a drawable and a scale factor. For example,
     * ic_add_tab.png uses ratio 0.3, so a 100×60 intrinsic icon gets bounds of 30×18.
     */
    private Drawable getIconDrawable(String source) {
        int id;
        float ratio = 1;
        try {
            switch (source) {
                case "ic_checkbox_selected.png":
                    id = R.drawable.ic_v5_toggle_on;
                    ratio = 0.3f;
                    break;
                case "ic_add_tab.png":
                    id = R.drawable.ic_v5_toggle_off;
                    ratio = 0.3f;
                    break;
                case "ic_hold_move.png":
                    id = R.drawable.ic_v5_drag_setting;
                    ratio = 0.6f;
                    break;
                case "ic_add_shortcut.png":
                    ratio = 0.6f;
                    id = R.drawable.ic_v5_star_setting;
                    break;
                default:
                    id = 0;
                    ratio = 1f;
                    break;
            }
        } catch (Exception ex) {
            id = 0;
        }
        LevelListDrawable d = new LevelListDrawable();
        Drawable empty = getResources().getDrawable(id);
        int w = (int) (ratio * empty.getIntrinsicWidth());
        int h = (int) (ratio * empty.getIntrinsicHeight());
        d.addLevel(0, 0, empty);
        // Html.fromHtml draws an image only if its drawable has bounds, so the wrapper gets the
        // scaled size.
        d.setBounds(0, 0, w, h);
        return d;
    }

    /**
     * Implemented in setupTabList and passed to TabAdapter. The boolean returned by onItemToggled
     * tells the adapter whether the toggle was accepted.
     */
    public interface TabItemListener {
        void onItemMoved(int fromPosition, int toPosition);

        boolean onItemToggled(int position);

        void onShortcutRequested(TabItem item, int position);
    }

    @Override
    public String getScreenName() {
        return "Config tab setting";
    }
}
