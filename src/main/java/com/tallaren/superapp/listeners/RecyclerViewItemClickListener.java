/*
 * Declares click, avatar and long-click callbacks, each taking the item as an untyped Object.
 */
package com.tallaren.superapp.listeners;

public interface RecyclerViewItemClickListener {
    void onClick(Object object);

    void onAvatarClick(Object object);

    void onLongClick(Object object);
}
