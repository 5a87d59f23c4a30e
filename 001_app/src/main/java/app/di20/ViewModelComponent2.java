/*
 * Hilt view-model component that supplies the provider map used to construct twenty-one view
 * models. The constructor creates one SwitchingProvider per view model, each tagged with an
 * integer id. getHiltViewModelMap keys those providers by the view model's fully qualified class
 * name. A provider's get() switches on its id to build the view model from bindings on the shared
 * application component. Constructor ids and the case labels in get() must stay in step, or a map
 * key would build the wrong class.
 */
package app.di20;

import androidx.lifecycle.ViewModel;

import app.checkphone.CheckPhoneDataSource;
import app.local.dao.ScheduleStore;
import app.home.handlers.DashboardNetworkHolder;
import app.di13.DependencyFactory;
import app.di18.InformationService;
import interest.InterestFeeRepository;
import app.hilt.modules2.OnlineOrderHolder;
import auth.otp.OtpRepositoryImpl;
import app.network2.NetworkServiceWrapper;
import app.referrer.InstallReferrerTracker;
import app.auth.RegisterOtpInteractor;
import app.hilt.modules3.ScheduleDependencies;
import app.network.NetworkServiceHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import app.home.tutorial.NetworkRepository;
import app.ui.RootDetector;

import com.teltatix.app.auth.presentation.viewmodel.RegisterViewModel;
import com.teltatix.app.geolocation.presentation.viewmodel.GeoLocationViewModel;
import com.teltatix.app.home.cart.v3.CartViewModel;
import com.teltatix.app.home.dashboard.compose.discounts.SkuDiscountViewModel;
import com.teltatix.app.home.dashboard.compose.draftorder.screen.DraftOrderViewModel;
import com.teltatix.app.home.dashboard.compose.information.InformationViewModel;
import com.teltatix.app.home.dashboard.compose.lineofcredit.ImmediateDisbursementViewModel;
import com.teltatix.app.home.dashboard.compose.lineofcredit.LineOfCreditViewModel;
import com.teltatix.app.home.dashboard.compose.notification.NotificationViewModel;
import com.teltatix.app.home.dashboard.compose.onlineorder.OnlineOrderViewModel;
import com.teltatix.app.home.dashboard.compose.recommendation.RecommendationViewModel;
import com.teltatix.app.home.dashboard.compose.schedule.ScheduleViewModel;
import com.teltatix.app.home.dashboard.compose.tutorials.TutorialViewModel;
import com.teltatix.app.onboarding.presentation.componet.bottomsheet.multidevice.MultiDeviceRegistrationViewModel;
import com.teltatix.app.onboarding.presentation.screen.OnboardViewModel;
import com.teltatix.app.stilib.presentation.screen.bridabex.BridaBexViewModel;
import com.teltatix.app.stilib.presentation.screen.pos.loan.LoanConfirmationViewModel;
import com.teltatix.app.stilib.presentation.screen.pos.otp.PosTempoOtpViewModel;
import com.teltatix.app.stilib.presentation.screen.pos.tenor.cancelation.TenorCancellationViewModel;
import com.teltatix.app.stilib.presentation.screen.pos.tenor.selection.TenorSelectionViewModel;
import com.teltatix.app.stilib.ui.activity.kyc.tier.KycViewModel;

import dagger.internal.LazyClassKeyMap;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;

public final class ViewModelComponent2 extends ViewModelScopedComponent {
  /**
   * Application component whose providers and static repository helpers feed every view model
   * built here; each SwitchingProvider this constructor creates holds this same instance.
   */
  public final AppComponent2 app;

  /**
   * Each provider field is filled in the constructor and read when getHiltViewModelMap builds the
   * map; creating a provider builds no view model until its get() is called.
   */
  public SwitchingProvider bridaBexViewModelProvider;

  public SwitchingProvider cartViewModelProvider;

  public SwitchingProvider draftOrderViewModelProvider;

  public SwitchingProvider geoLocationViewModelProvider;

  public SwitchingProvider immediateDisbursementViewModelProvider;

  public SwitchingProvider informationViewModelProvider;

  public SwitchingProvider kycViewModelProvider;

  public SwitchingProvider lineOfCreditViewModelProvider;

  public SwitchingProvider loanConfirmationViewModelProvider;

  public SwitchingProvider multiDeviceRegistrationViewModelProvider;

  public SwitchingProvider notificationViewModelProvider;

  public SwitchingProvider onboardViewModelProvider;

  public SwitchingProvider onlineOrderViewModelProvider;

  public SwitchingProvider posTempoOtpViewModelProvider;

  public SwitchingProvider recommendationViewModelProvider;

  public SwitchingProvider registerViewModelProvider;

  public SwitchingProvider scheduleViewModelProvider;

  public SwitchingProvider skuDiscountViewModelProvider;

