/*
 * Provides shared helpers for the music and podcast player. It stores the selected song or
 * episode, and their normal and shuffled lists, as Gson JSON strings in one SharedPreferences
 * file, and it defines the string keys for Intent extras. It also holds time-formatting helpers, a
 * service-action sender and an expandable "see more" TextView builder. initialize must run with a
 * Context before any get or save method, because they all use the lateinit preferences field
 * directly; only clearPodcastEpisodePlaylist checks for that first. Save methods write with apply
 * and get methods read the same key back, so each get mirrors one save.
 */
package com.tallaren.superapp.kakoak.music.utils

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Build
import android.text.Spanned
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.TypefaceSpan
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.tallaren.superapp.R
import com.tallaren.superapp.kakoak.data.models.model.EpisodeModel
import com.tallaren.superapp.kakoak.data.models.model.SongModel
import com.tallaren.superapp.kakoak.music.utils.service.MusicService
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

object Common {
    /**
     * Set by initialize and used directly by every get and save method, so calling one of them
     * first throws UninitializedPropertyAccessException.
     */
    private lateinit var sharedPreferences: SharedPreferences
    /**
     * SHARED_SONG names the preferences file itself; each of the other keys names one entry in
     * that file holding one JSON string.
     */
    private const val SHARED_SONG                                           = "SHARED_SONG"
    private const val SHARED_SONG_ID                                        = "SHARED_SONG_ID"
    private const val SHARED_SONG_LIST                                      = "SHARED_SONG_LIST"
    private const val SHARED_SONG_LIST_SHUFFLE                              = "SHARED_SONG_LIST_SHUFFLE"
    private const val SHARED_SONG_MODEL                                     = "SHARED_SONG_MODEL"
    private const val SHARED_PODCAST_EPISODE_MODEL                          = "SHARED_PODCAST_EPISODE_MODEL"
    private const val SHARED_PODCAST_EPISODE_LIST                           = "SHARED_PODCAST_EPISODE_LIST"
    private const val SHARED_PODCAST_EPISODE_LIST_SHUFFLE                   = "SHARED_PODCAST_EPISODE_LIST_SHUFFLE"
    private const val SHARED_PODCAST_EPISODE_PLAYLIST                       = "SHARED_PODCAST_EPISODE_PLAYLIST"
    /**
     * Public keys for Intent extras and actions, so the sender and the receiver must use the same
     * constant. INTENT_TYPE_ALBUM_PLAYLIST holds the string "INTENT_PLAYLIST_ID", not its own
     * name, so any code matching the raw text must use that value.
     */
    const val INTENT_TYPE_COMMENT                                           = "INTENT_TYPE_COMMENT"
    const val INTENT_COMMENT_SONG_NAME                                      = "INTENT_COMMENT_SONG_NAME"
    const val INTENT_COMMENT_CONTENT_ID                                     = "INTENT_COMMENT_CONTENT_ID"
    const val INTENT_COMMENT_CONTENT_POSITION                               = "INTENT_COMMENT_CONTENT_POSITION"
    const val INTENT_COMMENT_CONTENT_LVL_1                                  = "INTENT_COMMENT_CONTENT_LVL_1"
    const val INTENT_PLAYLIST_SONG_LIST                                     = "INTENT_PLAYLIST_SONG_LIST"
    const val INTENT_TYPE_ALBUM_PLAYLIST                                    = "INTENT_PLAYLIST_ID"
    const val INTENT_SELECT_SONG_ID_PLAYLIST                                = "INTENT_SELECT_SONG_ID_PLAYLIST"
    const val INTENT_ALBUM_ID                                               = "INTENT_ALBUM_ID"
    const val INTENT_ALBUM_DETAIL                                           = "INTENT_ALBUM_DETAIL"
    const val INTENT_ARTIST_DETAIL                                          = "INTENT_ARTIST_DETAIL"
    const val INTENT_DETAIL_GENRE_ID                                        = "INTENT_DETAIL_GENRE_ID"
    const val INTENT_DETAIL_GENRE_NAME                                      = "INTENT_DETAIL_GENRE_NAME"
    const val INTENT_DETAIL_GENRE_AVATAR                                    = "INTENT_DETAIL_GENRE_AVATAR"
    const val INTENT_COLLECTION_PERSONAL_ID                                 = "INTENT_COLLECTION_PERSONAL_ID"
    const val INTENT_COLLECTION_PERSONAL_NAME                               = "INTENT_COLLECTION_PERSONAL_NAME"
    const val INTENT_DETAIL_NEW_MUSIC_ID                                    = "INTENT_DETAIL_NEW_MUSIC_ID"
    const val INTENT_DETAIL_NEW_MUSIC_NAME                                  = "INTENT_DETAIL_NEW_MUSIC_NAME"
    const val INTENT_DETAIL_RANK_ID                                         = "INTENT_DETAIL_RANK_ID"
    const val INTENT_DETAIL_RANK_NAME                                       = "INTENT_DETAIL_RANK_NAME"
    const val INTENT_MUSIC_POSITION                                         = "INTENT_MUSIC_POSITION"
    const val INTENT_MUSIC_IS_PLAYING                                       = "INTENT_MUSIC_IS_PLAYING"
    const val INTENT_MUSIC_FRAGMENT_SELECT_SONG                             = "INTENT_MUSIC_FRAGMENT_SELECT_SONG"
    const val INTENT_PLAYLIST_SELECT_SONG                                   = "INTENT_PLAYLIST_SELECT_SONG"
    const val INTENT_START_MUSIC_ACTIVITY                                   = "INTENT_START_MUSIC_ACTIVITY"
    const val INTENT_MUSIC_NEW_SONG_INDEX                                   = "INTENT_MUSIC_NEW_SONG_INDEX"
    const val INTENT_MUSIC_CURRENT_POSITION                                 = "INTENT_MUSIC_CURRENT_POSITION"
    const val INTENT_MUSIC_REPEAT                                           = "INTENT_MUSIC_REPEAT"
    const val INTENT_MUSIC_SHUFFLE_LIST                                     = "INTENT_MUSIC_SHUFFLE_LIST"
    const val INTENT_START_MUSIC_ID                                         = "INTENT_START_MUSIC_ID"
    const val INTENT_SERVICE_CURRENT_OFF_TIME                               = "INTENT_SERVICE_CURRENT_OFF_TIME"
    const val INTENT_SERVICE_OFF_TIME                                       = "INTENT_SERVICE_OFF_TIME"
    const val INTENT_BACK_TO_ALBUM_RELATED                                  = "INTENT_BACK_TO_ALBUM_RELATED"
    const val INTENT_MUSIC_SIZE_WIDTH_PLAYER                                = "INTENT_MUSIC_SIZE_WIDTH_PLAYER"                                  // kích thước chiều rộng nhạc
    const val INTENT_MUSIC_SIZE_HEIGHT_PLAYER                               = "INTENT_MUSIC_SIZE_HEIGHT_PLAYER"                                 // kích thước chiều cao nhạc
    const val INTENT_IS_MINI                                                = "INTENT_IS_MINI"
    const val INTENT_MUSIC_CATE_ID                                          = "INTENT_MUSIC_CATE_ID"
    const val INTENT_MUSIC_CATE_TYPE                                        = "INTENT_MUSIC_CATE_TYPE"
    const val INTENT_MUSIC_SERVICE_SONG_LIST                                = "INTENT_MUSIC_SERVICE_SONG_LIST"
    const val INTENT_MUSIC_SERVICE_CURRENT_SONG_INDEX                       = "INTENT_MUSIC_SERVICE_CURRENT_SONG_INDEX"
    const val INTENT_MUSIC_SERVICE_CURRENT_SELECT_SONG                      = "INTENT_MUSIC_SERVICE_CURRENT_SELECT_SONG"
    const val INTENT_MUSIC_DURATION                                         = "INTENT_MUSIC_DURATION"
    const val INTENT_PODCAST_GENRE_DETAIL                                   = "INTENT_PODCAST_GENRE_DETAIL"
    const val INTENT_CATEGORY_PODCAST_ID                                    = "INTENT_CATEGORY_PODCAST_ID"
    const val INTENT_CATEGORY_PODCAST_NAME                                  = "INTENT_CATEGORY_PODCAST_NAME"
    const val INTENT_PODCAST                                                = "INTENT_PODCAST"
    const val INTENT_PODCAST_ID                                             = "INTENT_PODCAST_ID"
    const val INTENT_PODCAST_EPISODE_ID                                     = "INTENT_PODCAST_EPISODE_ID"
    const val INTENT_PLAYLIST_SELECT_PODCAST_EPISODE                        = "INTENT_PLAYLIST_SELECT_PODCAST_EPISODE"
    const val INTENT_PLAYLIST_PODCAST_EPISODE_LIST                          = "INTENT_PLAYLIST_PODCAST_EPISODE_LIST"
    const val INTENT_START_MUSIC_SELECT_PODCAST                             = "INTENT_START_MUSIC_SELECT_PODCAST"
    const val INTENT_MUSIC_FRAGMENT_SELECT_PODCAST_EPISODE                  = "INTENT_MUSIC_FRAGMENT_SELECT_PODCAST_EPISODE"
    const val INTENT_MUSIC_SERVICE_PODCAST_EPISODE_LIST                     = "INTENT_MUSIC_SERVICE_PODCAST_EPISODE_LIST"
    const val INTENT_MUSIC_SERVICE_CURRENT_PODCAST_EPISODE_INDEX            = "INTENT_MUSIC_SERVICE_CURRENT_PODCAST_EPISODE_INDEX"
    const val INTENT_BACK_TO_PODCAST                                        = "INTENT_BACK_TO_PODCAST"

