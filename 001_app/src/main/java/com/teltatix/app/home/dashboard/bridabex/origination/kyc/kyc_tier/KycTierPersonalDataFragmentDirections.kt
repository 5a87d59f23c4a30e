/*
 * Builds the navigation requests that leave the personal data screen: one action with no arguments
 * and one that carries a Bundles value. The carrying action writes its value under the "bundles"
 * key, with Parcelable tried before Serializable, which matches what
 * KycTierPersonalDataFragmentArgs.fromBundle reads.
 */
package com.teltatix.app.home.dashboard.bridabex.origination.kyc.kyc_tier

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.teltatix.app.R
import com.teltatix.app.network.model.kyctier.KycBundlesResponse
import java.io.Serializable

/**
 * The private constructor means the class is used only through its companion factories.
 */
class KycTierPersonalDataFragmentDirections private constructor() {
  data class ActionKycTierPersonalDataFragment(
    public val bundles: KycBundlesResponse.Bundles
  ) : NavDirections {
    public override val actionId: Int = R.id.actionKycTierPersonalDataFragment

    /**
     * This getter runs on every access, so each read builds a new Bundle and repeats the type
     * check. It throws UnsupportedOperationException if Bundles is neither Parcelable nor
     * Serializable.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(KycBundlesResponse.Bundles::class.java)) {
          result.putParcelable("bundles", this.bundles as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(KycBundlesResponse.Bundles::class.java)) {
          result.putSerializable("bundles", this.bundles as Serializable)
        } else {
          throw UnsupportedOperationException(KycBundlesResponse.Bundles::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  public companion object {
    /**
     * ActionOnlyNavDirections supplies an empty argument Bundle, so this action's destination
     * receives no arguments.
     */
    public fun actionKycSubmissionUpdateFragment(): NavDirections = ActionOnlyNavDirections(R.id.actionKycSubmissionUpdateFragment)

    public
        fun actionKycTierPersonalDataFragment(bundles: KycBundlesResponse.Bundles): NavDirections =
        ActionKycTierPersonalDataFragment(bundles)
  }
}
