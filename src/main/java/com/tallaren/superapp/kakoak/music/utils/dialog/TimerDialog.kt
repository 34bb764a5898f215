/*
 * Prompts for a whole-number time value and reports it, or a cancel, to the listener given to
 * newInstance. Cancel always notifies the listener and dismisses. OK dismisses only when the value
 * is within the limit. Otherwise it shows a toast and leaves the dialog open for another try.
 */
package com.tallaren.superapp.kakoak.music.utils.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.tallaren.superapp.R
import com.tallaren.superapp.databinding.DialogTimerBinding
import com.tallaren.superapp.kakoak.base.RBaseDialogFragment

class TimerDialog : RBaseDialogFragment<DialogTimerBinding>() {
    interface TimerDialogListener{
        fun onClickOK(time : Int)
        fun onClickCancel()
    }
    private var time = 0
    private var timerDialogListener: TimerDialogListener? = null

    override fun setViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogTimerBinding {
        return DialogTimerBinding.inflate(layoutInflater)
    }

    override fun initEvent() {
        binding.tvOk.setOnClickListener {
            // Empty or non-numeric input, such as "abc", falls back to 0, so 0 is reported instead
            // of an error.
            val time = binding.edtTimeValue.text.toString().toIntOrNull() ?: 0
            // The limit is 24*60 = 1440: 1440 passes and 1441 shows the toast. Negative input like
            // "-5" parses and passes this check.
            if(time>24*60){
                parentActivity.showToast(getString(R.string.music_mgs_max_time))
            }else{
                timerDialogListener?.onClickOK(time)
                dismiss()
            }
        }
        binding.tvCancel.setOnClickListener {
            timerDialogListener?.onClickCancel()
            dismiss()
        }
    }

    override fun init() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.DialogFullscreenTransparent)
    }

    companion object {
        @JvmStatic
        fun newInstance(timerDialogListener: TimerDialogListener): TimerDialog {
            val fragment = TimerDialog()
            fragment.timerDialogListener = timerDialogListener
            return fragment
        }
    }
}
