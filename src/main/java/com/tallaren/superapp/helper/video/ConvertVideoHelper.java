/*
 * Either copies a video file unchanged or re-encodes it in the background, then reports the
 * outcome to a ConvertVideoListener. doConvertVideo first calls needConvert, which reads the
 * file's metadata, compares its size with the byte count the current preset's bitrates allow, and
 * stores the duration in a shared field that doConvertVideo then passes on. For that reason, the
 * two calls must happen in that order on the same instance. Files under the threshold are copied
 * synchronously. Larger ones go to a ConversionTask, which configures an f_2 instance, holds a
 * partial wake lock while it runs, and relays progress and the result.
 */
package com.tallaren.superapp.helper.video;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.os.AsyncTask;
import android.os.PowerManager;

import com.dstukalov.videoconverter.c_2;
import com.dstukalov.videoconverter.e_2;
import com.dstukalov.videoconverter.f_2;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.helper.FileHelper;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

public class ConvertVideoHelper {

    private static final String TAG = ConvertVideoHelper.class.getSimpleName();

    private ApplicationController app;
    private long duration;

    /**
     * Each preset gives resolution, codec MIME type, video bits per second and audio bits per
     * second.
     */
    private static final ConversionParameters CONV_PARAMS_240P = new ConversionParameters(240, "video/avc", 1333000, 64000);
    private static final ConversionParameters CONV_PARAMS_360P = new ConversionParameters(360, "video/avc", 2000000, 96000);
    private static final ConversionParameters CONV_PARAMS_480P = new ConversionParameters(480, "video/avc", 2666000, 128000);
    private static final ConversionParameters CONV_PARAMS_720P = new ConversionParameters(720, "video/avc", 4000000, 192000);
    private static final ConversionParameters CONV_PARAMS_720P_H265 = new ConversionParameters(720, "video/hevc", 2000000, 192000);
    private static final ConversionParameters CONV_PARAMS_1080P = new ConversionParameters(1080, "video/avc", 6000000, 192000);
    private static final ConversionParameters CONV_PARAMS_1080P_H265 = new ConversionParameters(720, "video/hevc", 3000000, 192000);

    private ConversionParameters mConversionParameters = CONV_PARAMS_480P;

    public ConvertVideoHelper(ApplicationController app) {
        this.app = app;
    }

    /**
     * Returns true only when the metadata parses and the file is larger than the preset allows for
     * its length. Any exception while reading or parsing leaves the result false, so that file is
     * copied instead.
     */
    private boolean needConvert(File input){
        boolean needConvert = false;

        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(input.getAbsolutePath());

            final String inputWidth = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
            final String inputHeight = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
            duration = Long.parseLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
            final int inputVideoWidth = Integer.parseInt(inputWidth);
            final int inputVideoHeight = Integer.parseInt(inputHeight);
            retriever.release();

            long inputFileSize = input.length();
            int outVideoSize;
            if (inputVideoWidth <= inputVideoHeight) {
                outVideoSize = inputVideoHeight * mConversionParameters.mVideoResolution / inputVideoWidth;
            } else {
                outVideoSize = inputVideoWidth * mConversionParameters.mVideoResolution / inputVideoHeight;
            }

            // The threshold is whole seconds times total bits per second divided by 8, and it is
            // evaluated in long because duration is long. With the 480p preset and a 60,000 ms
            // clip: 60 * (2,666,000 + 128,000) / 8 = 20,955,000 bytes, so a 30 MB file is
            // converted and a 15 MB file is copied. Clips shorter than one second truncate to 0,
            // so any non-empty file exceeds the threshold.
            if(inputFileSize > (duration / 1000 * (mConversionParameters.mVideoBitrate + mConversionParameters.mAudioBitrate) / 8)){
                needConvert = true;
            }

        }catch (Exception ep){
            // unreadable metadata: the file is not converted
        }

