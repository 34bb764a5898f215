/*
 * Builds the option lists shown in media bottom sheets. Each entry pairs an action id with a title
 * string and an icon resource, and carries the media or playlist it acts on. Album and playlist
 * sheets get two entries, share and cancel. Video sheets get four entries, in this order: share,
 * video info, report, cancel. Adapters show the entries in list order. A click handler tells which
 * action was picked by reading the entry's id.
 */
package com.tallaren.superapp.base.dialog.bottomsheets;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.base.model.AllModel;
import com.tallaren.superapp.base.model.CategoryModelV2;
import com.tallaren.superapp.base.model.PlayListModel;

import java.util.ArrayList;
import java.util.List;

public class BottomSheetData {
    /**
     * Action ids compared against the id of the clicked entry; the values are not in sequence.
     */
    public static final int ADD_PLAYING = 6;
    public static final int SHARE = 4;
    //Remove playing
    public static final int REMOVE_PLAYING = 40;
    public static final int SHOW_SONG_INFO = 41;
    public static final int SHOW_VIDEO_INFO = 42;
    public static final int SHOW_EXIT = 43;

    public static List<CategoryModelV2> getPopupOfAlbum(AllModel media) {
        List<CategoryModelV2> items = new ArrayList<>();
        items.add(new CategoryModelV2(SHARE, AppResources.string.share, AppResources.drawable.ic_share_option).setMedia(media));
        items.add(new CategoryModelV2(SHOW_EXIT, AppResources.string.btn_cancel_option, AppResources.drawable.ic_close_option).setMedia(media));
        return items;
    }

    public static List<CategoryModelV2> getPopupOfPlaylist(PlayListModel playList) {
        List<CategoryModelV2> items = new ArrayList<>();
        // The playlist is attached through setPlaylist, not setMedia, so handlers for this sheet
        // read that field.
        items.add(new CategoryModelV2(SHARE, AppResources.string.share, AppResources.drawable.ic_share_option).setPlaylist(playList));
        items.add(new CategoryModelV2(SHOW_EXIT, AppResources.string.btn_cancel_option, AppResources.drawable.ic_close_option).setPlaylist(playList));
        return items;
    }

    public static List<CategoryModelV2> getPopupOfVideo(AllModel media) {
        List<CategoryModelV2> items = new ArrayList<>();
        items.add(new CategoryModelV2(SHARE, AppResources.string.share, AppResources.drawable.ic_share_option).setMedia(media));
        items.add(new CategoryModelV2(SHOW_VIDEO_INFO, AppResources.string.video_info, AppResources.drawable.ic_v5_info_toolbar).setMedia(media));
        // The report entry uses the literal id 639 and has no named constant, so handlers must
        // match that number directly.
        items.add(new CategoryModelV2(639, AppResources.string.title_report_mv, AppResources.drawable.ic_flag_option).setMedia(media));
        items.add(new CategoryModelV2(SHOW_EXIT, AppResources.string.btn_cancel_option, AppResources.drawable.ic_close_option).setMedia(media));
        return items;
    }
}
