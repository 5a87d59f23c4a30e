/*
 * Picks one photo-guide fragment from the "kycMerchantLink" intent extra, shows it in
 * frameGuideFotoMerchant, and then relays the results of activities launched from here back to its
 * own caller. onCreate sets the layout and title, matches the link against fixed path strings, and
 * replaces the frame's content with a new fragment, storing it in currentFragment.
 * onActivityResult finishes this activity with RESULT_OK once a launched activity returns OK. For
 * request code 151 it forwards the whole result; for any other code it passes on only the image
 * path.
 */
package com.teltatix.app.kyc_v2.guide

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.transaction
import guide.GuideFotoMerchantBaseActivity
import com.teltatix.app.R
import com.teltatix.app.kyc_v2.guide.bridabex.online_order.FotoOnlineOrderGuideFragment
import com.teltatix.app.kyc_v2.guide.twoStep.TwoStepFotoKtpGuideFragment
import com.teltatix.app.kyc_v2.guide.twoStep.TwoStepFotoSelfieKtpGuideFragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class GuideFotoMerchantActivity: GuideFotoMerchantBaseActivity() {

    /**
     * A result that is not OK, or that lacks the needed data, leaves this activity open on the
     * guide.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // For request code 151, the child's result intent is returned unchanged, with all its
        // extras.
        if (requestCode == 151) {
            if (data != null && resultCode == Activity.RESULT_OK) {
                setResult(Activity.RESULT_OK,data)
                finish()
            }
        } else {
            // For every other request code, only the "imagePath" extra is kept. A result carrying
            // imagePath "a.jpg" plus other extras comes back as a new intent holding just
            // imagePath "a.jpg". Without imagePath, nothing is returned and the activity does not
            // finish.
            if (resultCode == Activity.RESULT_OK) {
                val intent = Intent()
                val imagePath= data?.getStringExtra("imagePath")
                if (imagePath != null) {
                    intent.putExtra("imagePath", imagePath)
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                }
            }

        }
    }

    /**
     * Holds the fragment placed in onCreate, or null if the link was missing or unmatched. The
     * shown code only writes it there, and each branch casts it back to the type it just assigned,
     * so those casts cannot fail.
     */
    var currentFragment: Fragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_guide_foto_merchant)
        enableHomeButton()
        // Default title; the two-step KTP and selfie branches overwrite it.
        setActionBarTitle("Panduan Foto")

        // A null extra, or a value matching no branch, leaves the frame empty and currentFragment
        // null.
        val guideLink = intent.getStringExtra("kycMerchantLink")
        guideLink?.let {
            when (it) {
                "/npwpPhoto" -> {
                    currentFragment = FotoNpwpGuideFragment()
                    // replace removes whatever fragment is already in the frame, so running
                    // onCreate again after recreation swaps guides rather than stacking them. This
                    // plain form commits with commit(), which throws if called after the activity
                    // state is saved.
                    supportFragmentManager.transaction {
                        replace(R.id.frameGuideFotoMerchant, currentFragment as FotoNpwpGuideFragment)
                    }
                }
                "/twoStepKtpPhoto" -> {
                    setActionBarTitle("Panduan Foto KTP")
                    currentFragment = TwoStepFotoKtpGuideFragment()
                    supportFragmentManager.transaction {
                        replace(R.id.frameGuideFotoMerchant, currentFragment as TwoStepFotoKtpGuideFragment)
                    }
                }

                "/kkPhoto" -> {
                    currentFragment = FotoKkGuideFragment()
                    // allowStateLoss = true commits with commitAllowingStateLoss. This does not
                    // throw after state is saved, but the change may be lost if the activity is
                    // then restored.
                    supportFragmentManager.transaction(allowStateLoss = true) {
                        replace(R.id.frameGuideFotoMerchant, currentFragment as FotoKkGuideFragment)
                    }
                }

                "/skuPhoto" -> {
                    currentFragment = FotoBusinessCertificatGuideFragment()
                    supportFragmentManager.transaction(allowStateLoss = true) {
                        replace(R.id.frameGuideFotoMerchant, currentFragment as FotoBusinessCertificatGuideFragment)
                    }
                }

                "/businessPlaceAreaNearbyPhoto" -> {
                    currentFragment = FotoYourFrontShopGuideFragment()
                    supportFragmentManager.transaction(allowStateLoss = true) {
                        replace(R.id.frameGuideFotoMerchant, currentFragment as FotoYourFrontShopGuideFragment)
                    }
                }

                "/businessPlaceInsidePhoto" -> {
                    currentFragment = FotoYourShopInsideGuideFragment()
                    supportFragmentManager.transaction(allowStateLoss = true) {
                        replace(R.id.frameGuideFotoMerchant, currentFragment as FotoYourShopInsideGuideFragment)
                    }
                }

                "/businessPlaceWithOwnerPhoto" -> {
                    currentFragment = FotoYourSelfInFrontShopGuideFragment()
                    supportFragmentManager.transaction(allowStateLoss = true) {
                        replace(R.id.frameGuideFotoMerchant, currentFragment as FotoYourSelfInFrontShopGuideFragment)
                    }
                }

                "/domicileProofPhoto" -> {
                    currentFragment = FotoPBBGuideFragment()
                    supportFragmentManager.transaction(allowStateLoss = true) {
                        replace(R.id.frameGuideFotoMerchant, currentFragment as FotoPBBGuideFragment)
                    }
                }

                "/financialProofPhoto" -> {
                    currentFragment = FotoBillPaymentGuideFragment()
                    supportFragmentManager.transaction(allowStateLoss = true) {
                        replace(R.id.frameGuideFotoMerchant, currentFragment as FotoBillPaymentGuideFragment)
                    }
                }

                "/goodsStockPhoto" -> {
                    currentFragment = FotoGoodsStockGuideFragment()
                    supportFragmentManager.transaction {
                        replace(R.id.frameGuideFotoMerchant, currentFragment as FotoGoodsStockGuideFragment)
                    }
                }

                "/TwoStepFotoSelfieKtpGuideFragment" -> {
                    // The key here is the fragment's class name rather than a photo path; it must
                    // match the caller's extra exactly.
                    setActionBarTitle("Panduan Foto Selfie")
                    currentFragment = TwoStepFotoSelfieKtpGuideFragment()
                    supportFragmentManager.transaction {
                        replace(R.id.frameGuideFotoMerchant, currentFragment as TwoStepFotoSelfieKtpGuideFragment)
                    }
                }
                "/selfieKtpPhoto" -> {
                    currentFragment = FotoSelfieKtpGuideFragment()
                    supportFragmentManager.transaction {
                        replace(R.id.frameGuideFotoMerchant, currentFragment as FotoSelfieKtpGuideFragment)
                    }
                }
                "/ktpPhoto" -> {
                        // Unlike the two-step KTP branch, this one keeps the default title.
                        currentFragment = FotoKtpGuideFragment()
                        supportFragmentManager.transaction {
                        replace(R.id.frameGuideFotoMerchant, currentFragment as FotoKtpGuideFragment)
                    }
                }

                "/savingBookPhoto" -> {
                    currentFragment = FotoYourSavingBankFragment()
                    supportFragmentManager.transaction(allowStateLoss = true) {
                        replace(R.id.frameGuideFotoMerchant, currentFragment as FotoYourSavingBankFragment)
                    }
                }

                "/onlineOrderPhoto" -> {
                    currentFragment = FotoOnlineOrderGuideFragment()
                    supportFragmentManager.transaction {
                        replace(R.id.frameGuideFotoMerchant, currentFragment as FotoOnlineOrderGuideFragment)
                    }
                }

                "/businessPlaceSelfiePhoto" -> {
                    currentFragment = FotoYourSelfWithSalesGuideFragment()
                    supportFragmentManager.transaction(allowStateLoss = true) {
                        replace(R.id.frameGuideFotoMerchant, currentFragment as FotoYourSelfWithSalesGuideFragment)
                    }
                }
                "/invoicePhoto" -> {
                    currentFragment = FotoInvoiceGuideFragment()
                    supportFragmentManager.transaction {
                        replace(R.id.frameGuideFotoMerchant, currentFragment as FotoInvoiceGuideFragment)
                    }
                }
                "/familyPhotoCardPhoto" -> {
                    // Last match. String comparison is case-sensitive, so "/FamilyPhotoCardPhoto"
                    // would fall through to the empty else.
                    currentFragment = FotoFamilyPhotoCardFragment()
                    supportFragmentManager.transaction {
                        replace(R.id.frameGuideFotoMerchant, currentFragment as FotoFamilyPhotoCardFragment)
                    }
                }

                else -> {}
            }
        }
    }
}
