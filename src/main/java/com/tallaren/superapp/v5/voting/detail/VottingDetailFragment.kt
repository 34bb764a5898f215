/*
 * Shows the details of one voting event and lets the user vote for its members. init reads the
 * VottingModel passed in the arguments and requests its detail from the view model. Each detail
 * response refills the list shared with the adapter and calls loadData, which redraws the header
 * and restarts the countdown. A vote tap goes through local checks before viewModel.sendVote, and
 * a code-200 reply fetches the detail again so the screen redraws. onActivityCreated must call
 * init before initEvent, because the observers use the view model, adapter and list that init
 * creates.
 */
package com.tallaren.superapp.v5.voting.detail

import android.annotation.SuppressLint
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.Glide
import com.google.android.material.tabs.TabLayout
import com.tallaren.superapp.R
import com.tallaren.superapp.adapter.BaseAdapter
import com.tallaren.superapp.app.ApplicationController
import com.tallaren.superapp.base.utils.Log
import com.tallaren.superapp.databinding.FragmentVottingDetailBinding
import com.tallaren.superapp.helper.TimeHelper
import com.tallaren.superapp.model.tab_video.Video
import com.tallaren.superapp.newui.base.BaseHomeFragmentNew
import com.tallaren.superapp.newui2023.dialog.NotifyLoginNewDialog
import com.tallaren.superapp.ui.tabvideo.listener.FullPlayerListener
import com.tallaren.superapp.ui.tabvideo.playVideo.dialog.VideoFullScreenPlayerDialog
import com.tallaren.superapp.v5.voting.AudioVotingManager
import com.tallaren.superapp.v5.voting.detail.holder.VottingDetailMusicHolder
import com.tallaren.superapp.v5.voting.home.VottingEventBus
import com.tallaren.superapp.v5.voting.model.MemberVottingModel
import com.tallaren.superapp.v5.voting.model.VottingModel
import org.greenrobot.eventbus.EventBus

