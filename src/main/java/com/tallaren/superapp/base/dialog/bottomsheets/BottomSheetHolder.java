/*
 * Renders one bottom-sheet option row as a title and an icon. On a click, it passes the row's
 * current entry to the listener.
 */
package com.tallaren.superapp.base.dialog.bottomsheets;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.base.holder.BaseHolder;
import com.tallaren.superapp.base.listener.BaseListener;
import com.tallaren.superapp.base.model.CategoryModelV2;

public class BottomSheetHolder extends BaseHolder {

    TextView tvTitle;
    ImageView icon;
    CategoryModelV2 item;
    BaseListener.OnClickBottomSheet mListener;

    public BottomSheetHolder(View itemView, BaseListener.OnClickBottomSheet mListener) {
        super(itemView);
        this.mListener = mListener;
        tvTitle = (TextView) itemView.findViewById(AppResources.id.tvTitle);
        icon = (ImageView) itemView.findViewById(AppResources.id.icon);
        // The lambda reads the item field when the click happens, not when the holder is built. A
        // recycled holder therefore reports whatever was bound last, and reports null if the row
        // was never bound.
        itemView.setOnClickListener(v -> {
            if (this.mListener != null) {
                this.mListener.onClickSheet(item);
            }
        });
    }

    public void bind(CategoryModelV2 item) {
        this.item = item;
        // A resource id above zero wins over the plain title. An entry with resTitle 0 shows its
        // getTitle text instead.
        if (item.getResTitle() > 0) {
            tvTitle.setText(item.getResTitle());
        } else {
            tvTitle.setText(item.getTitle());
        }
        // The icon always comes from a resource id; no text fallback exists for it.
        icon.setImageResource(item.getResIcon());
    }
}
