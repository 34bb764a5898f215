/*
 * Shows one video comment as a header above a list of its replies in a bottom sheet, and lets the
 * user react to the comment, open report or delete dialogs, and post new replies. newInstance sets
 * the comment, video and activity fields, which onViewCreated then uses in a fixed order. initView
 * sets up the app controller, view model and adapter and requests the first page, and later steps
 * draw the header, avatar, reply box and observers. Reply lists and new replies arrive through
 * view model observers, which update replyList, the list the adapter also holds. Reply and
 * deletion totals are written back into comment and video and sent out as ReplyEvent over
 * EventBus, to which the sheet is subscribed from onStart to onDestroy.
 */
package com.tallaren.superapp.kakoak.video.ultils.bottomSheet

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.tallaren.superapp.R
import com.tallaren.superapp.activity.BaseSlidingFragmentActivity
import com.tallaren.superapp.app.ApplicationController
import com.tallaren.superapp.base.utils.DateTimeUtils
import com.tallaren.superapp.common.utils.ScreenManager
import com.tallaren.superapp.common.utils.SharedPrefs
import com.tallaren.superapp.databinding.BottomSheetReplyVideoNewBinding
import com.tallaren.superapp.kakoak.video.ultils.event.HideCommentEvent
import com.tallaren.superapp.kakoak.video.ultils.event.HideReplyEvent
import com.tallaren.superapp.kakoak.video.ultils.event.ReplyEvent
import com.tallaren.superapp.kakoak.video.ultils.listener.VideoNewListener
import com.tallaren.superapp.kakoak.video.viewModel.VideoViewModel
import com.tallaren.superapp.listeners.OnSingleClickListener
import com.tallaren.superapp.model.tab_video.Channel
import com.tallaren.superapp.model.tab_video.Video
import com.tallaren.superapp.module.rVideo.model.RCommentModel
import com.tallaren.superapp.newui.adapter.video.RPushNotifyVideo
import com.tallaren.superapp.newui.adapter.video.ReplyVideoListAdapter
import com.tallaren.superapp.newui.customview.BottomSheetDeleteCommentDialog
import com.tallaren.superapp.newui.customview.BottomSheetReportDialog
import com.tallaren.superapp.newui.eventbus.DeleteReplyEvent
import com.tallaren.superapp.newui.interfaces.IClickLikeAndDisLike
import com.tallaren.superapp.newui.interfaces.IClickMoreComment
import com.tallaren.superapp.newui.model.Actions
import com.tallaren.superapp.util.Utilities

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONException
import org.json.JSONObject

