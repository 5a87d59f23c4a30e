package com.teltatix.app.kyc_v2.guide

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatButton
import app.activity.clicks.VerifyOtpClickListener
import com.teltatix.app.R
import com.teltatix.app.stilib.base.BasicFragment

/**
 * A photo guide that GuideFotoMerchantActivity pages to by link: it shows how to take one KYC
 * photo, and its button opens the photo screen and closes the guide, as the inside-of-shop guide
 * does.
 */
open class FotoGuideFragment(@StringRes private val guideText: Int) : BasicFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_foto_guide, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextView>(R.id.guideTextView).setText(guideText)
        view.findViewById<AppCompatButton>(R.id.buttonAction).setOnClickListener(VerifyOtpClickListener(2, this))
    }
}

class FotoNpwpGuideFragment : FotoGuideFragment(R.string.guide_photo_npwp)
class FotoKkGuideFragment : FotoGuideFragment(R.string.guide_photo_kk)
class FotoBusinessCertificatGuideFragment : FotoGuideFragment(R.string.guide_photo_business_certificate)
class FotoYourFrontShopGuideFragment : FotoGuideFragment(R.string.guide_photo_front_shop)
class FotoYourSelfInFrontShopGuideFragment : FotoGuideFragment(R.string.guide_photo_yourself_in_front_shop)
class FotoPBBGuideFragment : FotoGuideFragment(R.string.guide_photo_pbb)
class FotoBillPaymentGuideFragment : FotoGuideFragment(R.string.guide_photo_bill_payment)
class FotoGoodsStockGuideFragment : FotoGuideFragment(R.string.guide_photo_goods_stock)
class FotoSelfieKtpGuideFragment : FotoGuideFragment(R.string.guide_photo_selfie_ktp)
class FotoKtpGuideFragment : FotoGuideFragment(R.string.guide_photo_ktp)
class FotoYourSavingBankFragment : FotoGuideFragment(R.string.guide_photo_saving_book)
class FotoYourSelfWithSalesGuideFragment : FotoGuideFragment(R.string.guide_photo_with_sales)
class FotoInvoiceGuideFragment : FotoGuideFragment(R.string.guide_photo_invoice)
class FotoFamilyPhotoCardFragment : FotoGuideFragment(R.string.guide_photo_family_card)
