/*
 * Dialog fragment showing a help-center header, two support channel cards and a formatted support
 * phone number read from the injected PrefsReader. Every click listener is built with this dialog
 * and a flag of 1. openSupportChannel chooses one of two links from remoteConfig, sends an
 * analytics event for the second channel only, and asks remoteConfig.checkAccess first when the
 * link is blank. onDismissListener runs after each dismissal, and binding exists only between
 * onCreateView and onDestroyView.
 */
package com.teltatix.app.home.customersupport

import analytics.AnalyticsTracker
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.teltatix.app.R
import com.teltatix.app.network.model.EventTrackerModel
import com.bumptech.glide.Glide
import app.di.PrefsReader
import dagger.hilt.android.AndroidEntryPoint
import app.binding2.DialogCustomerServicesBinding
import java.util.regex.Pattern
import javax.inject.Inject
import links.openLink
import app.dialog.KycGuideClickListener
import app.dialog.KycSubmitClickListener
import app.dialog.KycSupplierClickListener
import app.dialog.SelfieKtpGuideClickListener
import app.dialog.ShopFrontGuideClickListener
import prefs.AppPreferences
import textutils.highlight

@AndroidEntryPoint
class CustomerSupportBottomDialog : Hilt_CustomerSupportBottomDialog() {

    /**
     * Nulled in onDestroyView; view setup reads it through safe calls.
     */
    private var binding: DialogCustomerServicesBinding? = null

    @Inject
    lateinit var remoteConfig: PrefsReader

    @Inject
    lateinit var eventTracker: AnalyticsTracker

    @Inject
    lateinit var preferences: AppPreferences

    // 1 means the dialog was opened from the home page
    @JvmField var source: Int = 1
    /**
     * Defaults to a no-op object, so onDismiss can invoke it without a null check.
     */
    @JvmField var onDismissListener: () -> Unit = EmptyDismissCallback

    companion object Factory {
        const val DEFAULT_FLAG = 1

        /**
         * Sets source to 1, the same as its default.
         */
        fun newInstance(onDismissListener: () -> Unit): CustomerSupportBottomDialog {
            return CustomerSupportBottomDialog().apply {
                this.source = 1
                this.onDismissListener = onDismissListener
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        this.binding = DialogCustomerServicesBinding.inflate(inflater, container, false)
        return this.binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Called after the framework's own dismissal handling, on every dismissal.
        onDismissListener.invoke()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.bottomSheetHeader?.let {
            it.closeImageView.setOnClickListener(KycSupplierClickListener(1, this))
            it.titleTextView.text = getString(R.string.text_help_center)
        }

        binding?.awanTokoBinding?.let {
            Glide.with(it.icon).load(R.drawable.ic_cs_awantoko).into(it.icon)
            it.titleText.text = getString(R.string.cs_awantoko_title)
            val subtitle = getString(R.string.cs_awantoko_subtitle)
            // highlight returns a nullable value; the plain subtitle is the fallback.
            it.subTitleText.text = subtitle.highlight("AwanToko") ?: subtitle
            it.cardView.setOnClickListener(SelfieKtpGuideClickListener(this, 1))
        }

        binding?.bridaBexBinding?.let {
            Glide.with(it.icon).load(R.drawable.ic_whatsapp_rp).into(it.icon)
            it.titleText.text = getString(R.string.cs_bridabex_title)
            val subtitle = getString(R.string.cs_bridabex_subtitle)
            it.subTitleText.text = subtitle.highlight("BridaBex") ?: subtitle
            it.cardView.setOnClickListener(ShopFrontGuideClickListener(this, 1))
        }

        // Example: raw "+62 1234 5678 901" becomes digits "6212345678901", then "12345678901"
        // after the prefix is stripped, then " 1234-5678-901".
        binding?.let {
            val rawPhoneNumber = remoteConfig.csWhatsappNumber
            // \D matches any non-digit, so spaces, plus signs and dashes are all removed.
            val pattern = Pattern.compile("\\D")
            var newPhoneNumber = pattern.matcher(rawPhoneNumber).replaceAll("")
            // Only a leading "62" is removed; the same digits elsewhere stay.
            if (newPhoneNumber.startsWith("62")) newPhoneNumber = newPhoneNumber.substring(2)
            // Groups of 4, 4 and the rest; "123" gives " 123" and an empty number gives a single
            // space.
            val phoneSegmentOne = if (newPhoneNumber.isNotEmpty()) newPhoneNumber.substring(0, minOf(4, newPhoneNumber.length)) else ""
            val phoneSegmentTwo = if (newPhoneNumber.length > 4) "-" + newPhoneNumber.substring(4, minOf(8, newPhoneNumber.length)) else ""
            val phoneSegmentThree = if (newPhoneNumber.length > 8) "-" + newPhoneNumber.substring(8) else ""
            it.telephoneNumberValueTextView.text = " $phoneSegmentOne$phoneSegmentTwo$phoneSegmentThree"
            it.telephoneNumberValueTextView.setOnClickListener(KycSubmitClickListener(1, this))
            it.whatsappNumberTextView.setOnClickListener(KycGuideClickListener(1, this))
        }
    }

    /**
     * true selects csAwantokoPhoneNumber with no tracking; false selects csBridabexPhoneNumber and
     * sends an event first.
     */
    fun openSupportChannel(withPrefix: Boolean) {
        // true selects the AwanToko link, false the BridaBex link.
        var link = if (withPrefix) remoteConfig.csAwantokoPhoneNumber else remoteConfig.csBridabexPhoneNumber

        // Neither branch of this when does anything, whatever the source.
        if (withPrefix) {
            when (source) {
                1 -> {}
                else -> {}
            }
        } else {
            // Only the BridaBex path is tracked; the event name depends on source.
            val eventName = when (source) {
                1 -> {
                        "Click Layanan Bantuan Bridabex Home page"

                }
                else -> {
                    "Click Layanan Bantuan Bridabex Profile page"
                }
            }

            // Built with an empty list, the category customer_support, and properties holding the
            // merchant id, null and the GA id.
            val eventData = EventTrackerModel(
                eventName,
                ArrayList(), "customer_support",
                EventTrackerModel.Properties(
                    preferences.getLoginMerchantId(),
                    null,
                    preferences.getGaId()
                )
            )
            eventTracker.track(eventData)
        }

        // For a null or blank link the link is opened inside the checkAccess callback; when
        // fetched is false the original value is passed on unchanged.
        if (link.isNullOrBlank()) {
            remoteConfig.checkAccess { fetched ->
                if (fetched) link = if (withPrefix) remoteConfig.csAwantokoPhoneNumber else remoteConfig.csBridabexPhoneNumber
                openLink(link, context)
            }
        } else {
            openLink(link, context)
        }
    }

    /**
     * Default dismiss listener that does nothing.
     */
    object EmptyDismissCallback: () -> Unit {
        override fun invoke() {}
    }
}
