/*
 * Shows the in-device library screen from ActivityInDeviceBinding and lets its layout extend under
 * a transparent status bar with dark icons.
 */
package com.tallaren.superapp.kakoak.music.activity.personalLibrary

import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager

import com.tallaren.superapp.activity.BaseSlidingFragmentActivity
import com.tallaren.superapp.databinding.ActivityInDeviceBinding

class InDeviceActivity : BaseSlidingFragmentActivity() {
    private lateinit var binding:ActivityInDeviceBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityInDeviceBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val window: Window = this.window
        // This flag lets the window paint the status bar background itself, which statusBarColor
        // needs in order to take effect. A color of 0 is fully transparent.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = 0
        // LAYOUT_FULLSCREEN places the content behind the status bar, and LIGHT_STATUS_BAR
        // switches its icons to dark so they stay readable over a light background.
        window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
    }
}
