/*
 * Binds one accumulate-points entry into a list row, choosing which child views show and what they
 * hold from the entry's item type and, for type 1, its gift type. The constructor looks up every
 * child view once and works out the icon size. setElement then casts the bound object and takes
 * one switch branch. Each branch sets the visibility of the views it uses, so a reused row does
 * not keep state from an earlier entry. The action button's click listener is attached after every
 * bind.
 */
package com.tallaren.superapp.holder.game;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.tallaren.superapp.R_2;
import com.tallaren.superapp.adapter.AccumulatePagerAdapter;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.database.model.game.AccumulatePointItem;
import com.tallaren.superapp.holder.BaseViewHolder;

/**
 * Row holder for one AccumulatePointItem; views are looked up once in the constructor and refilled
 * on every setElement call.
 */
public class AccumulatePointItemHolder extends BaseViewHolder implements View.OnClickListener{
    private AccumulatePointItem mEntry;
    private Context mContext;
    private ApplicationController mApplication;
    private AccumulatePagerAdapter.ItemListener mListener;

    private TextView mTvwTitle;
    private TextView mTvwDesc;
    private TextView mBtnAction;
    private ImageView mImgIcon;
    private ImageView tvDivider;
    private TextView tvBalance;
    private View llHistory;
    private TextView tvDateValid;
    private TextView tvPoint;
    private TextView tvUnit;

    /**
     * Square pixel size passed to Glide's override for remote icons in item type 0.
     */
    private int size;

    /**
     * Context must have an application context that is an ApplicationController, or the cast below
     * throws ClassCastException.
     */
    public AccumulatePointItemHolder(View rootView, Context mContext,AccumulatePagerAdapter.ItemListener listener) {
        super(rootView);
        this.mContext = mContext;
        this.mApplication = (ApplicationController) mContext.getApplicationContext();
        this.mListener = listener;

        mTvwTitle = rootView.findViewById(R_2.id.holder_accumulate_label);
        mTvwDesc = rootView.findViewById(R_2.id.holder_accumulate_desc);
        mBtnAction = rootView.findViewById(R_2.id.holder_accumulate_button);
        mImgIcon = rootView.findViewById(R_2.id.img_icon_accumulate);

        tvDivider = rootView.findViewById(R_2.id.tvDividerTextReply);
        tvBalance = rootView.findViewById(R_2.id.tvBalance);
        tvDateValid = rootView.findViewById(R_2.id.tvDate);
        tvPoint = rootView.findViewById(R_2.id.tvPoint);
        tvUnit = rootView.findViewById(R_2.id.tvUnit);
        llHistory = rootView.findViewById(R_2.id.llHistory);

        // getDimension returns a float in pixels; the cast truncates it, so for example 52.5
        // becomes 52.
        size = (int) mApplication.getResources().getDimension(R_2.dimen.size_image_intro_group);
    }

    /**
     * Uses this holder as the click handler for the action button; setElement calls it on every
     * bind.
     */
    private void setListener(){
        mBtnAction.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        v.getId();
    }

