package app.recording;

import android.app.ActivityManager;
import android.content.Context;
import android.media.MediaRecorder;
import android.os.Build;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import jo.l;
import so.m_2;

/**
 * Wraps one MediaRecorder at a time. isRecording stays true while paused, so both flags true means
 * paused, and both false means stopped.
 */
public final class AudioRecorder implements rk.b_2 {
	public final Context context;
	public final Object stateHandler;
	public double maxAmplitude;
	public Object config;
	public Object recorder;
	public boolean isRecording;
	public boolean isPaused;

	public AudioRecorder(Context context) {
		this.context = context.getApplicationContext();
		this.stateHandler = k8.b_2.i;
		this.recorder = null;
		this.config = new o8.g_2(0);
		// Any failure in the service lookup leaves this 0.2 default in place.
		double defaultMaxAmplitude = 0.2d;
		try {
			Object systemService = this.context.getSystemService(ActivityManager.class);
			if (systemService == null) {
				throw new IllegalStateException("System service of type " + String.valueOf(ActivityManager.class) + " was not found.");
			}
			if (((ActivityManager) systemService).isLowRamDevice()) {
				defaultMaxAmplitude = 0.15d;
			}
		} catch (Exception unused) {
		}
		this.maxAmplitude = defaultMaxAmplitude;
		// Both flags start true here, while the other constructor leaves them false.
		this.isRecording = true;
		this.isPaused = true;
	}

	public AudioRecorder(Context context, sk.b_2 eventListener) {
		this.context = context;
		this.stateHandler = eventListener;
		// config and recorder stay null, so g reports a null path until f succeeds.
		this.maxAmplitude = -160.0d;
	}

	/**
	 * Resumes only from the paused state; a wrong-state IllegalStateException is logged, not
	 * rethrown.
	 */
	@Override // rk.b_2
	public final void a() {
		MediaRecorder mediaRecorder = (MediaRecorder) this.recorder;
		if (mediaRecorder != null) {
			try {
				if (this.isPaused) {
					mediaRecorder.resume();
					updateState(lk.e_2.RECORD);
				}
			} catch (IllegalStateException exception) {
				Log.d("MediaRecorder", m_2.b("\n                        Did you call resume() before before start() or after stop()?\n                        " + exception.getMessage() + "\n                        "));
			}
		}
	}

	/**
	 * isRecording is also true while paused, so this pauses again in that state; state errors are
	 * only logged.
	 */
	@Override // rk.b_2
	public final void b() {
		MediaRecorder mediaRecorder = (MediaRecorder) this.recorder;
		if (mediaRecorder != null) {
			try {
				if (this.isRecording) {
					mediaRecorder.pause();
					updateState(lk.e_2.PAUSE);
				}
			} catch (IllegalStateException exception) {
				Log.d("MediaRecorder", m_2.b("\n                        Did you call pause() before before start() or after stop()?\n                        " + exception.getMessage() + "\n                        "));
			}
		}
	}

	/**
	 * Returns a two-element list: the current level, then the running peak, both in dB.
	 */
	@Override // rk.b_2
	public final ArrayList c() {
		double level;
		if (this.isRecording) {
			MediaRecorder mediaRecorder = (MediaRecorder) this.recorder;
			// Level is relative to 32768. Amplitude 16384 gives 20*log10(0.5) ≈ -6.02, and 32767
			// gives about -0.0003. Zero gives negative infinity, which never raises the peak.
			// getMaxAmplitude reports the peak since its previous call.
			level = 20 * Math.log10(mediaRecorder.getMaxAmplitude() / 32768.0d);
			if (level > this.maxAmplitude) {
				this.maxAmplitude = level;
			}
		} else {
			// -160 is the floor reported while stopped; stopRecorder resets the peak to the same
			// value.
			level = -160.0d;
		}
		ArrayList arrayList = new ArrayList();
		arrayList.add(Double.valueOf(level));
		arrayList.add(Double.valueOf(this.maxAmplitude));
		return arrayList;
	}

	/**
	 * Stops first so the recorder releases the output file, then deletes that file. A failed
	 * delete or a SecurityException is ignored.
	 */
	@Override // rk.b_2
	public final void cancel() {
		stopRecorder();
		lk.d_2 recordConfig = (lk.d_2) this.config;
		String str = null;
		if (recordConfig != null) {
			str = recordConfig.a;
		}
		if (str != null) {
			try {
				File file = new File(str);
				if (file.exists()) {
					file.delete();
				}
			} catch (SecurityException unused) {
			}
		}
	}

	@Override // rk.b_2
	public final boolean d() {
		return this.isPaused;
	}

	@Override // rk.b_2
	public final void dispose() {
		stopRecorder();
	}

	@Override // rk.b_2
	public final boolean e() {
		return this.isRecording;
	}

