/*
 * Shows a full-screen transparent confirmation dialog with a title and a message supplied through
 * newInstance. The factory stores the text and the listener in fields, and init copies the text
 * into the views, so the fields must be set before init runs. initEvent wires the two buttons:
 * cancel dismisses the dialog, and confirm only forwards to the listener's onConfirm.
 */
package com.tallaren.superapp.module.livestream.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import com.tallaren.superapp.AppResources
import com.tallaren.superapp.databinding.DialogLiveConfirmBinding
import com.tallaren.superapp.kakoak.base.RBaseDialogFragment

class LiveConfirmDialog : RBaseDialogFragment<DialogLiveConfirmBinding>() {

    private var title: String = ""
    private var content: String = ""
    private var listener: ConfirmListener? = null

    companion object {
        @JvmStatic
        fun newInstance(title: String, content: String, listener: ConfirmListener): LiveConfirmDialog {
            return LiveConfirmDialog().apply {
                this.title = title
                this.content = content
                this.listener = listener
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, AppResources.style.DialogFullscreenTransparent)
    }

    override fun setViewBinding(inflater: LayoutInflater, container: ViewGroup?): DialogLiveConfirmBinding {
        return DialogLiveConfirmBinding.inflate(layoutInflater)
    }

    override fun init() {
        binding.tvTitle.text = title
        binding.tvContent.text = content
    }

    override fun initEvent() {
        binding.tvCancel.setOnClickListener {
            dismiss()
        }
        binding.tvConfirm.setOnClickListener {
            listener?.onConfirm()
        }
    }

    interface ConfirmListener {
        fun onConfirm()

        fun onCancel()
    }
}
