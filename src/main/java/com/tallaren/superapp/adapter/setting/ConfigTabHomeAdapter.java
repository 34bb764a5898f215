/*
 * Binds a list of home-tab settings into a RecyclerView that the user can reorder by dragging and
 * switch on or off. Items whose state is -1 get an invisible placeholder holder, and every other
 * item gets a ConfigTabHomeHolder with a title, a description, a switch, a drag handle and, on API
 * 26 and above, a shortcut star. The adapter keeps the list reference the caller passed in, so
 * moves and removals change the caller's list directly. Each move is reported to the fragment
 * listener, and switch and shortcut taps are handed to that listener, which decides what happens.
 */
package com.tallaren.superapp.adapter.setting;

import android.os.Build;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.fragment.setting.ConfigTabHomeFragment;
import com.tallaren.superapp.helper.LordeNixShortcutManager;
import com.tallaren.superapp.helper.home.TabHomeHelper;
import com.tallaren.superapp.holder.BaseViewHolder;
import com.tallaren.superapp.holder.onmedia.feeds.ItemInvisibleHolder;
import com.tallaren.superapp.model.setting.ConfigTabHomeItem;
import com.tallaren.superapp.ui.recyclerview.drag.ItemTouchHelperAdapter;
import com.tallaren.superapp.ui.recyclerview.drag.ItemTouchHelperViewHolder;
import com.tallaren.superapp.ui.recyclerview.drag.OnStartDragListener;
import com.tallaren.superapp.v5.widget.SwitchButton;

import java.util.Collections;
import java.util.concurrent.CopyOnWriteArrayList;

public class ConfigTabHomeAdapter extends RecyclerView.Adapter implements ItemTouchHelperAdapter {
    /**
     * View types returned by getItemViewType and checked in onCreateViewHolder.
     */
    private static final int TYPE_INVISIBLE = 0;
    private static final int TYPE_VISIBLE = 1;

    /**
     * The constructor replaces this empty default with the caller's list, which may be null;
     * getItemCount then reports 0.
     */
    CopyOnWriteArrayList<ConfigTabHomeItem> listItem = new CopyOnWriteArrayList<>();
    private ApplicationController mApp;
    private final OnStartDragListener mDragStartListener;
    ConfigTabHomeFragment.ConfigTabHomeListener listener;

    public ConfigTabHomeAdapter(CopyOnWriteArrayList<ConfigTabHomeItem> listItem, ApplicationController mApp,
                                OnStartDragListener mDragStartListener, ConfigTabHomeFragment.ConfigTabHomeListener mListener) {
        this.listItem = listItem;
        this.mApp = mApp;
        this.mDragStartListener = mDragStartListener;
        this.listener = mListener;
    }

