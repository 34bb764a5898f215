/*
 * Hosts one of three screens chosen by an integer extra: start() launches it with the code, and
 * onCreate() adds the matching factory's fragment into frame_content. Injection must run before
 * the switch, because the factory fields stay null until then and each branch skips its fragment
 * when its factory is missing. Fragments shown here call back into it through onToggleScreen() and
 * showChannelDetail().
 */
package com.lordenix.kakoak.ui.tabvideo.subscribeChannel;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lordenix.kakoak.model.tab_video.Channel;
import com.lordenix.kakoak.ui.tabvideo.BaseActivity;
import com.lordenix.kakoak.ui.tabvideo.subscribeChannel.channelManagement.ChannelManagementContract;
import com.lordenix.kakoak.ui.tabvideo.subscribeChannel.detail.DetailContract;
import com.lordenix.kakoak.ui.tabvideo.subscribeChannel.topmoneyupload.TopMoneyUploadContract;
import com.tallaren.superapp.R;

import javax.inject.Inject;

public class SubscribeChannelActivity extends BaseActivity {
    @Inject
    DetailContract.DetailFactory detailFactory;
    @Inject
    ChannelManagementContract.ChannelManagementFactory channelManagementFactory;
    @Inject
    TopMoneyUploadContract.TopMoneyUploadFactory topMoneyUploadFactory;

    /**
     * Does nothing when context is null; otherwise the type code travels in the "TYPE" extra that
     * onCreate() reads back.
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
        activityComponent.inject(this);
        setContentView(R.layout.activity_subcribe_channel);
        // A missing extra gives 0, which matches none of the branches, so the frame stays empty.
        int type = getIntent().getIntExtra("TYPE", 0);
        // 235: channel detail, 236: channel management, 237: top money upload
        if (type == 235) {
            if (detailFactory != null)
                getSupportFragmentManager().beginTransaction()
                        .add(R.id.frame_content, detailFactory.getFragment())
                        .commitAllowingStateLoss();
        } else if (type == 236) {
            if (channelManagementFactory != null) {
                getSupportFragmentManager().beginTransaction()
                        .add(R.id.frame_content, channelManagementFactory.getFragment())
                        .commitAllowingStateLoss();
            }
        } else if (type == 237) {
            if (topMoneyUploadFactory != null) {
                getSupportFragmentManager().beginTransaction()
                        .add(R.id.frame_content, topMoneyUploadFactory.getFragment())
                        .commitAllowingStateLoss();
            }
        }
    }

    /**
     * Adds the channel management fragment over whatever is in frame_content and records it on the
     * back stack, so pressing back removes it and returns to the screen below.
     */
    public void onToggleScreen() {
        getSupportFragmentManager().beginTransaction()
                .add(R.id.frame_content, channelManagementFactory.getFragment())
                .addToBackStack("")
                .commitAllowingStateLoss();
    }

    /**
     * Hands the chosen channel to the detail factory. ChannelManagementFragment calls this before
     * asking its presenter to open the channel.
     */
    public void showChannelDetail(Channel channel) {
        if (detailFactory != null)
            detailFactory.setChannel(channel);
    }
}
