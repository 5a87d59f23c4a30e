/*
 * Base application class that owns the Hilt application component and injects the concrete
 * application once. The supplier builds the component only when generatedComponent() is first
 * called, and onCreate makes that first call. The supplier creates each module and passes them all
 * to AppComponent2. Injection happens before super.onCreate(), so a subclass whose onCreate calls
 * super first has its fields injected when that call returns.
 */
package app.di20;

import android.app.Application;

import analytics.AnalyticsModule;
import app.callbacks.NetworkModule;
import app.di.AppDataModule;
import app.di.core.CoreModule;
import app.di.feature.FeatureModule;
import app.di7.SingletonModule;
import app.secrets.SecretModule;
import dispatchers.DispatchersModule;
import prefs.PreferencesModule;

import com.teltatix.app.base.AwanApplication;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;
import dagger.internal.Preconditions;

public abstract class AwanApplicationBase extends Application implements GeneratedComponentManagerHolder {
    public final ApplicationComponentManager componentManager;
    public boolean injected = false;

    public AwanApplicationBase() {
        // ApplicationComponentManager calls this supplier lazily on first access and keeps the
        // component it returns, so the modules below are created once per application instance.
        this.componentManager = new ApplicationComponentManager(new ComponentSupplier() {
            @Override
            public final Object get() {
                ApplicationContextModule contextModule = Preconditions.checkNotNull(new ApplicationContextModule(AwanApplicationBase.this));
                CoreModule coreModule = new CoreModule();
                DispatchersModule dispatchersModule = DispatchersModule.INSTANCE;
                // Only the context module is checked as a builder requirement; the other modules
                // are created directly with new or taken from a singleton instance.
                Preconditions.checkBuilderRequirement(contextModule, ApplicationContextModule.class);
                NetworkModule networkModule = new NetworkModule();
                AnalyticsModule analyticsModule = new AnalyticsModule();
                PreferencesModule preferencesModule = new PreferencesModule();
                return new AppComponent2(dispatchersModule, new FeatureModule(), contextModule, networkModule,
                        analyticsModule, new AppDataModule(), coreModule, new SingletonModule(), preferencesModule,
                        new SecretModule());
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

    @Override
    public void onCreate() {
        if (!injected) {
            // The flag is set before injecting, so a repeated onCreate call on the same instance
            // skips injection.
            injected = true;
            ((AwanApplication_GeneratedInjector) generatedComponent()).injectAwanApplication(UnsafeCasts.<AwanApplication>unsafeCast(this));
        }
        super.onCreate();
    }
}
