/*
 * Runs the video-call screen on top of FrgmtBaseCall. It inflates the layout, wires the end-call,
 * mute and camera-switch buttons, and hands the render (GL2JNIView) and capture surfaces to
 * EasyPhoneHelper. When setPreviewSize is called, it starts a one-second polling loop and sizes
 * the capture preview to a quarter of the screen width at the top left. The loop reads the
 * rendered frame as a bitmap through OpenGLUtil and compares it with the previous one. The first
 * change hides the video banner and stops polling. A headset-plug receiver is registered only
 * between onResume and onPause, and callEnd stops polling before the base class ends the call.
 */
package com.brirodor.frgmnt;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.hardware.Camera;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brirodor.AppResourceIds;
import com.brirodor.HeadsetPlugReceiver;
import com.brirodor.util.LogUtil;
import com.brirodor.util.OpenGLUtil;
import com.xuchongyang.easyphone.EasyPhoneHelper;
import com.xuchongyang.easyphone.linphone.LinphoneHelper;

import org.linphone.core.LinphoneCall;
import org.linphone.core.LinphoneCore;
import org.linphone.core.VideoSize;
import org.linphone.mediastream.Log;
import org.linphone.mediastream.video.capture.hwconf.AndroidCameraConfiguration;
import org.linphone.mediastream.video.display.GL2JNIView;

public class FrgmtVideoCall extends FrgmtBaseCall {


    private GL2JNIView surfaceRender;
    private boolean needResetPreview = false;
    private boolean isMute = false;
    private boolean isMovePreviewToConner = false;
    private boolean isUseFrontCamera = true;
    private SurfaceView surfaceCapture;
    private Camera mCamera;
    private View view;
    private ImageView imageMicrophone;

    private ImageView img_detect;
    /**
     * started and handler drive the polling loop, and last_bitmap holds the previous frame it
     * compares against.
     */
    private boolean started = false;
    private Handler handler = new Handler();
    private Bitmap last_bitmap = null;
    private Bitmap last_bitmap_2 = null;
    private ImageView img_banner_video;

