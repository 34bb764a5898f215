/*
 * Shows a received file attachment as a RecyclerView row: a type icon chosen from the file's
 * extension, the file name, the formatted size, and a download or progress state taken from the
 * message status. Both constructors call initView right away, so the child views exist before the
 * first setElement. setElement fills the views, sets the visibility of the overlay, progress and
 * download button again on every bind, and attaches a download handler. When tapped, the handler
 * passes the currently bound message to the interaction listener. drawFileType runs inside
 * setElement and relies on the message field that setElement has just assigned.
 */
package com.tallaren.superapp.holder.message;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.tallaren.superapp.R;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.database.model.ReengMessage;
import com.tallaren.superapp.database.model.ThreadMessage;
import com.tallaren.superapp.helper.FileHelper;
import com.tallaren.superapp.helper.MessageHelper;
import com.tallaren.superapp.listeners.SmartTextClickListener;
import com.tallaren.superapp.ui.ProgressLoading;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tallaren.superapp.ui.roundview.RoundRelativeLayout;
import com.tallaren.superapp.ui.textview.MiddleMultilineTextView;
import com.tallaren.superapp.util.Log;

public class ReceivedFileRecycleViewHolder extends BaseMessageRecycleViewHolder {
    private static final String TAG = "ReceivedFileRecycleViewHolder";
    private ApplicationController mApp;
    private ReengMessage message;
    private RoundedImageView iconAttachment;
    private RoundRelativeLayout vLoading;
    private ThreadMessage mThreadMessage;
    private MiddleMultilineTextView fileName;
    private TextView fileSize;
    private ImageButton mIbnDownload;
    private ProgressLoading mPrgLoading;

    /**
     * Keeps the quick-reply flag and the context; the listener argument is not stored.
     */
    public ReceivedFileRecycleViewHolder(View convertView, Context context, SmartTextClickListener
            listener, boolean isQuickReply) {
        super(convertView);
        this.isQuickReply = isQuickReply;
        setContext(context);
        // Comes last, so the context is already set when views are bound.
        initView(convertView);
    }

    public void initView(View convertView) {
        initBaseHolder(convertView);
        iconAttachment = convertView.findViewById(R.id.message_detail_file_item_content);
        vLoading = convertView.findViewById(R.id.message_detail_file_loading);
        mPrgLoading = convertView.findViewById(R.id.message_detail_file_loading_progress);
        fileName = convertView.findViewById(R.id.message_file_name);
        fileSize = convertView.findViewById(R.id.message_file_size);
        mIbnDownload = convertView.findViewById(R.id.message_file_download);
        // Stores the holder on its item view so getTag can return it.
        convertView.setTag(this);
        setConvertView(convertView);
    }

    @Override
    public void setElement(Object obj) {
        message = (ReengMessage) obj;
        setBaseElements(obj);
        // The sizes come back from the helper in pixels and are applied as COMPLEX_UNIT_PX on
        // every bind.
        fileName.setTextSize(TypedValue.COMPLEX_UNIT_PX, MessageHelper.getTextSizeChat
                (mContext, 5));
        fileSize.setTextSize(TypedValue.COMPLEX_UNIT_PX, MessageHelper.getTextSizeChat
                (mContext, 3));
        Log.d(TAG, "setElemnts: " + message.getStatus());
        // Picks the icon from the message assigned above, so a recycled holder always shows the
        // icon for its current file.
        drawFileType();
        // status 6: loading, status 5: not yet downloaded
        if (message.getStatus() == 6) {
            mIbnDownload.setVisibility(View.GONE);
            vLoading.setVisibility(View.VISIBLE);
            mPrgLoading.setVisibility(View.VISIBLE);
            // The overlay gets the bg_color_loading_holder colour each time the loading state is
            // entered.
            vLoading.setBackgroundColorAndPress(ContextCompat.getColor(mContext, R.color.bg_color_loading_holder), 0);

        } else if (message.getStatus() == 5) {
            vLoading.setVisibility(View.GONE);
            mPrgLoading.setVisibility(View.GONE);
            mIbnDownload.setVisibility(View.VISIBLE);
        } else {
            vLoading.setVisibility(View.GONE);
            mPrgLoading.setVisibility(View.GONE);
            mIbnDownload.setVisibility(View.GONE);
        }
        fileName.setText(message.getFileName());
        fileSize.setText(FileHelper.formatFileSize(message.getSize()));
        // A new listener replaces the old one on each bind. Because it reads the message field
        // when clicked, a recycled holder reports its latest message.
        mIbnDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getMessageInteractionListener().fileContentClickCallBack(message, true);
            }
        });
    }

    /**
     * Maps the file name's extension to a drawable loaded into iconAttachment. xls/xlsx, doc/docx
     * and ppt/pptx each share an icon, and mp3 and wav share one. Matching is exact and
     * case-sensitive, so "ZIP" or any unlisted extension falls to ic_file_other. The switch needs
     * a non-null extension from the helper.
     */
    private void drawFileType() {
        String typeFile = FileHelper.getExtensionFile(message.getFileName());
        switch (typeFile) {
            case "xls" :
            case "xlsx":
                Glide.with(mContext).load(R.drawable.ic_file_xls).into(iconAttachment);
                break;
            case "doc" :
            case "docx":
                Glide.with(mContext).load(R.drawable.ic_file_doc).into(iconAttachment);
                break;
            case "ppt" :
            case "pptx":
                Glide.with(mContext).load(R.drawable.ic_file_ppt).into(iconAttachment);
                break;
            case "pdf" :
                Glide.with(mContext).load(R.drawable.ic_file_pdf).into(iconAttachment);
                break;
            case "psd" :
                Glide.with(mContext).load(R.drawable.ic_file_psd).into(iconAttachment);
                break;
            case "txt" :
                Glide.with(mContext).load(R.drawable.ic_file_txt).into(iconAttachment);
                break;
            case "mp3" :
            case "wav" :
                Glide.with(mContext).load(R.drawable.ic_file_mp3).into(iconAttachment);
                break;
            case "rar" :
                Glide.with(mContext).load(R.drawable.ic_file_rar).into(iconAttachment);
                break;
            case "zip" :
                Glide.with(mContext).load(R.drawable.ic_file_zip).into(iconAttachment);
                break;
            default:
                Glide.with(mContext).load(R.drawable.ic_file_other).into(iconAttachment);
                break;
        }
    }

    /**
     * Keeps the thread and the application; isQuickReply stays at its inherited value.
     */
    public ReceivedFileRecycleViewHolder(View convertView, Context context,SmartTextClickListener
            listener, ThreadMessage threadMessage) {
        super(convertView);
        mThreadMessage = threadMessage;
        setContext(context);
        mApp = (ApplicationController) context.getApplicationContext();
        initView(convertView);
    }
}
