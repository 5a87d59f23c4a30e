/*
 * Bundles the settings for four registration sheets into one value: a phone number and callback
 * pairs. Every callback defaults to a shared internal singleton no-op object, not a lambda. Two
 * default-built instances therefore share the same function objects and compare equal under data
 * class equality.
 */
package app.registration

data class BottomSheetLayoutProps(
    val multiDeviceRegistrationProps: MultiDeviceRegistrationProps = MultiDeviceRegistrationProps(),
    val registrationProps: RegistrationProps = RegistrationProps(),
    val salesCodeRegistrationProps: SalesCodeRegistrationProps = SalesCodeRegistrationProps(),
    val teltaTixRegistrationProps: TeltaTixRegistrationProps = TeltaTixRegistrationProps(),
) {
    data class MultiDeviceRegistrationProps(
        val phoneNo: String = "",
        val onDismiss: Function0<Unit> = DefaultMultiDeviceDismissAction,
        val onContinue: Function0<Unit> = DefaultMultiDeviceContinueAction,
    )

    data class RegistrationProps(
        val onDismiss: Function0<Unit> = DefaultRegistrationDismissAction,
        val onContinue: Function0<Unit> = DefaultRegistrationContinueAction,
    )

    data class SalesCodeRegistrationProps(
        val yesHave: Function0<Unit> = DefaultSalesCodeYesAction,
        val noHaveNot: Function0<Unit> = DefaultSalesCodeNoAction,
    )

    data class TeltaTixRegistrationProps(
        val onDismiss: Function0<Unit> = DefaultTeltaTixDismissAction,
        val onUnderstood: Function0<Unit> = DefaultTeltaTixUnderstoodAction,
    )
}
