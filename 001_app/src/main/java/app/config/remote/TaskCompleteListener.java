package app.config.remote;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

/**
 * Waits for the remote config task to complete with LAST_FETCH_STATUS_SUCCESS, then marks the
 * owner fetched and runs the block once. Any other outcome attaches a fresh listener while the
 * producer is still active, so this repeats until that status arrives or nobody collects.
 */
public final class TaskCompleteListener implements OnCompleteListener<Boolean> {
    public final RemoteConfigImpl owner;
    public final Function0 block;
    public final CoroutineScope producer;

    @Override
    public final void onComplete(Task<Boolean> task) {
        RemoteConfigImpl owner = this.owner;
        Function0 block = this.block;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        Intrinsics.checkNotNullParameter(block, "$block");
        Intrinsics.checkNotNullParameter(task, "it");
        // A failed task is retried the same way as any other status.
        if (task.isSuccessful()) {
            // Only LAST_FETCH_STATUS_SUCCESS counts as done; anything else registers this listener again
            // while the producer is active
            if (owner.getRemoteConfig().getInfo().getLastFetchStatus() == FirebaseRemoteConfig.LAST_FETCH_STATUS_SUCCESS) {
                // Set before the block runs so the block already sees the owner as fetched.
                owner.setFetched(true);
                block.invoke();
            } else if (CoroutineScopeKt.isActive(producer)) {
                owner.getRemoteConfig().fetchAndActivate().addOnCompleteListener(new TaskCompleteListener(owner, block, producer));
            }
        } else if (CoroutineScopeKt.isActive(producer)) {
            owner.getRemoteConfig().fetchAndActivate().addOnCompleteListener(new TaskCompleteListener(owner, block, producer));
        }
    }

    public TaskCompleteListener(RemoteConfigImpl owner, Function0 block, CoroutineScope producer) {
        this.owner = owner;
        this.block = block;
        this.producer = producer;
    }
}
