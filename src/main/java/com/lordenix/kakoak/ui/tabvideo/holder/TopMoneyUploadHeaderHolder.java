/*
 * Shows the first three channels of a ranking as a podium header, with avatar, name and score in
 * each slot. bindItems keeps only list entries whose content is a TopMoneyUploadHolder.TopItem and
 * puts the first at the center, the second on the left and the third on the right. refreshAvatars
 * reuses the stored items to reload only the images, and a tap on a slot saves that channel and
 * reports it to the ChannelClickListener.
 */
package com.lordenix.kakoak.ui.tabvideo.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lordenix.kakoak.common.utils.image.ImageRequest;
import com.lordenix.kakoak.database.repository.ChannelRepository;
import com.lordenix.kakoak.model.tab_video.Channel;
import com.lordenix.kakoak.ui.imageview.CircleImageView;
import com.lordenix.kakoak.ui.tabvideo.BaseMultiTypeAdapter;
import com.lordenix.kakoak.util.ListUtils;
import com.tallaren.superapp.R;

import java.util.ArrayList;
import java.util.List;

public class TopMoneyUploadHeaderHolder extends BaseMultiTypeAdapter.BaseChannelHolder {
    @BindView(R.id.avatar_left)
    CircleImageView ivAvatarLeft;
    @BindView(R.id.tv_name_left)
    TextView tvNameLeft;
    @BindView(R.id.tv_score_left)
    TextView tvScoreLeft;
    @BindView(R.id.layout_left)
    View viewLeft;

    @BindView(R.id.avatar_center)
    CircleImageView ivAvatarCenter;
    @BindView(R.id.tv_name_center)
    TextView tvNameCenter;
    @BindView(R.id.tv_score_center)
    TextView tvScoreCenter;
    @BindView(R.id.layout_center)
    View viewCenter;

    @BindView(R.id.avatar_right)
    CircleImageView ivAvatarRight;
    @BindView(R.id.tv_name_right)
    TextView tvNameRight;
    @BindView(R.id.tv_score_right)
    TextView tvScoreRight;
    @BindView(R.id.layout_right)
    View viewRight;

    private TopMoneyUploadHolder.ChannelClickListener listener;
    /**
     * Static and separate from ChannelNormalHolder's flag; it applies to every header holder from
     * their next image load.
     */
    private static boolean placeholderMode;
    /**
     * Items from the last bindItems call, in list order; refreshAvatars reads it.
     */
    private ArrayList<TopMoneyUploadHolder.TopItem> topItems;

    public TopMoneyUploadHeaderHolder(LayoutInflater inflater, ViewGroup parent, TopMoneyUploadHolder.ChannelClickListener listener) {
        super(inflater.inflate(R.layout.holder_top_money_upload_header, parent, false));
        ButterKnife.bind(this, itemView);
        this.listener = listener;
        topItems = new ArrayList<>();
    }

    public static void clearPlaceholderMode() {
        placeholderMode = false;
    }

    public static void enablePlaceholderMode() {
        placeholderMode = true;
    }

    // In placeholder mode only loadable requests are started, others show the placeholder resource
    private void loadImage(ImageRequest imageLoader, ImageView imageView) {
        if (imageLoader != null && imageView != null) {
            if (placeholderMode) {
                if (imageLoader.isLoadable()) {
                    imageLoader.into(imageView);
                } else {
                    imageView.setImageResource(imageLoader.getPlaceholder());
                }
            } else {
                imageLoader.into(imageView);
            }
        }
    }

    /**
     * Uses the same index-to-slot mapping as bindItems (0 center, 1 left, 2 right) and touches
     * only images, so names, scores and click listeners stay as bound.
     */
    public void refreshAvatars() {
        for (int i = 0; i < topItems.size(); i++) {
            TopMoneyUploadHolder.TopItem topItem = topItems.get(i);
            if (i == 0) {
                loadImage(topItem.getImageRequest(), ivAvatarCenter);
            } else if (i == 1) {
                loadImage(topItem.getImageRequest(), ivAvatarLeft);
            } else if (i == 2) {
                loadImage(topItem.getImageRequest(), ivAvatarRight);
            }
        }
    }

    public void bindItems(List<BaseMultiTypeAdapter.ListItem> list) {
        // Cleared first so refreshAvatars never sees items from an earlier binding.
        topItems.clear();
        if (ListUtils.isNotEmpty(list)) {
            for (int i = 0; i < list.size(); i++) {
                BaseMultiTypeAdapter.ListItem listItem = list.get(i);
                // Null entries and other content types are skipped without leaving a gap, so with
                // [TopItem A, null, TopItem B] A goes to the center and B to the left.
                if (listItem != null && listItem.getContent() instanceof TopMoneyUploadHolder.TopItem) {
                    TopMoneyUploadHolder.TopItem topItem = (TopMoneyUploadHolder.TopItem) listItem.getContent();
                    topItems.add(topItem);
                }
            }
        }

        // Items after the third are ignored; slots with no item are not touched, so they keep
        // whatever an earlier bind put there.
        for (int i = 0; i < topItems.size(); i++) {
            TopMoneyUploadHolder.TopItem topItem = topItems.get(i);
            if(i == 0) {
                bindTopItem(topItem, viewCenter, ivAvatarCenter, tvNameCenter, tvScoreCenter);
            } else if(i == 1) {
                bindTopItem(topItem, viewLeft, ivAvatarLeft, tvNameLeft, tvScoreLeft);
            } else if(i == 2){
                bindTopItem(topItem, viewRight, ivAvatarRight, tvNameRight, tvScoreRight);
            }
        }
    }

    private void bindTopItem(TopMoneyUploadHolder.TopItem topItem, View layout, ImageView ivAvatar, TextView tvName, TextView tvMoney) {
        // A null item or channel leaves the slot unchanged, including its click listener.
        if (topItem != null) {
            Channel channel = topItem.getChannel();
            if (channel != null) {
                if (tvName != null) {
                    tvName.setText(channel.getName());
                }
                if (tvMoney != null) {
                    tvMoney.setText(topItem.getTextTotalPoint());
                }
                loadImage(topItem.getImageRequest(), ivAvatar);
                if(layout != null){
                    // Each bind gives the slot a new listener that replaces the previous one and
                    // holds this channel.
                    layout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The repository update and the callback both run only when a listener
                            // was given.
                            if (listener != null) {
                                ChannelRepository.getInstance().update(channel);
                                listener.onChannelClick(channel);
                            }
                        }
                    });
                }
            }
        }
    }
}
