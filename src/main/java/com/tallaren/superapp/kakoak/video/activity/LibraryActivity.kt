/*
 * Shows a two-page library screen whose tabs switch between the watch-later and saved video lists.
 * onCreate sets the binding and a transparent status bar, then init builds the pager and tabs, and
 * initEvents wires the back button. The binding must be assigned before either of these runs.
 * setTabDividers is called only after the tab mediator is attached, so the tabs already exist.
 */
package com.tallaren.superapp.kakoak.video.activity

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.tallaren.superapp.R
import com.tallaren.superapp.activity.BaseSlidingFragmentActivity
import com.tallaren.superapp.database.constant.VideoConstant
import com.tallaren.superapp.databinding.ActivityLibraryBinding
import com.tallaren.superapp.kakoak.video.adapter.VideoLibraryAdapter
import com.tallaren.superapp.ui.tabvideo.fragment.videoLibrary.VideoLibraryFragment

class LibraryActivity : BaseSlidingFragmentActivity() {

    private lateinit var binding: ActivityLibraryBinding

    private fun init() {
        // The order of this list sets the tab order: index 0 is the LATER list and index 1 is the
        // SAVED list, which match the labels set below.
        val list = listOf(
            VideoLibraryFragment.newInstance(VideoConstant.Type.LATER.VALUE),
            VideoLibraryFragment.newInstance(VideoConstant.Type.SAVED.VALUE)
        )
        binding.viewPager2.adapter = VideoLibraryAdapter(this, list)
        // A limit of 2 covers both pages, so switching tabs keeps both fragments alive.
        binding.viewPager2.setOffscreenPageLimit(2)
        binding.viewPager2.currentItem = 0
        // attach() creates one tab for each adapter page and calls this lambda with each position.
        // Any position other than 0 or 1 would get no label.
        TabLayoutMediator(
            binding.tabLayout, binding.viewPager2
        ) { tab: TabLayout.Tab, position: Int ->
            when (position) {
                0 -> tab.setText(getString(R.string.watchLater))
                1 -> tab.setText(getString(R.string.saved))
            }
        }.attach()

        setTabDividers()

    }

    private fun initEvents() {
        binding.btnBack.setOnClickListener { finish() }
    }


    /**
     * Puts one inflated TextView on the first tab, then moves that same instance to whichever tab
     * is selected and clears it from the tab being left. Any exception is printed and swallowed,
     * and the tabs then keep their default views.
     */
    private fun setTabDividers() {
        try {
            val inflater = LayoutInflater.from(binding.tabLayout.context)
            // Inflated with attachToRoot set to false, so only the tab that receives it shows it.
            val customTabView = inflater.inflate(R.layout.item_tablayout_v2, binding.tabLayout, false) as TextView

            if(binding.tabLayout.tabCount > 0) {
                if(binding.tabLayout.getTabAt(0) != null) {
                    binding.tabLayout.getTabAt(0)?.setCustomView(customTabView)
                    binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                        override fun onTabSelected(tab: TabLayout.Tab) {
                            tab.customView = customTabView
                        }

                        override fun onTabUnselected(tab: TabLayout.Tab) {
                            tab.customView = null
                        }

                        override fun onTabReselected(tab: TabLayout.Tab) {

                        }
                    })
                }
            }


        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLibraryBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // enable full screen // edit status bar to transparent background
        with(window) {
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            statusBarColor = Color.TRANSPARENT
            decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        }

        init()
        initEvents()
    }

}
