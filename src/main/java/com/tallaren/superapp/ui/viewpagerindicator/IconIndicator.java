package com.tallaren.superapp.ui.viewpagerindicator;

/**
 * Icon of one tab of a TabPageIndicator: a drawable resource or an image URL, each with the icon
 * shown while the tab is selected (0 or null: the same icon).
 */
public class IconIndicator {
    private int icon;
    private int iconSelected;
    private String iconUrl;
    private String iconSelectedUrl;

    public IconIndicator(int icon, int iconSelected) {
        this.icon = icon;
        this.iconSelected = iconSelected;
    }

    public IconIndicator(int icon, String iconUrl, int iconSelected) {
        this(icon, iconSelected);
        this.iconUrl = iconUrl;
    }

    public IconIndicator(String iconUrl, String iconSelectedUrl) {
        this.iconUrl = iconUrl;
        this.iconSelectedUrl = iconSelectedUrl;
    }

    int getIcon() {
        return icon;
    }

    int getIconSelected() {
        return iconSelected;
    }

    String getIconUrl() {
        return iconUrl;
    }

    String getIconSelectedUrl() {
        return iconSelectedUrl;
    }
}
