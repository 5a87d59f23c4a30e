package app.kyc.fields;

import android.view.View;

import com.teltatix.app.stilib.data.model.response.FieldKyc;
import com.teltatix.app.stilib.data.model.response.KycFormResult;

import java.util.Map;

import app.kyc.form.KycFormAdapter;

import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * kind 0 means owner is a app.kyc.fields.KycFormAdapter and value a FieldKyc. Any other kind means
 * KycFormAdapter and KycFormResult. A mismatch throws ClassCastException.
 */
public final class KycDispatchClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;
    public final Object value;
    public final int position;

    public KycDispatchClickListener(int position, int kind, Object owner, Object value) {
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
                FieldKyc.Properties properties = $this_with.getProperties();
                Map entries;
                // Missing properties or missing entries become an empty map, so onDispatchClick
                // never gets null entries.
                if (properties == null || (entries = properties.getEntries()) == null) {
                    entries = MapsKt.emptyMap();
                }
                owner.listener.onDispatchClick((Map<String,String>)entries, $this_with.getTitle(), $position, $this_with.getName());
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
                    it2.onItemClick(value, $position);
                }
                break;
            }
        }
    }
}
