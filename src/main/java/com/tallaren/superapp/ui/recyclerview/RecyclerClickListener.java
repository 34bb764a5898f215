package com.tallaren.superapp.ui.recyclerview;

import android.view.View;

/**
 * Click on a list row: the row view, its adapter position and the item bound to it.
 */
public interface RecyclerClickListener {
    void onClick(View view, int position, Object object);

    default void onLongClick(View view, int position, Object object) {
    }
}
