/*
 * Names the four bottom sheet contents that BottomSheetLayout can render.
 */
package app.ui.bottomsheet

enum class BottomSheetType {
    REGISTER,
    MULTI_DEVICE_REGISTER,
    SALES_CODE_REGISTER,
    TELTATIX_COMPANY_REGISTER,
}
