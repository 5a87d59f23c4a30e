/*
 * Fills the injectable fields of the app's fragments, dialogs and bottom sheets, and creates
 * builders for views that live inside a fragment. Every inject method that assigns anything reads
 * its values from the AppComponent2 passed in at construction, either from its providers or
 * through its static helpers. The activity and activity-retained components are kept only to
 * forward the view-model factory lookup and to seed the view builder. The KYC, limit and repayment
 * screens mostly take createRemoteStore() with stiliEventTracker, while the home, cart and account
 * screens take preferencesManager with eventTracker.
 */
package app.di20;

import com.teltatix.app.base.ViewModelBottomSheetDialogFragment;
import com.teltatix.app.home.account.AccountFragment;
import com.teltatix.app.home.account.referral.onboarding.EnterReferralCodeDialog;
import com.teltatix.app.home.cart.categories.SkuCategoriesBottomSheetDialog;
import com.teltatix.app.home.cart.ordering.add_to_cart.multi_variant.ChooseUnitVariantDialog;
import com.teltatix.app.home.cart.ordering.feedback.OrderFeedbackDialog;
import com.teltatix.app.home.cart.payment_method.coupon.CouponBottomSheet;
import com.teltatix.app.home.cart.payment_method.delivery_address.PopupDeliveryAddressFragment;
import com.teltatix.app.home.cart.v3.CartFragment;
import com.teltatix.app.home.cart.v3.OrderListFragment;
import com.teltatix.app.home.customersupport.CustomerSupportBottomDialog;
import com.teltatix.app.home.dashboard.DashboardFragment;
import com.teltatix.app.home.dashboard.draft_order.DraftOrderDialog;
import com.teltatix.app.home.loan.payment.PaymentFragment;
import com.teltatix.app.home.sales_record.SalesRecordFragment;
import com.teltatix.app.home.unit.MerchantSkuUnitBottomSheetDialog;
import com.teltatix.app.home.unit.SkuUnitBottomSheetDialog;
import com.teltatix.app.kyc_v2.guide.bridabex.online_order.FotoOnlineOrderGuideFragment;
import com.teltatix.app.kyc_v2.guide.twoStep.TwoStepFotoKtpGuideFragment;
import com.teltatix.app.kyc_v2.guide.twoStep.TwoStepFotoSelfieKtpGuideFragment;
import com.teltatix.app.stilib.ui.activity.kyc.regular.changelimit.installment.InstallmentLimitFragment;
import com.teltatix.app.stilib.ui.activity.kyc.regular.changelimit.regular.RegularLimitFragment;
import com.teltatix.app.stilib.ui.dialog.permission.PopUpLocationPermission;
import com.teltatix.app.stilib.ui.fragment.kyc.minimum.KycCardDataFragment;
import com.teltatix.app.stilib.ui.fragment.kyc.minimum.KycSubmissionFragment;
import com.teltatix.app.stilib.ui.fragment.kyc.tier.base.KycTierBaseFragment;
import com.teltatix.app.stilib.ui.fragment.kyc.tier.business.KycTierBusinessDataFragment;
import com.teltatix.app.stilib.ui.fragment.kyc.tier.personal.KycTierPersonalDataFragment;
import com.teltatix.app.stilib.ui.fragment.kyc.tier.submission.KycTierSubmissionUpdateFragment;
import com.teltatix.app.stilib.ui.fragment.repayment.active.LoanBridaBexFragment;
import com.teltatix.app.stilib.ui.fragment.repayment.history.HistoryLoanBridaBexFragment;

import brilarix.RemoteBrilaRix;

import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Created by FragmentComponentBuilderImpl.build() with the three enclosing components. The
 * fragment given to that builder is never handed to this class.
 */
public final class FragmentComponentImpl extends FragmentInjectorBase {
    public final ActivityCImpl activityCImpl;
    public final ActivityRetainedCImpl activityRetainedCImpl;
    /**
     * A self reference, passed to ViewWithFragmentComponentBuilder2 so that views built through it
     * are linked to this fragment component as their parent.
     */
    public final FragmentComponentImpl fragmentCImpl = this;
    /**
     * The source of every dependency the inject methods assign, whether through its provider
     * fields or through the static helpers that take it as an argument.
     */
    public final AppComponent2 singletonCImpl;

