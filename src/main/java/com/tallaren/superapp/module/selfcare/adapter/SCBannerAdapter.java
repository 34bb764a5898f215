/*
 * Feeds banner pages to a recycling pager: it loads each banner's image into a reused page view
 * and passes page taps to a home-screen listener. In infinite loop mode the pager sees
 * Integer.MAX_VALUE pages, and each page position is folded back onto the banner list with a
 * modulo; otherwise there is one page per banner. Banners, loop mode and listener are set through
 * separate setters, and setInfiniteLoop returns the adapter so calls can be chained.
 */
package com.tallaren.superapp.module.selfcare.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.base.adapter.RecyclingPagerAdapter;
import com.tallaren.superapp.module.selfcare.event.AbsInterface;
import com.tallaren.superapp.module.selfcare.model.SCBanner;
import com.tallaren.superapp.module.selfcare.utils.SCImageLoader;

import java.util.ArrayList;
import java.util.List;

public class SCBannerAdapter extends RecyclingPagerAdapter {
    static final String TAG = "SCBannerAdapter";

    private boolean isInfiniteLoop;
    private LayoutInflater inflater;
    private List<SCBanner> datas = new ArrayList<>();
    private AbsInterface.OnSCHomeListener onItemListener;

    public SCBannerAdapter(Context context) {
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        isInfiniteLoop = false;
    }

    /**
     * For example, with 3 banners page 7 maps to banner 1 in loop mode and stays 7 otherwise.
     */
    private int getPosition(int position) {
        return isInfiniteLoop ? position % datas.size() : position;
    }

    @Override
    public int getCount() {
        return isInfiniteLoop ? Integer.MAX_VALUE : datas.size();
    }

    /**
     * An out-of-range position or a null list yields null instead of an exception, and getView
     * treats that as a page with nothing to bind.
     */
    public SCBanner getItem(int position) {
        try {
            return datas.get(position);
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup container) {
        ViewHolder holder;
        // Views are inflated and their children looked up only once; a recycled view brings its
        // ViewHolder back through the tag.
        if (convertView == null) {
            convertView = inflater.inflate(AppResources.layout.holder_sc_home_banner, container, false);
            holder = new ViewHolder();
            holder.imvThumbnail = (ImageView) convertView.findViewById(AppResources.id.imvImage);
            holder.tvName = (TextView) convertView.findViewById(AppResources.id.tvName);
            holder.iconPlay = (ImageView) convertView.findViewById(AppResources.id.icon_play);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // In infinite loop mode the page position wraps around the banner list
        final SCBanner item = getItem(datas.isEmpty() ? position : getPosition(position));
        if (item != null) {
            // The raw page position, not the folded banner index, is what setBannerImage receives.
            SCImageLoader.setBannerImage(holder.imvThumbnail.getContext(), holder.imvThumbnail, item.getIconUrl(), position);
            // The listener is read at click time, so a listener set after the pages are built
            // still receives taps.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemListener != null)
                        onItemListener.onBannerClick(item);
                }
            });
        }
        return convertView;
    }

    public boolean isInfiniteLoop() {
        return isInfiniteLoop;
    }

    public void setDatas(List<SCBanner> datas) {
        this.datas = datas;
    }

    public SCBannerAdapter setInfiniteLoop(boolean isInfiniteLoop) {
        this.isInfiniteLoop = isInfiniteLoop;
        return this;
    }

    public void setOnClickListener(AbsInterface.OnSCHomeListener onItemListener) {
        this.onItemListener = onItemListener;
    }

    static class ViewHolder {
        public ImageView imvThumbnail;
        public ImageView iconPlay;
        public TextView tvName;
    }
}