    /**
     * Expects an AccumulatePointItem; any other type throws ClassCastException. The title is set
     * for every item type, and the switch then fills the rest.
     */
    @Override
    public void setElement(Object obj) {
        mEntry = (AccumulatePointItem) obj;
        mTvwTitle.setText(mEntry.getTitle());
        // Item types 0, 1 and 2 each set their own views; any other type sets only the title and
        // leaves the other views as the last bind left them.
        switch (mEntry.getItemType()){
            case 0:
                //set desc
                mTvwDesc.setText(mEntry.getDesc());
                //set button
                mBtnAction.setText(mEntry.getLabelButton());
                mBtnAction.setVisibility(View.VISIBLE);
                //set icon
                mImgIcon.setVisibility(View.VISIBLE);
                // With no icon URL, the bundled default drawable is shown instead of a remote
                // image.
                if(TextUtils.isEmpty(mEntry.getIcon())) {
                    mImgIcon.setImageResource(R_2.drawable.ic_accumulate_default);
                    // Cancels any Glide request still attached to this reused ImageView, so a slow
                    // load from an earlier entry cannot replace the default icon.
                    Glide.with(mApplication).clear(mImgIcon);
                } else {
                    Glide.with(mApplication).load(mEntry.getIcon())
                            .apply(new RequestOptions().override(size, size))
                            .into(mImgIcon);
                }
                // Type 0 is a description, button and icon row, so the balance and history parts
                // are hidden.
                tvDivider.setVisibility(View.GONE);
                tvBalance.setVisibility(View.GONE);
                llHistory.setVisibility(View.GONE);
                break;
            // Type 1 always hides the history block and shows the description; the gift type then
            // chooses between a balance layout and an icon layout.
            case 1:
                llHistory.setVisibility(View.GONE);
                //set desc
                mTvwDesc.setText(mEntry.getDesc());
                // Gift type 1 is the only balance layout that also shows the action button with
                // its label.
                if(mEntry.getGiftType() == 1){
                    //set image
                    mImgIcon.setVisibility(View.GONE);
                    tvDateValid.setVisibility(View.GONE);
                    //set button
                    mBtnAction.setText(mEntry.getLabelButton());
                    mBtnAction.setVisibility(View.VISIBLE);
                    tvDivider.setVisibility(View.VISIBLE);
                    tvBalance.setVisibility(View.VISIBLE);
                    tvBalance.setText(mEntry.getBalance());
                } else if(mEntry.getGiftType() == 2){
                    mImgIcon.setVisibility(View.GONE);
                    // The created-date line shows only when a date string is present; null or
                    // empty hides it.
                    if(TextUtils.isEmpty(mEntry.getCreatedDate())){
                        tvDateValid.setVisibility(View.GONE);
                    } else {
                        tvDateValid.setVisibility(View.VISIBLE);
                        tvDateValid.setText(mEntry.getCreatedDate());
                    }
                    mBtnAction.setVisibility(View.GONE);
                    tvDivider.setVisibility(View.VISIBLE);
                    tvBalance.setVisibility(View.VISIBLE);
                    tvBalance.setText(mEntry.getBalance());
                } else if(mEntry.getGiftType() == 3){
                    //set image
                    mImgIcon.setVisibility(View.GONE);
                    tvDateValid.setVisibility(View.GONE);
                    //set button
                    mBtnAction.setVisibility(View.GONE);
                    tvDivider.setVisibility(View.VISIBLE);
                    tvBalance.setVisibility(View.VISIBLE);
                    tvBalance.setText(mEntry.getBalance());
                } else if(mEntry.getGiftType() == 4){
                    //set image
                    mImgIcon.setVisibility(View.GONE);
                    tvDateValid.setVisibility(View.GONE);
                    //set button
                    mBtnAction.setVisibility(View.GONE);
                    tvDivider.setVisibility(View.VISIBLE);
                    tvBalance.setVisibility(View.VISIBLE);
                    tvBalance.setText(mEntry.getBalance());
                }
                else {
                    //set image
                    mImgIcon.setVisibility(View.VISIBLE);
                    // Unknown gift types fall back to the icon-and-button layout. The ternary
                    // casts both sides to Object so Glide gets either the default drawable's int
                    // id or the URL string, for example the default resource when getIcon() is "".
                    tvDateValid.setVisibility(View.GONE);
                    //set button
                    mBtnAction.setText(mEntry.getLabelButton());
                    mBtnAction.setVisibility(View.VISIBLE);
                    //set icon
                    Glide.with(mContext).load(TextUtils.isEmpty(mEntry.getIcon()) ? (Object) R_2.drawable.ic_accumulate_default : (Object) mEntry.getIcon()).into(mImgIcon);
                    tvDivider.setVisibility(View.GONE);
                    tvBalance.setVisibility(View.GONE);
                }
                break;
            // Type 2 is a history row: the created date takes the description's place, and the
            // point amount and unit show in the history block.
            case 2:
                mTvwDesc.setText(mEntry.getCreatedDate());
                mBtnAction.setVisibility(View.GONE);
                //set icon
                mImgIcon.setVisibility(View.GONE);
                llHistory.setVisibility(View.VISIBLE);

                tvDateValid.setVisibility(View.GONE);
                tvPoint.setText(mEntry.getPoint());
                tvUnit.setText(mEntry.getUnit());
                break;
            default:
                break;
        }
        // Runs after every switch branch, including default.
        setListener();
    }


}
