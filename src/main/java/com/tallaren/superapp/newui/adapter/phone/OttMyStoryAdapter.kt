/*
 * Shows each story in one response as a row with its seen-by count, relative time, delete button
 * and an embedded story view. For each row, onBindViewHolder builds a fresh wrapper response that
 * copies the parent's header fields but holds only that row's story, and hands the embedded view a
 * one-element list. A delete tap is only reported through the listener given to setInterface. Rows
 * disappear only when removeItem removes the story from the list returned by extractStories. Count
 * and emptiness read that list on every call, so they reflect removals.
 */
package com.tallaren.superapp.newui.adapter.phone

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.tallaren.superapp.AppResources
import com.tallaren.superapp.base.utils.DateTimeUtils
import com.tallaren.superapp.databinding.OttMyStoryItemBinding
import com.tallaren.superapp.newui.restful.response.OttStoryModel
import com.tallaren.superapp.newui.restful.response.OttStoryModelResponse

class OttMyStoryAdapter(private val context: Context, private val storyData: OttStoryModelResponse) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Stays null until setInterface is called; delete taps before then do nothing.
     */
    private var anInterface: Interface? = null

    private class OttMyStoryViewHolder(val binding: OttMyStoryItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int {
        return storyData.extractStories().size
    }

    fun isDataEmpty(): Boolean {
        return storyData.extractStories().isEmpty()
    }

    // display story
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val holderCast = holder as OttMyStoryViewHolder
        val ottStoryModel = storyData.extractStories()[position]

        val storyList = ArrayList<OttStoryModelResponse>()

        // Holds one story: id, owner, user, file and time come from the parent, and details
        // contains only this row's item, so the embedded view never sees the other stories.
        val oneStoryModel = OttStoryModelResponse()
        oneStoryModel.id = storyData.id
        oneStoryModel.storyOwner = storyData.storyOwner
        oneStoryModel.storyUser = storyData.storyUser
        oneStoryModel.domainFile = storyData.domainFile
        oneStoryModel.createdTime = storyData.createdTime
        oneStoryModel.details = ArrayList()
        oneStoryModel.details.add(ottStoryModel)
        storyList.add(oneStoryModel)

        val binding = holderCast.binding

        // The row stays visible; removing it is left to removeItem.
        binding.cvBtnDelete.setOnClickListener {
            anInterface?.onClickDelete(ottStoryModel)
        }

        binding.tvName.text =
            context.getString(AppResources.string.seen_by_number, ottStoryModel.viewNumber)

        binding.tvTime.text =
            DateTimeUtils.calculateTime(context.resources, ottStoryModel.createAt)

        //display story
        binding.storyView.setActivityContext(context)
        binding.storyView.i(storyList, 0)

        binding.root.setOnClickListener {
            binding.storyView.g(0)
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding =
            OttMyStoryItemBinding.inflate(LayoutInflater.from(context), parent, false)
        return OttMyStoryViewHolder(binding)
    }

    fun removeItem(ottStoryModel: OttStoryModel) {
        // The index is taken before removal because notifyItemRemoved needs the row's old
        // position; indexOf and remove both match with the model's equals.
        val position = storyData.extractStories().indexOf(ottStoryModel)
        storyData.extractStories().remove(ottStoryModel)
        notifyItemRemoved(position)
    }

    interface Interface {
        fun onClickDelete(model: OttStoryModel)
    }

    fun setInterface(anInterface: Interface) {
        this.anInterface = anInterface
    }

}
