/*
 * Builds and shows Material bottom-sheet menus for content items and hands the user's choice back
 * through a callback. Every show method fills a list of ItemContextMenu rows (label, icon, an
 * optional object and an integer action tag), inflates a sheet layout, binds a
 * BottomSheetMenuAdapter to that layout's recycler_view and shows a new BottomSheetDialog. In most
 * methods a tap on a row passes the item captured when the sheet opened, plus that row's tag, to
 * the caller's listener, then dismisses the sheet. What a tag means is left entirely to the
 * listener. No state is shared between calls, so each call builds its own dialog and adapter. The
 * image sheet sends no item, and the speed sheet sends each row's own object and also returns its
 * dialog.
 */
package com.tallaren.superapp.util;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.activity.BaseSlidingFragmentActivity;
import com.tallaren.superapp.adapter.BaseAdapter;
import com.tallaren.superapp.adapter.dialog.BottomSheetMenuAdapter;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.base.model.AllModel;
import com.tallaren.superapp.base.model.NewsModel;
import com.tallaren.superapp.common.utils.ScreenManager;
import com.tallaren.superapp.database.constant.VideoConstant;
import com.tallaren.superapp.database.model.ItemContextMenu;
import com.tallaren.superapp.listeners.ClickListener;
import com.tallaren.superapp.listeners.OnClickMoreItemListener;
import com.tallaren.superapp.model.tabMovie.Movie;
import com.tallaren.superapp.model.tab_video.Video;
import com.tallaren.superapp.ui.dialog.BottomSheetDialog;
import com.tallaren.superapp.ui.recyclerview.RecyclerClickListener;
import com.tallaren.superapp.ui.tabvideo.activity.uploadVideo.UploadVideoActivity;

import java.util.ArrayList;

/**
 * Holds only static helpers and no fields, so calls never affect one another. Because they inflate
 * views and show dialogs, they must run on the UI thread.
 */
public class DialogUtils {

    /**
     * Opens no dialog. It starts the upload screen, passing a fixed first argument of 1 and the
     * caller's tab position unchanged.
     */
    public static void onClickUpload(BaseSlidingFragmentActivity activity, int tabPosition){
        UploadVideoActivity.start(activity, 1, tabPosition);
    }


    /**
     * Channel sheet with three rows: share, add favorite and cancel. The item is typed as Object
     * and returned to the listener exactly as given, so the listener has to cast it itself.
     */
    public static void showOptionChannelItem(BaseSlidingFragmentActivity activity, final Object item, final OnClickMoreItemListener listener) {
        ArrayList<ItemContextMenu> menuItems = new ArrayList<>();
        // Tags are plain integers written inline. Every share row in this class uses 192 and every
        // cancel row uses 654, so a listener shared by several methods sees the same value for
        // share and for cancel.
        menuItems.add(new ItemContextMenu(activity.getString(AppResources.string.share), AppResources.drawable.ic_share_option, null, 192));
        menuItems.add(new ItemContextMenu(activity.getString(AppResources.string.add_favorite), AppResources.drawable.ic_movie_liked_option, null, 655));
        // Cancel gets no special handling. A tap on it sends tag 654 to the listener like any
        // other row, and the dismiss call in the click handler is what closes the sheet.
        menuItems.add(new ItemContextMenu(activity.getString(AppResources.string.btn_cancel_option), AppResources.drawable.ic_close_option, null, 654));

        // The dialog is created before the adapter's click listener because the anonymous listener
        // captures this final reference in order to dismiss it.
        final BottomSheetDialog dialog = new BottomSheetDialog(activity);
        // Inflated with no parent. The view joins the dialog only through setContentView further
        // down, after the recycler inside it has been wired.
        View sheetView = activity.getLayoutInflater().inflate(AppResources.layout.dialog_more_tab_movie, null, false);
        // The chosen layout must contain a RecyclerView with id recycler_view, because the result
        // is handed straight to the setup call without a check.
        RecyclerView recyclerView = sheetView.findViewById(AppResources.id.recycler_view);
        BottomSheetMenuAdapter adapter = new BottomSheetMenuAdapter(menuItems);
        adapter.setRecyclerClickListener(new RecyclerClickListener() {
            @Override
            public void onClick(View v, int position, Object data) {
                // If the data is anything other than an ItemContextMenu, the listener is skipped
                // but the sheet is still dismissed.
                if (data instanceof ItemContextMenu) {
                    ItemContextMenu menuItem = (ItemContextMenu) data;
                    // A null listener is allowed. The sheet still opens, and every row then simply
                    // closes it.
                    if (listener != null)
                        listener.onClickMoreItem(item, menuItem.getActionTag());
                }
                // Dismissal comes after the callback, so the listener runs while the sheet is
                // still on screen. Any tapped row, cancel included, closes the sheet.
                dialog.dismiss();
            }

            @Override
            public void onLongClick(View view, int position, Object item) {
            }
        });
        // Adapter and recycler go through BaseAdapter's shared setup, the same call every sheet in
        // this class uses.
        BaseAdapter.setupVerticalMenuRecycler(activity, recyclerView, null, adapter, true);
        // Attaches the inflated view as the dialog's content only now, once its recycler has its
        // adapter.
        dialog.setContentView(sheetView);
        dialog.setOnShowListener(dialog1 -> {
        });
        // Nothing is returned, so the caller cannot dismiss this sheet itself. It closes through a
        // row tap or the dialog's own dismissal.
        dialog.show();
    }

