/*
 * Packs a KycModel into a Bundle under the key "kycArgs" for navigation.
 */
package app.kyc.navigation

import android.os.Bundle
import android.os.Parcelable
import com.teltatix.app.stilib.data.model.response.KycModel
import java.io.Serializable

data class ActionKycSubmissionFragmentArgs(
  val kycArgs: KycModel
) {
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is checked before Serializable, so a type implementing both is stored as
    // Parcelable; a type implementing neither makes toBundle throw UnsupportedOperationException.
    if (Parcelable::class.java.isAssignableFrom(KycModel::class.java)) {
      result.putParcelable("kycArgs", this.kycArgs as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(KycModel::class.java)) {
      result.putSerializable("kycArgs", this.kycArgs as Serializable)
    } else {
      throw UnsupportedOperationException(KycModel::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  override fun toString(): String {
    return "ActionKycSubmissionFragment(kycArgs=$kycArgs)"
  }
}
