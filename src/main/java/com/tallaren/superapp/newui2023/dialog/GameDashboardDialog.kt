/*
 * Shows a fullscreen leaderboard dialog in which the first three entries fill a fixed podium and
 * the rest go into a recycler list. onCreateView inflates the binding, resets the list and
 * attaches the adapter. onViewCreated then starts the request, so the binding and adapter already
 * exist when the result arrives. The success callback parses the JSON with the app's Gson, loads
 * the prize icon with Glide and fills the podium and the list. onCompleted hides the loading view.
 */
package com.tallaren.superapp.newui2023.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.bumptech.glide.Glide
import com.tallaren.superapp.R
import com.tallaren.superapp.activity.BaseSlidingFragmentActivity
import com.tallaren.superapp.adapter.BaseAdapter
import com.tallaren.superapp.app.ApplicationController
import com.tallaren.superapp.common.api.http.HttpCallBack
import com.tallaren.superapp.databinding.DialogGameDashboardBinding
import com.tallaren.superapp.newui2023.adapter.GameDashboardAdapter
import com.tallaren.superapp.restful.GameDashboardModel
import com.tallaren.superapp.restful.api.HomeApi
import com.tallaren.superapp.restful.response.GameDashboardResponse

class GameDashboardDialog: DialogFragment() {

    companion object {
        @JvmStatic
        fun newInstance(activity: BaseSlidingFragmentActivity) : GameDashboardDialog {
            val fragment = GameDashboardDialog()
            fragment.activity = activity
            return fragment
        }
    }

    lateinit var binding: DialogGameDashboardBinding
    lateinit var activity: BaseSlidingFragmentActivity
    lateinit var adapter: GameDashboardAdapter
    /**
     * This same list object is passed to the adapter's setItems. loadData later appends to it and
     * calls notifyDataSetChanged.
     */
    var list = ArrayList<GameDashboardModel>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.DialogFullscreenNoStatusBar)
        dialog?.window?.decorView?.systemUiVisibility =
            (View.SYSTEM_UI_FLAG_FULLSCREEN)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogGameDashboardBinding.inflate(inflater, container, false)
        // Cleared whenever the view is recreated, because loadData fills it again.
        list.clear()
        adapter = GameDashboardAdapter(requireActivity())
        adapter.setItems(list)
        BaseAdapter.setupVerticalRecycler(
            requireActivity(),
            binding.recyclerViewRank,
            null,
            adapter,
            true
        )
        initEvent()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadData()
    }

    private fun initEvent() {
        binding.btnBack.setOnClickListener {
            dismiss()
        }
    }

    private fun loadData() {
        binding.loadingView.showLoading()
        val api = HomeApi()
        api.getRankDetailGameDash(object : HttpCallBack() {
            override fun onSuccess(data: String?) {
                val response = ApplicationController.self().gson.fromJson(data, GameDashboardResponse::class.java)
                // An empty data array leaves the podium and the list as they were.
                if(response.data.size > 0) {
                    list.clear()
                    Glide.with(activity).load(response.prizeIcon).into(binding.ivPriceRank)
                    showRankTop(response.data)
                    // Example: with 5 entries, indices 0 to 2 go to the podium, and indices 3 and
                    // 4 become list rows that the adapter labels ranks 4 and 5. With exactly 3
                    // entries the loop runs zero times.
                    if(response.data.size > 2) {
                        // Entries after the top three go into the list
                        for (i in 3 until response.data.size) {
                            list.add(response.data.get(i))
                        }
                        adapter.notifyDataSetChanged()
                    }
                }
            }

            override fun onCompleted() {
                // This is the only place in this file that hides the loading view, since the
                // success path never does.
                binding.loadingView.visibility = View.GONE
            }
        })
    }

    /**
     * Needs at least one entry. The second and third podium slots are written only when the data
     * is long enough, and otherwise they keep their layout defaults.
     */
    private fun showRankTop(data: ArrayList<GameDashboardModel>) {
        binding.tvNameRank1.text = data[0].name
        binding.tvPointRank1.text = data[0].score.toString()
        ApplicationController.self().avatarBusiness.setRandomAvatarUrl(binding.ivAvatarRank1, data[0].avatar)
        if(data.size > 1) {
            binding.tvNameRank2.text = data[1].name
            binding.tvPointRank2.text = data[1].score.toString()
            ApplicationController.self().avatarBusiness.setRandomAvatarUrl(binding.ivAvatarRank2, data[1].avatar)
        }
        if(data.size > 2) {
            binding.tvNameRank3.text = data[2].name
            binding.tvPointRank3.text = data[2].score.toString()
            ApplicationController.self().avatarBusiness.setRandomAvatarUrl(binding.ivAvatarRank3, data[2].avatar)
        }
    }
}
