/*
 * Hosts a camera story flow in one fragment container. It starts with CameraCaptureFragment, and
 * the capture fragments call the two show methods to replace it with an image or video preview.
 * The file is passed in a Bundle under the shared keys declared here. The string constants are the
 * argument and result keys that the fragments and the caller of this activity use.
 */
package com.tallaren.superapp.newui.activity;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import com.tallaren.superapp.databinding.ActivityCreateCameraStatusBinding;
import com.tallaren.superapp.newui.base.BaseActivityNew;
import com.tallaren.superapp.newui.fragment.phone.CameraCaptureFragment;
import com.tallaren.superapp.newui.fragment.phone.CameraPreviewFragment;
import com.tallaren.superapp.newui.fragment.phone.VideoPreviewFragment;

import java.io.File;

public class CreateCameraStatusActivity extends BaseActivityNew {

    public static final String FILE_PREVIEW_INPUT = "URI_PREVIEW_INPUT";
    public static final String FILE_IMAGE_RESULT = "FILE_RESULT";
    public static final String FILE_TYPE = "FILE_TYPE";
    public static final String FILE_ORIENTATION_INPUT = "FILE_ORIENTATION_INPUT";
    public static final String FILE_VIDEO_RESULT = "FILE_VIDEO_RESULT";
    public static final String FILE_VIDEO_STICKER_RESULT = "FILE_VIDEO_STICKER_RESULT";
    public static final String RESULT_CAPTION_TEXT = "RESULT_CAPTION_TEXT";
    public static final String FILE_TYPE_IMAGE = "FILE_TYPE_IMAGE";
    public static final String FILE_TYPE_VIDEO = "FILE_TYPE_VIDEO";
    public static final String IS_MUTED = "IS_MUTED";

    private ActivityCreateCameraStatusBinding binding;

    /**
     * Exposes the activity's toolbar so hosted fragments can configure it.
     */
    public Toolbar getToolbar() {
        return binding.toolbar;
    }

    @Override
    public ViewBinding getViewBinding() {
        binding = ActivityCreateCameraStatusBinding.inflate(getLayoutInflater());
        return binding;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(binding.getRoot());
        // The capture screen is the first fragment placed in the container when the activity is
        // created.
        executeFragmentTransaction(new CameraCaptureFragment(), binding.fragmentContainer.getId(),
                false, true);
    }

    /**
     * orientation is stored as a Serializable Integer and may be null. The file travels under
     * FILE_PREVIEW_INPUT, the same key the video preview uses.
     */
    public void showPreviewImageFragment(File uri, Integer orientation) {
        Fragment cameraPreviewFragment = new CameraPreviewFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(FILE_PREVIEW_INPUT, uri);
        bundle.putSerializable(FILE_ORIENTATION_INPUT, orientation);
        cameraPreviewFragment.setArguments(bundle);
        executeFragmentTransaction(cameraPreviewFragment, binding.fragmentContainer.getId(),
                true, true);
    }

    /**
     * Unlike the image preview, no orientation is passed for video.
     */
    public void showPreviewVideoFragment(File file) {
        Fragment videoPreviewFragment = new VideoPreviewFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(FILE_PREVIEW_INPUT, file);
        videoPreviewFragment.setArguments(bundle);
        executeFragmentTransaction(videoPreviewFragment, binding.fragmentContainer.getId(),
                true, true);
    }
}
