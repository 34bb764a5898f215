/*
 * Shows a full-width bottom popup of chat attachment options over a dimmed parent view, and
 * reports each choice as an ItemContextMenu that carries one of the Constants codes. Callers build
 * the popup with newInstance, may set the option height and thread details, then call showPopup.
 * That call binds the content views, fills the optional horizontal list, sizes the bottom padding,
 * dims the root's parent and shows the window at the bottom. Taps on the fixed icons, the layout
 * rows or the list items go to the PositiveListener. dismiss removes the dim and notifies the
 * DismissListener, and the popup also closes when the edit field's text changes or the bottom
 * padding is tapped.
 */
package com.tallaren.superapp.ui.chatviews;

import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroupOverlay;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.activity.BaseSlidingFragmentActivity;
import com.tallaren.superapp.adapter.message.BottomChatOptionAdapter;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.database.model.ItemContextMenu;
import com.tallaren.superapp.ui.dialog.DismissListener;
import com.tallaren.superapp.ui.dialog.PositiveListener;
import com.tallaren.superapp.ui.recyclerview.RecyclerClickListener;
import com.tallaren.superapp.util.Log;

import java.util.ArrayList;

/**
 * Extends from PopupWindow
 * useful for using with a RecyclerView
 */

public class BottomChatOption extends PopupWindow implements TextWatcher, RecyclerClickListener {

    private static final String TAG = "BottomChatOption";
    /**
     * Taken from the activity's application context in showPopup; setAdapter uses it, so it must
     * be assigned before setAdapter runs.
     */
    private ApplicationController mApplication;
    private BaseSlidingFragmentActivity mActivity;
    /**
     * View passed to showAtLocation; its height also feeds the bottom padding height.
     */
    private View anchor;

    /**
     * Extra pixels added to the anchor height for the bottom padding; it stays zero unless
     * setOptionHeight is called before showPopup.
     */
    private int optionHeight;
    /**
     * Layout params of the bottom padding view, captured in initControl and resized in showPopup.
     */
    private LinearLayout.LayoutParams bottomParams;
    private Drawable bg;

    private View layout_camera, layout_library, layout_share_file, layout_contact, layout_location, layout_cancel;
    private EditText mEdt;
    private View mViewTopDivider;
    private View mViewBottomPadding;
    private RecyclerView mRecyclerView;
    private BottomChatOptionAdapter mAdapter;
    private ImageView mImgLocation;
    private ImageView mImgVoiceMail;
    private ImageView mImgShareContact;
    private ImageView mImgShareFile;
    private ArrayList<ItemContextMenu> listItems;
    /**
     * Passed to getListItemsMenu; it stays -1 unless setThreadType is called.
     */
    private int threadType = -1;
    private int threadId = -1;
    private boolean isStranger = false;
    /**
     * Receives every option choice; it is set once in newInstance and called without a null check,
     * so callers must pass a non-null listener.
     */
    private PositiveListener<ItemContextMenu> listener = null;
    /**
     * Called from dismiss before the dim is cleared, with no null check, so it must be non-null.
     */
    private DismissListener dismissListener = null;
    private Resources mRes;
    /**
     * Root view given to showPopup; dismiss clears the overlay of its parent, so dismiss relies on
     * showPopup having run first.
     */
    private View rootView;

    public BottomChatOption(View view) {
        super(view);
    }

    /**
     * Adds a black drawable to the parent's overlay that reaches margin pixels below the parent's
     * height. Its alpha is 255 times dimAmount, truncated, so 0.5f gives 127. Overlay drawables
     * are drawn above the children and do not change layout.
     */
    public static void applyDim(ViewGroup parent, float dimAmount, int margin) {
        Drawable dim = new ColorDrawable(Color.BLACK);
        dim.setBounds(0, 0, parent.getWidth(), parent.getHeight() + margin);
        dim.setAlpha((int) (255 * dimAmount));

        ViewGroupOverlay overlay = parent.getOverlay();
        overlay.add(dim);
    }

