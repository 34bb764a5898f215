/*
 * Shows a mixed contact list in a RecyclerView: PhoneNumber entries become contact rows, section
 * headers or dividers, and any other object becomes an officer account row. getItemViewType picks
 * the type from the entry, onCreateViewHolder builds the matching BaseContactHolder and applies
 * the adapter's type, list size, member list and click listener to it, and onBindViewHolder passes
 * the entry to that holder. Those settings are handed over when holders are created, so changing
 * them later does not reach holders that already exist.
 */
package com.tallaren.superapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.database.model.PhoneNumber;
import com.tallaren.superapp.holder.contact.BaseContactHolder;
import com.tallaren.superapp.holder.contact.OfficerAccountViewHolder;
import com.tallaren.superapp.holder.contact.PhoneNumberViewHolder;
import com.tallaren.superapp.holder.contact.SectionViewHolder;
import com.tallaren.superapp.listeners.ClickListener;
import com.tallaren.superapp.ui.recyclerview.RecyclerClickListener;
import com.tallaren.superapp.util.Log;

import java.util.ArrayList;

/**
 * Adapter for the contact list.
 */
public class PhoneNumberAdapter extends RecyclerView.Adapter {
	private static final String TAG = "PhoneNumberAdapter";
	/**
	 * Rows of mixed kinds: PhoneNumber entries, plus any other objects, which are shown as officer
	 * accounts.
	 */
	private ArrayList<Object> mListObjects;
	private ApplicationController mApplication;
    /**
     * Handed by reference to each contact holder, so changes made to this same list are seen by
     * those holders.
     */
    private ArrayList<String> mMemberThread = new ArrayList<>();

	private LayoutInflater mLayoutInflater;
    private int mType;
    private ClickListener.IconListener mCallBack;

	private boolean smallItem;
	private RecyclerClickListener mRecyclerClickListener;

	public PhoneNumberAdapter(ApplicationController application, ArrayList<Object> listObjects,
                              ClickListener.IconListener callback, int type, boolean smallItem) {
		this.mApplication = application;
		// Kept by reference, so later changes to the caller's list show up here and removeItem
		// changes the caller's list.
		this.mListObjects = listObjects;
        this.mCallBack = callback;
        this.mType = type;

		this.mLayoutInflater = (LayoutInflater) mApplication.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public PhoneNumberAdapter(ApplicationController application,  ArrayList<PhoneNumber> listObjects,
	                          ClickListener.IconListener callback, int type) {
		this.mApplication = application;
		// Copies the numbers into a new list of Object, so the adapter can hold rows of other
		// kinds and the caller's list is not touched by setListPhoneNumbers or removeItem.
		this.mListObjects = new ArrayList<>();
		this.mListObjects.addAll(listObjects);
        this.mCallBack = callback;
        this.mType = type;

		this.mLayoutInflater = (LayoutInflater) mApplication.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

	// View types: 0 contact, 1 officer account, 2 section header, 9 divider
	@Override
	public int getItemViewType(int position) {
		Object object = getItem(position);
		if (object instanceof PhoneNumber) {
			PhoneNumber phoneNumber = (PhoneNumber) object;
			// Dividers are checked first, so a -4 section type wins even when a contact id is
			// present. Example: a PhoneNumber with any other section type and a null contact id
			// returns 2, a header row.
			if (phoneNumber.getSectionType() == -4) {
				return 9;
			} else {
				if (phoneNumber.getContactId() == null) {
					return 2;
				}
				return 0;
			}
		} else {
			// Any entry that is not a PhoneNumber is treated as an officer account.
			return 1;
		}
	}

	@Override
	public int getItemCount() {
		if (mListObjects == null) return 0;
		return mListObjects.size();
	}

	public Object getItem(int position) {
		return mListObjects.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Log.d(TAG, "onCreateViewHolder: " + viewType);
        BaseContactHolder baseHolder;
        View view;

		// View types other than 0, 2 and 9 fall through to the officer account holder.
		if (viewType == 0) {
			view = mLayoutInflater.inflate(AppResources.layout.holder_contact_viewer, parent, false);
			baseHolder = new PhoneNumberViewHolder(view, mApplication, mCallBack, smallItem);
			((PhoneNumberViewHolder) baseHolder).setSelectedList(mMemberThread);
        } else if (viewType == 2) {
            view = mLayoutInflater.inflate(AppResources.layout.holder_contact_section, parent, false);
            baseHolder = new SectionViewHolder(view, mApplication,  null);
		} else if (viewType == 9) {
			view = mLayoutInflater.inflate(AppResources.layout.holder_divider, parent, false);
			baseHolder = new DividerHolder(view);
		} else {
			view = mLayoutInflater.inflate(AppResources.layout.holder_officer_viewer, parent, false);
			baseHolder = new OfficerAccountViewHolder(view, mApplication, mCallBack);
		}
		baseHolder.setType(mType);
		// The list size is read only here, when the holder is created, and is not passed again on
		// later binds or removals.
		baseHolder.setSizeList(getItemCount());
        if (mRecyclerClickListener != null) {
			baseHolder.setRecyclerClickListener(mRecyclerClickListener);
        }
        return baseHolder;
	}

	public void removeItem(int position) {
		mListObjects.remove(position);
		notifyItemRemoved(position);
		// Holders receive their position through setViewClick, so rows after the removed one are
		// rebound to pick up their new, lower positions.
		notifyItemRangeChanged(position, getItemCount());
	}

	@Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		Object object = getItem(position);
        BaseContactHolder baseHolder = (BaseContactHolder) holder;
		// Click data is wired only when a listener exists; without one the holder just shows the
		// entry.
		if (mRecyclerClickListener != null){
			baseHolder.setViewClick(position, object);
        }
        baseHolder.setElement(object);
	}

    public void setListObjects(ArrayList<Object> listObjects) {
        this.mListObjects =  listObjects;
    }

	public void setListPhoneNumbers(ArrayList<PhoneNumber> listPhoneNumbers) {
		// Reuses the existing list by clearing it in place, so a list handed in through the first
		// constructor or setListObjects is emptied as well; a null argument leaves the list empty.
		if (mListObjects == null) {
			mListObjects = new ArrayList<>();
		} else {
			mListObjects.clear();
		}
		if (listPhoneNumbers != null)	mListObjects.addAll(listPhoneNumbers);
	}

	public void setMemberThread(ArrayList<String> list) {
		mMemberThread = list == null ? new ArrayList<String>() : list;
    }

    public void setRecyclerClickListener(RecyclerClickListener listener) {
        this.mRecyclerClickListener = listener;
	}

	public void setSmallItem(boolean smallItem) {
		this.smallItem = smallItem;
	}

    public void setType(int type) {
        this.mType = type;
	}
    /**
     * Divider rows carry no data, so this holder binds nothing.
     */
    public static class DividerHolder extends BaseContactHolder {
		DividerHolder(View itemView) {
			super(itemView);
		}

		@Override
		public void setElement(Object element) {
			// Nothing need do.
		}
	}
}
