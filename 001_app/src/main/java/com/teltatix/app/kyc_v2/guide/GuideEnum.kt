/*
 * Wraps the request code 13 used for picking a selfie photo.
 */
package com.teltatix.app.kyc_v2.guide

enum class GuideEnum(val value: Int) {
    REQ_CODE_PICK_SELFIE_PHOTO(13)
}
