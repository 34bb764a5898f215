// Stand-in for the flutter_webrtc plugin's frame capturer (com.cloudwebrtc.webrtc.record); the plugin is not served.
// It is a sink on a video track; a(capturer) detaches it from the track once its frame is taken.
package com.cloudwebrtc.webrtc.record;

import org.webrtc.VideoFrame;
import org.webrtc.VideoSink;
import org.webrtc.VideoTrack;

public final class FrameCapturer implements VideoSink {
    private final VideoTrack videoTrack;
    public VideoFrame frame;

    public FrameCapturer(VideoTrack videoTrack) {
        this.videoTrack = videoTrack;
        videoTrack.addSink(this);
    }

    @Override
    public void onFrame(VideoFrame videoFrame) {
        if (frame == null) {
            videoFrame.retain();
            frame = videoFrame;
        }
    }

    public static void a(FrameCapturer capturer) {
        capturer.videoTrack.removeSink(capturer);
    }
}
