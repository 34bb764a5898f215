/*
 * Loads one page of voting categories for a given type through HomeApi and publishes the result to
 * observers through responseCategory. The chosen type and page number are kept in currentType and
 * currentPage, so loadMoreVotting can advance the page and request again for the same type. Every
 * request is registered with compositeDisposable, which is disposed in onCleared.
 */
package com.tallaren.superapp.v5.voting.category

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.google.gson.Gson
import com.tallaren.superapp.common.api.http.HttpCallBack
import com.tallaren.superapp.restful.api.HomeApi
import com.tallaren.superapp.v5.voting.response.VottingCategoryResponse

import io.reactivex.disposables.CompositeDisposable

class VottingCategoryViewModel : ViewModel() {

    val compositeDisposable = CompositeDisposable()

    var responseCategory = MutableLiveData<Any>()

    var currentType = 0

    var currentPage = 0

    /**
     * The type is stored for later page loads, but currentPage is not reset, so switching type
     * keeps the current page number.
     */
    fun getListEventById(currentType: Int) {
        this.currentType = currentType
        HomeApi.getInstance().getCategoryVote(
            compositeDisposable,
            currentType.toString(),
            currentPage.toString(),
            object : HttpCallBack() {
                override fun onFailure(message: String?) {
                    super.onFailure(message)
                    // Failure posts an empty list, so observers get an update that reads as zero
                    // results.
                    responseCategory.value = ArrayList<Any>()
                }

                override fun onSuccess(result: String) {
                    val responseCategory =
                        Gson().fromJson(result, VottingCategoryResponse::class.java)
                    // Each response replaces the previous value and is not appended to it.
                    this@VottingCategoryViewModel.responseCategory.value =
                        responseCategory.data
                }
            })
    }

    fun loadMoreVotting() {
        // The page is incremented before the request, so from page 0 the next call asks for page
        // 1.
        currentPage++
        getListEventById(currentType)
    }

    override fun onCleared() {
        super.onCleared()
        compositeDisposable.dispose()
    }

}
