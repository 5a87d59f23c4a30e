/*
 * Serves two roles from one captured object: as a predicate it applies a function that returns a
 * boolean, and as a task continuation it counts down a latch.
 */
package app.supplier;

import functions.Function1;

import ix.Intrinsics;

import rx.Predicate;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;

import tasks.Continuation;
import tasks.Task;

import util.TaskUtils;

public final class CountDownThen implements Predicate, Continuation {
    public final Object latch;

    public CountDownThen(Object obj) {
        this.latch = obj;
    }

    @Override // rx.Predicate
    public final boolean test(Object obj) {
        Function1 find = (Function1) this.latch;
        Intrinsics.checkNotNullParameter(find, "$tmp0");
        // The function must return a non-null Boolean, or the cast or unboxing throws.
        return ((Boolean) find.invoke(obj)).booleanValue();
    }

    @Override // tasks.Continuation
    public final Object then(Task task) {
        CountDownLatch countDownLatch = (CountDownLatch) this.latch;
        ExecutorService asExecutorService = TaskUtils.TASK_EXECUTOR;
        // The task's result is never inspected, so the latch counts down whether the task
        // succeeded or failed, releasing any waiting thread either way.
        countDownLatch.countDown();
        return null;
    }
}
