/*
 * Holds one quick-news entry of a feed response: title, thumbnail string and deep link, read
 * through getters only.
 */
package com.tallaren.superapp.database.model.onmedia;

import java.io.Serializable;

public class QuickNewsOnMedia implements Serializable {
    private String deepLink;
    private String thumb;
    private String title;

    public String getDeepLink() {
        return deepLink;
    }

    public String getThumb() {
        return thumb;
    }

    public String getTitle() {
        return title;
    }
}
