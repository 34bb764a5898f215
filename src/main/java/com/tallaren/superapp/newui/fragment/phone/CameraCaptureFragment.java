/*
 * Shows a live camera preview with a flash toggle, a camera-switch button and a capture button,
 * and sends picture and video results from the camera listener to the preview screens of the host
 * CreateCameraStatusActivity. Below the preview, a bottom sheet holds two lists built from one
 * merged list of device images and videos read from MediaStore: a horizontal strip in the sheet
 * header and a three-column grid. onCreateView runs the setup in a fixed order. The host activity
 * is cast once in onCreate and then serves toolbar changes, temp-file locations and preview
 * navigation. Picking a gallery item goes through onSelectImage to the same preview screens as a
 * new capture.
 */
package com.tallaren.superapp.newui.fragment.phone;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.blankj.utilcode.util.p_2;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.otaliastudios.cameraview.CameraException;
import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.CameraOptions;
import com.otaliastudios.cameraview.PictureResult;
import com.otaliastudios.cameraview.VideoResult;
import com.otaliastudios.cameraview.controls.Flash;
import com.otaliastudios.cameraview.size.e_2;
import com.tallaren.superapp.R;
import com.tallaren.superapp.business.MediaFileBusiness;
import com.tallaren.superapp.databinding.FragmentCameraCaptureBinding;
import com.tallaren.superapp.helper.images.ImageDirectory;
import com.tallaren.superapp.helper.images.ImageInfo;
import com.tallaren.superapp.listeners.IImageBrowser;
import com.tallaren.superapp.newui.activity.CreateCameraStatusActivity;
import com.tallaren.superapp.newui.adapter.phone.MediaViewerDirectoryAdapter;
import com.tallaren.superapp.newui.adapter.phone.holder.OttGridListItemDecoration;
import com.tallaren.superapp.newui.base.BaseFragmentNew;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;

/**
 * Also registered as the selection listener of both gallery adapters, so taps on either list
 * arrive in onSelectImage.
 */
public class CameraCaptureFragment extends BaseFragmentNew implements IImageBrowser.SelectImageListener{
    /**
     * Reassigned in onCreateView; every setup method reads views from that binding, and its root
     * is the view returned to the framework.
     */
    private FragmentCameraCaptureBinding binding;
    /**
     * Set in onCreate before any view setup, because every later step reads toolbars, resources,
     * cache directories or preview navigation from it.
     */
    private CreateCameraStatusActivity createCameraStatusActivity;
    /**
     * Holds the flash mode last pushed to the camera view; it stays null until initCamera sets it
     * to OFF.
     */
    private Flash currentFlashMode;
    /**
     * Kept so the gallery toolbar's back arrow can collapse the sheet again.
     */
    private BottomSheetBehavior<View> cameraBottomSheetBehavior;
    /**
     * Horizontal strip in the sheet header; it receives the same list object as the grid adapter.
     */
    private MediaViewerDirectoryAdapter galleryHeaderAdapter;
    private MediaViewerDirectoryAdapter galleryMainAdapter;

    /**
     * Rebuilt from scratch by getImages on every load; arrayListVideo is rebuilt the same way by
     * getVideos.
     */
    ArrayList<ImageInfo> arrayListImage;
    ArrayList<ImageInfo> arrayListVideo;

    private MediaFileBusiness mMediaFileBusiness;

    public CameraCaptureFragment() {
    }

    @Override
    public String getName() {
        return null;
    }

    @Override
    public int getResIdView() {
        return 0;
    }