    @Override
    public int getItemCount() {
        return listItem == null ? 0 : listItem.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A state of -1 selects the invisible holder; any other state, such as 0 or 1, selects the
        // visible row.
        int type = listItem.get(position).getState();

        if (type == -1) {
            return TYPE_INVISIBLE;
        } else {
            return TYPE_VISIBLE;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ((BaseViewHolder) viewHolder).setElement(listItem.get(position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_INVISIBLE) {
            // Invisible items reuse the feed's default layout through ItemInvisibleHolder instead
            // of the config row layout.
            View view = LayoutInflater.from(parent.getContext()).inflate(AppResources.layout.holder_feed_default, parent, false);
            return new ItemInvisibleHolder(view, mApp);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(AppResources.layout.holder_config_tab_home, parent, false);
            return new ConfigTabHomeHolder(view);
        }
    }

    @Override
    public void onItemDismiss(int position) {
        // The item is removed from the list before notifyItemRemoved, so RecyclerView reads the
        // smaller count while it animates the removal.
        listItem.remove(position);
        notifyItemRemoved(position);
    }


    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        // Swapping the two slots and then notifying keeps the list and the views in the same
        // order; the listener gets the same two positions so the fragment can apply the same
        // reorder, and returning true accepts the move.
        Collections.swap(listItem, fromPosition, toPosition);
        notifyItemMoved(fromPosition, toPosition);
        listener.onMoveItem(fromPosition, toPosition);
        return true;
    }

    /**
     * Handle viewholder
     */
    public class ConfigTabHomeHolder extends BaseViewHolder
            implements ItemTouchHelperViewHolder {
        /**
         * The row's views are looked up once in the constructor and reused every time the holder
         * is rebound.
         */
        private AppCompatImageView ivHandler;
        private AppCompatImageView btnAddShortCut;
        private TextView tvTitle, tvDesc;
        private ConfigTabHomeItem item;
        private SwitchButton switchButtonSelect;

        public ConfigTabHomeHolder(View itemView) {
            super(itemView);
            this.ivHandler = (AppCompatImageView) itemView.findViewById(AppResources.id.ivHandler);
            this.switchButtonSelect = (SwitchButton) itemView.findViewById(AppResources.id.ivSelected);
            this.btnAddShortCut = itemView.findViewById(AppResources.id.btnAddShortCut);
            this.tvTitle = (TextView) itemView.findViewById(AppResources.id.tvTitle);
            this.tvDesc = itemView.findViewById(AppResources.id.tvDesc);
        }

        /**
         * Dragging gives no extra visual feedback when a row is picked up or dropped.
         */
        @Override
        public void onItemSelected() {
        }

        @Override
        public void onItemClear() {
        }

        /**
         * A drag starts on ACTION_DOWN on the handle, so the user does not need a long press to
         * move a row.
         */
        private void onMyTouch(MotionEvent event) {
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                mDragStartListener.onStartDrag(this);
            }
        }

        private void setViewSelect(ConfigTabHomeItem item) {
            // Only state 1 shows the switch as on; 0 or any other value shows it off.
            if (item.getState() == 1) {
                switchButtonSelect.setChecked(true);
            } else {
                switchButtonSelect.setChecked(false);
            }
        }

        @Override
        public void setElement( Object obj) {
            item = (ConfigTabHomeItem) obj;
            // Web tabs (tab_wap) show the item's own name and description, while built-in tabs
            // take both texts from TabHomeHelper for their HomeTab.
            if (item.getHomeTab() == TabHomeHelper.HomeTab.tab_wap) {
                tvTitle.setText(item.getName());
                tvDesc.setText(item.getDesc());
            } else {
                tvTitle.setText(TabHomeHelper.getNameTabHome(item.getHomeTab(), mApp));
                tvDesc.setText(TabHomeHelper.getDescTabHome(item.getHomeTab(), mApp));
            }


            setViewSelect(item);
            // Listeners are set again on every bind because holders are reused for other rows; the
            // handle returns false, so the touch is not consumed.
            ivHandler.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    onMyTouch(event);
                    return false;
                }
            });

            // This listener consumes every touch by returning true, so the switch never flips by
            // itself. On ACTION_UP the listener is asked using the current adapter position, and
            // only a true result redraws the switch from the item's state.
            switchButtonSelect.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if(event.getAction() == MotionEvent.ACTION_UP) {
                        if(listener.onChangeStateItem(getAdapterPosition())){
                            setViewSelect(item);
                        }
                    }
                    return true;
                }
            });

            // The shortcut star is shown only from API 26 (Build.VERSION_CODES.O) up; on older
            // versions it is hidden and gets no click listener.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                btnAddShortCut.setVisibility(View.VISIBLE);
                btnAddShortCut.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (listener != null) {
                            listener.addShortcut(item, getAdapterPosition());
                        }
                    }
                });

                // The star is drawn in the primary style when a shortcut for this tab's converted
                // id already exists, and in the settings style when it does not.
                boolean checkAdded = LordeNixShortcutManager.checkShortcutAdded(LordeNixShortcutManager.convertShortcutId(item.getHomeTab()), mApp);
                if (checkAdded) {
                    btnAddShortCut.setImageResource(AppResources.drawable.ic_v5_star_primary);
                } else {
                    btnAddShortCut.setImageResource(AppResources.drawable.ic_v5_star_setting);
                }
            } else {
                btnAddShortCut.setVisibility(View.GONE);
            }
        }

        /**
         * Recomputes only the star icon without a full rebind. It relies on setElement having set
         * item first; otherwise item is still null.
         */
        public void setIconShortcut() {
            boolean checkAdded = LordeNixShortcutManager.checkShortcutAdded(LordeNixShortcutManager.convertShortcutId(item.getHomeTab()), mApp);
            if (checkAdded) {
                btnAddShortCut.setImageResource(AppResources.drawable.ic_v5_star_primary);
            } else {
                btnAddShortCut.setImageResource(AppResources.drawable.ic_v5_star_setting);
            }
        }
    }

}
