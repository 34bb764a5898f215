/*
 * Screen that shows one of three fragments inside frame_content, chosen by the "TYPE" int extra
 * that start() puts in the Intent. Dependency injection must fill the three provider fields before
 * onCreate reads them. notifyOpenChannel and addChannelManagement let fragments reach the hosted
 * content afterwards.
 */
package com.tallaren.superapp.ui.tabvideo.subscribeChannel;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.model.tab_video.Channel;
import com.tallaren.superapp.ui.tabvideo.BaseActivity;
import com.tallaren.superapp.ui.tabvideo.subscribeChannel.channelManagement.ChannelManagementContact;
import com.tallaren.superapp.ui.tabvideo.subscribeChannel.detail.SubscribeChannelContact;
import com.tallaren.superapp.ui.tabvideo.subscribeChannel.topmoneyupload.TopMoneyUploadContact;

import javax.inject.Inject;

public class SubscribeChannelActivity extends BaseActivity {

    @Inject
    SubscribeChannelContact.SubscribeChannelProvider subscribeChannelProvider;
    @Inject
    ChannelManagementContact.ChannelManagementProvider channelManagementProvider;
    @Inject
    TopMoneyUploadContact.TopMoneyUploadProvider topMoneyUploadProvider;

    /**
     * A null context is ignored, so nothing is started.
     */
    public static void start(Context context, int type) {
        if (context != null) {
            Intent intent = new Intent(context, SubscribeChannelActivity.class);
            intent.putExtra("TYPE", type);
            context.startActivity(intent);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before the provider fields are read below; until then they are still null.
        activityComponent.inject(this);
        setContentView(AppResources.layout.activity_subcribe_channel);

        Window window = getWindow();

        // The system-bar background flag is required for setStatusBarColor to take effect.
        // Together with LAYOUT_FULLSCREEN below, it lets content draw behind a transparent status
        // bar.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);

        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

        // A missing extra reads as 0, which matches none of the branches, so the frame stays
        // empty.
        int type = getIntent().getIntExtra("TYPE", 0);
        // 235 selects the subscription provider, 236 the channel management provider and 237 the
        // top money upload provider. Each branch is skipped when its provider is null.
        if (type == 235) {
            if (subscribeChannelProvider != null) {
                getSupportFragmentManager()
                        .l()
                        .b(AppResources.id.frame_content, subscribeChannelProvider.provideFragment())
                        .j();
            }

        } else if (type == 236) {
            if (channelManagementProvider != null) {
                getSupportFragmentManager()
                        .l()
                        .b(AppResources.id.frame_content, channelManagementProvider.provideFragment())
                        .j();
            }
        } else if (type == 237) {
            if (topMoneyUploadProvider != null) {
                getSupportFragmentManager()
                        .l()
                        .b(AppResources.id.frame_content, topMoneyUploadProvider.provideFragment())
                        .j();
            }
        }

    }

    /**
     * Puts a new channel management fragment into frame_content. Unlike onCreate, this chain also
     * calls g, and it does not check the provider for null.
     */
    public void addChannelManagement() {
        getSupportFragmentManager()
                .l()
                .b(AppResources.id.frame_content, channelManagementProvider.provideFragment())
                .g("")
                .j();
    }

    /**
     * Forwards the channel to the subscription provider, and does nothing when that provider was
     * not injected.
     */
    public void notifyOpenChannel(Channel channel) {
        if (subscribeChannelProvider != null) {
            subscribeChannelProvider.notifyOpenChannel(channel);
        }
    }
}
