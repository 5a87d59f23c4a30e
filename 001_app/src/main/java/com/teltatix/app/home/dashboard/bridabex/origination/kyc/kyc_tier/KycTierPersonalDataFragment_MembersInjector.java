/*
 * Fills a KycTierPersonalDataFragment's preferences, event tracker and view-model factory from
 * three Providers given to the constructor or to create. Nothing is resolved until injectMembers
 * runs. It calls get on each Provider in turn and hands the preferences and tracker to
 * KycTierBaseFragment_MembersInjector's static setters. It then assigns the factory with
 * injectViewModelFactory.
 */
package com.teltatix.app.home.dashboard.bridabex.origination.kyc.kyc_tier;

import androidx.lifecycle.ViewModelProvider;

import com.teltatix.app.event.EventTracker;
import com.teltatix.app.stored.PreferencesManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class KycTierPersonalDataFragment_MembersInjector implements MembersInjector<KycTierPersonalDataFragment> {
  /**
   * Held for the life of the injector, so one injector can serve many fragment instances.
   */
  private final Provider<PreferencesManager> preferencesProvider;

  private final Provider<EventTracker> eventTrackerProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public KycTierPersonalDataFragment_MembersInjector(
      Provider<PreferencesManager> preferencesProvider, Provider<EventTracker> eventTrackerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.preferencesProvider = preferencesProvider;
    this.eventTrackerProvider = eventTrackerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<KycTierPersonalDataFragment> create(
      Provider<PreferencesManager> preferencesProvider, Provider<EventTracker> eventTrackerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new KycTierPersonalDataFragment_MembersInjector(preferencesProvider, eventTrackerProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(KycTierPersonalDataFragment instance) {
    // The order is preferences, event tracker, then factory; a Provider that throws leaves the
    // later fields unset.
    KycTierBaseFragment_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    KycTierBaseFragment_MembersInjector.injectEventTracker(instance, eventTrackerProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * The annotation names the target field in full; the setter writes the value directly, null
   * included.
   */
  @InjectedFieldSignature("com.teltatix.app.home.dashboard.bridabex.origination.kyc.kyc_tier.KycTierPersonalDataFragment.viewModelFactory")
  public static void injectViewModelFactory(KycTierPersonalDataFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
