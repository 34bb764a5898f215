/*
 * Immutable set of the four values ConvertVideoHelper uses for both its size check and its
 * encoding: resolution, codec MIME type, and video and audio bitrates.
 */
package com.tallaren.superapp.helper.video;

public class ConversionParameters {

    final int mVideoResolution;
    final String mVideoCodec;
    final int mVideoBitrate;
    final int mAudioBitrate;

    ConversionParameters(final int videoResolution, final String videoCodec,int videoBitrate, final int audioBitrate) {
        mVideoResolution = videoResolution;
        mVideoCodec = videoCodec;
        mVideoBitrate = videoBitrate;
        mAudioBitrate = audioBitrate;
    }
}