    /**
     * Removes every drawable in the parent's overlay, not only the one that applyDim added.
     */
    public static void clearDim(ViewGroup parent) {
        ViewGroupOverlay overlay = parent.getOverlay();
        overlay.clear();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * Any edit in the field closes the popup, so typing after setViewListener requests focus
     * dismisses it.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        dismiss();
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * Clears focus first, then notifies the listener, removes the dim from the root's parent and
     * drops the background reference before the window itself closes.
     */
    @Override
    public void dismiss() {
        Log.d(TAG, "dismiss");
        mEdt.clearFocus();
        dismissListener.onDismiss();
        clearDim((ViewGroup) rootView.getParent());
        bg = null;
        super.dismiss();
    }

    /**
     * Looks up views in the content view set by the constructor. Null checks skip any layout rows
     * that are absent, and each row that is present sends its own code. It returns that same
     * content view, which showPopup sets again.
     */
    private View initControl() {
        View layout = getContentView();
        mViewTopDivider = layout.findViewById(AppResources.id.bottom_chat_option_top_divider);
        mViewBottomPadding = layout.findViewById(AppResources.id.bottom_chat_option_bottom_padding);
        mRecyclerView = layout.findViewById(AppResources.id.bottom_chat_option_recycler_view);
        mImgLocation = layout.findViewById(AppResources.id.bottom_chat_option_location);
        mImgVoiceMail = layout.findViewById(AppResources.id.bottom_chat_option_voice_mail);
        mImgShareContact = layout.findViewById(AppResources.id.bottom_chat_option_share_contact);
        mImgShareFile = layout.findViewById(AppResources.id.bottom_chat_option_share_file);
        mEdt = layout.findViewById(AppResources.id.bottom_chat_option_edt);

        layout_camera = layout.findViewById(AppResources.id.layout_camera);
        layout_library = layout.findViewById(AppResources.id.layout_library);
        layout_share_file = layout.findViewById(AppResources.id.layout_share_file);
        layout_contact = layout.findViewById(AppResources.id.layout_contact);
        layout_location = layout.findViewById(AppResources.id.layout_location);
        layout_cancel = layout.findViewById(AppResources.id.btn_dismiss);

        if (layout_share_file != null) {
            layout_share_file.setOnClickListener(v -> listener.onPositive(new ItemContextMenu(Constants.OPTION_FILE)));
        }

        if (layout_contact != null) {
            layout_contact.setOnClickListener(v -> listener.onPositive(new ItemContextMenu(Constants.OPTION_CONTACT)));
        }
        if (layout_location != null) {
            layout_location.setOnClickListener(v -> listener.onPositive(new ItemContextMenu(Constants.OPTION_LOCATION)));
        }

        if (layout_camera != null) {
            layout_camera.setOnClickListener(v -> listener.onPositive(new ItemContextMenu(Constants.OPTION_CAMERA)));
        }
        if (layout_library != null) {
            layout_library.setOnClickListener(v -> listener.onPositive(new ItemContextMenu(Constants.OPTION_LIBRARY)));
        }
        if (layout_cancel != null) {
            layout_cancel.setOnClickListener(v -> listener.onPositive(new ItemContextMenu(Constants.OPTION_DISMISS)));
        }


        // Kept so showPopup can change the padding height; the cast requires the padding's parent
        // to be a LinearLayout.
        bottomParams = (LinearLayout.LayoutParams) mViewBottomPadding.getLayoutParams();
        return layout;
    }

    /**
     * Inflates the option layout without a parent and fills the fields a shown popup needs. The
     * window spans the full width, wraps its content height, takes focus and reacts to outside
     * touches, with a transparent background.
     */
    public static BottomChatOption newInstance(BaseSlidingFragmentActivity app, View anchor, PositiveListener<ItemContextMenu> listener, DismissListener dismissListener) {
        LayoutInflater inflater = LayoutInflater.from(app);
        View layout = (View) inflater.inflate(AppResources.layout.dialog_bottom_chat_option, null);
        final BottomChatOption bottomChatOption = new BottomChatOption(layout);
        bottomChatOption.mActivity = app;
        bottomChatOption.mRes = app.getResources();
        bottomChatOption.anchor = anchor;
        bottomChatOption.dismissListener = dismissListener;
        bottomChatOption.listener = listener;

        bottomChatOption.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        bottomChatOption.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        bottomChatOption.setFocusable(true);
        bottomChatOption.setOutsideTouchable(true);

        bottomChatOption.bg = ContextCompat.getDrawable(app, AppResources.color.transparent);
        bottomChatOption.setBackgroundDrawable(bottomChatOption.bg);

        return bottomChatOption;
    }

    /**
     * With no items, hides the list and its divider. Otherwise it creates the adapter and the
     * horizontal layout manager once, and on later calls only swaps in the items and refreshes.
     */
    private void setAdapter() {
        if (listItems == null || listItems.isEmpty()) {
            mRecyclerView.setVisibility(View.GONE);
            mViewTopDivider.setVisibility(View.GONE);
        } else {
            mViewTopDivider.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.VISIBLE);

            if (mAdapter == null) {
                mAdapter = new BottomChatOptionAdapter(mApplication, this);
                mAdapter.setListItems(listItems);
                mRecyclerView.setAdapter(mAdapter);

                // The application's scroll listener is registered only when the adapter is first
                // created, so a refresh does not add it again.
                mRecyclerView.addOnScrollListener(mApplication.getPauseOnScrollRecyclerViewListener(null));
                mRecyclerView.setItemAnimator(new DefaultItemAnimator());
                mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
            } else {
                mAdapter.setListItems(listItems);
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Wires the fixed icons to their codes and the bottom padding to dismiss. It runs after the
     * window is shown, and the text watcher is added after the field requests focus.
     */
    private void setViewListener() {
        mImgLocation.setOnClickListener(v -> listener.onPositive(new ItemContextMenu(Constants.OPTION_LOCATION)));
        mImgShareContact.setOnClickListener(v -> listener.onPositive(new ItemContextMenu(Constants.OPTION_CONTACT)));
        mImgVoiceMail.setOnClickListener(v -> listener.onPositive(new ItemContextMenu(Constants.OPTION_VOICE_MAIL)));
        mImgShareFile.setOnClickListener(v -> listener.onPositive(new ItemContextMenu(Constants.OPTION_FILE)));

        mViewBottomPadding.setOnClickListener(v -> dismiss());
        mEdt.requestFocus();
        mEdt.addTextChangedListener(this);
    }

    private ArrayList<ItemContextMenu> getListItemsMenu(int type, boolean isStranger) {
        ArrayList<ItemContextMenu> listItems = new ArrayList<>();
        return listItems;
    }

    /**
     * Closes the popup before passing the tapped list item on, so the listener runs after the dim
     * is cleared and the DismissListener has been called.
     */
    @Override
    public void onClick(View view, int position, Object item) {
        this.dismiss();
        this.listener.onPositive((ItemContextMenu) item);
    }

    @Override
    public void onLongClick(View view, int position, Object item) {

    }

    /**
     * Must follow newInstance, and it sets rootView and the application first because setAdapter
     * and dismiss use them. The bottom padding height is the anchor height plus optionHeight, for
     * example 150 + 300 = 450 pixels. The dim is applied before the window is shown at the bottom
     * of the anchor's window.
     */
    public void showPopup(boolean isMember, View rootView, int margin) {
        this.rootView = rootView;
        this.mApplication = (ApplicationController) mActivity.getApplicationContext();
        View contentView = initControl();
        this.setContentView(contentView);

        listItems = getListItemsMenu(threadType, isMember);
        setAdapter();
        bottomParams.height = this.anchor.getHeight() + optionHeight;

        applyDim((ViewGroup) rootView.getParent(), 0.5f, margin);
        this.showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
        setViewListener();
    }

    /**
     * Affects the padding height only if it is called before showPopup.
     */
    public void setOptionHeight(int optionHeight) {
        this.optionHeight = optionHeight;
    }

    public void setStranger(boolean stranger) {
        isStranger = stranger;
    }

    public void setThreadId(int threadId) {
        this.threadId = threadId;
    }

    public void setThreadType(int threadType) {
        this.threadType = threadType;
    }

    /**
     * Option codes that ItemContextMenu carries to the PositiveListener; the values are distinct,
     * from 100 to 112.
     */
    public static final class Constants {
        public static final int OPTION_LOCATION = 100;
        public static final int OPTION_VOICE_MAIL = 101;
        public static final int OPTION_CONTACT = 102;
        public static final int OPTION_MUSIC = 103;
        public static final int OPTION_VIDEO = 104;
        public static final int OPTION_ZODIAC = 105;
        public static final int OPTION_BPLUS = 106;
        public static final int OPTION_FILE = 107;
        public static final int OPTION_GIFT_LIXI = 108;
        public static final int OPTION_SEND_IMAGE_CAMBODIA = 109;
        public static final int OPTION_CAMERA = 110;
        public static final int OPTION_LIBRARY = 111;
        public static final int OPTION_DISMISS = 112;


    }
}
