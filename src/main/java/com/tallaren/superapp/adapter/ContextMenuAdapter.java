/*
 * Backs a list-style context menu built from ItemContextMenu entries. getView creates a
 * ContextMenuHolder for a fresh row, or takes the holder stored in a recycled row's tag, and then
 * fills it with the item. setListItem replaces the whole list.
 */
package com.tallaren.superapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.tallaren.superapp.database.model.ItemContextMenu;
import com.tallaren.superapp.holder.ContextMenuHolder;

import java.util.ArrayList;

public class ContextMenuAdapter extends BaseAdapter {
  private LayoutInflater layoutInflater;
  private ArrayList<ItemContextMenu> mItems;
  private Context mContext;

  public ContextMenuAdapter(Context context) {
    mItems = new ArrayList<ItemContextMenu>();
    mContext = context;
    layoutInflater = (LayoutInflater) context.getSystemService(
        Context.LAYOUT_INFLATER_SERVICE);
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
    ItemContextMenu item = (ItemContextMenu) getItem(position);
    // The item's action tag is returned as the row id, so the id passed to a click callback
    // identifies the menu action directly.
    return item.getActionTag();
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    ItemContextMenu item = (ItemContextMenu) getItem(position);
    ContextMenuHolder holder = null;
    // A fresh row is built by initHolder; for a recycled row the cast below relies on its tag
    // already holding a ContextMenuHolder.
    if (convertView == null) {
      holder = new ContextMenuHolder(mContext);
      holder.initHolder(parent, convertView, position, layoutInflater);
    } else {
      holder = (ContextMenuHolder) convertView.getTag();
    }
    holder.setElemnts(item);

    return holder.getConvertView();
  }

  public void setListItem(ArrayList<ItemContextMenu> listItem) {
    // The new items appear after notifyDataSetChanged is called.
    mItems = listItem;
  }

}
