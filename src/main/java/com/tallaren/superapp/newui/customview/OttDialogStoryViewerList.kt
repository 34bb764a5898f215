/*
 * Bottom sheet listing who viewed a story and letting the user open a chat with any viewer.
 * newInstance stores the StoryModel in arguments under "data", and onCreateView reads it back.
 * onCreateView then builds the adapter before starting the viewer request, so the response
 * callback always has an adapter to fill. A successful response is turned into user ids, resolved
 * to PhoneNumber objects through the contact business and given to the adapter, and the count and
 * empty state are updated. onViewCreated sets the sheet height and expands it after the first
 * layout pass.
 */
package com.tallaren.superapp.newui.customview

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.p_2
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.Gson
import com.tallaren.superapp.AppResources
import com.tallaren.superapp.app.ApplicationController
import com.tallaren.superapp.base.widget.CustomLinearLayoutManager
import com.tallaren.superapp.common.api.http.HttpCallBack
import com.tallaren.superapp.database.model.PhoneNumber
import com.tallaren.superapp.databinding.OttLayoutStoryViewerListBottomSheetBinding
import com.tallaren.superapp.helper.NavigateActivityHelper
import com.tallaren.superapp.newui.adapter.phone.OttMyStoryViewerListAdapter
import com.tallaren.superapp.newui.restful.response.OttStoryListViewerResponse
import com.tallaren.superapp.restful.api.PhoneApi
import storyview.model.StoryModel

class OttDialogStoryViewerList : BottomSheetDialogFragment() {
    private lateinit var binding: OttLayoutStoryViewerListBottomSheetBinding
    /**
     * Assigned in onCreateView from the arguments; reading it before then throws.
     */
    lateinit var storyModel: StoryModel
    private lateinit var storyViewerListAdapter: OttMyStoryViewerListAdapter
    /**
     * Called only from onCancel, such as a back press or outside tap, not when dismiss() is called
     * in code.
     */
    var onCloseDialogListener: CloseDialogListener? = null
    private val ottAppController by lazy { ApplicationController.self() }

    companion object {
        fun newInstance(model: StoryModel): OttDialogStoryViewerList {
            val dialogFragment = OttDialogStoryViewerList()

            val args = Bundle()
            // The key must match the one read back in onCreateView.
            args.putParcelable("data", model)

            dialogFragment.arguments = args
            return dialogFragment
        }
    }

    private fun fetchStoryViewerList() {
        PhoneApi.getInstance().getStoryViewerList(storyModel.c(), object : HttpCallBack() {
            override fun onSuccess(data: String?) {
                // A parse or view error is only printed, and the loading indicator then stays
                // visible.
                try {
                    val response = Gson().fromJson(
                        data,
                        OttStoryListViewerResponse::class.java
                    )
                    // Gson returns null for null or empty data; the sheet is then left as it was,
                    // spinner included.
                    response?.let { model ->
                        binding.prgLoadingData.visibility = View.GONE

                        val viewerList = ArrayList<String>()
                        model.viewerMsisdnList.forEach { viewerList.add(it.userId) }

                        // The count is the server list size; for example, three entries show "3"
                        // whatever the phone-number lookup returns.
                        binding.tvStoryViewerCount.text = model.viewerMsisdnList.size.toString()

                        val viewerPhoneNumbers = ottAppController.contactBusiness.getListPhoneNumberFormListNumber(viewerList)

                        storyViewerListAdapter.setViewerPhoneNumbers(viewerPhoneNumbers)
                        // On an empty list the adapter still receives it, but the list is hidden
                        // and the no-view text is shown instead.
                        if (model.viewerMsisdnList.size == 0) {
                            binding.rcvStoryViewerList.visibility = View.GONE
                            binding.tvNoView.visibility = View.VISIBLE
                        } else {
                            binding.rcvStoryViewerList.visibility = View.VISIBLE
                            binding.tvNoView.visibility = View.GONE
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onFailure(message: String?) {
                // On failure only the spinner is hidden; the count and list keep their layout
                // defaults.
                super.onFailure(message)
                binding.prgLoadingData.visibility = View.GONE
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle must run here, before the dialog is created, for the style to apply.
        setStyle(STYLE_NORMAL, AppResources.style.BitelBottomSheetStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = OttLayoutStoryViewerListBottomSheetBinding.inflate(inflater, container, false)
        storyModel = arguments?.getParcelable<StoryModel>("data")!!
        if (storyModel == null) {
            dismiss()
        }
        // The adapter must exist before the request starts, because the success callback writes
        // into it.
        setupStoryViewerList()
        fetchStoryViewerList()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Global layout fires on every layout pass, so the listener removes itself the first time.
        // It then finds the sheet's frame and forces the expanded state so the sheet does not open
        // at its peek height.
        view.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                val dialog = dialog
                val bottomSheet =
                    dialog?.findViewById<View>(AppResources.id.design_bottom_sheet) as FrameLayout
                val behavior = BottomSheetBehavior.from(bottomSheet)
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        })

        // The height is applied at once, while expansion waits for layout.
        setHeightForDialog()
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        onCloseDialogListener?.onDialogClose()
    }

    private fun setHeightForDialog() {
        // Reassigning layoutParams makes the view request a new layout with the changed height.
        binding.mainLout.layoutParams = binding.mainLout.layoutParams.apply {
            height = p_2.a()
        }
    }

    private fun setTotalViewAmount() {
        binding.tvStoryViewerCount.text =
            storyModel.u().toString()
    }

    private fun setupStoryViewerList() {
        binding.rcvStoryViewerList.layoutManager =
            CustomLinearLayoutManager(
                activity, LinearLayoutManager.VERTICAL, false
            )

        // Runs from onCreateView while the fragment is attached, so activity is present here.
        storyViewerListAdapter = OttMyStoryViewerListAdapter(activity!!)
        storyViewerListAdapter.onClickListener = object : OttMyStoryViewerListAdapter.Interface {
            override fun onClick(number: PhoneNumber) {
                // Reuses the chat thread for the viewer's jid or creates one, then opens it; the
                // cast needs the host to be an AppCompatActivity.
                val thread =
                    ottAppController.messageBusiness.findExistingOrCreateNewThread(
                        number.jidNumber
                    )
                NavigateActivityHelper.navigateToChatDetail(
                    this@OttDialogStoryViewerList.activity as AppCompatActivity,
                    thread
                )
            }
        }

        binding.rcvStoryViewerList.adapter = storyViewerListAdapter
    }

    interface CloseDialogListener {
        fun onDialogClose()
    }
}
