/*
 * Lists personal collections as rows, each with a title and a nested list from PersonalAdapter.
 * update stores the list and refreshes every row, and each bind creates a new child adapter for
 * its row. A tap on the title reports the whole collection through onclickMore. A tap on an item
 * in the child list reports that PersonalModel through onClickPersonal. Holders here get only the
 * binding, listener and activity, so creating them does not depend on update having run.
 */
package com.tallaren.superapp.kakoak.music.activity.homeMusic.parentAdapter

import android.app.Activity
import android.view.ViewGroup

import com.tallaren.superapp.databinding.ItemPersonalParentBinding
import com.tallaren.superapp.kakoak.base.RBaseAdapter
import com.tallaren.superapp.kakoak.data.models.model.PersonalModel
import com.tallaren.superapp.kakoak.data.models.response.CollectionPersonal
import com.tallaren.superapp.kakoak.music.activity.homeMusic.fragment.personal.PersonalAdapter

class PersonalParentAdapter(activity: Activity) :
    RBaseAdapter<RBaseAdapter.ViewHolder, CollectionPersonal>(activity) {

    private var personalParentListener: PersonalParentListener? = null
    private var listItem: ArrayList<CollectionPersonal>? = null


    fun setListener(listener: PersonalParentListener) {
        this.personalParentListener = listener
    }

    fun update(list: ArrayList<CollectionPersonal>) {
        this.items = list
        this.listItem = list
        notifyDataSetChanged()
    }

    fun clearData(){
        items.clear()
        notifyDataSetChanged()
    }

    /**
     * Every row uses the same layout, so the view type is always 0.
     */
    override fun getItemViewType(position: Int): Int {
        return 0
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        val binding = ItemPersonalParentBinding.inflate(layoutInflater, parent, false)
        return PersonalParentHolder(binding, personalParentListener, activity)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindData(getItem(position), position)
    }

    class PersonalParentHolder(
        private var binding: ItemPersonalParentBinding,
        private val personalParentListener: PersonalParentListener?,
        private val activity: Activity
    ) : ViewHolder(binding) {
        override fun bindData(itemParent: Any?, position: Int) {
            if (itemParent is CollectionPersonal) {
                binding.apply {
                    this.tvTitleCollection1.text = itemParent.collectionName
                    // A new child adapter is made on each bind, so a recycled holder shows only
                    // the items of its current collection.
                    val genreAdapter = PersonalAdapter(activity)
                    this.rcvCollection1.adapter = genreAdapter
                    // The title click passes the full collection, so the listener gets its name
                    // and items rather than an id.
                    tvTitleCollection1.setOnClickListener {
                        personalParentListener?.onclickMore(itemParent as CollectionPersonal)
                    }
                    // The collection's items must be a non-null ArrayList, otherwise this cast
                    // throws.
                    genreAdapter.update(itemParent.items as ArrayList<PersonalModel>)

                    // The listener is attached after the items are supplied; child taps are
                    // forwarded only when a parent listener was set before the holder was created.
                    genreAdapter.setListener(object : PersonalAdapter.PersonalListener {
                        override fun onClickItem(item: PersonalModel) {
                            personalParentListener?.onClickPersonal(item)
                        }
                    })
                }
            }
        }
    }

    interface PersonalParentListener {
        fun onClickPersonal(model: PersonalModel)
        fun onclickMore(collectionPersonal: CollectionPersonal)
    }
}
