package app.kyc.limit;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;

import com.teltatix.app.R;
import com.teltatix.app.stilib.ui.activity.kyc.regular.changelimit.ChangeLoanLimitActivity;

import app.base.BasePresenter;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of ChangeLoanLimitActivity, with its toolbar helpers; the activity component injects
 * it once its context is available, inside onCreate.
 */
public abstract class BaseActivity extends app.base.BaseActivity<BasePresenter<?>> implements GeneratedComponentManagerHolder {
    public volatile ActivityComponentManager activityComponentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public BaseActivity() {
        addOnContextAvailableListener(context -> {
            if (!injected) {
                injected = true;
                ((ChangeLoanLimitEntryPoint) generatedComponent()).injectChangeLoanLimit(UnsafeCasts.<ChangeLoanLimitActivity>unsafeCast(this));
            }
        });
    }

    /** Makes the layout's toolbar the action bar, with the up arrow. */
    public void setupToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
        }
        enableHomeAsUp();
    }

    public void setToolbarTitle(String title) {
        setActionBarTitle(title);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final GeneratedComponentManager componentManager() {
        if (this.activityComponentManager == null) {
            synchronized (this.componentLock) {
                if (this.activityComponentManager == null) {
                    this.activityComponentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.activityComponentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
