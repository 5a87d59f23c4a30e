/*
 * Handles the boot-completed broadcast by building a timestamped event whose payload holds a
 * BootCompleted marker, then posting it through the ControlMessageDispatcher looked up from
 * ProvinceLoadCallback.
 */
package com.dortelor.sdk;

import android.content.Context;
import android.content.Intent;

import com.dortelor.sdk.events.ControlMessageDispatcher;

import module.KycMerchantModuleView;

import messaging.EventFactory;

import locator.ProvinceLoadCallback;

import model.BootCompleted;
import model.Event;
import model.EventPayload;

import receivers.SdkReceiver;

public class BootCompletedReceiver extends SdkReceiver {

    @Override
    public final void handleIntent(Context context, Intent intent) {
        getLogger(context).log("Boot completed received");
        final ControlMessageDispatcher dispatcher = ProvinceLoadCallback.get(ControlMessageDispatcher .class);
        KycMerchantModuleView msg = ProvinceLoadCallback.get(KycMerchantModuleView.class);

        EventFactory eventFactory = ProvinceLoadCallback.get(EventFactory.class);
        // The wall-clock time is read once, when the broadcast is handled, and becomes the event's
        // timestamp through EventFactory.newEventBuilder.
        long now = System.currentTimeMillis();
        BootCompleted bootCompleted = new BootCompleted();
        Event.Builder eventBuilder = EventFactory.newEventBuilder(now);
        EventPayload.Builder payloadBuilder = new EventPayload.Builder();
        payloadBuilder.bootCompleted = bootCompleted;
        // Only the bootCompleted field of the payload is filled. The payload is attached before
        // posting because postEvent receives the builder itself, not a built event.
        eventBuilder.setPayload(payloadBuilder.build());
        // Reports the boot as an event
        dispatcher.postEvent(eventBuilder);
    }

    @Override
    public final String getTag() {
        return "BootCompletedReceiver";
    }
}
