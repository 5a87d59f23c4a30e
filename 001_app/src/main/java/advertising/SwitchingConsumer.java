/*
 * Rx consumer that passes each value to a captured function and ignores its result.
 */
package advertising;

import functions.Function1;

import ix.Intrinsics;

import rx.Consumer;

public final class SwitchingConsumer implements Consumer {
    public final int variant;
    public final Function1 afunction;

    public SwitchingConsumer(int i, Function1 objs) {
        this.variant = i;
        this.afunction = objs;
    }

    @Override // rx.Consumer
    public final void accept(Object obj) {
        // Variant 0 and any other value take the same branch, so the stored variant does not
        // change what happens.
        switch (this.variant) {
            case 0:
            default:
                Function1 function = this.afunction;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(obj);
                return;
        }
    }
}
