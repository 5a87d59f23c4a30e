/*
 * Package names for the regular and business WhatsApp apps.
 */
package com.teltatix.app.common

enum class AppPackage(val value: String) {
    WHATSAPP("com.whatsapp"),
    WHATSAPP_BUSINESS("com.whatsapp.w4b")
}
