/*
 * Binds an outgoing file-attachment chat message to a list row built from the holder_file_send
 * layout. initHolder must run first: it inflates the row, looks up its views and prepares the
 * progress animator. setElemnts then binds a ReengMessage to that row. It registers the row with
 * ProgressFileManager under the message id, picks an icon from the file extension, and shows or
 * hides the upload progress depending on the message state. Last, it fills in the file name and
 * formatted size.
 */
package com.tallaren.superapp.holder.message;

import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.database.model.ReengMessage;
import com.tallaren.superapp.helper.FileHelper;
import com.tallaren.superapp.helper.MessageHelper;
import com.tallaren.superapp.helper.message.ProgressFileManager;
import com.tallaren.superapp.listeners.SmartTextClickListener;
import com.tallaren.superapp.ui.DonutProgress;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tallaren.superapp.ui.textview.MiddleMultilineTextView;
import com.tallaren.superapp.util.Log;

public class SendFileMessageHolder extends BaseMessageHolder {
    private static final String TAG = "SendFileMessageHolder";
    private MiddleMultilineTextView fileName;
    private TextView fileSize;
    private RoundedImageView iconAttachment;
    private View vLoading;
    private ApplicationController mApp;
    private AnimatorSet animatorSet;
    private DonutProgress mProgressFirst, mProgressSecond;
    private ReengMessage message;

    /**
     * The context is cast to ApplicationController, so it must be that application object or the
     * cast throws ClassCastException; smartTextListener is not stored.
     */
    public SendFileMessageHolder(Context context, SmartTextClickListener smartTextListener) {
        setContext(context);
        mApp = (ApplicationController) context;
    }

    private void drawFileType() {
        // The extension comes from the file path, not the display name. It must not be null, since
        // a switch on a null String throws NullPointerException. Matching is exact and
        // case-sensitive, so "PDF" or "Docx" get the generic icon from the default branch.
        String ext = FileHelper.getExtensionFile(message.getFilePath());
        switch (ext) {
            case "pdf":   //pdf
                Glide.with(mContext).load(AppResources.drawable.ic_file_pdf).into(iconAttachment);
                break;
            case "zip":   // zip
                Glide.with(mContext).load(AppResources.drawable.ic_file_zip).into(iconAttachment);
                break;
            case "rar":   // rar
                Glide.with(mContext).load(AppResources.drawable.ic_file_rar).into(iconAttachment);
                break;
            case "xlsx":  // excel
            case "xls":
                Glide.with(mContext).load(AppResources.drawable.ic_file_xls).into(iconAttachment);
                break;
            case "pptx":
            case "ppt":
                Glide.with(mContext).load(AppResources.drawable.ic_file_ppt).into(iconAttachment); // ppt
                break;
            case "docx":
            case "doc":
                Glide.with(mContext).load(AppResources.drawable.ic_file_doc).into(iconAttachment);
                break;
            case "mp3":
            case "wav":   // wav
                Glide.with(mContext).load(AppResources.drawable.ic_file_mp3).into(iconAttachment);
                break;
            case "psd":  // psd
                Glide.with(mContext).load(AppResources.drawable.ic_file_psd).into(iconAttachment);
                break;
            case "txt":
                Glide.with(mContext).load(AppResources.drawable.ic_file_txt).into(iconAttachment);
                break;
            default:
                Glide.with(mContext).load(AppResources.drawable.ic_file_other).into(iconAttachment);
                break;
        }
    }

    @Override
    public void initHolder(ViewGroup parent, View view, int viewType, LayoutInflater layoutInflater) {
        // The view argument is replaced by a freshly inflated row; attachToRoot is false so the
        // parent can add it itself.
        view = layoutInflater.inflate(AppResources.layout.holder_file_send, parent, false);
        initBaseHolder(view);
        iconAttachment = (RoundedImageView) view.findViewById(AppResources.id.message_detail_file_item_content);
        vLoading = view.findViewById(AppResources.id.message_detail_file_loading);
        fileName = (MiddleMultilineTextView) view.findViewById(AppResources.id.message_file_name);
        fileSize = (TextView) view.findViewById(AppResources.id.message_file_size);
        mProgressFirst = (DonutProgress) view.findViewById(AppResources.id.progress_bar_first);
        mProgressSecond = (DonutProgress) view.findViewById(AppResources.id.progress_bar_second);
        // Each holder loads its own AnimatorSet from the animator resource and aims it at the
        // first donut only, so starting it never drives mProgressSecond.
        animatorSet = (AnimatorSet) AnimatorInflater.loadAnimator(mContext, AppResources.animator.progress_anim_first);
        animatorSet.setInterpolator(new DecelerateInterpolator());
        animatorSet.setTarget(mProgressFirst);
        // Storing the holder as the view's tag lets code holding only the row view get this holder
        // back with getTag.
        view.setTag(this);
        setConvertView(view);
    }

    @Override
    public void setElemnts(Object object) {
        message = (ReengMessage) object;
        setBaseElements(object);
        fileName.setTextSize(TypedValue.COMPLEX_UNIT_PX, MessageHelper.getTextSizeChat(mContext, 5));
        fileSize.setTextSize(TypedValue.COMPLEX_UNIT_PX, MessageHelper.getTextSizeChat(mContext, 3));
        Log.d(TAG, TAG + "-" + message.getId() + " " + message.getStatus());
        // Only ids above zero are registered with ProgressFileManager, keyed by message id with
        // this row as the value. Its handler is created lazily the first time any holder binds.
        if (message.getId() > 0) {
            ProgressFileManager.addToHashMap(message.getId(), getConvertView());
            if (ProgressFileManager.getHandler() == null)
                ProgressFileManager.initHandler();
        }
        // The icon is set before the progress state, and it is set on every bind so a reused row
        // never keeps the previous message's icon.
        drawFileType();
        // Progress is hidden when the message has a direct media link, or its status is neither 6
        // nor 7. Example: status 6 with an empty link takes the else branch and shows the loader.
        // In either branch a message that is playing leaves vLoading as it was.
        if (!TextUtils.isEmpty(message.getDirectLinkMedia())
                || (message.getStatus() != 6 &&
                message.getStatus() != 7)) {
            Log.i(TAG, "isPlaying: " + message.isPlaying());
            if (!message.isPlaying()) {
                //đã nhảy save, xóa progress
                vLoading.setVisibility(View.GONE);
            }
        } else {
            if (!message.isPlaying()) {
                vLoading.setVisibility(View.VISIBLE);
                // The run-once flag is kept on the message, not the holder, so rebinding the same
                // message, such as after scrolling, does not replay the animation. It jumps the
                // first donut straight to 30 instead.
                if (!message.isRunFirstAnimation()) {
                    message.setRunFirstAnimation(true);
                    animatorSet.start();
                } else {
                    mProgressFirst.setProgress(30.0f);
                }
                // Only the first donut is shown while waiting; the second is hidden here.
                mProgressFirst.setVisibility(View.VISIBLE);
                mProgressSecond.setVisibility(View.GONE);
            }
        }
        fileName.setText(message.getFileName());
        // The size is formatted by FileHelper from the message's size value; the name is the
        // message's own file name, not the path used for the icon.
        fileSize.setText(FileHelper.formatFileSize(message.getSize()));
    }
}