class ReplyVideoNewBottomSheet : BottomSheetDialogFragment(), IClickLikeAndDisLike,
    IClickMoreComment {
    /**
     * Page index and page size passed to getListCommentReply; page stays 0 in this class, so only
     * the first 20 replies are requested.
     */
    private var page = 0
    private val size = 20
    private lateinit var viewModel: VideoViewModel
    private lateinit var video: Video
    private lateinit var comment: RCommentModel
    /**
     * Whether the current user has liked or disliked the header comment; set by clickToReply and
     * flipped by its tap handlers, which never leave both true.
     */
    private var like: Boolean = false
    private var dislike: Boolean = false
    /**
     * Like and dislike totals shown for the header comment, seeded from comment.like and
     * comment.dislike and adjusted on each tap.
     */
    private var nLike: Long = 0
    private var nDislike: Long = 0
    private lateinit var listReplyAdapter: ReplyVideoListAdapter
    /**
     * Same list instance given to the adapter in initView; the observers clear, fill or prepend it
     * and then pass it to setData.
     */
    private var replyList = ArrayList<RCommentModel>()
    private lateinit var mActivity: BaseSlidingFragmentActivity
    private lateinit var mApp: ApplicationController
    private lateinit var listener: VideoNewListener
    /**
     * Cached channel read in initView; its image, when present, is used for the reply box avatar.
     */
    private var myChannel: Channel? = null
    private lateinit var binding: BottomSheetReplyVideoNewBinding


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = BottomSheetReplyVideoNewBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Clearing FLAG_DIM_BEHIND keeps the screen behind the sheet from being darkened.
        val window = dialog?.window
        window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        // Expand the sheet to fill the screen below a 16:9 video area
        dialog?.setOnShowListener { dialog: DialogInterface? ->
            val bottomSheetDialog: Dialog = dialog as Dialog
            // design_bottom_sheet is the container view inside the Material bottom sheet dialog;
            // its layout params and behavior set the sheet's height and state.
            val bottomSheetInternal = bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet)
            bottomSheetInternal?.let { it ->
                val behavior: BottomSheetBehavior<View?> = BottomSheetBehavior.from(it)
                // Integer math: on a 1080 by 1920 screen, 1080 * 9 / 16 = 607, so the sheet is
                // 1920 - 607 = 1313 pixels tall.
                val dialogHeight: Int =
                    ScreenManager.getHeight(mActivity) - (ScreenManager.getWidth(mActivity) * 9 / 16)
                val lp = it.layoutParams
                lp.height = dialogHeight
                it.requestLayout()
                // STATE_EXPANDED opens the sheet at full height at once rather than at its
                // collapsed peek height.
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
        // initView must run first: it assigns mApp, viewModel and listReplyAdapter, which every
        // later step reads.
        initView()
        getHeaderReply()
        setAvatarReply()
        sendReply()
        initObserve()
        initEvent()
    }

    /**
     * Close dismisses this sheet and also posts HideCommentEvent for other subscribers; back only
     * dismisses this sheet.
     */
    private fun initEvent() {
        binding.absActionBar.abCloseV2.setOnClickListener {
            dismiss()
            EventBus.getDefault().post(HideCommentEvent())
        }
        binding.absActionBar.abBack.setOnClickListener { dismiss() }
    }


    /**
     * Runs on the main thread; the event is then removed from EventBus's sticky store so a later
     * registration does not receive it again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun hideReply(event: HideReplyEvent) {
        dismiss()
        EventBus.getDefault().removeStickyEvent(event)
    }

    /**
     * Removes the deleted reply, lowers the reply count and the video's comment total by one, then
     * posts ReplyEvent with both new values. Example: count 3 and total 10 become 2 and 9; at
     * count 1 the count becomes 0 and the label is blanked.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun deleteReply(event: DeleteReplyEvent) {
        listReplyAdapter.removeItem(event.commentId)
        listReplyAdapter.notifyDataSetChanged()
        comment.count = comment.count - 1
        if (comment.count <= 0) {
            binding.tvNumberReplyV2.text = ""
        } else {
            binding.tvNumberReplyV2.text = comment.count.toString()
        }
        video.totalComment = video.totalComment - 1
        EventBus.getDefault().post(ReplyEvent(comment.id, video.totalComment, comment.count))
        EventBus.getDefault().removeStickyEvent(event)
    }

    private fun initObserve() {
        // Each list response replaces replyList entirely: it is cleared, filtered by setAction
        // against the current user's number, and refilled; a null or empty data list leaves it
        // empty.
        viewModel.responseListCommentReply.observe(viewLifecycleOwner) { t ->
            if (t != null) {
                replyList.clear()
                val phone: String = mApp.reengAccountBusiness.jidNumber
                val list = setAction(phone, t.data)
                list?.let { replyList.addAll(it) }
                listReplyAdapter.setData(replyList)
            }
        }

        // A posted reply is inserted at index 0 so it shows at the top, and both totals rise by
        // one before ReplyEvent carries them to other subscribers.
        viewModel.responseReplyComment.observe(viewLifecycleOwner) { t ->
            if (t != null) {
                replyList.add(0, t.data)
                listReplyAdapter.setData(replyList)
                comment.count = comment.count + 1
                if (comment.count <= 0) {
                    binding.tvNumberReplyV2.text = ""
                } else {
                    binding.tvNumberReplyV2.text = comment.count.toString()
                }
                video.totalComment = video.totalComment + 1
                EventBus.getDefault().post(ReplyEvent(comment.id, video.totalComment, comment.count))

                // After the counts are updated, pushNotify is called with the account name, the
                // video id and the action label Comment.
                RPushNotifyVideo.pushNotify(
                    mApp.reengAccountBusiness.currentAccount.name,
                    video.id.toString(),
                    "Comment"
                )
            }
        }

    }


    /**
     * Chooses the header avatar in three cases: the comment's msisdn equals the user's jidNumber,
     * the number resolves to a contact, or neither. In the last case the comment name is passed to
     * setAvatarOnMedia, or Utilities.hidenPhoneNumber of the msisdn when the name is empty.
     */
    private fun setAvatarReply() {
        val userInfo = mApp.reengAccountBusiness.currentAccount
        val avatarBusiness = mApp.avatarBusiness
        val mContactBusiness = mApp.contactBusiness
        val mFeedBusiness = mApp.feedBusiness
        val myName = userInfo.name
        val myPhone = userInfo.jidNumber
        // Avatar size in pixels from the avatar_small_size dimension; inside this method it
        // shadows the page size field.
        val size = mActivity.resources.getDimension(R.dimen.avatar_small_size).toInt()
        val msisdn = comment.msisdn
        // Clears any compound drawables left on the avatar text view before the new avatar is set.
        binding.tvwCommentAvatarReply.setCompoundDrawables(null, null, null, null)
        if (msisdn == myPhone) {
            avatarBusiness.setMyAvatar(
                binding.imgCommentUserReply, binding.tvwCommentAvatarReply,
                binding.tvwCommentAvatarReply, userInfo, null
            )
        } else {
            val phoneNumber = mContactBusiness.getPhoneNumberFromNumber(msisdn)
            if (phoneNumber != null) {
                avatarBusiness.setPhoneNumberAvatar(
                    binding.imgCommentUserReply,
                    binding.tvwCommentAvatarReply, phoneNumber, size
                )
            } else {
                val name: String = if (TextUtils.isEmpty(comment.name)) {
                    Utilities.hidenPhoneNumber(msisdn)
                } else {
                    comment.name
                }
                avatarBusiness.setAvatarOnMedia(
                    binding.imgCommentUserReply,
                    binding.tvwCommentAvatarReply, "", comment.msisdn, name, size
                )
            }
        }
    }


    /**
     * Fills the header from comment, showing each count as blank when it is zero or below, then
     * wires the header's buttons through clickToReply.
     */
    private fun getHeaderReply() {
        binding.tvwCommentNameReply.text = comment.name
        val now: Long = System.currentTimeMillis()
        // Comments less than 6000 ms old show the just-now string; older ones get
        // DateTimeUtils.calculateTime.
        if (now - comment.commentAt < 6000L) {
            binding.tvwCommentTimeReply.text =
                mActivity.resources.getString(R.string.text_view_just_now)
        } else {
            binding.tvwCommentTimeReply.text =
                DateTimeUtils.calculateTime(mActivity.resources, comment.commentAt)
        }

        binding.tvwCommentContentReply.text = comment.content


        if (comment.like <= 0) {
            binding.tvNumberLikeCommentReply.text = ""
        } else {
            binding.tvNumberLikeCommentReply.text = comment.like.toString()
        }

        if (comment.dislike <= 0) {
            binding.tvNumberDisLikeCommentReply.text = ""
        } else {
            binding.tvNumberDisLikeCommentReply.text = comment.dislike.toString()
        }

        if (comment.count <= 0) {
            binding.tvNumberReplyV2.text = ""
        } else {
            binding.tvNumberReplyV2.text = comment.count.toString()
        }

        clickToReply()
    }

    // Keeps only the current user's action on each reply, or none if the user has not reacted
    private fun setAction(phone: String, data: ArrayList<RCommentModel>?): List<RCommentModel>? {
        if (data != null && data.size > 0) {
            for (i in data.indices) {
                val itemPost: RCommentModel = data[i]
                if (itemPost.actions != null) {
                    var isContainPhone = false
                    for (y in itemPost.actions.indices) {
                        val action: Actions = itemPost.actions[y]
                        // Matching is by substring: the action's msisdn only needs to contain
                        // phone.
                        if (action.msisdn.contains(phone)) {
                            val list: MutableList<Actions> = ArrayList()
                            itemPost.actions.clear()
                            list.add(action)
                            itemPost.actions = list
                            isContainPhone = true
                            break
                        }
                    }
                    if (!isContainPhone) {
                        itemPost.actions = null
                    }
                }
            }
            return data
        }
        return null
    }


    /**
     * First derives the starting reaction from the comment's like and dislike status and
     * isPhoneLike for the current jidNumber, and draws the matching icons. The like check comes
     * first, and any case that does not match leaves both flags false.
     */
    private fun clickToReply() {
        if (comment.isStatusLike) {
            if (comment.isPhoneLike(mApp.reengAccountBusiness.jidNumber)) {
                onLike()
                like = true; dislike = false
            } else if (comment.isStatusDislike) {
                if (comment.isPhoneLike(mApp.reengAccountBusiness.jidNumber)) {
                    onDislike()
                    like = false; dislike = true
                } else {
                    unLikeDislike()
                    like = false; dislike = false
                }
            } else {
                unLikeDislike()
                like = false; dislike = false
            }
        } else if (comment.isStatusDislike) {
            if (comment.isPhoneLike(mApp.reengAccountBusiness.jidNumber)) {
                onDislike()
                like = false; dislike = true
            } else {
                unLikeDislike()
                like = false; dislike = false
            }
        } else {
            unLikeDislike()
            like = false; dislike = false
        }

        // Counters start from the comment's totals; the tap handlers below adjust these copies and
        // redraw the labels from them.
        nLike = comment.like
        nDislike = comment.dislike

        // Like tap toggles: an existing like is cleared with status 0; otherwise status 1 is set
        // and any dislike is dropped. Example: nLike 3 and nDislike 1 with dislike set; one tap
        // gives nLike 4 and nDislike 0, and the dislike label is blanked.
        binding.llLikeCommentReply.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                if (like) {
                    comment.setStatusAction(0, mApp.reengAccountBusiness.jidNumber)
                    like = false
                    nLike -= 1
                    unLikeDislike()
                } else {
                    comment.setStatusAction(1, mApp.reengAccountBusiness.jidNumber)
                    onLike()
                    like = true
                    nLike += 1
                    if (dislike) {
                        dislike = false
                        nDislike -= 1
                    }
                }

                if (nLike <= 0) {
                    binding.tvNumberLikeCommentReply.text = ""
                } else {
                    binding.tvNumberLikeCommentReply.text = nLike.toString()
                }

                if (nDislike <= 0) {
                    binding.tvNumberDisLikeCommentReply.text = ""
                } else {
                    binding.tvNumberDisLikeCommentReply.text = nDislike.toString()
                }
                // Sends type 1 with the status of the first entry in comment.actions and
                // comment.oldStatusLike.
                viewModel.postLikeComment(comment.id, 1, comment.actions[0].status.toInt(), comment.oldStatusLike)
            }
        })

        // Mirror of the like handler: status 2 sets a dislike and drops any like, and status 0
        // clears an existing dislike.
        binding.llDislikeCommentReply.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                if (dislike) {
                    comment.setStatusAction(0, mApp.reengAccountBusiness.jidNumber)
                    dislike = false
                    nDislike -= 1
                    unLikeDislike()
                } else {
                    comment.setStatusAction(2, mApp.reengAccountBusiness.jidNumber)
                    dislike = true
                    onDislike()
                    nDislike += 1
                    if (like) {
                        like = false
                        nLike -= 1
                    }
                }

                if (nLike <= 0) {
                    binding.tvNumberLikeCommentReply.text = ""
                } else {
                    binding.tvNumberLikeCommentReply.text = nLike.toString()
                }

                if (nDislike <= 0) {
                    binding.tvNumberDisLikeCommentReply.text = ""
                } else {
                    binding.tvNumberDisLikeCommentReply.text = nDislike.toString()
                }
                viewModel.postLikeComment(comment.id, 1, comment.actions[0].status.toInt(), comment.oldStatusLike)
            }
        })

        // Both dialogs are built on each tap, but only one is shown: delete for the user's own
        // comment, report for anyone else's.
        binding.ivMoreReply.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                val bottomSheetReportDialog = BottomSheetReportDialog(
                    mActivity,
                    comment.commentId,
                    comment.msisdn,
                    comment.content
                )
                val bottomDeleteSheetDialog = BottomSheetDeleteCommentDialog(
                    mActivity,
                    comment.commentId,
                    comment.msisdn,
                    comment.content, video, comment.id, comment.commentReplyId, comment.count
                )
                val jidNumber = ApplicationController.self().reengAccountBusiness.jidNumber
                if (comment.msisdn == jidNumber) {
                    bottomDeleteSheetDialog.show()
                } else {
                    bottomSheetReportDialog.show()
                }

            }
        })
    }

    /**
     * Each of these three helpers sets both icons together, so at most one of like or dislike is
     * drawn in blue.
     */
    private fun onDislike() {
        binding.ivDislikeCommentReply.setImageResource(R.drawable.ic_dislike_new_blue)
        binding.ivlikeCommentReply.setImageResource(R.drawable.ic_like_movie_new)
    }

    private fun onLike() {
        binding.ivDislikeCommentReply.setImageResource(R.drawable.ic_dislike_movie_new)
        binding.ivlikeCommentReply.setImageResource(R.drawable.ic_like_new_blue)
    }

    private fun unLikeDislike() {
        binding.ivDislikeCommentReply.setImageResource(R.drawable.ic_dislike_movie_new)
        binding.ivlikeCommentReply.setImageResource(R.drawable.ic_like_movie_new)
    }


    /**
     * The username and name JSON is built once from the current account when the view is set up,
     * and every reply from this sheet sends it unchanged.
     */
    private fun sendReply() {
        val json = JSONObject()
        val phoneNumber = ApplicationController.self().reengAccountBusiness.jidNumber
        val name = ApplicationController.self().reengAccountBusiness.userName
        try {
            json.put("username", phoneNumber)
            json.put("name", name)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        val stringListPhone = json.toString()

        binding.personChatDetailFooterToolV2.personChatDetailInputTextReply.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                }

                // Show the send button only when the text is not blank
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    // The loop trims characters with code 32 or below from both ends, first moving
                    // start past leading ones, then moving end back past trailing ones. Example: "
                    // hi " gives start 2 and end 3, so message is "hi". All spaces push start past
                    // end and leave an empty message, which hides the button.
                    var isShow = false
                    if (!TextUtils.isEmpty(s.toString())) {
                        val value: String = s.toString()
                        var start = 0
                        var end = value.length - 1
                        var startPoint = false
                        var endPoint = false
                        while (start <= end) {
                            val startChar: Char =
                                if (!startPoint) value[start] else value[end]
                            val startWhiteSpace = startChar.code <= 32
                            if (!startPoint) {
                                if (!startWhiteSpace) startPoint = true else start++
                            } else {
                                if (!startWhiteSpace) endPoint = true else end--
                            }
                            if (startPoint && endPoint) {
                                break
                            }
                        }
                        val message: String = value.subSequence(start, end + 1).toString()
                        if (!TextUtils.isEmpty(message)) {
                            isShow = true
                        }
                    }
                    binding.personChatDetailFooterToolV2.personChatDetailSendReengTextReply.visibility =
                        if (isShow) View.VISIBLE else View.GONE
                }

                override fun afterTextChanged(s: Editable) {}
            })

        // Sends the raw, untrimmed input with the comment id, content id and account JSON.
        // Clearing the field afterwards fires onTextChanged with empty text, which hides the send
        // button again.
        binding.personChatDetailFooterToolV2.personChatDetailSendReengTextReply.setOnClickListener {
            viewModel.postReplyComment(
                comment.id,
                binding.personChatDetailFooterToolV2.personChatDetailInputTextReply.text.toString(),
                comment.contentId,
                stringListPhone
            )
            binding.personChatDetailFooterToolV2.personChatDetailInputTextReply.setText(null)
        }
    }

    private fun initView() {
        mApp = ApplicationController.self()
        // The view model is scoped to this fragment rather than to the activity.
        viewModel = ViewModelProvider(this).get(VideoViewModel::class.java)
        binding.listCommentReply.layoutManager = LinearLayoutManager(mActivity, RecyclerView.VERTICAL, false)
        // The adapter shares replyList and receives this sheet twice, as its like listener and as
        // its more-comment listener.
        listReplyAdapter = ReplyVideoListAdapter(replyList,mActivity,mApp,video,this,this, true)
        // The first page is requested here, before initObserve attaches the observer that reads
        // the response.
        viewModel.getListCommentReply(comment.id,page,size)
        binding.listCommentReply.adapter = listReplyAdapter


        // The channel cached under CACHE_MY_CHANNEL_INFO supplies the reply box avatar when it has
        // an image URL; otherwise the account's avatar path is used.
        val channel = SharedPrefs.getInstance()["CACHE_MY_CHANNEL_INFO", Channel::class.java]
        myChannel = channel
        if(channel != null && !TextUtils.isEmpty(myChannel!!.urlImage)) {
            Glide
                .with(mActivity)
                .load(myChannel!!.urlImage)
                .into(binding.personChatDetailFooterToolV2.avatarReply)
        }else{
            val account = mApp.reengAccountBusiness.currentAccount

            mApp.avatarBusiness.setAvatarUrl(binding.personChatDetailFooterToolV2.avatarReply, account.avatarPath)
        }
    }

    override fun onClickLike(model: RCommentModel?, position: Int) {

    }

    /**
     * A reply liked in the list replaces the item at position and refreshes the adapter. The
     * change is posted with type 2, where the header comment uses type 1.
     */
    override fun onClickLikeReply(model: RCommentModel?, position: Int) {
        if (model != null) {
            replyList[position] = model
            listReplyAdapter.setData(replyList)
        }

        viewModel.postLikeComment(
            model!!.id,
            2,
            model.actions[0].status.toInt(),
            model.oldStatusLike
        )
    }

    override fun onClickDisLike(model: RCommentModel?, position: Int) {

    }

    /**
     * Same flow as onClickLikeReply for a dislike, also posted with type 2.
     */
    override fun onClickDisLikeReply(model: RCommentModel?, position: Int) {
        if (model != null) {
            replyList[position] = model
            listReplyAdapter.setData(replyList)
        }
        viewModel.postLikeComment(model!!.id, 2, model.actions[0].status.toInt(), model.oldStatusLike)
    }

    /**
     * Same routing as the header's more button, for an item in the list: the user's own comment
     * opens delete, anything else opens report.
     */
    override fun onClickMoreComment(
        commentId: String?,
        msisdn: String?,
        content: String?,
        video: Video?,
        id: String?,
        commentReplyId: String?,
        countReply: Long
    ) {
        val bottomSheetReportDialog = BottomSheetReportDialog(mActivity, commentId, msisdn, content)
        val bottomDeleteSheetDialog = BottomSheetDeleteCommentDialog(
            mActivity, commentId, msisdn, content, video, id, commentReplyId, countReply
        )
        if (msisdn == ApplicationController.self().reengAccountBusiness.jidNumber) {
            bottomDeleteSheetDialog.show()
        } else {
            bottomSheetReportDialog.show()
        }
    }

    override fun onClickMoreReply(
        commentId: String?,
        msisdn: String?,
        content: String?,
        video: Video?,
        id: String?,
        commentReplyId: String?
    ) {

    }

    /**
     * Pairs with registration in onStart, where the isRegistered check prevents a second
     * registration when the sheet starts again.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onStart() {
        super.onStart()
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }


    /**
     * Instance method that creates a new sheet and sets its lateinit fields directly. They must be
     * set before the view is created, because onViewCreated reads video, comment and mActivity.
     */
    fun newInstance(
        mActivity: BaseSlidingFragmentActivity, video: Video, comment: RCommentModel,
        listener: VideoNewListener
    ): ReplyVideoNewBottomSheet {
        val f = ReplyVideoNewBottomSheet()
        f.video = video
        f.comment = comment
        f.listener = listener
        f.mActivity = mActivity
        return f
    }
}
