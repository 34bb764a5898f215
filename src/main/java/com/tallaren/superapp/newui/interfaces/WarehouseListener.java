/*
 * Four click callbacks for list items, each given the item position: image, file, link URL, and a
 * more action that also receives FeedContent with its ReengMessage.
 */
package com.tallaren.superapp.newui.interfaces;

import com.tallaren.superapp.database.model.ReengMessage;
import com.tallaren.superapp.database.model.onmedia.FeedContent;

public interface WarehouseListener {
    void onClickImage(int position, ReengMessage data);
    void onClickFile(int position, ReengMessage data);
    void onClickLink(int position, String url);
    void onClickMore(int position, FeedContent data, ReengMessage reengMessage);
}
