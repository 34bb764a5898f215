/*
 * A full-screen confirmation dialog that lists contacts whose numbers change, showing a name, the
 * old number and the new number on each row, with negative and positive buttons. Builder-style
 * setters supply the title, message, entry and listeners, and they must be called before show,
 * because onCreate reads msg and title only once. onCreate finds the views, sizes the list by item
 * count, builds the adapter with an optional message header and wires the buttons. Either button
 * calls its listener with the stored entry, then dismiss notifies the dismiss listener. Rows come
 * from listData, whose PhoneNumber or NonContact items the inner ViewHolder binds.
 */
package com.tallaren.superapp.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tallaren.superapp.R;
import com.tallaren.superapp.activity.BaseSlidingFragmentActivity;
import com.tallaren.superapp.database.model.NonContact;
import com.tallaren.superapp.database.model.PhoneNumber;
import com.tallaren.superapp.holder.BaseViewHolder;
import com.tallaren.superapp.ui.view.load_more.HeaderAndFooterRecyclerViewAdapter;
import com.tallaren.superapp.util.Log;

import java.util.ArrayList;

public class DialogChangePrefixNumber extends Dialog implements View.OnClickListener {
    private DismissListener dismissListener;
    private NegativeListener<Object> negativeListener;
    private PositiveListener<Object> positiveListener;
    private Button mBtnNegative, mBtnPositive;
    private String msg, title;
    /**
     * An object handed back unchanged to whichever button listener fires.
     */
    private Object mEntry;
    private BaseSlidingFragmentActivity activity;
    /**
     * Held by reference; items that are neither PhoneNumber nor NonContact keep whatever text the
     * recycled row already had.
     */
    private ArrayList<Object> listData;
    private RecyclerView rvNumber;
    private HeaderAndFooterRecyclerViewAdapter wrapperAdapter;
    private PrefixChangeNumberAdapter adapter;
    private TextView tvTitle;

    /**
     * isCancelable goes to setCancelable. listData must be non-null, because findComponentViews
     * reads its size.
     */
    public DialogChangePrefixNumber(BaseSlidingFragmentActivity activity, boolean isCancelable, ArrayList<Object> listData) {
        super(activity, R.style.DialogFullscreen);
        this.activity = activity;
        this.listData = listData;
        setCancelable(isCancelable);
    }

    /**
     * Runs after findComponentViews, which sets rvNumber and tvTitle.
     */
    private void drawDetail() {
        adapter = new PrefixChangeNumberAdapter();
        // Wrapping the row adapter is what allows the message header added below.
        wrapperAdapter = new HeaderAndFooterRecyclerViewAdapter(adapter);
        rvNumber.setAdapter(wrapperAdapter);

        // The message becomes a list header instead of a fixed label, so it scrolls with the rows;
        // with no message, no header is added.
        if (!TextUtils.isEmpty(msg)) {
            TextView headerTitle = new TextView(activity);
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
            headerTitle.setLayoutParams(params);
            headerTitle.setTextColor(ContextCompat.getColor(activity, R.color.text_ab_title));
            // getDimensionPixelSize returns pixels, so the unit is COMPLEX_UNIT_PX and not sp.
            headerTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimensionPixelSize(R.dimen.kakoak_text_size_level_2));
            headerTitle.setText(msg);
            wrapperAdapter.addHeaderView(headerTitle);
        }

