package app.di20;

import android.app.Application;

import analytics.AnalyticsModule;
import auth.AuthModule;
import cart.CartModule;
import chat.ChatModule;
import config.ConfigModule;
import app.di.core.CoreModule;
import credit.CreditModule;
import database.DatabaseModule;
import device.DeviceModule;
import dispatchers.DispatchersModule;
import featureflag.FeatureFlagModule;
import app.di.core.ScheduleModule;
import loan.LoanModule;
import location.LocationModule;
import login.LoginModule;
import merchant.MerchantModule;
import network.NetworkModule;
import notification.NotificationModule;
import paylater.PayLaterModule;
import payment.PaymentModule;
import prefs.PreferencesModule;
import profile.ProfileModule;
import promo.PromoModule;
import storage.StorageModule;
import tempo.TempoModule;
import tracking.TrackingModule;

import com.teltatix.app.base.AwanApplication;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;
import dagger.internal.Preconditions;

/**
 * Application base that owns the application component and injects the application once, in
 * onCreate.
 */
public abstract class AwanApplicationBase extends Application implements GeneratedComponentManagerHolder {
    public final ApplicationComponentManager componentManager;
    public boolean injected = false;

    public AwanApplicationBase() {
        // The supplier runs when the manager first needs the component. Every module is created
        // fresh at that point, and only the context module takes an argument.
        this.componentManager = new ApplicationComponentManager(new ComponentSupplier() {
            @Override
            public final Object get() {
                // The context module wraps this application, so the component's application
                // context is the app itself.
                ApplicationContextModule contextModule = Preconditions.checkNotNull(new ApplicationContextModule(AwanApplicationBase.this));
                CoreModule coreModule = new CoreModule();
                DispatchersModule dispatchersModule = new DispatchersModule();
                ChatModule chatModule = new ChatModule();
                Preconditions.checkBuilderRequirement(contextModule, ApplicationContextModule.class);
                AuthModule authModule = new AuthModule();
                DatabaseModule databaseModule = new DatabaseModule();
                StorageModule storageModule = new StorageModule();
                LoanModule loanModule = new LoanModule();
                NetworkModule networkModule = new NetworkModule();
                TempoModule tempoModule = new TempoModule();
                NotificationModule notificationModule = new NotificationModule();
                PaymentModule paymentModule = new PaymentModule();
                ConfigModule configModule = new ConfigModule();
                MerchantModule merchantModule = new MerchantModule();
                CartModule cartModule = new CartModule();
                LoginModule loginModule = new LoginModule();
                PromoModule promoModule = new PromoModule();
                PayLaterModule payLaterModule = new PayLaterModule();
                AnalyticsModule analyticsModule = new AnalyticsModule();
                ProfileModule profileModule = new ProfileModule();
                DeviceModule deviceModule = new DeviceModule();
                TrackingModule trackingModule = new TrackingModule();
                CreditModule creditModule = new CreditModule();
                ScheduleModule scheduleModule = new ScheduleModule();
                LocationModule locationModule = new LocationModule();
                PreferencesModule preferencesModule = new PreferencesModule();
                FeatureFlagModule featureFlagModule = new FeatureFlagModule();
                // The arguments are positional and must follow the parameter order of
                // AppComponent2's constructor.
                return new AppComponent2(coreModule, dispatchersModule, chatModule, contextModule, authModule,
                        databaseModule, storageModule, loanModule, networkModule, tempoModule, notificationModule,
                        paymentModule, configModule, merchantModule, cartModule, loginModule, promoModule,
                        payLaterModule, analyticsModule, profileModule, deviceModule, trackingModule, creditModule,
                        scheduleModule, locationModule, preferencesModule, featureFlagModule);
            }
        });
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final GeneratedComponentManager componentManager() {
        return componentManager;
    }

    /**
     * Injection runs before super.onCreate(), so injected fields are ready for any subclass code
     * that follows its super call. The flag keeps a repeated onCreate from injecting twice. The
     * cast assumes the runtime class is AwanApplication.
     */
    @Override
    public void onCreate() {
        if (!injected) {
            injected = true;
            ((AwanApplication_GeneratedInjector) generatedComponent()).injectAwanApplication(UnsafeCasts.<AwanApplication>unsafeCast(this));
        }
        super.onCreate();
    }
}