    /**
     * One Gson instance handles every serialization here, so all stored JSON uses Gson's default
     * settings; for example, null fields are left out.
     */
    private val gson = Gson()

    fun getSelectedSong(): SongModel
    {
        // Reads the JSON written by saveSelectedSong; Gson maps it back onto SongModel by field
        // name.
        val songJson = sharedPreferences.getString(SHARED_SONG_MODEL, null)
        return gson.fromJson(songJson, SongModel::class.java)
    }

    fun getSelectedPodcastEpisode(): EpisodeModel
    {
        // Mirrors getSelectedSong for the entry written by saveSelectedPodcastEpisode.
        val episodeJson = sharedPreferences.getString(SHARED_PODCAST_EPISODE_MODEL, null)
        return gson.fromJson(episodeJson, EpisodeModel::class.java)
    }

    fun saveSelectedSong(song: SongModel?)
    {
        // Gson turns a null song into the text "null", so passing null overwrites the stored entry
        // rather than removing it.
        val songJson = gson.toJson(song)
        sharedPreferences.edit().putString(SHARED_SONG_MODEL, songJson).apply()
    }

    fun saveSelectedPodcastEpisode(episode: EpisodeModel?)
    {
        // Same handling as saveSelectedSong; a null episode is stored as the JSON text "null".
        val songJson = gson.toJson(episode)
        sharedPreferences.edit().putString(SHARED_PODCAST_EPISODE_MODEL, songJson).apply()
    }

