/*
 * Fills the injectable members of each activity type from providers reached through the
 * application-wide component, and hands out the builders for the fragment, view and view-model
 * components below this one. Each public inject override passes the activity to a private helper,
 * which assigns fields in a fixed order and returns the same instance. Most helpers follow one of
 * three shapes: eight app members, a six-member variant that still runs two extra providers, or
 * the remoteStore, stiliRepository and stiliEventTracker trio. The others set their own mix of
 * fields. The state held here is the two parent component references given to the constructor,
 * plus a self reference that the child builders receive.
 */
package app.di20;

import android.content.Context;

import com.teltatix.app.MultipleLoginDialogActivity;
import com.teltatix.app.auth.changenumber.onboarding.OnBoardingChangeNumberActivity;
import com.teltatix.app.auth.changenumber.otp.ChangeNumberOtpActivity;
import com.teltatix.app.auth.changenumber.securityquestion.SecurityQuestionActivity;
import com.teltatix.app.auth.changenumber.servicecenter.ServiceCenterActivity;
import com.teltatix.app.auth.forgot.ForgotPasswordActivity;
import com.teltatix.app.auth.forgot.reset.ForgotPasswordResetActivity;
import com.teltatix.app.auth.login.LoginActivity;
import com.teltatix.app.auth.profile.MerchantProfileActivity;
import com.teltatix.app.auth.profile.audio.RecordingActivity;
import com.teltatix.app.auth.profile.data.MerchantProfileDataActivity;
import com.teltatix.app.auth.profile.password.MerchantProfilePasswordActivity;
import com.teltatix.app.auth.profile.storephoto.StoreLocationActivity;
import com.teltatix.app.auth.profile.success.SuccessMerchantProfileCreationActivity;
import com.teltatix.app.auth.register.RegisterActivity;
import com.teltatix.app.auth.register.user.RegisterUserActivity;
import com.teltatix.app.digitalsignature.DigitalSignatureActivity;
import com.teltatix.app.home.HomeActivity;
import com.teltatix.app.home.account.edit_profile.EditMerchantProfileActivity;
import com.teltatix.app.home.account.referral.onboarding.ReferralCodeOnboardActivity;
import com.teltatix.app.home.account.terms_conditions.TermsConditionsActivity;
import com.teltatix.app.home.cart.history.ZenroViaActivity;
import com.teltatix.app.home.cart.non_bridabex.business_profile.BusinessProfileActivity;
import com.teltatix.app.home.cart.order_done.OrderDoneActivity;
import com.teltatix.app.home.cart.ordering.add_to_cart.AddToCartV2Activity;
import com.teltatix.app.home.cart.ordering.final_cart.FinalCartActivity;
import com.teltatix.app.home.cart.ordering.final_cart.recommendation.SkuRecommendationActivity;
import com.teltatix.app.home.cart.payment_method.PaymentMethodOnlineOrderActivity;
import com.teltatix.app.home.dashboard.awan_point.ValteVanActivity;
import com.teltatix.app.home.dashboard.banner.list.PromoListActivity;
import com.teltatix.app.home.dashboard.notification.NotificationListActivity;
import com.teltatix.app.home.dashboard.select_supplier.SelectSupplierActivity;
import com.teltatix.app.home.dashboard.select_supplier.location.SupplierLocationActivity;
import com.teltatix.app.home.merchant_sales.merchant_input.MerchantInputActivity;
import com.teltatix.app.home.merchant_sales.merchants_list.MerchantsListActivity;
import com.teltatix.app.home.merchant_sales.ordering.add_manual_item.AddManualMerchantItemActivity;
import com.teltatix.app.home.merchant_sales.ordering.cart.MerchantAddToCartActivity;
import com.teltatix.app.home.merchant_sales.ordering.purchased_items.MerchantPurchasedItemsActivity;
import com.teltatix.app.home.merchant_sales.ordering.success.SuccessCreateNoteActivity;
import com.teltatix.app.home.merchant_sales.sales_record.SalesRecordActivity;
import com.teltatix.app.home.order_detail.OrderDetailsActivity;
import com.teltatix.app.home.order_detail.onboarding.OnlineOrderOnboardActivity;
import com.teltatix.app.home.order_detail.order_cancellation.OrderCancellationReasonActivity;
import com.teltatix.app.home.permissions.LocationPermissionDetailActivity;
import com.teltatix.app.home.sales_record.trx_record_details.TransactionRecordDetailActivity;
import com.teltatix.app.kyc_v2.guide.GuideFotoMerchantActivity;
import com.teltatix.app.onboarding.presentation.screen.OnboardActivity;
import com.teltatix.app.splash.SplashActivity;
import com.teltatix.app.stilib.presentation.activity.bridabex.BridaBexInfoActivity;
import com.teltatix.app.stilib.presentation.activity.postempo.PosTempoActivity;
import com.teltatix.app.stilib.presentation.activity.postempo.SubmitResultItemProductActivity;
import com.teltatix.app.stilib.ui.activity.kyc.map.MapPickerActivity;
import com.teltatix.app.stilib.ui.activity.kyc.minimum.OnBoardTwoStepKycActivity;
import com.teltatix.app.stilib.ui.activity.kyc.regular.business.KycBridaBexDataActivity;
import com.teltatix.app.stilib.ui.activity.kyc.regular.business.KycMerchantModuleActivity;
import com.teltatix.app.stilib.ui.activity.kyc.regular.changelimit.ChangeLoanLimitActivity;
import com.teltatix.app.stilib.ui.activity.kyc.regular.ktpPhoto.VerificationPhotoMerchantResultActivity;
import com.teltatix.app.stilib.ui.activity.kyc.regular.onboard.OnboardingKycActivity;
import com.teltatix.app.stilib.ui.activity.kyc.regular.personal.KycBridaBexPersonalDataActivity;
import com.teltatix.app.stilib.ui.activity.kyc.regular.renewal.BridaBexActivity;
import com.teltatix.app.stilib.ui.activity.kyc.regular.reupload.KycMerchantPersonalDataActivity;
import com.teltatix.app.stilib.ui.activity.kyc.regular.submission.KycBridaBexActivity;
import com.teltatix.app.stilib.ui.activity.kyc.tandc.TempoCloudSubmissionActivity;
import com.teltatix.app.stilib.ui.activity.kyc.tandc.TermsAndConditionsPrivacyPolicyActivity;
import com.teltatix.app.stilib.ui.activity.kyc.tier.ApplyForKycTierActivity;
import com.teltatix.app.stilib.ui.activity.kyc.tier.SubmitKycTierActivity;
import com.teltatix.app.stilib.ui.activity.repayment.details.RepaymentDetailActivity;
import com.teltatix.app.stilib.ui.activity.repayment.payment.PaymentMethodGuideActivity;
import com.teltatix.app.stilib.ui.activity.repayment.transction.SuccessSubmitedPaymentProofActivity;
import com.teltatix.app.stilib.ui.activity.transaction.approval.LoanWaitingApprovalActivity;
import com.teltatix.app.stilib.ui.activity.transaction.availablepromo.AvailablePromoActivity;
import com.teltatix.app.stilib.ui.activity.transaction.valtevan.JalviLinActivity;
import com.teltatix.app.stilib.ui.activity.transaction.edc.confirmation.LoanEdcConfirmationActivity;
import com.teltatix.app.stilib.ui.activity.transaction.edc.transaction.TransactionEdcActivity;
import com.teltatix.app.stilib.ui.activity.transaction.loanconformation.LoanConfirmationActivity;
import com.teltatix.app.stilib.ui.activity.transaction.pririvik.PririVikLoanTransactionActivity;
import com.teltatix.app.stilib.ui.activity.transaction.promo.PromoDetailActivity;
import com.teltatix.app.stilib.ui.activity.transaction.receipt.ReceiptPhotoUploadResultActivity;
import com.teltatix.app.stilib.ui.activity.transaction.receipt.ReceiptUploadActivity;
import com.teltatix.app.stilib.ui.activity.transaction.schedule.ScheduleTransactionActivity;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.analytics2.FirebaseJourneyTracker;
import app.di7.HelperFactory;
import app.navigation4.SettingsHolder;
import prefs.AppPreferences;
import app.referrer.InstallReferrerTracker;
import app.remoteconfig.RemoteConfigHolder;
import splash.SplashPresenter;
import featureflag.FeatureFlagConfig;

import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.Preconditions;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.SetBuilder;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Activity-scoped injector. Some providers are resolved without keeping the result,
 * because the target activity has no matching field.
 */
public final class ActivityCImpl extends ActivityComponentBase {
    /**
     * Every provider, factory module and static factory argument that the inject helpers read is
     * reached through this reference. It is set once in the constructor and cannot be reassigned
     * because the field is final.
     */
    public final AppComponent2 singletonComponent;

    /**
     * No inject helper reads this field. It is only forwarded to the fragment, view and view-model
     * builders so that those child components keep a link to the retained parent.
     */
    public final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * This is a self reference, so the fragment and view builders can be handed the activity
     * component next to its two parents. The view-model builders are not given it.
     */
    public final ActivityCImpl activityCImpl = this;

    /**
     * Each override only forwards to a private helper. The helper returns the instance it filled,
     * and the override drops that value because the interface method returns void.
     */
    @Override
    public final void inject(
            OrderCancellationReasonActivity orderCancellationReasonActivity) {
        injectOrderCancellationReasonActivity(orderCancellationReasonActivity);
    }

    /**
     * injectActivity is overloaded for several activity types. The compiler picks the overload
     * from the static type of the argument, so the caller must hold the exact activity type to
     * reach this helper.
     */
    @Override
    public final void injectActivity(SuccessCreateNoteActivity successCreateNoteActivity) {
        injectSuccessCreateNoteActivity(successCreateNoteActivity);
    }

    /**
     * This leads to the eight-member helper that also fills a gson field, the same shape that
     * SecurityQuestionActivity receives.
     */
    @Override
    public final void inject(ChangeNumberOtpActivity changeNumberOtpActivity) {
        injectChangeNumberOtpActivity(changeNumberOtpActivity);
    }

    @Override
    public final void injectDigitalSignatureActivity(DigitalSignatureActivity digitalSignatureActivity) {
        injectDigitalSignatureActivityMembers(digitalSignatureActivity);
    }

    /**
     * The helper for this screen fills the stilib trio and then appRoute from HelperFactory.
     * LoanEdcConfirmationActivity gets the same four fields.
     */
    @Override
    public final void injectPririVikLoanTransaction(
            PririVikLoanTransactionActivity pririVikLoanTransactionActivity) {
        injectPririVikLoanTransactionActivity(pririVikLoanTransactionActivity);
    }

    @Override
    public final void injectSelectSupplier(SelectSupplierActivity selectSupplierActivity) {
        injectSelectSupplierActivityMembers(selectSupplierActivity);
    }

    @Override
    public final void injectTermsAndConditions(
            TermsAndConditionsPrivacyPolicyActivity termsAndConditionsPrivacyPolicyActivity) {
        injectTermsAndConditionsPrivacyPolicyActivity(termsAndConditionsPrivacyPolicyActivity);
    }

