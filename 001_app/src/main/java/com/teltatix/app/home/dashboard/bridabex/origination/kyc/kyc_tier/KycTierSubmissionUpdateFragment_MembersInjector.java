/*
 * Injects a KycTierSubmissionUpdateFragment with a PreferencesManager, an EventTracker and a
 * ViewModelProvider.Factory, each taken from its own Provider when injectMembers runs. It follows
 * the same pattern as the other KYC tier fragment injectors. The first two values go through
 * KycTierBaseFragment_MembersInjector, and the last goes through this class's
 * injectViewModelFactory, which assigns the fragment's viewModelFactory field.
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
public final class KycTierSubmissionUpdateFragment_MembersInjector implements MembersInjector<KycTierSubmissionUpdateFragment> {
  private final Provider<PreferencesManager> preferencesProvider;

  private final Provider<EventTracker> eventTrackerProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public KycTierSubmissionUpdateFragment_MembersInjector(
      Provider<PreferencesManager> preferencesProvider, Provider<EventTracker> eventTrackerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.preferencesProvider = preferencesProvider;
    this.eventTrackerProvider = eventTrackerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  /**
   * Static factory returning a new injector over the same three Providers; it adds nothing beyond
   * the constructor.
   */
  public static MembersInjector<KycTierSubmissionUpdateFragment> create(
      Provider<PreferencesManager> preferencesProvider, Provider<EventTracker> eventTrackerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new KycTierSubmissionUpdateFragment_MembersInjector(preferencesProvider, eventTrackerProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(KycTierSubmissionUpdateFragment instance) {
    // Each get happens per injection, so injecting two fragments asks every Provider twice; if one
    // throws, the fields after it stay unassigned.
    KycTierBaseFragment_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    KycTierBaseFragment_MembersInjector.injectEventTracker(instance, eventTrackerProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Usable alone to replace just the factory on an existing fragment; the value is written without
   * checks.
   */
  @InjectedFieldSignature("com.teltatix.app.home.dashboard.bridabex.origination.kyc.kyc_tier.KycTierSubmissionUpdateFragment.viewModelFactory")
  public static void injectViewModelFactory(KycTierSubmissionUpdateFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
