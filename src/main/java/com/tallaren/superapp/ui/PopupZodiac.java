/*
 * Shows a full-screen dialog card with two avatars, a percentage and a text in a custom font, and
 * lets the user share the card as a bitmap or save it to a file and send its path. onCreate binds
 * the views and picks localized button images. drawLayoutParams then sizes every child as a
 * fraction of a width equal to 80% of the screen and starts a background task. That task loads the
 * font and shrinks both text sizes until the text fits, and onPostExecute applies the result. The
 * task is cancelled on touch, share, send, stop and dismiss, and ZodiacListener receives the
 * outcome.
 */
package com.tallaren.superapp.ui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.tallaren.superapp.R;
import com.tallaren.superapp.activity.BaseSlidingFragmentActivity;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.business.AvatarBusiness;
import com.tallaren.superapp.common.utils.LocaleManager;
import com.tallaren.superapp.helper.images.ImageHelper;
import de.hdodenhof.circleimageview.CircleImageView;
import com.tallaren.superapp.util.Log;

public class PopupZodiac extends Dialog {
    private static final String TAG = "PopupZodiac";

    protected BaseSlidingFragmentActivity mActivity;
    protected ApplicationController mApplication;
    protected String percent;
    protected String content;
    protected Object friendObj;
    protected ZodiacListener mListener;
    private FrameLayout mFraParent, mFraAvatar;
    private LinearLayout mLlButton;
    private CircleImageView mImgMyAvatar, mImgFriendAvatar;
    private ImageView mImgShare, mImgSend;
    private TextView mTvwPercent, mTvwContent;
    private Resources mRes;
    private AvatarBusiness mAvatarBusiness;
    private int width, height;
    private float percentTextSize;
    private float contentTextSize;
    /**
     * Reused by calculatorTextSize to measure text; only the background task calls it.
     */
    private Paint paint = new Paint();
    /**
     * The content box is this many rows tall, each row 86/1000 of the width, and its text is
     * measured as one line this many box widths long.
     */
    private static int CONTENT_MAX_LINE = 5;
    private InitTypeFaceAsyncTask initTypeFaceAsyncTask;


    /**
     * Only stores the arguments; no view exists until onCreate runs.
     */
    public PopupZodiac(BaseSlidingFragmentActivity activity, Object friendObj, String percent, String content, ZodiacListener listener) {
        super(activity, R.style.DialogFullscreen);
        this.mActivity = activity;
        this.mApplication = (ApplicationController) activity.getApplication();
        this.friendObj = friendObj;
        this.percent = percent;
        this.content = content;
        this.mListener = listener;
        setCancelable(true);
    }

    /**
     * Starts at maxTextSize and steps down 3px while the single-line width is wider than
     * pixelWitdh. It stops as soon as the size is no longer above 24, so the result can dip to
     * just under 24. Example: max 60 with text that first fits at 45 goes 60, 57, 54, 51, 48, 45.
     */
    private float calculatorTextSize(String text, Typeface typeface, float pixelWitdh, float maxTextSize) {
        paint.setTypeface(typeface);
        paint.setTextSize(maxTextSize);
        float textSize = maxTextSize;
        while (textSize > 24.0F && paint.measureText(text) > pixelWitdh) {
            textSize -= 3.0F;
            paint.setTextSize(textSize);
        }
        return textSize;
    }

