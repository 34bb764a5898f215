/*
 * Makes rotated videos upright. It reads the rotation tag with MediaMetadataRetriever. For 90 or
 * 270 degrees, FFmpegKit asynchronously writes a transposed copy, with the rotation tag reset to 0
 * and the audio copied. For any other rotation the input file is returned unchanged. Results go
 * through FFmpegCallback. For unrotated input the callback runs at once on the caller's thread;
 * for rotated input it runs later from FFmpegKit's session callback.
 */
package com.tallaren.superapp.helper;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.net.Uri;

import com.arthenica.ffmpegkit.FFmpegKit;
import com.arthenica.ffmpegkit.ReturnCode;

import java.io.File;

public class FFmpegHelper {

    /**
     * Any failure, including a missing rotation tag (parseInt(null) throws NumberFormatException),
     * is printed and turned into 0.
     */
    public static int getVideoRotation(Context context, String videoPath) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(context, Uri.parse(videoPath));
            String rotationStr = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
            return Integer.parseInt(rotationStr);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    public static void rotateVideoIfNeeded(Context context, String inputPath, FFmpegCallback callback) {
        try {
            int rotation = getVideoRotation(context, inputPath);

            // Only 90 and 270 are transposed. A value of 0, 180 or anything else hands back the
            // input file as it is.
            if (rotation == 90 || rotation == 270) {
                // For example, "/a/clip.mp4" becomes "/a/clip_rotated.mp4". Note that replace
                // changes every ".mp4" in the path, not just the extension.
                String rotatedPath = inputPath.replace(".mp4", "_rotated.mp4");
                // never write over (or delete) the source when its path has no ".mp4" part
                String outputPath = rotatedPath.equals(inputPath) ? inputPath + "_rotated.mp4" : rotatedPath;

                File oldFile = new File(outputPath);
                // Removes a leftover output from an earlier run; the -y flag would also overwrite
                // it.
                if (oldFile.exists()) oldFile.delete();

                // In FFmpeg, transpose=1 turns the frame 90 degrees clockwise and transpose=2
                // turns it 90 degrees counterclockwise.
                String direction = rotation == 90 ? "transpose=1" : "transpose=2";

                String cmd = String.format(
                        "-y -i \"%s\" -vf \"%s\" -metadata:s:v rotate=0 -c:a copy \"%s\"",
                        inputPath, direction, outputPath
                );

                // This callback runs on FFmpegKit's own thread, so callers that touch views must
                // switch threads themselves.
                FFmpegKit.executeAsync(cmd, session -> {
                    if (ReturnCode.isSuccess(session.getReturnCode())) {
                        File output = new File(outputPath);
                        callback.onSuccess(output);
                    } else {
                        callback.onFailure("FFmpeg failed: " + session.getFailStackTrace());
                    }
                });
            } else {
                callback.onSuccess(new File(inputPath));
            }
        } catch (Exception e) {
            // Catches only errors thrown before the async job starts; FFmpeg failures are reported
            // from the session callback.
            callback.onFailure("Exception: " + e.getMessage());
        }
    }

    public interface FFmpegCallback {
        void onSuccess(File outputFile);

        void onFailure(String errorMsg);
    }
}
