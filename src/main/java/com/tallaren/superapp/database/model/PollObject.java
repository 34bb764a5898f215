/*
 * Holds one poll: its id, title, creator, integer settings, two long timestamps, its option items
 * and a list of selected strings. Apart from the null-safe add methods and toString, the class
 * only stores and returns these values. It does not check that listSelected agrees with the
 * isSelected flag on each item.
 */
package com.tallaren.superapp.database.model;

import java.io.Serializable;
import java.util.ArrayList;

public class PollObject implements Serializable {

	/**
	 * These four codes are declared but not read by this class; setPinStatus accepts any int.
	 */
	public static final int STATUS_UNPIN = 0; //bỏ ghim
	public static final int STATUS_PIN = 1; //ghim trong group
	public static final int STATUS_PUSH_TOP = 2; //ghim về đầu
	public static final int STATUS_CLOSE = 3; //đóng
	private String pollId;
	private String title;
	private String creator;
	private int choice;
	private int pinStatus;
	private int anonymous;
	private int enableAddVote;
	private long expireAt;
	private long createdAt;//time create
	private int close;
	/**
	 * Starts empty, but setListItems can store null, which is why the add methods and toString
	 * check for null.
	 */
	private ArrayList<PollItem> listItems = new ArrayList<>();
	/**
	 * Also starts empty and can be set to null; toString skips it when it is null.
	 */
	private ArrayList<String> listSelected = new ArrayList<>();

	public void addListPollItem(ArrayList<PollItem> listItem) {
		if (this.listItems == null) {
			this.listItems = new ArrayList<>();
		}
		// Appends without removing duplicates; passing a null list makes addAll throw
		// NullPointerException.
		this.listItems.addAll(listItem);
	}

	public void addPollItem(PollItem item) {
		if (this.listItems == null) {
			this.listItems = new ArrayList<>();
		}
		this.listItems.add(item);
	}

	public int getAnonymous() {
		return anonymous;
	}

	public int getChoice() {
		return choice;
	}

	public int getClose() {
		return close;
	}

	public long getCreatedAt() {
		return createdAt;
	}

	public String getCreator() {
		return creator;
	}

	public int getEnableAddVote() {
		return enableAddVote;
	}

	public long getExpireAt() {
		return expireAt;
	}

	public ArrayList<PollItem> getListItems() {
		return listItems;
	}

	public ArrayList<String> getListSelected() {
		return listSelected;
	}

	public int getPinStatus() {
		return pinStatus;
	}

	public String getPollId() {
		return pollId;
	}

	public String getTitle() {
		return title;
	}

	public void setAnonymous(int anonymous) {
		this.anonymous = anonymous;
	}

	public void setChoice(int choice) {
		this.choice = choice;
	}

	public void setClose(int close) {
		this.close = close;
	}

	public void setCreatedAt(long createdAt) {
		this.createdAt = createdAt;
	}

	public void setCreator(String creator) {
		this.creator = creator;
	}

	public void setEnableAddVote(int enableAddVote) {
		this.enableAddVote = enableAddVote;
	}

	public void setExpireAt(long expireAt) {
		this.expireAt = expireAt;
	}

	public void setListItems(ArrayList<PollItem> listItems) {
		this.listItems = listItems;
	}

	public void setListSelected(ArrayList<String> listSelected) {
		this.listSelected = listSelected;
	}

	public void setPinStatus(int pinStatus) {
		this.pinStatus = pinStatus;
	}

	public void setPollId(String pollId) {
		this.pollId = pollId;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	@Override
	public String toString() {
		StringBuilder s = new StringBuilder();
		s.append("Poll Object");
		s.append(",pollId: ");
		s.append(pollId);
		s.append(",title: ");
		s.append(title);
		s.append(",choice: ");
		s.append(choice);
		s.append(",pinstatus: ");
		s.append(pinStatus);

		if (listItems != null) {
			// Each item is followed by a newline, so the dump of a poll with several items spans
			// several lines.
			for (PollItem item : listItems) {
				s.append(",item: ");
				s.append(item.toString());
				s.append("\n");
			}
		}
		if (listSelected != null) {
			s.append(",listSelected: ");
			s.append(listSelected.toArray());
		}
		return s.toString();
	}

}
