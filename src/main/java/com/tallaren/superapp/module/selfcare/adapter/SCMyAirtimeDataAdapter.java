/*
 * Shows airtime entries as rows, each with a name, an optional description and a submit button,
 * and passes button taps to the listener given at construction. The caller fills the list through
 * setItemsList. Each bound row casts its element to SCAirTimeInfo, so the list must hold only that
 * type even though the class is generic.
 */
package com.tallaren.superapp.module.selfcare.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tallaren.superapp.R_2;
import com.tallaren.superapp.base.adapter.BaseAdapter;
import com.tallaren.superapp.base.view.BaseViewHolder;
import com.tallaren.superapp.module.selfcare.event.AbsInterface;
import com.tallaren.superapp.module.selfcare.model.SCAirTimeInfo;

import java.util.ArrayList;

public class SCMyAirtimeDataAdapter<T> extends BaseAdapter<BaseViewHolder> {

    private ArrayList<T> data;
    private AbsInterface.onAirTimeClickListener listener;

    public SCMyAirtimeDataAdapter(Context context, AbsInterface.onAirTimeClickListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list, as before setItemsList is first called, counts as zero rows instead of
        // throwing.
        return data != null ? data.size() : 0;
    }

    public void setItemsList(ArrayList<T> data) {
        this.data = data;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, final int position) {
        // The cast runs per row, so a wrongly typed element throws a ClassCastException only when
        // that row is bound.
        final SCAirTimeInfo model = (SCAirTimeInfo) data.get(position);
        if (model != null) {
            ((TextView)holder.getView(R_2.id.tvName)).setText(model.getName());
            // Both branches set the visibility because holders are reused and keep their last
            // state. GONE rather than INVISIBLE collapses the space of a missing description.
            if(!TextUtils.isEmpty(model.getDescription())) {
                ((TextView)holder.getView(R_2.id.tvDescription)).setVisibility(View.VISIBLE);
                ((TextView)holder.getView(R_2.id.tvDescription)).setText(model.getDescription());
            }
            else {
                ((TextView)holder.getView(R_2.id.tvDescription)).setVisibility(View.GONE);
            }

            ((TextView)holder.getView(R_2.id.btnSubmit)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A null listener makes the button tap a no-op; otherwise the captured row
                    // model is passed on.
                    if(listener != null)
                        listener.onBorrowClick(model);
                }
            });

        }
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R_2.layout.item_sc_airtime_data, null);
        return new BaseViewHolder(view);
    }
}
