package app.lambdas;

import ix.Intrinsics;

import java.util.concurrent.Callable;

import xv.Unit;

/**
 * Lets an ImageResizeTask run as a Callable; call returns the result of execute, cast to Unit.
 */
public final class CallableWrapper implements Callable {
    public final ImageResizeTask task;

    @Override
    public final Object call() {
        ImageResizeTask imageResizeTask = this.task;
        Intrinsics.checkNotNullParameter(imageResizeTask, "$tmp0");
        return (Unit) imageResizeTask.execute();
    }

    public CallableWrapper(ImageResizeTask imageResizeTask) {
        this.task = imageResizeTask;
    }
}