  public SwitchingProvider tenorCancellationViewModelProvider;

  public SwitchingProvider tenorSelectionViewModelProvider;

  public SwitchingProvider tutorialViewModelProvider;

  /**
   * Ids 0 to 20 follow the alphabetical order of the view models' simple names (BridaBex 0 through
   * Tutorial 20). This matches both the case labels in SwitchingProvider.get and the order of
   * entries in the map.
   */
  public ViewModelComponent2(AppComponent2 appComponent, ActivityRetainedCImpl activityRetainedComponent) {
    this.app = appComponent;
    this.bridaBexViewModelProvider = new SwitchingProvider<>(appComponent, this, 0);
    this.cartViewModelProvider = new SwitchingProvider<>(appComponent, this, 1);
    this.draftOrderViewModelProvider = new SwitchingProvider<>(appComponent, this, 2);
    this.geoLocationViewModelProvider = new SwitchingProvider<>(appComponent, this, 3);
    this.immediateDisbursementViewModelProvider = new SwitchingProvider<>(appComponent, this, 4);
    this.informationViewModelProvider = new SwitchingProvider<>(appComponent, this, 5);
    this.kycViewModelProvider = new SwitchingProvider<>(appComponent, this, 6);
    this.lineOfCreditViewModelProvider = new SwitchingProvider<>(appComponent, this, 7);
    this.loanConfirmationViewModelProvider = new SwitchingProvider<>(appComponent, this, 8);
    this.multiDeviceRegistrationViewModelProvider = new SwitchingProvider<>(appComponent, this, 9);
    this.notificationViewModelProvider = new SwitchingProvider<>(appComponent, this, 10);
    this.onboardViewModelProvider = new SwitchingProvider<>(appComponent, this, 11);
    this.onlineOrderViewModelProvider = new SwitchingProvider<>(appComponent, this, 12);
    this.posTempoOtpViewModelProvider = new SwitchingProvider<>(appComponent, this, 13);
    this.recommendationViewModelProvider = new SwitchingProvider<>(appComponent, this, 14);
    this.registerViewModelProvider = new SwitchingProvider<>(appComponent, this, 15);
    this.scheduleViewModelProvider = new SwitchingProvider<>(appComponent, this, 16);
    this.skuDiscountViewModelProvider = new SwitchingProvider<>(appComponent, this, 17);
    this.tenorCancellationViewModelProvider = new SwitchingProvider<>(appComponent, this, 18);
    this.tenorSelectionViewModelProvider = new SwitchingProvider<>(appComponent, this, 19);
    this.tutorialViewModelProvider = new SwitchingProvider<>(appComponent, this, 20);
  }

  /**
   * Hilt's view-model factory looks up the requested class here; classes absent from the map fall
   * to the delegate factory that HiltActivityBase passes in.
   */
  @SuppressWarnings("unchecked")
  @Override
  public final Map<Class<?>, Provider<ViewModel>> getHiltViewModelMap() {
    // MapBuilder is sized for exactly 21 entries keyed by class-name strings. LazyClassKeyMap
    // resolves those strings to Class keys at lookup time, so the map is built without referencing
    // each view model class directly. A new map is built on every call, but it always holds the
    // same provider fields.
    return LazyClassKeyMap.of(MapBuilder.<String, Provider<ViewModel>>newMapBuilder(21).put("com.teltatix.app.stilib.presentation.screen.bridabex.BridaBexViewModel", bridaBexViewModelProvider).put("com.teltatix.app.home.cart.v3.CartViewModel", cartViewModelProvider).put("com.teltatix.app.home.dashboard.compose.draftorder.screen.DraftOrderViewModel", draftOrderViewModelProvider).put("com.teltatix.app.geolocation.presentation.viewmodel.GeoLocationViewModel", geoLocationViewModelProvider).put("com.teltatix.app.home.dashboard.compose.lineofcredit.ImmediateDisbursementViewModel", immediateDisbursementViewModelProvider).put("com.teltatix.app.home.dashboard.compose.information.InformationViewModel", informationViewModelProvider).put("com.teltatix.app.stilib.ui.activity.kyc.tier.KycViewModel", kycViewModelProvider).put("com.teltatix.app.home.dashboard.compose.lineofcredit.LineOfCreditViewModel", lineOfCreditViewModelProvider).put("com.teltatix.app.stilib.presentation.screen.pos.loan.LoanConfirmationViewModel", loanConfirmationViewModelProvider).put("com.teltatix.app.onboarding.presentation.componet.bottomsheet.multidevice.MultiDeviceRegistrationViewModel", multiDeviceRegistrationViewModelProvider).put("com.teltatix.app.home.dashboard.compose.notification.NotificationViewModel", notificationViewModelProvider).put("com.teltatix.app.onboarding.presentation.screen.OnboardViewModel", onboardViewModelProvider).put("com.teltatix.app.home.dashboard.compose.onlineorder.OnlineOrderViewModel", onlineOrderViewModelProvider).put("com.teltatix.app.stilib.presentation.screen.pos.otp.PosTempoOtpViewModel", posTempoOtpViewModelProvider).put("com.teltatix.app.home.dashboard.compose.recommendation.RecommendationViewModel", recommendationViewModelProvider).put("com.teltatix.app.auth.presentation.viewmodel.RegisterViewModel", registerViewModelProvider).put("com.teltatix.app.home.dashboard.compose.schedule.ScheduleViewModel", scheduleViewModelProvider).put("com.teltatix.app.home.dashboard.compose.discounts.SkuDiscountViewModel", skuDiscountViewModelProvider).put("com.teltatix.app.stilib.presentation.screen.pos.tenor.cancelation.TenorCancellationViewModel", tenorCancellationViewModelProvider).put("com.teltatix.app.stilib.presentation.screen.pos.tenor.selection.TenorSelectionViewModel", tenorSelectionViewModelProvider).put("com.teltatix.app.home.dashboard.compose.tutorials.TutorialViewModel", tutorialViewModelProvider).build());
  }

