/*
 * Runs a hold-to-record voicemail control in a chat screen. setChatVoicemailView binds the views
 * and puts long-click, click and touch listeners on the progress wheel. A long press, once
 * permissions allow, starts recording on a new VoicemailRecorder and starts a worker thread that
 * advances the wheel every 100 ms. Releasing inside the wheel sends the file through
 * OnVoicemailListener, and releasing outside deletes it; the worker also stops and sends at 120
 * seconds. The isVoicemailRecording flag is shared by the touch listener and the worker and ends
 * the loop, while mHandler carries the worker's UI changes to the thread that built this object.
 */
package com.tallaren.superapp.ui.chatviews;

import android.Manifest;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tallaren.superapp.R;
import com.tallaren.superapp.activity.ChatActivity;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.helper.DeviceHelper;
import com.tallaren.superapp.helper.StopWatch;
import com.tallaren.superapp.helper.voicemail.VoicemailRecorder;
import com.tallaren.superapp.ui.ProgressWheel;
import com.tallaren.superapp.ui.ScreenStateInfo;
import com.tallaren.superapp.ui.dialog.DialogMessage;
import com.tallaren.superapp.ui.dialog.NegativeListener;
import com.tallaren.superapp.ui.tabvideo.service.VideoService;
import com.tallaren.superapp.util.Log;

import io.reactivex.functions.Consumer;

import java.io.File;

public class ChatVoicemailView
{
	/**
	 * Callback for a finished recording: the absolute path, the stopwatch duration in whole
	 * seconds and the file name.
	 */
	public interface OnVoicemailListener
	{
		void onSendVoicemailMessage(String path, int duration, String fileName);
	}

	private static final String TAG = ChatVoicemailView.class.getSimpleName();
	private RelativeLayout progressWheelLayout;
	private ProgressWheel progressWheel;
	private ChatActivity mActivity;
	private ApplicationController mApplication;
	private Resources mRes;
	private Handler mHandler;
	private StopWatch stopWatch;
	private VoicemailRecorder voicemailRecorder;
	/**
	 * isClickVoiceMail becomes true after a send is handed to the listener and false on each
	 * ACTION_DOWN; while it is true, a plain click leaves the intro text as it is.
	 */
	private boolean isClickVoiceMail = false, isVoicemailRecording = false;
	private TextView mTvwIntro;

	private TextView sendVoicemailNotice, tvElapsedTime;
	private ImageView sendVoicemailIcon;
	private RxPermissions rxPermissions;
	private OnVoicemailListener voicemailListener;
	private ScreenStateInfo mScreenStateInfo;
	/**
	 * Computed once in initSize and picked by changeLayoutParamProgress for the current
	 * orientation.
	 */
	private int progressSizePortrait, progressSizeLandScape, iconVoiceWidthPortrait, iconVoiceHeightPortrait, iconVoiceWidthLandScape, iconVoiceHeightLandScape;
	

	public ChatVoicemailView(ChatActivity mActivity, OnVoicemailListener voicemailListener, ScreenStateInfo mScreenStateInfo)
	{
		this.mActivity = mActivity;
		this.mApplication = (ApplicationController) mActivity.getApplication();
		this.mRes = mActivity.getResources();
		// Created with no looper argument, so posted runnables run on the thread that built this
		// object, normally the activity's main thread.
		this.mHandler = new Handler();
		this.voicemailListener = voicemailListener;
		this.mScreenStateInfo = mScreenStateInfo;
		initSize();
		rxPermissions = new RxPermissions(mActivity);
		// isStateSaved on the framework FragmentManager only exists from API 26, so the logging
		// switch is only reached on those versions.
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
		{
			if(!mActivity.getFragmentManager().isStateSaved())
			{
				rxPermissions.setLogging(false);
			}
		}
	}

