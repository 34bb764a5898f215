/*
 * Callbacks for a share dialog opening and closing, with a completion flag.
 */
package com.tallaren.superapp.module.share.listener;

public interface ShareBusinessListener {
	void onShowShareDialog();
	void onDismissShareDialog(boolean isComplete);
}
