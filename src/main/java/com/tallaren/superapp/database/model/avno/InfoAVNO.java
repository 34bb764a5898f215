/*
 * Serializable, mutable aggregate for one AVNO account screen. It holds the avno number and
 * balance text, the int values activeState, topUp and transferMoney, an intro ItemInfo with
 * introPackage text, lists of account-info and gift ItemInfo rows, and lists of active and
 * available PackageAVNO entries. Only the implicit constructor exists, so every list and object
 * field starts null and stays null until its setter runs, and callers iterating the lists must
 * allow for that. Getters return the stored ArrayList itself, not a copy, so changes made through
 * a returned list show up in this object.
 */
package com.tallaren.superapp.database.model.avno;

import java.io.Serializable;
import java.util.ArrayList;

public class InfoAVNO implements Serializable {
    private ArrayList<ItemInfo> accountInfoList;
    /**
     * activeState, topUp and transferMoney are plain ints; the class gives no meaning to
     * particular values and returns whatever was last set.
     */
    private int activeState;
    private String avnoNumber;
    private String balanceAccount;
    private ItemInfo intro;
    private String introPackage;
    private ArrayList<ItemInfo> listGift;
    /**
     * The active and available lists are set independently, and nothing here stops the same
     * PackageAVNO from appearing in both.
     */
    private ArrayList<PackageAVNO> listPackageActive;
    private ArrayList<PackageAVNO> listPackageAvailable;
    private int topUp;
    private int transferMoney;

    public ArrayList<ItemInfo> getAccountInfoList() {
        return accountInfoList;
    }

    public void setAccountInfoList(ArrayList<ItemInfo> accountInfoList) {
        this.accountInfoList = accountInfoList;
    }

    public int getActiveState() {
        return activeState;
    }

    public void setActiveState(int activeState) {
        this.activeState = activeState;
    }

    public String getAvnoNumber() {
        return avnoNumber;
    }

    public void setAvnoNumber(String avnoNumber) {
        this.avnoNumber = avnoNumber;
    }

    public String getBalanceAccount() {
        return balanceAccount;
    }

    public void setBalanceAccount(String balanceAccount) {
        this.balanceAccount = balanceAccount;
    }

    public ItemInfo getIntro() {
        return intro;
    }

    public void setIntro(ItemInfo intro) {
        this.intro = intro;
    }

    public String getIntroPackage() {
        return introPackage;
    }

    public void setIntroPackage(String introPackage) {
        this.introPackage = introPackage;
    }

    public ArrayList<ItemInfo> getListGift() {
        return listGift;
    }

    public void setListGift(ArrayList<ItemInfo> listGift) {
        this.listGift = listGift;
    }

    public ArrayList<PackageAVNO> getListPackageActive() {
        return listPackageActive;
    }

    public void setListPackageActive(ArrayList<PackageAVNO> listPackageActive) {
        this.listPackageActive = listPackageActive;
    }

    public ArrayList<PackageAVNO> getListPackageAvailable() {
        return listPackageAvailable;
    }

    public void setListPackageAvailable(ArrayList<PackageAVNO> listPackageAvailable) {
        this.listPackageAvailable = listPackageAvailable;
    }

    public int getTopUp() {
        return topUp;
    }

    public void setTopUp(int topUp) {
        this.topUp = topUp;
    }

    public int getTransferMoney() {
        return transferMoney;
    }

    public void setTransferMoney(int transferMoney) {
        this.transferMoney = transferMoney;
    }
}