    fun getSongList(): ArrayList<SongModel>
    {
        val songListJson = sharedPreferences.getString(SHARED_SONG_LIST, null)
        // The anonymous TypeToken subclass keeps ArrayList<SongModel> at runtime; a raw list type
        // would make Gson build maps instead of SongModel objects.
        val songListType = object : TypeToken<ArrayList<SongModel>>() {}.type
        return gson.fromJson(songListJson, songListType)
    }

    fun getSongListShuffle(): ArrayList<SongModel>
    {
        // The shuffled order lives under its own key, so it persists apart from the list read by
        // getSongList.
        val songListShuffleJson = sharedPreferences.getString(SHARED_SONG_LIST_SHUFFLE, null)
        val songListShuffleType = object : TypeToken<ArrayList<SongModel>>() {}.type
        return gson.fromJson(songListShuffleJson, songListShuffleType)
    }

    fun getPodcastEpisodeList(): ArrayList<EpisodeModel>
    {
        // Reads the list written by savePodcastEpisodeList, using a TypeToken as getSongList does.
        val episodeListJson = sharedPreferences.getString(SHARED_PODCAST_EPISODE_LIST, null)
        val episodeListType = object : TypeToken<ArrayList<EpisodeModel>>() {}.type
        return gson.fromJson(episodeListJson, episodeListType)
    }

