/*
 * Shows a captured photo for editing before it is handed back to CreateCameraStatusActivity.
 * onAttach reads the image File from the arguments, and onCreateView reads the orientation, then
 * sets up the preview, the brush colours, the toolbar actions (text and image stickers, crop,
 * brush) and the filter thumbnails. A crop result arrives in onActivityResult, replaces fileInput
 * and rebuilds the filters. The send button writes an output file on a worker thread, then on the
 * main thread returns it with the caption and finishes the activity. onAttach must run before
 * onCreateView, because every preview and filter step reads fileInput.
 */
package com.tallaren.superapp.newui.fragment.phone;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.KeyboardUtils;
import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.databinding.FragmentCameraPreviewBinding;
import com.tallaren.superapp.newui.activity.CreateCameraStatusActivity;
import com.tallaren.superapp.newui.adapter.phone.ImageFilterAdapter;
import com.tallaren.superapp.newui.adapter.story.TextColorAdapter;
import com.tallaren.superapp.newui.base.BaseFragmentNew;
import com.tallaren.superapp.newui.customview.ImageStickerEditorBottomSheet;
import com.tallaren.superapp.newui.customview.OttTextStickerEditorBottomSheet;
import com.tallaren.superapp.newui.eventbus.SaveColorFont;
import com.tallaren.superapp.newui.interfaces.ChangeTextColorListener;
import com.tallaren.superapp.newui.model.ImageFilterItem;
import com.tallaren.superapp.newui.utils.ImageFilterManager;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import ja.burhanrashid52.photoeditor.PhotoEditor;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import storyview.utils.sticker.StickerView;
import storyview.utils.sticker.d_2;
import storyview.utils.sticker.f_2;
import storyview.utils.sticker.i_2;

public class CameraPreviewFragment extends BaseFragmentNew implements ChangeTextColorListener {
    private FragmentCameraPreviewBinding binding;
    /**
     * Host activity, cast in onCreateView; the cast fails if the fragment is placed in any other
     * activity.
     */
    private CreateCameraStatusActivity createCameraStatusActivity;
    /**
     * The file first passed in. Cropping always starts from this file, so a second crop starts
     * again from the uncropped image rather than from the last crop.
     */
    File originalFileInput;
    /**
     * The image currently shown. It starts equal to originalFileInput and is replaced by each crop
     * result.
     */
    File fileInput;

    private File fileOutput = null;
    private String imageCaption = "";
    /**
     * Rotation in degrees from the arguments; only 90 and 270 change how the preview is drawn.
     */
    private int fileImageOrientationInput;
    private ImageStickerEditorBottomSheet dialogSticker;
    PhotoEditor mPhotoEditor;
    private TextColorAdapter textColorAdapter;
    /**
     * Text colour and font asset path handed to the text sticker editor; saveColorFont updates
     * them.
     */
    private int color = -1;
    private String font = "fonts/helvetica_neue_regular1.ttf";
    private Boolean checkBrush = true; //true while the brush panel is hidden
    /**
     * Passed to the filter adapter, and set to true before the filters are rebuilt after a crop.
     */
    private boolean isCropped = false;
    /**
     * Set once a filter has been applied; it adds "_filtered" to the name of the sent file.
     */
    private boolean hasFilter = false;

    @SuppressLint("ResourceAsColor")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentCameraPreviewBinding.inflate(inflater, container, false);
        createCameraStatusActivity = (CreateCameraStatusActivity) requireActivity();
        fileImageOrientationInput = requireArguments().getInt("FILE_ORIENTATION_INPUT");
        dialogSticker = ImageStickerEditorBottomSheet.newInstance(createCameraStatusActivity);
        mPhotoEditor = new PhotoEditor.Builder(getContext(), binding.imvPreview)
                .j(true)
                .i();

        // setUpPreviewImage runs before initListFilters, so the preview already holds the image
        // when the filter work later takes a snapshot of it.
        setBrushColor();
        setUpToolBar();
        setUpPreviewImage();
        setUpSendIcon();
        setUpStickerView();
        handleKeyboardShow();
        initListFilters();
        binding.ivEraser.setOnClickListener(view -> {
            mPhotoEditor.e();
        });
        // Toggles the brush colour list; choosing a colour in onClickColor also hides it.
        binding.ivBrushColor.setOnClickListener(v -> {
            if (binding.rvBrushColor.getVisibility() == View.VISIBLE) {
                binding.rvBrushColor.setVisibility(View.GONE);
            } else {
                binding.rvBrushColor.setVisibility(View.VISIBLE);
            }
        });
        binding.ivUndo.setOnClickListener(view -> {
            mPhotoEditor.i();
        });
        binding.ivRedo.setOnClickListener(view -> {
            mPhotoEditor.f();
        });