    /**
     * setupVideoViews runs at the end, once view is assigned, because it looks up both surfaces
     * inside that view.
     */
    private View createViews(int layoutId, @NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        view = inflater.inflate(layoutId, container, false);
        textTime = view.findViewById(AppResourceIds.id.textTime);

        ImageView imageEndCall = view.findViewById(AppResourceIds.id.imageEndCall);
        img_banner_video = view.findViewById(AppResourceIds.id.img_banner_video);
        img_detect = view.findViewById(AppResourceIds.id.img_detect);
        imageEndCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doEndCall();
            }
        });

        imageMicrophone = view.findViewById(AppResourceIds.id.imageMicrophone);
        imageMicrophone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doMute();
            }
        });
        ImageView switchStateCamera = view.findViewById(AppResourceIds.id.switchStateCamera);
        switchStateCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doSwitchCamera();
            }
        });
        setupVideoViews();
        return view;
    }

    /**
     * Only the local flag and the microphone icon change here.
     */
    private void doMute() {
        if (isMute) {
            isMute = false;
            imageMicrophone.setImageResource(AppResourceIds.drawable.ic_state_dial_mute);
        } else {
            isMute = true;
            imageMicrophone.setImageResource(AppResourceIds.drawable.ic_state_dial_unmute);
        }
        Boolean.toString(isMute);
    }

    private void doSwitchCamera() {
        try {
            // next camera, wrapping around to the first one
            int x = ((EasyPhoneHelper.getLinphoneCore().getVideoDevice() + 1) % AndroidCameraConfiguration.retrieveCameras().length);
            LinphoneCall currentCall = EasyPhoneHelper.getLinphoneCore().getCurrentCall();
            if (EasyPhoneHelper.getLinphoneCore() != null && currentCall != null) {
                EasyPhoneHelper.getLinphoneCore().setVideoDevice(x);
                // Updating the call with null parameters makes the running call pick up the newly
                // selected capture device.
                EasyPhoneHelper.getLinphoneCore().updateCall(currentCall, null);
            }
        } catch (ArithmeticException ae) {
            LogUtil.e("ArithmeticException", ae);
        }

        // The flag flips on every click, including when no call was updated or the exception was
        // caught.
        isUseFrontCamera = !isUseFrontCamera;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        callNumber = "video";
        isVideo = true;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return createViews(AppResourceIds.layout.frgmt_video_call_sdk, inflater, container);
    }

    @Override
    protected void setupVideoViews() {
        setupCaptureCameraPreview(view);
        // The capture surface is looked up first because its field goes into the second array. The
        // render surface field is assigned inline within the first array.
        EasyPhoneHelper.setVideoViews(new SurfaceView[]{surfaceRender = (GL2JNIView) view.findViewById(AppResourceIds.id.surfaceRender)},
                new SurfaceView[]{surfaceCapture});
    }

    private void setupCaptureCameraPreview(View view) {
        surfaceCapture = (SurfaceView) view.findViewById(AppResourceIds.id.surfaceCapture);
        // Marks the capture surface as a push-buffer surface, the type used for camera preview.
        surfaceCapture.getHolder().setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
    }


    @Override
    protected void setPreviewSize() {
        // Detection starts before the checks below, so it runs even when no call exists yet and
        // the preview is left unchanged.
        start_detection();
        LinphoneCore core = LinphoneHelper.getCore();
        if (core == null || core.getCallsNb() <= 0) {
            return;
        }
        LinphoneCall call = core.getCurrentCall();
        if (call == null) {
            // With no current call, the first of the core's calls is used. The count check above
            // guarantees the array is not empty.
            call = core.getCalls()[0];
        }
        if (call == null) {
            return;
        }
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int width = displayMetrics.widthPixels;
        int previewWidth = width / 4;

        VideoSize sentVideoSize = call.getCurrentParams().getSentVideoSize();
        new StringBuilder().append("send video size: ").append(sentVideoSize.width).append("x")
                .append(sentVideoSize.height);
        if (sentVideoSize.width == 0 || sentVideoSize.height == 0) {
            // A zero sent size means no size has been negotiated yet, so the core's preferred size
            // is used instead.
            sentVideoSize = core.getPreferredVideoSize();
        }

        int sentVideoHeight = (int) sentVideoSize.height;
        int sentVideoWidth = (int) sentVideoSize.width;
        new StringBuilder().append("height ").append(sentVideoWidth).append(" width").append(sentVideoHeight)
                .append("maxWidth").append(previewWidth);
        // width and height of the sent size are swapped for the preview
        int previewHeight = sentVideoWidth * previewWidth / sentVideoHeight;

        if (surfaceCapture == null) {
            Log.e("surfaceCapture is null !");
            return;
        }

        new StringBuilder().append("send video size: ").append(sentVideoSize.width).append("x")
                .append(sentVideoSize.height);
        new StringBuilder().append("preview video size: ").append(previewWidth).append("x").append(previewHeight);

        // New params replace the surface's existing layout, pinning it to the parent's top-left
        // corner at the computed size.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(previewWidth, previewHeight);
        params.addRule(RelativeLayout.ALIGN_PARENT_TOP, 1);
        params.addRule(RelativeLayout.ALIGN_PARENT_LEFT, 1);
        surfaceCapture.setLayoutParams(params);

        String s = "preview video size set to " + previewWidth + "x" + previewHeight;
        Log.d(s);
    }

    /**
     * Draws the source through a zero-saturation colour matrix into a new ARGB_8888 bitmap of the
     * same size. The source bitmap is left unchanged.
     */
    public Bitmap toGrayscale(Bitmap originalBitmap) {
        int width, height;
        height = originalBitmap.getHeight();
        width = originalBitmap.getWidth();

        Bitmap grayscaleBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(grayscaleBitmap);
        Paint paint = new Paint();
        ColorMatrix colorMatrix = new ColorMatrix();
        colorMatrix.setSaturation(0);
        ColorMatrixColorFilter f = new ColorMatrixColorFilter(colorMatrix);
        paint.setColorFilter(f);
        c.drawBitmap(originalBitmap, 0, 0, paint);

        return grayscaleBitmap;
    }

    // compares the rendered frame with the previous one; once they differ the banner is hidden
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // The capture is asynchronous, so the comparison runs later inside the callback rather
            // than in run() itself.
            getBitmapFromView4(surfaceRender, new ITransBitmap() {
                @Override
                public void TransferBitmapComplete(Bitmap bitmap) {
                    if (last_bitmap != null) {
                        // sameAs is true only when size, config and every pixel match.
                        boolean sameAs = last_bitmap.sameAs(bitmap);
                        Boolean rs = sameAs;
                        new StringBuilder().append("run image rs>>>>").append(rs.toString());
                        if (!sameAs) {
                            // The visibility change is posted to the main looper, so the view is
                            // touched on the UI thread wherever the callback runs.
                            new Handler(Looper.getMainLooper()).post(new Runnable() {
                                @Override
                                public void run() {
                                    img_banner_video.setVisibility(View.GONE);
                                }
                            });
                            stop_detection();
                            // Returning here skips both the baseline update and the rescheduling,
                            // which ends the loop.
                            return;
                        }
                    }
                    // The first frame, or an unchanged one, becomes the new baseline. The loop is
                    // rescheduled only if stop_detection has not cleared started in the meantime.
                    last_bitmap = bitmap;
                    if (started) {
                        start_detection();
                    }
                }
            });
        }
    };

    public void stop_detection() {
        started = false;
        // removeCallbacks drops every pending post of the runnable. A capture already in progress
        // still reports back, but with started false it will not schedule another run.
        handler.removeCallbacks(runnable);
    }

    public void start_detection() {
        started = true;
        // Each call adds another delayed post, so calling it again while the loop runs adds a
        // second pending run.
        handler.postDelayed(runnable, 1000);
    }

    /**
     * Adapts OpenGLUtil's ready callback to ITransBitmap, passing the bitmap straight through.
     */
    public static void getBitmapFromView4(GLSurfaceView view, ITransBitmap trans) {
        OpenGLUtil.captureBitmap(view, new OpenGLUtil.BitmapReadyCallbacks() {
            @Override
            public void onBitmapReady(Bitmap bitmap) {
                trans.TransferBitmapComplete(bitmap);
            }
        });
    }


    private HeadsetPlugReceiver headsetPlugReceiver = new HeadsetPlugReceiver(new HeadsetPlugReceiver.Listener() {
        @Override
        public void onHeadPhonePlugged(boolean isPlugged) {
            // the first broadcast after registering only reports the current state
            if (isOnResume){
                isOnResume = false;
                return;
            }

            // Example: plugging in (true) stores true and calls setSpeaker(false). Unplugging
            // stores false and calls setSpeaker(true). No icon changes here.
            isSpeakerOn = isPlugged;
            EasyPhoneHelper.setSpeaker(!isSpeakerOn);
            Boolean.toString(isSpeakerOn);

        }
    });

    @Override
    protected void connectToCallService() {
        // Video needs the camera on top of the audio and SIP permissions, plus network state and
        // internet access. The list goes to the base class helper.
        connectToCallServiceWithPemission(new String[]{
                "android.permission.CAMERA",
                "android.permission.USE_SIP",
                "android.permission.MODIFY_AUDIO_SETTINGS",
                "android.permission.RECORD_AUDIO",
                "android.permission.ACCESS_WIFI_STATE",
                "android.permission.INTERNET"});
    }

    @Override
    public void outgoingInit() {
        super.outgoingInit();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is raised before registering because ACTION_HEADSET_PLUG is sticky and its
        // current state is delivered at once.
        isOnResume = true;
        IntentFilter intentFilter = new IntentFilter(Intent.ACTION_HEADSET_PLUG);
        getActivity().registerReceiver(headsetPlugReceiver, intentFilter);
    }

    @Override
    public void onPause() {
        LogUtil.e("VideoCall", "onPause");
        super.onPause();
        getActivity().unregisterReceiver(headsetPlugReceiver);
    }

    @Override
    public void callEnd() {
        // Polling stops first, so no further captures of the render surface are scheduled once the
        // base class ends the call.
        stop_detection();
        super.callEnd();
    }
}
