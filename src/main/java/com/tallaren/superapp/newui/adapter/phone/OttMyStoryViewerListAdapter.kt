/*
 * Lists the people who viewed a story as contact rows. setViewerPhoneNumbers replaces the whole
 * list and redraws every row. Each bind looks up the friend name by jid number and loads the
 * avatar through the application controller. It hides the contact layout's selection indicator. It
 * forwards row taps to onClickListener when one is set.
 */
package com.tallaren.superapp.newui.adapter.phone

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.tallaren.superapp.app.ApplicationController
import com.tallaren.superapp.database.model.PhoneNumber
import com.tallaren.superapp.databinding.OttItemContactBinding

class OttMyStoryViewerListAdapter (private val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var viewerPhoneNumbers: ArrayList<PhoneNumber> = ArrayList()
    /**
     * Fetched lazily, on the first bind rather than at construction.
     */
    private val ottAppController by lazy { ApplicationController.self() }
    var onClickListener: Interface? = null

    interface Interface {
        fun onClick(number: PhoneNumber)
    }

    override fun getItemCount(): Int {
        return viewerPhoneNumbers.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val phoneNumber = viewerPhoneNumbers[position]
        val holderCast = holder as OttMyStoryViewerListHolder
        val binding = holderCast.binding
        // The listener is read at click time, so one assigned after binding still receives taps.
        binding.root.setOnClickListener { onClickListener?.onClick(phoneNumber) }
        binding.tvContactName.text =  ottAppController.messageBusiness.getFriendName(phoneNumber.jidNumber)
        ottAppController.avatarBusiness.setPhoneNumberAvatar(binding.ivUserAvatar, binding.tvNameShort, phoneNumber, 120)
        // The shared contact item layout has a select indicator that viewer rows never show.
        binding.ivSelectContact.visibility = View.GONE
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = OttItemContactBinding.inflate(LayoutInflater.from(context), parent, false)
        return OttMyStoryViewerListHolder(binding)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setViewerPhoneNumbers(data: ArrayList<PhoneNumber>) {
        // Keeps the caller's list itself rather than a copy.
        viewerPhoneNumbers = data
        notifyDataSetChanged()
    }

    private  class OttMyStoryViewerListHolder(val binding: OttItemContactBinding):
            RecyclerView.ViewHolder(binding.root)
}
