/*
 * Shows one create-chat-thread row whose title is the bound item's name; tapping anywhere on the
 * root layout reports the bound CreateThreadChat to a thread-chat listener.
 */
package com.tallaren.superapp.module.search.holder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tallaren.superapp.R_2;
import com.tallaren.superapp.adapter.BaseAdapter;
import com.tallaren.superapp.module.search.listener.SearchAllListener;
import com.tallaren.superapp.module.search.model.CreateThreadChat;

public class CreateThreadChatHolder extends BaseAdapter.ViewHolder {
    TextView tvTitle;
    ViewGroup layoutRoot;
    private SearchAllListener.OnAdapterClick listener;
    private CreateThreadChat data;

    public CreateThreadChatHolder(View itemView, SearchAllListener.OnAdapterClick listener) {
        super(itemView);
        // Views are looked up here, so the layout must contain both ids; a missing layout_root
        // would make the click-listener call below throw.
        tvTitle = itemView.findViewById(R_2.id.tv_title);
        layoutRoot = itemView.findViewById(R_2.id.layout_root);
        this.listener = listener;
        layoutRoot.setOnClickListener(view1 -> onClickItem());

    }

    @Override
    public void bindData(Object item, int heightScreen) {
        if (item instanceof CreateThreadChat) {
            data = (CreateThreadChat) item;
            if (tvTitle != null) tvTitle.setText(data.getName());
        }
    }

    /**
     * Ignored before the first bind or when the listener lacks the thread-chat interface.
     */
    public void onClickItem() {
        if (listener instanceof SearchAllListener.OnClickBoxThreadChat)
            if (data != null)
                ((SearchAllListener.OnClickBoxThreadChat) listener).onClickCreateThreadMessage(data);
    }
}
