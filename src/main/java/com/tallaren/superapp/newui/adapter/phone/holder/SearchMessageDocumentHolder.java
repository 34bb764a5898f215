/*
 * Binds a file message found by search into a document row. It shows the sender label, thread
 * name, optional date, the file extension, file name, a size-and-extension line and the time. A
 * tap reports the message to the search listener. Thread data is looked up on each bind through
 * ApplicationController.
 */
package com.tallaren.superapp.newui.adapter.phone.holder;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.View;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.adapter.BaseAdapter;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.database.model.ReengMessage;
import com.tallaren.superapp.database.model.ThreadMessage;
import com.tallaren.superapp.databinding.HolderSearchPhoneDocumentBinding;
import com.tallaren.superapp.helper.FileHelper;
import com.tallaren.superapp.helper.TimeHelper;
import com.tallaren.superapp.listeners.OnSingleClickListener;
import com.tallaren.superapp.module.search.listener.SearchAllListener;

public class SearchMessageDocumentHolder extends BaseAdapter.ViewHolder {

    private Activity activity;
    private ApplicationController app;
    private SearchAllListener.OnClickSearchPhone listener;
    private HolderSearchPhoneDocumentBinding binding;

    public SearchMessageDocumentHolder(HolderSearchPhoneDocumentBinding binding, Activity activity, SearchAllListener.OnClickSearchPhone listener) {
        super(binding.getRoot());
        this.binding = binding;
        this.activity = activity;
        this.app = ApplicationController.self();
        this.listener = listener;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void bindData(final Object item, int position) {
        if (item instanceof ReengMessage) {
            final ReengMessage message = (ReengMessage) item;
            // The sender is compared with the account number from getJidNumber to choose between
            // the "you" and "another" labels.
            if (message.getSender().equals(app.getReengAccountBusiness().getJidNumber())) {
                binding.tvNameMessage.setText(activity.getString(AppResources.string.text_search_submit_you));
            } else {
                binding.tvNameMessage.setText(activity.getString(AppResources.string.text_search_submit_another));
            }
            ThreadMessage threadMessage = app.getMessageBusiness().findThreadByThreadId(message.getThreadId());
            // Thread type 0 shows the friend name for the solo number; any other type shows the
            // thread name.
            if (threadMessage.getThreadType() == 0) {
                binding.tvNameThread.setText(app.getMessageBusiness().getFriendName(threadMessage.getSoloNumber()));
            } else {
                binding.tvNameThread.setText(threadMessage.getThreadName());
            }
            // The extension is computed once and used twice: as the document label and at the end
            // of the size line.
            String extFile = FileHelper.getExtensionFile(message.getFilePath());
            if (message.isDateInMonth()) {
                binding.tvDate.setVisibility(View.VISIBLE);
                binding.tvDate.setText(TimeHelper.getTimeSearchPhone(message.getTime()));
            } else {
                binding.tvDate.setVisibility(View.GONE);
            }
            // tvNameDocument shows the extension, not the name; the file name goes into tvTitle.
            binding.tvNameDocument.setText(extFile);
            binding.tvTitle.setText(message.getFileName());
            // Builds the formatted size, then a comma and a space, then the extension; for
            // example, with extension pdf the line ends in ", pdf".
            StringBuilder sb = new StringBuilder();
            sb.append(FileHelper.formatFileSize(message.getSize())).append(", ").append(extFile);
            binding.tvContent.setText(sb.toString());
            binding.tvTimeMessage.setText(TimeHelper.formatSeparatorTimeOfHistory(message.getTime(), activity.getResources()));

            // OnSingleClickListener handles the tap, and the listener is null-checked before the
            // document is reported.
            binding.rootView.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View view) {
                    if (listener != null) {
                        listener.onClickDocument(message);
                    }
                }
            });
        }
    }
}
