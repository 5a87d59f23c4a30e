/*
 * Singleton-level Hilt entry point through which TransactionBroadcastBase has the application
 * component inject the fields of a TransactionBroadcast receiver on its first broadcast.
 */
package alarm.receiver;

import com.teltatix.app.alarm.TransactionBroadcast;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(SingletonComponent.class)
@OriginatingElement(
    topLevelClass = TransactionBroadcast.class
)

@GeneratedEntryPoint public interface TransactionBroadcastComponent {
  void inject(TransactionBroadcast broadcastReceiver);
}
