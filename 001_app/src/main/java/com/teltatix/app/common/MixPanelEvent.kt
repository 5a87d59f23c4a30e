/*
 * Groups analytics names into two nested enums. KycEvent holds snake_case strings in value, and
 * RecommendationEvent holds readable phrases in eventName. The outer class holds no state, so
 * callers reach the strings only through the enum constants.
 */
package com.teltatix.app.common

class MixPanelEvent{
    /**
     * The EVENT, ACTION and SOURCE prefixes divide the constants. The string in value can differ
     * from the constant name, so callers must read value rather than name.
     */
    enum class KycEvent(val value: String) {
        EVENT_SHOWN_BRIDABEX_ACTIVATION_BANNER_IN_ORDER_PLACED_SCREEN(
            "shown_bridabex_activation_banner_in_order_placed_screen"
        ),
        /**
         * The value says awan tempo, not bridabex, so matching by string must use the value.
         */
        EVENT_CLICKED_APPLY_FOR_BRIDABEX("click_apply_for_awan_tempo_button"),

        ACTION_ORDER_PLACED_SCREEN("order_placed_screen"),
        EVENT_CLICK_BUTTON_AWAN_TEMPO_ACTIVATION("click_button_awan_tempo_aktifkan"),
        EVENT_CLICK_AJUKAN_POPUP_ONLINE_ORDER("click_ajukan_popup_online_order"),
        EVENT_SHOWN_BRIDABEX_ACTIVATION_BANNER_IN_ONLINE_ORDER_SCREEN(
            "shown_bridabex_activation_banner_in_online_order_screen"
        ),
        SOURCE_ONLINE_ORDER_PAYMENT_METHOD("online_order_payment_method"),
        SOURCE_PEMBIAYAAN_MODAL_TOKO("pembiayaan_modal_toko"),
        EVENT_USER_CLICK_KIRIM_PENGAJUAN("user_click_Kirim_pengajuan"),
        EVENT_CLICK_AGREE_TNC("click_agree_tnc"),
        EVENT_CLICK_ACTIVATE_LOCATION("click_activate_location"),
        /**
         * This value ends with a space, as do both photo events below. The stored string includes
         * that space.
         */
        EVENT_CLICK_SELANJUTNYA_LIMIT_SUPPLIER_PICK("click_selanjutnya_limit_supplier_pick "),
        EVENT_CLICK_START_KTP_PHOTO("click_start_ktp_photo "),
        EVENT_CLICK_ENTRY_POINT_HOME_PAGE("click_EP_homepage"),
        EVENT_CLICK_ENTRY_POINT_ONLINE_ORDER("click_EP_OO"),
        EVENT_CLICK_ENTRY_POINT_ACCOUNT("click_EP_account"),
        /**
         * Its value is "profile_tab", not a name built from the constant.
         */
        SOURCE_CLICK_ENTRY_POINT_ACCOUNT("profile_tab"),
        EVENT_CLICK_START_SELFIEKTP_PHOTO("click_start_selfiektp_photo ")
    }

    /**
     * These values are mixed-case phrases with spaces, unlike the KycEvent strings, and are read
     * through eventName.
     */
    enum class RecommendationEvent(val eventName: String) {
        VIEWED_HOME_PAGE("Viewed Home Page"),
        CLICKED_ON_RECOMMENDED_SKU_ON_HOME_PAGE("Clicked on Recommended SKU on Home Page"),
        CLICKED_ON_VIEW_MORE_ON_HOME_PAGE("Clicked on Lihat Rekomendasi Lainnya on Home Page"),
        VIEWED_SELECT_ITEM_PAGE("Viewed Select Item Page"),
        CLICKED_ON_RECOMMENDED_SKU_ON_SELECT_ITEM_PAGE("Clicked on Recommended SKU on Select Item Page"),
        CLICKED_ON_VIEW_MORE_ON_SELECT_ITEM_PAGE("Clicked on Lihat Rekomendasi Lainnya on Select Item page"),
        VIEWED_CART_PAGE("Viewed Cart Page"),
        CLICKED_ON_RECOMMENDED_SKU_ON_CART_PAGE("Clicked on Recommended SKU on Cart Page"),
        CLICKED_ON_VIEW_MORE_ON_CART_PAGE("Clicked on Lihat Rekomendasi Lainnya on Cart page"),
        CLICKED_ON_TAMBAH_ON_BASKET_RECOMMENDATION_PAGE("Clicked on Tambah on Basket recommendation Page"),
        CLICKED_ON_TAMBAH_KE_KERANJANG("Clicked on Tambah Ke Keranjang"),
        CLICKED_ON_LANJUTKAN_ON_RECOMMENDATION_PAGE("Clicked on Lanjutkan on Recommendation Page"),
        CLICKED_ON_BAYAR("Clicked on Bayar"),
        CLICKED_ON_PROSES_PESANAN("Clicked on Proses Pesanan"),
    }
}
