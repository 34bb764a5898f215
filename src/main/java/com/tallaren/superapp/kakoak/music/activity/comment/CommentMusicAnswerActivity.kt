/*
 * Shows one top-level music comment and its paged list of replies, and lets the user reply to it,
 * like it or a reply, copy or delete a reply. The intent supplies the parent comment and a content
 * type, and every network call goes through the matching branch of the shared HomeMusicViewModel,
 * chosen by that type. Results come back through LiveData observers that update the adapter or the
 * parent header. Likes are applied to the UI at once and rolled back when the server returns no
 * data. On leaving, the parent's like state, a like count and the reply count are posted on
 * EventBus.
 */
package com.tallaren.superapp.kakoak.music.activity.comment

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.ViewModelProvider
import com.tallaren.superapp.R
import com.tallaren.superapp.activity.BaseSlidingFragmentActivity
import com.tallaren.superapp.app.ApplicationController
import com.tallaren.superapp.base.widget.DividerItemDecoration
import com.tallaren.superapp.databinding.ActivityCommentMusicAnswerBinding
import com.tallaren.superapp.kakoak.data.models.model.CommentSongModel
import com.tallaren.superapp.kakoak.data.models.response.LikeCommentSongResponse
import com.tallaren.superapp.kakoak.data.models.response.ListCommentResponse
import com.tallaren.superapp.kakoak.data.models.response.PostDeleteCommentSong
import com.tallaren.superapp.kakoak.music.activity.homeMusic.HomeMusicViewModel
import com.tallaren.superapp.kakoak.music.utils.Common
import com.tallaren.superapp.kakoak.music.utils.bottomSheet.MoreCommentBottomSheet
import com.tallaren.superapp.kakoak.music.utils.events.CommentEvent
import com.tallaren.superapp.module.selfcare.utils.SCImageLoader
import com.tallaren.superapp.newui.utils.ImageHelperNew
import com.tallaren.superapp.ui.view.load_more.OnEndlessScrollListener
import org.greenrobot.eventbus.EventBus

class CommentMusicAnswerActivity : BaseSlidingFragmentActivity() {
    private lateinit var commentLvl1: CommentSongModel
    private var urlAvatar: String = ""
    private lateinit var binding: ActivityCommentMusicAnswerBinding
    private lateinit var adapter: CommentAdapter
    private lateinit var viewModel : HomeMusicViewModel
    /**
     * Content id from the intent, sent with post, like and delete calls; -1 when the extra is
     * absent.
     */
    private var songId: Int = -1
    private var type: Int = -1 // 0 is Podcast, 1 is Song, 2 is Album, 3 is Playlist
    private var songName = ""
    /**
     * Id of the reply whose like is in flight, so the like response can find it again in the
     * adapter.
     */
    private var currentCommentId : String = ""
    /**
     * Zero-based page index for reply loading; the endless-scroll listener raises it by one before
     * each further request.
     */
    private var page = 0
    private val size = 10
    /**
     * Starts true so no scroll-triggered load runs until the first page has arrived; a list
     * response sets it false, and a new page request sets it true again.
     */
    private var isLoadMore = true
    /**
     * Like state (1 liked, 0 not) last applied to the reply in flight; the like handler flips it
     * back if the server call fails.
     */
    private var isLikeComment = 0
    /**
     * Tells the like response handler whether the pending like targets the parent header (true) or
     * a reply (false).
     */
    private var isLevel1 : Boolean = false
    private var isLikeLevel1 = 0
    /**
     * Comment level sent with every list and post request; replies on this screen are level 2.
     */
    private var level = 2
    private var position = 0
    private var totalLiked = 0

    /**
     * initData must run before updateView, which reads commentLvl1 and registers observers, and
     * before setListener, which needs the adapter that initData creates.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCommentMusicAnswerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.TRANSPARENT
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        initData()
        updateView()
        setListener()
    }

    /**
     * Requests one page of replies under the parent comment, picking the view-model call by type;
     * any type other than 0 to 3 sends nothing.
     */
    private fun getCommentList() {
        when (type) {
            0 -> {
                viewModel.getListCommentPodcastEpisode(commentLvl1.commentId.toString(), level, page, size)
            }
            1 -> {
                viewModel.getListComment(commentLvl1.commentId.toString(), level, page, size)
            }
            2 -> {
                viewModel.getListCommentAlbum(commentLvl1.commentId.toString(), level, page, size)
            }
            3 -> {
                viewModel.getListCommentPlaylist(commentLvl1.commentId.toString(), level, page, size)
            }
        }
    }

