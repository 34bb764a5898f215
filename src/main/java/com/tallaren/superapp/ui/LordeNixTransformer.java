/*
 * Fades and shifts ViewPager pages according to their scroll position. A page leaving to the left
 * fades out while its translation cancels the pager's own offset, so it stays in place. Pages at
 * or right of center are fully shown, and pages more than one width to the right are hidden.
 */
package com.tallaren.superapp.ui;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.tallaren.superapp.helper.Version;
import com.tallaren.superapp.util.Log;

public class LordeNixTransformer implements ViewPager.PageTransformer {
	private static final String TAG = LordeNixTransformer.class.getSimpleName();

	@Override
	public void transformPage(View view, float position) {
		int pageWidth = view.getWidth();

		if (position <= -1) { // [-Infinity,-1]
			view.setAlpha(0);

			if (Version.hasLollipop()) {
				view.setTranslationX(-pageWidth);
			} else {
				view.setTranslationX(0);
			}
		} else if (position <= 0) { // (-1,0]
			if (position > -1 && position <= 0) {
				// At position -0.25, alpha is 0.75 and the page is moved right by a quarter of its
				// width, which cancels the pager's offset.
				view.setAlpha(1 + position);
				// position < 0 => translation > 0
				view.setTranslationX(-position * pageWidth);
			} else {
				view.setAlpha(1);
			}

			Log.d(TAG, "setPageTransformer: " + position);
		} else if (position <= 1) { // (0,1]
			Log.d(TAG, "setPageTransformer+: " + position);
			view.setAlpha(1);
			view.setTranslationX(0);
		} else { // (1,+Infinity]
			view.setAlpha(0);
		}
	}

}
