/*
 * Hilt entry point installed in the singleton component, letting a receiver base class ask the
 * application component to fill the fields of a TransactionBootReceiver.
 */
package alarm.receiver;

import com.teltatix.app.alarm.TransactionBootReceiver;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(SingletonComponent.class)
@OriginatingElement(
    topLevelClass = TransactionBootReceiver.class
) @GeneratedEntryPoint public interface TransactionBootReceiverComponent {
  void inject(TransactionBootReceiver broadcastReceiver);
}
