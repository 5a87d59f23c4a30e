/*
 * Waits for a Firebase Remote Config ensureInitialized task to finish with a successful fetch
 * status, then marks the RemoteConfigImpl as initialized and runs the caller's block. On any other
 * outcome it attaches a new copy of itself to a fresh ensureInitialized task. Each copy carries
 * the same three references, so the chain continues until a successful fetch or until the producer
 * scope stops being active.
 */
package app.completion;

import kotlin.jvm.functions.Function0;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigInfo;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

public final class RetryOnCompleteListener implements OnCompleteListener<FirebaseRemoteConfigInfo> {
   public final RemoteConfigImpl remoteConfig;
   /**
    * Checked before every retry, so cancelling this scope is the only way to end a chain that
    * keeps failing.
    */
   public final CoroutineScope producer;
   public final Function0 block;

   public RetryOnCompleteListener(RemoteConfigImpl remoteConfig, CoroutineScope producer, Function0 block) {
      this.remoteConfig = remoteConfig;
      this.producer = producer;
      this.block = block;
   }

   @Override
   public final void onComplete(Task<FirebaseRemoteConfigInfo> task) {
      RemoteConfigImpl remoteConfig = this.remoteConfig;
      Function0 block = this.block;
      // A failed task and a result other than LAST_FETCH_STATUS_SUCCESS both restart the call
      // with a fresh listener while the producer is active. There is no retry limit.
      if (task.isSuccessful()) {
         // getResult is read only inside the isSuccessful branch, because a failed Task throws
         // when its result is requested.
         if (task.getResult().getLastFetchStatus() == FirebaseRemoteConfig.LAST_FETCH_STATUS_SUCCESS) {
            // The flag is set before the block runs, so code inside the block already sees the
            // config as initialized.
            remoteConfig.initialized = true;
            block.invoke();
         } else if (CoroutineScopeKt.isActive(producer)) {
            // Retry until the expected result arrives
            remoteConfig.client.ensureInitialized().addOnCompleteListener(new RetryOnCompleteListener(remoteConfig, producer, block));
         }
      } else if (CoroutineScopeKt.isActive(producer)) {
         remoteConfig.client.ensureInitialized().addOnCompleteListener(new RetryOnCompleteListener(remoteConfig, producer, block));
      }
   }
}