        return needConvert;
    }

    /**
     * A missing input fails at once. A small file is copied and reported done before this method
     * returns. A larger file starts a task whose callbacks arrive later, with start 0 and the
     * duration that needConvert just stored.
     */
    public void doConvertVideo(File inputFile, File outputFile, ConvertVideoListener convertVideoListener) {
        try {
            if (inputFile.exists()) {
                if(needConvert(inputFile)) {
                    new ConversionTask(inputFile, outputFile, 0, duration, mConversionParameters, convertVideoListener).execute();
                }
                else{
                    FileHelper.copyFile(inputFile.getAbsolutePath(), outputFile.getAbsolutePath());
                    convertVideoListener.onConvertVideoDone(outputFile);
                }
            } else {
                convertVideoListener.onConvertFail("");
            }


        } catch (FileNotFoundException fnf) {
            // Reached when a call above throws FileNotFoundException, which the ConversionTask
            // constructor declares; the exception text becomes the failure message.
            convertVideoListener.onConvertFail(fnf.toString());
        }
    }

    /**
     * One-shot AsyncTask: onPreExecute runs on the main thread, doInBackground runs on a worker
     * thread, and then either onPostExecute or onCancelled runs on the main thread.
     */
    private class ConversionTask extends AsyncTask<Void, Integer, Boolean> {

        final f_2 mConverter;
        PowerManager.WakeLock mWakeLock;
        long mStartTime;

        File output;
        ConvertVideoListener listener;

        ConversionTask(final File input, File output, long start, long duration, final ConversionParameters params, final ConvertVideoListener cvl) throws FileNotFoundException {
            this.output = output;
            this.listener = cvl;
            mConverter = new f_2();
            mConverter.g(input);
            mConverter.i(output);
            mConverter.j(start, duration);
            mConverter.m(params.mVideoResolution);
            mConverter.l(params.mVideoCodec);
            mConverter.k(params.mVideoBitrate);
            mConverter.f(params.mAudioBitrate);
            // Each progress value is published through AsyncTask and also passed straight to the
            // listener on whichever thread invokes the callback; the callback returns the task's
            // cancelled state.
            mConverter.h(progress -> {
                publishProgress(progress);
                cvl.onConvertProgress(progress);
                return isCancelled();
            });

            // The lock is only created here; it is acquired in onPreExecute.
            final PowerManager pm = (PowerManager) app.getSystemService(Context.POWER_SERVICE);
            mWakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "VideoConverter:convert");
        }

        @Override
        protected void onCancelled() {
            // Cancellation skips onPostExecute, so the lock is released here, and the listener
            // gets no result callback on this path.
            if (mWakeLock.isHeld()) {
                mWakeLock.release();
            }
        }

        @Override
        protected void onPreExecute() {
            mStartTime = System.currentTimeMillis();
            // The timeout lets the system drop the lock even if neither release path runs.
            mWakeLock.acquire(10 * 60 * 1000L /*10 minutes*/);
        }

        @Override
        protected Boolean doInBackground(Void... params) {
            Boolean ret = Boolean.TRUE;
            try {
                // Blocks the worker thread. The three caught exception types turn the result into
                // FALSE; other exceptions are not caught here.
                mConverter.a();
            } catch (c_2 | IOException | e_2 err) {
                ret = Boolean.FALSE;
            }

            return ret;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            if (Boolean.TRUE.equals(result)) {
                final MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                retriever.setDataSource(output.getAbsolutePath());
                final String outputDuration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                final String outputWidth = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
                final String outputHeight = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
                try {
                    retriever.release();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                listener.onConvertVideoDone(output);
            } else {
                listener.onConvertFail("");
            }
            // isHeld prevents a second release after the timeout has already dropped the lock.
            if (mWakeLock.isHeld()) {
                mWakeLock.release();
            }
        }

        @Override
        protected void onProgressUpdate(Integer... progress) {
            final int percents = progress[0];

        }

    }

    /**
     * For one doConvertVideo call: done receives the output file whether it was copied or
     * re-encoded, fail receives an empty string or an exception's text, and progress receives the
     * converter's callback values.
     */
    public interface ConvertVideoListener {
        public void onConvertVideoDone(File file);

        public void onConvertFail(String message);

        public void onConvertProgress(int progress);
    }
}
