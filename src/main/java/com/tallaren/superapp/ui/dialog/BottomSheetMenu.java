/*
 * A bottom-sheet dialog that lists ItemContextMenu entries in a RecyclerView. The caller
 * configures it through chained setters, then shows it. onCreate reads the list and the
 * full-screen flag once to build the adapter and size the window. Tapping a row sends that item's
 * action tag and object to the BottomSheetListener and then dismisses the sheet. The peek height
 * is chosen each time the sheet is shown.
 */
package com.tallaren.superapp.ui.dialog;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.tallaren.superapp.R;
import com.tallaren.superapp.activity.BaseSlidingFragmentActivity;
import com.tallaren.superapp.adapter.dialog.BottomSheetMenuAdapter;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.common.utils.DeviceUtils;
import com.tallaren.superapp.common.utils.ScreenManager;
import com.tallaren.superapp.database.model.ItemContextMenu;
import com.tallaren.superapp.ui.recyclerview.RecyclerClickListener;
import com.tallaren.superapp.util.Log;
import com.tallaren.superapp.util.Utilities;

import java.util.ArrayList;

public class BottomSheetMenu extends BottomSheetDialog {
    private static final String TAG = "BottomSheetMenu";

    private ApplicationController mApplication;
    private RecyclerView mRecyclerView;
    private ArrayList<ItemContextMenu> listItem;
    private BaseSlidingFragmentActivity activity;
    private BottomSheetListener mCallBack;
    private View bottomSheet;
    /**
     * Read once in onCreate for the window size and again on every show for the peek height.
     */
    private boolean isFullScreenVideo;

    public BottomSheetMenu(@NonNull BaseSlidingFragmentActivity context, boolean isCancelable) {
        super(context);
        activity = context;
        mApplication = (ApplicationController) context.getApplicationContext();
        setCancelable(isCancelable);
    }

    private void findComponentViews() {
        mRecyclerView = findViewById(R.id.bottom_sheet_recycler_view);
    }

    /**
     * Passes listItem as stored, so setListItem must be called before the dialog is first shown.
     * The click handler casts the row object to ItemContextMenu and dismisses even when no
     * listener is set.
     */
    private void setAdapter() {
        BottomSheetMenuAdapter bottomSheetMenuAdapter = new BottomSheetMenuAdapter(listItem);
        bottomSheetMenuAdapter.setRecyclerClickListener(new RecyclerClickListener() {
            @Override
            public void onClick(View view, int position, Object object) {
                Log.d(TAG, "onClick");
                if (mCallBack != null) {
                    ItemContextMenu itemContextMenu = (ItemContextMenu) object;
                    mCallBack.onItemClick(itemContextMenu.getActionTag(), itemContextMenu.getObj());
                }
                dismiss();
            }

            @Override
            public void onLongClick(View view, int position, Object object) {

            }
        });
        // Uses the application context rather than the activity for the layout manager.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mApplication));
        mRecyclerView.setAdapter(bottomSheetMenuAdapter);
    }

    @Override
    public void dismiss() {
        Log.d(TAG, "dismiss");
        super.dismiss();
    }

    @SuppressLint("MissingInflatedId")
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bottom_sheet_menu);
        Window window = getWindow();
        if (window != null) {
            if (isFullScreenVideo) {
                window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            } else {
                window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            }
        }
        findComponentViews();
        setAdapter();
        // The Material library's sheet container. It exists only after setContentView, so the
        // lookup must come here.
        bottomSheet = findViewById(com.google.android.material.R.id.design_bottom_sheet);

        setOnShowListener((DialogInterface.OnShowListener) di -> {
            // Peek height depends on video mode and screen orientation
            if (bottomSheet != null) {
                BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);

                if (behavior != null) {
                    // Values are in pixels. Full-screen video uses a fixed 1000. In landscape, the
                    // screen height minus 56dp is used: a 1080px height at 3x density gives 1080 -
                    // 168 = 912. In portrait, integer math gives three quarters: 2001 * 3 / 4 =
                    // 1500.
                    if (isFullScreenVideo) {
                        behavior.setPeekHeight(1000);
                    } else if (DeviceUtils.isLandscape(activity)) {
                        behavior.setPeekHeight(ScreenManager.getHeight() - Utilities.dpToPx(56.0f));
                    } else
                        behavior.setPeekHeight(ScreenManager.getHeight() * 3 / 4);
                }
            }

        });
    }

    /**
     * Must be called before the dialog is created for the window size to change. Later calls
     * affect only the peek height on the next show.
     */
    public BottomSheetMenu setFullScreenVideo(boolean fullScreenVideo) {
        isFullScreenVideo = fullScreenVideo;
        return this;
    }

    /**
     * Keeps the caller's list object itself, so the adapter shows whatever that list holds.
     */
    public BottomSheetMenu setListItem(ArrayList<ItemContextMenu> listItem) {
        this.listItem = listItem;
        return this;
    }

    public BottomSheetMenu setListener(BottomSheetListener callBack) {
        this.mCallBack = callBack;
        return this;
    }

}
