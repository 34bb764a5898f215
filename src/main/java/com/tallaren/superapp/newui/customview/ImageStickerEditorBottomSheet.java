/*
 * Shows a full-height bottom sheet where the user picks an emoji or a sticker, previews it, and
 * taps the preview to hand a DrawableSticker back to the host through Interface. onCreateDialog
 * inflates the binding, sizes the sheet, wires the close button, builds the two listeners and
 * passes them to a ChatStickerView, which drives the picker. Picking an item only shows a preview
 * card; tapping that card builds the sticker, dismisses the sheet and calls onEditDone, while the
 * close button calls onCancelEdit. setActivity (through newInstance) and setAnInterface must both
 * be called before the dialog is created and tapped.
 */
package com.tallaren.superapp.newui.customview;

import androidx.lifecycle.viewmodel.CreationExtras;

import android.app.Dialog;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.p_2;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.adapter.BaseEmoGridAdapter;
import com.tallaren.superapp.database.model.StickerItem;
import com.tallaren.superapp.databinding.InsertImgStickerBottomSheetBinding;
import com.tallaren.superapp.helper.emoticon.EmoticonUtils;
import com.tallaren.superapp.helper.images.ImageLoaderManager;
import com.tallaren.superapp.newui.activity.CreateCameraStatusActivity;
import com.tallaren.superapp.ui.chatviews.ChatStickerView;

import java.io.IOException;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifDrawableBuilder;

import storyview.utils.sticker.DrawableSticker;

public class ImageStickerEditorBottomSheet extends BottomSheetDialogFragment {
    private InsertImgStickerBottomSheetBinding binding;
    private CreateCameraStatusActivity mActivity;
    /**
     * Holds the most recent sticker; it is rebuilt on every preview tap.
     */
    private DrawableSticker imgSticker;
    private ChatStickerView chatStickerView;
    private BaseEmoGridAdapter.KeyClickListener keyClickListener;
    private ViewPager.OnPageChangeListener pageChangeListener;
    /**
     * Stays 0 when the platform navigation bar dimension cannot be found.
     */
    private int navigationBarHeight = 0;
    Interface anInterface = null;

    /**
     * Must run before the ChatStickerView is built in onCreateDialog, because that constructor
     * receives the listener field's value at that moment.
     */
    private void initKeyClickListener() {
        keyClickListener = new BaseEmoGridAdapter.KeyClickListener() {
            @Override
            public void emoClicked(String emoName, String emo, int itemCount) {
                // Only one preview card is visible at a time: the emoji card is shown and the
                // sticker card hidden.
                binding.cvPreviewEmo.setVisibility(View.VISIBLE);
                binding.cvPreviewSticker.setVisibility(View.GONE);
                Spanned span = EmoticonUtils.getSpanned(mActivity.getApplicationContext(), emo, binding.etEmoji.getTextSize());
                // The field is cleared before the span is appended, so it holds only the newest
                // emoji, drawn at the field's own text size.
                binding.etEmoji.setText("");
                binding.etEmoji.getText().append(span);
                // The click listener is replaced on every pick, so a tap always acts on the
                // current preview.
                binding.cvPreviewEmo.setOnClickListener(view -> {
                    // The sticker is a bitmap snapshot of previewLayout, so it shows exactly what
                    // the preview draws rather than the raw emoji text.
                    imgSticker = new DrawableSticker(new BitmapDrawable(mActivity.getResources(), loadBitmapFromView(binding.previewLayout)));
                    binding.cvPreviewEmo.setVisibility(View.GONE);
                    // The sheet is dismissed before the host is told; dismissAllowingStateLoss
                    // does not throw if the host's state has already been saved.
                    dismissAllowingStateLoss();
                    anInterface.onEditDone(imgSticker);
                });
            }

            @Override
            public void stickerClicked(StickerItem stickerItem) {
                binding.cvPreviewSticker.setVisibility(View.VISIBLE);
                binding.cvPreviewEmo.setVisibility(View.GONE);

                // The type must equal "gif" exactly and is case-sensitive; a null or empty type
                // takes the static image branch.
                if (!TextUtils.isEmpty(stickerItem.getType()) && stickerItem.getType().equals("gif")) {
                    try {
                        // If decoding throws IOException, the trace is printed and no click
                        // listener is set for this pick.
                        GifDrawable gifFromAssets = new GifDrawableBuilder().from(stickerItem.getImagePath()).build();
                        binding.imgPreview.setImageDrawable(gifFromAssets);
                        gifFromAssets.j(200);
                        binding.cvPreviewSticker.setOnClickListener(view -> {
                            // The sticker wraps the same GifDrawable object that the preview is
                            // showing.
                            imgSticker = new DrawableSticker(gifFromAssets);
                            binding.cvPreviewSticker.setVisibility(View.GONE);
                            dismissAllowingStateLoss();
                            anInterface.onEditDone(imgSticker);
                        });
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else {
                    // Static stickers are loaded into imgPreview by their collection and item ids.
                    ImageLoaderManager.getInstance(mActivity.getApplication()).displayStickerImage(binding.imgPreview, stickerItem.getCollectionId(), stickerItem.getItemId());
                    binding.cvPreviewSticker.setOnClickListener(view -> {
                        // The drawable is read when the card is tapped, so it is whatever the
                        // loader has placed in imgPreview by then.
                        imgSticker = new DrawableSticker(binding.imgPreview.getDrawable());
                        binding.cvPreviewSticker.setVisibility(View.GONE);
                        dismissAllowingStateLoss();
                        anInterface.onEditDone(imgSticker);
                    });
                }
            }
        };
    }

    /**
     * Any pager movement hides both preview cards, so a preview picked on one page cannot be
     * tapped after moving to another.
     */
    private void initPageChangeListener() {
        pageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                binding.cvPreviewSticker.setVisibility(View.GONE);
                binding.cvPreviewEmo.setVisibility(View.GONE);
            }

            @Override
            public void onPageSelected(int position) {
                binding.cvPreviewSticker.setVisibility(View.GONE);
                binding.cvPreviewEmo.setVisibility(View.GONE);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                binding.cvPreviewSticker.setVisibility(View.GONE);
                binding.cvPreviewEmo.setVisibility(View.GONE);
            }
        };
    }