    /**
     * Hides the content behind a loading view, which stays up until responseListComment runs.
     */
    private fun initData() {
        binding.scrollView.visibility = View.GONE
        binding.loadingView.visibility = View.VISIBLE
        binding.loadingView.loadBegin()
        viewModel = ViewModelProvider(this)[HomeMusicViewModel::class.java]
        // The parent comment arrives as a Serializable extra and is cast straight to
        // CommentSongModel.
        commentLvl1 = intent.getSerializableExtra("INTENT_COMMENT_CONTENT_LVL_1") as CommentSongModel
        type = intent.getIntExtra("INTENT_TYPE_COMMENT", -1)
        songId = intent.getIntExtra("INTENT_COMMENT_CONTENT_ID", -1)
        songName = intent.getStringExtra("INTENT_COMMENT_SONG_NAME").toString()
        position = intent.getIntExtra("INTENT_COMMENT_CONTENT_POSITION", 0)
        // The first page (page 0) is requested before the adapter is created; the reply is handled
        // later through the observers.
        getCommentList()
        adapter = CommentAdapter(this, type)
        binding.rcvComment.adapter = adapter
        binding.rcvComment.addItemDecoration(DividerItemDecoration(this, R.drawable.divider_default, true))
    }

    /**
     * All four observe functions are registered whatever the type, but this activity only makes
     * the calls that match type, so in practice one set of LiveData receives results.
     */
    private fun observeSong() {
        viewModel.responseListComment.observe(this) { response ->
            responseListComment(response)
        }
        viewModel.responsePostCommentSong.observe(this) { response ->
            if (response != null) {
                responsePostComment(response.data)
            } else {
                showToast(getString(R.string.e601_error_but_undefined))
            }
        }
        viewModel.responseLikeCommentSong.observe(this) { response ->
            responseLikeComment(response)
        }
        viewModel.responsePostDeleteSong.observe(this) {response ->
            responseDeleteComment(response)
        }
    }

    private fun observePodcastEpisode() {
        viewModel.responseListCommentPodcastEpisode.observe(this) { response ->
            responseListComment(response)
        }
        // The podcast post result is passed to responsePostComment directly, so that method
        // handles the null case itself.
        viewModel.responsePostCommentPodcastEpisode.observe(this) { response ->
            responsePostComment(response)
        }
        viewModel.responseLikeCommentPodcastEpisode.observe(this) { response ->
            responseLikeComment(response)
        }
        viewModel.responsePostDeletePodcastEpisode.observe(this) { response ->
            responseDeleteComment(response)
        }
    }

    private fun observeAlbum() {
        viewModel.responseListCommentAlbum.observe(this) { response ->
            responseListComment(response)
        }
        viewModel.responsePostCommentAlbum.observe(this) { response ->
            if (response != null) {
                responsePostComment(response.data)
            } else {
                showToast(getString(R.string.e601_error_but_undefined))
            }
        }
        viewModel.responseLikeCommentAlbum.observe(this) { response ->
            responseLikeComment(response)
        }
        viewModel.responsePostDeleteAlbum.observe(this) {response ->
            responseDeleteComment(response)
        }
    }

    private fun observePlaylist() {
        viewModel.responseListCommentPlaylist.observe(this) { response ->
            responseListComment(response)
        }
        viewModel.responsePostCommentPlaylist.observe(this) { response ->
            if (response != null) {
                responsePostComment(response.data)
            } else {
                showToast(getString(R.string.e601_error_but_undefined))
            }
        }
        viewModel.responseLikeCommentPlaylist.observe(this) { response ->
            responseLikeComment(response)
        }
        viewModel.responsePostDeletePlaylist.observe(this) {response ->
            responseDeleteComment(response)
        }
    }

