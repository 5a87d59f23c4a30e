package app.completion;

import kotlin.jvm.functions.Function0;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigInfo;

public final class RetryOnCompleteListener implements OnCompleteListener<FirebaseRemoteConfigInfo> {
   public final RemoteConfigImpl remoteConfig;
   public final Function0 block;

   public RetryOnCompleteListener(RemoteConfigImpl remoteConfig, Function0 block) {
      this.remoteConfig = remoteConfig;
      this.block = block;
   }

   @Override
   public final void onComplete(Task<FirebaseRemoteConfigInfo> task) {
      RemoteConfigImpl remoteConfig = this.remoteConfig;
      Function0 block = this.block;
      // A failed task and a result other than LAST_FETCH_STATUS_SUCCESS both restart the call
      // with a fresh listener. There is no retry limit.
      if (task.isSuccessful()) {
         if (task.getResult().getLastFetchStatus() == FirebaseRemoteConfig.LAST_FETCH_STATUS_SUCCESS) {
            // initialized is set before block runs, so block already sees it as true.
            remoteConfig.initialized = true;
            block.invoke();
         } else {
            // Retry until the expected result arrives
            remoteConfig.client.ensureInitialized().addOnCompleteListener(new RetryOnCompleteListener(remoteConfig, block));
         }
      } else {
         remoteConfig.client.ensureInitialized().addOnCompleteListener(new RetryOnCompleteListener(remoteConfig, block));
      }
   }
}
