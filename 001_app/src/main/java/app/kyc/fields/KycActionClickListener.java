/*
 * One click listener class serves two KYC form adapters, with kind choosing the branch. It keeps
 * the adapter, the row's model and the row position captured when it was created. On click it
 * forwards them to that adapter's listener as a title click or an upload click.
 */
package app.kyc.fields;

import android.view.View;

import com.teltatix.app.stilib.data.model.response.FieldKyc;
import com.teltatix.app.stilib.data.model.response.KycFormResult;

import app.kyc.form.KycFormAdapter;

import kotlin.jvm.internal.Intrinsics;

/**
 * kind 0 routes to onItemTitleClick for a FieldKyc on a app.kyc.fields.KycFormAdapter. Any other kind routes to
 * onUploadClick for a KycFormResult on a KycFormAdapter.
 */
public final class KycActionClickListener implements View.OnClickListener {
    public final int kind;
    /**
     * Typed as Object so one class can carry either adapter; the casts in onClick depend on kind
     * matching this value's class.
     */
    public final Object owner;
    public final Object value;
    /**
     * Captured when the listener is built and not reread on click, so it is the position the row
     * had at bind time.
     */
    public final int position;

    public KycActionClickListener(int position, int kind, Object owner, Object value) {
        this.kind = kind;
        this.owner = owner;
        this.value = value;
        this.position = position;
    }

    @Override
    public final void onClick(View it) {
        switch(this.kind) {
            case 0: {
                app.kyc.fields.KycFormAdapter owner = (app.kyc.fields.KycFormAdapter)this.owner;
                FieldKyc field = (FieldKyc)this.value;
                int position = this.position;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                Intrinsics.checkNotNullParameter(field, "$this_with");
                // Only the field's title is passed on, not the field itself.
                owner.listener.onItemTitleClick(position, field.getTitle());
                break;
            }
            default: {
                KycFormAdapter owner = (KycFormAdapter)this.owner;
                KycFormResult value = (KycFormResult)this.value;
                int position = this.position;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                KycFormAdapter.KycFormListener listener = owner.listener;
                // When the form adapter has no listener attached, the tap is dropped.
                if (listener != null) {
                    Intrinsics.checkNotNullExpressionValue(value, "model");
                    listener.onUploadClick(value, position);
                }
                break;
            }
        }
    }
}
