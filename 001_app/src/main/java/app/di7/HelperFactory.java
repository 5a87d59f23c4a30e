/*
 * Dagger factory for the app's NavigationIntentFactory binding; each call creates a new
 * IntentFactory and passes it through the null check Dagger applies to provided values.
 */
package app.di7;

import app.navigation.NavigationIntentFactory;
import app.navigation2.IntentFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class HelperFactory implements Factory<NavigationIntentFactory> {
    /**
     * The module argument is never read, so null or any instance gives the same result.
     */
    public static NavigationIntentFactory provide(SingletonModule module) {
        return Preconditions.checkNotNullFromProvides(new IntentFactory());
    }

    @Override
    public NavigationIntentFactory get() {
        return provide(null);
    }
}