    /**
     * Library sheet for a saved or watch-later video, with a type-dependent first row followed by
     * share and cancel. The code calls equals on type, so type must be non-null. Any value other
     * than the SAVED constant's VALUE falls through to the watch-later wording.
     */
    public static void showOptionLibraryVideoItem(BaseSlidingFragmentActivity activity, final Video item, final String type, final OnClickMoreItemListener listener) {
        ArrayList<ItemContextMenu> menuItems = new ArrayList<>();
        // The same comparison picks both the label and the tag. For example, a type equal to
        // VideoConstant.Type.SAVED.VALUE gives the saved-list removal label with tag 672, while
        // any other type gives the watch-later removal label with tag 658. The delete icon is used
        // in both cases.
        menuItems.add(new ItemContextMenu(activity.getString(type.equals(VideoConstant.Type.SAVED.VALUE) ? AppResources.string.video_remove_from_saved_list : AppResources.string.video_remove_from_watch_later_list), AppResources.drawable.ic_del_option, null, type.equals(VideoConstant.Type.SAVED.VALUE) ? 672 : 658));
        menuItems.add(new ItemContextMenu(activity.getString(AppResources.string.share), AppResources.drawable.ic_share_option, null, 192));
        menuItems.add(new ItemContextMenu(activity.getString(AppResources.string.btn_cancel_option), AppResources.drawable.ic_close_option, null, 654));

        final BottomSheetDialog dialog = new BottomSheetDialog(activity);
        // Video sheets inflate dialog_more_tab_video instead of the movie layout. The code here
        // needs only its recycler_view.
        View sheetView = activity.getLayoutInflater().inflate(AppResources.layout.dialog_more_tab_video, null, false);
        RecyclerView recyclerView = sheetView.findViewById(AppResources.id.recycler_view);
        BottomSheetMenuAdapter adapter = new BottomSheetMenuAdapter(menuItems);
        adapter.setRecyclerClickListener(new RecyclerClickListener() {
            @Override
            public void onClick(View v, int position, Object data) {
                if (data instanceof ItemContextMenu) {
                    ItemContextMenu menuItem = (ItemContextMenu) data;
                    if (listener != null)
                        listener.onClickMoreItem(item, menuItem.getActionTag());
                }
                dialog.dismiss();
            }

            @Override
            public void onLongClick(View view, int position, Object item) {
            }
        });
        BaseAdapter.setupVerticalMenuRecycler(activity, recyclerView, null, adapter, true);
        dialog.setContentView(sheetView);
        dialog.setOnShowListener(dialog1 -> {
        });
        dialog.show();
    }

    /**
     * Movie sheet whose length depends on the account check: share first, then favorite and
     * watch-later rows only when isVietnam() is true, then cancel.
     */
    public static void showOptionMovieItem(BaseSlidingFragmentActivity activity, final Movie item, final OnClickMoreItemListener listener) {
        ArrayList<ItemContextMenu> menuItems = new ArrayList<>();
        menuItems.add(new ItemContextMenu(activity.getString(AppResources.string.share), AppResources.drawable.ic_share_option, null, 192));
        // The check runs through the application singleton on every call, so a change in its
        // result shows up the next time a sheet opens. For example, false yields two rows (192,
        // 654), and true yields four rows (192, 655, 656, 654).
        if (ApplicationController.self().getReengAccountBusiness().isVietnam()) {
            menuItems.add(new ItemContextMenu(activity.getString(AppResources.string.add_favorite), AppResources.drawable.ic_movie_liked_option, null, 655));
            menuItems.add(new ItemContextMenu(activity.getString(AppResources.string.add_later), AppResources.drawable.ic_movie_later_option, null, 656));
        }
        // The cancel row is added after the conditional block, so it is last in both the two-row
        // and the four-row case.
        menuItems.add(new ItemContextMenu(activity.getString(AppResources.string.btn_cancel_option), AppResources.drawable.ic_close_option, null, 654));

        final BottomSheetDialog dialog = new BottomSheetDialog(activity);
        View sheetView = activity.getLayoutInflater().inflate(AppResources.layout.dialog_more_tab_movie, null, false);
        RecyclerView recyclerView = sheetView.findViewById(AppResources.id.recycler_view);
        BottomSheetMenuAdapter adapter = new BottomSheetMenuAdapter(menuItems);
        adapter.setRecyclerClickListener(new RecyclerClickListener() {
            @Override
            public void onClick(View v, int position, Object data) {
                if (data instanceof ItemContextMenu) {
                    ItemContextMenu menuItem = (ItemContextMenu) data;
                    if (listener != null)
                        listener.onClickMoreItem(item, menuItem.getActionTag());
                }
                dialog.dismiss();
            }

            @Override
            public void onLongClick(View view, int position, Object item) {
            }
        });
        BaseAdapter.setupVerticalMenuRecycler(activity, recyclerView, null, adapter, true);
        dialog.setContentView(sheetView);
        dialog.setOnShowListener(dialog1 -> {
        });
        dialog.show();
    }

