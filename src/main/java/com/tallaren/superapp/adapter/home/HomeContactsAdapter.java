/*
 * Shows a mixed contacts list of PhoneNumber entries, official and social accounts, suggested
 * users, dividers and other items, choosing a row type for each object with instanceof checks.
 * getItemViewType maps each item to a type code, and onCreateViewHolder inflates the matching
 * layout and holder, passing the shared ContactsHolderCallBack and the display flags.
 * onBindViewHolder then hands the item to the holder's setElement. The flags and the listener are
 * read only when holders are created, so their setters must run before rows are first created to
 * have any effect.
 */
package com.tallaren.superapp.adapter.home;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.tallaren.superapp.R;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.database.model.OfficerAccountWrapper;
import com.tallaren.superapp.database.model.PhoneNumber;
import com.tallaren.superapp.database.model.LordeNixFriendAccountWrapper;
import com.tallaren.superapp.database.model.UserInfo;
import com.tallaren.superapp.database.model.contact.SocialFriendInfo;
import com.tallaren.superapp.holder.BaseViewHolder;
import com.tallaren.superapp.holder.DividerHolder;
import com.tallaren.superapp.holder.contact.GroupViewHolder;
import com.tallaren.superapp.holder.contact.OfficialViewWrapperHolder;
import com.tallaren.superapp.holder.contact.PhoneViewHolder;
import com.tallaren.superapp.holder.contact.SectionViewHolder;
import com.tallaren.superapp.holder.contact.SocialViewHolder;
import com.tallaren.superapp.holder.onmedia.feeds.ItemInvisibleHolder;
import com.tallaren.superapp.listeners.ContactsHolderCallBack;
import com.tallaren.superapp.model.Divider;

import java.util.ArrayList;

public class HomeContactsAdapter extends RecyclerView.Adapter {
    private static final String TAG = HomeContactsAdapter.class.getSimpleName();

    /**
     * Type codes returned by getItemViewType and dispatched in onCreateViewHolder; TYPE_EMPTY
     * covers a null item.
     */
    private final static int TYPE_NUMBER = 0;
    private final static int TYPE_SECTION = 1;
    private final static int TYPE_OFFICIAL = 2;
    private final static int TYPE_SOCIAL = 3;
    private final static int TYPE_GROUP = 4;
    private final static int TYPE_SUGGEST = 5;
    private final static int TYPE_DIVIDER = 6;
    private final static int TYPE_EMPTY = -1;

    private ArrayList<Object> listData;
    private final LayoutInflater inflater;
    private final ApplicationController mApplication;
    /**
     * Passed unchanged to each SocialViewHolder for both social and suggested rows.
     */
    private int typeSocial;
    private ContactsHolderCallBack mListener;
    /**
     * These display options are read only in onCreateViewHolder, so changing them does not affect
     * holders that already exist.
     */
    private boolean isHideOption = false;
    private boolean isHideCall = false;
    private boolean showSync = false;
    private boolean showCallAVNO = false;

    public HomeContactsAdapter(ApplicationController application, ArrayList<Object> data) {
        this.mApplication = application;
        this.listData = data;
        this.isHideOption = false;
        inflater = LayoutInflater.from(mApplication);
    }

    public Object getItem(int position) {
        // Positions past the end return null instead of throwing, and getItemViewType turns that
        // null into the invisible row type.
        if (position >= listData.size()) {
            return null;
        }
        return listData.get(position);
    }

    @Override
    public int getItemCount() {
        return listData == null ? 0 : listData.size();
    }

