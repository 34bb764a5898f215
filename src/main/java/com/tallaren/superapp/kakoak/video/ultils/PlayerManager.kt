/*
 * Keeps one app-wide ExoPlayer with its disk cache and a cache-backed data source factory. init
 * builds each one only while it is null, in the order cache, factory, player, because each step
 * needs the one before; later calls reuse them. The control methods do nothing while no player
 * exists. release frees the player and the cache and clears all three, so init must run again
 * before playback or preload work. preload starts loading an item through a short-lived second
 * player on the same cache-backed factory.
 */
package com.tallaren.superapp.kakoak.video.ultils

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import androidx.media3.database.StandaloneDatabaseProvider
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.datasource.cache.LeastRecentlyUsedCacheEvictor
import androidx.media3.datasource.cache.SimpleCache
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import java.io.File

@UnstableApi
object PlayerManager : Player.Listener {
    private var exoPlayer: ExoPlayer? = null
    private var timeStart: Long = 0
    private var isStartVideo = false
    private var dataSourceFactory: DataSource.Factory? = null
    private var cache: SimpleCache? = null

    fun getPlayer(): ExoPlayer? {
        return exoPlayer
    }

    fun init(context: Context) {
        val appContext = context.applicationContext

        // Nếu cache chưa có thì tạo
        if (cache == null) {
            val cacheDir = File(appContext.cacheDir, "media")
            // LRU eviction caps the cache at 200 MiB (209,715,200 bytes), dropping the least
            // recently used data beyond that.
            val evictor = LeastRecentlyUsedCacheEvictor(200L * 1024 * 1024) // 200MB
            val databaseProvider = StandaloneDatabaseProvider(appContext)
            cache = SimpleCache(cacheDir, evictor, databaseProvider)
        }

        // Nếu dataSourceFactory chưa có thì tạo
        if (dataSourceFactory == null) {
            // With FLAG_IGNORE_CACHE_ON_ERROR, a cache read error makes the source read from the
            // network for the rest of that request instead of failing.
            dataSourceFactory = CacheDataSource.Factory()
                .setCache(cache!!)
                .setUpstreamDataSourceFactory(
                    DefaultDataSource.Factory(appContext)
                )
                .setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR)
        }

        // Nếu exoPlayer chưa khởi tạo
        if (exoPlayer == null) {
            // Limits video tracks to SD size and, within that limit, forces the highest bitrate
            // the device supports.
            val trackSelector = DefaultTrackSelector(appContext).apply {
                    parameters = buildUponParameters()
                        .setMaxVideoSizeSd()
                        .setForceHighestSupportedBitrate(true)
                        .build()
                }

            exoPlayer = ExoPlayer.Builder(appContext)
                .setMediaSourceFactory(DefaultMediaSourceFactory(dataSourceFactory!!))
                .setTrackSelector(trackSelector)
                .build()
        }
    }

    fun pause() {
        exoPlayer?.pause()
    }

    fun play() {
        exoPlayer?.play()
    }

    fun preload(context: Context, mediaItem: MediaItem) {
        // Does nothing before init or after release, since no factory exists then.
        if (dataSourceFactory == null) return

        val preloadPlayer = ExoPlayer.Builder(context.applicationContext)
            .setMediaSourceFactory(DefaultMediaSourceFactory(dataSourceFactory!!))
            .build()

        preloadPlayer.setMediaItem(mediaItem)
        preloadPlayer.prepare()

        // Giải phóng sau 5s để không giữ tài nguyên lâu
        Handler(Looper.getMainLooper()).postDelayed({
            preloadPlayer.release()
        }, 5000)
    }

    fun release() {
        exoPlayer?.release()
        exoPlayer = null
        // A SimpleCache locks its folder while open. Releasing it lets a later init create a new
        // one on the same "media" directory.
        cache?.release()
        cache = null
        dataSourceFactory = null
    }

    fun repeatModeAll(){
        exoPlayer?.repeatMode = Player.REPEAT_MODE_ALL
    }

    fun repeatModeOff(){
        exoPlayer?.repeatMode = Player.REPEAT_MODE_OFF
    }

    fun repeatModeOne(){
        exoPlayer?.repeatMode = Player.REPEAT_MODE_ONE
    }

    fun seekTo(position: Long){
        exoPlayer?.seekTo(position)
    }

    fun stop(){
        exoPlayer?.stop()
    }
}