    /**
     * Sheet for a watch-later movie entry: share, remove-from-later with tag 657, and cancel. The
     * untyped item is returned to the listener as given.
     */
    public static void showOptionMovieLater(BaseSlidingFragmentActivity activity, final Object item, final OnClickMoreItemListener listener) {
        ArrayList<ItemContextMenu> menuItems = new ArrayList<>();
        menuItems.add(new ItemContextMenu(activity.getString(AppResources.string.share), AppResources.drawable.ic_share_option, null, 192));
        // This is the only row in the class tagged 657. The delete icon marks it as a removal,
        // unlike the later icon used when adding.
        menuItems.add(new ItemContextMenu(activity.getString(AppResources.string.remove_later), AppResources.drawable.ic_del_option, null, 657));
        menuItems.add(new ItemContextMenu(activity.getString(AppResources.string.btn_cancel_option), AppResources.drawable.ic_close_option, null, 654));

        final BottomSheetDialog dialog = new BottomSheetDialog(activity);
        View sheetView = activity.getLayoutInflater().inflate(AppResources.layout.dialog_more_tab_movie, null, false);
        RecyclerView recyclerView = sheetView.findViewById(AppResources.id.recycler_view);
        BottomSheetMenuAdapter adapter = new BottomSheetMenuAdapter(menuItems);
        adapter.setRecyclerClickListener(new RecyclerClickListener() {
            @Override
            public void onClick(View v, int position, Object data) {
                if (data instanceof ItemContextMenu) {
                    ItemContextMenu menuItem = (ItemContextMenu) data;
                    if (listener != null)
                        listener.onClickMoreItem(item, menuItem.getActionTag());
                }
                dialog.dismiss();
            }

            @Override
            public void onLongClick(View view, int position, Object item) {
            }
        });
        BaseAdapter.setupVerticalMenuRecycler(activity, recyclerView, null, adapter, true);
        dialog.setContentView(sheetView);
        dialog.setOnShowListener(dialog1 -> {
        });
        dialog.show();
    }

    /**
     * Liked-list counterpart of showOptionMovieLater, with the same three-row shape. Only the
     * middle row differs, using the remove_liked label and tag 659.
     */
    public static void showOptionMovieLiked(BaseSlidingFragmentActivity activity, final Object item, final OnClickMoreItemListener listener) {
        ArrayList<ItemContextMenu> menuItems = new ArrayList<>();
        menuItems.add(new ItemContextMenu(activity.getString(AppResources.string.share), AppResources.drawable.ic_share_option, null, 192));
        menuItems.add(new ItemContextMenu(activity.getString(AppResources.string.remove_liked), AppResources.drawable.ic_del_option, null, 659));
        menuItems.add(new ItemContextMenu(activity.getString(AppResources.string.btn_cancel_option), AppResources.drawable.ic_close_option, null, 654));

        final BottomSheetDialog dialog = new BottomSheetDialog(activity);
        View sheetView = activity.getLayoutInflater().inflate(AppResources.layout.dialog_more_tab_movie, null, false);
        RecyclerView recyclerView = sheetView.findViewById(AppResources.id.recycler_view);
        BottomSheetMenuAdapter adapter = new BottomSheetMenuAdapter(menuItems);
        adapter.setRecyclerClickListener(new RecyclerClickListener() {
            @Override
            public void onClick(View v, int position, Object data) {
                if (data instanceof ItemContextMenu) {
                    ItemContextMenu menuItem = (ItemContextMenu) data;
                    if (listener != null)
                        listener.onClickMoreItem(item, menuItem.getActionTag());
                }
                dialog.dismiss();
            }

            @Override
            public void onLongClick(View view, int position, Object item) {
            }
        });
        BaseAdapter.setupVerticalMenuRecycler(activity, recyclerView, null, adapter, true);
        dialog.setContentView(sheetView);
        dialog.setOnShowListener(dialog1 -> {
        });
        dialog.show();
    }

    /**
     * Watched-list counterpart. Its middle row uses the remove_watched label with tag 658, the
     * same number the watch-later removal row in showOptionLibraryVideoItem carries. A listener
     * shared by both therefore receives one value for the two.
     */
    public static void showOptionMovieWatched(BaseSlidingFragmentActivity activity, final Object item, final OnClickMoreItemListener listener) {
        ArrayList<ItemContextMenu> menuItems = new ArrayList<>();
        menuItems.add(new ItemContextMenu(activity.getString(AppResources.string.share), AppResources.drawable.ic_share_option, null, 192));
        menuItems.add(new ItemContextMenu(activity.getString(AppResources.string.remove_watched), AppResources.drawable.ic_del_option, null, 658));
        menuItems.add(new ItemContextMenu(activity.getString(AppResources.string.btn_cancel_option), AppResources.drawable.ic_close_option, null, 654));

        final BottomSheetDialog dialog = new BottomSheetDialog(activity);
        View sheetView = activity.getLayoutInflater().inflate(AppResources.layout.dialog_more_tab_movie, null, false);
        RecyclerView recyclerView = sheetView.findViewById(AppResources.id.recycler_view);
        BottomSheetMenuAdapter adapter = new BottomSheetMenuAdapter(menuItems);
        adapter.setRecyclerClickListener(new RecyclerClickListener() {
            @Override
            public void onClick(View v, int position, Object data) {
                if (data instanceof ItemContextMenu) {
                    ItemContextMenu menuItem = (ItemContextMenu) data;
                    if (listener != null)
                        listener.onClickMoreItem(item, menuItem.getActionTag());
                }
                dialog.dismiss();
            }

            @Override
            public void onLongClick(View view, int position, Object item) {
            }
        });
        BaseAdapter.setupVerticalMenuRecycler(activity, recyclerView, null, adapter, true);
        dialog.setContentView(sheetView);
        dialog.setOnShowListener(dialog1 -> {
        });
        dialog.show();
    }

