/*
 * Injects the preferences and eventTracker fields of KycTierBaseFragment from two stored
 * providers. injectMembers pulls one value from each provider per call and writes it through a
 * static helper. The helpers are also usable on their own to set a single field on an existing
 * fragment.
 */
package com.teltatix.app.home.dashboard.bridabex.origination.kyc.kyc_tier;

import com.teltatix.app.event.EventTracker;
import com.teltatix.app.stored.PreferencesManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class KycTierBaseFragment_MembersInjector implements MembersInjector<KycTierBaseFragment> {
  private final Provider<PreferencesManager> preferencesProvider;

  private final Provider<EventTracker> eventTrackerProvider;

  public KycTierBaseFragment_MembersInjector(Provider<PreferencesManager> preferencesProvider,
      Provider<EventTracker> eventTrackerProvider) {
    this.preferencesProvider = preferencesProvider;
    this.eventTrackerProvider = eventTrackerProvider;
  }

  public static MembersInjector<KycTierBaseFragment> create(
      Provider<PreferencesManager> preferencesProvider,
      Provider<EventTracker> eventTrackerProvider) {
    return new KycTierBaseFragment_MembersInjector(preferencesProvider, eventTrackerProvider);
  }

  @Override
  public void injectMembers(KycTierBaseFragment instance) {
    // Preferences are set before the event tracker. Each provider is asked again on every call, so
    // whether the objects are shared depends on how they were bound.
    injectPreferences(instance, preferencesProvider.get());
    injectEventTracker(instance, eventTrackerProvider.get());
  }

  /**
   * The annotation records the exact field this static helper writes.
   */
  @InjectedFieldSignature("com.teltatix.app.home.dashboard.bridabex.origination.kyc.kyc_tier.KycTierBaseFragment.preferences")
  public static void injectPreferences(KycTierBaseFragment instance, PreferencesManager preferences) {
    instance.preferences = preferences;
  }

  @InjectedFieldSignature("com.teltatix.app.home.dashboard.bridabex.origination.kyc.kyc_tier.KycTierBaseFragment.eventTracker")
  public static void injectEventTracker(KycTierBaseFragment instance, EventTracker eventTracker) {
    instance.eventTracker = eventTracker;
  }
}
