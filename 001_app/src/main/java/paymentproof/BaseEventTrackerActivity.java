package paymentproof;

import androidx.lifecycle.ViewModelProvider;

import com.teltatix.app.stilib.ui.activity.repayment.transction.SuccessSubmitedPaymentProofActivity;

import androidx.appcompat.app.AppCompatActivity;

import app.analytics3.AnalyticsTracker;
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
 * Hilt base of the payment-proof result screen, which only tracks its view: owns the activity
 * component and injects the activity once, when its context first becomes available.
 */
public abstract class BaseEventTrackerActivity
        extends AppCompatActivity
        implements GeneratedComponentManagerHolder {

    /** Installed in the activity component, which therefore implements it. */
    @OriginatingElement(topLevelClass = SuccessSubmitedPaymentProofActivity.class)
    @GeneratedEntryPoint
    @InstallIn({ActivityComponent.class})
    public interface SuccessSubmitedPaymentProofInjector {
        void injectSuccessSubmitedPaymentProof(SuccessSubmitedPaymentProofActivity activity);
    }

    public AnalyticsTracker eventTracker;

    public volatile ActivityComponentManager activityComponentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public BaseEventTrackerActivity() {
        addOnContextAvailableListener(context -> {
            // Set before injecting, so a repeated callback is ignored.
            if (!injected) {
                injected = true;
                ((SuccessSubmitedPaymentProofInjector) generatedComponent())
                        .injectSuccessSubmitedPaymentProof((SuccessSubmitedPaymentProofActivity) UnsafeCasts.unsafeCast(this));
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