    /**
     * Music sheet for an AllModel item: share, add favorite and cancel, inflated from
     * dialog_more_tab_music. The next three showOptionMusic methods build the same rows from the
     * same layout and differ only in taking the item as Object.
     */
    public static void showOptionMusicItem(BaseSlidingFragmentActivity activity, final AllModel item, final OnClickMoreItemListener listener) {
        ArrayList<ItemContextMenu> menuItems = new ArrayList<>();
        menuItems.add(new ItemContextMenu(activity.getString(AppResources.string.share), AppResources.drawable.ic_share_option, null, 192));
        menuItems.add(new ItemContextMenu(activity.getString(AppResources.string.add_favorite), AppResources.drawable.ic_movie_liked_option, null, 655));
        menuItems.add(new ItemContextMenu(activity.getString(AppResources.string.btn_cancel_option), AppResources.drawable.ic_close_option, null, 654));

        final BottomSheetDialog dialog = new BottomSheetDialog(activity);
        // Music sheets use their own layout file. It still has to provide recycler_view for the
        // lookup below.
        View sheetView = activity.getLayoutInflater().inflate(AppResources.layout.dialog_more_tab_music, null, false);
        RecyclerView recyclerView = sheetView.findViewById(AppResources.id.recycler_view);
        BottomSheetMenuAdapter adapter = new BottomSheetMenuAdapter(menuItems);
        adapter.setRecyclerClickListener(new RecyclerClickListener() {
            @Override
            public void onClick(View v, int position, Object data) {
                if (data instanceof ItemContextMenu) {
                    ItemContextMenu menuItem = (ItemContextMenu) data;
                    if (listener != null)
                        listener.onClickMoreItem(item, menuItem.getActionTag());
                }
                dialog.dismiss();
            }

            @Override
            public void onLongClick(View view, int position, Object item) {
            }
        });
        BaseAdapter.setupVerticalMenuRecycler(activity, recyclerView, null, adapter, true);
        dialog.setContentView(sheetView);
        dialog.setOnShowListener(dialog1 -> {
        });
        dialog.show();
    }

    /**
     * Playlist variant. The listener receives whatever object the caller passed, so it must check
     * the type before casting.
     */
    public static void showOptionMusicPlaylistItem(BaseSlidingFragmentActivity activity, final Object item, final OnClickMoreItemListener listener) {
        ArrayList<ItemContextMenu> menuItems = new ArrayList<>();
        menuItems.add(new ItemContextMenu(activity.getString(AppResources.string.share), AppResources.drawable.ic_share_option, null, 192));
        menuItems.add(new ItemContextMenu(activity.getString(AppResources.string.add_favorite), AppResources.drawable.ic_movie_liked_option, null, 655));
        menuItems.add(new ItemContextMenu(activity.getString(AppResources.string.btn_cancel_option), AppResources.drawable.ic_close_option, null, 654));

        final BottomSheetDialog dialog = new BottomSheetDialog(activity);
        View sheetView = activity.getLayoutInflater().inflate(AppResources.layout.dialog_more_tab_music, null, false);
        RecyclerView recyclerView = sheetView.findViewById(AppResources.id.recycler_view);
        BottomSheetMenuAdapter adapter = new BottomSheetMenuAdapter(menuItems);
        adapter.setRecyclerClickListener(new RecyclerClickListener() {
            @Override
            public void onClick(View v, int position, Object data) {
                if (data instanceof ItemContextMenu) {
                    ItemContextMenu menuItem = (ItemContextMenu) data;
                    if (listener != null)
                        listener.onClickMoreItem(item, menuItem.getActionTag());
                }
                dialog.dismiss();
            }

            @Override
            public void onLongClick(View view, int position, Object item) {
            }
        });
        BaseAdapter.setupVerticalMenuRecycler(activity, recyclerView, null, adapter, true);
        dialog.setContentView(sheetView);
        dialog.setOnShowListener(dialog1 -> {
        });
        dialog.show();
    }

