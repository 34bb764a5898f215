/*
 * Describes the saving statistics response and also serves as one row of the statistics list. Gson
 * fills dialogInfo, savingStatistics, promotion and totalSavingShortcut from JSON. The fragment
 * then builds new instances that copy parts of a response, and sets type to say whether the row
 * shows promotions or the saving summary. Nested classes carry the summary amounts, the promotion
 * entries and the dialog texts.
 */
package com.lordenix.kakoak.module.saving.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class SavingStatisticsModel {
  @SerializedName("dialog_info")
  private DialogInfo dialogInfo;
  private StatisticsType type;
  @SerializedName("saving_statistics")
  private SavingSummary savingStatistics;
  /**
   * May be null after parsing, and getPromotion hides that.
   */
  @SerializedName("promotion")
  private List<PromotionItem> promotion;
  /**
   * Unlike the nested string fields it has no default, so it is null when the key is missing. The
   * fragment checks for null before storing it.
   */
  @SerializedName("total_saving_shortcut")
  private String totalSavingShortcut;

  public DialogInfo getDialogInfo() {
    return dialogInfo;
  }

  public void setDialogInfo(DialogInfo dialogInfo) {
    this.dialogInfo = dialogInfo;
  }

  public StatisticsType getType() {
    return type;
  }

  public void setType(StatisticsType type) {
    this.type = type;
  }

  public SavingSummary getSavingStatistics() {
    return savingStatistics;
  }

  public void setSavingStatistics(SavingSummary savingStatistics) {
    this.savingStatistics = savingStatistics;
  }

  public List<PromotionItem> getPromotion() {
    // Replaces null with a stored empty list, which is why the fragment can call isEmpty directly.
    if (promotion == null) {
      promotion = new ArrayList<>();
    }
    return promotion;
  }

  public void setPromotion(List<PromotionItem> promotion) {
    this.promotion = promotion;
  }

  public String getTotalSavingShortcut() {
    return totalSavingShortcut;
  }

  public void setTotalSavingShortcut(String totalSavingShortcut) {
    this.totalSavingShortcut = totalSavingShortcut;
  }

  @Override
  public String toString() {
    return "{" +
        "dialogInfo=" + dialogInfo +
        ", savingStatistics=" + savingStatistics +
        ", promotion=" + promotion +
        ", totalSavingShortcut=" + totalSavingShortcut +
        ", type=" + type +
        '}';
  }

  /**
   * Row kinds, each with a fixed integer in VALUE: PROMOTION is 1 and SAVING is 2.
   */
  public enum StatisticsType {
    PROMOTION(1), SAVING(2);
    public final int VALUE;

    StatisticsType(int value) {
      this.VALUE = value;
    }
  }

  /**
   * Summary amounts for a date range. It uses the same JSON keys as SavingDetailModel, so
   * convert2Statistics can copy values across field by field.
   */
  public static class SavingSummary {
    @SerializedName("callout_saving")
    private String callOutSaving = "";
    @SerializedName("smsout_saving")
    private String smsOutSaving = "";
    @SerializedName("total_saving")
    private String totalSaving = "";
    @SerializedName("range_date")
    private String rangeDate = "";

    @SerializedName("total_saving_int")
    private long totalSavingInt = 0;
    @SerializedName("smsout_saving_int")
    private long smsOutSavingInt = 0;
    @SerializedName("callout_saving_int")
    private long callOutSavingInt = 0;

    private String note = "";
    private long extraValue = 0;
    /**
     * Set to true both by the fragment and by convert2Statistics.
     */
    private boolean checked;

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

    public boolean isChecked() {
      return checked;
    }

    public void setChecked(boolean checked) {
      this.checked = checked;
    }

    public String getNote() {
      return note;
    }

    public long getExtraValue() {
      return extraValue;
    }

    /**
     * Prints only the four strings and leaves out the numbers, note, extraValue and checked.
     */
    @Override
    public String toString() {
      return "{" +
          "callOutSaving='" + callOutSaving + '\'' +
          ", smsOutSaving='" + smsOutSaving + '\'' +
          ", totalSaving='" + totalSaving + '\'' +
          ", rangeDate='" + rangeDate + '\'' +
          '}';
    }
  }

  /**
   * One promotion entry. All four fields default to empty strings and have only getters.
   */
  public static class PromotionItem {
    @SerializedName("deeplink_url")
    private String deeplinkUrl = "";
    @SerializedName("deeplink_label")
    private String deeplinkLabel = "";
    @SerializedName("desc")
    private String desc = "";
    @SerializedName("icon")
    private String icon = "";

    public String getDeeplinkUrl() {
      return deeplinkUrl;
    }

    public String getDeeplinkLabel() {
      return deeplinkLabel;
    }

    public String getDesc() {
      return desc;
    }

    public String getIcon() {
      return icon;
    }

    @Override
    public String toString() {
      // The icon value is printed under the label imageUrl.
      return "{" +
          "deeplinkUrl='" + deeplinkUrl + '\'' +
          ", deeplinkLabel='" + deeplinkLabel + '\'' +
          ", desc='" + desc + '\'' +
          ", imageUrl='" + icon + '\'' +
          '}';
    }
  }

  public static class DialogInfo {
    /**
     * These fields have no defaults, so each text is null when its key is missing from the JSON.
     */
    @SerializedName("label")
    private String label;
    @SerializedName("body")
    private String body;
    @SerializedName("title")
    private String title;

    public String getLabel() {
      return label;
    }

    public String getBody() {
      return body;
    }

    public String getTitle() {
      return title;
    }

    @Override
    public String toString() {
      return "{" +
          "label='" + label + '\'' +
          ", body='" + body + '\'' +
          ", title='" + title + '\'' +
          '}';
    }
  }
}
