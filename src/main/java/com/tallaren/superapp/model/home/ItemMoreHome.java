/*
 * A plain in-memory menu item, with no Gson annotations. The constructor sets the function code,
 * title, resource id and image URL. function, imgUrl and resId have no setters, so they stay fixed
 * after construction. deepLink and funcName start as "" and change only through their setters.
 */
package com.tallaren.superapp.model.home;

public class ItemMoreHome {
    private int function;
    private String title;
    private String imgUrl;
    /**
     * It starts as "" rather than null, so getDeepLink gives "" until a setter stores something
     * else.
     */
    private String deepLink = "";
    private int resId;
    private String funcName = "";

    public ItemMoreHome(int function, String title, int resId, String imgUrl) {
        this.function = function;
        this.title = title;
        this.resId = resId;
        this.imgUrl = imgUrl;
    }


    public String getDeepLink() {
        return deepLink;
    }

    public String getFuncName() {
        return funcName;
    }

    public int getFunction() {
        return function;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public int getResId() {
        return resId;
    }

    public String getTitle() {
        return title;
    }

    public void setDeepLink(String deepLink) {
        this.deepLink = deepLink;
    }

    public void setFuncName(String funcName) {
        this.funcName = funcName;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * function, resId and funcName are left out of the printed form.
     */
    @Override
    public String toString() {
        return "ItemMoreHome{" +
                "title='" + title + '\'' +
                ", imgUrl='" + imgUrl + '\'' +
                ", deepLink='" + deepLink + '\'' +
                '}';
    }
}
