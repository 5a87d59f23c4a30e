/*
 * Carries the one required bundles argument of the business-data screen. It converts the argument
 * to and from a Bundle or SavedStateHandle under the key bundles. Each direction stores it as
 * Parcelable when Bundles implements that, otherwise as Serializable, and throws
 * UnsupportedOperationException if it implements neither. Reading also throws
 * IllegalArgumentException when the key is missing or holds null, so a returned instance always
 * has a non-null value.
 */
package com.teltatix.app.home.dashboard.bridabex.origination.kyc.kyc_tier

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

import com.teltatix.app.network.model.kyctier.KycBundlesResponse.Bundles

import java.io.Serializable

data class KycTierBusinessDataFragmentArgs(
    val bundles: Bundles
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked first, so a type implementing both is stored as Parcelable.
        if (Parcelable::class.java.isAssignableFrom(Bundles::class.java)) {
            result.putParcelable("bundles", this.bundles as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Bundles::class.java)) {
            result.putSerializable("bundles", this.bundles as Serializable)
        } else {
            throw UnsupportedOperationException(Bundles::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(Bundles::class.java)) {
            result.set("bundles", this.bundles as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Bundles::class.java)) {
            result.set("bundles", this.bundles as Serializable)
        } else {
            throw UnsupportedOperationException(Bundles::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): KycTierBusinessDataFragmentArgs {
            // Set so the stored Bundles object is unpacked with this class's loader.
            bundle.setClassLoader(KycTierBusinessDataFragmentArgs::class.java.classLoader)
            val __bundles : Bundles?
            if (bundle.containsKey("bundles")) {
                if (Parcelable::class.java.isAssignableFrom(Bundles::class.java) ||
                        Serializable::class.java.isAssignableFrom(Bundles::class.java)) {
                    // The cast throws ClassCastException when the key holds a value of another
                    // type.
                    __bundles = bundle.get("bundles") as Bundles?
                } else {
                    throw UnsupportedOperationException(Bundles::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A present key holding null is rejected like a missing one, but with its own
                // message.
                if (__bundles == null) {
                    throw IllegalArgumentException("Argument \"bundles\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"bundles\" is missing and does not have an android:defaultValue")
            }
            return KycTierBusinessDataFragmentArgs(__bundles)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                KycTierBusinessDataFragmentArgs {
            val __bundles : Bundles?
            if (savedStateHandle.contains("bundles")) {
                if (Parcelable::class.java.isAssignableFrom(Bundles::class.java) ||
                        Serializable::class.java.isAssignableFrom(Bundles::class.java)) {
                    __bundles = savedStateHandle.get<Bundles>("bundles")
                } else {
                    throw UnsupportedOperationException(Bundles::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__bundles == null) {
                    throw IllegalArgumentException("Argument \"bundles\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"bundles\" is missing and does not have an android:defaultValue")
            }
            return KycTierBusinessDataFragmentArgs(__bundles)
        }
    }
}
