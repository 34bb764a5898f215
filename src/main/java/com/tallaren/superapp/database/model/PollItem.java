/*
 * Holds one option of a poll: its id, title, vote count, the numbers of the members who voted for
 * it, and whether the local user has picked it. setJsonObject fills it from the "id", "title",
 * "result" and "voters" keys, and toJSonObject writes those same keys back out.
 * setSelectedAndChangeCount changes the selection flag, the voter list and the count together.
 * getDesc passes the voters and the selection flag to the contact layer to build display text.
 */
package com.tallaren.superapp.database.model;

import com.google.gson.Gson;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.util.Utilities;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PollItem implements Serializable {
	private String itemId;
	private String title;
	/**
	 * Read from "result" and never recounted from memberVoted; only setSelectedAndChangeCount
	 * changes both at once.
	 */
	private int totalVoted = 0;
	private ArrayList<String> memberVoted = new ArrayList<>();
	private boolean isSelected = false;

	public void addMemberVoted(String member) {
		// setMemberVoted can store null, so the list is rebuilt before adding; duplicates are not
		// filtered.
		if (this.memberVoted == null) {
			this.memberVoted = new ArrayList<>();
		}
		this.memberVoted.add(member);
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) return true;
		if (obj == null || getClass() != obj.getClass()) return false;

		PollItem poll = (PollItem) obj;
		// Items are equal by title alone, so two items with different ids but the same title match
		// in list lookups and removals.
		return (Utilities.equals(title, poll.title));
	}

	public String getDesc(ApplicationController applicationController) {
		// The user's own number goes along with the voter list so the contact layer can tell the
		// user apart from the other voters.
		String myNumber = applicationController.getReengAccountBusiness().getJidNumber();
		return applicationController.getContactBusiness().getListNameOfListNumber(getMemberVoted(), myNumber, isSelected());
	}

	public String getItemId() {
		return itemId;
	}

	public ArrayList<String> getMemberVoted() {
		return memberVoted;
	}

	public String getTitle() {
		return title;
	}

	public int getTotalVoted() {
		return totalVoted;
	}

	public boolean isSelected() {
		return isSelected;
	}

	public void setItemId(String itemId) {
		this.itemId = itemId;
	}

	public void setJsonObject(JSONObject jsonObject) throws JSONException {
		// optString and optInt fall back to "" and 0, so missing keys give an empty id or title
		// and a zero count instead of an exception.
		this.itemId = jsonObject.optString("id");
		this.title = jsonObject.optString("title", "");
		this.totalVoted = jsonObject.optInt("result", 0);
		setMemberVoted(parserListMember(jsonObject));
	}

	public void setMemberVoted(ArrayList<String> memberVoted) {
		this.memberVoted = memberVoted;
	}

	private ArrayList<String> parserListMember(JSONObject jsonObject) throws JSONException {
		JSONArray jsonArray = jsonObject.optJSONArray("voters");
		ArrayList<String> list = new ArrayList<>();
		// optJSONArray returns null when "voters" is missing or is not an array, and that yields
		// an empty list.
		if (jsonArray != null && jsonArray.length() > 0) {
			int size = jsonArray.length();
			for (int i = 0; i < size; i++) {
				// Each entry is turned into text, so a numeric voter entry is stored as its
				// decimal string.
				String jsonItem = jsonArray.get(i).toString();
				list.add(jsonItem);
			}
		}
		return list;
	}

	public void setSelected(boolean isSelected) {
		this.isSelected = isSelected;
	}

	/**
	 * With a count of 3, selecting adds myNumber and gives 4; deselecting removes the first equal
	 * entry and gives 2 again.
	 */
	public void setSelectedAndChangeCount(boolean isSelected, String myNumber) {
		this.isSelected = isSelected;
		if (isSelected) {
			memberVoted.add(myNumber);
			totalVoted++;
		} else {
			memberVoted.remove(myNumber);
			totalVoted--;
		}
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setTotalVoted(int totalVoted) {
		this.totalVoted = totalVoted;
	}

	public JSONObject toJSonObject() {
		try {
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("id", itemId);
			jsonObject.put("title", title);
			jsonObject.put("result", totalVoted);
			Gson gson = new Gson();
			// Gson turns the voter list into JSON text, which is stored as a single string value
			// rather than a nested array.
			String listVoted = gson.toJson(memberVoted);
			jsonObject.put("voters", listVoted);
			return jsonObject;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	@Override
	public String toString() {
		StringBuilder s = new StringBuilder();
		s.append("Poll item");
		s.append(",itemId: ");
		s.append(itemId);
		s.append(",title: ");
		s.append(title);
		s.append(",totalVoted: ");
		s.append(totalVoted);
		if (memberVoted != null) {
			s.append(",memberVoted: ");
			s.append(memberVoted.toArray().toString());
		}
		return s.toString();
	}
}
