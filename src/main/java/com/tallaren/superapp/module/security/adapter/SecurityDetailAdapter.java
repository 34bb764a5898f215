/*
 * Feeds a RecyclerView with rows for one security screen. The tabId fixed at construction picks
 * one row layout for every position, with two exceptions: tab 224 puts a header row before the
 * data, and tab 228 keeps one row even when the list is empty. getItemCount and getItem apply the
 * same header offset, getItemViewType maps tabId to a view type, onCreateViewHolder inflates that
 * type's layout, and onBindViewHolder fills it from the LogModel, PhoneNumberModel, NewsModel or
 * VulnerabilityModel at the position. Row taps go to a RecyclerClickListener, while delete buttons
 * and the header's delete-all link go to a SecurityListener; both are read at click time, so they
 * can be set after binding.
 */
package com.tallaren.superapp.module.security.adapter;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.tallaren.superapp.R;
import com.tallaren.superapp.activity.BaseSlidingFragmentActivity;
import com.tallaren.superapp.base.holder.BaseViewHolder;
import com.tallaren.superapp.helper.TimeHelper;
import com.tallaren.superapp.module.security.helper.SecurityHelper;
import com.tallaren.superapp.module.security.listener.SecurityListener;
import com.tallaren.superapp.module.security.model.LogModel;
import com.tallaren.superapp.module.security.model.NewsModel;
import com.tallaren.superapp.module.security.model.PhoneNumberModel;
import com.tallaren.superapp.module.security.model.VulnerabilityModel;
import com.tallaren.superapp.ui.recyclerview.RecyclerClickListener;
import com.tallaren.superapp.util.Log;

import java.util.ArrayList;
import java.util.Date;

/**
 * Raw RecyclerView.Adapter: onCreateViewHolder returns a BaseViewHolder for every type, and
 * onBindViewHolder binds only holders of that class.
 */
public class SecurityDetailAdapter extends RecyclerView.Adapter {
    private static final String TAG = SecurityDetailAdapter.class.getSimpleName();
    /**
     * View types returned by getItemViewType and switched on in both onCreateViewHolder and
     * onBindViewHolder; TYPE_EMPTY is the fallback for an unmapped tabId and gets the holder_empty
     * layout.
     */
    private final int TYPE_EMPTY = 0, TYPE_HEADER_SPAM_SMS = 1, TYPE_SPAM_SMS = 2, TYPE_SPAM_BLACK_LIST = 3,
            TYPE_SPAM_WHITE_LIST = 4, TYPE_FIREWALL_WHITE_LIST = 5, TYPE_FIREWALL_SMS = 6, TYPE_NEWS = 7,
            TYPE_VULNERABILITY = 8, TYPE_SMS_DETAIL = 9;
    /**
     * Receives delete and delete-all actions; checked for null inside each click handler, so a
     * null listener makes those buttons do nothing.
     */
    private SecurityListener listener;
    private BaseSlidingFragmentActivity activity;
    /**
     * Receives taps and long taps on whole rows through setViewClick.
     */
    private RecyclerClickListener recyclerClickListener;
    /**
     * When true, binding hides the per-row delete button of the three phone-number row types.
     */
    private boolean isSelectMode;
    /**
     * Held by reference, not copied, so the caller can change it and then notify the adapter;
     * elements may be of mixed model types, and each row binds only when its element is the class
     * its view type expects.
     */
    private ArrayList<Object> data;
    /**
     * Fixed for the adapter's life; decides every row's view type and whether positions are
     * shifted by a header row.
     */
    private int tabId;

    /**
     * A null data list is allowed: getItemCount then reports zero, or one for tab 228.
     */
    public SecurityDetailAdapter(BaseSlidingFragmentActivity activity, int tabId, ArrayList<Object> data) {
        this.activity = activity;
        this.tabId = tabId;
        this.data = data;
    }

    /**
     * Maps an adapter position to a data element, or null when none exists. Example on tab 224
     * with three elements: position 0 becomes -1 and returns null (the header), position 1 returns
     * element 0, position 3 returns element 2, and position 4 fails the size check.
     */
    public Object getItem(int position) {
        // the spam SMS tab has a header row at position 0
        if (tabId == 224) {
            position--;
        }
        // The bounds check also absorbs the header's shifted index of -1 and the position - 1
        // lookup made for the first SMS detail row.
        if (data != null && data.size() > position && position >= 0) {
            return data.get(position);
        }
        return null;
    }

