/*
 * Collects feedback either from one of three preset radio choices or from typed text, and hands it
 * to the abstract submit callback. The text watcher and the radio listener keep the button colors
 * in step, highlighting done while a choice is checked or text is present. Typing clears any
 * checked choice, but checking a choice leaves the typed text in place. On done, a checked choice
 * wins over the text, and empty content shows a toast instead of submitting.
 */
package com.tallaren.superapp.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.tallaren.superapp.R_2;
import com.tallaren.superapp.v5.utils.ToastUtils;

public abstract class DialogRatingFeedback extends Dialog implements View.OnClickListener{
	private Context context;
	private RadioGroup rdGroup;
	private RadioButton cbFeedback1;
	private RadioButton cbFeedback2;
	private RadioButton cbFeedback3;
	private EditText edContent;
	private TextView btnDone;
	private TextView btnCancel;
	/**
	 * Filled only when done is pressed, taking a checked choice's label before the typed text.
	 */
	private String content;
	public abstract void onSubmitRating(String feedback);
	public abstract void onCancelRating();

	
	public DialogRatingFeedback(Context context, int theme) {
		super(context, theme);

	}
	
	public DialogRatingFeedback(Context context) {
		super(context, R_2.style.style_dialog2);
		setContentView(R_2.layout.dialog_rating_feedback);
		this.context=context;
		init();
	}
	
	public DialogRatingFeedback(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
		this.context=context;
		init();
	}
	
	private void init(){
		rdGroup=(RadioGroup) findViewById(R_2.id.rdGroup);
		cbFeedback1=(RadioButton)findViewById(R_2.id.cbFeedback1);
		cbFeedback2=(RadioButton)findViewById(R_2.id.cbFeedback2);
		cbFeedback3=(RadioButton)findViewById(R_2.id.cbFeedback3);
		edContent=(EditText)findViewById(R_2.id.edContent);
		btnDone=(TextView)findViewById(R_2.id.btnDone);
		btnCancel=(TextView)findViewById(R_2.id.btnCancel);
		btnDone.setOnClickListener(this);
		btnCancel.setOnClickListener(this);
		
		// Done is never disabled here: only its color signals readiness, and onClick checks for
		// empty content instead.
		btnDone.setTextColor(context.getResources().getColor(R_2.color.gray));
		btnCancel.setTextColor(context.getResources().getColor(R_2.color.v5_main_color));
		
		edContent.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
				
			}

			@Override
			public void afterTextChanged(Editable s) {
				// Non-empty text clears the radio group so a typed answer replaces a preset.
				// clearCheck also fires the checked-change listener with -1.
				if(!TextUtils.isEmpty(s.toString())){
					rdGroup.clearCheck();
					btnDone.setTextColor(context.getResources().getColor(R_2.color.v5_main_color));
					btnCancel.setTextColor(context.getResources().getColor(R_2.color.gray));
				}else{
					// With the text empty, done stays highlighted only if a preset is still
					// checked.
					if(cbFeedback1.isChecked() || cbFeedback2.isChecked() || cbFeedback3.isChecked()){
						btnDone.setTextColor(context.getResources().getColor(R_2.color.v5_main_color));
						btnCancel.setTextColor(context.getResources().getColor(R_2.color.gray));
					}else{
						btnDone.setTextColor(context.getResources().getColor(R_2.color.gray));
						btnCancel.setTextColor(context.getResources().getColor(R_2.color.v5_main_color));
					}
				}
			}
		});
		
		rdGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				// After clearCheck the id is -1, so the colors depend on whether text is present.
				if(checkedId == cbFeedback1.getId() || checkedId == cbFeedback2.getId() || checkedId == cbFeedback3.getId()){
					btnDone.setTextColor(context.getResources().getColor(R_2.color.v5_main_color));
					btnCancel.setTextColor(context.getResources().getColor(R_2.color.gray));
				}else if(TextUtils.isEmpty(edContent.getText().toString())){
					btnDone.setTextColor(context.getResources().getColor(R_2.color.gray));
					btnCancel.setTextColor(context.getResources().getColor(R_2.color.v5_main_color));
				}else{
					btnDone.setTextColor(context.getResources().getColor(R_2.color.v5_main_color));
					btnCancel.setTextColor(context.getResources().getColor(R_2.color.gray));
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
			// Example: typing text clears the choices, then checking the second choice keeps the
			// text, so the second choice's label is submitted, not the typed text.
			if(cbFeedback1.isChecked()){
				content=cbFeedback1.getText().toString();
			}else if(cbFeedback2.isChecked()){
				content=cbFeedback2.getText().toString();
			}else if(cbFeedback3.isChecked()){
				content=cbFeedback3.getText().toString();
			}else{
				content=edContent.getText().toString();
			}
			// With no choice and empty text this returns early with a toast and leaves the dialog
			// open.
			if(TextUtils.isEmpty(content)){
				ToastUtils.showToast(context, "Please choose feedback!");
				return;
			}
			// Submits before dismissing, so the callback runs while the dialog is still showing.
			onSubmitRating(content);
			dismiss();
		}
	}

	
}
