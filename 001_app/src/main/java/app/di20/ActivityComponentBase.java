package app.di20;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponent;

/**
 * The activity component's type: every entry point that an activity's Hilt base casts its
 * component to. ActivityCImpl fills the screens' fields; the screens below have none to fill.
 */
public abstract class ActivityComponentBase implements ActivityComponent, GeneratedComponent,
        DefaultViewModelFactories.ActivityEntryPoint, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
        FragmentComponentManager.FragmentComponentBuilderEntryPoint, ViewComponentManager.ViewComponentBuilderEntryPoint,
        app.maintenance.MaintenanceEntryPoint, app.orderstatus.OrderStatusInfoComponent,
        com.teltatix.app.home.dashboard.compose.draftorder.screen.DraftOrderListEntryPoint,
        activity.ChangeNumberEntryPoint,
        app.activity.clicks.DigitalSignatureEntryPoint,
        app.addtocart.AddToCartActivityEntryPoint,
        app.auth2.RegisterActivityEntryPoint,
        app.base.activity.VerificationPhotoResultInjector,
        app.businessprofile.BusinessProfileInjector,
        app.cart.SubmitResultEntryPoint,
        app.cart.listeners.FinalCartEntryPoint,
        app.cart.ordering.MerchantAddToCartEntryPoint,
        app.cart.recommendation.SkuRecommendationEntryPoint,
        app.changenumber.ActivityEntryPoint,
        app.clicklisteners.PaymentMethodOrderEntryPoint,
        app.customers.MerchantsListEntryPoint,
        app.di20.ActivityInjector,
        app.edc.hilt.TransactionEdcEntryPoint,
        app.fragment.LocationPermissionDetailActivityInjector,
        app.hilt.wiring.HomeActivityEntryPoint,
        app.home.merchant.MerchantInputInjector,
        app.home.supplierlocation.SupplierLocationEntryPoint,
        app.home.terms.TermsConditionsEntryPoint,
        app.home.transaction.TransactionRecordDetailEntryPoint,
        app.inject.ActivityInjectorEntryPoint,
        app.inject.postempo.PosTempoEntryPoint,
        app.inject.postempo.SubmitResultItemProductEntryPoint,
        app.injection.MerchantProfileDataEntryPoint,
        app.jalvilin.JalviLinEntryPoint,
        app.kyc.card.KycMerchantEntryPoint,
        app.kyc.di.KycActivityInjector,
        app.kyc.fields.KycPersonalEntryPoint,
        app.kyc.origination.BridaBexActivityInjector,
        app.kyc2.KycBridaBexDataActivityEntryPoint,
        app.kyc2.KycMerchantModuleActivityEntryPoint,
        app.loan.edc.BasePresenterActivity.LoanEdcConfirmationInjector,
        app.login.LoginEntryPoint,
        app.map.MapPickerEntryPoint,
        app.mvp.SuccessNoteEntryPoint,
        app.onboard.screen.OnboardEntryPoint,
        app.onboarding.injection.OnboardActivityInjector,
        app.onboarding3.OnBoardTwoStepKycEntryPoint,
        app.ordercancel.CancelActivityInjector,
        app.orderdetail.OrderDetailsInjector,
        app.orderdone.inject.OrderDoneEntryPoint,
        app.otp.ChangeNumberOtpEntryPoint,
        app.payment.guide.PaymentActivityInjector,
        app.pririvik.PririVikActivityInjector,
        app.profile.EditMerchantProfileEntryPoint,
        app.promo.PromoDetailEntryPoint,
        app.promo2.PromoListActivityComponent,
        app.recording.RecordingActivityEntryPoint,
        app.referral.ui.ActivityInjector,
        app.salesrecord.SalesRecordEntryPoint,
        app.supplier.SelectSupplierComponent,
        app.supplier.SupplierLocationComponent,
        app.supplier2.SelectSupplierActivityInjector,
        app.taldavik.KycTierEntryPoint,
        app.taldavik.SubmitKycTierEntryPoint,
        app.torvarex.di.BridaBexInfoInjector,
        app.ui.entrypoints.ForgotPasswordResetActivityInjector,
        app.ui.hilt.ServiceCenterActivityEntryPoint,
        app.ui.listeners.ForgotPasswordInjector,
        app.ui.listeners3.RegisterUserActivityEntryPoint,
        app.ui4.StoreLocationEntryPoint,
        app.valtevan.coupon.ValteVanEntryPoint,
        guide.GuideFotoMerchantActivityInjector,
        kyc.tandc.hilt.TempoCloudEntryPoint,
        kyc.tandc.hilt.TermsEntryPoint,
        loan.receipt.ReceiptPhotoUploadResultEntryPoint,
        loan.receipt.ReceiptUploadEntryPoint,
        login.ui.MultipleLoginInjector,
        merchant.order.AddManualMerchantItemActivityInjector,
        notification.NotificationListActivityEntryPoint,
        onboarding.OnboardingKycEntryPoint,
        paymentmethod.BasePaymentMethodActivity.RepaymentDetailInjector,
        paymentproof.BaseEventTrackerActivity.SuccessSubmitedPaymentProofInjector,
        privy.PririVikEntryPoint,
        profile.success.SuccessProfileActivityComponent,
        promo.LoanConfirmationInjector,
        purchaseditems.PurchasedItemsActivityInjector,
        schedule.ScheduleBaseActivity.ScheduleTransactionInjector,
        splash.SplashActivityEntryPoint,
        voucher.BaseVoucherActivity.AvailablePromoInjector,
        zenrovia.ZenroViaEntryPoint {

    @Override
    public void injectMaintenanceActivity() {
    }

    @Override
    public void inject() {
    }

    @Override
    public void injectActivity() {
    }
}
