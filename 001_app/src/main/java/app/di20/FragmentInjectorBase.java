package app.di20;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponent;

/**
 * The fragment component's type: every entry point that a fragment's Hilt base casts its
 * component to. FragmentComponentImpl fills the fragments' fields.
 */
public abstract class FragmentInjectorBase implements FragmentComponent, GeneratedComponent,
        DefaultViewModelFactories.FragmentEntryPoint, ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
        app.cart.orders.CartFragmentEntryPoint,
        app.cart.orders.OrderListFragmentEntryPoint,
        app.coupon.CouponBottomSheetInjector,
        app.customersupport.di.CustomerSupportBottomDialogInjector,
        app.di.entrypoints.PopupDeliveryAddressEntryPoint,
        app.di20.FragmentInjector,
        app.feedback.listeners.OrderFeedbackDialogEntryPoint,
        app.fragment.PopUpLocationPermissionInjector,
        app.home.account.AccountFragmentInjector,
        app.home.handlers.DashboardFragmentInjector,
        app.home.unit.MerchantSkuUnitSheetEntryPoint,
        app.home.unit.SkuUnitSheetEntryPoint,
        app.installment.InstallmentLimitEntryPoint,
        app.kyc.navigation.KycCardDataEntryPoint,
        app.kyc.navigation.KycSubmissionEntryPoint,
        app.loan.repayment.LoanTempoFragmentInjector,
        app.loanlimit.RegularLimitEntryPoint,
        app.navigation3.PopUpLocationPermissionComponent,
        app.salesrecord.ui.SalesRecordFragmentInjector,
        app.ui.actions.SkuCategoriesEntryPoint,
        guide2.FotoOnlineOrderEntryPoint,
        kyc.guide.TwoStepFotoKtpGuideComponent,
        kyc.guide.TwoStepFotoSelfieKtpGuideComponent,
        tierinjection.ResponseCallback,
        app.calendar2.ScheduleDialogInjector,
        app.cart.quantity.ChooseUnitVariantDialogInjector,
        app.referral.ui.EnterReferralCodeDialogInjector,
        app.referral.ui.SuccessDialogInjector,
        payment.PaymentFragmentComponent,
        com.teltatix.app.stilib.ui.fragment.repayment.history.Hilt_HistoryLoanBridaBexFragment.HistoryLoanBridaBexInjector,
        app.coupon.ReturnInformationSheetInjector,
        app.dialog.ChangeScheduleEntryPoint,
        app.dialog.DialogSingleButtonEntryPoint,
        app.dialog.DialogWithImageEntryPoint,
        app.dialog.WarningDoubleButtonEntryPoint,
        app.dialog.WarningSingleButtonEntryPoint,
        app.draftorder.DraftOrderDialogInjector,
        app.fragment.ForegroundLocationDialogInjector,
        app.injection.ReferralCodeInfoDialogEntryPoint,
        app.kyc.navigation.SubmissionProgressEntryPoint,
        app.listeners.CompanyInfoEntryPoint,
        app.listeners.DialogSubmitRecordingEntryPoint,
        app.listeners.DialogWaitingForApprovalEntryPoint,
        app.listeners.RejectedApplicationEntryPoint,
        app.listeners.SalesHelpsEntryPoint,
        app.merchantinfo.MerchantInfoComponent,
        app.navigation3.ForegroundLocationDialogComponent,
        dialoginjector.RegistrationInfoBottomSheetDialogComponent,
        picker.ListPickerDialogInjector,
        picker.ListPickerDialogObjectInjector,
        picker.ListPickerDialogTenorInjector,
        picker.ListPickerDialogV2Injector,
        promo.BiayaAdminInfoInjector,
        zenvonia.ZenvoNiaEntryPoint {
}
