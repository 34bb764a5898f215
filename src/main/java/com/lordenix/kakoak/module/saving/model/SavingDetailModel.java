/*
 * Holds one date range's savings as Gson maps them from JSON, both as display strings and as long
 * numbers, plus a list of days that each carry individual saving items. String fields default to
 * empty and numbers to zero, so missing keys leave those values instead of null. The list getters
 * create an empty list on demand. convert2Statistics copies the range totals into a
 * SavingStatisticsModel.SavingSummary, the type the statistics screen works with.
 */
package com.lordenix.kakoak.module.saving.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Saving totals for a date range together with the per-day saving details.
 */

public class SavingDetailModel {
  /**
   * Text forms of the amounts, kept alongside the numeric *_int fields below. Nothing in this
   * class keeps the two forms in agreement.
   */
  @SerializedName("total_saving") private String totalSaving = "";
  @SerializedName("callout_saving") private String callOutSaving = "";
  @SerializedName("smsout_saving") private String smsOutSaving = "";
  @SerializedName("range_date") private String rangeDate = "";

  @SerializedName("total_saving_int") private long totalSavingInt = 0;
  @SerializedName("smsout_saving_int") private long smsOutSavingInt = 0;
  @SerializedName("callout_saving_int") private long callOutSavingInt = 0;

  /**
   * Null when the JSON has no saving_details key, so read it through getListDetails.
   */
  @SerializedName("saving_details") private List<DailySavingDetail> listDetails;

  public long getTotalSavingInt() {
    return totalSavingInt;
  }

  public void setTotalSavingInt(long totalSavingInt) {
    this.totalSavingInt = totalSavingInt;
  }

  public long getSmsOutSavingInt() {
    return smsOutSavingInt;
  }

  public void setSmsOutSavingInt(long smsOutSavingInt) {
    this.smsOutSavingInt = smsOutSavingInt;
  }

  public long getCallOutSavingInt() {
    return callOutSavingInt;
  }

  public void setCallOutSavingInt(long callOutSavingInt) {
    this.callOutSavingInt = callOutSavingInt;
  }

  public List<DailySavingDetail> getListDetails() {
    // Creates and stores an empty list on first access, so callers can iterate without a null
    // check and items added to the returned list are kept.
    if (listDetails == null) {
      listDetails = new ArrayList<>();
    }
    return listDetails;
  }

  public void setListDetails(List<DailySavingDetail> listDetails) {
    this.listDetails = listDetails;
  }

  public String getCallOutSaving() {
    return callOutSaving;
  }

  public void setCallOutSaving(String callOutSaving) {
    this.callOutSaving = callOutSaving;
  }

  public String getSmsOutSaving() {
    return smsOutSaving;
  }

  public void setSmsOutSaving(String smsOutSaving) {
    this.smsOutSaving = smsOutSaving;
  }

  public String getTotalSaving() {
    return totalSaving;
  }

  public void setTotalSaving(String totalSaving) {
    this.totalSaving = totalSaving;
  }

  public String getRangeDate() {
    return rangeDate;
  }

  public void setRangeDate(String rangeDate) {
    this.rangeDate = rangeDate;
  }

  /**
   * Returns a new summary in every case. With a null src it holds only defaults: empty strings,
   * zeros and checked set to false. Otherwise it copies the three numbers, the three amount
   * strings and the range date, and sets checked to true. The per-day details are not carried
   * over.
   */
  public static SavingStatisticsModel.SavingSummary convert2Statistics(SavingDetailModel src) {
    SavingStatisticsModel.SavingSummary target = new SavingStatisticsModel.SavingSummary();
    if (src != null) {
      target.setTotalSavingInt(src.getTotalSavingInt());
      target.setSmsOutSavingInt(src.getSmsOutSavingInt());
      target.setCallOutSavingInt(src.getCallOutSavingInt());

      target.setTotalSaving(src.getTotalSaving());
      target.setSmsOutSaving(src.getSmsOutSaving());
      target.setCallOutSaving(src.getCallOutSaving());
      target.setRangeDate(src.getRangeDate());

      target.setChecked(true);
    }
    return target;
  }

  public static class DailySavingDetail {
    @SerializedName("date") private String date = "";
    @SerializedName("details") private List<SavingDetailItem> details;
    boolean checked;

    public List<SavingDetailItem> getDetails() {
      // Follows the same lazy empty-list rule as getListDetails.
      if (details == null) {
        details = new ArrayList<>();
      }
      return details;
    }

    public String getDate() {
      return date;
    }

    public boolean isChecked() {
      return checked;
    }

    public void setChecked(boolean checked) {
      this.checked = checked;
    }
  }

  /**
   * One saving entry within a day. Every field defaults to an empty string and has only a getter,
   * so values come only from Gson.
   */
  public static class SavingDetailItem {
    @SerializedName("price") private String price = "";
    @SerializedName("time_detail") private String timeDetail = "";
    @SerializedName("duration") private String duration = "";
    @SerializedName("toUser") private String toUser = "";
    @SerializedName("icon") private String icon = "";

    public String getPrice() {
      return price;
    }

    public String getTimeDetail() {
      return timeDetail;
    }

    public String getDuration() {
      return duration;
    }

    public String getIcon() {
      return icon;
    }

    public String getToUser() {
      return toUser;
    }
  }
}
