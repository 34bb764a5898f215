/*
 * Holds a list of LiveStreamChatMessage entries; the field has no annotation, so it binds to a
 * JSON key named "data".
 */
package com.tallaren.superapp.newui.restful.response;

import com.tallaren.superapp.module.livestream.model.LiveStreamChatMessage;

import java.util.ArrayList;

public class ListChatMessageVODResponse extends BaseResponse {


    private ArrayList<LiveStreamChatMessage> data;

    public ArrayList<LiveStreamChatMessage> getData() {
        return data;
    }

    public void setData(ArrayList<LiveStreamChatMessage> data) {
        this.data = data;
    }
}
