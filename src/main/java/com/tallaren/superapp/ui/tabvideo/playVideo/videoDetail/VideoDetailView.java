/*
 * Receives the presenter's full row list, with its isLoadMore flag, whenever the list changes.
 */
package com.tallaren.superapp.ui.tabvideo.playVideo.videoDetail;

import com.tallaren.superapp.di.BaseView;
import com.tallaren.superapp.ui.tabvideo.BaseAdapter.ItemObject;

import java.util.ArrayList;

public interface VideoDetailView extends BaseView {

    void updateData(ArrayList<ItemObject> videos, boolean isLoadMore);
}
