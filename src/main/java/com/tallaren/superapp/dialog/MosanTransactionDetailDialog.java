/*
 * Shows a bottom-anchored, full-width dialog that lists one History entry's amount, fee, discount,
 * type, total and commission. Every view is looked up and filled once in the constructor, so the
 * dialog shows the values the entry held at that moment; show only displays it.
 */
package com.tallaren.superapp.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.restful.mosan.model.History;

public class MosanTransactionDetailDialog {
	Dialog dialog;
	Activity activity;
	TextView amount, fee, discount, type, total, commission;

	@SuppressLint("SetTextI18n")
	public MosanTransactionDetailDialog(Activity activity, History history) {
		this.activity = activity;
		dialog = new Dialog(activity);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setCancelable(true);
		dialog.setContentView(AppResources.layout.dialog_mosan_transaction_detail);
		dialog.getWindow().getAttributes().windowAnimations = AppResources.style.DialogAnimation;
		Window window = dialog.getWindow();
		window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		WindowManager.LayoutParams wlp = window.getAttributes();
		// Gravity BOTTOM, together with the MATCH_PARENT width and WRAP_CONTENT height set next,
		// makes the dialog a sheet along the bottom edge.
		wlp.gravity = Gravity.BOTTOM;
		window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		window.setAttributes(wlp);

		amount = dialog.findViewById(AppResources.id.amount);
		fee = dialog.findViewById(AppResources.id.fee);
		discount = dialog.findViewById(AppResources.id.discount);
		type = dialog.findViewById(AppResources.id.transaction_type);
		total = dialog.findViewById(AppResources.id.total);
		commission = dialog.findViewById(AppResources.id.commission);

		// Concatenating with an empty string turns each value into its String form before setText.
		// The type on the next line is passed as it is.
		amount.setText("" + history.getAmount());
		fee.setText("" + history.getFee());
		discount.setText("" + history.getDiscount());
		type.setText(history.getType());
		total.setText("" + history.getTotalAmount());
		commission.setText("" + history.getCommission());


	}

	public void show() {
		dialog.show();
	}
}
