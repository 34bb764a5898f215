/*
 * Lets the user choose one report reason for a livestream, type a description and submit the
 * report. newInstance stores the host activity, the reason list, a listener and the livestream and
 * streamer ids. init builds the adapter and keeps a single selection through currentPosition and
 * each Report's isChosen flag. The confirm button checks that a reason is chosen and the text is
 * non-empty, and then reportLivestream posts the report and answers with a toast based on the
 * response code.
 */
package com.tallaren.superapp.module.livestream.dialog

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import com.google.gson.Gson
import com.tallaren.superapp.AppResources
import com.tallaren.superapp.common.api.http.HttpCallBack
import com.tallaren.superapp.databinding.DialogReportBinding
import com.tallaren.superapp.kakoak.base.RBaseDialogFragment
import com.tallaren.superapp.module.livestream.activity.LivestreamDetailActivity
import com.tallaren.superapp.module.livestream.adapter.LivestreamReportAdapter
import com.tallaren.superapp.module.livestream.model.Report
import com.tallaren.superapp.module.livestream.socket.Listener
import com.tallaren.superapp.newui.restful.response.BaseResponse
import com.tallaren.superapp.restful.api.HomeApi
import com.tallaren.superapp.v5.utils.ToastUtils

class ReportV2Dialog : RBaseDialogFragment<DialogReportBinding>() {

    private var activity: LivestreamDetailActivity? = null
    private var reportList: List<Report?>? = null
    private var listener: Listener.ReportListener? = null
    private var reportAdapter: LivestreamReportAdapter? = null
    /**
     * Index of the chosen reason in reportList, or -1 while none is chosen. The confirm button
     * relies on -1 to block submission.
     */
    private var currentPosition = -1
    private var livestreamId: String? = null
    private var streamerId: String? = null

    companion object {
        @JvmStatic
        fun newInstance(
            activity: LivestreamDetailActivity,
            reports: List<Report>,
            listener: Listener.ReportListener?,
            livestreamId: String?,
            streamerId: String?
        ): ReportV2Dialog {
            return ReportV2Dialog().apply {
                this.activity = activity
                this.reportList = reports
                this.listener = listener
                this.livestreamId = livestreamId
                this.streamerId = streamerId
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, AppResources.style.DialogFullscreenTransparent)
    }

    override fun setViewBinding(inflater: LayoutInflater, container: ViewGroup?): DialogReportBinding {
        return DialogReportBinding.inflate(layoutInflater)
    }

    override fun init() {
        reportAdapter = LivestreamReportAdapter(activity)
        reportAdapter?.setData(reportList)
        // Selection is exclusive: the previous item is unchecked and redrawn before the tapped one
        // is found and checked. For example, choosing index 2 after index 0 clears item 0, sets
        // currentPosition to 2 and redraws item 2. indexOf returns the first equal element, so
        // among equal reports the first one is the one marked.
        reportAdapter?.setListener { report: Report ->
            if (currentPosition != -1) {
                reportList!![currentPosition]!!.isChosen = false
                reportAdapter!!.notifyItemChanged(currentPosition)
            }

            currentPosition = reportList!!.indexOf(report)
            reportList!![currentPosition]!!.isChosen = true
            reportAdapter!!.notifyItemChanged(currentPosition)
        }
        binding.reports.layoutManager = LinearLayoutManager(activity)
        binding.reports.adapter = reportAdapter
    }

    override fun initEvent() {
        binding.ivClose.setOnClickListener {
            dismiss()
        }

        binding.btnConfirm.setOnClickListener {
            // The reason is checked before the text, so with neither filled in only the reason
            // prompt appears.
            if (currentPosition == -1) {
                ToastUtils.showToast(activity, activity?.resources?.getString(AppResources.string.livestream_report_type))
            } else if (TextUtils.isEmpty(binding.reportContent.text.toString())) {
                ToastUtils.showToast(activity, activity?.resources?.getString(AppResources.string.livestream_report_content))
            } else {
                val content = binding.reportContent.text.toString()
                // The server receives the chosen reason's id, not its index in the list.
                reportLivestream(content, livestreamId, reportList!![currentPosition]!!.id, streamerId)
            }
        }
    }

    /**
     * Shows the existing dialog window again only if it is not already visible. The dialog must
     * already exist, because it is accessed with !!.
     */
    fun show() {
        if (dialog!!.isShowing) {
            return
        }
        dialog!!.show()
    }

    private fun reportLivestream(content: String, livestreamId: String?, reportId: Int, streamerId: String?) {
        HomeApi.getInstance()
            .reportLivestream(livestreamId, content, reportId, streamerId, object : HttpCallBack() {
                override fun onSuccess(result: String?) {
                    val response = Gson().fromJson(result, BaseResponse::class.java)
                    // Codes are compared as integers here. 200 clears the text, closes the dialog
                    // and shows the success toast, 201 shows the server's own message, and any
                    // other code shows the generic error.
                    if (response.code == 200) {
                        binding.reportContent.setText("")
                        dialog!!.dismiss()
                        ToastUtils.showToast(activity, activity!!.resources.getString(AppResources.string.livestream_report))
                    } else if (response.code == 201) {
                        ToastUtils.showToast(activity, response.message)
                    } else {
                        ToastUtils.showToast(activity, activity!!.resources.getString(AppResources.string.report_livestream_error_message))
                    }
                }

                // On a transport failure the dialog stays open with its input intact, and the
                // generic error toast is shown.
                override fun onFailure(error: String?) {
                    super.onFailure(error)
                    ToastUtils.showToast(activity, activity!!.resources.getString(AppResources.string.report_livestream_error_message))
                }
            })
    }
}
