/*
 * Shows a message dialog with an optional title, an optional plain or HTML message and a single
 * confirm button. Callers set it up through chained setters before it is shown, because onCreate
 * reads the stored fields once to fill the views. Pressing the button notifies the negative
 * listener if one is set and then dismisses. Each call to dismiss, including the one the button
 * makes, then notifies the dismiss listener.
 */
package com.tallaren.superapp.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.tallaren.superapp.R_2;
import com.tallaren.superapp.activity.BaseSlidingFragmentActivity;
import com.tallaren.superapp.util.Log;

public class DialogMessage extends Dialog{

	/**
	 * Used only to look up the default button text from resources.
	 */
	private BaseSlidingFragmentActivity activity;

	private String label;
	private String msg;
	private String labelButton;
	private int gravity;
	private DismissListener dismissListener;
	/**
	 * Returns this so setters can be chained; the listener runs after the window has been
	 * dismissed.
	 */
	public DialogMessage setDismissListener(DismissListener dismissListener) {
		this.dismissListener = dismissListener;
		return this;
	}

	private TextView mTvwTitle;
	private TextView mTvwMessage;
	private View mViewDivider;
	private Button mBtnOk;
	private NegativeListener<Object> negativeListener;
	/**
	 * When true, the message is parsed with Html.fromHtml, so markup tags are rendered rather than
	 * shown as literal text.
	 */
	private boolean useHtml = false;

	/**
	 * When cancel is false, the back key does not close the dialog, so only the button or an
	 * explicit dismiss does.
	 */
	public DialogMessage(BaseSlidingFragmentActivity activity, boolean cancel) {
		super(activity, R_2.style.DialogFullscreen);
		this.activity = activity;
		setCancelable(cancel);
	}
	/**
	 * Copies the stored fields into the views. A null or empty title or message hides its view,
	 * and an empty button label falls back to the ok string. This runs only from onCreate, so
	 * values set after the first show are not redrawn.
	 */
	private void drawDetail() {
		if (TextUtils.isEmpty(label)) {
			mTvwTitle.setVisibility(View.GONE);
		} else {
			mTvwTitle.setVisibility(View.VISIBLE);
			mTvwTitle.setText(label);
		}
		if (TextUtils.isEmpty(msg)) {
			mTvwMessage.setVisibility(View.GONE);
		} else {
			mTvwMessage.setVisibility(View.VISIBLE);
			if (useHtml) {
				mTvwMessage.setText(Html.fromHtml(msg));
			} else {
				mTvwMessage.setText(msg);
			}
		}
		if (TextUtils.isEmpty(labelButton)) {
			mBtnOk.setText(activity.getResources().getString(R_2.string.ok));
		} else {
			mBtnOk.setText(labelButton);
		}
	}
	
	private void findComponentViews() {
		mTvwTitle = (TextView) findViewById(R_2.id.dialog_confirm_label);
		mTvwMessage = (TextView) findViewById(R_2.id.dialog_confirm_message);
		mViewDivider = findViewById(R_2.id.dialog_confirm_divider);
		mBtnOk = (Button) findViewById(R_2.id.dialog_button_ok);
	}
	

	/**
	 * Calls super first so the window is gone before the listener runs.
	 */
	@Override
	public void dismiss() {
		Log.d("DialogConfirm", "dismiss");
		super.dismiss();
		if (dismissListener!=null) {
			dismissListener.onDismiss();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R_2.layout.dialog_message);
		findComponentViews();
		drawDetail();
		// The flag is cleared after use, so centering is applied once per creation; with 0 or a
		// negative value the layout's own gravity stays.
		if (gravity > 0) {
			mTvwMessage.setGravity(Gravity.CENTER);
			gravity = 0;
		}
		mBtnOk.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (negativeListener != null) {
					// The listener always receives null, and dismissal follows in both branches,
					// so the button always closes the dialog.
					negativeListener.onNegative(null);
					dismiss();
				} else {
					dismiss();
				}
			}
		});
	}
	
	public DialogMessage setLabel(String label) {
		this.label = label;
		return this;
	}
	
	public DialogMessage setMessage(String msg) {
		this.msg = msg;
		return this;
	}

	public DialogMessage setLabelButton(String label) {
		this.labelButton = label;
		return this;
	}

	public DialogMessage setUseHtml(boolean useHtml) {
		this.useHtml  = useHtml;
		return this;
	}
	public DialogMessage setNegativeListener(NegativeListener listener) {
		this.negativeListener = listener;
		return this;
	}

	/**
	 * Any positive value centers the message text.
	 */
	public DialogMessage setGravity(int gravity) {
		this.gravity = gravity;
		return this;
	}


}
