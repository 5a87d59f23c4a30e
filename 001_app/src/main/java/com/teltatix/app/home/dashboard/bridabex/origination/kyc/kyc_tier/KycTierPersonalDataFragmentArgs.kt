/*
 * Carries the one required argument of the personal data screen, a KycBundlesResponse.Bundles
 * value, and converts it to and from a Bundle or a SavedStateHandle under the key "bundles".
 * toBundle and toSavedStateHandle write the value. fromBundle and fromSavedStateHandle read it
 * back and throw IllegalArgumentException when the key is missing or holds null. Writers and
 * readers must use the same key string, so renaming it in only one place breaks the round trip.
 */
package com.teltatix.app.home.dashboard.bridabex.origination.kyc.kyc_tier

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.teltatix.app.network.model.kyctier.KycBundlesResponse
import java.io.Serializable

data class KycTierPersonalDataFragmentArgs(
    val bundles: KycBundlesResponse.Bundles
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // The check tests the declared class, not the instance, so every call takes the same
        // branch. If Bundles implements both interfaces, the Parcelable branch wins.
        if (Parcelable::class.java.isAssignableFrom(KycBundlesResponse.Bundles::class.java)) {
            result.putParcelable("bundles", this.bundles as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(KycBundlesResponse.Bundles::class.java)) {
            result.putSerializable("bundles", this.bundles as Serializable)
        } else {
            // Reached only when Bundles implements neither interface, so the failure happens when
            // the Bundle is built instead of an entry being left out.
            throw UnsupportedOperationException(KycBundlesResponse.Bundles::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(KycBundlesResponse.Bundles::class.java)) {
            // SavedStateHandle.set takes the value as it is; the casts only repeat the branch
            // choice made by toBundle.
            result.set("bundles", this.bundles as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(KycBundlesResponse.Bundles::class.java)) {
            result.set("bundles", this.bundles as Serializable)
        } else {
            throw UnsupportedOperationException(KycBundlesResponse.Bundles::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): KycTierPersonalDataFragmentArgs {
            // The app's class loader is set before reading so that a Parcelable Bundles can be
            // rebuilt from a restored Bundle; without it, unparcelling may fail to find the class.
            bundle.classLoader = KycTierPersonalDataFragmentArgs::class.java.classLoader
            val __bundles : KycBundlesResponse.Bundles?
            if (bundle.containsKey("bundles")) {
                if (Parcelable::class.java.isAssignableFrom(KycBundlesResponse.Bundles::class.java) ||
                        Serializable::class.java.isAssignableFrom(KycBundlesResponse.Bundles::class.java)) {
                    // bundle.get returns whatever was stored, so this one read serves both the
                    // Parcelable and the Serializable write paths. A stored value of any other
                    // type makes the cast throw ClassCastException.
                    __bundles = bundle.get("bundles") as KycBundlesResponse.Bundles?
                } else {
                    throw UnsupportedOperationException(KycBundlesResponse.Bundles::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but maps to null is rejected separately from a missing
                // key, so each case gets its own message.
                if (__bundles == null) {
                    throw IllegalArgumentException("Argument \"bundles\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"bundles\" is missing and does not have an android:defaultValue")
            }
            return KycTierPersonalDataFragmentArgs(__bundles)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                KycTierPersonalDataFragmentArgs {
            val __bundles : KycBundlesResponse.Bundles?
            if (savedStateHandle.contains("bundles")) {
                if (Parcelable::class.java.isAssignableFrom(KycBundlesResponse.Bundles::class.java) ||
                        Serializable::class.java.isAssignableFrom(KycBundlesResponse.Bundles::class.java)) {
                    // Unlike fromBundle, no class loader is set here; the value is read with the
                    // typed get and still goes through the same null check.
                    __bundles = savedStateHandle.get<KycBundlesResponse.Bundles?>("bundles")
                } else {
                    throw UnsupportedOperationException(KycBundlesResponse.Bundles::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__bundles == null) {
                    throw IllegalArgumentException("Argument \"bundles\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"bundles\" is missing and does not have an android:defaultValue")
            }
            return KycTierPersonalDataFragmentArgs(__bundles)
        }
    }
}
