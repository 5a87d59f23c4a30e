/*
 * Listens once for the start-trip result control message. On receipt it unsubscribes itself, reads
 * the message as a boolean success flag, and posts a StartTripResultRunnable through
 * CallbackPoster to report the outcome.
 */
package com.dortelor.sdk;

import com.dortelor.sdk.events.ControlMessage;
import com.dortelor.sdk.events.ControlMessageDispatcher;
import com.dortelor.sdk.trip.StartTripCallback;

import callbacks.CallbackPoster;

import messaging.ControlMessageListener;

import workers.TaskHandler;

public final class StartTripResultListener extends ControlMessageListener {

    public final Dortelor dortelor;
    public final ControlMessageDispatcher dispatcher;
    public final StartTripCallback callback;

    public StartTripResultListener(Dortelor dortelor, TaskHandler bus,
                                   ControlMessageDispatcher dispatcher, StartTripCallback callback) {
        super(bus, "dortelor");
        this.dortelor = dortelor;
        this.dispatcher = dispatcher;
        this.callback = callback;
    }

    @Override
    public final void onControlMessage(ControlMessage type, final Object message) {
        // Unsubscribing comes first, so later messages no longer reach this instance.
        dispatcher.unsubscribe(this);
        // The message must be a non-null Boolean; anything else throws on this cast, after the
        // unsubscribe has already happened.
        final boolean success = (boolean) message;
        CallbackPoster.post(new StartTripResultRunnable(this, success));
    }
}
