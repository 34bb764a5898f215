/*
 * Feeds a RecyclerView with StrangerMusic items in two row kinds. Items whose type value is 2
 * become StrangerAroundHolder rows, and all others become StrangerMusicHolder rows. The view type
 * from getItemViewType drives both holder creation and the cast used when binding, so the two must
 * stay in step. Fonts and the avatar group size are computed once in the constructor and passed to
 * each music holder. The interaction listener goes to holders of both kinds.
 */
package com.tallaren.superapp.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.tallaren.superapp.R;
import com.tallaren.superapp.database.model.StrangerMusic;
import com.tallaren.superapp.helper.LayoutHelper;
import com.tallaren.superapp.holder.StrangerAroundHolder;
import com.tallaren.superapp.holder.StrangerMusicHolder;
import com.tallaren.superapp.listeners.StrangerMusicInteractionListener;
import com.tallaren.superapp.util.Log;

import java.util.ArrayList;

public class StrangerMusicAdapter extends RecyclerView.Adapter {

    private ArrayList<StrangerMusic> mStrangerMusics;
    private StrangerMusicInteractionListener mListener;
    private LayoutInflater inflater;
    private Context mContext;
    private Typeface typefaceRegular, typefaceMedium;

    private int sizeAvatar;

    private int sizeViewGroupAvatar;

    private int holderHeight;

    private int headphoneWidth;

    private int starMargin;

    private int fraHeight;

    private int fraWidth;

    private int starHeight;

    private int contentMargin;

    public StrangerMusicAdapter(Context context, ArrayList<StrangerMusic> strangerMusics, StrangerMusicInteractionListener listener) {
        mContext = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mStrangerMusics = strangerMusics;
        mListener = listener;
        typefaceRegular = ResourcesCompat.getFont(context, R.font.sf_ui_text_regular);
        typefaceMedium = ResourcesCompat.getFont(context, R.font.sf_ui_text_medium);
        caculateWidthAvartarStranger();
    }

    /**
     * Picks the avatar group size as the smaller of two values: the space left in a row, and twice
     * the avatar dimension minus one spacing. For example, width 1080, spacing 24 and padding 32
     * give 1080 - 72 - 64 = 944, while an avatar dimension of 200 gives 400 - 24 = 376, so 376 is
     * used.
     */
    private void caculateWidthAvartarStranger() {
        int widthDisplay = mContext.getResources().getDisplayMetrics().widthPixels;
        int fraSpacingHorizontal = (int) mContext.getResources().getDimension(R.dimen.v5_spacing_normal);
        int paddingNest = (int) mContext.getResources().getDimension(R.dimen.v5_margin_normal);

        int sizeHolder = widthDisplay - fraSpacingHorizontal * 3 - paddingNest * 2;

        int sizeAvartar = (int) mContext.getResources().getDimension(R.dimen.v5_avatar_stranger_music) * 2 - fraSpacingHorizontal;

        if (sizeAvartar > sizeHolder) {
            sizeViewGroupAvatar = sizeHolder;
        } else {
            sizeViewGroupAvatar = sizeAvartar;
        }

    }

    public Object getItem(int position) {
        return mStrangerMusics.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        if (mStrangerMusics == null) {
            return 0;
        }
        return mStrangerMusics.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (((StrangerMusic) getItem(position)).getTypeObj() == 2) {
            return 2;// stranger around
        } else {
            return 1;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // The view type is recomputed from the item, so the cast matches the holder made for this
        // type in onCreateViewHolder.
        if (getItemViewType(position) == 2) {
            ((StrangerAroundHolder) holder).setElement(getItem(position));
        } else {
            ((StrangerMusicHolder) holder).setElement(getItem(position));
        }

    }

    /**
     * Derives sizes from the stranger music row height with integer math, in the order written. A
     * height of 80 gives margin 10, headphone width 80 + 160 / 10 = 96, star height 16, frame
     * height 85, frame width 160 and star margin 15.
     */
    public void initLayoutParams() {
        holderHeight = LayoutHelper.getHeightLayoutStrangerMusic(mContext.getResources());
        contentMargin = holderHeight / 8;
        headphoneWidth = holderHeight + 16 * contentMargin / 10;
        starHeight = holderHeight / 5;
        fraHeight = holderHeight + contentMargin / 2;
        fraWidth = holderHeight * 2;
        starMargin = contentMargin * 3 / 2;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        Log.e("Debug", "viewtype : " + viewType);

        if (viewType == 2) {
            View convertView = inflater.inflate(R.layout.item_stranger_around_v5, parent, false);
            return new StrangerAroundHolder(convertView, mContext, mListener);
        } else {
            View convertView = inflater.inflate(R.layout.item_stranger_music_v5, parent, false);
            return new StrangerMusicHolder(convertView, mContext, mListener, typefaceRegular, typefaceMedium, sizeViewGroupAvatar);
        }

    }

    public void setStrangerStrangers(ArrayList<StrangerMusic> strangerMusics) {
        // Only the reference is replaced; the caller must notify the adapter to redraw.
        this.mStrangerMusics = strangerMusics;
    }
}
