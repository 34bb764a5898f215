/*
 * Gives dialog fragments a shared setup: onCreate applies a title-less style, and onCreateView
 * builds the view binding, stores the host activity, then runs init and initEvent before returning
 * the binding root. Subclasses supply only the binding factory and the two setup hooks, and both
 * fields are assigned before either hook runs.
 */
package com.tallaren.superapp.kakoak.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding
import com.tallaren.superapp.R
import com.tallaren.superapp.activity.BaseSlidingFragmentActivity

abstract class RBaseDialogFragment<VB : ViewBinding> : DialogFragment() {

    lateinit var binding: VB

    lateinit var parentActivity: BaseSlidingFragmentActivity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.V5DialogRadioButton)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = setViewBinding(inflater, container)
        // Throws ClassCastException when the dialog is shown from any activity that is not a
        // BaseSlidingFragmentActivity.
        parentActivity = (requireActivity() as BaseSlidingFragmentActivity)
        init()
        initEvent()
        return binding.root
    }

    protected abstract fun setViewBinding(inflater: LayoutInflater, container: ViewGroup?): VB

    protected abstract fun init()

    protected abstract fun initEvent()
}
