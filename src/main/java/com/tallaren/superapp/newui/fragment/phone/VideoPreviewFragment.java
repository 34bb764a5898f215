/*
 * Shows a recorded video in a looping ExoPlayer preview, with a drawing layer and a sticker layer
 * on top, and returns the edited result to the hosting CreateCameraStatusActivity. onCreateView
 * reads the input File from the arguments, builds the player and editors, then wires the toolbar,
 * sticker, brush, mute and send controls. Trimming replaces fileVideo through either the
 * activity-result launcher or a TrimVideoCompleteEvent on the EventBus, and both paths rebuild the
 * preview. SaveColorFont events change the color and font used when a text sticker is edited. Send
 * writes the sticker layer to a temporary PNG on a worker thread, then sets the activity result
 * and finishes on the main thread.
 */
package com.tallaren.superapp.newui.fragment.phone;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.common.MediaItem;
import androidx.media3.common.util.Util;
import androidx.media3.datasource.DefaultDataSourceFactory;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.source.ProgressiveMediaSource;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewbinding.ViewBinding;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.UriUtils;
import com.gowtham.library.utils.TrimVideo;
import com.gowtham.library.utils.d_2;
import com.tallaren.superapp.R;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.databinding.FragmentCameraVideoPreviewBinding;
import com.tallaren.superapp.newui.activity.CreateCameraStatusActivity;
import com.tallaren.superapp.newui.adapter.story.TextColorAdapter;
import com.tallaren.superapp.newui.base.BaseFragmentNew;
import com.tallaren.superapp.newui.customview.ImageStickerEditorBottomSheet;
import com.tallaren.superapp.newui.customview.OttTextStickerEditorBottomSheet;
import com.tallaren.superapp.newui.eventbus.SaveColorFont;
import com.tallaren.superapp.newui.eventbus.TrimVideoCompleteEvent;
import com.tallaren.superapp.newui.interfaces.ChangeTextColorListener;
import com.tallaren.superapp.v5.utils.ToastUtils;

import java.io.File;
import java.io.IOException;
import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import ja.burhanrashid52.photoeditor.PhotoEditor;

import storyview.utils.sticker.Sticker;
import storyview.utils.sticker.StickerView;
import storyview.utils.sticker.TextSticker;

@SuppressLint("UnsafeOptInUsageError")
public class VideoPreviewFragment extends BaseFragmentNew implements ChangeTextColorListener{

   /**
    * Created once in onCreateView and reused on every sticker menu tap; isAdded() guards against
    * showing it twice, and onResume dismisses it if it is still attached.
    */
   ImageStickerEditorBottomSheet dialogSticker;
   PhotoEditor mPhotoEditor;
   private FragmentCameraVideoPreviewBinding binding;
   private CreateCameraStatusActivity createCameraStatusActivity;
   /**
    * Both start as the same argument File; originalFileVideo never changes, while fileVideo is
    * replaced by each trim and is the file sent back as the result.
    */
   private File originalFileVideo, fileVideo;
   private ExoPlayer exoPlayer;
   private String fileCaption = "";
   private File tempFileSticker= null;
    /**
     * Color and font asset path handed to the text sticker editor; saveColorFont overwrites them,
     * so later edits use the most recent event's values.
     */
    private int color= Color.WHITE;
    private String font = "fonts/helvetica_neue_regular1.ttf";
    private TextColorAdapter textColorAdapter;
    /**
     * Sent back as IS_MUTED so the caller knows the preview was muted; it does not change the
     * video file itself.
     */
    private boolean isMuted = false;

   /**
    * True while the brush panel is hidden; each brush menu tap flips it and swaps which of the
    * brush panel and the send button is visible.
    */
   private Boolean checkBrush = true;

    @Override
    public String getName() {
        return null;
    }

