/*
 * Collects a one-time code for a livestream donation and submits it, with a sixty-second countdown
 * that keeps the resend link disabled. newInstance stores the request id, isMosan flag, donation
 * and livestream on the instance. init starts the timer, and initEvent wires the close, confirm
 * and resend clicks. Confirm shows the loading dialog and calls inputOtpWallet, whose callbacks
 * hide it, report through notify and dismiss. Resend calls donateByMPS and restarts the timer,
 * which is kept in a field so onDestroy can cancel it.
 */
package com.tallaren.superapp.module.livestream.dialog

import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.google.gson.Gson
import com.tallaren.superapp.AppResources
import com.tallaren.superapp.common.api.http.HttpCallBack
import com.tallaren.superapp.databinding.DialogVerificationOtpBinding
import com.tallaren.superapp.kakoak.base.RBaseDialogFragment
import com.tallaren.superapp.model.livestream.LivestreamModel
import com.tallaren.superapp.module.livestream.model.Donate
import com.tallaren.superapp.newui.customview.NotificationDialog
import com.tallaren.superapp.newui.restful.response.LivestreamOTPResponse
import com.tallaren.superapp.newui.restful.response.PaymentDonateResponse
import com.tallaren.superapp.restful.api.HomeApi

class VerificationOTPDialog : RBaseDialogFragment<DialogVerificationOtpBinding>() {
    /**
     * Null until init runs; the resend click and onDestroy reuse it.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * Passed unchanged to inputOtpWallet.
     */
    private var requestIdCp: String = ""
    /**
     * When true, confirm and resend make no network call, though resend still restarts the
     * countdown.
     */
    private var isMosan: Boolean = false
    private var livestream: LivestreamModel? = null
    private var donate: Donate? = null


    companion object {
        @JvmStatic
        fun newInstance(
            requestIdCp: String,
            isMosan: Boolean,
            donate: Donate?,
            livestream: LivestreamModel?
        ): VerificationOTPDialog {
            val dialog = VerificationOTPDialog()
            dialog.requestIdCp = requestIdCp
            dialog.isMosan = isMosan
            dialog.livestream = livestream
            dialog.donate = donate
            return dialog
        }
    }


    override fun setViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): DialogVerificationOtpBinding {
        return DialogVerificationOtpBinding.inflate(layoutInflater)
    }


    override fun init() {

        // Runs for 60 000 ms and ticks every 1 000 ms, so the resend link stays disabled for about
        // a minute.
        object : CountDownTimer(60000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                binding.tvResendOtp.isEnabled = false
                // Integer division shows whole seconds left, e.g. 42 700 ms remaining shows "42".
                binding.tvResendOtp.text = (millisUntilFinished / 1000).toString()
            }

            override fun onFinish() {
                // The timer can fire after the fragment detaches, and getString needs an attached
                // fragment.
                if (!isAdded) return

                binding.tvResendOtp.isEnabled = true
                binding.tvResendOtp.text = getString(AppResources.string.resend_otp)
            }
        }.also { countDownTimer = it }.start()

    }

    override fun initEvent() {
        binding.ivClose.setOnClickListener {
            dismiss()
        }

        binding.tvConfirm.setOnClickListener {
            // A blank code is rejected here, before any request is made.
            if (binding.tilOtp.editText?.text.isNullOrEmpty()) {
                notify(getString(AppResources.string.msg_wrong_otp_avno), NotificationDialog.DialogType.FAILED)
                return@setOnClickListener
            }

            if (!isMosan){
                // The loading dialog is hidden again in both callbacks of inputOtpWallet.
                parentActivity.showLoadingDialog("","")
                inputOtpWallet()
            }

        }

        binding.tvResendOtp.setOnClickListener {
            if (!isMosan) {
                // A missing donation sends id -1.
                HomeApi.getInstance().donateByMPS(donate?.id ?: -1, object : HttpCallBack() {
                    override fun onSuccess(json: String?) {
                        val resultDonate = Gson().fromJson(json, PaymentDonateResponse::class.java)
                        // Only a code other than "200" is reported; a successful resend shows no
                        // message.
                        if (resultDonate.code != "200") {
                            notify(
                                resultDonate.message.toString(),
                                NotificationDialog.DialogType.FAILED
                            )
                        }
                    }

                    override fun onFailure(error: String?) {
                        super.onFailure(error)
                        notify(error.toString(), NotificationDialog.DialogType.FAILED)
                    }
                })
            }
            // start() restarts from the full 60 seconds and disables the link again, whatever
            // isMosan is.
            countDownTimer?.start()
        }
    }

    /**
     * Sends the channel id, livestream id, entered code, requestIdCp, a gift message built from
     * the donation name, and the donation id, which is -1 when there is no donation.
     */
    private fun inputOtpWallet() {
        HomeApi.getInstance()
            .inputOtpByMPS(
                livestream?.channel?.id,
                livestream?.id,
                binding.tilOtp.editText?.text.toString(),
                requestIdCp,
                parentActivity.getString(AppResources.string.sent_gift, donate?.name),
                donate?.id ?: -1,
                object : HttpCallBack() {
                    override fun onSuccess(json: String?) {
                        val resultOTPMPS = Gson().fromJson(
                            json,
                            LivestreamOTPResponse::class.java
                        )
                        // The loading dialog is hidden before either outcome is shown.
                        parentActivity.hideLoadingDialog()
                        // The dialog closes on success and on failure, so a wrong code needs a new
                        // dialog to retry.
                        if (resultOTPMPS.code == "200") {
                            notify(
                                resultOTPMPS.message.toString(),
                                NotificationDialog.DialogType.SUCCESSFULLY
                            )
                            dismiss()
                        } else {
                            notify(
                                resultOTPMPS.message.toString(),
                                NotificationDialog.DialogType.FAILED
                            )
                            dismiss()
                        }
                    }

                    override fun onFailure(error: String?) {
                        super.onFailure(error)
                        parentActivity.hideLoadingDialog()
                        notify(error.toString(), NotificationDialog.DialogType.FAILED)
                        dismiss()
                    }
                })
    }


    /**
     * Uses the activity's fragment manager, so the message stays up after this dialog dismisses;
     * both button callbacks do nothing.
     */
    fun notify(content: String, dialogType: NotificationDialog.DialogType) {
        NotificationDialog.newInstance(object : NotificationDialog.NotifyDialogListener {
            override fun onClickContinue() {
            }

            override fun onClickClose() {
            }
        }, content, dialogType, true).show(parentActivity.supportFragmentManager, "NotificationDialog")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run before the dialog is created, so it is called in onCreate.
        setStyle(
            DialogFragment.STYLE_NO_TITLE,
            AppResources.style.DialogFullscreenTransparent
        )
    }
    override fun onDestroy() {
        super.onDestroy()
        // Cancels any pending ticks so the timer stops touching the binding after destruction.
        countDownTimer?.cancel()
    }

}
