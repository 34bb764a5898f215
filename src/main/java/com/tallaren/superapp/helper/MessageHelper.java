/*
 * Static helpers for the chat screens. They decide whether a tapped file or video message is
 * opened or downloaded, shrink and re-orient photos before sending, build the long-press menu for
 * a message, draw the quoted block of a reply, turn shared intents and vCards into unsent
 * messages, and fetch link previews for text. Every bitmap routine follows one pattern: a
 * bounds-only decode fills BitmapFactory.Options, calculateInSampleSize turns those bounds and a
 * target box into a sampling factor, and a second decode uses that factor. The menu builder asks
 * the private predicates which items apply. Link-preview progress is kept on the message itself
 * through its songId and isPlaying fields.
 */
package com.tallaren.superapp.helper;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.activity.BaseSlidingFragmentActivity;
import com.tallaren.superapp.activity.VideoLordeNixActivity;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.business.SettingBusiness;
import com.tallaren.superapp.database.constant.ReengMessageConstant;
import com.tallaren.superapp.database.model.ItemContextMenu;
import com.tallaren.superapp.database.model.NonContact;
import com.tallaren.superapp.database.model.PhoneNumber;
import com.tallaren.superapp.database.model.ReengMessage;
import com.tallaren.superapp.database.model.ThreadMessage;
import com.tallaren.superapp.database.model.message.ReplyMessage;
import com.tallaren.superapp.database.model.onmedia.FeedContent;
import com.tallaren.superapp.helper.encrypt.EncryptUtil;
import com.tallaren.superapp.listeners.MessageInteractionListener;
import com.tallaren.superapp.ui.EllipsisTextView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tallaren.superapp.util.Log;
import com.tallaren.superapp.v5.widget.leonids.ParticleSystem;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.text.DecimalFormat;
import java.util.ArrayList;

import org.jivesoftware.smack.packet.ReengMessagePacket;

/**
 * Holds no instance state. Every method is static and the only field is the log tag, so any screen
 * can call these helpers without setup.
 */
public class MessageHelper {

    private static final String TAG = "MessageHelper";