  @Override
  public final Map<Class<?>, Object> getHiltViewModelAssistedMap() {
    // Returns an immutable empty map, so no view model in this component is created through an
    // assisted factory.
    return Collections.emptyMap();
  }

  /**
   * One provider class builds any of the 21 view models, chosen by id, instead of one class per
   * binding. It does no caching: each get() constructs a new view model along with fresh wrappers
   * created with new. Values taken from the application component's providers follow those
   * providers' own scoping.
   */
  @SuppressWarnings("unchecked")
  public static final class SwitchingProvider<T> implements Provider<T> {
    public final AppComponent2 app;

    /**
     * Owning view-model component. For providers made by its constructor, its app field is the
     * same instance as the app field here, so cases that use either spelling reach the same
     * bindings.
     */
    public final ViewModelComponent2 vm18Component;

    /**
     * Selects the branch in get(); valid values run from 0 to 20.
     */
    public final int id;

    public SwitchingProvider(AppComponent2 appComponent, ViewModelComponent2 vm18Component,
        int id) {
      this.app = appComponent;
      this.vm18Component = vm18Component;
      this.id = id;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final T get() {
      // An id outside 0 to 20 reaches the default branch and throws AssertionError carrying the
      // id; for example, id 21 fails with the message 21.
      switch (id) {
        case 0: // com.teltatix.app.stilib.presentation.screen.bridabex.BridaBexViewModel 
        // DependencyFactory.provideDependency reads the dispatchers module of the application
        // component. The same call is the last argument in twelve of the twenty-one cases.
        return (T) new BridaBexViewModel(new InterestFeeRepository(vm18Component.app.stiliNetworkService.get()), DependencyFactory.provideDependency(app.dispatchersModule));

        case 1: // com.teltatix.app.home.cart.v3.CartViewModel 
        // The only dependency is a RootDetector created with new on every call.
        return (T) new CartViewModel(new RootDetector());

        case 2: // com.teltatix.app.home.dashboard.compose.draftorder.screen.DraftOrderViewModel 
        // Static helpers on AppComponent2 such as orderRepository build the repository from the
        // application component passed to them.
        return (T) new DraftOrderViewModel(AppComponent2.orderRepository(app), DependencyFactory.provideDependency(app.dispatchersModule));

        case 3: // com.teltatix.app.geolocation.presentation.viewmodel.GeoLocationViewModel 
        return (T) new GeoLocationViewModel(app.geoLocationConfigProvider.get(), app.geoLocationRepo.get());

        case 4: // com.teltatix.app.home.dashboard.compose.lineofcredit.ImmediateDisbursementViewModel 
        return (T) new ImmediateDisbursementViewModel(AppComponent2.lineOfCreditRepository(app), DependencyFactory.provideDependency(app.dispatchersModule));

        case 5: // com.teltatix.app.home.dashboard.compose.information.InformationViewModel 
        return (T) new InformationViewModel(new InformationService(vm18Component.app.awanNetworkService.get()));

        case 6: // com.teltatix.app.stilib.ui.activity.kyc.tier.KycViewModel 
        return (T) new KycViewModel(AppComponent2.kycRepository(vm18Component.app), DependencyFactory.provideDependency(app.dispatchersModule));

        case 7: // com.teltatix.app.home.dashboard.compose.lineofcredit.LineOfCreditViewModel 
        return (T) new LineOfCreditViewModel(AppComponent2.lineOfCreditRepository(app));

        case 8: // com.teltatix.app.stilib.presentation.screen.pos.loan.LoanConfirmationViewModel 
        return (T) new LoanConfirmationViewModel(new NetworkServiceHolder(vm18Component.app.stiliNetworkService.get()), DependencyFactory.provideDependency(app.dispatchersModule));

        case 9: // com.teltatix.app.onboarding.presentation.componet.bottomsheet.multidevice.MultiDeviceRegistrationViewModel 
        return (T) new MultiDeviceRegistrationViewModel(app.remoteConfigRepository.get(), app.preferencesManager.get(), app.analyticsTracker.get(), DependencyFactory.provideDependency(app.dispatchersModule));

        case 10: // com.teltatix.app.home.dashboard.compose.notification.NotificationViewModel 
        return (T) new NotificationViewModel(app.notificationRepository.get());

        case 11: // com.teltatix.app.onboarding.presentation.screen.OnboardViewModel 
        // InstallReferrerTracker receives the application Context provided by
        // ApplicationContextModule, not an activity, so it outlives no activity reference.
        return (T) new OnboardViewModel(AppComponent2.merchantRepository(app), app.preferencesManager.get(), new InstallReferrerTracker(ApplicationContextModule_ProvideContextFactory.provideContext(app.appContextModule)), app.geoLocationClient.get(), DependencyFactory.provideDependency(app.dispatchersModule));

        case 12: // com.teltatix.app.home.dashboard.compose.onlineorder.OnlineOrderViewModel 
        return (T) new OnlineOrderViewModel(new OnlineOrderHolder(app.onlineOrderDao.get()));

        case 13: // com.teltatix.app.stilib.presentation.screen.pos.otp.PosTempoOtpViewModel 
        // The network-service provider is read twice, once per wrapper. Whether both wrappers
        // share one service depends on that provider's scope.
        return (T) new PosTempoOtpViewModel(new NetworkServiceWrapper(app.stiliNetworkService.get()), new NetworkServiceHolder(app.stiliNetworkService.get()), DependencyFactory.provideDependency(app.dispatchersModule));

        case 14: // com.teltatix.app.home.dashboard.compose.recommendation.RecommendationViewModel 
        return (T) new RecommendationViewModel(AppComponent2.skuRepository(app), DependencyFactory.provideDependency(app.dispatchersModule));

        case 15: // com.teltatix.app.auth.presentation.viewmodel.RegisterViewModel 
        // Check-phone and OTP services are each wrapped in a data source or repository, and both
        // are combined into one interactor handed to the view model.
        return (T) new RegisterViewModel(new RegisterOtpInteractor(new CheckPhoneDataSource(app.checkPhoneServices.get()), new OtpRepositoryImpl(app.otpServices.get())));

        case 16: { // com.teltatix.app.home.dashboard.compose.schedule.ScheduleViewModel 
          ScheduleStore dao = app.scheduleDao.get();
          com.teltatix.app.network.AwanNetworkService apiService = app.awanNetworkService.get();
          // getClass() throws NullPointerException if the module field is null, acting as a null
          // check before the inline provision below.
          app.idModule.getClass();
          // These Kotlin parameter checks throw if either dependency fetched above is null, before
          // ScheduleDependencies is built.
          Intrinsics.checkNotNullParameter(dao, "dao");
          Intrinsics.checkNotNullParameter(apiService, "apiService");
          // checkNotNullFromProvides throws on a null value. Applied to a direct new expression it
          // always passes and returns the same object.
          ScheduleDependencies scheduleDependencies = Preconditions.checkNotNullFromProvides(new ScheduleDependencies(dao, apiService));
          // The network-service provider is read again here for DashboardNetworkHolder, separately
          // from the value given to ScheduleDependencies.
          return (T) new ScheduleViewModel(scheduleDependencies, new DashboardNetworkHolder(vm18Component.app.awanNetworkService.get()));
        }

        case 17: // com.teltatix.app.home.dashboard.compose.discounts.SkuDiscountViewModel 
        return (T) new SkuDiscountViewModel(AppComponent2.skuRepository(app), DependencyFactory.provideDependency(app.dispatchersModule));

        case 18: // com.teltatix.app.stilib.presentation.screen.pos.tenor.cancelation.TenorCancellationViewModel 
        return (T) new TenorCancellationViewModel(new NetworkServiceHolder(vm18Component.app.stiliNetworkService.get()), DependencyFactory.provideDependency(app.dispatchersModule));

        case 19: // com.teltatix.app.stilib.presentation.screen.pos.tenor.selection.TenorSelectionViewModel 
        return (T) new TenorSelectionViewModel(new NetworkServiceHolder(vm18Component.app.stiliNetworkService.get()));

        case 20: // com.teltatix.app.home.dashboard.compose.tutorials.TutorialViewModel 
        return (T) new TutorialViewModel(new NetworkRepository(vm18Component.app.awanNetworkService.get()), DependencyFactory.provideDependency(app.dispatchersModule));

        default: throw new AssertionError(id);
      }
    }
  }
}
