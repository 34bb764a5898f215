/*
 * Binds the bottom-sheet dialog layout design_bottom_sheet_dialog_custom, whose FrameLayout root
 * wraps a CoordinatorLayout, a FrameLayout sheet and a touch-outside view. The inflate overloads
 * inflate that layout and pass its root to bind. bind finds the three children by id in a fixed
 * order inside a labeled block and throws on the first one that is missing.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;

public final class DesignBottomSheetDialogCustomBinding implements ViewBinding {
    private final FrameLayout rootView;

    /**
     * Not a child lookup: bind stores the root view itself here, so container and getRoot() return
     * the same FrameLayout.
     */
    public final FrameLayout container;

    public final CoordinatorLayout coordinator;

    public final FrameLayout designBottomSheet;

    public final View touchOutside;

    private DesignBottomSheetDialogCustomBinding(FrameLayout rootView,
            FrameLayout container, CoordinatorLayout coordinator,
            FrameLayout designBottomSheet, View touchOutside) {
        this.rootView = rootView;
        this.container = container;
        this.coordinator = coordinator;
        this.designBottomSheet = designBottomSheet;
        this.touchOutside = touchOutside;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static DesignBottomSheetDialogCustomBinding bind(View rootView) {
        int id;
        // Each break leaves id holding the id that failed, so the throw after the block names that
        // view. For example, a missing design_bottom_sheet breaks with id set to it, and
        // touch_outside is never searched. The label and the String missingId below do not clash,
        // because Java keeps labels in a separate namespace.
        missingId: {
            FrameLayout container = (FrameLayout) rootView;

            id = AppResources.id.coordinator;
            CoordinatorLayout coordinator = (CoordinatorLayout) ViewBindings.findChildViewById(rootView, id);
            if (coordinator == null) {
                break missingId;
            }

            id = AppResources.id.design_bottom_sheet;
            FrameLayout designBottomSheet = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (designBottomSheet == null) {
                break missingId;
            }

            id = AppResources.id.touch_outside;
            // Typed as plain View, so no cast applies and any view type carrying this id is
            // accepted.
            View touchOutside = ViewBindings.findChildViewById(rootView, id);
            if (touchOutside == null) {
                break missingId;
            }

            return new DesignBottomSheetDialogCustomBinding((FrameLayout) rootView, container,
                    coordinator, designBottomSheet, touchOutside);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static DesignBottomSheetDialogCustomBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DesignBottomSheetDialogCustomBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the call returns the inflated root and not parent. When
        // attachToParent is true, parent must be non-null for the addView call.
        View root = inflater.inflate(AppResources.layout.design_bottom_sheet_dialog_custom, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
