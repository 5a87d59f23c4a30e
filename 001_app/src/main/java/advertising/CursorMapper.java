/*
 * Adapts one captured object to two callbacks: as a success listener it passes the result to a
 * captured function, and as a store function it walks a cursor and records each row as a dropped
 * event.
 */
package advertising;

import android.database.Cursor;

import encoding.Encoding;

import events.DroppedEvent;

import functions.Function1;

import persistence.EventStore;

import ix.Intrinsics;

import tasks.OnSuccessListener;

/**
 * The target must be a Function1 when used as a listener and an EventStore when used as a store
 * function, or the cast throws ClassCastException.
 */
public final class CursorMapper implements OnSuccessListener, EventStore.Function {
    public final Object target;

    public CursorMapper(Object obj) {
        this.target = obj;
    }

    @Override // tasks.OnSuccessListener
    public final void onSuccess(Object obj) {
        Function1 source = (Function1) this.target;
        Intrinsics.checkNotNullParameter(source, "$tmp0");
        source.invoke(obj);
    }

    @Override // EventStore.Function
    public final Object apply(Object obj) {
        EventStore this$0 = (EventStore) this.target;
        Cursor cursor = (Cursor) obj;
        // reads the store's static encoding so its class is initialized
        Encoding encoding = EventStore.ENCODING;
        // Column 0 gives the integer and column 1 the string for recordDropped, and every row gets
        // the max-retries reason; an empty cursor records nothing and still returns null.
        while (cursor.moveToNext()) {
            this$0.recordDropped(cursor.getInt(0), DroppedEvent.Reason.MAX_RETRIES_REACHED, cursor.getString(1));
        }
        return null;
    }
}