    @Override
    public final void inject(OnBoardTwoStepKycActivity onBoardTwoStepKycActivity) {
        injectOnBoardTwoStepKycActivity(onBoardTwoStepKycActivity);
    }

    /**
     * The splash helper fills no field one by one. It stores a newly built SplashPresenter, so
     * each call gives the activity its own presenter.
     */
    @Override
    public final void injectSplashActivity(SplashActivity splashActivity) {
        injectSplashActivityMembers(splashActivity);
    }

    @Override
    public final void injectRepaymentDetail(RepaymentDetailActivity repaymentDetailActivity) {
        injectRepaymentDetailActivity(repaymentDetailActivity);
    }

    @Override
    public final void inject(BridaBexInfoActivity bridaBexInfoActivity) {
        injectBridaBexInfoActivity(bridaBexInfoActivity);
    }

    @Override
    public final void injectLocationPermissionDetailActivity(
            LocationPermissionDetailActivity locationPermissionDetailActivity) {
        injectLocationPermissionDetailActivityMembers(locationPermissionDetailActivity);
    }

    /**
     * PermissionActivity2 has no import, so it is resolved in this class's own package, app.di20.
     */
    @Override
    public final void injectActivity(PermissionActivity2 permissionActivity2) {
        injectPermissionActivity2Members(permissionActivity2);
    }

    @Override
    public final void inject(ZenroViaActivity zenroViaActivity) {
        injectZenroViaActivity(zenroViaActivity);
    }

    @Override
    public final void inject(EditMerchantProfileActivity editMerchantProfileActivity) {
        injectEditMerchantProfileActivity(editMerchantProfileActivity);
    }

    /**
     * The helper carries a trailing 2 in its name. Its body follows the six-member shape, so this
     * screen ends with four fields set.
     */
    @Override
    public final void inject(
            SuccessMerchantProfileCreationActivity successMerchantProfileCreationActivity) {
        injectSuccessMerchantProfileCreationActivity2(successMerchantProfileCreationActivity);
    }

    /**
     * The referral onboarding helper keeps only preferencesManager and viewModelFactory. The
     * results of the other providers it runs are dropped.
     */
    @Override
    public final void inject(
            ReferralCodeOnboardActivity referralCodeOnboardActivity) {
        injectReferralCodeOnboardActivity(referralCodeOnboardActivity);
    }

    @Override
    public final void injectNotificationList(NotificationListActivity notificationListActivity) {
        injectNotificationListActivity(notificationListActivity);
    }

    @Override
    public final void injectBusinessProfile(BusinessProfileActivity businessProfileActivity) {
        injectBusinessProfileActivityMembers(businessProfileActivity);
    }

    @Override
    public final void injectSupplierLocation(SupplierLocationActivity supplierLocationActivity) {
        injectSupplierLocationActivity(supplierLocationActivity);
    }

    @Override
    public final void injectServiceCenterActivity(ServiceCenterActivity serviceCenterActivity) {
        injectServiceCenterActivityMembers(serviceCenterActivity);
    }

    @Override
    public final void inject(PromoListActivity promoListActivity) {
        injectPromoListActivity(promoListActivity);
    }

    @Override
    public final void inject(ForgotPasswordActivity forgotPasswordActivity) {
        injectForgotPasswordActivity(forgotPasswordActivity);
    }

    @Override
    public final void inject(JalviLinActivity jalviLinActivity) {
        injectJalviLinActivity(jalviLinActivity);
    }

    @Override
    public final void injectGuideFotoMerchantActivity(GuideFotoMerchantActivity guideFotoMerchantActivity) {
        injectGuideFotoMerchantActivityMembers(guideFotoMerchantActivity);
    }

    @Override
    public final void inject(
            TransactionRecordDetailActivity transactionRecordDetailActivity) {
        injectTransactionRecordDetailActivity(transactionRecordDetailActivity);
    }

    @Override
    public final void injectMerchantInputActivity(MerchantInputActivity merchantInputActivity) {
        injectMerchantInputActivityMembers(merchantInputActivity);
    }

    /**
     * Login uses different field names (remoteConfig, repository, registrationService,
     * featureFlag) for the same providers. It also gets geoLocationClient instead of
     * geoLocationRepo.
     */
    @Override
    public final void injectLoginActivity(LoginActivity loginActivity) {
        injectLoginActivityMembers(loginActivity);
    }

    @Override
    public final void injectMerchantsListActivity(MerchantsListActivity merchantsListActivity) {
        injectMerchantsListActivityMembers(merchantsListActivity);
    }

    @Override
    public final void inject(BridaBexActivity bridaBexActivity) {
        injectBridaBexActivity(bridaBexActivity);
    }

    @Override
    public final void injectOnboardingKyc(OnboardingKycActivity onboardingKycActivity) {
        injectOnboardingKycActivity(onboardingKycActivity);
    }

    /**
     * Registration receives one composed object. It is a SettingsHolder built from a journey
     * tracker and preferences, not the usual shared members.
     */
    @Override
    public final void injectRegisterActivity(RegisterActivity registerActivity) {
        injectRegisterActivityMembers(registerActivity);
    }

    @Override
    public final void inject(OrderDetailsActivity orderDetailsActivity) {
        injectOrderDetailsActivity(orderDetailsActivity);
    }

    @Override
    public final void inject(StoreLocationActivity storeLocationActivity) {
        injectStoreLocationActivity(storeLocationActivity);
    }

    @Override
    public final void injectOrderDone(OrderDoneActivity orderDoneActivity) {
        injectOrderDoneActivityMembers(orderDoneActivity);
    }

    @Override
    public final void inject(SecurityQuestionActivity securityQuestionActivity) {
        injectSecurityQuestionActivity(securityQuestionActivity);
    }

    @Override
    public final void injectApplyForKycTierActivity(ApplyForKycTierActivity applyForKycTierActivity) {
        injectApplyForKycTierActivityMembers(applyForKycTierActivity);
    }

    @Override
    public final void injectOnlineOrderOnboard(OnlineOrderOnboardActivity onlineOrderOnboardActivity) {
        injectOnlineOrderOnboardActivity(onlineOrderOnboardActivity);
    }

    /**
     * The fully qualified name is needed because the imported dashboard SelectSupplierActivity
     * already uses this simple name. Overloading on the two types sends each one to its own
     * helper.
     */
    @Override
    public final void inject(
            com.teltatix.app.stilib.ui.activity.kyc.supplier.SelectSupplierActivity selectSupplierActivity) {
        injectSelectSupplierActivity2(selectSupplierActivity);
    }

    @Override
    public final void injectActivity(
            MerchantProfilePasswordActivity merchantProfilePasswordActivity) {
        injectMerchantProfilePasswordActivity(merchantProfilePasswordActivity);
    }

    @Override
    public final void injectChangeLoanLimit(ChangeLoanLimitActivity changeLoanLimitActivity) {
        injectChangeLoanLimitActivity(changeLoanLimitActivity);
    }

    @Override
    public final void injectKycActivity(KycBridaBexActivity kycBridaBexActivity) {
        injectKycBridaBexActivity(kycBridaBexActivity);
    }

    @Override
    public final void inject(RecordingActivity recordingActivity) {
        injectRecordingActivity(recordingActivity);
    }

    @Override
    public final void injectReceiptUpload(ReceiptUploadActivity receiptUploadActivity) {
        injectReceiptUploadActivity(receiptUploadActivity);
    }

    @Override
    public final void injectReceiptPhotoUploadResult(
            ReceiptPhotoUploadResultActivity receiptPhotoUploadResultActivity) {
        injectReceiptPhotoUploadResultActivity(receiptPhotoUploadResultActivity);
    }

    @Override
    public final void injectUiPririVik(
            com.teltatix.app.stilib.ui.activity.privy.PririVikActivity uiPririVikActivity) {
        // This is the PririVikActivity from the stilib privy package. It gets remoteStore and
        // stiliEventTracker.
        injectUiPririVikActivity(uiPririVikActivity);
    }

    @Override
    public final void injectProfileActivity(
            MerchantProfileDataActivity merchantProfileDataActivity) {
        injectMerchantProfileDataActivity(merchantProfileDataActivity);
    }

    @Override
    public final void injectVerificationPhotoResult(
            VerificationPhotoMerchantResultActivity verificationPhotoMerchantResultActivity) {
        injectVerificationPhotoMerchantResultActivity(verificationPhotoMerchantResultActivity);
    }

    /**
     * A new builder is returned on every call, and it carries all three component references.
     * Fragment components built from it can therefore reach this activity component as well as
     * both parents.
     */
    @Override
    public final FragmentComponentBuilder fragmentComponentBuilder() {
        return new FragmentComponentBuilderImpl(singletonComponent, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public final void inject(MapPickerActivity mapPickerActivity) {
        injectMapPickerActivity(mapPickerActivity);
    }

    @Override
    public final void inject(
            OnBoardingChangeNumberActivity onBoardingChangeNumberActivity) {
        injectOnBoardingChangeNumberActivity(onBoardingChangeNumberActivity);
    }

    /**
     * The key map is rebuilt and a new ViewModelComponentBuilderImpl is created on every call.
     * Nothing is cached here, so repeated calls give separate factory-factory instances over equal
     * key maps.
     */
    @Override
    public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelComponentBuilderImpl(singletonComponent, activityRetainedCImpl));
    }

    /**
     * The builder gets only the application and retained parents, not activityCImpl. A second call
     * returns a separate builder.
     */
    @Override
    public final ViewModelComponentBuilder getViewModelComponentBuilder() {
        return new ViewModelComponentBuilderImpl(singletonComponent, activityRetainedCImpl);
    }

