package merchant;

import androidx.lifecycle.ViewModelProvider;

import com.teltatix.app.auth.profile.MerchantProfileActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import app.di20.BaseActivity2;

/**
 * Hilt base of MerchantProfileActivity: creates the activity component once and injects the
 * screen when a context becomes available.
 */
public abstract class MerchantProfileHiltActivity extends BaseActivity2 implements GeneratedComponentManagerHolder {
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public MerchantProfileHiltActivity() {
        addOnContextAvailableListener(context -> {
            if (!injected) {
                injected = true;
                ((MerchantProfileEntryPoint) generatedComponent())
                        .injectMerchantProfile(UnsafeCasts.<MerchantProfileActivity>unsafeCast(this));
            }
        });
    }

    @Override
    public final GeneratedComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
