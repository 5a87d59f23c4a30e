/*
 * Navigation arguments for the KYC card data screen, carrying one required KycModel. fromBundle
 * rebuilds them from a Bundle that holds the model under "kycArgs". Equality, hash code and string
 * form depend on that model alone.
 */
package app.kyc.navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.teltatix.app.stilib.data.model.response.KycModel
import java.io.Serializable

data class KycCardDataFragmentArgs(
  val kycArgs: KycModel
) : NavArgs {
  override fun hashCode(): Int {
    return kycArgs.hashCode()
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || javaClass != other.javaClass) return false

    other as KycCardDataFragmentArgs

    if (kycArgs != other.kycArgs) return false

    return true
  }

  override fun toString(): String {
    return "KycCardDataFragmentArgs(" +
        "kycArgs=$kycArgs" +
        ")"
  }

  companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): KycCardDataFragmentArgs {
      // The class loader is set before reading so that a Parcelable KycModel can be resolved when
      // the bundle is unparcelled.
      bundle.setClassLoader(KycCardDataFragmentArgs::class.java.classLoader)
      val __kycArgs : KycModel?
      if (bundle.containsKey("kycArgs")) {
        if (Parcelable::class.java.isAssignableFrom(KycModel::class.java) ||
            Serializable::class.java.isAssignableFrom(KycModel::class.java)) {
          __kycArgs = bundle.get("kycArgs") as KycModel?
        } else {
          throw UnsupportedOperationException(KycModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__kycArgs == null) {
          throw IllegalArgumentException("Argument \"kycArgs\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"kycArgs\" is missing and does not have an android:defaultValue")
      }
      return KycCardDataFragmentArgs(__kycArgs)
    }
  }
}
