package app.notification;

import aw.f_2;

import hx.Function1;

/**
 * Adapts the error logger to f_2. Each accepted value is passed to it unchanged.
 */
public final class ResultConsumer implements f_2 {

    public final Function1 callback;

    public ResultConsumer(LocalNotificationErrorLogger localNotificationErrorLogger) {
        this.callback = localNotificationErrorLogger;
    }

    @Override
    public final void accept(Object obj) {
        Function1 function1 = this.callback;
        function1.invoke(obj);
    }
}
