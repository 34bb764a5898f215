/*
 * Holds the JSON object Gson maps to code, desc and lstFile, where lstFile lists FileInfo entries
 * that each carry id, path, capacity, username and created_date; both classes only store values.
 */
package com.tallaren.superapp.module.backup_restore;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class RestoreModel {

    @SerializedName("code")
    @Expose
    String code;

    public String getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }

    public ArrayList<FileInfo> getLstFile() {
        return lstFile;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    /**
     * Stores the given list itself, not a copy, so later changes to it show through getLstFile.
     */
    public void setLstFile(ArrayList<FileInfo> lstFile) {
        this.lstFile = lstFile;
    }

    @SerializedName("desc")
    @Expose
    String desc;

    /**
     * Starts as an empty list, which stays when the key is absent because Gson uses the implicit
     * no-arg constructor; an explicit null in the JSON still replaces it with null.
     */
    @SerializedName("lstFile")
    @Expose
    ArrayList<FileInfo> lstFile = new ArrayList<>();


    /**
     * Static so Gson can create entries without an enclosing RestoreModel.
     */
    public static class FileInfo {

        @SerializedName("id")
        @Expose
        String id;

        public long getCapacity() {
            return capacity;
        }

        public long getCreated_date() {
            return created_date;
        }

        public String getId() {
            return id;
        }

        public String getPath() {
            return path;
        }

        public String getUsername() {
            return username;
        }

        public void setCapacity(long capacity) {
            this.capacity = capacity;
        }

        public void setCreated_date(long created_date) {
            this.created_date = created_date;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setPath(String path) {
            this.path = path;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        @SerializedName("path")
        @Expose
        String path;

        /**
         * Primitive longs: an absent capacity or created_date reads 0.
         */
        @SerializedName("capacity")
        @Expose
        long capacity;

        @SerializedName("username")
        @Expose
        String username;

        @SerializedName("created_date")
        @Expose
        long created_date;

    }

}
