/*
 * Lets the user pick a payment source for a livestream donation and then starts the payment.
 * newInstance stores the donation and the livestream. init fills in the prices and the discount
 * text, starts an asynchronous account check that sets isUsingMosan, and lays out the wallet-only
 * view. Tapping a row sets isMosan, and the buy button routes on isMosan and isUsingMosan.
 * Choosing Mosan without a usable account shows a notification, while the wallet path calls
 * donateMPS, which opens VerificationOTPDialog on success and closes this dialog.
 */
package com.tallaren.superapp.module.livestream.dialog

import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import com.google.gson.Gson
import com.tallaren.superapp.AppResources
import com.tallaren.superapp.app.ApplicationController
import com.tallaren.superapp.common.api.CommonApi
import com.tallaren.superapp.common.api.http.HttpCallBack
import com.tallaren.superapp.databinding.DialogPaymentConfirmBinding
import com.tallaren.superapp.kakoak.base.RBaseDialogFragment
import com.tallaren.superapp.model.livestream.LivestreamModel
import com.tallaren.superapp.module.livestream.model.Donate
import com.tallaren.superapp.module.selfcare.utils.SCUtils
import com.tallaren.superapp.newui.customview.NotificationDialog
import com.tallaren.superapp.newui.restful.response.PaymentDonateResponse
import com.tallaren.superapp.restful.api.HomeApi
import com.tallaren.superapp.restful.mosan.response.MosanAccountInfoResponse

class PaymentConfirmDialog : RBaseDialogFragment<DialogPaymentConfirmBinding>() {

    private var donate: Donate? = null

    private var livestream: LivestreamModel? = null

    private var discount = ""

    private var isMosan = false

    private var isUsingMosan = false

    /**
     * isUsingMosan becomes true only when the response parses to a non-null object with non-null
     * accountInfo and status 200, and it becomes false on a transport failure. The answer arrives
     * asynchronously, so a buy tap before it returns still sees the default false.
     */
    private fun checkMosan() {
        CommonApi.getInstance().getAccountInfor(object : HttpCallBack() {
            override fun onSuccess(result: String?) {
                val accountInfo =
                    ApplicationController.self().gson.fromJson(result, MosanAccountInfoResponse::class.java)
                isUsingMosan = accountInfo != null && accountInfo.accountInfo != null && accountInfo.status == 200
            }

            override fun onFailure(error: String?) {
                super.onFailure(error)
                isUsingMosan = false
            }
        })
    }


    private fun donateMosan() {

    }

    // Donate By MPS
    private fun donateMPS() {
        // Both callbacks hide this loading dialog before showing the OTP dialog or a notification.
        parentActivity.showLoadingDialog("", "")
        // Without a donation the request is sent with id -1.
        HomeApi.getInstance().donateByMPS(donate?.id ?: -1, object : HttpCallBack() {
            override fun onSuccess(result: String?) {
                val response = Gson().fromJson(result, PaymentDonateResponse::class.java)
                parentActivity.hideLoadingDialog()
                // The code is compared as a string here. On "200" the request id, the chosen
                // payment type, the donation and the livestream go to the OTP dialog, and this
                // dialog is dismissed after that one is shown. A null data object turns the id
                // into the text "null" through toString.
                if (response.code == "200") {
                    val data = response.data
                    VerificationOTPDialog.newInstance(data?.requestIdCp.toString(), isMosan, donate, livestream)
                        .show(parentActivity.supportFragmentManager, "VerificationOTPDialog")
                    dismiss()
                } else {
                    notify(response.message.toString(), NotificationDialog.DialogType.FAILED)
                }
            }

            override fun onFailure(error: String?) {
                super.onFailure(error)
                parentActivity.hideLoadingDialog()
                notify(error.toString(), NotificationDialog.DialogType.FAILED)
            }
        })
    }

    /**
     * Shows a NotificationDialog of the given type with the message. Both button callbacks are
     * empty, so the notification only informs the user.
     */
    private fun notify(message: String, dialogType: NotificationDialog.DialogType) {
        NotificationDialog.newInstance(object : NotificationDialog.NotifyDialogListener {
            override fun onClickContinue() {
            }

            override fun onClickClose() {
            }
        }, message, dialogType, true).show(parentActivity.supportFragmentManager, "NotificationDialog")
    }

