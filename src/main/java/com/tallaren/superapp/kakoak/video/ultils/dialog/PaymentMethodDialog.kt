/*
 * Shows a full-screen, untitled dialog styled with DialogFullscreenTransparent. Its only wired
 * action is the close icon, which dismisses it.
 */
package com.tallaren.superapp.kakoak.video.ultils.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.tallaren.superapp.R
import com.tallaren.superapp.databinding.DialogPaymentMethodBinding
import com.tallaren.superapp.kakoak.base.RBaseDialogFragment

class PaymentMethodDialog : RBaseDialogFragment<DialogPaymentMethodBinding>() {
    companion object {
        @JvmStatic
        fun newInstance() = PaymentMethodDialog()
    }

    override fun init() {
    }

    override fun initEvent() {
        binding.ivClose.setOnClickListener {
            this.dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle must run here, before the dialog is built, or the no-title fullscreen
        // transparent theme is not applied.
        setStyle(STYLE_NO_TITLE, R.style.DialogFullscreenTransparent)
    }

    override fun setViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogPaymentMethodBinding {
        return DialogPaymentMethodBinding.inflate(layoutInflater)
    }
}
