/*
 * Holds the settings for a sticker suggestion tooltip. Each "with" method stores one value and
 * returns the same instance, so calls can be chained, and the getters read those values back for
 * whatever code displays the tip. Text comes either as a CharSequence or as a string resource id.
 * Each withText overload clears the other field, so only the most recently set text source holds a
 * value.
 */
package com.tallaren.superapp.ui.tooltip;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;

import com.tallaren.superapp.adapter.BaseEmoGridAdapter;
import com.tallaren.superapp.database.model.StickerItem;

import java.util.ArrayList;

public class StickerSuggestTip {
    private AnimationType mAnimationType;
    private int mColor;
    private View mContentView;
    private Context mContext;
    private Typeface mTypeface;
    private boolean shouldShowShadow;
    private CharSequence text = null;
    private int textResId = 0;

    public AnimationType getAnimationType() {
        return this.mAnimationType;
    }

    public int getColor() {
        return this.mColor;
    }

    public View getContentView() {
        return this.mContentView;
    }

    public Context getContext() {
        return this.mContext;
    }

    public boolean shouldShowShadow() {
        return this.shouldShowShadow;
    }

    public CharSequence getText() {
        return this.text;
    }

    public int getTextResId() {
        return this.textResId;
    }

    /**
     * Returns 0 if withTextColor was never called, since the field keeps its Java default.
     */
    public int getTextColor() {
        return this.mTextColor;
    }

    public Typeface getTypeface() {
        return this.mTypeface;
    }

    public ArrayList<StickerItem> getStikerList() {
        return this.mStikerList;
    }

    public BaseEmoGridAdapter.KeyClickListener getmKeyclickListener() {
        return this.mKeyclickListener;
    }

    private int mTextColor;
    private BaseEmoGridAdapter.KeyClickListener mKeyclickListener;
    private ArrayList<StickerItem> mStikerList;

    public enum AnimationType {
        FROM_MASTER_VIEW,
        FROM_TOP,
        NONE
    }

    /**
     * Sets explicit defaults: no animation, colour 0, and a null view, list and typeface. The
     * context, listener, text colour and shadow flag keep their Java defaults, which are null, 0
     * and false.
     */
    public StickerSuggestTip() {
        this.mColor = 0;
        this.mContentView = null;
        this.mStikerList = null;
        this.mTypeface = null;
        this.mAnimationType = AnimationType.NONE;
    }

    public StickerSuggestTip withAnimationType(AnimationType type) {
        this.mAnimationType = type;
        return this;
    }

    public StickerSuggestTip withColor(int color) {
        this.mColor = color;
        return this;
    }

    public StickerSuggestTip withContentView(View contentView) {
        this.mContentView = contentView;
        return this;
    }

    public StickerSuggestTip withContext(Context context) {
        this.mContext = context;
        return this;
    }

    public StickerSuggestTip withListener(BaseEmoGridAdapter.KeyClickListener listener) {
        mKeyclickListener = listener;
        return this;
    }

    public StickerSuggestTip withShadow() {
        this.shouldShowShadow = true;
        return this;
    }

    /**
     * Stores a shallow copy, so later changes to the caller's list do not affect the tip, though
     * the items themselves are shared. A null argument throws NullPointerException.
     */
    public StickerSuggestTip withStikerList(ArrayList<StickerItem> stikerList) {
        mStikerList = new ArrayList<>(stikerList);
        return this;
    }

    /**
     * Resetting textResId to 0 keeps only one text source set at a time.
     */
    public StickerSuggestTip withText(CharSequence text) {
        this.text = text;
        this.textResId = 0;
        return this;
    }

    public StickerSuggestTip withTextColor(int textColor) {
        mTextColor = textColor;
        return this;
    }

    public StickerSuggestTip withoutShadow() {
        this.shouldShowShadow = false;
        return this;
    }

    /**
     * This mirrors withText(CharSequence): the literal text is nulled so the resource id is the
     * only text source.
     */
    public StickerSuggestTip withText(int textResId) {
        this.textResId = textResId;
        this.text = null;
        return this;
    }

    /**
     * Because withTypeface returns void, this overload calls it separately and then returns this
     * to keep the chain going.
     */
    public StickerSuggestTip withText(int textResId, Typeface typeface) {
        this.textResId = textResId;
        this.text = null;
        this.withTypeface(typeface);
        return this;
    }

    /**
     * Unlike the other setters, this returns void and cannot be chained.
     */
    public void withTypeface(Typeface typeface) {
        mTypeface = typeface;
    }

}
