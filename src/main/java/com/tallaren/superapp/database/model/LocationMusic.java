/*
 * Holds one location entry read by Gson, with the group id from "groupId", the label from "alias"
 * and the order from "iOrder". A selected flag starts false and changes only through setSelected.
 */
package com.tallaren.superapp.database.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LocationMusic implements Serializable {
	private static final String TAG = LocationMusic.class.getSimpleName();
	
	@SerializedName("groupId")
	private int groupId; // id địa điểm;
	@SerializedName("alias")
	private String label; // tên địa điểm
	@SerializedName("iOrder")
	private int order; // thứ tự hiển thị
	private boolean selected = false;
	
	
	public int getGroupId() {
		return groupId;
	}

	public String getLabel() {
		return label;
	}

	public int getOrder() {
		return order;
	}

	public boolean isSelected() {
		return selected;
	}

	public void setGroupId(int groupId) {
		this.groupId = groupId;
	}


	public void setLabel(String label) {
		this.label = label;
	}


	public void setOrder(int order) {
		this.order = order;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}

	/**
	 * Prints label, group id and order after the class name; selected is not included.
	 */
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder(TAG);
		sb.append(" label: ");
		sb.append(label);
		sb.append(" groupId: ");
		sb.append(groupId);
		sb.append(" order: ");
		sb.append(order);
		return sb.toString();
	}
}
