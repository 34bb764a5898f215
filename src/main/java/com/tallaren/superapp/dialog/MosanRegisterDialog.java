/*
 * Builds a cancelable, title-less, centered, full-width dialog with two buttons. The register
 * button closes the dialog, opens a full-screen web page through Utilities and logs a registration
 * event. The dismiss button either hands dismissal to a listener or closes the dialog itself. All
 * setup happens in the constructor, so callers only set the optional listener, then call show or
 * reach the Dialog through getDialog.
 */
package com.tallaren.superapp.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.activity.BaseSlidingFragmentActivity;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.helper.LogAppHelper;
import com.tallaren.superapp.util.Utilities;

public class MosanRegisterDialog {

	Button registry, dismiss;
	Dialog dialog;
	BaseSlidingFragmentActivity activity;
	/**
	 * Optional. When it is set, the dismiss button calls it instead of closing the dialog, so the
	 * listener must close the dialog itself, for example through getDialog.
	 */
	onRegisterClick listener;

	public MosanRegisterDialog(BaseSlidingFragmentActivity activity) {
		this.activity = activity;
		dialog = new Dialog(activity);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setCancelable(true);
		dialog.setContentView(AppResources.layout.dialog_mosan_register);
		dialog.getWindow().getAttributes().windowAnimations = AppResources.style.DialogAnimation;
		Window window = dialog.getWindow();
		window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		WindowManager.LayoutParams wlp = window.getAttributes();
		wlp.gravity = Gravity.CENTER;
		window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		window.setAttributes(wlp);
		registry = dialog.findViewById(AppResources.id.registry);
		dismiss = dialog.findViewById(AppResources.id.dismiss);
		// The dialog is closed before the web page opens, and the event is logged only after the
		// navigation call returns.
		registry.setOnClickListener(view -> {
			dialog.dismiss();
			Utilities.gotoWebViewFullScreen(ApplicationController.self(),
					activity,
					"https://wallet.example/",
					"",
					"",
					"",
					false);
			LogAppHelper.getInstance().logApp("EVENT_SC_MOSAN_REGISTER");
		});

		dismiss.setOnClickListener(v -> {
			if (listener != null)
				listener.onDismiss();
			else
				dialog.dismiss();
		});


	}


	public Dialog getDialog() {
		return dialog;
	}

	public void setOnDismiss(onRegisterClick onDismiss) {
		this.listener = onDismiss;
	}


	public void show() {
		dialog.show();
	}

	public interface onRegisterClick {
		void onDismiss();
	}
}
