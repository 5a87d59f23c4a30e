package app.completion;

import kotlin.jvm.functions.Function0;

import lu.g_2;

import yp.e_2;
import yp.j_2;

public final class RetryOnCompleteListener implements e_2 {
   public final RemoteConfigImpl remoteConfig;
   public final Function0 block;

   public RetryOnCompleteListener(RemoteConfigImpl remoteConfig, Function0 block) {
      this.remoteConfig = remoteConfig;
      this.block = block;
   }

   @Override
   public final void onComplete(j_2 task) {
      RemoteConfigImpl remoteConfig = this.remoteConfig;
      Function0 block = this.block;
      // A failed task and a result other than -1 both restart the call with a fresh listener.
      // There is no retry limit.
      if (task.n()) {
         if (((g_2)task.j()).a() == -1) {
            // initialized is set before block runs, so block already sees it as true.
            remoteConfig.initialized = true;
            block.invoke();
         } else {
            // Retry until the expected result arrives
            remoteConfig.client.a().b(new RetryOnCompleteListener(remoteConfig, block));
         }
      } else {
         remoteConfig.client.a().b(new RetryOnCompleteListener(remoteConfig, block));
      }
   }
}
