/*
 * Chooses which registration screen fills a bottom sheet. Each BottomSheetType maps to exactly one
 * composable, which receives its own props object from BottomSheetLayoutProps together with the
 * caller's modifier.
 */
package app.ui.bottomsheet

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.auth.multidevice.RegistrationFailedScreen
import app.registration.BottomSheetLayoutProps
import app.salescode.ui.SalesCodeRegistrationScreen
import app.registration2.TeltaTixRegistration
import app.registration2.RegistrationContent

@Composable
@Suppress("ktlint:standard:function-naming")
fun BottomSheetLayout(
    bottomSheetLayoutProps: BottomSheetLayoutProps,
    bottomSheetType: BottomSheetType,
    modifier: Modifier = Modifier,
) {
    // Every enum value has a branch here, so a new BottomSheetType value needs its own branch and
    // props object in BottomSheetLayoutProps.
    when (bottomSheetType) {
        BottomSheetType.REGISTER -> RegistrationContent(bottomSheetLayoutProps.registrationProps, modifier)
        BottomSheetType.MULTI_DEVICE_REGISTER ->
            RegistrationFailedScreen(bottomSheetLayoutProps.multiDeviceRegistrationProps, modifier)
        // Unlike the other branches, this one calls Content on SalesCodeRegistrationScreen.
        BottomSheetType.SALES_CODE_REGISTER -> SalesCodeRegistrationScreen.Content(bottomSheetLayoutProps.salesCodeRegistrationProps, modifier)
        BottomSheetType.TELTATIX_COMPANY_REGISTER ->
            TeltaTixRegistration(bottomSheetLayoutProps.teltaTixRegistrationProps, modifier)
    }
}
