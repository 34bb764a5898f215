/*
 * Groups the parts of an account detail: data-info groups, a services list and a package list,
 * both of SCPackage. The fields carry no Gson annotations. Each getter substitutes a new empty
 * list for a null field, so callers can loop without null checks, but anything added to that
 * substitute is not kept.
 */
package com.tallaren.superapp.module.selfcare.model;

import java.util.ArrayList;

public class SCAccountDetail {

    private ArrayList<SCAccountDataInfo> accountDataInfo;
    /**
     * The field, getter and setter all use the spelling sevicesList, so renaming one means
     * renaming all three.
     */
    private ArrayList<SCPackage> sevicesList;
    private ArrayList<SCPackage> packageList ;

    public ArrayList<SCAccountDataInfo> getAccountDataInfo() {
        if (accountDataInfo == null)
            return new ArrayList<>();
        return accountDataInfo;
    }

    public ArrayList<SCPackage> getPackageList() {
        if(packageList == null)
            return new ArrayList<>();
        return packageList;
    }

    public ArrayList<SCPackage> getSevicesList() {
        if (sevicesList == null)
            return new ArrayList<>();
        return sevicesList;
    }

    public void setAccountDataInfo(ArrayList<SCAccountDataInfo> accountDataInfo) {
        this.accountDataInfo = accountDataInfo;
    }

    public void setPackageList(ArrayList<SCPackage> packageList) {
        this.packageList = packageList;
    }

    public void setSevicesList(ArrayList<SCPackage> sevicesList) {
        this.sevicesList = sevicesList;
    }

    @Override
    public String toString() {
        return "SCAccountDetail{" +
                "accountDataInfo=" + accountDataInfo +
                ", sevicesList=" + sevicesList + '}';
    }
}
