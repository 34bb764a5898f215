/*
 * Shows the full list of top-level comments for one item (podcast episode, song, album or
 * playlist, picked by an integer type from the intent) and lets the user post, like, delete, copy
 * and reply to them. onCreate runs initData (reads the intent, requests page 0, builds the
 * adapter), then updateView (loads the user's avatar and subscribes to the LiveData of all four
 * content kinds), then setListener. Each user action branches on type to the matching view-model
 * call, and the four observer groups feed the same response handlers, which update the adapter.
 * Likes are shown at once and reverted if the server call fails, and a sticky CommentEvent from
 * the reply screen syncs like state and answer counts back into this list.
 */
package com.tallaren.superapp.kakoak.music.activity.comment

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.Window
import android.view.WindowManager

import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.ViewModelProvider

import com.tallaren.superapp.R
import com.tallaren.superapp.activity.BaseSlidingFragmentActivity
import com.tallaren.superapp.app.ApplicationController
import com.tallaren.superapp.base.widget.DividerItemDecoration
import com.tallaren.superapp.database.model.ReengAccount
import com.tallaren.superapp.databinding.ActivityCommentMusicAllBinding
import com.tallaren.superapp.kakoak.data.models.model.CommentSongModel
import com.tallaren.superapp.kakoak.data.models.response.LikeCommentSongResponse
import com.tallaren.superapp.kakoak.data.models.response.ListCommentResponse
import com.tallaren.superapp.kakoak.data.models.response.PostDeleteCommentSong
import com.tallaren.superapp.kakoak.music.activity.homeMusic.HomeMusicViewModel
import com.tallaren.superapp.kakoak.music.utils.bottomSheet.MoreCommentBottomSheet
import com.tallaren.superapp.kakoak.music.utils.events.CommentEvent
import com.tallaren.superapp.kakoak.music.utils.events.UpdateCommentEvent
import com.tallaren.superapp.module.selfcare.utils.SCImageLoader
import com.tallaren.superapp.newui.utils.ImageHelperNew
import com.tallaren.superapp.ui.view.load_more.OnEndlessScrollListener

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CommentMusicAllActivity : BaseSlidingFragmentActivity() {
    private lateinit var viewModel: HomeMusicViewModel

    /**
     * Stays -1 when the intent lacks the extra, and then no branch of the type switches matches,
     * so nothing is loaded, posted, liked or deleted.
     */
    var type: Int = -1
    var contentId: Int = -1
    var songName: String = ""

    /**
     * Level 1 is sent with list and post requests and is never changed here, so this screen deals
     * only in top-level comments.
     */
    private var level: Int = 1
    private lateinit var binding: ActivityCommentMusicAllBinding
    private lateinit var adapter: CommentAdapter
    /**
     * Zero-based page index sent with every list request; only the endless-scroll listener
     * increments it.
     */
    private var page: Int = 0
    /**
     * Page size sent to the server; the scroll guard compares against the literal 10, which
     * matches this value.
     */
    private val size: Int = 10
    /**
     * Starts true so scrolling can't request a page before the first response arrives; each
     * non-null list response sets it false to allow the next page.
     */
    private var isLoadMore: Boolean = true

    /**
     * These two hold the comment last toggled by a like tap and its new state, so
     * responseLikeComment can revert it; a second tap before the first reply overwrites them.
     */
    private var currentCommentId: String = ""
    private var isLikeComment: Int = 0

    private var urlAvatar: String = ""
    private lateinit var account: ReengAccount

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCommentMusicAllBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val window: Window = this.window
        // Draws behind a transparent status bar with dark icons in fullscreen layout, which is why
        // updateView pads the input row from the window insets itself.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.setStatusBarColor(Color.TRANSPARENT)
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN

        initData()
        updateView()
        setListener()
    }

    private fun initData() {
        // The list stays hidden behind the loading view until responseListComment decides between
        // the empty, error and list states.
        binding.rcvComment.visibility = View.GONE
        binding.loadingView.loadBegin()
        viewModel = ViewModelProvider(this)[HomeMusicViewModel::class.java]
        type = intent.getIntExtra("INTENT_TYPE_COMMENT", -1)
        contentId = intent.getIntExtra("INTENT_COMMENT_CONTENT_ID", -1)
        songName = intent.getStringExtra("INTENT_COMMENT_SONG_NAME").toString()
        getCommentList()
        // The adapter is created after the first request is sent, but the observers that touch it
        // are only attached in updateView, and LiveData only delivers once the activity is
        // started, so the adapter exists before any response is handled.
        adapter = CommentAdapter(this, type)
        binding.rcvComment.adapter = adapter
        binding.rcvComment.addItemDecoration(
            DividerItemDecoration(
                this,
                R.drawable.divider_default,
                true
            )
        )
    }

    // type: 0 podcast episode, 1 song, 2 album, 3 playlist
    private fun getCommentList() {
        when (type) {
            1 -> {

                viewModel.getListComment(contentId.toString(), level, page, size)
            }

            0 -> {
                viewModel.getListCommentPodcastEpisode(contentId.toString(), level, page, size)
            }

            2 -> {
                viewModel.getListCommentAlbum(contentId.toString(), level, page, size)
            }

            3 -> {
                viewModel.getListCommentPlaylist(contentId.toString(), level, page, size)
            }
        }
    }

    private fun updateView() {
        account = ApplicationController.self().reengAccountBusiness.currentAccount
        val msisdn = account.jidNumber
        val lastChange = account.lastChangeAvatar
        val avatarVerify = account.avatarVerify
        // Kept in a field because responsePostComment uses it for new comments that come back
        // without an avatar.
        urlAvatar = ImageHelperNew.getInstance().getAvatarUrl(lastChange, msisdn, avatarVerify)
        SCImageLoader.setImageMusic(binding.imgAvatar.context, binding.imgAvatar, urlAvatar)
        observeSong()
        observePodcastEpisode()
        observeAlbum()
        observePlaylist()
        val root = binding.root
        // keep the input row above the keyboard
        ViewCompat.setOnApplyWindowInsetsListener(root) { _, insets ->
            val keyBoardVisible = insets.isVisible(WindowInsetsCompat.Type.ime())
            // The bottom inset of the IME is its height; for example an 800 px keyboard gives the
            // input row 800 px of bottom padding, and 0 restores it when hidden.
            val keyBoardHeight = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom
            if (keyBoardVisible) {
                binding.linerEdt.setPadding(0, 0, 0, keyBoardHeight)
            } else {
                binding.linerEdt.setPadding(0, 0, 0, 0)
            }
            // Returns the insets unconsumed so other views still receive them.
            insets
        }
    }

    private fun observeSong() {
        viewModel.responseListComment.observe(this@CommentMusicAllActivity) { response ->
            responseListComment(response)
        }
        viewModel.responsePostCommentSong.observe(this@CommentMusicAllActivity) { response ->
            if (response != null) {
                // Song, album and playlist post responses wrap the new comment in data, while the
                // podcast episode observer below passes its response straight through as the
                // comment.
                responsePostComment(response.data)
            } else {
                showToast(getString(R.string.e601_error_but_undefined))
            }
        }
        viewModel.responseLikeCommentSong.observe(this@CommentMusicAllActivity) { response ->
            responseLikeComment(response)
        }
        viewModel.responsePostDeleteSong.observe(this@CommentMusicAllActivity) { response ->
            responseDeleteComment(response)
        }
    }

    private fun observePodcastEpisode() {
        viewModel.responseListCommentPodcastEpisode.observe(this@CommentMusicAllActivity) { response ->
            responseListComment(response)
        }
        viewModel.responsePostCommentPodcastEpisode.observe(this@CommentMusicAllActivity) { response ->
            if (response != null) {
                responsePostComment(response)
            } else {
                showToast(getString(R.string.e601_error_but_undefined))
            }
        }
        viewModel.responseLikeCommentPodcastEpisode.observe(this@CommentMusicAllActivity) { response ->
            responseLikeComment(response)
        }
        viewModel.responsePostDeletePodcastEpisode.observe(this@CommentMusicAllActivity) { response ->
            responseDeleteComment(response)
        }
    }

    private fun observeAlbum() {
        viewModel.responseListCommentAlbum.observe(this@CommentMusicAllActivity) { response ->
            responseListComment(response)
        }
        viewModel.responsePostCommentAlbum.observe(this@CommentMusicAllActivity) { response ->
            if (response != null) {
                responsePostComment(response.data)
            } else {
                showToast(getString(R.string.e601_error_but_undefined))
            }
        }
        viewModel.responseLikeCommentAlbum.observe(this@CommentMusicAllActivity) { response ->
            responseLikeComment(response)
        }
        viewModel.responsePostDeleteAlbum.observe(this@CommentMusicAllActivity) { response ->
            responseDeleteComment(response)
        }
    }

    private fun observePlaylist() {
        viewModel.responseListCommentPlaylist.observe(this@CommentMusicAllActivity) { response ->
            responseListComment(response)
        }
        viewModel.responsePostCommentPlaylist.observe(this@CommentMusicAllActivity) { response ->
            if (response != null) {
                responsePostComment(response.data)
            } else {
                showToast(getString(R.string.e601_error_but_undefined))
            }
        }
        viewModel.responseLikeCommentPlaylist.observe(this@CommentMusicAllActivity) { response ->
            responseLikeComment(response)
        }
        viewModel.responsePostDeletePlaylist.observe(this@CommentMusicAllActivity) { response ->
            responseDeleteComment(response)
        }
    }

    private fun responseListComment(response: ListCommentResponse?) {
        if (response != null) {
            // An empty adapter means the first page: a non-null but empty list shows the empty
            // state, while any other result, including a null list, reveals the list; later pages
            // always just finish the loading view.
            if (adapter.listSize == 0) {
                if (response.data != null && response.data!!.isEmpty()) {
                    binding.loadingView.loadEmpty()
                } else {
                    binding.loadingView.loadFinish()
                    binding.rcvComment.visibility = View.VISIBLE
                }
            } else {
                binding.loadingView.loadFinish()
                binding.rcvComment.visibility = View.VISIBLE
            }
            response.data?.let {
                adapter.update(response.data!!)
            }
            // Cleared only for a non-null response, which reopens the scroll guard for the next
            // page.
            isLoadMore = false
        } else {
            // A failed first page shows the error state; a failed later page leaves the loaded
            // comments as they are.
            if (adapter.listSize == 0) {
                binding.loadingView.loadError()
            }
        }
    }

    private fun setListener() {
        binding.imgBack.setOnClickListener {
            finish()
        }
        adapter.setListener(object : CommentAdapter.CommentListener {
            override fun onClickLike(pos: Int, comment: CommentSongModel) {
                currentCommentId = comment.commentId.toString()
                // New like state is the opposite of the current one, for example 0 becomes 1.
                isLikeComment = if (comment.isLike == 0) 1 else 0
                // postLikeComment chooses LIKE or UNLIKE from comment.isLike, which still holds
                // the value from before this tap.
                postLikeComment(comment)
                // Updates the row at once, before the server replies; responseLikeComment flips it
                // back if the call fails.
                adapter.updateItem(
                    currentCommentId, isLikeComment, adapter.getItem(pos).totalLiked ?: 0,
                    adapter.getItemById(currentCommentId)?.totalAnswer ?: 0, binding.rcvComment
                )
            }

            override fun onClickAnswer(pos: Int, comment: CommentSongModel) {
                // Opens the reply screen with the content type, the tapped comment, the content
                // id, name and row position; changes made there come back through onCommentEvent.
                val intent = Intent(this@CommentMusicAllActivity, CommentMusicAnswerActivity::class.java)
                intent.putExtra("INTENT_TYPE_COMMENT", type)
                intent.putExtra("INTENT_COMMENT_CONTENT_LVL_1", comment)
                intent.putExtra("INTENT_COMMENT_CONTENT_ID", contentId)
                intent.putExtra("INTENT_COMMENT_SONG_NAME", songName)
                intent.putExtra("INTENT_COMMENT_CONTENT_POSITION", pos)
                startActivity(intent)
            }

            override fun onLongClickMore(pos: Int, comment: CommentSongModel) {
                val bottomSheetMore = MoreCommentBottomSheet().newInstance(comment, object : MoreCommentBottomSheet.MoreCommentBottomSheetListener {
                    override fun onAnswer() {
                        // Builds the same intent as onClickAnswer, so both entry points open the
                        // reply screen identically.
                        val intent = Intent(this@CommentMusicAllActivity, CommentMusicAnswerActivity::class.java)
                        intent.putExtra("INTENT_TYPE_COMMENT", type)
                        intent.putExtra("INTENT_COMMENT_CONTENT_LVL_1", comment)
                        intent.putExtra("INTENT_COMMENT_CONTENT_ID", contentId)
                        intent.putExtra("INTENT_COMMENT_SONG_NAME", songName)
                        intent.putExtra("INTENT_COMMENT_CONTENT_POSITION", pos)
                        startActivity(intent)
                    }

                    override fun onCopy() {
                        val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
                        // Puts the comment text on the clipboard as plain text, labelled with a
                        // string resource.
                        val clip = ClipData.newPlainText(getString(R.string.music_copied_text), comment.content)
                        clipboard.setPrimaryClip(clip)
                    }

                    override fun onDelete() {
                        // The dialog stays up until responseDeleteComment hides it.
                        showLoadingDialog("", "")
                        postDeleteComment(comment)
                    }
                })
                bottomSheetMore.show(supportFragmentManager, "")
            }
        })
        binding.rcvComment.addOnScrollListener(object : OnEndlessScrollListener(3) {
            override fun onLoadNextPage(view: View?) {
                super.onLoadNextPage(view)
                // Loads more only when no request is pending and at least one full page of 10 is
                // shown; if the first page returns 7 comments, no further page is ever requested.
                if (!isLoadMore && adapter.listSize >= 10) {
                    isLoadMore = true
                    page++
                    getCommentList()
                }
            }
        })
        binding.edtComment.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The send button is visible only while the trimmed text is non-empty, so blank or
                // whitespace-only comments can't be sent.
                if (!TextUtils.isEmpty(s.toString().trim())) {
                    binding.imgSend.visibility = View.VISIBLE
                } else {
                    binding.imgSend.visibility = View.GONE
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })
        binding.imgSend.setOnClickListener {
            // Must run before the field is cleared, because sendComment reads the text straight
            // from it.
            sendComment()
            binding.edtComment.text?.clear()
            hideKeyboard()
        }
    }

    private fun sendComment() {
        // Sends the untrimmed text with level 1; contentId goes both as a string and as an int,
        // along with the item name.
        when (type) {
            1 -> {
                viewModel.postCommentSong(
                    contentId.toString(), binding.edtComment.text.toString(), level, contentId,
                    songName
                )
            }

            0 -> {
                viewModel.postCommentPodcastEpisode(
                    contentId.toString(), binding.edtComment.text.toString(), level, contentId,
                    songName
                )
            }

            2 -> {
                viewModel.postCommentAlbum(
                    contentId.toString(), binding.edtComment.text.toString(), level, contentId,
                    songName
                )
            }

            3 -> {
                viewModel.postCommentPlaylist(
                    contentId.toString(), binding.edtComment.text.toString(), level, contentId,
                    songName
                )
            }
        }
    }

    private fun responsePostComment(comment: CommentSongModel?) {
        // A null comment, from a null data field, gets the same error toast as a null response.
        if (comment != null) {
            // A fresh comment starts with no answers, no likes and not liked, whatever the server
            // returned.
            comment.totalAnswer = 0
            comment.totalLiked = 0
            comment.isLike = 0
            // Missing name or avatar is filled from the current account so the new row is not
            // blank.
            if (comment.name == "" || comment.name == null) {
                comment.name = ApplicationController.self().reengAccountBusiness.userName
            }
            if (comment.avatar == "" || comment.avatar == null) {
                comment.avatar = urlAvatar
            }
            // Inserted at the top, and the loading view is finished and the list shown, so a first
            // comment on an empty item replaces the empty state.
            adapter.addCommentToTop(comment, binding.rcvComment)
            binding.loadingView.loadFinish()
            binding.rcvComment.visibility = View.VISIBLE
        } else {
            showToast(getString(R.string.e601_error_but_undefined))
        }
    }

    private fun postLikeComment(comment: CommentSongModel) {
        // Derived from the state before the tap: a comment with isLike 0 sends LIKE, any other
        // value sends UNLIKE.
        val isLike = if (comment.isLike == 0) "LIKE" else "UNLIKE"
        when (type) {
            1 -> {
                viewModel.postLikeCommentSong(
                    comment.commentId.toString(), isLike, contentId,
                    songName
                )
            }

            0 -> {
                viewModel.postLikeCommentPodcastEpisode(
                    comment.commentId.toString(), isLike, contentId,
                    songName
                )
            }

            2 -> {
                viewModel.postLikeCommentAlbum(
                    comment.commentId.toString(), isLike, contentId,
                    songName
                )
            }

            3 -> {
                viewModel.postLikeCommentPlaylist(
                    comment.commentId.toString(), isLike, contentId,
                    songName
                )
            }
        }
    }

    // on failure, revert the optimistic like state
    private fun responseLikeComment(response: LikeCommentSongResponse?) {
        if (response != null) {
            // A response with no data counts as failure just like a null response.
            if (response.data == null) {
                // Flipping again restores the pre-tap value; for example a tap that set 1 is
                // reverted to 0.
                isLikeComment = if (isLikeComment == 0) 1 else 0
                adapter.updateItem(
                    currentCommentId,
                    isLikeComment,
                    adapter.getItemById(currentCommentId)?.totalLiked!!,
                    adapter.getItemById(currentCommentId)!!.totalAnswer!!,
                    binding.rcvComment
                )
                showToast(getString(R.string.e601_error_but_undefined))
            }
        } else {
            isLikeComment = if (isLikeComment == 0) 1 else 0
            adapter.updateItem(
                currentCommentId, isLikeComment,
                adapter.getItemById(currentCommentId)?.totalLiked!!,
                adapter.getItemById(currentCommentId)!!.totalAnswer!!, binding.rcvComment
            )
            showToast(getString(R.string.e601_error_but_undefined))
        }
    }

    private fun postDeleteComment(model: CommentSongModel) {
        // A request is sent only when both the comment id and its level are non-null; the comment
        // id is passed in two argument positions.
        model.commentId?.let { commentId ->
            model.level?.let { level ->
                when (type) {
                    1 -> {
                        viewModel.postDeleteCommentSong(
                            commentId, level, contentId,
                            commentId
                        )
                    }

                    0 -> {
                        viewModel.postDeleteCommentPodcastEpisode(
                            commentId, level, contentId,
                            commentId
                        )
                    }

                    2 -> {
                        viewModel.postDeleteCommentAlbum(
                            commentId, level, contentId,
                            commentId
                        )
                    }

                    3 -> {
                        viewModel.postDeleteCommentPlaylist(
                            commentId, level, contentId,
                            commentId
                        )
                    }
                }
            }
        }
    }

    private fun responseDeleteComment(response: PostDeleteCommentSong?) {
        // Hidden first so the dialog closes on success and on failure alike.
        hideLoadingDialog()
        if (response != null) {
            val deleteComment = response.data!!
            deleteComment.totalAnswer = 0
            deleteComment.totalLiked = 0
            deleteComment.isLike = 0
            // The row removed is the one whose id comes back in the response data.
            deleteComment.commentId?.let {
                adapter.removeCommentById(it)
            }

        } else {
            showToast(getString(R.string.e601_error_but_undefined))
        }
    }

    /**
     * Sticky because the reply screen posts this while this activity is stopped and unregistered;
     * the event is delivered when onStart registers again.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onCommentEvent(event: CommentEvent?) {
        if (event != null) {
            // Applies the like state and answer count from the event but keeps the adapter's
            // current like total, or 0 if the id is not in the list.
            event.commentId?.let { id ->
              adapter.updateItem(
                    id, event.isLike, adapter.getItemById(id)?.totalLiked ?: 0,
                    event.totalAnswers,binding.rcvComment
                )
            }
        }
        // Removing the sticky event keeps it from being handled again on the next registration.
        EventBus.getDefault().removeStickyEvent(event)
    }

    override fun onDestroy() {
        // Posted before super.onDestroy so other subscribers can refresh their comment data once
        // this screen closes.
        EventBus.getDefault().post(UpdateCommentEvent())
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        // Guarded so a repeated onStart does not register twice; onStop unregisters, so events
        // arrive only while visible and the sticky flag covers the gap.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }
}