    /**
     * Styles the two payment rows as a selected/unselected pair based on isMosan. The selected row
     * gets the main-colour stroke, the color_FF50_12 fill and its check icon, and the other row
     * gets color_4040 for both. The Mosan discount badge appears only when Mosan is selected and
     * discount is non-empty, and the wallet discount is always hidden.
     */
    private fun showPayment() {
        binding.rlMosan.setStroke(
            ContextCompat.getColor(
                parentActivity,
                if (isMosan) AppResources.color.v5_main_color else AppResources.color.color_4040
            ),
            1
        )
        binding.rlMosan.setBackgroundColorRound(
            ContextCompat.getColor(
                parentActivity,
                if (isMosan) AppResources.color.color_FF50_12 else AppResources.color.color_4040
            )
        )
        binding.mosanDiscount.visibility = if (isMosan && !TextUtils.isEmpty(discount)) View.VISIBLE else View.GONE
        binding.ivCheckedMosan.visibility = if (isMosan) View.VISIBLE else View.GONE
        binding.rlWallet.setStroke(
            ContextCompat.getColor(
                parentActivity,
                if (isMosan) AppResources.color.color_4040 else AppResources.color.v5_main_color
            ),
            1
        )
        binding.rlWallet.setBackgroundColorRound(
            ContextCompat.getColor(
                parentActivity,
                if (isMosan) AppResources.color.color_4040 else AppResources.color.color_FF50_12
            )
        )
        binding.walletDiscount.visibility = View.GONE
        binding.ivCheckedWallet.visibility = if (isMosan) View.GONE else View.VISIBLE
    }

    /**
     * Hides the explanatory text, the Mosan row and its badge, leaving only the wallet row styled
     * by the same isMosan rule as showPayment. With isMosan at its default false, the wallet row
     * appears selected and its check icon is visible.
     */
    private fun showPaymentMPS() {
        binding.tvContent.visibility = View.GONE
        binding.rlMosan.visibility = View.GONE
        binding.mosanDiscount.visibility = View.GONE
        binding.rlWallet.setStroke(
            ContextCompat.getColor(
                parentActivity,
                if (isMosan) AppResources.color.color_4040 else AppResources.color.v5_main_color
            ),
            1
        )
        binding.rlWallet.setBackgroundColorRound(
            ContextCompat.getColor(
                parentActivity,
                if (isMosan) AppResources.color.color_4040 else AppResources.color.color_FF50_12
            )
        )
        binding.walletDiscount.visibility = View.GONE
        binding.ivCheckedWallet.visibility = if (isMosan) View.GONE else View.VISIBLE
    }

    companion object {
        @JvmStatic
        fun newInstance(donate: Donate, livestream: LivestreamModel): PaymentConfirmDialog {
            return PaymentConfirmDialog().apply {
                this.donate = donate
                this.livestream = livestream
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, AppResources.style.DialogFullscreenTransparent)
    }

    override fun setViewBinding(inflater: LayoutInflater, container: ViewGroup?): DialogPaymentConfirmBinding {
        return DialogPaymentConfirmBinding.inflate(layoutInflater)
    }

    override fun init() {
        // Both prices pass through toString, so a missing donation puts the text "null" into the
        // price string.
        binding.tvMosan.text = getString(AppResources.string.value_cents, donate?.priceMosan.toString())
        binding.tvWallet.text = getString(AppResources.string.value_cents, donate?.priceWallet.toString())
        // The percent sign is appended after SCUtils.numberFormat. Without a donation, discount
        // stays empty, which also keeps the Mosan badge hidden in showPayment.
        discount = if (donate != null) "${SCUtils.numberFormat(donate!!.discount)}%" else ""
        // The overload that takes flags exists from API 24, and older devices use the
        // single-argument form. Both branches wrap the Mosan label and the discount in bold tags
        // before inserting them into content_payment_live.
        if (Build.VERSION.SDK_INT >= 24) {
            binding.tvContent.text = Html.fromHtml(
                getString(
                    AppResources.string.content_payment_live,
                    ("<b>${getString(AppResources.string.mosan)}</b>"),
                    "<b>$discount</b>"
                ), Html.FROM_HTML_MODE_LEGACY
            )
        } else binding.tvContent.text = Html.fromHtml(
            getString(
                AppResources.string.content_payment_live,
                ("<b>${getString(AppResources.string.mosan)}</b>"),
                "<b>$discount</b>"
            )
        )
        // The badge shows the discount text with a leading minus sign.
        binding.mosanDiscount.text = "-$discount"
        // checkMosan only starts the request, and isUsingMosan is updated later when its callback
        // runs.
        checkMosan()
        showPaymentMPS()
    }

    override fun initEvent() {
        // These taps only change isMosan, which the buy button reads at the moment it is pressed.
        binding.rlMosan.setOnClickListener {
            isMosan = true
        }
        binding.rlWallet.setOnClickListener {
            isMosan = false
        }
        binding.ivClose.setOnClickListener { dismiss() }
        binding.tvBuy.setOnClickListener {
            // The Mosan path also needs the account check to have succeeded. Otherwise a
            // MOSAN_NOT_LINKED notification is shown instead of paying.
            if (isMosan) {
                if (isUsingMosan) donateMosan() else {
                    val message = getString(AppResources.string.notify_payment_mosan)
                    notify(message, NotificationDialog.DialogType.MOSAN_NOT_LINKED)
                }
            } else {
                donateMPS()
            }
        }
    }

}
