/*
 * A full-screen, title-less dialog that reads a playlist name and a public/private switch and
 * hands both to the listener given to newInstance. Tapping confirm reports the values and then
 * dismisses. The close icon dismisses without calling the listener. All click handlers are wired
 * in init.
 */
package com.tallaren.superapp.kakoak.music.utils.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.tallaren.superapp.R
import com.tallaren.superapp.databinding.DialogCreatePlaylistBinding
import com.tallaren.superapp.kakoak.base.RBaseDialogFragment

class CreatePlaylistDialog : RBaseDialogFragment<DialogCreatePlaylistBinding>() {
    interface CreatePlaylistDialogListener{
        fun onClickConfirm(name : String,status : Int)
    }
    private var createPlaylistDialogListener: CreatePlaylistDialogListener? = null
    override fun setViewBinding(inflater: LayoutInflater, container: ViewGroup?): DialogCreatePlaylistBinding {
        return DialogCreatePlaylistBinding.inflate(layoutInflater)
    }

    override fun initEvent() {

    }

    override fun init() {
        binding.tvConfirm.setOnClickListener {
            // The status is 1 when the switch is checked and 0 otherwise. The name is passed
            // exactly as typed, so it may be empty.
            createPlaylistDialogListener?.onClickConfirm(binding.edtName.text.toString(), if (binding.sbPublic.isChecked) 1 else 0)
            dismiss()
        }
        binding.ivClose.setOnClickListener {
            dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle runs in onCreate, before the dialog is built, so the no-title transparent style
        // takes effect.
        setStyle(STYLE_NO_TITLE, R.style.DialogFullscreenTransparent)
    }

    companion object {
        @JvmStatic
        fun newInstance(createPlaylistDialogListener: CreatePlaylistDialogListener): CreatePlaylistDialog {
            val fragment = CreatePlaylistDialog()
            fragment.createPlaylistDialogListener = createPlaylistDialogListener
            return fragment
        }
    }
}
