/*
 * Shows timer options as rows whose click passes the chosen TimerModel to a listener. update
 * replaces all items and redraws the list, and each holder sets its title and routes its click by
 * the model's type. The listener is handed to holders when they are created, so setListener must
 * run before the list first shows rows.
 */
package com.tallaren.superapp.kakoak.music.activity.adapter

import android.app.Activity
import android.view.ViewGroup

import com.tallaren.superapp.databinding.ItemTimerBinding
import com.tallaren.superapp.kakoak.base.RBaseAdapter
import com.tallaren.superapp.kakoak.data.models.model.TimerModel

import java.util.ArrayList

class TimerAdapter(activity: Activity) : RBaseAdapter<RBaseAdapter.ViewHolder, TimerModel>(activity) {

    class TimerHolder(
        private var binding: ItemTimerBinding,
        private val timerListener: TimerListener?,
    ) : ViewHolder(binding) {
        override fun bindData(item: Any?, position: Int) {
            if (item is TimerModel) {
                binding.tvTime.text = item.title

                binding.root.setOnClickListener {
                    // Type 0 calls onClickTime, type 1 calls onClickTimeEndSong, and any other
                    // value, such as 2 or -1, calls onCLickTimeOther.
                    when (item.type) {
                        0 -> {
                            timerListener?.onClickTime(item)
                        }

                        1 -> {
                            timerListener?.onClickTimeEndSong(item)
                        }

                        else -> {
                            timerListener?.onCLickTimeOther(item)
                        }
                    }
                }
            }
        }

    }

    /**
     * Read only in onCreateViewHolder; replacing it later leaves already created holders calling
     * the old listener, or none if it was null.
     */
    private var timerListener: TimerListener? = null
    fun setListener(listener: TimerListener) {
        timerListener = listener
    }

    fun update(list: ArrayList<TimerModel>) {
        items = list
        // Rebinds every row, since no difference between the old and new list is computed.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return TimerHolder(ItemTimerBinding.inflate(layoutInflater, parent, false), timerListener)
    }

    /**
     * Every row uses the same layout, so a single view type is enough.
     */
    override fun getItemViewType(position: Int): Int {
        return 0
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindData(getItem(position), position)
    }

    interface TimerListener {
        fun onClickTime(item: TimerModel)
        fun onCLickTimeOther(item: TimerModel)
        fun onClickTimeEndSong(item: TimerModel)
    }
}