    /**
     * Reads the text field at call time, so the send click must call this before it clears the
     * field.
     */
    private fun sendComment(){
        when (type) {
            0 -> {
                viewModel.postCommentPodcastEpisode(commentLvl1.commentId.toString(), binding.edtComment.text.toString(), level, songId, songName)
            }
            1 -> {
                viewModel.postCommentSong(commentLvl1.commentId.toString(), binding.edtComment.text.toString(), level, songId, songName)
            }
            2 -> {
                viewModel.postCommentAlbum(commentLvl1.commentId.toString(), binding.edtComment.text.toString(), level, songId, songName)

            }
            3 -> {
                viewModel.postCommentPlaylist(commentLvl1.commentId.toString(), binding.edtComment.text.toString(), level, songId, songName)

            }
        }
    }

    /**
     * Does nothing if the reply's id or level, or the parent's id, is null.
     */
    internal fun postDeleteComment(model: CommentSongModel) {
        when (type) {
            0 -> {
                viewModel.postDeleteCommentPodcastEpisode(model.commentId ?: return, model.level ?: return, songId,commentLvl1.commentId ?: return)
            }
            1 -> {
                viewModel.postDeleteCommentSong(model.commentId ?: return, model.level ?: return , songId,commentLvl1.commentId ?: return)
            }
            2 -> {
                viewModel.postDeleteCommentAlbum(model.commentId ?: return, model.level ?: return, songId,commentLvl1.commentId ?: return)

            }
            3 -> {
                viewModel.postDeleteCommentPlaylist(model.commentId ?: return, model.level ?: return, songId,commentLvl1.commentId ?: return)

            }
        }
    }

    private fun postLikeComment(commentId : String, action: String) {
        when (type) {
            0 -> {
                viewModel.postLikeCommentPodcastEpisode(commentId, action, songId, songName)
            }
            1 -> {
                viewModel.postLikeCommentSong(commentId, action, songId, songName)

            }
            2 -> {
                viewModel.postLikeCommentAlbum(commentId, action, songId, songName)

            }
            3 -> {
                viewModel.postLikeCommentPlaylist(commentId, action, songId, songName)

            }
        }
    }

    /**
     * Always closes the loading view, even on a null response. A non-null response adds its data
     * to the adapter and frees the scroll listener to load the next page.
     */
    private fun responseListComment(response: ListCommentResponse?) {
        binding.loadingView.loadFinish()
        binding.scrollView.visibility = View.VISIBLE
        binding.loadingView.visibility = View.GONE
        if (response != null) {
            response.data?.let { adapter.update(it) }
            isLoadMore = false
        }
    }

    /**
     * Zeroes the new reply's counters and fills a blank name or avatar from the current account,
     * then inserts the reply at the top of the list.
     */
    private fun responsePostComment(model: CommentSongModel?) {
        if (model != null) {
            model.totalAnswer = 0
            model.totalLiked = 0
            model.like = 0
            if (model.name == "" || model.name == null) {
                model.name = ApplicationController.self().reengAccountBusiness.userName
            }
            if (model.avatar == "" || model.avatar == null) {
                model.avatar = urlAvatar
            }
            adapter.addCommentToTop(model, binding.rcvComment)
        } else {
            showToast(getString(R.string.e601_error_but_undefined))
        }
    }

    /**
     * Acts only when the response or its data is null, which counts as failure. The optimistic
     * change made on click is reversed and an error toast is shown; a successful response changes
     * nothing.
     */
    private fun responseLikeComment(response: LikeCommentSongResponse?) {
        if (response?.data == null) {
            if(!isLevel1) {
                // Flips the stored like state back, then redraws the reply using the counts the
                // adapter currently holds for it.
                isLikeComment = if (isLikeComment == 0) {
                    1
                } else {
                    0
                }
                val item = adapter.getItemById(currentCommentId)
                adapter.updateItem(currentCommentId, isLikeComment, item?.totalLiked ?: 0, item?.totalAnswer ?: 0, binding.rcvComment)
            } else {
                // Reverses the header like: for example, liked with 4 likes goes back to unliked
                // with 3.
                commentLvl1.like = if (commentLvl1.isLike() == 0) {
                    1
                } else {
                    0
                }
                commentLvl1.totalLiked = commentLvl1.totalLiked?.plus(if (commentLvl1.isLike() == 1){
                    1
                } else {
                    -1
                })
                setLike()
            }
            showToast(getString(R.string.e601_error_but_undefined))
        }
    }

