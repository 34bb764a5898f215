/*
 * Nests listener interfaces for album and playlist detail lists, media and topic clicks, bottom
 * sheets and load-more inside an abstract class that declares nothing else.
 */
package com.tallaren.superapp.base.listener;

import android.view.View;

import com.tallaren.superapp.base.model.AllModel;
import com.tallaren.superapp.base.model.CategoryModelV2;

public abstract class BaseListener {
    public interface OnClickBottomSheet {
        void onClickSheet(CategoryModelV2 item);
    }
    public interface AlbumDetailListener {
        void onClickMedia(View view, int position);

        void onClickOptionMedia(View v, AllModel media);

        void onLoadMore();
    }
    public interface PlaylistDetailListener {
        void onClickMedia(View view, int position);

        void onClickOptionMedia(View v, AllModel media);

        void onLoadMore();
    }

    /**
     * Both click methods are overloaded by arity: the two-argument forms take only a list
     * position, and the three-argument forms add a category.
     */
    public interface OnClickMedia {
        void onMediaClick(View v, int position);

        void onMediaExpandClick(View view, int position);

        void onMediaExpandClick(View view, int category, int position);

        void onMediaClick(View view, int category, int position);

        void onTopicClick(View view, int position);

        void onLongClick(final View view, final int position);

        void onScrollEnd(boolean state);
    }


    /**
     * This is a separate type from AbsInterface.OnLoadMoreListener despite the same shape, so an
     * implementer of one is not accepted where the other is expected.
     */
    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    public interface OnClickBottomPlayerSheet {
        void onClickSheet(int position);

        void onDeleteItem(int position);
    }
}
