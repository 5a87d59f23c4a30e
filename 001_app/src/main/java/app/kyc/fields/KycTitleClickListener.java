/*
 * Passes a tap on a KYC field title to the fields adapter's listener as onItemTitleClick, with the
 * bound position and the title.
 */
package app.kyc.fields;

import android.view.View;

import com.teltatix.app.stilib.data.model.response.FieldKyc;

import kotlin.jvm.internal.Intrinsics;

public final class KycTitleClickListener implements View.OnClickListener {
    public final KycFormAdapter owner;
    public final FieldKyc field;
    /**
     * Row index captured when the listener was created and sent as is.
     */
    public final int position;

    public KycTitleClickListener(int position, FieldKyc field, KycFormAdapter owner) {
        this.owner = owner;
        this.field = field;
        this.position = position;
    }

    @Override
    public final void onClick(View it) {
        KycFormAdapter owner = this.owner;
        FieldKyc field = this.field;
        int position = this.position;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        Intrinsics.checkNotNullParameter(field, "$this_with");
        owner.listener.onItemTitleClick(position, field.getTitle());
    }
}
