/*
 * Bottom-sheet menu of video options. Callers configure it through the chained setters and then
 * show it, after which onCreate builds a list from the stored items with light or dark styling.
 * Tapping a row passes the item's action tag and object to the listener and closes the dialog.
 * Once the dialog is shown, the sheet's peek height is set to 1000 pixels.
 */
package com.tallaren.superapp.ui.tabvideo.playVideo.dialog;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.activity.BaseSlidingFragmentActivity;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.database.model.ItemContextMenu;
import com.tallaren.superapp.module.livestream.adapter.LivestreamOptionsAdapter;
import com.tallaren.superapp.ui.dialog.BottomSheetListener;
import com.tallaren.superapp.ui.recyclerview.DividerMenuItemDecoration;
import com.tallaren.superapp.ui.recyclerview.RecyclerClickListener;

import java.util.ArrayList;

public class  OptionsVideoDialog extends BottomSheetDialog {

    private static final String TAG = OptionsVideoDialog.class.getSimpleName();

    private RecyclerView mRecyclerView;
    private ApplicationController mApplication;
    private LivestreamOptionsAdapter mAdapter;
    private TextView mTitle;
    private LinearLayout llOption;
    /**
     * Read only in onCreate, so setHasTitle must be called before the dialog is first shown to
     * take effect.
     */
    private boolean isShowTitle    = true;
    private boolean isDark=false;
    private ArrayList<ItemContextMenu> listItem;
    private BottomSheetListener mCallBack;
    private View bottomSheet;
    private BaseSlidingFragmentActivity activity;
    /**
     * isCancel decides whether back presses and outside taps dismiss the sheet; the activity is
     * kept for resolving drawables and colours.
     */
    public OptionsVideoDialog(BaseSlidingFragmentActivity activity, boolean isCancel,boolean isDark) {
        super(activity, AppResources.style.style_bottom_sheet_dialog_v2);
        this.activity=activity;
        mApplication = (ApplicationController) activity.getApplicationContext();
        this.isDark=isDark;
        setCancelable(isCancel);
    }

    @SuppressLint("MissingInflatedId")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(AppResources.layout.dialog_video_options);

        Window window = getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        mRecyclerView = (RecyclerView) findViewById(AppResources.id.bottom_sheet_recycler_view);
        mTitle = (TextView) findViewById(AppResources.id.tv_title);
        llOption=(LinearLayout)findViewById(AppResources.id.ll_option);

        // Only the title's visibility is null-guarded; the branch below uses mTitle and llOption
        // directly, so the layout must provide both views.
        if(mTitle != null){
            mTitle.setVisibility(isShowTitle ? View.VISIBLE : View.GONE);
        }
        if(isDark){
            llOption.setBackground(ContextCompat.getDrawable(activity, AppResources.drawable.bg_dialog_share_content_dark));
            mTitle.setTextColor(ContextCompat.getColor(activity, AppResources.color.white));
        }else{
            llOption.setBackground(ContextCompat.getDrawable(activity, AppResources.drawable.bg_dialog_share_content));
            mTitle.setTextColor(ContextCompat.getColor(activity, AppResources.color.color_231A));}
        // The adapter receives the list held at this moment, so setListItem must run before the
        // first show; a later call does not reach this adapter.
        mAdapter = new LivestreamOptionsAdapter(listItem,isDark);
        mAdapter.setRecyclerClickListener(new RecyclerClickListener() {
            @Override
            public void onClick(View view, int position, Object object) {

                // Without a listener a tap still closes the dialog. The clicked object is cast to
                // ItemContextMenu, so the adapter must pass its item as the third argument.
                if (mCallBack != null) {
                    ItemContextMenu itemContextMenu = (ItemContextMenu) object;
                    mCallBack.onItemClick(itemContextMenu.getActionTag(),itemContextMenu.getObj());
                }
                dismiss();
            }

            @Override
            public void onLongClick(View view, int position, Object object) {

            }
        });

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mApplication));
        mRecyclerView.addItemDecoration(new DividerMenuItemDecoration(mApplication, DividerItemDecoration.VERTICAL));
        mRecyclerView.setAdapter(mAdapter);

        // Fix the peek height of the bottom sheet once the dialog is shown
        bottomSheet = findViewById(com.google.android.material.R.id.design_bottom_sheet);
        // The behavior is looked up when the dialog is shown rather than at creation, using the
        // sheet container found just above.
        setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                BottomSheetBehavior mBottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
                if (mBottomSheetBehavior == null) {
                    return;
                }

                // Peek height is given in pixels, so the visible share of the sheet differs with
                // screen density.
                mBottomSheetBehavior.setPeekHeight(1000);
            }
        });
    }

    /**
     * Each setter returns the dialog so calls can be chained before show; the setters only store
     * values that onCreate reads.
     */
    public OptionsVideoDialog setHasTitle(boolean hasTitle){
        this.isShowTitle = hasTitle;
        return this;
    }

    public OptionsVideoDialog setListItem(ArrayList<ItemContextMenu> listItem) {
        this.listItem = listItem;
        return this;
    }

    public OptionsVideoDialog setListener(BottomSheetListener listener){
        this.mCallBack = listener;
        return this;
    }
}
