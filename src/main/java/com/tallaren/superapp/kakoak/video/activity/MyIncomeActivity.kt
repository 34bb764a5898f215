/*
 * Income screen that only routes taps: back closes it, the withdraw text opens
 * WithdrawalRequestActivity, and the rule icon opens RuleActivity.
 */
package com.tallaren.superapp.kakoak.video.activity

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import com.tallaren.superapp.activity.BaseSlidingFragmentActivity
import com.tallaren.superapp.databinding.ActivityMyIncomeBinding

class MyIncomeActivity : BaseSlidingFragmentActivity() {
    private lateinit var binding: ActivityMyIncomeBinding

    private fun initEvent() {
        binding.btnBack.setOnClickListener { finish() }
        binding.tvWithdraw.setOnClickListener {
            startActivity(Intent(this, WithdrawalRequestActivity::class.java))
        }
        binding.ivRule.let {
            it.setOnClickListener {
                startActivity(
                    Intent(this, RuleActivity::class.java)
                )
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMyIncomeBinding.inflate(layoutInflater)
        // The window flags are applied before setContentView. They make the status bar transparent
        // and let the layout extend beneath it.
        with(window) {
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            statusBarColor = Color.TRANSPARENT
            decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        }
        setContentView(binding.root)

        initEvent()
    }
}
