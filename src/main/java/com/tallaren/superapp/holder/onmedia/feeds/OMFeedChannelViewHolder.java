/*
 * Binds a channel feed item. After setBaseElements, the feed's channel is converted to a Channel,
 * which drives the title, follower count, avatar, cover and a subscription button. A click on the
 * content area opens channel info through the holder listener. The subscription layout reports
 * either an app-open request, which launches the channel's Android package, or a subscribe. For a
 * subscribe, an anonymous account gets the login dialog; otherwise the count is refreshed, the
 * follow state is copied back onto the feed's channel and the listener is notified.
 */
package com.tallaren.superapp.holder.onmedia.feeds;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tallaren.superapp.R;
import com.tallaren.superapp.activity.BaseSlidingFragmentActivity;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.base.utils.ImageBusiness;
import com.tallaren.superapp.business.ReengAccountBusiness;
import com.tallaren.superapp.database.model.onmedia.FeedModelOnMedia;
import com.tallaren.superapp.model.tab_video.Channel;
import com.tallaren.superapp.ui.view.tab_video.SubscribeChannelLayout;
import com.tallaren.superapp.util.Utilities;

public class OMFeedChannelViewHolder extends OMFeedBaseViewHolder {
	private TextView tvTitle, tvNumFollow;
	private SubscribeChannelLayout btnChannelSubscription;
	private ImageView ivCover, ivAvatar;
	private View viewContent;
	private BaseSlidingFragmentActivity activity;

	public OMFeedChannelViewHolder(View convertView, ApplicationController app, BaseSlidingFragmentActivity activity) {
		super(convertView, app);
		this.activity = activity;
		tvTitle = convertView.findViewById(R.id.tv_title);
		tvNumFollow = convertView.findViewById(R.id.tv_number_follow);
		ivCover = convertView.findViewById(R.id.iv_cover);
		ivAvatar = convertView.findViewById(R.id.iv_avatar);
		viewContent = convertView.findViewById(R.id.feed_content);
		btnChannelSubscription = convertView.findViewById(R.id.button_channel_subscription);
	}

	@Override
	public void setElement(Object obj) {
		setBaseElements(obj);
		// feedModel is inherited from the base holder. A null conversion result skips every update
		// below, so the views keep what the previous binding set.
		Channel channel = Channel.convertFromChannelOnMedia(feedModel.getFeedContent().getChannel());
		if (channel != null) {
			tvTitle.setText(channel.getName());
			updateUiSubscription(channel);
			ImageBusiness.setAvatarChannelOnFeed(ivAvatar, channel.getUrlImage());
			ImageBusiness.setCoverChannelOnFeed(ivCover, channel.getUrlImageCover());
			// The content area may be missing from the layout; the click listener is then not
			// attached.
			if (viewContent != null)
				viewContent.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						if (getOnMediaHolderListener() != null)
							getOnMediaHolderListener().openChannelInfo(feedModel);
					}
				});
            btnChannelSubscription.setChannel(channel);
			btnChannelSubscription.setSubscribeChannelListener(new SubscribeChannelLayout.SubscribeChannelListener() {

                @Override
                public void onOpenApp(Channel channel, boolean isVideo) {
                    Utilities.openApp(activity, channel.getPackageAndroid());
                }

                @Override
                public void onSub(Channel channel) {
                    ReengAccountBusiness reengAccountBusiness = ApplicationController.self().getReengAccountBusiness();
                    // An anonymous session only shows the login dialog: no UI change, no copy into
                    // the model and no listener call.
                    if (reengAccountBusiness.isAnonymousLogin()) activity.showDialogLogin();
                    else {
                        updateUiSubscription(channel);
                        if (feedModel != null && feedModel.getFeedContent() != null && feedModel.getFeedContent().getChannel() != null) {
                            // Copying the new count and flag into the feed's channel keeps them
                            // when the row is rebound from the same model.
                            feedModel.getFeedContent().getChannel().setNumFollow(channel.getNumFollow());
                            feedModel.getFeedContent().getChannel().setFollow(channel.isFollow());
                        }
                        if (getOnMediaHolderListener() != null)
                            getOnMediaHolderListener().onSubscribeChannel(feedModel, channel);
                    }
                }
            });
		}
	}

	private void updateUiSubscription(Channel channel1) {
		if (channel1 != null) {
			// A count of zero or less hides the label but keeps its space, and clears its text for
			// reuse.
			if (channel1.getNumFollow() <= 0) {
				tvNumFollow.setVisibility(View.INVISIBLE);
				tvNumFollow.setText("");
			} else {
				tvNumFollow.setVisibility(View.VISIBLE);
				// The count is shortened by Utilities.shortenLongNumber and placed into the
				// people_subscription format string.
				String numberStr = String.format(activity.getString(R.string.people_subscription),
						Utilities.shortenLongNumber(channel1.getNumFollow()));
				tvNumFollow.setText(numberStr);
			}
		}
	}
}
