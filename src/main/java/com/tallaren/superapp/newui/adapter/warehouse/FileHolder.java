/*
 * Row holder for a file entry in the warehouse list. It shows the file name, a readable size from
 * FileHelper.formatFileSize and the message date, and reports taps to the WarehouseListener. The
 * views are looked up once in the constructor and refilled on every bindData call.
 */
package com.tallaren.superapp.newui.adapter.warehouse;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.adapter.BaseAdapter;
import com.tallaren.superapp.database.model.ReengMessage;
import com.tallaren.superapp.helper.FileHelper;
import com.tallaren.superapp.listeners.OnSingleClickListener;
import com.tallaren.superapp.newui.interfaces.WarehouseListener;

public class FileHolder extends BaseAdapter.ViewHolder {
    View rootView;
    AppCompatTextView tvTitle;
    AppCompatTextView tvDatetime;
    AppCompatTextView tvContent;
    private final WarehouseListener mListener;

    public FileHolder(View itemView,  WarehouseListener mListener) {
        super(itemView);
        rootView = itemView.findViewById(AppResources.id.root_view);
        tvTitle = itemView.findViewById(AppResources.id.tv_title);
        tvContent = itemView.findViewById(AppResources.id.tv_content);
        tvDatetime = itemView.findViewById(AppResources.id.tv_datetime);
        this.mListener = mListener;
    }

    @Override
    public void bindData(Object item, int position) {
        // The item must be a ReengMessage; any other type makes this cast throw
        // ClassCastException.
        ReengMessage reengMessage = (ReengMessage) item;
        tvTitle.setText(reengMessage.getFileName());
        tvContent.setText(FileHelper.formatFileSize(reengMessage.getSize()));
        tvDatetime.setText(reengMessage.getDate());

        rootView.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // The listener may be null, in which case taps do nothing; the position passed is
                // the one captured at this bind.
                if(mListener!=null){
                    mListener.onClickFile(position,reengMessage);
                }
            }
        });
    }
}
