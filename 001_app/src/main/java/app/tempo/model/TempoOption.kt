/*
 * Defines exactly three singleton options, each bundling a key string, a display title, a
 * description and a drawable icon id. The sealed class lets a `when` over TempoOption be
 * exhaustive without an else branch.
 */
package app.tempo.model

import com.teltatix.app.R

/**
 * Every object passes all four values to this constructor, so they are fixed at compile time and
 * shared by all uses.
 */
sealed class TempoOption (val key: String, val title: String, val description: String, val iconRes: Int) {
    object SubmitShopCapital: TempoOption(
        key = "ic-submit-shop-capital",
        title = "Ajukan Pendanaan KasLater",
        description = "Untuk mendapatkan limit KasLater. Pengajuan diproses dalam 3-5 hari.",
        iconRes = R.drawable.ic_submit_shop_capital
    )
    object ShopAtAwanToko: TempoOption(
        key = "ic-shop-at-awan-toko",
        title = "Belanja di PasarKita",
        description = "Isi stok warung kamu dari supplier terdekat, bayar pakai KasLater.",
        iconRes = R.drawable.ic_shop_at_awan_toko
    )
    object PayCloudTempoBills: TempoOption(
        key = "ic-pay-cloud-tempo-bills",
        title = "Bayar Tagihan KasLater",
        description = "Lunasi tagihan KasLater sebagaimana tenor yang telah Kamu sepakati",
        iconRes = R.drawable.ic_pay_cloud_tempo_bills
    )
}
