/*
 * Builds and holds the app's object graph: preferences, remote config, the Room database and its
 * DAOs, the OkHttp and Retrofit stacks, analytics, workers and view models. Most bindings are a
 * SwitchingProvider with a numeric id, and its get() builds that one object by reading other
 * fields' providers, so each request pulls in its dependencies on demand. The init block wraps
 * most ids in DoubleCheck, which keeps one instance for the component's life. The two worker
 * factories get SingleCheck, and view-model providers stay bare, so each get on them builds a new
 * object. The inject methods, getters and companion functions hand these objects to the
 * application, receivers, workers and view models.
 */
package app.di20

import app.cart.ordering.OrderItemRepository as AddToCartRepository
import app.cart.ordering.MerchantAddToCartViewModel
import analytics.AnalyticsModule
import android.content.Context
import android.content.SharedPreferences
import androidx.work.WorkerParameters
import app.di.AppDataModule
import app.di.PrefsReader
import app.cart.quantity.ChooseUnitVariantViewModel
import com.teltatix.app.Secrets
import com.teltatix.app.alarm.DortelorBootReceiver
import com.teltatix.app.alarm.TransactionBootReceiver
import com.teltatix.app.alarm.TransactionBroadcast
import com.teltatix.app.alarm.local_notification.NotificationBootReceiver
import com.teltatix.app.alarm.local_notification.NotificationBroadcast
import com.teltatix.app.auth.data.checkphone.api.CheckPhoneServices
import com.teltatix.app.auth.data.otp.api.OtpServices
import com.teltatix.app.base.AwanApplication
import com.teltatix.app.base.dortelor.DortelorInitializer
import com.teltatix.app.base.dortelor.DortelorInitializerImpl
import com.teltatix.app.core.common.data.analytics.implementation.FirebaseAnalyticsInitializer
import com.teltatix.app.dortelor.data.save.api.DortelorSaveContextServices
import com.teltatix.app.dortelor.domain.save.DortelorSaveContextInteractor
import com.teltatix.app.dortelor.presentation.worker.DortelorUserContextWorker
import com.dortelor.sdk.usercontext.api.UserContextApi
import com.teltatix.app.core.common.data.config.implementation.RemoteConfigInitializer
import com.teltatix.app.geolocation.data.repo.api.GeoLocationService
import com.teltatix.app.geolocation.data.repo.geolocation.GeoLocationClient
import com.teltatix.app.geolocation.worker.LocationWorker
import com.teltatix.app.network.AwanApiService
import com.teltatix.app.network.AwanNetworkService
import com.teltatix.app.stored.PreferencesManager
import com.teltatix.app.network.HeaderlessNetworkService
import com.teltatix.app.order.data.sources.OrderNetworkServices
import com.teltatix.app.room.database.LocalDatabase
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import androidx.hilt.work.WorkerAssistedFactory
import androidx.hilt.work.WorkerFactoryModule_ProvideFactoryFactory
import androidx.room.Room
import androidx.startup.AppInitializer
import androidx.work.ListenableWorker
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import timber.log.Timber
import com.teltatix.app.vault.SecretInterfaces
import com.google.firebase.analytics.FirebaseAnalytics
import app.geolocation3.GeoLocationRepository as RemoteConfig
import app.config.remote.RemoteConfigImpl
import app.di.core.CoreModule
import app.coupon.CouponViewModel
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.android.internal.builders.ServiceComponentBuilder
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory
import dagger.internal.DoubleCheck
import dagger.internal.MapBuilder
import dagger.internal.Preconditions
import dagger.internal.SingleCheck
import app.local.dao.LineOfCreditStore
import app.local.dao.LocationStore
import app.local.dao.NotificationStore
import app.local.dao.OnlineOrderStore
import app.local.dao.OpenAppLocationStore
import app.local.dao.ScheduleStore
import advertising2.AnalyticsDeps
import app.di13.DependencyFactory
import dispatchers.DispatchersModule
import app.home.draftorder.DraftOrderDialogViewModel
import app.di.feature.FeatureModule
import featureflag.FeatureFlagConfig
import app.config.FeatureFlagConfigInteractor
import app.config.ForceUpdateConfigInteractor
import app.cart.listeners.FinalCartViewModel
import app.analytics2.DirectJourneyTracker as FirebaseAnalyticsWrapper
import app.analytics2.FirebaseJourneyTracker as FirebaseEventTracker
import app.di7.SingletonModule as GatewayModule
import app.geolocation.GeoLocationClientImpl
import app.geolocation.GeoLocationRepo
import app.geolocation.GeoLocationRepoImpl
import app.geolocation.config.GeoLocationConfigProvider
import app.geolocation.config.RemoteGeoLocationConfigProvider as GeoLocationConfigProviderImpl
import java.security.KeyStore
import java.util.Arrays
import java.util.Collections
import java.util.concurrent.TimeUnit
import javax.inject.Provider
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import app.credit.LineOfCreditRepositoryImpl as LineOfCreditRepository
import app.injection.MerchantProfileViewModel
import app.injection.ReferralRepository as MerchantRepository
import app.callbacks.HeaderInterceptor
import app.callbacks.NetworkGateway
import app.callbacks.NetworkModule
import app.callbacks.RegistrationService
import app.callbacks.SecretKeyInterceptor
import app.network3.TlsSocketFactory
import app.hilt.modules.NotificationRepositoryImpl
import order.data.OrderRepositoryImpl
import orderfilter.FilterAdapter
import app.cart.orders.OrderListViewModel
import app.cart.orders.OrderRepository
import prefs.AppPreferences
import prefs.PreferencesModule
import pos.navigation.ProductResultNavigator
import app.cart.recommendation.RecommendationSkuViewModel
import app.referral.ui.ReferralCodeOnboardViewModel
import app.referrer.InstallReferrerTracker as ReferrerClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import app.secrets.SecretModule
import app.map.ContextHolder
import app.map.LocationProvider
import app.addtocart.AddToCartViewModel
import app.addtocart.SkuRepository
import mc.SkuCategoriesRepository
import mc.SkuCategoriesViewModel
import app.home.unit.SkuUnitPresenter as SkuUnitViewModel
import app.network3.AuthInterceptor
import app.kyc.store.UserPrefs as StiliPreferences
import app.network.callback.AwanRepository
import app.security.EncryptedPrefsModule
import app.analytics3.AnalyticsTracker as StorageRepository
import app.completion.RemoteConfigImpl as TagRepository
import app.analytics.AnalyticsTracker
import app.orders.OnlineOrderTracker as AnalyticsUserProperties
import analytics.AnalyticsTracker as VaultHelper
import app.viewmodel2.ViewModelFactory
import androidx.lifecycle.ViewModel
import app.navigation.WebActivityLauncher

/**
 * The constructor takes the modules, and the lateinit fields below are assigned in init. In the
 * shown code, appContextModule supplies every application Context through
 * ApplicationContextModule_ProvideContextFactory, and dispatchersModule is passed to
 * DependencyFactory.provideDependency by the view-model branches.
 */
