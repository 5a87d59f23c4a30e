package app.lambdas;

import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.Callable;


/**
 * Lets an ImageResizeTask run as a Callable; call returns what the task returns.
 */
public final class CallableWrapper implements Callable {
    public final ImageResizeTask task;

    @Override
    public final Object call() {
        ImageResizeTask imageResizeTask = this.task;
        Intrinsics.checkNotNullParameter(imageResizeTask, "$tmp0");
        return imageResizeTask.invoke();
    }

    public CallableWrapper(ImageResizeTask imageResizeTask) {
        this.task = imageResizeTask;
    }
}
