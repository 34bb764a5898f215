/*
 * Gson-mapped model of the savings screen response. It carries optional dialog text, a list of
 * promotions, a SavingStatistics summary and a shortcut string for the total. Type marks the
 * content kind, and SavingDetailModel.convert2Statistics also builds SavingStatistics from detail
 * data. Only the promotion list is created on demand. dialogInfo, savingStatistics, type and
 * totalSavingShortcut have no initial value, so each getter returns null when its key was absent.
 * The toString methods chain: the outer one prints the nested objects through their own toString.
 */
package com.tallaren.superapp.module.saving.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class SavingStatisticsModel {
  @SerializedName("dialog_info")
  private DialogInfo              dialogInfo;
  @SerializedName("promotion")
  private List<Promotion>         promotion;
  /**
   * Has no SerializedName, so Gson reads it from the key "type" and matches enum constants by
   * name, PROMOTION or SAVING, not by their VALUE numbers. It is null if the key is absent or
   * unmatched.
   */
  private Type                    type;
  @SerializedName("saving_statistics")
  private SavingStatistics        savingStatistics;
  @SerializedName("total_saving_shortcut")
  private String                  totalSavingShortcut;

  public DialogInfo getDialogInfo() {
    return dialogInfo;
  }

  public void setDialogInfo(DialogInfo dialogInfo) {
    this.dialogInfo = dialogInfo;
  }

  /**
   * Creates and keeps an empty list when promotion is null, so iteration over the result needs no
   * null check. The returned list is the stored one, so changes to it affect this model.
   */
  public List<Promotion> getPromotion() {
    if (promotion == null) {
      promotion = new ArrayList<>();
    }
    return promotion;
  }

  public void setPromotion(List<Promotion> promotion) {
    this.promotion = promotion;
  }

  public SavingStatistics getSavingStatistics() {
    return savingStatistics;
  }

  public void setSavingStatistics(SavingStatistics savingStatistics) {
    this.savingStatistics = savingStatistics;
  }

  public String getTotalSavingShortcut() {
    return totalSavingShortcut;
  }

  public void setTotalSavingShortcut(String totalSavingShortcut) {
    this.totalSavingShortcut = totalSavingShortcut;
  }

  public Type getType() {
    return type;
  }

  public void setType(Type type) {
    this.type = type;
  }

  @Override
  public String toString() {
    // Nested objects print through their own toString and any null field prints as "null". The
    // promotion list prints as a bracketed, comma-separated list of each Promotion's text.
    return "{" + "dialogInfo=" + dialogInfo +
        ", savingStatistics=" + savingStatistics +
        ", promotion=" + promotion +
        ", totalSavingShortcut=" + totalSavingShortcut +
        ", type=" + type +
        '}';
  }

  /**
   * One promotion item: description text, an icon address read from the key "icon", and a deeplink
   * address with its label. Each defaults to an empty string when its key is missing.
   */
  public static class Promotion {
    @SerializedName("deeplink_url")
    private String deeplinkUrl   = "";
    @SerializedName("deeplink_label")
    private String deeplinkLabel = "";
    @SerializedName("desc")
    private String desc          = "";
    @SerializedName("icon")
    private String imageUrl      = "";

    public String getDeeplinkLabel() {
      return deeplinkLabel;
    }

    public void setDeeplinkLabel(String deeplinkLabel) {
      this.deeplinkLabel = deeplinkLabel;
    }

    public String getDeeplinkUrl() {
      return deeplinkUrl;
    }

    public void setDeeplinkUrl(String deeplinkUrl) {
      this.deeplinkUrl = deeplinkUrl;
    }

    public String getDesc() {
      return desc;
    }

    public void setDesc(String desc) {
      this.desc = desc;
    }

    public String getImageUrl() {
      return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
      this.imageUrl = imageUrl;
    }

    @Override
    public String toString() {
      // Values are wrapped in single quotes, so an empty field shows as '' and stays distinct from
      // a missing object, which prints as null.
      return "{" + "deeplinkUrl='" + deeplinkUrl + '\'' +
          ", deeplinkLabel='" + deeplinkLabel + '\'' +
          ", desc='" + desc + '\'' +
          ", imageUrl='" + imageUrl + '\'' +
          '}';
    }
  }

  /**
   * Texts for a dialog. Each of title, body and label defaults to an empty string when its key is
   * missing from "dialog_info".
   */
  public static class DialogInfo {
    @SerializedName("body")
    private String body  = "";
    @SerializedName("label")
    private String label = "";
    @SerializedName("title")
    private String title = "";

    public String getBody() {
      return body;
    }

    public void setBody(String body) {
      this.body = body;
    }

    public String getLabel() {
      return label;
    }

    public void setLabel(String label) {
      this.label = label;
    }

    public String getTitle() {
      return title;
    }

    public void setTitle(String title) {
      this.title = title;
    }

    @Override
    public String toString() {
      // Prints label, then body, then title. This differs from the field order.
      return "{" + "label='" + label + '\'' +
          ", body='" + body + '\'' +
          ", title='" + title + '\'' +
          '}';
    }
  }

  /**
   * Summary figures, each held both as a display String and as a long value. Instances come from
   * Gson under "saving_statistics" or from SavingDetailModel.convert2Statistics, which sets
   * showWithAnimation to true.
   */
  public static class SavingStatistics {
    @SerializedName("callout_saving")
    private String callOutSaving   = "";
    @SerializedName("smsout_saving")
    private String smsOutSaving    = "";
    @SerializedName("total_saving")
    private String totalSaving     = "";
    @SerializedName("range_date")
    private String rangeDate       = "";
    @SerializedName("total_saving_int")
    private long   totalSavingInt  = 0;
    @SerializedName("smsout_saving_int")
    private long   smsOutSavingInt = 0;
    @SerializedName("callout_saving_int")
    private long   callOutSavingInt      = 0;
    /**
     * dataSaving and dataSavingInt carry no SerializedName, so Gson maps them under their own
     * field names. convert2Statistics leaves both at their defaults.
     */
    private String dataSaving      = "";
    private long   dataSavingInt   = 0;

    /**
     * Also unannotated and false by default. Only convert2Statistics or the setter turns it on in
     * the shown code.
     */
    private boolean showWithAnimation;

    public boolean isShowWithAnimation() {
      return showWithAnimation;
    }

    public void setShowWithAnimation(boolean showWithAnimation) {
      this.showWithAnimation = showWithAnimation;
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

    public String getDataSaving() {
      return dataSaving;
    }

    public void setDataSaving(String dataSaving) {
      this.dataSaving = dataSaving;
    }

    public long getDataSavingInt() {
      return dataSavingInt;
    }

    public void setDataSavingInt(long dataSavingInt) {
      this.dataSavingInt = dataSavingInt;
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

    @Override
    public String toString() {
      // Prints only the four String fields. The long values, the data-saving pair and the
      // animation flag do not appear in log output.
      return "{" + "callOutSaving='" + callOutSaving + '\'' +
          ", smsOutSaving='" + smsOutSaving + '\'' +
          ", totalSaving='" + totalSaving + '\'' +
          ", rangeDate='" + rangeDate + '\'' +
          '}';
    }
  }

  /**
   * Each constant stores a fixed number in VALUE, PROMOTION 1 and SAVING 2, for code that needs an
   * int in place of the enum.
   */
  public enum Type {
    PROMOTION(1),
    SAVING(2);

    public final int VALUE;

    Type(int value) {
      VALUE = value;
    }
  }
}
