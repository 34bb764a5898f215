/*
 * Requests the voting home data on creation and again on each getHomeVote call. The JSON is parsed
 * with the app's Gson into VottingHomeResponse, and its data, or null on failure or missing data,
 * is passed to responseHome.l. compositeDisposable goes with every request and is cleared in
 * onCleared.
 */
package com.tallaren.superapp.v5.voting.home

import androidx.lifecycle.B_2
import androidx.lifecycle.ViewModel

import com.tallaren.superapp.app.ApplicationController
import com.tallaren.superapp.common.api.http.HttpCallBack
import com.tallaren.superapp.restful.api.HomeApi
import com.tallaren.superapp.v5.voting.model.VottingHomeModel
import com.tallaren.superapp.v5.voting.response.VottingHomeResponse

import io.reactivex.disposables.CompositeDisposable

class VottingHomeViewModel : ViewModel() {
    val compositeDisposable = CompositeDisposable()
    /**
     * Null here means failure or no data, and the fragment shows its empty state for it.
     */
    val responseHome: B_2<VottingHomeModel?> = B_2()

    init {
        getHomeVote()
    }

    fun getHomeVote() {
        HomeApi.getInstance().getHomeVote(compositeDisposable, object : HttpCallBack() {
            override fun onFailure(message: String?) {
                super.onFailure(message)
                responseHome.l(null)
            }

            override fun onSuccess(result: String) {
                // Parses synchronously inside the callback, so malformed JSON makes fromJson throw
                // instead of reaching the null branch.
                val response = ApplicationController.self().gson.fromJson(
                    result,
                    VottingHomeResponse::class.java
                )
                if (response.data != null) {
                    responseHome.l(response.data)
                } else {
                    responseHome.l(null)
                }
            }
        })
    }

    override fun onCleared() {
        compositeDisposable.clear()
        super.onCleared()
    }
}
