/*
 * Presents a star rating dialog and reports the outcome through two abstract callbacks that
 * subclasses implement. init binds the views and starts with the done button disabled and grey. On
 * each rating change it truncates the bar's value to an int, swaps which button looks active and
 * shows a quality caption for values 1 to 5. A click on cancel or done calls the matching callback
 * and then dismisses.
 */
package com.tallaren.superapp.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.tallaren.superapp.R_2;
import com.tallaren.superapp.ui.ratingbar.SimpleRatingBar;

public abstract class DialogRating extends Dialog implements View.OnClickListener{
	private Context context;
	private TextView tvQuality;
	private SimpleRatingBar ratingBar;
	private TextView btnDone;
	private TextView btnCancel;
	/**
	 * Last whole-star value seen by the change listener; this is what done submits.
	 */
	private int ratingValue = 0;
	private WebView webview;
	public abstract void onSubmitRating(int rating);
	public abstract void onCancelRating();

	
	public DialogRating(Context context, int theme) {
		super(context, theme);

	}
	
	/**
	 * init looks up views in the layout set here, so setContentView must come before it.
	 */
	public DialogRating(Context context) {
		super(context, R_2.style.style_dialog2);
		setContentView(R_2.layout.dialog_rating);
		this.context=context;
		init();
	}
	
	public DialogRating(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
		this.context=context;
		init();
	}
	
	private void init(){
		ratingBar=(SimpleRatingBar) findViewById(R_2.id.ratingBar);
		tvQuality=(TextView)findViewById(R_2.id.tvQuality);
		btnDone=(TextView)findViewById(R_2.id.btnDone);
		btnCancel=(TextView)findViewById(R_2.id.btnCancel);
		btnDone.setOnClickListener(this);
		btnCancel.setOnClickListener(this);
		
		btnDone.setTextColor(context.getResources().getColor(R_2.color.gray));
		btnDone.setEnabled(false);
		btnCancel.setTextColor(context.getResources().getColor(R_2.color.v5_main_color));
		
		ratingBar.setOnRatingBarChangeListener(new SimpleRatingBar.OnRatingBarChangeListener() {
			
			@Override
			public void onRatingChanged(SimpleRatingBar bar, float rating,
					boolean fromUser) {
				// Reads the bar itself rather than the rating argument and casts down, so 3.5
				// stars becomes 3 and anything under 1 becomes 0.
				ratingValue=(int)ratingBar.getRating();
				// Done is enabled only for a positive value, so a submit cannot pass 0; the two
				// button colors swap to mark the active choice.
				if(ratingValue>0){
					btnDone.setTextColor(context.getResources().getColor(R_2.color.v5_main_color));
					btnDone.setEnabled(true);
					btnCancel.setTextColor(context.getResources().getColor(R_2.color.gray));
				}else{
					btnDone.setTextColor(context.getResources().getColor(R_2.color.gray));
					btnDone.setEnabled(false);
					btnCancel.setTextColor(context.getResources().getColor(R_2.color.v5_main_color));
				}
				if(ratingValue ==1){
					tvQuality.setText(context.getString(R_2.string.call_quality_vote_1));
				}else if(ratingValue ==2){
					tvQuality.setText(context.getString(R_2.string.call_quality_vote_2));
				}else if(ratingValue ==3){
					tvQuality.setText(context.getString(R_2.string.call_quality_vote_3));
				}else if(ratingValue ==4){
					tvQuality.setText(context.getString(R_2.string.call_quality_vote_4));
				}else if(ratingValue ==5){
					tvQuality.setText(context.getString(R_2.string.call_quality_vote_5));
				}else{
					// Covers 0 and any value above 5 by clearing the caption.
					tvQuality.setText("");
				}
			}
		});
	}

	@Override
	public void onClick(View v) {
		if(v.getId() == R_2.id.btnCancel){
			onCancelRating();
			dismiss();
		}else if(v.getId() == R_2.id.btnDone){
			// Passes the last value the listener stored, which is positive whenever done is
			// clickable.
			onSubmitRating(ratingValue);
			dismiss();
		}
	}

	
}
