/*
 * Binds a sent voicemail message to a list row. initHolder must run before setElemnts: it inflates
 * holder_voicemail_send, finds the play button, the duration label and the RevealView, and gives
 * the RevealView two progress bitmaps. setElemnts registers the row with AudioVoicemailManager
 * under the message id. It then shows pause or play from the message's playing flag and writes the
 * duration in minutes-and-seconds form.
 */
package com.tallaren.superapp.holder.message;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.database.model.ReengMessage;
import com.tallaren.superapp.helper.MessageHelper;
import com.tallaren.superapp.helper.StopWatch;
import com.tallaren.superapp.network.AudioVoicemailManager;
import com.tallaren.superapp.ui.imageview.RevealView;

public class SendVoicemailHolder extends BaseMessageHolder {
	private ReengMessage message;
	private TextView length;
	private RevealView mRevealView;
	private ImageView playButton;

	public SendVoicemailHolder(Context context) {
		setContext(context);
	}
	
	@Override
	public void initHolder(ViewGroup parent, View convertView, int viewType,
			LayoutInflater inflater) {
		View view = inflater.inflate(AppResources.layout.holder_voicemail_send,
				parent, false);
		initBaseHolder(view);
        playButton = (ImageView) view.findViewById(AppResources.id.voicemail_detail_button_play);
        length = (TextView) view.findViewById(AppResources.id.voicemail_detail_length);
        mRevealView = (RevealView) view.findViewById(AppResources.id.image_progress);

        Resources res = getContext().getResources();
        // Both bitmaps use these pixel sizes, and getDimensionPixelOffset truncates them to whole
        // pixels, so the two layers line up.
        int imgWidth = res.getDimensionPixelOffset(AppResources.dimen.voice_progress_bar_width);
        int imgHeight = res.getDimensionPixelOffset(AppResources.dimen.voice_progress_bar_height);
        Bitmap bitmap = BitmapFactory.decodeResource(res,
                AppResources.drawable.ic_voicemail_progress_lordenix);
        // Passing false turns off filtering while scaling.
        Bitmap mBitmap = Bitmap.createScaledBitmap(bitmap, imgWidth, imgHeight, false);
        mRevealView.setImageBitmap(mBitmap);
        //set second bitmap
        Bitmap secondBitmap = BitmapFactory.decodeResource(res,
                AppResources.drawable.ic_voicemail_progress_gray);
        // The gray bitmap is passed unscaled, together with the same target width and height.
        mRevealView.setSecondBitmap(secondBitmap, imgWidth, imgHeight);

		view.setTag(this);
		setConvertView(view);
	}

	@Override
	public void setElemnts(Object obj) {
        message = (ReengMessage) obj;
        setBaseElements(obj);
        // The size comes from step 4 of the chat text-size helper in pixels. The size is set again
        // on every bind.
        length.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                MessageHelper.getTextSizeChat(mContext, 4));
        // This runs on every bind with the current convert view, so a reused view is registered
        // under the message it now shows.
        AudioVoicemailManager.addToHashmap(message.getId(), getConvertView());
        if(message.isPlaying()){
        	playButton.setImageResource(AppResources.drawable.ic_voicemail_pause);
        }else{
        	playButton.setImageResource(AppResources.drawable.ic_voicemail_play);
        	// The progress is reset only when the message is not playing. This stops a reused row
        	// from keeping the previous message's progress, while a playing row keeps its current
        	// percentage.
        	mRevealView.setPercentage(0);
        }
        length.setText(StopWatch.convertSecondInMMSSForm(false, message.getDuration()));
	}

}
