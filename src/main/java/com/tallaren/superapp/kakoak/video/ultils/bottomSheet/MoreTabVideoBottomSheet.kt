/*
 * Shows a bottom-sheet menu for the video tab with rows for my channel, upload, VIP premium,
 * auto-play, library, following channels and cancel. newInstance hands a new sheet the activity
 * and an optional channel. onViewCreated fetches Utils, sizes the sheet when its dialog is shown,
 * then calls initEvent to label the channel row and wire every click. Rows that need a channel
 * check for a non-empty channel id and otherwise fall back to the create-channel flow. Other rows
 * start an activity or open another dialog and then dismiss this sheet.
 */
package com.tallaren.superapp.kakoak.video.ultils.bottomSheet

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.tallaren.superapp.AppResources
import com.tallaren.superapp.activity.BaseSlidingFragmentActivity
import com.tallaren.superapp.app.ApplicationController
import com.tallaren.superapp.common.utils.ScreenManager
import com.tallaren.superapp.common.utils.Utils
import com.tallaren.superapp.databinding.BottomSheetMoreTabVideoBinding
import com.tallaren.superapp.helper.DeepLinkHelper
import com.tallaren.superapp.kakoak.video.activity.ChannelDetailActivity
import com.tallaren.superapp.kakoak.video.activity.FollowingChannelActivity
import com.tallaren.superapp.kakoak.video.activity.LibraryActivity
import com.tallaren.superapp.kakoak.video.activity.UploadVideoV2Activity
import com.tallaren.superapp.kakoak.video.ultils.dialog.VipPremiumDialog
import com.tallaren.superapp.model.tab_video.Channel
import com.tallaren.superapp.util.Utilities

class MoreTabVideoBottomSheet : BottomSheetDialogFragment() {
    private lateinit var binding: BottomSheetMoreTabVideoBinding
    private lateinit var mActivity: BaseSlidingFragmentActivity

    /**
     * Set in onViewCreated from the application component; until then it is null and every utils?.
     * call does nothing.
     */
    private var utils: Utils? = null

    /**
     * Optional. A channel counts as existing only when it is non-null and Utilities.isEmpty
     * reports its id as not empty; the my-channel, upload and following rows all use this check.
     */
    private var myChannel: Channel? = null

    /**
     * Same pattern as AutoPlayBottomSheet: call it on a throwaway instance and show the returned
     * sheet.
     */
    fun newInstance(mActivity: BaseSlidingFragmentActivity, myChannel: Channel?): MoreTabVideoBottomSheet {
        val bottomSheet = MoreTabVideoBottomSheet()
        bottomSheet.mActivity = mActivity
        bottomSheet.myChannel = myChannel
        return bottomSheet
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BottomSheetMoreTabVideoBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must run before initEvent so the create-channel fallbacks have a Utils to call.
        utils = ApplicationController.self().applicationComponent.providesUtils()
        // makes bottomSheet behaviour
        try {
            val d = dialog
            if (d != null) {
                d.setOnShowListener { dialog ->
                    val d = dialog as? Dialog
                    val bottomSheet =
                        d?.findViewById<View>(AppResources.id.design_bottom_sheet)
                    if (bottomSheet != null) {
                        val behavior = BottomSheetBehavior.from(bottomSheet)
                        behavior.peekHeight = binding.root.layoutParams.height
                        // Same sizing as the auto-play sheet: with a 1920 px height the maximum is
                        // 1920 / 5 * 4 = 1536 px.
                        behavior.maxHeight = ScreenManager.getHeight(activity) / 5 * 4
                        bottomSheet.setBackgroundResource(AppResources.drawable.bottom_sheet_background)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        initEvent()
    }

    private fun initEvent() {
        // With a channel named Foo, the label is the myChannel string followed by " (Foo)".
        if (myChannel != null) binding.tvChannelName.text = "${mActivity.getString(AppResources.string.myChannel)} (${myChannel?.name})"
        else binding.tvChannelName.text = mActivity.getString(AppResources.string.myChannel)

        binding.llMyChannel.setOnClickListener {
            val isAnonymous = ApplicationController.self().reengAccountBusiness.isAnonymousLogin
            // Anonymous users go to the intro deep link instead of any channel screen, then the
            // final dismiss closes the sheet.
            if (isAnonymous) {
                DeepLinkHelper.getInstance()
                    .openSchemaLink(mActivity, "kakoak://intro?ref=23")
            } else {
                if (myChannel != null && !Utilities.isEmpty(myChannel!!.id)) {
                    val intent = Intent(mActivity, ChannelDetailActivity::class.java)
                    intent.putExtra("CHANNEL_DETAIL", myChannel)
                    mActivity.startActivity(intent)
                    // Returns after dismissing so the trailing dismiss below is not reached a
                    // second time.
                    dismiss()
                    return@setOnClickListener
                } else {
                    // With no usable channel this starts the create-channel flow, and the sheet
                    // still closes below.
                    utils?.openCreateChannel(mActivity)
                }
            }

            dismiss()
        }

        binding.llUploadVideo.setOnClickListener {
            if (myChannel != null && !Utilities.isEmpty(myChannel!!.id)) {
                val intent = Intent(mActivity, UploadVideoV2Activity::class.java)
                mActivity.startActivity(intent)
                dismiss()
            } else {
                // Unlike the my-channel row, this fallback leaves the sheet open.
                utils?.openCreateChannel(mActivity)
            }
        }

        binding.llVipPremium.setOnClickListener {
            val fragment = VipPremiumDialog.newInstance(mActivity)
            // The next dialog is shown on the activity's fragment manager, not on this sheet,
            // which is dismissed right after.
            fragment.show(mActivity.supportFragmentManager, "VipPremiumDialog")
            dismiss()
        }

        binding.llTurnOnOffAuto.setOnClickListener {
            val fragment = AutoPlayBottomSheet().newInstance(mActivity)
            fragment.show(mActivity.supportFragmentManager, "AutoPlayBottomSheet")
            dismiss()
        }

        // Library opens with no channel or login check.
        binding.llLibrary.setOnClickListener {
            val intent = Intent(mActivity, LibraryActivity::class.java)
            mActivity.startActivity(intent)
            dismiss()
        }

        binding.llFollowingChannel.setOnClickListener {
            if (myChannel != null && !Utilities.isEmpty(myChannel!!.id)) {
                val intent = Intent(mActivity, FollowingChannelActivity::class.java)
                mActivity.startActivity(intent)
                dismiss()
            } else {
                // As with upload, without a channel the sheet stays open while create-channel
                // starts.
                utils?.openCreateChannel(mActivity)
            }
        }

        binding.llCancel.setOnClickListener {
            dismiss()
        }
    }
}
