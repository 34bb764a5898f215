/*
 * Binds a link message found by search into a row. It fills the same sender, conversation and date
 * fields as the other message holders and adds a time label. It then parses the message's file
 * path as JSON into a FeedContent preview. When parsing gives a feed, its image, title,
 * description and site fill the row, and a tap passes the feed's URL to the listener. When parsing
 * gives null, the preview views and click handler are left as they were.
 */
package com.tallaren.superapp.newui.adapter.phone.holder;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.tallaren.superapp.R_2;
import com.tallaren.superapp.adapter.BaseAdapter;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.database.model.ReengMessage;
import com.tallaren.superapp.database.model.ThreadMessage;
import com.tallaren.superapp.database.model.onmedia.FeedContent;
import com.tallaren.superapp.databinding.HolderSearchPhoneLinkBinding;
import com.tallaren.superapp.helper.TimeHelper;
import com.tallaren.superapp.helper.images.ImageLoaderManager;
import com.tallaren.superapp.listeners.OnSingleClickListener;
import com.tallaren.superapp.module.search.listener.SearchAllListener;

public class SearchMessageLinkHolder extends BaseAdapter.ViewHolder {
    private Activity activity;
    private ApplicationController app;
    private HolderSearchPhoneLinkBinding binding;
    private SearchAllListener.OnClickSearchPhone listener;

    public SearchMessageLinkHolder(HolderSearchPhoneLinkBinding binding, Activity activity, SearchAllListener.OnClickSearchPhone listener) {
        super(binding.getRoot());
        this.binding = binding;
        this.activity = activity;
        this.app = ApplicationController.self();
        this.listener = listener;
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void bindData(Object item, int position) {
        if (item instanceof ReengMessage) {
            ReengMessage message = (ReengMessage) item;
            // The row is labelled as the user's own message only when the sender equals the
            // current account's JID number.
            if (message.getSender().equals(app.getReengAccountBusiness().getJidNumber())) {
                binding.tvNameMessage.setText(activity.getString(R_2.string.text_search_submit_you));
            } else {
                binding.tvNameMessage.setText(activity.getString(R_2.string.text_search_submit_another));
            }
            ThreadMessage threadMessage = app.getMessageBusiness().findThreadByThreadId(message.getThreadId());
            // Thread type 0 resolves its title through getFriendName on the solo number; other
            // types use the thread's own name.
            if (threadMessage.getThreadType() == 0) {
                //là tin nhắn thường so sánh với contact
                binding.tvNameThread.setText(app.getMessageBusiness().getFriendName(threadMessage.getSoloNumber()));
            } else {
                binding.tvNameThread.setText(threadMessage.getThreadName());
            }

            // Setting GONE when the date is not shown keeps a recycled row from keeping a stale
            // date.
            if (message.isDateInMonth()) {
                binding.tvDate.setVisibility(View.VISIBLE);
                binding.tvDate.setText(TimeHelper.getTimeSearchPhone(message.getTime()));
            } else {
                binding.tvDate.setVisibility(View.GONE);
            }
            // The time label is always set, separately from the date, using the activity's
            // resources for the formatted text.
            binding.tvTimeMessage.setText(TimeHelper.formatSeparatorTimeOfHistory(message.getTime(), activity.getResources()));
            // The feed starts as null, so any parse failure falls through to the null check below
            // and skips the preview.
            FeedContent feed = null;
            try {
                Gson gson = new Gson();
                // Gson also returns null for a null or empty path, which leads to the same skip.
                feed = gson.fromJson(((ReengMessage) item).getFilePath(), FeedContent.class);
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }catch (Exception ex) {
                ex.printStackTrace();
            }
            if (feed != null) {
                binding.ivCover.setVisibility(View.VISIBLE);
                // The preview image is loaded at the cover view's layout-param width and height.
                ImageLoaderManager.getInstance(app).setImageFeeds(binding.ivCover, feed.getImageUrl(), binding.ivCover.getLayoutParams().width, binding.ivCover.getLayoutParams().height);
                // Each text field is written only when the feed value is non-empty; with an empty
                // value the view keeps whatever text it already had.
                if (!TextUtils.isEmpty(feed.getItemName())) {
                    binding.tvTitle.setText(feed.getItemName());
                }
                if (!TextUtils.isEmpty(feed.getDescription())) {
                    binding.tvContent.setText(feed.getDescription());
                }
                // The host view is made visible only when the feed names a site.
                if (!TextUtils.isEmpty(feed.getSite())) {
                    binding.tvHost.setVisibility(View.VISIBLE);
                    binding.tvHost.setText(feed.getSite());
                }
                // The URL is copied into a local because feed is assigned twice and so cannot be
                // captured by the anonymous listener.
                String previewUrl = feed.getUrl();
                binding.rootView.setOnClickListener(new OnSingleClickListener() {
                    @Override
                    public void onSingleClick(View view) {
                        if (listener != null) {
                            listener.onClickLink(previewUrl);
                        }
                    }
                });
            }
        }
    }

}
