/*
 * Listens once for the stop-trip result. It unsubscribes on the first message it receives. If that
 * message is a StopTripResult, it posts a StopTripResultRunnable through CallbackPoster, which
 * reports success or failure to the StopTripCallback.
 */
package com.dortelor.sdk;

import com.dortelor.sdk.events.ControlMessage;
import com.dortelor.sdk.events.ControlMessageDispatcher;
import com.dortelor.sdk.trip.StopTripCallback;

import callbacks.CallbackPoster;

import messaging.ControlMessageListener;

import trips.StopTripResult;

import workers.TaskHandler;

public final class StopTripResultListener extends ControlMessageListener {

    public final Dortelor dortelor;
    public final ControlMessageDispatcher dispatcher;
    public final StopTripCallback callback;

    public StopTripResultListener(Dortelor dortelor, TaskHandler bus,
                                  ControlMessageDispatcher dispatcher, StopTripCallback callback) {
        super(bus, "dortelor");
        this.dortelor = dortelor;
        this.dispatcher = dispatcher;
        this.callback = callback;
    }

    @Override
    public final void onControlMessage(ControlMessage type, final Object message) {
        // Unsubscribing happens before the type check, so a message of the wrong type still ends
        // the subscription and the callback is then not reached from this listener.
        dispatcher.unsubscribe(this);
        if (!(message instanceof StopTripResult)) {
            return;
        }
        final StopTripResult result = (StopTripResult) message;
        CallbackPoster.post(new StopTripResultRunnable(this, result));
    }
}
