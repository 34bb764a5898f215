/*
 * Shows a bottom sheet for choosing when music playback stops, and shows a countdown while one
 * runs. When the view is created, the code sizes the sheet and registers a receiver on the host
 * activity for the service's update-time and stop broadcasts. It then fills a TimerAdapter with
 * six fixed choices. Picking a choice sends a start-countdown intent to MusicService and dismisses
 * the sheet. Later broadcasts flip isOffTime and refresh the remaining-time row. The activity
 * field must be set through newInstance before the view is created, and the receiver stays
 * registered until onDestroy.
 */
package com.tallaren.superapp.kakoak.music.utils.bottomSheet

import android.app.Activity
import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.tallaren.superapp.AppResources
import com.tallaren.superapp.common.utils.ScreenManager
import com.tallaren.superapp.databinding.BottomSheetTimerBinding
import com.tallaren.superapp.kakoak.data.models.model.TimerModel
import com.tallaren.superapp.kakoak.music.activity.adapter.TimerAdapter
import com.tallaren.superapp.kakoak.music.utils.Common
import com.tallaren.superapp.kakoak.music.utils.dialog.TimerDialog
import com.tallaren.superapp.kakoak.music.utils.service.MusicService

class TimerBottomSheet : BottomSheetDialogFragment() {


    /**
     * Host activity used for strings, starting the service and registering the receiver; reading
     * it before newInstance sets it throws, because it is lateinit.
     */
    lateinit var activity: Activity
    private lateinit var binding: BottomSheetTimerBinding
    private lateinit var adapter: TimerAdapter
    /**
     * True once the service reports a running countdown and false after a stop broadcast;
     * updateView turns it into the visibility of linerOffTime.
     */
    private var isOffTime = false


