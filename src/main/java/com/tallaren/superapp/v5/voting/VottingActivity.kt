/*
 * Hosts the voting screens in a single frame layout. onCreate draws content behind a transparent
 * status bar and adds the home fragment. Fragments such as the category list then call
 * showCategoryVote or showDetailVote, which add their screen to the same container. Those calls
 * pass true as the third argument, while the home screen passes false.
 */
package com.tallaren.superapp.v5.voting

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager

import com.tallaren.superapp.activity.BaseSlidingFragmentActivity
import com.tallaren.superapp.databinding.ActivityVottingBinding
import com.tallaren.superapp.v5.voting.category.VottingCategoryFragment
import com.tallaren.superapp.v5.voting.detail.VottingDetailFragment
import com.tallaren.superapp.v5.voting.home.VottingHomeFragment
import com.tallaren.superapp.v5.voting.model.VottingModel

class VottingActivity : BaseSlidingFragmentActivity() {
    /**
     * Set in onCreate. The show methods read binding.frameLayout, so calling them earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityVottingBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val window: Window = window
        // The transparent statusBarColor only takes effect with this flag, and LAYOUT_FULLSCREEN
        // lets the layout extend under the status bar.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.TRANSPARENT
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        binding = ActivityVottingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        executeAddFragmentTransaction(
            VottingHomeFragment.newInstance(),
            binding.frameLayout.id,
            false,
            false
        )
    }

    fun showCategoryVote(type: Int) {
        executeAddFragmentTransaction(
            VottingCategoryFragment.newInstance(type),
            binding.frameLayout.id,
            true,
            false
        )
    }

    fun showDetailVote(model : VottingModel) {
        executeAddFragmentTransaction(
            VottingDetailFragment.newInstance(model),
            binding.frameLayout.id,
            true,
            false
        )
    }
}
