/*
 * Holds one LivestreamModel read from the unannotated "data" field, exposed read-only.
 */
package com.tallaren.superapp.newui.restful.response;

import com.tallaren.superapp.model.livestream.LivestreamModel;

public class LivestreamDetailResponse extends BaseResponse {

    LivestreamModel data;

    public LivestreamModel getData() {
        return data;
    }

}