	private void initSize() {
		progressSizePortrait = (int)mRes.getDimension(R.dimen.reeng_progress_wheel_diameter);
		// The landscape wheel is a third of the screen width: 1080 px gives 360, so the landscape
		// icon is 360/4 = 90 high and 90*7/9 = 70 wide, using integer division.
		progressSizeLandScape = mApplication.getWidthPixels() / 3;;
		iconVoiceWidthPortrait = (int)mRes.getDimension(R.dimen.progress_voice_mail_icon_w);
		iconVoiceHeightPortrait = (int)mRes.getDimension(R.dimen.progress_voice_mail_icon_h);
		iconVoiceHeightLandScape = progressSizeLandScape/4;
		iconVoiceWidthLandScape = iconVoiceHeightLandScape * 7 / 9;
	}

	public void onResume()
	{

	}

	private void onRecordFailure()
	{
		mActivity.showToast(R.string.record_voicemail_fail);
	}

	/**
	 * Checks run in order: a failed recording shows a toast and resets the UI, a null file only
	 * shows the toast, and a recording under one second is deleted with no notice. Only after all
	 * three does it mark the click and call the listener.
	 */
	private void sendVoicemail()
	{
		if (!voicemailRecorder.isRecordSuccess())
		{
			Log.d(TAG, "!voicemailRecorder.isRecordSuccess()");
			onRecordFailure();
			resetSendVoicemailUI();
			return;
		}

		File recordedFile = voicemailRecorder.getRecordedAudioFile();
		if (recordedFile == null)
		{
			onRecordFailure();
			return;
		}

		// The cast to int drops any fraction, so a press whose value casts to 0 counts as too
		// short.
		int durationSecs = (int) stopWatch.getElapsedTimeSecs();

		if (durationSecs < 1)
		{
			deleteRecordedFile();
			return;
		}

		isClickVoiceMail = true;
		voicemailListener.onSendVoicemailMessage(recordedFile.getAbsolutePath(), durationSecs, recordedFile.getName());
	}

	/**
	 * Called when RECORD_AUDIO is denied and no rationale may be shown; the negative button opens
	 * this app's system settings page so the microphone can be granted there.
	 */
	private void showDialogNeverShowPermissionAgain()
	{
		Log.i(TAG, "Permission denied, can't enable the camera");
		DialogMessage dialog = new DialogMessage(mActivity, true);
		dialog.setMessage(mRes.getString(R.string.need_permission_micro));
		dialog.setNegativeListener(new NegativeListener()
		{
			@Override
			public void onNegative(Object result)
			{
				Intent intent = new Intent();
				intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
				Uri uri = Uri.fromParts("package", mApplication.getPackageName(), null);
				intent.setData(uri);
				mActivity.startActivity(intent);
			}
		});
		dialog.show();
	}