    /**
     * Song variant with identical rows (192, 655, 654) and layout. Nothing in the sheet marks it
     * as a song, so only the listener passed in and the item's own type set it apart from a
     * playlist or music video tap.
     */
    public static void showOptionMusicSongItem(BaseSlidingFragmentActivity activity, final Object item, final OnClickMoreItemListener listener) {
        ArrayList<ItemContextMenu> menuItems = new ArrayList<>();
        menuItems.add(new ItemContextMenu(activity.getString(AppResources.string.share), AppResources.drawable.ic_share_option, null, 192));
        menuItems.add(new ItemContextMenu(activity.getString(AppResources.string.add_favorite), AppResources.drawable.ic_movie_liked_option, null, 655));
        menuItems.add(new ItemContextMenu(activity.getString(AppResources.string.btn_cancel_option), AppResources.drawable.ic_close_option, null, 654));

        final BottomSheetDialog dialog = new BottomSheetDialog(activity);
        View sheetView = activity.getLayoutInflater().inflate(AppResources.layout.dialog_more_tab_music, null, false);
        RecyclerView recyclerView = sheetView.findViewById(AppResources.id.recycler_view);
        BottomSheetMenuAdapter adapter = new BottomSheetMenuAdapter(menuItems);
        adapter.setRecyclerClickListener(new RecyclerClickListener() {
            @Override
            public void onClick(View v, int position, Object data) {
                if (data instanceof ItemContextMenu) {
                    ItemContextMenu menuItem = (ItemContextMenu) data;
                    if (listener != null)
                        listener.onClickMoreItem(item, menuItem.getActionTag());
                }
                dialog.dismiss();
            }

            @Override
            public void onLongClick(View view, int position, Object item) {
            }
        });
        BaseAdapter.setupVerticalMenuRecycler(activity, recyclerView, null, adapter, true);
        dialog.setContentView(sheetView);
        dialog.setOnShowListener(dialog1 -> {
        });
        dialog.show();
    }

    /**
     * Music video variant. Although the content is a video, it inflates the music layout rather
     * than dialog_more_tab_video.
     */
    public static void showOptionMusicVideoItem(BaseSlidingFragmentActivity activity, final Object item, final OnClickMoreItemListener listener) {
        ArrayList<ItemContextMenu> menuItems = new ArrayList<>();
        menuItems.add(new ItemContextMenu(activity.getString(AppResources.string.share), AppResources.drawable.ic_share_option, null, 192));
        menuItems.add(new ItemContextMenu(activity.getString(AppResources.string.add_favorite), AppResources.drawable.ic_movie_liked_option, null, 655));
        menuItems.add(new ItemContextMenu(activity.getString(AppResources.string.btn_cancel_option), AppResources.drawable.ic_close_option, null, 654));

        final BottomSheetDialog dialog = new BottomSheetDialog(activity);
        View sheetView = activity.getLayoutInflater().inflate(AppResources.layout.dialog_more_tab_music, null, false);
        RecyclerView recyclerView = sheetView.findViewById(AppResources.id.recycler_view);
        BottomSheetMenuAdapter adapter = new BottomSheetMenuAdapter(menuItems);
        adapter.setRecyclerClickListener(new RecyclerClickListener() {
            @Override
            public void onClick(View v, int position, Object data) {
                if (data instanceof ItemContextMenu) {
                    ItemContextMenu menuItem = (ItemContextMenu) data;
                    if (listener != null)
                        listener.onClickMoreItem(item, menuItem.getActionTag());
                }
                dialog.dismiss();
            }

            @Override
            public void onLongClick(View view, int position, Object item) {
            }
        });
        BaseAdapter.setupVerticalMenuRecycler(activity, recyclerView, null, adapter, true);
        dialog.setContentView(sheetView);
        dialog.setOnShowListener(dialog1 -> {
        });
        dialog.show();
    }

    /**
     * News sheet with two rows, share and cancel, for a NewsModel item, inflated from the movie
     * layout.
     */
    public static void showOptionNewsItem(BaseSlidingFragmentActivity activity, final NewsModel item, final OnClickMoreItemListener listener) {
        ArrayList<ItemContextMenu> menuItems = new ArrayList<>();
        menuItems.add(new ItemContextMenu(activity.getString(AppResources.string.share), AppResources.drawable.ic_share_option, null, 192));
        menuItems.add(new ItemContextMenu(activity.getString(AppResources.string.btn_cancel_option), AppResources.drawable.ic_close_option, null, 654));

        final BottomSheetDialog dialog = new BottomSheetDialog(activity);
        View sheetView = activity.getLayoutInflater().inflate(AppResources.layout.dialog_more_tab_movie, null, false);
        RecyclerView recyclerView = sheetView.findViewById(AppResources.id.recycler_view);
        BottomSheetMenuAdapter adapter = new BottomSheetMenuAdapter(menuItems);
        adapter.setRecyclerClickListener(new RecyclerClickListener() {
            @Override
            public void onClick(View v, int position, Object data) {
                if (data instanceof ItemContextMenu) {
                    ItemContextMenu menuItem = (ItemContextMenu) data;
                    if (listener != null)
                        listener.onClickMoreItem(item, menuItem.getActionTag());
                }
                dialog.dismiss();
            }

            @Override
            public void onLongClick(View view, int position, Object item) {
            }
        });
        BaseAdapter.setupVerticalMenuRecycler(activity, recyclerView, null, adapter, true);
        dialog.setContentView(sheetView);
        dialog.setOnShowListener(dialog1 -> {
        });
        dialog.show();
    }

