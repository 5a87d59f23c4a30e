package app.home.handlers

import android.content.Intent
import android.net.Uri
import com.teltatix.app.home.dashboard.DashboardFragment
import com.teltatix.app.home.dashboard.bridabex.banner.video_player.YoutubeVideoPlayerActivity
import com.teltatix.app.network.model.response.BannerBridaBexResponse

class BannerClickHandler(private val fragment: DashboardFragment) : Function1<BannerBridaBexResponse.DataItem, kotlin.Unit> {
 override fun invoke(it: BannerBridaBexResponse.DataItem) {
 val contentType = it.contentType
 val urlLink = it.url
 val itemName = it.name
 val bannerType = it.bannerType
 // Unknown content types open nothing, but the click is still tracked below.
 when (contentType) {
 "inapp" -> {
 // "inapp" and "webview" both hand the link to whichever app handles ACTION_VIEW.
 val i = Intent("android.intent.action.VIEW")
 i.data = Uri.parse(urlLink)
 fragment.startActivity(i)
 }
 "video" -> {
                val secretInterfaces = fragment.secretInterfaces
                val googleMapsKey = secretInterfaces.getGoogleMapKey()
                val i = Intent(fragment.requireContext(), YoutubeVideoPlayerActivity::class.java)
                i.putExtra("urlLink", urlLink)
                i.putExtra("itemName", itemName)
                i.putExtra("g_map_key", googleMapsKey)
           fragment.startActivity(i)
 }
 "whatsapp" -> {
 fragment.startActivity(Intent("android.intent.action.VIEW", Uri.parse(urlLink)))
 }
 "webview" -> {
 val i = Intent("android.intent.action.VIEW")
 i.data = Uri.parse(urlLink)
 fragment.startActivity(i)
 }
 }
 // For example, bannerType "promo" and name "Sale" give "click_banner_promo_Sale"; null values
 // appear as "null".
 val event = String.format("click_banner_%s_%s", bannerType, itemName)
 fragment.eventTracker.logMerchant(event)
 }
}