    fun getPodcastEpisodeListShuffle(): ArrayList<EpisodeModel>
    {
        // Reads the shuffled episode order written by savePodcastEpisodeListShuffle.
        val episodeListShuffleJson = sharedPreferences.getString(SHARED_PODCAST_EPISODE_LIST_SHUFFLE, null)
        val episodeListShuffleType = object : TypeToken<ArrayList<EpisodeModel>>() {}.type
        return gson.fromJson(episodeListShuffleJson, episodeListShuffleType)
    }

    fun saveSongList(list: ArrayList<SongModel>?)
    {
        // Null or empty input writes nothing, so the list stored earlier stays in place instead of
        // being cleared.
        if (!list.isNullOrEmpty())
        {
            val set = HashSet<String>()
            // set.add returns false for an id already seen, so filter keeps the first song for
            // each id in the original order; ids a, b, a, c are stored as a, b, c.
            val uniqueSongList = list.filter { set.add(it.id) }
            val songListJson = gson.toJson(ArrayList(uniqueSongList))
            sharedPreferences.edit().putString(SHARED_SONG_LIST, songListJson).apply()
        }
    }

    fun saveSongListShuffle(listShuffle: ArrayList<SongModel>?)
    {
        // Same rules as saveSongList: null or empty writes nothing, and repeated ids keep their
        // first occurrence.
        if (!listShuffle.isNullOrEmpty())
        {
            val set = HashSet<String>()
            val uniqueSongListShuffle = listShuffle.filter { set.add(it.id) }
            val songListShuffleJson = gson.toJson(ArrayList(uniqueSongListShuffle))
            sharedPreferences.edit().putString(SHARED_SONG_LIST_SHUFFLE, songListShuffleJson).apply()
        }
    }

    fun savePodcastEpisodeList(episodeList: ArrayList<EpisodeModel>?)
    {
        if (!episodeList.isNullOrEmpty())
        {
            // The set is typed Any?, so null ids are counted too: the first episode with a null id
            // is kept and later ones are dropped like any repeated id.
            val set = HashSet<Any?>()
            val uniqueSongList = episodeList.filter { set.add(it.id) }
            val episodeListJson = gson.toJson(ArrayList(uniqueSongList))
            sharedPreferences.edit().putString(SHARED_PODCAST_EPISODE_LIST, episodeListJson).apply()
        }
    }

    fun savePodcastEpisodeListShuffle(listShuffle: ArrayList<EpisodeModel>?)
    {
        if (!listShuffle.isNullOrEmpty())
        {
            val set = HashSet<Any?>()
            // Deduplicates by id in the same way as savePodcastEpisodeList, but under the shuffle
            // key.
            val uniqueSongListShuffle = listShuffle.filter { set.add(it.id) }
            val songListShuffleJson = gson.toJson(ArrayList(uniqueSongListShuffle))
            sharedPreferences.edit().putString(SHARED_PODCAST_EPISODE_LIST_SHUFFLE, songListShuffleJson).apply()
        }
    }

    // Hàm lấy danh sách phát podcast đã lưu
    fun getPodcastEpisodePlaylist(): ArrayList<EpisodeModel>?
    {
        // With nothing stored, getString gives null and Gson returns null for null input, which is
        // why the return type is nullable.
        val episodeListJson = sharedPreferences.getString(SHARED_PODCAST_EPISODE_PLAYLIST, null)
        val episodeListType = object : TypeToken<ArrayList<EpisodeModel>>() {}.type
        return gson.fromJson(episodeListJson, episodeListType)
    }

