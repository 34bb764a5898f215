/*
 * Gson-mapped model of a savings-detail response. It holds display strings and numeric long values
 * for call-out, SMS-out and total savings, a date range string, and a list of per-date groups,
 * each of which holds individual detail entries. convert2Statistics copies the summary fields into
 * a SavingStatisticsModel.SavingStatistics so the same figures can be shown by code that works
 * with the statistics type. The list getters replace a null list with an empty ArrayList and keep
 * it, so callers of the getters never receive null.
 */
package com.tallaren.superapp.module.saving.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class SavingDetailModel {
  @SerializedName("callout_saving")
  private String       callOutSaving   = "";
  @SerializedName("callout_saving_int")
  private long         callOutSavingInt= 0;
  @SerializedName("saving_details")
  private List<SavingDetails> listDetails;
  @SerializedName("range_date")
  private String       rangeDate       = "";
  @SerializedName("smsout_saving")
  private String       smsOutSaving    = "";
  @SerializedName("smsout_saving_int")
  private long         smsOutSavingInt = 0;
  @SerializedName("total_saving")
  private String       totalSaving     = "";
  @SerializedName("total_saving_int")
  private long         totalSavingInt  = 0;

  /**
   * A null model yields a SavingStatistics with every field at its default and showWithAnimation
   * false. A non-null model has its three saving pairs and the range date copied, and the
   * animation flag set true. listDetails is not carried over, and the target's dataSaving fields
   * keep their defaults.
   */
  public static SavingStatisticsModel.SavingStatistics convert2Statistics(SavingDetailModel model) {
    SavingStatisticsModel.SavingStatistics statistics = new SavingStatisticsModel.SavingStatistics();
    if (model != null) {
      statistics.setTotalSavingInt(model.getTotalSavingInt());
      statistics.setSmsOutSavingInt(model.getSmsOutSavingInt());
      statistics.setCallOutSavingInt(model.getCallOutSavingInt());
      statistics.setTotalSaving(model.getTotalSaving());
      statistics.setSmsOutSaving(model.getSmsOutSaving());
      statistics.setCallOutSaving(model.getCallOutSaving());
      statistics.setRangeDate(model.getRangeDate());
      statistics.setShowWithAnimation(true);
    }
    return statistics;
  }

  public String getCallOutSaving() {
    return callOutSaving;
  }

  public void setCallOutSaving(String callOutSaving) {
    this.callOutSaving = callOutSaving;
  }

  public long getCallOutSavingInt() {
    return callOutSavingInt;
  }

  public void setCallOutSavingInt(long callOutSavingInt) {
    this.callOutSavingInt = callOutSavingInt;
  }

  /**
   * Returns the stored list itself, so adding to the result changes this model. A null set through
   * setListDetails is swapped for a new empty list on the next call.
   */
  public List<SavingDetails> getListDetails() {
    if (listDetails == null) {
      listDetails = new ArrayList<>();
    }
    return listDetails;
  }

  public void setListDetails(List<SavingDetails> listDetails) {
    this.listDetails = listDetails;
  }

  public String getRangeDate() {
    return rangeDate;
  }

  public void setRangeDate(String rangeDate) {
    this.rangeDate = rangeDate;
  }

  public String getSmsOutSaving() {
    return smsOutSaving;
  }

  public void setSmsOutSaving(String smsOutSaving) {
    this.smsOutSaving = smsOutSaving;
  }

  public long getSmsOutSavingInt() {
    return smsOutSavingInt;
  }

  public void setSmsOutSavingInt(long smsOutSavingInt) {
    this.smsOutSavingInt = smsOutSavingInt;
  }

  public String getTotalSaving() {
    return totalSaving;
  }

  public void setTotalSaving(String totalSaving) {
    this.totalSaving = totalSaving;
  }

  public long getTotalSavingInt() {
    return totalSavingInt;
  }

  public void setTotalSavingInt(long totalSavingInt) {
    this.totalSavingInt = totalSavingInt;
  }

  /**
   * One date group in saving_details, pairing a date string with the entries recorded under it.
   */
  public static class SavingDetails {
    @SerializedName("date")
    private String      date = "";
    @SerializedName("details")
    private List<Details> details;
    /**
     * Has no SerializedName, so Gson uses the field name itself as the JSON key. It is false
     * unless the JSON or setFirst sets it.
     */
    boolean isFirst;

    public boolean isFirst() {
      return isFirst;
    }

    public void setFirst(boolean first) {
      this.isFirst = first;
    }

    public String getDate() {
      return date;
    }

    public void setDate(String date) {
      this.date = date;
    }

    /**
     * Same lazy creation as getListDetails: a missing or null details list becomes an empty
     * ArrayList that is kept and returned on later calls.
     */
    public List<Details> getDetails() {
      if (details == null) {
        details = new ArrayList<>();
      }
      return details;
    }

    public void setDetails(List<Details> details) {
      this.details = details;
    }
  }

  /**
   * One entry inside a date group. Every value is kept as the String received, with no parsing;
   * imageUrl is read from the JSON key "icon".
   */
  public static class Details {
    @SerializedName("price")
    private String price      = "";
    @SerializedName("time_detail")
    private String timeDetail = "";
    @SerializedName("duration")
    private String duration   = "";
    @SerializedName("toUser")
    private String toUser     = "";
    @SerializedName("icon")
    private String imageUrl   = "";

    public String getDuration() {
      return duration;
    }

    public void setDuration(String duration) {
      this.duration = duration;
    }

    public String getImageUrl() {
      return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
      this.imageUrl = imageUrl;
    }

    public String getPrice() {
      return price;
    }

    public void setPrice(String price) {
      this.price = price;
    }

    public String getTimeDetail() {
      return timeDetail;
    }

    public void setTimeDetail(String timeDetail) {
      this.timeDetail = timeDetail;
    }

    public String getToUser() {
      return toUser;
    }

    public void setToUser(String toUser) {
      this.toUser = toUser;
    }
  }
}