	/**
	 * Any running recorder is stopped before a new one is built, so only one is held.
	 */
	@Override // rk.b_2
	public final void f(lk.d_2 config) throws Exception {
		MediaRecorder recorderForVersion;
		lk.d_2 recordConfig = config;
		lk.a_2 encoder = recordConfig.r;
		stopRecorder();
		int sdkInt = Build.VERSION.SDK_INT;
		// From API 31 the recorder comes from d2.c_2.d with the context; older versions use the
		// no-argument constructor.
		if (sdkInt < 31) {
			recorderForVersion = new MediaRecorder();
		} else {
			recorderForVersion = d2.c_2.d(this.context);
		}
		recorderForVersion.setAudioSource(recordConfig.l);
		recorderForVersion.setAudioEncodingBitRate(recordConfig.b);
		recorderForVersion.setAudioSamplingRate(recordConfig.c);
		// Channel count is kept between 1 and 2
		recorderForVersion.setAudioChannels(Math.min(Math.max(recordConfig.p, 1), 2));
		// MediaRecorder.OutputFormat values: 2 MPEG_4, 1 THREE_GPP, 11 OGG (API 29+), 0 DEFAULT.
		// Map entries outside 1–6 use DEFAULT.
		int[] encoderSwitchMap = rk.c_2.$SwitchMap$lk$a_2;
		switch (encoderSwitchMap[encoder.ordinal()]) {
			case 1:
			case 2:
			case 3:
				recorderForVersion.setOutputFormat(2);
				break;
			case 4:
			case 5:
				recorderForVersion.setOutputFormat(1);
				break;
			case 6:
				if (sdkInt >= 29) {
					recorderForVersion.setOutputFormat(11);
					break;
				} else {
					recorderForVersion.setOutputFormat(2);
					break;
				}
			default:
				recorderForVersion.setOutputFormat(0);
				break;
		}
		// Must follow the same index mapping as the format switch. AudioEncoder values: 3 AAC, 5
		// AAC_ELD, 4 HE_AAC, 1 AMR_NB, 2 AMR_WB, 7 OPUS. Below API 29, entry 6 falls back to
		// MPEG_4 with AAC.
		int encoderIndex = encoderSwitchMap[encoder.ordinal()];
		if (encoderIndex != 1) {
			if (encoderIndex != 2) {
				if (encoderIndex != 3) {
					if (encoderIndex != 4) {
						if (encoderIndex != 5) {
							if (encoderIndex != 6) {
								Log.d("MediaRecorder", "Falling back to AAC LC");
								recorderForVersion.setAudioEncoder(3);
							} else if (sdkInt >= 29) {
								recorderForVersion.setAudioEncoder(7);
							} else {
								Log.d("MediaRecorder", "Falling back to AAC LC");
								recorderForVersion.setAudioEncoder(3);
							}
						} else {
							recorderForVersion.setAudioEncoder(2);
						}
					} else {
						recorderForVersion.setAudioEncoder(1);
					}
				} else {
					recorderForVersion.setAudioEncoder(4);
				}
			} else {
				recorderForVersion.setAudioEncoder(5);
			}
		} else {
			recorderForVersion.setAudioEncoder(3);
		}
		// The same path is later deleted by cancel and passed back by g.
		recorderForVersion.setOutputFile(config.a);
		// config and recorder are replaced only after start succeeds. On failure the new recorder
		// is released, the field stays null from stopRecorder, and the error is rethrown wrapped.
		try {
			recorderForVersion.prepare();
			recorderForVersion.start();
			this.config = config;
			this.recorder = recorderForVersion;
			updateState(lk.e_2.RECORD);
		} catch (IOException exception) {
			recorderForVersion.release();
			throw new Exception(exception);
		} catch (IllegalStateException exception) {
			recorderForVersion.release();
			throw new Exception(exception);
		}
	}

	/**
	 * Stops and finalizes the file, then hands the callback its path, or null if no config is set.
	 */
	@Override // rk.b_2
	public final void g(l callback) {
		stopRecorder();
		lk.d_2 recordConfig = (lk.d_2) this.config;
		callback.invoke(recordConfig == null ? null : recordConfig.a);
	}

	/**
	 * stop() runs only when recording or paused, and its RuntimeException is dropped. The recorder
	 * is always reset, released and cleared. STOP is reported even when no recorder exists.
	 */
	public final void stopRecorder() {
		MediaRecorder mediaRecorder = (MediaRecorder) this.recorder;
		if (mediaRecorder != null) {
			try {
				if (this.isRecording || this.isPaused) {
					mediaRecorder.stop();
				}
			} catch (RuntimeException unused) {
			} finally {
				MediaRecorder currentRecorder = (MediaRecorder) this.recorder;
				currentRecorder.reset();
				currentRecorder.release();
				this.recorder = null;
			}
		}
		updateState(lk.e_2.STOP);
		this.maxAmplitude = -160.0d;
	}

	public final void updateState(lk.e_2 state) {
		sk.b_2 handler = (sk.b_2) this.stateHandler;
		switch (state) {
			// Pausing keeps isRecording true; only STOP clears it.
			case PAUSE:
				this.isRecording = true;
				this.isPaused = true;
				handler.a(lk.e_2.PAUSE);
				return;
			case RECORD:
				this.isRecording = true;
				this.isPaused = false;
				handler.a(lk.e_2.RECORD);
				return;
			case STOP:
				this.isRecording = false;
				this.isPaused = false;
				handler.a(lk.e_2.STOP);
				return;
			default:
				o2.a_2.e();
				return;
		}
	}
}
