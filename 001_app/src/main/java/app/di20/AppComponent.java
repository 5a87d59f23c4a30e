/*
 * Declares the application-wide singleton Dagger component. The @Component annotation lists the
 * modules whose bindings form the root graph. The class implements the application's generated
 * injector and the entry-point interfaces that boot receivers, broadcast receivers, the logout
 * delegate, the trackers and the notification triggers use to pull singleton objects outside
 * constructor or field injection. Child builders such as ServiceComponentBuilderImpl receive this
 * graph and read their providers from it.
 */
package app.di20;

import dagger.Component;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import app.callbacks.NetworkModule;

/**
 * Dagger rejects the build if two of these modules bind the same type, so check for duplicates
 * when adding a module. Removing one drops its bindings for the whole graph, including anything an
 * implemented entry point returns.
 */
@Component(modules = {app.di17.AppBindingModule.class, app.di17.AppProvidesModule.class, ApplicationContextModule.class, analytics.AnalyticsModule.class, app.di12.CancellationHiltModule.class, app.di5.HiltBindingModule.class, app.di5.HiltProvidesModule.class, HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class, app.di9.AbstractHiltModule.class, app.di9.HiltModule.class, app.geolocation2.LocationWorkerModule.class, NetworkModule.class, app.di19.DashboardModule.class, app.di14.SingletonBindingModule.class, app.security.SecurityBaseModule.class, app.di.feature.AbstractFeatureModule.class, app.di.AppDataModule.class, app.di.feature.FeatureModule.class, app.di.core.AbstractCoreModule.class, app.di.core.CoreModule.class, prefs.PreferencesModule.class, app.secrets.SecretModule.class, app.di13.AnalyticsBindingModule.class})
public abstract class AppComponent implements AwanApplication_GeneratedInjector, alarm.receiver.TransactionBootReceiverComponent, alarm.receiver.TransactionBroadcastComponent, alarm.receiver.DortelorBootReceiverComponent, com.teltatix.app.base.delegate.logout.LogoutDelegation.LogoutEntryPoint, com.teltatix.app.event.EventTracker.TrackerEntryPoint, com.teltatix.app.alarm.local_notification.NotificationTriggers.NotificationEntryPoint, app.notification2.BootReceiverEntryPoint, app.notification2.BroadcastReceiverEntryPoint, app.lambdas.StorePhotoEntryPoint, analytics.AnalyticsTracker.TrackerEntryPoint, FragmentGetContextFix.FragmentGetContextFixEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, ServiceComponentManager.ServiceComponentBuilderEntryPoint, SingletonComponent, GeneratedComponent {
}
