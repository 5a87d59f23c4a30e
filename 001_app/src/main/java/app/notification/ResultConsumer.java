package app.notification;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

/**
 * Adapts the error logger to an Rx Consumer. Each accepted value is passed to it unchanged.
 */
public final class ResultConsumer implements Consumer {

    public final Function1 callback;

    public ResultConsumer(LocalNotificationErrorLogger localNotificationErrorLogger) {
        this.callback = localNotificationErrorLogger;
    }

    @Override
    public final void accept(Object value) {
        Function1 callback = this.callback;
        callback.invoke(value);
    }
}
