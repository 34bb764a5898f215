/*
 * Shows the withdrawal request screen, whose only wired action is the back button, which closes
 * it. onCreate inflates the binding, makes the status bar transparent with the layout drawn behind
 * it, sets the content, then registers the click.
 */
package com.tallaren.superapp.kakoak.video.activity

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import com.tallaren.superapp.activity.BaseSlidingFragmentActivity
import com.tallaren.superapp.databinding.ActivityWithdrawalRequestBinding

class WithdrawalRequestActivity : BaseSlidingFragmentActivity() {
    private lateinit var binding: ActivityWithdrawalRequestBinding
    private fun initEvent() {
        binding.btnBack.setOnClickListener {
            finish()
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWithdrawalRequestBinding.inflate(layoutInflater)
        window.apply {
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            statusBarColor = Color.TRANSPARENT
            decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        }
        setContentView(binding.root)
        // Must follow the binding assignment above, since initEvent reads the lateinit binding.
        initEvent()
    }
}