    @Override
    public int getResIdView() {
        return 0;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    private void handleKeyboardShow() {

        // Lift the bottom bar above the soft keyboard
        KeyboardUtils.i(createCameraStatusActivity.getWindow(), height -> {

            ViewGroup.MarginLayoutParams params = (ConstraintLayout.LayoutParams) binding.loutBottomView.getLayoutParams();
            // Keeps a fixed 20 px gap above the keyboard: a reported height of 300 gives a bottom
            // margin of 320, and a height of 0 (keyboard hidden) gives 20.
            params.bottomMargin = height > 0? 20 + height: 20;
            binding.loutBottomView.setLayoutParams(params);
        });

    }
    @Override
    public ViewBinding setViewBinding() {
        binding = FragmentCameraVideoPreviewBinding.inflate(getLayoutInflater());
        return binding;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
       binding = FragmentCameraVideoPreviewBinding.inflate(inflater, container, false);
       createCameraStatusActivity = (CreateCameraStatusActivity) requireActivity();
       // The argument must be a Serializable File under "URI_PREVIEW_INPUT"; requireArguments
       // throws when no arguments are set, and a missing key leaves both fields null.
       fileVideo =originalFileVideo =(File) requireArguments().getSerializable("URI_PREVIEW_INPUT");
       exoPlayer = new ExoPlayer.Builder(createCameraStatusActivity).build();
       dialogSticker = ImageStickerEditorBottomSheet.newInstance(createCameraStatusActivity);
       mPhotoEditor = new PhotoEditor.Builder(getContext(), binding.imvPreview)
               .j(true)
               .build();

       // Order matters: setupPreviewVideo and onMuteClick use the exoPlayer built above, and the
       // toolbar and brush handlers use mPhotoEditor.
       setBrushColor();
       setUpToolBar();
       setupPreviewVideo();
       setUpStickerView();
       setUpSendIcon();
       handleKeyboardShow();
       onMuteClick();

       binding.ivEraser.setOnClickListener(view -> {
           mPhotoEditor.e();
       });
        binding.ivBrushColor.setOnClickListener(view -> {
            // Toggles the palette row only; picking a color in onClickColor hides it again.
            if (binding.rvBrushColor.getVisibility() == View.VISIBLE){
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

    /**
     * Registered as a field initializer so the launcher exists before the fragment is created,
     * which the Activity Result API requires; launchVideoTrimmer starts it.
     */
    ActivityResultLauncher<Intent> videoTrimResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                Intent data = result.getData();
                // Only an OK result with data replaces the video; a cancelled trim or missing data
                // keeps the current fileVideo and only logs.
                if (result.getResultCode() == Activity.RESULT_OK && data != null) {
                    Uri uri = Uri.parse(TrimVideo.b(data));
                    Log.d(TAG, "Trimmed path:: " + uri);
                    // The returned path becomes the new send target, and setupPreviewVideo then
                    // rebuilds the player's media source from it.
                    fileVideo = new File(uri.getPath());

                    setupPreviewVideo();
                    File file = new File(String.valueOf(uri));
                    // Integer division by 1024, so 2,500,000 bytes logs as 2441 KB.
                    long fileSizeInKB = file.length() / 1024;
                    Log.d(TAG, "Video size:: " + fileSizeInKB);
                } else {
                    d_2.a("videoTrimResultLauncher data is null");
                }
            });

    private void setUpSendIcon() {
        binding.imvBtnSend.setOnClickListener(__ -> {
            // Each tap gets its own single-thread executor; the main-looper Handler brings the
            // result back to the UI thread, where setResult and finish must run.
            Executor executor = Executors.newSingleThreadExecutor();
            Handler handler = new Handler(Looper.getMainLooper());
            // Save the sticker layer off the main thread, then return the result on it
            executor.execute(() -> {
                String mTempFileSticker = "img_sticker_" + System.currentTimeMillis();
                File externalCacheDir = requireActivity().getExternalCacheDir();
                try {
                    // createTempFile appends a unique part to the "img_sticker_<millis>" prefix
                    // plus ".png"; if the external cache dir is null, Java uses the default
                    // temporary directory.
                    tempFileSticker = File.createTempFile(mTempFileSticker, ".png", externalCacheDir);
                    fileCaption = Objects.requireNonNull(binding.edtEnterCaption.getText()).toString();
                    // The sticker layer is passed the temp file, and it runs before handler.post,
                    // so the result is only sent after this call returns.
                    binding.stickerView.B(tempFileSticker);
                    handler.post(() -> {
                        Intent intent = new Intent();
                        intent.putExtra("FILE_TYPE", "FILE_TYPE_VIDEO");
                        intent.putExtra("FILE_VIDEO_STICKER_RESULT", tempFileSticker);
                        // The extras carry Serializable File objects, so the receiver reads
                        // FILE_VIDEO_STICKER_RESULT and FILE_VIDEO_RESULT as Files, not URIs.
                        intent.putExtra("FILE_VIDEO_RESULT", fileVideo);
                        intent.putExtra("RESULT_CAPTION_TEXT", fileCaption);
                        intent.putExtra("IS_MUTED", isMuted);
                        createCameraStatusActivity.setResult(Activity.RESULT_OK, intent);
                        createCameraStatusActivity.finish();
                    });
                } catch (IOException e) {
                    e.printStackTrace();
                }
            });
        });
    }

    private void launchVideoTrimmer() {
        // Always trims from originalFileVideo, so a second trim starts again from the full
        // recording rather than the previous cut; output goes to the app's external cache
        // directory.
        TrimVideo.a(String.valueOf(Uri.fromFile(originalFileVideo).getPath()))
                .b(ApplicationController.self().getExternalCacheDir().getAbsolutePath())
                .c(this, videoTrimResultLauncher);
    }

    private void onMuteClick() {
        // The volume is captured once when the listener is set up, so unmuting restores that
        // starting volume, not whatever it was just before muting.
        float volume = exoPlayer.getVolume();

        binding.btnMute.setOnClickListener(view -> {
            if (!isMuted){
                isMuted = true;
                binding.btnMute.setImageResource(R.drawable.ic_mute_new);
                exoPlayer.setVolume(0.0f);
            } else {
                isMuted = false;
                binding.btnMute.setImageResource(R.drawable.ic_unmute_new);
                exoPlayer.setVolume(volume);
            }

            // Resets the send button's click listener each time mute is toggled.
            setUpSendIcon();
        });
    }

    private void setUpStickerView() {
        binding.stickerView.j();
        binding.stickerView.setBackgroundColor(requireActivity().getResources().getColor(R.color.transparent));

        binding.stickerView.D(false);
        binding.stickerView.C(true);

        binding.stickerView.E(new StickerView.OnStickerOperationListener() {
            @Override
            public void onStickerTouchedDown(Sticker sticker) {
            }

            @Override
            public void onStickerDragFinished(Sticker sticker) {
            }

            @Override
            public void onStickerDoubleTapped(Sticker sticker) {
            }

            @Override
            public void onStickerZoomFinished(Sticker sticker) {
            }

            @Override
            public void onStickerFlipped(Sticker sticker) {
            }

            @Override
            public void onStickerDeleted(Sticker sticker) {

            }

            @Override
            public void onStickerClicked(Sticker sticker) {
                // Only text stickers open an editor on tap; image stickers ignore clicks.
                if (sticker instanceof TextSticker){
                    // Opens the editor preloaded with the tapped sticker and the fragment's
                    // current color and font.
                    OttTextStickerEditorBottomSheet dialogText = new OttTextStickerEditorBottomSheet( (TextSticker) sticker, color, font);
                    dialogText.setAnInterface(new OttTextStickerEditorBottomSheet.Interface() {
                        @Override
                        public void onEditDone(TextSticker textSticker) {
                            ((TextSticker) sticker).z(textSticker.w());
                            ((TextSticker) sticker).B(color);
                            // Rebuilds the typeface from the current font asset path on each edit;
                            // a path with no matching asset makes createFromAsset throw.
                            Typeface typeface = Typeface.createFromAsset(mActivity.getAssets(), font);
                            ((TextSticker) sticker).C(typeface);
                            binding.stickerView.z(sticker);
                        }

                        @Override
                        public void onCancelEdit() {

                        }
                    });
                    dialogText.show(getChildFragmentManager(), dialogText.getTag());
                }
            }

            @Override
            public void onStickerAdded(Sticker sticker) {
            }

        });
    }

    @SuppressLint("NonConstantResourceId")
    private void setUpToolBar() {
        Toolbar toolbar = createCameraStatusActivity.getToolbar();
        toolbar.setTitle(null);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_left_back_white);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Clearing before inflating keeps the menu from gaining duplicate items if setUpToolBar
        // runs again on the same shared activity toolbar.
        toolbar.getMenu().clear();
        toolbar.inflateMenu(R.menu.ott_camera_preview_menu);
        MenuItem effectMenu = toolbar.getMenu().findItem(R.id.ott_story_crop_rotate);
        // Hides the crop/rotate entry from the shared menu resource for video previews.
        effectMenu.setVisible(false);
        toolbar.setOnMenuItemClickListener(item -> {
            if (item.getItemId() == R.id.ott_story_insert_text){

                // A fresh editor with no sticker, so a completed edit adds a new text sticker
                // rather than changing an existing one.
                OttTextStickerEditorBottomSheet dialogText = new OttTextStickerEditorBottomSheet();
                dialogText.setAnInterface(new OttTextStickerEditorBottomSheet.Interface() {
                    @Override
                    public void onEditDone(TextSticker textSticker) {
                        binding.stickerView.a(textSticker);
                    }

                    @Override
                    public void onCancelEdit() {

                    }
                });
                dialogText.show(getChildFragmentManager(), dialogText.getTag());
            } else if (item.getItemId() == R.id.ott_story_insert_sticker) {
                dialogSticker.setAnInterface(new ImageStickerEditorBottomSheet.Interface() {
                    @Override
                    public void onEditDone(storyview.utils.sticker.d_2 imageSticker) {

                        binding.stickerView.a(imageSticker);
                    }

                    @Override
                    public void onCancelEdit() {

                    }
                });
                if (!dialogSticker.isAdded()){
                    dialogSticker.show(getChildFragmentManager(), dialogSticker.getTag());
                }

            } else if ( item.getItemId() == R.id.ott_story_trim_video ) {
                launchVideoTrimmer();
            } else if (item.getItemId() == R.id.ott_story_insert_brush) {
                // The brush menu passes false here, while onClickColor passes true to the same
                // method after a color is chosen.
                mPhotoEditor.h(false);
                if (checkBrush){
                    binding.llBrush.setVisibility(View.VISIBLE);
                    binding.imvBtnSend.setVisibility(View.GONE);
                    checkBrush = false;
                } else {
                    // Hiding the brush panel also hides the palette row so it cannot stay open on
                    // its own.
                    binding.llBrush.setVisibility(View.GONE);
                    binding.rvBrushColor.setVisibility(View.GONE);
                    binding.imvBtnSend.setVisibility(View.VISIBLE);
                    checkBrush = true;
                }

            }

            // Returns true for every item, including ones not matched above, marking the click as
            // handled.
            return true;
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setTrimmedVideoUri(TrimVideoCompleteEvent trimVideoCompleteEvent) {
        // Same replacement as the launcher path, for trims reported through the EventBus;
        // delivered on the main thread because it touches the player view.
        fileVideo = new File(trimVideoCompleteEvent.getUri().getPath());
        setupPreviewVideo();

    }
    private void setupPreviewVideo() {
        try {
            binding.exoPlayerContainer.setPlayer(exoPlayer);
            DefaultDataSourceFactory dataSource = new DefaultDataSourceFactory(requireActivity(),
                    Util.getUserAgent(requireActivity(), null));
            // Loops the current clip indefinitely until the fragment pauses.
            exoPlayer.setRepeatMode(ExoPlayer.REPEAT_MODE_ONE);
            ProgressiveMediaSource video = new ProgressiveMediaSource.Factory(dataSource).createMediaSource(
                    MediaItem.fromUri(UriUtils.a(fileVideo)));
            // A Factory built this way returns a source here or throws, and any exception falls to
            // the catch below, which shows "Selected file not found".
            if (video != null) {
                exoPlayer.prepare(video);
                binding.exoPlayerContainer.setUseController(true);
                exoPlayer.setPlayWhenReady(true);
                binding.exoPlayerContainer.showController();
                // Integer.MAX_VALUE keeps the playback controller visible indefinitely instead of
                // hiding after the default timeout.
                binding.exoPlayerContainer.setControllerShowTimeoutMs(Integer.MAX_VALUE);
            }
        }catch (Exception e){
            e.printStackTrace();
            ToastUtils.showToast(mActivity, "Selected file not found");
        }
    }

   @Override
   public void onPause() {
      super.onPause();
      // Pauses without releasing; onResume restarts playback on the same player.
      exoPlayer.setPlayWhenReady(false);
   }


   @Override
   public void onDestroyView() {
       if (createCameraStatusActivity!= null && createCameraStatusActivity.getWindow() != null) {
           KeyboardUtils.k(createCameraStatusActivity.getWindow());
       }
       // The player is released here, and onCreateView builds a new one when the view is
       // recreated.
       exoPlayer.stop();
       exoPlayer.release();
       // Unregistering here stops events from reaching a fragment whose binding and player are
       // gone.
       EventBus.getDefault().unregister(this);
       super.onDestroyView();
   }
   @Override
   public void onStart() {
       super.onStart();
       // The guard skips a second registration, which EventBus rejects with an exception, when
       // onStart runs again after onDestroyView left the fragment registered.
       if (!EventBus.getDefault().isRegistered(this)) {
           EventBus.getDefault().register(this);
       }
   }

   @Override
   public void onResume() {
      super.onResume();
      exoPlayer.setPlayWhenReady(true);
      if (dialogSticker.isAdded()) {
         dialogSticker.dismiss();
      }
   }

   @Override
   public void onDestroy() {
      super.onDestroy();
   }

   @Subscribe(threadMode = ThreadMode.MAIN)
   public void saveColorFont(SaveColorFont font) {
       // A color of 0 is treated as "not set", so transparent black can never be chosen; a null
       // font likewise keeps the previous path.
       if (font.getColor()!= 0) {
           color = font.getColor();
       }
       if (font.getFont()!= null) {
           this.font = font.getFont();
       }
       Log.d(TAG, color + "");
       Log.d(TAG, this.font + "");
       EventBus.getDefault().u(font);
   }

    @Override
    public void onClickColor(int color) {
        // Called by TextColorAdapter when a palette entry is tapped.
        mPhotoEditor.g(color);
        binding.rvBrushColor.setVisibility(View.GONE);
        mPhotoEditor.h(true);

    }

    public void setBrushColor() {
        // Palette colors come from the text_color integer array, laid out as a horizontal row with
        // this fragment as the click listener.
        int[] colors = getResources().getIntArray(R.array.text_color);

       textColorAdapter = new TextColorAdapter(colors, this);
         binding.rvBrushColor.setLayoutManager(new LinearLayoutManager(binding.getRoot().getContext(), LinearLayoutManager.HORIZONTAL, false));
         binding.rvBrushColor.setAdapter(textColorAdapter);

    }
}