    /**
     * Short video sheet whose only optional row is delete, tagged 680. With canDelete false the
     * sheet holds just the cancel row, so its only effect is sending 654 to the listener and
     * closing. With canDelete true, delete comes first.
     */
    public static void showOptionShortVideoMyChannel(BaseSlidingFragmentActivity activity, final Video item, boolean canDelete, final OnClickMoreItemListener listener) {
        ArrayList<ItemContextMenu> menuItems = new ArrayList<>();
        if (canDelete)
            menuItems.add(new ItemContextMenu(activity.getString(AppResources.string.delete), AppResources.drawable.ic_del_option, null, 680));
        menuItems.add(new ItemContextMenu(activity.getString(AppResources.string.btn_cancel_option), AppResources.drawable.ic_close_option, null, 654));

        final BottomSheetDialog dialog = new BottomSheetDialog(activity);
        View sheetView = activity.getLayoutInflater().inflate(AppResources.layout.dialog_more_tab_video, null, false);
        RecyclerView recyclerView = sheetView.findViewById(AppResources.id.recycler_view);
        BottomSheetMenuAdapter adapter = new BottomSheetMenuAdapter(menuItems);
        adapter.setRecyclerClickListener(new RecyclerClickListener() {
            @Override
            public void onClick(View v, int position, Object data) {
                if (data instanceof ItemContextMenu) {
                    ItemContextMenu menuItem = (ItemContextMenu) data;
                    if (listener != null)
                        listener.onClickMoreItem(item, menuItem.getActionTag());
                }
                dialog.dismiss();
            }

            @Override
            public void onLongClick(View view, int position, Object item) {
            }
        });
        BaseAdapter.setupVerticalMenuRecycler(activity, recyclerView, null, adapter, true);
        dialog.setContentView(sheetView);
        dialog.setOnShowListener(dialog1 -> {
        });
        dialog.show();
    }


    /**
     * Image choice sheet with a new-image row (113), an upload-image row (112) and cancel. It
     * takes an IconListener instead of an OnClickMoreItemListener and has no item to return.
     */
    public static void showOptionUpdateImage(BaseSlidingFragmentActivity activity, final ClickListener.IconListener listener) {
        ArrayList<ItemContextMenu> menuItems = new ArrayList<>();
        menuItems.add(new ItemContextMenu(activity.getString(AppResources.string.channel_new_image), AppResources.drawable.ic_menu_camera, null, 113));
        menuItems.add(new ItemContextMenu(activity.getString(AppResources.string.channel_upload_image), AppResources.drawable.ic_setting_image, null, 112));
        menuItems.add(new ItemContextMenu(activity.getString(AppResources.string.btn_cancel_option), AppResources.drawable.ic_close_option, null, 654));

        final BottomSheetDialog dialog = new BottomSheetDialog(activity);
        View sheetView = activity.getLayoutInflater().inflate(AppResources.layout.dialog_more_tab_video, null, false);
        RecyclerView recyclerView = sheetView.findViewById(AppResources.id.recycler_view);
        BottomSheetMenuAdapter adapter = new BottomSheetMenuAdapter(menuItems);
        adapter.setRecyclerClickListener(new RecyclerClickListener() {
            // Here the data parameter is named item, which shadows no outer variable because this
            // method takes no item.
            @Override
            public void onClick(View v, int position, Object item) {
                if (item instanceof ItemContextMenu) {
                    ItemContextMenu menuItem = (ItemContextMenu) item;
                    // The first two arguments are always null, so the tag is all the listener
                    // learns. Implementations must not dereference those arguments.
                    if (listener != null)
                        listener.onIconClickListener(null, null, menuItem.getActionTag());
                }
                dialog.dismiss();
            }

            @Override
            public void onLongClick(View view, int position, Object item) {
            }
        });
        BaseAdapter.setupVerticalMenuRecycler(activity, recyclerView, null, adapter, true);
        dialog.setContentView(sheetView);
        dialog.setOnShowListener(dialog1 -> {
        });
        dialog.show();
    }

    /**
     * Video sheet with four rows: share, save (670), watch later (656) and cancel. Unlike
     * showOptionVideoItemMyChannel, the save row always shows the save label, whatever the video's
     * saved state.
     */
    public static void showOptionVideoItem(BaseSlidingFragmentActivity activity, final Video item, final OnClickMoreItemListener listener) {
        ArrayList<ItemContextMenu> menuItems = new ArrayList<>();
        menuItems.add(new ItemContextMenu(activity.getString(AppResources.string.share), AppResources.drawable.ic_share_option, null, 192));
        menuItems.add(new ItemContextMenu(activity.getString(AppResources.string.save), AppResources.drawable.ic_add_option, null, 670));
        menuItems.add(new ItemContextMenu(activity.getString(AppResources.string.add_later), AppResources.drawable.ic_movie_later_option, null, 656));
        menuItems.add(new ItemContextMenu(activity.getString(AppResources.string.btn_cancel_option), AppResources.drawable.ic_close_option, null, 654));

        final BottomSheetDialog dialog = new BottomSheetDialog(activity);
        View sheetView = activity.getLayoutInflater().inflate(AppResources.layout.dialog_more_tab_video, null, false);
        RecyclerView recyclerView = sheetView.findViewById(AppResources.id.recycler_view);
        BottomSheetMenuAdapter adapter = new BottomSheetMenuAdapter(menuItems);
        adapter.setRecyclerClickListener(new RecyclerClickListener() {
            @Override
            public void onClick(View v, int position, Object data) {
                if (data instanceof ItemContextMenu) {
                    ItemContextMenu menuItem = (ItemContextMenu) data;
                    if (listener != null)
                        listener.onClickMoreItem(item, menuItem.getActionTag());
                }
                dialog.dismiss();
            }

            @Override
            public void onLongClick(View view, int position, Object item) {
            }
        });
        BaseAdapter.setupVerticalMenuRecycler(activity, recyclerView, null, adapter, true);
        dialog.setContentView(sheetView);
        dialog.setOnShowListener(dialog1 -> {
        });
        dialog.show();
    }

