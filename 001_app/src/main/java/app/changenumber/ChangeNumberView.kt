/*
 * Adds a loading toggle and a success hook that receives the sent request.
 */
package app.changenumber

import app.di20.BaseView
import com.teltatix.app.network.model.request.ChangeNumberRequest

interface ChangeNumberView : BaseView {
    fun setLoading(isLoading: Boolean)
    fun onNumberChanged(request: ChangeNumberRequest)
}
