/*
 * Drives a RecyclerView list of SCNumberVerify phone numbers: it inflates item_number_verify rows
 * and binds each number's text, radio image and verified state. The fromMyAccount flag switches
 * rows into account mode, with larger bold text, a hidden radio, the sc_default string appended to
 * the account's own number, and an underlined verify-now link that passes the entry to the
 * VerifyNumberListener. Call setFromMyAccount and setClickListener before the list first lays out,
 * because both are read when holders are created. The flag is also read again on every bind.
 */
package com.tallaren.superapp.module.selfcare.loginhelper.dialogselectphone;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.activity.BaseSlidingFragmentActivity;
import com.tallaren.superapp.adapter.StrangerTopicConfideAdapter;
import com.tallaren.superapp.holder.BaseViewHolder;
import com.tallaren.superapp.module.selfcare.model.SCNumberVerify;
import com.tallaren.superapp.ui.recyclerview.RecyclerClickListener;

import java.util.ArrayList;

public class SelectPhoneAdapter extends RecyclerView.Adapter {
    private static final String TAG = StrangerTopicConfideAdapter.class.getSimpleName();
    private LayoutInflater inflater;
    /**
     * May become null through the constructor or setListTopic; getItemCount treats null as an
     * empty list.
     */
    private ArrayList<SCNumberVerify> listNumber = new ArrayList<>();
    private BaseSlidingFragmentActivity mActivity;
    private RecyclerClickListener clickListener;
    private int indexSelected = -1;
    private boolean fromMyAccount;
    private VerifyNumberListener verifyNumberListener;

    /**
     * Styling is applied once, in the constructor. Content is reset on every setElement call
     * because RecyclerView reuses holders across positions.
     */
    private class PhoneViewHolder extends BaseViewHolder {

        private Context mContext;
        private SCNumberVerify mEntry;
        private TextView mTvwMessage, tvVerify, tvVerifyNow;
        private ImageView rbSelect;

        public PhoneViewHolder(Context mContext, View view) {
            super(view);
            this.mContext = mContext;
            mTvwMessage = view.findViewById(AppResources.id.tvNumber);
            rbSelect = view.findViewById(AppResources.id.rbNumber);
            tvVerify = view.findViewById(AppResources.id.tvVerify);
            tvVerifyNow = view.findViewById(AppResources.id.tvVerifyNow);

            // OR-ing the flag into the current paint flags adds the underline and keeps any flags
            // already set.
            tvVerifyNow.setPaintFlags(tvVerifyNow.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            // The flag is read only here at construction, so holders created before
            // setFromMyAccount(true) keep the default text sizes and the visible radio.
            if (fromMyAccount) {
                // getDimension already returns pixels, so the size is applied as COMPLEX_UNIT_PX
                // and is not scaled a second time.
                mTvwMessage.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimension(AppResources.dimen.kakoak_text_size_level_2_in_dp));
                tvVerify.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimension(AppResources.dimen.kakoak_text_size_level_2_in_dp));
                rbSelect.setVisibility(View.GONE);
                mTvwMessage.setTypeface(mTvwMessage.getTypeface(), Typeface.BOLD);
            }
        }

        @Override
        public void setElement(Object object) {
            mEntry = (SCNumberVerify) object;
            // For example, an entry with isMyAccount true shows its msisdn, a space and the
            // sc_default text in account mode; any other case shows the bare msisdn.
            if (fromMyAccount && mEntry.isMyAccount()) {
                String name = mEntry.getMsisdn() + " " + mContext.getString(AppResources.string.sc_default);
                mTvwMessage.setText(name);
            } else {
                mTvwMessage.setText(mEntry.getMsisdn());
            }
            // Both branches set an image, so a recycled row never keeps the radio state of the row
            // it showed before.
            if (mEntry.isSelected()) {
                rbSelect.setImageResource(AppResources.drawable.radio_selfcare);
            } else {
                rbSelect.setImageResource(AppResources.drawable.radio_purple_uncheck);
            }

            // Each branch sets both the link visibility and the status text, again so no state is
            // left over from a recycled row.
            if (mEntry.isVerify()) {
                tvVerifyNow.setVisibility(View.GONE);
                tvVerify.setText(mContext.getString(AppResources.string.sc_did_verify));
            } else {
                if (fromMyAccount) {
                    tvVerifyNow.setVisibility(View.VISIBLE);
                    // A new listener is attached on each bind. It reads the holder's mEntry field
                    // at click time, so it reports the entry currently bound to the row.
                    tvVerifyNow.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // With no listener registered, taps on the link are ignored.
                            if (verifyNumberListener != null) {
                                verifyNumberListener.onVerifyNumber(mEntry);
                            }
                        }
                    });
                } else {
                    tvVerifyNow.setVisibility(View.GONE);
                }
                tvVerify.setText(mContext.getString(AppResources.string.sc_not_verify));
            }
        }
    }


    /**
     * The activity is the inflater's source and also the Context each holder uses for dimensions
     * and strings.
     */
    public SelectPhoneAdapter(BaseSlidingFragmentActivity activity, ArrayList<SCNumberVerify> listNumber) {
        this.mActivity = activity;
        this.inflater = LayoutInflater.from(activity);
        this.listNumber = listNumber;
    }


    @Override
    public int getItemCount() {
        return listNumber == null ? 0 : listNumber.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        PhoneViewHolder holderItem = (PhoneViewHolder) holder;
        // The position must be inside the current list. The element is bound first, then
        // setViewClick receives the same position and entry.
        holderItem.setElement(listNumber.get(position));
        holderItem.setViewClick(position, listNumber.get(position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(AppResources.layout.item_number_verify, parent, false);
        BaseViewHolder viewHolder = new PhoneViewHolder(mActivity, view);
        // Only holders created while a listener is set receive it; a listener set later reaches
        // only holders created after that.
        if (clickListener != null)
            viewHolder.setRecyclerClickListener(clickListener);
        return viewHolder;
    }

    public void setClickListener(RecyclerClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setFromMyAccount(boolean fromMyAccount) {
        this.fromMyAccount = fromMyAccount;
    }

    /**
     * Only swaps the list reference; the caller has to notify the RecyclerView for rows to redraw.
     */
    public void setListTopic(ArrayList<SCNumberVerify> listNumber) {
        this.listNumber = listNumber;
    }

    public void setVerifyNumberListener(VerifyNumberListener verifyNumberListener) {
        this.verifyNumberListener = verifyNumberListener;
    }

    /**
     * Callback fired from the verify-now link in account mode with the row's SCNumberVerify.
     */
    public interface VerifyNumberListener {
        void onVerifyNumber(SCNumberVerify numberVerify);
    }
}
