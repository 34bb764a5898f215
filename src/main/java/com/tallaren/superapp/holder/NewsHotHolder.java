/*
 * Binds a NewsHotModel into a row showing its title, its category and an image loaded from
 * getImage169. setElement stores the entry, fills the views and sets a click listener on the row's
 * parent view. That listener reports the stored entry to the adapter's interface.
 */
package com.tallaren.superapp.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tallaren.superapp.R;
import com.tallaren.superapp.adapter.NewsHotAdapter;
import com.tallaren.superapp.database.model.onmedia.NewsHotModel;
import com.tallaren.superapp.ui.glide.ImageLoader;

public class NewsHotHolder extends BaseViewHolder {
    private static final String TAG = NearYouHolder.class.getSimpleName();

    private Context mContext;
    private NewsHotAdapter.NewsHotInterface mListener;
    private NewsHotModel mEntry;
    private View parentView;
    private ImageView imvAvatar;
    private TextView tvTitle, tvCategory;

    public NewsHotHolder(View itemView, Context context, NewsHotAdapter.NewsHotInterface listener) {
        super(itemView);
        this.mContext = context;
        mListener = listener;
        // findViewById returns null when the layout has no holder_parent, and setListener checks
        // for that case.
        parentView = itemView.findViewById(R.id.holder_parent);
        imvAvatar = itemView.findViewById(R.id.imvImage);
        tvTitle = itemView.findViewById(R.id.tvTitle);
        tvCategory = itemView.findViewById(R.id.tvCategory);
    }

    private void drawHolderDetail() {
        tvTitle.setText(mEntry.getTitle());
        tvCategory.setText(mEntry.getCategory());
        // The image is loaded into imvAvatar through the app's Glide-based ImageLoader using the
        // holder's context.
        ImageLoader.setImage(mContext, mEntry.getImage169(), imvAvatar);
    }

    @Override
    public void setElement(Object element) {
        mEntry = (NewsHotModel) element;

        drawHolderDetail();
        setListener();
    }

    private void setListener() {
        // With no parent view found, the row gets no click handling.
        if (parentView != null) {
            parentView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // mEntry is read when clicked, so the callback gets the entry bound most
                    // recently.
                    mListener.onClickItem(mEntry);
                }
            });
        }
    }

}