    private void drawLayoutParams() {
        mAvatarBusiness = mApplication.getAvatarBusiness();

        mRes = mApplication.getResources();
        // Integer math throughout; a 1080px screen gives width 864 and height 1152.
        width = 80 * mApplication.getWidthPixels() / 100;
        Log.d(TAG, "width: " + width);
        height = width * 4 / 3;
        // avatar
        int avatarsLayoutWidth = width * 360 / 1000;
        // For width 864 the avatar box is 311x172 with a top margin of 108.
        int avatarLayoutHeight = width * 200 / 1000;
        int avatarsLayouMarginTop = width * 125 / 1000;
        // percent
        int percentWidth = width * 425 / 1000;
        // For width 864 the percent box is 367x110 with a top margin of 280.
        int percentHeight = width * 128 / 1000;
        int percentMaginTop = width * 325 / 1000;
        // content
        int contentWidth = width * 580 / 1000;
        // For width 864 the content box is 501 wide and 371 tall (5 rows) with a top margin of
        // 401.
        int contentHeight = width * CONTENT_MAX_LINE * 86 / 1000;
        int contentMarginTop = width * 465 / 1000;

        int buttonLayoutWidth = width * 840 / 1000;
        int buttonLayoutHeight = width * 185 / 1000;


        // Integer division happens before the assignment to float. For width 864, percent gives
        // 75*110/100 = 82 and content gives 78*74/100 = 57. These are only the upper limits that
        // the background task later shrinks.
        percentTextSize = 75 * percentHeight / 100;
        contentTextSize = 78 * (contentHeight / CONTENT_MAX_LINE) / 100;

        ViewGroup.LayoutParams parentParams = mFraParent.getLayoutParams();
        FrameLayout.LayoutParams avatarsParams = (FrameLayout.LayoutParams) mFraAvatar.getLayoutParams();
        FrameLayout.LayoutParams deerAvatar = (FrameLayout.LayoutParams) mImgMyAvatar.getLayoutParams();
        FrameLayout.LayoutParams human_avatar = (FrameLayout.LayoutParams) mImgFriendAvatar.getLayoutParams();
        FrameLayout.LayoutParams scoreParams = (FrameLayout.LayoutParams) mTvwPercent.getLayoutParams();
        FrameLayout.LayoutParams contentParams = (FrameLayout.LayoutParams) mTvwContent.getLayoutParams();
        FrameLayout.LayoutParams buttonLayoutParams = (FrameLayout.LayoutParams) mLlButton.getLayoutParams();

        parentParams.height = height;
        parentParams.width = width;

        avatarsParams.width = avatarsLayoutWidth;
        avatarsParams.height = avatarLayoutHeight;
        avatarsParams.setMargins(0, avatarsLayouMarginTop, 0, 0);

        // Both avatars are squares with sides equal to the avatar box height.
        deerAvatar.width = avatarLayoutHeight;
        deerAvatar.height = avatarLayoutHeight;

        human_avatar.width = avatarLayoutHeight;
        human_avatar.height = avatarLayoutHeight;

        scoreParams.width = percentWidth;
        scoreParams.height = percentHeight;
        scoreParams.setMargins(0, percentMaginTop, 0, 0);

        contentParams.width = contentWidth;
        contentParams.height = contentHeight;
        contentParams.setMargins(0, contentMarginTop, 0, 0);

        buttonLayoutParams.width = buttonLayoutWidth;
        buttonLayoutParams.height = buttonLayoutHeight;

        // content is measured as a single line spanning all of its lines
        iniTypeFace(percentWidth, contentWidth * CONTENT_MAX_LINE);

    }

