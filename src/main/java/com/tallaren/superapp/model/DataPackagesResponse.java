/*
 * Gson maps a JSON response onto this model. It holds a code, a desc and a label_extend string,
 * plus a result list of titled groups, and each group holds a list of package entries. Gson fills
 * the private fields by reflection through their @SerializedName keys, and the setters let code
 * build or change the same tree by hand. Any key missing from the JSON leaves its String or list
 * field null and its int field 0. The outer class and both nested classes implement Serializable,
 * and so does ArrayList, so the whole response tree can go through Java serialization.
 */
package com.tallaren.superapp.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class DataPackagesResponse implements Serializable {
    @SerializedName("code")
    private String code;
    @SerializedName("desc")
    private String desc;
    @SerializedName("label_extend")
    private String labelExtend;
    @SerializedName("result")
    private ArrayList<ListDataPackages> result;

    public String getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }

    public String getLabelExtend() {
        return labelExtend;
    }

    public ArrayList<ListDataPackages> getResult() {
        return result;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setLabelExtend(String labelExtend) {
        this.labelExtend = labelExtend;
    }

    public void setResult(ArrayList<ListDataPackages> result) {
        this.result = result;
    }

    @Override
    public String toString() {
        return "DataPackagesResponse{" +
                "code='" + code + '\'' +
                ", desc='" + desc + '\'' +
                ", labelExtend='" + labelExtend + '\'' +
                ", result=" + result +
                '}';
    }

    /**
     * One titled group in the result list. It is static, so it needs no enclosing response
     * instance and can be deserialized and serialized on its own.
     */
    public static class ListDataPackages implements Serializable {

        @SerializedName("title")
        private String title;

        /**
         * The JSON key is the singular list_package, while the Java name is plural. Renaming the
         * field is safe because the annotation alone decides the key.
         */
        @SerializedName("list_package")
        private ArrayList<DataPackageInfo> listPackages;

        public ArrayList<DataPackageInfo> getListPackages() {
            return listPackages;
        }

        public String getTitle() {
            return title;
        }

        public void setListPackages(ArrayList<DataPackageInfo> listPackages) {
            this.listPackages = listPackages;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        @Override
        public String toString() {
            return "ListDataPackages{" +
                    "title='" + title + '\'' +
                    ", listPackages=" + listPackages +
                    '}';
        }
    }

    /**
     * One package entry inside a group. Its int fields id and type read 0 when their keys are
     * absent, so they can't be told apart from an explicit 0.
     */
    public static class DataPackageInfo implements Serializable {

        @SerializedName("id")
        private int id;

        @SerializedName("name")
        private String name;

        @SerializedName("type")
        private int type;

        @SerializedName("short_desc")
        private String shortDesc;

        /**
         * This shares the JSON key desc with the outer response, but it is a separate field read
         * at the entry level.
         */
        @SerializedName("desc")
        private String desc;

        @SerializedName("sms_command")
        private String smsCommand;

        @SerializedName("sms_codes")
        private String smsCodes;

        @SerializedName("label_button")
        private String labelButton;

        @SerializedName("url")
        private String url;

        /**
         * Callers never get null here. On the first call with a null desc, the field itself is
         * overwritten with "", so a later toString prints desc='' rather than desc='null'.
         */
        public String getDesc() {
            if (desc == null) {
                desc = "";
            }
            return desc;
        }

        public int getId() {
            return id;
        }

        public String getLabelButton() {
            return labelButton;
        }

        public String getName() {
            return name;
        }

        public String getShortDesc() {
            return shortDesc;
        }

        public String getSmsCodes() {
            return smsCodes;
        }

        public String getSmsCommand() {
            return smsCommand;
        }

        public int getType() {
            return type;
        }

        public String getUrl() {
            return url;
        }


        /**
         * This is true only for type 1 or 2. For example, type 0, the default when the key is
         * missing, gives false, and so does type 3.
         */
        public boolean isClickable() {
            return type == 1 || type == 2;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setLabelButton(String labelButton) {
            this.labelButton = labelButton;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setShortDesc(String shortDesc) {
            this.shortDesc = shortDesc;
        }

        public void setSmsCodes(String smsCodes) {
            this.smsCodes = smsCodes;
        }

        public void setSmsCommand(String smsCommand) {
            this.smsCommand = smsCommand;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        @Override
        public String toString() {
            return "DataPackageInfo{" +
                    "id=" + id +
                    ", name='" + name + '\'' +
                    ", type=" + type +
                    ", shortDesc='" + shortDesc + '\'' +
                    ", desc='" + desc + '\'' +
                    ", smsCommand='" + smsCommand + '\'' +
                    ", smsCodes='" + smsCodes + '\'' +
                    ", labelButton='" + labelButton + '\'' +
                    ", url='" + url + '\'' +
                    '}';
        }
    }
}
