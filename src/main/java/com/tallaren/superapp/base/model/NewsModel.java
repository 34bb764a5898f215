/*
 * Serializable news item with title, images, links, counters and flags. Fields are read through
 * getters and written through setters, but several have only one of the two. getLike and isLike
 * both return the same like field.
 */
package com.tallaren.superapp.base.model;

import java.io.Serializable;
import java.util.List;

public class NewsModel implements Serializable {
    /**
     * List of NewsDetailModel parts; only setBody is declared, so this class never reads it back.
     */
    private List<NewsDetailModel> body;
    private String category;
    /**
     * cid, pid and type have setters but no getters here, so nothing in this class reads them
     * back.
     */
    private int cid;
    private int comment;
    private String datePub;
    private int iD;
    private String image;
    private String image169;
    /**
     * False for a new instance until setLike or deserialization changes it.
     */
    private boolean like;
    private String mediaUrl;
    private int pid;
    private String shapo;
    private String sourceName;
    /**
     * Held as an int, so it fits seconds rather than milliseconds; if it is passed to
     * DateTimeUtils.calculateTime, a value below 10^11 is multiplied by 1000 there, e.g.
     * 1700000000 becomes 1700000000000 ms.
     */
    private int timeStamp;
    private String title;
    private int type;
    private String url;

    public void setBody(List<NewsDetailModel> body) {
        this.body = body;
    }

    public String getCategory() {
        return category;
    }

    public void setCid(int cid) {
        this.cid = cid;
    }

    public int getComment() {
        return comment;
    }

    public String getDatePub() {
        return datePub;
    }

    public int getID() {
        return iD;
    }

    public void setID(int iD) {
        this.iD = iD;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getImage169() {
        return image169;
    }

    public void setImage169(String image169) {
        this.image169 = image169;
    }

    public boolean getLike() {
        return like;
    }

    public boolean isLike() {
        return like;
    }

    public void setLike(boolean like) {
        this.like = like;
    }

    public String getMediaUrl() {
        return mediaUrl;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public String getShapo() {
        return shapo;
    }

    public void setShapo(String shapo) {
        this.shapo = shapo;
    }

    public String getSourceName() {
        return sourceName;
    }

    public int getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(int timeStamp) {
        this.timeStamp = timeStamp;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
