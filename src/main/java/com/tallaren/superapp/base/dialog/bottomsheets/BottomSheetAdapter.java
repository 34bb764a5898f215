/*
 * Shows a list of CategoryModelV2 entries as bottom-sheet rows. Each row gets a BottomSheetHolder
 * that forwards its clicks to the shared listener. An entry that exists maps to view type 77 and
 * gets the sheet row layout. A null or missing entry maps to type 0, which the base adapter
 * handles.
 */
package com.tallaren.superapp.base.dialog.bottomsheets;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.base.adapter.BaseAdapterRecyclerView;
import com.tallaren.superapp.base.holder.BaseHolder;
import com.tallaren.superapp.base.listener.BaseListener;
import com.tallaren.superapp.base.model.CategoryModelV2;
import com.tallaren.superapp.base.utils.Log;

import java.util.List;

public class BottomSheetAdapter extends BaseAdapterRecyclerView {
    List<CategoryModelV2> datas;
    BaseListener.OnClickBottomSheet listener;

    public BottomSheetAdapter(Context context, List<CategoryModelV2> items, String fromClass, BaseListener.OnClickBottomSheet listener) {
        super(context, fromClass);
        datas = items;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        if (datas != null) {
            return datas.size();
        }
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        // For example, with two items, position 5 makes getItem return null, so the view type is
        // 0.
        CategoryModelV2 item = getItem(position);
        if (item == null) {
            return 0;
        } else {
            return 77;
        }
    }

    @Override
    public CategoryModelV2 getItem(int pos) {
        try {
            // A null list throws a NullPointerException here, which the second catch logs before
            // null is returned.
            return datas.get(pos);
        } catch (IndexOutOfBoundsException e) {
            Log.e(TAG, e);
        } catch (Exception e) {
            Log.e(TAG, e);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(BaseHolder holder, int position) {
        // Only sheet holders are bound; holders the base adapter built for type 0 are skipped.
        if (holder instanceof BottomSheetHolder) {
            CategoryModelV2 item = getItem(position);
            ((BottomSheetHolder) holder).bind(item);
        }
    }

    @Override
    public BaseHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 77) {
            View view = LayoutInflater.from(mContext).inflate(AppResources.layout.holder_bottom_sheet, parent, false);
            return new BottomSheetHolder(view, listener);
        }
        // Any type other than 77 is passed to the base adapter.
        return super.onCreateViewHolder(parent, viewType);
    }
}
