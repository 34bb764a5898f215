/*
 * Shows and manages the comment list for one video in a bottom sheet, where the user can post
 * comments, page through older ones, like or dislike them, and open a delete or report dialog.
 * newInstance fills in the video, activity, sheet height and orientation; onViewCreated then sizes
 * the sheet and runs initView, initObserve and initEvent in that order. commentList is the
 * adapter's backing list: each page response is appended to it, and a newly posted comment is
 * inserted at its top. EventBus is registered in onStart and unregistered in onDestroyView, and
 * dismissing the sheet posts a PlayerEvent.
 */
package com.tallaren.superapp.kakoak.video.ultils.bottomSheet

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.Gson
import com.tallaren.superapp.AppResources
import com.tallaren.superapp.activity.BaseSlidingFragmentActivity
import com.tallaren.superapp.app.ApplicationController
import com.tallaren.superapp.base.utils.ToastUtils
import com.tallaren.superapp.common.utils.ScreenManager
import com.tallaren.superapp.common.utils.SharedPrefs
import com.tallaren.superapp.databinding.BottomSheetCommentVideoNewBinding
import com.tallaren.superapp.helper.LogAppHelper
import com.tallaren.superapp.kakoak.video.ultils.event.HideCommentEvent
import com.tallaren.superapp.kakoak.video.ultils.event.HideReplyEvent
import com.tallaren.superapp.kakoak.video.ultils.event.PlayerEvent
import com.tallaren.superapp.kakoak.video.ultils.event.ReplyEvent
import com.tallaren.superapp.kakoak.video.ultils.listener.VideoNewListener
import com.tallaren.superapp.kakoak.video.viewModel.VideoViewModel
import com.tallaren.superapp.model.tab_video.Channel
import com.tallaren.superapp.model.tab_video.Video
import com.tallaren.superapp.module.rVideo.model.RCommentModel
import com.tallaren.superapp.newui.adapter.video.CommentVideoListAdapter
import com.tallaren.superapp.newui.adapter.video.RPushNotifyVideo
import com.tallaren.superapp.newui.customview.BottomSheetDeleteCommentDialog
import com.tallaren.superapp.newui.customview.BottomSheetReportDialog
import com.tallaren.superapp.newui.eventbus.DeleteCommentEvent
import com.tallaren.superapp.newui.interfaces.IClickLikeAndDisLike
import com.tallaren.superapp.newui.interfaces.IClickMoreComment
import com.tallaren.superapp.newui.model.Actions
import com.tallaren.superapp.ui.view.load_more.OnEndlessScrollListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONException
import org.json.JSONObject