    /**
     * The constructor only stores references. No provider is read until an inject method runs.
     */
    public FragmentComponentImpl(AppComponent2 appComponent2, ActivityRetainedCImpl activityRetainedCImpl2, ActivityCImpl activityCImpl2) {
        this.singletonCImpl = appComponent2;
        this.activityRetainedCImpl = activityRetainedCImpl2;
        this.activityCImpl = activityCImpl2;
    }

    /**
     * Sets the same three fields from the same sources as the regular-limit screen and both
     * loan-repayment screens: preferences from createRemoteStore(), the network handler from
     * stiliRepository and the tracker from stiliEventTracker. Keep the four methods in step when
     * these dependencies change.
     */
    @Override
    public final void injectInstallmentLimitFragment(InstallmentLimitFragment fragment) {
        fragment.preferences = this.singletonCImpl.createRemoteStore();
        fragment.networkHandler = this.singletonCImpl.stiliRepository.get();
        fragment.eventTracker = this.singletonCImpl.stiliEventTracker.get();
    }

    /**
     * Fragments have no factory of their own. The lookup is forwarded to the activity component,
     * so every fragment in one activity uses that activity's view-model factory set.
     */
    @Override
    public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        return this.activityCImpl.getHiltInternalFactoryFactory();
    }

    /**
     * Entry point declared by FragmentInjector for ViewModelBottomSheetDialogFragment. It assigns
     * no field on the sheet itself.
     */
    @Override
    public final void injectViewModelBottomSheet(ViewModelBottomSheetDialogFragment viewModelBottomSheetDialogFragment) {
        this.singletonCImpl.preferencesManager.get();
    }

    @Override
    public final void inject(OrderFeedbackDialog orderFeedbackDialog) {
        // provideOnlineOrderAnalytics is a static call that takes the singleton component. It runs on each
        // injection, and this component caches nothing.
        orderFeedbackDialog.onlineOrderAnalytics = AppComponent2.provideOnlineOrderAnalytics(this.singletonCImpl);
        // apiService receives the same awanRepository provider's object that AccountFragment,
        // PaymentFragment and DashboardFragment get as their repository.
        orderFeedbackDialog.apiService = this.singletonCImpl.awanRepository.get();
    }

    /**
     * Sets the same four fields from the same providers as PaymentFragment and
     * SalesRecordFragment: preferencesManager, awanRepository, eventTracker and
     * featureFlagConfigInteractor.
     */
    @Override
    public final void inject(AccountFragment accountFragment) {
        accountFragment.preferences = this.singletonCImpl.preferencesManager.get();
        accountFragment.repository = this.singletonCImpl.awanRepository.get();
        this.singletonCImpl.headerlessRepository.get();
        accountFragment.eventTracker = this.singletonCImpl.eventTracker.get();
        accountFragment.featureFlag = this.singletonCImpl.featureFlagConfigInteractor.get();
    }

    /**
     * This overload takes the stilib PopUpLocationPermission and passes its values through
     * setters. The home.permissions class with the same simple name is injected further down,
     * using fields filled from preferencesManager and eventTracker instead.
     */
    @Override
    public final void injectPopUpLocationPermission(PopUpLocationPermission popUpLocationPermission) {
        popUpLocationPermission.setUserPrefs(this.singletonCImpl.createRemoteStore());
        popUpLocationPermission.setAnalyticsTracker(this.singletonCImpl.stiliEventTracker.get());
    }

    @Override
    public final void injectFragment(PopupDeliveryAddressFragment popupDeliveryAddressFragment) {
        // Only onlineOrderAnalytics is injected here. The fragment's other fields keep whatever the fragment
        // itself sets.
        popupDeliveryAddressFragment.onlineOrderAnalytics = AppComponent2.provideOnlineOrderAnalytics(this.singletonCImpl);
    }

    /**
     * Matches the selfie guide further down: preferencesManager and eventTracker, with no
     * repository.
     */
    @Override
    public final void inject(TwoStepFotoKtpGuideFragment twoStepFotoKtpGuideFragment) {
        twoStepFotoKtpGuideFragment.preferences = this.singletonCImpl.preferencesManager.get();
        twoStepFotoKtpGuideFragment.eventTracker = this.singletonCImpl.eventTracker.get();
    }

    /**
     * The four tier screens (base, personal, business and submission update) each take only
     * preferences from createRemoteStore() and the tracker from stiliEventTracker, with no network
     * handler.
     */
    @Override
    public final void injectKycTierBaseFragment(KycTierBaseFragment kycTierBaseFragment) {
        kycTierBaseFragment.preferences = this.singletonCImpl.createRemoteStore();
        kycTierBaseFragment.eventTracker = this.singletonCImpl.stiliEventTracker.get();
    }

    @Override
    public final void injectHistoryLoanBridaBex(HistoryLoanBridaBexFragment historyLoanBridaBexFragment) {
        historyLoanBridaBexFragment.preferences = this.singletonCImpl.createRemoteStore();
        historyLoanBridaBexFragment.networkHandler = this.singletonCImpl.stiliRepository.get();
        historyLoanBridaBexFragment.eventTracker = this.singletonCImpl.stiliEventTracker.get();
    }

    /**
     * Only preferences is assigned. The cart fragment gets no tracker, repository or factory from
     * this component.
     */
    @Override
    public final void injectCartFragment(CartFragment cartFragment) {
        cartFragment.preferences = this.singletonCImpl.preferencesManager.get();
    }

    @Override
    public final void injectRegularLimitFragment(RegularLimitFragment regularLimitFragment) {
        regularLimitFragment.preferences = this.singletonCImpl.createRemoteStore();
        regularLimitFragment.networkHandler = this.singletonCImpl.stiliRepository.get();
        regularLimitFragment.eventTracker = this.singletonCImpl.stiliEventTracker.get();
    }

    /**
     * The only screen in this class whose remoteConfig field is filled from
     * remoteConfigRepository.
     */
    @Override
    public final void injectCustomerSupportBottomDialog(CustomerSupportBottomDialog customerSupportBottomDialog) {
        customerSupportBottomDialog.remoteConfig = this.singletonCImpl.remoteConfigRepository.get();
        customerSupportBottomDialog.eventTracker = this.singletonCImpl.eventTracker.get();
        customerSupportBottomDialog.preferences = this.singletonCImpl.preferencesManager.get();
    }

    /**
     * Receives the widest set of fields in this class. localDatabase and secretInterfaces are
     * injected into no other screen here. Each value comes from the same provider the other
     * screens read, so whatever a provider returns is what the dashboard and those screens share.
     */
    @Override
    public final void injectDashboardFragment(DashboardFragment dashboardFragment) {
        dashboardFragment.preferences = this.singletonCImpl.preferencesManager.get();
        dashboardFragment.awanRepository = this.singletonCImpl.awanRepository.get();
        this.singletonCImpl.headerlessRepository.get();
        dashboardFragment.vaultHelper = this.singletonCImpl.eventTracker.get();
        // The base fragment's tracker, which the banner and transaction-mode handlers log through.
        dashboardFragment.eventTracker = this.singletonCImpl.eventTracker.get();
        dashboardFragment.featureFlagConfig = this.singletonCImpl.featureFlagConfigInteractor.get();
        this.singletonCImpl.remoteConfigRepository.get();
        dashboardFragment.localDatabase = this.singletonCImpl.localDatabase.get();
        dashboardFragment.secretInterfaces = this.singletonCImpl.secretInterfaces.get();
        dashboardFragment.onlineOrderAnalytics = AppComponent2.provideOnlineOrderAnalytics(this.singletonCImpl);
        // A new RemoteBrilaRix is built on every injection. Only the tag repository it wraps
        // comes from the singleton provider.
        dashboardFragment.remoteBrilaRix = new RemoteBrilaRix(this.singletonCImpl.configBoolSource.get());
    }

    @Override
    public final void inject(FotoOnlineOrderGuideFragment fotoOnlineOrderGuideFragment) {
        this.singletonCImpl.preferencesManager.get();
        // getClass() throws NullPointerException on a null fragment, so a null argument fails here
        // before any field on it is assigned.
        fotoOnlineOrderGuideFragment.getClass();
        this.singletonCImpl.awanRepository.get();
        this.singletonCImpl.eventTracker.get();
        this.singletonCImpl.featureFlagConfigInteractor.get();
        fotoOnlineOrderGuideFragment.onlineOrderAnalytics = AppComponent2.provideOnlineOrderAnalytics(this.singletonCImpl);
        // The two fields of its base, BasicFragment, as the other BasicFragment screens get them.
        fotoOnlineOrderGuideFragment.preferences = this.singletonCImpl.createRemoteStore();
        fotoOnlineOrderGuideFragment.eventTracker = this.singletonCImpl.stiliEventTracker.get();
    }

    @Override
    public final void injectCouponBottomSheet(CouponBottomSheet couponBottomSheet) {
        this.singletonCImpl.preferencesManager.get();
        // viewModelMap is a static helper that takes the singleton component, like
        // provideOnlineOrderAnalytics, and it is called again on each injection. Every
        // viewModelFactory field in this class is filled this way.
        couponBottomSheet.viewModelFactory = AppComponent2.viewModelMap(this.singletonCImpl);
        couponBottomSheet.tracker = this.singletonCImpl.eventTracker.get();
    }

    @Override
    public final void injectOrderListFragment(OrderListFragment orderListFragment) {
        // The order list gets only its view-model factory.
        orderListFragment.viewModelFactory = AppComponent2.viewModelMap(this.singletonCImpl);
    }

    @Override
    public final void injectLoanBridaBexFragment(LoanBridaBexFragment loanBridaBexFragment) {
        loanBridaBexFragment.preferences = this.singletonCImpl.createRemoteStore();
        loanBridaBexFragment.networkHandler = this.singletonCImpl.stiliRepository.get();
        loanBridaBexFragment.eventTracker = this.singletonCImpl.stiliEventTracker.get();
    }

    @Override
    public final void inject(EnterReferralCodeDialog enterReferralCodeDialog) {
        this.singletonCImpl.preferencesManager.get();
        enterReferralCodeDialog.viewModelFactory = AppComponent2.viewModelMap(this.singletonCImpl);
    }

    /**
     * Written with the full name because the stilib PopUpLocationPermission is the imported one.
     * Both overloads are called injectPopUpLocationPermission, so the argument's static type
     * decides which body runs.
     */
    @Override
    public final void injectPopUpLocationPermission(com.teltatix.app.home.permissions.PopUpLocationPermission popUpLocationPermission) {
        popUpLocationPermission.preferences = this.singletonCImpl.preferencesManager.get();
        popUpLocationPermission.eventTracker = this.singletonCImpl.eventTracker.get();
    }

    /**
     * Like KycCardDataFragment, this assigns preferences and eventTracker from the stilib sources.
     * The stiliRepository provider is read, but no field is set from it.
     */
    @Override
    public final void injectKycSubmissionFragment(KycSubmissionFragment kycSubmissionFragment) {
        kycSubmissionFragment.preferences = this.singletonCImpl.createRemoteStore();
        this.singletonCImpl.stiliRepository.get();
        kycSubmissionFragment.eventTracker = this.singletonCImpl.stiliEventTracker.get();
    }

    /**
     * The only method here that sets all four of preferences, eventTracker, onlineOrderAnalytics
     * and viewModelFactory.
     */
    public final void injectDraftOrderDialog(DraftOrderDialog draftOrderDialog) {
        draftOrderDialog.preferences = this.singletonCImpl.preferencesManager.get();
        draftOrderDialog.eventTracker = this.singletonCImpl.eventTracker.get();
        draftOrderDialog.onlineOrderAnalytics = AppComponent2.provideOnlineOrderAnalytics(this.singletonCImpl);
        draftOrderDialog.viewModelFactory = AppComponent2.viewModelMap(this.singletonCImpl);
    }

    /**
     * Only the view-model factory is assigned. The plain SkuUnitBottomSheetDialog further down
     * gets no field at all.
     */
    @Override
    public final void injectMerchantSkuUnitSheet(MerchantSkuUnitBottomSheetDialog merchantSkuUnitBottomSheetDialog) {
        this.singletonCImpl.preferencesManager.get();
        merchantSkuUnitBottomSheetDialog.viewModelFactory = AppComponent2.viewModelMap(this.singletonCImpl);
    }

    @Override
    public final void injectKycTierSubmissionUpdate(KycTierSubmissionUpdateFragment kycTierSubmissionUpdateFragment) {
        kycTierSubmissionUpdateFragment.preferences = this.singletonCImpl.createRemoteStore();
        kycTierSubmissionUpdateFragment.eventTracker = this.singletonCImpl.stiliEventTracker.get();
    }

    @Override
    public final void injectSkuCategoriesDialog(SkuCategoriesBottomSheetDialog skuCategoriesBottomSheetDialog) {
        this.singletonCImpl.preferencesManager.get();
        skuCategoriesBottomSheetDialog.onlineOrderAnalytics = AppComponent2.provideOnlineOrderAnalytics(this.singletonCImpl);
        skuCategoriesBottomSheetDialog.viewModelFactory = AppComponent2.viewModelMap(this.singletonCImpl);
    }

    /**
     * The tracker goes in through setVariantTracker, and the factory and analytics go into fields.
     * The dialog's preferences field, if it has one, is left as the dialog sets it.
     */
    @Override
    public final void injectChooseUnitVariantDialog(ChooseUnitVariantDialog chooseUnitVariantDialog) {
        this.singletonCImpl.preferencesManager.get();
        chooseUnitVariantDialog.setVariantTracker(this.singletonCImpl.eventTracker.get());
        chooseUnitVariantDialog.viewModelFactory = AppComponent2.viewModelMap(this.singletonCImpl);
        chooseUnitVariantDialog.onlineOrderAnalytics = AppComponent2.provideOnlineOrderAnalytics(this.singletonCImpl);
    }

    @Override
    public final void injectPaymentFragment(PaymentFragment paymentFragment) {
        paymentFragment.preferences = this.singletonCImpl.preferencesManager.get();
        paymentFragment.repository = this.singletonCImpl.awanRepository.get();
        paymentFragment.eventTracker = this.singletonCImpl.eventTracker.get();
        paymentFragment.featureFlag = this.singletonCImpl.featureFlagConfigInteractor.get();
    }

    @Override
    public final void injectSalesRecordFragment(SalesRecordFragment salesRecordFragment) {
        salesRecordFragment.preferences = this.singletonCImpl.preferencesManager.get();
        salesRecordFragment.repository = this.singletonCImpl.awanRepository.get();
        this.singletonCImpl.headerlessRepository.get();
        salesRecordFragment.eventTracker = this.singletonCImpl.eventTracker.get();
        salesRecordFragment.featureFlag = this.singletonCImpl.featureFlagConfigInteractor.get();
    }

    /**
     * preferences comes from createRemoteStore() and the tracker from stiliEventTracker, matching
     * KycSubmissionFragment.
     */
    @Override
    public final void injectKycCardDataFragment(KycCardDataFragment kycCardDataFragment) {
        kycCardDataFragment.preferences = this.singletonCImpl.createRemoteStore();
        this.singletonCImpl.stiliRepository.get();
        kycCardDataFragment.eventTracker = this.singletonCImpl.stiliEventTracker.get();
    }

    @Override
    public final void injectSkuUnitSheet(SkuUnitBottomSheetDialog skuUnitBottomSheetDialog) {
        this.singletonCImpl.preferencesManager.get();
    }

    @Override
    public final void inject(TwoStepFotoSelfieKtpGuideFragment twoStepFotoSelfieKtpGuideFragment) {
        twoStepFotoSelfieKtpGuideFragment.preferences = this.singletonCImpl.preferencesManager.get();
        twoStepFotoSelfieKtpGuideFragment.eventTracker = this.singletonCImpl.eventTracker.get();
    }

    @Override
    public final void injectKycTierPersonalData(KycTierPersonalDataFragment kycTierPersonalDataFragment) {
        kycTierPersonalDataFragment.preferences = this.singletonCImpl.createRemoteStore();
        kycTierPersonalDataFragment.eventTracker = this.singletonCImpl.stiliEventTracker.get();
    }

    @Override
    public final void injectKycTierBusinessData(KycTierBusinessDataFragment kycTierBusinessDataFragment) {
        kycTierBusinessDataFragment.preferences = this.singletonCImpl.createRemoteStore();
        kycTierBusinessDataFragment.eventTracker = this.singletonCImpl.stiliEventTracker.get();
    }

    /**
     * Each call returns a new builder holding this component as the fragment parent, so components
     * for views inside the fragment are built from it.
     */
    @Override
    public final ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
        return new ViewWithFragmentComponentBuilder2(this.singletonCImpl, this.activityRetainedCImpl, this.activityCImpl, this.fragmentCImpl);
    }

    // Entry points with nothing to inject.
    /** The repayment pop-ups (NPS score, pending repayment, delete request) have nothing to inject. */
    @Override
    public final void injectNpsScoringDialog() {
    }

    /**
     * Takes no argument and does nothing, like the NPS dialog entry point above.
     */
    @Override
    public final void injectPopUpLoanRepaymentPending() {
    }

    @Override
    public final void injectPopUpAlertDeletePaymentRequest() {
    }

    @Override
    public final void inject() {
    }

    @Override
    public final void injectChangeScheduleBottomSheetDialog() {
    }

    @Override
    public final void injectDialogWithImageSingleButton() {
    }

    @Override
    public final void injectDialogWithImage() {
    }

    @Override
    public final void injectWarningDialogWithDoubleButton() {
    }

    @Override
    public final void injectWarningDialogWithSingleButton() {
    }

    @Override
    public final void injectForegroundLocationDialog() {
    }

    @Override
    public final void injectSubmissionProgressFragment() {
    }

    @Override
    public final void injectRegistrationInfoBottomSheetDialog() {
    }

    @Override
    public final void injectListPickerDialog() {
    }

    @Override
    public final void injectListPickerDialogObject() {
    }

    @Override
    public final void injectListPickerDialogTenor() {
    }

    @Override
    public final void injectListPickerDialogV2() {
    }

    /**
     * The injectNoMembers methods likewise take no argument and assign nothing, so calling any of
     * them has no effect on a fragment.
     */
    public final void injectNoMembersFourteen() {
    }

    public final void injectNoMembersFifteen() {
    }

    public final void injectNoMembersSixteen() {
    }

    public final void injectNoMembersSeventeen() {
    }

    public final void injectNoMembersEighteen() {
    }

    public final void injectNoMembersNineteen() {
    }

    public final void injectNoMembersTwenty() {
    }

    public final void injectNoMembersTwentyOne() {
    }

    public final void injectNoMembersTwentyTwo() {
    }

    public final void injectNoMembersTwentyThree() {
    }

    public final void injectNoMembersTwentyFour() {
    }

    public final void injectNoMembersTwentyFive() {
    }

    public final void injectNoMembersTwentySix() {
    }

    public final void injectNoMembersTwentySeven() {
    }

    public final void injectNoMembersTwentyEight() {
    }

    public final void injectNoMembersTwentyNine() {
    }

    public final void injectNoMembersThirty() {
    }

    public final void injectNoMembersThirtyOne() {
    }

    public final void injectNoMembersThirtyTwo() {
    }

    public final void injectNoMembersThirtyThree() {
    }
}