	private void startVoicemailRecording(final ProgressWheel progressWheel)
	{
		// Music that is playing is paused and marked to resume, and other audio is flagged as
		// playing; stopVoicemailRecording later calls checkAndResumeMusic on the same controller.
		if (mApplication.getPlayMusicController() != null)
		{
			if (mApplication.getPlayMusicController().isPlaying())
			{
				Log.i(TAG, "Media is playing");
				mApplication.getPlayMusicController().setStateResumePlaying(true);
				mApplication.getPlayMusicController().toggleMusic();
			}
			mApplication.getPlayMusicController().setOtherAudioPlaying(true);
		}

		VideoService.stop(mApplication);

		mTvwIntro.setText(mRes.getString(R.string.record_voicemail_intro_recoding_1));

		isVoicemailRecording = true;
		sendVoicemailIcon.setPressed(true);

		// The text must be non-empty here because the posted update below only writes the time
		// while the field has text. resetSendVoicemailUI clears it to "", so updates still queued
		// after a stop do nothing.
		tvElapsedTime.setText("00:00");
		progressWheel.setPressed(true);
		sendVoicemailNotice.setText(mRes.getString(R.string.send_voicemail_notice_release));
		// Kept on for the whole recording; stopVoicemailRecording clears the flag.
		mActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		// A fresh recorder per press; deleteRecordedFile and sendVoicemail always act on the
		// latest one.
		voicemailRecorder = new VoicemailRecorder();
		voicemailRecorder.startRecording();
		stopWatch = new StopWatch();
		stopWatch.start();
		new Thread(new Runnable()
		{
			@Override
			public void run()
			{
				// time counts 100 ms loop steps and is separate from the stopwatch, which alone
				// decides the 120000 ms limit.
				int time = 0;
				while (isVoicemailRecording)
				{
					time += 100;
					if (stopWatch.getElapsedTime() <= 120000L)
					{
						// Maps the step count onto 360 degrees over two minutes: time 60000 gives
						// 60000*360/120000 = 180, half a turn.
						int randomProgress = time * 360 / 120000;
						Log.d(TAG, "Update-Progressbar");
						progressWheel.setProgress(randomProgress);
						progressWheel.incrementProgress();

						// TextViews may only be touched on the handler's thread, so the
						// elapsed-time text is posted instead of set here.
						mHandler.post(new Runnable()
						{
							@Override
							public void run()
							{
								if (!TextUtils.isEmpty(tvElapsedTime.getText()))
								{
									tvElapsedTime.setText(stopWatch.getElapsedTimeInMMSSForm());
								}
							}
						});
					}
					else
					{
						// At the limit, stopping clears isVoicemailRecording, so the loop ends
						// after this pass. On this path the listener is called on the worker
						// thread, not through the handler.
						stopVoicemailRecording();
						resetSendVoicemailUI();
						sendVoicemail();
					}

					try
					{
						Thread.sleep(100);
					}
					catch (InterruptedException ie)
					{
						Log.e(TAG, "Exception", ie);
					}
				}
			}
		}).start();
	}

	/**
	 * Phones in landscape get the width-based sizes; tablets and portrait always get the dimension
	 * resources. Nothing happens until setChatVoicemailView has bound the views, and the casts
	 * expect the parent layouts named here.
	 */
	public void changeLayoutParamProgress(int orientation)
	{
		if(progressWheelLayout != null && progressWheel != null && sendVoicemailIcon != null && tvElapsedTime != null
				&& sendVoicemailNotice != null)
		{
			LinearLayout.LayoutParams progressWheelLayoutParams = (LinearLayout.LayoutParams)progressWheelLayout.getLayoutParams();
			RelativeLayout.LayoutParams progressWheelParams = (RelativeLayout.LayoutParams)progressWheel.getLayoutParams();
			LinearLayout.LayoutParams iconVoicemailParams = (LinearLayout.LayoutParams)sendVoicemailIcon.getLayoutParams();

			if (!DeviceHelper.isTablet(mApplication)
					&& orientation == Configuration.ORIENTATION_LANDSCAPE)
			{
				progressWheelLayoutParams.height = progressSizeLandScape;
				progressWheelLayoutParams.width = progressSizeLandScape;
				progressWheelParams.height = progressSizeLandScape;
				progressWheelParams.width = progressSizeLandScape;
				iconVoicemailParams.height = iconVoiceHeightLandScape;
				iconVoicemailParams.width = iconVoiceWidthLandScape;
				tvElapsedTime.setTextSize(11);
				sendVoicemailNotice.setTextSize(10);
				mTvwIntro.setTextSize(11);
			}
			else
			{
				progressWheelLayoutParams.height = progressSizePortrait;
				progressWheelLayoutParams.width = progressSizePortrait;
				progressWheelParams.height = progressSizePortrait;
				progressWheelParams.width = progressSizePortrait;
				iconVoicemailParams.height = iconVoiceHeightPortrait;
				iconVoicemailParams.width = iconVoiceWidthPortrait;
				tvElapsedTime.setTextSize(14);
				sendVoicemailNotice.setTextSize(14);
				mTvwIntro.setTextSize(14);
			}
		}

	}

