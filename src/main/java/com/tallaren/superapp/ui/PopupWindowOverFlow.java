/*
 * A non-focusable popup window that shows an overflow list of ItemContextMenu rows next to a given
 * anchor view. newInstance inflates the layout, sizes the window from the app's screen width and
 * stores the anchor, list and callback. The list and callback can be replaced until showPopup
 * runs. showPopup builds the adapter from whatever is stored at that moment and opens the window a
 * little later at the anchor's screen height. A row tap closes the popup first and then passes the
 * row's object and action tag to the IconListener. notifyAdapterChange swaps the rows of a popup
 * that is already built.
 */
package com.tallaren.superapp.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.database.model.ItemContextMenu;
import com.tallaren.superapp.listeners.ClickListener;

import java.util.ArrayList;

public class PopupWindowOverFlow extends PopupWindow {
    private Context context;
    private ArrayList<ItemContextMenu> listItem;
    private ClickListener.IconListener clickHandler = null;
    private Drawable bg;
    private View popupView;
    private View mButtonView;
    private MenuAdapter menuAdapter = null;
    private ListView listView;

    /**
     * Fields stay null with this constructor; newInstance is the path that fills them.
     */
    public PopupWindowOverFlow() {
    }

    public PopupWindowOverFlow(View view) {
        super(view);
    }

    public static PopupWindowOverFlow newInstance(Context context, View v, ClickListener.IconListener callback, ArrayList<ItemContextMenu> list) {
        View popupView = LayoutInflater.from(context).inflate(AppResources.layout.popup_overflow_menu, null, false);
        PopupWindowOverFlow popup = new PopupWindowOverFlow(popupView);
        popup.context = context;
        popup.mButtonView = v;
        popup.listItem = list;
        popup.clickHandler = callback;
        // The width is half the screen plus 40 px; for example, a 1080 px wide screen gives 540 +
        // 40 = 580 px.
        int width = ((ApplicationController) context.getApplicationContext()).getWidthPixels() / 2;
        popup.setWidth(width + 40);
        popup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Not focusable, so the window under the popup keeps key input, while an outside touch
        // still closes the popup.
        popup.setFocusable(false);
        popup.setOutsideTouchable(true);
        // A background drawable is set because on older Android releases a PopupWindow without one
        // does not close on outside touches.
        popup.bg = ContextCompat.getDrawable(context, AppResources.color.transparent);
        popup.setBackgroundDrawable(popup.bg);
        return popup;
    }

    @Override
    public void dismiss() {
        // Drops the reference to the background drawable before the normal dismissal.
        bg = null;
        super.dismiss();
    }

    /**
     * Builds a new adapter each time it runs, using the list stored at that moment, so setListItem
     * has to be called before showPopup.
     */
    private View initControl() {
        View view = getContentView();

        menuAdapter = new MenuAdapter(context);
        menuAdapter.setListItem(listItem);
        listView = view.findViewById(AppResources.id.menu_listview);
        listView.setAdapter(menuAdapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
                // Closes before calling the callback, so a callback that opens another popup does
                // not overlap this one.
                dismiss();

                // This placeholder is used only when parent is null; otherwise the tapped row
                // replaces it.
                ItemContextMenu menu = new ItemContextMenu();
                if (parent != null) {
                    menu = (ItemContextMenu) parent.getItemAtPosition(position);
                }
                if (clickHandler != null && menu != null) {
                    clickHandler.onIconClickListener(view, menu.getObj(), menu.getActionTag());
                }
            }
        });

        return view;
    }

    public void setListItem(ArrayList<ItemContextMenu> listItem) {
        this.listItem = listItem;
    }

    public void setCallBack(ClickListener.IconListener callBack) {
        this.clickHandler = callBack;
    }

    public void showPopup() {
        // The content view is set again after initControl has wired the list, and the animation
        // style is chosen before the window is shown.
        popupView = initControl();
        setContentView(popupView);
        setAnimationStyle(AppResources.style.AnimationOverFlow);
        // The window opens 80 ms later; the anchor's screen position is read inside the runnable
        // at that time.
        mButtonView.postDelayed(new Runnable() {
            @Override
            public void run() {
                int[] locations = new int[2];
                mButtonView.getLocationOnScreen(locations);
                // Pinned to the top-right corner with no horizontal offset; the vertical offset is
                // the anchor's top on screen, so the popup starts level with the anchor.
                showAtLocation(mButtonView, Gravity.TOP | Gravity.RIGHT,
                        0, locations[1]
                );
            }
        }, 80);
    }

    /**
     * Shows the items of one list; the list can be swapped through setListItem.
     */
    protected static class MenuAdapter extends BaseAdapter {
        private LayoutInflater layoutInflater;
        private ArrayList<ItemContextMenu> mItems = new ArrayList<ItemContextMenu>();
        private Context mContext;

        public MenuAdapter(Context context) {
            mContext = context;
            layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {

            return mItems.size();
        }

        @Override
        public Object getItem(int position) {
            return mItems.get(position);
        }

        @Override
        public long getItemId(int position) {
            ItemContextMenu menuItem = (ItemContextMenu) getItem(position);
            // Uses the action tag as the row id, or -1 when the slot holds null.
            return menuItem != null ? menuItem.getActionTag() : -1;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ItemContextMenu menuItem = (ItemContextMenu) getItem(position);
            View view;
            // Reuses a recycled row view when the ListView offers one and inflates a new row only
            // when it does not.
            if (convertView == null) {
                view = layoutInflater.inflate(AppResources.layout.item_overflow_menu, parent, false);
            } else {
                view = convertView;
            }

            TextView itemText = view.findViewById(AppResources.id.item_overflow_menu_text);
            ImageView imgIcon = view.findViewById(AppResources.id.item_overflow_menu_icon);

            itemText.setText(menuItem.getText());
            // An image resource of -1 means the item has no icon, so the icon view is hidden.
            if (menuItem.getImageRes() != -1) {
                imgIcon.setVisibility(View.VISIBLE);
                imgIcon.setImageResource(menuItem.getImageRes());
            } else {
                imgIcon.setVisibility(View.GONE);
            }
            // Stores the item on the row view so the view can be traced back to its item.
            view.setTag(menuItem);
            return view;
        }

        public void setListItem(ArrayList<ItemContextMenu> listItem) {
            this.mItems = listItem;
        }
    }

    /**
     * The list is always stored for the next showPopup; the visible rows are refreshed only once
     * an adapter exists.
     */
    public void notifyAdapterChange(ArrayList<ItemContextMenu> data) {
        this.listItem = data;
        if (menuAdapter != null) {
            menuAdapter.setListItem(data);
            menuAdapter.notifyDataSetChanged();
        }
    }
}
