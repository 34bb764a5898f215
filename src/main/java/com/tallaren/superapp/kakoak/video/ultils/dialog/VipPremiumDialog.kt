/*
 * Shows a full-screen premium offer dialog with two actions: close, or buy now. Buy now opens
 * PaymentMethodDialog and then dismisses this one. The host activity comes in through newInstance
 * and is kept so that its fragment manager can show the payment dialog.
 */
package com.tallaren.superapp.kakoak.video.ultils.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.tallaren.superapp.R
import com.tallaren.superapp.activity.BaseSlidingFragmentActivity
import com.tallaren.superapp.databinding.DialogVipPremiumBinding
import com.tallaren.superapp.kakoak.base.RBaseDialogFragment

class VipPremiumDialog : RBaseDialogFragment<DialogVipPremiumBinding>() {

    /**
     * It is assigned only in newInstance. Because it is lateinit, reading it before then throws.
     */
    private lateinit var mActivity: BaseSlidingFragmentActivity

    companion object {
        @JvmStatic
        fun newInstance(mActivity: BaseSlidingFragmentActivity): VipPremiumDialog {
            val frag = VipPremiumDialog()
            frag.mActivity = mActivity
            return frag
        }
    }

    override fun init() {
    }

    override fun initEvent() {
        binding.ivClose.setOnClickListener {
            this.dismiss()
        }

        binding.tvBuyNow.setOnClickListener {
            // The dialog is shown on the activity's fragment manager, not this fragment's, so it
            // is not tied to this dialog, which is dismissed next.
            PaymentMethodDialog.newInstance()
                .show(mActivity.supportFragmentManager, "PaymentMethodDialog")
            this.dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.DialogFullscreenTransparent)
    }

    override fun setViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogVipPremiumBinding {
        return DialogVipPremiumBinding.inflate(layoutInflater)
    }
}
