/*
 * Builds the sticker and emoji panel of the chat input. The constructor finds the pager, tab
 * indicator, "more stickers" button, delete icon and new-sticker label, then setListeners hands
 * them with the caller's key and page listeners to an EmojiAndStickerController, which fills the
 * pager. The public notify and onResume methods only forward to that controller. The "more
 * stickers" button opens StickerActivity for a result that returns to the hosting activity.
 */
package com.tallaren.superapp.ui.chatviews;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.activity.BaseSlidingFragmentActivity;
import com.tallaren.superapp.activity.StickerActivity;
import com.tallaren.superapp.adapter.BaseEmoGridAdapter;
import com.tallaren.superapp.controllers.EmojiAndStickerController;
import com.tallaren.superapp.database.model.StickerItem;
import com.tallaren.superapp.ui.viewpagerindicator.TabPageIndicator;

import java.util.ArrayList;

public class ChatStickerView {
    private static final String TAG = "ChatStickerView";
    private View emoticonView;
    private ViewPager pager;
    private ImageButton mBtnUserSticker;
    private ImageView emoticonDelete;
    private EditText mEdtContent;
    private TabPageIndicator mIndicator;
    /**
     * Supplied by the caller and attached to the tab indicator rather than directly to the pager.
     */
    private ViewPager.OnPageChangeListener changeListener;
    private BaseEmoGridAdapter.KeyClickListener mKeyClickListener;
    private BaseSlidingFragmentActivity mActivity;
    private EmojiAndStickerController emojiAndStickerController;
    /**
     * Passed unchanged to EmojiAndStickerController.
     */
    private int threadType;
    private TextView mTvNewSticker;

    public ChatStickerView(BaseSlidingFragmentActivity activity, View chatStickerView, BaseEmoGridAdapter.KeyClickListener keyClickListener, ViewPager.OnPageChangeListener changePageListener, EditText edtContent, int threadType) {
        this.emoticonView = chatStickerView;
        this.mActivity = activity;
        this.mEdtContent = edtContent;
        this.threadType = threadType;
        pager = (ViewPager) emoticonView.findViewById(AppResources.id.chat_detail_emoticons_pager);
        mIndicator = (TabPageIndicator) emoticonView.findViewById(AppResources.id.indicator);
        mBtnUserSticker = (ImageButton) emoticonView.findViewById(AppResources.id.sticker_more);
        emoticonDelete = (ImageView) emoticonView.findViewById(AppResources.id.emoticon_delete);
        this.mKeyClickListener = keyClickListener;
        this.changeListener = changePageListener;
        this.mTvNewSticker = (TextView) emoticonView.findViewById(AppResources.id.txtNewSticker);
        setListeners();
    }

    private void setListeners() {

        // The page listener is set on the indicator before the controller binds the indicator to
        // the pager, so page changes reach the caller through the indicator.
        mIndicator.setOnPageChangeListener(changeListener);

        // The controller receives the pager, indicator, new-sticker label and the chat EditText,
        // so key clicks from the grids can affect the text being typed.
        emojiAndStickerController = new EmojiAndStickerController(mActivity, mKeyClickListener, pager, mIndicator,
                mTvNewSticker, mEdtContent, threadType);
        emojiAndStickerController.initViewPagerController();

        mBtnUserSticker.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Opens StickerActivity with fragment_type 0, using request code 1011, so the
                // hosting activity's onActivityResult must check 1011 to tell this result apart.
                Intent i = new Intent(mActivity.getApplicationContext(), StickerActivity.class);
                i.putExtra("fragment_type", 0);
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mActivity.startActivityForResult(i, 1011);
            }
        });

        emoticonDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


            }
        });
        emoticonDelete.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Returning true marks the long press as handled.
                return true;
            }
        });

        pager.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                event.getAction();
                // Returning false leaves the touch event to the ViewPager, so swiping between
                // pages still works.
                return false;
            }
        });

    }

    /**
     * Passes the new recent-sticker list to the controller, and does nothing if the controller has
     * not been created.
     */
    public void notifyChangeRecentSticker(ArrayList<StickerItem> mListRecent) {
        if (emojiAndStickerController != null)
            emojiAndStickerController.notifyChangeRecentSticker(mListRecent);
    }

    public void notifyDataSetChanged() {
        if (emojiAndStickerController != null) {
            emojiAndStickerController.notifyDataSetChanged();
        }
    }

    /**
     * Asks the controller to rebuild its pager content when the hosting screen resumes.
     */
    public void onResume(){
        if (emojiAndStickerController != null) {
            emojiAndStickerController.refreshViewPager();
        }
    }
}
