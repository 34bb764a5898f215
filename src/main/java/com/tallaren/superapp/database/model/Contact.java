/*
 * Represents an address-book contact with an id, a name, a favorite flag, a checked flag and a
 * list of PhoneNumber entries. Identity rests on the phone numbers alone. equals and hashCode
 * treat the list as a set, so order and duplicates do not matter and name and id are ignored,
 * while equalsValues compares name and favorite instead. Most number queries go through
 * getLisNumberAfterSort, which sorts the stored list in place and returns a deduplicated, sorted
 * copy. They then pick the first number whose isReeng is true or join the JID numbers.
 */
package com.tallaren.superapp.database.model;

import com.tallaren.superapp.helper.ComparatorHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

@SuppressWarnings("serial")
public class Contact implements Serializable {
	private static final String TAG = Contact.class.getSimpleName();
	private String contactId = null;
	private String name = null;
	private int favorite = 0;
	private boolean isChecked = false;
	private ArrayList<PhoneNumber> listNumbers = null;
	private String nameUnicode = null;

	/**
	 * Treats the lists as sets and checks that neither has an element the other lacks, so [A, B,
	 * A] and [B, A] compare equal; it relies on PhoneNumber's equals and hashCode.
	 */
	private boolean compareListNumber(ArrayList<PhoneNumber> firstList,
			ArrayList<PhoneNumber> secondList) {
		Set<PhoneNumber> set1, set2;
		set1 = new HashSet<PhoneNumber>(firstList);
		set2 = new HashSet<PhoneNumber>(secondList);
		set1.removeAll(set2);
		if (!set1.isEmpty()) {
			return false;
		}
		set2.removeAll(new HashSet<PhoneNumber>(firstList));
		if (!set2.isEmpty()) {
			return false;
		}
		return true;
	}

	/**
	 * Sums the hash codes of the distinct numbers, which depends on neither order nor duplicates
	 * and so agrees with compareListNumber.
	 */
	private int getHashCodeNumbers(List<PhoneNumber> listNumbers) {
		List<PhoneNumber> list = new ArrayList<PhoneNumber>(
				new HashSet<PhoneNumber>(listNumbers));
		int h = 0;
		for (PhoneNumber number : list) {
			h += number.hashCode();
		}
		return h;
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == null) {
			return false;
		}
		if (Contact.class != obj.getClass()) {
			return false;
		}
		Contact item = (Contact) obj;
		ArrayList<PhoneNumber> listNumberOther = item.getListNumbers();
		ArrayList<PhoneNumber> listNumberThis = this.getListNumbers();
		return compareListNumber(listNumberOther, listNumberThis);
	}

	/**
	 * True only when both names are non-null and equal and the favorite values match; phone
	 * numbers are not compared.
	 */
	public boolean equalsValues(Object obj) {
		if (obj == null) {
			return false;
		}
		if (Contact.class != obj.getClass()) {
			return false;
		}
		Contact item = (Contact) obj;
		String name = item.getName();
		int favorite = item.getFavorite();
		if (this.name != null && name != null && this.name.equals(name)
				&& this.favorite == favorite) {
			return true;
		}
		return false;
	}

	public String getContactId() {
		return contactId;
	}

	public int getFavorite() {
		return favorite;
	}

	/**
	 * A null list, or one with a single element, is returned as is. Otherwise the stored list is
	 * sorted in place, copied into a HashSet to drop duplicates, and sorted again because the set
	 * loses the order. An empty list yields a new empty list.
	 */
	public ArrayList<PhoneNumber> getLisNumberAfterSort() {
		if (listNumbers != null && listNumbers.size() != 1) {
			Collections.sort(listNumbers,
					ComparatorHelper.getComparatorNumberByNumber());
			Set<PhoneNumber> hs = new HashSet<PhoneNumber>(listNumbers);
			ArrayList<PhoneNumber> result = new ArrayList<PhoneNumber>(hs);
			Collections.sort(result,
					ComparatorHelper.getComparatorNumberByNumber());
			return result;
		}
		return listNumbers;
	}

	public ArrayList<PhoneNumber> getListNumbers() {
		return listNumbers;
	}

	/**
	 * Collects the JID number of each distinct number in sorted order; the loop needs listNumbers
	 * to be non-null.
	 */
	public ArrayList<String> getListStringNumbers() {
		ArrayList<String> result = new ArrayList<String>();
		ArrayList<PhoneNumber> listNumbersTmp = getLisNumberAfterSort();
		for (PhoneNumber number : listNumbersTmp) {
			result.add(number.getJidNumber());
		}
		return result;
	}

	public String getName() {
		return name;
	}

	public String getNameUnicode() {
		return nameUnicode;
	}

	public PhoneNumber getPhoneNumberReeng() {
		ArrayList<PhoneNumber> listNumbersTmp = this.getLisNumberAfterSort();
		for (PhoneNumber number : listNumbersTmp) {
			if (number.isReeng()) {
				return number;
			}
		}
		return null;
	}

	public String getStatus() {
		ArrayList<PhoneNumber> listNumbersTmp = this.getLisNumberAfterSort();
		for (PhoneNumber number : listNumbersTmp) {
			if (number.isReeng()) {
				return number.getStatus();
			}
		}
		return null;
	}

	/**
	 * Joins the JID numbers with single spaces and deletes the trailing one, so two numbers A and
	 * B give "A B"; a null or empty list gives an empty string.
	 */
	public String getStringFromListPhone() {
		String result = "";
		ArrayList<PhoneNumber> listNumbersTmp = this.getLisNumberAfterSort();
		if (listNumbersTmp != null && listNumbersTmp.size() > 0) {
			StringBuilder sb = new StringBuilder();
			for (PhoneNumber number : listNumbersTmp) {
				sb.append(number.getJidNumber());
				sb.append(" ");
			}
			sb.deleteCharAt(sb.length() - 1);
			result = sb.toString();
		}
		return result;
	}

	/**
	 * Yields 31 when the list is null, otherwise 31 plus the order-independent number hash.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result
				+ ((listNumbers == null) ? 0 : getHashCodeNumbers(listNumbers));
		return result;
	}

	public boolean isChecked() {
		return isChecked;
	}

	public boolean isReeng() {
		ArrayList<PhoneNumber> listNumbersTmp = this.getLisNumberAfterSort();
		for (PhoneNumber number : listNumbersTmp) {
			if (number.isReeng()) {
				return true;
			}
		}
		return false;
	}

	public void setChecked(boolean isChecked) {
		this.isChecked = isChecked;
	}

	public void setContactID(String contactId) {
		this.contactId = contactId;
	}

	public void setFavorite(int favorite) {
		this.favorite = favorite;
	}

	public void setListNumbers(ArrayList<PhoneNumber> listNumbers) {
		this.listNumbers = listNumbers;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setNameUnicode(String nameUnicode) {
		this.nameUnicode = nameUnicode;
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder(TAG);
		sb.append(" : ");
		sb.append("ContactId: ");
		sb.append(contactId);
		sb.append(",");
		sb.append("Name: ");
		sb.append(name);
		sb.append(",");
		sb.append("Favorite: ");
		sb.append(favorite);
		sb.append(";");
		if (listNumbers != null) {
			sb.append("Number Size: ");
			sb.append(listNumbers.size());
			sb.append(";");
		} else {
			sb.append("Number Size: ");
			sb.append("null");
			sb.append(";");
		}
		return sb.toString();
	}
}
