/*
 * Opens the screen a tapped banner asks for, picked by its content type, then logs a click event.
 * The inapp, webview and whatsapp types each fire a VIEW intent on the banner URL. The video type
 * starts YoutubeVideoPlayerActivity with the URL, the name and the map key from the fragment's
 * secretInterfaces.
 */
package app.home.handlers

import android.content.Intent
import android.net.Uri
import com.teltatix.app.home.dashboard.DashboardFragment
import com.teltatix.app.home.dashboard.bridabex.banner.video_player.YoutubeVideoPlayerActivity
import com.teltatix.app.network.model.response.BannerBridaBexResponse

class BannerClickHandler(private val fragment: DashboardFragment) : Function1<BannerBridaBexResponse.DataItem, kotlin.Unit> {
 override fun invoke(banner: BannerBridaBexResponse.DataItem) {
 val contentType = banner.contentType
 val urlLink = banner.url
 val itemName = banner.name
 val bannerType = banner.bannerType
 // A content type outside these four starts nothing, but the click event below is still logged.
 when (contentType) {
 "inapp" -> {
 val intent = Intent("android.intent.action.VIEW")
 intent.data = Uri.parse(urlLink)
 fragment.startActivity(intent)
 }
 "video" -> {
                val secretInterfaces = fragment.secretInterfaces
                val googleMapsKey = secretInterfaces.getGoogleMapKey()
                val intent = Intent(fragment.requireContext(), YoutubeVideoPlayerActivity::class.java)
                intent.putExtra("urlLink", urlLink)
                intent.putExtra("itemName", itemName)
                intent.putExtra("g_map_key", googleMapsKey)
           fragment.startActivity(intent)
 }
 "whatsapp" -> {
 fragment.startActivity(Intent("android.intent.action.VIEW", Uri.parse(urlLink)))
 }
 "webview" -> {
 val intent = Intent("android.intent.action.VIEW")
 intent.data = Uri.parse(urlLink)
 fragment.startActivity(intent)
 }
 }
 // Runs for every banner, whatever its type; for example, bannerType "top" and name "Promo" give
 // click_banner_top_Promo.
 val event = String.format("click_banner_%s_%s", bannerType, itemName)
 fragment.eventTracker.logMerchant(event)
 }
}
