package com.tallaren.superapp.helper.emoticon;

import android.content.Context;
import android.text.Spanned;
import android.text.style.ImageSpan;

import com.tallaren.superapp.database.model.StickerItem;
import com.tallaren.superapp.helper.TextHelper;

/**
 * The emoticon table (text code, image key) and the built-in sticker set (collection -1):
 * emoticon codes to HTML image tags and back, and the paths of their images in the assets.
 */
public class EmoticonUtils {
    /** Text codes, index for index with EMOTICON_KEYS. */
    private static final String[] EMOTICON_TEXTS = {
            ":)", ":(", ":D", ";)", ":P", ":O", ":*", "<3", ":'(", "B-)", ":|", ":@"};
    private static final String[] EMOTICON_KEYS = {
            "smile", "sad", "laugh", "wink", "tongue", "surprise", "kiss", "heart", "cry", "cool", "neutral", "angry"};
    private static final String STICKER_FOLDER = "stickers/default/";
    private static final int DEFAULT_STICKER_COUNT = 16;
    private static final int QUICK_REPLY_STICKER_COUNT = 4;
    private static StickerItem[] defaultStickers;

    public static String[] getEmoticonTexts() {
        return EMOTICON_TEXTS;
    }

    public static String[] getEmoticonKeys() {
        return EMOTICON_KEYS;
    }

    /** Each emoticon code in the (already escaped) text becomes &lt;img src="{key}"/&gt;. */
    public static String emoTextToTag(String text) {
        if (text == null) return "";
        String result = text;
        for (int i = 0; i < EMOTICON_TEXTS.length; i++) {
            String code = TextHelper.getInstant().escapeXml(EMOTICON_TEXTS[i]);
            result = result.replace(code, "<img src=\"" + EMOTICON_KEYS[i] + "\"/>");
        }
        return result.replace("\n", "<br/>");
    }

    /** The text with each emoticon image turned back into its code. */
    public static String getRawTextFromSpan(Spanned spanned) {
        if (spanned == null) return "";
        StringBuilder sb = new StringBuilder(spanned);
        ImageSpan[] spans = spanned.getSpans(0, spanned.length(), ImageSpan.class);
        for (int i = spans.length - 1; i >= 0; i--) {
            int start = spanned.getSpanStart(spans[i]), end = spanned.getSpanEnd(spans[i]);
            String code = codeOfKey(spans[i].getSource());
            if (code != null && start >= 0 && end >= start) sb.replace(start, end, code);
        }
        return sb.toString();
    }

    private static String codeOfKey(String key) {
        for (int i = 0; i < EMOTICON_KEYS.length; i++) if (EMOTICON_KEYS[i].equals(key)) return EMOTICON_TEXTS[i];
        return null;
    }

    /** The text with its emoticons as images (from the decode cache when it has it). */
    public static Spanned getSpanned(Context context, String content, float textSize) {
        EmoticonManager manager = EmoticonManager.getInstance(context);
        Spanned cached = manager.getSpannedFromEmoticonCache(content);
        if (cached != null) return cached;
        Spanned span = TextHelper.fromHtml(emoTextToTag(TextHelper.getInstant().escapeXml(content)), manager.getImageGetter(), null);
        manager.addSpannedToEmoticonCache(content, span);
        return span;
    }

    /** URI of an emoticon's image in the assets. */
    public static String getAssetPathEmoticon(String emoticonId) {
        return "file:///android_asset/" + EmoticonManager.ASSET_FOLDER + emoticonId + ".png";
    }

    /** The built-in stickers, collection -1, items 1..16, images in assets/stickers/default/. */
    public static synchronized StickerItem[] getGeneralStickerDefault() {
        if (defaultStickers == null) {
            defaultStickers = new StickerItem[DEFAULT_STICKER_COUNT];
            for (int i = 0; i < DEFAULT_STICKER_COUNT; i++) {
                StickerItem item = new StickerItem();
                item.setCollectionId(-1);
                item.setItemId(i + 1);
                item.setImagePath(STICKER_FOLDER + (i + 1) + ".png");
                item.setDownloadImg(true);
                defaultStickers[i] = item;
            }
        }
        return defaultStickers;
    }

    public static String[] getStickerImagePaths() {
        StickerItem[] items = getGeneralStickerDefault();
        String[] paths = new String[items.length];
        for (int i = 0; i < items.length; i++) paths[i] = items[i].getImagePath();
        return paths;
    }

    /** The first built-in stickers, offered as quick replies. */
    public static StickerItem[] getQuickReplyStickerDefault() {
        StickerItem[] quick = new StickerItem[QUICK_REPLY_STICKER_COUNT];
        System.arraycopy(getGeneralStickerDefault(), 0, quick, 0, QUICK_REPLY_STICKER_COUNT);
        return quick;
    }

    public static StickerItem getDefaultStickerByItemId(int itemId) {
        for (StickerItem item : getGeneralStickerDefault()) if (item.getItemId() == itemId) return item;
        return null;
    }
}