class VottingDetailFragment : BaseHomeFragmentNew(), VottingDetailListener,
    FullPlayerListener.OnFullScreenListener,
    FullPlayerListener.OnActionFullScreenListener {
    /**
     * Holds the one running timer. loadData cancels and replaces it on every redraw, and
     * onDestroyView cancels it, so a refetch never leaves an earlier timer ticking.
     */
    var countDownTimer: CountDownTimer? = null

    companion object {
        /**
         * The model is stored under the "data" key, and init reads it back under that same key, so
         * the two keys must match.
         */
        fun newInstance(model: VottingModel): VottingDetailFragment {
            val fragment = VottingDetailFragment()
            val args = Bundle()
            args.putSerializable("data", model)
            fragment.arguments = args
            return fragment
        }
    }


    private lateinit var adapter: VottingDetailAdapter
    /**
     * This same list object becomes adapter.items in init. The detail observer clears and refills
     * it in place, so the adapter keeps its reference; onClickVoice also changes its items'
     * playVoice flags.
     */
    private var data: ArrayList<MemberVottingModel> = ArrayList()
    /**
     * A single Video object is reused for every onClickVideo call, and its fields are overwritten
     * each time.
     */
    private var video = Video()
    private var audioVoicePlayer: AudioVotingManager? = null
    private var dialogFullVideo: VideoFullScreenPlayerDialog? = null
    lateinit var binding: FragmentVottingDetailBinding
    lateinit var viewModel: VottingDetaitViewModel
    lateinit var currentVote: VottingModel

    /**
     * Each read of this getter inflates a new binding and reassigns the binding field, so the
     * field always holds the binding from the latest read.
     */
    override val viewBinding: ViewBinding?
        get() {
            binding = FragmentVottingDetailBinding.inflate(layoutInflater)
            return binding
        }

    override val tabLayout: TabLayout?
        get() = null

    override val color: Int
        get() = 0

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        init()
        initEvent()
    }

    private fun initEvent() {
        binding.ivBack.setOnClickListener { activity.onBackPressed() }
        // A null detail shows the empty state. Otherwise currentVote is replaced and data gets the
        // response's listVote entries, so later vote checks and loadData see the new counts and
        // status.
        viewModel.responseDetail.observe(viewLifecycleOwner) {
            if (it != null) {
                currentVote = it
                data.clear()
                data.addAll(it.listVote)
                adapter.status = currentVote.status
                adapter.notifyDataSetChanged()
                binding.loading.showLoadedSuccess()
                loadData()
            } else binding.loading.showLoadedEmpty()
        }
        viewModel.responseVote.observe(viewLifecycleOwner) {
            // Code 200 shows the success dialog and refetches the detail so the isVoted flags
            // update. Code 500 shows a fixed failure string, and any other code shows the
            // response's own desc text.
            if (it.code == 200) {
                NotifyLoginNewDialog(
                    activity,
                    0,
                    activity.getString(R.string.content_vote_succes)
                ).show()
                viewModel.getVottingDetail(currentVote.id.toString())
            } else if (it.code == 500) {
                activity.showToast(R.string.content_vote_fail)
            } else activity.showToast(it.desc)
        }
    }

    private fun init() {
        // ViewModelProvider(this) scopes the view model to this fragment.
        viewModel = ViewModelProvider(this)[VottingDetaitViewModel::class.java]
        currentVote =
            (arguments?.getSerializable("data")) as VottingModel
        if (currentVote == null) {
            activity.onBackPressed()
        }
        // The request starts before the loading view appears. Its result arrives through
        // responseDetail, which initEvent observes after init returns.
        viewModel.getVottingDetail(currentVote.id.toString())
        binding.loading.showLoading()
        adapter = VottingDetailAdapter(activity, this)
        adapter.items = data
        adapter.status = currentVote.status
        BaseAdapter.setupVerticalRecycler(activity, binding.recyclerView, null, adapter, true)
        // The audio manager gets the application context as well as the activity. It is stopped in
        // onStop and onDestroyView.
        audioVoicePlayer = AudioVotingManager(ApplicationController.self(), activity)
    }

    @SuppressLint("StringFormatMatches")
    fun loadData() {
        binding.tvNumber.text =
            getString(R.string.list_of_participants, currentVote.listVote.size)
        Glide.with(binding.root.context).load(currentVote.avatar).centerCrop()
            .placeholder(R.drawable.df_image_home_21_9).into(binding.ivCover)
        binding.tvTitle.text = currentVote.title
        binding.tvTitle.isSelected = true

        val startTime = currentVote.startedAt
        val endTime = currentVote.endedAt
        binding.tvStartEvent.text =
            getString(R.string.event_start_time, TimeHelper.formatBirthDayMytel(startTime))
        binding.tvEndEvent.text =
            getString(R.string.event_end_time, TimeHelper.formatBirthDayMytel(endTime))
        // The old timer is cancelled before any branch runs, so status 2, or a time already past,
        // leaves countDownTimer null.
        countDownTimer?.cancel()
        countDownTimer = null

        if (currentVote.status == 2) { // vot da ket thuc
            binding.btnBanner.text = currentVote.endButton
            binding.layoutViewTime.visibility = View.GONE
            binding.tvTimeEvent.text = TimeHelper.formatBirthDayMytel(endTime)
            binding.tvStatusEvent.text = binding.tvStatusEvent.context.getString(R.string.event_end)
        } else {
            if (currentVote.status == 0) { // vot chua bat dau
                binding.btnBanner.text = currentVote.startButton
                binding.tvStatusEvent.text =
                    binding.tvStatusEvent.context.getString(R.string.upcoming_events)
                // Example: startTime is 10:00:00 and now is 09:59:00, so timeDiff is 60000 ms. The
                // timer then ticks about once per second for a minute, and each tick writes the
                // remaining time.
                val timeDiff = startTime - System.currentTimeMillis()
                if (timeDiff > 0) { //cap nhat start thi dong dem ngwoc
                    binding.tvTimeEvent.text = TimeHelper.getTimeVotting(timeDiff)
                    countDownTimer = object : CountDownTimer(timeDiff, 1000) {
                        override fun onTick(millisUntilFinished: Long) {
                            Log.d("VottingDetail", "time votting: $millisUntilFinished")
                            binding.tvTimeEvent.text = TimeHelper.getTimeVotting(millisUntilFinished)
                        }

                        // The refetch calls loadData again, which chooses its branch from the
                        // status the server returns. The VottingEventBus post goes to the default
                        // EventBus for any subscriber.
                        override fun onFinish() {
                            viewModel.getVottingDetail(currentVote.id.toString())
                            EventBus.getDefault().post(VottingEventBus())
                            countDownTimer?.cancel()
                        }
                    }
                    countDownTimer?.start()
                } else {
                    binding.tvTimeEvent.text = TimeHelper.getTimeVotting(startTime)
                }
            } else if (currentVote.status == 1) { // dang dien ra
                binding.btnBanner.text = currentVote.startButton
                binding.tvStatusEvent.text =
                    binding.tvStatusEvent.context.getString(R.string.current_events)
                // Same countdown as above, but it counts down to endedAt instead of startedAt.
                val timeDiff = endTime - System.currentTimeMillis()
                if (timeDiff > 0) {
                    binding.tvTimeEvent.text = TimeHelper.getTimeVotting(timeDiff)
                    countDownTimer = object : CountDownTimer(timeDiff, 1000) {
                        override fun onTick(millisUntilFinished: Long) {
                            Log.d("VottingDetail", "time votting: $millisUntilFinished")
                            binding.tvTimeEvent.text = TimeHelper.getTimeVotting(millisUntilFinished)
                        }

                        override fun onFinish() {
                            // Unlike the start branch, this refetch waits 1500 ms, while the
                            // EventBus post goes out at once, before the new detail arrives.
                            Handler().postDelayed({
                                viewModel.getVottingDetail(currentVote.id.toString())
                            }, 1500)
                            EventBus.getDefault().post(VottingEventBus())
                            countDownTimer?.cancel()
                        }
                    }
                    countDownTimer?.start()
                } else {
                    binding.tvTimeEvent.text = TimeHelper.getTimeVotting(endTime)
                }
            }
        }
    }

    override fun handlerLikeVideo(video: Video) {
    }

    override fun handlerShareVideo(video: Video) {

    }


    override fun onClickPicture(model: MemberVottingModel) {

    }

    /**
     * Each tap builds a new full-screen dialog around the shared video object, marked as a vote
     * video and opened in landscape. onDismiss puts the activity back into portrait.
     */
    override fun onClickVideo(model: MemberVottingModel) {
        video.originalPath = model.mediaPath
        video.title = model.title
        video.pause = false
        dialogFullVideo = VideoFullScreenPlayerDialog(activity)
        dialogFullVideo!!.setOnActionFullScreenListener(this)
        dialogFullVideo?.setOnFullScreenListener(this)
        dialogFullVideo?.currentVideo = video
        dialogFullVideo?.videoVote = true
        dialogFullVideo?.playerName = "Votting Video"
        dialogFullVideo?.movies = false
        dialogFullVideo?.setLandscape(true)
        dialogFullVideo?.show()
    }

    /**
     * Every member's playVoice flag is cleared and only the tapped one is set, so at most one row
     * shows as playing. The list is redrawn before playback starts in the tapped holder.
     */
    override fun onClickVoice(model: MemberVottingModel, holder: VottingDetailMusicHolder) {
        for (item in data) {
            item.playVoice = false
        }
        model.playVoice = true
        adapter.notifyDataSetChanged()
        audioVoicePlayer?.playVoicemail(model, holder)
    }

    override fun onClickVote(model: MemberVottingModel) {
        // A member already voted for is ignored silently. voteBlock 1 refuses every new vote.
        if (model.isVoted == 1) {
            return
        } else {
            if (currentVote.voteBlock == 1) {
                // show thong bao khong dc vot nua
                activity.showToast(R.string.title_cannot_votting)
                return
            } else {
                // The member votes are counted from currentVote.listVote, which holds the same
                // entries as data. Example: with voteNumber 3 and two voted members, a third vote
                // is sent, and with three voted members it is refused. This limit applies only
                // when enableEdit is 0.
                var countVote = 0
                for (item in currentVote.listVote) {
                    if (item.isVoted == 1) countVote += 1
                }
                if (currentVote.enableEdit == 0) {
                    if (countVote == currentVote.voteNumber) {
                        activity.showToast(R.string.content_you_cannot_vote_again)
                        return
                    }
                }
                // The event id is taken from the member, not from currentVote. The reply is
                // handled by the responseVote observer.
                viewModel.sendVote(model.eventId.toString(), model.id.toString())
            }
        }
    }


    override fun onPlayEpisode(video: Video?, position: Int) {
    }


    /**
     * The timer and the audio are stopped before super.onDestroyView, while their view references
     * are still current.
     */
    override fun onDestroyView() {
        countDownTimer?.cancel()
        audioVoicePlayer?.stopVoicemail(false)
        super.onDestroyView()
    }

    override fun onStop() {
        super.onStop()
        // Audio also stops whenever the fragment stops, not only when its view is destroyed.
        audioVoicePlayer?.stopVoicemail(false)
    }

    override fun onDismiss() {
        // Called when the full-screen player closes. It returns the activity to portrait after
        // onClickVideo asked for landscape.
        activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    override fun onPlayNextVideoForward(video: Video?) {

    }
}
