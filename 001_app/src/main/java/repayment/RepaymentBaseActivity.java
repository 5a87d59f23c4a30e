package repayment;

import androidx.lifecycle.ViewModelProvider;

import com.teltatix.app.home.loan.bridabex.repayment.method.RepaymentMethodSelectedActivity;

import app.di20.BaseViewModelActivity;
import app.di20.BasePresenter;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.GeneratedEntryPoint;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of the chosen repayment method screen (RepaymentMethodSelectedActivity): owns the activity component and
 * injects the activity once, when its context first becomes available.
 */
public abstract class RepaymentBaseActivity<P extends BasePresenter<?>>
        extends BaseViewModelActivity<P>
        implements GeneratedComponentManagerHolder {

    /** Installed in the activity component, which therefore implements it. */
    @OriginatingElement(topLevelClass = RepaymentMethodSelectedActivity.class)
    @GeneratedEntryPoint
    @InstallIn({ActivityComponent.class})
    public interface RepaymentMethodSelectedActivityInjector {
        void injectRepaymentMethodSelectedActivity(RepaymentMethodSelectedActivity activity);
    }

    public volatile ActivityComponentManager activityComponentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public RepaymentBaseActivity() {
        addOnContextAvailableListener(context -> {
            if (!injected) {
                injected = true;
                ((RepaymentMethodSelectedActivityInjector) generatedComponent())
                        .injectRepaymentMethodSelectedActivity((RepaymentMethodSelectedActivity) UnsafeCasts.unsafeCast(this));
            }
        });
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final GeneratedComponentManager componentManager() {
        if (activityComponentManager == null) {
            synchronized (componentLock) {
                if (activityComponentManager == null) {
                    activityComponentManager = new ActivityComponentManager(this);
                }
            }
        }
        return activityComponentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
