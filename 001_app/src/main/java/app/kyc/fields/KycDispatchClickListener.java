/*
 * Click listener shared by both KYC form adapters, branching on kind. For a field row it collects
 * the field's property entries, title, position and name and calls onDispatchClick. For a form
 * result row it calls onItemClick with the model and position.
 */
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
    /**
     * Fixed at construction and must agree with the runtime classes of owner and value.
     */
    public final int kind;
    public final Object owner;
    public final Object value;
    /**
     * Row position captured at bind time and passed unchanged to whichever callback runs.
     */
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
                FieldKyc field = (FieldKyc)this.value;
                int position = this.position;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                Intrinsics.checkNotNullParameter(field, "$this_with");
                FieldKyc.Properties properties = field.getProperties();
                Map entries;
                // A missing properties object and a missing entries map both become an empty map,
                // so onDispatchClick always gets a map. For example, a field that has properties
                // but no entries sends an empty map.
                if (properties == null || (entries = properties.getEntries()) == null) {
                    entries = MapsKt.emptyMap();
                }
                // The entries map is passed through as is; its key and value types are not checked
                // here.
                owner.listener.onDispatchClick((Map<String,String>)entries, field.getTitle(), position, field.getName());
                break;
            }
            default: {
                KycFormAdapter owner = (KycFormAdapter)this.owner;
                KycFormResult value = (KycFormResult)this.value;
                int position = this.position;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                KycFormAdapter.KycFormListener listener = owner.listener;
                // If the form adapter has no listener, the click does nothing.
                if (listener != null) {
                    Intrinsics.checkNotNullExpressionValue(value, "model");
                    listener.onItemClick(value, position);
                }
                break;
            }
        }
    }
}
