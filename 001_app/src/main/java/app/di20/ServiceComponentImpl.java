/*
 * Injects the app's messaging, notification-action, instance-id and open-app location services. It
 * holds only the singleton component, so each inject call reads from that component's providers.
 * The services therefore get whatever those providers return, the same providers the fragment
 * screens read. The builder creates one instance per build(), and nothing is cached per service.
 */
package app.di20;

import com.teltatix.app.firebase.messaging.AwanFirebaseInstanceIdService;
import com.teltatix.app.firebase.messaging.AwanFirebaseMessagingService;
import com.teltatix.app.firebase.messaging.AwanNotificationActionService;
import com.teltatix.app.geolocation.service.OpenAppLocationService;

public final class ServiceComponentImpl extends ServiceInjectorBase {
    public final AppComponent2 singletonCImpl;

    public ServiceComponentImpl(AppComponent2 appComponent2) {
        this.singletonCImpl = appComponent2;
    }

    /**
     * Preferences and feature flags are assigned from the same providers the fragment screens use.
     * The eventTracker provider is read, but no field is set from it.
     */
    @Override
    public final void injectFirebaseMessagingService(AwanFirebaseMessagingService awanFirebaseMessagingService) {
        awanFirebaseMessagingService.preferences = this.singletonCImpl.preferencesManager.get();
        this.singletonCImpl.eventTracker.get();
        awanFirebaseMessagingService.featureFlag = this.singletonCImpl.featureFlagConfigInteractor.get();
    }

    @Override
    public final void injectNotificationActionService(AwanNotificationActionService awanNotificationActionService) {
        awanNotificationActionService.preferences = this.singletonCImpl.preferencesManager.get();
        this.singletonCImpl.eventTracker.get();
    }

    /**
     * The instance-id service gets apiService from awanRepository, the same provider that fills
     * OrderFeedbackDialog's apiService.
     */
    @Override
    public final void injectFirebaseInstanceIdService(AwanFirebaseInstanceIdService awanFirebaseInstanceIdService) {
        awanFirebaseInstanceIdService.preferences = this.singletonCImpl.preferencesManager.get();
        awanFirebaseInstanceIdService.apiService = this.singletonCImpl.awanRepository.get();
    }

    @Override
    public final void injectOpenAppLocationService(OpenAppLocationService openAppLocationService) {
        // The location client and the open-app location store both come from singleton providers.
        openAppLocationService.geoLocationClient = this.singletonCImpl.geoLocationClient.get();
        openAppLocationService.openAppLocationDao = this.singletonCImpl.openAppLocationDao.get();
    }
}