    @Override
    public int getItemViewType(int position) {
        Object item = getItem(position);
        if (item == null) return TYPE_EMPTY;
        if (item instanceof PhoneNumber) {
            PhoneNumber phone = (PhoneNumber) item;
            // A PhoneNumber without a contact id is treated as a section header rather than as a
            // number row.
            if (phone.getContactId() == null) {
                return TYPE_SECTION;
            } else {
                return TYPE_NUMBER;
            }
        } else if (item instanceof LordeNixFriendAccountWrapper) {
            return TYPE_OFFICIAL;
        } else if (item instanceof OfficerAccountWrapper) {
            return TYPE_OFFICIAL;
        } else if (item instanceof SocialFriendInfo) {
            return TYPE_SOCIAL;
        } else if (item instanceof UserInfo) {
            return TYPE_SUGGEST;
        } else if (item instanceof Divider) {
            return TYPE_DIVIDER;
        }
        // Any object not matched above falls through to the group row.
        return TYPE_GROUP;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Object item = getItem(position);
        // Null items are not bound; their holder is the invisible placeholder.
        if (item != null) {
            ((BaseViewHolder) holder).setElement(item);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder viewHolder;
        View view;
        if (viewType == TYPE_EMPTY) {
            view = inflater.inflate(R.layout.holder_feed_default, parent, false);
            viewHolder = new ItemInvisibleHolder(view, mApplication);
        } else if (viewType == TYPE_SECTION) {
            view = inflater.inflate(R.layout.holder_contact_section, parent, false);
            // showSync is fixed into section holders when they are created.
            viewHolder = new SectionViewHolder(view, mApplication, mListener, showSync);
        } else if (viewType == TYPE_DIVIDER) {
            view = inflater.inflate(R.layout.holder_divider, parent, false);
            viewHolder = new DividerHolder(view, mApplication);
        } else if (viewType == TYPE_NUMBER) {
            view = inflater.inflate(R.layout.holder_contact_new, parent, false);
            // PhoneViewHolder receives both hide flags as well as the AVNO call flag.
            viewHolder = new PhoneViewHolder(view, mApplication, mListener, isHideOption, isHideCall);
            ((PhoneViewHolder) viewHolder).setShowCallAVNO(showCallAVNO);
        } else if (viewType == TYPE_OFFICIAL) {
            view = inflater.inflate(R.layout.holder_official_wrapper, parent, false);
            viewHolder = new OfficialViewWrapperHolder(view, mApplication, mListener);
        } else if (viewType == TYPE_SOCIAL) {
            view = inflater.inflate(R.layout.holder_social_friend, parent, false);
            viewHolder = new SocialViewHolder(view, mApplication, typeSocial, mListener);
        } else if (viewType == TYPE_SUGGEST) {
            view = inflater.inflate(R.layout.holder_social_friend, parent, false);
            viewHolder = new SocialViewHolder(view, mApplication, typeSocial, mListener);
        } else {
            // This default branch pairs with the TYPE_GROUP fallback in getItemViewType.
            view = inflater.inflate(R.layout.holder_thread_layout, parent, false);
            viewHolder = new GroupViewHolder(view, mApplication, mListener);
        }
        return viewHolder;
    }

    public void setClickListener(ContactsHolderCallBack listener) {
        this.mListener = listener;
    }

    /**
     * Reset list data
     *
     * @param data - new data
     */
    public void setData(ArrayList<Object> data) {
        // Copies data into the held list instead of keeping the caller's reference, so a list
        // given to a constructor is itself cleared and refilled. No notify call is made.
        if (listData == null) {
            listData = new ArrayList<>();
        } else {
            listData.clear();
        }
        listData.addAll(data);
    }

    public void setShowCallAVNO(boolean showCallAVNO) {
        this.showCallAVNO = showCallAVNO;
    }

    public void setShowSync(boolean showSync) {
        this.showSync = showSync;
    }

    public void setTypeSocial(int typeSocial) {
        this.typeSocial = typeSocial;
    }

    /**
     * Same as the two-argument constructor, except that isHideOption is set by the caller.
     */
    public HomeContactsAdapter(ApplicationController application, ArrayList<Object> data, boolean isHideOption) {
        this.mApplication = application;
        this.listData = data;
        this.isHideOption = isHideOption;
        inflater = LayoutInflater.from(mApplication);
    }

    /**
     * Also sets isHideCall, which only PhoneViewHolder receives.
     */
    public HomeContactsAdapter(ApplicationController application, ArrayList<Object> data, boolean isHideOption, boolean isHideCall) {
        this.mApplication = application;
        this.listData = data;
        this.isHideOption = isHideOption;
        this.isHideCall = isHideCall;
        inflater = LayoutInflater.from(mApplication);
    }
}
