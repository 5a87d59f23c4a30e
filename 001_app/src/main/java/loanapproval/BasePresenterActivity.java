package loanapproval;

import androidx.lifecycle.ViewModelProvider;

import com.teltatix.app.stilib.ui.activity.transaction.approval.LoanWaitingApprovalActivity;

import app.base.BasePresenter;
import app.base.LocationPermissionFragment;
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
 * Hilt base of the loan waiting-approval screen: owns the activity component and injects the
 * activity once, when its context first becomes available.
 */
public abstract class BasePresenterActivity<P extends BasePresenter<?>>
        extends LocationPermissionFragment<P>
        implements GeneratedComponentManagerHolder {

    /** Installed in the activity component, which therefore implements it. */
    @OriginatingElement(topLevelClass = LoanWaitingApprovalActivity.class)
    @GeneratedEntryPoint
    @InstallIn({ActivityComponent.class})
    public interface LoanWaitingApprovalInjector {
        void injectLoanWaitingApproval(LoanWaitingApprovalActivity activity);
    }

    public volatile ActivityComponentManager activityComponentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public BasePresenterActivity() {
        addOnContextAvailableListener(context -> {
            if (!injected) {
                injected = true;
                ((LoanWaitingApprovalInjector) generatedComponent())
                        .injectLoanWaitingApproval((LoanWaitingApprovalActivity) UnsafeCasts.unsafeCast(this));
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
