/*
 * Describes one entry with an id, name, url and deeplink, and maps its name to a numeric type
 * code. The constructor sets only the four data fields, so the stored type starts at
 * TYPE_DEEPLINK, 0, until setType changes it.
 */
package com.tallaren.superapp.newui.model;

public class MoreDynamicModel {
    private int id;
    private String name;
    private String url;
    private String deeplink;

    public static int TYPE_VIDEO = 1;
    public static int TYPE_MUSIC = 2;
    public static int TYPE_LOYALTY = 3;
    public static int TYPE_SELFCARE = 4;
    public static int TYPE_MOVIE = 5;
    public static int TYPE_CUPID = 6;
    public static int TYPE_LUCKYWHEEL = 7;
    public static int TYPE_DEEPLINK = 0;
    private int type = 0;

    public MoreDynamicModel(int id, String name, String url, String deeplink) {
        this.id = id;
        this.name = name;
        this.url = url;
        this.deeplink = deeplink;
    }

    public String getDeeplink() {
        return deeplink;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * Derives the code from name with case-sensitive equals: "Music" gives TYPE_MUSIC, 2, but
     * "music" or any unlisted name gives TYPE_DEEPLINK, 0. The stored type is returned only when
     * name is null, so setType has no visible effect while a name is set.
     */
    public int getType() {
        if (name != null) {
            if (name.equals("Video")) {
                return TYPE_VIDEO;
            } else if (name.equals("Music")) {
                return TYPE_MUSIC;
            } else if (name.equals("Loyalty")) {
                return TYPE_LOYALTY;
            } else if (name.equals("Selfcare")) {
                return TYPE_SELFCARE;
            } else if (name.equals("Movie")) {
                return TYPE_MOVIE;
            } else if (name.equals("Cupid")) {
                return TYPE_CUPID;
            } else if (name.equals("LuckyWheel")) {
                return TYPE_LUCKYWHEEL;
            }
            return TYPE_DEEPLINK;
        }
        return type;
    }

    public String getUrl() {
        return url;
    }

    public void setDeeplink(String deeplink) {
        this.deeplink = deeplink;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
