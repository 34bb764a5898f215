/*
 * Static rules screen that shows its layout under a transparent status bar and closes when back is
 * tapped. It reads no intent extras and keeps no state beyond the binding.
 */
package com.tallaren.superapp.kakoak.video.activity

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import com.tallaren.superapp.activity.BaseSlidingFragmentActivity
import com.tallaren.superapp.databinding.ActivityRuleBinding

class RuleActivity : BaseSlidingFragmentActivity() {

    private lateinit var binding: ActivityRuleBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRuleBinding.inflate(layoutInflater)
        // The status bar is made transparent and the layout may draw under it, set here before the
        // content view is attached.
        with(window) {
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            statusBarColor = Color.TRANSPARENT
            decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        }
        setContentView(binding.root)

        binding.btnBack.setOnClickListener {
            finish()
        }
    }
}
