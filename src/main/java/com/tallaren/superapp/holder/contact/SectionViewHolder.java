/*
 * Draws a section header row in a contact list from a PhoneNumber whose section type picks the
 * title style and what the description beside it shows. Both constructors look up the title and
 * description views. Only the four-argument constructor sets showSync, which otherwise stays
 * false. setElement restyles the row on every bind, and a tap on the description passes the bound
 * entry to ContactsHolderCallBack.onSectionClick.
 */
package com.tallaren.superapp.holder.contact;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import com.tallaren.superapp.R_2;
import com.tallaren.superapp.database.model.PhoneNumber;
import com.tallaren.superapp.listeners.ContactsHolderCallBack;
import com.tallaren.superapp.ui.TooltipShowcase.SimpleTooltipUtils;
import com.tallaren.superapp.util.Utilities;

public class SectionViewHolder extends BaseContactHolder implements View.OnClickListener {
    private Resources mRes;
    private TextView mTvwName;
    private TextView mTvwDesc;
    private PhoneNumber entry;
    /**
     * Read only for section type 5: when it is false, that section's description is hidden.
     */
    private boolean showSync = false;
    private ContactsHolderCallBack mCallBack;

    private Context mContext;

    public SectionViewHolder(View itemView, Context context, ContactsHolderCallBack callBack) {
        super(itemView);
        mContext = context;
        mRes = mContext.getResources();
        mCallBack = callBack;
        initView(itemView);
    }

    public SectionViewHolder(View itemView, Context context, ContactsHolderCallBack callBack, boolean showSync) {
        super(itemView);
        mContext = context;
        mRes = mContext.getResources();
        mCallBack = callBack;
        this.showSync = showSync;
        initView(itemView);
    }

    private void initView(View view) {
        mTvwName = (TextView) view.findViewById(R_2.id.holder_section_name);
        mTvwDesc = (TextView) view.findViewById(R_2.id.holder_section_desc);
    }

    @Override
    public void setElement(Object o) {
        PhoneNumber entry = (PhoneNumber) o;
        this.entry = entry;
        // A null entry also clears the stored field, so later description taps do nothing. The
        // views keep the content from the previous bind.
        if (entry == null) {
            return;
        }

        // Khoi tao
        mTvwName.setBackgroundColor(mRes.getColor(R_2.color.white));
        // Together with the background line above, this resets the title to the default look.
        // Colors or styles left by an earlier bind of type -2 or -3 therefore do not carry over.
        SimpleTooltipUtils.setTextAppearance(mTvwName, R_2.style.V5_List_Main_Tittle);

        // set noi dung
        mTvwName.setText(entry.getName());

        // Types -1, -2 and -3 show only the title. Type -2 gets the v5_pre_select background with
        // the alphabet style, -3 gets the sub-section style, and -1 gets the main title style. The
        // description is hidden for all three.
        if (entry.getSectionType() == -1 || entry.getSectionType() == -2
                || entry.getSectionType() == -3) {
            if (entry.getSectionType() == -2) {
                mTvwName.setBackgroundColor(mRes.getColor(R_2.color.v5_pre_select));
                SimpleTooltipUtils.setTextAppearance(mTvwName, R_2.style.V5_List_Tittle_Alphabet);
            } else if (entry.getSectionType() == -3) {
                mTvwName.setBackgroundColor(mRes.getColor(R_2.color.white));
                SimpleTooltipUtils.setTextAppearance(mTvwName, R_2.style.V5_List_Tittle_Sub_Section);
            } else {
                mTvwName.setBackgroundColor(mRes.getColor(R_2.color.white));
                SimpleTooltipUtils.setTextAppearance(mTvwName, R_2.style.V5_List_Main_Tittle);
            }
            mTvwDesc.setVisibility(View.GONE);
        } else {
            mTvwDesc.setVisibility(View.VISIBLE);
            // Every other type shows the description. Type 5 shows the sync text with no drawable,
            // but only when showSync is true, and is hidden otherwise. Any remaining type shows
            // the view-all text with 5 dp of right padding and a trailing icon.
            if (entry.getSectionType() == 5) {
                if (showSync) {
                    mTvwDesc.setText(mRes.getString(R_2.string.section_sync));
                    mTvwDesc.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                } else {
                    mTvwDesc.setVisibility(View.GONE);
                }
            } else {
                mTvwDesc.setText(mRes.getString(R_2.string.view_all));
                mTvwDesc.setPadding(0, 0, Utilities.dpToPx(5.0F), 0);
                mTvwDesc.setCompoundDrawablesWithIntrinsicBounds(0, 0, R_2.drawable.ic_v5_view_all_video, 0);
            }
        }
        // The listener is set on every non-null bind, even when the description is hidden, and a
        // hidden view receives no taps.
        mTvwDesc.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        // A tap reaches onSectionClick only when it lands on the description view and both a
        // callback and a bound entry exist.
        if (mCallBack != null && entry != null) {
            if(v.getId() == R_2.id.holder_section_desc) mCallBack.onSectionClick(entry);
        }
    }
}
