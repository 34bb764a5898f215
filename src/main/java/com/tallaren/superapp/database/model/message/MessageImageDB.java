/*
 * Serializable record of an uploaded message image: original and new paths, the raw upload
 * response, a text ratio, the upload time and extra data. Only five fields have getters. id and
 * extraData are set only through the full constructor.
 */
package com.tallaren.superapp.database.model.message;

import java.io.Serializable;

public class MessageImageDB implements Serializable {
    private String dataResponse;
    private String pathNew;
    private String pathOri;
    private String ratio;
    private long timeUpload;
    private long id;
    private String extraData;

    /**
     * Argument order differs from field order, with id first and pathOri before pathNew; swapping
     * those two strings still compiles.
     */
    public MessageImageDB(long id, String pathOri, String pathNew, String dataResponse, String ratio, long timeUpload, String extraData) {
        this.id = id;
        this.pathOri = pathOri;
        this.pathNew = pathNew;
        this.dataResponse = dataResponse;
        this.ratio = ratio;
        this.timeUpload = timeUpload;
        this.extraData = extraData;
    }

    public MessageImageDB() {
    }

    public String getDataResponse() {
        return dataResponse;
    }

    public String getPathNew() {
        return pathNew;
    }

    public String getPathOri() {
        return pathOri;
    }

    public String getRatio() {
        return ratio;
    }

    public long getTimeUpload() {
        return timeUpload;
    }
}
