package app.kyc.fields;

import android.view.View;

import com.teltatix.app.stilib.data.model.response.FieldKyc;
import com.teltatix.app.stilib.data.model.response.KycFormResult;

import app.kyc.form.KycFormAdapter;

import kotlin.jvm.internal.Intrinsics;

/**
 * kind 0 routes to onEditClick for a FieldKyc on a app.kyc.fields.KycFormAdapter. Any other kind routes to
 * onImageClick for a KycFormResult on a KycFormAdapter.
 */
public final class KycEditClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;
    public final Object value;
    public final int position;

    public KycEditClickListener(int position, int kind, Object owner, Object value) {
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
                FieldKyc $this_with = (FieldKyc)this.value;
                int $position = this.position;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                Intrinsics.checkNotNullParameter($this_with, "$this_with");
                owner.listener.onEditClick($position, $this_with.getTitle());
                break;
            }
            default: {
                KycFormAdapter owner = (KycFormAdapter)this.owner;
                KycFormResult value = (KycFormResult)this.value;
                int $position = this.position;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                KycFormAdapter.KycFormListener it2 = (KycFormAdapter.KycFormListener)owner.listener;
                // Without a form listener the click is ignored. With one, a null value makes the
                // check throw.
                if (it2 != null) {
                    Intrinsics.checkNotNullExpressionValue(value, "model");
                    it2.onImageClick(value, $position);
                }
                break;
            }
        }
    }
}