    /**
     * Channel video sheet with four or five rows: share, a save toggle, watch later, delete only
     * when canDelete is true, then cancel. The item must be non-null because isSave() is read
     * while the rows are built.
     */
    public static void showOptionVideoItemMyChannel(BaseSlidingFragmentActivity activity, final Video item, boolean canDelete, final OnClickMoreItemListener listener) {
        ArrayList<ItemContextMenu> menuItems = new ArrayList<>();
        menuItems.add(new ItemContextMenu(activity.getString(AppResources.string.share), AppResources.drawable.ic_share_option, null, 192));
        // Label and icon follow isSave(), but the tag stays 670 either way, so the listener must
        // read the item's saved state to know whether the tap saves or unsaves. For example,
        // isSave() true shows the saved-list removal label with the delete icon, and false shows
        // save with the add icon.
        menuItems.add(new ItemContextMenu(activity.getString(item.isSave() ? AppResources.string.video_remove_from_saved_list : AppResources.string.save), item.isSave() ? AppResources.drawable.ic_del_option : AppResources.drawable.ic_add_option, null, 670));
        menuItems.add(new ItemContextMenu(activity.getString(AppResources.string.add_later), AppResources.drawable.ic_movie_later_option, null, 656));
        // Here delete sits after watch later and before cancel, whereas in
        // showOptionShortVideoMyChannel it is the first row.
        if (canDelete)
            menuItems.add(new ItemContextMenu(activity.getString(AppResources.string.delete), AppResources.drawable.ic_del_option, null, 680));
        menuItems.add(new ItemContextMenu(activity.getString(AppResources.string.btn_cancel_option), AppResources.drawable.ic_close_option, null, 654));

        final BottomSheetDialog dialog = new BottomSheetDialog(activity);
        View sheetView = activity.getLayoutInflater().inflate(AppResources.layout.dialog_more_tab_video, null, false);
        RecyclerView recyclerView = sheetView.findViewById(AppResources.id.recycler_view);
        BottomSheetMenuAdapter adapter = new BottomSheetMenuAdapter(menuItems);
        adapter.setRecyclerClickListener(new RecyclerClickListener() {
            @Override
            public void onClick(View v, int position, Object data) {
                if (data instanceof ItemContextMenu) {
                    ItemContextMenu menuItem = (ItemContextMenu) data;
                    if (listener != null)
                        listener.onClickMoreItem(item, menuItem.getActionTag());
                }
                dialog.dismiss();
            }

            @Override
            public void onLongClick(View view, int position, Object item) {
            }
        });
        BaseAdapter.setupVerticalMenuRecycler(activity, recyclerView, null, adapter, true);
        dialog.setContentView(sheetView);
        dialog.setOnShowListener(dialog1 -> {
        });
        dialog.show();
    }

    /**
     * Two-row sheet with share and cancel for a Movie, built like showOptionNewsItem but taking a
     * Movie-typed item.
     */
    public static void showOptionVideoMovieItem(BaseSlidingFragmentActivity activity, final Movie item, final OnClickMoreItemListener listener) {
        ArrayList<ItemContextMenu> menuItems = new ArrayList<>();
        menuItems.add(new ItemContextMenu(activity.getString(AppResources.string.share), AppResources.drawable.ic_share_option, null, 192));
        menuItems.add(new ItemContextMenu(activity.getString(AppResources.string.btn_cancel_option), AppResources.drawable.ic_close_option, null, 654));

        final BottomSheetDialog dialog = new BottomSheetDialog(activity);
        View sheetView = activity.getLayoutInflater().inflate(AppResources.layout.dialog_more_tab_movie, null, false);
        RecyclerView recyclerView = sheetView.findViewById(AppResources.id.recycler_view);
        BottomSheetMenuAdapter adapter = new BottomSheetMenuAdapter(menuItems);
        adapter.setRecyclerClickListener(new RecyclerClickListener() {
            @Override
            public void onClick(View v, int position, Object data) {
                if (data instanceof ItemContextMenu) {
                    ItemContextMenu menuItem = (ItemContextMenu) data;
                    if (listener != null)
                        listener.onClickMoreItem(item, menuItem.getActionTag());
                }
                dialog.dismiss();
            }

            @Override
            public void onLongClick(View view, int position, Object item) {
            }
        });
        BaseAdapter.setupVerticalMenuRecycler(activity, recyclerView, null, adapter, true);
        dialog.setContentView(sheetView);
        dialog.setOnShowListener(dialog1 -> {
        });
        dialog.show();
    }


