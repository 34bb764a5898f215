/*
 * Shows a list of genre collections, each row holding a title and a nested list of genres. update
 * stores the given list both as the adapter's items and as listItem, and notifies a full refresh.
 * onCreateViewHolder passes the listener, listItem and the current width to each new
 * SongParentHolder, whose bindData builds a fresh GenreAdapter for that row. A tap on a genre goes
 * from the child adapter's listener through the holder to GenreParentListener.onClickGenre.
 */
package com.tallaren.superapp.kakoak.music.activity.homeMusic.parentAdapter

import android.app.Activity
import android.view.ViewGroup

import com.tallaren.superapp.databinding.ItemGenreParentBinding
import com.tallaren.superapp.kakoak.base.RBaseAdapter
import com.tallaren.superapp.kakoak.data.models.model.GenreModel
import com.tallaren.superapp.kakoak.data.models.response.CollectionGenre
import com.tallaren.superapp.kakoak.music.activity.homeMusic.fragment.genre.GenreAdapter

class GenreParentAdapter(activity: Activity) : RBaseAdapter<RBaseAdapter.ViewHolder, CollectionGenre>(activity) {

    private var genreParentListener: GenreParentListener? = null
    /**
     * update must run before the first holder is created, because onCreateViewHolder reads this
     * lateinit list and would throw if it were still unset.
     */
    private lateinit var listItem: ArrayList<CollectionGenre>
    private var recyclerViewWidth: Int = 0

    fun setListener(listener: GenreParentListener) {
        this.genreParentListener = listener
    }

    /**
     * A holder receives the width only when it is created, so holders that already exist keep the
     * width they were built with after this call.
     */
    fun setRecyclerViewWidth(recyclerViewWidth: Int) {
        this.recyclerViewWidth = recyclerViewWidth
        notifyDataSetChanged()
    }

    fun update(list: ArrayList<CollectionGenre>) {
        this.items = list
        this.listItem = list
        notifyDataSetChanged()
    }

    fun clearData(){
        items.clear()
        notifyDataSetChanged()
    }

    /**
     * There is only one row layout, so every position uses the same view type and holder class.
     */
    override fun getItemViewType(position: Int): Int {
        return 0
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        val binding = ItemGenreParentBinding.inflate(layoutInflater, parent, false)
        return SongParentHolder(binding, genreParentListener, listItem, activity, recyclerViewWidth)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindData(getItem(position), position)
    }

    class SongParentHolder(
        private var binding: ItemGenreParentBinding,
        private val genreParentListener: GenreParentListener?,
        private val listItem: ArrayList<CollectionGenre>,
        private val activity: Activity,
        private var recyclerViewWidth: Int
    ) : ViewHolder(binding) {
        override fun bindData(itemParent: Any?, position: Int) {
            if (itemParent is CollectionGenre) {
                binding.apply {
                    this.tvTitleCollection1.text = itemParent.collectionName

                    // A new child adapter is made on every bind, so a recycled holder always shows
                    // the genres of the row now bound to it; the width is set before the items are
                    // supplied.
                    val genreAdapter = GenreAdapter(activity)
                    this.rcvCollection1.adapter = genreAdapter
                    genreAdapter.setRecyclerViewWidth(recyclerViewWidth)

                    // The row's items must be a non-null ArrayList, otherwise this cast throws.
                    genreAdapter.update(itemParent.items as ArrayList<GenreModel>)

                    genreAdapter.setListener(object : GenreAdapter.GenreListener {
                        override fun onClickItem(item: GenreModel) {
                            genreParentListener?.onClickGenre(item)
                        }
                    })
                }
            }
        }
    }

    interface GenreParentListener {
        fun onClickGenre(model: GenreModel)
    }
}
