/*
 * Packs several small deferred actions into one Runnable. The kind field picks a case in run(),
 * target is the object acted on, and value is the single int that case needs. The second
 * constructor takes kind directly; the first fixes kind 2 (set priority, then run the task) and
 * the third fixes kind 6, storing an index as value. The cases cover audio focus, thread priority,
 * system UI visibility, audio buffer size, player renderers and codec input buffers. Kinds above 8
 * fall to the default, which forwards value to an index listener when one is set.
 */
package app.camera;

import android.media.AudioManager;
import android.os.Looper;

import playback.WebViewInstance;

import java.util.Arrays;

public final class MultiTaskRunnable implements Runnable {
	public final int kind;
	public final Object target;
	public final int value;

	public MultiTaskRunnable(int priority, Runnable runnable) {
		this.kind = 2;
		this.value = priority;
		this.target = runnable;
	}

	public MultiTaskRunnable(Object target, int what, int kind) {
		this.kind = kind;
		this.target = target;
		this.value = what;
	}

	public MultiTaskRunnable(playercore.PlaybackController controller, int currentIndex, boolean isScrubbing) {
		this.kind = 6;
		this.target = controller;
		this.value = currentIndex;
	}

	@Override
	public void run() {
		switch (this.kind) {
			case 0:
				((options.IndexCallback) this.target).onIndex(this.value);
				break;
			case 1: // forwards the focus change to the wrapped listener
				AudioManager.OnAudioFocusChangeListener listener = (AudioManager.OnAudioFocusChangeListener) ((audio.FocusListenerWrapper) this.target).listener;
				listener.onAudioFocusChange(this.value);
				break;
			case 2: // sets the thread priority, then runs the task
				Runnable runnable = (Runnable) this.target;
				android.os.Process.setThreadPriority(this.value);
				runnable.run();
				break;
			case 3: { // audio focus change
				playback.FocusController manager = (playback.FocusController) ((audio.FocusListenerWrapper) this.target).listener;
				WebViewInstance webView = manager.playerListener;
				// These values are the AudioManager focus constants: -3 is a transient loss that
				// may duck, -2 a transient loss, -1 a permanent loss, and 1 a gain.
				switch (this.value) {
					case -3:
						manager.setFocusState(3);
						break;
					case -2:
						if (webView != null) {
							playback.PlaybackEngine player = webView.player;
							player.checkThread();
							boolean active = player.core.snapshot.active;
							// The first argument is 0 for a transient loss and -1 for a permanent
							// one. The second is 2 when the snapshot is active and 1 otherwise, so
							// an active player gets (0, 2, true).
							player.updatePlayState(0, active ? 2 : 1, active);
						}
						manager.setFocusState(2);
						break;
					case -1:
						if (webView != null) {
							playback.PlaybackEngine player = webView.player;
							player.checkThread();
							boolean active = player.core.snapshot.active;
							player.updatePlayState(-1, active ? 2 : 1, active);
						}
						// On a permanent loss, focus is abandoned instead of a state being
						// recorded.
						manager.abandonFocus();
						break;
					case 1:
						// On a gain, the focus state is set before playback is updated, the
						// reverse of the loss cases.
						manager.setFocusState(1);
						if (webView != null) {
							playback.PlaybackEngine player = webView.player;
							player.checkThread();
							player.updatePlayState(1, 1, player.core.snapshot.active);
						}
						break;
					default:
						app.dispatch2.LogBuilder.logValue("Unknown focus change type: ",
								38, this.value, "AudioFocusManager");
						break;
				}
				break;
			}

			case 4: // reports whether the system UI is visible
				io.flutter.plugin.platform.e_2 ui = (io.flutter.plugin.platform.e_2) this.target;
				app.callOverlay.CallOverlayHandler handler = ui.b.b;
				int visibility = this.value;
				// Bit 4 is View.SYSTEM_UI_FLAG_FULLSCREEN. When it is clear the system UI is
				// visible and true is sent: a value of 0 sends true, and 4 sends false.
				if ((visibility & 4) == 0) {
					((channels.ChannelInvoker) handler.channel).invokeMethod("SystemChrome.systemUIChange", Arrays.asList(Boolean.valueOf(true)), null);
				} else {
					((channels.ChannelInvoker) handler.channel).invokeMethod("SystemChrome.systemUIChange", Arrays.asList(Boolean.valueOf(false)), null);
				}
				break;

			case 5: { // updates the buffer size, rounded down to a whole frame
				recording.AudioBufferStream stream = (recording.AudioBufferStream) this.target;
				int newSize = this.value;
				int oldSize = stream.bufferSize;
				if (oldSize != newSize) {
					// Integer division rounds down to a whole number of frames; for example, 1003
					// with a frame size of 4 gives 1000. The check compares the raw new value, so
					// a change within one frame is still applied and logged.
					stream.bufferSize = (newSize / stream.frameSize) * stream.frameSize;
					util.LogFilter.debug("BufferedAudioStream",
							compat.MessageFormatter.prefixed(oldSize, "Update buffer size from ", " to ")
									.append(stream.bufferSize)
									.toString());
				}
				break;
			}

			case 6: { // resets the renderer at the index and reports event 1033
				playercore.PlaybackController p = (playercore.PlaybackController) this.target;
				int t = this.value;
				analytics.EventReporter renderer = p.eventReporter;
				// value must be a valid index into rendererSlots, or the array access throws.
				p.rendererSlots[t].renderer.reset();
				renderer.sendEvent(renderer.currentEventTime(), 1033, new playercore.EventAction(18));
				break;
			}

			case 7: {
				playerevents.PlayerEventForwarder wrapper = (playerevents.PlayerEventForwarder) this.target;
				int t = this.value;
				String tag = media.AudioFormats.NAME;
				media.EventDispatcher releasable = wrapper.player.impl.dispatcher;
				playercore.IndexedEvent task = new playercore.IndexedEvent(t, 2);
				releasable.getClass();
				// Must run on the dispatcher's looper
				org.slf4j.helpers.q_2.u(Looper.myLooper() == ((media.LooperHandler) releasable.looperHandler).handler.getLooper());
				// The pending count is raised before the event is queued.
				releasable.pendingCount++;
				releasable.enqueue(new com.facebook.appevents.codeless.a_2(3, releasable, task));
				Integer savedToken = (Integer) releasable.token;
				releasable.dispatchIndex(t);
				break;
			}

			case 8: { // queues the input buffer index and drains it
				codec.CodecInputTask task = (codec.CodecInputTask) this.target;
				int index = this.value;
				// After a reset, input frames are dropped with a warning and nothing is queued.
				if (task.reset) {
					util.LogFilter.warn(task.session.tag, "Receives input frame after codec is reset.");
					break;
				}
				app.dispatch3.CodecSession session = task.session;
				// Cases follow the state enum's ordinals, so reordering that enum changes which
				// states accept input. Ordinals 1 to 6 queue the index and drain, while 0, 7 and 8
				// drop it without logging.
				switch (session.state.ordinal()) {
					case 1:
					case 2:
					case 3:
					case 4:
					case 5:
					case 6:
						session.inputQueue.offer(index);
						session.drain();
						break;
					case 0:
					case 7:
					case 8:
						break;
					default:
						okhttp3.b_2.b(session.state, "Unknown state: ");
						break;
				}
				break;
			}
			default: {
				callbacks.IndexListener indexListener = (callbacks.IndexListener) ((telemetry.PlaybackHolder) ((bridges.PlaybackBridge) this.target).holder).listener;
				// When no listener is set, the index is dropped.
				if (indexListener != null) {
					indexListener.onIndex(this.value);
				}
				break;
			}
		}
	}
}