    /**
     * Closes the loading dialog opened by the delete menu action. On success it removes the reply
     * from the list by the id the server returned.
     */
    private fun responseDeleteComment(song: PostDeleteCommentSong?) {
        hideLoadingDialog()
        if (song != null) {
            val data = song.data!!
            data.totalAnswer = 0
            data.totalLiked = 0
            data.like = 0
            adapter.removeCommentById(data.commentId ?: return)
        } else {
            showToast(getString(R.string.e601_error_but_undefined))
        }
    }

    /**
     * Works out the user's avatar URL, which is also reused as a fallback for new replies. It
     * fills the parent header, registers the observers, and pads the input row by the keyboard
     * height.
     */
    private fun updateView() {
        val user = ApplicationController.self().reengAccountBusiness.currentAccount
        val userPhone = user.jidNumber
        val avatar = user.lastChangeAvatar
        urlAvatar = ImageHelperNew.getInstance().getAvatarUrl(avatar, userPhone, user.avatarVerify)
        SCImageLoader.setImageMusic(binding.imgAvatar.context, binding.imgAvatar, urlAvatar)
        SCImageLoader.setImageMusic(binding.imgAvatarLvl1.context, binding.imgAvatarLvl1, commentLvl1.avatar)
        binding.tvUsernameLvl1.text = commentLvl1.name
        binding.tvContentLvl1.text = commentLvl1.content
        binding.tvTimeLvl1.text = Common.getTimeAgo(this, commentLvl1.commentAt ?: 0L)
        binding.tvLikeQuantityLvl1.text = commentLvl1.totalLiked.toString()
        setLike()
        observeSong()
        observePodcastEpisode()
        observeAlbum()
        observePlaylist()
        // While the soft keyboard is visible, bottom padding equal to its inset height keeps the
        // input row above it; the padding returns to 0 when the keyboard hides.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { _, insets ->
            val imeVisible = insets.isVisible(WindowInsetsCompat.Type.ime())
            val imeHeight: Int = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom
            if (imeVisible) {
                binding.linerEdt.setPadding(0, 0, 0, imeHeight)
            } else {
                binding.linerEdt.setPadding(0, 0, 0, 0)
            }
            insets
        }
    }

    /**
     * Caches the parent's like flag and count (a null becomes 0) and redraws the header. The like
     * row is hidden when the count is 0 or less, and the like label is orange only when the flag
     * is 1.
     */
    private fun setLike() {
        isLikeLevel1 = commentLvl1.isLike() ?: 0
        totalLiked = commentLvl1.totalLiked ?: 0
        binding.tvLikeQuantityLvl1.text = totalLiked.toString()
        if (totalLiked > 0) {
            binding.linerLikeLvl1.visibility = View.VISIBLE
        } else {
            binding.linerLikeLvl1.visibility = View.GONE
        }
        when(commentLvl1.isLike()){
            1->{
                binding.tvLikeLvl1.setTextColor(ContextCompat.getColor(binding.tvLikeLvl1.context, R.color.orange_seekBar))
            }
            else->{
                binding.tvLikeLvl1.setTextColor(ContextCompat.getColor(binding.tvLikeLvl1.context, R.color.v5_text))
            }
        }
    }

    /**
     * Wires the header, adapter, scroll, text and send controls. This needs the adapter and
     * commentLvl1 that initData set up.
     */
    private fun setListener() {
        binding.imgBack.setOnClickListener {
            // Builds the result for the caller from isLikeLevel1, totalLiked plus 1 when
            // isLikeLevel1 is 0 and minus 1 otherwise, and the adapter's list size; null is posted
            // if the total or the comment id is null.
            val eventMessage = if (commentLvl1.totalLiked != null) {
                commentLvl1.commentId?.let {
                    CommentEvent(isLikeLevel1, commentLvl1.totalLiked!! + if(isLikeLevel1 == 0){1}else{-1}, adapter.listSize, it)
                }
            }else{
                null
            }
            EventBus.getDefault().post(eventMessage)
            finish()
        }

        binding.tvAnswerLvl1.setOnClickListener {
            binding.edtComment.requestFocus()
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(binding.edtComment, InputMethodManager.SHOW_IMPLICIT)
        }

        // Optimistic like of the parent: an unliked comment with 3 likes becomes liked with 4 and
        // sends "LIKE". isLevel1 marks the header as the target if the like has to be rolled back.
        binding.tvLikeLvl1.setOnClickListener {
            isLevel1 = true
            val isLiked = commentLvl1.isLike() == 0
            commentLvl1.like = if (isLiked){1}else{0}
            commentLvl1.totalLiked = commentLvl1.totalLiked?.plus(if (isLiked) 1 else -1)
            postLikeComment(commentLvl1.commentId.toString(), if (isLiked) "LIKE" else "UNLIKE")
            setLike()
        }

        adapter.setListener(object : CommentAdapter.CommentListener {
            // Records which reply is pending and that it is not the header before sending, since
            // responseLikeComment reads both.
            override fun onClickLike(position: Int, item: CommentSongModel) {
                currentCommentId = item.commentId.toString()
                isLevel1 = false
                val isLiked = item.isLike() == 0
                isLikeComment = if (isLiked) 1 else 0
                postLikeComment(item.commentId.toString(), if (isLiked) "LIKE" else "UNLIKE")
                adapter.updateItem(currentCommentId, isLikeComment, item.totalLiked ?: 0, 0, binding.rcvComment)

            }

            override fun onClickAnswer(position: Int, item: CommentSongModel) {}

            override fun onLongClickMore(position: Int, item: CommentSongModel) {
                // The bottom sheet's copy action puts the reply text on the clipboard, and its
                // delete action shows a loading dialog before requesting deletion.
                MoreCommentBottomSheet().newInstance(
                    item, object : MoreCommentBottomSheet.MoreCommentBottomSheetListener {
                        override fun onCopy() {
                            val clipboard: ClipboardManager =
                                getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                            val clip: ClipData = ClipData.newPlainText(
                                getString(R.string.music_copied_text),
                                item.content
                            )
                            clipboard.setPrimaryClip(clip)
                        }

                        override fun onDelete() {
                            showLoadingDialog("", "")
                            postDeleteComment(item)
                        }

                        override fun onAnswer() {}

                    }).show(supportFragmentManager, "")
            }
        })

        // Asks for the next page only when no load is in flight and at least 10 rows, one full
        // page, are shown. For example, after the first 10 arrive, page goes from 0 to 1.
        binding.rcvComment.addOnScrollListener(object : OnEndlessScrollListener(3) {
            override fun onLoadNextPage(view: View) {
                super.onLoadNextPage(view)
                if (!isLoadMore && adapter.listSize >= 10) {
                    isLoadMore = true
                    page++
                    getCommentList()
                }
            }
        })

        binding.edtComment.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            // The send button shows only when the trimmed text is non-empty, so whitespace alone
            // cannot be sent.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (!TextUtils.isEmpty("$s".trim())){
                    binding.imgSend.visibility = View.VISIBLE
                }else{
                    binding.imgSend.visibility = View.GONE
                }
            }

            override fun afterTextChanged(s: Editable?) {}

        })

        binding.imgSend.setOnClickListener {
            sendComment()
            binding.edtComment.text?.clear()
            hideKeyboard()
        }
    }

    /**
     * Posts the same event as the back arrow before normal back handling, so the caller gets the
     * result either way.
     */
    override fun onBackPressed() {
        val eventMessage = if (commentLvl1.totalLiked != null) {
            commentLvl1.commentId?.let {
                CommentEvent(isLikeLevel1, commentLvl1.totalLiked!! + if(isLikeLevel1 == 0){1}else{-1}, adapter.listSize, it)
            }
        }else{
            null
        }
        EventBus.getDefault().post(eventMessage)
        super.onBackPressed()
    }
}
