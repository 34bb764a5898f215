/*
 * Binds an outgoing file-attachment message to a RecyclerView row whose view already exists. The
 * constructor runs initView at once, so views and the progress animator are ready before any
 * setElement call. setElement registers the row with ProgressFileManager by message id, chooses an
 * icon from the file path's extension, and decides whether to show the loading overlay with its
 * first donut. It then sets the file name and size.
 */
package com.tallaren.superapp.holder.message;

import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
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

public class SendFileMessageRecycleViewHolder extends BaseMessageRecycleViewHolder {

    private static final String TAG = "SendFileMessageRecycleViewHolder";
    private MiddleMultilineTextView fileName;
    private TextView fileSize;
    private RoundedImageView iconAttachment;
    private ApplicationController mApp;
    private AnimatorSet animatorSet;
    private DonutProgress mProgressFirst, mProgressSecond;
    private View vLoading;
    private ReengMessage message;

    /**
     * The row view comes from the caller; super(view) must come first, and setContext is called
     * before initView so the context is in place when the animator is loaded.
     */
    public SendFileMessageRecycleViewHolder(View view, Context context, SmartTextClickListener smartTextListener) {
        super(view);
        setContext(context);
        // Throws ClassCastException unless the context passed is the ApplicationController
        // instance.
        mApp = (ApplicationController) context;
        initView(view);
    }

    private void drawFileType() {
        // A null extension would throw NullPointerException in the String switch. Unlisted or
        // differently cased extensions, such as "JPG" or "PDF", get the ic_file_other icon.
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
                // Both "pptx" and "ppt" fall through to the same drawable, as do the xls, doc and
                // audio pairs above.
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

    /**
     * Public, but the constructor already calls it; calling it again re-looks-up the views and
     * loads a new AnimatorSet, dropping the old one.
     */
    public void initView(View view) {
        initBaseHolder(view);
        iconAttachment = (RoundedImageView) view.findViewById(AppResources.id.message_detail_file_item_content);
        vLoading = view.findViewById(AppResources.id.message_detail_file_loading);
        fileName = (MiddleMultilineTextView) view.findViewById(AppResources.id.message_file_name);
        fileSize = (TextView) view.findViewById(AppResources.id.message_file_size);

        mProgressFirst = (DonutProgress) view.findViewById(AppResources.id.progress_bar_first);
        mProgressSecond = (DonutProgress) view.findViewById(AppResources.id.progress_bar_second);
        // The animator targets mProgressFirst only; DecelerateInterpolator makes it slow down
        // toward its end.
        animatorSet = (AnimatorSet) AnimatorInflater.loadAnimator(mContext, AppResources.animator.progress_anim_first);
        animatorSet.setInterpolator(new DecelerateInterpolator());
        animatorSet.setTarget(mProgressFirst);
        // Tagging the view with this holder lets code that has only the row view recover the
        // holder.
        view.setTag(this);
        setConvertView(view);
    }

    @Override
    public void setElement(Object object) {
        message = (ReengMessage) object;
        setBaseElements(object);
        fileName.setTextSize(TypedValue.COMPLEX_UNIT_PX, MessageHelper.getTextSizeChat(mContext, 5));
        fileSize.setTextSize(TypedValue.COMPLEX_UNIT_PX, MessageHelper.getTextSizeChat(mContext, 3));
        Log.d(TAG, TAG + "-" + message.getId() + " " + message.getStatus());
        // Messages with id 0 or below are not registered with ProgressFileManager, and its handler
        // is only created when a registrable message binds. Registration repeats on every bind of
        // the same id.
        if (message.getId() > 0) {
            ProgressFileManager.addToHashMap(message.getId(), getConvertView());
            if (ProgressFileManager.getHandler() == null)
                ProgressFileManager.initHandler();
        }
        drawFileType();
        // Example: a message with status 7 and no direct link shows the loader; the same message
        // once a direct link is set hides it. A playing message keeps whatever loader visibility
        // the row already had.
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
                // The flag lives on the message, so the animation starts only on the first bind of
                // that message. Later binds put the first donut at 30 with no animation.
                if (!message.isRunFirstAnimation()) {
                    message.setRunFirstAnimation(true);
                    animatorSet.start();
                } else {
                    mProgressFirst.setProgress(30.0f);
                }
                mProgressFirst.setVisibility(View.VISIBLE);
                mProgressSecond.setVisibility(View.GONE);
            }
        }
        // Name and size are set last, after the progress state, on every bind.
        fileName.setText(message.getFileName());
        fileSize.setText(FileHelper.formatFileSize(message.getSize()));
    }
}
