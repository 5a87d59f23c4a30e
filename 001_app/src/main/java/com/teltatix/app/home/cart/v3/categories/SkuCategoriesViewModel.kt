/*
 * Fetches a supplier's SKU categories through the repository's API service and marks as checked
 * each category whose id appears in selectedSkuList, so earlier picks stay selected after a
 * reload. The list leaves the routine only through the k call on the LiveData that
 * getSkuCategories returns.
 */
package com.teltatix.app.home.cart.v3.categories

import androidx.lifecycle.MutableLiveData
import com.teltatix.app.base.BaseViewModel
import com.teltatix.app.network.model.response.cart.categories.SkuCategoriesResponse
import kotlinx.coroutines.CoroutineDispatcher
import repository.ApiRepository

class SkuCategoriesViewModel (private val repository: ApiRepository, ioDispatcher: CoroutineDispatcher) : BaseViewModel(ioDispatcher) {

    fun getSkuCategories(supplierId: String, selectedSkuList: ArrayList<SkuCategoriesResponse.DataItem>): MutableLiveData<List<SkuCategoriesResponse.DataItem>> {
        val responseLive = MutableLiveData<List<SkuCategoriesResponse.DataItem>>()
        executeRoutine {
            val repoResponse=repository.apiService.getSkuCategories(supplierId, 500).await()
            val response=repoResponse.data
            // If data is null, no categories are marked and null is passed to k.
            if(response!=null){
                for(categoryItem in response) {
                    //This for loop checks if the SKU Category Item was previously selected, and if it was, marks it as still selected
                    for(selectedCategoryItem in selectedSkuList){
                        // Matching uses only the id and can only set checked to true, never clear
                        // it; for example, selected ids 3 and 7 check categories 3 and 7.
                        if(categoryItem?.id==selectedCategoryItem?.id){
                            categoryItem?.setChecked(true)
                        }
                    }
                }
            }
            responseLive.k(response)
        }
        return responseLive
    }
}
