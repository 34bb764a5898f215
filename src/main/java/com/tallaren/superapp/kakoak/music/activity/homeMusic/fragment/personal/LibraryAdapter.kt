/*
 * Shows library entries as cards in a RecyclerView, each with an image, a name and a song count,
 * and passes taps to a LibraryListener. Each LibraryHolder copies the listener and the
 * RecyclerView width when it is created, and later binds reuse those copies. So the host should
 * call setListener and setRecyclerViewWidth before rows are first laid out. update swaps in a
 * whole list, while updateCountById changes one entry's count in place.
 */
package com.tallaren.superapp.kakoak.music.activity.homeMusic.fragment.personal

import android.annotation.SuppressLint
import android.app.Activity
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

import com.tallaren.superapp.databinding.ItemLibraryPersonalBinding
import com.tallaren.superapp.kakoak.base.RBaseAdapter
import com.tallaren.superapp.kakoak.data.models.model.LibraryPersonalModel

class LibraryAdapter(activity: Activity) : RBaseAdapter<RBaseAdapter.ViewHolder, LibraryPersonalModel>(activity) {

    private var libraryListener: LibraryListener? = null
    /**
     * Width in pixels that card sizes are worked out from; while it stays 0, holders leave the
     * card's layout sizes untouched.
     */
    private var recyclerViewWidth = 0 // Biến lưu kích thước RecyclerView

    fun setListener(listener: LibraryListener) {
        libraryListener = listener
    }

    // Hàm định nghĩa để đặt kích thước RecyclerView
    fun setRecyclerViewWidth(recyclerViewWidth: Int) {
        this.recyclerViewWidth = recyclerViewWidth
        notifyDataSetChanged() // Gọi lại để cập nhật tất cả các item khi kích thước thay đổi
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // The listener and width are handed over at creation, so a holder made before setListener
        // or setRecyclerViewWidth keeps null or the earlier width.
        return LibraryHolder(ItemLibraryPersonalBinding.inflate(layoutInflater, parent, false), libraryListener, activity, recyclerViewWidth)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindData(getItem(position), position)
    }

    override fun getItemViewType(position: Int): Int {
        // There is one view type, so every row uses LibraryHolder.
        return 0
    }

    class LibraryHolder(private var binding: ItemLibraryPersonalBinding, private val libraryListener: LibraryListener?, private val activity: Activity, private val recyclerViewWidth: Int) : ViewHolder(binding) {
        override fun bindData(item: Any?, position: Int) {
            val model = item as? LibraryPersonalModel?
            if (item is LibraryPersonalModel) {
                if (recyclerViewWidth > 0) {

                    val minHeightDp = 85
                    val minHeightPx = TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        minHeightDp.toFloat(),
                        activity.resources.displayMetrics
                    ).toInt()


                    // The card takes half the RecyclerView width and a height of width / 2.1,
                    // floored at 85dp. For example, a width of 1080 gives a card 540 wide and 257
                    // tall; on a 2.75 density screen the floor is 233px, so 257 is kept.
                    val desiredWidth = recyclerViewWidth / 2

                    binding.consSong.layoutParams.width = desiredWidth


                    val desiredHeight = (desiredWidth / 2.1).toInt()

                    if (desiredHeight < minHeightPx) {
                        binding.consSong.layoutParams.height = minHeightPx
                    } else {
                        binding.consSong.layoutParams.height = desiredHeight
                    }

                    // With integer division, a 540px card gets a corner radius of 10.
                    binding.consSong.delegate.setCornerRadius(desiredWidth / 50)
                }

                // The image and the count are asserted non-null, so a model missing either of them
                // throws during binding.
                binding.imgSong.setImageResource(model!!.image!!)
                binding.textView.text = model!!.name
                // A zero or negative count hides the label; the else branch restores visibility
                // for a recycled row that was hidden before.
                if (model.count!! <= 0) {
                    binding.tvCountSong.visibility = View.GONE
                } else {
                    binding.tvCountSong.visibility = View.VISIBLE
                    binding.tvCountSong.text = model.count.toString()
                }
                // The lambda captures the bound item, so it is set again on each bind to follow
                // recycling.
                binding.root.setOnClickListener {
                    libraryListener?.onClickItem(item)
                }
            }

        }
    }

    interface LibraryListener {
        fun onClickItem(model: LibraryPersonalModel)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun update(list: ArrayList<LibraryPersonalModel>) {
        // Replaces the backing list and rebinds every row, with no diffing.
        items = list
        notifyDataSetChanged()
    }
    @SuppressLint("NotifyDataSetChanged")
    fun updateCountById(id: Int, count: Int, recyclerView: RecyclerView) {
        // Only the first entry with a matching id is updated; an unknown id does nothing.
        val position = items.indexOfFirst { it.id == id }
        if (position != -1) {
            items[position].count = count
            // Disable change animations before notifying change
            (recyclerView.itemAnimator as? SimpleItemAnimator)?.setSupportsChangeAnimations(false)
            // Only the row at this position is rebound, and this method does not turn change
            // animations back on for that RecyclerView.
            notifyItemChanged(position)
        }
    }
}
