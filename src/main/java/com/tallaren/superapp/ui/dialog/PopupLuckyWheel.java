/*
 * Builds a full-screen, non-cancelable popup with an optional header icon, title, description and
 * up to three buttons, configured through chained setters before it is shown. Each setter only
 * stores a value and returns the same instance, and nothing touches views until onCreate. onCreate
 * sets the layout, looks up the views, applies the stored values in drawDetail and wires click
 * handling in setListener. drawDetail runs only from onCreate, so values changed after the popup
 * is first created are not redrawn. A tap on any button or on the close icon dismisses the popup.
 */
package com.tallaren.superapp.ui.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.tallaren.superapp.R;
import com.tallaren.superapp.activity.BaseSlidingFragmentActivity;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.helper.images.ImageLoaderManager;
import com.tallaren.superapp.util.Log;

public class PopupLuckyWheel extends Dialog implements View.OnClickListener {
    private static final String TAG = "PopupLuckyWheel";
    /**
     * Taken from the activity in the constructor and used for drawable, colour and image-loader
     * lookups.
     */
    private ApplicationController mApplication;

    private TextView mTvwTitle, mTvwDesc;
    private Button mBtnPositive, mBtnNeutral, mBtnNegative;
    private ImageView mImgClose, mImgHeader;

    private BaseSlidingFragmentActivity mActivity;
    private PositiveListener mPositiveListener;
    private NegativeListener mNegativeListener;
    private NeutralListener mNeutralListener;

    private String title;
    private String desc;
    private String positive;
    private String negative;
    private String neutral;
    private String iconUrl;
    /**
     * -1 means no drawable was set; any other value takes priority over iconUrl in drawDetail.
     */
    private int iconDrawableId = -1;
    private boolean isHideClose = false;
    /**
     * 0 keeps the layout's own description gravity; any other value is applied in
     * findComponentView.
     */
    private int gravity = 0;

    //region Constructor

    public PopupLuckyWheel(BaseSlidingFragmentActivity context) {
        super(context, R.style.DialogFullscreen);
        mActivity = context;
        mApplication = (ApplicationController) context.getApplication();
        this.isHideClose = false;
        // Back press does not close the popup; only a tap on a button or the close icon does.
        this.setCancelable(false);
    }

    /**
     * Same as the one-argument constructor, except that isHideClose set to true removes the close
     * icon.
     */
    public PopupLuckyWheel(BaseSlidingFragmentActivity context, boolean isHideClose) {
        super(context, R.style.DialogFullscreen);
        mActivity = context;
        mApplication = (ApplicationController) context.getApplication();
        this.isHideClose = isHideClose;
        this.setCancelable(false);
    }
    //endregion

    //region Feature method

    private void drawDetail() {
        // An empty or null description becomes a single space, so the text view always gets
        // non-empty text.
        if (TextUtils.isEmpty(desc)) {
            desc = " ";
        }

        if(isHideClose){
            mImgClose.setVisibility(View.GONE);
        }else{
            mImgClose.setVisibility(View.VISIBLE);
        }

        // Icon precedence: a drawable id wins, an empty URL then hides the header, and otherwise
        // the URL is loaded. Example: with both an id and a URL set, the drawable is shown. Both
        // branches that do not use the URL call the loader's cancelDisplayTag on the header view.
        if (iconDrawableId != -1) {
            mImgHeader.setVisibility(View.VISIBLE);
            mImgHeader.setImageDrawable(ContextCompat.getDrawable(mApplication, iconDrawableId));
            ImageLoaderManager.getInstance(mApplication).cancelDisplayTag(mImgHeader);
        } else if (TextUtils.isEmpty(iconUrl)) {
            mImgHeader.setVisibility(View.GONE);
            ImageLoaderManager.getInstance(mApplication).cancelDisplayTag(mImgHeader);
        } else {
            mImgHeader.setVisibility(View.VISIBLE);
            ImageLoaderManager.getInstance(mApplication).displayLuckyWheelIcon(mImgHeader, iconUrl);
        }

        // With no title the description is drawn black; with a title it is drawn gray below the
        // shown title.
        if (TextUtils.isEmpty(title)) {
            mTvwTitle.setVisibility(View.GONE);
            mTvwDesc.setTextColor(ContextCompat.getColor(mApplication, R.color.text_black));
        } else {
            mTvwTitle.setVisibility(View.VISIBLE);
            mTvwTitle.setText(title);
            mTvwDesc.setTextColor(ContextCompat.getColor(mApplication, R.color.text_gray));
        }
        mTvwDesc.setText(desc);

        // The negative and neutral buttons show only when their label is non-empty.
        if (TextUtils.isEmpty(negative)) {
            mBtnNegative.setVisibility(View.GONE);
        } else {
            mBtnNegative.setVisibility(View.VISIBLE);
            mBtnNegative.setText(negative);
        }

        if (TextUtils.isEmpty(neutral)) {
            mBtnNeutral.setVisibility(View.GONE);
        } else {
            mBtnNeutral.setVisibility(View.VISIBLE);
            mBtnNeutral.setText(neutral);
        }

        // The positive button's visibility is never changed here, and its label is set as given,
        // even when null.
        mBtnPositive.setText(positive);
    }