        return binding.getRoot();
    }

    static {
        // Runs once when the class is first loaded, before any instance exists; if the library is
        // missing, loading the class throws UnsatisfiedLinkError.
        System.loadLibrary("NativeImageProcessor");
    }


    private void bindDataToAdapter() {
        try {
            final Context application = createCameraStatusActivity.getApplication();
            // Handler() binds to the calling thread's looper, which is the main thread here, so
            // the posted work runs there after the current message ends.
            Handler handler = new Handler();
            handler.post(() -> {
                // All six items share this one decoded bitmap; item 0 keeps no filter and stands
                // for the original image.
                Bitmap img = BitmapFactory.decodeFile(fileInput.getPath());
                ImageFilterItem filterItem0 = new ImageFilterItem();
                ImageFilterItem filterItem1 = new ImageFilterItem();
                ImageFilterItem filterItem2 = new ImageFilterItem();
                ImageFilterItem filterItem3 = new ImageFilterItem();
                ImageFilterItem filterItem4 = new ImageFilterItem();
                ImageFilterItem filterItem5 = new ImageFilterItem();

                filterItem0.image = img;
                filterItem1.image = img;
                filterItem2.image = img;
                filterItem3.image = img;
                filterItem4.image = img;
                filterItem5.image = img;
                // Clearing first keeps thumbnails from an earlier call, such as before a crop, out
                // of the new list.
                ImageFilterManager.clearThumbs();
                ImageFilterManager.addThumb(filterItem0); // Original Image

                filterItem1.filter = i2.a_2.e();
                ImageFilterManager.addThumb(filterItem1);

                filterItem2.filter = i2.a_2.b();
                ImageFilterManager.addThumb(filterItem2);

                filterItem3.filter = i2.a_2.a();
                ImageFilterManager.addThumb(filterItem3);

                filterItem4.filter = i2.a_2.c();
                ImageFilterManager.addThumb(filterItem4);

                filterItem5.filter = i2.a_2.d();
                ImageFilterManager.addThumb(filterItem5);

                ArrayList<ImageFilterItem> filterItems = ImageFilterManager.processThumbs(application);

                ImageFilterAdapter imageFilterAdapter = new ImageFilterAdapter(createCameraStatusActivity, fileImageOrientationInput, isCropped);
                imageFilterAdapter.setList(filterItems);
                // The snapshot is taken once, when the adapter is built. Each tap filters a scaled
                // copy of this same snapshot, so picking a second filter replaces the first rather
                // than stacking on top of it.
                Bitmap original = loadBitmapFromView(binding.imvPreview);
                imageFilterAdapter.setImageFilterCallBack(filter -> {
                    binding.imvPreview.getSource().setImageBitmap(filter.b(Bitmap.createScaledBitmap(original, binding.imvPreview.getWidth(),
                            binding.imvPreview.getHeight(), false)));
                    hasFilter = true;
                });
                binding.rcvListFilters.setAdapter(imageFilterAdapter);
                imageFilterAdapter.notifyDataSetChanged();
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void handleKeyboardShow() {
        KeyboardUtils.registerSoftInputChangedListener(createCameraStatusActivity.getWindow(), height -> {
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) binding.loutBottomView.getLayoutParams();
            // Keeps the bottom bar above the soft keyboard; for example, a keyboard height of 600
            // gives a margin of 620, and a closed keyboard (0) gives 20.
            params.bottomMargin = height > 0 ? height + 20 : 20;
            binding.loutBottomView.setLayoutParams(params);
        });
    }

    private void initListFilters() {
        // Six columns, matching the six thumbnails added in bindDataToAdapter, so they fit on one
        // row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(createCameraStatusActivity, 6);
        binding.rcvListFilters.setLayoutManager(gridLayoutManager);
        bindDataToAdapter();
    }

    private void setImagePreviewCropped() {
        // Decodes the cropped file without applying fileImageOrientationInput.
        Bitmap bitmap = BitmapFactory.decodeFile(fileInput.getAbsolutePath());
        binding.imvPreview.getSource().setImageBitmap(bitmap);
    }

    private void launchImageCrop() {
        Uri fileInputUri = Uri.fromFile(originalFileInput);
        // Starting the crop with this fragment sends the result to this fragment's
        // onActivityResult.
        CropImage.activity(fileInputUri)
                .setGuidelines(CropImageView.Guidelines.ON)
                .setCropShape(CropImageView.CropShape.RECTANGLE)
                .start(createCameraStatusActivity, this);
    }

    private void setImageUri(Uri imageURI) {
        // Takes the URI's path as a file path, so it expects a file URI.
        fileInput = new File(imageURI.getPath());
        setImagePreviewCropped();
    }

    /**
     * set up preview image
     */
    private void setUpPreviewImage() {
        Matrix matrix = new Matrix();
        matrix.postRotate(90);
        Matrix matrix2 = new Matrix();
        matrix2.postRotate(-90);
        // 90 turns the image a quarter turn clockwise and 270 a quarter turn the other way; any
        // other value, such as 0 or 180, is shown as decoded.
        switch (fileImageOrientationInput) {
            case 90:
                Bitmap bitmapNew = BitmapFactory.decodeFile(fileInput.getAbsolutePath());
                Bitmap rotateBitmap = Bitmap.createBitmap(bitmapNew, 0, 0, bitmapNew.getWidth(), bitmapNew.getHeight(), matrix, true);
                binding.imvPreview.getSource().setImageBitmap(rotateBitmap);
                break;
            case 270:
                Bitmap bitmapOld = BitmapFactory.decodeFile(fileInput.getAbsolutePath());
                Bitmap rotatedBitmap = Bitmap.createBitmap(bitmapOld, 0, 0, bitmapOld.getWidth(), bitmapOld.getHeight(), matrix2, true);
                binding.imvPreview.getSource().setImageBitmap(rotatedBitmap);
                break;
            default:
                Bitmap bitmap = BitmapFactory.decodeFile(fileInput.getAbsolutePath());
                binding.imvPreview.getSource().setImageBitmap(bitmap);
                break;
        }
    }

    private void setUpSendIcon() {
        binding.imvBtnSend.setOnClickListener(v -> {
            // A new single-thread executor is made on each tap, so the file work stays off the
            // main thread.
            Executor executor = Executors.newSingleThreadExecutor();
            Handler handler = new Handler(Looper.getMainLooper());
            executor.execute(() -> {
                // With no stickers, the output name is based on the input file's name; otherwise
                // it is based on a timestamped temp file.
                if (binding.stickerView.getStickerCount() <= 0) {
                    fileOutput = fileInput;
                } else {
                    String fileName = "img_sticker_" + System.currentTimeMillis();
                    File storageDir = requireActivity().getExternalCacheDir();
                    try {
                        fileOutput = File.createTempFile(fileName, ".jpg", storageDir);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                String fileName = fileOutput.getName();
                // Whitespace is stripped from the base name. For example, "IMG 01.jpg" with a
                // filter gives the prefix "IMG01.jpg_filtered", and createTempFile adds random
                // digits and ".jpg" after it.
                fileName = fileName.replaceAll("\\s", "");
                final File storageDir = requireActivity().getExternalCacheDir();
                try {
                    fileOutput = File.createTempFile(fileName + (hasFilter ? "_filtered" : ""), ".jpg", storageDir);
                    binding.stickerView.B(fileOutput);

                } catch (Exception e) {
                    e.printStackTrace();
                }
                // setResult and finish run on the main looper, after the file work above has
                // finished.
                handler.post(() -> {
                    Intent intent = new Intent();
                    intent.putExtra("FILE_TYPE", "FILE_TYPE_IMAGE");
                    // The File travels as a Serializable extra, beside the type tag and the
                    // caption.
                    intent.putExtra("FILE_RESULT", fileOutput);
                    intent.putExtra("RESULT_CAPTION_TEXT", imageCaption);
                    createCameraStatusActivity.setResult(Activity.RESULT_OK, intent);
                    createCameraStatusActivity.finish();
                });
            });
        });
    }

    private void setUpStickerView() {
        binding.stickerView.j();
        binding.stickerView.setBackgroundColor(requireActivity().getResources().getColor(AppResources.color.transparent));
        binding.stickerView.D(false);
        binding.stickerView.C(true);
        binding.stickerView.E(new StickerView.b_2() {
            @Override
            public void onStickerAdded(f_2 sticker) {
            }

            @Override
            public void onStickerClicked(f_2 sticker) {
                // Only text stickers (i_2) react to a click; they open the editor preset with the
                // current colour and font.
                if (sticker instanceof i_2) {
                    OttTextStickerEditorBottomSheet ottTextStickerEditorBottomSheet = new OttTextStickerEditorBottomSheet((i_2) sticker, color, font);
                    ottTextStickerEditorBottomSheet.setAnInterface(new OttTextStickerEditorBottomSheet.Interface() {
                        @Override
                        public void onEditDone(i_2 ottTextStickerDrawable) {
                            ((i_2) sticker).z(ottTextStickerDrawable.w());
                            ((i_2) sticker).B(color);
                            // The Typeface is built from the font asset path each time an edit is
                            // done; createFromAsset throws if the path names no asset.
                            Typeface myTitleFace = Typeface.createFromAsset(mActivity.getAssets(), font);
                            ((i_2) sticker).C(myTitleFace);
                            binding.stickerView.z(sticker);

                        }

                        @Override
                        public void onCancelEdit() {
                            //Do Nothing
                        }
                    });
                    ottTextStickerEditorBottomSheet.show(getChildFragmentManager(), ottTextStickerEditorBottomSheet.getTag());
                }

            }

            @Override
            public void onStickerDeleted(f_2 sticker) {
            }

            @Override
            public void onStickerDragFinished(f_2 sticker) {
            }

            @Override
            public void onStickerDoubleTapped(f_2 sticker) {
            }

            @Override
            public void onStickerZoomFinished(f_2 sticker) {
            }

            @Override
            public void onStickerFlipped(f_2 sticker) {
            }

            @Override
            public void onStickerTouchedDown(f_2 sticker) {
            }
        });
    }


    @SuppressLint({"NonConstantResourceId", "ResourceAsColor"})
    private void setUpToolBar() {
        Toolbar toolbar = createCameraStatusActivity.getToolbar();
        toolbar.setTitle(null);
        toolbar.setNavigationIcon(AppResources.drawable.ic_arrow_left_back_white);
        toolbar.setNavigationOnClickListener(v -> {
            onBackPressed();
        });
        toolbar.getMenu().clear();
        toolbar.x(AppResources.menu.ott_camera_preview_menu);
        // The shared menu includes a video-trim action that does not apply to a photo, so it is
        // hidden.
        toolbar.getMenu().findItem(AppResources.id.ott_story_trim_video).setVisible(false);
        toolbar.setOnMenuItemClickListener(item -> {
            if (item.getItemId() == AppResources.id.ott_story_insert_text) {

                // Each insert-text tap creates a fresh editor; the finished sticker is added to
                // the sticker view.
                OttTextStickerEditorBottomSheet ottTextStickerEditorBottomSheet = new OttTextStickerEditorBottomSheet();
                ottTextStickerEditorBottomSheet.setAnInterface(new OttTextStickerEditorBottomSheet.Interface() {
                    @Override
                    public void onEditDone(i_2 ottTextStickerDrawable) {
                        binding.stickerView.a(ottTextStickerDrawable);
                    }

                    @Override
                    public void onCancelEdit() {

                    }
                });
                ottTextStickerEditorBottomSheet.show(getChildFragmentManager(), ottTextStickerEditorBottomSheet.getTag());
            } else if (item.getItemId() == AppResources.id.ott_story_insert_sticker) {
                dialogSticker.setAnInterface(new ImageStickerEditorBottomSheet.Interface() {
                    @Override
                    public void onEditDone(d_2 imageStickerDrawable) {
                        binding.stickerView.a(imageStickerDrawable);
                    }

                    @Override
                    public void onCancelEdit() {//do nothing

                    }
                });
                // The single dialogSticker instance is reused, and this check stops it from being
                // shown while it is already added.
                if (!dialogSticker.isAdded()) {
                    dialogSticker.show(getChildFragmentManager(), dialogSticker.getTag());
                }
            } else if (item.getItemId() == AppResources.id.ott_story_crop_rotate) {
                //lanuch crop the image file
                launchImageCrop();
            } else if (item.getItemId() == AppResources.id.ott_story_insert_brush) {
                mPhotoEditor.h(false);
                // The first tap shows the brush panel and hides the send button and filters; the
                // next tap reverses this and also hides the colour list.
                if (checkBrush) {
                    binding.llBrush.setVisibility(View.VISIBLE);
                    binding.imvBtnSend.setVisibility(View.GONE);
                    binding.rcvListFilters.setVisibility(View.GONE);
                    checkBrush = false;
                } else {
                    binding.llBrush.setVisibility(View.GONE);
                    binding.rvBrushColor.setVisibility(View.GONE);
                    binding.imvBtnSend.setVisibility(View.VISIBLE);
                    binding.rcvListFilters.setVisibility(View.VISIBLE);
                    checkBrush = true;
                }
            }
            // Returning true marks every menu click as handled.
            return true;
        });

    }

    @Override
    public c0.a_2 setViewBinding() {
        // Assigns a new binding, replacing the one inflated in onCreateView whenever this is
        // called.
        return binding = FragmentCameraPreviewBinding.inflate(getLayoutInflater());
    }

    @Override
    public String getName() {
        return null;
    }

    @Override
    public int getResIdView() {
        return 0;
    }

    public Bitmap loadBitmapFromView(View v) {
        try {

            // If the view has not been laid out yet, a width or height of 0 makes createBitmap
            // throw, and the placeholder drawable is returned instead.
            Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas c = new Canvas(b);
            v.layout(v.getLeft(), v.getTop(), v.getRight(), v.getBottom());
            v.draw(c);
            return b;
        } catch (Exception e) {
            e.printStackTrace();

        }
        return BitmapFactory.decodeResource(createCameraStatusActivity.getResources(), AppResources.drawable.placeholder);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @androidx.annotation.Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            CropImageView.CropResult result = CropImage.getActivityResult(data);
            // A cancelled crop or a null result leaves the preview and filters unchanged.
            if (resultCode == Activity.RESULT_OK && result != null) {
                setImageUri(result.l());
                isCropped = true;
                initListFilters();
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (getArguments() != null) {
            // Both fields point to the same File until a crop replaces fileInput; without
            // arguments, both stay null.
            originalFileInput = fileInput = (File) getArguments().getSerializable("URI_PREVIEW_INPUT");
        }

    }

    @Override
    public void onClickColor(int i) {
        // Called by TextColorAdapter when a brush colour is chosen; the colour list closes after
        // the choice.
        mPhotoEditor.g(i);
        binding.rvBrushColor.setVisibility(View.GONE);
        mPhotoEditor.h(true);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // These cleanup calls pair with the keyboard listener registered in handleKeyboardShow and
        // the EventBus registration made in onStart.
        KeyboardUtils.k(createCameraStatusActivity.getWindow());
        super.onDestroyView();
        EventBus.d().w(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Closes the sticker sheet if it is still attached when the fragment comes back into view,
        // for example after returning from the crop screen.
        if (dialogSticker.isAdded()) {
            dialogSticker.dismiss();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (!EventBus.d().l(this)) {
            EventBus.d().s(this);
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void saveColorFont(SaveColorFont saveColorFont) {
        // A colour of 0 or a null font leaves the stored value as it is, so one event can update
        // just one of the two.
        if (saveColorFont.getColor() != 0) {
            color = saveColorFont.getColor();
        }
        if (saveColorFont.getFont() != null) {
            font = saveColorFont.getFont();
        }
        new StringBuilder().append(color).append("");
        new StringBuilder().append(font).append("");
        EventBus.d().u(saveColorFont);
    }

    public void setBrushColor() {
        // The colours come from the text_color array resource; this fragment is the adapter's
        // listener, so taps reach onClickColor.
        int[] colorArray = getResources().getIntArray(AppResources.array.text_color);
        textColorAdapter = new TextColorAdapter(colorArray, this);
        binding.rvBrushColor.setLayoutManager(new LinearLayoutManager(binding.getRoot().getContext(), LinearLayoutManager.HORIZONTAL, false));
        binding.rvBrushColor.setAdapter(textColorAdapter);
    }
}