    @Override
    public ViewBinding setViewBinding() {
        binding = FragmentCameraCaptureBinding.inflate(getLayoutInflater());
        return binding;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Throws ClassCastException if the fragment is hosted by any other activity type.
        createCameraStatusActivity = (CreateCameraStatusActivity) requireActivity();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Order matters: initCamera must set currentFlashMode before checkFlashMode switches on
        // it, and setupCameraBottomSheetView must create both adapters before
        // loadAllMediaFilesFromDevice hands them data.
        binding = FragmentCameraCaptureBinding.inflate(inflater, container, false);
        setupToolbar();
        initCamera();
        initCameraFunctionalButton();
        checkFlashMode();
        initCaptureButton();
        setupCameraBottomSheetView();
        loadAllMediaFilesFromDevice();
        return binding.getRoot();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    private void initCamera() {
        // Ties the camera view to the fragment's view lifecycle rather than the fragment's own, so
        // it follows this view being created and destroyed.
        binding.cameraView.setLifecycleOwner(getViewLifecycleOwner());

        // For camera
        binding.cameraView.setFlash(Flash.OFF);
        // Picture size and video size are both set from the same e_2/p_2 expression.
        binding.cameraView.setPictureSize(e_2.a(e_2.f(p_2.b()), e_2.e(p_2.a())));
        binding.cameraView.setVideoSize(e_2.a(e_2.f(p_2.b()), e_2.e(p_2.a())));

        // Matches the Flash.OFF pushed above, so the first tap in setFlash moves to ON and
        // checkFlashMode shows the off icon.
        currentFlashMode = Flash.OFF;

        // Registers the listener through p(...). Most callbacks only defer to super; only
        // onVideoTaken and onPictureTaken act on results.
        binding.cameraView.p(new CameraListener() {

            @Override
            public void onCameraOpened(@NonNull CameraOptions options) {
                super.onCameraOpened(options);
            }

            @Override
            public void onCameraError(@NonNull CameraException exception) {
                super.onCameraError(exception);
            }

            @Override
            public void onCameraClosed() {
                super.onCameraClosed();
            }

            @Override
            public void onVideoTaken(@NonNull VideoResult result) {
                super.onVideoTaken(result);
                // The value from result.a() goes straight to the host's video preview.
                createCameraStatusActivity.showPreviewVideoFragment(result.a());
            }

            @Override
            public void onPictureTaken(@NonNull PictureResult result) {
                super.onPictureTaken(result);
                try {
                    // The name becomes "img_" plus the current millis, then random digits and
                    // ".jpg". If getExternalCacheDir() returns null, createTempFile falls back to
                    // the default temp directory.
                    final File outputImgFile = File.createTempFile("img_" + System.currentTimeMillis(), ".jpg", createCameraStatusActivity.getExternalCacheDir());
                    // The preview opens from the toFile callback rather than right after this
                    // call, and it receives the callback's file together with result.b().
                    result.toFile(outputImgFile, file -> {
                        createCameraStatusActivity.showPreviewImageFragment(file, result.b());
                    });
                } catch (Exception e) {
                    // Catches only what is thrown here synchronously, such as an IOException from
                    // createTempFile, and shows its message in a toast.
                    Toast.makeText(createCameraStatusActivity, "Error! " + e.getMessage(), Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
            }

            @Override
            public void onPictureShutter() {
                super.onPictureShutter();
            }

            @Override
            public void onVideoRecordingStart() {
                super.onVideoRecordingStart();
            }

            @Override
            public void onVideoRecordingEnd() {
                super.onVideoRecordingEnd();
            }

            @Override
            public void onExposureCorrectionChanged(float newValue, @NonNull float[] bounds, @Nullable PointF[] fingers) {
                super.onExposureCorrectionChanged(newValue, bounds, fingers);
            }

            @Override
            public void onZoomChanged(float newValue, @NonNull float[] bounds, @Nullable PointF[] fingers) {
                super.onZoomChanged(newValue, bounds, fingers);
            }

            @Override
            public void onAutoFocusStart(@NonNull PointF point) {
                super.onAutoFocusStart(point);
            }

            @Override
            public void onAutoFocusEnd(boolean successful, @NonNull PointF point) {
                super.onAutoFocusEnd(successful, point);
            }

            @Override
            public void onOrientationChanged(int orientation) {
                super.onOrientationChanged(orientation);
            }
        });
    }

    private void initCameraFunctionalButton() {
        binding.imvBtnToggleFlash.setOnClickListener(v -> {
            setFlash(v);
        });

        binding.imvBtnToggleCamera.setOnClickListener(v -> {
            binding.cameraView.M();
        });
    }

    /**
     * Cycles the mode: OFF goes to ON (on icon, scaleX 1.5), ON goes to AUTO (auto icon, scaleX
     * 1.0), and AUTO goes to OFF (off icon, scaleX 1.5). Any other value leaves the mode and icon
     * unchanged.
     */
    private void setFlash(View v) {
        switch (currentFlashMode) {
            case OFF:
                currentFlashMode = Flash.ON;
                binding.imvBtnToggleFlash.setImageResource(R.drawable.ic_flash_on);
                binding.imvBtnToggleFlash.setScaleX(1.5f);
                break;
            case ON:
                currentFlashMode = Flash.AUTO;
                binding.imvBtnToggleFlash.setImageResource(R.drawable.ic_flash_auto);
                binding.imvBtnToggleFlash.setScaleX(1.0f);
                break;
            case AUTO:
                currentFlashMode = Flash.OFF;
                binding.imvBtnToggleFlash.setImageResource(R.drawable.ic_flash_off);
                binding.imvBtnToggleFlash.setScaleX(1.5f);
                break;
        }

        // Pushed after every tap, so the camera view always gets the mode the icon shows.
        binding.cameraView.setFlash(currentFlashMode);
    }

    /**
     * Syncs only the icon and scale with currentFlashMode and does not touch the camera. A switch
     * on a null enum throws NullPointerException, so this must run after initCamera.
     */
    private void checkFlashMode() {
        switch (currentFlashMode) {
            case OFF:
                binding.imvBtnToggleFlash.setImageResource(R.drawable.ic_flash_off);
                binding.imvBtnToggleFlash.setScaleX(1.5f);
                break;
            case ON:
                binding.imvBtnToggleFlash.setImageResource(R.drawable.ic_flash_on);
                binding.imvBtnToggleFlash.setScaleX(1.5f);
                break;
            case AUTO:
                binding.imvBtnToggleFlash.setImageResource(R.drawable.ic_flash_auto);
                binding.imvBtnToggleFlash.setScaleX(1.0f);
                break;
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initCaptureButton() {
        binding.imvBtnCapture.setOnClickListener(v -> {
            // A tap acts only when C() on the camera view returns false; it then calls J().
            if (!binding.cameraView.C()) {
                binding.cameraView.J();
            }
        });

        // The recording indicator is shown before startCaptureVideo runs. Returning true consumes
        // the long press, so no click fires when the finger lifts.
        binding.imvBtnCapture.setOnLongClickListener(v -> {
            binding.loutRecordingVideoIndicator.setVisibility(View.VISIBLE);
            startCaptureVideo();
            return true;
        });

        // Returns false so the button still handles its own click and long-click detection. On
        // release, the stop path runs only when C() reports true, which is the same check the tap
        // handler makes.
        binding.imvBtnCapture.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP && binding.cameraView.C()) {
                handleOnStopCaptureVideo();
            }

            return false;
        });
    }

    private void startCaptureVideo() {
        try {
            // The temp file is named "vid_" plus millis plus random digits, with ".mp4", in the
            // host's external cache directory, and it is passed to L(...).
            final File outputVideoFile = File.createTempFile("vid_" + System.currentTimeMillis(), ".mp4", createCameraStatusActivity.getExternalCacheDir());
            binding.cameraView.L(outputVideoFile);
        } catch (IOException e) {
            // If the temp file cannot be created, the same stop path runs so the indicator shown
            // by the long press is hidden again.
            handleOnStopCaptureVideo();
            e.printStackTrace();
        }
    }

    private void handleOnStopCaptureVideo() {
        // Calls I() on the camera view and then hides the indicator, both for a normal release and
        // after a failed start.
        binding.cameraView.I();
        binding.loutRecordingVideoIndicator.setVisibility(View.GONE);
    }

    @SuppressLint("ClickableViewAccessibility")
    private void setupCameraBottomSheetView() {
        // Adjust container
        int bottomLoutHeaderHeight = (int) createCameraStatusActivity.getResources().getDimension(R.dimen.dimen220dp);
        ViewGroup.LayoutParams layoutParams = binding.loutBottomScroll.getLayoutParams();
        // The sheet height is p_2.c() plus the 220dp header dimension; that same header height is
        // reused as the slide translation below.
        layoutParams.height = p_2.c() + bottomLoutHeaderHeight;
        binding.loutBottomScroll.setLayoutParams(layoutParams);

        //Then add back bottom background
        Glide.with(createCameraStatusActivity)
                .load(R.drawable.bg_black_opacity_new)
                .into(new CustomTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        binding.loutBottomMainContentWrapper.setBackground(resource);
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {

                    }
                });

        //Init bottom sheet
        cameraBottomSheetBehavior = BottomSheetBehavior.from(binding.loutBottomScroll);
        cameraBottomSheetBehavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                // Expanded switches to the gallery toolbar and collapsed restores the camera
                // toolbar; dragging, settling and other states leave the toolbar as it is.
                if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                    setupToolbarWhenMainGalleryScrolledUp();
                } else if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    setupToolbar();
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                // Offsets of 0.8 or more shift the sheet up by the header height, and offsets of
                // 0.2 or less reset it. Between those, for example at 0.5, the last translation
                // stays.
                if (slideOffset >= 0.8) {
                    binding.loutBottomScroll.setTranslationY(-bottomLoutHeaderHeight);
                } else if (slideOffset <= 0.2) {
                    binding.loutBottomScroll.setTranslationY(0);
                }
            }
        });

        //Init header gallery
        galleryHeaderAdapter = new MediaViewerDirectoryAdapter(createCameraStatusActivity, (int) createCameraStatusActivity.getResources().getDimension(R.dimen.dimen66dp), this);
        final LinearLayoutManager llmGalleryHeader = new LinearLayoutManager(createCameraStatusActivity, RecyclerView.HORIZONTAL, false);
        // Nested scrolling is off, so drags in the strip are not passed to the bottom sheet as
        // nested scrolls.
        ViewCompat.setNestedScrollingEnabled(binding.rcvListGalleryInHeader, false);
        binding.rcvListGalleryInHeader.setLayoutManager(llmGalleryHeader);
        binding.rcvListGalleryInHeader.setAdapter(galleryHeaderAdapter);

        //Main gallery list
        galleryMainAdapter =  new MediaViewerDirectoryAdapter(createCameraStatusActivity, this);
        // Three columns; the grid gets the same merged list as the header strip.
        final GridLayoutManager glmMainGallery = new GridLayoutManager(createCameraStatusActivity, 3);
        binding.rcvMainGalleryList.setLayoutManager(glmMainGallery);
        binding.rcvMainGalleryList.addItemDecoration(new OttGridListItemDecoration(10, false, 3));
        binding.rcvMainGalleryList.setAdapter(galleryMainAdapter);
    }

    private void loadAllMediaFilesFromDevice() {
        // Without read access, it requests the permission with request code 1, which is the code
        // onRequestPermissionsResult matches. No gallery data is set until that path loads it.
        if (ContextCompat.checkSelfPermission(createCameraStatusActivity,
                android.Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {

            // Should we show an explanation?
            if (ActivityCompat.shouldShowRequestPermissionRationale(createCameraStatusActivity,
                    android.Manifest.permission.READ_EXTERNAL_STORAGE)) {
                ActivityCompat.requestPermissions(createCameraStatusActivity,
                        new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                        1);
            } else {
                // No explanation needed; request the permission
                ActivityCompat.requestPermissions(createCameraStatusActivity,
                        new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                        1);
            }
        } else {
            // Permission has already been granted
           ArrayList<ImageInfo> temp = new ArrayList<>();
           getImages(createCameraStatusActivity);
           getVideos(createCameraStatusActivity);
           temp.addAll(this.arrayListImage);
           temp.addAll(this.arrayListVideo);
           Collections.sort(temp);
           // The same list object is handed to both adapters.
           galleryHeaderAdapter.setMediaData(temp);
           galleryMainAdapter.setMediaData(temp);
        }
    }

    /**
     * Reads every external image's path and DATE_TAKEN, newest first, into a fresh arrayListImage.
     * An empty result or a failed query leaves the list empty rather than null, because it is
     * reset before the query.
     */
    public void getImages(Context context) {
        try {
            arrayListImage = new ArrayList<>();
            Cursor cursor = null;
            try {
                String[] column = {MediaStore.Images.Media.DATA, MediaStore.Images.Media.DATE_TAKEN, MediaStore.Images.Media._ID};
                cursor = context.getContentResolver().query(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        column,
                        null,
                        null,
                        MediaStore.Images.Media.DATE_TAKEN + " DESC");
                // A null cursor or an empty result skips the loop.
                if (cursor != null && cursor.moveToFirst()) {
                    int iCol = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                    int iDat = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATE_TAKEN);
                    do {
                        String path = cursor.getString(iCol);
                        long dateTaken = cursor.getLong(iDat);
                        ImageInfo img = new ImageInfo(path, dateTaken);
                        arrayListImage.add(img);
                    } while (cursor.moveToNext());
                }
            } catch (Exception e) {
            } finally {
                // Runs whether the loop finished or the inner catch swallowed an exception, so the
                // cursor is closed on both paths.
                if (cursor != null) {
                    cursor.close();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads external videos newest first by DATE_ADDED into a fresh arrayListVideo, with size,
     * duration, resolution and a thumbnail URI for each.
     */
    public void getVideos(Context context) {
        try {
            arrayListVideo = new ArrayList<>();

            String[] column = {MediaStore.Video.Media.DATA, MediaStore.Video.Media.SIZE, MediaStore.Video.Media.DURATION, MediaStore.Video.Media.DATE_ADDED, MediaStore.Video.Media.RESOLUTION, MediaStore.Video.Media._ID};
            String order = MediaStore.Video.Media.DATE_ADDED + " DESC";
            Cursor cursor;
            cursor = context.getContentResolver().query(
                    MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                    column,
                    null,
                    null,
                    order
            );

            // A null cursor throws here, and the outer catch takes it; any exception mid-loop
            // keeps whatever entries were already added.
            if (cursor.moveToFirst()) {
                int iCol = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA);
                int iDat = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATE_ADDED);
                int iSiz = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.SIZE);
                int iDur = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION);
                int iId = cursor.getColumnIndexOrThrow(MediaStore.Video.Media._ID);
                int iRes = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.RESOLUTION);
                do {
                    String videoPath = cursor.getString(iCol);
                    long date = cursor.getLong(iDat);
                    // A 10-digit value is in seconds; convert to milliseconds
                    if(String.valueOf(date).length() == 10) {
                        // For example, 1234567890 becomes 1234567890000. A 13-digit millisecond
                        // value passes through unchanged.
                        date *= 1000;
                    }
                    long videoSize = cursor.getLong(iSiz);
                    long duration = cursor.getLong(iDur);
                    // Rounds to the nearest second: 20499 ms gives 20 and 20500 ms gives 21, which
                    // matters for the 20-second limit in onSelectImage.
                    int durationInSecond = Math.round(duration / 1000f);
                    // Builds a content URI from the row's _ID, so id 42 gives
                    // ".../video/media/42".
                    String thumbnail = "content://media/external/video/media/" + cursor.getInt(iId);
                    String resolution = cursor.getString(iRes);
                    ImageInfo video = new ImageInfo(videoPath, videoSize, durationInSecond, thumbnail, date, resolution);
                    // Keeps the raw millisecond duration alongside the rounded seconds passed to
                    // the constructor.
                    video.setDuration(duration);
                    video.toString();
                    // Entries whose getFileSize() is zero or negative are dropped.
                    if (video.getFileSize() > 0)
                        arrayListVideo.add(video);
                } while (cursor.moveToNext());
            }
            cursor.close();
            StringBuilder sb = new StringBuilder();
            sb.append("size: ").append(arrayListVideo.size());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Camera mode toolbar: clears the menu, and the back arrow finishes the whole activity. It is
     * reused when the sheet collapses.
     */
    private void setupToolbar() {
        final Toolbar toolBar = createCameraStatusActivity.getToolbar();
        toolBar.setTitle(R.string.camera_new);
        toolBar.getMenu().clear();
        toolBar.setNavigationIcon(R.drawable.ic_arrow_left_back_white);
        toolBar.setNavigationOnClickListener(v -> createCameraStatusActivity.finish());
    }

    /**
     * Gallery mode toolbar: the back arrow collapses the sheet, which fires STATE_COLLAPSED and so
     * restores setupToolbar.
     */
    private void setupToolbarWhenMainGalleryScrolledUp() {
        final Toolbar toolBar = createCameraStatusActivity.getToolbar();
        toolBar.setTitle(R.string.gallery_new);
        toolBar.getMenu().clear();
        toolBar.setNavigationIcon(R.drawable.ic_arrow_left_back_white);
        toolBar.setNavigationOnClickListener(v -> cameraBottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        // Matches the code used in loadAllMediaFilesFromDevice. An empty grantResults array, as
        // when the request is cancelled, does nothing.
        if (requestCode == 1) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // -1 is PackageManager.PERMISSION_DENIED, so the load runs only if the re-check
                // passes; otherwise the activity finishes.
                if (ContextCompat.checkSelfPermission(createCameraStatusActivity, Manifest.permission.READ_EXTERNAL_STORAGE) != -1) {
                    ArrayList<ImageInfo> temp = new ArrayList<>();
                    getImages(createCameraStatusActivity);
                    getVideos(createCameraStatusActivity);
                    temp.addAll(this.arrayListImage);
                    temp.addAll(this.arrayListVideo);
                    Collections.sort(temp);
                    galleryHeaderAdapter.setMediaData(temp);
                    galleryMainAdapter.setMediaData(temp);

                } else {
                    createCameraStatusActivity.finish();
                }
            }
        }
    }

    @Override
    public void onSelectImage(ImageDirectory directory, ImageInfo imgSelected, int position) {
        // Videos of 20 rounded seconds or less open the video preview and longer ones only show a
        // toast; a 20.5-second clip rounds to 21 and is rejected.
        if(imgSelected.isVideo()) {
            if(imgSelected.getDurationInSecond() > 20) {
                Toast.makeText(createCameraStatusActivity, R.string.video_longer_than_20s_is_not_allowed, Toast.LENGTH_SHORT).show();
            } else {
                createCameraStatusActivity.showPreviewVideoFragment(new File(imgSelected.getImagePath()));
            }
        } else {
            // Images open the image preview with their path and the value of g_2.a(path).
            createCameraStatusActivity.showPreviewImageFragment(new File(imgSelected.getImagePath()), com.blankj.utilcode.util.g_2.a(imgSelected.getImagePath()));
        }
    }
}
