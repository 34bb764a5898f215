/*
 * Concrete binding for the camera capture layout. A static table gives each view id a slot; the
 * public constructor has mapBindings walk the inflated tree into a 15-slot array, and the private
 * constructor casts those slots into the superclass fields and keeps slot 0 as the root
 * CoordinatorLayout. A long of dirty bits records whether a rebind is pending: invalidateAll sets
 * it and requests a rebind, and executeBindings clears it. With no variables and no observed
 * fields, a rebind does nothing beyond resetting that state.
 */
package com.tallaren.superapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tallaren.superapp.AppResources;

public class FragmentCameraCaptureBindingImpl extends FragmentCameraCaptureBinding  {

    /**
     * No include tags are mapped, so mapBindings receives null for included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // Maps each view id to its index in the bindings array
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is reserved for the root view, so mapped ids start at 1. The array therefore
        // needs 15 slots: 14 ids plus the root.
        sViewsWithIds.put(AppResources.id.camera_view, 1);
        sViewsWithIds.put(AppResources.id.loutBottomScroll, 2);
        sViewsWithIds.put(AppResources.id.loutBottomHeaderWrapper, 3);
        sViewsWithIds.put(AppResources.id.loutGalleryInBottomHeader, 4);
        sViewsWithIds.put(AppResources.id.loutNoticeScrollToOpenGallery, 5);
        sViewsWithIds.put(AppResources.id.appCompatImageView3, 6);
        sViewsWithIds.put(AppResources.id.rcvListGalleryInHeader, 7);
        sViewsWithIds.put(AppResources.id.loutCameraController, 8);
        sViewsWithIds.put(AppResources.id.imvBtnCapture, 9);
        sViewsWithIds.put(AppResources.id.lout_recording_video_indicator, 10);
        sViewsWithIds.put(AppResources.id.imvBtnToggleCamera, 11);
        sViewsWithIds.put(AppResources.id.imvBtnToggleFlash, 12);
        sViewsWithIds.put(AppResources.id.loutBottomMainContentWrapper, 13);
        sViewsWithIds.put(AppResources.id.rcvMainGalleryList, 14);
    }
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public FragmentCameraCaptureBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 15 passed here must exceed the largest index in sViewsWithIds (14), or a mapped view
        // would have no slot to land in.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentCameraCaptureBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor's parameter order, not slot order. For
        // example, the first view is bindings[6] because appCompatImageView3 maps to 6 in the
        // table. The 0 means there are no observable local fields.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (com.otaliastudios.cameraview.CameraView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.cardview.widget.CardView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // Clears the tag the root carries from inflation before setRootTag links the root view to
        // this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the flags to 1 and schedules a rebind, so hasPendingBindings reports true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Every read and write of mDirtyFlags in this class happens under this lock.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Called after the lock has been released.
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so no change ever marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // mDirtyFlags starts with all 64 bits set and is lowered to 1 by the constructor's
            // invalidateAll. Clearing it to 0 is the whole binding pass, since there are no
            // expressions to evaluate.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