class CommentVideoNewBottomSheet(
) : BottomSheetDialogFragment(), IClickLikeAndDisLike,
    IClickMoreComment {
    private var listener: VideoNewListener? = null
    /**
     * Set only by newInstance, so the sheet must be built through it before its view is created,
     * or initView fails on this lateinit.
     */
    private lateinit var mActivity: BaseSlidingFragmentActivity
    private lateinit var binding: BottomSheetCommentVideoNewBinding
    private lateinit var mApp: ApplicationController
    lateinit var viewModel: VideoViewModel
    lateinit var video: Video
    private lateinit var commentListAdapter: CommentVideoListAdapter
    /**
     * The same list instance is handed to the adapter's constructor and to every setData call.
     */
    var commentList = ArrayList<RCommentModel>()
    /**
     * Zero-based page index; it is incremented before each follow-up request.
     */
    var page = 0
    val size = 20
    var isAbleToloadMore = false
    private var myChannel: Channel? = null
    /**
     * Used only in landscape, where it is subtracted from the screen height to size the sheet.
     */
    private var heightView = 0;
    private var isLandscape = false

    private fun initEvent() {
        // Blank input is ignored; otherwise the loading dialog shown here stays up until the
        // responseComment observer hides it.
        binding.personChatDetailFooterTool.personChatDetailSendReengText.setOnClickListener {
            val commentInput = binding.personChatDetailFooterTool.personChatDetailInputText.text.toString()
            if (!TextUtils.isEmpty(commentInput)) {
                mActivity!!.hideKeyboard()
                mActivity!!.showLoadingDialog(
                    "",
                    ""
                )
                postComment(commentInput)
            }
        }
        binding.absActionBar.abClose.setOnClickListener {
            dismiss()
        }
    }

    private fun initObserve() {
        viewModel.responseListComment.observe(viewLifecycleOwner) {
            it?.let {
                // setAction returns null for an empty or null page, so the empty fallback appends
                // nothing.
                commentList.addAll(setAction(mApp.reengAccountBusiness.jidNumber, it.data) ?: ArrayList())
                commentListAdapter.setData(commentList)

                // Stops paging once a load no longer grows the list by a full page
                var defaultSize = commentList.size
                binding.listCommentOnmedia.addOnScrollListener(object : OnEndlessScrollListener(5) {
                    override fun onLoadNextPage(view: View) {
                        super.onLoadNextPage(view)
                        if (isAbleToloadMore) {
                            // The size check below runs right after the request is issued, before
                            // its response is appended. Example: after a first page of 20,
                            // defaultSize is 20, the list is not smaller, so defaultSize grows to
                            // 40.
                            viewModel.getListComment(video.id,++page,size)
                            if(commentList.size < defaultSize){
                                isAbleToloadMore = false
                            }else{
                                defaultSize += size
                            }
                        }

                    }
                })


            }
            // This observer is set up inside the list observer's body, so it is attached only once
            // a list response has been handled.
            viewModel.responseComment.observe(viewLifecycleOwner) {
                // Runs on both success and failure, closing the dialog shown by the send button.
                mActivity.hideLoadingDialog()

                if (it != null) {
                    commentList.add(0, it.data)
                    commentListAdapter.setData(commentList)
                    // The count shown is the video's stored total plus one; video.totalComment
                    // itself is not changed here.
                    binding.absActionBar.abTitle.text = getString(
                        AppResources.string.number_comments_video,
                        (video.totalComment + 1).toString()
                    )
                    commentListAdapter.notifyDataSetChanged()

                    LogAppHelper.getInstance()
                        .logAppAction("EVENT_VIDEO_COMMENT", video.id)
                    RPushNotifyVideo.pushNotify(
                        mApp!!.reengAccountBusiness.currentAccount.name,
                        video.id.toString(),
                        "Comment"
                    )
                } else {
                    // A null result means the post failed, and the user is asked to comment later.
                    ToastUtils.makeText(mActivity,mActivity.resources.getString(AppResources.string.tv_please_comment_late))
                }
            }
        }
    }

    private fun initView() {
        mApp = ApplicationController.self()
        // The ViewModel is scoped to this fragment and is created with the empty extras returned
        // by getDefaultViewModelCreationExtras.
        viewModel = ViewModelProvider(this)[VideoViewModel::class.java]
        // Requests page 0 before the adapter exists; the result is delivered through the observer
        // registered in initObserve.
        viewModel.getListComment(video.id, page, size)
        isAbleToloadMore = true
        commentListAdapter = CommentVideoListAdapter(
            commentList,
            mActivity, mApp, this, video, this, false
        )
        val currentLayoutManager =
            LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false)
        binding.listCommentOnmedia.apply {
            layoutManager = currentLayoutManager
            adapter = commentListAdapter
        }



        binding.absActionBar.abTitle.text = getString(
            AppResources.string.number_comments_video,
            video.totalComment.toString()
        )

        // Uses the cached channel image when there is one; otherwise it falls back to the
        // account's own avatar path.
        myChannel = SharedPrefs.getInstance()["CACHE_MY_CHANNEL_INFO", Channel::class.java]
        if (myChannel == null || TextUtils.isEmpty(myChannel?.urlImage)) {
            val myAvatarUrl = ApplicationController.self().reengAccountBusiness.currentAccount
                .avatarPath
            val context: ApplicationController = ApplicationController.self()
            context.avatarBusiness.setAvatarUrl(
                binding.personChatDetailFooterTool.avatarComment,
                myAvatarUrl
            )
        } else {
            Glide.with(mActivity).load(myChannel?.urlImage)
                .into(binding.personChatDetailFooterTool.avatarComment)
        }

    }

    /**
     * Sends the text together with the video and channel as JSON, plus a sender object that holds
     * the account's jid number under "username" and its user name under "name".
     */
    private fun postComment(commentInput: String) {
        try {
            val gson = Gson()
            val videoMeta: String = gson.toJson(video)
            val channelMeta: String =
                gson.toJson(if (myChannel != null) myChannel else "")

            val actionComment: String
            val mSender = JSONObject()
            val accountNumber: String =
                ApplicationController.self().reengAccountBusiness.jidNumber
            val username: String =
                ApplicationController.self().reengAccountBusiness.userName
            mSender.put("username", accountNumber)
            mSender.put("name", username)
            // The input is cleared before the request is sent, so the text is gone even if posting
            // fails.
            binding.personChatDetailFooterTool.personChatDetailInputText.text!!.clear()
            actionComment = mSender.toString()

            viewModel.postComment(
                commentInput,
                video.id,
                actionComment,
                videoMeta,
                channelMeta
            )
        } catch (e: JSONException) {
            // JSONException can only come from the JSONObject.put calls; in that case no request
            // is made and the loading dialog stays shown.
            e.printStackTrace()
        }
    }

    /**
     * Declared on an instance, but it builds and returns a fresh sheet with the fields it needs
     * already set.
     */
    fun newInstance(
        mActivity: BaseSlidingFragmentActivity,
        video: Video,
        listener: VideoNewListener,
        heightView : Int,
        isLandscape : Boolean
    ): CommentVideoNewBottomSheet {
        val newObject = CommentVideoNewBottomSheet()
        newObject.video = video
        newObject.listener = listener
        newObject.mActivity = mActivity
        newObject.heightView = heightView
        newObject.isLandscape = isLandscape
        return newObject
    }

    // Keeps only the current user's action on each comment, or clears the actions if there is none
    private fun setAction(
        jidNumber: String,
        data: ArrayList<RCommentModel>?
    ): ArrayList<RCommentModel>? {
        // The caller treats null as an empty page.
        if (data.isNullOrEmpty())
            return null
        for (item in data) {
            var isContain = false

            if (item.actions != null) {
                val actionCount = item.actions.size
                for (index in 0 until actionCount) {
                    val action = item.actions[index] as Actions
                    val msisdn = action.msisdn
                    // The match uses contains, not equality, so an msisdn that only embeds
                    // jidNumber also counts. Example: actions [A, B] where only B's msisdn
                    // contains the jid become [B]. Comments whose actions are null are left
                    // untouched.
                    if (msisdn.contains(jidNumber)) {
                        item.actions.clear()
                        val ownActions: ArrayList<Actions> = ArrayList()
                        ownActions.add(action)
                        item.actions = ownActions
                        isContain = true
                    }
                }
                if (!isContain) {
                    item.actions = null
                }
            }

        }

        return data
    }

    override fun onClickLike(model: RCommentModel, position: Int) {
        // The adapter passes in the already-updated model, and it replaces the entry at the same
        // position.
        commentList[position] = model
        commentListAdapter!!.setData(commentList)
        // The status comes from the first action, so model.actions must hold at least one entry or
        // get(0) throws.
        viewModel.postLikeComment(
            model.id, 1, model.actions.get(0).status.toInt(),
            model.oldStatusLike
        )
    }

    override fun onClickDisLike(model: RCommentModel, position: Int) {
        commentList[position] =
            model
        commentListAdapter!!.setData(commentList)
        // Sends the same request shape as a like; the new state is carried by the first action's
        // status and oldStatusLike.
        viewModel.postLikeComment(
            model.id, 1, model.actions.get(0).status.toInt(),
            model.oldStatusLike
        )
    }

    override fun onClickLikeReply(baseModel: RCommentModel, position: Int) {
    }

    override fun onClickDisLikeReply(baseModel: RCommentModel, position: Int) {
    }

    override fun onClickMoreComment(
        commentId: String?,
        senderMsisdn: String?,
        parentCommentId: String?,
        video: Video?,
        commentReplyId: String?,
        replyMsisdn: String?,
        startTime: Long

    ) {
        // Both dialogs are built before the check, but only one of them is shown.
        val reportDialog = BottomSheetReportDialog(
            mActivity!!, commentId,
            senderMsisdn, parentCommentId
        )
        val deleteDialog = BottomSheetDeleteCommentDialog(
            mActivity!!,
            commentId,
            senderMsisdn,
            parentCommentId,
            video,
            commentReplyId,
            replyMsisdn,
            startTime
        )

        // Exact equality with the jid number here, unlike the contains match in setAction: the
        // user's own comments get the delete dialog, and anyone else's get the report dialog.
        if (senderMsisdn == ApplicationController.self().reengAccountBusiness.jidNumber) {
            deleteDialog.show()
        } else {
            reportDialog.show()
        }
    }

    override fun onClickMoreReply(
        replyId: String?,
        senderMsisdn: String?,
        commentId: String?,
        video: Video?,
        commentReplyId: String?,
        replyMsisdn: String?,
    ) {

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates with the fragment's own layoutInflater rather than the inflater parameter.
        binding = BottomSheetCommentVideoNewBinding.inflate(layoutInflater)
        return binding.root
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the registration in onStart, so subscribers stop receiving events once the
        // view is gone.
        EventBus.getDefault().unregister(this)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Tells player listeners that the comment sheet has closed.
        EventBus.getDefault().post(PlayerEvent())
    }

    override fun onStart() {
        super.onStart()
        // onStart can run more than once while the view exists, and registering twice would make
        // EventBus throw, hence the guard.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun deleteComment(event: DeleteCommentEvent) {
        // The adapter drops the comment by id and the whole list is redrawn; a HideReplyEvent is
        // then posted for any reply view.
        commentListAdapter.removeItem(event.commentId)
        commentListAdapter.notifyDataSetChanged()
        EventBus.getDefault().post(HideReplyEvent())
        // Removing the sticky copy keeps a later subscriber from receiving this delete again.
        EventBus.getDefault().removeStickyEvent(event)
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun replyDataSetChanged(event: ReplyEvent) {
        EventBus.getDefault().removeStickyEvent(event)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun hideComment(event: HideCommentEvent) {
        // Any HideCommentEvent closes the sheet, and its sticky copy is then cleared.
        dismiss()
        EventBus.getDefault().removeStickyEvent(event)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Clearing the dim flag leaves the content behind the sheet at full brightness.
        dialog?.window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        dialog?.setOnShowListener { di ->
            val bottomSheet = (di as Dialog)
                .findViewById<View>(AppResources.id.design_bottom_sheet)
            bottomSheet?.let { sheet ->
                val behavior = BottomSheetBehavior.from(sheet)
                if (isLandscape){
                    // In landscape, the sheet takes whatever height heightView leaves on the
                    // screen.
                    val height = ScreenManager.getHeight(mActivity)-heightView
                    sheet.layoutParams.height = height
                    sheet.requestLayout()
                } else {
                    // In portrait, the sheet fills the space below a 16:9 area as wide as the
                    // screen. Example: at 1080×2340, 1080*9/16 is 607 by integer division, so the
                    // sheet is 1733 tall.
                    val height = ScreenManager.getHeight(mActivity)-(
                            ScreenManager.getWidth(mActivity)*9/16)
                    sheet.layoutParams.height = height
                    sheet.requestLayout()
                }

                // Opens fully expanded instead of stopping at the peek height.
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
        // initView must run first, because the observers and click handlers rely on the viewModel,
        // the adapter and the binding it sets up.
        initView()
        initObserve()
        initEvent()
    }

    override fun getDefaultViewModelCreationExtras() = androidx.lifecycle.viewmodel.CreationExtras.Empty
}
