package alarm.receiver;

import com.teltatix.app.alarm.DortelorBootReceiver;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Singleton-scoped entry point that the DortelorBootReceiver base casts its component to.
 */
@InstallIn(SingletonComponent.class)
@OriginatingElement(
    topLevelClass = DortelorBootReceiver.class
)
@GeneratedEntryPoint public interface DortelorBootReceiverComponent {
  void inject(DortelorBootReceiver broadcastReceiver);
}
