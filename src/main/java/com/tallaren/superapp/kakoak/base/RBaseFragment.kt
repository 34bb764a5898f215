/*
 * Base for view-binding fragments: onCreateView creates the binding, casts and stores the host
 * activity, then calls init followed by initEvent, so both hooks can rely on binding and
 * parentActivity. A separate visibility flag is fed by setUserVisibleHint and can also be
 * overridden by subclasses through setVisibleToUser.
 */
package com.tallaren.superapp.kakoak.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.tallaren.superapp.activity.BaseSlidingFragmentActivity

abstract class RBaseFragment<VB : ViewBinding> : Fragment() {

    protected lateinit var binding: VB

    lateinit var parentActivity: BaseSlidingFragmentActivity

    /**
     * Changed only by setUserVisibleHint and setVisibleToUser, so it stays false if neither is
     * ever called.
     */
    private var isVisibleToUser: Boolean = false

    /**
     * Lets callers check first, since reading binding throws until onCreateView has assigned it.
     */
    fun isBinding() = this::binding.isInitialized

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = setViewBinding(inflater, container)
        parentActivity = (requireActivity() as BaseSlidingFragmentActivity)
        init()
        initEvent()
        return binding.root
    }

    /**
     * Copies the hint into the private flag so subclasses can read it through isVisibleToUser().
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        this.isVisibleToUser = isVisibleToUser
    }

    protected abstract fun setViewBinding(inflater: LayoutInflater, container: ViewGroup?): VB

    protected abstract fun init()

    protected abstract fun initEvent()

    protected fun isVisibleToUser(): Boolean {
        return this.isVisibleToUser
    }

    protected fun setVisibleToUser(isVisibleToUser: Boolean) {
        this.isVisibleToUser = isVisibleToUser
    }
}
