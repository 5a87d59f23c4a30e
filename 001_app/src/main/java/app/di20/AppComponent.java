package app.di20;

import dagger.Component;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import callbacks.NetworkModule;

/**
 * This is the root singleton graph. Every listed module adds bindings to one graph, so binding one
 * type in two modules fails the build. Modules with the same simple name in different packages are
 * distinct classes, and each counts. The implemented entry-point interfaces let code outside the
 * graph fetch bindings through this component.
 */
@Component(modules = {app.di17.AppBindingModule.class, app.di17.AppProvidesModule.class, tracking.AnalyticsModule.class, singletons.SingletonModule.class, ApplicationContextModule.class, app.di2.AbstractAppModule.class, appdi.AppModule.class, AlarmCanceller.class, PurchasedItemsView.class, shared.SingletonModule.class, analytics.AnalyticsModule.class, app.di12.CancellationHiltModule.class, app.di5.HiltBindingModule.class, app.di5.HiltProvidesModule.class, HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class, hiltextra.HiltExtraModule.class, application.AppModule.class, app.di9.AbstractHiltModule.class, app.di9.HiltModule.class, appcore.AppBindsModule.class, appcore.AppProvisionModule.class, kycilp.SingletonModule.class, app.geolocation2.LocationWorkerModule.class, NetworkModule.class, network.NetworkModule.class, datasource.AbstractSingletonModule.class, datasource.SingletonModule.class, services.AbstractSingletonModule.class, services.SingletonModule.class, app.di19.DashboardModule.class, appcore.AppExtrasModule.class, custom.AbstractCustomModule.class, custom.CustomModule.class, app.di14.SingletonBindingModule.class, appconfig.AppModule.class, session.AbstractSingletonModule.class, session.SingletonModule.class, security.crypto.SecurityModule.class, app.security.SecurityBaseModule.class, security.EncryptedPrefsModule.class, securitybase.EncryptedPrefsModule.class, common.CommonModule.class, platform.AbstractSingletonModule.class, app.di.feature.AbstractFeatureModule.class, app.di.AppDataModule.class, platform.SingletonModule.class, app.di.feature.FeatureModule.class, app.di.core.AbstractCoreModule.class, app.di.core.CoreModule.class, infra.AbstractSingletonModule.class, infra.SingletonModule.class, prefs.PreferencesModule.class, app.secrets.SecretModule.class, app.di13.AnalyticsBindingModule.class})
public abstract class AppComponent implements alarm.receiver.TransactionBootReceiverComponent, alarm.receiver.TransactionBroadcastComponent, app.notification2.BootReceiverEntryPoint, app.notification2.BroadcastReceiverEntryPoint, receiver.ReceiverHost.Entry, ResponseCallback, sessions.SessionHandler.SessionEntryPoint, app.lambdas.StorePhotoEntryPoint, analytics.AnalyticsTracker.TrackerEntryPoint, entrypoints.EntryPointHost.Entry, accessors.EntryPointAccess.Entry, FragmentGetContextFix.FragmentGetContextFixEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, ServiceComponentManager.ServiceComponentBuilderEntryPoint, SingletonComponent, GeneratedComponent {
}