    private void initView() {
        Resources resources = getResources();
        // Looks up the platform dimension by name; getIdentifier returns 0 when it is absent,
        // which leaves the height at 0.
        int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        if (resourceId > 0) {
            navigationBarHeight = resources.getDimensionPixelSize(resourceId);
        }
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) binding.layoutStickerList.getLayoutParams();
        // The bottom margin is in pixels: the navigation bar height plus 90, so a 126 px bar gives
        // 216 px.
        layoutParams.setMargins(0, 0, 0, navigationBarHeight+90);
        binding.layoutStickerList.setLayoutParams(layoutParams);
    }

    /**
     * Draws the view into an ARGB_8888 bitmap of its current size; the view must already be laid
     * out with a non-zero width and height, because createBitmap rejects zero sizes.
     */
    private Bitmap loadBitmapFromView(View v) {
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        // Re-applies the view's current bounds before drawing it onto the canvas.
        v.layout(v.getLeft(), v.getTop(), v.getRight(), v.getBottom());
        v.draw(c);
        return b;
    }

    /**
     * The activity is passed through setActivity; the argument bundle stays empty.
     */
    public static ImageStickerEditorBottomSheet newInstance(CreateCameraStatusActivity mActivity) {
        Bundle args = new Bundle();
        ImageStickerEditorBottomSheet fragment = new ImageStickerEditorBottomSheet();
        fragment.setActivity(mActivity);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        return androidx.lifecycle.j_2.a(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, AppResources.style.BitelBottomSheetStyle);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // The cast holds because BottomSheetDialogFragment's onCreateDialog returns a
        // BottomSheetDialog.
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        binding = InsertImgStickerBottomSheetBinding.inflate(getLayoutInflater());
        dialog.setContentView(binding.getRoot());
        DisplayMetrics displayMetrics = new DisplayMetrics();
        requireActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // The expanded state, the peek height and the root height all use the same value, so the
        // sheet opens at that fixed height.
        dialog.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
        dialog.getBehavior().setPeekHeight(p_2.c());
        binding.getRoot().getLayoutParams().height = p_2.c();
        binding.getRoot().requestLayout();
        binding.imvBtnClose.setOnClickListener(v -> {
            dismissAllowingStateLoss();
            anInterface.onCancelEdit();
        });
        // initView needs the binding, and both listeners must exist before the ChatStickerView
        // below is constructed with them.
        initView();
        initKeyClickListener();
        initPageChangeListener();
        chatStickerView = new ChatStickerView(mActivity, binding.includeVoiceSticker.getRoot(), keyClickListener, pageChangeListener, binding.etEmoji, 0);
        // The back key and outside taps do not dismiss the sheet, so it closes only through the
        // close button or a preview tap, and each of these calls the interface.
        setCancelable(false);
        return dialog;
    }

    public void setActivity(CreateCameraStatusActivity mActivity) {
        this.mActivity = mActivity;
    }

    public void setAnInterface(Interface anInterface) {
        this.anInterface = anInterface;
    }

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        try {
            FragmentTransaction ft = manager.beginTransaction();
            ft.add(this, tag);
            ft.commit();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    /**
     * Callbacks to the host: onCancelEdit comes after the close button, and onEditDone comes after
     * the sheet is dismissed, carrying the built sticker.
     */
    public interface Interface{
        void onCancelEdit();
        void onEditDone(DrawableSticker imgSticker);
    }
}
