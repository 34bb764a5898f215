/*
 * Animates a view's background from the previous home tab's color to the current one.
 * changeTabColor maps each tab to a hex string through getColorTab and passes both to doAnimation,
 * which runs a two-second ARGB ValueAnimator that sets the background on every frame.
 */
package com.tallaren.superapp.ui;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.graphics.Color;
import android.view.View;

import com.tallaren.superapp.helper.home.TabHomeHelper;
import com.tallaren.superapp.util.Utilities;

public class ChangeABColorHelper {

	public static void changeTabColor(View abLayout, TabHomeHelper.HomeTab currentTab, String urlWap,
									  TabHomeHelper.HomeTab lastTab, String lastUrlWap) {
		// The same tab is skipped except tab_wap, whose color comes from urlWap and may differ
		// between calls.
		if (currentTab == lastTab && currentTab != TabHomeHelper.HomeTab.tab_wap) return;
		doAnimation(abLayout, getColorTab(lastTab, lastUrlWap),getColorTab(currentTab, urlWap), 1f);
	}

	private static void doAnimation(final View abView, String beforeColor, String afterColor, float alpha) {
		if (abView == null || Utilities.isEmpty(beforeColor)
				|| Utilities.isEmpty(afterColor)) return;
		// The string comparison is case-sensitive, so "#fead2d" and "#FEAD2D" would still animate.
		if (beforeColor.equals(afterColor)) return;
		float[] from = new float[3];
		float[] to = new float[3];
		Color.colorToHSV(Color.parseColor(beforeColor), from);
		Color.colorToHSV(Color.parseColor(afterColor), to);
		// Color.parseColor throws IllegalArgumentException on an unparseable string such as a
		// malformed urlWap. ArgbEvaluator blends each channel separately.
		ValueAnimator anim = ValueAnimator.ofObject(new ArgbEvaluator(), Color.parseColor(beforeColor), Color.parseColor(afterColor));
		anim.setDuration(2000);
		anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				abView.setBackgroundColor((int) animation.getAnimatedValue());
			}

		});
		anim.start();
	}

	/**
	 * Returns a fixed color for each listed tab and a default for any other. tab_wap returns
	 * urlWap unchanged, so a null or empty value makes doAnimation return. A null tab throws
	 * NullPointerException at the switch.
	 */
	private static String getColorTab(TabHomeHelper.HomeTab currentTab, String urlWap) {
		String newColor;
		switch (currentTab) {
			case tab_call:
				newColor = "#FB7B42";
				break;
			case tab_news:
				newColor = "#2b276d";
				break;
			case tab_security:
				newColor = "#489b90";
				break;
			case tab_wap:
				newColor = urlWap;
				break;
			case tab_hot:
				newColor = "#EC3D5A";
				break;
			case tab_more:
				newColor = "#fead2d";
				break;
			case tab_movie:
				newColor = "#282828";
				break;
			case tab_music:
				newColor = "#7ab014";
				break;
			case tab_video:
				newColor = "#00ADEF";
				break;
			case tab_stranger:
				newColor = "#ff64c8";
				break;
			case tab_tiins:
				newColor = "#e53d7e";
				break;
			case tab_selfcare:
				newColor = "#f17e25";
				break;
			case tab_home:
				newColor = "#5cd2ff";
				break;
			default:
				newColor = "#5E48CD";
		}
		return newColor;
	}
}
