/*
 * Holds the RecyclerView version of the sent-voicemail row. All view lookup and bitmap setup
 * happen once in the constructor, so setElement only binds data. Binding registers the view with
 * AudioVoicemailManager, chooses the play or pause icon, resets progress when the message is not
 * playing, and writes the duration.
 */
package com.tallaren.superapp.holder.message;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tallaren.superapp.database.model.ReengMessage;
import com.tallaren.superapp.helper.MessageHelper;
import com.tallaren.superapp.helper.StopWatch;
import com.tallaren.superapp.network.AudioVoicemailManager;
import com.tallaren.superapp.ui.imageview.RevealView;

public class SendVoicemailRecycleViewHolder extends BaseMessageRecycleViewHolder {
	private ReengMessage message;
	private TextView length;
	private RevealView mRevealView;
	private ImageView playButton;

	public SendVoicemailRecycleViewHolder(View view, Context context) {
		super(view);
		setContext(context);
		// The base holder is set up before the row-specific views are looked up.
		initBaseHolder(view);

		playButton = (ImageView) view
				.findViewById(com.tallaren.superapp.AppResources.id.voicemail_detail_button_play);
		length = (TextView) view.findViewById(com.tallaren.superapp.AppResources.id.voicemail_detail_length);
		mRevealView = (RevealView) view.findViewById(com.tallaren.superapp.AppResources.id.image_progress);

		Resources res = getContext().getResources();
		int imgWidth = res.getDimensionPixelOffset(com.tallaren.superapp.AppResources.dimen.voice_progress_bar_width);
		int imgHeight = res.getDimensionPixelOffset(com.tallaren.superapp.AppResources.dimen.voice_progress_bar_height);
		Bitmap bitmap = BitmapFactory.decodeResource(res, com.tallaren.superapp.AppResources.drawable.ic_voicemail_progress_lordenix);
		// The scaled colored bitmap and the unscaled gray bitmap use the same width and height, so
		// both layers cover the same area.
		Bitmap mBitmap = Bitmap.createScaledBitmap(bitmap, imgWidth, imgHeight, false);
		mRevealView.setImageBitmap(mBitmap);
		// set second bitmap
		Bitmap secondBitmap = BitmapFactory.decodeResource(res, com.tallaren.superapp.AppResources.drawable.ic_voicemail_progress_gray);
		mRevealView.setSecondBitmap(secondBitmap, imgWidth, imgHeight);

		view.setTag(this);
		setConvertView(view);
	}

	@Override
	public void setElement(Object obj) {
		message = (ReengMessage) obj;
		setBaseElements(obj);
		length.setTextSize(TypedValue.COMPLEX_UNIT_PX, MessageHelper.getTextSizeChat(mContext, 4));
		// Registering again on every bind keeps the message id pointing to the view that currently
		// shows it, even after recycling.
		AudioVoicemailManager.addToHashmap(message.getId(), getConvertView());
		if (message.isPlaying()) {
			playButton.setImageResource(com.tallaren.superapp.AppResources.drawable.ic_voicemail_pause);
		} else {
			playButton.setImageResource(com.tallaren.superapp.AppResources.drawable.ic_voicemail_play);
			// Only a stopped message has its reveal reset to 0. A playing one keeps its current
			// percentage.
			mRevealView.setPercentage(0);
		}
		length.setText(StopWatch.convertSecondInMMSSForm(false, message.getDuration()));
	}
}
