/*
 * Bottom sheet of actions on one song comment: reply, copy and delete. newInstance stores the
 * comment and the listener in lateinit fields, so both must be set before the view is created, or
 * reading them throws. onViewCreated sizes the sheet on show, picks which rows are visible for
 * this comment, sets the title and wires the clicks. Each click calls the listener and then
 * dismisses.
 */
package com.tallaren.superapp.kakoak.music.utils.bottomSheet

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.tallaren.superapp.R
import com.tallaren.superapp.app.ApplicationController
import com.tallaren.superapp.common.utils.ScreenManager
import com.tallaren.superapp.databinding.BottomSheetMoreCommentBinding
import com.tallaren.superapp.kakoak.data.models.model.CommentSongModel
import com.tallaren.superapp.kakoak.music.activity.homeMusic.HomeMusicViewModel

class MoreCommentBottomSheet : BottomSheetDialogFragment() {
    private lateinit var binding: BottomSheetMoreCommentBinding
    private lateinit var commentModel: CommentSongModel
    private lateinit var viewModel: HomeMusicViewModel
    private lateinit var listener: MoreCommentBottomSheetListener

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = BottomSheetMoreCommentBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        try {
            // The sizing runs on show, when design_bottom_sheet can be found on the dialog; on a
            // 2000 px screen the max height is 2000 / 5 * 4 = 1600.
            dialog?.setOnShowListener { dialog ->
                val d = dialog as? Dialog
                val bottomSheet = d?.findViewById<View>(R.id.design_bottom_sheet)
                bottomSheet?.let {
                    val behavior = BottomSheetBehavior.from(it)
                    behavior.peekHeight = binding.root.layoutParams.height
                    val maxH = ScreenManager.getHeight(activity) / 5 * 4
                    behavior.maxHeight = maxH
                    it.setBackgroundResource(R.drawable.bottom_sheet_background)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        updateView()
        setListener()
    }

    /**
     * Each handler calls the listener before dismissing, so the listener runs while the sheet is
     * still attached.
     */
    private fun setListener() {
        binding.linerAnswer.setOnClickListener {
            listener.onAnswer()
            dismiss()
        }
        binding.linerCopy.setOnClickListener {
            listener.onCopy()
            dismiss()
        }
        binding.linerDeleteAll.setOnClickListener {
            listener.onDelete()
            dismiss()
        }
    }

    private fun updateView() {
        // Delete is offered only when the comment's userId equals the signed-in account's
        // jidNumber; otherwise the row is gone.
        if (commentModel.userId == ApplicationController.self().reengAccountBusiness.jidNumber) {
            binding.linerDeleteAll.visibility = VISIBLE
        } else {
            binding.linerDeleteAll.visibility = GONE
        }
        // Reply is shown only for level 1 comments; a null level or any other value hides it.
        if (commentModel.level != null && commentModel.level == 1) {
            binding.linerAnswer.visibility = VISIBLE
        } else {
            binding.linerAnswer.visibility = GONE
        }
        // The title fills the commenter's name into the formatted string resource.
        binding.tvTitle.text =
            getString(R.string.music_comment_by_text, commentModel.name)
    }

    fun newInstance(
        comment: CommentSongModel,
        listener: MoreCommentBottomSheetListener,
    ): MoreCommentBottomSheet {
        val fragment = MoreCommentBottomSheet()
        fragment.commentModel = comment
        fragment.listener = listener
        return fragment
    }

    interface MoreCommentBottomSheetListener {
        fun onDelete()
        fun onCopy()
        fun onAnswer()
    }
}
