/*
 * Binds the current-user story item layout through the data-binding framework. The public
 * constructor has mapBindings collect the root and the twelve views listed by id into a 13-slot
 * array, and the private constructor hands those views to the parent in a fixed order. No layout
 * variables exist, so a rebind only clears the dirty flag. mDirtyFlags is guarded by synchronizing
 * on the instance: invalidateAll sets it and requests a rebind, executeBindings clears it, and
 * hasPendingBindings reports whether it is set in between.
 */
package com.tallaren.superapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class OttCurrentUserStoryItemBindingImpl extends OttCurrentUserStoryItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to its slot in the bindings array. Slot 0 is kept for the root, so twelve
        // ids plus the root give the size 13 passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.tallaren.superapp.AppResources.id.loutNoStory, 1);
        sViewsWithIds.put(com.tallaren.superapp.AppResources.id.avatar_white, 2);
        sViewsWithIds.put(com.tallaren.superapp.AppResources.id.tvAvatar, 3);
        sViewsWithIds.put(com.tallaren.superapp.AppResources.id.avatar, 4);
        sViewsWithIds.put(com.tallaren.superapp.AppResources.id.pb_uploading_story, 5);
        sViewsWithIds.put(com.tallaren.superapp.AppResources.id.tvTitle, 6);
        sViewsWithIds.put(com.tallaren.superapp.AppResources.id.tvDesc, 7);
        sViewsWithIds.put(com.tallaren.superapp.AppResources.id.loutCurrentUserStory, 8);
        sViewsWithIds.put(com.tallaren.superapp.AppResources.id.storyView, 9);
        sViewsWithIds.put(com.tallaren.superapp.AppResources.id.tvStoryName, 10);
        sViewsWithIds.put(com.tallaren.superapp.AppResources.id.tvStoryTime, 11);
        sViewsWithIds.put(com.tallaren.superapp.AppResources.id.btn_more, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout boundRoot;

    public OttCurrentUserStoryItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private OttCurrentUserStoryItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are picked by index, not in array order, so bindings[4] (avatar) comes first.
        // Changing an index in the static map without changing it here passes the wrong view or
        // throws ClassCastException.
        super(bindingComponent, root, 0
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[4]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[5]
            , (storyview.ui.StoryView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            );
        this.boundRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's tag is cleared, then setRootTag(root) attaches this binding to the root view
        // so the binding can be found from the view later.
        this.boundRoot.setTag(null);
        setRootTag(root);
        // Sets one dirty bit so the first executeBindings runs, although all it does is reset the
        // flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so the id and value are ignored and every call returns true.
        boolean variableSet = true;
                return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
