/*
 * Fills the injectable fields of ApplyForKycTierActivity from seven providers: remote config,
 * preferences, two API services, the event tracker, the feature flag config and a
 * ViewModelProvider.Factory. The providers are passed in once through the constructor or create
 * and then stored. Each injectMembers call asks every provider for a value and writes it into the
 * matching field of the given activity.
 */
package com.teltatix.app.home.dashboard.bridabex.origination.kyc.kyc_tier;

import androidx.lifecycle.ViewModelProvider;

import com.teltatix.app.event.EventTracker;
import com.teltatix.app.network.AuthApiService;
import com.teltatix.app.network.AwanApiService;
import com.teltatix.app.stored.PreferencesManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import remoteconfig.RemoteConfig;

import featureflag.FeatureFlagConfig;

@DaggerGenerated
@QualifierMetadata
public final class ApplyForKycTierActivity_MembersInjector implements MembersInjector<ApplyForKycTierActivity> {
  private final Provider<RemoteConfig> remoteConfigProvider;

  private final Provider<PreferencesManager> preferencesProvider;

  private final Provider<AwanApiService> apiServiceProvider;

  private final Provider<AuthApiService> authApiServiceProvider;

  private final Provider<EventTracker> eventTrackerProvider;

  private final Provider<FeatureFlagConfig> featureFlagProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  /**
   * Only stores the providers; none of them is called until injectMembers runs.
   */
  public ApplyForKycTierActivity_MembersInjector(Provider<RemoteConfig> remoteConfigProvider,
      Provider<PreferencesManager> preferencesProvider,
      Provider<AwanApiService> apiServiceProvider,
      Provider<AuthApiService> authApiServiceProvider,
      Provider<EventTracker> eventTrackerProvider, Provider<FeatureFlagConfig> featureFlagProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.remoteConfigProvider = remoteConfigProvider;
    this.preferencesProvider = preferencesProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.authApiServiceProvider = authApiServiceProvider;
    this.eventTrackerProvider = eventTrackerProvider;
    this.featureFlagProvider = featureFlagProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  /**
   * Same as the constructor; each call returns a new injector over the given providers.
   */
  public static MembersInjector<ApplyForKycTierActivity> create(
      Provider<RemoteConfig> remoteConfigProvider, Provider<PreferencesManager> preferencesProvider,
      Provider<AwanApiService> apiServiceProvider, Provider<AuthApiService> authApiServiceProvider,
      Provider<EventTracker> eventTrackerProvider, Provider<FeatureFlagConfig> featureFlagProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new ApplyForKycTierActivity_MembersInjector(remoteConfigProvider, preferencesProvider, apiServiceProvider, authApiServiceProvider, eventTrackerProvider, featureFlagProvider, viewModelFactoryProvider);
  }

  /**
   * Each field gets a fresh get() on every call; whether that yields a shared or a new object
   * depends on how the provider was bound. Six fields are assigned directly, while
   * viewModelFactory goes through the static helper below.
   */
  @Override
  public void injectMembers(ApplyForKycTierActivity instance) {
    instance.remoteConfig = remoteConfigProvider.get();
    instance.preferences = preferencesProvider.get();
    instance.apiService = apiServiceProvider.get();
    instance.authApiService = authApiServiceProvider.get();
    instance.eventTracker = eventTrackerProvider.get();
    instance.featureFlag = featureFlagProvider.get();
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Public and static, so the factory field can be set on an existing activity without building an
   * injector; the annotation names the field it writes.
   */
  @InjectedFieldSignature("com.teltatix.app.home.dashboard.bridabex.origination.kyc.kyc_tier.ApplyForKycTierActivity.viewModelFactory")
  public static void injectViewModelFactory(ApplyForKycTierActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