    // Hàm thêm tập podcast vào playlist mà không trùng lặp
    fun addPodcastEpisodeToPlaylist(newEpisode: EpisodeModel)
    {
        // This is a read-modify-write of the whole list. apply updates the in-memory preferences
        // at once and writes to disk later, so a following call already sees the new episode.
        val currentPlaylist = getPodcastEpisodePlaylist() ?: arrayListOf()

        // Kiểm tra xem tập podcast đã có trong danh sách phát chưa
        if (currentPlaylist.none { it.id == newEpisode.id })
        {
            // A new episode goes to the end of the list; an id already present leaves the stored
            // playlist untouched and nothing is written.
            currentPlaylist.add(newEpisode)
            val episodePlaylistJson = gson.toJson(currentPlaylist)
            sharedPreferences.edit().putString(SHARED_PODCAST_EPISODE_PLAYLIST, episodePlaylistJson).apply()
        }
    }

    // Hàm xóa toàn bộ danh sách phát
    fun clearPodcastEpisodePlaylist()
    {
        // The isInitialized guard lets this run before initialize, in which case it does nothing.
        if (::sharedPreferences.isInitialized) {
            sharedPreferences.edit().remove(SHARED_PODCAST_EPISODE_PLAYLIST).apply()
        }
    }

    fun initialize(context: Context)
    {
        // getSharedPreferences returns the same cached instance for a given name within a process,
        // so calling initialize again just reassigns the same file.
        sharedPreferences = context.getSharedPreferences(SHARED_SONG, Context.MODE_PRIVATE)
    }

