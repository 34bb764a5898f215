/*
 * Shows the description and formatted creation time of a Channel passed in the fragment arguments.
 * It keeps both up to date through the shared ListenerUtils. init reads the argument, fills the
 * two text views, then registers the fragment as a channel listener. onDestroyView removes that
 * registration. Of the three callbacks, only channel updates change the view.
 */
package com.tallaren.superapp.kakoak.video.fragment

import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.ViewGroup

import com.tallaren.superapp.app.ApplicationController
import com.tallaren.superapp.base.utils.DateTimeUtils
import com.tallaren.superapp.common.utils.listener.ListenerUtils
import com.tallaren.superapp.databinding.FragmentInformationChannelBinding
import com.tallaren.superapp.kakoak.base.RBaseFragment
import com.tallaren.superapp.model.tab_video.Channel
import com.tallaren.superapp.ui.tabvideo.listener.OnChannelChangedDataListener

class InformationChannelFragment : RBaseFragment<FragmentInformationChannelBinding>(),
    OnChannelChangedDataListener {

    /**
     * Stays null when the arguments hold no Channel under "CHANNEL_DETAIL".
     */
    private var channel: Channel? = null

    private lateinit var listenerUtils: ListenerUtils

    override fun setViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentInformationChannelBinding {
        return FragmentInformationChannelBinding.inflate(layoutInflater)
    }

    override fun initEvent() {

    }

    override fun init() {
        // The safe cast yields null rather than throwing when the argument is absent or of another
        // type.
        channel = arguments?.getSerializable("CHANNEL_DETAIL") as? Channel
        binding.tvDesc.setText(channel?.description)

        channel?.apply {
            // The time text from calculateTime is parsed as HTML before it is shown.
            val time = DateTimeUtils.calculateTime(createdDate)
            binding.tvDate.setText(Html.fromHtml(time))
        }
        listenerUtils = ApplicationController.self().getApplicationComponent().providerListenerUtils()
        // Must be matched by the removal in onDestroyView so the listener set stops holding this
        // fragment after its view is gone.
        listenerUtils.addListener(this)
    }

    override fun onChannelCreate(channel: Channel?) {
    }

    override fun onChannelUpdate(channel: Channel?) {
        channel?.apply {
            // Only an update equal to the held channel, by Channel's equals, is applied. Updates
            // for other channels are ignored.
            if (channel == this@InformationChannelFragment.channel) {
                // Stores the incoming instance so later comparisons and displays use the newest
                // data.
                this@InformationChannelFragment.channel = channel
                binding.tvDesc.setText(description)
                val time = DateTimeUtils.calculateTime(createdDate)
                binding.tvDate.setText(Html.fromHtml(time))
            }
        }

    }

    override fun onChannelSubscribeChanged(channel: Channel?) {
    }

    override fun onDestroyView() {
        super.onDestroyView()
        listenerUtils.removerListener(this)
    }

    companion object {

        /**
         * Stores the channel under the same "CHANNEL_DETAIL" key that init reads back.
         */
        fun newInstance(channel: Channel): InformationChannelFragment {
            val informationChannelFragment = InformationChannelFragment()
            val bundle = Bundle()
            bundle.putSerializable("CHANNEL_DETAIL", channel)
            informationChannelFragment.arguments = bundle
            return informationChannelFragment
        }
    }
}
