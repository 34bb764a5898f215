/*
 * Shows an empty-result row with a title and a name, and turns a tap on its title area into one of
 * several listener callbacks. bind stores the EmptyResultItem and fills the text views.
 * onClickItem reads the item's type and calls a method only if the listener implements the
 * interface for that type, so a mismatched listener just ignores the tap.
 */
package com.lordenix.kakoak.module.search.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lordenix.kakoak.adapter.RecyclerViewHelper;
import com.lordenix.kakoak.module.search.callback.SearchCallbacks;
import com.lordenix.kakoak.module.search.results.EmptyResultItem;
import com.tallaren.superapp.R;

public class NotFoundHolder extends RecyclerViewHelper.BaseViewHolder {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.line)
    View line;

    private EmptyResultItem item;
    /**
     * Package-visible, unlike item; set once in the constructor and never replaced.
     */
    SearchCallbacks.SearchItemListener listener;

    public NotFoundHolder(View itemView, SearchCallbacks.SearchItemListener listener) {
        super(itemView);
        this.listener = listener;
    }

    @Override
    public void bind(Object object, int position) {
        // The divider line is hidden on the first row (position 0) and shown on every other row;
        // this runs even when the object is not an EmptyResultItem.
        if (line != null) {
            line.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
        }
        // Other object types leave the previous item and texts in place.
        if (object instanceof EmptyResultItem) {
            this.item = (EmptyResultItem) object;

            if (tvTitle != null) {
                tvTitle.setText(item.getTitle());
            }

            if(tvName != null) {
                tvName.setText(item.getName());
            }
        }
    }

    @OnClick(R.id.layout_title)
    public void onClickItem() {
        // Taps before the first bind, or with no listener, are dropped.
        if (listener == null || item == null) {
            return;
        }

        // the item type selects which callback handles the click
        switch (item.getType()) {
            case 1:

                if (listener instanceof SearchCallbacks.AnonymousListener) {
                    ((SearchCallbacks.AnonymousListener) listener).onClickNotFoundAnonymous();
                }

                break;

            case 2:

                if (listener instanceof SearchCallbacks.ChannelListener) {
                    ((SearchCallbacks.ChannelListener) listener).onClickNotFoundChannel();
                }

                break;

            // Types 2 and 6 both go to ChannelListener but call different methods.
            case 6:

                if (listener instanceof SearchCallbacks.ChannelListener) {
                    ((SearchCallbacks.ChannelListener) listener).onClickNotFoundSuggestion();
                }

                break;

            case 3:
                if (listener instanceof SearchCallbacks.ItemClickCallback) {
                    ((SearchCallbacks.ItemClickCallback) listener).onClickNotFoundNews();
                }

                break;
            case 4:
                if (listener instanceof SearchCallbacks.ActionCallback) {
                    ((SearchCallbacks.ActionCallback) listener).onClickNotFoundAction();
                }
                break;
            case 5:
                if (listener instanceof SearchCallbacks.MoreClickCallback) {
                    ((SearchCallbacks.MoreClickCallback) listener).onClickNotFoundMore();
                }
                break;

            // Unknown types are ignored.
            default:
                break;
        }
    }
}