    /**
     * Cancels any earlier task first so two tasks never race on the shared size fields and Paint.
     * A cancelled AsyncTask skips onPostExecute, so a stale task never touches the views.
     */
    private void iniTypeFace(float percentWidth, float contentWidth) {
        if (initTypeFaceAsyncTask != null) {
            initTypeFaceAsyncTask.cancel(true);
            initTypeFaceAsyncTask = null;
        }
        initTypeFaceAsyncTask = new InitTypeFaceAsyncTask(percentWidth, contentWidth);
        initTypeFaceAsyncTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Writes the outer percentTextSize and contentTextSize fields on a worker thread;
     * onPostExecute reads them back on the UI thread.
     */
    private class InitTypeFaceAsyncTask extends AsyncTask<Void, Void, Void> {
        private float percentWidth, contentWidth;
        private Typeface font;

        public InitTypeFaceAsyncTask(float percentWidth, float contentWidth) {
            this.percentWidth = percentWidth;
            this.contentWidth = contentWidth;
        }

        @Override
        protected Void doInBackground(Void... params) {
            long start = System.currentTimeMillis();
            font = Typeface.createFromAsset(mApplication.getAssets(), "fonts/iCiel_Alina.otf");
            // Each call uses the current field as its maximum, so drawLayoutParams must have set
            // the fields before the task starts.
            percentTextSize = calculatorTextSize(percent, font, percentWidth, percentTextSize);
            contentTextSize = calculatorTextSize(content, font, contentWidth, contentTextSize);
            Log.d(TAG, "init calculatorTextSize take: " + (System.currentTimeMillis() - start));
            Log.d(TAG, "percentTextSize after: " + percentTextSize + " , contentTextSize: " + contentTextSize);
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // Text, font and size are applied together here, so the percent and content appear
            // only after the font has loaded and the sizes have been fitted.
            mTvwPercent.setTypeface(font);
            mTvwContent.setTypeface(font);

            mTvwPercent.setText(percent);
            mTvwContent.setText(content);

            mTvwPercent.setTextSize(TypedValue.COMPLEX_UNIT_PX, percentTextSize);
            mTvwContent.setTextSize(TypedValue.COMPLEX_UNIT_PX, contentTextSize);

        }
    }

    private void initEvent() {
        // Avatar loading is handed to AvatarBusiness, which initEvent can only use after
        // drawLayoutParams has assigned it.
        mAvatarBusiness.setMyAvatar(mImgMyAvatar, mApplication.getReengAccountBusiness().getCurrentAccount());

        int sizeAvatar = (int) mRes.getDimension(R.dimen.avatar_small_size);
        mAvatarBusiness.displayAvatarContact(friendObj, mImgFriendAvatar, null, sizeAvatar);

        mImgShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null) {
                    // The bitmap is captured before dismiss, while the views still exist;
                    // getBitmapFromView hides the buttons first so they are not in the image.
                    mListener.onShare(getBitmapFromView());
                }
                stopInitType();
                dismiss();
            }
        });

        mImgSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The file is written before the null-listener check, so it is saved even when
                // nobody receives it. An empty path is reported through onError.
                String filePath = saveLayoutToFile();
                dismiss();

                if (mListener == null) {
                    return;
                }
                if (TextUtils.isEmpty(filePath)) {
                    mListener.onError();
                } else {
                    mListener.onSend(filePath);
                }
                stopInitType();
            }
        });
    }

    /**
     * RGB_565 has no alpha, so the background is painted white first to avoid black corners.
     * Hiding the buttons changes the live view, which is acceptable because the dialog is
     * dismissed right after.
     */
    private Bitmap getBitmapFromView() {
        mFraParent.setBackgroundColor(ContextCompat.getColor(mApplication, R.color.white));
        mLlButton.setVisibility(View.GONE);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        mFraParent.draw(canvas);
        return bitmap;
    }

    /**
     * Sizes the bitmap from the view's layout params. These must hold positive pixel values, since
     * MATCH_PARENT or WRAP_CONTENT are negative and Bitmap.createBitmap rejects them.
     */
    public static Bitmap loadBitmapFromView(View v) {
        Bitmap b = Bitmap.createBitmap(v.getLayoutParams().width, v.getLayoutParams().height, Bitmap.Config.RGB_565);
        Canvas c = new Canvas(b);
        v.layout(v.getLeft(), v.getTop(), v.getRight(), v.getBottom());
        v.draw(c);
        return b;
    }

    /**
     * Prepares the view the same way as getBitmapFromView and returns whatever path ImageHelper
     * gives back for a width x height render.
     */
    private String saveLayoutToFile() {
        mFraParent.setBackgroundColor(ContextCompat.getColor(mApplication, R.color.white));
        mLlButton.setVisibility(View.GONE);
        ImageHelper imageHelper = ImageHelper.getInstance(mApplication);
        return imageHelper.saveViewToImageFile(mFraParent, width, height);
    }

    /**
     * Any touch that reaches the parent frame closes the dialog. Returning false leaves the event
     * unconsumed.
     */
    private void setCloseWhenTouchListener(View rootView) {
        rootView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                stopInitType();
                dismiss();
                return false;
            }
        });
    }

    /**
     * Also cancels the task here, because stopping does not always go through dismiss.
     */
    @Override
    protected void onStop() {
        Log.d(TAG, "onStop");
        super.onStop();
        stopInitType();
    }

    /**
     * Nulling the field makes repeated calls harmless, for example a button click followed by the
     * dismiss listener.
     */
    private void stopInitType() {
        if (initTypeFaceAsyncTask != null) {
            initTypeFaceAsyncTask.cancel(true);
            initTypeFaceAsyncTask = null;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.popup_zodiac);
        mFraParent = (FrameLayout) findViewById(R.id.zodiac_parent_frame);
        mFraAvatar = (FrameLayout) findViewById(R.id.zodiac_avatar_layout);
        mLlButton = (LinearLayout) findViewById(R.id.zodiac_button_layout);
        mImgMyAvatar = (CircleImageView) findViewById(R.id.zodiac_avatar_me);
        mImgFriendAvatar = (CircleImageView) findViewById(R.id.zodiac_avatar_friend);
        mTvwPercent = (TextView) findViewById(R.id.zodiac_percent);
        mTvwContent = (TextView) findViewById(R.id.zodiac_content);
        mImgShare = (ImageView) findViewById(R.id.zodiac_button_share);
        mImgSend = (ImageView) findViewById(R.id.zodiac_button_send);

        // The Vietnamese locale gets its own button images; every other language uses the _en
        // drawables.
        if ("vi".equals(LocaleManager.getLanguage(mApplication))) {
            mImgShare.setImageResource(R.drawable.ic_share_zodiac);
            mImgSend.setImageResource(R.drawable.ic_send_zodiac);
        } else {
            mImgShare.setImageResource(R.drawable.ic_share_zodiac_en);
            mImgSend.setImageResource(R.drawable.ic_send_zodiac_en);
        }

        setCloseWhenTouchListener(mFraParent);
        // Full width with wrap-content height lets the fixed-size card lay itself out inside the
        // window.
        Window window = this.getWindow();
        if (window != null) {
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.WRAP_CONTENT);
        }
        // Order matters: the views must be bound before their layout params are edited, and
        // drawLayoutParams sets mAvatarBusiness and mRes, which initEvent reads.
        drawLayoutParams();
        initEvent();
        this.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                stopInitType();
            }
        });
    }

    /**
     * onSend gets the saved image path, onShare gets the rendered bitmap, and onError runs when
     * saving returned an empty path.
     */
    public interface ZodiacListener {
        void onSend(String fileSend);

        void onShare(Bitmap bitmap);

        void onError();
    }

}
