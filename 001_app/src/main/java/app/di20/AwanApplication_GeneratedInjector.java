package app.di20;

import com.teltatix.app.base.AwanApplication;

/**
 * The entry point that AwanApplicationBase casts the application component to, to inject the
 * application once in onCreate.
 */
public interface AwanApplication_GeneratedInjector {
    void injectAwanApplication(AwanApplication awanApplication);
}