    // Hàm để tính toán kích thước động của thiết bị
    fun getSizeDevice(context: Context, dpValue: Float): Int
    {
        // Takes the screen width in pixels minus dpValue converted to pixels, truncated to Int.
        // Example: a 1080 px width with density 2.625 and dpValue 16 gives 1080 − 42 = 1038.
        val size = (context.resources.displayMetrics.widthPixels - TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, context.resources.displayMetrics)).toInt()
        // Only an exact zero falls back to 1200; a negative result, when the dp margin exceeds the
        // width, is returned unchanged.
        return if (size == 0) 1200 else size
    }

    fun formatTime(milliseconds: Long): String
    {
        // Minutes are not wrapped into hours: 125000 ms gives "2:05" and 3725000 ms gives "62:05".
        val minutes = TimeUnit.MILLISECONDS.toMinutes(milliseconds)
        val seconds = TimeUnit.MILLISECONDS.toSeconds(milliseconds) % 60
        // String.format without a Locale formats the digits with the device's default locale.
        return String.format("%d:%02d", minutes, seconds)
    }

    // Hàm chuyển đổi từ giây sang phút
    fun convertToRoundedMinutes(seconds: Int): Int
    {
        // Integer division truncates toward zero, so 119 seconds gives 1 and 59 gives 0.
        return seconds / 60
    }

    // Hàm để lấy khoảng thời gian đã trôi qua kể từ createdAt
    fun getTimeAgo(activity: Activity, createdAt: Long): String
    {
        val currentDate = System.currentTimeMillis()
        // A createdAt later than now gives a negative difference, which lands in the first branch.
        val diffInMillis = currentDate - createdAt

        return when
        {
            // Branches are tested in order, so each later bound only sees differences at or above
            // the previous bound.
            diffInMillis < TimeUnit.MINUTES.toMillis(1) -> activity.getString(R.string.music_a_few_seconds_text)
            diffInMillis < TimeUnit.HOURS.toMillis(1)   ->
            {
                // The singular or plural string is picked on the truncated count; for example, 90
                // seconds gives 1 minute and music_num_minute_ago.
                when (TimeUnit.MILLISECONDS.toMinutes(diffInMillis).toInt())
                {
                    1           -> activity.getString(R.string.music_num_minute_ago, TimeUnit.MILLISECONDS.toMinutes(diffInMillis))
                    else        -> activity.getString(R.string.music_num_minutes_ago, TimeUnit.MILLISECONDS.toMinutes(diffInMillis))
                }
            }
            diffInMillis < TimeUnit.DAYS.toMillis(1)    ->
            {
                // Hours truncate too: 119 minutes gives 1 hour and the singular string.
                when (TimeUnit.MILLISECONDS.toHours(diffInMillis).toInt())
                {
                    1           -> activity.getString(R.string.music_num_hour_ago, TimeUnit.MILLISECONDS.toHours(diffInMillis))
                    else        -> activity.getString(R.string.music_num_hours_ago, TimeUnit.MILLISECONDS.toHours(diffInMillis))
                }
            }
            // Days are counted as 24-hour blocks up to 29; from 30 days on, the months branch
            // applies.
            diffInMillis < TimeUnit.DAYS.toMillis(30)               ->
            {
                when (TimeUnit.MILLISECONDS.toDays(diffInMillis).toInt())
                {
                    1           -> activity.getString(R.string.music_num_day_ago, TimeUnit.MILLISECONDS.toDays(diffInMillis))
                    else        -> activity.getString(R.string.music_num_days_ago, TimeUnit.MILLISECONDS.toDays(diffInMillis))
                }
            }
            diffInMillis < TimeUnit.DAYS.toMillis(365)              ->
            {
                // Months are 30-day blocks: 45 days gives 1 month (singular) and 359 days gives
                // 11. Because this branch runs until 365 days, 360 to 364 days give 12 months.
                when ((TimeUnit.MILLISECONDS.toDays(diffInMillis) / 30).toInt())
                {
                    1           -> activity.getString(R.string.music_num_month_ago, TimeUnit.MILLISECONDS.toDays(diffInMillis) / 30)
                    else        -> activity.getString(R.string.music_num_months_ago, TimeUnit.MILLISECONDS.toDays(diffInMillis) / 30)
                }
            }
            else                                                    ->
            {
                // Years are 365-day blocks: 400 days gives 1 year and 800 days gives 2.
                when ((TimeUnit.MILLISECONDS.toDays(diffInMillis) / 365).toInt())
                {
                    1           -> activity.getString(R.string.music_num_year_ago, TimeUnit.MILLISECONDS.toDays(diffInMillis) / 365)
                    else        -> activity.getString(R.string.music_num_years_ago, TimeUnit.MILLISECONDS.toDays(diffInMillis) / 365)
                }
            }
        }
    }

    // Hàm chuyển đổi timestamp sang dạng thời gian dễ đọc
    fun formatTimestamp(timestamp: Long): String
    {
        val date = Date(timestamp)
        // A new formatter is built on each call, since SimpleDateFormat keeps mutable state
        // between calls. It formats in the device's default time zone.
        val format = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())  // Thêm múi giờ nếu cần
        return format.format(date)
    }

    fun sendActionToService(activity: Activity, action: String)
    {
        // The action is delivered only when MusicService already appears among the running
        // services; this method never starts a stopped service.
        if (isServiceRunning(activity, MusicService::class.java))
        {
            val intent = Intent(activity, MusicService::class.java).apply {
                this.action = action
            }

            // From Android O the intent goes through startForegroundService, and the platform then
            // expects the service to call startForeground promptly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                ContextCompat.startForegroundService(activity, intent)
            else
                activity.startService(intent)
        }
        else
        {
            // When the service is not running, the action is dropped and only printed to standard
            // output.
            println("Music service is not running.")
        }
    }

    // Hàm kiểm tra xem một dịch vụ có đang chạy hay không
    fun isServiceRunning(context: Context, serviceClass: Class<*>): Boolean
    {
        val mananger = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager

        // Integer.MAX_VALUE asks for every running-service entry. Entries are matched by fully
        // qualified class name, and the loop returns true at the first match.
        for (service in mananger.getRunningServices(Integer.MAX_VALUE))
        {
            if (serviceClass.name == service.service.className)
            {
                return true
            }
        }

        return false
    }

    fun setupExpandableTextView(context: Context, textView: TextView, fullText: String, maxLength: Int, seeMore: String, seeLess: String, seeLessColor: Int, headlineFont: Int)
    {
        // Text within maxLength is set as plain text, with no spans or click handling.
        if (fullText.length <= maxLength)
        {
            // Nếu độ dài của văn bản ngắn hơn hoặc bằng maxLength, hiển thị văn bản đầy đủ mà không cần hành động
            textView.text = fullText
        }
        else
        {
            // isExpanded is captured by updateText and by both click handlers, so each TextView
            // set up here keeps its own toggle state.
            var isExpanded = false
            val headlineFontPlayerDetail = ResourcesCompat.getFont(context, headlineFont)
            // Rebuilds the whole text on each call; the clickable label in each state flips
            // isExpanded and calls updateText again to redraw.
            fun updateText()
            {
                val spannableString = SpannableStringBuilder()
                if (isExpanded)
                {
                    // Expanded state shows the full text, a space, then seeLess as the clickable
                    // label.
                    spannableString.append(fullText).append(" ")
                    val start = spannableString.length
                    spannableString.append(seeLess)
                    val end = spannableString.length
                    // The span covers only start to end, so taps on the body text do not toggle.
                    // SPAN_EXCLUSIVE_EXCLUSIVE keeps the span from growing over text inserted at
                    // its edges.
                    spannableString.setSpan(object : ClickableSpan()
                    {
                        override fun onClick(widget: View)
                        {
                            isExpanded = false
                            updateText()
                        }

                        override fun updateDrawState(ds: TextPaint)
                        {
                            // super applies the ClickableSpan's default link styling before the
                            // underline is switched off.
                            super.updateDrawState(ds)
                            ds.isUnderlineText = false // Loại bỏ gạch chân
                        }
                    },
                        start,
                        end,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )

                    // Thiết lập màu cho "Thu gọn"
                    spannableString.setSpan(ForegroundColorSpan(seeLessColor), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

                    if (headlineFontPlayerDetail != null)
                    {
                        // The TypefaceSpan(Typeface) constructor exists only from API 28, so on
                        // older versions the label keeps the TextView's own font.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
                        {
                            spannableString.setSpan(TypefaceSpan(headlineFontPlayerDetail), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                        }
                    }
                }
                else
                {
                    // Hiển thị văn bản rút gọn và câu "xem thêm"
                    spannableString.append(fullText.take(maxLength - "... $seeMore".length).trimEnd()).append("... ")
                    // Collapsed text keeps maxLength minus the length of "... " plus seeMore
                    // characters, trims trailing spaces, then appends "... " and seeMore, so the
                    // total never exceeds maxLength. For example, maxLength 100 with seeMore "See
                    // more" keeps 88 characters. A maxLength below that suffix length makes take
                    // throw on a negative count.
                    val start = spannableString.length
                    spannableString.append(seeMore)
                    val end = spannableString.length
                    // Both labels are colored with seeLessColor, so "see more" and "see less"
                    // share one color.
                    spannableString.setSpan(object : ClickableSpan()
                    {
                        override fun onClick(widget: View)
                        {
                            isExpanded = true
                            updateText()
                        }

                        override fun updateDrawState(ds: TextPaint)
                        {
                            super.updateDrawState(ds)
                            ds.isUnderlineText = false // Loại bỏ gạch chân
                        }
                    },
                        start,
                        end,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )

                    // Thiết lập màu cho "xem thêm"
                    spannableString.setSpan(ForegroundColorSpan(seeLessColor), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

                    if (headlineFontPlayerDetail != null)
                    {
                        // Same API 28 limit as the expanded branch; below it, the seeMore label
                        // keeps the default font.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
                        {
                            spannableString.setSpan(TypefaceSpan(headlineFontPlayerDetail), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                        }
                    }
                }
                textView.text = spannableString
                // LinkMovementMethod passes taps to the ClickableSpan; without it, the labels
                // would render but ignore clicks.
                textView.movementMethod = LinkMovementMethod.getInstance()
                textView.isClickable = true
                textView.isFocusable = true
            }
            // The first render is collapsed, because isExpanded starts false.
            updateText()
        }
    }
}
