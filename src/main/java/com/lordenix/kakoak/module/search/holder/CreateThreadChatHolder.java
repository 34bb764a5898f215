/*
 * Shows a contact's display name in a row and hands that contact to an AnonymousListener when the
 * row is tapped.
 */
package com.lordenix.kakoak.module.search.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lordenix.kakoak.adapter.RecyclerViewHelper;
import com.lordenix.kakoak.module.search.callback.SearchCallbacks;
import com.lordenix.kakoak.module.search.results.ContactSearchItem;
import com.tallaren.superapp.R;

public class CreateThreadChatHolder extends RecyclerViewHelper.BaseViewHolder {
    @BindView(R.id.tv_title)
    TextView tvTitle;

    private SearchCallbacks.SearchItemListener listener;
    private ContactSearchItem thread;

    public CreateThreadChatHolder(View itemView, SearchCallbacks.SearchItemListener listener) {
        super(itemView);
        this.listener = listener;
    }

    /**
     * Only a ContactSearchItem is kept and shown; other item types leave the row as it was.
     */
    @Override
    public void bind(Object item, int position) {
        if (item instanceof ContactSearchItem) {
            thread = (ContactSearchItem) item;
            if (tvTitle != null) {
                tvTitle.setText(thread.getDisplayName());
            }
        }
    }

    @OnClick(R.id.layout_root)
    public void onClickItem() {
        // Nothing happens until a contact has been bound, or if the listener is not an
        // AnonymousListener.
        if (listener instanceof SearchCallbacks.AnonymousListener && thread != null) {
            ((SearchCallbacks.AnonymousListener) listener).onContactSelected(thread);
        }
    }
}
