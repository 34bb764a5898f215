/*
 * Groups five typed lists, each filled by Gson from its own JSON key: listMdata, listMPS,
 * listFreeTalk, listMCA and listCRBT, holding SCMDataModel, SCVasModel, SCFreetalkModel,
 * SCMCAModel and SCCRBTModel items. The getters return the live lists, so a caller's changes show
 * in this object.
 */
package com.tallaren.superapp.module.selfcare.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class SCPackageUse implements Serializable {

    /**
     * Each list starts empty, so a key missing from the JSON yields an empty list, while an
     * explicit JSON null replaces it with null.
     */
    @SerializedName("listMdata")
    @Expose
    private ArrayList<SCMDataModel> mDataList = new ArrayList<>();

    @SerializedName("listMPS")
    @Expose
    private ArrayList<SCVasModel> vasList = new ArrayList<>();

    @SerializedName("listFreeTalk")
    @Expose
    private ArrayList<SCFreetalkModel> freetalkList = new ArrayList<>();

    @SerializedName("listMCA")
    @Expose
    private ArrayList<SCMCAModel> mcaList = new ArrayList<>();

    @SerializedName("listCRBT")
    @Expose
    private ArrayList<SCCRBTModel> crbtList = new ArrayList<>();

    public ArrayList<SCCRBTModel> getCrbtList() {
        return crbtList;
    }

    public ArrayList<SCFreetalkModel> getFreetalkList() {
        return freetalkList;
    }

    public ArrayList<SCMCAModel> getMcaList() {
        return mcaList;
    }

    public ArrayList<SCVasModel> getVasList() {
        return vasList;
    }

    public ArrayList<SCMDataModel> getmDataList() {
        return mDataList;
    }

    /**
     * Prints only the mData, vas and freetalk lists.
     */
    @Override
    public String toString() {
        return "SCPackageUse{" +
                "mDataList=" + mDataList +
                ", vasList=" + vasList +
                ", freetalkList=" + freetalkList +
                '}';
    }
}
