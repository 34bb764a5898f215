/*
 * Binds one NumberAVNO entry into a list row, writing its number and price into text views that
 * the constructor looks up once.
 */
package com.tallaren.superapp.holder;

import android.view.View;
import android.widget.TextView;

import com.tallaren.superapp.R;
import com.tallaren.superapp.database.model.avno.NumberAVNO;
import com.tallaren.superapp.ui.roundview.RoundTextView;

public class AVNONumberHolder extends BaseViewHolder {
    private TextView mTvwAVNONumber;
    private TextView mTvwPrice;
    private RoundTextView mTvwAVNOSelect;

    public AVNONumberHolder(View v) {
        super(v);
        mTvwAVNONumber = (TextView) v.findViewById(R.id.tvw_number_avno);
        mTvwPrice = (TextView) v.findViewById(R.id.tvw_avno_price);
        // The select view is looked up here, but setElement never changes it.
        mTvwAVNOSelect = (RoundTextView) v.findViewById(R.id.tvw_select_number);
    }

    @Override
    public void setElement(Object element) {
        // The element must be a NumberAVNO, since any other type throws ClassCastException on this
        // cast.
        NumberAVNO en = (NumberAVNO) element;
        mTvwAVNONumber.setText(en.getNumber());
        mTvwPrice.setText(en.getPrice());
    }
}
