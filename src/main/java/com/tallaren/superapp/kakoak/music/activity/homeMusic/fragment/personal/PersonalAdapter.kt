/*
 * Lists PersonalModel entries as rows with a scrolling name and an image loaded through
 * SCImageLoader, and reports taps to a PersonalListener. Each PersonalHolder copies the listener
 * when it is created, so setListener should come before rows are first laid out. update replaces
 * the whole list and rebinds every row.
 */
package com.tallaren.superapp.kakoak.music.activity.homeMusic.fragment.personal

import android.annotation.SuppressLint
import android.app.Activity
import android.view.ViewGroup

import com.tallaren.superapp.databinding.ItemHomeScreenSongBinding
import com.tallaren.superapp.kakoak.base.RBaseAdapter
import com.tallaren.superapp.kakoak.data.models.model.PersonalModel
import com.tallaren.superapp.module.selfcare.utils.SCImageLoader

class PersonalAdapter(activity: Activity) : RBaseAdapter<RBaseAdapter.ViewHolder, PersonalModel>(activity) {

    private var personalListener: PersonalListener? = null

    fun setListener(listener: PersonalListener) {
        personalListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return PersonalHolder(ItemHomeScreenSongBinding.inflate(layoutInflater, parent, false), personalListener)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindData(getItem(position), position)
    }

    override fun getItemViewType(position: Int): Int {
        // One view type serves all rows.
        return 0
    }

    class PersonalHolder(private var binding: ItemHomeScreenSongBinding, private val personalListener: PersonalListener?) : ViewHolder(binding) {
        override fun bindData(item: Any?, position: Int) {
            val model = item as? PersonalModel
            if (item is PersonalModel) {
                // Setting the click listener on each bind keeps it pointing at the current item of
                // a recycled row.
                itemView.setOnClickListener {
                    personalListener?.onClickItem(item)
                }
                binding.tvMusicName.text = model!!.itemName
                // Marking the TextView as selected lets a marquee ellipsize, if the layout uses
                // one, scroll a long name.
                binding.tvMusicName.isSelected = true
                SCImageLoader.setImageMusic(binding.imgMusic.context, binding.imgMusic, model.avatar)
            }

        }
    }

    interface PersonalListener {
        fun onClickItem(model: PersonalModel)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun update(list: ArrayList<PersonalModel>) {
        // The new list replaces the old one wholesale, and every row is rebound.
        items = list
        notifyDataSetChanged()
    }
}
