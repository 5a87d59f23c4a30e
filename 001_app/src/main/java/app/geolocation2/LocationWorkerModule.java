/*
 * Hilt module with no bindings, installed in the singleton component and linked to the location
 * worker as its originating element.
 */
package app.geolocation2;

import com.teltatix.app.geolocation.worker.LocationWorker;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@dagger.Module
@InstallIn(SingletonComponent.class)
@OriginatingElement(topLevelClass = LocationWorker.class)
public interface LocationWorkerModule {
}
