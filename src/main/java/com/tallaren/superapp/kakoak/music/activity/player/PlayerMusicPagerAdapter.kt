/*
 * Supplies the player's three swipeable pages to ViewPager2: the playlist, the player and the
 * lyrics, in that order. Every page receives the same Bundle with the selected song, the podcast
 * episode and the player's width and height.
 */
package com.tallaren.superapp.kakoak.music.activity.player

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.tallaren.superapp.kakoak.base.RBaseFragment
import com.tallaren.superapp.kakoak.data.models.model.EpisodeModel
import com.tallaren.superapp.kakoak.data.models.model.SongModel
import com.tallaren.superapp.kakoak.music.activity.player.fragment.lyric.LyricFragment
import com.tallaren.superapp.kakoak.music.activity.player.fragment.playList.PlayListFragment
import com.tallaren.superapp.kakoak.music.activity.player.fragment.player.PlayerFragment

class PlayerMusicPagerAdapter(
    activity: FragmentActivity,
    private var song: SongModel?,
    private var songList: ArrayList<SongModel>?,
    private var podcastEpisode: EpisodeModel?,
    private var sizeWidthPlayer: Int?,
    private var sizeHeightPlayer: Int?
) : FragmentStateAdapter(activity) {
    /**
     * One instance per page is built along with the adapter and returned as-is by createFragment.
     * Index 0 is the playlist, 1 is the player and 2 is the lyrics, and getItemCount follows the
     * array length.
     */
    private val fragment: Array<RBaseFragment<out ViewBinding>> = arrayOf(
        PlayListFragment(),
        PlayerFragment(),
        LyricFragment()
    )

    override fun getItemCount(): Int = fragment.size

    override fun createFragment(position: Int): Fragment {
        val getFragment = fragment[position]
        // A new Bundle replaces any earlier arguments each time a page is created.
        getFragment.arguments = Bundle().apply {
            putParcelable("INTENT_MUSIC_FRAGMENT_SELECT_SONG", song)
            putParcelable("INTENT_MUSIC_FRAGMENT_SELECT_PODCAST_EPISODE", podcastEpisode)
            // Both sizes must be non-null when a page is created, because a null width or height
            // throws NullPointerException here.
            putInt("INTENT_MUSIC_SIZE_WIDTH_PLAYER", sizeWidthPlayer!!)
            putInt("INTENT_MUSIC_SIZE_HEIGHT_PLAYER", sizeHeightPlayer!!)
        }
        return getFragment
    }
}