class AppComponent2(
    @JvmField val dispatchersModule: DispatchersModule,
    val featureModule: FeatureModule,
    @JvmField val appContextModule: ApplicationContextModule,
    val networkModule: NetworkModule,
    val analyticsModule: AnalyticsModule,
    val firebaseConfigModule: AppDataModule,
    @JvmField val idModule: CoreModule,
    @JvmField val gatewayModule: GatewayModule,
    val preferencesModule: PreferencesModule,
    val secretModule: SecretModule,
) : AppComponent() {

  /**
   * Points at this same instance and is the value handed to the child component builders below.
   */
  val selfComponent: AppComponent2 = this

  /**
   * Returns the cached AppPreferences from id 0. The first call builds it: SwitchingProvider(0)
   * reads mainPrefs (id 1) and onboardPrefs (id 2), opening both encrypted stores, then constructs
   * AppPreferences from them. Every later call returns that same object.
   */
  override fun getSession(): AppPreferences {
    return preferencesManager.get()
  }

  /**
   * Returns the cached interactor. Whichever caller asks first also builds the remote config
   * objects it depends on.
   */
  override fun getFeatureFlagConfig(): FeatureFlagConfig {
    return featureFlagConfigInteractor.get()
  }

  /**
   * The one cached NetworkGateway (id 19), wrapping the AwanNetworkService that the main Retrofit
   * (id 13) creates.
   */
  fun getNetworkService(): NetworkGateway {
    return awanRepository.get()
  }

  /**
   * Fills the application's fields after it is constructed. The worker map holds providers, not
   * factories, so the two worker factories are built only when that map is read, not here.
   */
  override fun injectAwanApplication(application: AwanApplication) {
    val preferences = preferencesManager.get()
    // The keys are plain strings, not derived from the classes. Renaming or moving a worker
    // leaves its key stale, and that worker is then no longer matched by the map.
    val map = mapOf("com.teltatix.app.geolocation.worker.LocationWorker" to locationWorkerFactory,
        "com.teltatix.app.dortelor.presentation.worker.DortelorUserContextWorker" to dortelorUserContextWorkerFactory)
    // checkNotNullFromProvides throws NullPointerException for a null value and otherwise returns
    // the value unchanged; the same check wraps most branch results below.
    application.workerFactory = Preconditions.checkNotNullFromProvides(WorkerFactoryModule_ProvideFactoryFactory.provideFactory(map))
    // These gets build the objects now. analyticsDeps (id 18) also pulls in AppPreferences and the
    // whole remote config chain, so those are all constructed during application injection.
    application.secretInterfaces = secretInterfaces.get()
    application.featureFlag = featureFlagConfigInteractor.get()
    application.analyticManager = analyticsDeps.get()
  }

  /**
   * The broadcast gets the same cached flag interactor and AppPreferences as the rest of the
   * graph, so it reads the same values the app does.
   */
  override fun inject(broadcast: NotificationBroadcast) {
    broadcast.featureFlagConfig = featureFlagConfigInteractor.get()
    broadcast.preferences = preferencesManager.get()
  }

  /**
   * Each call returns a new StiliPreferences, but every one wraps the single cached
   * securePreferences from id 21. Ids 38 and 39 therefore hold two separate wrappers over one
   * store.
   */
  fun createRemoteStore(): StiliPreferences {
    return StiliPreferences(securePreferences.get())
  }

  /**
   * All receivers and broadcasts injected here share the single cached AppPreferences.
   */
  override fun inject(receiver: TransactionBootReceiver) {
    receiver.preferences = preferencesManager.get()
  }

  /**
   * Returns an empty set, so no value is contributed for this option.
   */
  override fun getDisableFragmentGetContextFix(): Set<Boolean> {
    return Collections.emptySet()
  }

  override fun inject(broadcast: TransactionBroadcast) {
    broadcast.preferences = preferencesManager.get()
  }

  override fun inject(receiver: NotificationBootReceiver) {
    receiver.preferences = preferencesManager.get()
  }

  /**
   * Builds a new DortelorInitializerImpl for every receiver from the application context and the
   * cached AwanNetworkService. Only the service is shared; the initializer is never cached.
   */
  override fun inject(receiver: DortelorBootReceiver) {
    val context = ApplicationContextModule_ProvideContextFactory.provideContext(appContextModule)
    receiver.dortelorInitializer = DortelorInitializerImpl(context, awanNetworkService.get())
  }

  /** The logout's, the event tracker's and the local notifications' entry points: the same two stores as AppPreferences. */
  override fun getPreferencesManager(): PreferencesManager = PreferencesManager(mainPrefs.get(), onboardPrefs.get())

  /**
   * Delegates, so both names return a new PreferencesManager wrapper on every call, while the two
   * SharedPreferences inside it stay cached.
   */
  override fun preferencesManager(): PreferencesManager = getPreferencesManager()

  /**
   * Same cached object as getFeatureFlagConfig; both read featureFlagConfigInteractor.
   */
  override fun getFeatureFlagManager(): FeatureFlagConfig = featureFlagConfigInteractor.get()

  /**
   * A new AwanApiService per call, all wrapping the one cached AwanNetworkService (id 20).
   */
  override fun awanApiService(): AwanApiService = AwanApiService(awanNetworkService.get())

  /**
   * Built the same way as in the receiver injection above: a new initializer per call over the
   * shared service.
   */
  override fun dortelorInitializer(): DortelorInitializer =
    DortelorInitializerImpl(ApplicationContextModule_ProvideContextFactory.provideContext(appContextModule), awanNetworkService.get())

  /**
   * Each call creates a new builder and hands it this component; the service builder below follows
   * the same pattern.
   */
  override fun retainedComponentBuilder(): ActivityRetainedComponentBuilder {
    return ActivityRetainedCBuilder(selfComponent)
  }

  override fun serviceComponentBuilder(): ServiceComponentBuilder {
    return ServiceComponentBuilderImpl(selfComponent)
  }

  /**
   * Encrypted store opened under the package name plus "-main.onb" by id 1. Id 21 opens the same
   * name again as securePreferences, through its own provider and its own cached instance.
   */
  lateinit var mainPrefs: Provider<SharedPreferences>

  lateinit var onboardPrefs: Provider<SharedPreferences>

  /**
   * Holds AppPreferences despite the name. The JvmName renames the JVM getter so it does not clash
   * with the getPreferencesManager() function above, which returns a PreferencesManager.
   */
  @get:JvmName("getPreferencesManagerProvider")
  lateinit var preferencesManager: Provider<AppPreferences>

  lateinit var firebaseRemoteConfig: Provider<FirebaseRemoteConfig>

  lateinit var remoteConfigWrapper: Provider<RemoteConfigImpl>

  lateinit var featureFlagConfigInteractor: Provider<FeatureFlagConfigInteractor>

  lateinit var googleClient: Provider<FusedLocationProviderClient>

  lateinit var geoLocationClient: Provider<GeoLocationClient>

  lateinit var localDatabase: Provider<LocalDatabase>

  lateinit var locationDao: Provider<LocationStore>

  lateinit var loggingInterceptor: Provider<HttpLoggingInterceptor>

  lateinit var headerInterceptor: Provider<HeaderInterceptor>

  lateinit var okHttpClient: Provider<OkHttpClient>

  lateinit var retrofit: Provider<Retrofit>

  lateinit var geoLocationService: Provider<GeoLocationService>

  lateinit var geoLocationRepo: Provider<GeoLocationRepo>

  /**
   * Wrapped in SingleCheck rather than DoubleCheck. The factory object is kept after the first
   * get, but two threads racing on that first get may each build one.
   */
  lateinit var locationWorkerFactory: Provider<WorkerAssistedFactory<out ListenableWorker>>

  lateinit var dortelorUserContextWorkerFactory: Provider<WorkerAssistedFactory<out ListenableWorker>>

  lateinit var secretInterfaces: Provider<SecretInterfaces>

  internal lateinit var analyticsDeps: Provider<AnalyticsDeps>

  lateinit var awanNetworkService: Provider<AwanNetworkService>

  lateinit var awanRepository: Provider<NetworkGateway>

  /**
   * After id 21 falls back, this holds plain preferences instead of the encrypted store. Whichever
   * instance id 21 returns stays cached for the component's life.
   */
  lateinit var securePreferences: Provider<SharedPreferences>

  lateinit var firebaseAnalytics: Provider<FirebaseAnalytics>

  lateinit var analyticsTracker: Provider<AnalyticsTracker>

  lateinit var remoteConfigRepository: Provider<PrefsReader>

  lateinit var clientSecretInterceptor: Provider<SecretKeyInterceptor>

  /**
   * Client behind the headerless registration, phone check and OTP services (ids 26, 66, 67). It
   * carries clientSecretInterceptor and not HeaderInterceptor.
   */
  lateinit var bffOkHttpClient: Provider<OkHttpClient>

  lateinit var bffRetrofit: Provider<Retrofit>

  lateinit var headerlessNetworkService: Provider<HeaderlessNetworkService>

  lateinit var headerlessRepository: Provider<RegistrationService>

  lateinit var eventTracker: Provider<VaultHelper>

  lateinit var openAppLocationDao: Provider<OpenAppLocationStore>

  lateinit var gson: Provider<Gson>

  lateinit var stiliLoggingInterceptor: Provider<HttpLoggingInterceptor>

  lateinit var stiliHeaderInterceptor: Provider<AuthInterceptor>

  lateinit var stiliOkHttpClient: Provider<OkHttpClient>

  lateinit var stiliRetrofit: Provider<Retrofit>

  /**
   * Fully qualified because it is a different AwanNetworkService type from the imported one. It is
   * created from stiliRetrofit (id 35).
   */
  lateinit var stiliNetworkService: Provider<com.teltatix.app.stilib.network.AwanNetworkService>

  lateinit var stiliRepository: Provider<AwanRepository>

  lateinit var stiliEventTracker: Provider<StorageRepository>

  /**
   * The view-model providers below are left bare: every get builds a new view model with new
   * repositories. These are the entries viewModelMap exposes.
   */
  lateinit var merchantAddToCartProvider: SwitchingProvider<Any>

  lateinit var orderListViewModelProvider: SwitchingProvider<Any>

  lateinit var draftOrderViewModelProvider: SwitchingProvider<Any>

  lateinit var orderNetworkServices: Provider<OrderNetworkServices>

  lateinit var chooseUnitViewModelProvider: SwitchingProvider<Any>

  lateinit var skuCategoriesViewModelProvider: SwitchingProvider<Any>

  lateinit var addToCartViewModelProvider: SwitchingProvider<Any>

  lateinit var skuUnitViewModelProvider: SwitchingProvider<Any>

  lateinit var merchantProfileViewModelProvider: SwitchingProvider<Any>

  lateinit var referralCodeViewModelProvider: SwitchingProvider<Any>

  lateinit var finalCartViewModelProvider: SwitchingProvider<Any>

  lateinit var recommendationViewModelProvider: SwitchingProvider<Any>

  lateinit var couponViewModelProvider: SwitchingProvider<Any>

  lateinit var installReferrerClient: Provider<ReferrerClient>

  lateinit var forceUpdateConfig: Provider<ForceUpdateConfigInteractor>

  lateinit var webActivityLauncher: Provider<WebActivityLauncher>

  lateinit var productResultNavigator: Provider<ProductResultNavigator>

  internal lateinit var locationProvider: Provider<LocationProvider>

  internal lateinit var contextHolder: Provider<ContextHolder>

  /**
   * Kept apart from firebaseRemoteConfig. It comes from a different startup initializer (id 61),
   * and the two are cached separately.
   */
  lateinit var firebaseRemoteConfigSource: Provider<FirebaseRemoteConfig>

  internal lateinit var configBoolSource: Provider<TagRepository>

  lateinit var geoLocationConfigProvider: Provider<GeoLocationConfigProvider>

  lateinit var lineOfCreditDao: Provider<LineOfCreditStore>

  lateinit var notificationRepository: Provider<NotificationRepositoryImpl>

  lateinit var onlineOrderDao: Provider<OnlineOrderStore>

  lateinit var checkPhoneServices: Provider<CheckPhoneServices>

  lateinit var otpServices: Provider<OtpServices>

  lateinit var scheduleDao: Provider<ScheduleStore>

  /**
   * Only wires providers. No get runs here, so nothing is built until first use, and the
   * assignment order does not matter as long as every field is set before any getter or inject
   * call. Each id must match a branch in SwitchingProvider.get whose result has the field's type,
   * because the cast to T there is unchecked and a mismatch would only fail where the value is
   * used.
   */
  init {
    // DoubleCheck builds on the first get under a lock and returns that instance afterwards. If
    // the build throws, nothing is stored and the next get tries again.
    this.mainPrefs = DoubleCheck.provider(SwitchingProvider<SharedPreferences>(this, 1))
    this.onboardPrefs = DoubleCheck.provider(SwitchingProvider<SharedPreferences>(this, 2))
    this.preferencesManager = DoubleCheck.provider(SwitchingProvider<AppPreferences>(this, 0))
    this.firebaseRemoteConfig = DoubleCheck.provider(SwitchingProvider<FirebaseRemoteConfig>(this, 5))
    this.remoteConfigWrapper = DoubleCheck.provider(SwitchingProvider<RemoteConfigImpl>(this, 4))
    this.featureFlagConfigInteractor = DoubleCheck.provider(SwitchingProvider<FeatureFlagConfigInteractor>(this, 3))
    this.googleClient = DoubleCheck.provider(SwitchingProvider<FusedLocationProviderClient>(this, 8))
    this.geoLocationClient = DoubleCheck.provider(SwitchingProvider<GeoLocationClient>(this, 7))
    this.localDatabase = DoubleCheck.provider(SwitchingProvider<LocalDatabase>(this, 11))
    this.locationDao = DoubleCheck.provider(SwitchingProvider<LocationStore>(this, 10))
    this.loggingInterceptor = DoubleCheck.provider(SwitchingProvider<HttpLoggingInterceptor>(this, 15))
    this.headerInterceptor = DoubleCheck.provider(SwitchingProvider<HeaderInterceptor>(this, 16))
    this.okHttpClient = DoubleCheck.provider(SwitchingProvider<OkHttpClient>(this, 14))
    this.retrofit = DoubleCheck.provider(SwitchingProvider<Retrofit>(this, 13))
    this.geoLocationService = DoubleCheck.provider(SwitchingProvider<GeoLocationService>(this, 12))
    this.geoLocationRepo = DoubleCheck.provider(SwitchingProvider<GeoLocationRepo>(this, 9))
    this.locationWorkerFactory = SingleCheck.provider(SwitchingProvider<WorkerAssistedFactory<out ListenableWorker>>(this, 6))
    this.dortelorUserContextWorkerFactory = SingleCheck.provider(SwitchingProvider<WorkerAssistedFactory<out ListenableWorker>>(this, 69))
    this.secretInterfaces = DoubleCheck.provider(SwitchingProvider<SecretInterfaces>(this, 17))
    this.analyticsDeps = DoubleCheck.provider(SwitchingProvider<AnalyticsDeps>(this, 18))
    this.awanNetworkService = DoubleCheck.provider(SwitchingProvider<AwanNetworkService>(this, 20))
    this.awanRepository = DoubleCheck.provider(SwitchingProvider<NetworkGateway>(this, 19))
    this.securePreferences = DoubleCheck.provider(SwitchingProvider<SharedPreferences>(this, 21))
    this.firebaseAnalytics = DoubleCheck.provider(SwitchingProvider<FirebaseAnalytics>(this, 23))
    this.analyticsTracker = DoubleCheck.provider(SwitchingProvider<AnalyticsTracker>(this, 22))
    this.remoteConfigRepository = DoubleCheck.provider(SwitchingProvider<PrefsReader>(this, 24))
    this.clientSecretInterceptor = DoubleCheck.provider(SwitchingProvider<SecretKeyInterceptor>(this, 29))
    this.bffOkHttpClient = DoubleCheck.provider(SwitchingProvider<OkHttpClient>(this, 28))
    this.bffRetrofit = DoubleCheck.provider(SwitchingProvider<Retrofit>(this, 27))
    this.headerlessNetworkService = DoubleCheck.provider(SwitchingProvider<HeaderlessNetworkService>(this, 26))
    this.headerlessRepository = DoubleCheck.provider(SwitchingProvider<RegistrationService>(this, 25))
    this.eventTracker = DoubleCheck.provider(SwitchingProvider<VaultHelper>(this, 30))
    this.openAppLocationDao = DoubleCheck.provider(SwitchingProvider<OpenAppLocationStore>(this, 31))
    this.gson = DoubleCheck.provider(SwitchingProvider<Gson>(this, 32))
    this.stiliLoggingInterceptor = DoubleCheck.provider(SwitchingProvider<HttpLoggingInterceptor>(this, 37))
    this.stiliHeaderInterceptor = DoubleCheck.provider(SwitchingProvider<AuthInterceptor>(this, 38))
    this.stiliOkHttpClient = DoubleCheck.provider(SwitchingProvider<OkHttpClient>(this, 36))
    this.stiliRetrofit = DoubleCheck.provider(SwitchingProvider<Retrofit>(this, 35))
    this.stiliNetworkService =
        DoubleCheck.provider(SwitchingProvider<com.teltatix.app.stilib.network.AwanNetworkService>(this, 34))
    this.stiliRepository = DoubleCheck.provider(SwitchingProvider<AwanRepository>(this, 33))
    this.stiliEventTracker = DoubleCheck.provider(SwitchingProvider<StorageRepository>(this, 39))
    this.merchantAddToCartProvider = SwitchingProvider<Any>(this, 40)
    this.orderListViewModelProvider = SwitchingProvider<Any>(this, 41)
    this.draftOrderViewModelProvider = SwitchingProvider<Any>(this, 42)
    this.orderNetworkServices = DoubleCheck.provider(SwitchingProvider<OrderNetworkServices>(this, 44))
    this.chooseUnitViewModelProvider = SwitchingProvider<Any>(this, 43)
    this.skuCategoriesViewModelProvider = SwitchingProvider<Any>(this, 45)
    this.addToCartViewModelProvider = SwitchingProvider<Any>(this, 46)
    this.skuUnitViewModelProvider = SwitchingProvider<Any>(this, 47)
    this.merchantProfileViewModelProvider = SwitchingProvider<Any>(this, 48)
    this.referralCodeViewModelProvider = SwitchingProvider<Any>(this, 49)
    this.finalCartViewModelProvider = SwitchingProvider<Any>(this, 50)
    this.recommendationViewModelProvider = SwitchingProvider<Any>(this, 51)
    this.couponViewModelProvider = SwitchingProvider<Any>(this, 53)
    this.installReferrerClient = DoubleCheck.provider(SwitchingProvider<ReferrerClient>(this, 54))
    this.forceUpdateConfig = DoubleCheck.provider(SwitchingProvider<ForceUpdateConfigInteractor>(this, 55))
    this.webActivityLauncher = DoubleCheck.provider(SwitchingProvider<WebActivityLauncher>(this, 56))
    this.productResultNavigator = DoubleCheck.provider(SwitchingProvider<ProductResultNavigator>(this, 57))
    this.locationProvider = DoubleCheck.provider(SwitchingProvider<LocationProvider>(this, 58))
    this.contextHolder = DoubleCheck.provider(SwitchingProvider<ContextHolder>(this, 59))
    this.firebaseRemoteConfigSource = DoubleCheck.provider(SwitchingProvider<FirebaseRemoteConfig>(this, 61))
    this.configBoolSource = DoubleCheck.provider(SwitchingProvider<TagRepository>(this, 60))
    this.geoLocationConfigProvider = DoubleCheck.provider(SwitchingProvider<GeoLocationConfigProvider>(this, 62))
    this.lineOfCreditDao = DoubleCheck.provider(SwitchingProvider<LineOfCreditStore>(this, 63))
    this.notificationRepository = DoubleCheck.provider(SwitchingProvider<NotificationRepositoryImpl>(this, 64))
    this.onlineOrderDao = DoubleCheck.provider(SwitchingProvider<OnlineOrderStore>(this, 65))
    this.checkPhoneServices = DoubleCheck.provider(SwitchingProvider<CheckPhoneServices>(this, 66))
    this.otpServices = DoubleCheck.provider(SwitchingProvider<OtpServices>(this, 67))
    this.scheduleDao = DoubleCheck.provider(SwitchingProvider<ScheduleStore>(this, 68))
  }

  companion object {

    /**
     * Builds a new map and factory on every call. The map holds the bare view-model providers, so
     * each get through them constructs a new instance. The cast relies on erasure: MapBuilder
     * yields Map<Class<*>, Provider<Any>>, and the entries are reinterpreted, not converted.
     */
    @JvmStatic
    fun viewModelMap(component: AppComponent2): ViewModelFactory {
      // The capacity of 12 matches the 12 put calls below. Update it whenever an entry is added or
      // removed.
      @Suppress("UNCHECKED_CAST")
      return ViewModelFactory(MapBuilder.newMapBuilder<Class<*>, Provider<Any>>(12)
          .put(MerchantAddToCartViewModel::class.java, component.merchantAddToCartProvider)
          .put(OrderListViewModel::class.java, component.orderListViewModelProvider)
          .put(DraftOrderDialogViewModel::class.java, component.draftOrderViewModelProvider)
          .put(ChooseUnitVariantViewModel::class.java, component.chooseUnitViewModelProvider)
          .put(SkuCategoriesViewModel::class.java, component.skuCategoriesViewModelProvider)
          .put(AddToCartViewModel::class.java, component.addToCartViewModelProvider)
          .put(SkuUnitViewModel::class.java, component.skuUnitViewModelProvider)
          .put(MerchantProfileViewModel::class.java, component.merchantProfileViewModelProvider)
          .put(ReferralCodeOnboardViewModel::class.java, component.referralCodeViewModelProvider)
          .put(FinalCartViewModel::class.java, component.finalCartViewModelProvider)
          .put(RecommendationSkuViewModel::class.java, component.recommendationViewModelProvider)
          .put(CouponViewModel::class.java, component.couponViewModelProvider)
          .build() as Map<Class<out ViewModel>, Provider<ViewModel>>)
    }

    /**
     * Builds a new tracker on each call over the cached FirebaseAnalytics and AppPreferences.
     * Every function in this companion constructs its result afresh and caches nothing.
     */
    @JvmStatic
    fun provideOnlineOrderAnalytics(component: AppComponent2): AnalyticsUserProperties {
      return AnalyticsUserProperties(FirebaseAnalyticsWrapper(component.firebaseAnalytics.get()),
          component.preferencesManager.get())
    }

    /**
     * Called by view-model ids 41, 42, 46, 50 and 53, each time giving a new OrderRepository. No
     * two view models share one, though all share the cached AwanNetworkService.
     */
    @JvmStatic
    fun orderRepository(component: AppComponent2): OrderRepository {
      return OrderRepository(component.awanNetworkService.get())
    }

    /**
     * Combines the line-of-credit DAO from the shared database (id 63) with the main network
     * service.
     */
    @JvmStatic
    fun lineOfCreditRepository(component: AppComponent2): LineOfCreditRepository {
      val dao = component.lineOfCreditDao.get()
      val service = component.awanNetworkService.get()
      return Preconditions.checkNotNullFromProvides(LineOfCreditRepository(dao, service))
    }

    @JvmStatic
    fun merchantRepository(component: AppComponent2): MerchantRepository {
      return MerchantRepository(component.awanNetworkService.get())
    }

    /**
     * Called by ids 46, 50 and 51, each call giving its own instance.
     */
    @JvmStatic
    fun skuRepository(component: AppComponent2): SkuRepository {
      return SkuRepository(component.awanNetworkService.get())
    }

    /**
     * Called by ids 40, 43, 46 and 50, each call giving its own instance.
     */
    @JvmStatic
    fun addToCartRepository(component: AppComponent2): AddToCartRepository {
      return AddToCartRepository(component.awanNetworkService.get())
    }

    /**
     * Uses the stili network service (id 34), not the main one, so its calls go through
     * stiliOkHttpClient and its AuthInterceptor.
     */
    @JvmStatic
    fun kycRepository(component: AppComponent2): app.kyc.di2.NetworkServiceHolder {
      return app.kyc.di2.NetworkServiceHolder(component.stiliNetworkService.get())
    }
  }

  /**
   * One provider class serves every binding. The id picks a branch in get(), and each branch reads
   * its dependencies through the component's fields. Whether a result is kept depends only on the
   * wrapper chosen in init. T is asserted only by the unchecked cast at each return.
   */
  @Suppress("UNCHECKED_CAST")
  class SwitchingProvider<T : Any>(
    val component: AppComponent2,
    val id: Int,
  ) : Provider<T> {
    override fun get(): T {
      // Worked path for the main stack: retrofit.get() (id 13) needs okHttpClient (14), which
      // needs loggingInterceptor (15) and headerInterceptor (16), which needs AppPreferences (0),
      // which opens stores 1 and 2. Any id without a branch, such as 52 or one above 69, throws
      // AssertionError carrying the id.
      when (id) {
        0 -> {
          val appComponent = component
          // AppPreferences takes both stores, so its first build opens two encrypted stores under
          // two different names.
          val mainPref = appComponent.mainPrefs.get()
          val onboardPref = component.onboardPrefs.get()
          return Preconditions.checkNotNullFromProvides(AppPreferences(mainPref, onboardPref)) as T
        }
        1 -> {
          val appComponent = component
          val context = ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.appContextModule)
          // Unlike id 21 there is no fallback here. If opening throws, the exception reaches the
          // caller, and DoubleCheck tries again on the next get.
          return Preconditions.checkNotNullFromProvides(EncryptedPrefsModule.provideEncryptedSharedPreferences(context,
              context.packageName + "-main.onb")) as T
        }
        2 -> {
          val appComponent = component
          val context = ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.appContextModule)
          return Preconditions.checkNotNullFromProvides(EncryptedPrefsModule.provideEncryptedSharedPreferences(context,
              context.packageName + "-onboard.onb")) as T
        }
        // Chain: featureFlagConfigInteractor (3) reads remoteConfigWrapper (4), which reads
        // firebaseRemoteConfig (5).
        3 -> {
          val appComponent = component
          val remoteConfig: RemoteConfig = appComponent.remoteConfigWrapper.get()
          return Preconditions.checkNotNullFromProvides(FeatureFlagConfigInteractor(remoteConfig)) as T
        }
        4 -> {
          val appComponent = component
          val remoteConfigSource = appComponent.firebaseRemoteConfig.get()
          return Preconditions.checkNotNullFromProvides(RemoteConfigImpl(remoteConfigSource)) as T
        }
        5 -> {
          val appComponent = component
          val context = ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.appContextModule)
          // AppInitializer keeps each initializer's result. If RemoteConfigInitializer already ran
          // at startup, this returns the instance it made; otherwise it runs the initializer now.
          val source: Any = AppInitializer.getInstance(context).initializeComponent(RemoteConfigInitializer::class.java)
          return Preconditions.checkNotNullFromProvides(source as FirebaseRemoteConfig) as T
        }
        6 -> {
          // The factory object is kept by SingleCheck, but create runs once per worker and reads
          // the three providers at that moment. All three are DoubleCheck-cached, so every
          // LocationWorker shares one client, repository and AppPreferences.
          return object : WorkerAssistedFactory<LocationWorker> {
            override fun create(context: Context, parameters: WorkerParameters): LocationWorker {
              return LocationWorker(context, parameters, component.geoLocationClient.get(),
                  component.geoLocationRepo.get(), component.preferencesManager.get())
            }
          } as T
        }
        7 -> {
          // Wraps the fused location client that id 8 gets for the application context.
          val client = component.googleClient.get()
          return Preconditions.checkNotNullFromProvides(GeoLocationClientImpl(client)) as T
        }
        8 -> {
          val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.appContextModule)
          return Preconditions.checkNotNullFromProvides(LocationServices.getFusedLocationProviderClient(context)) as T
        }
        9 -> {
          // Combines the local location DAO (id 10) with the GeoLocationService from the main
          // Retrofit (id 12).
          val locationStore = component.locationDao.get()
          val service = component.geoLocationService.get()
          return GeoLocationRepoImpl(locationStore, service) as T
        }
        10 -> {
          val appComponent = component
          val database = appComponent.localDatabase.get()
          // The DAO branches 10, 31, 63, 64, 65 and 68 all read the one cached LocalDatabase.
          return Preconditions.checkNotNullFromProvides(database.locationDao()) as T
        }
        // The one database object the receivers (LocalDatabase.getInstance) write through too, so
        // the graph's readers see their changes.
        11 -> {
          val appComponent = component
          val context = ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.appContextModule)
          return Preconditions.checkNotNullFromProvides(LocalDatabase.getInstance(context)) as T
        }
        12 -> {
          val retrofit = component.retrofit.get()
          // create returns a proxy, and every call on it goes through the main Retrofit and its
          // client (id 14).
          val service = retrofit.create(GeoLocationService::class.java)
          return Preconditions.checkNotNullFromProvides(service) as T
        }
        // Retrofit consults call adapter factories in the order they were added, and the first one
        // that handles a return type wins. Here the coroutine adapter comes before RxJava2CallAdapterFactory.
        // Ids 27 and 35 use a different order, so the same service method can be adapted
        // differently depending on which Retrofit created it.
        13 -> {
          val appComponent = component
          val client = appComponent.okHttpClient.get()
          val retrofit = Retrofit.Builder().addCallAdapterFactory(CoroutineCallAdapterFactory())
              .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
              .addConverterFactory(GsonConverterFactory.create())
              .baseUrl("https://gateway.shop.example/v1.0/android-bff/").client(client).build()
          return Preconditions.checkNotNullFromProvides(retrofit) as T
        }
        14 -> {
          val appComponent = component
          val logging = appComponent.loggingInterceptor.get()
          val headerInterceptor = component.headerInterceptor.get()
          // The shipped build also traced requests to gateway.lender.example for a monitoring
          // service that this project can't reach (see monitoring.MonitoringInitializer).
          val builder = OkHttpClient.Builder()
          // Application interceptors run in the order added, so logging sees the request after
          // HeaderInterceptor has handled it. At the BASIC level set in id 15, only request and
          // response lines are logged, not headers.
          builder.addInterceptor(headerInterceptor)
          builder.addInterceptor(logging)
          val socketFactory = TlsSocketFactory()
          // Uses the platform's default X509 trust manager.
          val instance = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
          instance.init(null as KeyStore?)
          val trustManagers = instance.trustManagers
          // The default factory must yield exactly one manager, and it must be an
          // X509TrustManager. Any other result throws IllegalStateException. DoubleCheck does not
          // store a failure, so each later get repeats the check.
          if (trustManagers.size == 1) {
            val manager = trustManagers[0]
            if (manager is X509TrustManager) {
              // OkHttp takes the trust manager together with the socket factory so it can check
              // and clean certificate chains for connections made through TlsSocketFactory.
              builder.sslSocketFactory(socketFactory, manager)
              val unit = TimeUnit.MINUTES
              // One minute each for read, write and connect, instead of OkHttp's ten-second
              // defaults.
              builder.readTimeout(1L, unit)
              builder.writeTimeout(1L, unit)
              builder.connectTimeout(1L, unit)
              return Preconditions.checkNotNullFromProvides(builder.build()) as T
            }
          }
          throw IllegalStateException("Unexpected default trust managers:" + Arrays.toString(trustManagers))
        }
        15 -> {
          val interceptor = HttpLoggingInterceptor()
          // BASIC logs the request and response lines. Id 37 is a separate instance with the same
          // level, so changing one leaves the other as it is.
          interceptor.level = HttpLoggingInterceptor.Level.BASIC
          return Preconditions.checkNotNullFromProvides(interceptor) as T
        }
        16 -> {
          val appComponent = component
          val context = ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.appContextModule)
          // HeaderInterceptor gets the same cached AppPreferences the rest of the app reads and
          // writes.
          val preferencesManager = component.preferencesManager.get()
          return Preconditions.checkNotNullFromProvides(HeaderInterceptor(context, preferencesManager)) as T
        }
        17 -> {
          return Preconditions.checkNotNullFromProvides(SecretInterfaces()) as T
        }
        18 -> {
          val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.appContextModule)
          val preferencesManager = component.preferencesManager.get()
          val featureFlagConfig = component.featureFlagConfigInteractor.get()
          // Takes AppPreferences and the flag interactor, so its first build also builds ids 0 to
          // 5.
          return AnalyticsDeps(context, preferencesManager, featureFlagConfig) as T
        }
        19 -> {
          val appComponent = component
          val service = appComponent.awanNetworkService.get()
          // Shares the cached AwanNetworkService (id 20) with the companion repositories and
          // awanApiService().
          return Preconditions.checkNotNullFromProvides(NetworkGateway(service)) as T
        }
        20 -> {
          val appComponent = component
          val retrofit = appComponent.retrofit.get()
          // Created from the main Retrofit (id 13), like GeoLocationService (12),
          // OrderNetworkServices (44) and each worker's DortelorSaveContextServices (69).
          val service = retrofit.create(AwanNetworkService::class.java)
          return Preconditions.checkNotNullFromProvides(service) as T
        }
        21 -> {
          val appComponent = component
          val context = ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.appContextModule)
          // Same name as id 1, so mainPrefs and securePreferences are two providers over one name.
          val name = context.packageName + "-main.onb"
          // When the secure store cannot be opened, the plain file is cleared and opening is retried once;
          // if that fails too, the cleared plain preferences are used.
          val preferences = runCatching { EncryptedPrefsModule.provideEncryptedSharedPreferences(context, name) }.getOrElse { error ->
            Timber.e(error)
            // runCatching catches every Throwable, Errors included. Mode 0 is MODE_PRIVATE, and
            // commit writes synchronously, so the plain preferences under this name, shared with
            // id 1, are empty before the retry.
            val sharedPreferences = context.getSharedPreferences(name, 0)
            sharedPreferences.edit().clear().commit()
            runCatching { EncryptedPrefsModule.provideEncryptedSharedPreferences(context, name) }.getOrElse { retryError ->
              Timber.e(retryError)
              // This cleared plain instance is what DoubleCheck then keeps, so for the rest of the
              // process this store is read and written as ordinary preferences.
              sharedPreferences
            }
          }
          return Preconditions.checkNotNullFromProvides(preferences) as T
        }
        // Depends on featureFlagConfigInteractor, so building the tracker also builds the whole remote config
        // chain (3, 4, 5).
        22 -> {
          val appComponent = component
          val context = ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.appContextModule)
          val analytics = appComponent.firebaseAnalytics.get()
          val featureFlagConfig = appComponent.featureFlagConfigInteractor.get()
          val eventTracker = FirebaseEventTracker(context, analytics, featureFlagConfig)
          // The FirebaseEventTracker is built inline for this tracker alone; no other binding
          // receives it.
          return Preconditions.checkNotNullFromProvides(AnalyticsTracker(eventTracker)) as T
        }
        23 -> {
          val appComponent = component
          val context = ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.appContextModule)
          // Same AppInitializer caching as id 5: it returns what FirebaseAnalyticsInitializer
          // produced, running it only if it has not run yet.
          val analytics: Any = AppInitializer.getInstance(context).initializeComponent(FirebaseAnalyticsInitializer::class.java)
          return Preconditions.checkNotNullFromProvides(analytics as FirebaseAnalytics) as T
        }
        24 -> {
          val appComponent = component
          val remoteConfigSource = appComponent.firebaseRemoteConfig.get()
          // Reads FirebaseRemoteConfig directly from id 5, skipping the RemoteConfigImpl wrapper
          // that ids 3, 55 and 62 go through.
          return Preconditions.checkNotNullFromProvides(PrefsReader(remoteConfigSource)) as T
        }
        25 -> {
          val appComponent = component
          // Chain: 25 wraps the service from 26, which is created from Retrofit 27, which is built
          // on client 28.
          val service = appComponent.headerlessNetworkService.get()
          return Preconditions.checkNotNullFromProvides(RegistrationService(service)) as T
        }
        26 -> {
          val appComponent = component
          val retrofit = appComponent.bffRetrofit.get()
          val service = retrofit.create(HeaderlessNetworkService::class.java)
          return Preconditions.checkNotNullFromProvides(service) as T
        }
        27 -> {
          val appComponent = component
          val client = appComponent.bffOkHttpClient.get()
          // The converter sitting between the two call adapters does not change their relative
          // order, because converters and call adapters are kept in separate lists.
          val retrofit = Retrofit.Builder()
              .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
              .addConverterFactory(GsonConverterFactory.create())
              .addCallAdapterFactory(CoroutineCallAdapterFactory())
              .baseUrl("https://gateway.shop.example/v1.0/android-bff/").client(client).build()
          return Preconditions.checkNotNullFromProvides(retrofit) as T
        }
        28 -> {
          val appComponent = component
          val logging = appComponent.loggingInterceptor.get()
          val clientSecretInterceptor = component.clientSecretInterceptor.get()
          val builder = OkHttpClient.Builder()
          // Here logging is added before clientSecretInterceptor, the reverse of id 14, so the
          // logged request is the one before clientSecretInterceptor runs.
          builder.addInterceptor(logging)
          builder.addInterceptor(clientSecretInterceptor)
          val socketFactory = TlsSocketFactory()
          val instance = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
          instance.init(null as KeyStore?)
          val trustManagers = instance.trustManagers
          // Same trust manager rule as id 14, but no timeouts are set, so OkHttp's ten-second
          // defaults apply to every call through this client.
          if (trustManagers.size == 1) {
            val manager = trustManagers[0]
            if (manager is X509TrustManager) {
              builder.sslSocketFactory(socketFactory, manager)
              return Preconditions.checkNotNullFromProvides(builder.build()) as T
            }
          }
          throw IllegalStateException("Unexpected default trust managers:" + Arrays.toString(trustManagers))
        }
        29 -> {
          // A new Secrets is made here. Because id 29 is DoubleCheck-cached, the interceptor and
          // this Secrets live for the component's life.
          val secrets = Secrets()
          return Preconditions.checkNotNullFromProvides(SecretKeyInterceptor(secrets)) as T
        }
        30 -> {
          val appComponent = component
          val context = ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.appContextModule)
          return Preconditions.checkNotNullFromProvides(VaultHelper(context)) as T
        }
        31 -> {
          val appComponent = component
          val database = appComponent.localDatabase.get()
          return Preconditions.checkNotNullFromProvides(database.openAppLocationDao()) as T
        }
        32 -> {
          // A Gson with default settings. GsonConverterFactory.create() in ids 13, 27 and 35 makes
          // its own Gson and does not use this one.
          return Preconditions.checkNotNullFromProvides(Gson()) as T
        }
        33 -> {
          val appComponent = component
          val service = appComponent.stiliNetworkService.get()
          // Stili chain: 33 wraps the service from 34, created from Retrofit 35, built on client
          // 36 with interceptors 37 and 38.
          return Preconditions.checkNotNullFromProvides(AwanRepository(service)) as T
        }
        34 -> {
          val appComponent = component
          val retrofit = appComponent.stiliRetrofit.get()
          val service = retrofit.create(com.teltatix.app.stilib.network.AwanNetworkService::class.java)
          return Preconditions.checkNotNullFromProvides(service) as T
        }
        // RxJava2CallAdapterFactory is registered before the coroutine adapter, the reverse of id 13.
        35 -> {
          val appComponent = component
          val client = appComponent.stiliOkHttpClient.get()
          val retrofit = Retrofit.Builder()
              .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
              .addCallAdapterFactory(CoroutineCallAdapterFactory())
              .addConverterFactory(GsonConverterFactory.create())
              .baseUrl("https://gateway.shop.example/v1.0/android-bff/").client(client).build()
          return Preconditions.checkNotNullFromProvides(retrofit) as T
        }
        // The trust manager rule and the one-minute settings match id 14.
        36 -> {
          val appComponent = component
          val logging = appComponent.stiliLoggingInterceptor.get()
          val headerInterceptor = component.stiliHeaderInterceptor.get()
          val builder = OkHttpClient.Builder()
          // As in id 14, the header interceptor is added before logging, so logging sees the
          // request after AuthInterceptor has handled it.
          builder.addInterceptor(headerInterceptor)
          builder.addInterceptor(logging)
          val socketFactory = TlsSocketFactory()
          val instance = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
          instance.init(null as KeyStore?)
          val trustManagers = instance.trustManagers
          if (trustManagers.size == 1) {
            val manager = trustManagers[0]
            if (manager is X509TrustManager) {
              builder.sslSocketFactory(socketFactory, manager)
              val unit = TimeUnit.MINUTES
              builder.readTimeout(1L, unit)
              builder.writeTimeout(1L, unit)
              builder.connectTimeout(1L, unit)
              return Preconditions.checkNotNullFromProvides(builder.build()) as T
            }
          }
          throw IllegalStateException("Unexpected default trust managers:" + Arrays.toString(trustManagers))
        }
        37 -> {
          val interceptor = HttpLoggingInterceptor()
          interceptor.level = HttpLoggingInterceptor.Level.BASIC
          return Preconditions.checkNotNullFromProvides(interceptor) as T
        }
        // createRemoteStore reads securePreferences. The first stili client build can therefore
        // run the open, clear and retry path of id 21.
        38 -> {
          val appComponent = component
          val stiliPreferences = appComponent.createRemoteStore()
          // The interceptor is cached on id 38, so it keeps the StiliPreferences built for it here
          // for the component's life.
          return Preconditions.checkNotNullFromProvides(AuthInterceptor(stiliPreferences)) as T
        }
        39 -> {
          val appComponent = component
          val context = ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.appContextModule)
          // Gets its own StiliPreferences, separate from id 38's, over the same cached
          // SharedPreferences.
          val stiliPreferences = component.createRemoteStore()
          return Preconditions.checkNotNullFromProvides(StorageRepository(context, stiliPreferences)) as T
        }
        40 -> {
          // From here to id 53 nothing is cached. Every get builds a new view model plus new
          // repositories through the companion functions.
          val repository = AppComponent2.addToCartRepository(component)
          return MerchantAddToCartViewModel(repository) as T
        }
        41 -> {
          val appComponent = component
          val orderRepository = AppComponent2.orderRepository(appComponent)
          val viewModel = OrderListViewModel(orderRepository)
          val preferences = appComponent.preferencesManager.get()
          val eventTracker = appComponent.eventTracker.get()
          return viewModel as T
        }
        42 -> {
          val orderRepository = AppComponent2.orderRepository(component)
          return DraftOrderDialogViewModel(orderRepository) as T
        }
        43 -> {
          val repository = AppComponent2.addToCartRepository(component)
          // Uses OrderNetworkServices (id 44) through OrderRepositoryImpl and FilterAdapter, not
          // the companion OrderRepository that the other view models get.
          val services = component.orderNetworkServices.get()
          val orderRepository = OrderRepositoryImpl(services)
          val filterAdapter = FilterAdapter(orderRepository)
          val dispatcher = DependencyFactory.provideDependency(component.dispatchersModule)
          return ChooseUnitVariantViewModel(repository, filterAdapter, dispatcher) as T
        }
        44 -> {
          val appComponent = component
          val retrofit = appComponent.retrofit.get()
          // Cached like the other services and created from the main Retrofit (id 13).
          return Preconditions.checkNotNullFromProvides(retrofit.create(OrderNetworkServices::class.java)) as T
        }
        45 -> {
          val service = component.awanNetworkService.get()
          // SkuCategoriesRepository is built inline here and in id 46; the companion has no
          // function for it.
          val skuCategoriesRepository = SkuCategoriesRepository(service)
          val dispatcher = DependencyFactory.provideDependency(component.dispatchersModule)
          return SkuCategoriesViewModel(skuCategoriesRepository, dispatcher) as T
        }
        46 -> {
          // Builds four repositories for each view model, all over the cached AwanNetworkService.
          // For example, two gets of this provider create eight repository objects.
          val skuRepository = AppComponent2.skuRepository(component)
          val addToCartRepository = AppComponent2.addToCartRepository(component)
          val orderRepository = AppComponent2.orderRepository(component)
          val service = component.awanNetworkService.get()
          val skuCategoriesRepository = SkuCategoriesRepository(service)
          val dispatcher = DependencyFactory.provideDependency(component.dispatchersModule)
          return AddToCartViewModel(skuRepository, addToCartRepository, orderRepository, skuCategoriesRepository,
              dispatcher) as T
        }
        47 -> {
          return SkuUnitViewModel() as T
        }
        48 -> {
          val merchantRepository = AppComponent2.merchantRepository(component)
          val dispatcher = DependencyFactory.provideDependency(component.dispatchersModule)
          return MerchantProfileViewModel(merchantRepository, dispatcher) as T
        }
        49 -> {
          val merchantRepository = AppComponent2.merchantRepository(component)
          // The cached PrefsReader from id 24, which reads FirebaseRemoteConfig directly.
          val prefsReader = component.remoteConfigRepository.get()
          val dispatcher = DependencyFactory.provideDependency(component.dispatchersModule)
          return ReferralCodeOnboardViewModel(merchantRepository, prefsReader, dispatcher) as T
        }
        50 -> {
          val addToCartRepository = AppComponent2.addToCartRepository(component)
          val skuRepository = AppComponent2.skuRepository(component)
          val orderRepository = AppComponent2.orderRepository(component)
          val dispatcher = DependencyFactory.provideDependency(component.dispatchersModule)
          // Three new repositories per instance, as in id 46 but without the categories
          // repository.
          return FinalCartViewModel(addToCartRepository, skuRepository, orderRepository, dispatcher) as T
        }
        51 -> {
          val skuRepository = AppComponent2.skuRepository(component)
          return RecommendationSkuViewModel(skuRepository) as T
        }
        53 -> {
          val orderRepository = AppComponent2.orderRepository(component)
          val dispatcher = DependencyFactory.provideDependency(component.dispatchersModule)
          return CouponViewModel(orderRepository, dispatcher) as T
        }
        54 -> {
          val appComponent = component
          val context = ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.appContextModule)
          return Preconditions.checkNotNullFromProvides(ReferrerClient(context)) as T
        }
        55 -> {
          val appComponent = component
          val remoteConfig: RemoteConfig = appComponent.remoteConfigWrapper.get()
          // Shares the one cached RemoteConfigImpl (id 4) with the feature flag interactor (3) and
          // the geolocation config provider (62).
          return Preconditions.checkNotNullFromProvides(ForceUpdateConfigInteractor(remoteConfig)) as T
        }
        56 -> {
          return Preconditions.checkNotNullFromProvides(WebActivityLauncher()) as T
        }
        57 -> {
          return Preconditions.checkNotNullFromProvides(ProductResultNavigator()) as T
        }
        58 -> {
          val appComponent = component
          val context = ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.appContextModule)
          return Preconditions.checkNotNullFromProvides(LocationProvider(context)) as T
        }
        59 -> {
          val appComponent = component
          val context = ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.appContextModule)
          return Preconditions.checkNotNullFromProvides(ContextHolder(context)) as T
        }
        60 -> {
          val appComponent = component
          val remoteConfigSource = appComponent.firebaseRemoteConfigSource.get()
          // Reads the remote config from id 61, not id 5, so its values come from whatever
          // instance that other initializer returns.
          return Preconditions.checkNotNullFromProvides(TagRepository(remoteConfigSource)) as T
        }
        // Uses the stilib RemoteConfigInitializer. The only consumer shown is configBoolSource (60).
        61 -> {
          val appComponent = component
          val context = ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.appContextModule)
          val source: Any = AppInitializer.getInstance(context)
              .initializeComponent(com.teltatix.app.stilib.firebase.initializer.RemoteConfigInitializer::class.java)
          return Preconditions.checkNotNullFromProvides(source as FirebaseRemoteConfig) as T
        }
        62 -> {
          val remoteConfig: RemoteConfig = component.remoteConfigWrapper.get()
          return GeoLocationConfigProviderImpl(remoteConfig) as T
        }
        63 -> {
          val appComponent = component
          val database = appComponent.localDatabase.get()
          return Preconditions.checkNotNullFromProvides(database.lineOfCreditDao()) as T
        }
        64 -> {
          val appComponent = component
          val database = appComponent.localDatabase.get()
          // The DAO is checked before it is wrapped, then the repository is checked. Only the
          // repository is cached, on id 64.
          val dao: NotificationStore = Preconditions.checkNotNullFromProvides(database.notificationDao())
          return Preconditions.checkNotNullFromProvides(NotificationRepositoryImpl(dao)) as T
        }
        65 -> {
          val appComponent = component
          val database = appComponent.localDatabase.get()
          return Preconditions.checkNotNullFromProvides(database.onlineOrderDao()) as T
        }
        66 -> {
          val appComponent = component
          val retrofit = appComponent.bffRetrofit.get()
          // Phone checks here and OTP calls in id 67 go through bffRetrofit (27) and its client
          // (28), the same stack as the headerless registration service.
          val service = retrofit.create(CheckPhoneServices::class.java)
          return Preconditions.checkNotNullFromProvides(service) as T
        }
        67 -> {
          val appComponent = component
          val retrofit = appComponent.bffRetrofit.get()
          val service = retrofit.create(OtpServices::class.java)
          return Preconditions.checkNotNullFromProvides(service) as T
        }
        68 -> {
          val appComponent = component
          val database = appComponent.localDatabase.get()
          return Preconditions.checkNotNullFromProvides(database.scheduleDao()) as T
        }
        // The contexts go out through `retrofit`, whose header interceptor signs the member in.
        69 -> {
          // The factory object is kept by SingleCheck, but create runs per worker and calls
          // retrofit.create each time. Each DortelorUserContextWorker therefore gets a new service
          // proxy over the one cached Retrofit (id 13), and UserContextApi.getInstance receives
          // that worker's context.
          return object : WorkerAssistedFactory<DortelorUserContextWorker> {
            override fun create(context: Context, parameters: WorkerParameters): DortelorUserContextWorker {
              val services = component.retrofit.get().create(DortelorSaveContextServices::class.java)
              return DortelorUserContextWorker(context, parameters,
                  DortelorSaveContextInteractor(UserContextApi.getInstance(context), services))
            }
          } as T
        }
        else -> throw AssertionError(id)
      }
    }
  }
}