    /**
     * Builds a fresh map from view-model class names to true on each call. It holds 21 entries
     * when the names below are all distinct.
     */
    @Override
    public final Map<Class<?>, Boolean> getViewModelKeys() {
        // The 21 is the expected size given to SetBuilder and matches the 21 add calls that
        // follow. Each name is a string literal, so none of the checkNotNullFromProvides checks
        // can fail.
        Set<String> keys = SetBuilder.<String>newSetBuilder(21)
                .add(Preconditions.checkNotNullFromProvides("com.teltatix.app.stilib.presentation.screen.bridabex.BridaBexViewModel"))
                .add(Preconditions.checkNotNullFromProvides("com.teltatix.app.home.cart.v3.CartViewModel"))
                .add(Preconditions.checkNotNullFromProvides("com.teltatix.app.home.dashboard.compose.draftorder.screen.DraftOrderViewModel"))
                .add(Preconditions.checkNotNullFromProvides("com.teltatix.app.geolocation.presentation.viewmodel.GeoLocationViewModel"))
                .add(Preconditions.checkNotNullFromProvides("com.teltatix.app.home.dashboard.compose.lineofcredit.ImmediateDisbursementViewModel"))
                .add(Preconditions.checkNotNullFromProvides("com.teltatix.app.home.dashboard.compose.information.InformationViewModel"))
                .add(Preconditions.checkNotNullFromProvides("com.teltatix.app.stilib.ui.activity.kyc.tier.KycViewModel"))
                .add(Preconditions.checkNotNullFromProvides("com.teltatix.app.home.dashboard.compose.lineofcredit.LineOfCreditViewModel"))
                .add(Preconditions.checkNotNullFromProvides("com.teltatix.app.stilib.presentation.screen.pos.loan.LoanConfirmationViewModel"))
                .add(Preconditions.checkNotNullFromProvides("com.teltatix.app.onboarding.presentation.componet.bottomsheet.multidevice.MultiDeviceRegistrationViewModel"))
                .add(Preconditions.checkNotNullFromProvides("com.teltatix.app.home.dashboard.compose.notification.NotificationViewModel"))
                .add(Preconditions.checkNotNullFromProvides("com.teltatix.app.onboarding.presentation.screen.OnboardViewModel"))
                .add(Preconditions.checkNotNullFromProvides("com.teltatix.app.home.dashboard.compose.onlineorder.OnlineOrderViewModel"))
                .add(Preconditions.checkNotNullFromProvides("com.teltatix.app.stilib.presentation.screen.pos.otp.PosTempoOtpViewModel"))
                .add(Preconditions.checkNotNullFromProvides("com.teltatix.app.home.dashboard.compose.recommendation.RecommendationViewModel"))
                .add(Preconditions.checkNotNullFromProvides("com.teltatix.app.auth.presentation.viewmodel.RegisterViewModel"))
                .add(Preconditions.checkNotNullFromProvides("com.teltatix.app.home.dashboard.compose.schedule.ScheduleViewModel"))
                .add(Preconditions.checkNotNullFromProvides("com.teltatix.app.home.dashboard.compose.discounts.SkuDiscountViewModel"))
                .add(Preconditions.checkNotNullFromProvides("com.teltatix.app.stilib.presentation.screen.pos.tenor.cancelation.TenorCancellationViewModel"))
                .add(Preconditions.checkNotNullFromProvides("com.teltatix.app.stilib.presentation.screen.pos.tenor.selection.TenorSelectionViewModel"))
                .add(Preconditions.checkNotNullFromProvides("com.teltatix.app.home.dashboard.compose.tutorials.TutorialViewModel"))
                .build();
        // Hilt looks the keys up by class; LazyClassKeyMap matches a class to its name.
        Map<String, Boolean> map = new HashMap<>();
        // Every key maps to true. Because the source is a set, a name listed twice would give one
        // entry, and the map would then hold fewer than 21 keys.
        for (String key : keys) map.put(key, true);
        return LazyClassKeyMap.of(map);
    }

    @Override
    public final void inject(
            com.teltatix.app.stilib.ui.activity.kyc.supplier.SupplierLocationActivity supplierLocationActivity) {
        injectSupplierLocationActivity2(supplierLocationActivity);
    }

    @Override
    public final void inject(RegisterUserActivity registerUserActivity) {
        injectRegisterUserActivity(registerUserActivity);
    }

    @Override
    public final void inject(TermsConditionsActivity termsConditionsActivity) {
        injectTermsConditionsActivity(termsConditionsActivity);
    }

    @Override
    public final void injectSalesRecordActivity(SalesRecordActivity salesRecordActivity) {
        injectSalesRecordActivityMembers(salesRecordActivity);
    }

    @Override
    public final void injectMerchantProfile(MerchantProfileActivity merchantProfileActivity) {
        injectMerchantProfileActivity(merchantProfileActivity);
    }

    @Override
    public final void inject(ValteVanActivity valteVanActivity) {
        injectValteVanActivity(valteVanActivity);
    }

    @Override
    public final void injectScheduleTransaction(ScheduleTransactionActivity scheduleTransactionActivity) {
        injectScheduleTransactionActivity(scheduleTransactionActivity);
    }

    @Override
    public final void injectPaymentMethodGuide(PaymentMethodGuideActivity paymentMethodGuideActivity) {
        injectPaymentMethodGuideActivity(paymentMethodGuideActivity);
    }

    @Override
    public final void injectSubmitKycTierActivity(SubmitKycTierActivity submitKycTierActivity) {
        injectSubmitKycTierActivityMembers(submitKycTierActivity);
    }

    @Override
    public final void inject(
            MultipleLoginDialogActivity multipleLoginDialogActivity) {
        injectMultipleLoginDialogActivity(multipleLoginDialogActivity);
    }

    @Override
    public final void injectLoanWaitingApproval(LoanWaitingApprovalActivity loanWaitingApprovalActivity) {
        injectLoanWaitingApprovalActivity(loanWaitingApprovalActivity);
    }

    @Override
    public final void injectFinalCart(FinalCartActivity finalCartActivity) {
        injectFinalCartActivity(finalCartActivity);
    }

    @Override
    public final void injectAddToCartV2(AddToCartV2Activity addToCartV2Activity) {
        injectAddToCartV2Activity(addToCartV2Activity);
    }

    @Override
    public final void injectPosTempoActivity(PosTempoActivity posTempoActivity) {
        injectPosTempoActivityMembers(posTempoActivity);
    }

    @Override
    public final void injectPaymentMethodOnlineOrder(
            PaymentMethodOnlineOrderActivity paymentMethodOnlineOrderActivity) {
        injectPaymentMethodOnlineOrderActivity(paymentMethodOnlineOrderActivity);
    }

    @Override
    public final void injectMerchantAddToCart(MerchantAddToCartActivity merchantAddToCartActivity) {
        injectMerchantAddToCartActivity(merchantAddToCartActivity);
    }

    @Override
    public final void injectTransactionEdc(TransactionEdcActivity transactionEdcActivity) {
        injectTransactionEdcActivity(transactionEdcActivity);
    }

    @Override
    public final void inject(PromoDetailActivity promoDetailActivity) {
        injectPromoDetailActivity(promoDetailActivity);
    }

    @Override
    public final void injectSkuRecommendation(SkuRecommendationActivity skuRecommendationActivity) {
        injectSkuRecommendationActivityMembers(skuRecommendationActivity);
    }

    @Override
    public final void injectTempoCloud(TempoCloudSubmissionActivity tempoCloudSubmissionActivity) {
        injectTempoCloudSubmissionActivity(tempoCloudSubmissionActivity);
    }

    @Override
    public final void injectForgotPasswordResetActivity(ForgotPasswordResetActivity forgotPasswordResetActivity) {
        injectForgotPasswordResetActivityMembers(forgotPasswordResetActivity);
    }

    @Override
    public final void injectSuccessSubmitedPaymentProof(
            SuccessSubmitedPaymentProofActivity successSubmitedPaymentProofActivity) {
        injectSuccessSubmitedPaymentProofActivity(successSubmitedPaymentProofActivity);
    }

    @Override
    public final void injectSubmitResultItemProductActivity(SubmitResultItemProductActivity submitResultItemProductActivity) {
        injectSubmitResultItemProductActivityMembers(submitResultItemProductActivity);
    }

    @Override
    public final void injectKycMerchantPersonalDataActivity(KycMerchantPersonalDataActivity kycMerchantPersonalDataActivity) {
        injectKycMerchantPersonalDataActivityMembers(kycMerchantPersonalDataActivity);
    }

    @Override
    public final void inject(KycBridaBexDataActivity kycBridaBexDataActivity) {
        injectKycBridaBexDataActivity(kycBridaBexDataActivity);
    }

    @Override
    public final void injectSubmitResultItemProduct(
            com.teltatix.app.home.cart.add_item_product.submitresult.SubmitResultItemProductActivity submitResultItemProductActivity) {
        // This is the SubmitResultItemProductActivity from the cart package. It routes to the 2
        // variant, which fills order-screen members. The imported postempo class of the same
        // simple name gets remoteStore, stiliEventTracker and appRoute instead.
        injectSubmitResultItemProductActivity2(submitResultItemProductActivity);
    }

    @Override
    public final void injectActivity(AddManualMerchantItemActivity addManualMerchantItemActivity) {
        injectAddManualMerchantItemActivity(addManualMerchantItemActivity);
    }

    @Override
    public final void injectActivity(OnboardActivity onboardActivity) {
        injectOnboardActivity(onboardActivity);
    }

