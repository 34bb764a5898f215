/*
 * Concrete binding for the call history detail layout. It resolves the layout's views into slots
 * of an array, hands them to the parent constructor and runs an empty rebind cycle. The static id
 * table decides which slot each view lands in, and the private constructor reads those same slot
 * numbers, so the two must stay in step. A single dirty flag is the only state: invalidateAll sets
 * it and executeBindings clears it. No variables or observable fields are bound.
 */
package com.tallaren.superapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tallaren.superapp.R;

public class FragmentCallHistoryDetailBindingImpl extends FragmentCallHistoryDetailBinding  {

    /**
     * Null because the layout pulls in no other layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slots run from 1 to 23 because slot
        // 0 holds the root. For example R.id.ab_back_btn goes to slot 3, which the constructor
        // casts to AppCompatImageView for abBackBtn.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_back, 1);
        sViewsWithIds.put(R.id.toolbar_function, 2);
        sViewsWithIds.put(R.id.ab_back_btn, 3);
        sViewsWithIds.put(R.id.rlTopProfile, 4);
        sViewsWithIds.put(R.id.rlProfile, 5);
        sViewsWithIds.put(R.id.flAvatarLayout, 6);
        sViewsWithIds.put(R.id.ivAvatar, 7);
        sViewsWithIds.put(R.id.tvAvatar, 8);
        sViewsWithIds.put(R.id.tvName, 9);
        sViewsWithIds.put(R.id.tvPhoneNumber, 10);
        sViewsWithIds.put(R.id.rlCallAction, 11);
        sViewsWithIds.put(R.id.ivFreeCallAction, 12);
        sViewsWithIds.put(R.id.ivCallOutAction, 13);
        sViewsWithIds.put(R.id.rlVideoCallAction, 14);
        sViewsWithIds.put(R.id.ivVideoCallAction, 15);
        sViewsWithIds.put(R.id.rlMessageAction, 16);
        sViewsWithIds.put(R.id.ivMessageAction, 17);
        sViewsWithIds.put(R.id.tvMessageAction, 18);
        sViewsWithIds.put(R.id.rlBlockAction, 19);
        sViewsWithIds.put(R.id.ivBlockAction, 20);
        sViewsWithIds.put(R.id.tvBlockAction, 21);
        sViewsWithIds.put(R.id.tvDetail, 22);
        sViewsWithIds.put(R.id.rvCallHistoryDetail, 23);
    }
    // views
    private final android.widget.RelativeLayout mboundView0;

    public FragmentCallHistoryDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree and fills a 24-slot array: the 23 id-mapped views plus
        // the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private FragmentCallHistoryDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 as the local field count because nothing is observed. The views follow in the
        // parent constructor's parameter order, each read from the slot the id table gave it.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.widget.FrameLayout) bindings[6]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[20]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[9]
            , (com.tallaren.superapp.ui.EllipsisTextView) bindings[10]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the plain tag on the root layout, and setRootTag then records this binding on
        // root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value means a rebind is pending; 0x1L is the only bit this class
                // sets.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flag under the same lock that invalidateAll and executeBindings use to write
        // it.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing; the result is true for any variableId.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable field is registered (the local field count is 0).
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole rebind, since no expressions are bound to the views.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
