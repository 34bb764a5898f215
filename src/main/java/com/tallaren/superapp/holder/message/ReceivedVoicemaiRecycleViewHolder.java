/*
 * Binds a received voicemail message into a RecyclerView row. The constructor finds the play
 * button, duration label and progress view once, and setElement refreshes them each time the row
 * is reused for a message. The progress bitmaps are decoded later in a posted Handler task. On
 * every bind the message id and this row's view are passed to AudioVoicemailManager.
 */
package com.tallaren.superapp.holder.message;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tallaren.superapp.R_2;
import com.tallaren.superapp.database.model.ReengMessage;
import com.tallaren.superapp.helper.MessageHelper;
import com.tallaren.superapp.helper.StopWatch;
import com.tallaren.superapp.network.AudioVoicemailManager;
import com.tallaren.superapp.ui.imageview.RevealView;

public class ReceivedVoicemaiRecycleViewHolder extends BaseMessageRecycleViewHolder {

	private ImageView playButton;
	private TextView length;
	private ReengMessage message;
	private RevealView mRevealView;

	/**
	 * Quick-reply variant; the other constructor leaves isQuickReply at the base class value.
	 */
	public ReceivedVoicemaiRecycleViewHolder(View convertView, Context context, boolean isQuickReply) {
		super(convertView);
		this.isQuickReply = isQuickReply;
		this.setContext(context);
		initView(convertView);
	}

	public ReceivedVoicemaiRecycleViewHolder(View convertView, Context context) {
		super(convertView);
		this.setContext(context);
		initView(convertView);
	}

	public void initView(View convertView) {
		super.initBaseHolder(convertView);
		playButton = (ImageView) convertView.findViewById(R_2.id.voicemail_detail_button_play);
		length = (TextView) convertView.findViewById(R_2.id.voicemail_detail_length);
		mRevealView = (RevealView) convertView.findViewById(R_2.id.image_progress);
		// These locals are final so the anonymous Runnable below can capture them.
		final Resources mRes = getContext().getResources();
		final int width = mRes.getDimensionPixelOffset(R_2.dimen.voice_progress_bar_width);
		final int height = mRes.getDimensionPixelOffset(R_2.dimen.voice_progress_bar_height);
		// A Handler built without a Looper uses the constructing thread's Looper, so the bitmap
		// decoding runs after the current message on that thread, not inside construction.
		Handler h = new Handler();
		h.post(new Runnable() {
			@Override
			public void run() {
				Bitmap bmp = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(mRes, R_2.drawable.ic_voicemail_progress_lordenix), width, height, false);
				mRevealView.setImageBitmap(bmp);
				mRevealView.setSecondBitmap(BitmapFactory.decodeResource(mRes, R_2.drawable.ic_voicemail_progress_gray), width, height);
			}
		});
		// Tagging the view with this holder lets code that has only the view get the holder back.
		convertView.setTag(this);
		this.setConvertView(convertView);
	}

	@Override
	public void setElement(Object obj) {
		message = (ReengMessage) obj;
		super.setBaseElements(obj);
		length.setTextSize(TypedValue.COMPLEX_UNIT_PX, MessageHelper.getTextSizeChat(mContext, 4));
		AudioVoicemailManager.addToHashmap(message.getId(), this.getConvertView());
		// A playing message keeps its current reveal percentage; otherwise it is reset to 0 so a
		// recycled row does not show another message's progress.
		if (message.isPlaying()) {
			playButton.setImageResource(R_2.drawable.ic_voicemail_pause);
		} else {
			playButton.setImageResource(R_2.drawable.ic_voicemail_play);
			mRevealView.setPercentage(0);
		}
		length.setText(StopWatch.convertSecondInMMSSForm(false, message.getDuration()));
	}

}