    @Override
    public final ViewComponentBuilder viewComponentBuilder() {
        return new ViewComponentBuilderImpl(singletonComponent, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public final void injectAvailablePromo(AvailablePromoActivity availablePromoActivity) {
        injectAvailablePromoActivity(availablePromoActivity);
    }

    @Override
    public final void injectHomeActivity(HomeActivity homeActivity) {
        injectHomeActivityMembers(homeActivity);
    }

    @Override
    public final void injectPurchasedItems(MerchantPurchasedItemsActivity merchantPurchasedItemsActivity) {
        injectMerchantPurchasedItemsActivity(merchantPurchasedItemsActivity);
    }

    @Override
    public final void injectLoanConfirmation(LoanConfirmationActivity loanConfirmationActivity) {
        injectLoanConfirmationActivity(loanConfirmationActivity);
    }

    @Override
    public final void inject(KycMerchantModuleActivity kycMerchantModuleActivity) {
        injectKycMerchantModuleActivity(kycMerchantModuleActivity);
    }

    @Override
    public final void injectKycPersonalDataActivity(KycBridaBexPersonalDataActivity kycBridaBexPersonalDataActivity) {
        injectKycBridaBexPersonalDataActivity(kycBridaBexPersonalDataActivity);
    }

    @Override
    public final void injectLoanEdcConfirmation(LoanEdcConfirmationActivity loanEdcConfirmationActivity) {
        injectLoanEdcConfirmationActivity(loanEdcConfirmationActivity);
    }

    // Targets without injectable members.
    @Override
    public final void injectMaintenanceActivity() {}

    /**
     * This overload takes no parameter and has an empty body, so calling it changes no object and
     * reads no provider.
     */
    @Override
    public final void inject() {}

    /**
     * Same as the two methods above: no parameter, no body and no provider access.
     */
    @Override
    public final void injectActivity() {}

    /**
     * Both parents are stored without a null check. A null singletonComponent shows up only when
     * an inject helper first reads a provider through it, as a NullPointerException at that point.
     */
    public ActivityCImpl(AppComponent2 singletonComponent, ActivityRetainedCImpl activityRetainedCImpl) {
        this.singletonComponent = singletonComponent;
        this.activityRetainedCImpl = activityRetainedCImpl;
    }

    /**
     * Eight-member shape: remote config, preferences, the awan and headerless repositories as
     * apiService and authApiService, eventTracker, feature flags, geoLocationRepo and
     * openAppLocationDao. Eight gets run and eight fields are set.
     */
    private OrderCancellationReasonActivity injectOrderCancellationReasonActivity(
            OrderCancellationReasonActivity instance) {
        // Providers run top to bottom. If any get throws, the fields after it stay unset and the
        // exception leaves inject, so the activity is left partly filled.
        instance.appConfig = singletonComponent.remoteConfigRepository.get();
        instance.preferences = singletonComponent.preferencesManager.get();
        instance.apiService = singletonComponent.awanRepository.get();
        instance.authApiService = singletonComponent.headerlessRepository.get();
        instance.eventTracker = singletonComponent.eventTracker.get();
        instance.featureFlagConfig = singletonComponent.featureFlagConfigInteractor.get();
        instance.geoLocationRepo = singletonComponent.geoLocationRepo.get();
        instance.openAppLocationDao = singletonComponent.openAppLocationDao.get();
        return instance;
    }

    /**
     * Same eight gets and eight fields as the order-cancellation helper, in the same order.
     */
    private SuccessCreateNoteActivity injectSuccessCreateNoteActivity(
            SuccessCreateNoteActivity instance) {
        instance.appConfig = singletonComponent.remoteConfigRepository.get();
        instance.preferences = singletonComponent.preferencesManager.get();
        instance.apiService = singletonComponent.awanRepository.get();
        instance.authApiService = singletonComponent.headerlessRepository.get();
        instance.eventTracker = singletonComponent.eventTracker.get();
        instance.featureFlagConfig = singletonComponent.featureFlagConfigInteractor.get();
        instance.geoLocationRepo = singletonComponent.geoLocationRepo.get();
        instance.openAppLocationDao = singletonComponent.openAppLocationDao.get();
        return instance;
    }

    /**
     * Gets the eight shared members and then one more, read from the gson provider after
     * openAppLocationDao.
     */
    private ChangeNumberOtpActivity injectChangeNumberOtpActivity(ChangeNumberOtpActivity instance) {
        instance.appConfig = singletonComponent.remoteConfigRepository.get();
        instance.preferences = singletonComponent.preferencesManager.get();
        instance.apiService = singletonComponent.awanRepository.get();
        instance.authApiService = singletonComponent.headerlessRepository.get();
        instance.eventTracker = singletonComponent.eventTracker.get();
        instance.featureFlagConfig = singletonComponent.featureFlagConfigInteractor.get();
        instance.geoLocationRepo = singletonComponent.geoLocationRepo.get();
        instance.openAppLocationDao = singletonComponent.openAppLocationDao.get();
        // Because gson is read last, a failure in its provider leaves the other eight fields
        // already set.
        instance.gson = singletonComponent.gson.get();
        return instance;
    }

    /**
     * Eight-member shape: eight provider gets, eight fields set, with nothing added.
     */
    private DigitalSignatureActivity injectDigitalSignatureActivityMembers(
            DigitalSignatureActivity instance) {
        instance.appConfig = singletonComponent.remoteConfigRepository.get();
        instance.preferences = singletonComponent.preferencesManager.get();
        instance.apiService = singletonComponent.awanRepository.get();
        instance.authApiService = singletonComponent.headerlessRepository.get();
        instance.eventTracker = singletonComponent.eventTracker.get();
        instance.featureFlagConfig = singletonComponent.featureFlagConfigInteractor.get();
        instance.geoLocationRepo = singletonComponent.geoLocationRepo.get();
        instance.openAppLocationDao = singletonComponent.openAppLocationDao.get();
        return instance;
    }

    /**
     * Gets the remoteStore, stiliRepository and stiliEventTracker trio used by the stilib screens,
     * plus a helper.
     */
    private PririVikLoanTransactionActivity injectPririVikLoanTransactionActivity(
            PririVikLoanTransactionActivity instance) {
        // createRemoteStore is a method on the component, not a provider get, and it is called
        // again on each injection. Its result lands in the field named preferences, and
        // stiliRepository lands in apiService. On stilib screens those field names therefore hold
        // stilib values.
        instance.preferences = singletonComponent.createRemoteStore();
        instance.apiService = singletonComponent.stiliRepository.get();
        instance.eventTracker = singletonComponent.stiliEventTracker.get();
        // HelperFactory.provide is called with the component's gatewayModule on each injection, so
        // appRoute comes from a static factory and not from a provider.
        instance.appRoute = HelperFactory.provide(singletonComponent.gatewayModule);
        return instance;
    }

    /**
     * Eight-member shape plus onlineOrderAnalytics, which makes nine fields set from eight gets
     * and one static call.
     */
    private SelectSupplierActivity injectSelectSupplierActivityMembers(
            SelectSupplierActivity instance) {
        instance.appConfig = singletonComponent.remoteConfigRepository.get();
        instance.preferences = singletonComponent.preferencesManager.get();
        instance.apiService = singletonComponent.awanRepository.get();
        instance.authApiService = singletonComponent.headerlessRepository.get();
        instance.eventTracker = singletonComponent.eventTracker.get();
        instance.featureFlagConfig = singletonComponent.featureFlagConfigInteractor.get();
        instance.geoLocationRepo = singletonComponent.geoLocationRepo.get();
        instance.openAppLocationDao = singletonComponent.openAppLocationDao.get();
        // The static factory on AppComponent2 takes the whole component. It runs after all eight
        // providers, so it is reached only if they all succeed.
        instance.onlineOrderAnalytics = AppComponent2.provideOnlineOrderAnalytics(singletonComponent);
        return instance;
    }

    /**
     * Gets only remoteStore and stiliEventTracker from the trio.
     */
    private TermsAndConditionsPrivacyPolicyActivity injectTermsAndConditionsPrivacyPolicyActivity(
            TermsAndConditionsPrivacyPolicyActivity instance) {
        instance.preferences = singletonComponent.createRemoteStore();
        // The result is dropped, but the provider still runs, so any work inside stiliRepository's
        // get happens here just as on the screens that keep it.
        singletonComponent.stiliRepository.get();
        instance.eventTracker = singletonComponent.stiliEventTracker.get();
        return instance;
    }

    /**
     * Trio shape: createRemoteStore into preferences, stiliRepository into apiService,
     * stiliEventTracker into eventTracker. That is three sources and three fields.
     */
    private OnBoardTwoStepKycActivity injectOnBoardTwoStepKycActivity(
            OnBoardTwoStepKycActivity instance) {
        instance.preferences = singletonComponent.createRemoteStore();
        instance.apiService = singletonComponent.stiliRepository.get();
        instance.eventTracker = singletonComponent.stiliEventTracker.get();
        return instance;
    }

    private SplashActivity injectSplashActivityMembers(SplashActivity instance) {
        // The constructor arguments are preferences, gson, remote config and forceUpdateConfig, in
        // that order, read from four providers. They are evaluated left to right, so a failing
        // gson provider leaves forceUpdateConfig unread.
        instance.presenter = new SplashPresenter(singletonComponent.preferencesManager.get(), singletonComponent.gson.get(), singletonComponent.remoteConfigRepository.get(), singletonComponent.forceUpdateConfig.get());
        return instance;
    }

    /**
     * This public override assigns the fields itself instead of calling a private helper, so
     * nothing is returned. The type is written fully qualified because it is not imported.
     */
    @Override
    public final void injectPaymentMethodActivity(
            com.teltatix.app.home.loan.bridabex.repayment.method.PaymentMethodActivity instance) {
        // Trio shape written inline: three sources and three fields, in the same order as the
        // private trio helpers.
        instance.preferences = singletonComponent.createRemoteStore();
        instance.apiService = singletonComponent.stiliRepository.get();
        instance.eventTracker = singletonComponent.stiliEventTracker.get();
    }

    /**
     * Also written inline. It has the full eight-member shape with eight gets and eight fields,
     * and returns nothing.
     */
    @Override
    public final void injectRepaymentMethodSelectedActivity(
            com.teltatix.app.home.loan.bridabex.repayment.method.RepaymentMethodSelectedActivity instance) {
        instance.appConfig = singletonComponent.remoteConfigRepository.get();
        instance.preferences = singletonComponent.preferencesManager.get();
        instance.apiService = singletonComponent.awanRepository.get();
        instance.authApiService = singletonComponent.headerlessRepository.get();
        instance.eventTracker = singletonComponent.eventTracker.get();
        instance.featureFlagConfig = singletonComponent.featureFlagConfigInteractor.get();
        instance.geoLocationRepo = singletonComponent.geoLocationRepo.get();
        instance.openAppLocationDao = singletonComponent.openAppLocationDao.get();
    }

    /**
     * Trio shape for the repayment detail screen: three sources, three fields.
     */
    private RepaymentDetailActivity injectRepaymentDetailActivity(RepaymentDetailActivity instance) {
        instance.preferences = singletonComponent.createRemoteStore();
        instance.apiService = singletonComponent.stiliRepository.get();
        instance.eventTracker = singletonComponent.stiliEventTracker.get();
        return instance;
    }

    /**
     * The only member set on this screen, read from the webActivityLauncher provider.
     */
    private BridaBexInfoActivity injectBridaBexInfoActivity(BridaBexInfoActivity instance) {
        // One provider get and one field. No preferences, repositories or trackers are read for
        // this screen.
        instance.kycExternalRoute = singletonComponent.webActivityLauncher.get();
        return instance;
    }

    /**
     * Fills six members: the eight shared ones without geoLocationRepo and openAppLocationDao. The
     * awanRepository and headerlessRepository providers still run, in the same position as on the
     * eight-member screens.
     */
    private LocationPermissionDetailActivity injectLocationPermissionDetailActivityMembers(
            LocationPermissionDetailActivity instance) {
        instance.appConfig = singletonComponent.remoteConfigRepository.get();
        instance.preferences = singletonComponent.preferencesManager.get();
        // Dropping these two results changes which providers run, not which fields are set.
        // Removing the calls would remove their side effects from this screen's injection.
        singletonComponent.awanRepository.get();
        singletonComponent.headerlessRepository.get();
        instance.eventTracker = singletonComponent.eventTracker.get();
        instance.featureFlagConfig = singletonComponent.featureFlagConfigInteractor.get();
        return instance;
    }

    /**
     * remoteConfigRepository is resolved but not assigned here, so only preferencesManager,
     * eventTracker and featureFlagConfig are set.
     */
    private PermissionActivity2 injectPermissionActivity2Members(PermissionActivity2 instance) {
        singletonComponent.remoteConfigRepository.get();
        instance.preferences = singletonComponent.preferencesManager.get();
        singletonComponent.awanRepository.get();
        singletonComponent.headerlessRepository.get();
        instance.eventTracker = singletonComponent.eventTracker.get();
        // Feature flags go through a setter here, not a field assignment, so any logic in
        // setFeatureFlagConfig runs during injection.
        instance.setFeatureFlagConfig(singletonComponent.featureFlagConfigInteractor.get());
        return instance;
    }

    /**
     * Eight-member shape: all eight gets are kept in fields.
     */
    private ZenroViaActivity injectZenroViaActivity(
            ZenroViaActivity instance) {
        instance.appConfig = singletonComponent.remoteConfigRepository.get();
        instance.preferences = singletonComponent.preferencesManager.get();
        instance.apiService = singletonComponent.awanRepository.get();
        instance.authApiService = singletonComponent.headerlessRepository.get();
        instance.eventTracker = singletonComponent.eventTracker.get();
        instance.featureFlagConfig = singletonComponent.featureFlagConfigInteractor.get();
        instance.geoLocationRepo = singletonComponent.geoLocationRepo.get();
        instance.openAppLocationDao = singletonComponent.openAppLocationDao.get();
        return instance;
    }

    /**
     * Eight-member shape with nothing added.
     */
    private EditMerchantProfileActivity injectEditMerchantProfileActivity(
            EditMerchantProfileActivity instance) {
        instance.appConfig = singletonComponent.remoteConfigRepository.get();
        instance.preferences = singletonComponent.preferencesManager.get();
        instance.apiService = singletonComponent.awanRepository.get();
        instance.authApiService = singletonComponent.headerlessRepository.get();
        instance.eventTracker = singletonComponent.eventTracker.get();
        instance.featureFlagConfig = singletonComponent.featureFlagConfigInteractor.get();
        instance.geoLocationRepo = singletonComponent.geoLocationRepo.get();
        instance.openAppLocationDao = singletonComponent.openAppLocationDao.get();
        return instance;
    }

    /**
     * Six-member shape: six gets, four fields set (appConfig, preferences, eventTracker,
     * featureFlagConfig). The awan and headerless providers run but their results are dropped.
     */
    private SuccessMerchantProfileCreationActivity injectSuccessMerchantProfileCreationActivity2(
            SuccessMerchantProfileCreationActivity instance) {
        instance.appConfig = singletonComponent.remoteConfigRepository.get();
        instance.preferences = singletonComponent.preferencesManager.get();
        singletonComponent.awanRepository.get();
        singletonComponent.headerlessRepository.get();
        instance.eventTracker = singletonComponent.eventTracker.get();
        instance.featureFlagConfig = singletonComponent.featureFlagConfigInteractor.get();
        return instance;
    }

    private ReferralCodeOnboardActivity injectReferralCodeOnboardActivity(
            ReferralCodeOnboardActivity instance) {
        // Six providers run in the same order as the six-member shape, yet only preferencesManager
        // is kept from them.
        singletonComponent.remoteConfigRepository.get();
        instance.preferencesManager = singletonComponent.preferencesManager.get();
        singletonComponent.awanRepository.get();
        singletonComponent.headerlessRepository.get();
        singletonComponent.eventTracker.get();
        singletonComponent.featureFlagConfigInteractor.get();
        // viewModelMap is a static factory on AppComponent2 that takes the component. Its result
        // is stored as viewModelFactory, after all six providers above.
        instance.viewModelFactory = AppComponent2.viewModelMap(singletonComponent);
        instance.preferencesManager = singletonComponent.preferencesManager.get();
        return instance;
    }

    /**
     * Eight-member shape for the notification list.
     */
    private NotificationListActivity injectNotificationListActivity(
            NotificationListActivity instance) {
        instance.appConfig = singletonComponent.remoteConfigRepository.get();
        instance.preferences = singletonComponent.preferencesManager.get();
        instance.apiService = singletonComponent.awanRepository.get();
        instance.authApiService = singletonComponent.headerlessRepository.get();
        instance.eventTracker = singletonComponent.eventTracker.get();
        instance.featureFlagConfig = singletonComponent.featureFlagConfigInteractor.get();
        instance.geoLocationRepo = singletonComponent.geoLocationRepo.get();
        instance.openAppLocationDao = singletonComponent.openAppLocationDao.get();
        return instance;
    }

    /**
     * Eight-member shape plus onlineOrderAnalytics, the same nine fields as the dashboard supplier
     * selection screen.
     */
    private BusinessProfileActivity injectBusinessProfileActivityMembers(BusinessProfileActivity instance) {
        instance.appConfig = singletonComponent.remoteConfigRepository.get();
        instance.preferences = singletonComponent.preferencesManager.get();
        instance.apiService = singletonComponent.awanRepository.get();
        instance.authApiService = singletonComponent.headerlessRepository.get();
        instance.eventTracker = singletonComponent.eventTracker.get();
        instance.featureFlagConfig = singletonComponent.featureFlagConfigInteractor.get();
        instance.geoLocationRepo = singletonComponent.geoLocationRepo.get();
        instance.openAppLocationDao = singletonComponent.openAppLocationDao.get();
        instance.onlineOrderAnalytics = AppComponent2.provideOnlineOrderAnalytics(singletonComponent);
        return instance;
    }

    /**
     * Eight-member shape. This is the dashboard SupplierLocationActivity; the stilib class of the
     * same name goes to the trio helper with the 2 suffix.
     */
    private SupplierLocationActivity injectSupplierLocationActivity(
            SupplierLocationActivity instance) {
        instance.appConfig = singletonComponent.remoteConfigRepository.get();
        instance.preferences = singletonComponent.preferencesManager.get();
        instance.apiService = singletonComponent.awanRepository.get();
        instance.authApiService = singletonComponent.headerlessRepository.get();
        instance.eventTracker = singletonComponent.eventTracker.get();
        instance.featureFlagConfig = singletonComponent.featureFlagConfigInteractor.get();
        instance.geoLocationRepo = singletonComponent.geoLocationRepo.get();
        instance.openAppLocationDao = singletonComponent.openAppLocationDao.get();
        return instance;
    }

    /**
     * Six-member shape: six gets, four fields.
     */
    private ServiceCenterActivity injectServiceCenterActivityMembers(ServiceCenterActivity instance) {
        instance.appConfig = singletonComponent.remoteConfigRepository.get();
        instance.preferences = singletonComponent.preferencesManager.get();
        singletonComponent.awanRepository.get();
        singletonComponent.headerlessRepository.get();
        instance.eventTracker = singletonComponent.eventTracker.get();
        instance.featureFlagConfig = singletonComponent.featureFlagConfigInteractor.get();
        return instance;
    }

    /**
     * Eight-member shape for the promo list.
     */
    private PromoListActivity injectPromoListActivity(PromoListActivity instance) {
        instance.appConfig = singletonComponent.remoteConfigRepository.get();
        instance.preferences = singletonComponent.preferencesManager.get();
        instance.apiService = singletonComponent.awanRepository.get();
        instance.authApiService = singletonComponent.headerlessRepository.get();
        instance.eventTracker = singletonComponent.eventTracker.get();
        instance.featureFlagConfig = singletonComponent.featureFlagConfigInteractor.get();
        instance.geoLocationRepo = singletonComponent.geoLocationRepo.get();
        instance.openAppLocationDao = singletonComponent.openAppLocationDao.get();
        return instance;
    }

    /**
     * Eight-member shape. The reset screen further down receives the same eight fields.
     */
    private ForgotPasswordActivity injectForgotPasswordActivity(ForgotPasswordActivity instance) {
        instance.appConfig = singletonComponent.remoteConfigRepository.get();
        instance.preferences = singletonComponent.preferencesManager.get();
        instance.apiService = singletonComponent.awanRepository.get();
        instance.authApiService = singletonComponent.headerlessRepository.get();
        instance.eventTracker = singletonComponent.eventTracker.get();
        instance.featureFlagConfig = singletonComponent.featureFlagConfigInteractor.get();
        instance.geoLocationRepo = singletonComponent.geoLocationRepo.get();
        instance.openAppLocationDao = singletonComponent.openAppLocationDao.get();
        return instance;
    }

    /**
     * Trio shape: three sources, three fields.
     */
    private JalviLinActivity injectJalviLinActivity(JalviLinActivity instance) {
        instance.preferences = singletonComponent.createRemoteStore();
        instance.apiService = singletonComponent.stiliRepository.get();
        instance.eventTracker = singletonComponent.stiliEventTracker.get();
        return instance;
    }

    /**
     * Six-member shape: six gets, four fields.
     */
    private GuideFotoMerchantActivity injectGuideFotoMerchantActivityMembers(
            GuideFotoMerchantActivity instance) {
        instance.appConfig = singletonComponent.remoteConfigRepository.get();
        instance.preferences = singletonComponent.preferencesManager.get();
        singletonComponent.awanRepository.get();
        singletonComponent.headerlessRepository.get();
        instance.eventTracker = singletonComponent.eventTracker.get();
        instance.featureFlagConfig = singletonComponent.featureFlagConfigInteractor.get();
        return instance;
    }

    /**
     * Eight-member shape for the transaction record detail.
     */
    private TransactionRecordDetailActivity injectTransactionRecordDetailActivity(
            TransactionRecordDetailActivity instance) {
        instance.appConfig = singletonComponent.remoteConfigRepository.get();
        instance.preferences = singletonComponent.preferencesManager.get();
        instance.apiService = singletonComponent.awanRepository.get();
        instance.authApiService = singletonComponent.headerlessRepository.get();
        instance.eventTracker = singletonComponent.eventTracker.get();
        instance.featureFlagConfig = singletonComponent.featureFlagConfigInteractor.get();
        instance.geoLocationRepo = singletonComponent.geoLocationRepo.get();
        instance.openAppLocationDao = singletonComponent.openAppLocationDao.get();
        return instance;
    }

    /**
     * Eight-member shape for merchant input.
     */
    private MerchantInputActivity injectMerchantInputActivityMembers(MerchantInputActivity instance) {
        instance.appConfig = singletonComponent.remoteConfigRepository.get();
        instance.preferences = singletonComponent.preferencesManager.get();
        instance.apiService = singletonComponent.awanRepository.get();
        instance.authApiService = singletonComponent.headerlessRepository.get();
        instance.eventTracker = singletonComponent.eventTracker.get();
        instance.featureFlagConfig = singletonComponent.featureFlagConfigInteractor.get();
        instance.geoLocationRepo = singletonComponent.geoLocationRepo.get();
        instance.openAppLocationDao = singletonComponent.openAppLocationDao.get();
        return instance;
    }

    /**
     * Gets the six shared members that are assigned, plus geoLocationClient. It gets no
     * geoLocationRepo or openAppLocationDao.
     */
    private LoginActivity injectLoginActivityMembers(LoginActivity instance) {
        // The fields are named remoteConfig, repository, registrationService and featureFlag, but
        // the providers and their order match the first six of the eight-member shape.
        instance.remoteConfig = singletonComponent.remoteConfigRepository.get();
        instance.preferences = singletonComponent.preferencesManager.get();
        instance.repository = singletonComponent.awanRepository.get();
        instance.registrationService = singletonComponent.headerlessRepository.get();
        instance.eventTracker = singletonComponent.eventTracker.get();
        instance.featureFlag = singletonComponent.featureFlagConfigInteractor.get();
        // This reads the geoLocationClient provider, not geoLocationRepo. It makes seven gets and
        // seven fields in total.
        instance.geoLocationClient = singletonComponent.geoLocationClient.get();
        return instance;
    }

    /**
     * Eight-member shape for the merchants list.
     */
    private MerchantsListActivity injectMerchantsListActivityMembers(MerchantsListActivity instance) {
        instance.appConfig = singletonComponent.remoteConfigRepository.get();
        instance.preferences = singletonComponent.preferencesManager.get();
        instance.apiService = singletonComponent.awanRepository.get();
        instance.authApiService = singletonComponent.headerlessRepository.get();
        instance.eventTracker = singletonComponent.eventTracker.get();
        instance.featureFlagConfig = singletonComponent.featureFlagConfigInteractor.get();
        instance.geoLocationRepo = singletonComponent.geoLocationRepo.get();
        instance.openAppLocationDao = singletonComponent.openAppLocationDao.get();
        return instance;
    }

    /**
     * Trio shape for the renewal screen.
     */
    private BridaBexActivity injectBridaBexActivity(BridaBexActivity instance) {
        instance.preferences = singletonComponent.createRemoteStore();
        instance.apiService = singletonComponent.stiliRepository.get();
        instance.eventTracker = singletonComponent.stiliEventTracker.get();
        return instance;
    }

    /**
     * Trio shape for the KYC onboarding screen.
     */
    private OnboardingKycActivity injectOnboardingKycActivity(OnboardingKycActivity instance) {
        instance.preferences = singletonComponent.createRemoteStore();
        instance.apiService = singletonComponent.stiliRepository.get();
        instance.eventTracker = singletonComponent.stiliEventTracker.get();
        return instance;
    }

    private RegisterActivity injectRegisterActivityMembers(RegisterActivity instance) {
        // Preferences are read first, before context, analytics and feature flags, although they
        // are passed last into SettingsHolder. A failing preferences provider therefore stops the
        // method before any other source is touched.
        AppPreferences preferences = singletonComponent.preferencesManager.get();
        // The application context comes from the static factory called with the component's
        // appContextModule, not from a provider get.
        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.appContextModule);
        FirebaseAnalytics analytics = singletonComponent.firebaseAnalytics.get();
        // The value of the featureFlagConfigInteractor provider is used here typed as FeatureFlagConfig.
        FeatureFlagConfig featureFlagConfig = singletonComponent.featureFlagConfigInteractor.get();
        // A new journey tracker is built on each injection from the context, FirebaseAnalytics and
        // feature flags, in that argument order.
        FirebaseJourneyTracker journeyTracker = new FirebaseJourneyTracker(context, analytics, featureFlagConfig);
        // settingsHolder is the only field this helper sets. The tracker and preferences reach the
        // activity only through it.
        instance.settingsHolder = new SettingsHolder(journeyTracker, preferences);
        return instance;
    }

    /**
     * Same six renamed fields as login, without geoLocationClient: six gets and six fields.
     */
    private OrderDetailsActivity injectOrderDetailsActivity(OrderDetailsActivity instance) {
        instance.remoteConfig = singletonComponent.remoteConfigRepository.get();
        instance.preferences = singletonComponent.preferencesManager.get();
        instance.repository = singletonComponent.awanRepository.get();
        instance.registrationService = singletonComponent.headerlessRepository.get();
        instance.eventTracker = singletonComponent.eventTracker.get();
        instance.featureFlag = singletonComponent.featureFlagConfigInteractor.get();
        return instance;
    }

    /**
     * Six-member shape: six gets, four fields.
     */
    private StoreLocationActivity injectStoreLocationActivity(StoreLocationActivity instance) {
        instance.appConfig = singletonComponent.remoteConfigRepository.get();
        instance.preferences = singletonComponent.preferencesManager.get();
        singletonComponent.awanRepository.get();
        singletonComponent.headerlessRepository.get();
        instance.eventTracker = singletonComponent.eventTracker.get();
        instance.featureFlagConfig = singletonComponent.featureFlagConfigInteractor.get();
        return instance;
    }

    /**
     * Six-member shape for the order-done screen.
     */
    private OrderDoneActivity injectOrderDoneActivityMembers(OrderDoneActivity instance) {
        instance.appConfig = singletonComponent.remoteConfigRepository.get();
        instance.preferences = singletonComponent.preferencesManager.get();
        singletonComponent.awanRepository.get();
        singletonComponent.headerlessRepository.get();
        instance.eventTracker = singletonComponent.eventTracker.get();
        instance.featureFlagConfig = singletonComponent.featureFlagConfigInteractor.get();
        return instance;
    }

    /**
     * Gets the eight shared members plus one read from the gson provider, the same shape
     * as the change-number OTP screen.
     */
    private SecurityQuestionActivity injectSecurityQuestionActivity(
            SecurityQuestionActivity instance) {
        instance.appConfig = singletonComponent.remoteConfigRepository.get();
        instance.preferences = singletonComponent.preferencesManager.get();
        instance.apiService = singletonComponent.awanRepository.get();
        instance.authApiService = singletonComponent.headerlessRepository.get();
        instance.eventTracker = singletonComponent.eventTracker.get();
        instance.featureFlagConfig = singletonComponent.featureFlagConfigInteractor.get();
        instance.geoLocationRepo = singletonComponent.geoLocationRepo.get();
        instance.openAppLocationDao = singletonComponent.openAppLocationDao.get();
        instance.gson = singletonComponent.gson.get();
        return instance;
    }

    /**
     * Gets only remoteStore and stiliEventTracker.
     */
    private ApplyForKycTierActivity injectApplyForKycTierActivityMembers(
            ApplyForKycTierActivity instance) {
        instance.preferences = singletonComponent.createRemoteStore();
        singletonComponent.stiliRepository.get();
        instance.eventTracker = singletonComponent.stiliEventTracker.get();
        return instance;
    }

    /**
     * Gets the six-member variant plus preferencesManager and onlineOrderAnalytics.
     */
    private OnlineOrderOnboardActivity injectOnlineOrderOnboardActivity(
            OnlineOrderOnboardActivity instance) {
        // Six-member shape, then two more fields. That is eight sources (seven gets and one static
        // call) for six fields.
        instance.appConfig = singletonComponent.remoteConfigRepository.get();
        instance.preferences = singletonComponent.preferencesManager.get();
        singletonComponent.awanRepository.get();
        singletonComponent.headerlessRepository.get();
        instance.eventTracker = singletonComponent.eventTracker.get();
        instance.featureFlagConfig = singletonComponent.featureFlagConfigInteractor.get();
        // preferencesManager is a second field filled from a second get of the same preferences
        // provider as preferences above.
        instance.preferencesManager = singletonComponent.preferencesManager.get();
        instance.onlineOrderAnalytics = AppComponent2.provideOnlineOrderAnalytics(singletonComponent);
        return instance;
    }

    /**
     * Trio shape for the stilib supplier selection screen, reached through the fully qualified
     * overload.
     */
    private com.teltatix.app.stilib.ui.activity.kyc.supplier.SelectSupplierActivity injectSelectSupplierActivity2(
            com.teltatix.app.stilib.ui.activity.kyc.supplier.SelectSupplierActivity instance) {
        instance.preferences = singletonComponent.createRemoteStore();
        instance.apiService = singletonComponent.stiliRepository.get();
        instance.eventTracker = singletonComponent.stiliEventTracker.get();
        return instance;
    }

    /**
     * Eight-member shape for the profile password screen.
     */
    private MerchantProfilePasswordActivity injectMerchantProfilePasswordActivity(
            MerchantProfilePasswordActivity instance) {
        instance.appConfig = singletonComponent.remoteConfigRepository.get();
        instance.preferences = singletonComponent.preferencesManager.get();
        instance.apiService = singletonComponent.awanRepository.get();
        instance.authApiService = singletonComponent.headerlessRepository.get();
        instance.eventTracker = singletonComponent.eventTracker.get();
        instance.featureFlagConfig = singletonComponent.featureFlagConfigInteractor.get();
        instance.geoLocationRepo = singletonComponent.geoLocationRepo.get();
        instance.openAppLocationDao = singletonComponent.openAppLocationDao.get();
        return instance;
    }

    /**
     * Gets only remoteStore and stiliEventTracker.
     */
    private ChangeLoanLimitActivity injectChangeLoanLimitActivity(ChangeLoanLimitActivity instance) {
        instance.preferences = singletonComponent.createRemoteStore();
        singletonComponent.stiliRepository.get();
        instance.eventTracker = singletonComponent.stiliEventTracker.get();
        return instance;
    }

    /**
     * Trio shape for KYC submission.
     */
    private KycBridaBexActivity injectKycBridaBexActivity(KycBridaBexActivity instance) {
        instance.preferences = singletonComponent.createRemoteStore();
        instance.apiService = singletonComponent.stiliRepository.get();
        instance.eventTracker = singletonComponent.stiliEventTracker.get();
        return instance;
    }

    /**
     * Eight-member shape for the recording screen.
     */
    private RecordingActivity injectRecordingActivity(RecordingActivity instance) {
        instance.appConfig = singletonComponent.remoteConfigRepository.get();
        instance.preferences = singletonComponent.preferencesManager.get();
        instance.apiService = singletonComponent.awanRepository.get();
        instance.authApiService = singletonComponent.headerlessRepository.get();
        instance.eventTracker = singletonComponent.eventTracker.get();
        instance.featureFlagConfig = singletonComponent.featureFlagConfigInteractor.get();
        instance.geoLocationRepo = singletonComponent.geoLocationRepo.get();
        instance.openAppLocationDao = singletonComponent.openAppLocationDao.get();
        return instance;
    }

    /**
     * Trio shape for receipt upload.
     */
    private ReceiptUploadActivity injectReceiptUploadActivity(ReceiptUploadActivity instance) {
        instance.preferences = singletonComponent.createRemoteStore();
        instance.apiService = singletonComponent.stiliRepository.get();
        instance.eventTracker = singletonComponent.stiliEventTracker.get();
        return instance;
    }

    /**
     * Gets only remoteStore and stiliEventTracker.
     */
    private ReceiptPhotoUploadResultActivity injectReceiptPhotoUploadResultActivity(
            ReceiptPhotoUploadResultActivity instance) {
        instance.preferences = singletonComponent.createRemoteStore();
        singletonComponent.stiliRepository.get();
        instance.eventTracker = singletonComponent.stiliEventTracker.get();
        return instance;
    }

    /**
     * Gets only remoteStore and stiliEventTracker.
     */
    private com.teltatix.app.stilib.ui.activity.privy.PririVikActivity injectUiPririVikActivity(
            com.teltatix.app.stilib.ui.activity.privy.PririVikActivity instance) {
        instance.preferences = singletonComponent.createRemoteStore();
        singletonComponent.stiliRepository.get();
        instance.eventTracker = singletonComponent.stiliEventTracker.get();
        return instance;
    }

    /**
     * Gets sharedPref plus viewModelFactory; the other shared members are resolved but not kept.
     */
    private MerchantProfileDataActivity injectMerchantProfileDataActivity(
            MerchantProfileDataActivity instance) {
        singletonComponent.remoteConfigRepository.get();
        // The preferences value lands in a field named sharedPref on this screen. It is the second
        // of the six gets, and the other five results are dropped.
        instance.sharedPref = singletonComponent.preferencesManager.get();
        singletonComponent.awanRepository.get();
        singletonComponent.headerlessRepository.get();
        singletonComponent.eventTracker.get();
        singletonComponent.featureFlagConfigInteractor.get();
        // viewModelFactory comes from the same static factory used on the referral and cart
        // screens, read after the six providers.
        instance.viewModelFactory = AppComponent2.viewModelMap(singletonComponent);
        return instance;
    }

    /**
     * Trio shape for the verification photo result.
     */
    private VerificationPhotoMerchantResultActivity injectVerificationPhotoMerchantResultActivity(
            VerificationPhotoMerchantResultActivity instance) {
        instance.preferences = singletonComponent.createRemoteStore();
        instance.apiService = singletonComponent.stiliRepository.get();
        instance.eventTracker = singletonComponent.stiliEventTracker.get();
        return instance;
    }

    /**
     * Gets remoteStore and stiliEventTracker plus two members no other screen here receives:
     * locationProvider and contextHolder, from the providers of the same names.
     */
    private MapPickerActivity injectMapPickerActivity(MapPickerActivity instance) {
        instance.preferences = singletonComponent.createRemoteStore();
        singletonComponent.stiliRepository.get();
        instance.eventTracker = singletonComponent.stiliEventTracker.get();
        // These two gets run after the stilib calls, so a failure in either leaves remoteStore and
        // eventTracker already set.
        instance.locationProvider = singletonComponent.locationProvider.get();
        instance.contextHolder = singletonComponent.contextHolder.get();
        return instance;
    }

    /**
     * All six gets of the six-member shape run and every result is dropped. The instance is
     * returned with no field changed.
     */
    private OnBoardingChangeNumberActivity injectOnBoardingChangeNumberActivity(
            OnBoardingChangeNumberActivity instance) {
        singletonComponent.remoteConfigRepository.get();
        singletonComponent.preferencesManager.get();
        singletonComponent.awanRepository.get();
        singletonComponent.headerlessRepository.get();
        singletonComponent.eventTracker.get();
        singletonComponent.featureFlagConfigInteractor.get();
        return instance;
    }

    /**
     * Eight-member shape for user registration.
     */
    private RegisterUserActivity injectRegisterUserActivity(RegisterUserActivity instance) {
        instance.appConfig = singletonComponent.remoteConfigRepository.get();
        instance.preferences = singletonComponent.preferencesManager.get();
        instance.apiService = singletonComponent.awanRepository.get();
        instance.authApiService = singletonComponent.headerlessRepository.get();
        instance.eventTracker = singletonComponent.eventTracker.get();
        instance.featureFlagConfig = singletonComponent.featureFlagConfigInteractor.get();
        instance.geoLocationRepo = singletonComponent.geoLocationRepo.get();
        instance.openAppLocationDao = singletonComponent.openAppLocationDao.get();
        return instance;
    }

    /**
     * Trio shape for the stilib supplier location screen.
     */
    private com.teltatix.app.stilib.ui.activity.kyc.supplier.SupplierLocationActivity injectSupplierLocationActivity2(
            com.teltatix.app.stilib.ui.activity.kyc.supplier.SupplierLocationActivity instance) {
        instance.preferences = singletonComponent.createRemoteStore();
        instance.apiService = singletonComponent.stiliRepository.get();
        instance.eventTracker = singletonComponent.stiliEventTracker.get();
        return instance;
    }

    /**
     * Six-member shape: six gets, four fields.
     */
    private TermsConditionsActivity injectTermsConditionsActivity(TermsConditionsActivity instance) {
        instance.appConfig = singletonComponent.remoteConfigRepository.get();
        instance.preferences = singletonComponent.preferencesManager.get();
        singletonComponent.awanRepository.get();
        singletonComponent.headerlessRepository.get();
        instance.eventTracker = singletonComponent.eventTracker.get();
        instance.featureFlagConfig = singletonComponent.featureFlagConfigInteractor.get();
        return instance;
    }

    /**
     * Eight-member shape for the sales record screen.
     */
    private SalesRecordActivity injectSalesRecordActivityMembers(SalesRecordActivity instance) {
        instance.appConfig = singletonComponent.remoteConfigRepository.get();
        instance.preferences = singletonComponent.preferencesManager.get();
        instance.apiService = singletonComponent.awanRepository.get();
        instance.authApiService = singletonComponent.headerlessRepository.get();
        instance.eventTracker = singletonComponent.eventTracker.get();
        instance.featureFlagConfig = singletonComponent.featureFlagConfigInteractor.get();
        instance.geoLocationRepo = singletonComponent.geoLocationRepo.get();
        instance.openAppLocationDao = singletonComponent.openAppLocationDao.get();
        return instance;
    }

    /**
     * Six-member shape for the merchant profile screen.
     */
    private MerchantProfileActivity injectMerchantProfileActivity(MerchantProfileActivity instance) {
        instance.appConfig = singletonComponent.remoteConfigRepository.get();
        instance.preferences = singletonComponent.preferencesManager.get();
        singletonComponent.awanRepository.get();
        singletonComponent.headerlessRepository.get();
        instance.eventTracker = singletonComponent.eventTracker.get();
        instance.featureFlagConfig = singletonComponent.featureFlagConfigInteractor.get();
        return instance;
    }

    /**
     * Eight-member shape for this dashboard screen.
     */
    private ValteVanActivity injectValteVanActivity(ValteVanActivity instance) {
        instance.appConfig = singletonComponent.remoteConfigRepository.get();
        instance.preferences = singletonComponent.preferencesManager.get();
        instance.apiService = singletonComponent.awanRepository.get();
        instance.authApiService = singletonComponent.headerlessRepository.get();
        instance.eventTracker = singletonComponent.eventTracker.get();
        instance.featureFlagConfig = singletonComponent.featureFlagConfigInteractor.get();
        instance.geoLocationRepo = singletonComponent.geoLocationRepo.get();
        instance.openAppLocationDao = singletonComponent.openAppLocationDao.get();
        return instance;
    }

    /**
     * Trio shape for scheduled transactions.
     */
    private ScheduleTransactionActivity injectScheduleTransactionActivity(
            ScheduleTransactionActivity instance) {
        instance.preferences = singletonComponent.createRemoteStore();
        instance.apiService = singletonComponent.stiliRepository.get();
        instance.eventTracker = singletonComponent.stiliEventTracker.get();
        return instance;
    }

    /**
     * Trio shape for the payment method guide.
     */
    private PaymentMethodGuideActivity injectPaymentMethodGuideActivity(
            PaymentMethodGuideActivity instance) {
        instance.preferences = singletonComponent.createRemoteStore();
        instance.apiService = singletonComponent.stiliRepository.get();
        instance.eventTracker = singletonComponent.stiliEventTracker.get();
        return instance;
    }

    /**
     * Gets only remoteStore and stiliEventTracker.
     */
    private SubmitKycTierActivity injectSubmitKycTierActivityMembers(SubmitKycTierActivity instance) {
        instance.preferences = singletonComponent.createRemoteStore();
        singletonComponent.stiliRepository.get();
        instance.eventTracker = singletonComponent.stiliEventTracker.get();
        return instance;
    }

    /**
     * Three gets in an order of its own: analyticsTracker first, then preferences, then remote
     * config. The fields are named analytic, pref and remoteConfig.
     */
    private MultipleLoginDialogActivity injectMultipleLoginDialogActivity(
            MultipleLoginDialogActivity instance) {
        instance.analytic = singletonComponent.analyticsTracker.get();
        instance.pref = singletonComponent.preferencesManager.get();
        instance.remoteConfig = singletonComponent.remoteConfigRepository.get();
        return instance;
    }

    private LoanWaitingApprovalActivity injectLoanWaitingApprovalActivity(
            LoanWaitingApprovalActivity instance) {
        // Trio shape, then a helper passed through setHelper. This screen receives the
        // HelperFactory value through a setter, not the appRoute field.
        instance.preferences = singletonComponent.createRemoteStore();
        instance.apiService = singletonComponent.stiliRepository.get();
        instance.eventTracker = singletonComponent.stiliEventTracker.get();
        // HelperFactory.provide runs once per injection with the component's gatewayModule, after
        // the three stilib sources.
        instance.setHelper(HelperFactory.provide(singletonComponent.gatewayModule));
        return instance;
    }

    /**
     * Six gets with remote config dropped. Preferences and eventTracker become fields and flags go
     * through the setter, followed by viewModelFactory and onlineOrderAnalytics: five values kept
     * from eight sources.
     */
    private FinalCartActivity injectFinalCartActivity(FinalCartActivity instance) {
        singletonComponent.remoteConfigRepository.get();
        instance.preferences = singletonComponent.preferencesManager.get();
        singletonComponent.awanRepository.get();
        singletonComponent.headerlessRepository.get();
        instance.eventTracker = singletonComponent.eventTracker.get();
        instance.setFeatureFlagConfig(singletonComponent.featureFlagConfigInteractor.get());
        // The view-model factory is read before the analytics factory. A failure in viewModelMap
        // leaves onlineOrderAnalytics unset.
        instance.viewModelFactory = AppComponent2.viewModelMap(singletonComponent);
        instance.onlineOrderAnalytics = AppComponent2.provideOnlineOrderAnalytics(singletonComponent);
        return instance;
    }

    /**
     * Same steps and order as the final cart helper: eight sources, five values kept.
     */
    private AddToCartV2Activity injectAddToCartV2Activity(AddToCartV2Activity instance) {
        singletonComponent.remoteConfigRepository.get();
        instance.preferences = singletonComponent.preferencesManager.get();
        singletonComponent.awanRepository.get();
        singletonComponent.headerlessRepository.get();
        instance.eventTracker = singletonComponent.eventTracker.get();
        instance.setFeatureFlagConfig(singletonComponent.featureFlagConfigInteractor.get());
        instance.viewModelFactory = AppComponent2.viewModelMap(singletonComponent);
        instance.onlineOrderAnalytics = AppComponent2.provideOnlineOrderAnalytics(singletonComponent);
        return instance;
    }

    /**
     * All three members are built at injection time: one from the factory method, one from the
     * productResultNavigator provider, and appRoute from HelperFactory.
     */
    private PosTempoActivity injectPosTempoActivityMembers(PosTempoActivity instance) {
        instance.preferences = singletonComponent.createRemoteStore();
        instance.externalRoute = singletonComponent.productResultNavigator.get();
        instance.appRoute = HelperFactory.provide(singletonComponent.gatewayModule);
        return instance;
    }

    private PaymentMethodOnlineOrderActivity injectPaymentMethodOnlineOrderActivity(
            PaymentMethodOnlineOrderActivity instance) {
        // Renamed six fields as on login, then onlineOrderAnalytics and a remote-config helper.
        // That is eight fields from seven gets and one static call.
        instance.remoteConfig = singletonComponent.remoteConfigRepository.get();
        instance.preferences = singletonComponent.preferencesManager.get();
        instance.repository = singletonComponent.awanRepository.get();
        instance.registrationService = singletonComponent.headerlessRepository.get();
        instance.eventTracker = singletonComponent.eventTracker.get();
        instance.featureFlag = singletonComponent.featureFlagConfigInteractor.get();
        instance.onlineOrderAnalytics = AppComponent2.provideOnlineOrderAnalytics(singletonComponent);
        // A new RemoteConfigHolder wraps the value of the remoteConfigWrapper provider. This is a
        // different provider from remoteConfigRepository, which fills remoteConfig above.
        instance.remoteConfigHelper = new RemoteConfigHolder(singletonComponent.remoteConfigWrapper.get());
        return instance;
    }

    private MerchantAddToCartActivity injectMerchantAddToCartActivity(
            MerchantAddToCartActivity instance) {
        // Like the final cart helper without onlineOrderAnalytics: seven sources, four values
        // kept.
        singletonComponent.remoteConfigRepository.get();
        instance.preferences = singletonComponent.preferencesManager.get();
        singletonComponent.awanRepository.get();
        singletonComponent.headerlessRepository.get();
        instance.eventTracker = singletonComponent.eventTracker.get();
        instance.setFeatureFlagConfig(singletonComponent.featureFlagConfigInteractor.get());
        instance.viewModelFactory = AppComponent2.viewModelMap(singletonComponent);
        return instance;
    }

    /**
     * Trio shape for the EDC transaction screen.
     */
    private TransactionEdcActivity injectTransactionEdcActivity(TransactionEdcActivity instance) {
        instance.preferences = singletonComponent.createRemoteStore();
        instance.apiService = singletonComponent.stiliRepository.get();
        instance.eventTracker = singletonComponent.stiliEventTracker.get();
        return instance;
    }

    /**
     * Trio shape for promo detail.
     */
    private PromoDetailActivity injectPromoDetailActivity(PromoDetailActivity instance) {
        instance.preferences = singletonComponent.createRemoteStore();
        instance.apiService = singletonComponent.stiliRepository.get();
        instance.eventTracker = singletonComponent.stiliEventTracker.get();
        return instance;
    }

    private SkuRecommendationActivity injectSkuRecommendationActivityMembers(
            SkuRecommendationActivity instance) {
        // Same steps as the merchant add-to-cart helper: remote config dropped, the setter for
        // flags, and viewModelFactory last.
        singletonComponent.remoteConfigRepository.get();
        instance.preferences = singletonComponent.preferencesManager.get();
        singletonComponent.awanRepository.get();
        singletonComponent.headerlessRepository.get();
        instance.eventTracker = singletonComponent.eventTracker.get();
        instance.setFeatureFlagConfig(singletonComponent.featureFlagConfigInteractor.get());
        instance.viewModelFactory = AppComponent2.viewModelMap(singletonComponent);
        return instance;
    }

    /**
     * Gets only remoteStore and stiliEventTracker.
     */
    private TempoCloudSubmissionActivity injectTempoCloudSubmissionActivity(
            TempoCloudSubmissionActivity instance) {
        instance.preferences = singletonComponent.createRemoteStore();
        singletonComponent.stiliRepository.get();
        instance.eventTracker = singletonComponent.stiliEventTracker.get();
        return instance;
    }

    private ForgotPasswordResetActivity injectForgotPasswordResetActivityMembers(
            ForgotPasswordResetActivity instance) {
        // Eight-member shape, the same as the forgot-password screen.
        instance.appConfig = singletonComponent.remoteConfigRepository.get();
        instance.preferences = singletonComponent.preferencesManager.get();
        instance.apiService = singletonComponent.awanRepository.get();
        instance.authApiService = singletonComponent.headerlessRepository.get();
        instance.eventTracker = singletonComponent.eventTracker.get();
        instance.featureFlagConfig = singletonComponent.featureFlagConfigInteractor.get();
        instance.geoLocationRepo = singletonComponent.geoLocationRepo.get();
        instance.openAppLocationDao = singletonComponent.openAppLocationDao.get();
        return instance;
    }

    /**
     * Gets eventTracker from stiliEventTracker; remoteStore is resolved but not kept.
     */
    private SuccessSubmitedPaymentProofActivity injectSuccessSubmitedPaymentProofActivity(
            SuccessSubmitedPaymentProofActivity instance) {
        singletonComponent.createRemoteStore();
        singletonComponent.stiliRepository.get();
        instance.eventTracker = singletonComponent.stiliEventTracker.get();
        return instance;
    }

    /**
     * Gets remoteStore and stiliEventTracker plus appRoute. This is the postempo class of this
     * name.
     */
    private SubmitResultItemProductActivity injectSubmitResultItemProductActivityMembers(
            SubmitResultItemProductActivity instance) {
        instance.preferences = singletonComponent.createRemoteStore();
        singletonComponent.stiliRepository.get();
        instance.eventTracker = singletonComponent.stiliEventTracker.get();
        instance.appRoute = HelperFactory.provide(singletonComponent.gatewayModule);
        return instance;
    }

    private KycMerchantPersonalDataActivity injectKycMerchantPersonalDataActivityMembers(
            KycMerchantPersonalDataActivity instance) {
        // Trio shape for the personal data re-upload screen.
        instance.preferences = singletonComponent.createRemoteStore();
        instance.apiService = singletonComponent.stiliRepository.get();
        instance.eventTracker = singletonComponent.stiliEventTracker.get();
        return instance;
    }

    private KycBridaBexDataActivity injectKycBridaBexDataActivity(KycBridaBexDataActivity instance) {
        // Trio shape for the business data screen.
        instance.preferences = singletonComponent.createRemoteStore();
        instance.apiService = singletonComponent.stiliRepository.get();
        instance.eventTracker = singletonComponent.stiliEventTracker.get();
        return instance;
    }

    private com.teltatix.app.home.cart.add_item_product.submitresult.SubmitResultItemProductActivity injectSubmitResultItemProductActivity2(
            com.teltatix.app.home.cart.add_item_product.submitresult.SubmitResultItemProductActivity instance) {
        // Six-member shape plus onlineOrderAnalytics: six gets and one static call, five fields
        // set.
        instance.appConfig = singletonComponent.remoteConfigRepository.get();
        instance.preferences = singletonComponent.preferencesManager.get();
        singletonComponent.awanRepository.get();
        singletonComponent.headerlessRepository.get();
        instance.eventTracker = singletonComponent.eventTracker.get();
        instance.featureFlagConfig = singletonComponent.featureFlagConfigInteractor.get();
        instance.onlineOrderAnalytics = AppComponent2.provideOnlineOrderAnalytics(singletonComponent);
        return instance;
    }

    private AddManualMerchantItemActivity injectAddManualMerchantItemActivity(
            AddManualMerchantItemActivity instance) {
        // Six-member shape: six gets, four fields.
        instance.appConfig = singletonComponent.remoteConfigRepository.get();
        instance.preferences = singletonComponent.preferencesManager.get();
        singletonComponent.awanRepository.get();
        singletonComponent.headerlessRepository.get();
        instance.eventTracker = singletonComponent.eventTracker.get();
        instance.featureFlagConfig = singletonComponent.featureFlagConfigInteractor.get();
        return instance;
    }

    private OnboardActivity injectOnboardActivity(OnboardActivity instance) {
        // Renamed six fields as on login and order details: six gets, six fields.
        instance.remoteConfig = singletonComponent.remoteConfigRepository.get();
        instance.preferences = singletonComponent.preferencesManager.get();
        instance.repository = singletonComponent.awanRepository.get();
        instance.registrationService = singletonComponent.headerlessRepository.get();
        instance.eventTracker = singletonComponent.eventTracker.get();
        instance.featureFlag = singletonComponent.featureFlagConfigInteractor.get();
        return instance;
    }

    private AvailablePromoActivity injectAvailablePromoActivity(AvailablePromoActivity instance) {
        // Trio shape for the available promo screen.
        instance.preferences = singletonComponent.createRemoteStore();
        instance.apiService = singletonComponent.stiliRepository.get();
        instance.eventTracker = singletonComponent.stiliEventTracker.get();
        return instance;
    }

    private HomeActivity injectHomeActivityMembers(HomeActivity instance) {
        // Renamed six fields first, then the install-referrer tracker. If a provider fails, the
        // tracker is never built.
        instance.remoteConfig = singletonComponent.remoteConfigRepository.get();
        instance.preferences = singletonComponent.preferencesManager.get();
        instance.repository = singletonComponent.awanRepository.get();
        instance.registrationService = singletonComponent.headerlessRepository.get();
        instance.eventTracker = singletonComponent.eventTracker.get();
        instance.featureFlag = singletonComponent.featureFlagConfigInteractor.get();
        // A new tracker wraps the application context on each injection, so a recreated
        // HomeActivity gets a new tracker and not the previous one.
        instance.installReferrerHelper = new InstallReferrerTracker(ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.appContextModule));
        return instance;
    }

