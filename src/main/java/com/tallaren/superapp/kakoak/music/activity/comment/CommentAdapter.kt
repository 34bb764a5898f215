/*
 * Shows a list of song comments in a RecyclerView with a single row layout, and lets the caller
 * grow, patch and shrink that list in place. addCommentToTop, update, updateItem and
 * removeCommentById each change items first and then send the matching notify call, so the view
 * redraws the rows those calls report. CommentHolder fills one row from a CommentSongModel and
 * passes like, answer and long-press events to the CommentListener. Each holder captures the
 * listener when it is created, so setListener must be called before rows are created.
 */
package com.tallaren.superapp.kakoak.music.activity.comment

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

import com.tallaren.superapp.AppResources
import com.tallaren.superapp.databinding.ItemCommentMusicBinding
import com.tallaren.superapp.kakoak.base.RBaseAdapter
import com.tallaren.superapp.kakoak.data.models.model.CommentSongModel
import com.tallaren.superapp.kakoak.music.utils.Common
import com.tallaren.superapp.module.selfcare.utils.SCImageLoader

/**
 * type picks which comment level shows the answer control: 0 shows it for level-0 comments, and
 * any other value shows it for level-1 comments.
 */
class CommentAdapter(activity: Activity, private val type: Int) :
    RBaseAdapter<RBaseAdapter.ViewHolder, CommentSongModel>(activity) {

    /**
     * Stays null until setListener; holders built while it is null never report taps.
     */
    private var commentListener: CommentListener? = null
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = ItemCommentMusicBinding.inflate(layoutInflater, parent, false)
        return CommentHolder(view, commentListener, type, activity)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindData(getItem(position), position)
    }

    /**
     * Every row uses the same layout, so one view type is enough.
     */
    override fun getItemViewType(position: Int): Int = 0

    /**
     * If the list was empty before the insert, notifyDataSetChanged is used instead of
     * notifyItemInserted. Scrolling to 0 afterwards keeps the new comment in view.
     */
    fun addCommentToTop(comment: CommentSongModel, recyclerView: RecyclerView) {
        if (items == null) {
            items = ArrayList()
        }
        items.add(0, comment)
        if (items.size == 1) notifyDataSetChanged() else notifyItemInserted(0)
        recyclerView.scrollToPosition(0)
    }

    fun getListSize() = items?.size ?: 0

    /**
     * Appends a page. The size is read before addAll so the notified range starts at the old end:
     * 10 existing rows plus 5 new ones gives notifyItemRangeInserted(10, 5).
     */
    fun update(list: ArrayList<CommentSongModel>) {
        if (items == null) {
            items = ArrayList()
        }
        val size = items.size
        items.addAll(list)
        notifyItemRangeInserted(size, list.size)
    }

    /**
     * The like total comes from the caller's currentLikeCount, not the stored one, and changes
     * only when the like state flips. For example, isLike 0, newLike 1 and currentLikeCount 4 give
     * totalLiked 5. totalAnswer is overwritten in every case, and an unknown id changes nothing.
     */
    fun updateItem(
        commentId: String,
        newLike: Int,
        currentLikeCount: Int,
        newTotalAnswer: Int,
        recyclerView: RecyclerView
    ) {
        val index = items.indexOfFirst { it.commentId == commentId }
        if (index != -1) {
            val item = items[index]
            if (item.isLike != newLike) {
                item.isLike = newLike
                item.totalLiked = if (newLike == 1) currentLikeCount.plus(1)
                else currentLikeCount.minus(1)
            }
            item.totalAnswer = newTotalAnswer
            // Disable the change animation so the updated row does not flicker
            val anim = recyclerView.itemAnimator as? SimpleItemAnimator
            anim?.setSupportsChangeAnimations(false)
            notifyItemChanged(index)
        }
    }

    fun clearData() {
        items.clear()
        notifyDataSetChanged()
    }

    fun setListener(listener: CommentListener) {
        commentListener = listener
    }

    class CommentHolder(
        private var binding: ItemCommentMusicBinding, private val commentListener: CommentListener?,
        private val type: Int,
        private val activity: Activity
    ) : ViewHolder(binding) {
        /**
         * An item that is not a CommentSongModel leaves the row as it was.
         */
        override fun bindData(item: Any?, position: Int) {
            if (item is CommentSongModel) {
                SCImageLoader.setImageMusic(
                    binding.imgAvatarLvl1.context, binding.imgAvatarLvl1,
                    item.avatar
                )
                binding.tvUsernameLvl1.text = item.name
                binding.tvTimeLvl1.text = Common.getTimeAgo(activity, item.commentAt ?: 0L)
                binding.tvContentLvl1.text = item.content
                binding.tvLikeQuantityLvl1.text = item.totalLiked.toString()
                // The answer label shows the reply count only on the answerable level and only
                // when there is at least one reply. In every other case it shows the plain answer
                // text.
                if (type == 0) {
                    binding.tvAnswerLvl1.visibility = if (item.level == 0) View.VISIBLE else View.GONE
                    binding.tvAnswerLvl1.text = if (item.level == 0 && item.totalAnswer!! > 0) {
                        activity.getString(AppResources.string.music_answer_text_v2, item.totalAnswer)
                    } else {
                        activity.getString(AppResources.string.music_answer_text)
                    }
                } else {
                    binding.tvAnswerLvl1.visibility = if (item.level == 1) View.VISIBLE else View.GONE
                    binding.tvAnswerLvl1.text = if (item.level == 1 && item.totalAnswer!! > 0) {
                        activity.getString(AppResources.string.music_answer_text_v2, item.totalAnswer)
                    } else {
                        activity.getString(AppResources.string.music_answer_text)
                    }
                }

                // The like counter is hidden while totalLiked is zero or less. The like text is
                // orange only when isLike is 1.
                binding.linerLikeLvl1.visibility = if (item.totalLiked!! > 0) View.VISIBLE else View.GONE
                if (item.isLike == 1) {
                    binding.tvLikeLvl1.setTextColor(
                        ContextCompat.getColor(
                            binding.tvLikeLvl1.context,
                            AppResources.color.orange_seekBar
                        )
                    )
                } else {
                    binding.tvLikeLvl1.setTextColor(
                        ContextCompat.getColor(
                            binding.tvLikeLvl1.context,
                            AppResources.color.v5_text
                        )
                    )
                }

                // Each callback receives the position and item captured at bind time.
                binding.tvLikeLvl1.setOnClickListener {
                    commentListener?.onClickLike(position, item)
                }
                binding.tvAnswerLvl1.setOnClickListener {
                    commentListener?.onClickAnswer(position, item)
                }
                binding.root.setOnLongClickListener {
                    commentListener?.onLongClickMore(position, item)
                    // Returning true consumes the long press.
                    return@setOnLongClickListener true
                }
            }
        }
    }

    interface CommentListener {
        fun onClickLike(position: Int, item: CommentSongModel)
        fun onClickAnswer(position: Int, item: CommentSongModel)
        fun onLongClickMore(position: Int, item: CommentSongModel)
    }

    /**
     * Returns the first comment with a matching id, or null if there is none.
     */
    fun getItemById(commentId: String): CommentSongModel? {
        return items.find { it.commentId == commentId }
    }

    /**
     * Removes only the first comment with a matching id and animates that single removal.
     */
    fun removeCommentById(commentId: String) {
        val index = items.indexOfFirst { it.commentId == commentId }
        if (index != -1) {
            items.removeAt(index)
            notifyItemRemoved(index)
        }
    }

}