    /**
     * Playback speed picker with seven speeds plus cancel. It returns the shown dialog, or returns
     * null without building anything when the activity is null or finishing, so callers must check
     * the result.
     */
    @SuppressLint("SourceLockedOrientationActivity")
    public static BottomSheetDialog showSpeedDialog(BaseSlidingFragmentActivity activity,float currentSpeed, final OnClickMoreItemListener listener) {
        // Checked first because showing a dialog on a finishing activity's window fails. Every
        // later step assumes a live activity.
        if (activity == null || activity.isFinishing())
            return null;
        // The current speed is marked only by the selected-circle icon, using exact float
        // equality. The listed values are exactly representable in binary, so a currentSpeed of 1f
        // marks the normal row, while a value such as 0.8f marks no row.
        ArrayList<ItemContextMenu> menuItems = new ArrayList<>();
        // Every speed row carries tag 121 with its speed as the object argument. The click handler
        // forwards getObj(), so the float, not the tag, is what separates one speed from another.
        menuItems.add(new ItemContextMenu("0.25x", currentSpeed == 0.25f ? AppResources.drawable.ic_circle_selected : AppResources.drawable.ic_circle_unselected,0.25f,121));
        menuItems.add(new ItemContextMenu("0.5x", currentSpeed == 0.5f ? AppResources.drawable.ic_circle_selected : AppResources.drawable.ic_circle_unselected,0.5f,121));
        menuItems.add(new ItemContextMenu("0.75x", currentSpeed == 0.75f ? AppResources.drawable.ic_circle_selected : AppResources.drawable.ic_circle_unselected,0.75f,121));
        // Of all the rows, only the 1f row takes its label from a string resource. The other
        // speeds use fixed text.
        menuItems.add(new ItemContextMenu(activity.getString(AppResources.string.normal), currentSpeed == 1f ? AppResources.drawable.ic_circle_selected : AppResources.drawable.ic_circle_unselected,1f,121));
        menuItems.add(new ItemContextMenu("1.25x", currentSpeed == 1.25f ? AppResources.drawable.ic_circle_selected : AppResources.drawable.ic_circle_unselected,1.25f,121));
        menuItems.add(new ItemContextMenu("1.5x", currentSpeed == 1.5f ? AppResources.drawable.ic_circle_selected : AppResources.drawable.ic_circle_unselected,1.5f,121));
        menuItems.add(new ItemContextMenu("2.0x", currentSpeed == 2.0f ? AppResources.drawable.ic_circle_selected : AppResources.drawable.ic_circle_unselected,2.0f,121));
        // Cancel is built with a null object, so the listener receives null together with tag 654.
        menuItems.add(new ItemContextMenu(activity.getString(AppResources.string.btn_cancel_option), AppResources.drawable.ic_close_option, null, 654));
        final BottomSheetDialog dialog = new BottomSheetDialog(activity);
        View sheetView = activity.getLayoutInflater().inflate(AppResources.layout.dialog_playback_speedd_video, null, false);
        // In landscape the sheet is narrowed to the shorter screen side. For example, a 2340 by
        // 1080 screen gives min 1080, matching its portrait width. In portrait no resizing takes
        // place.
        if (ScreenManager.isLandscape(activity)) {
            // Any exception while reading sizes or setting the width is printed, and the sheet
            // keeps the width it was inflated with.
            try {
                int width = ScreenManager.getWidth(activity);
                int height = ScreenManager.getHeight(activity);
                sheetView.getLayoutParams().width = Math.min(width, height);
                sheetView.requestLayout();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        RecyclerView recyclerView = sheetView.findViewById(AppResources.id.recycler_view);
        BottomSheetMenuAdapter adapter = new BottomSheetMenuAdapter(menuItems);
        adapter.setRecyclerClickListener(new RecyclerClickListener() {
            @Override
            public void onClick(View v, int position, Object item) {
                if (item instanceof ItemContextMenu) {
                    ItemContextMenu menuItem = (ItemContextMenu) item;
                    if (listener != null)
                        listener.onClickMoreItem(menuItem.getObj(), menuItem.getActionTag());
                }
                dialog.dismiss();
            }

            @Override
            public void onLongClick(View view, int position, Object item) {
            }
        });
        BaseAdapter.setupVerticalMenuRecycler(activity, recyclerView, null, adapter, true);
        dialog.setContentView(sheetView);
        // Runs once the dialog is on screen, when its bottom sheet behavior can be reached.
        dialog.setOnShowListener(dialog1 -> {
            BottomSheetBehavior mBottomSheetBehavior = dialog.getBottomSheetBehavior();
            // A null behavior is skipped, which leaves the default peek and swipe handling in
            // place.
            if (mBottomSheetBehavior != null) {
                // A peek height equal to the full screen height lets the sheet open at its whole
                // content height instead of part-collapsed, so all eight rows show at once.
                mBottomSheetBehavior.setPeekHeight(ScreenManager.getHeight(activity));
                // setBottomSheetCallback replaces any callback set earlier on this behavior.
                mBottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
                    @Override
                    public void onStateChanged(@NonNull View bottomSheet, int newState) {
                        // Swiping the sheet fully down ends in the hidden state, and dismissing
                        // here removes the dialog window as well instead of leaving it in place.
                        if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                            dialog.dismiss();
                        }
                    }

                    @Override
                    public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                    }
                });
            }
        });
        // Set before show() so the window never takes input focus when it appears. The activity
        // underneath keeps focus and key events while the sheet is up.
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        dialog.show();
        // Returned so the caller can keep a reference and dismiss the sheet later.
        return dialog;
    }



}
