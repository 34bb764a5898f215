/*
 * Binds a list of quick-news items to rows, each with a circular thumbnail and a title, and opens
 * the item's deep link when the row is tapped. The adapter inflates one row layout per holder, and
 * onBindViewHolder hands the item at that position to the holder's setElement. setElement loads
 * the thumbnail, sets the title and installs the click handler. The thumbnail edge length is read
 * once in the constructor and shared by every holder through the outer instance. The list starts
 * empty, so no rows appear until setListQuickNews supplies one.
 */
package com.tallaren.superapp.adapter.onmedia;

import android.app.Service;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.activity.BaseSlidingFragmentActivity;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.business.AvatarBusiness;
import com.tallaren.superapp.database.model.onmedia.QuickNewsOnMedia;
import com.tallaren.superapp.helper.DeepLinkHelper;
import com.tallaren.superapp.helper.images.ImageLoaderManager;
import com.tallaren.superapp.holder.BaseViewHolder;
import de.hdodenhof.circleimageview.CircleImageView;
import com.tallaren.superapp.util.Log;

import java.util.ArrayList;

public class QuickNewsOnMediaAdaper extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final String TAG = QuickNewsOnMediaAdaper.class.getSimpleName();
    private BaseSlidingFragmentActivity mActivity;
    private ApplicationController mApp;
    private ArrayList<QuickNewsOnMedia> listQuickNews = new ArrayList<>();
    private LayoutInflater mLayoutInflater;
    private AvatarBusiness mAvatarBusiness;
    private int sizeThumb;

    public QuickNewsOnMediaAdaper(BaseSlidingFragmentActivity activity) {
        this.mApp = (ApplicationController) activity.getApplication();
        this.mActivity = activity;
        mLayoutInflater = (LayoutInflater) mApp.getSystemService(Service.LAYOUT_INFLATER_SERVICE);
        mAvatarBusiness = mApp.getAvatarBusiness();
        // Pixel size of the square thumbnail, used as both width and height when images are loaded
        // in setElement.
        sizeThumb = mApp.getResources().getDimensionPixelSize(AppResources.dimen.height_item_share_like);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View rowView = mLayoutInflater.inflate(AppResources.layout.item_om_quick_news, parent, false);
        return new ViewQuickNewsHolder(rowView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast in the next line holds because onCreateViewHolder only ever creates
        // ViewQuickNewsHolder instances.
        QuickNewsOnMedia quickNewsOnMedia = listQuickNews.get(position);
        ((ViewQuickNewsHolder) holder).setElement(quickNewsOnMedia);
    }

    @Override
    public int getItemCount() {
        return listQuickNews.size();
    }

    /**
     * Keeps the caller's list by reference, so the count and every bind reflect whatever that list
     * holds at the time.
     */
    public void setListQuickNews(ArrayList<QuickNewsOnMedia> list) {
        this.listQuickNews = list;
    }


    class ViewQuickNewsHolder extends BaseViewHolder {
        private CircleImageView mImgThumb;
        private TextView mTvwTitle;
        private View viewQuickNews;

        public ViewQuickNewsHolder(@NonNull View itemView) {
            super(itemView);
            viewQuickNews = itemView.findViewById(AppResources.id.view_quick_news);
            mTvwTitle = (TextView) itemView.findViewById(AppResources.id.tvw_title_quick_news);
            mImgThumb = (CircleImageView) itemView.findViewById(AppResources.id.img_thumb_quick_news);
        }

        @Override
        public void setElement(Object object) {
            QuickNewsOnMedia quickNewsOnMedia = (QuickNewsOnMedia) object;
            Log.i(TAG, "setElement: " + quickNewsOnMedia.toString());
            // Requests the image at sizeThumb by sizeThumb pixels, which matches the square
            // circular view.
            ImageLoaderManager.getInstance(mActivity).setImageFeeds(mImgThumb, quickNewsOnMedia.getThumb(), sizeThumb, sizeThumb);
            mTvwTitle.setText(quickNewsOnMedia.getTitle());
            // The listener is replaced on every bind, so a recycled row opens the deep link of the
            // item it now shows, not one it showed earlier.
            viewQuickNews.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The link is read at tap time from the item captured when the row was bound.
                    String deepLink = quickNewsOnMedia.getDeepLink();
                    DeepLinkHelper.getInstance().openSchemaLink(mActivity, deepLink);
                }
            });

        }
    }

}
