/*
 * Shows a bottom sheet with two radio rows that read and write the "AUTO_PLAY_VIDEO" shared
 * preference, plus a cancel row. newInstance creates a second sheet and hands it the activity.
 * onViewCreated sizes the sheet once its dialog is shown, then calls initEvent, which draws the
 * current choice and wires the rows. Each row closes the sheet after it acts.
 */
package com.tallaren.superapp.kakoak.video.ultils.bottomSheet

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.tallaren.superapp.AppResources
import com.tallaren.superapp.activity.BaseSlidingFragmentActivity
import com.tallaren.superapp.common.utils.ScreenManager
import com.tallaren.superapp.common.utils.SharedPrefs
import com.tallaren.superapp.databinding.BottomSheetAutoPlayBinding

class AutoPlayBottomSheet : BottomSheetDialogFragment() {
    private lateinit var binding: BottomSheetAutoPlayBinding
    private lateinit var mActivity: BaseSlidingFragmentActivity

    /**
     * Called on a throwaway instance, as in AutoPlayBottomSheet().newInstance(activity); the
     * returned sheet, not the receiver, is the one to show.
     */
    fun newInstance(mActivity: BaseSlidingFragmentActivity): AutoPlayBottomSheet {
        val bottomSheet = AutoPlayBottomSheet()
        bottomSheet.mActivity = mActivity
        return bottomSheet
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates with the fragment's own layoutInflater rather than the passed inflater, and
        // does not attach to container.
        binding = BottomSheetAutoPlayBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // makes bottomSheet behaviour
        try {
            val d = dialog
            if (d != null) {
                // The sheet container exists only once the dialog is shown, so sizing waits for
                // the show listener.
                d.setOnShowListener { dialog ->
                    val dialogS = dialog as? Dialog
                    val bottomSheet =
                        dialogS?.findViewById<View>(AppResources.id.design_bottom_sheet)
                    if (bottomSheet != null) {
                        val behavior = BottomSheetBehavior.from(bottomSheet)
                        behavior.peekHeight = binding.root.layoutParams.height
                        // Integer division runs before the multiply: a 2001 px screen gives 2001 /
                        // 5 = 400, then 400 * 4 = 1600 px.
                        behavior.maxHeight = ScreenManager.getHeight(activity) / 5 * 4
                        bottomSheet.setBackgroundResource(AppResources.drawable.bottom_sheet_background)
                    }
                }
            }
        } catch (e: Exception) {
            // Failures are only printed; initEvent still runs, so the rows work even if sizing
            // failed.
            e.printStackTrace()
        }
        initEvent()
    }

    private fun initEvent() {
        val isCheckAutoPlay =
            SharedPrefs.getInstance().get("AUTO_PLAY_VIDEO", Boolean::class.java)
        // A stored false checks the off row; true checks the on row.
        if (!isCheckAutoPlay) {
            binding.ivTurnOn.setImageResource(AppResources.drawable.ic_radio_unchecked_v5)
            binding.ivTurnOff.setImageResource(AppResources.drawable.ic_radio_checked_v5)
        } else {
            binding.ivTurnOn.setImageResource(AppResources.drawable.ic_radio_checked_v5)
            binding.ivTurnOff.setImageResource(AppResources.drawable.ic_radio_unchecked_v5)
        }

        binding.llTurnOn.setOnClickListener {
            // The preference is written first; the radio update happens on a sheet that closes
            // right after.
            SharedPrefs.getInstance().put("AUTO_PLAY_VIDEO", true)
            binding.ivTurnOn.setImageResource(AppResources.drawable.ic_radio_checked_v5)
            binding.ivTurnOff.setImageResource(AppResources.drawable.ic_radio_unchecked_v5)
            dismiss()
        }

        binding.llTurnOff.setOnClickListener {
            SharedPrefs.getInstance().put("AUTO_PLAY_VIDEO", false)
            binding.ivTurnOn.setImageResource(AppResources.drawable.ic_radio_unchecked_v5)
            binding.ivTurnOff.setImageResource(AppResources.drawable.ic_radio_checked_v5)
            dismiss()
        }

        // Cancel closes without touching the preference.
        binding.llCancel.setOnClickListener {
            dismiss()
        }
    }
}