    /**
     * Counts data elements plus any extra rows, matching the offsets getItem applies.
     */
    @Override
    public int getItemCount() {
        int size = 0;
        if (data != null) {
            size = data.size();
        }
        // The header row is added only when there is data, so an empty list on tab 224 shows no
        // rows at all rather than a lone header.
        if (tabId == 224 && size > 0) {
            size++;
        }
        // With no data, tab 228 still reports one row; it gets the vulnerability layout, but
        // getItem returns null for it, so onBindViewHolder leaves that row's views as inflated.
        if (tabId == 228 && size == 0) {
            size += 1;
        }
        return size;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position of a tab gets the same type except position 0 on tab 224; tabs 233 and
        // 234 share the SMS detail type, and any other tabId yields TYPE_EMPTY.
        switch (tabId) {
            case 225:
                return TYPE_SPAM_BLACK_LIST;
            case 226:
                return TYPE_SPAM_WHITE_LIST;
            case 222:
                return TYPE_FIREWALL_WHITE_LIST;
            case 223:
                return TYPE_FIREWALL_SMS;
            case 224:
                if (position == 0) return TYPE_HEADER_SPAM_SMS;
                return TYPE_SPAM_SMS;
            case 227:
                return TYPE_NEWS;
            case 228:
                return TYPE_VULNERABILITY;
            case 233:
            case 234:
                return TYPE_SMS_DETAIL;
        }
        return TYPE_EMPTY;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Recomputed from the position rather than read from the holder; this agrees with the
        // holder's type because the result depends only on tabId and position.
        final int viewType = getItemViewType(position);
        if (holder instanceof BaseViewHolder) {
            // Null for the header row and out-of-range positions; each case below checks the
            // element's class first, so a null or mismatched element skips binding for that row.
            Object object = getItem(position);
            final BaseViewHolder viewHolder = (BaseViewHolder) holder;
            switch (viewType) {
                case TYPE_SPAM_SMS:
                    if (object instanceof LogModel) {
                        LogModel item = (LogModel) object;
                        // Selection drives both the row's selected view state and its icon, which
                        // swaps to the selected drawable while the item is selected.
                        viewHolder.convertView.setSelected(item.isSelected());
                        viewHolder.setImageResource(R.id.icon, item.isSelected() ?
                                R.drawable.ic_security_selected : R.drawable.ic_security_sms_spam);
                        TextView tvName = (TextView) viewHolder.getView(R.id.tv_title);
                        if (tvName != null) {
                            tvName.setText(SecurityHelper.getName(item.getSrc(), true));
                            // A bold title marks an unread message; the typeface is set in both
                            // cases so a recycled row does not keep the previous row's style.
                            tvName.setTypeface(null, !item.isReaded() ? Typeface.BOLD : Typeface.NORMAL);
                        }

                        String msg = item.getContent();
                        // Description and datetime are hidden rather than left blank when absent,
                        // and visibility is set in every branch because views are reused across
                        // rows.
                        if (TextUtils.isEmpty(msg)) {
                            viewHolder.setVisible(R.id.tv_description, false);
                        } else {
                            viewHolder.setVisible(R.id.tv_description, true);
                            viewHolder.setText(R.id.tv_description, msg);
                        }

                        long timeInt = item.getTimeInt();
                        // A timestamp of zero or less counts as missing; otherwise it is formatted
                        // against the current clock through TimeHelper.formatCommonTime.
                        if (timeInt > 0) {
                            long timeCurrent = new Date().getTime();
                            viewHolder.setVisible(R.id.tv_datetime, true);
                            viewHolder.setText(R.id.tv_datetime, TimeHelper.formatCommonTime(timeInt, timeCurrent, activity.getResources()));
                        } else {
                            viewHolder.setVisible(R.id.tv_datetime, false);
                        }
                        //set onclick viewholder
                        setViewClick(viewHolder.getConvertView(), position, item);
                    }
                    break;
                case TYPE_FIREWALL_SMS:
                    if (object instanceof LogModel) {
                        LogModel item = (LogModel) object;
                        viewHolder.convertView.setSelected(item.isSelected());
                        viewHolder.setImageResource(R.id.icon, item.isSelected() ?
                                R.drawable.ic_security_selected : R.drawable.ic_security_sms_firewall);
                        TextView tvName = (TextView) viewHolder.getView(R.id.tv_title);
                        if (tvName != null) {
                            // Unlike spam SMS rows, the title here is the stored destination
                            // value, not a name looked up through SecurityHelper.
                            tvName.setText(item.getDest());
                            tvName.setTypeface(null, !item.isReaded() ? Typeface.BOLD : Typeface.NORMAL);
                        }

                        String msg = item.getContent();
                        if (TextUtils.isEmpty(msg)) {
                            viewHolder.setVisible(R.id.tv_description, false);
                        } else {
                            viewHolder.setVisible(R.id.tv_description, true);
                            viewHolder.setText(R.id.tv_description, msg);
                        }

                        long timeInt = item.getTimeInt();
                        if (timeInt > 0) {
                            long timeCurrent = new Date().getTime();
                            viewHolder.setVisible(R.id.tv_datetime, true);
                            viewHolder.setText(R.id.tv_datetime, TimeHelper.formatCommonTime(timeInt, timeCurrent, activity.getResources()));
                        } else {
                            viewHolder.setVisible(R.id.tv_datetime, false);
                        }
                        //set onclick viewholder
                        setViewClick(viewHolder.getConvertView(), position, item);
                    }
                    break;
                case TYPE_SPAM_BLACK_LIST:
                    // The three phone-number row types share one layout and differ only in the
                    // idle icon and in which SecurityListener callback the delete button calls.
                    if (object instanceof PhoneNumberModel) {
                        final PhoneNumberModel item = (PhoneNumberModel) object;
                        viewHolder.convertView.setSelected(item.isSelected());
                        viewHolder.setImageResource(R.id.icon, item.isSelected() ?
                                R.drawable.ic_security_selected : R.drawable.ic_security_sms_spam);
                        viewHolder.setText(R.id.tv_title, item.getName());
                        viewHolder.setVisible(R.id.tv_description, false);
                        viewHolder.setVisible(R.id.tv_datetime, false);
                        //set onclick viewholder
                        setViewClick(viewHolder.getConvertView(), position, item);
                        // The delete button is hidden while select mode is on, leaving only the
                        // row's own tap and long-tap handlers.
                        viewHolder.setVisible(R.id.button_delete, !isSelectMode);
                        // The handler captures this row's model, so the callback receives the item
                        // itself rather than a position.
                        viewHolder.setOnClickListener(R.id.button_delete, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (listener != null) {
                                    listener.onSpamBlackListRemove(item);
                                }
                            }
                        });
                    }
                    break;
                case TYPE_SPAM_WHITE_LIST:
                    if (object instanceof PhoneNumberModel) {
                        final PhoneNumberModel item = (PhoneNumberModel) object;
                        viewHolder.convertView.setSelected(item.isSelected());
                        viewHolder.setImageResource(R.id.icon, item.isSelected() ?
                                R.drawable.ic_security_selected : R.drawable.ic_security_number_ignore);
                        viewHolder.setText(R.id.tv_title, item.getName());
                        viewHolder.setVisible(R.id.tv_description, false);
                        viewHolder.setVisible(R.id.tv_datetime, false);
                        //set onclick viewholder
                        setViewClick(viewHolder.getConvertView(), position, item);
                        viewHolder.setVisible(R.id.button_delete, !isSelectMode);
                        viewHolder.setOnClickListener(R.id.button_delete, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (listener != null) {
                                    listener.onSpamWhiteListRemove(item);
                                }
                            }
                        });
                    }
                    break;
                case TYPE_FIREWALL_WHITE_LIST:
                    if (object instanceof PhoneNumberModel) {
                        final PhoneNumberModel item = (PhoneNumberModel) object;
                        viewHolder.convertView.setSelected(item.isSelected());
                        viewHolder.setImageResource(R.id.icon, item.isSelected() ?
                                R.drawable.ic_security_selected : R.drawable.ic_security_number_ignore);
                        viewHolder.setText(R.id.tv_title, item.getName());
                        viewHolder.setVisible(R.id.tv_description, false);
                        viewHolder.setVisible(R.id.tv_datetime, false);
                        //set onclick viewholder
                        setViewClick(viewHolder.getConvertView(), position, item);
                        viewHolder.setVisible(R.id.button_delete, !isSelectMode);
                        viewHolder.setOnClickListener(R.id.button_delete, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (listener != null) {
                                    listener.onFirewallWhiteListRemove(item);
                                }
                            }
                        });
                    }
                    break;
                case TYPE_SMS_DETAIL:
                    // Detail rows show one message each and put a date separator above the first
                    // message of each day.
                    if (object instanceof LogModel) {
                        LogModel item = (LogModel) object;
                        viewHolder.setText(R.id.tv_message_content, item.getContent());
                        viewHolder.setVisible(R.id.layout_info_received, false);

                        long timeInt = item.getTimeInt();
                        if (timeInt > 0) {
                            viewHolder.setVisible(R.id.tv_message_time, true);
                            viewHolder.setText(R.id.tv_message_time, TimeHelper.formatTimeInDay(timeInt));
                        } else {
                            viewHolder.setVisible(R.id.tv_message_time, false);
                        }

                        // Compares with the previous element to decide the separator. Example: two
                        // messages on one day followed by one on the next day show separators
                        // above the first and third rows only; at position 0, getItem(-1) returns
                        // null, so the else branch always shows a separator on the first row.
                        Object objOther = getItem(position - 1);
                        if (objOther instanceof LogModel) {
                            LogModel itemOther = (LogModel) objOther;
                            if (TimeHelper.checkSameDay(itemOther.getTimeInt(), item.getTimeInt())) {
                                viewHolder.setVisible(R.id.tv_message_separator_date, false);
                            } else {
                                viewHolder.setVisible(R.id.tv_message_separator_date, true);
                                viewHolder.setText(R.id.tv_message_separator_date,
                                        TimeHelper.formatTimeCallDetail(activity.getResources(), item.getTimeInt()));
                            }
                        } else {
                            viewHolder.setVisible(R.id.tv_message_separator_date, true);
                            viewHolder.setText(R.id.tv_message_separator_date,
                                    TimeHelper.formatTimeCallDetail(activity.getResources(), item.getTimeInt()));
                        }
                        //set onclick viewholder
                        setViewClick(viewHolder.getConvertView(), position, item);
                    }
                    break;
                case TYPE_HEADER_SPAM_SMS:
                    // The header has no model; only its delete-all text is bound, underlined by
                    // OR-ing UNDERLINE_TEXT_FLAG into the existing paint flags so the other flags
                    // are kept.
                    final TextView tvDeleteAll = (TextView) viewHolder.getView(R.id.button_delete);
                    if (tvDeleteAll != null) {
                        tvDeleteAll.setPaintFlags(tvDeleteAll.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                        tvDeleteAll.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (listener != null) {
                                    listener.onDeleteAllSpamSmsClick();
                                }
                            }
                        });
                    }
                    break;
                case TYPE_NEWS:
                    if (object instanceof NewsModel) {
                        NewsModel item = (NewsModel) object;
                        viewHolder.setText(R.id.tv_title, item.getTitle());
                        String content = item.getShortContent();
                        if (TextUtils.isEmpty(content)) {
                            viewHolder.setVisible(R.id.tv_description, false);
                        } else {
                            viewHolder.setVisible(R.id.tv_description, true);
                            viewHolder.setText(R.id.tv_description, content);
                        }
                        setViewClick(viewHolder.getConvertView(), position, item);

                        // The cover arrives in the model as a Base64 string, decoded to bytes on
                        // the binding thread and handed to Glide; any decoding or loading failure,
                        // including OutOfMemoryError, is printed and the row stays bound without a
                        // new cover.
                        ImageView img = (ImageView) viewHolder.getView(R.id.iv_cover);
                        if (img != null) {
                            try {
                                Glide.with(activity)
                                        .load(Base64.decode(item.getImage(), Base64.DEFAULT))
                                        .into(img);
                            } catch (OutOfMemoryError e) {
                                e.printStackTrace();
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }
                    }
                    break;
                case TYPE_VULNERABILITY:
                    // Vulnerability rows take their icon, title and hint as resource values
                    // supplied by the model.
                    if (object instanceof VulnerabilityModel) {
                        VulnerabilityModel item = (VulnerabilityModel) object;
                        viewHolder.setImageResource(R.id.icon, item.getResIcon());
                        viewHolder.setText(R.id.tv_title, item.getResName());
                        viewHolder.setText(R.id.tv_description, item.getResHint());
                        setViewClick(viewHolder.getConvertView(), position, item);
                    }
                    break;
                // TYPE_EMPTY rows bind nothing.
                default:
                    break;
            }
        }
    }

    public void setListener(SecurityListener listener) {
        this.listener = listener;
    }

    public void setRecyclerClickListener(RecyclerClickListener recyclerClickListener) {
        this.recyclerClickListener = recyclerClickListener;
    }

    /**
     * Does not notify the adapter; rows already on screen show the new delete-button visibility
     * only after they are rebound.
     */
    public void setSelectMode(boolean selectMode) {
        isSelectMode = selectMode;
    }

    /**
     * Installs tap and long-tap handlers that forward the position given at bind time and the
     * bound model to recyclerClickListener. The listener field is read on each click, so it can be
     * replaced at any time; a null view is skipped.
     */
    public void setViewClick(View view, final int position, final Object object) {
        if (view != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (recyclerClickListener != null) {
                        recyclerClickListener.onClick(view, position, object);
                    }
                }
            });
            view.setOnLongClickListener(new View.OnLongClickListener() {

                @Override
                public boolean onLongClick(View v) {
                    if (recyclerClickListener != null) {
                        recyclerClickListener.onLongClick(v, position, object);
                        // Returning true consumes the long press, so no click follows it; with no
                        // listener the method returns false and the event continues as usual.
                        return true;
                    }
                    return false;
                }
            });
        }

    }

    /**
     * Inflates each layout without attaching it to the parent, as RecyclerView requires, and wraps
     * it in a BaseViewHolder. Both SMS list types share holder_security_sms, and the three
     * phone-number list types share holder_security_phonenumber.
     */
    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        View view = null;
        switch (type) {
            case TYPE_SPAM_SMS:
                view = LayoutInflater.from(activity).inflate(R.layout.holder_security_sms, viewGroup, false);
                break;
            case TYPE_FIREWALL_SMS:
                view = LayoutInflater.from(activity).inflate(R.layout.holder_security_sms, viewGroup, false);
                break;
            case TYPE_HEADER_SPAM_SMS:
                view = LayoutInflater.from(activity).inflate(R.layout.holder_security_header_spam_sms, viewGroup, false);
                break;
            case TYPE_SPAM_BLACK_LIST:
                view = LayoutInflater.from(activity).inflate(R.layout.holder_security_phonenumber, viewGroup, false);
                break;
            case TYPE_SPAM_WHITE_LIST:
                view = LayoutInflater.from(activity).inflate(R.layout.holder_security_phonenumber, viewGroup, false);
                break;
            case TYPE_FIREWALL_WHITE_LIST:
                view = LayoutInflater.from(activity).inflate(R.layout.holder_security_phonenumber, viewGroup, false);
                break;
            case TYPE_SMS_DETAIL:
                view = LayoutInflater.from(activity).inflate(R.layout.holder_security_sms_detail, viewGroup, false);
                break;
            case TYPE_NEWS:
                view = LayoutInflater.from(activity).inflate(R.layout.holder_security_news, viewGroup, false);
                break;
            case TYPE_VULNERABILITY:
                view = LayoutInflater.from(activity).inflate(R.layout.holder_security_vulnerability, viewGroup, false);
                break;
            // Reached for TYPE_EMPTY, which getItemViewType returns for any unmapped tabId; the
            // case is logged and the row gets the empty layout.
            default:
                Log.i(TAG, "unknown viewHolder");
                view = LayoutInflater.from(activity).inflate(R.layout.holder_empty, viewGroup, false);
                break;
        }
        return new BaseViewHolder(view);
    }
}
