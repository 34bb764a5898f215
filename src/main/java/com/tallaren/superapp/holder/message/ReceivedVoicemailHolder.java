/*
 * Builds and fills a list row for a received voicemail. initHolder inflates the layout and
 * setElemnts binds a message to it. initHolder must run first, because it creates the view and
 * finds the play button, duration label and progress view that setElemnts writes to. The progress
 * bitmaps are decoded in a Handler task posted after inflation. Each bind passes the message id
 * and the row view to AudioVoicemailManager.
 */
package com.tallaren.superapp.holder.message;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.tallaren.superapp.R_2;
import com.tallaren.superapp.database.model.ReengMessage;
import com.tallaren.superapp.helper.MessageHelper;
import com.tallaren.superapp.helper.StopWatch;
import com.tallaren.superapp.network.AudioVoicemailManager;
import com.tallaren.superapp.ui.imageview.RevealView;

public class ReceivedVoicemailHolder extends BaseMessageHolder {

	private ImageView playButton;
	private TextView length;
	private ReengMessage message;
	private RevealView mRevealView;

	public ReceivedVoicemailHolder(Context context, boolean isQuickReply) {
		this.isQuickReply = isQuickReply;
		this.setContext(context);
	}

	public ReceivedVoicemailHolder(Context context) {
		this.setContext(context);
	}

	/**
	 * init View Holder
	 * 
	 * @param convertView
	 */
	@Override
	public void initHolder(ViewGroup parent, View convertView, int position,
						   LayoutInflater inflater) {
		// The passed convertView is not reused and a new row is inflated each time. The parent
		// supplies layout params, but attachToRoot is false, so the view is not added to parent
		// here and is exposed through getConvertView.
		convertView = inflater.inflate(R_2.layout.holder_voicemail_received,
				parent, false);
		super.initBaseHolder(convertView);
		playButton = (ImageView) convertView
				.findViewById(R_2.id.voicemail_detail_button_play);
		length = (TextView) convertView
				.findViewById(R_2.id.voicemail_detail_length);
		mRevealView = (RevealView) convertView
				.findViewById(R_2.id.image_progress);
		final Resources mRes = getContext().getResources();
		final int width = mRes
				.getDimensionPixelOffset(R_2.dimen.voice_progress_bar_width);
		final int height = mRes
				.getDimensionPixelOffset(R_2.dimen.voice_progress_bar_height);
		Handler h = new Handler();
		h.post(new Runnable() {

			@Override
			public void run() {
				// The main drawable is scaled to the progress-bar size with filtering off. The
				// gray drawable is passed unscaled, along with the target size, to
				// setSecondBitmap.
				Bitmap bmp = Bitmap.createScaledBitmap(BitmapFactory
						.decodeResource(mRes,
								R_2.drawable.ic_voicemail_progress_lordenix), width,
						height, false);
				mRevealView.setImageBitmap(bmp);
				mRevealView.setSecondBitmap(
						BitmapFactory.decodeResource(mRes,
								R_2.drawable.ic_voicemail_progress_gray), width,
						height);
			}
		});
		convertView.setTag(this);
		this.setConvertView(convertView);
	}

	@Override
	public void setElemnts(Object obj) {
		message = (ReengMessage) obj;
		super.setBaseElements(obj);
		length.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				MessageHelper.getTextSizeChat(mContext, 4));
		// This runs on every bind, so the id passed matches the message currently shown in this
		// view.
		AudioVoicemailManager.addToHashmap(message.getId(), this.getConvertView());
		if (message.isPlaying()) {
			playButton.setImageResource(R_2.drawable.ic_voicemail_pause);
		} else {
			playButton.setImageResource(R_2.drawable.ic_voicemail_play);
			// The percentage is reset only when the message is not playing, so progress for an
			// active playback is kept.
			mRevealView.setPercentage(0);
		}
		length.setText(StopWatch.convertSecondInMMSSForm(false, message.getDuration()));
	}
}
