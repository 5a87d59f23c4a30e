/*
 * Fills seven fields of a SubmitKycTierActivity: remote config, preferences, two API services, an
 * event tracker, a feature flag config and a view-model factory. Each value comes from a Provider
 * stored at construction and is requested only when injectMembers runs. Unlike the fragment
 * injectors, six fields are assigned directly on the instance. Only the view-model factory goes
 * through a static setter, injectViewModelFactory.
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

import featureflag.FeatureFlagConfig;
import remoteconfig.RemoteConfig;

@DaggerGenerated
@QualifierMetadata
public final class SubmitKycTierActivity_MembersInjector implements MembersInjector<SubmitKycTierActivity> {
  private final Provider<RemoteConfig> remoteConfigProvider;

  private final Provider<PreferencesManager> preferencesProvider;

  /**
   * apiServiceProvider supplies the AwanApiService and authApiServiceProvider a separate
   * AuthApiService; the two are distinct types written to different fields.
   */
  private final Provider<AwanApiService> apiServiceProvider;

  private final Provider<AuthApiService> authApiServiceProvider;

  private final Provider<EventTracker> eventTrackerProvider;

  private final Provider<FeatureFlagConfig> featureFlagProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  /**
   * Arguments must come in this order, the same as in create; since every Provider has a distinct
   * type, a misordered call does not compile.
   */
  public SubmitKycTierActivity_MembersInjector(Provider<RemoteConfig> remoteConfigProvider,
      Provider<PreferencesManager> preferencesProvider,
      Provider<AwanApiService> apiServiceProvider,
      Provider<AuthApiService> authApiServiceProvider,
      Provider<EventTracker> eventTrackerProvider,
      Provider<FeatureFlagConfig> featureFlagProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.remoteConfigProvider = remoteConfigProvider;
    this.preferencesProvider = preferencesProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.authApiServiceProvider = authApiServiceProvider;
    this.eventTrackerProvider = eventTrackerProvider;
    this.featureFlagProvider = featureFlagProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<SubmitKycTierActivity> create(
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<PreferencesManager> preferencesProvider,
      Provider<AwanApiService> apiServiceProvider,
      Provider<AuthApiService> authApiServiceProvider,
      Provider<EventTracker> eventTrackerProvider,
      Provider<FeatureFlagConfig> featureFlagProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new SubmitKycTierActivity_MembersInjector(remoteConfigProvider, preferencesProvider, apiServiceProvider, authApiServiceProvider, eventTrackerProvider, featureFlagProvider, viewModelFactoryProvider);
  }

  /**
   * Static setter for the one field that is not assigned inline; null is stored as given.
   */
  @InjectedFieldSignature("com.teltatix.app.home.dashboard.bridabex.origination.kyc.kyc_tier.SubmitKycTierActivity.viewModelFactory")
  public static void injectViewModelFactory(SubmitKycTierActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @Override
  public void injectMembers(SubmitKycTierActivity instance) {
    // Fields are written in constructor order with the factory last. Each Provider is asked once
    // per call, and a throw from one leaves the later fields unset. Direct assignment requires
    // these fields to be reachable from this package.
    instance.remoteConfig = remoteConfigProvider.get();
    instance.preferences = preferencesProvider.get();
    instance.apiService = apiServiceProvider.get();
    instance.authApiService = authApiServiceProvider.get();
    instance.eventTracker = eventTrackerProvider.get();
    instance.featureFlag = featureFlagProvider.get();
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }
}
