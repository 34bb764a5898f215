/*
 * Loads one voting event's detail and submits votes through HomeApi. Each JSON reply is parsed
 * with the app's Gson and published through LiveData for the screen to observe. Both requests
 * register with compositeDisposable, which onCleared clears when the ViewModel is destroyed.
 */
package com.tallaren.superapp.v5.voting.detail

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.tallaren.superapp.app.ApplicationController
import com.tallaren.superapp.common.api.http.HttpCallBack
import com.tallaren.superapp.newui.restful.response.BaseResponse
import com.tallaren.superapp.restful.api.HomeApi
import com.tallaren.superapp.v5.voting.response.VottingDetailResponse

import io.reactivex.disposables.CompositeDisposable

class VottingDetaitViewModel : ViewModel() {
    val compositeDisposable: CompositeDisposable = CompositeDisposable()
    val responseDetail = MutableLiveData<VottingDetailResponse.MemberVottingContentDetail?>()
    val responseVote = MutableLiveData<BaseResponse?>()
    fun getVottingDetail(eventId: String) {
        HomeApi.getInstance().getDetailVote(compositeDisposable, eventId, object : HttpCallBack() {
            override fun onFailure(s: String?) {
                super.onFailure(s)
                // A failed request and a reply without data both post null, so observers of
                // responseDetail see the two cases the same way.
                responseDetail.value = null
            }

            override fun onSuccess(data: String?) {
                val response = ApplicationController.self().gson.fromJson(data, VottingDetailResponse::class.java)
                if (response.data != null) {
                    responseDetail.value = response.data
                } else responseDetail.value = null


            }
        })
    }

    override fun onCleared() {
        // Clearing before super.onCleared disposes the requests still registered, so they end
        // together with the ViewModel.
        compositeDisposable.clear()
        super.onCleared()
    }

    fun sendVote(eventId: String, contentId: String) {
        HomeApi.getInstance().sendVote(compositeDisposable, eventId, contentId, object : HttpCallBack() {
            override fun onFailure(s: String?) {
                super.onFailure(s)
                // A failure still posts a value, a locally built BaseResponse with 500, so every
                // finished vote request gives observers of responseVote a result.
                responseVote.value = BaseResponse(500,"")
            }

            override fun onSuccess(data: String?) {
                val response =
                    ApplicationController.self().gson.fromJson(data, BaseResponse::class.java)
                responseVote.value = response
            }
        })
    }
}
