/*
 * Feature-flag callback: when the flag is enabled and the fragment is still added, so
 * requireActivity cannot throw, it passes callback a Mixpanel instance built from that activity.
 */
package app.di20

import com.teltatix.app.BuildConfig
import com.teltatix.app.base.BaseFragment
import com.mixpanel.android.mpmetrics.MixpanelAPI

class FragmentMixpanelCallback<V: BasePresenter<*>>(
    val fragment: BaseFragment<V>,
    val callback: (MixpanelAPI) -> Unit
) : (Boolean) -> Unit {

    override fun invoke(isEnabled: Boolean) {
        if (isEnabled && fragment.isAdded) callback(
            MixpanelAPI.getInstance(fragment.requireActivity(), BuildConfig.MIXPANEL_TOKEN, true)
        )
    }
}
