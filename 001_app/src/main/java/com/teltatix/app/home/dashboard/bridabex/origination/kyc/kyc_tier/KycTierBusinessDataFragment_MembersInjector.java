/*
 * Sets the three injectable fields of a KycTierBusinessDataFragment from Providers captured at
 * construction. A caller builds the injector through create or the constructor, then calls
 * injectMembers on each fragment instance. That method asks each Provider for a value at that
 * moment and writes it in. Preferences and the event tracker go through the static setters of
 * KycTierBaseFragment_MembersInjector, and the view-model factory goes through this class's own
 * setter.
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
public final class KycTierBusinessDataFragment_MembersInjector implements MembersInjector<KycTierBusinessDataFragment> {
  /**
   * The Providers are only stored here; none is queried until injectMembers runs.
   */
  private final Provider<PreferencesManager> preferencesProvider;

  private final Provider<EventTracker> eventTrackerProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public KycTierBusinessDataFragment_MembersInjector(
      Provider<PreferencesManager> preferencesProvider, Provider<EventTracker> eventTrackerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.preferencesProvider = preferencesProvider;
    this.eventTrackerProvider = eventTrackerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<KycTierBusinessDataFragment> create(
      Provider<PreferencesManager> preferencesProvider, Provider<EventTracker> eventTrackerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new KycTierBusinessDataFragment_MembersInjector(preferencesProvider, eventTrackerProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(KycTierBusinessDataFragment instance) {
    // The fields reached through the base injector are filled before viewModelFactory, and each
    // call queries all three Providers again.
    KycTierBaseFragment_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    KycTierBaseFragment_MembersInjector.injectEventTracker(instance, eventTrackerProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Public and static so this one field can be set without an injector object; a null factory is
   * stored unchanged.
   */
  @InjectedFieldSignature("com.teltatix.app.home.dashboard.bridabex.origination.kyc.kyc_tier.KycTierBusinessDataFragment.viewModelFactory")
  public static void injectViewModelFactory(KycTierBusinessDataFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
