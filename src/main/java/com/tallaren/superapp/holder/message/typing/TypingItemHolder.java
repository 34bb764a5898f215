/*
 * Binds one TypingItem to a row of the typing suggestion list. The title string resource is
 * resolved through the application's resources and rendered as HTML, and the icon resource is set
 * directly. A click on the whole row hands the bound item back to the adapter's listener.
 */
package com.tallaren.superapp.holder.message.typing;

import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.adapter.message.TypingMessageAdapter;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.database.model.message.TypingItem;
import com.tallaren.superapp.helper.TextHelper;
import com.tallaren.superapp.holder.BaseViewHolder;

public class TypingItemHolder extends BaseViewHolder {

    private TextView mTvwTitle;
    private ImageView mImgIcon;
    /**
     * The last bound item. The click listener reads this field when the tap happens, so a recycled
     * row reports the item it currently shows.
     */
    private TypingItem mEntry;
    private TypingMessageAdapter.TypingMessageListener mListener;
    private Resources mRes;

    public TypingItemHolder(ApplicationController application, View view,
                            TypingMessageAdapter.TypingMessageListener listener) {
        super(view);
        mListener = listener;
        mRes = application.getResources();

        mTvwTitle = (TextView) view.findViewById(AppResources.id.holder_typing_item_title);
        mImgIcon = (ImageView) view.findViewById(AppResources.id.holder_typing_item_icon);
    }

    @Override
    public void setElement(Object object) {
        try {
            // If object is null, the first getter call throws NullPointerException and the catch
            // below swallows it, so the row keeps its previous text, icon and click listener.
            mEntry = (TypingItem) object;
            mTvwTitle.setText(TextHelper.fromHtml(mRes.getString(mEntry.getTitleRes())));
            mImgIcon.setImageResource(mEntry.getIconRes());
            getItemView().setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    mListener.onItemTypeClick(mEntry);
                }
            });
        } catch (NullPointerException ex) {
            // case nothing
        }
    }
}
