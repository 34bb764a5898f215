/*
 * Describes one service package parsed by Gson: name, fee, policy, priority, short description,
 * promotion and registration flags, short code, service code and type, image, description, group
 * and effect date, each with a getter and setter. Identity rests on vasCode and vasType alone
 * through equals and hashCode. Two parsed instances that differ in name, fee or anything else
 * still count as the same package in a HashSet, as a HashMap key or in List.contains.
 */
package com.tallaren.superapp.module.selfcare.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

public class SCPackage implements Serializable {
    @SerializedName("productName")
    private String name;

    @SerializedName("fee")
    private float fee;

    @SerializedName("policy")
    private String policies;

    /**
     * Priority is stored as parsed, and no ordering happens in this class.
     */
    @SerializedName("priority")
    private int priority;

    @SerializedName("sortDesc")
    private String sortDesc;

    /**
     * promotion arrives as an int rather than a boolean, so callers compare the value from
     * getIsPromotion themselves.
     */
    @SerializedName("promotion")
    private int isPromotion;

    /**
     * Both isRegistered() and setRegistered work on this field.
     */
    @SerializedName("isRegistered")
    private boolean isRegistered;

    @SerializedName("shortCode")
    private int shortCode;

    @SerializedName("vasCode")
    private String vasCode;

    @SerializedName("vasType")
    private int vasType;

    /**
     * getImage and getIconUrl both return this one field, so setImage changes what both report.
     */
    @SerializedName("pathImageShow")
    private String image;

    @SerializedName("description")
    private String description;

    @SerializedName("groupId")
    @Expose
    private String groupId;

    @Expose
    @SerializedName("effect_date")
    private String effectDate;

    public String getDescription() {
        return description;
    }

    public String getEffectDate() {
        return effectDate;
    }

    public float getFee() {
        return fee;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getIconUrl() {
        return image;
    }

    public String getImage() {
        return image;
    }

    public int getIsPromotion() {
        return isPromotion;
    }

    public String getName() {
        return name;
    }

    public String getPolicies() {
        return policies;
    }

    public int getPriority() {
        return priority;
    }

    public int getShortCode() {
        return shortCode;
    }

    public String getSortDesc() {
        return sortDesc;
    }

    public String getVasCode() {
        return vasCode;
    }

    public int getVasType() {
        return vasType;
    }

    public boolean isRegistered() {
        return isRegistered;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setEffectDate(String effectDate) {
        this.effectDate = effectDate;
    }

    public void setFee(float fee) {
        this.fee = fee;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPolicies(String policies) {
        this.policies = policies;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setRegistered(boolean registered) {
        this.isRegistered = registered;
    }

    public void setShortCode(int shortCode) {
        this.shortCode = shortCode;
    }

    public void setSortDesc(String sortDesc) {
        this.sortDesc = sortDesc;
    }

    public void setVasCode(String vasCode) {
        this.vasCode = vasCode;
    }

    public void setVasType(int vasType) {
        this.vasType = vasType;
    }

    /**
     * Shows name, fee, policy, priority, short code, vas code and vas type only.
     */
    @Override
    public String toString() {
        return "SCPackage{" +
                "name='" + name + '\'' +
                ", fee='" + fee + '\'' +
                ", policies='" + policies + '\'' +
                ", priority=" + priority +
                ", short_code='" + shortCode + '\'' +
                ", vas_code='" + vasCode + '\'' +
                ", vas_type=" + vasType +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        // The same reference is equal at once, with no field checks.
        if (this == o) return true;
        // Uses getClass instead of instanceof, so a subclass instance never equals a plain
        // SCPackage, which keeps equals symmetric.
        if (o == null || getClass() != o.getClass()) return false;
        SCPackage p = (SCPackage) o;
        // Equal when both vasType and vasCode match. For example, two packages with vasCode "A"
        // and vasType 1, priced 1.0 and 2.0, are equal.
        return !(vasType != p.vasType || !vasCode.equals(p.vasCode));
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields equals compares, so equal packages get equal hashes. Changing
        // vasCode or vasType after adding the object to a HashSet leaves it filed under its old
        // hash.
        return Objects.hash(vasCode, vasType);
    }
}
