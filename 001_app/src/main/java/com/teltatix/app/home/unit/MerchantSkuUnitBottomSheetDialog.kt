/*
 * Hilt injects viewModelFactory into this dialog, and onCreate uses it to get a SkuUnitPresenter
 * scoped to the dialog, which getViewModel returns.
 */
package com.teltatix.app.home.unit

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.home.unit.SkuUnitPresenter
import com.teltatix.app.base.BaseViewModel

@AndroidEntryPoint
class MerchantSkuUnitBottomSheetDialog : Hilt_MerchantSkuUnitBottomSheetDialog() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var viewModel: SkuUnitPresenter

    override fun getViewModel(): BaseViewModel {
        return viewModel
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // viewModel is lateinit, so calling getViewModel before this line throws. Hilt injects the
        // factory during onAttach, before this runs.
        viewModel = ViewModelProvider(this, viewModelFactory).get(SkuUnitPresenter::class.java)
    }

}