    /**
     * Returns a separate, new sheet with activity set; it does not configure the instance it is
     * called on.
     */
    fun newInstance(activity: Activity): TimerBottomSheet{
        return TimerBottomSheet().apply {
            this.activity = activity
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = BottomSheetTimerBinding.inflate(inflater)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with registerReceivers in onViewCreated, because the receiver is bound to the
        // activity rather than to this fragment.
        activity.unregisterReceiver(commonReceiver)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        try {
            // The design_bottom_sheet container is looked up only when the dialog is shown, so
            // sizing waits for the show event.
            dialog?.setOnShowListener { dialog ->
                val bottomSheetDialog = dialog as? Dialog
                val bottomSheet =
                    bottomSheetDialog?.findViewById<View>(AppResources.id.design_bottom_sheet)

                bottomSheet?.let {
                    val behavior = BottomSheetBehavior.from(it)
                    // The peek height follows the inflated root's layout height. The maximum
                    // divides before multiplying, so a 2003-pixel screen gives 2003 / 5 * 4 = 400
                    // * 4 = 1600.
                    behavior.peekHeight = binding.root.layoutParams.height
                    // Limit the sheet to four fifths of the screen height
                    behavior.maxHeight = ScreenManager.getHeight(activity) / 5 * 4
                    it.setBackgroundResource(AppResources.drawable.bottom_sheet_background)
                }
            }
        }catch (e: Exception ){
            e.printStackTrace()
        }

        registerReceivers()
        initAdapter()
    }

    private fun initAdapter() {
        adapter = TimerAdapter(requireActivity())
        binding.rcv.setAdapter(adapter)
        // Hides the countdown row at first, since isOffTime starts false until a broadcast
        // arrives.
        updateView()
        setListTime()
        adapter.setListener(object : TimerAdapter.TimerListener{
            override fun onClickTimeEndSong(time: TimerModel) {
                val intent = Intent(activity, MusicService::class.java)
                // The end-of-song choice sends no duration extra.
                intent.action = "com.lumitel.superapp.lordenix.music.ACTION_START_COUNT_DOWN_OFF_MUSIC_END"
                activity.startService(intent)
                dismiss()
            }

            override fun onClickTime(time: TimerModel) {
                val intent = Intent(activity, MusicService::class.java)
                intent.action = "com.lumitel.superapp.lordenix.music.ACTION_START_COUNT_DOWN_OFF_MUSIC"
                // A null time is sent as 0.
                intent.putExtra("INTENT_SERVICE_OFF_TIME", time.time?.toLong() ?: 0L)
                activity.startService(intent)
                dismiss()
            }

            override fun onCLickTimeOther(time: TimerModel) {
                // The custom duration is asked for in a separate dialog. Its OK button starts the
                // countdown on its own, and Cancel does nothing.
                TimerDialog.newInstance(object : TimerDialog.TimerDialogListener {
                    override fun onClickOK(timeOff: Int) {
                        val intent = Intent(activity, MusicService::class.java)
                        intent.action = "com.lumitel.superapp.lordenix.music.ACTION_START_COUNT_DOWN_OFF_MUSIC"
                        intent.putExtra("INTENT_SERVICE_OFF_TIME", timeOff.toLong())
                        activity.startService(intent)
                    }

                    override fun onClickCancel() {

                    }
                }).show(requireFragmentManager(),"TimerDialog")
                // The sheet closes right away, while the TimerDialog stays open.
                dismiss()
            }

        })

    }

    private val commonReceiver : BroadcastReceiver = object : BroadcastReceiver(){
        override fun onReceive(context: Context?, intent: Intent?) {
            // Intents without an action are ignored; only the two actions added in
            // registerReceivers are handled.
            val action = intent?.action ?: return
            when(action){
                "com.lumitel.superapp.lordenix.music.UPDATE_TIME_OFF_MUSIC" -> {
                    intent.let {
                        handleUpdateTime(it)
                    }
                }
                "com.lumitel.superapp.lordenix.music.ACTION_STOP_COUNT_DOWN_OFF_MUSIC" -> {
                    handleStop()
                }
            }
        }

    }

    private fun handleStop() {
        isOffTime = false
        updateView()
    }

    private fun handleUpdateTime(intent: Intent) {
        isOffTime = true
        updateView()
        // Every update shows the row and rewrites tvAfter with the formatted remaining time, which
        // falls back to 0 when the extra is missing.
        val currentTime = intent.getLongExtra("INTENT_SERVICE_CURRENT_OFF_TIME", 0L)
        binding.tvAfter.text = Common.formatTime(currentTime)
    }

    private fun registerReceivers() {
        val intentFilter = IntentFilter()
        intentFilter.addAction("com.lumitel.superapp.lordenix.music.UPDATE_TIME_OFF_MUSIC")
        intentFilter.addAction("com.lumitel.superapp.lordenix.music.ACTION_STOP_COUNT_DOWN_OFF_MUSIC")
        // From API 26 on, the receiver is registered as not exported, so other apps cannot deliver
        // these actions to it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ContextCompat.registerReceiver(activity, commonReceiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED)
        }else{
            activity.registerReceiver(commonReceiver, intentFilter)
        }

    }

    private fun setListTime() {
        // Six entries in fixed order. The second value is the duration sent with the plain
        // countdown, and the last value is 0 for the four timed entries, 1 for end of song and 2
        // for more options.
        val listTime = arrayListOf<TimerModel>(
            TimerModel(0,15,activity.getString(AppResources.string.music_timber_15),0),
            TimerModel(1,30, activity.getString(AppResources.string.music_timber_30),0),
            TimerModel(2,45, activity.getString(AppResources.string.music_timber_45),0),
            TimerModel(3,60,activity.getString(AppResources.string.music_timber_60),0),
            TimerModel(4,0,activity.getString(AppResources.string.music_timber_end_of_song),1),
            TimerModel(5,0,activity.getString(AppResources.string.music_timber_morw_options),2),
        )
        adapter.update(listTime)
    }

    private fun updateView() {
        // GONE also frees the row's space, so the sheet shrinks when no countdown is running.
        binding.linerOffTime.visibility = if (isOffTime) View.VISIBLE else View.GONE
    }


}
