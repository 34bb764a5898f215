/*
 * Row holder for a shared link in the warehouse list. bindData parses link metadata stored as JSON
 * in the message's file path into a FeedContent and uses it for the title, URL line, site,
 * description and cover image. When the JSON is absent or unparsable, or has no title, it falls
 * back to the raw message content. A row tap reports the link through onClickLink. Taps on the
 * description or its expand button go to onClickMore with the parsed content, which may be null.
 */
package com.tallaren.superapp.newui.adapter.warehouse;

import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.adapter.BaseAdapter;
import com.tallaren.superapp.database.model.ReengMessage;
import com.tallaren.superapp.database.model.onmedia.FeedContent;
import com.tallaren.superapp.newui.interfaces.WarehouseListener;
import com.tallaren.superapp.newui.utils.GsonUtils;
import com.tallaren.superapp.util.Utilities;

public class LinkHolder extends BaseAdapter.ViewHolder {
    View rootView;
    AppCompatTextView tvTitle;
    AppCompatImageView ivCover;
    AppCompatTextView tvContent;
    AppCompatTextView tvDomain;
    AppCompatTextView tvDesc;

    View btnExpand;
    private final WarehouseListener mListener;

    public LinkHolder(View itemView,  WarehouseListener mListener) {
        super(itemView);
        rootView = itemView.findViewById(AppResources.id.root_view);
        tvTitle = itemView.findViewById(AppResources.id.tv_title);
        ivCover = itemView.findViewById(AppResources.id.iv_cover);
        tvContent = itemView.findViewById(AppResources.id.tv_content);
        tvDomain = itemView.findViewById(AppResources.id.tv_domain);
        tvDesc = itemView.findViewById(AppResources.id.tv_desc);
        btnExpand = itemView.findViewById(AppResources.id.btn_expand);

        this.mListener = mListener;
    }

    @Override
    public void bindData(Object item, int position) {
        ReengMessage reengMessage = (ReengMessage) item;
        // The message content holds the link text itself; it feeds the fallback domain and title
        // and is what a row tap reports.
        String filePath = reengMessage.getContent();

        String domain = Utilities.getDomain(filePath);

        FeedContent content = null;
        // A parse failure is only logged, leaving content null so the fallback branch below runs.
        if (!TextUtils.isEmpty(reengMessage.getFilePath())) {
            try {
                content = GsonUtils.fromJson(reengMessage.getFilePath(), FeedContent.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        String titleLink = "";
        String descLink = "";
        String description = "";
        String imageUrl = "";
        if(content != null){
            titleLink = content.getItemName();
            descLink = content.getUrl();
            // Once metadata is parsed, its site replaces the domain derived from the raw content,
            // even when the site is empty.
            domain = content.getSite();
            description = content.getDescription();

            imageUrl= content.getImageUrl();
        } else {
            titleLink = filePath;
        }

        // Covers parsed metadata with an empty item name; for example JSON with a url and site but
        // no name still shows the raw content as the title.
        if(TextUtils.isEmpty(titleLink)){
            titleLink = filePath;
        }
        tvTitle.setText(titleLink);
        tvDomain.setText(domain);
        if(TextUtils.isEmpty(descLink)){
            tvContent.setVisibility(View.GONE);
        } else {
            tvContent.setVisibility(View.VISIBLE);
            tvContent.setText(descLink);
        }


        // The expand button appears only with a description, so an empty description hides both it
        // and the description text.
        if(TextUtils.isEmpty(description)){
            tvDesc.setVisibility(View.GONE);
            btnExpand.setVisibility(View.GONE);
        } else {
            tvDesc.setVisibility(View.VISIBLE);
            btnExpand.setVisibility(View.VISIBLE);
            tvDesc.setText(description);
        }

        Glide.with(ivCover.getContext())
                .load(imageUrl)
                .apply(new RequestOptions().placeholder(AppResources.drawable.df_avatar_media))
                .into(ivCover);

        rootView.setOnClickListener(v -> {
            if(mListener!=null){
                mListener.onClickLink(position,filePath);
            }
        });

        // content is reassigned above, so it is not effectively final; these copies let the
        // lambdas capture it.
        FeedContent finalContent1 = content;
        btnExpand.setOnClickListener(v -> {
            if(mListener!=null){
                mListener.onClickMore(position, finalContent1, reengMessage);
            }
        });
        FeedContent finalContent2 = content;
        tvDesc.setOnClickListener(v -> {
            if(mListener!=null){
                mListener.onClickMore(position, finalContent2, reengMessage);
            }
        });
    }
}
