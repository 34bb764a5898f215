/*
 * Lists top search keywords as plain text rows and reports the tapped keyword through
 * SearchTopKeyListener. update replaces the whole list and redraws it. The listener is passed to
 * each holder when the holder is created.
 */
package com.tallaren.superapp.kakoak.music.activity.search

import android.app.Activity
import android.view.ViewGroup
import com.tallaren.superapp.databinding.ItemSearchTopKeyBinding
import com.tallaren.superapp.kakoak.base.RBaseAdapter
import java.util.ArrayList

class SearchTopKeyAdapter(activity: Activity) :
    RBaseAdapter<RBaseAdapter.ViewHolder, String>(activity) {
    private var searchTopKeyListener: SearchTopKeyListener? = null

    /**
     * Call this before the list creates its rows, because each holder stores the listener it was
     * given when it was built.
     */
    fun setListener(listener: SearchTopKeyListener) {
        searchTopKeyListener = listener
    }

    fun update(list: ArrayList<String>) {
        items = list
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindData(getItem(position), position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return SearchTopKeyHolder(
            ItemSearchTopKeyBinding.inflate(layoutInflater, parent, false),
            searchTopKeyListener
        )
    }

    override fun getItemViewType(position: Int): Int {
        return 0
    }

    class SearchTopKeyHolder(binding: ItemSearchTopKeyBinding, private val searchTopKeyListener: SearchTopKeyListener?) :
        RBaseAdapter.ViewHolder(binding) {
        private var binding: ItemSearchTopKeyBinding

        init {
            this.binding = binding
        }

        /**
         * Items that are not Strings are left unbound, with no text and no click handler set.
         */
        override fun bindData(o: Any?, i: Int) {
            if (o is String) {
                binding.tvTopKey.text = o
                // Clicks are taken on the whole row, and the row reports the keyword it is
                // showing.
                binding.root.setOnClickListener{
                    searchTopKeyListener?.onClickItem(o)
                }
            }
        }
    }

    interface SearchTopKeyListener {
        fun onClickItem(item: String)
    }
}