	public void setChatVoicemailView(View view)
	{
		tvElapsedTime = (TextView) view.findViewById(R.id.voicemail_send_stopwatch);
		sendVoicemailNotice = (TextView) view.findViewById(R.id.send_voicemail_notice);
		sendVoicemailIcon = (ImageView) view.findViewById(R.id.voicemail_send_mic);
		mTvwIntro = (TextView) view.findViewById(R.id.tvw_voicemail_intro);
		progressWheelLayout = (RelativeLayout) view.findViewById(R.id.progress_voicemail_layout);
		progressWheel = (ProgressWheel) view.findViewById(R.id.progress_voicemail);

		progressWheel.setOnLongClickListener(new View.OnLongClickListener()
		{
			@Override
			public boolean onLongClick(View view)
			{
				Log.i(TAG, "long click");

				// When both rxPermissions.i calls return true, recording starts at once. Otherwise
				// both permissions are requested; a grant is only logged and does not start
				// recording, so another long press is needed.
				if (rxPermissions.i(Manifest.permission.WRITE_EXTERNAL_STORAGE)
						&& rxPermissions.i(Manifest.permission.RECORD_AUDIO))
				{
					startVoicemailRecording(progressWheel);
				}
				else
				{
					rxPermissions
							.requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE,
									Manifest.permission.RECORD_AUDIO)
							.subscribe(new Consumer<Permission>()
							{
								@Override
								public void accept(Permission permission) throws Exception
								{
									if (Manifest.permission.RECORD_AUDIO.equals(permission.name))
									{
										if (permission.granted)
										{
											Log.i(TAG, "permission.granted: " + permission);
										}
										else if (permission.shouldShowRequestPermissionRationale)
										{
											Log.i(TAG, "Denied permission without ask never again");
										}
										else
										{
											showDialogNeverShowPermissionAgain();
										}
									}
								}
							});
				}
				// Returning false leaves the long press unconsumed, so the click listener may
				// still fire on release.
				return false;
			}
		});

