/*
 * Wraps the advertising ID lookup in a Callable: call reads the owner's context and returns what
 * AdvertisingIdClient.getAdvertisingIdInfo gives for it.
 */
package advertising;

import ads.AdvertisingIdClient;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;

import ix.Intrinsics;

import java.io.IOException;
import java.util.concurrent.Callable;

public final class ResultCallable implements Callable {
    public final AdIdProvider owner;

    @Override
    public final Object call() throws GooglePlayServicesNotAvailableException, GooglePlayServicesRepairableException, IOException {
        AdIdProvider adIdProvider = this.owner;
        Intrinsics.checkNotNullParameter(adIdProvider, "this$0");
        return AdvertisingIdClient.getAdvertisingIdInfo(adIdProvider.context);
    }

    public ResultCallable(AdIdProvider adIdProvider) {
        this.owner = adIdProvider;
    }
}
