/*
 * Composes a text-only story. The user types text and picks a font, a text colour and a background
 * colour; on send, the content wrapper view is rendered to a JPEG in the external cache. That file
 * is returned to the caller under FILE_RESULT with RESULT_OK. A text watcher keeps the text below
 * 10 line breaks by restoring the last accepted text, and it warns when the length reaches 700.
 * The three picker lists act as exclusive toggles, so opening one hides the other two.
 */
package com.tallaren.superapp.newui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewbinding.ViewBinding;

import com.google.android.flexbox.FlexboxLayoutManager;
import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.databinding.ActivityCreateTextStatusBinding;
import com.tallaren.superapp.listeners.OnSingleClickListener;
import com.tallaren.superapp.newui.adapter.story.TextColorAdapter;
import com.tallaren.superapp.newui.adapter.story.TextFontAdapter;
import com.tallaren.superapp.newui.base.BaseActivityNew;
import com.tallaren.superapp.newui.interfaces.ChangeTextColorListener;
import com.tallaren.superapp.newui.interfaces.ChangeTextFontListener;
import com.tallaren.superapp.v5.utils.ToastUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class CreateTextStatusActivity extends BaseActivityNew
        implements ChangeTextColorListener, ChangeTextFontListener {
    public static final String FILE_RESULT = "FILE_RESULT";
    private ActivityCreateTextStatusBinding binding;
    private TextColorAdapter textColorAdapter;
    private TextColorAdapter backgroundColorAdapter;
    private TextFontAdapter textFontAdapter;
    /**
     * Trimmed copy of the current text, updated by the watcher and written back into the view just
     * before the snapshot.
     */
    private String finalStatus;
    /**
     * Last text the watcher accepted; it is restored when a new line break would reach the limit.
     */
    private String oldTempStatus = "";
    private int currentColorIndex = -1;
    private int currentFontIndex = 0;

    private void close() {
        binding.btnClose.setOnClickListener(v -> onBackPressed());
    }

    /**
     * The output file is opened immediately, so a FileNotFoundException reaches the send button's
     * handler and no result is set. Rendering runs 500 ms later on the main thread, after focus is
     * cleared. The view is drawn, compressed to JPEG at quality 100, and the stream is closed
     * before the file is returned.
     */
    private void getAndSendTextStatusImage() throws FileNotFoundException {
        File file = new File(getExternalCacheDir().getAbsolutePath()
                + "/status_text_img_" + System.currentTimeMillis() + ".jpg");
        BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file));
        com.blankj.utilcode.util.h_2.e(this);
        binding.tvStoryContent.clearFocus();
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            // Replaces the text with its trimmed form so the image has no leading or trailing
            // whitespace, for example "  hi\n" becomes "hi". This also fires the text watcher
            // again.
            binding.tvStoryContent.setText(finalStatus);
            loadBitmapFromView(binding.loutStoryContentWrapper)
                    .compress(Bitmap.CompressFormat.JPEG, 100, bos);
            try {
                bos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            Intent intent = new Intent();
            intent.putExtra(FILE_RESULT, file);
            setResult(Activity.RESULT_OK, intent);
            finish();
        }, 500);
    }

    private void handleKeyBoardEvents() {
        binding.tvStoryContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    // Clearing the text hides the send button and leaves oldTempStatus unchanged.
                    if (TextUtils.isEmpty(binding.tvStoryContent.getText().toString())) {
                        binding.fabSendStory.setVisibility(View.GONE);
                    } else {
                        finalStatus = binding.tvStoryContent.getText().toString().trim();
                        String str = binding.tvStoryContent.getText().toString();
                        // Whitespace-only input such as "   " trims to empty and keeps the send
                        // button hidden.
                        if (!finalStatus.isEmpty()) {
                            binding.fabSendStory.setVisibility(View.VISIBLE);
                        } else {
                            binding.fabSendStory.setVisibility(View.GONE);
                        }
                        // The toast fires only when the length is exactly 700, so a paste that
                        // jumps past 700 shows none.
                        if (binding.tvStoryContent.getText().toString().length() == 700) {
                            ToastUtils.showToast(CreateTextStatusActivity.this,
                                    CreateTextStatusActivity.this.getResources().getString(AppResources.string.text_status_limit_alert));
                        }
                        int newLineCount = 0;
                        for (int i = 0; i < binding.tvStoryContent.getText().length(); i++) {
                            if (binding.tvStoryContent.getText().charAt(i) == '\n') {
                                newLineCount++;
                            }
                        }
                        // Limit the text to 10 line breaks by restoring the previous text
                        if (newLineCount >= 10) {
                            // A break typed at the end: for example, with 9 breaks, pressing Enter
                            // makes 10. The previous text is restored and the cursor moves to its
                            // end.
                            if (str.charAt(str.length() - 1) == '\n') {
                                str = oldTempStatus;
                                binding.tvStoryContent.setText(str);
                                binding.tvStoryContent.setSelection(str.length());
                                ToastUtils.showToast(CreateTextStatusActivity.this,
                                        CreateTextStatusActivity.this.getResources().getString(AppResources.string.text_status_limit_alert));
                            } else {
                                // A break inserted mid-text: scans for the first index where the
                                // new text has a newline the old one lacks. It restores the old
                                // text and puts the cursor one position before that index. Any
                                // exception in this handler is caught and printed.
                                for (int i = 0; i < binding.tvStoryContent.getText().length(); i++) {
                                    if (str.charAt(i) != oldTempStatus.charAt(i) && str.charAt(i) == '\n') {
                                        str = oldTempStatus;
                                        binding.tvStoryContent.setText(str);
                                        binding.tvStoryContent.setSelection(i - 1);
                                        ToastUtils.showToast(CreateTextStatusActivity.this,
                                                CreateTextStatusActivity.this.getResources().getString(AppResources.string.text_status_limit_alert));
                                        break;
                                    }
                                }
                            }
                        }
                        // After a revert, setText above has already re-entered this watcher with
                        // the restored text, and here the restored text is stored again.
                        oldTempStatus = str;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * The bitmap takes the view's current width and height, so the view must already be laid out
     * with a non-zero size, or createBitmap throws. The view is re-laid at its existing bounds
     * before drawing onto the canvas.
     */
    public static Bitmap loadBitmapFromView(View v) {
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        v.layout(v.getLeft(), v.getTop(), v.getRight(), v.getBottom());
        v.draw(c);
        return b;
    }


    private void setBackgroundColor() {
        int[] colorList = getResources().getIntArray(AppResources.array.ott_story_text_wallpaper);
        // The colour is applied to the wrapper view, so it becomes part of the captured bitmap.
        backgroundColorAdapter = new TextColorAdapter(colorList, textColor ->
                binding.loutStoryContentWrapper.setBackgroundColor(textColor));
        binding.rcvBackgroundColor.setLayoutManager(new LinearLayoutManager(binding.getRoot().getContext(), LinearLayoutManager.HORIZONTAL, false));
        binding.rcvBackgroundColor.setAdapter(backgroundColorAdapter);
    }

    private void setTextColor() {
        int[] colorList = getResources().getIntArray(AppResources.array.text_color);
        // The activity is the listener, so a tap on a colour reaches onClickColor.
        textColorAdapter = new TextColorAdapter(colorList, this);
        binding.rcvTextColor.setLayoutManager(new LinearLayoutManager(binding.getRoot().getContext(), LinearLayoutManager.HORIZONTAL, false));
        binding.rcvTextColor.setAdapter(textColorAdapter);
    }

    private void setTextFont() {
        // Each entry is an asset path, which onClickFont passes to Typeface.createFromAsset.
        String[] fontList = getResources().getStringArray(AppResources.array.text_story_font);
        textFontAdapter = new TextFontAdapter(fontList, this, this);
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(this);
        layoutManager.m0(0);
        layoutManager.o0(2);
        layoutManager.l0(2);
        layoutManager.n0(1);
        binding.rcvTextFont.setLayoutManager(layoutManager);
        binding.rcvTextFont.setAdapter(textFontAdapter);
    }

    @Override
    public ViewBinding getViewBinding() {
        binding = ActivityCreateTextStatusBinding.inflate(getLayoutInflater());
        return binding;
    }

    @Override
    public void onClickColor(int color) {
        binding.tvStoryContent.setTextColor(color);
        // The hint gets the same colour so the placeholder matches the chosen text colour.
        binding.tvStoryContent.setHintTextColor(color);
    }

    @Override
    public void onClickFont(String font) {
        Typeface type = Typeface.createFromAsset(getAssets(), font);
        binding.tvStoryContent.setTypeface(type);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(binding.getRoot());

        // The adapters are set up before the toggle buttons and the watcher are wired.
        setTextFont();
        setTextColor();
        setBackgroundColor();

        // Opening the background list hides the font and text colour lists; tapping again only
        // hides the background list.
        binding.btnColor.setOnClickListener(v -> {
            if (binding.rcvBackgroundColor != null) {
                if (binding.rcvBackgroundColor.getVisibility() == View.VISIBLE) {
                    binding.rcvBackgroundColor.setVisibility(View.GONE);
                } else {
                    binding.rcvBackgroundColor.setVisibility(View.VISIBLE);
                    binding.rcvTextFont.setVisibility(View.GONE);
                    binding.rcvTextColor.setVisibility(View.GONE);
                }
            }
        });

        binding.btnEdit.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                if (binding.rcvTextFont != null) {
                    if (binding.rcvTextFont.getVisibility() == View.VISIBLE) {
                        binding.rcvTextFont.setVisibility(View.GONE);
                    } else {
                        binding.rcvTextFont.setVisibility(View.VISIBLE);
                        binding.rcvTextColor.setVisibility(View.GONE);
                        binding.rcvBackgroundColor.setVisibility(View.GONE);
                    }
                }
            }
        });

        // If the output file cannot be created, the error is printed and the activity stays open
        // without setting a result.
        binding.fabSendStory.setOnClickListener(view -> {
            try {
                getAndSendTextStatusImage();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        });
        binding.btnTextColor.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                if (binding.rcvTextColor != null) {
                    if (binding.rcvTextColor.getVisibility() == View.VISIBLE) {
                        binding.rcvTextColor.setVisibility(View.GONE);
                    } else {
                        binding.rcvTextColor.setVisibility(View.VISIBLE);
                        binding.rcvTextFont.setVisibility(View.GONE);
                        binding.rcvBackgroundColor.setVisibility(View.GONE);
                    }
                }
            }
        });

        handleKeyBoardEvents();
        close();
    }
}