		progressWheel.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
				if (!isClickVoiceMail)
					mTvwIntro.setText(mRes.getString(R.string.record_voicemail_intro_recoding_0));
			}
		});

		// Applies the size for the current orientation now that the views exist.
		changeLayoutParamProgress(mScreenStateInfo.getScreenOrientation());

		progressWheel.setOnTouchListener(new View.OnTouchListener()
		{

			// The view's bounds in parent coordinates, captured at ACTION_DOWN. Event positions
			// are relative to the view, so left and top are added before testing. With left 100
			// and touch x 250, the point 350 is checked.
			Rect rect;

			@Override
			public boolean onTouch(View v, MotionEvent event)
			{
				switch (event.getAction() & MotionEvent.ACTION_MASK)
				{
					case MotionEvent.ACTION_DOWN:
						progressWheel.setBackgroundResource(R.drawable.progress_wheel_background_pressed);
						v.setPressed(true);
						rect = new Rect(v.getLeft(), v.getTop(), v.getRight(), v.getBottom());

						isClickVoiceMail = false;
						break;
					case MotionEvent.ACTION_MOVE:
						// Leaving the wheel while recording turns it red and shows the hold
						// notice, marking that release will discard. Moving back restores the
						// normal colour and the release notice.
						if (!rect.contains(v.getLeft() + (int) event.getX(), v.getTop() + (int) event.getY()))
						{
							if (isVoicemailRecording())
							{
								mTvwIntro.setText(mRes.getString(R.string.record_voicemail_intro_recoding_2));
								sendVoicemailNotice.setText(mRes.getString(R.string.send_voicemail_notice_hold));

								progressWheel.setContourColor(ContextCompat.getColor(mActivity, R.color.red));
								progressWheel.setBarColor(ContextCompat.getColor(mActivity, R.color.red));
							}

						}
						else if (rect.contains(v.getLeft() + (int) event.getX(), v.getTop() + (int) event.getY()))
						{
							if (isVoicemailRecording())
							{
								mTvwIntro.setText(mRes.getString(R.string.record_voicemail_intro_recoding_1));
								sendVoicemailNotice.setText(mRes.getString(R.string.send_voicemail_notice_release));

								progressWheel.setContourColor(ContextCompat.getColor(mActivity, R.color.bg_kakoak));
								progressWheel.setBarColor(ContextCompat.getColor(mActivity, R.color.bg_kakoak));
							}

						}
						break;
					// A cancelled gesture sends the recording, unlike a release outside, which
					// deletes it.
					case MotionEvent.ACTION_CANCEL:
						if (isVoicemailRecording())
						{
							stopVoicemailRecording();
							sendVoicemail();
							resetSendVoicemailUI();
						}
						break;
					case MotionEvent.ACTION_UP:

						if (isVoicemailRecording())
						{
							stopVoicemailRecording();
							if (!rect.contains(v.getLeft() + (int) event.getX(), v.getTop() + (int) event.getY()))
							{
								deleteRecordedFile();
							}
							else
							{
								sendVoicemail();
							}
							resetSendVoicemailUI();
						}

						// The idle texts and colours are restored on every release, recording or
						// not.
						sendVoicemailNotice.setText(R.string.send_voicemail_notice_hold);
						mTvwIntro.setText(mRes.getString(R.string.record_voicemail_intro_recoding_0));

						progressWheel.setBackgroundResource(R.drawable.selector_progress_wheel);
						progressWheel.setContourColor(ContextCompat.getColor(mActivity, R.color.bg_kakoak));
						progressWheel.setBarColor(ContextCompat.getColor(mActivity, R.color.bg_kakoak));
						break;
				}
				// Returning false keeps the view's own touch handling, which the long-click and
				// click listeners depend on.
				return false;
			}
		});
	}

	/**
	 * Does nothing before the first recording; the result of delete is not checked.
	 */
	public void deleteRecordedFile()
	{
		if (voicemailRecorder == null)
		{
			return;
		}
		File recordedFile = voicemailRecorder.getRecordedAudioFile();
		if (recordedFile != null && recordedFile.exists())
		{
			recordedFile.delete();
		}
	}

	/**
	 * Posted through the handler so the worker thread can call it too; skipped until
	 * setChatVoicemailView has bound the views.
	 */
	public void resetSendVoicemailUI()
	{
		if (progressWheel != null)
		{
			mHandler.post(new Runnable()
			{
				public void run()
				{
					tvElapsedTime.setText("");
					sendVoicemailNotice.setText(mActivity.getString(R.string.send_voicemail_notice_hold));
					mTvwIntro.setText(mRes.getString(R.string.record_voicemail_intro_recoding_0));
					progressWheel.setProgress(0);
					progressWheel.setPressed(false);
					progressWheel.setContourColor(ContextCompat.getColor(mActivity, R.color.bg_kakoak));
					progressWheel.setBarColor(ContextCompat.getColor(mActivity, R.color.bg_kakoak));
					progressWheel.setBackgroundResource(R.drawable.selector_progress_wheel);
					sendVoicemailIcon.setPressed(false);
				}
			});
		}
	}

	public boolean isVoicemailRecording()
	{
		return isVoicemailRecording;
	}

	/**
	 * stopWatch is only created by startVoicemailRecording, so this needs a recording to have been
	 * started first. Clearing the flag ends the worker loop within about one 100 ms sleep.
	 */
	public void stopVoicemailRecording()
	{
		stopWatch.stop();
		isVoicemailRecording = false;
		if (voicemailRecorder != null)
			voicemailRecorder.stopRecording();

		// Posted because this can run on the worker thread, and window flags are changed on the
		// handler's thread.
		mHandler.post(new Runnable()
		{
			public void run()
			{
				mActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
			}
		});
		if (mApplication.getPlayMusicController() != null)
		{
			mApplication.getPlayMusicController().checkAndResumeMusic();
		}
	}
}