    /**
     * Computes the BitmapFactory sampling factor from bounds already placed in options by a decode
     * with inJustDecodeBounds. It starts from the smaller of the rounded height and width ratios.
     * It then raises the factor one step at a time until the sampled pixel count is at most twice
     * the target area. A non-positive target, or an image already inside the box, returns 1.
     * Example: 8000x1000 into 1280x960 gives ratios 1 and 6, so the factor starts at 1. Its
     * 8,000,000 pixels exceed the cap of 2,457,600, so the loop stops at 2, because 8,000,000 / 4
     * = 2,000,000.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options,
                                             int maxWidth, int maxHeight) {
        // Raw height and width of image
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;
        if (maxWidth > 0 && maxHeight > 0 && (height > maxHeight || width > maxWidth)) {
            // Calculate ratios of height and width to requested height and width
            final int heightRatio = Math.round((float) height / (float) maxHeight);
            final int widthRatio = Math.round((float) width / (float) maxWidth);

            // Choose the smallest ratio as inSampleSize value, this will guarantee
            // a final image with both dimensions larger than or equal to the
            // requested height and width.
            inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;

            // This offers some additional logic in case the image has a strange
            // aspect ratio. For example, a panorama may have a much larger
            // width than height. In these cases the total pixels might still
            // end up being too large to fit into memory. So we should be more
            // aggressive with sample down the image (=larger inSampleSize).

            final float totalPixels = width * height;

            // Anything more than 2x the requested pixels we'll sample down further
            final float totalReqPixelsCap = maxWidth * maxHeight * 2;

            // The count is divided by the square of the factor because sampling by n shrinks both
            // sides by n. For example, 4000x3000 into 1280x960 starts at 3, since both ratios
            // round 3.125 to 3. Then 12,000,000 / 9 is already under the cap, so the loop body
            // never runs.
            while (totalPixels / (inSampleSize * inSampleSize) > totalReqPixelsCap) {
                inSampleSize++;
            }
        }
        return inSampleSize;
    }

    /**
     * Routes a tap on a file message. A file this user sent, or any message that already has a
     * local path, is opened straight away. If a sent message has an empty path,
     * openFileFromMessage shows its error toast. A received file in status 5 is downloaded once
     * storage write permission is held; otherwise the permission is requested with request code
     * 17. Any other status is only logged.
     */
    public static void checkDownloadOrOpenFile(ApplicationController application, BaseSlidingFragmentActivity baseSlidingFragmentActivity, ReengMessage message) {
        if (message.getDirection() == ReengMessageConstant.Direction.send || !TextUtils.isEmpty(message.getFilePath())) {
            openFileFromMessage(baseSlidingFragmentActivity, message.getFilePath(), false, message.getFileName());
        } else if (message.getStatus() == 5) {
            if (PermissionHelper.allowedPermission(application, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                application.initFolderFileDocument();
                application.getTransferFileBusiness().startDownloadMessageFile(message);
            } else {
                PermissionHelper.requestPermissionWithGuide(baseSlidingFragmentActivity,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE, 17);
            }
        } else {
            Log.d(TAG, "checkDownloadOrOpenFile: " + message.toString());
        }

    }

    /**
     * In status 6 the tap only writes a log entry. Every other status launches
     * VideoLordeNixActivity, passing only the thread id and the message id under the keys
     * thread_id and id.
     */
    public static void checkDownloadOrOpenVideo(ApplicationController mApp, BaseSlidingFragmentActivity baseSlidingFragmentActivity, ReengMessage message) {
        if (message.getStatus() == 6) {
            Log.d(TAG, "checkDownloadOrOpenVideo: loading ");
        } else {
            Intent intent = new Intent(baseSlidingFragmentActivity, VideoLordeNixActivity.class);
            intent.putExtra("thread_id", message.getThreadId());
            intent.putExtra("id", message.getId());
            baseSlidingFragmentActivity.startActivity(intent);
        }

    }

    private static void openFileFromMessage(BaseSlidingFragmentActivity activity, String mFilePath, boolean isSDFile, String fileName) {
        try {
            if (mFilePath == null || mFilePath.length() < 3) {
                Log.e(TAG, "filePath error" + mFilePath);
                activity.showToast(AppResources.string.e601_error_but_undefined);
                return;
            }
            Intent i = new Intent();
            Uri data = FileHelper.fromFile((ApplicationController) activity.getApplicationContext(), new File(mFilePath));
            if (isSDFile) {
                i.setAction(android.content.Intent.ACTION_VIEW);
                i.setDataAndType(data, "image/*");
            } else {
                i = new Intent(Intent.ACTION_VIEW);
                String mimeType = "text/plain";
                // The extension is taken from fileName, not from mFilePath, so the MIME type
                // follows the display name even when the stored file is named differently.
                String extensionFile = FileHelper.getExtensionFile(fileName);
                if ("doc".equals(extensionFile)) {
                    mimeType = "application/msword";
                } else if ("docx".equals(extensionFile)) {
                    mimeType = "application/vnd.openxmlformats-officedocument.wordprocessingml.document";
                } else if ("xls".equals(extensionFile)) {
                    mimeType = "application/vnd.ms-excel";
                } else if ("xlsx".equals(extensionFile)) {
                    mimeType = "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet";
                } else if ("ppt".equals(extensionFile)) {
                    mimeType = "application/vnd.ms-powerpoint";
                } else if ("pptx".equals(extensionFile)) {
                    mimeType = "application/vnd.openxmlformats-officedocument.presentationml.presentation";
                } else if ("pdf".equals(extensionFile)) {
                    mimeType = "application/pdf";
                }
                i.setDataAndType(data, mimeType);
            }
            // On Android N and later, the read grant flag lets the chosen viewer open the URI it
            // is given. The flag is added only on those versions.
            if (Version.hasN()) {
                i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }
            // NO_HISTORY keeps the viewer out of the back stack once the user leaves it.
            i.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            activity.startActivity(i);
        } catch (Exception e) {
            Log.e(TAG, "Exception", e);
            activity.showToast(AppResources.string.e666_not_support_function);
        }
    }

    /**
     * Prepares an image for sending and returns the file to send. An empty path or a missing file
     * gives null. Files over 300 KB (307,200 bytes) are re-encoded by getPathOfCompressedFile into
     * the .cpthumbs folder, with the thread id as file name and the size cap set by the HD-image
     * setting. If that returns null, or the file is small, the original bytes are copied to the
     * same folder and name instead.
     */
    public static File checkFile(String filePath, String threadId, Context context) {
        if (TextUtils.isEmpty(filePath)) {
            return null;
        } else {
            File fileToSend = new File(filePath);
            if (fileToSend.exists()) {
                if (fileToSend.length() > 300 * 1024) {// files over 300 KB are compressed first
                    String newPath = getPathOfCompressedFile(filePath, "/.cpthumbs", threadId, SettingBusiness.getInstance(context).getPrefEnableHDImage());
                    if (newPath != null) {
                        return new File(newPath);
                    }
                }
            } else {
                return null;
            }
            // Both small files and failed compressions reach this point. The copy target is built
            // the same way as the compressed path: storage folder, "/.cpthumbs", then the thread
            // id.
            String newFolder = Config.Storage.REENG_STORAGE_FOLDER + "/.cpthumbs";
            return FileHelper.copyFile(filePath, newFolder + "/" + threadId);
        }
    }

    /**
     * Finds the first word in a text message that is a usable URL and starts a preview fetch for
     * it. Messages with a fetch in progress (isPlaying) or already marked with songId -1 are
     * skipped. A word must pass both Patterns.WEB_URL and java.net.URL. For example, "example.com"
     * matches the pattern but has no protocol, so URL throws; the error is logged and the scan
     * moves to the next word. When no word qualifies, the message is marked and saved so later
     * calls skip it.
     */
    public static void checkFirstUrlAndGetMetaData(ReengMessage message, ApplicationController application) {
        if (message.getMessageType() == ReengMessageConstant.MessageType.text && !message.isPlaying()
                && message.getSongId() != -1L) {
            String content = message.getContent();
            try {
                // A null content makes split throw. The outer catch logs it, and the message is
                // then marked and saved as having no URL.
                String[] words = content.split("\\s+");
                if (words.length > 0) {
                    for (String word : words) {
                        if (Patterns.WEB_URL.matcher(word).matches()) {
                            try {
                                // throws when the word is not a well-formed url
                                new URL(word).getHost();
                                // Returning here leaves songId unchanged, so only a scan that
                                // finds nothing marks the message.
                                handleGetMetaData(word, message, application);
                                return;
                            } catch (Exception e) {
                                Log.e(TAG, "Exception checkFirstUrlAndGetMetaData", e);
                            }
                        }
                    }
                }
            } catch (Exception e) {
                Log.e(TAG, "Exception", e);
            }
            Log.i(TAG, "content ko chua url");
            // -1 marks a text message without a url to preview
            message.setSongId(-1L);
            application.getMessageBusiness().updateAllFieldsOfMessage(message);
        }
    }

    /**
     * Marks the message as loading and runs LinkPreview.LoadTask on the URL. The callback clears
     * the loading mark whether or not data came back. With metadata, the image, title,
     * description, site and URL are packed into a FeedContent and serialised with the
     * application's Gson. The JSON is stored in the message's file-path field and saved, then the
     * thread is redrawn without adding a message. A null result saves nothing, so songId is
     * untouched and a later checkFirstUrlAndGetMetaData call can try again.
     */
    private static void handleGetMetaData(String url, ReengMessage message, ApplicationController mApp) {
        // isPlaying marks a pending metadata request
        message.setPlaying(true);
        new LinkPreview.LoadTask(new LinkPreview.LoadTask.Listener() {
            @Override
            public void onLoadURLCompleted(LinkPreview.MetaData metaData) {
                message.setPlaying(false);
                if (metaData != null) {
                    try {
                        FeedContent content = new FeedContent();
                        content.setImageUrl(metaData.getImageUrl());
                        content.setItemName(metaData.getTitle());
                        content.setDescription(metaData.getDescription());
                        content.setSite(metaData.getSite());
                        content.setUrl(url);
                        String json = mApp.getGson().toJson(content);
                        message.setFilePath(json);
                        mApp.getMessageBusiness().updateAllFieldsOfMessage(message);
                        mApp.getMessageBusiness().refreshThreadWithoutNewMessage(message.getThreadId());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }).execute(new String[]{url});
    }

    /**
     * Decodes an emoticon from a stream in two passes: first only the bounds, then the pixels with
     * a sampling factor that fits a sizeInDP by sizeInDP box. sizeInDP is passed through unchanged
     * as the pixel bound. The stream is read twice, so it must support reset back to its start; if
     * reset throws, the error is only logged. RGB_565 stores two bytes per pixel and has no alpha
     * channel.
     */
    public static Bitmap decodeEmoticonIcon(InputStream input, int sizeInDP) {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeStream(input, null, options);
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        try {
            input.reset();
        } catch (Exception e) {
            Log.e(TAG, "Exception", e);
        }
        options.inSampleSize = MessageHelper.calculateInSampleSize(options, sizeInDP, sizeInDP);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeStream(input, null, options);
    }

    /**
     * Decodes quoted-printable bytes. Each "=" followed by two hex digits becomes one byte, and
     * every other byte is copied as is. For example, "=C3=A9" yields the two bytes 0xC3 0xA9. An
     * "=" without two following bytes reads past the array; the exception is caught and null is
     * returned. Null input also returns null. Soft line breaks must already be joined by the
     * caller, as getListMessageContactFromIntent does.
     */
    private static byte[] decodeQuotedPrintable(final byte[] bytes) {
        if (bytes == null) {
            return null;
        }
        final ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        for (int i = 0; i < bytes.length; ) {
            final byte b = bytes[i];
            if (b == '=') {
                try {
                    final int u = Character.digit((char) bytes[++i], 16);
                    final int l = Character.digit((char) bytes[++i], 16);
                    // The high digit is shifted four bits and added to the low digit; write keeps
                    // only the low eight bits of the result.
                    buffer.write((char) ((u << 4) + l));
                } catch (Exception e) {
                    Log.e(TAG, "Exception", e);
                    return null;
                }
            } else {
                buffer.write(b);
            }
            // After an escape, i already points at the second hex digit. This single increment
            // therefore moves past either one plain byte or a whole three-byte escape.
            i++;
        }
        return buffer.toByteArray();
    }

    /**
     * File-based form of the two-pass decode: bounds first, then RGB_565 pixels sampled to fit
     * reqWidth by reqHeight. Any exception is logged together with the path, and null is returned.
     * A file the decoder cannot read also gives null from decodeFile itself.
     */
    public static Bitmap decodeSampledBitmapFromFile(String path, int reqWidth, int reqHeight) {
        try {
            final BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            // Calculate inSampleSize
            options.inPreferredConfig = Bitmap.Config.RGB_565;
            options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
            // Decode bitmap with inSampleSize set
            options.inJustDecodeBounds = false;
            return BitmapFactory.decodeFile(path, options);
        } catch (Exception e) {
            Log.e(TAG, "Exception", e);
            Log.e(TAG, "fileName = " + path);
        }
        return null;
    }

    /**
     * Stream-based form of the two-pass decode, with the same sampling and RGB_565 setting as
     * decodeSampledBitmapFromFile but no exception handling. Both passes read inputStream, so it
     * must be positioned at the image start for each pass.
     */
    public static Bitmap decodeSampledBitmapFromInputStream(InputStream inputStream, int reqWidth, int reqHeight) {
        // First decode with inJustDecodeBounds=true to check dimensions
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeStream(inputStream, null, options);
        // Calculate inSampleSize
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
        // Decode bitmap with inSampleSize set
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeStream(inputStream, null, options);
    }

    /**
     * Fills a quoted-reply view, looking up its parts by id inside view. Nothing happens when
     * subjectNumber is empty. With a thumbUrl, the thumbnail is loaded by Glide and the text shows
     * the subject, or the generic image label when the subject is empty. Without a thumbUrl, both
     * image views are hidden and the subject is shown as text. The left line is hidden and the
     * reply icon shown, the reverse of drawReplyViewBubble.
     */
    public static void drawReplyView(ApplicationController application, View view,
                                     String subjectNumber, String subject,
                                     String imageUrl, String thumbUrl, ThreadMessage ThreadMessage) {
        if (TextUtils.isEmpty(subjectNumber)) {
            return;
        }
        EllipsisTextView mTvwReplyContent = view.findViewById(AppResources.id.message_reply_content);
        EllipsisTextView mTvwReplyName = view.findViewById(AppResources.id.message_reply_name);
        View mViewReplyLeftLine = view.findViewById(AppResources.id.message_reply_left_line);
        ImageView mImvReplyIcon = view.findViewById(AppResources.id.message_reply_ic_reply);
        ImageView ivThumb = view.findViewById(AppResources.id.ivThumbReply);

        ImageView ivThumbMessage = view.findViewById(AppResources.id.ivMsgImage);

        mViewReplyLeftLine.setVisibility(View.GONE);
        mImvReplyIcon.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(thumbUrl)) {
            if (TextUtils.isEmpty(subject)) {
                mTvwReplyContent.setText(application.getResources().getString(AppResources.string.image_message));
            } else {
                // This branch runs only with a non-empty subject, so the text id here is always
                // the subject's hash code.
                int textId = TextUtils.isEmpty(subject) ? mTvwReplyContent.getTextId() : subject.hashCode();
                mTvwReplyContent.setEmoticon(application, subject, textId, subject);
            }
            ivThumbMessage.setVisibility(View.VISIBLE);
            ivThumb.setVisibility(View.VISIBLE);
            String uriThumb = thumbUrl;
            if (!TextUtils.isEmpty(thumbUrl)) {
                if (new File("file://" + thumbUrl).exists()) {
                    uriThumb = "file://" + thumbUrl;
                }
            }
            Glide.with(application).load(Uri.fromFile(new File(uriThumb)))
                    .apply(new RequestOptions().placeholder(AppResources.drawable.ic_images_default)
                            .error(AppResources.drawable.ic_images_default)
                            .fitCenter())
                    .into(ivThumb);
        } else {
            ivThumbMessage.setVisibility(View.GONE);
            ivThumb.setVisibility(View.GONE);
            int textId = TextUtils.isEmpty(subject) ? mTvwReplyContent.getTextId() : subject.hashCode();
            mTvwReplyContent.setEmoticon(application, subject, textId, subject);
        }

        // Chooses the name shown for the quoted sender. The current account's own number shows its
        // user name; otherwise the contact name is used. With no contact, a thread of type 0 asks
        // the message business for a friend name. Other threads use a non-contact nickname when
        // one exists and otherwise keep the raw number.
        if (subjectNumber.equals(application.getReengAccountBusiness().getJidNumber())) {
            subjectNumber = application.getReengAccountBusiness().getUserName();
        } else {
            PhoneNumber phoneNumber1 = application.getContactBusiness().getPhoneNumberFromNumber(subjectNumber);
            if (phoneNumber1 != null) {
                subjectNumber = phoneNumber1.getName();
            } else {
                if (ThreadMessage.getThreadType() == 0) {
                    subjectNumber = application.getMessageBusiness().getFriendName(subjectNumber);
                } else {
                    NonContact nonContact = application.getContactBusiness().getExistNonContact(subjectNumber);
                    if (nonContact != null && !TextUtils.isEmpty(nonContact.getNickName())) {
                        subjectNumber = nonContact.getNickName();
                    }
                }
            }
        }
        mTvwReplyName.setText(subjectNumber);
    }

    /**
     * Binds the quoted part of a message bubble and returns early when the thread, the reply or
     * its member number is missing. The quote's text sizes come from getTextSizeChat levels 3 and
     * 4. Image replies show a caption and a picture; other replies show only the text. The sender
     * name is resolved as in drawReplyView, except that the raw number is set explicitly as the
     * last fallback.
     */
    public static void drawReplyViewBubble(ApplicationController application, View view,
                                           ReplyMessage replyMessage,
                                           ThreadMessage ThreadMessage, boolean isOnMsgMe, MessageInteractionListener listener) {
        if (ThreadMessage == null || replyMessage == null || TextUtils.isEmpty(replyMessage.getMember())) {
            return;
        }
        String subjectNumber = replyMessage.getMember();
        EllipsisTextView mTvwReplyContent = view.findViewById(AppResources.id.message_reply_content);
        EllipsisTextView mTvwReplyName = view.findViewById(AppResources.id.message_reply_name);
        View mViewReplyLeftLine = view.findViewById(AppResources.id.message_reply_left_line);
        ImageView mImvReplyIcon = view.findViewById(AppResources.id.message_reply_ic_reply);
        ImageView ivThumb = view.findViewById(AppResources.id.ivThumbReply);

        final ImageView ivThumbMessage = view.findViewById(AppResources.id.ivMsgImage);
        ivThumbMessage.setVisibility(View.GONE);

        ivThumb.setVisibility(View.GONE);
        mTvwReplyContent.setTextSize(TypedValue.COMPLEX_UNIT_PX, MessageHelper.getTextSizeChat(application, 3));
        mTvwReplyName.setTextSize(TypedValue.COMPLEX_UNIT_PX, MessageHelper.getTextSizeChat(application, 4));
        mViewReplyLeftLine.setVisibility(View.VISIBLE);
        mImvReplyIcon.setVisibility(View.GONE);
        // The tap handler treats exactly one max line as collapsed. Any other maxLines value
        // counts as expanded, so the first tap on such a view collapses it to one ellipsised line.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.i(TAG, "onClick reply: line " + mTvwReplyContent.getMaxLines());
                if (mTvwReplyContent.getMaxLines() == 1) {
                    mTvwReplyContent.setMaxLines(Integer.MAX_VALUE);
                    mTvwReplyContent.setEllipsize(null);
                } else {
                    mTvwReplyContent.setMaxLines(1);
                    mTvwReplyContent.setEllipsize(TextUtils.TruncateAt.END);
                }
            }
        });

        String mCurrentNumber = application.getReengAccountBusiness().getJidNumber();
        if (replyMessage.getMember().equals(mCurrentNumber)) {
            subjectNumber = application.getReengAccountBusiness().getUserName();
        } else {
            PhoneNumber phoneNumberFromNumber = application.getContactBusiness().getPhoneNumberFromNumber(replyMessage.getMember());
            if (phoneNumberFromNumber != null) {
                subjectNumber = phoneNumberFromNumber.getName();
            } else {
                if (ThreadMessage.getThreadType() == 0) {
                    subjectNumber = application.getMessageBusiness().getFriendName(replyMessage.getMember());
                } else {
                    NonContact nonContact = application.getContactBusiness().getExistNonContact(replyMessage.getMember());
                    if (nonContact != null && !TextUtils.isEmpty(nonContact.getNickName())) {
                        subjectNumber = nonContact.getNickName();
                    } else {
                        subjectNumber = replyMessage.getMember();
                    }
                }
            }
        }
        mTvwReplyName.setText(subjectNumber);

        LinearLayout llReplyImage = view.findViewById(AppResources.id.llReplyImage);
        LinearLayout llReplyText = view.findViewById(AppResources.id.llReplyText);
        // For image replies, the caption's limits come from the reply's isExpandedContent flag,
        // not from the view, so the state survives rebinding. Tapping the caption flips the flag
        // and refreshes the thread, and the next bind applies the new limits. Expanded allows 1000
        // px and 100 lines; collapsed allows the reply image height and 5 lines.
        if (replyMessage.getSubType() == ReengMessagePacket.SubType.image) {
            llReplyImage.setVisibility(View.VISIBLE);
            llReplyText.setVisibility(View.GONE);

            EllipsisTextView tvReplyCaption = view.findViewById(AppResources.id.tvReplyCaption);
            RoundedImageView ivReplyImage = view.findViewById(AppResources.id.ivReplyImage);

            // width and height are pixel sizes read from dimension resources. They serve as
            // Glide's override size and, for height, as the collapsed caption's maximum height.
            final int width = application.getResources().getDimensionPixelOffset(AppResources.dimen.width_reply_image);
            final int height = application.getResources().getDimensionPixelOffset(AppResources.dimen.height_reply_image);

            if (TextUtils.isEmpty(replyMessage.getBody())) {
                tvReplyCaption.setVisibility(View.GONE);
            } else {
                tvReplyCaption.setVisibility(View.VISIBLE);
                if (replyMessage.isExpandedContent()) {
                    tvReplyCaption.setMaxHeight(1000);
                    tvReplyCaption.setMaxLines(100);
                } else {
                    tvReplyCaption.setMaxHeight(height);
                    tvReplyCaption.setMaxLines(5);
                }
                tvReplyCaption.setEmoticon(application,
                        replyMessage.getBody(), replyMessage.getBody().hashCode(), replyMessage.getBody());
                tvReplyCaption.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (replyMessage.isExpandedContent()) {
                            replyMessage.setExpandedContent(false);
                        } else {
                            replyMessage.setExpandedContent(true);
                        }
                        application.getMessageBusiness().refreshThreadWithoutNewMessage(ThreadMessage.getId());
                    }
                });
            }
            ivReplyImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onClickImageReply(replyMessage);
                    }
                }
            });
            // The picture source is tried in this order. First, when isOnMsgMe is set and the
            // reply carries a file path, that local file is used. Next comes a file named after
            // the message id in the storage folder's "Kakoak Images" directory, whose path is
            // written back into the reply when found. Then, for story replies, the image link is
            // loaded as is. Otherwise the image link is appended to the image domain. A reply
            // without a message id falls back to the text layout.
            if (isOnMsgMe && !TextUtils.isEmpty(replyMessage.getFilePath())) {
                Log.i(TAG, "mình đi reply ảnh người khác");
                //nếu đang ở màn hình chính đi reply của người khác
                loadThumbReplyImage(application, replyMessage, width, height, ivReplyImage);
            } else {
                // nếu đang ở màn hình người khác, reply của mình hoặc reply của người khác
                StringBuilder localFilePath = new StringBuilder(Config.Storage.REENG_STORAGE_FOLDER).
                        append("/Kakoak Images");
                if (!TextUtils.isEmpty(replyMessage.getMsgId())) {
                    localFilePath.append("/");
                    // getNameFileImage adds ".jpg" unless the id already ends in an image
                    // extension, so "abc123" becomes "abc123.jpg".
                    localFilePath.append(getNameFileImage(replyMessage.getMsgId()));
                    String fullFilePath = localFilePath.toString();

                    if (new File(fullFilePath).exists()) {
                        Log.i(TAG, "tồn tại file filepath: " + fullFilePath);
                        replyMessage.setFilePath(fullFilePath);
                        loadThumbReplyImage(application, replyMessage, width, height, ivReplyImage);
                    } else {
                        // For story replies the image link is loaded exactly as stored. For all
                        // other replies the image domain is put in front of the link.
                        if (replyMessage.getStoryId() != null) {
                            Glide.with(application).load(replyMessage.getImgLink())
                                    .apply(new RequestOptions().placeholder(AppResources.drawable.ic_images_default)
                                            .error(AppResources.drawable.ic_images_default)
                                            .override(width, height)
                                            .fitCenter())
                                    .into(ivReplyImage);
                        } else {
                            Log.i(TAG, "ko tìm được file, load online");
                            String url = UrlConfigHelper.getInstance(application).getDomainImage() + replyMessage.getImgLink();
                            Glide.with(application).load(url)
                                    .apply(new RequestOptions().placeholder(AppResources.drawable.ic_images_default)
                                            .error(AppResources.drawable.ic_images_default)
                                            .override(width, height)
                                            .fitCenter())
                                    .into(ivReplyImage);
                        }
                    }
                } else {
                    Log.i(TAG, "wtf ko có msgid");
                    llReplyText.setVisibility(View.VISIBLE);
                    llReplyImage.setVisibility(View.GONE);
                }
            }
        } else {
            llReplyText.setVisibility(View.VISIBLE);
            llReplyImage.setVisibility(View.GONE);
            mTvwReplyContent.setEmoticon(application, replyMessage.getBody(),
                    replyMessage.getBody().hashCode(), replyMessage.getBody());
        }
    }

    /**
     * Returns the lower-cased text after the last dot, collecting characters from the end until a
     * dot is met. "Report.PDF" gives "pdf" and "archive.tar.gz" gives "gz". A name with no dot
     * gives the whole name lower-cased, so "README" gives "readme". A trailing dot gives "". A
     * null name throws inside the try; the error is logged and "" is returned.
     */
    public static String getFileType(String fileName) {
        String result = "";
        try {
            int length = fileName.length();
            while (length-- > 0 && (fileName.charAt(length) != '.')) {
                result = fileName.charAt(length) + result;
            }
        } catch (Exception e) {
            Log.e(TAG, "getFileType", e);
        }
        return result.toLowerCase();
    }

    /**
     * Builds the long-press menu for one message in a fixed order: translate, delivery details,
     * delete, copy, forward, send as SMS, recall, pin, reply, save to note and report. Delete is
     * added unconditionally, so the list is never empty. Each item pairs a label, an icon (or -1
     * when hasIcon is false), the message and an integer action code. isGroupBlocked removes
     * translate, details, SMS, recall, pin and reply, but not delete, copy, forward, note or
     * report. ThreadMessage must be non-null because its thread type is read first.
     */
    public static ArrayList<ItemContextMenu> getListItemContextMenu(ApplicationController application,
                                                                    ReengMessage message, ThreadMessage ThreadMessage,
                                                                    String currentLanguage, boolean isGroupBlocked,
                                                                    boolean hasIcon) {
        ArrayList<ItemContextMenu> list = new ArrayList<>();
        int threadType = ThreadMessage.getThreadType();
        Resources res = application.getResources();
        ReengMessageConstant.Direction direction = message.getDirection();
        // menu translate
        ItemContextMenu translate = new ItemContextMenu(res.getString(AppResources.string.menu_translate),
                hasIcon ? AppResources.drawable.ic_translate_menu : -1, message, 148);
        // Translate appears only for received text messages that are not large emoji, in thread
        // types 0 and 1, when the account allows translation. It also needs either no stored
        // translation or a stored target language different from currentLanguage. For example, a
        // message already translated to "en" offers the item again when currentLanguage is "fr",
        // but not when it is "en".
        if (!isGroupBlocked && application.getReengAccountBusiness().isTranslatable() &&
                message.getMessageType() == ReengMessageConstant.MessageType.text &&      // chỉ với tin text
                message.getDirection() == ReengMessageConstant.Direction.received &&
                (threadType == 0 ||
                        threadType == 1) &&
                (TextUtils.isEmpty(message.getTextTranslated()) ||                        // message none textTranslated
                        (!TextUtils.isEmpty(message.getLanguageTarget()) &&              // hoặc khác language hiện tại
                                !currentLanguage.equals(message.getLanguageTarget()))) &&
                !message.isLargeEmo()) {
            list.add(translate);
        }
        // chi tiết tin nhắn
        if (!isGroupBlocked && direction == ReengMessageConstant.Direction.send &&
                (threadType == 1 ||
                        threadType == 4) &&
                (message.getStatus() == 3 ||
                        message.getStatus() == 1 ||
                        message.getStatus() == 8) &&
                (message.getMessageType() != ReengMessageConstant.MessageType.restore)) {
            ItemContextMenu detailMessage = new ItemContextMenu(res.getString(AppResources.string.view_detail_deliver),
                    hasIcon ? AppResources.drawable.ic_menu_seen_v6 : -1, message, 117);
            list.add(detailMessage);
        }
        // menu delete
        ItemContextMenu menuDelete = new ItemContextMenu(res.getString(AppResources.string.delete),
                hasIcon ? AppResources.drawable.ic_menu_delete_v6 : -1, message, 115);
        list.add(menuDelete);
        //copy
        if (message.getMessageType() == ReengMessageConstant.MessageType.text ||
                message.getMessageType() == ReengMessageConstant.MessageType.deep_link) {
            ItemContextMenu menuCopy = new ItemContextMenu(res.getString(AppResources.string.copy),
                    hasIcon ? AppResources.drawable.ic_menu_copy_v6 : -1, message, 114);
            // Copy is offered for text and deep-link messages in every thread type except 1.
            if (threadType != 1)
                list.add(menuCopy);
        }
        // menu forward
        if (isMessageForward(message, ThreadMessage, threadType)) {
            ItemContextMenu menuForward = new ItemContextMenu(res.getString(AppResources.string.forward),
                    hasIcon ? AppResources.drawable.ic_menu_forward_v6 : -1, message, 140);
            list.add(menuForward);
        } else if (isMessageBlockForward(message, ThreadMessage, threadType)) {
            ItemContextMenu menuForward = new ItemContextMenu(res.getString(AppResources.string.forward),
                    hasIcon ? AppResources.drawable.ic_menu_forward_v6 : -1, message, 140);
            list.add(menuForward);
        }

        // sms out
        if (!isGroupBlocked && direction == ReengMessageConstant.Direction.send &&
                isMessageToSms(message, ThreadMessage, threadType)) {
            ItemContextMenu menuSmsOut = new ItemContextMenu(res.getString(AppResources.string.kakoak_2_sms),
                    hasIcon ? AppResources.drawable.ic_menu_sms_out_v6 : -1, message, 1021);
            list.add(menuSmsOut);
        }
        //recall. tao tin restore khong recall dc
        if (!isGroupBlocked && isMessageRestoreAble(message, threadType)) {
            ItemContextMenu menuRecall = new ItemContextMenu(res.getString(AppResources.string.restore_msg),
                    hasIcon ? AppResources.drawable.ic_menu_recall_v6 : -1, message, 170);
            list.add(menuRecall);
        }

        // ghim bài viết
        if (!isGroupBlocked && isPinableMessage(message, ThreadMessage, threadType)) {
            ItemContextMenu itemPin = new ItemContextMenu(res.getString(AppResources.string.pin_msg),
                    hasIcon ? AppResources.drawable.ic_menu_pin_v6 : -1, message, 243);
            list.add(itemPin);
        }
        // Reply
        if (!isGroupBlocked && (message.getMessageType() == ReengMessageConstant.MessageType.text
                || message.getMessageType() == ReengMessageConstant.MessageType.image)
                && (threadType == 1 ||
                threadType == 0)) {
            ItemContextMenu itemReply = new ItemContextMenu(res.getString(AppResources.string.reply),
                    hasIcon ? AppResources.drawable.ic_menu_reply_v6 : -1, message, 147);
            list.add(itemReply);
        }
        // Save to note
        if (message.getMessageType() == ReengMessageConstant.MessageType.text &&
                threadType != 3 &&
                threadType != 4) {
            ItemContextMenu itemNote = new ItemContextMenu(res.getString(AppResources.string.note),
                    hasIcon ? AppResources.drawable.ic_menu_save_message_v6 : -1, message, 616);
            list.add(itemNote);
        }
        // Report is shown only in threads whose dhVtt value is 1 and where the user is admin, and
        // only for image or text messages.
        if (ThreadMessage.getDhVtt() == 1
                && ThreadMessage.isAdmin()) {
           if(message.getMessageType() == ReengMessageConstant.MessageType.image
                   || message.getMessageType() == ReengMessageConstant.MessageType.text) {
               ItemContextMenu itemReport = new ItemContextMenu(res.getString(AppResources.string.report_video),
                       hasIcon ? AppResources.drawable.ic_report_dhvtt : -1, message, 643);
               list.add(itemReport);
           }
        }
        return list;
    }

    /**
     * Returns the three report reasons in fixed order (spam, bad words, cheating) with codes 210,
     * 211 and 212 and no icons.
     */
    public static ArrayList<ItemContextMenu> getListItemReport(Context context, ReengMessage message) {
        ArrayList<ItemContextMenu> items = new ArrayList<>();
        Resources res = context.getResources();
        ItemContextMenu report_spam = new ItemContextMenu(
                res.getString(AppResources.string.report_spam), -1, message, 210);
        ItemContextMenu report_badword = new ItemContextMenu(
                res.getString(AppResources.string.report_badword), -1, message, 211);
        ItemContextMenu report_cheat = new ItemContextMenu(
                res.getString(AppResources.string.report_cheat), -1, message, 212);
        items.add(report_spam);
        items.add(report_badword);
        items.add(report_cheat);
        return items;
    }

    /**
     * Forward rule for thread type 1 with a non-null thread. Files need a local path. Files,
     * images, voice mail and videos are refused while in status 6 or 2. Text, contacts, voice
     * stickers and locations always pass. Every other type, restore included, returns false.
     */
    private static boolean isMessageBlockForward(ReengMessage message, ThreadMessage ThreadMessage, int threadType) {
        if (threadType == 1 && ThreadMessage != null) {
            ReengMessageConstant.MessageType messageType = message.getMessageType();
            if (messageType == ReengMessageConstant.MessageType.file) {
                String filePath = message.getFilePath();
                if (TextUtils.isEmpty(filePath) || message.getStatus() == 6 || message.getStatus() == 2) {
                    return false;
                } else {
                    return true;
                }
            } else if (messageType == ReengMessageConstant.MessageType.image || messageType == ReengMessageConstant.MessageType.voicemail) {
                if (message.getStatus() == 6 || message.getStatus() == 2) {
                    return false;
                } else {
                    return true;
                }
            } else if (messageType == ReengMessageConstant.MessageType.watch_video || messageType == ReengMessageConstant.MessageType.shareVideo) {
                if (message.getStatus() == 6 || message.getStatus() == 2) {
                    return false;
                } else {
                    return true;
                }
            } else if (messageType == ReengMessageConstant.MessageType.text ||
                    messageType == ReengMessageConstant.MessageType.shareContact ||
                    messageType == ReengMessageConstant.MessageType.voiceSticker ||
                    messageType == ReengMessageConstant.MessageType.shareLocation) {
                return true;
            }
        }
        return false;
    }

    /**
     * True only for text and image messages.
     */
    private static boolean isMessageCanShare(ReengMessage message) {
        return message.getMessageType() == ReengMessageConstant.MessageType.text ||
                message.getMessageType() == ReengMessageConstant.MessageType.image;
    }

    /**
     * Forward rule for all thread types except 1 and 3. Restore messages and encrypted type-0
     * threads are refused, then the same per-type rules as isMessageBlockForward apply.
     * ThreadMessage is read only for type 0 threads.
     */
    private static boolean isMessageForward(ReengMessage message, ThreadMessage ThreadMessage, int threadType) {
        if (threadType == 3
                || threadType == 1
        ) {
            return false;
        }
        ReengMessageConstant.MessageType messageType = message.getMessageType();
        if (messageType == ReengMessageConstant.MessageType.restore) {
            return false;
        }
        // 1-1 am thread thi khong show
        if (threadType == 0 && ThreadMessage.isEncryptThread()) {
            return false;
        }
        if (messageType == ReengMessageConstant.MessageType.file) {
            String filePath = message.getFilePath();
            if (TextUtils.isEmpty(filePath) || message.getStatus() == 6 || message.getStatus() == 2) {
                return false;
            } else {
                return true;
            }
        } else if (messageType == ReengMessageConstant.MessageType.image || messageType == ReengMessageConstant.MessageType.voicemail) {
            if (message.getStatus() == 6 || message.getStatus() == 2) {
                return false;
            } else {
                return true;
            }
        } else if (messageType == ReengMessageConstant.MessageType.watch_video || messageType == ReengMessageConstant.MessageType.shareVideo) {
            if (message.getStatus() == 6 || message.getStatus() == 2) {
                return false;
            } else {
                return true;
            }
        } else if (messageType == ReengMessageConstant.MessageType.text ||
                messageType == ReengMessageConstant.MessageType.shareContact ||
                messageType == ReengMessageConstant.MessageType.voiceSticker ||
                messageType == ReengMessageConstant.MessageType.shareLocation) {
            return true;
        }
        return false;
    }

    /**
     * Recall is allowed only for messages this user sent, outside thread types 2, 3 and 4 and
     * outside chat mode 2. The message must be text, contact, voice sticker, location, image,
     * shared video, voice mail or file, with status 1, 3, 8 or 2. Restore messages are refused
     * before anything else is checked.
     */
    private static boolean isMessageRestoreAble(ReengMessage message, int threadType) {
        if (message.getMessageType() == ReengMessageConstant.MessageType.restore) {
            return false;
        }
        if (threadType == 3
                || threadType == 2
                || threadType == 4) {
            return false;
        }
        if (message.getChatMode() == 2) {
            return false;
        }
        ReengMessageConstant.MessageType messageType = message.getMessageType();
        if (message.getDirection() == ReengMessageConstant.Direction.send) {
            if ((messageType == ReengMessageConstant.MessageType.text ||
                    messageType == ReengMessageConstant.MessageType.shareContact ||
                    messageType == ReengMessageConstant.MessageType.voiceSticker ||
                    messageType == ReengMessageConstant.MessageType.shareLocation ||
                    // typevideo + voiceMail
                    messageType == ReengMessageConstant.MessageType.image
                    || messageType == ReengMessageConstant.MessageType.shareVideo
                    || messageType == ReengMessageConstant.MessageType.voicemail
                    || messageType == ReengMessageConstant.MessageType.file)
                    && (message.getStatus() == 1
                    || message.getStatus() == 3
                    || message.getStatus() == 8
                    || message.getStatus() == 2)) {
                return true;
            }
        }
        return false;
    }

    /**
     * SMS is possible only in type 0 threads that are not with a stranger and outside chat mode 2.
     * It applies to text or voice-sticker messages with status 3, 1, 6 or 2. Restore messages
     * never qualify.
     */
    private static boolean isMessageToSms(ReengMessage message, ThreadMessage ThreadMessage, int threadType) {
        if (message.getMessageType() == ReengMessageConstant.MessageType.restore) {
            return false;
        }
        if (ThreadMessage.isStranger()) {
            return false;
        }
        if (threadType == 0) {
            if (message.getChatMode() == 2) {
                return false;
            }
            if (message.getMessageType() == ReengMessageConstant.MessageType.text ||
                    message.getMessageType() == ReengMessageConstant.MessageType.voiceSticker) {
                if (message.getStatus() == 3 ||
                        message.getStatus() == 1 ||
                        message.getStatus() == 6 ||
                        message.getStatus() == 2) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Pinning depends only on message type and thread type: text messages in type 1 threads.
     */
    private static boolean isPinableMessage(ReengMessage message, ThreadMessage ThreadMessage, int threadType) {
        if (message.getMessageType() == ReengMessageConstant.MessageType.text &&
                threadType == 1) {
            return true;
        }
        return false;
    }

    /**
     * Loads a reply's picture into ivReplyImage at the given size. Story replies load the image
     * link directly. Otherwise the local file path is loaded through a SimpleTarget, which sets
     * the drawable by hand when it is ready. If that load fails, a second Glide request loads the
     * image domain plus the image link straight into the view, with the same placeholder, error
     * image and size.
     */
    private static void loadThumbReplyImage(ApplicationController application,
                                            ReplyMessage replyMessage,
                                            int width, int height, ImageView ivReplyImage) {
        Log.i(TAG, "loadThumbReplyImage: " + replyMessage.toString());
        if (replyMessage.getStoryId() != null) {
            Glide.with(application).load(replyMessage.getImgLink())
                    .apply(new RequestOptions().placeholder(AppResources.drawable.ic_images_default)
                            .error(AppResources.drawable.ic_images_default)
                            .override(width, height)
                            .fitCenter())
                    .into(ivReplyImage);
        } else {
            String uri = "file://" + replyMessage.getFilePath();
            if (new File(replyMessage.getFilePath()).exists()) {
                uri = replyMessage.getFilePath();
            } else if (new File("file://" + replyMessage.getFilePath()).exists()) {
                uri = "file://" + replyMessage.getFilePath();
            }
            Glide.with(application).load(Uri.fromFile(new File(uri)))
                    .apply(new RequestOptions().placeholder(AppResources.drawable.ic_images_default)
                            .error(AppResources.drawable.ic_images_default)
                            .override(width, height)
                            .fitCenter())
                    .into(new SimpleTarget<Drawable>() {
                        @Override
                        public void onResourceReady(
                                Drawable resource,
                                Transition<? super Drawable> transition) {
                            ivReplyImage.setImageDrawable(resource);
                        }

                        @Override
                        public void onLoadFailed(Drawable errorDrawable) {
                            super.onLoadFailed(errorDrawable);
                            // ảnh đã bị xoá cần load theo url
                            Log.i(TAG, "loadThumbReplyImage ảnh đã bị xóa, load online");
                            String url = UrlConfigHelper.getInstance(application).getDomainImage() + replyMessage.getImgLink();
                            Glide.with(application).load(url)
                                    .apply(new RequestOptions().placeholder(AppResources.drawable.ic_images_default)
                                            .error(AppResources.drawable.ic_images_default)
                                            .override(width, height)
                                            .fitCenter())
                                    .into(ivReplyImage);
                        }
                    });
        }

    }

    /**
     * Reads only the bounds and EXIF orientation of an image. It stores height divided by width,
     * rounded to two decimals, in the message's video-content-URI field. DecimalFormat uses the
     * locale's decimal separator and the comma is replaced, so 1.3333 is always written "1.33";
     * 0.5 becomes "0.5" and 1.0 becomes "1". If EXIF cannot be read, the IOException branch stores
     * "1".
     */
    public static void setRatioForMessageImage(ReengMessage message, String filePath) {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        int actualHeight = options.outHeight;
        int actualWidth = options.outWidth;
        try {
            ExifInterface exif = new ExifInterface(filePath);
            int rotation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, 0);
            Log.d("EXIF", "Exif: " + rotation);
            if (rotation == 6) { // xoay 90
                Log.d("EXIF", "Exif: " + rotation);
            } else if (rotation == 3) { // xoay -180
                Log.d("EXIF", "Exif: " + rotation);
                int temp = actualHeight;
                actualHeight = actualWidth;
                actualWidth = temp;
            } else if (rotation == 8) { // xoay -90
                Log.d("EXIF", "Exif: " + rotation);
            } else {
                int temp = actualHeight;
                actualHeight = actualWidth;
                actualWidth = temp;
            }
            float ratio = (float) actualHeight / actualWidth;
            DecimalFormat df = new DecimalFormat("#.##");
            String ratioString = df.format(ratio).replace(",", ".");
            Log.d(TAG, " resize actualHeight = " + actualWidth + " , actualWidth = " + actualHeight + " ratio: " + ratioString);
            message.setVideoContentUri(ratioString);
        } catch (IOException e) {
            Log.e(TAG, "IOException", e);
            message.setVideoContentUri(String.valueOf(1));
        }
    }

    //    hàm tạo hiệu ứng
    public static void showAnimReation(BaseSlidingFragmentActivity mActivity, View view, int drawableRes) {
        // Plays a one-shot particle burst from view, using drawableRes scaled to a square the size
        // of the margin_more_content_15 dimension. The resource must be a bitmap drawable, because
        // it is cast to BitmapDrawable. The ParticleSystem allows up to 20 particles that live 500
        // ms each, at speeds from 0.1 to 0.25, and oneShot emits 20 of them at once.
        int size_anim = mActivity.getResources().getDimensionPixelOffset(AppResources.dimen.margin_more_content_15);
        BitmapDrawable bd = (BitmapDrawable) mActivity.getResources().getDrawable(drawableRes);
        Bitmap btm = bd.getBitmap();
        Bitmap newBitmap = Bitmap.createScaledBitmap(btm, size_anim, size_anim, true);
        final Drawable drawableAnim = new BitmapDrawable(mActivity.getResources(),
                newBitmap);
        new ParticleSystem(mActivity, 20, drawableAnim, 500)
                .setSpeedRange(0.1f, 0.25f)
                .oneShot(view, 20);
    }

    /**
     * Keeps only jpg, png, gif and jpeg endings, in any letter case, as they are. Anything else
     * gets ".jpg" appended, so "clip.webp" becomes "clip.webp.jpg".
     */
    public static String getNameFileImage(String msgId) {
        // cho dúng duôi
        if (isImage(msgId)) {
            return msgId;
        }
        return msgId + ".jpg";
    }

    /**
     * True when getFileType returns jpg, png, gif or jpeg. A name without a dot counts only if the
     * whole name, lower-cased, equals one of these.
     */
    public static boolean isImage(String filename) {
        String extension = getFileType(filename);
        if (TextUtils.isEmpty(extension)) {
            return false;
        }
        if ("jpg".equals(extension) || "png".equals(extension) ||
                "gif".equals(extension) || "jpeg".equals(extension))
            return true;
        return false;
    }

    /**
     * Re-encodes an image as a JPEG at quality 75, with one side capped at 1280 px (2048 px when
     * isEnableHD) and the pixels turned upright according to EXIF. Returns the written path, or
     * null on failure. Worked example, non-HD, 4000x3000 with no rotation: the image is landscape,
     * so the width is cut to 1280 and the height to 1280 / 1.333 = 960. The sampling factor is
     * then 3, and whatever size the decoder returns is scaled onto a 1280x960 bitmap.
     */
    public static String getPathOfCompressedFile(String pathOfExistedFile, String
            folderName, String fileName, boolean isEnableHD) {
        if (TextUtils.isEmpty(pathOfExistedFile)) {
            return null;
        }
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(pathOfExistedFile, options);
        int actualHeight = options.outHeight;
        int actualWidth = options.outWidth;
        Log.d(TAG, "actualHeight = " + actualHeight + " , actualWidth = " + actualWidth);

        float maxHeight;
        if (isEnableHD) {
            maxHeight = 2048.0f;
        } else {
            maxHeight = 1280.0f;
        }
        float maxWidth = maxHeight;
        boolean isLanscape = false;
        int rotation = 0;
        try {
            ExifInterface exif = new ExifInterface(pathOfExistedFile);
            rotation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, 0);
            // EXIF orientations 6 and 8 store the pixels a quarter turn off, so those images count
            // as landscape, along with any image wider than tall. If EXIF cannot be read, rotation
            // stays 0 and the image is landscape only when wider than tall.
            if (rotation == 6 || rotation == 8 || actualWidth > actualHeight) { // xoay 90 hoặc ảnh nằm ngang
                isLanscape = true;
                Log.d("EXIF", "Exif: " + rotation);
            } else {
                isLanscape = false;
            }
        } catch (IOException e) {
            Log.e(TAG, "IOException", e);
        }

        // The ratio is computed before the size check. Float division by zero gives NaN or
        // infinity, not an exception, and the check that follows returns null for such bounds.
        float imgRatio = actualWidth / (float) actualHeight;

        if (actualWidth <= 0 || actualHeight <= 0) {
            return null;
        }
        // Only one side is capped: landscape images limit the width, others the height, and the
        // other side follows the original ratio. A portrait 3000x4000 gets height 1280 and width
        // 960. An image already under the cap keeps its size.
        if (isLanscape) {
            if (actualWidth >= maxWidth) {
                actualWidth = (int) maxWidth;
                actualHeight = (int) (actualWidth / imgRatio);
            }
        } else {
            if (actualHeight >= maxHeight) {
                actualHeight = (int) maxHeight;
                actualWidth = (int) (actualHeight * imgRatio);
            }
        }
        Log.d(TAG, " resize actualHeight = " + actualHeight + " , actualWidth = " + actualWidth + " isLandscape: " + isLanscape);
        // options still holds the original bounds from the first decode, so the factor compares
        // the source size with the target just computed.
        options.inSampleSize = calculateInSampleSize(options, actualWidth, actualHeight);
        options.inJustDecodeBounds = false;
        options.inDither = false;
        options.inPurgeable = true;
        options.inInputShareable = true;
        options.inTempStorage = new byte[16 * 1024];

        Bitmap bmp = null;
        try {
            bmp = BitmapFactory.decodeFile(pathOfExistedFile, options);
        } catch (OutOfMemoryError exception) {
            Log.e(TAG, "OutOfMemoryError", exception);
            return null;
        }
        Bitmap scaledBitmap = null;
        try {
            // Constants.IMAGE_CACHE.BITMAP_CONFIG sets the output pixel format. A failed
            // allocation is only logged here and turns into a null return at the check below.
            scaledBitmap = Bitmap.createBitmap(actualWidth, actualHeight, Constants.IMAGE_CACHE.BITMAP_CONFIG);
        } catch (OutOfMemoryError exception) {
            Log.e(TAG, "OutOfMemoryError", exception);
        }

        // image raw width and height
        float realImageWidth = options.outWidth;
        float realImageHeight = options.outHeight;
        float scaleX = actualWidth / realImageWidth;
        float scaleY = actualHeight / realImageHeight;
        float pivX = actualWidth / 2.0f;
        float pivY = actualHeight / 2.0f;
        Matrix scaleMatrix = new Matrix();
        scaleMatrix.setScale(scaleX, scaleY, pivX, pivY);

        // This check comes after the matrix setup. A failed decode or allocation ends here with
        // null and nothing written.
        if (bmp == null || scaledBitmap == null) return null;
        Canvas canvas = new Canvas(scaledBitmap);
        canvas.setMatrix(scaleMatrix);
        // The bitmap is drawn centred on the pivot, and the matrix scales around that same pivot,
        // so after scaling it covers the target exactly. FILTER_BITMAP_FLAG smooths the downscale.
        canvas.drawBitmap(bmp, pivX - bmp.getWidth() / 2, pivY - bmp.getHeight() / 2,
                new Paint(Paint.FILTER_BITMAP_FLAG));
        Log.d("EXIF", "Exif: " + rotation);
        // check the rotation of the image and display it properly.
        Matrix matrix2 = new Matrix();
        // EXIF values 6, 3 and 8 map to turns of 90, 180 and 270 degrees; other values leave the
        // pixels unrotated. With 6, a 1280x960 bitmap comes out 960x1280.
        if (rotation == 6) {
            matrix2.postRotate(90);
            Log.d("EXIF", "Exif: " + rotation);
        } else if (rotation == 3) {
            matrix2.postRotate(180);
            Log.d("EXIF", "Exif: " + rotation);
        } else if (rotation == 8) {
            matrix2.postRotate(270);
            Log.d("EXIF", "Exif: " + rotation);
        }
        scaledBitmap = Bitmap.createBitmap(scaledBitmap, 0, 0, scaledBitmap.getWidth(), scaledBitmap.getHeight(), matrix2, true);

        //tạo thư mục và filename
        String newPathOfCompressedFile = pathOfExistedFile;
        // If folderName is empty, or the source already lies inside the target folder, the JPEG
        // overwrites the source at its own path. Otherwise it goes into that folder under
        // fileName, or under image_mocha_ plus the current time when fileName is empty.
        if (!TextUtils.isEmpty(folderName)) {
            String imageTime = "" + System.currentTimeMillis();
            String newFolder = Config.Storage.REENG_STORAGE_FOLDER + folderName;
            if (!newPathOfCompressedFile.startsWith(newFolder)) {
                if (TextUtils.isEmpty(fileName)) {
                    newPathOfCompressedFile = newFolder + "/image_mocha_" + imageTime + ".jpg";
                } else {
                    newPathOfCompressedFile = newFolder + "/" + fileName;
                }
            }
        }

        try {
            // The compress result is only logged. The path is returned whenever no exception is
            // thrown.
            FileOutputStream out = new FileOutputStream(newPathOfCompressedFile);
            Log.d(TAG, "scaled = " + scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 75, out) + " height = " + scaledBitmap.getHeight() + " width = " + scaledBitmap.getWidth());
            out.close();
            return newPathOfCompressedFile;
        } catch (Exception e) {
            Log.e(TAG, "ExceptionEnd", e);
            return null;
        }
    }

    /**
     * Callback form of the compressor, with the same sizing, decoding, scaling and rotation as the
     * other getPathOfCompressedFile. It reports through listener, which may be null. On success it
     * also passes the image's width-to-height ratio as shown upright, formatted to two decimals.
     * The output name is always image_mocha_ plus the current time inside the folder. If
     * folderName is empty, or the source already lies in that folder, the source path is
     * overwritten instead.
     */
    public static void getPathOfCompressedFile(String pathOfExistedFile, String folderName, boolean isEnableHD, FileHelper.CompressImageListener listener) {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(pathOfExistedFile, options);
        int actualHeight = options.outHeight;
        int actualWidth = options.outWidth;
        Log.d(TAG, "actualHeight = " + actualHeight + " , actualWidth = " + actualWidth);

        float maxHeight;
        if (isEnableHD) {
            maxHeight = 2048.0f;
        } else {
            maxHeight = 1280.0f;
        }
        float maxWidth = maxHeight;
        boolean isLanscape = false;
        int rotation = 0;
        float ratio = 1;
        try {
            ExifInterface exif = new ExifInterface(pathOfExistedFile);
            rotation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, 0);
            if (rotation == 6 || rotation == 8 || actualWidth > actualHeight) { // xoay 90 hoặc ảnh nằm ngang
                isLanscape = true;
                Log.d("EXIF", "Exif: " + rotation);
            } else {
                isLanscape = false;
            }
            // The ratio is taken as displayed: a 4000x3000 image tagged 6 gives 3000 / 4000 =
            // 0.75, while an untagged one gives 1.33. If EXIF cannot be read, the catch sets it to
            // 1.
            if (rotation == 6 || rotation == 8) { // xoay 90
                float tempValue = (float) actualHeight / (float) actualWidth;
                ratio = tempValue;
            } else {
                float tempValue = (float) actualWidth / (float) actualHeight;
                ratio = tempValue;
            }
        } catch (IOException e) {
            Log.e(TAG, "IOException", e);
            ratio = 1;
        }

        float imgRatio = actualWidth / (float) actualHeight;

        // When the bounds decode gave no size, for example because the file is not an image, the
        // failure callback fires and the method returns.
        if (actualWidth <= 0 || actualHeight <= 0) {
            if (listener != null) {
                listener.onCompressFail();
            }
            return;
        }
        if (isLanscape) {
            if (actualWidth >= maxWidth) {
                actualWidth = (int) maxWidth;
                actualHeight = (int) (actualWidth / imgRatio);
            }
        } else {
            if (actualHeight >= maxHeight) {
                actualHeight = (int) maxHeight;
                actualWidth = (int) (actualHeight * imgRatio);
            }
        }
        Log.d(TAG, " resize actualHeight = " + actualHeight + " , actualWidth = " + actualWidth + " isLandscape: " + isLanscape);
        options.inSampleSize = calculateInSampleSize(options, actualWidth, actualHeight);
        options.inJustDecodeBounds = false;
        options.inDither = false;
        options.inPurgeable = true;
        options.inInputShareable = true;
        options.inTempStorage = new byte[16 * 1024];

        Bitmap bmp = null;
        try {
            bmp = BitmapFactory.decodeFile(pathOfExistedFile, options);
        } catch (OutOfMemoryError exception) {
            Log.e(TAG, "OutOfMemoryError", exception);
            if (listener != null) {
                listener.onCompressFail();
            }
        }
        Bitmap scaledBitmap = null;
        try {
            scaledBitmap = Bitmap.createBitmap(actualWidth, actualHeight, Constants.IMAGE_CACHE.BITMAP_CONFIG);
        } catch (OutOfMemoryError exception) {
            Log.e(TAG, "OutOfMemoryError", exception);
        }

        DecimalFormat df = new DecimalFormat("#.##");
        // The ratio uses the raw bounds from before any resizing. The comma is replaced so that
        // "1,33" in a comma-decimal locale becomes "1.33".
        final String ratioString = df.format(ratio).replace(",", ".");
        // image raw width and height
        float realImageWidth = options.outWidth;
        float realImageHeight = options.outHeight;
        float scaleX = actualWidth / realImageWidth;
        float scaleY = actualHeight / realImageHeight;
        float pivX = actualWidth / 2.0f;
        float pivY = actualHeight / 2.0f;
        Matrix scaleMatrix = new Matrix();
        scaleMatrix.setScale(scaleX, scaleY, pivX, pivY);

        if (bmp == null || scaledBitmap == null) {
            if (listener != null) {
                listener.onCompressFail();
            }
            return;
        }
        Canvas canvas = new Canvas(scaledBitmap);
        canvas.setMatrix(scaleMatrix);
        canvas.drawBitmap(bmp, pivX - bmp.getWidth() / 2, pivY - bmp.getHeight() / 2,
                new Paint(Paint.FILTER_BITMAP_FLAG));
        Log.d("EXIF", "Exif: " + rotation);
        // check the rotation of the image and display it properly.
        Matrix matrix2 = new Matrix();
        if (rotation == 6) {
            matrix2.postRotate(90);
            Log.d("EXIF", "Exif: " + rotation);
        } else if (rotation == 3) {
            matrix2.postRotate(180);
            Log.d("EXIF", "Exif: " + rotation);
        } else if (rotation == 8) {
            matrix2.postRotate(270);
            Log.d("EXIF", "Exif: " + rotation);
        }
        scaledBitmap = Bitmap.createBitmap(scaledBitmap, 0, 0, scaledBitmap.getWidth(), scaledBitmap.getHeight(), matrix2, true);

        //tạo thư mục và filename
        String newPathOfCompressedFile = pathOfExistedFile;
        if (!TextUtils.isEmpty(folderName)) {
            String imageTime = "" + System.currentTimeMillis();
            String newFolder = Config.Storage.REENG_STORAGE_FOLDER + folderName;
            if (!newPathOfCompressedFile.startsWith(newFolder)) {
                newPathOfCompressedFile = newFolder + "/image_mocha_" + imageTime + ".jpg";
            }
        }

        try {
            FileOutputStream out = new FileOutputStream(newPathOfCompressedFile);
            Log.d(TAG, "scaled = " + scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 75, out) + " height = " + scaledBitmap.getHeight() + " width = " + scaledBitmap.getWidth());
            out.close();
            // Success passes both the written path and the ratio string to the listener.
            if (listener != null) {
                listener.onCompressSuccess(newPathOfCompressedFile, ratioString);
            }
        } catch (Exception e) {
            Log.e(TAG, "ExceptionEnd", e);
            if (listener != null) {
                listener.onCompressFail();
            }
        }
    }

    /**
     * Builds a file name from the MD5 of the name without its extension, an underscore, the
     * current time in milliseconds, and the original extension with its dot. "photo.jpg" becomes
     * md5("photo") + "_" + time + ".jpg". Only the last dot splits, so "a.tar.gz" keeps ".gz". Two
     * calls in the same millisecond for the same name give the same result.
     */
    public static String getUniqueFileName(String originName, String oldFileName) {
        // get file type
        int dotPosition = originName.lastIndexOf(".");
        String fileType = "";
        if (dotPosition != -1) {
            fileType = originName.substring(dotPosition);
            originName = originName.substring(0, dotPosition);
        }
        return EncryptUtil.md5(originName) + "_" + System.currentTimeMillis() + fileType;
    }

    /**
     * Like getUniqueFileName, but repeatable when oldFileName is given. A non-empty originName
     * yields the MD5 of its base, "_", then oldFileName (or the current time), then the extension.
     * With an empty originName the result is oldFileName itself, or just the current time with no
     * extension when oldFileName is empty too.
     */
    public static String getUniqueDocFileName(String originName, String oldFileName) {
        if (!TextUtils.isEmpty(originName)) {
            // get file type
            int dotPosition = originName.lastIndexOf(".");
            String fileType = "";
            String uniqueFileName;
            if (dotPosition != -1) {
                fileType = originName.substring(dotPosition);
                originName = originName.substring(0, dotPosition);
            }
            if (TextUtils.isEmpty(oldFileName)) {
                uniqueFileName = String.valueOf(System.currentTimeMillis());
            } else {
                uniqueFileName = oldFileName;
            }
            return EncryptUtil.md5(originName) + "_" + uniqueFileName + fileType;
        } else {
            if (!TextUtils.isEmpty(oldFileName)) {
                return oldFileName;
            } else {
                return String.valueOf(System.currentTimeMillis());
            }
        }
    }

    /**
     * Turns a vCard shared through EXTRA_STREAM into one shareContact message per TEL line. Each
     * message carries the number as its file name and the last FN value as content, or the number
     * when no name was found. The stream is read as UTF-8, one line at a time. A line that does
     * not split on ":" into exactly two parts is skipped, so a value that itself contains a colon
     * is ignored. Null is returned when there is no stream, no number is found, or any exception
     * occurs, including a missing extras bundle.
     */
    public static ArrayList<ReengMessage> getListMessageContactFromIntent(Intent
                                                                                  intent, Context context) {
        try {
            Bundle extras = intent.getExtras();
            Uri uri = (Uri) extras.get(Intent.EXTRA_STREAM);
            if (uri != null) {
                InputStream contactStream = context.getContentResolver().openInputStream(uri);
                ArrayList<String> phoneNumbers = new ArrayList<>();
                String fullName = null;
                String charset = null;
                String enc = null;
                BufferedReader reader = new BufferedReader(new InputStreamReader(contactStream, StandardCharsets.UTF_8));
                String line;
                while ((line = reader.readLine()) != null) {
                    String[] lines = line.split(":");

                    if (lines.length != 2) {
                        continue;
                    }

                    if (lines[0].startsWith("FN")) {
                        String[] specifiers = lines[0].split(";");

                        // CHARSET and ENCODING values are kept across lines, so a later FN line
                        // without them still uses the values from an earlier one.
                        for (String specifier : specifiers) {
                            String[] specDetails = specifier.split("=");
                            if (specDetails.length == 2) {
                                if ("CHARSET".equals(specDetails[0])) {
                                    charset = specDetails[1];
                                } else if ("ENCODING".equals(specDetails[0])) {
                                    enc = specDetails[1];
                                }
                            }
                        }

                        fullName = lines[1];

                        // Quoted-printable names may wrap: a trailing "=" marks a soft break, so
                        // it is removed and the next line appended, until a line no longer ends
                        // with "=". The joined bytes are then decoded and converted to text with
                        // the declared charset. If decoding yields null or nothing, the raw joined
                        // text stays as the name.
                        if (enc != null && "QUOTED-PRINTABLE".equalsIgnoreCase(enc)) {
                            while (fullName.endsWith("=")) {
                                fullName = fullName.substring(0, fullName.length() - 1);
                                String readLine = reader.readLine();
                                if (readLine == null) {
                                    break;
                                }
                                fullName += readLine;
                            }
                            byte[] decode = decodeQuotedPrintable(fullName.getBytes());
                            if (decode != null && decode.length != 0) {
                                try {
                                    fullName = new String(decode, charset);
                                    Log.i(TAG, "name: " + fullName);
                                } catch (UnsupportedEncodingException e) {
                                    Log.e(TAG, "UnsupportedEncodingException", e);
                                }
                            }
                        }
                    } else if (lines[0].startsWith("TEL")) {
                        String value = lines[1];
                        // Keeps only digits and "+", so "+1 (555) 010-2030" becomes
                        // "+15550102030". A TEL value with no digits is dropped.
                        String num = stripExceptNumbers(value, true);
                        if (num.length() > 0) {
                            phoneNumbers.add(num);
                        }
                    }
                }

                if (!phoneNumbers.isEmpty()) {
                    ArrayList<ReengMessage> messages = new ArrayList<>();
                    for (String phone : phoneNumbers) {
                        ReengMessage message = new ReengMessage();
                        message.setMessageType(ReengMessageConstant.MessageType.shareContact);
                        message.setFileName(phone);
                        if (fullName != null) {
                            message.setContent(fullName);
                        } else {
                            message.setContent(phone);
                        }
                        messages.add(message);
                    }
                    return messages;
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "Exception", e);
        }
        return null;
    }

    /**
     * Removes every character that is not a digit, or "+" when includePlus is set. Walking from
     * the end means each deletion only shifts characters that have already been checked.
     */
    private static String stripExceptNumbers(String str, boolean includePlus) {
        StringBuilder stringBuilder = new StringBuilder(str);
        String num_char = "0123456789";
        if (includePlus) {
            num_char += "+";
        }
        int index = stringBuilder.length();
        while (index-- > 0) {
            if (!num_char.contains(stringBuilder.substring(index, index + 1))) {
                stringBuilder.deleteCharAt(index);
            }
        }
        return stringBuilder.toString();
    }

    /**
     * Builds one image message per URI in a multi-item share, with paths from
     * FileHelper.getRealPath. URIs that cannot be resolved are skipped, so the result can be an
     * empty list. A missing or empty URI list gives null.
     */
    public static ArrayList<ReengMessage> getListMessageImageFromIntent(Intent intent, Context context) {
        ArrayList<Uri> imageUris = intent.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        if (imageUris == null) {
            return null;
        }
        ArrayList<String> filePathList = new ArrayList<>();
        for (Uri uri : imageUris) {
            String path = FileHelper.getRealPath(context, uri);
            filePathList.add(path);
        }
        ArrayList<ReengMessage> messages = new ArrayList<>();
        if (filePathList.size() > 0) {
            for (String path : filePathList) {
                if (!TextUtils.isEmpty(path)) {
                    ReengMessage message = new ReengMessage();
                    message.setFilePath(path);
                    message.setMessageType(ReengMessageConstant.MessageType.image);
                    messages.add(message);
                }
            }
        } else {
            return null;
        }
        return messages;
    }

    public static ArrayList<ReengMessage> getMessagesTextFromIntent(Intent intent, Context context) {
        String text = intent.getStringExtra(Intent.EXTRA_TEXT);
        if (text == null) {
            CharSequence cs = intent.getCharSequenceExtra(Intent.EXTRA_TEXT);
            if (cs == null) {
                return null;
            }
            text = intent.getCharArrayExtra(Intent.EXTRA_TEXT).toString();
        }
        String title = intent.getStringExtra(Intent.EXTRA_SUBJECT);
        if (!TextUtils.isEmpty(text)) {
            ArrayList<ReengMessage> messages = new ArrayList<>();
            ReengMessage message = new ReengMessage();
            if (text.startsWith("http://") || text.startsWith("https://")) {
                if (title != null && title.length() != 0) {
                    message.setFilePath(text);
                    text = title + "\n" + text;
                }
            }
            message.setMessageType(ReengMessageConstant.MessageType.text);
            message.setContent(text);
            messages.add(message);
            return messages;
        } else {
            return null;
        }
    }

    /**
     * Single-item share: returns one image message for the EXTRA_STREAM URI, or null when there is
     * no URI or FileHelper.getRealPath cannot resolve a path.
     */
    public static ArrayList<ReengMessage> getMessageImageFromIntent(Intent intent, Context context) {
        Uri imageUri = intent.getParcelableExtra(Intent.EXTRA_STREAM);
        Log.d(TAG, "imageUri: " + imageUri);
        if (imageUri != null) {
            String path = FileHelper.getRealPath(context, imageUri);
            if (!TextUtils.isEmpty(path)) {
                ReengMessage message = new ReengMessage();
                message.setFilePath(path);
                message.setMessageType(ReengMessageConstant.MessageType.image);
                ArrayList<ReengMessage> messages = new ArrayList<>();
                messages.add(message);
                return messages;
            } else {
                return null;
            }
        } else {
            return null;
        }
    }

    /**
     * Returns a chat text size in pixels, because getDimension converts the dimension resource to
     * pixels. That is why callers pass COMPLEX_UNIT_PX. Levels 1 to 7 and 9 each map to a
     * dimension; level 8 and any other value fall back to level_3, the same as level 6. The
     * font-size setting then scales the size: setting 1 gives 0.85, setting 3 gives 1.2, and
     * anything else 1. For example, level 4 under setting 3 is the level_2 dimension times 1.2.
     */
    public static float getTextSizeChat(Context context, int textSizeValues) {
        Resources res = context.getResources();
        float scaleTextSize = 1f;
        if (SettingBusiness.getInstance(context).getFontSize() == 1) {
            scaleTextSize = 0.85f;
        } else if (SettingBusiness.getInstance(context).getFontSize() == 3) {
            scaleTextSize = 1.2f;
        }
        float textSizeResponse;

        if (textSizeValues == 1) {
            textSizeResponse = res.getDimension(AppResources.dimen.kakoak_text_size_level_0);
        } else if (textSizeValues == 2) {
            textSizeResponse = res.getDimension(AppResources.dimen.kakoak_text_size_level_1);
        } else if (textSizeValues == 3) {
            textSizeResponse = res.getDimension(AppResources.dimen.kakoak_text_size_level_1_5);
        } else if (textSizeValues == 4) {
            textSizeResponse = res.getDimension(AppResources.dimen.kakoak_text_size_level_2);
        } else if (textSizeValues == 5) {
            textSizeResponse = res.getDimension(AppResources.dimen.kakoak_text_size_level_2_5);
        } else if (textSizeValues == 6) {
            textSizeResponse = res.getDimension(AppResources.dimen.kakoak_text_size_level_3);
        } else if (textSizeValues == 7) {
            textSizeResponse = res.getDimension(AppResources.dimen.kakoak_text_size_level_4);
        } else if (textSizeValues == 9) {
            textSizeResponse = res.getDimension(AppResources.dimen.kakoak_text_size_level_6);
        } else {
            textSizeResponse = res.getDimension(AppResources.dimen.kakoak_text_size_level_3);
        }
        return textSizeResponse * scaleTextSize;
    }
}
