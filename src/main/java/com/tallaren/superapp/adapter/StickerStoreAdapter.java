/*
 * Backs a list view of sticker collections, one row per StickerCollection showing its name,
 * sticker count, icon, a new badge and one action button. Rows reuse inflated views through a
 * small holder kept in the view tag. The button's label, colors and click action all follow two
 * flags on the collection: whether it is downloaded and whether it needs an update. Downloads,
 * updates and delete confirmation are handed to the store fragment. The list of new server ids and
 * the collection list are held by reference and can be replaced through the setters.
 */
package com.tallaren.superapp.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.tallaren.superapp.R;
import com.tallaren.superapp.activity.StickerActivity;
import com.tallaren.superapp.database.model.StickerCollection;
import com.tallaren.superapp.fragment.sticker.StickerStoreFragment;
import com.tallaren.superapp.helper.ConfigLocalized;
import com.tallaren.superapp.helper.images.ImageLoaderManager;

import java.util.ArrayList;
import java.util.List;

public class StickerStoreAdapter extends BaseAdapter {

    private List<StickerCollection> mListSticker;
    private LayoutInflater mLayoutInflater;
    private Resources mRes;


    private StickerActivity mActivity;
    private StickerStoreFragment mFragment;

    /**
     * Server ids of collections to flag as new; getView checks it with contains, so Integer
     * equality decides a match.
     */
    private ArrayList<Integer> mNewStickerList;

    public StickerStoreAdapter(StickerActivity activity, List<StickerCollection> stickerCollections, StickerStoreFragment fragment, ArrayList<Integer> newStickerList) {
        this.mActivity = activity;
        this.mListSticker = stickerCollections;
        this.mFragment = fragment;
        this.mNewStickerList = newStickerList;
        this.mRes = activity.getResources();
        mLayoutInflater = (LayoutInflater) mActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public int getCount() {
        return mListSticker.size();
    }

    public StickerCollection getItem(int position) {
        return mListSticker.get(position);
    }

    public long getItemId(int id) {
        // Every row reports id 0, so ids do not tell rows apart.
        return 0;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A fresh view is inflated and its child views are looked up once; later calls reuse the
        // holder stored in the view's tag.
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(R.layout.holder_preview_sticker, null);
            holder = new ViewHolder();
            holder.stickerName = (TextView) convertView.findViewById(R.id.more_sticker_name);
            holder.stickerAmout = (TextView) convertView.findViewById(R.id.more_sticker_amount);
            holder.stickerAvatar = (ImageView) convertView.findViewById(R.id.more_sticker_avatar);
            holder.stickerDownload = (Button) convertView.findViewById(R.id.more_sticker_download_button);
            holder.tvNew = (TextView) convertView.findViewById(R.id.tvNew);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final StickerCollection collection = getItem(position);

        holder.stickerName.setText(collection.getCollectionName());

        String txtAmount = "";
        // Only counts above one use the plural string, so 0 and 1 both get the single form, while
        // 3 gives 3 followed by the plural text.
        if (collection.getNumberSticker() > 1) {
            txtAmount = collection.getNumberSticker() + " " + mRes.getString(R.string.stickers_text);
        } else {
            txtAmount = collection.getNumberSticker() + " " + mRes.getString(R.string.stickers_text_single);
        }
        holder.stickerAmout.setText(txtAmount);

        // The badge shows only when the collection is in the new list and not yet downloaded, so
        // downloading it hides the badge on the next bind.
        if (mNewStickerList.contains(collection.getServerId()) && !collection.isDownloaded()) {
            holder.tvNew.setVisibility(View.VISIBLE);
        } else {
            holder.tvNew.setVisibility(View.GONE);
        }

        setButtonByCollection(collection, holder);

        // The icon address is the API domain constant followed by the collection's icon path.
        String iconUrl = ConfigLocalized.DOMAIN_KAKOAK_API + collection.getCollectionIconPath();
        ImageLoaderManager.getInstance(mActivity).displayStickerNetwork(holder.stickerAvatar, iconUrl);

        // A new listener is set on every bind so the click acts on the collection this row shows
        // now, and its branches match setButtonByCollection so the action fits the label.
        holder.stickerDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //was downloaded
                if (collection.isDownloaded()) {
                    //need update
                    if (collection.isUpdateCollection()) {
                        mFragment.downloadStickerCollection(collection, true);
                    } else {
                        // delete
                        mFragment.showDialogConfirmDelete(collection);
                    }
                    //download
                } else {
                    mFragment.downloadStickerCollection(collection, false);
                }
            }
        });

        return convertView;
    }

    public void setListNewSticker(ArrayList<Integer> stickers) {
        // A null argument becomes an empty list, so contains in getView has a list to check after
        // this call.
        if (stickers == null) {
            this.mNewStickerList = new ArrayList<>();
        } else {
            this.mNewStickerList = stickers;
        }
    }

    public void setListSticker(List<StickerCollection> listPack) {
        // Null becomes an empty list, so getCount returns 0; the caller must still notify the
        // adapter to redraw.
        if (listPack == null) {
            this.mListSticker = new ArrayList<>();
        } else {
            this.mListSticker = listPack;
        }
    }

    /**
     * Sets the button for one of three states: downloaded with an update pending shows update in
     * purple, downloaded without an update shows delete in red, and not downloaded shows free
     * download in purple.
     */
    private void setButtonByCollection(StickerCollection collection, ViewHolder holder) {

        if (collection.isDownloaded()) {
            //update
            if (collection.isUpdateCollection()) {
                holder.stickerDownload.setText(mRes.getString(R.string.update));
                holder.stickerDownload.setBackgroundResource(R.drawable.selector_rec_w_border_purple);
                holder.stickerDownload.setTextColor(ContextCompat.getColor(mActivity, R.color.bg_kakoak));

                //delete
            } else {
                holder.stickerDownload.setText(mRes.getString(R.string.delete));
                holder.stickerDownload.setBackgroundResource(R.drawable.selector_rec_w_border_red);
                holder.stickerDownload.setTextColor(ContextCompat.getColor(mActivity, R.color.bg_button_red));
            }
        } else {
            //download
            holder.stickerDownload.setBackgroundResource(R.drawable.selector_rec_w_border_purple);
            holder.stickerDownload.setText(mRes.getString(R.string.free_download));
            holder.stickerDownload.setTextColor(ContextCompat.getColor(mActivity, R.color.bg_kakoak));
        }

    }

    /**
     * Row views found once at inflation and kept in the view tag for reuse.
     */
    public static class ViewHolder {
        public TextView stickerName;
        public TextView stickerAmout;
        public ImageView stickerAvatar;
        public Button stickerDownload;
        public TextView tvNew;
    }

}
