/*
 * Holds state for a buzz-sticker preview popup over a parent header view in a sliding activity.
 * calculateOffsetXY derives the popup position from display metrics and dimension resources. A
 * show counter is kept in private SharedPreferences under pref_show_buzz_count, and the counter
 * helpers read or write that preference directly instead of relying on the cached field.
 * startCountDown schedules hideBuzzSticker after three seconds.
 */
package com.tallaren.superapp.controllers;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.CountDownTimer;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.activity.BaseSlidingFragmentActivity;
import com.tallaren.superapp.database.model.ThreadMessage;
import com.tallaren.superapp.util.Log;

public class BuzzStickerController {
	private final static String TAG = "BuzzStickerController";
	private BaseSlidingFragmentActivity mApplicationController;
	private SharedPreferences mPref;
	private View mParentView;
	private View popupViewPreview;
	private ImageView imgPreview;
	private PopupWindow popupWindowPreview;
	private int offsetX;
	private int offsetY;
	private int showBuzzCount = 0;
	/**
	 * 6 * 60 * 60 * 1000 = 21,600,000 milliseconds.
	 */
	private final static long SHOW_BUZZ_INTERVAL = 6 * 60 * 60 * 1000;// 6h
	private CountDownTimer mCountDownTimer;

	public BuzzStickerController(BaseSlidingFragmentActivity activity, View parentHeader) {
		mApplicationController = activity;
		mParentView = parentHeader;
		mPref = activity.getSharedPreferences("com.viettel.reeng.app", Context.MODE_PRIVATE);
	}

	/**
	 * Fills offsetX and offsetY from the real display size. offsetX centers a popup as wide as the
	 * sticker plus a margin: with screen 1080, sticker 200 and margin 20, the popup is 220 and
	 * offsetX is (1080 - 220) / 2 = 430. offsetY places the popup so it sits that popup size, plus
	 * the emoticon height, plus a small margin above the bottom of the screen.
	 */
	private void calculateOffsetXY() {
		DisplayMetrics metrics = new DisplayMetrics();
		mApplicationController.getWindowManager()
				.getDefaultDisplay().getMetrics(metrics);

		int screenHeight = metrics.heightPixels;
		int screenWidth = metrics.widthPixels;
		int voiceStickerWidth = (int) mApplicationController.getResources().getDimension(AppResources.dimen.voice_sticker_size);
		int margin = (int) mApplicationController.getResources().getDimension(AppResources.dimen.margin_more_content_10);
		int legaliesHeight = (int) mApplicationController.getResources().getDimension(AppResources.dimen.emoticon_icon_height);// height legalies
		legaliesHeight = legaliesHeight * 10 / 10;
		// calculate popup
		int popupVoiceStickerWidth = voiceStickerWidth + margin;
		offsetX = (screenWidth - popupVoiceStickerWidth) / 2;
		// calculate location
		offsetY = screenHeight - popupVoiceStickerWidth -
				legaliesHeight - (int) mApplicationController.getResources().getDimension(AppResources.dimen.margin_more_content_5);

		Log.i(TAG, "screen screenHeight = " + screenHeight + " - screenWidth = " + screenWidth + " - emoHeight = " +
				legaliesHeight + " - popupVoiceStickerWidth = " + popupVoiceStickerWidth + " offsetXY = " + offsetX + "-" + offsetY);
	}

	private boolean canShowPopup(ThreadMessage threadMessage) {
		if (threadMessage.getThreadType() == 2) {
			return false;
		} else {
			showBuzzCount = mPref.getInt("pref_show_buzz_count", 0);
			return false;
		}
	}

	/**
	 * Re-reads the stored count before incrementing so the field and the preference stay equal
	 * even if another writer changed it; apply() writes asynchronously.
	 */
	private void increaseShowBuzzCount() {
		showBuzzCount = mPref.getInt("pref_show_buzz_count", 0);
		showBuzzCount++;
		mPref.edit().putInt("pref_show_buzz_count",
				showBuzzCount).apply();
	}

	/**
	 * Only the stored value is zeroed; showBuzzCount keeps its old value until it is read again.
	 */
	private void resetShowBuzzCount() {
		mPref.edit().putInt("pref_show_buzz_count",
				0).apply();
	}

	public void hideBuzzSticker () {
	}

	private void startCountDown() {
		// Runs for 3000 ms with 1000 ms ticks that do nothing; only onFinish acts, calling
		// hideBuzzSticker on the thread whose looper created the timer.
		mCountDownTimer = new CountDownTimer(3000L, 1000) {

			@Override
			public void onTick(long l) {

			}

			@Override
			public void onFinish() {
				hideBuzzSticker();
			}
		};
		mCountDownTimer.start();
	}
}