        // With no title, the label keeps the text from the layout.
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }
    }

    private void findComponentViews() {
        mBtnNegative = (Button) findViewById(R.id.dialog_confirm_button_negative);
        mBtnPositive = (Button) findViewById(R.id.dialog_confirm_button_positive);
        tvTitle = (TextView) findViewById(R.id.dialog_confirm_label);
        rvNumber = (RecyclerView) findViewById(R.id.rvNumber);
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) rvNumber.getLayoutParams();
        // Three or more rows cap the list at one fixed height so it scrolls, and exactly one row
        // with no message uses a different fixed height. Zero or two rows, or one row with a
        // message, keep the layout's height. For example, 5 items get width_button_send_gift.
        if (listData.size() > 2) {
            lp.height = activity.getResources().getDimensionPixelOffset(R.dimen.width_button_send_gift);
            rvNumber.setLayoutParams(lp);
            rvNumber.requestLayout();
        } else if (listData.size() == 1 && TextUtils.isEmpty(msg)) {
            lp.height = activity.getResources().getDimensionPixelOffset(R.dimen.margin_more_content_80);
            rvNumber.setLayoutParams(lp);
            rvNumber.requestLayout();
        }
        rvNumber.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
    }

    private void setListener() {
        mBtnPositive.setOnClickListener(this);
        mBtnNegative.setOnClickListener(this);
    }

    @Override
    public void dismiss() {
        Log.d("DialogConfirm", "dismiss");
        super.dismiss();
        // Fires after super.dismiss for every close that goes through this method, including both
        // button clicks.
        if (dismissListener != null)
            dismissListener.onDismiss();
    }

    @Override
    public void onClick(View view) {
        // The button listener runs before dismiss, while the dialog is still showing; a button
        // with no listener set only dismisses.
        if (view.getId() == R.id.dialog_confirm_button_negative) {
            if (negativeListener != null)
                negativeListener.onNegative(mEntry);
        } else if (view.getId() == R.id.dialog_confirm_button_positive) {
            if (positiveListener != null)
                positiveListener.onPositive(mEntry);
        }
        dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_change_prefix_number);
        findComponentViews();
        drawDetail();
        setListener();
    }


    public DialogChangePrefixNumber setDismissListener(DismissListener dismissListener) {
        this.dismissListener = dismissListener;
        return this;
    }

    public DialogChangePrefixNumber setEntry(Object entry) {
        this.mEntry = entry;
        return this;
    }

    public DialogChangePrefixNumber setMessage(String msg) {
        this.msg = msg;
        return this;
    }

    public DialogChangePrefixNumber setNegativeListener(NegativeListener listener) {
        this.negativeListener = listener;
        return this;
    }

    public DialogChangePrefixNumber setPositiveListener(PositiveListener<Object> positiveListener) {
        this.positiveListener = positiveListener;
        return this;
    }

    public DialogChangePrefixNumber setTitle(String title) {
        this.title = title;
        return this;
    }

    private class ViewHolder extends BaseViewHolder {

        private TextView tvName;
        private TextView tvOldNumb;
        private TextView tvNewNumb;
        private View divider;
        /**
         * Set by onBindViewHolder before setElement, so that only the last row hides its divider.
         */
        private boolean islastItem;

        public ViewHolder(View holder) {
            super(holder);
            tvName = holder.findViewById(R.id.tvName);
            tvOldNumb = holder.findViewById(R.id.tvOldNumb);
            tvNewNumb = holder.findViewById(R.id.tvNewNumb);
            divider = holder.findViewById(R.id.viewDivider);
        }

        @Override
        public void setElement(Object obj) {
            if (obj instanceof PhoneNumber) {
                PhoneNumber item = (PhoneNumber) obj;
                tvName.setVisibility(View.VISIBLE);
                tvOldNumb.setVisibility(View.VISIBLE);
                tvNewNumb.setVisibility(View.VISIBLE);
                tvName.setText(item.getName());
                tvOldNumb.setText(item.getJidNumber());
                tvNewNumb.setText(item.getNewNumber());
            } else if (obj instanceof NonContact) {
                NonContact item = (NonContact) obj;
                tvName.setVisibility(View.GONE);
                tvOldNumb.setVisibility(View.VISIBLE);
                tvNewNumb.setVisibility(View.VISIBLE);
                tvOldNumb.setText(item.getJidNumber());
                tvNewNumb.setText(item.getNewJidNumber());
            }

            if (islastItem) {
                divider.setVisibility(View.GONE);
            } else {
                divider.setVisibility(View.VISIBLE);
            }
        }

        public void setIslastItem(boolean lastItem) {
            this.islastItem = lastItem;
        }
    }

    private class PrefixChangeNumberAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup container, int viewType) {
            View customView = LayoutInflater.from(
                    DialogChangePrefixNumber.this.activity
            ).inflate(R.layout.holder_change_prefix_number,
                    container, false);
            return new ViewHolder(customView);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ViewHolder viewHolder = (ViewHolder) holder;
            // With 3 items, position 2 is the last, so only that row hides its divider.
            viewHolder.setIslastItem(position == listData.size() - 1);
            viewHolder.setElement(listData.get(position));
        }

        @Override
        public int getItemCount() {
            // A null or empty list gives zero rows.
            if (listData == null || listData.isEmpty()) {
                return 0;
            }
            return listData.size();
        }
    }
}