    private MerchantPurchasedItemsActivity injectMerchantPurchasedItemsActivity(
            MerchantPurchasedItemsActivity instance) {
        // Eight-member shape for purchased items.
        instance.appConfig = singletonComponent.remoteConfigRepository.get();
        instance.preferences = singletonComponent.preferencesManager.get();
        instance.apiService = singletonComponent.awanRepository.get();
        instance.authApiService = singletonComponent.headerlessRepository.get();
        instance.eventTracker = singletonComponent.eventTracker.get();
        instance.featureFlagConfig = singletonComponent.featureFlagConfigInteractor.get();
        instance.geoLocationRepo = singletonComponent.geoLocationRepo.get();
        instance.openAppLocationDao = singletonComponent.openAppLocationDao.get();
        return instance;
    }

    private LoanConfirmationActivity injectLoanConfirmationActivity(LoanConfirmationActivity instance) {
        // Trio shape for loan confirmation.
        instance.preferences = singletonComponent.createRemoteStore();
        instance.apiService = singletonComponent.stiliRepository.get();
        instance.eventTracker = singletonComponent.stiliEventTracker.get();
        return instance;
    }

    private KycMerchantModuleActivity injectKycMerchantModuleActivity(
            KycMerchantModuleActivity instance) {
        // Trio shape for the merchant module KYC screen.
        instance.preferences = singletonComponent.createRemoteStore();
        instance.apiService = singletonComponent.stiliRepository.get();
        instance.eventTracker = singletonComponent.stiliEventTracker.get();
        return instance;
    }

    private KycBridaBexPersonalDataActivity injectKycBridaBexPersonalDataActivity(
            KycBridaBexPersonalDataActivity instance) {
        // Trio shape for the personal data KYC screen.
        instance.preferences = singletonComponent.createRemoteStore();
        instance.apiService = singletonComponent.stiliRepository.get();
        instance.eventTracker = singletonComponent.stiliEventTracker.get();
        return instance;
    }

    private LoanEdcConfirmationActivity injectLoanEdcConfirmationActivity(
            LoanEdcConfirmationActivity instance) {
        // Trio shape, then appRoute from HelperFactory, the same four fields as the loan
        // transaction screen near the top.
        instance.preferences = singletonComponent.createRemoteStore();
        instance.apiService = singletonComponent.stiliRepository.get();
        instance.eventTracker = singletonComponent.stiliEventTracker.get();
        instance.appRoute = HelperFactory.provide(singletonComponent.gatewayModule);
        return instance;
    }
}
