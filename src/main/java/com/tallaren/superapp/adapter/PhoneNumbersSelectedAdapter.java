/*
 * Shows the phone numbers picked in ChooseMultiNumberFragment as swipeable rows, each with an
 * avatar, a name and a remove icon. Swiping a row open or tapping its icon asks the fragment to
 * drop the number. If the fragment agrees, delete only marks the item; the actual removal from
 * datas happens on the next getView that binds that item. Numbers that are disabled, or whose JID
 * is in mMemberThread, show no remove icon.
 */
package com.tallaren.superapp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.tallaren.superapp.R;
import com.tallaren.superapp.database.model.PhoneNumber;
import com.tallaren.superapp.fragment.contact.ChooseMultiNumberFragment;
import com.tallaren.superapp.listeners.SimpleSwipeListener;
import com.tallaren.superapp.ui.SwipeLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tallaren.superapp.util.Log;

import java.util.ArrayList;
import java.util.ConcurrentModificationException;

public class PhoneNumbersSelectedAdapter extends BaseSwipeAdapter {
    private static final String TAG = PhoneNumbersSelectedAdapter.class.getSimpleName();
    /**
     * This is the caller's list itself, not a copy, so removals made here also change the caller's
     * list.
     */
    private ArrayList<PhoneNumber> datas;
    private ChooseMultiNumberFragment mFragment;
    /**
     * Holds items marked by delete that are waiting to be removed from datas when getView next
     * binds them.
     */
    private ArrayList<PhoneNumber> deleteableItems;
    /**
     * Holds the JID numbers whose rows hide the remove icon. setMemberThread keeps this field
     * non-null.
     */
    private ArrayList<String> mMemberThread = new ArrayList<>();

    public PhoneNumbersSelectedAdapter(Context context, ChooseMultiNumberFragment fragment,
                                       ArrayList<PhoneNumber> datas) {
        super(context);
        this.datas = datas;
        deleteableItems = new ArrayList<>();
        mFragment = fragment;
    }

    private static class Holder {
        public RoundedImageView avatar;
        public TextView title;
        public ImageView ivRemove;
        public TextView mTvContactName;
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public Object getItem(int position) {
        // A position past the end gives null instead of an exception.
        if (position >= datas.size()) return null;
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getSwipeLayoutResourceId(int position) {
        return R.id.swipe;
    }

    @Override
    public View generateView(int position, ViewGroup parent) {
        return null;
    }

    @Override
    public void fillValues(int position, View view) {

    }

    @Override
    public View getView(final int position, View v, ViewGroup parent) {
        Holder holder;
        final PhoneNumber item = (PhoneNumber) getItem(position);

        if (v == null) {
            v = mInflater.inflate(R.layout.item_phone_numbers_selected, parent, false);
            holder = new Holder();
            holder.avatar = (RoundedImageView) v.findViewById(R.id.item_contact_view_avatar_circle);
            holder.title = (TextView) v.findViewById(R.id.contact_avatar_text);
            holder.mTvContactName = (TextView) v.findViewById(R.id.item_contact_view_name_text);
            holder.ivRemove = (ImageView) v.findViewById(R.id.ivRemove);

            // The swipe and click listeners below are attached only here, when the row view is
            // first inflated.
            SwipeLayout swipeLayout = (SwipeLayout) v.findViewById(getSwipeLayoutResourceId(position));
            if (item.isDisable()) {
                // disable khong swipe dc
                swipeLayout.setSwipeEnabled(false);
                holder.ivRemove.setVisibility(View.GONE);
            }
            // Opening the swipe asks the fragment to remove the number. delete runs only when
            // removePhoneNumberSelected returns true.
            swipeLayout.addSwipeListener(new SimpleSwipeListener() {
                @Override
                public void onOpen(SwipeLayout layout) {
                    try{
                        if(mFragment.removePhoneNumberSelected(position)){
                            delete(position);
                        }
                    } catch (ConcurrentModificationException concurrentEx) {
                        Log.e(TAG, "ConcurrentModificationException", concurrentEx);
                    } catch (Exception e) {
                        Log.e(TAG, "Exception", e);
                    }
                }
            });
            // A double click only tells the fragment. It does not mark the item in
            // deleteableItems.
            swipeLayout.setOnDoubleClickListener((layout, isChecked) -> {
                mFragment.removePhoneNumberSelected(position);
            });
            holder.ivRemove.setOnClickListener(view -> {
                try{
                    if(mFragment.removePhoneNumberSelected(position)){
                        delete(position);
                    }
                } catch (ConcurrentModificationException concurrentEx) {
                    Log.e(TAG, "ConcurrentModificationException", concurrentEx);
                } catch (Exception e) {
                    Log.e(TAG, "Exception", e);
                }
            });
            v.setTag(holder);
        } else {
            holder = (Holder) v.getTag();
        }
        // This runs on every bind because a recycled view may still have its icon hidden from the
        // item it showed before.
        if (item.isDisable() || mMemberThread.contains(item.getJidNumber())) {
            holder.ivRemove.setVisibility(View.GONE);
        } else {
            holder.ivRemove.setVisibility(View.VISIBLE);
        }

        int sizeAvatar = (int) mRes.getDimension(R.dimen.avatar_small_size);
        mApplication.getAvatarBusiness().setPhoneNumberAvatar(holder.avatar, holder.title, item, sizeAvatar);
        holder.mTvContactName.setText(item.getName());

        // The loop in checkIfItemHasBeenMarkedAsDeleted removes from deleteableItems while
        // iterating it, so after a match its next step can throw ConcurrentModificationException.
        // By then the removal and notifyDataSetChanged have already run, and the exception is only
        // logged.
        try {
            checkIfItemHasBeenMarkedAsDeleted(item);
        } catch (ConcurrentModificationException concurrentEx) {
            Log.e(TAG, "ConcurrentModificationException:", concurrentEx);
        } catch (Exception e) {
            Log.e(TAG, "Exception:", e);
        }
        return v;
    }

    /**
     * Compares the bound item with each marked item using equals. A match removes it from both
     * lists and refreshes the list.
     */
    private void checkIfItemHasBeenMarkedAsDeleted(PhoneNumber item) {
        for (PhoneNumber deleteableItem : deleteableItems) {
            deleteItemIfMarkedAsDeletable(item, deleteableItem);
        }
    }

    private void deleteItemIfMarkedAsDeletable(PhoneNumber item, PhoneNumber deleteableItem) {
        if (itemIsDeletable(item, deleteableItem)) {
            datas.remove(item);
            deleteableItems.remove(item);
            notifyDataSetChanged();
        }
    }

    private static boolean itemIsDeletable(PhoneNumber item, PhoneNumber deleteableItem) {
        return item.equals(deleteableItem);
    }

    /**
     * Marks the item at position for removal and refreshes; the row disappears when getView next
     * binds that item. A position outside datas throws IndexOutOfBoundsException.
     */
    public void delete(int position) {
        final PhoneNumber item = datas.get(position);
        deleteableItems.add(item);
        notifyDataSetChanged();
    }

    /**
     * Replaces the list without refreshing. The list view shows the new list only after
     * notifyDataSetChanged.
     */
    public void setDatas(ArrayList<PhoneNumber> datas) {
        this.datas = datas;
    }

    /**
     * A null argument is replaced by an empty list, so contains in getView never runs on null. The
     * rows are not refreshed here.
     */
    public void setMemberThread(ArrayList<String> memberThread) {
        if (memberThread == null) {
            memberThread = new ArrayList<>();
        }
        mMemberThread = memberThread;
    }
}
