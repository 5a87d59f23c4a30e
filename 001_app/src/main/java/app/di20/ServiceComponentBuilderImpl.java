/*
 * Builds the service component. service() records the service and rejects null, and build()
 * requires that one was set before creating a ServiceComponentImpl, which receives only the
 * singleton component.
 */
package app.di20;

import android.app.Service;

import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.internal.Preconditions;

public final class ServiceComponentBuilderImpl implements ServiceComponentBuilder {
    public Service service;
    public final AppComponent2 singletonCImpl;

    public ServiceComponentBuilderImpl(AppComponent2 appComponent2) {
        this.singletonCImpl = appComponent2;
    }

    @Override
    public final ServiceComponentBuilder service(Service service2) {
        this.service = (Service) Preconditions.checkNotNull(service2);
        return this;
    }

    @Override
    public final ServiceComponent build() {
        // The service is only checked for presence. The component built here never receives it.
        Preconditions.checkBuilderRequirement(this.service, Service.class);
        return new ServiceComponentImpl(this.singletonCImpl);
    }
}
