/*
 * Lists ItemContextMenu entries as rows of text next to a radio image whose selected state follows
 * each item's checked flag. On first use getView creates a private RadioButtonHolder. The holder
 * inflates the row layout and stores itself as the view's tag, so later calls can recover it from
 * a recycled view before binding the item's text and checked state.
 */
package com.tallaren.superapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.database.model.ItemContextMenu;
import com.tallaren.superapp.holder.AbsContentHolder;
import com.tallaren.superapp.util.Log;

import java.util.ArrayList;

public class RadioButtonAdapter extends android.widget.BaseAdapter {
    /**
     * Starts empty, so the list shows no rows until setListItem supplies items.
     */
    private ArrayList<ItemContextMenu> mItems = new ArrayList<>();
    private Context mContext;
    private LayoutInflater layoutInflater;

    public RadioButtonAdapter(Context mContext) {
        this.mContext = mContext;
        this.layoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public int getCount() {
        return mItems.size();
    }

    public Object getItem(int position) {
        return mItems.get(position);
    }

    /**
     * Uses the item's action tag as the row id, so click callbacks that receive an id get the
     * action tag rather than the position.
     */
    public long getItemId(int position) {
        return ((ItemContextMenu) getItem(position)).getActionTag();
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        RadioButtonHolder mholderTablet;
        ItemContextMenu mItem = (ItemContextMenu) getItem(position);
        if (convertView == null) {
            mholderTablet = new RadioButtonHolder(mContext);
            mholderTablet.initHolder(parent, convertView, position, layoutInflater);
        } else {
            mholderTablet = (RadioButtonHolder) convertView.getTag();
        }
        mholderTablet.setElemnts(mItem);
        return mholderTablet.getConvertView();
    }

    /**
     * Swaps the list without notifying; the caller must call notifyDataSetChanged for the rows to
     * refresh.
     */
    public void setListItem(ArrayList<ItemContextMenu> items) {
        this.mItems = items;
    }

    private class RadioButtonHolder extends AbsContentHolder {

        private TextView mTvwContent;
        private ImageView mImgRadioButton;

        public RadioButtonHolder(Context context) {
            setContext(context);
        }

        private void setViewHolder(ItemContextMenu radioButtonItem) {
            mTvwContent.setText(radioButtonItem.getText());
            // The checked flag is shown through the image view's selected state, which its
            // drawable can react to.
            mImgRadioButton.setSelected(radioButtonItem.isChecked());
            Log.d("RadioButtonAdapter", "setViewHolder: " + radioButtonItem.isChecked());
        }

        @Override
        public void initHolder(ViewGroup parent, View convertView, int position, LayoutInflater inflater) {
            // Inflated against the parent without attaching, so layout params come from the parent
            // while the list adds the row itself.
            View holder = inflater.inflate(AppResources.layout.holder_radio_button_menu, parent, false);
            mTvwContent = (TextView) holder.findViewById(AppResources.id.item_context_menu_text);
            mImgRadioButton = (ImageView) holder.findViewById(AppResources.id.item_context_menu_icon);
            // Tagging the row with this holder is what lets getView recover it from a recycled
            // convertView.
            holder.setTag(this);
            setConvertView(holder);
        }

        @Override
        public void setElemnts(Object object) {
            setViewHolder((ItemContextMenu) object);
        }
    }
}