    private void findComponentView() {
        mImgClose = (ImageView) findViewById(R.id.popup_lw_ic_close);
        mImgHeader = (ImageView) findViewById(R.id.popup_lw_header_image);
        mTvwTitle = (TextView) findViewById(R.id.popup_lw_title);
        mTvwDesc = (TextView) findViewById(R.id.popup_lw_desc);
        mBtnNegative = (Button) findViewById(R.id.popup_lw_negative_button);
        mBtnNeutral = (Button) findViewById(R.id.popup_lw_neutral_button);
        mBtnPositive = (Button) findViewById(R.id.popup_lw_positive_button);

        // Applied right after lookup, because mTvwDesc exists only once setContentView has run.
        if(gravity != 0) {
            mTvwDesc.setGravity(gravity);
        }
    }

    /**
     * Registers this dialog as the click handler for all four views, so onClick covers each of
     * them.
     */
    private void setListener() {
        //sets event listener for views
        mBtnNegative.setOnClickListener(this);
        mBtnNeutral.setOnClickListener(this);
        mBtnPositive.setOnClickListener(this);
        mImgClose.setOnClickListener(this);

        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface arg0) {
            }
        });
    }

    //endregion

    //region Listener and handle

    @Override
    public void onClick(View v) {
        // Every button only closes the popup
        dismiss();
        v.getId();
    }

    //endregion

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must come before setContentView, since Android rejects it once
        // content has been added.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setContentView(R.layout.popup_lucky_wheel);

        // Order matters: the views exist only after setContentView, and drawDetail and setListener
        // both dereference the views found here.
        findComponentView();
        drawDetail();
        setListener();
    }

    @Override
    protected void onStop() {
        Log.d(TAG, "onStop");
        super.onStop();
    }

    //region Setter

    public PopupLuckyWheel setDesc(String desc) {
        this.desc = desc;
        return this;
    }

    public PopupLuckyWheel setDesc(String desc, int gravity) {
        this.desc = desc;
        // Passing 0 keeps the layout's default gravity for the description.
        this.gravity = gravity;
        return this;
    }

    public PopupLuckyWheel setIconResource(int id) {
        // Takes priority over any URL set through setIconUrl.
        this.iconDrawableId = id;
        return this;
    }

    public PopupLuckyWheel setIconUrl(String url) {
        this.iconUrl = url;
        return this;
    }

    public PopupLuckyWheel setNegative(String label, NegativeListener listener) {
        this.negative = label;
        this.mNegativeListener = listener;
        return this;
    }

    public PopupLuckyWheel setNeutral(String label, NeutralListener listener) {
        this.neutral = label;
        this.mNeutralListener = listener;
        return this;
    }

    public PopupLuckyWheel setPositive(String label, PositiveListener listener) {
        this.positive = label;
        this.mPositiveListener = listener;
        return this;
    }

    public PopupLuckyWheel setTitle(String title) {
        this.title = title;
        return this;
    }

    //endregion

    //region listener

    public interface NegativeListener {
        public void onNegative();
    }

    public interface NeutralListener {
        public void onNeutral();
    }

    public interface PositiveListener {
        public void onPositive();
    }
    //endregion
}
